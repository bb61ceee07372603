/*
 * Membership page that shows the user's VIP plan, per-feature unlock states, and entry points to
 * payment, support chat and feature screens. Opening it starts three requests: the presenter's VIP
 * info, delivered to vipResult; the user's VIP flags, which style btnDelete and btnCreateGroup;
 * and the group list, from which the first owned group is kept. Clicks are refused until the VIP
 * info arrives, because payment and chat both build their contact from it. EventBus events reopen
 * the payment dialog for another activity and refresh the flags after a WeChat payment.
 */
package com.normevia.app.simplechat.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.model.UserModel;
import com.normevia.app.simplechat.mvvm.DeleteDoubleEvent;
import com.normevia.app.simplechat.mvvm.HostMainActivity;
import com.normevia.app.simplechat.ui.friend.bean.GroupBean;
import com.normevia.app.simplechat.ui.friend.bean.GroupListBean;
import com.normevia.app.simplechat.ui.publicui.PayListDialog;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;
import com.normevia.app.simplechat.ui.publicui.event.WxPaySuccessEvent;
import com.normevia.app.simplechat.ui.setting.adapter.VipAdapter;
import com.normevia.app.simplechat.ui.setting.bean.VipInfoBean;
import com.normevia.app.simplechat.ui.setting.contract.VipContract;
import com.normevia.app.simplechat.ui.setting.presenter.VipPresenter;
import com.normevia.app.simplechat.ui.user.bean.UserVipInfoBean;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends BaseActivity implements VipContract.View {

    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_card_title)
    TextView tvCardTitle;
    @BindView(R.id.tv_now_version)
    TextView tvNowVersion;
    @BindView(R.id.cons_card)
    ConstraintLayout consCard;
    @BindView(R.id.ll_item)
    LinearLayout    llItem;
    @BindView(R.id.tv_chat)
    TextView        tvChat;
    @BindView(R.id.tv_pay)
    Button          tvPay;
    @BindView(R.id.rv_vip_item)
    RecyclerView    rvVipItem;
    @BindView(R.id.tv_tips)
    TextView        tvTips;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.btnDelete)
    Button       btnDelete;
    @BindView(R.id.btnCreateGroup)
    Button       btnCreateGroup;


    /**
     * Support contact and plan data from vipResult; it stays null until that callback runs, and
     * viewOnClick uses it as the gate for every button.
     */
    private VipInfoBean vipInfoBean;


    /**
     * Backing list shared with vipAdapter; vipResult refills it in place, so the adapter keeps the
     * same list.
     */
    private List<VipInfoBean.PlusDataBean> itemData;
    private VipAdapter vipAdapter;
    /**
     * Replaced each time showDialogPay runs; onEvent dismisses whichever instance was created
     * last.
     */
    private PayListDialog payListDialog;

    @Override
    public void initPresenter() {
        mPresenter = new VipPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_vip;
    }

    @Override
    public void initView() {
        itemData = new ArrayList<>();
        vipAdapter = new VipAdapter(itemData);
        rvVipItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvVipItem.setAdapter(vipAdapter);
        rvVipItem.setHasFixedSize(true);
        // Nested scrolling is off, so the list moves with the surrounding ScrollView instead of
        // scrolling on its own.
        rvVipItem.setNestedScrollingEnabled(false);
        tvTitle.setText(getResources().getString(R.string.app_name) + "专业版");
        tvCardTitle.setText(getResources().getString(R.string.app_name) + "专业版");

        // Also called again after a successful WeChat payment, to refresh the two unlock buttons.
        getUserInfo();
    }


    private void getUserInfo() {
        // Stores the flags for viewOnClick and styles each button: is_bothway drives btnDelete and
        // is_infinite drives btnCreateGroup.
        UserModel.getUserVipInfo(this, UserInfoUtil.getUserId(), new BaseObserver<UserVipInfoBean>() {
            @Override
            protected void onSuccess(UserVipInfoBean data) {
                userInfoBean = data;
                setStatus(data.getIs_bothway(), btnDelete);
                setStatus(data.getIs_infinite(), btnCreateGroup);
            }
        });
    }

    /**
     * Only the value 1 counts as unlocked (blue text, white bordered background, "已解锁"); 0 or any
     * other value gets the pay style with "解锁".
     */
    private void setStatus(int isStatus, Button btnStatus) {

        btnStatus.setTextColor(ContextCompat.getColor(getApplicationContext(),  isStatus == 1 ? R.color.color_2D7CFD : R.color.color_EED5BF));
        btnStatus.setBackground(ContextCompat.getDrawable(getApplicationContext(), isStatus == 1 ? R.drawable.draw_btn_white_b_blue_r_15 : R.drawable.draw_btn_vip_pay_bg));
        btnStatus.setText(isStatus == 1 ? "已解锁" : "解锁");
    }

    @Override
    public void initData() {
        ((VipPresenter) mPresenter).getVipInfo(this);

        // The WeChat API is registered with the app id and attached to the dialog created here.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        payListDialog = new PayListDialog(this);
        payListDialog.setApi(api);

        GroupModel.getGroupList(getApplicationContext(), new BaseObserver<GroupListBean>() {
            @Override
            protected void onSuccess(GroupListBean data) {
                // Only the first group in the owner list is kept; with none, groupBean stays null
                // and the create-group button shows a toast instead.
                if (data.getOwner() != null && data.getOwner().size() > 0) {
                    groupBean = data.getOwner().get(0);
                }
            }
        });

    }


    /**
     * Both are set by asynchronous answers and stay null until those arrive; the btnDelete and
     * btnCreateGroup branches each handle the null case.
     */
    private UserVipInfoBean userInfoBean;
    private GroupBean groupBean;
    @OnClick({R.id.tv_chat, R.id.tv_pay, R.id.btnDelete, R.id.btnCreateGroup, R.id.btnAv})
    public void viewOnClick(View v) {
        // Applies to all five buttons, including those that never read vipInfoBean, so nothing
        // works before vipResult has run.
        if (vipInfoBean == null){
            showError("未获取到客服信息，请稍后重试");
            return;
        }
        switch (v.getId()) {
            case R.id.tv_pay:
                showDialogPay(null);
                break;
            case R.id.btnAv: {
                Intent intent = new Intent(getApplicationContext(), HostMainActivity.class);
                // ID_HOST carries a destination id and ID_HOST_MODEL a string argument; here the
                // argument is the fixed "1".
                intent.putExtra("ID_HOST", R.id.avShowPayFragment);
                intent.putExtra("ID_HOST_MODEL", "1");
                startActivity(intent);
                break;
            }
            case R.id.btnCreateGroup: {
                if (groupBean != null) {
                    Intent intent = new Intent(getBaseContext(), HostMainActivity.class);
                    intent.putExtra("ID_HOST", R.id.groupUpgradeFragment);
                    intent.putExtra("ID_HOST_MODEL", groupBean.getGroup_id());
                    startActivity(intent);
                } else {
                    showToast("您还未创建群组！");
                }
                break;
            }
            case R.id.btnDelete: {
                // Once the bothway feature is unlocked the button does nothing; while the flags
                // are still unknown (userInfoBean null) it still opens the screen.
                if (userInfoBean != null && userInfoBean.getIs_bothway() == 1) {
                    return;
                }
                Intent intent = new Intent(getBaseContext(), HostMainActivity.class);
                intent.putExtra("ID_HOST", R.id.deleteDoubleFragment);
                intent.putExtra("ID_HOST_MODEL", "");
                startActivity(intent);
                break;
            }
            case R.id.tv_chat:
                // Builds the support contact from the same vipInfoBean fields that showDialogPay
                // copies, then opens the chat with it.
                HxUserInfoBean hxUserInfoBean = new HxUserInfoBean();
                hxUserInfoBean.setMyUserId(UserInfoUtil.getUserId());
                hxUserInfoBean.setNickname(vipInfoBean.getNickname());
                hxUserInfoBean.setMember_id(vipInfoBean.getMember_id());
                hxUserInfoBean.setAvatar(vipInfoBean.getAvatar());
                hxUserInfoBean.setHxusername(vipInfoBean.getHxusername());
                ChatUtil.getInstance().toChatUi(this, hxUserInfoBean);
                break;
        }
    }


    @Override
    public void vipResult(VipInfoBean data) {
        try {

            // Stored before anything that can throw, so clicks work even if a later step fails.
            this.vipInfoBean = data;

            itemData.clear();
            itemData.addAll(data.getPlusData());
            vipAdapter.notifyDataSetChanged();

            // Only the exact value "plus" counts as paid: the badge reads 专业版 and the pay button
            // 续费; otherwise the badge reads 免费版 and the button text is left unchanged.
            if (data.getPlusVersion().equals("plus")) {
                tvNowVersion.setText("专业版");
                tvPay.setText("续费");
            } else {
                tvNowVersion.setText("免费版");
            }
            tvTips.setText("开通专业版，享" + data.getPlusFeaturesCount() + "大特权");
            // The content and chat areas become visible only when every step above succeeds; an
            // exception is printed and leaves them as they were.
            scrollView.setVisibility(View.VISIBLE);
            llChat.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 微信支付结果
     */
    @Subscribe
    public void onEvent(WxPaySuccessEvent event) {
        // No thread mode is given, so this runs on whichever thread posted the event. It always
        // closes the latest dialog, and only a successful payment refreshes the unlock flags.
        hideLoading();
        payListDialog.dismiss();
        if (event.isSuccess()) {
            getUserInfo();
        }
    }


    private void showDialogPay(WeakReference<Activity> act){
        HxUserInfoBean hxUserInfoBean = new HxUserInfoBean();
        hxUserInfoBean.setMyUserId(UserInfoUtil.getUserId());
        hxUserInfoBean.setNickname(vipInfoBean.getNickname());
        hxUserInfoBean.setMember_id(vipInfoBean.getMember_id());
        hxUserInfoBean.setAvatar(vipInfoBean.getAvatar());
        hxUserInfoBean.setHxusername(vipInfoBean.getHxusername());
        // A non-null reference comes from DeleteDoubleEvent and attaches the dialog to that
        // activity; null builds it on this page.
        if (act != null) {//delete
            payListDialog = new PayListDialog(act.get());
        }else {//vip
            payListDialog = new PayListDialog(this);
        }
        payListDialog.setHxUserInfoBean(hxUserInfoBean);
        payListDialog.show();
    }


    /**
     * Runs on the main thread, since it creates and shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(DeleteDoubleEvent event) {
        showDialogPay(event.getAct());
    }


}
