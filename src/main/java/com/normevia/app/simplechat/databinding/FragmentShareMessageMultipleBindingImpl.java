/*
 * Binds one layout's views to a ShareMultipleModel and an OnViewClickListener. The binding fills
 * three RecyclerViews from the model's item lists. It shows the selected count and a matching
 * background on the submit button, shows or hides a group and the side bar, and keeps an EditText
 * two-way bound to the model's search text. Setters and change callbacks OR bits into mDirtyFlags
 * under a lock and request a rebind. executeBindings then takes those bits and refreshes only the
 * views whose inputs changed. Clicks go through mCallback70 into _internalCallbackOnClick, and
 * typed text goes back to the model through textView19androidTextAttrChanged.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;

/**
 * Implementing the callback Listener lets the single OnClickListener built in the constructor hand
 * each click back here, tagged with the source id it was created with.
 */
public class FragmentShareMessageMultipleBindingImpl extends FragmentShareMessageMultipleBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts that carry their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps IDs of views that have no binding expressions to their slots in the bindings array.
        // Slots 8 to 11 follow the root (0) and the seven bound views (1 to 7).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cons_toolbar, 8);
        sViewsWithIds.put(R.id.imageView2, 9);
        sViewsWithIds.put(R.id.smart_refresh, 10);
        sViewsWithIds.put(R.id.tv_overlay, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback70;

    public FragmentShareMessageMultipleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: the root, seven bound views and the four ID-only
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentShareMessageMultipleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 6 reserves the observer slots 0 to 5 used by updateRegistration and
        // updateLiveDataRegistration: selectedList, searchText, items, typeItems, currentIndex and
        // isMultiple.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.normevia.app.simplechat.view.SideLetterBar) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        // mapBindings locates bound views through their layout tags; once each view is held in a
        // field its tag is cleared.
        this.btnSubmit.setTag(null);
        this.group.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvFriend.setTag(null);
        this.rvSelectedList.setTag(null);
        this.rvType.setTag(null);
        this.sideBar.setTag(null);
        this.textView19.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback70 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        // Runs last, after every field and mCallback70 exist, so that the first executeBindings
        // can bind every view and install the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 is a bit that every mask in executeBindings
                // contains, so this one bit forces every branch. For example, 0x100 & 0x181 is not
                // 0, so the submit button is refreshed. The field starts at -1L, so bindings are
                // pending even before this runs.
                mDirtyFlags = 0x100L;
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
        // Ids 6 and 7 are the only variables this layout declares. Any other id returns false so
        // the caller knows the variable was not applied.
        if (6 == variableId) {
            setViewClick((com.lorvinix.base.utils.OnViewClickListener) variable);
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
    public void setViewClick(@Nullable com.lorvinix.base.utils.OnViewClickListener ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.chat.ShareMultipleModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedList((androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.ContactInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.ContactPage>) object, fieldId);
            case 3 :
                return onChangeViewModelTypeItems((androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.TypeSelectedInfo>) object, fieldId);
            case 4 :
                return onChangeViewModelCurrentIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelIsMultiple((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with fieldId 0 marks the list dirty. For example, adding a contact to
     * selectedList sets 0x1, and the next pass refreshes the button and rvSelectedList.
     */
    private boolean onChangeViewModelSelectedList(androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.ContactInfo> ViewModelSelectedList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        // Same pattern as above, for slot 1 (searchText) and bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.ContactPage> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTypeItems(androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.TypeSelectedInfo> ViewModelTypeItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrentIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiple(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMultiple, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one rebind pass. Each input is read only when one of the bits for its views is set, and
     * views are then written in a second phase using the values computed in the first.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means any change that arrives during this
        // pass sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
        java.lang.String viewModelSearchTextGetValue = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.normevia.app.simplechat.mvvm.TypeSelectedInfo> viewModelTypeItemBinding = null;
        androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.TypeSelectedInfo> viewModelTypeItems = null;
        com.normevia.app.simplechat.mvvm.chat.ShareMultipleModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
        androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.ContactPage> viewModelItems = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCurrentIndex = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.normevia.app.simplechat.mvvm.ContactPage> viewModelPageItemBinding = null;
        int viewModelIsMultipleViewGONEViewVISIBLE = 0;
        int viewModelCurrentIndexInt1ViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMultiple = null;
        android.graphics.drawable.Drawable btnSubmitViewModelSelectedListSizeBtnMainBlueSendBgViewModelSelectedListSizeDrawDrawableFromResAppCompatResourcesBtnSubmitGetContextViewModelSelectedListSizeDrawDrawableBlueLightRound14 = null;
        java.lang.String btnSubmitViewModelSelectedListSize = null;
        androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.ContactInfo> viewModelSelectedList = null;
        java.lang.Integer viewModelCurrentIndexGetValue = null;
        boolean viewModelCurrentIndexInt1 = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.normevia.app.simplechat.mvvm.ContactInfo> viewModelSelectedListItemBinding = null;
        boolean viewModelSelectedListSizeInt1 = false;
        int viewModelSelectedListSize = 0;
        java.lang.Boolean viewModelIsMultipleGetValue = null;
        boolean viewModelIsMultipleGetValueBoolean = false;

        // 0x1bf covers bits 0 to 5 plus the model (0x80) and full invalidation (0x100). When only
        // the click listener changed, nothing is recomputed.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // 0x181 means selectedList, the model, or full invalidation changed.
            if ((dirtyFlags & 0x181L) != 0) {

                if(viewModel != null) {
                        // read viewModel.getSelectedItemBinding()
                        viewModelSelectedListItemBinding = viewModel.getSelectedItemBinding();
                        // read viewModel.getSelectedList()
                        viewModelSelectedList = viewModel.getSelectedList();
                }
                    // Registering into slot 0 replaces whatever list was observed there before.
                    // When the list is null, no list stays observed in that slot.
                    updateRegistration(0, viewModelSelectedList);


                // A null model or list leaves the size at 0. The label then ends in "(0)" and the
                // size < 1 test picks draw_blue_light_round_14. With 3 selected contacts the label
                // ends in "(3)" and btn_main_blue_send_bg is used instead.
                if (viewModelSelectedList != null) {
                        // read viewModel.getSelectedList().size()
                        viewModelSelectedListSize = viewModelSelectedList.size();
                }


                    // read viewModel.getSelectedList().size() < 1
                    viewModelSelectedListSizeInt1 = (viewModelSelectedListSize) < (1);
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelSelectedListSizeInt1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // button label with the number of selected contacts
                    btnSubmitViewModelSelectedListSize = ("\u5b8c\u6210(" + viewModelSelectedListSize) + ")";
                    // read viewModel.getSelectedList().size() < 1 ? @drawable/draw_blue_light_round_14 : @drawable/btn_main_blue_send_bg
                    btnSubmitViewModelSelectedListSizeBtnMainBlueSendBgViewModelSelectedListSizeDrawDrawableFromResAppCompatResourcesBtnSubmitGetContextViewModelSelectedListSizeDrawDrawableBlueLightRound14 = viewModelSelectedListSizeInt1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(btnSubmit.getContext(), R.drawable.draw_blue_light_round_14) : androidx.appcompat.content.res.AppCompatResources.getDrawable(btnSubmit.getContext(), R.drawable.btn_main_blue_send_bg);
            }
            // 0x182 means searchText, the model, or full invalidation changed. A null LiveData or
            // a null value leaves the text null.
            if ((dirtyFlags & 0x182L) != 0) {

                    // read viewModel != null ? viewModel.getSearchText() : null
                    viewModelSearchText = ((viewModel) != (null)) ? viewModel.getSearchText() : null;
                    // The binding observes this LiveData only once a lifecycle owner has been set
                    // on it. Until then, changes to its value do not mark bit 0x2.
                    updateLiveDataRegistration(1, viewModelSearchText);


                if (viewModelSearchText != null) {
                        // read viewModel.getSearchText().getValue()
                        viewModelSearchTextGetValue = viewModelSearchText.getValue();
                }
            }
            // The page list and its item binding are read together, so a new model supplies both
            // before rvFriend is rebound.
            if ((dirtyFlags & 0x184L) != 0) {

                    // read viewModel != null ? viewModel.getItems() : null
                    viewModelItems = ((viewModel) != (null)) ? viewModel.getItems() : null;
                    // Observing the list means that adding or removing pages sets 0x4, which
                    // re-runs setAdapter for rvFriend.
                    updateRegistration(2, viewModelItems);
                if(viewModel != null) {
                        // read viewModel.getPageItemBinding()
                        viewModelPageItemBinding = viewModel.getPageItemBinding();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    // read viewModel != null ? viewModel.getTypeItems() : null
                    viewModelTypeItems = ((viewModel) != (null)) ? viewModel.getTypeItems() : null;
                    updateRegistration(3, viewModelTypeItems);
                if(viewModel != null) {
                        // read viewModel.getTypeItemBinding()
                        viewModelTypeItemBinding = viewModel.getTypeItemBinding();
                }
            }
            // safeUnbox turns a null Integer into 0, so only a value of exactly 1 shows the side
            // bar. For example, null, 0 or 2 give GONE, and 1 gives VISIBLE.
            if ((dirtyFlags & 0x190L) != 0) {

                    // read viewModel != null ? viewModel.getCurrentIndex() : null
                    viewModelCurrentIndex = ((viewModel) != (null)) ? viewModel.getCurrentIndex() : null;
                    updateLiveDataRegistration(4, viewModelCurrentIndex);


                if (viewModelCurrentIndex != null) {
                        // read viewModel.getCurrentIndex().getValue()
                        viewModelCurrentIndexGetValue = viewModelCurrentIndex.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getCurrentIndex().getValue()) == 1
                    viewModelCurrentIndexInt1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentIndexGetValue) == 1;
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelCurrentIndexInt1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read viewModel.getCurrentIndex().getValue() == 1 ? View.VISIBLE : View.GONE
                    viewModelCurrentIndexInt1ViewVISIBLEViewGONE = ((viewModelCurrentIndexInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null isMultiple value unboxes to false, so the group stays GONE until the model
            // reports true.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read viewModel != null ? viewModel.isMultiple() : null
                    viewModelIsMultiple = ((viewModel) != (null)) ? viewModel.isMultiple() : null;
                    updateLiveDataRegistration(5, viewModelIsMultiple);


                if (viewModelIsMultiple != null) {
                        // read viewModel.isMultiple().getValue()
                        viewModelIsMultipleGetValue = viewModelIsMultiple.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMultiple().getValue())
                    viewModelIsMultipleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMultipleGetValue);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelIsMultipleGetValueBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read viewModel.isMultiple().getValue() ? View.VISIBLE : View.GONE
                    viewModelIsMultipleViewGONEViewVISIBLE = ((viewModelIsMultipleGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {

                // The background and the label are always written together, because both come from
                // the same selected-list size.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnSubmit, btnSubmitViewModelSelectedListSizeBtnMainBlueSendBgViewModelSelectedListSizeDrawDrawableFromResAppCompatResourcesBtnSubmitGetContextViewModelSelectedListSizeDrawDrawableBlueLightRound14);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSubmit, btnSubmitViewModelSelectedListSize);
                // The adapter, item ids, view holder factory and differ config are passed as null,
                // so the library supplies its defaults. The list and its item binding come
                // straight from the model.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(
                    this.rvSelectedList, 
                    viewModelSelectedListItemBinding, 
                    viewModelSelectedList, 
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.normevia.app.simplechat.mvvm.ContactInfo>) null, 
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super com.normevia.app.simplechat.mvvm.ContactInfo>) null, 
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, 
                    (androidx.recyclerview.widget.AsyncDifferConfig<com.normevia.app.simplechat.mvvm.ContactInfo>) null);
        }
        // Only invalidateAll sets 0x100, so the click listener and text watcher are installed once
        // per full invalidation and not on every model change.
        if ((dirtyFlags & 0x100L) != 0) {

                this.btnSubmit.setOnClickListener(mCallback70);
            // Only the inverse listener is supplied. It fires on each text change and copies the
            // EditText's text into the model's searchText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView19, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView19androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                // Driven by isMultiple: VISIBLE when it is true, GONE otherwise.
                this.group.setVisibility(viewModelIsMultipleViewGONEViewVISIBLE);
        }
        // Rebound when items, the model, or full invalidation changed.
        if ((dirtyFlags & 0x184L) != 0) {

                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(
                    this.rvFriend, 
                    viewModelPageItemBinding, 
                    viewModelItems, 
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.normevia.app.simplechat.mvvm.ContactPage>) null, 
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super com.normevia.app.simplechat.mvvm.ContactPage>) null, 
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, 
                    (androidx.recyclerview.widget.AsyncDifferConfig<com.normevia.app.simplechat.mvvm.ContactPage>) null);
        }
        // Rebound when typeItems, the model, or full invalidation changed.
        if ((dirtyFlags & 0x188L) != 0) {

                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(
                    this.rvType, 
                    viewModelTypeItemBinding, 
                    viewModelTypeItems, 
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.normevia.app.simplechat.mvvm.TypeSelectedInfo>) null, 
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super com.normevia.app.simplechat.mvvm.TypeSelectedInfo>) null, 
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, 
                    (androidx.recyclerview.widget.AsyncDifferConfig<com.normevia.app.simplechat.mvvm.TypeSelectedInfo>) null);
        }
        if ((dirtyFlags & 0x190L) != 0) {

                // Shown only when currentIndex equals 1.
                this.sideBar.setVisibility(viewModelCurrentIndexInt1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

                // setText skips text whose content matches what is already shown. So when a user's
                // edit is echoed back through searchText, the EditText is not reset and no loop
                // starts.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView19, viewModelSearchTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewClick
        com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;



        viewClickJavaLangObjectNull = (viewClick) != (null);
        if (viewClickJavaLangObjectNull) {






            viewClick.onClick(callbackArg_0);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textView19androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the EditText's current text into viewModel.getSearchText(). Nothing happens when
        // the model or its LiveData is null. The new value then comes back through slot 1 as bit
        // 0x2, and setText finds the text unchanged.
        @Override
        public void onChange() {
            // Inverse of viewModel.getSearchText().getValue()
            //         is viewModel.getSearchText().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView19);
            // localize variables for thread safety
            // viewModel.getSearchText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
            // viewModel.getSearchText() != null
            boolean viewModelSearchTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.normevia.app.simplechat.mvvm.chat.ShareMultipleModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSearchText = viewModel.getSearchText();

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, which is where the
                    // text watcher calls this listener.
                    viewModelSearchText.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedList
        flag 1 (0x2L): viewModel.searchText
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel.typeItems
        flag 4 (0x10L): viewModel.currentIndex
        flag 5 (0x20L): viewModel.isMultiple
        flag 6 (0x40L): viewClick
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
