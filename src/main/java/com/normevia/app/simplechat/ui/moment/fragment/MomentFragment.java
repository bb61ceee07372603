/*
 * Shows the moments feed: a header with the user's profile and background image, a paged list of
 * posts that can be pulled to refresh, and an image viewer with a long-press menu to forward,
 * favourite, save or decode a QR code. initView sets up the list and listeners, then initData adds
 * the header, shows rows cached by LitePal and asks the presenter for page 1. Presenter results
 * come back through the MomentContract.View callbacks, which change momentData and notify the
 * adapter. Fields such as isCollect, collectMemberId, saveImageView and collectImgPath carry state
 * between an action and its later asynchronous result. EventBus subscribers on the main thread
 * update the list when other screens change moments, comments, friends or remarks.
 */
package com.normevia.app.simplechat.ui.moment.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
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
import com.google.gson.Gson;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseFragment;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.ui.chat.ChatShareUserActivity;
import com.normevia.app.simplechat.ui.chat.event.ChatShareUserEvent;
import com.normevia.app.simplechat.ui.friend.event.DeleteFriendEvent;
import com.normevia.app.simplechat.ui.home.AddFriendActivity;
import com.normevia.app.simplechat.ui.main.event.NewMomentMsgEvent;
import com.normevia.app.simplechat.ui.mine.MineUserInfoActivity;
import com.normevia.app.simplechat.ui.mine.event.RefreshUserEvent;
import com.normevia.app.simplechat.ui.moment.MomentCreateActivity;
import com.normevia.app.simplechat.ui.moment.MomentInfoActivity;
import com.normevia.app.simplechat.ui.moment.NewMessageActivity;
import com.normevia.app.simplechat.ui.moment.adapter.MomentAdapter;
import com.normevia.app.simplechat.ui.moment.bean.MomentBean;
import com.normevia.app.simplechat.ui.moment.bean.NewMessageCountBean;
import com.normevia.app.simplechat.ui.moment.contract.MomentContract;
import com.normevia.app.simplechat.ui.moment.event.DeleteCommentEvent;
import com.normevia.app.simplechat.ui.moment.event.DeleteMomentEvent;
import com.normevia.app.simplechat.ui.moment.event.MomentCreateEvent;
import com.normevia.app.simplechat.ui.moment.presenter.MomentPresenter;
import com.normevia.app.simplechat.ui.publicui.CaptureResultActivity;
import com.normevia.app.simplechat.ui.publicui.PublicRoundDialog;
import com.normevia.app.simplechat.ui.publicui.WebViewActivity;
import com.normevia.app.simplechat.ui.setting.ReportActivity;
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
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.util.photo.PhotoUtil;
import com.normevia.app.simplechat.util.qrcode.QRCodeParseUtils;
import com.normevia.app.simplechat.util.toast.ToastUtils;
import com.normevia.app.simplechat.util.video.ScrollCalculatorHelper;
import com.normevia.app.simplechat.view.autogridview.PhotoLoader;
import com.normevia.app.simplechat.view.autogridview.PhotoProgressUi;
import com.normevia.app.simplechat.view.imageview.RoundImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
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
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

/**
 * The fragment itself is the listener for the adapter, the image picker, pull-to-refresh,
 * load-more and the presenter, so every callback works on the same momentData list and fields.
 */
public class MomentFragment extends BaseFragment<MomentPresenter> implements MomentAdapter.OnItemClickCallback, OnResultCallbackListener<LocalMedia>, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, MomentContract.View {

