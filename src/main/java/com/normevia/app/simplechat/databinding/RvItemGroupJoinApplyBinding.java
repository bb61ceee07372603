/*
 * Declares the binding for a group join request list item: six view references and three bindable
 * variables, an item bean, an item click listener and a view model. Subclasses supply the setters,
 * and the getters return whatever was last set, which may be null. The static inflate methods
 * create an instance by inflating the rv_item_group_join_apply layout. The bind methods wrap a
 * view that was already inflated from it.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.GroupJoinApplyInfoBean;
import com.normevia.app.simplechat.mvvm.group.GroupJoinApplyViewModel;
import com.lorvinix.base.utils.OnItemViewClickListener;

@SuppressWarnings("unchecked")
public abstract class RvItemGroupJoinApplyBinding extends ViewDataBinding {
    @Bindable
    protected GroupJoinApplyInfoBean mItem;

    @Bindable
    protected OnItemViewClickListener mItemClick;

    @Bindable
    protected GroupJoinApplyViewModel mViewModel;

    public final Button btnSend;

    public final ImageView ivGender;

    public final ImageView ivHeader;

    public final TextView tvDlNumber;

    public final TextView tvShareClick;

    public final TextView tvUserName;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
     * are taken from the subclass's bindings array in this fixed order.
     */
    protected RvItemGroupJoinApplyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSend, ImageView ivGender, ImageView ivHeader, TextView tvDlNumber, TextView tvShareClick, TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.ivGender = ivGender;
        this.ivHeader = ivHeader;
        this.tvDlNumber = tvDlNumber;
        this.tvShareClick = tvShareClick;
        this.tvUserName = tvUserName;
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind, so the views
     * change on the next executeBindings pass, not during this call.
     */
    public abstract void setItem(@Nullable GroupJoinApplyInfoBean item);

    @Nullable
    public GroupJoinApplyInfoBean getItem() {
        return mItem;
    }

    /**
     * The listener is stored for use when a view is clicked; setting it does not change what the
     * views show.
     */
    public abstract void setItemClick(@Nullable OnItemViewClickListener itemClick);

    @Nullable
    public OnItemViewClickListener getItemClick() {
        return mItemClick;
    }

    public abstract void setViewModel(@Nullable GroupJoinApplyViewModel viewModel);

    @Nullable
    public GroupJoinApplyViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RvItemGroupJoinApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; with attachToRoot false, root only supplies
        // layout params and the caller adds the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvItemGroupJoinApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RvItemGroupJoinApplyBinding>inflateInternal(inflater, R.layout.rv_item_group_join_apply, root, attachToRoot, component);
    }

    @NonNull
    public static RvItemGroupJoinApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvItemGroupJoinApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return ViewDataBinding.<RvItemGroupJoinApplyBinding>inflateInternal(inflater, R.layout.rv_item_group_join_apply, null, false, component);
    }

    @NonNull
    public static RvItemGroupJoinApplyBinding bind(@NonNull View view) {
        // Expects the root view of an already inflated rv_item_group_join_apply layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvItemGroupJoinApplyBinding bind(@NonNull View view, @Nullable Object component) {
        return (RvItemGroupJoinApplyBinding)bind(component, view, R.layout.rv_item_group_join_apply);
    }
}
