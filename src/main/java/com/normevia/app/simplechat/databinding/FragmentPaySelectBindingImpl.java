/*
 * Binds the pay-selection layout to a PaySelectViewModel and a click listener, copying view-model
 * values into the views and sending three clicks to that one listener. Setters and observed-field
 * callbacks set bits in mDirtyFlags and ask for a rebind. executeBindings takes and clears those
 * bits under the lock, then recomputes and writes only the views whose bits were set. Observed
 * values are registered under local field ids 0 to 2, which onFieldChange maps back to bits 0x1,
 * 0x2 and 0x4. The constructor must create the click callbacks before invalidateAll, because the
 * first pass (bit 0x40) attaches them.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;

public class FragmentPaySelectBindingImpl extends FragmentPaySelectBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives vvWidthBg a fixed slot, index 8, in the array mapBindings fills, which matches the
        // cast of bindings[8] in the private constructor.
        sViewsWithIds.put(R.id.vvWidthBg, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView3;
    @NonNull
    private final android.widget.CheckBox mboundView5;

    public FragmentPaySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots (0 to 8) are requested, and every cast in the private constructor depends on
        // that index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPaySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three observed fields that onFieldChange handles,
        // ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Each bound view's tag is cleared once the bindings array has been built from the layout.
        this.btnSubmit.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.tvAliPayTitle.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        this.tvWechatTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x40 is part of every mask in executeBindings
                // (0x67, 0x61, 0x62, 0x64), so a full pass recomputes every expression and
                // attaches the listeners.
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
        // Only variable ids 5, 6 and 7 are accepted. Any other id leaves everything untouched and
        // returns false.
        if (6 == variableId) {
            setViewClick((com.lorvinix.base.utils.OnViewClickListener) variable);
        }
        else if (5 == variableId) {
            setView((android.view.View) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.pay.PaySelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable com.lorvinix.base.utils.OnViewClickListener ViewClick) {
        // The click callbacks read mViewClick when a click happens, so a new listener takes effect
        // without the views being rebound.
        this.mViewClick = ViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }
    @Override
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.pay.PaySelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of masks 0x61, 0x62 and 0x64, so swapping the view model re-reads and
            // re-registers all three observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration.
        // Only fieldId 0 marks a bit, and any other value returns false with the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectWeChat((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShowPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectWeChat(androidx.databinding.ObservableBoolean ViewModelSelectWeChat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShowTitle, int fieldId) {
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
        // The bits are snapshotted and zeroed under the lock. A change that arrives during the
        // pass then sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelShowPrice = null;
        java.lang.String viewModelShowPriceGetValue = null;
        java.lang.String submitButtonText = null;
        com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelShowTitle = null;
        java.lang.String viewModelShowTitleGetValue = null;
        androidx.databinding.ObservableBoolean viewModelSelectWeChat = null;
        boolean viewModelSelectWeChatGet = false;
        boolean notViewModelSelectWeChatGet = false;
        com.normevia.app.simplechat.mvvm.pay.PaySelectViewModel viewModel = mViewModel;

        // 0x67 is the union 0x61 | 0x62 | 0x64, so this block is skipped when only bit 0x8
        // (viewClick) is set.
        if ((dirtyFlags & 0x67L) != 0) {


            // 0x61 covers showPrice (0x1), viewModel (0x20) and the full pass (0x40). A new
            // showPrice value sets only 0x1, so only the two price texts are rewritten.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPrice
                        viewModelShowPrice = viewModel.getShowPrice();
                    }
                    // Registration is repeated on each matching pass, so slot 0 follows whatever
                    // LiveData the current view model returns.
                    updateLiveDataRegistration(0, viewModelShowPrice);


                    if (viewModelShowPrice != null) {
                        // read viewModel.showPrice.getValue()
                        viewModelShowPriceGetValue = viewModelShowPrice.getValue();
                    }

                    // Java string concatenation turns a null value into the text "null", so a
                    // missing price shows as "确认支付￥null".
                    submitButtonText = ("确认支付￥"+(viewModelShowPriceGetValue));
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.selectWeChat
                        viewModelSelectWeChat = viewModel.getSelectWeChat();
                    }
                    // selectWeChat is an ObservableBoolean, so it uses updateRegistration rather
                    // than the LiveData variant.
                    updateRegistration(1, viewModelSelectWeChat);


                    if (viewModelSelectWeChat != null) {
                        // read viewModel.selectWeChat.get()
                        viewModelSelectWeChatGet = viewModelSelectWeChat.get();
                    }
                // The two checkboxes always receive opposite states. With no view model,
                // selectWeChat stays false, so mboundView3 is unchecked and mboundView5 is
                // checked.
                notViewModelSelectWeChatGet = !(viewModelSelectWeChatGet);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTitle
                        viewModelShowTitle = viewModel.getShowTitle();
                    }
                    updateLiveDataRegistration(2, viewModelShowTitle);


                    if (viewModelShowTitle != null) {
                        // read viewModel.showTitle.getValue()
                        viewModelShowTitleGetValue = viewModelShowTitle.getValue();
                    }
            }
        }
        // Listeners are attached only on a full pass. The callbacks are final and look up
        // mViewClick on each click, so they never need reattaching.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback21);
            this.tvAliPayTitle.setOnClickListener(mCallback20);
            this.tvWechatTitle.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSubmit, submitButtonText);
            // tvPrice receives the raw value, which may be null, while btnSubmit receives the
            // prefixed text built above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModelShowPriceGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelSelectWeChatGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, notViewModelSelectWeChatGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelShowTitleGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three sources forward to the same listener with the clicked view, which is how it
        // tells them apart. A click made while no listener is set is dropped.
        switch(sourceId) {
            case 3: {
                com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
                if (viewClick != null) {
                    viewClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
                if (viewClick != null) {
                    viewClick.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
                if (viewClick != null) {
                    viewClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showPrice
        flag 1 (0x2L): viewModel.selectWeChat
        flag 2 (0x4L): viewModel.showTitle
        flag 3 (0x8L): viewClick
        flag 4 (0x10L): view
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
