/*
 * Binds one entry of a type selector. The entry shows item.text, and it is treated as selected
 * when viewModel.currentIndex holds the same value as item.type. A selected entry shows its footer
 * and blue_dark text; any other entry hides the footer with GONE and uses dark_gray_3. The
 * currentIndex LiveData is observed as local field 0, so a change of selection re-evaluates every
 * row without new items being set. A click on the root view goes to itemClick together with the
 * current item.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.generated.callback.OnClickListener;

public class ItemMultipleForwardTypeSelectBindingImpl extends ItemMultipleForwardTypeSelectBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ItemMultipleForwardTypeSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is the type text view and 2 is the footer, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMultipleForwardTypeSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the currentIndex LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.footer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 meets the 0x1b, 0x12 and 0x10 tests, so the first pass sets the text,
                // the selection state and the click listener.
                mDirtyFlags = 0x10L;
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
            setItem((com.normevia.app.simplechat.mvvm.TypeSelectedInfo) variable);
        }
        else if (3 == variableId) {
            setItemClick((com.lorvinix.base.utils.OnItemViewClickListener) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.chat.ShareMultipleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.normevia.app.simplechat.mvvm.TypeSelectedInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItemClick(@Nullable com.lorvinix.base.utils.OnItemViewClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is inside the 0x1b test, so a new view model recomputes the selection and moves the
     * LiveData observation to its currentIndex.
     */
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.chat.ShareMultipleModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 sets bit 0x1, which is inside 0x1b but not 0x12, so only the footer and text
     * color are refreshed and the text is left as it is.
     */
    private boolean onChangeViewModelCurrentIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrentIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        com.normevia.app.simplechat.mvvm.TypeSelectedInfo item = mItem;
        com.lorvinix.base.utils.OnItemViewClickListener itemClick = mItemClick;
        com.normevia.app.simplechat.mvvm.chat.ShareMultipleModel viewModel = mViewModel;
        int itemType = 0;
        java.lang.String itemText = null;
        java.lang.Integer viewModelCurrentIndexGetValue = null;
        int footerAndroidVisibilityViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCurrentIndex = null;
        int stringValueTypeSelectedInfoIsSelectedAndroidColorBlueAndroidColorDarkGray3 = 0;
        boolean typeSelectedInfoIsSelected = false;
        int safeUnboxViewModelCurrentIndexGetValue = 0;

        // 0x1b covers currentIndex (0x1), item (0x2), viewModel (0x8) and the initial bit (0x10).
        if ((dirtyFlags & 0x1bL) != 0) {


                if (item != null) {
                    // read item.type
                    itemType = item.getType();
                }
                if (viewModel != null) {
                    // read viewModel.currentIndex
                    viewModelCurrentIndex = viewModel.getCurrentIndex();
                }
                // Observes the current LiveData, or drops the observation when viewModel or its
                // currentIndex is null.
                updateLiveDataRegistration(0, viewModelCurrentIndex);


                if (viewModelCurrentIndex != null) {
                    // read viewModel.currentIndex.getValue()
                    viewModelCurrentIndexGetValue = viewModelCurrentIndex.getValue();
                }


                // read safeUnbox(viewModel.currentIndex.getValue())
                safeUnboxViewModelCurrentIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentIndexGetValue);


                // read safeUnbox(viewModel.currentIndex.getValue()) == item.type
                typeSelectedInfoIsSelected = (safeUnboxViewModelCurrentIndexGetValue) == (itemType);
                if ((dirtyFlags & 0x1bL) != 0) {
                    if(typeSelectedInfoIsSelected) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // read safeUnbox(viewModel.currentIndex.getValue()) == item.type ? View.VISIBLE : View.GONE
                footerAndroidVisibilityViewGONEViewVISIBLE = (((typeSelectedInfoIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
                // read safeUnbox(viewModel.currentIndex.getValue()) == item.type ? @color/blue_dark : @color/dark_gray_3
                stringValueTypeSelectedInfoIsSelectedAndroidColorBlueAndroidColorDarkGray3 = ((typeSelectedInfoIsSelected) ? (getColorFromResource(type, R.color.blue_dark)) : (getColorFromResource(type, R.color.dark_gray_3)));

            // 0x12 covers item and the initial bit, so the text is read again only when the item
            // changes.
            if ((dirtyFlags & 0x12L) != 0) {



                    if (item != null) {
                        // read item.text
                        itemText = item.getText();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // The callback object never changes, so it is attached only on the initial pass.
            this.mboundView0.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, itemText);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.footer.setVisibility(footerAndroidVisibilityViewGONEViewVISIBLE);
            this.type.setTextColor(stringValueTypeSelectedInfoIsSelectedAndroidColorBlueAndroidColorDarkGray3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.normevia.app.simplechat.mvvm.TypeSelectedInfo item = mItem;
        // itemClick
        com.lorvinix.base.utils.OnItemViewClickListener itemClick = mItemClick;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;



        // The item is read when the click happens, and a null listener makes the click do nothing.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {



            itemClick.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentIndex
        flag 1 (0x2L): item
        flag 2 (0x4L): itemClick
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(viewModel.currentIndex.getValue()) == item.type ? View.VISIBLE : View.GONE
        flag 6 (0x40L): safeUnbox(viewModel.currentIndex.getValue()) == item.type ? View.VISIBLE : View.GONE
        flag 7 (0x80L): safeUnbox(viewModel.currentIndex.getValue()) == item.type ? @color/blue_dark : @color/dark_gray_3
        flag 8 (0x100L): safeUnbox(viewModel.currentIndex.getValue()) == item.type ? @color/blue_dark : @color/dark_gray_3
    flag mapping end*/
}
