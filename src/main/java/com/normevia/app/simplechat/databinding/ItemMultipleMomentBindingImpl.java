/*
 * Concrete binding for the multiple-moment row that pushes the item's logo image and title into
 * the indicator image and the group label. Pending work is tracked in a bit set of dirty flags.
 * Setters store a variable, set its flag and request a rebind, and executeBindings takes and
 * clears the flags under the instance lock before touching views. Clicks on the root view go
 * through a callback object with source id 1 into _internalCallbackOnClick, which reads the
 * current listener and item at click time rather than at bind time.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;

public class ItemMultipleMomentBindingImpl extends ItemMultipleMomentBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Header and footer carry ids but no bound expressions, so they are found by id and land
        // at slots 3 and 4 of the bindings array; slots 0 to 2 are found through the layout's
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.footer, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public ItemMultipleMomentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of view slots: root, indicator image, group label, header and footer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMultipleMomentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags after mapping removes the markers that were only needed to locate
        // these views.
        this.ivIndicator.setTag(null);
        this.labelGroupIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        // Sets the 0x8 flag and schedules the first pass, which fills both views and installs the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone makes executeBindings take every branch,
                // since each mask it tests includes 0x8.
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
        // 2, 3 and 7 are the variable ids for item, itemClick and viewModel; any other id returns
        // false so the caller knows it was not handled here.
        if (2 == variableId) {
            setItem((com.normevia.app.simplechat.mvvm.MultipleMomentInfo) variable);
        }
        else if (3 == variableId) {
            setItemClick((com.lorvinix.base.utils.OnItemViewClickListener) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.moment.MultipleMomentModel) variable);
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
    public void setItemClick(@Nullable com.lorvinix.base.utils.OnItemViewClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // The 0x2 bit is outside every mask tested in executeBindings, so this rebind changes
            // no view; the new listener takes effect because the click handler reads mItemClick
            // when the click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.moment.MultipleMomentModel ViewModel) {
        // Stores the field without setting a flag or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no object is registered for observation, so there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets
            // fresh flags and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLogoimage = null;
        java.lang.String itemTitle = null;
        com.normevia.app.simplechat.mvvm.MultipleMomentInfo item = mItem;
        com.lorvinix.base.utils.OnItemViewClickListener itemClick = mItemClick;

        // 0x9 combines item (0x1) and full refresh (0x8). Example: after only setItem, flags are
        // 0x1, so image and title update, but 0x1 & 0x8 is zero and the click listener is not set
        // again.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves both strings null, so the image and label are given null
                // rather than keeping the previous row's data.
                if (item != null) {
                    // read item.logoimage
                    itemLogoimage = item.getLogoimage();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.normevia.app.simplechat.mvvm.BindingAdapterUtil.setImgUrl(this.ivIndicator, itemLogoimage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelGroupIndicator, itemTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback42);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.normevia.app.simplechat.mvvm.MultipleMomentInfo item = mItem;
        // itemClick
        com.lorvinix.base.utils.OnItemViewClickListener itemClick = mItemClick;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;



        // With no listener the click is dropped; with one, the item handed over may still be null.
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
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
