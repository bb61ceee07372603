/*
 * Declares the view-holding base for the forward tip dialog. Static factories inflate or bind
 * R.layout.dialog_forward_tip. The constructor stores six views, the root ConstraintLayout, three
 * TextViews and two plain Views, in final fields. It also keeps two bindable variables, an
 * OnViewClickListener and a BaseViewModel, whose setters a subclass supplies. Callers reach the
 * views through the fields and read the variables through the getters.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;
import com.lorvinix.base.BaseViewModel;
import com.lorvinix.base.utils.OnViewClickListener;

public abstract class DialogForwardTipBinding extends ViewDataBinding {

    /**
     * This is null until a subclass setter stores a listener.
     */
    @Bindable
    protected OnViewClickListener mViewClick;
    /**
     * These final fields are set once by the constructor and are never reassigned.
     */
    public final ConstraintLayout bgContent;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final View view1;
    public final View view2;
    protected DialogForwardTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout bgContent, TextView textView16, TextView textView17, TextView textView18
        , View view1, View view2) {
        // _localFieldCount sets how many observable fields ViewDataBinding will watch for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgContent = bgContent;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.view1 = view1;
        this.view2 = view2;
    }
    public abstract void setViewClick(@Nullable OnViewClickListener ViewClick);
    @Nullable
    public OnViewClickListener getViewClick() {
        return mViewClick;
    }

    /**
     * The subclass setter decides whether storing this value triggers a rebind.
     */
    @Bindable
    protected BaseViewModel mViewModel;
    public abstract void setViewModel(@Nullable BaseViewModel ViewModel);
    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogForwardTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the shared default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogForwardTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type from the layout id. attachToRoot true adds the inflated
        // root to root.
        return ViewDataBinding.<DialogForwardTipBinding>inflateInternal(inflater, R.layout.dialog_forward_tip, root, attachToRoot, component);
    }
    @NonNull
    public static DialogForwardTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogForwardTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent, so the caller owns placement of the root view.
        return ViewDataBinding.<DialogForwardTipBinding>inflateInternal(inflater, R.layout.dialog_forward_tip, null, false, component);
    }
    public static DialogForwardTipBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogForwardTipBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of dialog_forward_tip; the cast assumes the binding found for
        // it is of this type.
        return (DialogForwardTipBinding)bind(component, view, R.layout.dialog_forward_tip);
    }
}
