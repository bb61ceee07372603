/*
 * Typed binding for the fragment_dl_bulletin layout. It exposes the content container, the
 * bulletin list and the refresh layout as fields, and holds a click listener and a bulletin page
 * view model as bindable variables. Static factories inflate the layout or bind an existing view.
 * The setters are abstract, and the subclass implementing them also turns view-model changes into
 * rebinds. The getters return the stored references, and the overloads without a component pass
 * DataBindingUtil's default component to the ones that take it.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.bulletin.DlBulletinPageViewModel;
import com.lorvinix.base.utils.OnViewClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentDlBulletinBinding extends ViewDataBinding {
    public final RecyclerView rvBulletin;
    public final SmartRefreshLayout smartRefresh;
    @NonNull
    public final ConstraintLayout bgContent;
    @Bindable
    protected OnViewClickListener mViewClick;
    @Bindable
    protected DlBulletinPageViewModel mViewModel;

    /**
     * Parameter order is container, list, refresh, which differs from the field declaration order.
     * The subclass must pass its mapped views in this parameter order.
     */
    protected FragmentDlBulletinBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout bgContent, RecyclerView rvBulletin, SmartRefreshLayout smartRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgContent = bgContent;
        this.rvBulletin = rvBulletin;
        this.smartRefresh = smartRefresh;
    }

    public abstract void setViewClick(@Nullable OnViewClickListener viewClick);

    public abstract void setViewModel(@Nullable DlBulletinPageViewModel viewModel);

    @Nullable
    public OnViewClickListener getViewClick() {
        return mViewClick;
    }

    @Nullable
    public DlBulletinPageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDlBulletinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component-taking overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDlBulletinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the bulletin layout. With attachToRoot false, the root only
        // provides layout params.
        return ViewDataBinding.<FragmentDlBulletinBinding>inflateInternal(inflater, R.layout.fragment_dl_bulletin, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDlBulletinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDlBulletinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attachToRoot false leave the inflated view detached, with no parent
        // layout params.
        return ViewDataBinding.<FragmentDlBulletinBinding>inflateInternal(inflater, R.layout.fragment_dl_bulletin, null, false, component);
    }

    public static FragmentDlBulletinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDlBulletinBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from the bulletin layout.
        return (FragmentDlBulletinBinding)bind(component, view, R.layout.fragment_dl_bulletin);
    }
}
