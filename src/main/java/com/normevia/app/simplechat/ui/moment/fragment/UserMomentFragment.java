/*
 * Shows one user's moments feed from a serialized user-info argument, with that user's profile as
 * a list header and a title bar that fades as the list scrolls. Loading goes through the
 * presenter: initData and pull-to-refresh ask for page 1, load-more asks for page + 1, and
 * momentResult merges results using the shared page and isRefresh fields. Long-pressing an image
 * in the viewer decodes any QR code on a worker thread, then a main-thread handler offers send,
 * collect, save and QR actions. EventBus subscribers react to friend deletion, remark changes and
 * the picked share target.
 */
package com.normevia.app.simplechat.ui.moment.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseFragment;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.ui.chat.ChatShareUserActivity;
import com.normevia.app.simplechat.ui.chat.event.ChatShareUserEvent;
import com.normevia.app.simplechat.ui.friend.event.DeleteFriendEvent;
import com.normevia.app.simplechat.ui.home.AddFriendActivity;
import com.normevia.app.simplechat.ui.mine.MineUserInfoActivity;
import com.normevia.app.simplechat.ui.moment.MomentInfoActivity;
import com.normevia.app.simplechat.ui.moment.adapter.MomentAdapter;
import com.normevia.app.simplechat.ui.moment.bean.MomentBean;
import com.normevia.app.simplechat.ui.moment.contract.UserMomentContract;
import com.normevia.app.simplechat.ui.moment.presenter.UserMomentPresenter;
import com.normevia.app.simplechat.ui.publicui.CaptureResultActivity;
import com.normevia.app.simplechat.ui.publicui.PublicRoundDialog;
import com.normevia.app.simplechat.ui.publicui.WebViewActivity;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.ui.user.event.UserRemarkEvent;
import com.normevia.app.simplechat.util.TextHttpUtil;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.down.DownLoadUtil;
import com.normevia.app.simplechat.util.dp.DpUtils;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.glide.GlideUtils;
import com.normevia.app.simplechat.util.image.ImageUtil;
import com.normevia.app.simplechat.util.qrcode.QRCodeParseUtils;
import com.normevia.app.simplechat.util.toast.ToastUtils;
import com.normevia.app.simplechat.view.autogridview.PhotoLoader;
import com.normevia.app.simplechat.view.autogridview.PhotoProgressUi;
import com.normevia.app.simplechat.view.imageview.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import indi.liyi.viewer.ImageViewer;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户朋友圈页面
 */
