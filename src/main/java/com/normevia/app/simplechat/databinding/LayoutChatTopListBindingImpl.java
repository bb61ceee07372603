/*
 * Turns a TopMessageModel into the chat top-list screen. It builds a title from the group's name
 * and member count, shows an unread badge only for a positive count, and binds the model's item
 * list into a RecyclerView. The back and title-right buttons forward their clicks to one shared
 * listener. Setters and observed changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears the mask and recomputes only the groups whose bits are
 * set. Three observables sit in slots 0 to 2 (num, groupInfoBean, items), so their updates reach
 * onFieldChange.
 */
package com.normevia.app.simplechat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;

public class LayoutChatTopListBindingImpl extends LayoutChatTopListBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression take slots 6 to 9. Slots 0 to 5 hold the root and the
        // views that get text, visibility, adapters or listeners.
        sViewsWithIds.put(R.id.top_title, 6);
        sViewsWithIds.put(R.id.ll_title, 7);
        sViewsWithIds.put(R.id.tv_online_state, 8);
        sViewsWithIds.put(R.id.tv_title_right, 9);
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback wraps this binding with a source id, 1 for the back button and 2 for the
     * title-right icon, and _internalCallbackOnClick switches on that id.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    public LayoutChatTopListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutChatTopListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order in bindings: 1 is the title, 2 back, 3 the unread count, 4 the right icon and
        // 5 the list. The count 3 matches observer slots 0 to 2.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the layout's binding tags on the views now held as fields, and setRootTag then
        // ties the root to this binding.
        this.bgContent.setTag(null);
        this.ivBack.setTag(null);
        this.ivTitleRight.setTag(null);
        this.rvFriend.setTag(null);
        this.tvNoreadNum.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        // Both callbacks exist before invalidateAll schedules the first pass, which is the pass
        // that installs them.
        mCallback3 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every group mask (0x37, 0x31, 0x34, 0x32), so this pass
                // recomputes everything and attaches the click listeners.
                mDirtyFlags = 0x20L;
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
        // Id 6 is viewClick and id 7 is viewModel. Any other id returns false.
        if (6 == variableId) {
            setViewClick((com.lorvinix.base.utils.OnViewClickListener) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.dialog.TopMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewClick(@Nullable com.lorvinix.base.utils.OnViewClickListener ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // No step in executeBindings tests 0x8. The callbacks read mViewClick when a click
            // happens, so a new listener takes effect without any view update.
            mDirtyFlags |= 0x8L;
        }
        // Notifies callbacks registered on this binding for property id 6, then schedules a
        // rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.dialog.TopMessageModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is inside the badge, list and title masks, so a new view model recomputes
            // all three and re-registers its observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the registration calls in executeBindings: 0 is num, 1 is
        // groupInfoBean and 2 is items.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelGroupInfoBean((androidx.lifecycle.MutableLiveData<com.normevia.app.simplechat.ui.group.bean.GroupInfoBean>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.TopMessageInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNum(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNum, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Any other id returns false, so no rebind is
        // requested.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A new group value sets 0x2, which reruns only the title group (mask 0x32).
     */
    private boolean onChangeViewModelGroupInfoBean(androidx.lifecycle.MutableLiveData<com.normevia.app.simplechat.ui.group.bean.GroupInfoBean> ViewModelGroupInfoBean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A change to the observed list sets 0x4, which reruns only the list group (mask 0x34).
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.TopMessageInfo> ViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so changes arriving during this pass
            // set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevia.app.simplechat.mvvm.dialog.TopMessageModel viewModel = mViewModel;
        java.lang.String viewModelNumString = null;
        int viewModelNumVisibility = 0;
        java.lang.String viewModelGroupTitle = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.TopMessageInfo> viewModelItems = null;

        // 0x37 covers every bit the groups below test. The view model is read only when at least
        // one group is dirty, and the listener-only bit 0x8 never triggers this.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelNum = null;
                java.lang.Integer viewModelNumValue = null;
                if (viewModel != null) {
                    // read viewModel.num
                    viewModelNum = viewModel.getNum();
                }
                // Registers the current num LiveData in slot 0, so its later updates reach
                // onChangeViewModelNum. The registration follows a new view model because 0x10
                // reruns this group.
                updateLiveDataRegistration(0, viewModelNum);

                if (viewModelNum != null) {
                    // read viewModel.num.getValue()
                    viewModelNumValue = viewModelNum.getValue();
                }

                // read safeUnbox(viewModel.num.getValue()) > 0
                boolean viewModelNumPositive = ViewDataBinding.safeUnbox(viewModelNumValue) > 0;
                // A null count leaves the text null, and safeUnbox treats null as 0, so the badge
                // is hidden. For example, null or 0 gives GONE, while 3 gives the text "3" with
                // VISIBLE.
                viewModelNumString = (viewModelNumValue != null) ? viewModelNumValue.toString() : null;
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelNumPositive) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // the unread badge is only shown for a positive count
                viewModelNumVisibility = viewModelNumPositive ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // itemBinding and items are read from the same view model in one step, so the adapter
            // receives a matching pair.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Observing the list in slot 2 is what lets list changes set 0x4 and rebind the
                // adapter.
                updateRegistration(2, viewModelItems);
            }

            if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.MutableLiveData<com.normevia.app.simplechat.ui.group.bean.GroupInfoBean> viewModelGroupInfoBean = null;
                com.normevia.app.simplechat.ui.group.bean.GroupInfoBean viewModelGroupInfoBeanValue = null;
                java.lang.String viewModelGroupName = null;
                int viewModelGroupMemberTotal = 0;
                if (viewModel != null) {
                    // read viewModel.groupInfoBean
                    viewModelGroupInfoBean = viewModel.getGroupInfoBean();
                }
                // Observing the group LiveData in slot 1 lets a new value rebuild the title.
                updateLiveDataRegistration(1, viewModelGroupInfoBean);

                if (viewModelGroupInfoBean != null) {
                    // read viewModel.groupInfoBean.getValue()
                    viewModelGroupInfoBeanValue = viewModelGroupInfoBean.getValue();
                }

                // With no group value, the name stays null and the total stays 0, so the title
                // becomes "null(0)". A group named "Team" with 12 members gives "Team(12)".
                if (viewModelGroupInfoBeanValue != null) {
                    viewModelGroupName = viewModelGroupInfoBeanValue.getGroup_name();
                    viewModelGroupMemberTotal = viewModelGroupInfoBeanValue.getMember_total();
                }

                // group name followed by the member count in brackets
                viewModelGroupTitle = viewModelGroupName + "(" + viewModelGroupMemberTotal + ")";
            }
        }
        // Bit 0x20 is set only by invalidateAll, so the listeners are attached on the first pass
        // and again only after a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.ivBack.setOnClickListener(mCallback2);
            this.ivTitleRight.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Passes null for the adapter, item ids, view-holder factory and differ config, so
            // only the item binding and the list are supplied.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvFriend, viewModelItemBinding, viewModelItems,
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null,
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null,
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null,
                    (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Text and visibility are set together from values computed in the same badge group.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoreadNum, viewModelNumString);
            this.tvNoreadNum.setVisibility(viewModelNumVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The title updates only when group info or the view model changed, or on a full
            // invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelGroupTitle);
        }
    }
    /**
     * Both source ids forward the clicked view to the same listener, so the listener has to tell
     * the back button from the right icon by the view it receives.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;

        // A null listener turns either click into a no-op, and an unknown source id does nothing.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.num
        0x2L: viewModel.groupInfoBean
        0x4L: viewModel.items
        0x8L: viewClick
        0x10L: viewModel
        0x20L: null
    flag mapping end*/
}
