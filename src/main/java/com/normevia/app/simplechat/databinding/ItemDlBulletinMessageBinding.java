/*
 * Declares the views and bindable variables of the bulletin message row, plus static entry points
 * that inflate its layout or bind a view already inflated from it. The implementing subclass
 * supplies the setters, which set dirty bits and request rebinds. The getters here only return the
 * protected fields those setters assign.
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

public abstract class ItemDlBulletinMessageBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivShowTop;
    @NonNull
    public final android.widget.ImageView tvIsRead;
    @NonNull
    public final android.widget.TextView tvTime;
  // variables
    @Bindable
    protected com.normevia.app.simplechat.mvvm.DlNoticeInfo mItem;
    /**
     * Listener called with the tapped view and the row's item when the row root is clicked.
     */
    @Bindable
    protected com.lorvinix.base.utils.OnItemViewClickListener mItemClick;
    @Bindable
    protected com.normevia.app.simplechat.mvvm.bulletin.DlBulletinPageViewModel mViewModel;
    /**
     * _localFieldCount tells the base class how many observable objects this binding can watch;
     * the subclass locates the views in the inflated tree before passing them in.
     */
    protected ItemDlBulletinMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivShowTop
        , android.widget.ImageView tvIsRead
        , android.widget.TextView tvTime
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShowTop = ivShowTop;
        this.tvIsRead = tvIsRead;
        this.tvTime = tvTime;
    }
    public abstract void setItem(@Nullable com.normevia.app.simplechat.mvvm.DlNoticeInfo Item);
    @Nullable
    public com.normevia.app.simplechat.mvvm.DlNoticeInfo getItem() {
        return mItem;
    }
    public abstract void setItemClick(@Nullable com.lorvinix.base.utils.OnItemViewClickListener ItemClick);
    @Nullable
    public com.lorvinix.base.utils.OnItemViewClickListener getItemClick() {
        return mItemClick;
    }
    public abstract void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.bulletin.DlBulletinPageViewModel ViewModel);
    @Nullable
    public com.normevia.app.simplechat.mvvm.bulletin.DlBulletinPageViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemDlBulletinMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDlBulletinMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_dl_bulletin_message and returns its binding. With
        // attachToRoot false, root only supplies layout parameters and the row is not added to it.
        return ViewDataBinding.<ItemDlBulletinMessageBinding>inflateInternal(inflater, R.layout.item_dl_bulletin_message, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDlBulletinMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDlBulletinMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is not attached and gets no layout parameters from a
        // container.
        return ViewDataBinding.<ItemDlBulletinMessageBinding>inflateInternal(inflater, R.layout.item_dl_bulletin_message, null, false, component);
    }
    @NonNull
    public static ItemDlBulletinMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDlBulletinMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout instead of inflating one, using the layout id to
        // pick the binding class.
        return (ItemDlBulletinMessageBinding)bind(component, view, R.layout.item_dl_bulletin_message);
    }
}
