/*
 * Plays one video whose address comes in the Intent extra VIDEO_URL, and starts it as soon as the
 * view is built. A long press opens a menu that can save the video through DownLoadUtil. When a
 * message arrived through a sticky VideoMessageEvent, the menu can also forward it. Forwarding
 * opens the share-user screen with tag 5, and its ChatShareUserEvent answer starts the forward
 * through ChatUtil. Pause, resume and destroy are passed on to the player and to GSYVideoManager.
 * Back first leaves landscape and only then closes the screen.
 */
package com.normevia.app.simplechat.ui.publicui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.event.ForwardEvent;
import com.normevia.app.simplechat.event.VideoMessageEvent;
import com.normevia.app.simplechat.ui.chat.ChatShareUserActivity;
import com.normevia.app.simplechat.ui.chat.event.ChatShareUserEvent;
import com.normevia.app.simplechat.ui.publicui.interfaces.OnPublicMenuOnClickListener;
import com.normevia.app.simplechat.util.down.DownLoadUtil;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.util.toast.ToastUtils;
import com.normevia.app.simplechat.view.MyVideoView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPalyActivity extends BaseActivity {

    /**
     * Extra key read in initView; its value is both handed to the player and kept in source1 for
     * saving.
     */
    public static final String VIDEO_URL = "url";

    @BindView(R.id.video_player)
    MyVideoView videoPlayer;

    /**
     * Created in initView; onBackPressed reads its screen type without a null check, so back
     * relies on initView having run.
     */
    OrientationUtils orientationUtils;

    /**
     * Same URL the player was set up with; saving is skipped when it is null or empty.
     */
    private String source1;

    /**
     * Set only by the sticky VideoMessageEvent; it decides whether the forward entry is offered
     * and is the message that gets forwarded.
     */
    private EMMessage message;


    /**
     * Reports the forward outcome to other screens as a ForwardEvent: code 0 for success and for
     * every progress tick, and the SDK error code on failure.
     */
    protected EMCallBack messageStatusCallback = new EMCallBack() {
        @Override
        public void onSuccess() {
            LogUtils.d("发送成功");
            EventBus.getDefault().post(new ForwardEvent(0));
        }

        @Override
        public void onError(int i, String s) {
            LogUtils.d("发送失败："+i + "   msg:"+s);
            EventBus.getDefault().post(new ForwardEvent(i));
        }

        @Override
        public void onProgress(int i, String s) {
            LogUtils.d("发送中："+i + "   msg:"+s);
            EventBus.getDefault().post(new ForwardEvent(0));
        }
    };


    @Override
    public void initPresenter() {

    }

    public int getLayout() {
        return R.layout.activity_video_paly;
    }

    @Override
    public void initView() {
        videoPlayer = findViewById(R.id.video_player);
        String url = getIntent().getStringExtra(VIDEO_URL);
        source1 = url;
        videoPlayer.setUp(url, true, "");
        //增加封面
        ImageView imageView = new ImageView(this);
        // A blank, center-cropped ImageView is installed as the cover view.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(imageView);
        videoPlayer.setLongClickable(true);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        // The fullscreen button is hidden, yet onBackPressed still clicks it programmatically to
        // leave landscape.
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Playback starts at once, without waiting for the user.
        videoPlayer.startPlayLogic();
        videoPlayer.setOnLongPressListener(new MyVideoView.OnLongPressListener() {
            @Override
            public void onLongPress() {
                saveVideoToPhoto();
            }
        });
    }

    /**
     * Rebuilds the menu on every long press. The forward entry is listed first only when message
     * is set, so positions shift. The handler therefore switches on the label text, not on pos.
     */
    private void saveVideoToPhoto() {
        List<String> list = new ArrayList<>();
        if (message!=null){
            list.add("发送给朋友");
        }
        list.add("保存到相册");
        PublicRoundDialog friendManagerDialog = new PublicRoundDialog(this,
                list, new OnPublicMenuOnClickListener() {
            @Override
            public void menuOnClick(int pos, String s) {
                switch (s){
                    case "发送给朋友":
                        // Tag 5 marks this screen as the requester; selectUserResult acts only on
                        // a ChatShareUserEvent carrying 5.
                        startActivity(new Intent(
                                VideoPalyActivity.this,
                                ChatShareUserActivity.class)
                                .putExtra("INTENT_FROM_TAG", 5));

                        break;
                    case "保存到相册":
                        // With no URL, nothing happens, not even a toast.
                        if (!TextUtils.isEmpty(source1)){
                            // The loading indicator is hidden again in both the success and the
                            // fail callback.
                            showLoading();
                            DownLoadUtil.downLoadVideo(source1, new DownLoadUtil.OnDownLoadListener() {
                                @Override
                                public void success(String urlPath) {
                                    hideLoading();
                                    ToastUtils.show("保存成功");
                                }

                                @Override
                                public void fail() {
                                    hideLoading();
                                    ToastUtils.show("保存失败");
                                }
                            });
                        }
                        break;
                }
            }
        });
        friendManagerDialog.show();
    }

    @Override
    public void initData() {

    }



    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players held by the shared GSYVideoManager, then detaches the orientation
        // listener.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // While in landscape, back only reverts the orientation through the fullscreen button
            // and keeps the activity open.
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        //释放所有
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }


    /**
     * Sticky, so a VideoMessageEvent posted before this screen subscribed is still delivered.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void getMessage(VideoMessageEvent event){
        message = event.message;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectUserResult(ChatShareUserEvent event) {
        // Events with other tags belong to other share flows and are ignored.
        if (event.getTag() == 5) {
            List<EMMessage> list =new ArrayList<>();
            list.add(message);
            // Forwards the single stored message to the chosen user, named by the remark name when
            // non-empty and otherwise by the nickname. The result comes back through
            // messageStatusCallback.
            ChatUtil.getInstance().forWardBySelect(this,list,event.getBean().getHxusername(),
                    1,
                    event.getBean().getMember_id(),
                    EmptyUtils.isNotEmpty(event.getBean().getRemarks_name()) ? event.getBean().getRemarks_name() : event.getBean().getNickname(),
                    messageStatusCallback);
            showError("发送成功");
        }
    }
}
