/*
 * Typed binding for the fragment_dl_moment_multiple layout. Its fields expose a footer view, an
 * indicator image, a group indicator label, a type list, a content container and a title. Bindable
 * variables hold a click listener and a multiple-moment view model. Setters are abstract and left
 * to a subclass, the getters return what those setters stored, and static factories inflate the
 * layout or bind an existing view. Each factory without a component argument forwards
 * DataBindingUtil's default component to its sibling overload.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.moment.DlMultipleMomentModel;
import com.lorvinix.base.utils.OnViewClickListener;

public abstract class FragmentDlMomentMultipleBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so widget-specific calls on it need a cast.
     */
    @NonNull
    public final View footer;
    @NonNull
    public final ImageView ivIndicator;
    @NonNull
    public final TextView labelGroupIndicator;
    @NonNull
    public final RecyclerView rvType;
    /**
     * Typed as a LinearLayout, so it holds child views rather than text.
     */
    @NonNull
    public final LinearLayout tvMomentContent;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected OnViewClickListener mViewClick;
    @Bindable
    protected DlMultipleMomentModel mViewModel;

    /**
     * Views arrive in the same order they are assigned. The subclass supplies them from its mapped
     * array, and the local field count sizes its observable slots.
     */
    protected FragmentDlMomentMultipleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View footer, ImageView ivIndicator, TextView labelGroupIndicator,
        RecyclerView rvType, LinearLayout tvMomentContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.ivIndicator = ivIndicator;
        this.labelGroupIndicator = labelGroupIndicator;
        this.rvType = rvType;
        this.tvMomentContent = tvMomentContent;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewClick(@Nullable OnViewClickListener viewClick);

    public abstract void setViewModel(@Nullable DlMultipleMomentModel viewModel);

    @Nullable
    public OnViewClickListener getViewClick() {
        return mViewClick;
    }

    @Nullable
    public DlMultipleMomentModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDlMomentMultipleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component-taking overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDlMomentMultipleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout. With attachToRoot false, the root only provides
        // layout params.
        return ViewDataBinding.<FragmentDlMomentMultipleBinding>inflateInternal(inflater, R.layout.fragment_dl_moment_multiple, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDlMomentMultipleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDlMomentMultipleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attachToRoot false return a detached view with no parent layout
        // params.
        return ViewDataBinding.<FragmentDlMomentMultipleBinding>inflateInternal(inflater, R.layout.fragment_dl_moment_multiple, null, false, component);
    }

    public static FragmentDlMomentMultipleBinding bind(@NonNull View view) {
        // Uses the default component, so bind matches what inflate would produce for this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDlMomentMultipleBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the view having been inflated from this layout.
        return (FragmentDlMomentMultipleBinding)bind(component, view, R.layout.fragment_dl_moment_multiple);
    }
}
