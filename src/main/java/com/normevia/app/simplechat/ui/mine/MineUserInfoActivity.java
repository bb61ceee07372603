/*
 * Shows the signed-in user's own profile header above a paged list of their moments, and handles
 * actions on those moments and their images. A presenter fetches pages and runs the like, delete,
 * collect, upload and QR lookup calls. It reports back through the contract callbacks here, which
 * update momentData and the adapter. page and isRefresh are shared by the refresh, load-more and
 * result callbacks to decide whether a result replaces or extends the list. Long-pressing an image
 * decodes any QR code on a worker thread, then a main-thread Handler shows a menu whose choices
 * lead to sharing, collecting, saving or resolving the code, while EventBus subscriptions keep the
 * header and list in step with other screens.
 */
package com.normevia.app.simplechat.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.ui.chat.ChatShareUserActivity;
import com.normevia.app.simplechat.ui.chat.event.ChatShareUserEvent;
import com.normevia.app.simplechat.ui.home.AddFriendActivity;
import com.normevia.app.simplechat.ui.mine.contract.MineUserInfoContract;
import com.normevia.app.simplechat.ui.mine.event.EditUserInfoSuccesEvent;
import com.normevia.app.simplechat.ui.mine.presenter.MineUserInfoPresenter;
import com.normevia.app.simplechat.ui.moment.MomentCreateActivity;
import com.normevia.app.simplechat.ui.moment.MomentInfoActivity;
import com.normevia.app.simplechat.ui.moment.adapter.MomentAdapter;
import com.normevia.app.simplechat.ui.moment.bean.MomentBean;
import com.normevia.app.simplechat.ui.moment.event.DeleteCommentEvent;
import com.normevia.app.simplechat.ui.moment.event.DeleteMomentEvent;
import com.normevia.app.simplechat.ui.moment.event.MomentCreateEvent;
import com.normevia.app.simplechat.ui.publicui.CaptureResultActivity;
import com.normevia.app.simplechat.ui.publicui.PublicRoundDialog;
import com.normevia.app.simplechat.ui.publicui.ShareActivity;
import com.normevia.app.simplechat.ui.publicui.WebViewActivity;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.TextHttpUtil;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.down.DownLoadUtil;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.glide.GlideUtils;
import com.normevia.app.simplechat.util.image.ImageUtil;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.util.qrcode.QRCodeParseUtils;
import com.normevia.app.simplechat.util.toast.ToastUtils;
import com.normevia.app.simplechat.view.autogridview.PhotoLoader;
import com.normevia.app.simplechat.view.autogridview.PhotoProgressUi;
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

/******************
 *
 * 类描述：我的信息页
 *
 ******************/
