/*
 * Holds the views and bindable variables of the share-user row layout, and offers static inflate
 * and bind factories that return this type. Subclasses implement the setters that store the item
 * and click listener and schedule a rebind; the getters here return whatever was last stored.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.ChatMergeItem;
import com.normevia.app.simplechat.view.imageview.RoundImageView;
import com.lorvinix.base.utils.OnItemViewClickListener;

public abstract class ItemMergeMsgContentShareUserBinding extends ViewDataBinding {

    /**
     * Set only through the subclass setter; read when a click is handled, so it can be null until
     * a listener is set.
     */
    @Bindable
    protected OnItemViewClickListener mItemClick;

    /**
     * The row's data object, used for the avatar, name, date and shared-user details. Null until
     * setItem is called.
     */
    @Bindable
    protected ChatMergeItem mItem;

    /**
     * Final view references fixed at construction from the mapped layout and never reassigned, so
     * callers can keep them for the binding's lifetime.
     */
    public final ConstraintLayout consShareUser;
    public final RoundImageView ivHead;
    public final ImageView ivShareHead;
    public final TextView tvDate;
    public final TextView tvNickName;
    public final TextView tvShareName;
    public final TextView tvShareNumber;
    public final View viewLine;

    /**
     * Subclasses pass the observable local slot count and the views cast from their bindings
     * array, in this parameter order; a swapped order would assign views to the wrong fields.
     */
    protected ItemMergeMsgContentShareUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout consShareUser, RoundImageView ivHead, ImageView ivShareHead,
            TextView tvDate, TextView tvNickName, TextView tvShareName,
            TextView tvShareNumber, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.consShareUser = consShareUser;
        this.ivHead = ivHead;
        this.ivShareHead = ivShareHead;
        this.tvDate = tvDate;
        this.tvNickName = tvNickName;
        this.tvShareName = tvShareName;
        this.tvShareNumber = tvShareNumber;
        this.viewLine = viewLine;
    }

    /**
     * Implementations must store the item and request a rebind, otherwise the views keep showing
     * the previous item.
     */
    public abstract void setItem(@Nullable ChatMergeItem Item);

    @Nullable
    public ChatMergeItem getItem() {
        return mItem;
    }

    public abstract void setItemClick(@Nullable OnItemViewClickListener ItemClick);

    @Nullable
    public OnItemViewClickListener getItemClick() {
        return mItemClick;
    }

    /**
     * Uses the default binding component. With attachToRoot false, the parent only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemMergeMsgContentShareUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_merge_msg_content_share_user through the library's internal inflate with the
     * given component.
     */
    @NonNull
    @Deprecated
    public static ItemMergeMsgContentShareUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMergeMsgContentShareUserBinding>inflateInternal(inflater, R.layout.item_merge_msg_content_share_user, root, attachToRoot, component);
    }

    /**
     * Without a parent, this passes null and false, so the row is inflated detached.
     */
    @NonNull
    public static ItemMergeMsgContentShareUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMergeMsgContentShareUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemMergeMsgContentShareUserBinding>inflateInternal(inflater, R.layout.item_merge_msg_content_share_user, null, false, component);
    }

    /**
     * Binds an already inflated view with the default component; the other overload casts the
     * result to this type.
     */
    public static ItemMergeMsgContentShareUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMergeMsgContentShareUserBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemMergeMsgContentShareUserBinding)bind(component, view, R.layout.item_merge_msg_content_share_user);
    }
}
