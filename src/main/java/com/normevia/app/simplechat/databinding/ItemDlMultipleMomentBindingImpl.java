/*
 * Binds one moment group row: an indicator image loaded from the item's logo URL, a label from its
 * title, and a root click that hands the item to a listener. Nothing is registered for
 * observation, so views change only when setItem or invalidateAll sets bits and the requested
 * rebind runs executeBindings. The constructor ends with invalidateAll so that the first pass
 * fills every view.
 */
package com.normevia.app.simplechat.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.generated.callback.OnClickListener;

public class ItemDlMultipleMomentBindingImpl extends ItemDlMultipleMomentBinding implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // header and footer carry ids but no bindings. Listing them lets mapBindings put them in
        // slots 3 and 4 so that they reach the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.footer, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback32;

    public ItemDlMultipleMomentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are 0 the root, 1 the image, 2 the label, 3 the header and 4 the footer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDlMultipleMomentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed objects, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivIndicator.setTag(null);
        this.labelGroupIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks, 0x9 and 0x8, so the first pass sets the image, the
                // label and the click listener.
                mDirtyFlags = 0x8L;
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
        if (2 == variableId) {
            setItem((com.normevia.app.simplechat.mvvm.MultipleMomentInfo) variable);
        }
        else if (3 == variableId) {
            setItemClick((com.lorvinix.base.utils.OnItemViewClickListener) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.moment.DlMultipleMomentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.normevia.app.simplechat.mvvm.MultipleMomentInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in mask 0x9, so the image and label are reloaded on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItemClick(@Nullable com.lorvinix.base.utils.OnItemViewClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // Bit 0x2 matches no mask, because the listener is read from mItemClick at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.moment.DlMultipleMomentModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed slots every callback returns false and schedules no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemTitle = null;
        java.lang.String ItemLogoimage = null;
        com.normevia.app.simplechat.mvvm.MultipleMomentInfo Item = mItem;
        com.lorvinix.base.utils.OnItemViewClickListener ItemClick = mItemClick;

        // Mask 0x9 covers a new item (0x1) and a full pass (0x8). With a null item the title and
        // logo stay null and are passed to the adapters as they are.
        if ((dirtyFlags & 0x9L) != 0) {



                if (Item != null) {
                    // read Item.title
                    ItemTitle = Item.getTitle();
                    // read Item.logoimage
                    ItemLogoimage = Item.getLogoimage();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.normevia.app.simplechat.mvvm.BindingAdapterUtil.setImgUrl(this.ivIndicator, ItemLogoimage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelGroupIndicator, ItemTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object is final, so it is set only on a full pass.
            this.mboundView0.setOnClickListener(mCallback32);
        }
    }
    // callback impls
    @SuppressLint("RestrictedApi")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.normevia.app.simplechat.mvvm.MultipleMomentInfo Item = mItem;
        // The check and the call go through one local listener even if a setter runs in between.
        // With none set the tap does nothing.
        com.lorvinix.base.utils.OnItemViewClickListener ItemClick = mItemClick;
        // ItemClick != null
        boolean ItemClickJavaLangObjectNull = false;



        ItemClickJavaLangObjectNull = (ItemClick) != (null);
        if (ItemClickJavaLangObjectNull) {

            ItemClick.onItemClick(callbackArg_0, Item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): ItemClick
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
