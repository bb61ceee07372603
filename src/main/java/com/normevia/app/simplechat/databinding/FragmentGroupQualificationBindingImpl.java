/*
 * Concrete binding for the group-qualification layout: maps 22 views, watches three String
 * LiveData fields of the view model, and sends two clicks to one listener. A long of dirty bits
 * records what changed. Setters and LiveData callbacks set bits and request a rebind, and
 * executeBindings later reads and clears them under a lock. It then reloads only the LiveData
 * whose bits, or the view-model or full-refresh bits, are set, and writes text into three
 * TextViews. Click listeners are installed once on a full refresh and look up the current listener
 * at click time.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;

public class FragmentGroupQualificationBindingImpl extends FragmentGroupQualificationBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6–21 of the array that mapBindings fills. Views in slots 0–5 are
     * found through binding tags instead, so the constructor's casts must use these same indexes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.view2, 7);
        sViewsWithIds.put(R.id.textView2, 8);
        sViewsWithIds.put(R.id.textView3, 9);
        sViewsWithIds.put(R.id.textView12, 10);
        sViewsWithIds.put(R.id.imageView, 11);
        sViewsWithIds.put(R.id.textView9, 12);
        sViewsWithIds.put(R.id.textView10, 13);
        sViewsWithIds.put(R.id.tvTip, 14);
        sViewsWithIds.put(R.id.guideline1, 15);
        sViewsWithIds.put(R.id.guideline2, 16);
        sViewsWithIds.put(R.id.view3, 17);
        sViewsWithIds.put(R.id.view4, 18);
        sViewsWithIds.put(R.id.textView14, 19);
        sViewsWithIds.put(R.id.textView14_1, 20);
        sViewsWithIds.put(R.id.textView15_1, 21);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback69;
    /**
     * mCallback68 is built with source id 1 and goes on textViewUpgrade. mCallback69, the field
     * above, has id 2 and goes on textViewContactService. _internalCallbackOnClick tells them
     * apart by that id.
     */
    private final android.view.View.OnClickListener mCallback68;

    /**
     * Public entry point. mapBindings walks the root and fills a 22-slot array, the count of
     * distinct views, before the private constructor casts each slot.
     */
    public FragmentGroupQualificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentGroupQualificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here is the number of local observable fields, slots 0–2. They match the
        // ids given to updateLiveDataRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            );
        // Clears the binding tags that mapBindings used to locate the six slot 0–5 views, leaving
        // the tags free for other code. setRootTag then links the root back to this binding.
        this.bgContent.setTag(null);
        this.textView13.setTag(null);
        this.textView15.setTag(null);
        this.textView4.setTag(null);
        this.textViewContactService.setTag(null);
        this.textViewUpgrade.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 2);
        mCallback68 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        // Runs last, after the callbacks exist, so the first executeBindings can install them. It
        // replaces the all-ones initial value of mDirtyFlags with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Every mask tested in executeBindings includes it,
                // so all three LiveData fields are reloaded and the click listeners are set.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change has been recorded but not yet applied by executeBindings.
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
            setViewModel((com.normevia.app.simplechat.mvvm.group.GroupQualificationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x8. That bit is in none of executeBindings' masks, so no view is redrawn, and
     * clicks pick up the new listener because _internalCallbackOnClick reads mViewClick each time.
     */
    public void setViewClick(@Nullable com.lorvinix.base.utils.OnViewClickListener ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is part of masks 0x31, 0x32 and 0x34. A new model therefore re-reads and
     * re-registers all three LiveData fields on the next bind.
     */
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.group.GroupQualificationModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExist((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTotals((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUpgradeTotals((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExist(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExist, int fieldId) {
        // LiveData changes arrive with fieldId 0. Any other id leaves the flags alone and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotals(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotals, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpgradeTotals(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUpgradeTotals, int fieldId) {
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
        // Copies the flags and resets them in one locked step. A change that lands during binding
        // sets a fresh bit and is applied in the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
        com.normevia.app.simplechat.mvvm.group.GroupQualificationModel viewModel = mViewModel;
        java.lang.String viewModelUpgradeTotalsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExist = null;
        java.lang.String viewModelExistGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotals = null;
        java.lang.String viewModelTotalsGetValue = null;
        java.lang.String viewModelUpgradeTotalsGetValue2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUpgradeTotals = null;

        // 0x37 covers bits 0, 1, 2, 4 and 5, so the LiveData reads are skipped when the only
        // change is the click listener (0x8).
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exist
                        viewModelExist = viewModel.getExist();
                    }
                    // Runs even when viewModel is null. Registering null under slot 0 drops the
                    // observer of any earlier exist LiveData, so an old model cannot mark this
                    // binding dirty.
                    updateLiveDataRegistration(0, viewModelExist);


                    if (viewModelExist != null) {
                        // read viewModel.exist.getValue()
                        viewModelExistGetValue = viewModelExist.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totals
                        viewModelTotals = viewModel.getTotals();
                    }
                    updateLiveDataRegistration(1, viewModelTotals);


                    if (viewModelTotals != null) {
                        // read viewModel.totals.getValue()
                        viewModelTotalsGetValue = viewModelTotals.getValue();
                    }
            }
            // Example: with upgradeTotals holding "5", textView15 shows "5" followed by the fixed
            // suffix. When the model or LiveData is null, Java concatenation turns null into the
            // text "null", so the suffix is still appended.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.upgradeTotals
                        viewModelUpgradeTotals = viewModel.getUpgradeTotals();
                    }
                    updateLiveDataRegistration(2, viewModelUpgradeTotals);


                    if (viewModelUpgradeTotals != null) {
                        // read viewModel.upgradeTotals.getValue()
                        viewModelUpgradeTotalsGetValue = viewModelUpgradeTotals.getValue();
                    }


                    // read (viewModel.upgradeTotals.getValue()) + ("个群聊")
                    viewModelUpgradeTotalsGetValue2 = (viewModelUpgradeTotalsGetValue) + ("个群聊");
            }
        }
        // These checks sit outside the 0x37 block but use the same masks, so each text is set only
        // when its own value was reloaded above.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView13, viewModelTotalsGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView15, viewModelUpgradeTotalsGetValue2);
        }

        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, viewModelExistGetValue);
        }
        // Only a full refresh reaches this branch. The two listeners are installed when the
        // binding is built and are not replaced by later variable changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.textViewContactService.setOnClickListener(mCallback69);
            this.textViewUpgrade.setOnClickListener(mCallback68);
        }
    }
    /**
     * Common target of both click wrappers. Ids 1 and 2 act the same way: each passes the clicked
     * View to the listener, so the listener can tell the two buttons apart by the view. A click
     * made while no listener is set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;
        // viewClick
        com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;



        switch(sourceId) {
            case 2: {
                // viewClick != null
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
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
        flag 0 (0x1L): viewModel.exist
        flag 1 (0x2L): viewModel.totals
        flag 2 (0x4L): viewModel.upgradeTotals
        flag 3 (0x8L): viewClick
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
