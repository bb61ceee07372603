/*
 * Binds a payment tip layout, with a cancel and a confirm text view, to an OnViewClickListener
 * variable. The constructor maps the six layout views into an array and hands the guideline and
 * four text views to the base class. It then creates two click callbacks with source ids 1
 * (cancel) and 2 (confirm) and marks the binding dirty. executeBindings attaches those callbacks
 * only on the full-invalidate pass. After that, each click goes through _internalCallbackOnClick,
 * which reads the current listener at click time, so replacing the listener needs no view update.
 */
package com.normevia.app.simplechat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.generated.callback.OnClickListener;
import com.lorvinix.base.utils.OnViewClickListener;

public class PayCenterTipBindingImpl extends PayCenterTipBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with ids but no binding expressions get fixed slots 3 to 5 in the bindings array;
        // slots 0 to 2 hold the root and the two clickable text views, which carry binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.guideLineCenter, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private final View.OnClickListener mConfirmCallback;
    private final View.OnClickListener mCancelCallback;

    /**
     * Bit 0x1 marks the click listener as changed and bit 0x2 a full invalidate; the -1 start
     * value sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public PayCenterTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot per mapped view at indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PayCenterTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Guideline) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The tags only served to find the views during mapping; clearing them leaves each view's
        // tag free for other use.
        this.rootLayout.setTag(null);
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mConfirmCallback = new OnClickListener(this, 2);
        mCancelCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is needed, because it alone makes executeBindings re-attach both click
            // callbacks; requestRebind then schedules that pass.
            mDirtyFlags = 0x2L;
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
        // 6 is the id of the viewClick variable; any other id returns false, so the caller knows
        // the variable does not belong to this layout.
        if (6 == variableId) {
            setViewClick((OnViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewClick(@Nullable OnViewClickListener ViewClick) {
        this.mViewClick = ViewClick;
        synchronized (this) {
            // Bit 0x1 causes no view work in executeBindings, because the listener is read when a
            // button is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter called during the bind
        // marks a fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnViewClickListener ViewClick = mViewClick;

            // True only after invalidateAll, so a later setViewClick does not re-attach the
            // callbacks.
            if ((dirtyFlags & 0x2L) != 0) {
                        this.tvCancel.setOnClickListener(mCancelCallback);
                        this.tvConfirm.setOnClickListener(mConfirmCallback);
            }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // only the cancel (1) and confirm (2) buttons are wired up
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        boolean viewClickJavaLangObjectNull = false;
        OnViewClickListener ViewClick = mViewClick;

        // With no listener set, clicks on either button do nothing.
        viewClickJavaLangObjectNull = (ViewClick) != (null);
        if (viewClickJavaLangObjectNull) {
            ViewClick.onClick(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (local field count 0), so a field change never triggers a
        // rebind.
        return false;
    }
}
