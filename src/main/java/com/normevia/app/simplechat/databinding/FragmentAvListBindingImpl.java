/*
 * Binds an AvShowPayViewModel to the list fragment's layout. Four LiveData strings are rendered as
 * HTML into four text views, and an observable list of AvRecordInfo feeds the RecyclerView through
 * the view model's ItemBinding. Setters and observed-field callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, re-reads just the
 * affected values, re-registers their observers and updates only the matching views. Each observed
 * source owns one local field slot (0–4) and one dirty bit (0x1–0x10); a view-model swap sets 0x40
 * and a full invalidate sets 0x80, and both refresh everything.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;

public class FragmentAvListBindingImpl extends FragmentAvListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topShowView, 6);
        sViewsWithIds.put(R.id.ivStart, 7);
        sViewsWithIds.put(R.id.ivVoiceStart, 8);
        sViewsWithIds.put(R.id.smart_refresh, 9);
        sViewsWithIds.put(R.id.guideline3, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentAvListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 passed to mapBindings must equal the number of slots read below, indices 0
        // through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAvListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count: slots 0–4, matching the five cases in onFieldChange and the
        // registration calls in executeBindings.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the layout's binding markers from each bound view once it has
        // been located in the bindings array.
        this.bgContent.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvBulletin.setTag(null);
        this.tvVideoHint.setTag(null);
        this.tvVoiceHint.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x80, so the first executeBindings pass
        // reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so
                // a full invalidate refreshes all five bindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the view-model or invalidate bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 6 = viewClick, 7 = viewModel
        if (6 == variableId) {
            // A value of the wrong type throws ClassCastException from the cast. An unknown id
            // leaves all state untouched and makes the method return false.
            setViewClick((com.lorvinix.base.utils.OnViewClickListener) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.av.AvShowPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable com.lorvinix.base.utils.OnViewClickListener ViewClick) {
        // Only stores the listener: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads mViewClick.
        this.mViewClick = ViewClick;
    }

    @Override
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.av.AvShowPayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 belongs to every per-binding mask, so a new view model, or null, makes the next
            // pass re-fetch all four LiveData and the list and move each observer to the new
            // sources.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration in
        // executeBindings; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVideoRemainingHtml((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVoiceSurplus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelVoiceRemainingHtml((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVideoSurplus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.AvRecordInfo>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelVideoRemainingHtml(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVideoRemainingHtml, int fieldId) {
        // Only a whole-value change marks 0x1 (video remaining HTML). Any other property id is
        // ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for voice surplus, bit 0x2; the next two handlers use 0x4 for voice remaining HTML
     * and 0x8 for video surplus.
     */
    private boolean onChangeViewModelVoiceSurplus(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVoiceSurplus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoiceRemainingHtml(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVoiceRemainingHtml, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoSurplus(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVideoSurplus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The list's bit is 0x10; it drives both the item binding read and the adapter update.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.AvRecordInfo> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevia.app.simplechat.mvvm.av.AvShowPayViewModel viewModel = mViewModel;
        java.lang.String viewModelVideoRemainingHtmlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVideoRemainingHtmlGet = null;
        java.lang.String viewModelVoiceSurplusGetValue = null;
        androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.AvRecordInfo> viewModelItemsGet = null;
        java.lang.String viewModelVoiceRemainingHtmlGetValue = null;
        java.lang.String viewModelVideoSurplusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVideoSurplusGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVoiceSurplusGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.normevia.app.simplechat.mvvm.AvRecordInfo> viewModelItemsGetBinding = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVoiceRemainingHtmlGet = null;

        // 0xdf covers every bit in use except 0x20, which no code here sets. Example: a
        // videoSurplus update sets 0x8; 0x8 & 0xdf is nonzero and only the 0xc8 block matches, so
        // only mboundView2 is read and updated.
        if ((dirtyFlags & 0xdfL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getVideoRemainingHtml()
                        viewModelVideoRemainingHtmlGet = viewModel.getVideoRemainingHtml();
                    }
                    // Registering even when the LiveData is null drops the observer on the
                    // previous source; with a null view model the text stays null and null reaches
                    // setText2Html.
                    updateLiveDataRegistration(0, viewModelVideoRemainingHtmlGet);


                    if (viewModelVideoRemainingHtmlGet != null) {
                        // read viewModel.getVideoRemainingHtml().getValue()
                        viewModelVideoRemainingHtmlGetValue = viewModelVideoRemainingHtmlGet.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getVoiceSurplus()
                        viewModelVoiceSurplusGet = viewModel.getVoiceSurplus();
                    }
                    updateLiveDataRegistration(1, viewModelVoiceSurplusGet);


                    if (viewModelVoiceSurplusGet != null) {
                        // read viewModel.getVoiceSurplus().getValue()
                        viewModelVoiceSurplusGetValue = viewModelVoiceSurplusGet.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getVoiceRemainingHtml()
                        viewModelVoiceRemainingHtmlGet = viewModel.getVoiceRemainingHtml();
                    }
                    updateLiveDataRegistration(2, viewModelVoiceRemainingHtmlGet);


                    if (viewModelVoiceRemainingHtmlGet != null) {
                        // read viewModel.getVoiceRemainingHtml().getValue()
                        viewModelVoiceRemainingHtmlGetValue = viewModelVoiceRemainingHtmlGet.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getVideoSurplus()
                        viewModelVideoSurplusGet = viewModel.getVideoSurplus();
                    }
                    updateLiveDataRegistration(3, viewModelVideoSurplusGet);


                    if (viewModelVideoSurplusGet != null) {
                        // read viewModel.getVideoSurplus().getValue()
                        viewModelVideoSurplusGetValue = viewModelVideoSurplusGet.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getItemBinding()
                        viewModelItemsGetBinding = viewModel.getItemBinding();
                        // read viewModel.getItems()
                        viewModelItemsGet = viewModel.getItems();
                    }
                    // The list uses updateRegistration rather than the LiveData variant because it
                    // is an ObservableArrayList; its changes come back through slot 4.
                    updateRegistration(4, viewModelItemsGet);
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Video surplus goes to mboundView2, voice surplus to mboundView4, video remaining to
            // tvVideoHint and voice remaining to tvVoiceHint, each through setText2Html.
            com.normevia.app.simplechat.mvvm.bind.BindAdapterEx.setText2Html(this.mboundView2, viewModelVideoSurplusGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            com.normevia.app.simplechat.mvvm.bind.BindAdapterEx.setText2Html(this.mboundView4, viewModelVoiceSurplusGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // ItemBinding and items are passed together, and both are null when there is no view
            // model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvBulletin, viewModelItemsGetBinding, viewModelItemsGet, null, null, null, null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.normevia.app.simplechat.mvvm.bind.BindAdapterEx.setText2Html(this.tvVideoHint, viewModelVideoRemainingHtmlGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.normevia.app.simplechat.mvvm.bind.BindAdapterEx.setText2Html(this.tvVoiceHint, viewModelVoiceRemainingHtmlGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
