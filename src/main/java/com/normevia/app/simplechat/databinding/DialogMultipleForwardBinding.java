/*
 * Declares the view-holding base for the multiple-forward dialog. Static factories inflate or bind
 * R.layout.dialog_multiple_forward. It holds seven views in final fields: an EditText, a
 * LinearLayout, a RecyclerView and four TextViews. Its two bindable variables are an
 * OnViewClickListener and a MultipleForwardModel, which is more specific than the BaseViewModel
 * used by the sibling dialogs. The abstract setters leave storage and rebinding to a subclass, and
 * the getters return whatever was last stored.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.dialog.MultipleForwardModel;
import com.lorvinix.base.utils.OnViewClickListener;

public abstract class DialogMultipleForwardBinding extends ViewDataBinding {

    /**
     * This stays null until a subclass setter stores a listener.
     */
    @Bindable
    protected OnViewClickListener mViewClick;
    /**
     * All seven view fields are final and assigned once in the constructor, so they cannot be
     * swapped after binding.
     */
    public final EditText etRemark;
    public final LinearLayout linearLayout4;
    public final RecyclerView rvSelectedList;
    public final TextView tvCancel;
    public final TextView tvContent;
    public final TextView tvListMsg;
    public final TextView tvSend;
    protected DialogMultipleForwardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etRemark, LinearLayout linearLayout4, RecyclerView rvSelectedList, TextView tvCancel
        , TextView tvContent, TextView tvListMsg, TextView tvSend) {
        // _localFieldCount is the number of observable fields ViewDataBinding will track for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.etRemark = etRemark;
        this.linearLayout4 = linearLayout4;
        this.rvSelectedList = rvSelectedList;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvListMsg = tvListMsg;
        this.tvSend = tvSend;
    }
    public abstract void setViewClick(@Nullable OnViewClickListener ViewClick);
    @Nullable
    public OnViewClickListener getViewClick() {
        return mViewClick;
    }

    /**
     * Its type is MultipleForwardModel, so setVariable-style callers must pass that type and not
     * just any BaseViewModel.
     */
    @Bindable
    protected MultipleForwardModel mViewModel;
    public abstract void setViewModel(@Nullable MultipleForwardModel ViewModel);
    @Nullable
    public MultipleForwardModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogMultipleForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMultipleForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is inflated through ViewDataBinding and cast to this type. attachToRoot true
        // adds it to root.
        return ViewDataBinding.<DialogMultipleForwardBinding>inflateInternal(inflater, R.layout.dialog_multiple_forward, root, attachToRoot, component);
    }
    @NonNull
    public static DialogMultipleForwardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMultipleForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment; the caller places the returned root itself.
        return ViewDataBinding.<DialogMultipleForwardBinding>inflateInternal(inflater, R.layout.dialog_multiple_forward, null, false, component);
    }
    public static DialogMultipleForwardBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogMultipleForwardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the view to be the root of dialog_multiple_forward.
        return (DialogMultipleForwardBinding)bind(component, view, R.layout.dialog_multiple_forward);
    }
}
