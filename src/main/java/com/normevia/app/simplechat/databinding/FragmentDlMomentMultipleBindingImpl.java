/*
 * Drives a moment-list screen from a DlMultipleMomentModel and an OnViewClickListener. The model's
 * item binding and its observable items list feed a RecyclerView adapter, and taps on the
 * moment-content view go to the listener. Each setter stores its value, sets a bit in mDirtyFlags
 * under the instance lock and requests a rebind. executeBindings later takes and clears those bits
 * and reapplies only what they cover. The items list is watched through registration slot 0, so
 * changes to it reach onFieldChange and mark the adapter for rebuilding.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;

public class FragmentDlMomentMultipleBindingImpl extends FragmentDlMomentMultipleBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 3 to 6 of the bindings array. Slots 0 to 2 (root, content
        // layout, recycler) are found by tag instead, which is why mapBindings is given 7 slots.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_indicator, 4);
        sViewsWithIds.put(R.id.label_group_indicator, 5);
        sViewsWithIds.put(R.id.footer, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once with source id 1 and reused on every rebind, so the view keeps the same
     * listener object.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback37;

    public FragmentDlMomentMultipleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDlMomentMultipleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used for the model's items
        // list.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvType.setTag(null);
        this.tvMomentContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with bit 0x8 alone, so the first executeBindings
        // builds the adapter and attaches the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 6 goes to setViewClick and id 7 to setViewModel. Any other id returns false, telling
        // the caller this layout has no such variable. A value of the wrong type fails at the
        // cast.
        if (6 == variableId) {
            setViewClick((com.lorvinix.base.utils.OnViewClickListener) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.moment.DlMultipleMomentModel) variable);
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
            // Bit 0x2 is not in either mask that executeBindings tests, so a new listener changes
            // no view. Taps read mViewClick at the moment they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.moment.DlMultipleMomentModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.MultipleMomentInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.MultipleMomentInfo> ViewModelItems, int fieldId) {
        // Only field id 0, the whole-object change notice, marks the list dirty and returns true
        // to ask for a rebind.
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
            // Reading and zeroing the flags in one locked step leaves any bit set by a concurrent
            // setter for the next pass.
            mDirtyFlags = 0;
        }
        com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.normevia.app.simplechat.mvvm.MultipleMomentInfo> viewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.MultipleMomentInfo> viewModelItems = null;
        com.normevia.app.simplechat.mvvm.moment.DlMultipleMomentModel viewModel = mViewModel;

        // Mask 0xd is 0x1 | 0x4 | 0x8. A list change (0x1) or a new model (0x4) passes it, but 0x2
        // alone does not. With a null model both locals stay null, and updateRegistration(0, null)
        // stops watching the previous list.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Supplies no custom adapter, item ids, view holder factory or diff config.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvType, viewModelItemBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.normevia.app.simplechat.mvvm.MultipleMomentInfo>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super com.normevia.app.simplechat.mvvm.MultipleMomentInfo>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig<com.normevia.app.simplechat.mvvm.MultipleMomentInfo>) null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Among the setters, only invalidateAll sets bit 0x8.
            this.tvMomentContent.setOnClickListener(mCallback37);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;



        // The listener is read once into a local, so the null check and the call use the same
        // object. With no listener the tap is dropped. sourceId is not checked because this
        // binding registers one callback.
        viewClickJavaLangObjectNull = (viewClick) != (null);
        if (viewClickJavaLangObjectNull) {


            viewClick.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.items
        flag 1 (0x2L): ViewClick
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
