/*
 * Declares the typed binding for the item_merge_msg_content_merge layout. Final fields expose a
 * share-user container, a head image, the date, nickname and share-name texts, a
 * NoTouchRecyclerViewX and a plain View, and three bindable variables hold a ChatMergeItem, an
 * OnItemViewClickListener and a MergeLinearlayoutModel. The static inflate and bind methods pass
 * that layout id to ViewDataBinding and return the result as this type. The abstract setters leave
 * the view updates to a subclass.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.ChatMergeItem;
import com.normevia.app.simplechat.mvvm.chat.MergeLinearlayoutModel;
import com.normevia.app.simplechat.view.NoTouchRecyclerViewX;
import com.normevia.app.simplechat.view.imageview.RoundImageView;
import com.lorvinix.base.utils.OnItemViewClickListener;

public abstract class ItemMergeMsgContentMergeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout consShareUser;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvShareName;

  /**
   * Typed as NoTouchRecyclerViewX, not as a TextView, so TextView calls do not apply to it.
   */
  @NonNull
  public final NoTouchRecyclerViewX tvShareNumber;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  @Bindable
  protected ChatMergeItem mItem;

  @Bindable
  protected OnItemViewClickListener mItemClick;

  /**
   * A third variable beside item and itemClick; getViewModel returns what the setter last stored,
   * or null before that.
   */
  @Bindable
  protected MergeLinearlayoutModel mViewModel;

  /**
   * _localFieldCount is how many observable objects the base class may track for this binding.
   */
  protected ItemMergeMsgContentMergeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout consShareUser, RoundImageView ivHead, TextView tvDate,
      TextView tvNickName, TextView tvShareName, NoTouchRecyclerViewX tvShareNumber, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consShareUser = consShareUser;
    this.ivHead = ivHead;
    this.tvDate = tvDate;
    this.tvNickName = tvNickName;
    this.tvShareName = tvShareName;
    this.tvShareNumber = tvShareNumber;
    this.viewLine = viewLine;
  }

  public abstract void setItem(@Nullable ChatMergeItem Item);

  @Nullable
  public ChatMergeItem getItem() {
    return mItem;
  }

  public abstract void setItemClick(@Nullable OnItemViewClickListener ItemClick);

  @Nullable
  public OnItemViewClickListener getItemClick() {
    return mItemClick;
  }

  public abstract void setViewModel(@Nullable MergeLinearlayoutModel ViewModel);

  @Nullable
  public MergeLinearlayoutModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether the new view joins root.
   */
  @NonNull
  public static ItemMergeMsgContentMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload takes an explicit component; the three-argument inflate routes here
   * with the default component.
   */
  @NonNull
  @Deprecated
  public static ItemMergeMsgContentMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMergeMsgContentMergeBinding>inflateInternal(inflater, R.layout.item_merge_msg_content_merge, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ItemMergeMsgContentMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMergeMsgContentMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMergeMsgContentMergeBinding>inflateInternal(inflater, R.layout.item_merge_msg_content_merge, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_merge_msg_content_merge.
   */
  public static ItemMergeMsgContentMergeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMergeMsgContentMergeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMergeMsgContentMergeBinding)bind(component, view, R.layout.item_merge_msg_content_merge);
  }
}
