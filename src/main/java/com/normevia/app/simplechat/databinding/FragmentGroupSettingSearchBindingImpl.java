/*
 * Binds the group search-settings screen to a GroupSearchSetViewModel and a click listener. The
 * model's findBean LiveData holds five integer switch fields. executeBindings checks each Switch
 * when its field equals 1, and shows layoutType only when findswitch equals 1. Setters and the
 * LiveData change callback set bits in mDirtyFlags and request a rebind; executeBindings takes and
 * clears those bits to decide which views to touch. Five click callbacks, one per Switch, all
 * forward the clicked view to the current listener, which must tell the switches apart by that
 * view.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;

public class FragmentGroupSettingSearchBindingImpl extends FragmentGroupSettingSearchBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    /**
     * Always null, because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expression go to slots 7–9. Slots 0–6 hold the root and the
     * six views bound by the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group_search_setting, 7);
        sViewsWithIds.put(R.id.group_search_title, 8);
        sViewsWithIds.put(R.id.group_search_type, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentGroupSettingSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slot indices 0–9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentGroupSettingSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: the findBean LiveData, registered under id 0. The bindings
        // indices do not follow field order; for example, groupSearchKeyword is slot 4 and
        // groupSearchNumber is slot 3.
        super(bindingComponent, root, 1
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Switch) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the tags that identified these views to mapBindings.
        this.groupSearchKeyword.setTag(null);
        this.groupSearchNumber.setTag(null);
        this.groupSearchPass.setTag(null);
        this.groupSearchQrCode.setTag(null);
        this.groupSearchSettingSwitch.setTag(null);
        this.layoutType.setTag(null);
        // The root LinearLayout has no field in the base class, so this class keeps its own
        // reference to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones start value with 0x8. That bit is in both the 0xd and 0x8 masks,
        // so the first pass binds every switch state, the visibility and all five listeners.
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
            // True while any bit is set, including one set after a pass has already taken the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is viewClick and 7 is viewModel, the same ids sent to notifyPropertyChanged. Any other
        // id returns false.
        if (6 == variableId) {
            setViewClick((com.lorvinix.base.utils.OnViewClickListener) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.group.GroupSearchSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewClick(@Nullable com.lorvinix.base.utils.OnViewClickListener ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // 0x2 belongs to no mask in executeBindings, so a new listener redraws nothing. Each
            // click reads mViewClick anew.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.group.GroupSearchSetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in mask 0xd, so a new model causes findBean to be reread and re-registered.
            // Every switch and the visibility are then reset from it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the findBean LiveData, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFindBean((androidx.lifecycle.MutableLiveData<com.normevia.app.simplechat.mvvm.FindSwitchBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFindBean(androidx.lifecycle.MutableLiveData<com.normevia.app.simplechat.mvvm.FindSwitchBean> ViewModelFindBean, int fieldId) {
        // fieldId 0 signals that the LiveData's value changed. Returning true asks the base class
        // to schedule a rebind.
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
            // Takes and clears the flags under the lock, so bits set during the pass start a new
            // pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelFindBeanGetValueKeywordswitchInt1 = false;
        int viewModelFindBeanGetValueFindswitchInt1ViewVISIBLEViewGONE = 0;
        boolean viewModelFindBeanGetValueCommandswitchInt1 = false;
        boolean viewModelFindBeanGetValueNumberswitchInt1 = false;
        com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
        boolean viewModelFindBeanGetValueFindswitchInt1 = false;
        boolean viewModelFindBeanGetValueQrcodeswitchInt1 = false;
        int viewModelFindBeanGetValueKeywordswitch = 0;
        int viewModelFindBeanGetValueFindswitch = 0;
        com.normevia.app.simplechat.mvvm.group.GroupSearchSetViewModel viewModel = mViewModel;
        int viewModelFindBeanGetValueQrcodeswitch = 0;
        int viewModelFindBeanGetValueNumberswitch = 0;
        int viewModelFindBeanGetValueCommandswitch = 0;
        com.normevia.app.simplechat.mvvm.FindSwitchBean viewModelFindBeanGetValue = null;
        androidx.lifecycle.MutableLiveData<com.normevia.app.simplechat.mvvm.FindSwitchBean> viewModelFindBean = null;

        // 0xd covers findBean (0x1), viewModel (0x4) and full refresh (0x8). Any of them rebinds
        // all five switches and the layoutType visibility together.
        if ((dirtyFlags & 0xdL) != 0) {


                    // read viewModel.findBean
                    viewModelFindBean = viewModel != null ? viewModel.getFindBean() : null;
                    // Registers findBean under local id 0, replacing any earlier registration. It
                    // registers null when the model is null.
                    updateLiveDataRegistration(0, viewModelFindBean);


                    if (viewModelFindBean != null) {
                        // read viewModel.findBean.getValue()
                        viewModelFindBeanGetValue = viewModelFindBean.getValue();
                    }


            // With no model, no findBean or a null value, all five ints stay 0. The switches below
            // then end up unchecked and layoutType GONE.
            if (viewModelFindBeanGetValue != null) {
                // read viewModel.findBean.getValue().qrcodeswitch
                viewModelFindBeanGetValueQrcodeswitch = viewModelFindBeanGetValue.getQrcodeswitch();
                // read viewModel.findBean.getValue().numberswitch
                viewModelFindBeanGetValueNumberswitch = viewModelFindBeanGetValue.getNumberswitch();
                // read viewModel.findBean.getValue().commandswitch
                viewModelFindBeanGetValueCommandswitch = viewModelFindBeanGetValue.getCommandswitch();
                // read viewModel.findBean.getValue().findswitch
                viewModelFindBeanGetValueFindswitch = viewModelFindBeanGetValue.getFindswitch();
                // read viewModel.findBean.getValue().keywordswitch
                viewModelFindBeanGetValueKeywordswitch = viewModelFindBeanGetValue.getKeywordswitch();
            }


                // read viewModel.findBean.getValue().qrcodeswitch == 1
                viewModelFindBeanGetValueQrcodeswitchInt1 = (viewModelFindBeanGetValueQrcodeswitch) == (1);
                // read viewModel.findBean.getValue().numberswitch == 1
                viewModelFindBeanGetValueNumberswitchInt1 = (viewModelFindBeanGetValueNumberswitch) == (1);
                // read viewModel.findBean.getValue().commandswitch == 1
                viewModelFindBeanGetValueCommandswitchInt1 = (viewModelFindBeanGetValueCommandswitch) == (1);
                // read viewModel.findBean.getValue().findswitch == 1
                viewModelFindBeanGetValueFindswitchInt1 = (viewModelFindBeanGetValueFindswitch) == (1);
                // read viewModel.findBean.getValue().keywordswitch == 1
                viewModelFindBeanGetValueKeywordswitchInt1 = (viewModelFindBeanGetValueKeywordswitch) == (1);

            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelFindBeanGetValueFindswitchInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read (viewModel.findBean.getValue().findswitch == 1) ? View.VISIBLE : View.GONE
            viewModelFindBeanGetValueFindswitchInt1ViewVISIBLEViewGONE = ((viewModelFindBeanGetValueFindswitchInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Only the exact value 1 checks a switch; for example, findswitch 2 or -1 leaves
            // groupSearchSettingSwitch unchecked and hides layoutType. The keyword, number,
            // command, qrcode and find fields drive the keyword, number, pass, QR-code and setting
            // switches, in that order.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.groupSearchKeyword, viewModelFindBeanGetValueKeywordswitchInt1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.groupSearchNumber, viewModelFindBeanGetValueNumberswitchInt1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.groupSearchPass, viewModelFindBeanGetValueCommandswitchInt1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.groupSearchQrCode, viewModelFindBeanGetValueQrcodeswitchInt1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.groupSearchSettingSwitch, viewModelFindBeanGetValueFindswitchInt1);
            // GONE rather than INVISIBLE, so layoutType takes no layout space unless findswitch is
            // exactly 1.
            this.layoutType.setVisibility(viewModelFindBeanGetValueFindswitchInt1ViewVISIBLEViewGONE);
        }
        // Listeners attach only on a full refresh. The callbacks are final, so attaching them once
        // is enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.groupSearchKeyword.setOnClickListener(mCallback3);
            this.groupSearchNumber.setOnClickListener(mCallback2);
            this.groupSearchPass.setOnClickListener(mCallback5);
            this.groupSearchQrCode.setOnClickListener(mCallback4);
            this.groupSearchSettingSwitch.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case does the same forward. The listener receives only the view, so it can tell
        // the switches apart only by that view, not by sourceId.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;



                // The local copy keeps the null check and the call on one reference even if
                // setViewClick runs in between. With no listener the click is dropped here, though
                // the Switch still toggles its own checked state before its click listener runs.
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;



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
        flag 0 (0x1L): viewModel.findBean
        flag 1 (0x2L): viewClick
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.findBean.getValue().findswitch == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.findBean.getValue().findswitch == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