public class MineUserInfoActivity extends BaseActivity implements MineUserInfoContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, MomentAdapter.OnItemClickCallback, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.rv_moment)
    RecyclerView rvMoment;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.imageViewer)
    ImageViewer imageViewer;
    /**
     * Header views, assigned in addHeader; loadUser writes to them, so it must not run before
     * addHeader has looked them up.
     */
    private TextView tvEditUserInfo;
    private ImageView ivHead;
    private TextView tvNickName;
    private TextView tvUserId;
    private TextView tvCity;
    private TextView tvSign;
    private ImageView ivSex;
    private MomentAdapter momentAdapter;
    /**
     * Backing list given to momentAdapter; it is changed in place rather than reassigned, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<MomentBean> momentData;
    /**
     * Image view last long-pressed in the viewer; openSuccess saves its bitmap once storage
     * permission is granted.
     */
    private ImageView saveImageView;
    /**
     * Image URL picked for sending to a friend, held until the friend picker reports back through
     * selectUserResult with tag 8.
     */
    private String collectImgUrl;
    /**
     * Number of the last requested moment page, starting at 1; onLoadMoreRequested raises it and
     * onFail lowers it again after a failed load-more.
     */
    private int page = 1;
    /**
     * True while the pending request is a refresh, so momentResult clears the list before adding;
     * false for load-more, which appends.
     */
    private boolean isRefresh = true;
    @Override
    public int getLayout() {
        return R.layout.activity_mine_userinfo;
    }

    @Override
    public void initPresenter() {
        mPresenter=new MineUserInfoPresenter();
    }

    @Override
    public void initView() {
        // The viewer needs its image loader before watch is called from onItemClick.
        imageViewer.imageLoader(new PhotoLoader());
        ivTitleRight.setImageResource(R.mipmap.ic_icon_title_more);
        momentData = new ArrayList<>();
        momentAdapter=new MomentAdapter(momentData);
        rvMoment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        rvMoment.setAdapter(momentAdapter);
        // The activity itself is the refresh, load-more and click listener for the list, so all
        // list events land in the methods below.
        smartRefresh.setOnRefreshListener(this);
        momentAdapter.setOnLoadMoreListener(this);
        momentAdapter.setOnItemClickCallback(this);
        momentAdapter.setOnItemClickListener(this);
        momentAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // The header is added first so its views exist before any data callback; the first request
        // uses page 1 as initialised.
        addHeader();
        ((MineUserInfoPresenter) mPresenter).getMomentList(this,page,UserInfoUtil.getUserId());
    }

    @OnClick({R.id.iv_title_right, R.id.ll_null})
    public void viewOnClick(View view){
        switch (view.getId()){
            case R.id.iv_title_right:
                startActivity(new Intent(this, ShareActivity.class).putExtra("INTENT_USER_ID",UserInfoUtil.getUserId()));
                break;
            case R.id.ll_null:
                // The empty-state view opens moment creation; a created moment comes back through
                // momentCreateSuccess, which refreshes the list.
                startActivity(new Intent(this, MomentCreateActivity.class));
                break;
        }
    }

    private void addHeader(){
        // Inflated without a parent; the adapter attaches it as a header view.
        View header= LayoutInflater.from(this).inflate(R.layout.layout_mine_userinfo_header,null);
        ivHead=header.findViewById(R.id.iv_head);
        tvNickName=header.findViewById(R.id.tv_nick_name);
        tvUserId=header.findViewById(R.id.tv_user_id);
        tvCity=header.findViewById(R.id.tv_city);
        tvSign=header.findViewById(R.id.tv_sign);
        ivSex=header.findViewById(R.id.iv_sex);
        tvEditUserInfo=header.findViewById(R.id.tv_edit_user_info);
        // Edits saved there come back as EditUserInfoSuccesEvent, which reloads this header.
        tvEditUserInfo.setOnClickListener(v->{
            startActivity(new Intent(this, EditUserInfoActivity.class));
        });
        loadUser();
        momentAdapter.addHeaderView(header);
        momentAdapter.notifyDataSetChanged();
    }

    private void loadUser() {
        // Every value is read from UserInfoUtil each time this runs, which is why
        // editUserInfoSuccess can simply call it again.
        GlideUtils.loadImgAsCircle(this, UserInfoUtil.getUserHead(), ivHead);
        tvNickName.setText(UserInfoUtil.getUserNickName());
        // Shows the app name, a fixed suffix, then the user's account number.
        tvUserId.setText(getResources().getString(R.string.app_name)+"号："+UserInfoUtil.getUserNumber());
        // A null or empty address shows the placeholder text instead.
        if (EmptyUtils.isEmpty(UserInfoUtil.getUserAddress())){
            tvCity.setText("未知");
        }else {
            tvCity.setText(UserInfoUtil.getUserAddress());
        }

        // An empty signature leaves the text view as it is.
        if (EmptyUtils.isNotEmpty(UserInfoUtil.getUserSign())){
            tvSign.setText(UserInfoUtil.getUserSign());
        }

        // G selects one icon and M the other; any other value hides the sex icon.
        if (UserInfoUtil.getUserSex().equals("G")) {
            ivSex.setImageResource(R.mipmap.ic_icon_sex_gril);
            ivSex.setVisibility(View.VISIBLE);
        } else if (UserInfoUtil.getUserSex().equals("M")){
            ivSex.setImageResource(R.mipmap.ic_icon_sex_boy);
            ivSex.setVisibility(View.VISIBLE);
        } else {
            ivSex.setVisibility(View.GONE);
        }

        tvCity.setText(EmptyUtils.isEmpty(UserInfoUtil.getUserAddress())?"未知":UserInfoUtil.getUserAddress());
    }

    /**************
     * 用户信息修改成功回调
     *************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editUserInfoSuccess(EditUserInfoSuccesEvent event){
        loadUser();
    }
    /**************
     * 朋友圈列表回调
     *************/
    @Override
    public void momentResult(List<MomentBean> data) {
        // Both indicators are stopped first, so whichever of refresh or load-more started the
        // request stops spinning.
        smartRefresh.finishRefresh();
        momentAdapter.loadMoreComplete();
        try {
        if (isRefresh){
            momentData.clear();
        }
        momentData.addAll(data);
        momentAdapter.notifyDataSetChanged();
            // A page shorter than ten items is taken as the last: with 7 items load-more ends
            // until onRefresh enables it again.
            if (data.size()<10){
                momentAdapter.loadMoreEnd();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Any item shows the list and hides the empty view; with none, the empty view is shown.
        if (momentData.size()>0){
            rvMoment.setVisibility(View.VISIBLE);
            llNull.setVisibility(View.GONE);
        }else {
            llNull.setVisibility(View.VISIBLE);
        }
    }
    /**************
     * 朋友圈列表回调失败
     *************/
    @Override
    public void onFail() {
        // Only a failed load-more rolls page back: a failed request for page 3 leaves page at 2,
        // so the next load-more asks for 3 again; a failed refresh stays at 1.
        if (!isRefresh){
            page--;
        }
        smartRefresh.finishRefresh();
        momentAdapter.loadMoreFail();
    }
    /**************
     * 点赞成功回调
     *************/
    @Override
    public void fabulousSuccess(int pos) {
        // Toggles the like locally after the server call succeeds: state 0 with count 4 becomes
        // state 1 with count 5, and a second success turns it back.
        if (momentData.get(pos).getGreatstate()==0){
            momentData.get(pos).setGreatstate(1);
            momentData.get(pos).setGreatcount(momentData.get(pos).getGreatcount()+1);
        }else {
            momentData.get(pos).setGreatstate(0);
            momentData.get(pos).setGreatcount(momentData.get(pos).getGreatcount()-1);
        }
        momentAdapter.notifyDataSetChanged();
    }
    /**************
     * 朋友圈删除成功回调
     *************/
    @Override
    public void deleteSuccess(int pos) {
        // pos is the index handed to deleteMoment in showMoreDialog and is used directly to remove
        // from momentData.
        momentData.remove(pos);
        momentAdapter.notifyDataSetChanged();
        showError("删除成功");
        if (momentData.size()<=0){
            rvMoment.setVisibility(View.GONE);
            llNull.setVisibility(View.VISIBLE);
        }
    }

    /**************
     * 收藏成功回调
     *************/
    @Override
    public void collectSuccess() {
        // Final step of the collect chain started in collectImg, after the upload and
        // addChatCollect calls.
        showError("收藏成功");
    }
    /**************
     * 上传图片成功回调
     *************/
    @Override
    public void upLoadImgSuccess(UpLoadImgBean data) {
        ((MineUserInfoPresenter) mPresenter).addChatCollect(this,null,data.getUrl(),UserInfoUtil.getUserId());
    }
    /**************
     * 扫二维码回调
     *************/
    @Override
    public void userInfoResult(UserInfoBean data) {
        // Scanning one's own code does nothing.
        if (data.getMember_id()==UserInfoUtil.getUserId()){
            return;
        }
        // is_buddy 1 opens the friend's profile; any other value opens the add-friend screen with
        // INTENT_TYPE 2.
        if (data.getIs_buddy()==1){
            startActivity(new Intent(this, UserInfoActivity.class).putExtra("INTENT_USER_ID",data.getMember_id()));
        }else {
            startActivity(new Intent(this, AddFriendActivity.class).putExtra("INTENT_USER_ID",data.getMember_id()).putExtra("INTENT_TYPE",2));
        }
    }
    /**************
     * 加载更多
     *************/
    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request; onFail lowers it if the request fails.
        page++;
        isRefresh=false;
        ((MineUserInfoPresenter) mPresenter).getMomentList(this,page,UserInfoUtil.getUserId());
    }
    /**************
     * 刷新
     *************/
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to the first page and re-enables load-more, which loadMoreEnd may have turned
        // off.
        page=1;
        isRefresh=true;
        momentAdapter.setEnableLoadMore(true);
        ((MineUserInfoPresenter) mPresenter).getMomentList(this,page,UserInfoUtil.getUserId());
    }
    /**************
     * item控件点击
     *************/
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used directly as an index into momentData for every child view handled here.
        switch (view.getId()){
            case R.id.iv_more:
                showMoreDialog(position);
                break;
            case R.id.tv_fabulous:
                ((MineUserInfoPresenter) mPresenter).momentFabulous(this,momentData.get(position).getDynamic_id(),position);
                break;
            case R.id.tv_commont:
                startActivity(new Intent(this, MomentInfoActivity.class).putExtra("INTENT_MOMENT_ID",momentData.get(position).getDynamic_id()));
                break;
            case R.id.iv_head:
                startActivity(new Intent(this, UserInfoActivity.class).putExtra("INTENT_USER_ID",momentData.get(position).getMember_id()));
                break;
            case R.id.tv_content:
                // Content with a link opens it in the web view; otherwise it opens the moment
                // detail, as the comment button does.
                if (EmptyUtils.isNotEmpty(momentData.get(position).getLinkurl())){
                    startActivity(new Intent(this, WebViewActivity.class).putExtra("INTENT_WEB_URL",momentData.get(position).getLinkurl()));
                }else {
                    startActivity(new Intent(this, MomentInfoActivity.class).putExtra("INTENT_MOMENT_ID",momentData.get(position).getDynamic_id()));
                }
                break;
        }
    }
    /**************
     * 弹出更多
     *************/
    private void showMoreDialog(int pos) {
        // The only option is delete; the dialog callback matches on the option text, so the two
        // strings must stay identical.
        List<String> list = new ArrayList<>();
        list.add("删除动态");
        new PublicRoundDialog(this, "请选择", list, (index, item) -> {
            switch (item) {
                case "删除动态":
                    ((MineUserInfoPresenter) mPresenter).deleteMoment(this, momentData.get(pos).getDynamic_id(), pos);
                    break;
            }
        }).show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(this, MomentInfoActivity.class).putExtra("INTENT_MOMENT_ID",momentData.get(position).getDynamic_id()));
    }

    @Override
    public void onItemClick(int position, List<String> data, ViewGroup view) {
        // Opens the full-screen viewer at the tapped image; a long press on any image in it starts
        // the save and QR menu for that image and its URL.
        imageViewer.overlayStatusBar(true)
                .imageData(data)
                .bindViewGroup(view)
                .loadProgressUI(new PhotoProgressUi()).setOnItemLongPressListener((pos, imageView) -> {
            saveImgToPhoto(imageView,data.get(pos));
            return false;
        }).watch(position);
    }

    /**************
     * 申请存储权限
     *************/
    private void registerPermission() {
        // Request code 1002 ties this request to openFail and openSuccess through PermissionGen's
        // annotations.
        PermissionGen.with(this)
                .addRequestCode(1002)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result so PermissionGen can call the method annotated for the matching
        // request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionFail(requestCode = 1002)
    public void openFail() {
        ToastUtils.show("权限获取失败，无法保存图片");
    }

    @PermissionSuccess(requestCode = 1002)
    public void openSuccess() {
        // Writes the long-pressed image's bitmap under a time-stamped name, chat_ plus the current
        // milliseconds plus .jpg; the drawable must be a BitmapDrawable for the cast.
        ImageUtil.saveMyBitmap(this,((BitmapDrawable) saveImageView.getDrawable()).getBitmap(),"chat_"+System.currentTimeMillis()+".jpg");
    }

    /**************
     * 长按图片：识别二维码并弹出操作菜单
     *************/

    private void saveImgToPhoto(ImageView imageView, String url) {
        // Kept for openSuccess, which runs only after the permission request returns.
        this.saveImageView = imageView;
        // QR decoding runs on a separate thread, and its result goes back through handler so the
        // menu is shown on the main thread.
        new Thread(()->{
            String parseQRCode = QRCodeParseUtils.syncDecodeQRCode(((BitmapDrawable)imageView.getDrawable()).getBitmap());
            Message message = new Message();
            // what 3 selects the long-press menu branch in handleMessage; url and qrcode travel in
            // the Bundle, which that branch reads.
            message.what=3;
            Bundle bundle = new Bundle();
            bundle.putString("url",url);
            bundle.putString("qrcode",parseQRCode);
            message.obj=parseQRCode;
            message.setData(bundle);
            handler.sendMessage(message);
        }).start();
    }

    private void collectImg(String url) {
        LogUtils.d("url:"+url);
        // Collect chain: the image is downloaded to a local path, the presenter uploads it, and
        // upLoadImgSuccess then collects the returned URL.
        DownLoadUtil.downLoadImg(url, new DownLoadUtil.OnDownLoadListener() {
            @Override
            public void success(String path) {
                ((MineUserInfoPresenter) mPresenter).upLoadImg(MineUserInfoActivity.this,path);
            }

            @Override
            public void fail() {
                showError("图片下载失败");
            }
        });
    }

    /**
     * Created during field initialisation on the main thread, so its messages are handled there
     * and may touch views.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==2){
                String obj = msg.obj==null?null:(String) msg.obj;
                LogUtils.d(obj);
                if (EmptyUtils.isEmpty(obj)){
                    showError("未识别到二维码信息");
                    return;
                }
                // Text containing chat_number is looked up as a user code and answered in
                // userInfoResult. Other text opens in the web view when it has a network URL head,
                // or is shown as plain text otherwise.
                if (obj.contains("chat_number")){
                    ((MineUserInfoPresenter) mPresenter).getUserInfoByQrCode(MineUserInfoActivity.this,obj);
                }else {
                    if (TextHttpUtil.hasNetUrlHead(obj)){
                        startActivity(new Intent(MineUserInfoActivity.this,WebViewActivity.class).putExtra("INTENT_WEB_URL",obj));
                    }else {
                        startActivity(new Intent(MineUserInfoActivity.this, CaptureResultActivity.class).putExtra("INTENT_RESULT",obj));
                    }
                }
            }else if (msg.what==3){
                Bundle data = msg.getData();
                String qrCode = data.getString("qrcode");
                List<String> list = new ArrayList<>();
                list.add("发送给朋友");
                list.add("收藏");
                list.add("保存到相册");

                // The QR option is added only when decoding produced text, so the menu has three
                // or four entries.
                if (EmptyUtils.isNotEmpty(qrCode)){
                    list.add("识别图中二维码");
                }

                // Choices are matched by label text, so the cases must equal the strings added
                // above.
                new PublicRoundDialog(MineUserInfoActivity.this,list,(pos,choice)->{
                    switch (choice){
                        case "发送给朋友":
                            // Stored before opening the friend picker with tag 8, which
                            // selectUserResult checks.
                            collectImgUrl=data.getString("url");
                            startActivity(new Intent(MineUserInfoActivity.this, ChatShareUserActivity.class).putExtra("INTENT_FROM_TAG",8));
                            break;
                        case "收藏":
                            collectImg(data.getString("url"));
                            break;
                        case "保存到相册":
                            // Saving waits for storage permission; openSuccess does the write.
                            registerPermission();
                            break;
                        case "识别图中二维码":
                            if (EmptyUtils.isEmpty(qrCode)){
                                showError("未识别到二维码信息");
                                return;
                            }
                            // Resolves the decoded text the same way as the what 2 branch: user
                            // lookup, web page or plain result.
                            if (qrCode.contains("chat_number")){
                                ((MineUserInfoPresenter) mPresenter).getUserInfoByQrCode(MineUserInfoActivity.this,qrCode);
                            }else {
                                if (TextHttpUtil.hasNetUrlHead(qrCode)){
                                    startActivity(new Intent(MineUserInfoActivity.this,WebViewActivity.class).putExtra("INTENT_WEB_URL",qrCode));
                                }else {
                                    startActivity(new Intent(MineUserInfoActivity.this, CaptureResultActivity.class).putExtra("INTENT_RESULT",qrCode));
                                }
                            }
                            break;
                    }
                }).show();
            }
        }
    };

    /**************
     * 朋友圈被删除
     *************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void momentDeleteSuccess(DeleteMomentEvent event){
        // Removes moments whose id matches the deleted one, then shows the empty view if none
        // remain.
        for (int i = 0; i < momentData.size(); i++) {
            if (momentData.get(i).getDynamic_id()==event.getId()){
                momentData.remove(i);
            }
        }
        momentAdapter.notifyDataSetChanged();
        if (momentData.size()<=0){
            rvMoment.setVisibility(View.GONE);
            llNull.setVisibility(View.VISIBLE);
        }
    }

    /**************
     * 朋友圈创建成功
     *************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void momentCreateSuccess(MomentCreateEvent event){
        // autoRefresh triggers onRefresh, which reloads page 1 so the new moment appears.
        smartRefresh.autoRefresh();
    }

    /**************
     * 评论被删除
     *************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentDeleteSuccess(DeleteCommentEvent event){
        // Each moment with the matching id has its comment count lowered by one.
        for (int i = 0; i <momentData.size() ; i++) {
            if (momentData.get(i).getDynamic_id()==event.getId()){
                momentData.get(i).setReviewcount(momentData.get(i).getReviewcount()-1);
            }
        }
        momentAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The image viewer gets the key first; only a key it does not consume reaches the
        // activity.
        boolean is = imageViewer.onKeyDown(keyCode, event);
        if (is) {
            return is;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**************
     * 转发
     *************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectUserResult(ChatShareUserEvent event){
        // Only tag 8 events belong to the image send started from the long-press menu; other tags
        // are ignored.
        if (event.getTag()==8) {
            LogUtils.d("collectImgUrl:"+collectImgUrl);
            showLoading();
            // Downloads collectImgUrl, then sends it as an image message to the chosen user; the
            // loader shown here is hidden on both outcomes.
            DownLoadUtil.downLoadImg(collectImgUrl, new DownLoadUtil.OnDownLoadListener() {
                @Override
                public void success(String path) {
                    hideLoading();
                    // The display name is the remark name when one is set, otherwise the nickname.
                    ChatUtil.getInstance().sendImgMessage(MineUserInfoActivity.this,path,event.getBean().getHxusername(),1,event.getBean().getMember_id(),EmptyUtils.isEmpty(event.getBean().getRemarks_name())?event.getBean().getNickname():event.getBean().getRemarks_name(),null);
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
