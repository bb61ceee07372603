/*
 * Holds the views and data for the item_contact_rv layout, which pairs a header TextView with a
 * nested RecyclerView. Its bindable values are a ContactPage item, an OnItemViewClickListener and
 * a ContentLinearlayoutModel. Subclasses implement the three setters and the binding logic. The
 * static inflate and bind methods create a binding for the layout or look up the one already
 * stored on a view.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.ContactPage;
import com.normevia.app.simplechat.mvvm.chat.ContentLinearlayoutModel;
import com.lorvinix.base.utils.OnItemViewClickListener;

public abstract class ItemContactRvBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFriendContent;

  @NonNull
  public final TextView tvHeader;

  /**
   * The page this row presents. The getter returns what the last setItem call stored, or null
   * before any call.
   */
  @Bindable
  protected ContactPage mItem;

  @Bindable
  protected OnItemViewClickListener mItemClick;

  @Bindable
  protected ContentLinearlayoutModel mViewModel;

  /**
   * _localFieldCount is the number of observable values a subclass will register. The two views
   * are kept as final public fields for direct access.
   */
  protected ItemContactRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFriendContent, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFriendContent = rvFriendContent;
    this.tvHeader = tvHeader;
  }

  public abstract void setItem(@Nullable ContactPage Item);

  @Nullable
  public ContactPage getItem() {
    return mItem;
  }

  public abstract void setItemClick(@Nullable OnItemViewClickListener ItemClick);

  @Nullable
  public OnItemViewClickListener getItemClick() {
    return mItemClick;
  }

  public abstract void setViewModel(@Nullable ContentLinearlayoutModel viewModel);

  @Nullable
  public ContentLinearlayoutModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemContactRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the row is added to root or
    // only takes layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContactRvBinding>inflateInternal(inflater, R.layout.item_contact_rv, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is neither attached nor given container layout
    // parameters.
    return ViewDataBinding.<ItemContactRvBinding>inflateInternal(inflater, R.layout.item_contact_rv, null, false, component);
  }

  public static ItemContactRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactRvBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to bind selects the binding returned for the view. The cast to this
    // type holds only for views from item_contact_rv.
    return (ItemContactRvBinding)bind(component, view, R.layout.item_contact_rv);
  }
}
