/*
 * Fills the avatar-record row from an AvRecordInfo. The constructor maps the six views of the
 * layout, clears their tags and marks everything dirty. setItem and setVariable set a bit in
 * mDirtyFlags and request a rebind. executeBindings then swaps the flags to zero under the lock
 * and writes the views only when the item bit or the full-refresh bit is set. The view model is
 * stored but never read while binding.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemAvRecordListBindingImpl extends ItemAvRecordListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemAvRecordListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's six views into an array indexed 0 to 5, which the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAvRecordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing zero means no observable value is registered, so onFieldChange never has work to
        // do. Slots 2 and 4 become the public ivAvatar and tvName.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view, so a later bind(view) returns it instead of
        // building another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. executeBindings tests 0x5, which is the item bit
                // 0x1 plus this bit, so a full refresh rewrites every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 selects the item and id 7 the view model. Any other id returns false, telling the
        // caller this layout has no such variable.
        if (2 == variableId) {
            setItem((com.normevia.app.simplechat.mvvm.AvRecordInfo) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.av.AvShowPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.normevia.app.simplechat.mvvm.AvRecordInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item views stale. The rebind runs later, so several setter calls
            // in a row lead to a single executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.av.AvShowPayViewModel ViewModel) {
        // Only stored: no dirty bit is set and no rebind is requested, because executeBindings
        // never reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a setter that runs during
            // binding sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String showAvatarItem = null;
        com.normevia.app.simplechat.mvvm.AvRecordInfo Item = mItem;
        java.lang.String ItemShowTime = null;
        java.lang.String ItemShowName = null;
        int ItemShowTypeIcon = 0;
        java.lang.String ItemShowRecordLong = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the locals keep their defaults. The three texts are set to
                // null, the avatar gets a null url and the icon resource is 0.
                if (Item != null) {
                    // read Item.showAvatar
                    showAvatarItem = Item.getShowAvatar();
                    // read Item.showTime
                    ItemShowTime = Item.getShowTime();
                    // read Item.showName
                    ItemShowName = Item.getShowName();
                    // read Item.showRecordLong
                    ItemShowRecordLong = Item.getShowRecordLong();
                    // read Item.showTypeIcon
                    ItemShowTypeIcon = Item.getShowTypeIcon();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.normevia.app.simplechat.mvvm.bind.BindAdapterEx.setImgUrlRadius2Custom(this.ivAvatar, showAvatarItem, 4);
            com.lorvinix.base.BindingAdapterUtil.setImageViewResource(this.mboundView1, ItemShowTypeIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ItemShowTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ItemShowRecordLong);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, ItemShowName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
