/*
 * Bottom-sheet dialog that loads membership plans through PayListPresenter and shows them in a
 * three-column grid. payListResult fills the shared list and reveals the pay button. Tapping a
 * plan only records its index in the adapter. Pressing pay builds a PaySelectBean JSON string for
 * the chosen plan, hands it to PayUtils.startActPaySelect and dismisses the dialog. The class also
 * holds an IWXAPI given through setApi, which goPayReq uses to send a WeChat pay request built
 * from a WXPayBean.
 */
package com.normevia.app.simplechat.ui.publicui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseDialog;
import com.normevia.app.simplechat.mvvm.pay.PaySelectBean;
import com.normevia.app.simplechat.ui.publicui.adapter.PayListAdapter;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;
import com.normevia.app.simplechat.ui.publicui.bean.PayListBean;
import com.normevia.app.simplechat.ui.publicui.contract.PayListContract;
import com.normevia.app.simplechat.ui.publicui.presenter.PayListPresenter;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.pay.PayUtils;
import com.normevia.app.simplechat.util.pay.WXPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

public class PayListDialog extends BaseDialog<PayListPresenter> implements PayListContract.View {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_pay)
    RecyclerView rvPay;
    @BindView(R.id.btn_pay)
    Button btnPay;
    private PayListAdapter payListAdapter;
    private List<PayListBean> payData;
    /**
     * Set only through setApi; goPayReq calls it directly, so setApi has to run before goPayReq.
     */
    private IWXAPI api;
    private HxUserInfoBean hxUserInfoBean;

    public void setHxUserInfoBean(HxUserInfoBean hxUserInfoBean) {
        this.hxUserInfoBean = hxUserInfoBean;
    }

    public PayListDialog(Context context) {
        super(context);
    }

    @Override
    public void initPresenter() {
        mPresenter = new PayListPresenter();
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ivClose.setOnClickListener(v -> dismiss());
        payData = new ArrayList<>();
        payListAdapter = new PayListAdapter(payData);
        // Plans are laid out three per row.
        rvPay.setLayoutManager(new GridLayoutManager(context, 3));
        rvPay.setAdapter(payListAdapter);
        // For VIP users the button reads 续费 instead of the layout's text.
        if (UserInfoUtil.getUserIsVip()) {
            btnPay.setText("续费");
        }
    }

    @Override
    public void initData() {
        mPresenter.getPayList(context);
        payListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                payListAdapter.setPos(position);
            }

        });
        btnPay.setOnClickListener(v -> {
            // Nothing happens while the plan list is empty; otherwise the index comes from the
            // adapter's pos.
            if (payData.isEmpty()) {
                return;
            }
            final PayListBean payListBean = payData.get(payListAdapter.pos);
            // For example, month 3, price 90 and average price 30 give "专业版 3个月共90元￥30/月".
            String content = "专业版 " + payListBean.getMonth() + "个月共" + payListBean.getPrice() + "元￥" + payListBean.getAverage_price() + "/月";
            // Passes 2 as the second argument, where PayAvListDialog passes 1, and uses the full
            // price as the amount string.
            String s = new PaySelectBean(payListBean.getId() + "", 2, content, payListBean.getPrice() + "").toJSon();
            PayUtils.INSTANCE.startActPaySelect(context, s);
            dismiss();
        });
    }

    /**
     * Copies the app id, prepay id, nonce, timestamp (converted to a string) and signature from
     * the WXPayBean into a PayReq, with a fixed package value of "Sign=WXPay".
     */
    private void goPayReq(WXPayBean wxPayBean) {
        PayReq req = new PayReq();
        req.appId = wxPayBean.getAppid();
        req.partnerId = "YOUR_PARTNER_ID";
        req.prepayId = wxPayBean.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wxPayBean.getNoncestr();
        req.timeStamp = wxPayBean.getTimestamp() + "";
        req.sign = wxPayBean.getSign();
        // When sendReq returns false, an error is shown asking the user to check that the WeChat
        // client is installed.
        boolean sendOK = api.sendReq(req);
        if (!sendOK) {
            showError("请检查微信客户端是否安装");
        }
    }

    @Override
    public void payListResult(List<PayListBean> data) {
        // Replaces the plans in place, then shows the pay button. An exception ends the remaining
        // steps and is only printed.
        try {
            payData.clear();
            payData.addAll(data);
            payListAdapter.notifyDataSetChanged();
            btnPay.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setApi(IWXAPI api) {
        this.api = api;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_pay_list;
    }
}
