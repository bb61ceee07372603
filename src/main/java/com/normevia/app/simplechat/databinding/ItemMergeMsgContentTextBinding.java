/*
 * Holds the views and the bindable item of the text row layout, and offers static inflate and bind
 * factories that return this type. A subclass implements setItem to store the item and schedule a
 * rebind; getItem returns whatever was last stored.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.ChatMergeItem;
import com.normevia.app.simplechat.view.imageview.RoundImageView;

public abstract class ItemMergeMsgContentTextBinding extends ViewDataBinding {

    /**
     * The row's data object, null until setItem is called and read back unchanged by getItem.
     */
    @Bindable
    protected ChatMergeItem mItem;

    /**
     * Final view references assigned once in the constructor from the mapped layout.
     */
    public final RoundImageView ivHead;
    public final TextView tvDate;
    public final TextView tvNickName;
    public final TextView typeTv;

    /**
     * Subclasses pass the observable slot count and the four views in this order; swapping
     * arguments would bind the wrong views.
     */
    protected ItemMergeMsgContentTextBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RoundImageView ivHead, TextView tvDate, TextView tvNickName,
            TextView typeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.tvDate = tvDate;
        this.tvNickName = tvNickName;
        this.typeTv = typeTv;
    }

    /**
     * Implementations must store the item and request a rebind, or the row keeps showing old data.
     */
    public abstract void setItem(@Nullable ChatMergeItem Item);

    @Nullable
    public ChatMergeItem getItem() {
        return mItem;
    }

    /**
     * Delegates with the default component; attachToRoot false uses the parent only for layout
     * parameters.
     */
    @NonNull
    public static ItemMergeMsgContentTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMergeMsgContentTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMergeMsgContentTextBinding>inflateInternal(inflater, R.layout.item_merge_msg_content_text, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMergeMsgContentTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the inflated row is detached.
     */
    @NonNull
    @Deprecated
    public static ItemMergeMsgContentTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemMergeMsgContentTextBinding>inflateInternal(inflater, R.layout.item_merge_msg_content_text, null, false, component);
    }

    /**
     * Binds an already inflated view with the default component; the overload below casts the
     * result to this type.
     */
    public static ItemMergeMsgContentTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMergeMsgContentTextBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemMergeMsgContentTextBinding)bind(component, view, R.layout.item_merge_msg_content_text);
    }
}