    @BindView(R.id.imageViewer)
    public ImageViewer imageViewer;
    @BindView(R.id.rv_moment)
    RecyclerView rvMoment;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_create_moment)
    ImageView ivCreateMoment;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_null)
    LinearLayout llNull;


    private LinearLayoutManager linearLayoutManager;
    private MomentAdapter momentAdapter;
    private List<MomentBean> momentData;
    private View headerView;
    private ImageView iv_moment_bg, iv_sex;
    private RoundImageView iv_head;
    private TextView tv_nick_name, tv_sign, tv_new_msg;
    private ScrollCalculatorHelper scrollCalculatorHelper;
    /**
     * Sum of every dy seen by the title-bar fade listener, so it tracks how far the list has
     * scrolled from the top.
     */
    private int scrollY = 0;//滚动距离
    /**
     * Set to 110dp in pixels in initView; the title bar starts to fade once scrollY passes this
     * value.
     */
    private int scrollHeight;//开始滚动位置
    /**
     * Last page that loaded successfully; load-more requests page + 1 and only momentResult
     * advances it.
     */
    private int page = 1;
    /**
     * Tells momentResult whether the incoming page replaces the list (refresh) or is appended
     * (load-more).
     */
    private boolean isRefresh = true;
    /**
     * The image view last long-pressed in the viewer; openSuccess reads its bitmap once storage
     * permission is granted.
     */
    private ImageView saveImageView;
    /**
     * URL of the image waiting to be forwarded; selectUserResult uses it when the friend picker
     * answers with tag 7.
     */
    private String collectImgPath;
    private boolean isCollect;//上传的是收藏的图片（否则是背景图）
    private int collectMemberId;//查看中的图片所属动态的发布者

    /**
     * Created on the main thread, so it runs its messages there; this lets the background QR
     * decoding in saveImgToPhoto show a dialog.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // For what 2, obj holds decoded text: empty text shows an error, text containing
            // "chat_number" is looked up as a user, a network URL opens in the web view and
            // anything else opens the plain result screen.
            if (message.what == 2) {
                String result = null;
                if (message.obj != null) {
                    result = (String) message.obj;
                }
                LogUtils.d(result);
                if (EmptyUtils.isEmpty(result)) {
                    showError("未识别到二维码信息");
                } else {
                    if (result.contains("chat_number")) {
                        mPresenter.getUserInfoByQrCode(getActivity(), result);
                        return;
                    }
                    if (TextHttpUtil.hasNetUrlHead(result)) {
                        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("INTENT_WEB_URL", result));
                    } else {
                        startActivity(new Intent(getActivity(), CaptureResultActivity.class).putExtra("INTENT_RESULT", result));
                    }
                }
            } else if (message.what == 3) {
                // For what 3, sent by saveImgToPhoto, the bundle carries the image url and the
                // decoded QR text; the recognise option is added only when decoding produced text.
                Bundle bundle = message.getData();
                String qrcode = bundle.getString("qrcode");
                //弹出对话框
                List<String> list = new ArrayList<>();
                list.add("发送给朋友");
                list.add("收藏");
                list.add("保存到相册");
                if (EmptyUtils.isNotEmpty(qrcode)){
                    list.add("识别图中二维码");
                }
                // The callback switches on the label text, so the labels added above must match
                // these case strings exactly.
                PublicRoundDialog publicRoundDialog = new PublicRoundDialog(getActivity(), list, (pos,  str) -> {
                    switch (str) {
                        case "保存到相册":
                            // Saving starts with the permission request; the image is written in
                            // openSuccess, using saveImageView.
                            registerPermission();
                            break;
                        case "收藏":
                            collectImg(bundle.getString("url"));
                            break;
                        case "识别图中二维码":
                            if (EmptyUtils.isEmpty(qrcode)) {
                                showError("未识别到二维码信息");
                            } else {
                                // Same routing as the what 2 branch; the return only ends this
                                // dialog callback.
                                if (qrcode.contains("chat_number")) {
                                    mPresenter.getUserInfoByQrCode(getActivity(), qrcode);
                                    return;
                                }
                                if (TextHttpUtil.hasNetUrlHead(qrcode)) {
                                    startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("INTENT_WEB_URL", qrcode));
                                } else {
                                    startActivity(new Intent(getActivity(), CaptureResultActivity.class).putExtra("INTENT_RESULT", qrcode));
                                }
                            }
                            break;
                        case "发送给朋友":
                            // The url is kept until the friend picker replies through
                            // selectUserResult.
                            collectImgPath = bundle.getString("url");
                            startActivity(new Intent(getActivity(), ChatShareUserActivity.class).putExtra("INTENT_FROM_TAG", 7));
                            break;
                    }


                });
                publicRoundDialog.show();
            }

        }
    };


    @Override
    public void initPresenter() {
        mPresenter = new MomentPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_moment;
    }

    @Override
    public void initView() {
        momentData = new ArrayList<>();
        momentAdapter = new MomentAdapter(momentData);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvMoment.setLayoutManager(linearLayoutManager);
        rvMoment.setAdapter(momentAdapter);

        momentAdapter.setOnItemClickCallback(this);
        momentAdapter.setOnItemClickListener(this);
        momentAdapter.setOnItemChildClickListener(this);

        // mutate gives this view its own drawable state, so setting the alpha to 0 does not change
        // other views that share the same background resource.
        viewTop.getBackground().mutate().setAlpha(0);

        // With a density of 3, 110dp is 330px, which is the scroll distance where the fade begins.
        scrollHeight = DpUtils.dp2px(getActivity(), 110);
        smartRefresh.setOnRefreshListener(this);
        momentAdapter.setOnLoadMoreListener(this);


        // The viewer loads its pages through PhotoLoader; onItemClick later supplies the urls and
        // the thumbnail group.
        imageViewer.imageLoader(new PhotoLoader());


    }



    @Override
    public void initData() {
        // The header uses momentAdapter, so initView must have run before this.
        addHeaderView();
        // This single listener drives the title-bar fade; the listener added with
        // addOnScrollListener below drives video playback, and both receive scroll events.
        rvMoment.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scorllTopView(dy);
            }
        });
        // Fills the header's new-message label through newMsgResult.
        mPresenter.getNewMessageCount(getActivity());

        //异步查询
        LitePal.findAllAsync(MomentBean.class, true).listen(new FindMultiCallback<MomentBean>() {
            @Override
            public void onFinish(List<MomentBean> t) {
                if (t != null && t.size() > 0) {
                    LogUtils.d(new Gson().toJson(t));
                    momentData.clear();
                    momentData.addAll(t);
                    momentAdapter.notifyDataSetChanged();
                    llNull.setVisibility(View.GONE);
                }
                // Same reset as onRefresh, so the network result replaces the cached rows and is
                // written back to the cache.
                page = 1;
                isRefresh = true;
                momentAdapter.setEnableLoadMore(true);
                mPresenter.getMomentList(getActivity(), page);

            }
        });


        // Screen height is needed to place the autoplay band around the middle of the screen.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        //视频自动播放区域：屏幕中间上下各300dp
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.videoPlayer, (displayMetrics.heightPixels / 2) - DpUtils.dip2px(getActivity(), 300),
                (displayMetrics.heightPixels / 2) + DpUtils.dip2px(getActivity(), 300));
        rvMoment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The visible item range lets the helper pick which video player inside the band
                // should play.
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
            }
        });

    }

    /**
     * d = scrollY - scrollHeight. With scrollHeight 330: at scrollY 300 (d < 0) white icons are
     * fully opaque and the bar is transparent; at 430 (d = 100) the white title and icons fade to
     * alpha 155; at 700 (d = 370) black icons and the bar background show at alpha 115; from 840
     * on they are fully opaque. The white fades out over 255px, then the black fades in over the
     * next 255px.
     */
    private void scorllTopView(int dy) {
        scrollY = scrollY + dy;
        int alpha = scrollY - scrollHeight;
        if (alpha <= 0) {
            alpha = 0;
        }
        if (scrollY - scrollHeight > 255 || scrollY - scrollHeight < 0) {
            if (scrollY - scrollHeight > 255) {
                tvTitle.setTextColor(getActivity().getResources().getColor(R.color.color_282F3E));
                alpha = alpha - 255;
                if (alpha >= 255) {
                    alpha = 255;
                }
                tvTitle.setTextColor(Color.argb(alpha, 40, 47, 62));
                ivCreateMoment.setImageResource(R.mipmap.ic_icon_moment_create_black);
                ivCreateMoment.setImageAlpha(alpha);
                ivBack.setImageResource(R.mipmap.ic_icon_back_black);
                ivBack.setImageAlpha(alpha);
                viewTop.getBackground().mutate().setAlpha(alpha);
            } else {
                tvTitle.setTextColor(getResources().getColor(R.color.color_white));
                ivCreateMoment.setImageResource(R.mipmap.ic_icon_moment_create_white);
                ivBack.setImageResource(R.mipmap.ic_icon_back_white);
                tvTitle.setAlpha(1);
                ivCreateMoment.setImageAlpha(255);
                ivBack.setImageAlpha(255);
                viewTop.getBackground().mutate().setAlpha(0);
            }
        } else {
            tvTitle.setTextColor(Color.argb(255 - alpha, 255, 255, 255));
            ivCreateMoment.setImageResource(R.mipmap.ic_icon_moment_create_white);
            ivBack.setImageResource(R.mipmap.ic_icon_back_white);
            ivCreateMoment.setImageAlpha(255 - alpha);
            ivBack.setImageAlpha(255 - alpha);
        }

    }

    /**
     * The thumbnail group's tag is the item index as a string; it identifies the moment's author,
     * kept for a later favourite. A tag that does not parse or is out of range throws, and the
     * catch means the viewer is not opened.
     */
    @Override
    public void onItemClick(int pos, List<String> urls, ViewGroup viewGroup) {
        try {
            collectMemberId = momentData.get(Integer.parseInt((String) viewGroup.getTag())).getMember_id();
            // Returning false from the long-press listener hands the event back to the viewer
            // after the menu work has started.
            imageViewer.overlayStatusBar(true).imageData(urls).bindViewGroup(viewGroup).loadProgressUI(new PhotoProgressUi()).setOnItemLongPressListener((position, view) -> {
                saveImgToPhoto(view, urls.get(position));
                return false;
            }).watch(pos); // set default position when view open.
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * QR decoding runs off the main thread; the url, the decoded text and the what 3 code are sent
     * to handler, which builds the menu on the main thread.
     */
    private void saveImgToPhoto(ImageView imageView, String url) {
        saveImageView = imageView;
        new Thread(() -> {
            Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            String result = QRCodeParseUtils.syncDecodeQRCode(bitmap);

            Message message = new Message();
            message.what = 3;
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("qrcode", result);
            message.obj = result;
            message.setData(bundle);
            handler.sendMessage(message);
        }).start();

    }

    /**
     * Favouriting downloads the image to a local path and uploads that file; isCollect set to true
     * makes upLoadImgResult add the uploaded URL as a favourite.
     */
    private void collectImg(String url) {
        //收藏图片：先下载图片，再上传文件
        showLoading();
        DownLoadUtil.downLoadImg(url, new DownLoadUtil.OnDownLoadListener() {
            @Override
            public void success(String path) {
                hideLoading();
                isCollect = true;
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
     * 权限注册
     */
    private void registerPermission() {
        // Request code 1002 ties this request to the @PermissionSuccess and @PermissionFail
        // methods below.
        PermissionGen.with(this)
                .addRequestCode(1002)
                .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // PermissionGen calls the annotated method whose request code matches this result.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionFail(requestCode = 1002)
    public void openFail() {
        ToastUtils.show("权限获取失败，无法保存图片");
    }

    @PermissionSuccess(requestCode = 1002)
    public void openSuccess() {
        // Saves the bitmap of the last long-pressed image under a timestamped name, so repeated
        // saves do not reuse a file name.
        Bitmap bitmap = ((BitmapDrawable) saveImageView.getDrawable()).getBitmap();
        ImageUtil.saveMyBitmap(getActivity(), bitmap, "chat_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * @methods_name addHeaderView
     * @description 添加头部
     */
    private void addHeaderView() {
        // Inflated without a parent; the child views are kept in fields so loadUser and
        // newMsgResult can update the header later.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_moment_header, null);
        iv_moment_bg = headerView.findViewById(R.id.iv_moment_bg);
        iv_head = headerView.findViewById(R.id.iv_head);
        tv_nick_name = headerView.findViewById(R.id.tv_nick_name);
        iv_sex = headerView.findViewById(R.id.iv_sex);
        tv_sign = headerView.findViewById(R.id.tv_sign);
        tv_new_msg = headerView.findViewById(R.id.tv_new_msg);

        iv_moment_bg.setOnClickListener(view -> {
            showPhotoDialog();
        });

        tv_new_msg.setOnClickListener(view -> {
            // The label is reset to zero here before the message list opens; the next newMsgResult
            // sets the real count again.
            tv_new_msg.setText("0条新消息");
            startActivity(new Intent(getActivity(), NewMessageActivity.class));
        });

        momentAdapter.addHeaderView(headerView);
        momentAdapter.notifyDataSetChanged();
        // Fills the header from the stored user profile as soon as the header exists.
        loadUser();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reFreshUser(RefreshUserEvent event) {
        loadUser();
    }

    /**
     * Sex code "G" and "M" pick an icon and any other value hides it. The background is loaded
     * only when a URL is stored, so an empty value leaves the current image in place.
     */
    private void loadUser() {
        GlideUtils.loadImg(getActivity(), UserInfoUtil.getUserHead(), iv_head);
        tv_nick_name.setText(UserInfoUtil.getUserNickName());
        if (UserInfoUtil.getUserSex().equals("G")) {
            iv_sex.setImageResource(R.mipmap.ic_icon_sex_gril);
            iv_sex.setVisibility(View.VISIBLE);
        } else if (UserInfoUtil.getUserSex().equals("M")) {
            iv_sex.setImageResource(R.mipmap.ic_icon_sex_boy);
            iv_sex.setVisibility(View.VISIBLE);
        } else {
            iv_sex.setVisibility(View.GONE);
        }
        tv_sign.setText(UserInfoUtil.getUserSign());
        if (EmptyUtils.isNotEmpty(UserInfoUtil.getUserBackgroundImg())){
            GlideUtils.loadImgAsCenter(getActivity(),UserInfoUtil.getUserBackgroundImg(),iv_moment_bg);
        }
    }

    /**
     * Only the back and create ids have cases; a click from any other bound id falls through with
     * no action.
     */
    @OnClick({R.id.iv_back, R.id.iv_create_moment, 2131428908})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_create_moment:
                startActivity(new Intent(getActivity(), MomentCreateActivity.class));
                break;
        }

    }

    /**
     * Either picker delivers its selection to onResult, because this fragment is passed as the
     * callback.
     */
    private void showPhotoDialog() {
        //选择背景图片来源
        List<String> list = new ArrayList<>();
        list.add("从相册选取");
        list.add("拍照");
        PublicRoundDialog publicRoundDialog = new PublicRoundDialog(getActivity(), list, (pos, str) -> {
            switch (str) {
                case "从相册选取":
                    PhotoUtil.showPhotoByHead(getActivity(), this);
                    break;
                case "拍照":
                    PhotoUtil.showCameraByHead(getActivity(), this);
                    break;
            }

        });
        publicRoundDialog.show();
    }

    /**
     * Only the first selected item is used; isCollect is set to false so the upload result becomes
     * the new background.
     */
    @Override
    public void onResult(List<LocalMedia> result) {
        String path = PhotoUtil.getPath(result.get(0));
        isCollect = false;
        mPresenter.upLoadImg(getActivity(), path);
    }

    @Override
    public void onCancel() {

    }

    /**
     * position is used directly as an index into momentData to find the moment to open.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(getActivity(), MomentInfoActivity.class).putExtra("INTENT_MOMENT_ID", momentData.get(position).getDynamic_id()));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_more:
                showMoreDialog(position);
                break;
            case R.id.iv_head:
                startActivity(new Intent(getActivity(), UserInfoActivity.class).putExtra("INTENT_USER_ID", momentData.get(position).getMember_id()));
                break;
            case R.id.tv_commont:
                startActivity(new Intent(getActivity(), MomentInfoActivity.class).putExtra("INTENT_MOMENT_ID", momentData.get(position).getDynamic_id()));
                break;
            case R.id.tv_content:
                // Content text opens its link when the moment has one and otherwise opens the
                // moment's detail page.
                if (EmptyUtils.isNotEmpty(momentData.get(position).getLinkurl())) {
                    startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("INTENT_WEB_URL", momentData.get(position).getLinkurl()));
                } else {
                    startActivity(new Intent(getActivity(), MomentInfoActivity.class).putExtra("INTENT_MOMENT_ID", momentData.get(position).getDynamic_id()));
                }
                break;
            case R.id.tv_fabulous:
                // The position goes to the presenter so fabulousSuccess can update the same row.
                mPresenter.momentFabulous(getActivity(), momentData.get(position).getDynamic_id(), position);
                break;
            case R.id.tv_web_url:
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("INTENT_WEB_URL", momentData.get(position).getAd_url()));
                break;
        }

    }

    /**
     * The user's own moment offers only delete; other users' moments offer report and shield. pos
     * is passed through the presenter so the success callback removes the right row.
     */
    private void showMoreDialog(int pos) {
        List<String> list = new ArrayList<>();
        if (momentData.get(pos).getMember_id() == UserInfoUtil.getUserId()) {
            list.add("删除动态");
        } else {
            list.add("举报");
            list.add("屏蔽此动态");
        }
        PublicRoundDialog publicRoundDialog = new PublicRoundDialog(getActivity(), "请选择", list, (i1, s) -> {
            switch (s) {
                case "举报":
                    getActivity().startActivity(new Intent(getActivity(), ReportActivity.class).putExtra("INTENT_USER_ID", momentData.get(pos).getMember_id()));
                    break;
                case "删除动态":
                    mPresenter.deleteMoment(getActivity(), momentData.get(pos).getDynamic_id(), pos);
                    break;
                case "屏蔽此动态":
                    mPresenter.shieldMoment(getActivity(), momentData.get(pos).getDynamic_id(), pos);
                    break;
            }
        });
        publicRoundDialog.show();
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is requested, and isRefresh is cleared so the result is appended rather
        // than replacing the list. The page number advances once that page arrives.
        isRefresh = false;
        mPresenter.getMomentList(getActivity(), page + 1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts at page 1, allows load-more again after an earlier loadMoreEnd, and
        // reloads the new-message count.
        page = 1;
        isRefresh = true;
        momentAdapter.setEnableLoadMore(true);
        mPresenter.getMomentList(getActivity(), page);
        mPresenter.getNewMessageCount(getActivity());
    }

    /**
     * Both loading indicators stop first. A refresh clears the list and caches the new data; a
     * load-more bumps page only on success, so after onFail the same page is asked for again. A
     * page with fewer than 10 items (for example 7) ends load-more.
     */
    @Override
    public void momentResult(List<MomentBean> data) {
        smartRefresh.finishRefresh();
        momentAdapter.loadMoreComplete();
        try {
            if (isRefresh) {
                momentData.clear();
                saveMomentDb(data);
            } else {
                page++;
            }
            momentData.addAll(data);
            if (data.size() < 10) {
                momentAdapter.loadMoreEnd();
            }
            momentAdapter.notifyDataSetChanged();
            // Shows the empty placeholder only when no moments remain after the merge.
            if (momentData != null && momentData.size() > 0) {
                llNull.setVisibility(View.GONE);
            } else {
                llNull.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cache is replaced only when the new data is non-empty, so an empty refresh keeps the
     * older cache. Rows are saved inside the delete callback, so new rows are written after the
     * old ones are removed; each moment's image rows are saved separately.
     */
    private void saveMomentDb(List<MomentBean> data) {
        //操作数据库
        if (data != null && data.size() > 0) {
            //异步删除
            LitePal.deleteAllAsync(MomentBean.class).listen(new UpdateOrDeleteCallback() {
                @Override
                public void onFinish(int rowsAffected) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).save();
                        if (data.get(i).getDy_images() != null && data.get(i).getDy_images().size() > 0) {
                            for (int j = 0; j < data.get(i).getDy_images().size(); j++) {
                                data.get(i).getDy_images().get(j).save();
                            }
                        }
                    }
                    LogUtils.d("缓存数据保存成功");
                }
            });

        }

    }

    /**
     * Stops the refresh spinner and marks load-more failed so the adapter can offer a retry; page
     * is unchanged.
     */
    @Override
    public void onFail() {
        smartRefresh.finishRefresh();
        momentAdapter.loadMoreFail();
    }

    /**
     * isCollect was set by collectImg (true) or onResult (false), whichever started this upload.
     */
    @Override
    public void upLoadImgResult(UpLoadImgBean data) {
        // A collected image's URL is added to the favourites; otherwise it is sent as the new moment background.
        if (isCollect) {
            mPresenter.addChatCollect(getActivity(), null, data.getUrl(), collectMemberId);
        } else {
            mPresenter.updateBackImg(getActivity(), data.getUrl());
        }
    }

    @Override
    public void collectSuccess() {
        showError("收藏成功");
    }

    /**
     * The new background URL is written into the stored user profile, then the header is reloaded
     * from it.
     */
    @Override
    public void updateBackImgSuccess(String data) {
        try {
            UserInfoBean userInfoBean = UserInfoUtil.getUserInfo();
            userInfoBean.setBackimage(data);
            UserInfoUtil.saveUser(userInfoBean);
            loadUser();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Toggles the like state on this row: state 0 with count 4 becomes state 1 with count 5, and
     * the reverse subtracts one.
     */
    @Override
    public void fabulousSuccess(int pos) {
        if (momentData.get(pos).getGreatstate() == 0) {
            momentData.get(pos).setGreatstate(1);
            momentData.get(pos).setGreatcount(momentData.get(pos).getGreatcount() + 1);
        } else {
            momentData.get(pos).setGreatstate(0);
            momentData.get(pos).setGreatcount(momentData.get(pos).getGreatcount() - 1);
        }
        momentAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSuccess(int pos) {
        // pos is the index given to deleteMoment in showMoreDialog; the placeholder then updates
        // to match the remaining rows.
        momentData.remove(pos);
        momentAdapter.notifyDataSetChanged();
        showError("删除成功");
        if (momentData != null && momentData.size() > 0) {
            llNull.setVisibility(View.GONE);
        } else {
            llNull.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The label is shown only for a positive count; zero hides it.
     */
    @Override
    public void newMsgResult(NewMessageCountBean data) {
        tv_new_msg.setText(data.getNews_count() + "条新消息");
        if (data.getNews_count() > 0) {
            tv_new_msg.setVisibility(View.VISIBLE);
        } else {
            tv_new_msg.setVisibility(View.GONE);
        }
    }

    @Override
    public void shieldSuccess(int pos) {
        // pos is the index given to shieldMoment in showMoreDialog.
        momentData.remove(pos);
        momentAdapter.notifyDataSetChanged();
        showError("屏蔽成功");

    }

    /**
     * A QR lookup of the current user opens their own profile, a friend (is_buddy 1) opens the
     * user page, and anyone else opens the add-friend screen with type 2.
     */
    @Override
    public void userInfoResult(UserInfoBean data) {
        if (data.getMember_id() == UserInfoUtil.getUserId()) {
            //去自己的个人中心
            startActivity(new Intent(getActivity(), MineUserInfoActivity.class));
            return;
        }
        if (data.getIs_buddy() == 1) {
            //好友
            startActivity(new Intent(getActivity(), UserInfoActivity.class).putExtra("INTENT_USER_ID", data.getMember_id()));
        } else {
            startActivity(new Intent(getActivity(), AddFriendActivity.class).putExtra("INTENT_USER_ID", data.getMember_id()).putExtra("INTENT_TYPE", 2));
        }

    }

    ///////////////////////////////////////////////////////////////////////////
    // EventBus
    ///////////////////////////////////////////////////////////////////////////

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void momentDeleteSuccess(DeleteMomentEvent event) {
        // Removes the moment with the deleted id when another screen reports a deletion.
        for (int i = 0; i < momentData.size(); i++) {
            if (momentData.get(i).getDynamic_id() == event.getId()) {
                momentData.remove(i);
            }
        }
        momentAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void momentCreateSuccess(MomentCreateEvent event) {
        // autoRefresh shows the spinner and calls onRefresh, which reloads page 1 so the new
        // moment appears.
        smartRefresh.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentDeleteSuccess(DeleteCommentEvent event) {
        // Lowers the comment count of the matching moment by one after a comment is deleted
        // elsewhere.
        for (int i = 0; i < momentData.size(); i++) {
            if (momentData.get(i).getDynamic_id() == event.getId()) {
                momentData.get(i).setReviewcount(momentData.get(i).getReviewcount() - 1);
            }
        }
        momentAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteFriendSuccess(DeleteFriendEvent event) {
        // A removed friend's moments may no longer belong in the feed, so page 1 is reloaded.
        smartRefresh.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRemarkNameSuccess(UserRemarkEvent event) {
        // The new remark name replaces the shown nickname on every row by that member.
        for (int i = 0; i < momentData.size(); i++) {
            if (momentData.get(i).getMember_id() == event.getBean().getMember_id()) {
                momentData.get(i).setNickname(event.getBean().getRemarks_name());
            }
        }
        momentAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectUserResult(ChatShareUserEvent event) {
        // Tag 7 is the friend picked for 发送给朋友; the image is downloaded and sent to them as an image message.
        if (event.getTag() != 7 || collectImgPath == null) {
            return;
        }
        // The path is cleared before downloading, so later picker events with tag 7 are ignored
        // until the menu sets a new url.
        String url = collectImgPath;
        collectImgPath = null;
        showLoading();
        DownLoadUtil.downLoadImg(url, new DownLoadUtil.OnDownLoadListener() {
            @Override
            public void success(String path) {
                hideLoading();
                // The message is sent to the picked friend's chat account; the display name is
                // their remark name when set, otherwise their nickname.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newMessageCount(NewMomentMsgEvent event) {
        // Counts of zero or less are ignored and leave the label text as it is; unlike
        // newMsgResult, this never changes the label's visibility.
        if (event.getCount() <= 0) {
            return;
        }
        tv_new_msg.setText(event.getCount() + "条新消息");
    }

}
