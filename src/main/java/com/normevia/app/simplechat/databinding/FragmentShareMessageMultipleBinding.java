/*
 * Abstract binding for the multi-select share layout. It exposes the layout's views as final
 * fields: three RecyclerViews, a SideLetterBar, a SmartRefreshLayout, an EditText, a Group, an
 * overlay text and a submit TextView. It also holds two bindable variables, a click listener and a
 * ShareMultipleModel. Setters are left to a subclass. Static factories inflate or bind
 * fragment_share_message_multiple, defaulting to DataBindingUtil's default component.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;

public abstract class FragmentShareMessageMultipleBinding extends ViewDataBinding {
    /**
     * btnSubmit is a TextView in this layout, unlike the Button of the same name in the pay
     * bindings.
     */
    @NonNull
    public final android.widget.TextView btnSubmit;
    @NonNull
    public final android.view.View consToolbar;
    @NonNull
    public final androidx.constraintlayout.widget.Group group;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView2;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFriend;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSelectedList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvType;
    @NonNull
    public final com.normevia.app.simplechat.view.SideLetterBar sideBar;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh;
    @NonNull
    public final android.widget.EditText textView19;
    @NonNull
    public final android.widget.TextView tvOverlay;
    /**
     * These are protected so a subclass setter can assign them, while the getters below return
     * them unchanged.
     */
    @Bindable
    protected com.lorvinix.base.utils.OnViewClickListener mViewClick;
    @Bindable
    protected com.normevia.app.simplechat.mvvm.chat.ShareMultipleModel mViewModel;

    /**
     * Every view reference is supplied by the caller and assigned exactly once. A subclass
     * resolves them from the layout before calling this.
     */
    protected FragmentShareMessageMultipleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnSubmit
        , android.view.View consToolbar
        , androidx.constraintlayout.widget.Group group
        , androidx.appcompat.widget.AppCompatImageView imageView2
        , androidx.recyclerview.widget.RecyclerView rvFriend
        , androidx.recyclerview.widget.RecyclerView rvSelectedList
        , androidx.recyclerview.widget.RecyclerView rvType
        , com.normevia.app.simplechat.view.SideLetterBar sideBar
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh
        , android.widget.EditText textView19
        , android.widget.TextView tvOverlay
    ) {
        // _localFieldCount sizes the base class's table of observed fields for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.consToolbar = consToolbar;
        this.group = group;
        this.imageView2 = imageView2;
        this.rvFriend = rvFriend;
        this.rvSelectedList = rvSelectedList;
        this.rvType = rvType;
        this.sideBar = sideBar;
        this.smartRefresh = smartRefresh;
        this.textView19 = textView19;
        this.tvOverlay = tvOverlay;
    }
    /**
     * Unlike the pay-layout bindings, this layout declares no setView, only a listener and a view
     * model.
     */
    public abstract void setViewClick(@Nullable com.lorvinix.base.utils.OnViewClickListener ViewClick);
    @Nullable
    public com.lorvinix.base.utils.OnViewClickListener getViewClick() {
        return mViewClick;
    }
    /**
     * The implementing subclass decides which dirty bits a new view model sets and whether a
     * rebind is requested.
     */
    public abstract void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.chat.ShareMultipleModel ViewModel);
    @Nullable
    public com.normevia.app.simplechat.mvvm.chat.ShareMultipleModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentShareMessageMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on to the four-argument overload, which does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareMessageMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. Otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentShareMessageMultipleBinding>inflateInternal(inflater, R.layout.fragment_share_message_multiple, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentShareMessageMultipleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareMessageMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving the caller to place the returned root
        // view.
        return ViewDataBinding.<FragmentShareMessageMultipleBinding>inflateInternal(inflater, R.layout.fragment_share_message_multiple, null, false, component);
    }
    public static FragmentShareMessageMultipleBinding bind(@NonNull View view) {
        // Uses the default component to wrap a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShareMessageMultipleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_share_message_multiple layout, and the
        // result is cast to this type.
        return (FragmentShareMessageMultipleBinding)bind(component, view, R.layout.fragment_share_message_multiple);
    }
}
