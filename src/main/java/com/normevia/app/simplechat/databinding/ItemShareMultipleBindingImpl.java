/*
 * Concrete binding for the share-list row: when the item changes or a full refresh is pending, it
 * reads the item's selected flag and colors both the nickname text and the divider from it.
 * setItem sets bit 0x1 and requests a rebind. executeBindings copies and clears the flags under
 * the lock, resolves two color resources against the selected flag and applies them to the views.
 * The view model is only stored and plays no part in the drawing.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;
import com.lorvinix.base.BindingAdapterUtil;

public class ItemShareMultipleBindingImpl extends ItemShareMultipleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no views with ids only, so all three slots (root, nickname and divider) are
        // located through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemShareMultipleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemShareMultipleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved, so the item is not observed and changes inside a
        // TypeSelectedInfo show only after setItem or invalidateAll.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.line1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNickName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and lies inside the 0x5 mask, so the first pass
                // colors the row even with no item.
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
        // 2 and 7 are the variable ids for item and viewModel; any other id returns false.
        if (2 == variableId) {
            setItem((com.normevia.app.simplechat.mvvm.TypeSelectedInfo) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.chat.ShareMultipleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.normevia.app.simplechat.mvvm.TypeSelectedInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.chat.ShareMultipleModel ViewModel) {
        // Stores the model without setting a flag or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int lineColor = 0;
        int tvNickNameColor = 0;
        // Starts false, so a null item is drawn in the unselected color.
        boolean itemSelected = false;
        com.normevia.app.simplechat.mvvm.TypeSelectedInfo item = mItem;

        // Example: after setItem, flags are 0x1 and 0x1 & 0x5 is nonzero, so the colors are
        // recomputed. A selected item picks color_A6A8B0 and an unselected one picks color_202020,
        // each resolved through the target view's resources.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.selected
                    itemSelected = item.isSelected();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read item.selected ? @color/color_A6A8B0 : @color/color_202020
                tvNickNameColor = ((itemSelected) ? (getColorFromResource(tvNickName, R.color.color_A6A8B0)) : (getColorFromResource(tvNickName, R.color.color_202020)));
                // read item.selected ? @color/color_A6A8B0 : @color/color_202020
                lineColor = ((itemSelected) ? (getColorFromResource(line1, R.color.color_A6A8B0)) : (getColorFromResource(line1, R.color.color_202020)));
        }
        // Same mask as the computation above, so the views are written only when fresh colors
        // exist; otherwise they keep their current colors.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapterUtil.setBackgroundResource(this.line1, lineColor);
            this.tvNickName.setTextColor(tvNickNameColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): item.selected ? @color/color_A6A8B0 : @color/color_202020
        flag 4 (0x10L): item.selected ? @color/color_A6A8B0 : @color/color_202020
        flag 5 (0x20L): item.selected ? @color/color_A6A8B0 : @color/color_202020
        flag 6 (0x40L): item.selected ? @color/color_A6A8B0 : @color/color_202020
    flag mapping end*/
}
