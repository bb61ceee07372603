/*
 * Implements the moment screen binding. It maps thirteen view slots from the inflated layout,
 * installs one click callback, and in executeBindings pushes the view model's title text into
 * tvTitle and its item binding and observable list into the RecyclerView adapter. mDirtyFlags
 * links the setters, the change callbacks and executeBindings: 0x1 means the title LiveData
 * changed, 0x2 the item list changed, 0x4 the click listener was set, 0x8 the view model was set,
 * and 0x10 a full invalidation. Setters and callbacks only raise bits under synchronized(this) and
 * request a rebind. executeBindings takes and clears the bits together, then refreshes only the
 * parts whose masks match.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;

public class FragmentMomentMultipleBindingImpl extends FragmentMomentMultipleBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill slots 4 to 12. Slots 0 to 3 (the root, tvTitle, tvMomentContent
        // and rvType) are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_toolbar, 4);
        sViewsWithIds.put(R.id.navigation_segment_control_view, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.iv_title_right, 7);
        sViewsWithIds.put(R.id.tv_title_right, 8);
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.iv_indicator, 10);
        sViewsWithIds.put(R.id.label_group_indicator, 11);
        sViewsWithIds.put(R.id.footer, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback29;

    public FragmentMomentMultipleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMomentMultipleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are tracked: 0 for the title LiveData and 1 for the item list.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.normevia.app.simplechat.view.SegmentControlView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvType.setTag(null);
        this.tvMomentContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to every mask in executeBindings, so the first pass rebinds the
                // list, the title and the click listener.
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
        if (6 == variableId) {
            setViewClick((com.lorvinix.base.utils.OnViewClickListener) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.moment.MultipleMomentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises 0x4, but no mask in executeBindings includes 0x4, so this rebind changes no view; the
     * new listener is read at click time instead.
     */
    public void setViewClick(@Nullable com.lorvinix.base.utils.OnViewClickListener ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Raises 0x8, which is in both 0x1a and 0x19, so a new view model refreshes both the list and
     * the title.
     */
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.moment.MultipleMomentModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 matches the updateLiveDataRegistration call and slot 1 matches the
        // updateRegistration call in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleM((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.MultipleMomentInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleM(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleM, int fieldId) {
        // Only field id 0 counts. It raises 0x1, which matches 0x19 but not 0x1a, so only the
        // title is reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.MultipleMomentInfo> ViewModelItems, int fieldId) {
        // A list change raises 0x2, which matches 0x1a but not 0x19, so only the adapter is reset.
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
            // Takes a snapshot and clears the flags under the lock; bits raised during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleM = null;
        java.lang.String viewModelTitleMGetValue = null;
        com.normevia.app.simplechat.mvvm.moment.MultipleMomentModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.normevia.app.simplechat.mvvm.MultipleMomentInfo> viewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.MultipleMomentInfo> viewModelItems = null;

        // 0x1b is the union of the two inner masks. For example, flags of 0x1 skip the list branch
        // because 0x1 & 0x1a is 0.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {

                // A null view model leaves both values null, and registering null drops the
                // observer on the old list.
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                updateRegistration(1, viewModelItems);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleM
                    viewModelTitleM = viewModel.getTitleM();
                }
                // Observes the LiveData in slot 0. Its updates reach onFieldChange only while a
                // lifecycle owner is set on this binding.
                updateLiveDataRegistration(0, viewModelTitleM);


                // If there is no view model or no LiveData, the text stays null and tvTitle is
                // given null.
                if (viewModelTitleM != null) {
                    // read viewModel.titleM.getValue()
                    viewModelTitleMGetValue = viewModelTitleM.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvType, viewModelItemBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.normevia.app.simplechat.mvvm.MultipleMomentInfo>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig<com.normevia.app.simplechat.mvvm.MultipleMomentInfo>) null);
        }
        // Only a full invalidation attaches the listener, because mCallback29 never changes; it
        // forwards each click to whatever mViewClick holds at that moment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.tvMomentContent.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleMGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is not checked because this binding has a single callback. A null listener
        // makes the click do nothing.
        com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
        if (viewClick != null) {
            viewClick.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
