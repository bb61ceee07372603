/*
 * Declares the views and bindable variables of the multiple moment row, together with static ways
 * to inflate its layout or bind a view already inflated from it. The subclass supplies the setters
 * and the binding logic. The getters here return the protected fields those setters write.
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

public abstract class ItemDlMultipleMomentBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View footer;
    @NonNull
    public final android.view.View header;
    @NonNull
    public final android.widget.ImageView ivIndicator;
    @NonNull
    public final android.widget.TextView labelGroupIndicator;
  // variables
    @Bindable
    protected com.normevia.app.simplechat.mvvm.MultipleMomentInfo mItem;
    @Bindable
    protected com.lorvinix.base.utils.OnItemViewClickListener mItemClick;
    @Bindable
    protected com.normevia.app.simplechat.mvvm.moment.DlMultipleMomentModel mViewModel;
    /**
     * header and footer have ids but no bound data, while ivIndicator and labelGroupIndicator
     * receive the item's logo and title. The subclass finds all four views before passing them in.
     */
    protected ItemDlMultipleMomentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View footer
        , android.view.View header
        , android.widget.ImageView ivIndicator
        , android.widget.TextView labelGroupIndicator
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.header = header;
        this.ivIndicator = ivIndicator;
        this.labelGroupIndicator = labelGroupIndicator;
    }
    /**
     * Abstract so that the implementing class decides which dirty bits each variable sets and
     * whether a rebind follows.
     */
    public abstract void setItem(@Nullable com.normevia.app.simplechat.mvvm.MultipleMomentInfo Item);
    @Nullable
    public com.normevia.app.simplechat.mvvm.MultipleMomentInfo getItem() {
        return mItem;
    }
    public abstract void setItemClick(@Nullable com.lorvinix.base.utils.OnItemViewClickListener ItemClick);
    @Nullable
    public com.lorvinix.base.utils.OnItemViewClickListener getItemClick() {
        return mItemClick;
    }
    public abstract void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.moment.DlMultipleMomentModel ViewModel);
    @Nullable
    public com.normevia.app.simplechat.mvvm.moment.DlMultipleMomentModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemDlMultipleMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds, or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDlMultipleMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_dl_multiple_moment into the given parent when attachToRoot is
        // true; otherwise the parent is used only for layout parameters.
        return ViewDataBinding.<ItemDlMultipleMomentBinding>inflateInternal(inflater, R.layout.item_dl_multiple_moment, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDlMultipleMomentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDlMultipleMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the row starts detached.
        return ViewDataBinding.<ItemDlMultipleMomentBinding>inflateInternal(inflater, R.layout.item_dl_multiple_moment, null, false, component);
    }
    @NonNull
    public static ItemDlMultipleMomentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDlMultipleMomentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return (ItemDlMultipleMomentBinding)bind(component, view, R.layout.item_dl_multiple_moment);
    }
}
