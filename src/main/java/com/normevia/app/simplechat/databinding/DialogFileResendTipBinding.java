/*
 * Declares the view-holding base for the file resend tip dialog. Static factories inflate or bind
 * R.layout.dialog_file_resend_tip, and the subclass that fills in the abstract setters sets the
 * view fields once through the constructor. It holds two bindable variables, a click listener and
 * a BaseViewModel. It exposes getters only and leaves the setters, and any rebinding they trigger,
 * to the subclass.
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

public abstract class DialogFileResendTipBinding extends ViewDataBinding {

    /**
     * A subclass setter assigns it. Getters may return null until a listener is set.
     */
    @Bindable
    protected OnViewClickListener mViewClick;
    /**
     * These final view references are fixed at construction, so they stay valid for the life of
     * this binding.
     */
    public final ConstraintLayout bgContent;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final View view1;
    public final View view2;
    protected DialogFileResendTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout bgContent, TextView textView16, TextView textView17, TextView textView18
        , View view1, View view2) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track for this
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
     * A subclass setter stores this field; this class only exposes it.
     */
    @Bindable
    protected BaseViewModel mViewModel;
    public abstract void setViewModel(@Nullable BaseViewModel ViewModel);
    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogFileResendTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component in place of an explicit one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFileResendTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. With a null root the
        // layout is inflated without parent layout params.
        return ViewDataBinding.<DialogFileResendTipBinding>inflateInternal(inflater, R.layout.dialog_file_resend_tip, root, attachToRoot, component);
    }
    @NonNull
    public static DialogFileResendTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFileResendTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach; the caller adds the returned root view itself.
        return ViewDataBinding.<DialogFileResendTipBinding>inflateInternal(inflater, R.layout.dialog_file_resend_tip, null, false, component);
    }
    public static DialogFileResendTipBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFileResendTipBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the general type, so the result is cast. The view must be
        // the root of this layout.
        return (DialogFileResendTipBinding)bind(component, view, R.layout.dialog_file_resend_tip);
    }
}
