/*
 * Binds a HostViewModel's title and right LiveData values to the tvTitle and tvTitleRight
 * TextViews. Bits in mDirtyFlags track what changed: 0x1 for title, 0x2 for right, 0x4 for a new
 * model and 0x8 for full invalidation. executeBindings reads and clears these bits and updates
 * each TextView only when its mask matches. For example, a new title value sets 0x1, and 0x1 & 0xd
 * refreshes tvTitle while 0x1 & 0xe leaves tvTitleRight alone.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;

public class HomeActivityHostBindingImpl extends HomeActivityHostBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have no binding expressions, so they take slots 3 to 7 after the root (0)
        // and the two bound TextViews (1 and 2).
        sViewsWithIds.put(R.id.include_toolbar, 3);
        sViewsWithIds.put(R.id.navigation_segment_control_view, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_title_right, 6);
        sViewsWithIds.put(R.id.nav_host_fragment, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public HomeActivityHostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: the root, two bound TextViews and five ID-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeActivityHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 for title and 1 for right.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (com.normevia.app.simplechat.view.SegmentControlView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleRight.setTag(null);
        setRootTag(root);
        // Runs last so that the first binding pass fills both TextViews.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in both 0xd and 0xe, so full invalidation refreshes both
                // TextViews.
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
        // Id 7 is the only variable this layout accepts; any other id returns false.
        if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.HostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.HostViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of both masks, so a new model re-reads both LiveData fields and moves
            // their observers to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1 and slot 1 to bit 0x2. Only a change reported with fieldId 0
        // marks the bit and requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRight((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRight(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRight, int fieldId) {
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
            // Clearing the flags under the same lock the setters use ensures that a change made
            // during the pass triggers a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelRightGetValue = null;
        com.normevia.app.simplechat.mvvm.HostViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRight = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means title, the model, or full invalidation changed. With a null model or a
            // null LiveData, the title text is null.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel != null ? viewModel.getTitle() : null
                    viewModelTitle = ((viewModel) != (null)) ? viewModel.getTitle() : null;
                    // The LiveData is observed only once a lifecycle owner is set on the binding,
                    // so title changes before that do not set 0x1.
                    updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                        // read viewModel.getTitle().getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            // 0xe means right, the model, or full invalidation changed.
            if ((dirtyFlags & 0xeL) != 0) {


                if ((dirtyFlags & 0xeL) != 0) {
                        // read viewModel != null ? viewModel.getRight() : null
                        viewModelRight = ((viewModel) != (null)) ? viewModel.getRight() : null;
                        updateLiveDataRegistration(1, viewModelRight);


                    if (viewModelRight != null) {
                            // read viewModel.getRight().getValue()
                            viewModelRightGetValue = viewModelRight.getValue();
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The value is written as read, including null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Written only when right, the model, or full invalidation changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleRight, viewModelRightGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.right
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
