/*
 * Bottom-sheet dialog that loads call-package plans through AvPayListPresenter and shows them in a
 * horizontal list. The presenter delivers the plans to payListResult, which fills the shared list
 * and reveals the pay button. Tapping a plan only records its index in the adapter. Pressing pay
 * turns the chosen plan into a PaySelectBean JSON string, hands it to PayUtils.startActPaySelect
 * and dismisses the dialog.
 */
package com.normevia.app.simplechat.ui.publicui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseDialog;
import com.normevia.app.simplechat.mvvm.AvPayListBean;
import com.normevia.app.simplechat.mvvm.pay.PaySelectBean;
import com.normevia.app.simplechat.ui.publicui.av.PayAvListAdapter;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;
import com.normevia.app.simplechat.ui.publicui.contract.AvPayListContract;
import com.normevia.app.simplechat.ui.publicui.presenter.AvPayListPresenter;
import com.normevia.app.simplechat.util.pay.PayUtils;

import java.util.ArrayList;
import java.util.List;

public class PayAvListDialog extends BaseDialog<AvPayListPresenter> implements AvPayListContract.View {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tvTitleHint)
    TextView tvTitleHint;
    @BindView(R.id.rv_pay)
    RecyclerView rvPay;
    @BindView(R.id.btn_pay)
    Button btnPay;
    private PayAvListAdapter payListAdapter;
    /**
     * Shared with payListAdapter by reference; payListResult refills it in place so the adapter
     * always sees the current plans.
     */
    private List<AvPayListBean> payData;
    private HxUserInfoBean hxUserInfoBean;

    public void setHxUserInfoBean(HxUserInfoBean hxUserInfoBean) {
        this.hxUserInfoBean = hxUserInfoBean;
    }

    public PayAvListDialog(Context context) {
        super(context);
    }

    @Override
    public void initPresenter() {
        mPresenter = new AvPayListPresenter();
    }

    @Override
    public void initView() {

        tvTitleHint.setText("选择您要开通的套餐");
        // The window is pinned to the bottom and stretched to full width, with its height wrapping
        // the content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ivClose.setOnClickListener(v -> dismiss());

        payData = new ArrayList<>();
        payListAdapter = new PayAvListAdapter(payData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPay.setLayoutManager(linearLayoutManager);
        rvPay.setAdapter(payListAdapter);

    }

    @Override
    public void initData() {
        // The plans are requested before the listeners are attached. Both steps depend on initView
        // having already created payData and payListAdapter.
        mPresenter.getPayList(context);
        payListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the selection is recorded here; nothing is paid until the button is
                // pressed.
                payListAdapter.setPos(position);
            }

        });
        btnPay.setOnClickListener(v -> {
            // The index comes from the adapter's pos. Nothing is paid while payData doesn't
            // hold it, and payListResult makes the button visible only after the list is filled.
            if (payListAdapter.pos >= payData.size()) {
                return;
            }
            final AvPayListBean payListBean = payData.get(payListAdapter.pos);
            // The description shows the plan's video and audio minutes: 30 and 60 give "视频语音通话套餐
            // 30分钟视频通话60分钟语音".
            String content = "视频语音通话套餐 " + payListBean.getVideo_num() + "分钟视频通话" + payListBean.getAudio_num() + "分钟语音";
            // The id and Android price are turned into strings, and 1 is passed as the second
            // argument, where PayListDialog passes 2.
            String s = new PaySelectBean(payListBean.getId() + "", 1, content, payListBean.getAndroid_price() + "").toJSon();
            PayUtils.INSTANCE.startActPaySelect(context, s);
            dismiss();
        });
    }

    @Override
    public void payListResult(List<AvPayListBean> data) {
        // Replaces the plans in place, then shows the pay button. An exception stops the remaining
        // steps and is only printed, so the button can stay hidden.
        try {
            payData.clear();
            payData.addAll(data);
            payListAdapter.notifyDataSetChanged();
            btnPay.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getLayout() {
        return R.layout.dialog_pay_list;
    }
}