public class UserMomentFragment extends BaseFragment<UserMomentPresenter> implements MomentAdapter.OnItemClickCallback, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, UserMomentContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;//返回按钮
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.view_top)
    View viewTop;//头布局背景
    @BindView(R.id.ll_null)
    LinearLayout llNull;//空布局
    @BindView(R.id.rv_moment)
    RecyclerView rvMoment;//朋友圈列表
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Full-screen viewer for moment images; its long-press hook starts the save and QR flow.
     */
    @BindView(R.id.imageViewer)
    public ImageViewer imageViewer;//图片查看器

    /**
     * The header and its child views are built by hand in addHeaderView from the user info
     * argument, not bound by ButterKnife.
     */
    private View headerView;
    private RoundImageView ivHead;//用户头像
    private TextView tvNickName;//用户昵称
    private ImageView ivSex;//用户性别
    private TextView tvSign;//用户签名
    private ImageView ivMomentBg;//背景图片
    private TextView tv_new_msg;//未读数量

    /**
     * Running total of each dy passed to scorllTopView, used as the list's offset from the top.
     */
    private int scrollY = 0;//页面滑动距离
    /**
     * Pixel offset, 110 dp converted in initView, after which the title bar begins to change.
     */
    private int scrollHeight;//顶部控件开始变化前的滑动距离

    private List<MomentBean> momentData;
    private MomentAdapter momentAdapter;
    private UserInfoBean userInfoBean;
    /**
     * Last page merged into momentData; it advances only in momentResult when a load-more result
     * arrives, and onRefresh sets it back to 1.
     */
    private int page = 1;
    /**
     * Tells momentResult whether a result replaces momentData (true) or is appended (false);
     * onRefresh and onLoadMoreRequested set it before each request.
     */
    private boolean isRefresh = true;

    /**
     * Image URL kept between choosing the send-to-friend action and the ChatShareUserEvent that
     * names the recipient.
     */
    private String collectImgPath;

    @Override
    public void initPresenter() {
        mPresenter = new UserMomentPresenter();
    }

    @Override
    public void initView() {
        // The list passed to the adapter is later edited in place and then redrawn with
        // notifyDataSetChanged.
        momentData = new ArrayList<>();
        momentAdapter = new MomentAdapter(momentData);
        rvMoment.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        rvMoment.setAdapter(momentAdapter);
        momentAdapter.setOnItemClickCallback(this);
        momentAdapter.setOnItemClickListener(this);
        momentAdapter.setOnItemChildClickListener(this);
        // mutate keeps this alpha change on this view's drawable instead of state shared with
        // other users of the same resource; the bar starts fully transparent.
        viewTop.getBackground().mutate().setAlpha(0);
        scrollHeight = DpUtils.dp2px(getActivity(), 110);//滑动一定的范围进行隐藏控制
        imageViewer.imageLoader(new PhotoLoader());

        smartRefresh.setOnRefreshListener(this);
        momentAdapter.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // The arguments must hold a UserInfoBean under INTENT_USER_INFO; the header, every list
        // request and the collect call read it.
        userInfoBean = (UserInfoBean) getArguments().getSerializable("INTENT_USER_INFO");
        // The header is added before the first request so it sits above the moments.
        addHeaderView();
        rvMoment.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scorllTopView(dy);
            }
        });
        // The first load asks for page 1 while isRefresh is still true, so momentResult replaces
        // the list.
        mPresenter.getMomentList(getActivity(),userInfoBean.getMember_id(),page);
    }

    /**
     * 隐藏顶部控件
     *
     * @param dy
     */
    private void scorllTopView(int dy) {
        scrollY += dy;
        // Bands are measured by d = scrollY - scrollHeight. Below 0 the title is white and the bar
        // transparent. From 0 to 255 the white title and icon fade out as 255 - d. From 256 to 509
        // the dark icon is shown, and the dark title, icon and bar fade in as d - 255. From 510 up
        // they stay opaque. If scrollHeight is 330 px, scrollY 400 gives d 70 and alpha 185;
        // scrollY 700 gives d 370 and alpha 115.
        if ((scrollY - scrollHeight) <= 255 && (scrollY - scrollHeight) >= 0) {
            tvTitle.setTextColor(Color.argb(255 - (scrollY - scrollHeight), 255, 255, 255));
            ivBack.setImageAlpha(255 - (scrollY - scrollHeight));
            ivBack.setImageResource(R.mipmap.ic_icon_back_white);
        } else if (scrollY - scrollHeight > 255) {
            tvTitle.setTextColor(getResources().getColor(R.color.color_282F3E));
            ivBack.setImageResource(R.mipmap.ic_icon_back_black);
            if (scrollY - scrollHeight - 255 < 255) {
                //设置text的alpha值
                tvTitle.setTextColor(Color.argb(scrollY - scrollHeight - 255, 40, 47, 62));
                //设置back的alpha值
                ivBack.setImageAlpha(scrollY - scrollHeight - 255);
                //设置view的alpha值
                viewTop.getBackground().mutate().setAlpha(scrollY - scrollHeight - 255);
            } else {
                //设置text的alpha值
                tvTitle.setTextColor(Color.argb(255, 40, 47, 62));
                ivBack.setImageAlpha(255);
                //设置view的alpha值
                viewTop.getBackground().mutate().setAlpha(255);
            }
        } else {
            //设置text的alpha值为1
            tvTitle.setTextColor(getResources().getColor(R.color.color_white));
            //设置back的alpha值
            ivBack.setImageResource(R.mipmap.ic_icon_back_white);
            tvTitle.setAlpha(1);
            ivBack.setImageAlpha(255);
            //设置view的alpha值
            viewTop.getBackground().mutate().setAlpha(0);
        }
    }

    @Override
    public void onItemClick(int position, List<String> listUrl, ViewGroup viewGroup) {
        // Opens the viewer at the tapped index over the given thumbnail group; any exception from
        // the viewer is printed and otherwise ignored.
        try {
            imageViewer.overlayStatusBar(true)    //可选， 当overlayStatusBar为true时, 会覆盖状态栏
                    .imageData(listUrl)           //图片数据
                    .bindViewGroup(viewGroup)
                    .loadProgressUI(new PhotoProgressUi())
                    .setOnItemLongPressListener((pos, v) -> {
                        // A long press hands the pressed image view and its URL to the save and QR
                        // flow.
                        saveImgToPhoto(v, listUrl.get(pos));
                        return false;
                    })
                    .watch(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerPermission() {
        // Request code 1002 must match the PermissionSuccess and PermissionFail annotations below,
        // which PermissionGen calls once the user answers.
        PermissionGen.with(this)
                .addRequestCode(1002)
                .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,//允许程序读写外部存储
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the system result is what lets PermissionGen dispatch to the annotated
        // methods.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 无权限
     */
    @PermissionFail(requestCode = 1002)
    public void openFail() {
        ToastUtils.show("权限获取失败，无法保存图片");
    }

    /**
     * 获取权限成功
     */
    @PermissionSuccess(requestCode = 1002)
    public void openSuccess() {
        // Saves the bitmap shown by saveImageView as chat_ plus the current time in milliseconds
        // plus .jpg. It relies on saveImgToPhoto having set saveImageView and on the drawable
        // being a BitmapDrawable.
        ImageUtil.saveMyBitmap(getActivity(), ((BitmapDrawable) saveImageView.getDrawable()).getBitmap(), "chat_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Image view last long-pressed, kept so the argument-less permission callback knows which
     * bitmap to save.
     */
    private ImageView saveImageView;

    /**
     * 保存图片，识别图中二维码
     */
    private void saveImgToPhoto(ImageView imageView, String url) {
        saveImageView = imageView;
        // QR decoding is synchronous, so it runs on a new thread. The result goes back through
        // handler with what = 3, carrying the URL and the decoded text in the bundle.
        new Thread(() -> {
            String qrCode = QRCodeParseUtils.syncDecodeQRCode(((BitmapDrawable) imageView.getDrawable()).getBitmap());
            Message message = new Message();
            message.what = 3;
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("qrcode", qrCode);
            message.obj = qrCode;
            message.setData(bundle);
            handler.sendMessage(message);
        }).start();
    }

    private void collectImg(String url) {
        //收藏图片，保存图片到本地->上传图片到服务器->收藏
        showLoading();
        // The chain continues in upLoadImgSuccess, which collects the uploaded URL; the loading
        // indicator is hidden before the upload starts.
        DownLoadUtil.downLoadImg(url, new DownLoadUtil.OnDownLoadListener() {
            @Override
            public void success(String path) {
                hideLoading();
                //上传图片到服务器
                mPresenter.upLoadImg(getActivity(), path);
            }

            @Override
            public void fail() {
                hideLoading();
                showError("图片下载失败");
            }
        });
    }

    /**
     * Created with no looper argument, so it binds to the looper of the thread that constructs the
     * fragment; messages from the decoding thread are handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // what 2 carries decoded text in obj. Text containing chat_number goes to a user
            // lookup whose answer arrives in userInfoResult. Text with a web URL prefix opens the
            // web view, and anything else opens the plain result page.
            if (msg.what == 2) {
                String content = msg.obj == null ? null : (String) msg.obj;
                if (EmptyUtils.isEmpty(content)) {
                    showError("未识别到二维码信息");
                    return;
                }
                if (content.contains("chat_number")) {
                    //好友的二维码
                    mPresenter.getUserInfoByQrCode(getActivity(), content);
                } else if (TextHttpUtil.hasNetUrlHead(content)) {
                    startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("INTENT_WEB_URL", content));
                } else {
                    startActivity(new Intent(getActivity(), CaptureResultActivity.class).putExtra("INTENT_RESULT", content));
                }
            } else if (msg.what == 3) {
                // what 3 builds the action menu for a long-pressed image; the QR option is offered
                // only when decoding found text.
                Bundle data = msg.getData();
                String qrcode = data.getString("qrcode");
                List<String> data2 = new ArrayList<>();
                data2.add("发送给朋友");
                data2.add("收藏");
                data2.add("保存到相册");
                if (EmptyUtils.isNotEmpty(qrcode)) data2.add("识别图中二维码");
                PublicRoundDialog dialog = new PublicRoundDialog(getActivity(), data2, (pos, content) -> {
                    switch (content) {
                        case "发送给朋友":
                            // The URL waits in collectImgPath until selectUserResult receives the
                            // picked friend; 7 is the tag selectUserResult checks.
                            collectImgPath = data.getString("url");
                            startActivity(new Intent(getActivity(), ChatShareUserActivity.class).putExtra("INTENT_FROM_TAG", 7));
                            break;
                        case "收藏":
                            collectImg(data.getString("url"));
                            break;
                        case "保存到相册":
                            // Saving itself happens in openSuccess once storage permission is
                            // granted.
                            registerPermission();
                            break;
                        case "识别图中二维码":
                            // Same routing as the what 2 branch, applied to the text decoded for
                            // this image.
                            if (EmptyUtils.isEmpty(qrcode)) {
                                showError("未识别到二维码信息");
                                return;
                            }
                            if (qrcode.contains("chat_number")) {
                                //好友的二维码
                                mPresenter.getUserInfoByQrCode(getActivity(), qrcode);
                            } else if (TextHttpUtil.hasNetUrlHead(qrcode)) {
                                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("INTENT_WEB_URL", qrcode));
                            } else {
                                startActivity(new Intent(getActivity(), CaptureResultActivity.class).putExtra("INTENT_RESULT", qrcode));
                            }
                            break;
                    }
                });
                dialog.show();
            }
        }
    };

    /**
     * 添加头布局信息
     */
    private void addHeaderView() {
        // Inflated with a null parent, so the layout's root layout params are not resolved against
        // a parent.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_moment_header, null);
        tv_new_msg = headerView.findViewById(R.id.tv_new_msg);
        ivHead = headerView.findViewById(R.id.iv_head);
        tvNickName = headerView.findViewById(R.id.tv_nick_name);
        ivSex = headerView.findViewById(R.id.iv_sex);
        tvSign = headerView.findViewById(R.id.tv_sign);
        ivMomentBg = headerView.findViewById(R.id.iv_moment_bg);

        // The unread-count badge stays hidden on this page.
        tv_new_msg.setVisibility(View.GONE);
        GlideUtils.loadImg(getActivity(), userInfoBean.getAvatar(), ivHead);
        // The background image loads only when set; otherwise the layout's own background stays.
        if (EmptyUtils.isNotEmpty(userInfoBean.getBackimage())) {
            GlideUtils.loadImgAsCenter(getActivity(), userInfoBean.getBackimage(), ivMomentBg);
        }
        tvNickName.setText(userInfoBean.getNickname());
        tvSign.setText("个性签名：" + userInfoBean.getBio());
        // Gender code G shows the girl icon, M the boy icon, and any other value hides the icon.
        if (userInfoBean.getGender().equals("G")) {
            ivSex.setImageResource(R.mipmap.ic_icon_sex_gril);
            ivSex.setVisibility(View.VISIBLE);
        } else if (userInfoBean.getGender().equals("M")) {
            ivSex.setImageResource(R.mipmap.ic_icon_sex_boy);
            ivSex.setVisibility(View.VISIBLE);
        } else {
            ivSex.setVisibility(View.GONE);
        }
        momentAdapter.addHeaderView(headerView);
        momentAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back})
    public void viewOnClick(View v) {
        if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the moment detail page by the tapped moment's id.
        startActivity(new Intent(getActivity(), MomentInfoActivity.class)
                .putExtra("INTENT_MOMENT_ID", momentData.get(position).getDynamic_id()));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_head:
                // Tapping the avatar finishes the host activity.
                getActivity().finish();
                break;
            case R.id.tv_fabulous:
                //点赞或者取消点赞
                mPresenter.momentFabulous(getActivity(), momentData.get(position).getDynamic_id(), position);
                break;
            case R.id.tv_commont:
                startActivity(new Intent(getActivity(), MomentInfoActivity.class)
                        .putExtra("INTENT_MOMENT_ID", momentData.get(position).getDynamic_id()));
                break;
            case R.id.tv_content:
                // Text with a link opens the link in the web view; otherwise it opens the moment
                // detail.
                if (EmptyUtils.isNotEmpty(momentData.get(position).getLinkurl()))
                    //跳转到链接地址
                    startActivity(new Intent(getActivity(), WebViewActivity.class)
                            .putExtra("INTENT_WEB_URL", momentData.get(position).getLinkurl()));
                else
                    startActivity(new Intent(getActivity(), MomentInfoActivity.class)
                            .putExtra("INTENT_MOMENT_ID", momentData.get(position).getDynamic_id()));
                break;
        }
    }

    @Override
    public void momentResult(List<MomentBean> data) {
        // Both the refresh and load-more indicators are stopped, whichever one started the
        // request.
        smartRefresh.finishRefresh();
        momentAdapter.loadMoreComplete();
        try {
            if (isRefresh){
                momentData.clear();
            } else {
                // A load-more success advances page to match the page + 1 that onLoadMoreRequested
                // asked for; for example, with page 1, request 2 returns and page becomes 2.
                page++;
            }
            momentData.addAll(data);
            // Fewer than 10 items counts as the last page and ends load-more until onRefresh
            // re-enables it; with 7 items back, no more pages are requested.
            if (data.size() < 10) {
                momentAdapter.loadMoreEnd();
            }
            // The empty placeholder shows only when the merged list is empty, so a refresh
            // returning nothing shows it.
            if (momentData != null && momentData.size() > 0) {
                llNull.setVisibility(View.GONE);
            } else {
                llNull.setVisibility(View.VISIBLE);
            }
            momentAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail() {
        smartRefresh.finishRefresh();
        // A failed request stops both indicators and marks load-more as failed; page and isRefresh
        // keep their values.
        momentAdapter.loadMoreFail();
    }

    @Override
    public void fabulousSuccess(int index) {
        // Toggles the local like state after the server call succeeds. State 0 becomes 1 with the
        // count plus one; any other state becomes 0 with the count minus one. For example, state 0
        // with count 4 gives state 1 with count 5.
        if (momentData.get(index).getGreatstate() == 0){
            momentData.get(index).setGreatstate(1);
            momentData.get(index).setGreatcount(momentData.get(index).getGreatcount() + 1);
        }else{
            momentData.get(index).setGreatstate(0);
            momentData.get(index).setGreatcount(momentData.get(index).getGreatcount() - 1);
        }
        momentAdapter.notifyDataSetChanged();
    }

    @Override
    public void upLoadImgSuccess(UpLoadImgBean data) {
        //上传图片后收藏
        mPresenter.addChatCollect(getActivity(),null,data.getUrl(),userInfoBean.getMember_id());
    }

    @Override
    public void collectSuccess() {
        // The error display is reused to show a success message.
        showError("收藏成功");
    }

    @Override
    public void userInfoResult(UserInfoBean data) {
        // Routes a user found by QR code. The own id opens the own-profile page, is_buddy 1 opens
        // the friend profile, and any other value opens the add-friend page with type 2.
        if (data.getMember_id() == UserInfoUtil.getUserId()) {
            //自己的用户信息
            startActivity(new Intent(getActivity(), MineUserInfoActivity.class));
        } else {
            if (data.getIs_buddy() == 1) {
                //好友的用户信息
                startActivity(new Intent(getActivity(), UserInfoActivity.class)
                        .putExtra("INTENT_USER_ID", data.getMember_id()));
            } else {
                //陌生人的用户信息
                startActivity(new Intent(getActivity(), AddFriendActivity.class)
                        .putExtra("INTENT_USER_ID", data.getMember_id())
                        .putExtra("INTENT_TYPE", 2));
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_user_moment;
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        // page itself is not changed here; momentResult increments it when the result arrives.
        mPresenter.getMomentList(getActivity(),userInfoBean.getMember_id(),page + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging and re-enables load-more, which loadMoreEnd may have stopped.
        page = 1;
        isRefresh = true;
        momentAdapter.setEnableLoadMore(true);
        mPresenter.getMomentList(getActivity(),userInfoBean.getMember_id(),page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteFriendSuccess(DeleteFriendEvent bean) {
        // Deleting a friend closes this page.
        getActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRemarkNameSuccess(UserRemarkEvent event) {
        // Applies the new remark name as the shown nickname on every moment from that member.
        for (int i = 0;i < momentData.size();i++){
            if (momentData.get(i).getMember_id() == event.getBean().getMember_id()){
                momentData.get(i).setNickname(event.getBean().getRemarks_name());
            }
        }
        momentAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectUserResult(ChatShareUserEvent event) {
        // This guard runs before the tag check, so any share event that arrives without user info
        // shows the error.
        if (userInfoBean == null){
            showError("暂未获取到用户信息，请稍后重试");
            return;
        }
        // Only tag 7, the value this page passes to ChatShareUserActivity, is handled. The image
        // at collectImgPath is downloaded and sent as an image message to the picked user, using
        // the remark name or the nickname when no remark exists.
        if (event.getTag() == 7) {
            showLoading();
            DownLoadUtil.downLoadImg(collectImgPath, new DownLoadUtil.OnDownLoadListener() {
                @Override
                public void success(String path) {
                    hideLoading();
                    ChatUtil.getInstance().sendImgMessage(getActivity(), path, event.getBean().getHxusername(), 1, event.getBean().getMember_id(), EmptyUtils.isEmpty(event.getBean().getRemarks_name()) ? event.getBean().getNickname() : event.getBean().getRemarks_name(), null);
                    showError("发送成功");
                }

                @Override
                public void fail() {
                    hideLoading();
                    showError("图片下载失败");
                }
            });
        }
    }
}
