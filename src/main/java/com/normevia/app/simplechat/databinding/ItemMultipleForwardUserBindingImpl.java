/*
 * Binds one forwarding-target row: the logo image and title come from item, and a click on the
 * root view passes the current item to itemClick. The item and itemClick setters set bits 0x1 and
 * 0x2 and request a rebind, while the initial pass uses bit 0x8. setViewModel only stores its
 * value, and executeBindings never reads it. No object is observed, so views change only when item
 * is set again.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.generated.callback.OnClickListener;

public class ItemMultipleForwardUserBindingImpl extends ItemMultipleForwardUserBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // header and footer are found by resource id in slots 3 and 4; the constructor passes slot
        // 4 as footer and slot 3 as header.
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.footer, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ItemMultipleForwardUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 is the indicator image, 2 is the title label, and 3 and 4
        // are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMultipleForwardUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because this binding registers no observable object.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tags that mapBindings used to find these views; header and footer were
        // found by id and are not cleared here.
        this.ivIndicator.setTag(null);
        this.labelGroupIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 meets the 0x9 test, so the first pass also sets the logo and title from
                // whatever item is present.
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
        // Ids 2, 3 and 7 select item, itemClick and viewModel; any other id returns false.
        if (2 == variableId) {
            setItem((com.normevia.app.simplechat.mvvm.MultipleMomentInfo) variable);
        }
        else if (3 == variableId) {
            setItemClick((com.lorvinix.base.utils.OnItemViewClickListener) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.dialog.MultipleForwardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.normevia.app.simplechat.mvvm.MultipleMomentInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x2 meets neither 0x9 nor 0x8, so a new listener changes no views; the click handler
     * reads it when the click happens.
     */
    public void setItemClick(@Nullable com.lorvinix.base.utils.OnItemViewClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Sets no dirty bit and requests no rebind, so a new view model changes nothing on screen.
     */
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.dialog.MultipleForwardModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is registered for observation, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevia.app.simplechat.mvvm.MultipleMomentInfo item = mItem;
        com.lorvinix.base.utils.OnItemViewClickListener itemClick = mItemClick;
        java.lang.String itemLogoimage = null;
        java.lang.String itemTitle = null;

        // 0x9 covers item (0x1) and the initial bit (0x8); a null item sets both the image and the
        // title to null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.logoimage
                    itemLogoimage = item.getLogoimage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            com.normevia.app.simplechat.mvvm.BindingAdapterUtil.setImgUrl(this.ivIndicator, itemLogoimage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelGroupIndicator, itemTitle);
        }
        // The callback object never changes, so it is attached only on the initial pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.normevia.app.simplechat.mvvm.MultipleMomentInfo item = mItem;
        // itemClick
        com.lorvinix.base.utils.OnItemViewClickListener itemClick = mItemClick;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;



        // A null listener makes the click do nothing; the item passed on is the one stored when
        // the click happens.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {



            itemClick.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemClick
        flag 3 (0x8L): null
    flag mapping end*/
}
