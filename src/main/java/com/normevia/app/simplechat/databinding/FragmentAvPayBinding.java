/*
 * Declares the view fields and the two bindable variables for the fragment_av_pay layout, plus the
 * static factories that inflate or bind that layout. The constructor fills the view fields once
 * from arguments that the subclass takes from its bindings array. The variable setters are
 * abstract so FragmentAvPayBindingImpl can mark dirty bits and schedule a rebind, while the
 * getters just return the stored fields.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;

public abstract class FragmentAvPayBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bgContent;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineBottom;

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final android.widget.TextView textView10;

    @NonNull
    public final android.widget.TextView textView2;

    @NonNull
    public final android.widget.TextView textView9;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topShowView;

    @NonNull
    public final android.widget.TextView tvBtnNowPay;

    @NonNull
    public final android.widget.TextView tvVideoRemainingHint;

    @NonNull
    public final android.widget.TextView tvVideoRemainingNum;

    @NonNull
    public final android.widget.TextView tvVideoRemainingTotal;

    @NonNull
    public final android.widget.TextView tvVoiceRemainingHint;

    @NonNull
    public final android.widget.TextView tvVoiceRemainingNum;

    @NonNull
    public final android.widget.TextView tvVoiceRemainingTotal;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout view;

    @NonNull
    public final View view2;

    @NonNull
    public final View viewTopCenter;

    /**
     * Read by the implementation's click callback each time tvBtnNowPay is tapped; when null, the
     * tap does nothing.
     */
    @Bindable
    protected com.lorvinix.base.utils.OnViewClickListener mViewClick;

    /**
     * Nullable; the implementation reads it only inside executeBindings to fetch its four LiveData
     * sources.
     */
    @Bindable
    protected com.normevia.app.simplechat.mvvm.av.AvShowPayViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to track, and the
     * implementation passes 4. View arguments are ordered by field name, not by layout position,
     * so callers must match this signature exactly.
     */
    protected FragmentAvPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   androidx.constraintlayout.widget.ConstraintLayout bgContent, androidx.constraintlayout.widget.Guideline guidelineBottom,
                                   android.widget.ImageView imageView, android.widget.TextView textView10, android.widget.TextView textView2,
                                   android.widget.TextView textView9, androidx.constraintlayout.widget.ConstraintLayout topShowView,
                                   android.widget.TextView tvBtnNowPay, android.widget.TextView tvVideoRemainingHint,
                                   android.widget.TextView tvVideoRemainingNum, android.widget.TextView tvVideoRemainingTotal,
                                   android.widget.TextView tvVoiceRemainingHint, android.widget.TextView tvVoiceRemainingNum,
                                   android.widget.TextView tvVoiceRemainingTotal, androidx.constraintlayout.widget.ConstraintLayout view,
                                   View view2, View viewTopCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgContent = bgContent;
        this.guidelineBottom = guidelineBottom;
        this.imageView = imageView;
        this.textView10 = textView10;
        this.textView2 = textView2;
        this.textView9 = textView9;
        this.topShowView = topShowView;
        this.tvBtnNowPay = tvBtnNowPay;
        this.tvVideoRemainingHint = tvVideoRemainingHint;
        this.tvVideoRemainingNum = tvVideoRemainingNum;
        this.tvVideoRemainingTotal = tvVideoRemainingTotal;
        this.tvVoiceRemainingHint = tvVoiceRemainingHint;
        this.tvVoiceRemainingNum = tvVoiceRemainingNum;
        this.tvVoiceRemainingTotal = tvVoiceRemainingTotal;
        this.view = view;
        this.view2 = view2;
        this.viewTopCenter = viewTopCenter;
    }

    /**
     * The implementation stores the listener, sets dirty bit 0x10 and requests a rebind.
     */
    public abstract void setViewClick(@Nullable com.lorvinix.base.utils.OnViewClickListener viewClick);

    @Nullable
    public com.lorvinix.base.utils.OnViewClickListener getViewClick() {
        return mViewClick;
    }

    public abstract void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.av.AvShowPayViewModel viewModel);

    @Nullable
    public com.normevia.app.simplechat.mvvm.av.AvShowPayViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent held by DataBindingUtil. attachToRoot has the usual
     * LayoutInflater meaning: when true, the inflated view is added to root.
     */
    @NonNull
    public static FragmentAvPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static FragmentAvPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with the fixed layout id, so the returned binding
        // always belongs to fragment_av_pay.
        return ViewDataBinding.<FragmentAvPayBinding>inflateInternal(inflater, R.layout.fragment_av_pay, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAvPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static FragmentAvPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so layout parameters that depend on a parent are
        // not resolved.
        return ViewDataBinding.<FragmentAvPayBinding>inflateInternal(inflater, R.layout.fragment_av_pay, null, false, component);
    }

    @NonNull
    public static FragmentAvPayBinding bind(@NonNull android.view.View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated use {@link #bind(android.view.View)}
     */
    @Deprecated
    public static FragmentAvPayBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id is passed so the library produces this layout's binding; the cast then
        // relies on the view coming from fragment_av_pay.
        return (FragmentAvPayBinding) bind(component, view, R.layout.fragment_av_pay);
    }
}
