/*
 * Fills a group join request row from a GroupJoinApplyInfoBean and routes its three clickable
 * areas to an OnItemViewClickListener. Each setter sets its own dirty bit and schedules a rebind.
 * executeBindings copies the item's texts, image resources, avatar and member nickname into the
 * views when the item bit or the full-invalidate bit is set. It attaches the click callbacks only
 * on the full pass. Clicks reach _internalCallbackOnClick, which reads the listener and variables
 * at click time and passes the view model for the row container and the item for the share text
 * and send button.
 */
package com.normevia.app.simplechat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.normevia.app.simplechat.generated.callback.OnClickListener;
import com.normevia.app.simplechat.mvvm.GroupJoinApplyInfoBean;
import com.normevia.app.simplechat.mvvm.bind.BindAdapterEx;
import com.normevia.app.simplechat.mvvm.group.GroupJoinApplyViewModel;
import com.normevia.app.simplechat.ui.group.bean.MemberBean;
import com.lorvinix.base.BindingAdapterUtil;
import com.lorvinix.base.utils.OnItemViewClickListener;

public class RvItemGroupJoinApplyBindingImpl extends RvItemGroupJoinApplyBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id-only views, all eleven slots of the bindings array come from the tags on the
        // views that have binding expressions.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvShowTimeHint;
    @NonNull
    private final ConstraintLayout clItem;
    @NonNull
    private final TextView tvReason;
    @NonNull
    private final ImageView ivVip;
    // listeners
    private final View.OnClickListener mSendCallback;
    private final View.OnClickListener mItemCallback;
    private final View.OnClickListener mShareCallback;

    /**
     * Bits: 0x1 item, 0x2 click listener, 0x4 view model, 0x8 full invalidate; 0x10 and 0x20 are
     * set only inside executeBindings for the showTime branch.
     */
    private long mDirtyFlags = -1L;

    public RvItemGroupJoinApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, slots 0 to 10, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RvItemGroupJoinApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[10]
                , (ImageView) bindings[8]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
        );
        this.btnSend.setTag(null);
        this.ivGender.setTag(null);
        this.ivHeader.setTag(null);
        // Views that are bound but not exposed by the base class are kept as private fields here,
        // with their mapping tags cleared like the others.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvShowTimeHint = (TextView) bindings[1];
        this.tvShowTimeHint.setTag(null);
        this.clItem = (ConstraintLayout) bindings[2];
        this.clItem.setTag(null);
        this.tvReason = (TextView) bindings[7];
        this.tvReason.setTag(null);
        this.ivVip = (ImageView) bindings[9];
        this.ivVip.setTag(null);
        this.tvDlNumber.setTag(null);
        this.tvShareClick.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // listeners
        mSendCallback = new OnClickListener(this, 3);
        mItemCallback = new OnClickListener(this, 1);
        mShareCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The first pass needs only 0x8, and because the 0x9 mask includes it, that pass also
            // fills every view from the item, clearing them when the item is null.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 2, 3 and 7 are item, itemClick and viewModel; any other id returns false.
        if (2 == variableId) {
            setItem((GroupJoinApplyInfoBean) variable);
        } else if (3 == variableId) {
            setItemClick((OnItemViewClickListener) variable);
        } else if (7 == variableId) {
            setViewModel((GroupJoinApplyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable GroupJoinApplyInfoBean Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setItemClick(@Nullable OnItemViewClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized (this) {
            // The listener is read at click time, so this bit leads to a rebind with no view
            // updates.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable GroupJoinApplyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // No view reads the view model while binding; it is used only when the row container
            // is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupJoinApplyInfoBean Item = mItem;
        OnItemViewClickListener ItemClick = mItemClick;
        GroupJoinApplyViewModel ViewModel = mViewModel;
        String ItemShowHtml = null;
        String ItemShowTimeHint = null;
        int ItemGenderRes = 0;
        String ItemShowDlNum = null;
        int ItemVipRes = 0;
        String ItemReason = null;
        String ItemMemberNickname = null;
        String ItemMemberAvatar = null;
        int ItemShowTimeVisibility = 0;

        // Mask 0x9 means the item changed or a full invalidate. A null item leaves every value at
        // its default: texts null, resources 0, and showTime false.
        if ((dirtyFlags & 0x9L) != 0) {
            MemberBean ItemMember = null;
            boolean ItemShowTime = false;

            if (Item != null) {
                ItemMember = Item.getMember();
                ItemShowTime = Item.getShowTime();
                ItemShowHtml = Item.getShowHtml();
                ItemShowTimeHint = Item.getShowTimeHint();
                ItemReason = Item.getReason();
                ItemShowDlNum = Item.getShowDlNum();
                ItemGenderRes = Item.getGenderRes();
                ItemVipRes = Item.getVipRes();
            }
            // The branch bit is set only on the local copy and does not affect which views are
            // updated below.
            if (ItemShowTime) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }

            // A null member leaves nickname and avatar null, so the name is cleared and the header
            // loader gets a null URL.
            if (ItemMember != null) {
                ItemMemberNickname = ItemMember.getNickname();
                ItemMemberAvatar = ItemMember.getAvatar();
            }
            // the time hint is only visible when showTime is set
            ItemShowTimeVisibility = ItemShowTime ? 0 : 8;
        }
        // Callbacks are attached only on the full pass; a new listener needs no re-attach because
        // clicks read it when they happen.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnSend.setOnClickListener(mSendCallback);
            this.clItem.setOnClickListener(mItemCallback);
            this.tvShareClick.setOnClickListener(mShareCallback);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // When the item is null, the gender and VIP resource ids passed here are 0.
            BindingAdapterUtil.setImageViewResource(this.ivGender, ItemGenderRes);
            BindAdapterEx.setImgUrlRadius2Custom(this.ivHeader, ItemMemberAvatar, 6);
            TextViewBindingAdapter.setText(this.tvShowTimeHint, ItemShowTimeHint);
            this.tvShowTimeHint.setVisibility(ItemShowTimeVisibility);
            TextViewBindingAdapter.setText(this.tvReason, ItemReason);
            BindingAdapterUtil.setImageViewResource(this.ivVip, ItemVipRes);
            TextViewBindingAdapter.setText(this.tvDlNumber, ItemShowDlNum);
            // The share text goes through setText2Html rather than plain setText, so showHtml is
            // handled as markup.
            BindAdapterEx.setText2Html(this.tvShareClick, ItemShowHtml);
            TextViewBindingAdapter.setText(this.tvUserName, ItemMemberNickname);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        GroupJoinApplyInfoBean Item = mItem;
        OnItemViewClickListener ItemClick = mItemClick;
        GroupJoinApplyViewModel ViewModel = mViewModel;
        boolean itemClickJavaLangObjectNull = (ItemClick) != (null);

        // Without a listener, every click is ignored, including on the row container.
        if (!itemClickJavaLangObjectNull) {
            return;
        }
        // Example: tapping the send button gives sourceId 3, so the listener receives the button
        // view and the current item; any other source id does nothing.
        if (sourceId == 1) {
            // the item container passes the view model
            ItemClick.onItemClick(callbackArg_0, ViewModel);
        } else if (sourceId == 2 || sourceId == 3) {
            // share text and send button pass the item
            ItemClick.onItemClick(callbackArg_0, Item);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable field can request a rebind here.
        return false;
    }
}
