/*
 * Binds one merged-message row to a ChatMergeItem, a click listener and a MergeLinearlayoutModel:
 * it shows the sender's avatar and name, the date, a title and a nested list in the views held by
 * the base class. Setters and observer callbacks only OR bits into mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object lock, then rewrites
 * only the views whose mask matches them. Observers on item.userInfo, viewModel.titleMerge and
 * viewModel.items sit in local slots 0, 1 and 2, so their changes return through onFieldChange as
 * bits 0x1, 0x2 and 0x4.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;

public class ItemMergeMsgContentMergeBindingImpl extends ItemMergeMsgContentMergeBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null sIncludes means no included layouts are mapped. The only view mapped by id goes
        // into bindings slot 7, the one slot whose tag the constructor does not clear.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_line, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout consRoot;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;

    /**
     * Maps the row into an array of 8 slots (indices 0 to 7) before the private constructor casts
     * each one, so the count must cover the highest index read there.
     */
    public ItemMergeMsgContentMergeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMergeMsgContentMergeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up is the number of observable local slots, matching registrations 0, 1 and
        // 2 in executeBindings and the cases in onFieldChange; slot 0 is the root
        // ConstraintLayout, kept below as consRoot.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.normevia.app.simplechat.view.imageview.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.normevia.app.simplechat.view.NoTouchRecyclerViewX) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Clears the tags left on the mapped views once each has been found and stored.
        this.consShareUser.setTag(null);
        this.ivHead.setTag(null);
        this.consRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.consRoot.setTag(null);
        this.tvDate.setTag(null);
        this.tvNickName.setTag(null);
        this.tvShareName.setTag(null);
        this.tvShareNumber.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        // The first pass after construction is a full one, because invalidateAll replaces the
        // all-ones initial value of mDirtyFlags with 0x40.
        invalidateAll();
    }

    /**
     * Assigns 0x40 rather than ORing it. Every mask tested in executeBindings includes 0x40, so
     * the next pass rewrites every bound view and re-attaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. executeBindings resets the field to 0, so this
     * turns false after a pass unless a setter or observer sets a bit again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by numeric id: 2 goes to setItem, 3 to setItemClick and 7 to setViewModel.
     * Any other id is ignored and returns false; a value of the wrong type for its id throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((com.normevia.app.simplechat.mvvm.ChatMergeItem) variable);
        }
        else if (3 == variableId) {
            setItemClick((com.lorvinix.base.utils.OnItemViewClickListener) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.chat.MergeLinearlayoutModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, marks 0x8 and schedules a rebind. Example: with only 0x8 dirty,
     * executeBindings enters the 0x49 and 0x48 branches (avatar, name, visibility, date) but skips
     * 0x66, so the title and nested list keep their values.
     */
    public void setItem(@Nullable com.normevia.app.simplechat.mvvm.ChatMergeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Marks 0x10, yet no mask in executeBindings tests that bit; a new listener still takes effect
     * because the click callback reads mItemClick at click time.
     */
    public void setItemClick(@Nullable com.lorvinix.base.utils.OnItemViewClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Marks 0x20, which lies in masks 0x66, 0x64 and 0x62, so a new model refreshes the title and
     * nested list and moves their observers, while the item-driven views stay as they are.
     */
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.chat.MergeLinearlayoutModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Dispatches by the local slot given to updateRegistration or updateLiveDataRegistration, so
     * these case numbers must match those calls. Returns true only when a dirty bit was set.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemUserInfo((com.normevia.app.simplechat.mvvm.ContactInfo) object, fieldId);
            case 1 :
                return onChangeViewModelTitleMerge((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.ChatMergeItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts and sets 0x1. That bit is in 0x49 but not in 0x48, so a userInfo
     * change redraws the avatar and name without touching visibility or the date; other field ids
     * return false.
     */
    private boolean onChangeItemUserInfo(com.normevia.app.simplechat.mvvm.ContactInfo ItemUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which reaches only the 0x62 branch and so rewrites tvShareName alone.
     */
    private boolean onChangeViewModelTitleMerge(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleMerge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which reaches only the 0x64 branch and reapplies the list adapter to
     * tvShareNumber.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.ChatMergeItem> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass from a snapshot of the dirty bits. All reads come first; the view writes
     * follow the batch marker, and each write is guarded by the same mask as the reads that feed
     * it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means that a setter running during this pass
            // sets fresh bits, which survive for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        java.lang.String itemUserImg = null;
        java.lang.String itemUserInfoName = null;
        com.normevia.app.simplechat.mvvm.ChatMergeItem item = mItem;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.normevia.app.simplechat.mvvm.ChatMergeItem> viewModelItemBinding = null;
        com.lorvinix.base.utils.OnItemViewClickListener itemClick = mItemClick;
        com.normevia.app.simplechat.mvvm.chat.MergeLinearlayoutModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.ChatMergeItem> viewModelItems = null;
        com.normevia.app.simplechat.mvvm.ContactInfo itemUserInfo = null;
        boolean itemShowHead = false;
        int itemShowHeadViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleMerge = null;
        com.normevia.app.simplechat.mvvm.ChatMergeContentItem itemContentInfo = null;
        java.lang.String itemContentInfoTimeString = null;
        java.lang.String viewModelTitleMergeValue = null;

        // Mask 0x49 is userInfo, item or full refresh. A null item leaves userInfo null, so both
        // the avatar URL and the name are passed on as null.
        if ((dirtyFlags & 0x49L) != 0) {



                if (item != null) {
                    // read item.userInfo
                    itemUserInfo = item.getUserInfo();
                }
                // Registering on every pass moves the slot-0 observer to the current userInfo, so
                // a previous userInfo object no longer marks this row dirty.
                updateRegistration(0, itemUserInfo);


                if (itemUserInfo != null) {
                    // read item.userInfo.img
                    itemUserImg = itemUserInfo.getImg();
                    // read item.userInfo.name
                    itemUserInfoName = itemUserInfo.getName();
                }


                // The narrower 0x48 mask (item or full refresh) leaves out 0x1, because
                // contentInfo and showHead come from the item itself, not from userInfo.
                if ((dirtyFlags & 0x48L) != 0) {



                        if (item != null) {
                            // read item.contentInfo
                            itemContentInfo = item.getContentInfo();
                            // read item.showHead
                            itemShowHead = item.getShowHead();
                        }


                        if((dirtyFlags & 0x48L) != 0) {
                            if(itemShowHead) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                        // A null contentInfo leaves the date text null. A null item leaves
                        // showHead false, which gives the avatar INVISIBLE: hidden, but still
                        // taking its space in the layout.
                        if (itemContentInfo != null) {
                            // read item.contentInfo.timeString
                            itemContentInfoTimeString = itemContentInfo.getTimeString();
                        }


                        // read item.showHead ? View.VISIBLE : View.INVISIBLE
                        itemShowHeadViewVISIBLEViewINVISIBLE = ((itemShowHead) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
        }
        // Mask 0x66 covers viewModel, titleMerge, items and full refresh. The two inner masks
        // split the model's fields, so a list change does not re-read the title and a title change
        // does not re-read the list.
        if ((dirtyFlags & 0x66L) != 0) {



                if ((dirtyFlags & 0x64L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.itemBinding
                            viewModelItemBinding = viewModel.getItemBinding();
                            // read viewModel.items
                            viewModelItems = viewModel.getItems();
                        }
                        // Puts the list in slot 2, so additions or removals arrive through
                        // onFieldChange as 0x4.
                        updateRegistration(2, viewModelItems);
                }
                if ((dirtyFlags & 0x62L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.titleMerge
                            viewModelTitleMerge = viewModel.getTitleMerge();
                        }
                        // LiveData needs its own registration call, here in slot 1. A null
                        // viewModel or title leaves tvShareName with null text.
                        updateLiveDataRegistration(1, viewModelTitleMerge);


                        if (viewModelTitleMerge != null) {
                            // read viewModel.titleMerge.getValue()
                            viewModelTitleMergeValue = viewModelTitleMerge.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Set only on full refresh, since mClickCallback is final and is the same object on
            // every pass.
            this.consShareUser.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            com.normevia.app.simplechat.mvvm.BindingAdapterUtil.setImgUrl(this.ivHead, itemUserImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, itemUserInfoName);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.ivHead.setVisibility(itemShowHeadViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemContentInfoTimeString);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShareName, viewModelTitleMergeValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Binds tvShareNumber's list to the model's items and item binding, passing null for
            // the adapter, item ids, view-holder factory and differ config. A null viewModel makes
            // both the binding and the list null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.tvShareNumber, viewModelItemBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.normevia.app.simplechat.mvvm.ChatMergeItem>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super com.normevia.app.simplechat.mvvm.ChatMergeItem>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig<com.normevia.app.simplechat.mvvm.ChatMergeItem>)null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.normevia.app.simplechat.mvvm.ChatMergeItem item = mItem;
        // itemClick
        com.lorvinix.base.utils.OnItemViewClickListener itemClick = mItemClick;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;



        // Both fields were read into locals once, so the checked listener is the one called. With
        // no listener the click does nothing; the item passed may be null, and sourceId is not
        // checked because only id 1 exists.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {




            itemClick.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.userInfo
        flag 1 (0x2L): viewModel.titleMerge
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): item
        flag 4 (0x10L): itemClick
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): item.showHead ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): item.showHead ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
