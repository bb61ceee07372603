/*
 * Connects PayAvListDialog's four view fields to their views in the layout, and clears them again
 * on unbind.
 */
package com.normevia.app.simplechat.ui.publicui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevia.app.simplechat.R;

public class PayAvListDialog_ViewBinding implements Unbinder {
    private PayAvListDialog target;

    @UiThread
    public PayAvListDialog_ViewBinding(PayAvListDialog target) {
        // Looks up the views under the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayAvListDialog_ViewBinding(PayAvListDialog target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing or the view is of another type, so the layout
        // has to contain all four views.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvTitleHint = Utils.findRequiredViewAsType(source, R.id.tvTitleHint, "field 'tvTitleHint'", TextView.class);
        target.rvPay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'rvPay'", RecyclerView.class);
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    }

    @Override
    public void unbind() {
        PayAvListDialog target = this.target;
        // A second unbind throws. Because target is cleared first, this binding cannot be used
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tvTitleHint = null;
        target.rvPay = null;
        target.btnPay = null;

    }
}
