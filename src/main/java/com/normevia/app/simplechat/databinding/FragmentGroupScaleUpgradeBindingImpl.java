/*
 * Binds the group-upgrade screen's views to a GroupUpgradeModel and a click listener. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and touches only the views whose bits are set. The model's
 * groupName, groupNumber and groupScale LiveData feed textView4, textView6 and textView8. Each
 * pass that reads them registers them again, so later value changes come back through
 * onFieldChange. A single click callback on textView forwards to whatever listener is current at
 * click time.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;

public class FragmentGroupScaleUpgradeBindingImpl extends FragmentGroupScaleUpgradeBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    /**
     * Always null, because the layout has no included layouts, so mapBindings gets no include
     * table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no bound expression to slots 5–13 of the bindings array. Slots
     * 0–4 hold the root and the four views found through their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.textView2, 6);
        sViewsWithIds.put(R.id.textView3, 7);
        sViewsWithIds.put(R.id.textView5, 8);
        sViewsWithIds.put(R.id.textView7, 9);
        sViewsWithIds.put(R.id.imageView, 10);
        sViewsWithIds.put(R.id.textView9, 11);
        sViewsWithIds.put(R.id.textView10, 12);
        sViewsWithIds.put(R.id.textView11, 13);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentGroupScaleUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot for each index 0–13 used in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentGroupScaleUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: the three LiveData registered under ids 0, 1
        // and 2 in executeBindings.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Clears the tags on these views, which served only to find them in mapBindings.
        this.bgContent.setTag(null);
        this.textView.setTag(null);
        this.textView4.setTag(null);
        this.textView6.setTag(null);
        this.textView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x20 alone. That bit lies inside
        // every mask in executeBindings, so the first pass reads all three LiveData and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x20 bit alone already selects every
                // binding and other bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, including a bit left by a setter
            // called during a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 and 7 are the variable ids for viewClick and viewModel, the same ids passed to
        // notifyPropertyChanged below. Any other id returns false, so the caller can tell this
        // layout has no such variable.
        if (6 == variableId) {
            setViewClick((com.lorvinix.base.utils.OnViewClickListener) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.group.GroupUpgradeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewClick(@Nullable com.lorvinix.base.utils.OnViewClickListener ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // Bit 0x8 is absent from every mask in executeBindings, so a new listener rebinds no
            // view. Clicks still pick it up, because _internalCallbackOnClick reads mViewClick at
            // the moment of each click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.group.GroupUpgradeModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies in the 0x31, 0x32 and 0x34 masks. Swapping the model therefore rereads
            // all three LiveData and re-registers observers on the new model's objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id each LiveData was registered under in executeBindings: 0 is name,
        // 1 is scale and 2 is number. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroupName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGroupScale((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGroupNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroupName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGroupName, int fieldId) {
        // fieldId 0 is how a change of the LiveData's value is reported. Returning true tells the
        // base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupScale(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGroupScale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGroupNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. A change that arrives mid-pass then sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
        java.lang.String viewModelGroupScaleGetValue = null;
        java.lang.String viewModelGroupNumberGetValue = null;
        java.lang.String viewModelGroupNameGetValue = null;
        com.normevia.app.simplechat.mvvm.group.GroupUpgradeModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGroupName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGroupScale = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGroupNumber = null;

        if ((dirtyFlags & 0x37L) != 0) {


            // Mask 0x31 covers groupName (0x1), viewModel (0x10) and full refresh (0x20). Example:
            // a groupScale change sets only 0x2, which fails this test and the 0x34 test but
            // passes 0x32, so only textView8 is rewritten.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.groupName
                    viewModelGroupName = viewModel != null ? viewModel.getGroupName() : null;
                    // Registers the LiveData under local id 0, replacing the one taken from the
                    // previous model. With a null model it registers null, and the text is then
                    // set to null.
                    updateLiveDataRegistration(0, viewModelGroupName);


                    if (viewModelGroupName != null) {
                        // read viewModel.groupName.getValue()
                        viewModelGroupNameGetValue = viewModelGroupName.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.groupScale
                    viewModelGroupScale = viewModel != null ? viewModel.getGroupScale() : null;
                    updateLiveDataRegistration(1, viewModelGroupScale);


                    if (viewModelGroupScale != null) {
                        // read viewModel.groupScale.getValue()
                        viewModelGroupScaleGetValue = viewModelGroupScale.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.groupNumber
                    viewModelGroupNumber = viewModel != null ? viewModel.getGroupNumber() : null;
                    updateLiveDataRegistration(2, viewModelGroupNumber);


                    if (viewModelGroupNumber != null) {
                        // read viewModel.groupNumber.getValue()
                        viewModelGroupNumberGetValue = viewModelGroupNumber.getValue();
                    }
            }
        }
        // Only a full refresh (0x20) attaches the listener, because mCallback1 is final and never
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.textView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The value stays null when the model or its LiveData is null, so the text is cleared
            // rather than left stale.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, viewModelGroupNameGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, viewModelGroupNumberGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, viewModelGroupScaleGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;
        // viewClick
        com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;



        // mViewClick was read once into a local, so the null check and the call use the same
        // reference even if setViewClick runs in between. sourceId is not checked because callback
        // 1 is the only callback here.
        viewClickJavaLangObjectNull = (viewClick) != (null);
        if (viewClickJavaLangObjectNull) {




            viewClick.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.groupName
        flag 1 (0x2L): viewModel.groupScale
        flag 2 (0x4L): viewModel.groupNumber
        flag 3 (0x8L): viewClick
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
