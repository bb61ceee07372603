/*
 * Declares the abstract binding for the home_activity_host layout. It exposes seven views as
 * public final fields and holds a HostViewModel variable that a subclass sets through
 * setViewModel. Its static inflate and bind methods all route to ViewDataBinding with
 * R.layout.home_activity_host; the overloads without a component use DataBindingUtil's default
 * component.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;

/**
 * Callers hold this type; the concrete subclass handles observation and rebinding.
 */
public abstract class HomeActivityHostBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout includeToolbar;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivTitleRight;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView navHostFragment;
    @NonNull
    public final com.normevia.app.simplechat.view.SegmentControlView navigationSegmentControlView;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTitleRight;
    @Bindable
    protected com.normevia.app.simplechat.mvvm.HostViewModel mViewModel;
    /**
     * _localFieldCount is the number of observer slots the subclass needs for the model's
     * observable properties.
     */
    protected HomeActivityHostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout includeToolbar
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivTitleRight
        , androidx.fragment.app.FragmentContainerView navHostFragment
        , com.normevia.app.simplechat.view.SegmentControlView navigationSegmentControlView
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTitleRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.ivBack = ivBack;
        this.ivTitleRight = ivTitleRight;
        this.navHostFragment = navHostFragment;
        this.navigationSegmentControlView = navigationSegmentControlView;
        this.tvTitle = tvTitle;
        this.tvTitleRight = tvTitleRight;
    }
    public abstract void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.HostViewModel viewModel);
    @Nullable
    public com.normevia.app.simplechat.mvvm.HostViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static HomeActivityHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeActivityHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root. root may be null, in
        // which case nothing is attached.
        return ViewDataBinding.<HomeActivityHostBinding>inflateInternal(inflater, R.layout.home_activity_host, root, attachToRoot, component);
    }
    @NonNull
    public static HomeActivityHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeActivityHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout is inflated detached and gets no parent-derived layout
        // params.
        return ViewDataBinding.<HomeActivityHostBinding>inflateInternal(inflater, R.layout.home_activity_host, null, false, component);
    }
    @NonNull
    public static HomeActivityHostBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeActivityHostBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated home_activity_host layout; the result is cast
        // to this type.
        return (HomeActivityHostBinding)bind(component, view, R.layout.home_activity_host);
    }
}
