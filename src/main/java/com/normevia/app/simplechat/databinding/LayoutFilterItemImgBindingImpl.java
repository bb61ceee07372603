/*
 * Binds one image or video tile of the file selector to a FileBean and a click listener. It writes
 * a thumbnail from the file path, a title from the group key, the check box from the item's
 * checked LiveData, and a second image plus duration text shown only for names ending in mp4 or
 * 3gp. Setters and change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits, derives extra local bits for the suffix tests, and writes only
 * the views whose mask matches. Slot 0 observes the item and slot 1 its checked LiveData.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutFilterItemImgBindingImpl extends LayoutFilterItemImgBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.CheckBox mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final View.OnClickListener mCallback41;

    public LayoutFilterItemImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are located under root; two observable slots are used, 0 for the item and 1
        // for its checked LiveData.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutFilterItemImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.itemChildView.setTag(null);
        this.ivItem.setTag(null);
        // Views 3 to 5 have no field in the base class, so they are cast and kept here: the check
        // box, the image toggled by the video test and the duration text.
        this.mboundView3 = (android.widget.CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        // Starts with a full rebind so the click listener is attached and every view is filled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone overlaps the 0xb, 0x9 and 0x8 masks, so it stands for a full rebind.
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
        // Only ids 2 and 3 belong to this layout; other ids return false without changes.
        if (2 == variableId) {
            setItem((com.normevia.app.simplechat.mvvm.fileselector.FileBean) variable);
        }
        else if (3 == variableId) {
            setItemClick((com.lorvinix.base.utils.OnItemViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.normevia.app.simplechat.mvvm.fileselector.FileBean Item) {
        // Moves slot 0 observation to the new item before storing it.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItemClick(@Nullable com.lorvinix.base.utils.OnItemViewClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // 0x4 matches no mask in executeBindings; clicks read mItemClick directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.normevia.app.simplechat.mvvm.fileselector.FileBean) object, fieldId);
            case 1 :
                return onChangeItemChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.normevia.app.simplechat.mvvm.fileselector.FileBean Item, int fieldId) {
        // Property id 0 is a whole-item change and redraws everything item-based; id 1 touches
        // only the check box bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes during binding start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevia.app.simplechat.mvvm.fileselector.FileBean item = mItem;
        java.lang.String itemFileName = null;
        java.lang.String itemFileNameToLowerCase = null;
        java.lang.String itemGroupKey = null;
        java.lang.String itemDuration = null;
        int mboundView5Visibility = 0;
        int mboundView4Visibility = 0;
        boolean itemFileNameToLowerCaseEndsWith3gp = false;
        boolean itemFileNameEndsWithMp4 = false;
        com.lorvinix.base.utils.OnItemViewClickListener itemClick = mItemClick;
        java.lang.String itemFilePath = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemChecked = null;
        boolean itemCheckedValue = false;

        // 0xb covers the item, checked and full-rebind bits.
        if ((dirtyFlags & 0xbL) != 0) {


            if (((dirtyFlags & 0x9L) != 0)) {

                    // read item.fileName
                    itemFileName = null;
                    if (item != null) {
                        // read item.fileName
                        itemFileName = item.getFileName();
                        // read item.groupKey
                        itemGroupKey = item.getGroupKey();
                        // read item.filePath
                        itemFilePath = item.getFilePath();
                        // read item.duration
                        itemDuration = item.getDuration();
                    }


                    if (itemFileName != null) {
                        // read item.fileName.toLowerCase()
                        itemFileNameToLowerCase = itemFileName.toLowerCase();
                    }


                    // The suffix test runs on the lowercased name without a dot, so "CLIP.MP4"
                    // matches, as does any name ending in the letters mp4.
                    if (itemFileNameToLowerCase != null) {
                        // read item.fileName.toLowerCase().endsWith("mp4")
                        itemFileNameEndsWithMp4 = itemFileNameToLowerCase.endsWith("mp4");
                    }

                    // Bits 0x80 and 0x40 are local to this pass: 0x80 records an mp4 name, and
                    // 0x40 a name that still needs the 3gp test.
                    if((dirtyFlags & 0x9L) != 0) {
                        if(itemFileNameEndsWithMp4) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
            }
            if (((dirtyFlags & 0xbL) != 0)) {



                    if (item != null) {
                        // read item.checked
                        itemChecked = item.getChecked();
                    }
                    // Re-points slot 1 at the current item's checked LiveData, clearing it when
                    // there is none.
                    updateLiveDataRegistration(1, itemChecked);


                    if (itemChecked != null) {
                        // read item.checked.value
                        itemCheckedValue = ViewDataBinding.safeUnbox(itemChecked.getValue());
                    }
            }
        }
        // Skipped for mp4 names, so the 3gp test runs only after the mp4 test failed; a null name
        // leaves it false.
        if ((dirtyFlags & 0x40L) != 0) {

                if (itemFileNameToLowerCase != null) {
                    // read item.fileName.toLowerCase().endsWith("3gp")
                    itemFileNameToLowerCaseEndsWith3gp = itemFileNameToLowerCase.endsWith("3gp");
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {


                // From here the 3gp variable means mp4 or 3gp. Example: "clip.3gp" fails mp4, sets
                // 0x40, passes 3gp, and both views become VISIBLE, while "photo.jpg" fails both
                // and both views are GONE.
                if (itemFileNameEndsWithMp4) {
                        itemFileNameToLowerCaseEndsWith3gp = true;
                }

            if((dirtyFlags & 0x9L) != 0) {
                if(itemFileNameToLowerCaseEndsWith3gp) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // video files show the play icon and the duration
                mboundView4Visibility = (itemFileNameToLowerCaseEndsWith3gp) ? android.view.View.VISIBLE : android.view.View.GONE;
                mboundView5Visibility = (itemFileNameToLowerCaseEndsWith3gp) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind, since the callback object is fixed.
            this.itemChildView.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The thumbnail is requested from the file path with the constant 0.3; a null item
            // passes a null path and null texts.
            com.normevia.app.simplechat.mvvm.bind.BindAdapterEx.setThumbnailImageView(this.ivItem, itemFilePath, (float) 0.3);
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.mboundView5.setVisibility(mboundView5Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemGroupKey);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Runs on the item, checked or full-rebind bits; a null checked value unboxes to
            // false.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, itemCheckedValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // One listener id is used, so sourceId is not checked; item and listener are read at click
        // time, and a null listener drops the click.
        com.normevia.app.simplechat.mvvm.fileselector.FileBean item = mItem;
        com.lorvinix.base.utils.OnItemViewClickListener itemClick = mItemClick;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;



        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {




            itemClick.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
