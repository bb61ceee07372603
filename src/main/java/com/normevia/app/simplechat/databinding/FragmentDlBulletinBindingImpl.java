/*
 * Concrete binding for the bulletin layout that drives two views from the view model. A TextView
 * is shown only when the view model's base live data switchToEmpty holds 1, and the RecyclerView
 * gets an adapter built from the view model's item binding and items list. Setting the view model
 * marks a dirty bit and requests a rebind. executeBindings then re-reads the view model, registers
 * observers on switchToEmpty (slot 0) and on the items list (slot 1), and updates the views. Later
 * changes from either source come back through onFieldChange, which sets that source's bit so the
 * next pass refreshes only the affected view.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;

public class FragmentDlBulletinBindingImpl extends FragmentDlBulletinBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the refresh layout has an id entry, at slot 3. Slots 0 to 2 are views found through
        // their binding tags.
        sViewsWithIds.put(R.id.smart_refresh, 3);
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentDlBulletinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A 4-slot array: container at 0, the hint TextView at 1, the list at 2 and the refresh
        // layout at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDlBulletinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved: slot 0 for the switchToEmpty live data and slot 1 for the
        // items list.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            );
        // Tags are cleared once mapped, so the tag markers do not stay on the views.
        this.bgContent.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rvBulletin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit. Both view masks in executeBindings (0x19 and
                // 0x1a) include it, so a full invalidation refreshes both the empty hint and the
                // adapter.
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
        // Id 6 routes to setViewClick and id 7 to setViewModel. Any other id returns false.
        if (6 == variableId) {
            setViewClick((com.lorvinix.base.utils.OnViewClickListener) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.bulletin.DlBulletinPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable com.lorvinix.base.utils.OnViewClickListener ViewClick) {
        // Only stores the listener. executeBindings never reads it, so no dirty bit or rebind is
        // needed.
        this.mViewClick = ViewClick;
    }
    @Override
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.bulletin.DlBulletinPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks the view model itself and is in both masks. A new view model therefore
            // re-reads switchToEmpty and the items.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that variable id 7 changed, then schedules the
        // rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed at registration: 0 for the live data, 1 for the
        // list.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBaseLiveDataSwitchToEmpty((com.lorvinix.base.SingleLiveEvent<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.DlNoticeInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBaseLiveDataSwitchToEmpty(com.lorvinix.base.SingleLiveEvent<java.lang.Integer> ViewModelBaseLiveDataSwitchToEmpty, int fieldId) {
        // Only fieldId 0, a change to the observed object as a whole, counts. Returning true tells
        // the framework to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.DlNoticeInfo> ViewModelItems, int fieldId) {
        // Any list mutation sets bit 0x2, so the next pass re-reads the items and resets the
        // adapter.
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
        // Flags are copied and zeroed under the lock. Changes that arrive during the pass set
        // fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelBaseLiveDataSwitchToEmptyViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.DlNoticeInfo> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.normevia.app.simplechat.mvvm.DlNoticeInfo> viewModelItemBinding = null;
        com.normevia.app.simplechat.mvvm.bulletin.DlBulletinPageViewModel viewModel = mViewModel;
        com.lorvinix.base.SingleLiveEvent<java.lang.Integer> viewModelBaseLiveDataSwitchToEmpty1 = null;
        com.lorvinix.base.BaseLiveData viewModelBaseLiveData = null;
        java.lang.Integer viewModelBaseLiveDataSwitchToEmptyGetValue = null;
        boolean viewModelBaseLiveDataSwitchToEmptyValue = false;
        int viewModelBaseLiveDataSwitchToEmpty1Int0 = 0;

        // 0x1b is the union of the two view masks. When neither is set, the view model is not read
        // at all.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 = switchToEmpty (0x1) | view model (0x8) | full invalidate (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.baseLiveData
                        viewModelBaseLiveData = viewModel.getBaseLiveData();
                    }

                    if (viewModelBaseLiveData != null) {
                        // read viewModel.baseLiveData.switchToEmpty
                        viewModelBaseLiveDataSwitchToEmpty1 = viewModelBaseLiveData.getSwitchToEmpty();
                    }
                    // Re-registering on each pass moves the observer to the current live data
                    // object, or drops it when the chain yields null. LiveData only delivers
                    // updates once a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, viewModelBaseLiveDataSwitchToEmpty1);




                    // A null live data or null value unboxes to 0. For example, 1 gives VISIBLE,
                    // while 0, 2 or null gives GONE.
                    if (viewModelBaseLiveDataSwitchToEmpty1 != null) {
                        // read viewModel.baseLiveData.switchToEmpty.getValue()
                        viewModelBaseLiveDataSwitchToEmptyGetValue = viewModelBaseLiveDataSwitchToEmpty1.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.baseLiveData.switchToEmpty.getValue())
                    viewModelBaseLiveDataSwitchToEmpty1Int0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBaseLiveDataSwitchToEmptyGetValue);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.baseLiveData.switchToEmpty.getValue()) == 1
                    viewModelBaseLiveDataSwitchToEmptyValue = ((viewModelBaseLiveDataSwitchToEmpty1Int0) == (1));

                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelBaseLiveDataSwitchToEmptyValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.baseLiveData.switchToEmpty.getValue() == 1 ? View.VISIBLE : View.GONE
                    viewModelBaseLiveDataSwitchToEmptyViewVISIBLEViewGONE = ((viewModelBaseLiveDataSwitchToEmptyValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a = items (0x2) | view model (0x8) | full invalidate (0x10). A switchToEmpty
            // change alone (0x1) leaves the adapter untouched.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                }


                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Registering the list in slot 1 routes its mutations to onChangeViewModelItems. A
                // null list clears the registration.
                updateRegistration(1, viewModelItems);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs only when a 0x19 bit was set, so an items-only change does not touch this view.
            this.mboundView1.setVisibility(viewModelBaseLiveDataSwitchToEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // With no view model, both the item binding and the items are passed as null. The null
            // adapter, item ids, view holder factory and differ config leave those choices to the
            // library.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvBulletin, viewModelItemBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -0x1L;
}
