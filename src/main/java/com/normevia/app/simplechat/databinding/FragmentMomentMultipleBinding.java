/*
 * Declares the binding type for the fragment_moment_multiple layout. It holds final references to
 * the layout's views, plus a bindable click listener and view model that a subclass fills through
 * the abstract setters. Static factories inflate or bind that layout. Each overload without a
 * component passes DataBindingUtil's default component to the matching deprecated overload, which
 * calls ViewDataBinding with the layout id. The views are assigned once in the constructor, so
 * they are ready as soon as a factory returns.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;

public abstract class FragmentMomentMultipleBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View footer;
    @NonNull
    public final android.view.View header;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout includeToolbar;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivIndicator;
    @NonNull
    public final android.widget.ImageView ivTitleRight;
    @NonNull
    public final android.widget.TextView labelGroupIndicator;
    @NonNull
    public final com.normevia.app.simplechat.view.SegmentControlView navigationSegmentControlView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvType;
    @NonNull
    public final android.widget.LinearLayout tvMomentContent;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTitleRight;
    /**
     * Written only by the subclass setters, so the getters return null until a setter has run.
     */
    @Bindable
    protected com.lorvinix.base.utils.OnViewClickListener mViewClick;
    @Bindable
    protected com.normevia.app.simplechat.mvvm.moment.MultipleMomentModel mViewModel;

    /**
     * Views arrive in a fixed order after the local field count, which sets how many observable
     * slots the base class tracks.
     */
    protected FragmentMomentMultipleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View footer, android.view.View header, androidx.constraintlayout.widget.ConstraintLayout includeToolbar, android.widget.ImageView ivBack, android.widget.ImageView ivIndicator, android.widget.ImageView ivTitleRight, android.widget.TextView labelGroupIndicator, com.normevia.app.simplechat.view.SegmentControlView navigationSegmentControlView, androidx.recyclerview.widget.RecyclerView rvType, android.widget.LinearLayout tvMomentContent, android.widget.TextView tvTitle, android.widget.TextView tvTitleRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.header = header;
        this.includeToolbar = includeToolbar;
        this.ivBack = ivBack;
        this.ivIndicator = ivIndicator;
        this.ivTitleRight = ivTitleRight;
        this.labelGroupIndicator = labelGroupIndicator;
        this.navigationSegmentControlView = navigationSegmentControlView;
        this.rvType = rvType;
        this.tvMomentContent = tvMomentContent;
        this.tvTitle = tvTitle;
        this.tvTitleRight = tvTitleRight;
    }

    /**
     * Implemented by the concrete binding, which stores the value and decides whether to request a
     * rebind.
     */
    public abstract void setViewClick(@Nullable com.lorvinix.base.utils.OnViewClickListener viewClick);
    @Nullable
    public com.lorvinix.base.utils.OnViewClickListener getViewClick() {
        return mViewClick;
    }
    public abstract void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.moment.MultipleMomentModel viewModel);
    @Nullable
    public com.normevia.app.simplechat.mvvm.moment.MultipleMomentModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentMomentMultipleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMomentMultipleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id and returns the binding created for that layout.
        return ViewDataBinding.<FragmentMomentMultipleBinding>inflateInternal(inflater, R.layout.fragment_moment_multiple, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMomentMultipleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is used, so the inflated root is not attached and gets no layout parameters
        // from a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMomentMultipleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMomentMultipleBinding>inflateInternal(inflater, R.layout.fragment_moment_multiple, null, false, component);
    }
    @NonNull
    public static FragmentMomentMultipleBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMomentMultipleBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must already have been inflated from fragment_moment_multiple, and the result
        // is cast to this type.
        return (FragmentMomentMultipleBinding)bind(component, view, R.layout.fragment_moment_multiple);
    }
}
