/*
 * Abstract binding for the pay-success layout. It holds the layout's view references and three
 * bindable variables, and offers static factories that inflate or bind fragment_pay_suc through
 * ViewDataBinding. FragmentPaySucBindingImpl supplies the setters, which mark state dirty, while
 * the getters here return the fields directly.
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

public abstract class FragmentPaySucBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.ImageView ivSuc;
    @NonNull
    public final android.widget.TextView tvAliPayTitle;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvWechatTitle;
    @NonNull
    public final android.view.View vvWidthBg;
    @Bindable
    protected com.lorvinix.base.utils.OnViewClickListener mViewClick;
    @Bindable
    protected android.view.View mView;
    @Bindable
    protected com.normevia.app.simplechat.mvvm.pay.PayStatusViewModel mViewModel;

    protected FragmentPaySucBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSubmit
        , android.widget.ImageView ivSuc
        , android.widget.TextView tvAliPayTitle
        , android.widget.TextView tvTitle
        , android.widget.TextView tvWechatTitle
        , android.view.View vvWidthBg
    ) {
        // _localFieldCount sizes the base class's table of observed fields.
        // FragmentPaySucBindingImpl passes 2, one each for type and price.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.ivSuc = ivSuc;
        this.tvAliPayTitle = tvAliPayTitle;
        this.tvTitle = tvTitle;
        this.tvWechatTitle = tvWechatTitle;
        this.vvWidthBg = vvWidthBg;
    }
    /**
     * The subclass decides which dirty bit this sets and whether a rebind follows.
     */
    public abstract void setViewClick(@Nullable com.lorvinix.base.utils.OnViewClickListener ViewClick);
    @Nullable
    public com.lorvinix.base.utils.OnViewClickListener getViewClick() {
        return mViewClick;
    }
    public abstract void setView(@Nullable android.view.View View);
    @Nullable
    public android.view.View getView() {
        return mView;
    }
    public abstract void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.pay.PayStatusViewModel ViewModel);
    @Nullable
    public com.normevia.app.simplechat.mvvm.pay.PayStatusViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPaySucBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPaySucBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, attachToRoot true adds the inflated view to root. When it is
        // false, root only supplies layout parameters.
        return ViewDataBinding.<FragmentPaySucBinding>inflateInternal(inflater, R.layout.fragment_pay_suc, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPaySucBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPaySucBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentPaySucBinding>inflateInternal(inflater, R.layout.fragment_pay_suc, null, false, component);
    }
    public static FragmentPaySucBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPaySucBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated from fragment_pay_suc, rather than inflating a new
        // one, and casts the result to this type.
        return (FragmentPaySucBinding)bind(component, view, R.layout.fragment_pay_suc);
    }
}
