/*
 * Binds a forward-confirmation dialog layout to a MultipleForwardModel and a click listener, and
 * keeps the views in step with the model's observable members. Setters and change callbacks only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits
 * under the lock and refreshes only the views whose bits are set. The model's three LiveData
 * members and its observable contact list report changes through onFieldChange. The remark
 * EditText writes user edits back into the remark LiveData through an inverse listener. Clicks on
 * cancel and send both reach the same viewClick listener through _internalCallbackOnClick.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogMultipleForwardBindingImpl extends DialogMultipleForwardBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so the layout has no included sub-layouts and mapBindings finds every
     * view from the layout's binding markers alone.
     */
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
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    public DialogMultipleForwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots, and the private constructor reads indexes 0 to 7
        // from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogMultipleForwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields: ids 0 to 3, as handled in onFieldChange.
        // Slot 1 is not passed up but kept below as mboundView1.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Each bound view has its tag cleared here. setRootTag then ties this binding to the root
        // view.
        this.etRemark.setTag(null);
        this.linearLayout4.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rvSelectedList.setTag(null);
        this.tvCancel.setTag(null);
        this.tvContent.setTag(null);
        this.tvListMsg.setTag(null);
        this.tvSend.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        mCallback36 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 2);
        // This sets the full-refresh bit, so the first executeBindings pass reads every model
        // member and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x40 is part of every mask tested in
                // executeBindings (0x6f, 0x68, 0x61, 0x62, 0x64 and 0x40 itself), so this one bit
                // forces a complete pass.
                mDirtyFlags = 0x40L;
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
        // Ids 6 and 7 match the ids the setters pass to notifyPropertyChanged. Any other id is
        // ignored and reported by returning false.
        if (6 == variableId) {
            setViewClick((com.lorvinix.base.utils.OnViewClickListener) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.dialog.MultipleForwardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewClick(@Nullable com.lorvinix.base.utils.OnViewClickListener ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // No branch in executeBindings tests 0x10, so a new listener changes no view. The
            // click callbacks read mViewClick at the moment of the click instead.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.dialog.MultipleForwardModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 lies in the masks of all four model members, so replacing the model
            // re-reads each of them and moves the observer registrations to the new objects. It is
            // not in 0x40, so the text watcher and click listeners are not attached again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids are the first arguments of the updateRegistration and updateLiveDataRegistration
        // calls in executeBindings. An unknown id returns false, so no rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMerge((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCountMsg((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelRemark((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.ContactInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMerge(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMerge, int fieldId) {
        // Only fieldId 0 sets the bit and returns true. Any other property id is ignored. The same
        // rule holds in the three handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountMsg(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCountMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemark(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.ContactInfo> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared as one locked step. A change that arrives while the
        // views are being updated then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCountMsg = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMerge = null;
        int viewModelItemsSize = 0;
        java.lang.Integer viewModelCountMsgGetValue = null;
        java.lang.String viewModelCountMsgGetValueToString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRemark = null;
        androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.ContactInfo> viewModelItems = null;
        com.normevia.app.simplechat.mvvm.dialog.MultipleForwardModel viewModel = mViewModel;
        boolean viewModelItemsSizeGtOne = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.normevia.app.simplechat.mvvm.ContactInfo> viewModelItemBinding = null;
        boolean viewModelIsMergeGetValue = false;
        java.lang.String tvListMsgViewModelCountMsgNull = null;
        java.lang.String viewModelRemarkGetValue = null;
        java.lang.String mboundView1AndroidStringSendToColonViewModelItemsSizeGtOneAndroidStringSendClassifiedlyToColon = null;
        java.lang.String tvContentViewModelIsMergeTrueCombinedForwardingTvContentViewModelIsMergeFalseForwardItemByItem = null;

        // 0x6f covers the four member bits, the view-model bit and the full-refresh bit. It leaves
        // out only the viewClick bit 0x10.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x68 is the items bit, the view-model bit or the full-refresh bit.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read ViewModelItemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                        // read ViewModelItems
                        viewModelItems = viewModel.getItems();
                    }
                    // This runs even when the list is null, so a list taken from an earlier model
                    // stops being observed.
                    updateRegistration(3, viewModelItems);


                    if (viewModelItems != null) {
                        // read ViewModelItems.size()
                        viewModelItemsSize = viewModelItems.size();
                    }


                    // With two selected contacts, 2 > 1 gives the first label. With one contact,
                    // an empty list or no list, the size stays 0 or 1 and the second label is
                    // shown.
                    viewModelItemsSizeGtOne = (viewModelItemsSize) > (1);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelItemsSizeGtOne) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // pick the label by the number of selected contacts
                    mboundView1AndroidStringSendToColonViewModelItemsSizeGtOneAndroidStringSendClassifiedlyToColon = ((viewModelItemsSizeGtOne) ? ("分别发送给:") : ("发送给:"));
            }

            // 0x61 is the isMerge bit, the view-model bit or the full-refresh bit.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read ViewModelIsMerge
                        viewModelIsMerge = viewModel.isMerge();
                    }
                    updateLiveDataRegistration(0, viewModelIsMerge);


                    // safeUnbox turns a missing or null Boolean into false, so an unset isMerge
                    // shows the second label.
                    if (viewModelIsMerge != null) {
                        // read ViewModelIsMerge.getValue()
                        viewModelIsMergeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMerge.getValue());
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsMergeGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // pick the label by the forwarding mode
                    tvContentViewModelIsMergeTrueCombinedForwardingTvContentViewModelIsMergeFalseForwardItemByItem = ((viewModelIsMergeGetValue) ? ("[合并转发]") : ("[逐条转发]"));
            }

            // 0x62 is the countMsg bit, the view-model bit or the full-refresh bit.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read ViewModelCountMsg
                        viewModelCountMsg = viewModel.getCountMsg();
                    }
                    updateLiveDataRegistration(1, viewModelCountMsg);


                    if (viewModelCountMsg != null) {
                        // read ViewModelCountMsg.getValue()
                        viewModelCountMsgGetValue = viewModelCountMsg.getValue();
                    }


                    // build the message count text
                    viewModelCountMsgGetValueToString = java.lang.String.valueOf(viewModelCountMsgGetValue);
                    // String.valueOf on a null Integer gives "null", so that word appears in the
                    // text when the count is unset. A value of 5 puts "5" between the two fixed
                    // parts.
                    tvListMsgViewModelCountMsgNull = "共" + viewModelCountMsgGetValueToString + "条消息";
            }

            // 0x64 is the remark bit, the view-model bit or the full-refresh bit. Only the value
            // is read here. The EditText is set in the matching branch below.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read ViewModelRemark
                        viewModelRemark = viewModel.getRemark();
                    }
                    updateLiveDataRegistration(2, viewModelRemark);


                    if (viewModelRemark != null) {
                        // read ViewModelRemark.getValue()
                        viewModelRemarkGetValue = viewModelRemark.getValue();
                    }
            }
        }
        // TextViewBindingAdapter.setText returns without touching the view when the text is equal
        // to what is shown. This keeps a value the user just typed, and echoed back through the
        // LiveData, from resetting the cursor.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRemark, viewModelRemarkGetValue);
        }
        // Only invalidateAll sets 0x40, so the watcher and the two click listeners are attached on
        // a full refresh, not on every model change.
        if ((dirtyFlags & 0x40L) != 0) {

            // The watcher calls etRemarkandroidTextAttrChanged after each text change. That is how
            // user typing reaches the model's remark.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRemark, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRemarkandroidTextAttrChanged);
            this.tvCancel.setOnClickListener(mCallback35);
            this.tvSend.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringSendToColonViewModelItemsSizeGtOneAndroidStringSendClassifiedlyToColon);
            // This passes the model's item binding and list to the binding collection adapter
            // library. The nulls let it use its own adapter, ids, view holders and diff settings.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvSelectedList, viewModelItemBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, tvContentViewModelIsMergeTrueCombinedForwardingTvContentViewModelIsMergeFalseForwardItemByItem);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvListMsg, tvListMsgViewModelCountMsgNull);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;
        // viewClick
        com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;



        // Both cases behave the same. The listener receives the clicked view, which is how it
        // tells cancel and send apart. A null listener means the click is ignored.
        switch(sourceId) {
            case 1: {
                // viewClick != null
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {



                    viewClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewClick != null
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {



                    viewClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etRemarkandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The current EditText text is written back only when both the model and its remark
        // LiveData exist. Otherwise the edit stays in the view alone.
        @Override
        public void onChange() {
            // Inverse of ViewModelRemark.getValue()
            //         is viewModelRemark.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRemark);
            // viewModelRemark
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRemark = null;
            // viewModel
            com.normevia.app.simplechat.mvvm.dialog.MultipleForwardModel viewModel = mViewModel;
            // viewModel.Remark != null
            boolean viewModelRemarkJavaLangObjectNull = false;



            viewModelRemarkJavaLangObjectNull = (viewModel) != (null);
            if (viewModelRemarkJavaLangObjectNull) {


                viewModelRemark = viewModel.getRemark();

                viewModelRemarkJavaLangObjectNull = (viewModelRemark) != (null);
                if (viewModelRemarkJavaLangObjectNull) {




                    // Setting the value notifies the remark observer, which sets bit 0x4 and asks
                    // for a rebind. The following setText sees equal text and does nothing, which
                    // ends the loop.
                    viewModelRemark.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isMerge
        flag 1 (0x2L): viewModel.countMsg
        flag 2 (0x4L): viewModel.remark
        flag 3 (0x8L): viewModel.items
        flag 4 (0x10L): viewClick
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.items.size() > 1 ? "分别发送给:" : "发送给:"
        flag 8 (0x100L): viewModel.items.size() > 1 ? "分别发送给:" : "发送给:"
        flag 9 (0x200L): viewModel.isMerge == true ? "[合并转发]" : "[逐条转发]"
        flag 10 (0x400L): viewModel.isMerge == true ? "[合并转发]" : "[逐条转发]"
    flag mapping end*/
}
