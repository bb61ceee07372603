/*
 * Declares the typed binding for the fragment_chat_group_add_channel layout. It exposes the switch
 * and the hint title view as fields and holds three bindable variables: a group add-channel model,
 * an item click listener and a group info bean. Static factories either inflate the layout or
 * attach to a view that already exists. A subclass implements the setters, and the getters here
 * return whatever those setters stored. Each factory that lacks a component argument forwards to
 * the overload that takes one, passing DataBindingUtil's default component.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.group.GroupAddChannelModel;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.lorvinix.base.utils.OnItemViewClickListener;

public abstract class FragmentChatGroupAddChannelBinding extends ViewDataBinding {
    @NonNull
    public final Switch groupNumSwitch;
    @NonNull
    public final TextView tvHintTitle;
    @Bindable
    protected GroupAddChannelModel mViewModel;
    @Bindable
    protected OnItemViewClickListener mItemClick;
    @Bindable
    protected GroupInfoBean mItem;

    /**
     * Receives views the subclass has already looked up. The local field count tells the base
     * class how many observable slots to reserve.
     */
    protected FragmentChatGroupAddChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Switch groupNumSwitch, TextView tvHintTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupNumSwitch = groupNumSwitch;
        this.tvHintTitle = tvHintTitle;
    }

    public abstract void setViewModel(@Nullable GroupAddChannelModel viewModel);

    public abstract void setItemClick(@Nullable OnItemViewClickListener itemClick);

    public abstract void setItem(@Nullable GroupInfoBean item);

    @Nullable
    public GroupAddChannelModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public OnItemViewClickListener getItemClick() {
        return mItemClick;
    }

    @Nullable
    public GroupInfoBean getItem() {
        return mItem;
    }

    @NonNull
    public static FragmentChatGroupAddChannelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component-taking overload, so both paths build the binding the same
        // way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatGroupAddChannelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and builds its binding. When attachToRoot is false,
        // the root only supplies layout params and the view is not added to it.
        return ViewDataBinding.<FragmentChatGroupAddChannelBinding>inflateInternal(inflater, R.layout.fragment_chat_group_add_channel, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChatGroupAddChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatGroupAddChannelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and attachToRoot false. The inflated view therefore gets no layout
        // params until a caller adds it to a parent.
        return ViewDataBinding.<FragmentChatGroupAddChannelBinding>inflateInternal(inflater, R.layout.fragment_chat_group_add_channel, null, false, component);
    }

    public static FragmentChatGroupAddChannelBinding bind(@NonNull View view) {
        // Uses the default component, so bind and inflate produce equivalent bindings for the same
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChatGroupAddChannelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this layout.
        return (FragmentChatGroupAddChannelBinding)bind(component, view, R.layout.fragment_chat_group_add_channel);
    }
}
