/*
 * Declares the binding type for the fragment_pay_select layout. It holds final references to its
 * button, text views and background view, three bindable fields (a PaySelectViewModel, a View and
 * a click listener), and static factories that inflate or bind the layout. The bindable fields are
 * assigned only through abstract setters left to an implementing class, and the getters return
 * whatever was last stored, which is null until then. Overloads without a component delegate with
 * DataBindingUtil's default component.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;

public abstract class FragmentPaySelectBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.TextView tvAliPayTitle;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvWechatTitle;
    @NonNull
    public final android.view.View vvWidthBg;
    /**
     * Each bindable field starts null. The abstract setters below are the only path that assigns
     * them, so the subclass decides whether a change triggers a rebind.
     */
    @Bindable
    protected com.normevia.app.simplechat.mvvm.pay.PaySelectViewModel mViewModel;
    @Bindable
    protected android.view.View mView;
    @Bindable
    protected com.lorvinix.base.utils.OnViewClickListener mViewClick;

    /**
     * View arguments follow the local field count and are stored once; a subclass passes them from
     * its mapped binding array.
     */
    protected FragmentPaySelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSubmit, android.widget.TextView tvAliPayTitle, android.widget.TextView tvPrice, android.widget.TextView tvTitle, android.widget.TextView tvWechatTitle, android.view.View vvWidthBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.tvAliPayTitle = tvAliPayTitle;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
        this.tvWechatTitle = tvWechatTitle;
        this.vvWidthBg = vvWidthBg;
    }

    public abstract void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.pay.PaySelectViewModel viewModel);
    @Nullable
    public com.normevia.app.simplechat.mvvm.pay.PaySelectViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Holds a View variable of the layout, which is separate from the root returned by getRoot.
     */
    public abstract void setView(@Nullable android.view.View view);
    @Nullable
    public android.view.View getView() {
        return mView;
    }
    public abstract void setViewClick(@Nullable com.lorvinix.base.utils.OnViewClickListener viewClick);
    @Nullable
    public com.lorvinix.base.utils.OnViewClickListener getViewClick() {
        return mViewClick;
    }
    @NonNull
    public static FragmentPaySelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPaySelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters; with true, the inflated view
        // is added to it.
        return ViewDataBinding.<FragmentPaySelectBinding>inflateInternal(inflater, R.layout.fragment_pay_select, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPaySelectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPaySelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the result.
        return ViewDataBinding.<FragmentPaySelectBinding>inflateInternal(inflater, R.layout.fragment_pay_select, null, false, component);
    }
    @NonNull
    public static FragmentPaySelectBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPaySelectBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from fragment_pay_select, and the result is cast to this binding
        // type.
        return (FragmentPaySelectBinding)bind(component, view, R.layout.fragment_pay_select);
    }
}
