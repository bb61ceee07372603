/*
 * Binds the pay-success layout to a PayStatusViewModel. It shows a price text and a payment-type
 * label chosen from the type value, and forwards the one submit click to the listener. Setters and
 * observed LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits, then recomputes only the affected texts. type and price are
 * observed under local field ids 0 and 1, which onFieldChange maps to bits 0x1 and 0x2.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;

public class FragmentPaySucBindingImpl extends FragmentPaySucBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views get fixed slots 4 to 8, matching the casts the private constructor
        // passes to the super constructor.
        sViewsWithIds.put(R.id.ivSuc, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.vvWidthBg, 6);
        sViewsWithIds.put(R.id.tvWechatTitle, 7);
        sViewsWithIds.put(R.id.tvAliPayTitle, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentPaySucBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, are requested. Slots 0 to 3 hold the root, the two text views bound
        // here and btnSubmit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPaySucBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the two observed LiveData fields, type (0) and price
        // (1).
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            );
        this.btnSubmit.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of masks 0x33, 0x31 and 0x32, so a full pass rewrites both texts
                // and attaches the click listener.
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
        if (6 == variableId) {
            setViewClick((com.lorvinix.base.utils.OnViewClickListener) variable);
        }
        else if (5 == variableId) {
            setView((android.view.View) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.pay.PayStatusViewModel) variable);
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
            // Bit 0x4 appears in no mask in executeBindings, because the callback reads mViewClick
            // when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }
    @Override
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.pay.PayStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of masks 0x31 and 0x32, so a new view model re-reads and re-registers
            // both type and price.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 marks a bit. Any other value, or an unknown localFieldId, returns false
        // with the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPrice, int fieldId) {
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
        // Snapshotting and zeroing under the lock means changes made during this pass set bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPrice = null;
        java.lang.String viewModelPriceGetValue = null;
        com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
        com.normevia.app.simplechat.mvvm.pay.PayStatusViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelType = null;
        java.lang.String viewModelTypeGetValue = null;
        java.lang.String priceText = null;
        java.lang.String payTypeText = null;

        // 0x33 is the union of 0x31 (type) and 0x32 (price), plus the shared viewModel and
        // full-pass bits.
        if ((dirtyFlags & 0x33L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.getType();
                    }
                    // Registering again on each pass keeps slot 0 tied to the LiveData of the
                    // current view model.
                    updateLiveDataRegistration(0, viewModelType);


                    boolean viewModelTypeEqual1 = false;
                    if (viewModelType != null) {
                        // read viewModel.type.getValue()
                        viewModelTypeGetValue = viewModelType.getValue();
                    }

                    // A null value leaves viewModelTypeEqual1 false. The equals call is made on
                    // the value, so a null type never throws.
                    if (viewModelTypeGetValue != null) {
                        // read viewModel.type.equals("1")
                        viewModelTypeEqual1 = viewModelTypeGetValue.equals("1");
                    }if((dirtyFlags & 0x31L) != 0) {
                        if(viewModelTypeEqual1) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewModel.type.equals("1") ? "微信" : "支付宝"
                    payTypeText = ((viewModelTypeEqual1) ? ("微信") : ("支付宝"));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.getPrice();
                    }
                    updateLiveDataRegistration(1, viewModelPrice);


                    if (viewModelPrice != null) {
                        // read viewModel.price.getValue()
                        viewModelPriceGetValue = viewModelPrice.getValue();
                    }
                    // With a null price, concatenation produces "￥null".
                    priceText = ("￥"+(viewModelPriceGetValue));
            }
        }
        // The listener is set only on a full pass, because mCallback38 never changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback38);
        }
        // mboundView1 shows the price text, and mboundView2 (further down) shows the type label.
        // Each is written only when its own bits are set.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, priceText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, payTypeText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because only source id 1 exists. A click made while no listener
        // is set is ignored.
        com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
        if (viewClick != null) {
            viewClick.onClick(callbackArg_0);
        }
    }
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.type
        flag 1 (0x2L): viewModel.price
        flag 2 (0x4L): viewClick
        flag 3 (0x8L): view
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.type.equals("1") ? "微信" : "支付宝"
        flag 7 (0x80L): viewModel.type.equals("1") ? "微信" : "支付宝"
    flag mapping end*/
}
