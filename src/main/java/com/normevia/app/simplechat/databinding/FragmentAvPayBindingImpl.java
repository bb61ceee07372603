/*
 * Connects an AvShowPayViewModel to the fragment_av_pay views. Four LiveData strings fill the
 * remaining-count and total text views, and the pay button forwards taps to the bound
 * OnViewClickListener. Setters and LiveData callbacks only OR bits into mDirtyFlags and request a
 * rebind; executeBindings snapshots and clears them, re-reads only the affected sources,
 * re-registers their observers in slots 0–3 and writes the matching views. Taps go from
 * mCallback18 to _internalCallbackOnClick, which reads mViewClick at tap time, so swapping the
 * listener needs no view update.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;

public class FragmentAvPayBindingImpl extends FragmentAvPayBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with ids but no binding expressions occupy slots 6–16, and slots 0–5 come from the
        // layout's binding tags. The two hint views are listed here, so this class never writes to
        // them.
        sViewsWithIds.put(R.id.topShowView, 6);
        sViewsWithIds.put(R.id.viewTopCenter, 7);
        sViewsWithIds.put(R.id.tvVoiceRemainingHint, 8);
        sViewsWithIds.put(R.id.tvVideoRemainingHint, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.view2, 11);
        sViewsWithIds.put(R.id.textView2, 12);
        sViewsWithIds.put(R.id.imageView, 13);
        sViewsWithIds.put(R.id.textView9, 14);
        sViewsWithIds.put(R.id.textView10, 15);
        sViewsWithIds.put(R.id.guidelineBottom, 16);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public FragmentAvPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the total slot count, indices 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentAvPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields, one per observed LiveData: voice totals 0, voice remaining 1, video
        // totals 2, video remaining 3.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[7]
            );
        this.bgContent.setTag(null);
        this.tvBtnNowPay.setTag(null);
        this.tvVideoRemainingNum.setTag(null);
        this.tvVideoRemainingTotal.setTag(null);
        this.tvVoiceRemainingNum.setTag(null);
        this.tvVoiceRemainingTotal.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x40 after the callback exists, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the only bit that attaches the click listener, and it is in every text
                // mask (0x61, 0x62, 0x64, 0x68), so a full invalidate refreshes all views.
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
        // variable ids: 6 = viewClick, 7 = viewModel
        if (6 == variableId) {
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
        this.mViewClick = ViewClick;
        synchronized(this) {
            // 0x10 is outside the 0x6f mask in executeBindings, so a new listener alone leads to a
            // pass that changes no view; the click callback picks it up by reading the field
            // directly.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.av.AvShowPayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in all four text masks, so a new or null view model re-reads every LiveData
            // and moves each observer to the new sources.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration indices in executeBindings; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVoiceTotals((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVoiceRemaining((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelVideoTotals((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVideoRemaining((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelVoiceTotals(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVoiceTotals, int fieldId) {
        // Only a whole-value change (fieldId 0) sets the voice totals bit 0x1; other ids are
        // ignored and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The remaining handlers follow the same rule with bits 0x2 for voice remaining, 0x4 for video
     * totals and 0x8 for video remaining.
     */
    private boolean onChangeViewModelVoiceRemaining(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVoiceRemaining, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoTotals(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVideoTotals, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoRemaining(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVideoRemaining, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets changes that land during view updates
        // set new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
        java.lang.String viewModelVoiceTotalsGetValue = null;
        java.lang.String viewModelVoiceRemainingGetValue = null;
        java.lang.String viewModelVideoTotalsGetValueSuper = null;
        java.lang.String viewModelVideoRemainingGetValue = null;
        java.lang.String viewModelVideoTotalsGetValue = null;
        java.lang.String viewModelVoiceTotalsGetValueSuper = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVoiceTotalsGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVoiceRemainingGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVideoTotalsGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVideoRemainingGet = null;
        com.normevia.app.simplechat.mvvm.av.AvShowPayViewModel viewModel = mViewModel;

        // 0x6f omits 0x10, so a listener change alone skips all value reads. Example: voice
        // remaining posts a new value, the flags become 0x2, only the 0x62 block runs, and only
        // tvVoiceRemainingNum is set.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getVoiceTotals()
                        viewModelVoiceTotalsGet = viewModel.getVoiceTotals();
                    }
                    // Registering a null LiveData releases the observer held on the previous
                    // source.
                    updateLiveDataRegistration(0, viewModelVoiceTotalsGet);


                    // After this read the total is wrapped with a leading slash and the fixed
                    // suffix. Example: 30 becomes /30 plus the suffix; a null view model or null
                    // value still builds the string, with the text null in the middle.
                    if (viewModelVoiceTotalsGet != null) {
                        // read viewModel.getVoiceTotals().getValue()
                        viewModelVoiceTotalsGetValue = viewModelVoiceTotalsGet.getValue();
                    }

                    // "/" + total + minutes suffix
                    viewModelVoiceTotalsGetValueSuper = ("/") + (viewModelVoiceTotalsGetValue) + ("\u5206\u949f");
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getVoiceRemaining()
                        viewModelVoiceRemainingGet = viewModel.getVoiceRemaining();
                    }
                    updateLiveDataRegistration(1, viewModelVoiceRemainingGet);


                    if (viewModelVoiceRemainingGet != null) {
                        // read viewModel.getVoiceRemaining().getValue()
                        viewModelVoiceRemainingGetValue = viewModelVoiceRemainingGet.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getVideoTotals()
                        viewModelVideoTotalsGet = viewModel.getVideoTotals();
                    }
                    updateLiveDataRegistration(2, viewModelVideoTotalsGet);


                    // The video total is wrapped the same way as the voice total above.
                    if (viewModelVideoTotalsGet != null) {
                        // read viewModel.getVideoTotals().getValue()
                        viewModelVideoTotalsGetValue = viewModelVideoTotalsGet.getValue();
                    }

                    // "/" + total + minutes suffix
                    viewModelVideoTotalsGetValueSuper = ("/") + (viewModelVideoTotalsGetValue) + ("\u5206\u949f");
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getVideoRemaining()
                        viewModelVideoRemainingGet = viewModel.getVideoRemaining();
                    }
                    updateLiveDataRegistration(3, viewModelVideoRemainingGet);


                    if (viewModelVideoRemainingGet != null) {
                        // read viewModel.getVideoRemaining().getValue()
                        viewModelVideoRemainingGetValue = viewModelVideoRemainingGet.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only a full invalidate (0x40) attaches the listener, which happens once after
            // construction; view-model changes do not re-attach it.
            this.tvBtnNowPay.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Remaining counts are shown as raw strings, while the totals get the wrapped form
            // built above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoRemainingNum, viewModelVideoRemainingGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoRemainingTotal, viewModelVideoTotalsGetValueSuper);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoiceRemainingNum, viewModelVoiceRemainingGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoiceRemainingTotal, viewModelVoiceTotalsGetValueSuper);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewClickJavaLangObjectNull = false;
        com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;



        // The listener is read once into a local, so the null check and the call use the same
        // reference; with no listener the tap is dropped.
        viewClickJavaLangObjectNull = (viewClick) != (null);
        if (viewClickJavaLangObjectNull) {



            viewClick.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
