/*
 * Shows one moment in detail: a header with the author, text, likes, and images or a video, above
 * a comment list with pull-to-refresh and load-more paging. The activity is the view side of
 * MomentInfoPresenter. User actions and lifecycle calls trigger presenter requests, and the
 * presenter answers through the contract callbacks such as momentInfoResult, commentResult and
 * fabulousSuccess. momentInfoBean and the header views are first set in momentInfoResult, and the
 * later like, comment and delete callbacks read and update them. Deleting or blocking the moment
 * posts a DeleteMomentEvent on the default EventBus and then closes the screen.
 */
package com.normevia.app.simplechat.ui.moment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.moment.adapter.MomentCommentAdapter;
import com.normevia.app.simplechat.ui.moment.bean.MomentCommentBean;
import com.normevia.app.simplechat.ui.moment.bean.MomentInfoBean;
import com.normevia.app.simplechat.ui.moment.contract.MomentInfoContract;
import com.normevia.app.simplechat.ui.moment.dialog.MomentCommentDialog;
import com.normevia.app.simplechat.ui.moment.event.DeleteCommentEvent;
import com.normevia.app.simplechat.ui.moment.event.DeleteMomentEvent;
import com.normevia.app.simplechat.ui.moment.presenter.MomentInfoPresenter;
import com.normevia.app.simplechat.ui.moment.util.CenterAlignImageSpan;
import com.normevia.app.simplechat.ui.publicui.PublicRoundDialog;
import com.normevia.app.simplechat.ui.setting.ReportActivity;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.dp.DpUtils;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.glide.GlideUtils;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.view.CommentTextView;
import com.normevia.app.simplechat.view.FabulousTextView;
import com.normevia.app.simplechat.view.autogridview.PhotoLoader;
import com.normevia.app.simplechat.view.imageview.RoundImageView;
import com.telrirex.grid.AutoGridView;
import com.telrirex.grid.adapter.SimpleAutoGridAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import indi.liyi.viewer.ImageViewer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MomentInfoActivity extends BaseActivity implements MomentInfoContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Intent extra key holding the id of the moment to show. initData reads it with a default of 0
     * when it is absent.
     */
    public static final String INTENT_MOMENT_ID = "INTENT_MOMENT_ID";

    private int momentId;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    /**
     * Holds the latest moment detail from the presenter. It stays null until momentInfoResult
     * runs, so showMoreDialog returns early before then.
     */
    private MomentInfoBean momentInfoBean;

    /**
     * Backing list shared with commentAdapter. Every change to it is followed by
     * notifyDataSetChanged so the adapter stays in step.
     */
    private List<MomentCommentBean> commentData;
    private MomentCommentAdapter commentAdapter;

    /**
     * Header views are looked up from the inflated header in momentInfoResult, not bound by
     * ButterKnife, so they stay null until the moment detail arrives.
     */
    private TextView tvNickName, tvDate, tvFabulousPeople, tvContent;
    private FabulousTextView tvFabulous;
    private CommentTextView tvComment;
    private RoundImageView ivHead;
    private AutoGridView rvImgs;
    private StandardGSYVideoPlayer videoPlayer;

    @BindView(R.id.imageViewer)
    ImageViewer imageViewer;

    /**
     * Number of the last comment page successfully added. It moves forward only in commentResult,
     * so a failed load-more leaves it unchanged and a retry asks for the same page again.
     */
    private int page = 1;
    /**
     * Tells commentResult whether to replace the list (true) or append a page (false). onRefresh
     * sets it and onLoadMoreRequested clears it.
     */
    private boolean isRefresh = true;

    @Override
    public void initPresenter() {
        mPresenter = new MomentInfoPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("动态");
        ivTitleRight.setImageResource(R.mipmap.ic_icon_title_more);

        commentData = new ArrayList<>();
        commentAdapter = new MomentCommentAdapter(commentData);
        rvComment.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvComment.setAdapter(commentAdapter);

        imageViewer.imageLoader(new PhotoLoader());

        // 条目点击
        commentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap on a comment opens the reply dialog with that comment's review id as the reply
            // target.
            showCommentDialog("" + commentData.get(position).getReview_id());
        });
        // 条目子view事件
        commentAdapter.setOnItemChildClickListener(this);

        smartRefresh.setOnRefreshListener(this);
        // SmartRefreshLayout is used only for pull-to-refresh. Paging is driven by the adapter's
        // load-more listener below.
        smartRefresh.setEnableAutoLoadMore(false);
        // 加载更多
        commentAdapter.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // Both requests are sent at once with page 1, and isRefresh starts true. The header and
        // the first comment page can therefore arrive in either order, and the first page replaces
        // the empty list.
        momentId = getIntent().getIntExtra(INTENT_MOMENT_ID, 0);

        ((MomentInfoPresenter) mPresenter).getMomentInfo(this, momentId);
        ((MomentInfoPresenter) mPresenter).getMomentCommentList(this, momentId, page);
    }

    @OnClick({R.id.iv_title_right, R.id.ll_comment})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_right:
                // 右上角更多
                showMoreDialog();
                break;
            case R.id.ll_comment:
                // 动态评论
                showCommentDialog(null);
                break;
            default:
                break;
        }
    }

    // 点击了更多
    private void showMoreDialog() {
        if (momentInfoBean == null) {
            return;
        }
        List<String> data = new ArrayList<>();
        // The owner gets a delete option and everyone else gets report and block. Ownership is
        // decided by comparing the moment's member id with the current user id.
        if (momentInfoBean.getDynamic_data().getMember_id() == UserInfoUtil.getUserId()) {
            // 我的动态
            data.add("删除动态");
        } else {
            // 他人动态
            data.add("举报");
            data.add("屏蔽此动态");
        }
        // The callback switches on the chosen label string, so each case label must match the text
        // added to data above exactly.
        new PublicRoundDialog(this, "请选择", data, (position, bean) -> {
            switch (bean) {
                case "删除动态":
                    ((MomentInfoPresenter) mPresenter).deleteMoment(this, momentInfoBean.getDynamic_data().getDynamic_id());
                    break;
                case "举报":
                    Intent intent = new Intent(this, ReportActivity.class);
                    // The report screen receives the author's member id, not the moment id.
                    intent.putExtra("INTENT_USER_ID", momentInfoBean.getDynamic_data().getMember_id());
                    startActivity(intent);
                    break;
                case "屏蔽此动态":
                    ((MomentInfoPresenter) mPresenter).shieldMoment(this, momentInfoBean.getDynamic_data().getDynamic_id());
                    break;
            }
        }).show();
    }

    // 展示添加评论的dialog， 参数是回复给谁的评论， 没有则回复动态
    private void showCommentDialog(String replayCommentId) {
        // The dialog returns the reply target and the text. Both are forwarded with momentId, so
        // every comment from this screen belongs to the displayed moment.
        new MomentCommentDialog(this, replayCommentId, (replayUserId, comment) -> {
            ((MomentInfoPresenter) mPresenter).momentComment(this, momentId, replayUserId, comment);
        }).show();
    }

    @Override
    public void momentInfoResult(MomentInfoBean info) {
        momentInfoBean = info;
        // Builds a fresh header view and rebinds all header fields. fabulousSuccess and
        // deleteCommentSuccess later write to these same views.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_moment_info_header, null);
        tvNickName = headerView.findViewById(R.id.tv_nick_name);
        ivHead = headerView.findViewById(R.id.iv_head);
        tvDate = headerView.findViewById(R.id.tv_date);
        tvFabulous = headerView.findViewById(R.id.tv_fabulous);
        tvFabulousPeople = headerView.findViewById(R.id.tv_fabulous_people);
        tvComment = headerView.findViewById(R.id.tv_commont);
        tvContent = headerView.findViewById(R.id.tv_content);
        rvImgs = headerView.findViewById(R.id.rv_img);
        videoPlayer = headerView.findViewById(R.id.videoPlayer);

        // 判断是否为广告
        if (info.getDynamic_data().getType() == 2) {
            tvNickName.setText(info.getDynamic_data().getAd_name());
            GlideUtils.loadImg(this, info.getDynamic_data().getAd_logo(), ivHead);
        } else {
            tvNickName.setText(info.getDynamic_data().getNickname());
            GlideUtils.loadImg(this, info.getDynamic_data().getAvatar(), ivHead);
        }

        tvDate.setText(info.getDynamic_data().getCreatetime());
        tvFabulous.setFabulousNum(info.getDynamic_data().getGreatcount());
        tvFabulous.setIsFabulous(info.getDynamic_data().getGreatstate());
        tvComment.setFabulousNum(info.getDynamic_data().getReviewcount());
        tvComment.setIsComment(info.getDynamic_data().getReviewstate());

        // Liker nicknames are joined with four spaces each, trailing separator included; an empty
        // liker list gives an empty string. fabulousSuccess rebuilds the text the same way.
        String fabulousPeople = "";
        for (int i = 0; i < info.getGreat_data().size(); i++) {
            fabulousPeople += info.getGreat_data().get(i).getNickname() + "    ";
        }
        tvFabulousPeople.setText(fabulousPeople);

        // With no link, the plain text is shown. With a link, the four-character placeholder text
        // is inserted at the subscript index and covered by an image span.
        if (EmptyUtils.isEmpty(info.getDynamic_data().getLinkurl())) {
            tvContent.setText(info.getDynamic_data().getMaincontent());
        } else {
            String content = info.getDynamic_data().getMaincontent();
            int pos = info.getDynamic_data().getSubscript();
            try {
                StringBuffer stringBuffer = new StringBuffer(content);
                // Example: content "hello world" with pos 5 becomes "hello" + "网页链接" + " world",
                // and the span covers indices 5 to 9. A pos below 0 or beyond the content length
                // makes substring throw, and the catch then shows the unmodified content.
                String newContent = stringBuffer.substring(0, pos) + "网页链接" + stringBuffer.substring(pos);
                SpannableString spanString = new SpannableString(newContent);
                Drawable d = getResources().getDrawable(R.mipmap.ic_icon_moment_http_text);
                // The link drawable is sized to 80 by 15 dp, converted to pixels, before being
                // wrapped in the centred image span.
                d.setBounds(0, 0, DpUtils.dp2px(this, 80), DpUtils.dp2px(this, 15));
                ImageSpan span = new CenterAlignImageSpan(d);
                //把图片填充到下标是pos，长度是4的位置
                spanString.setSpan(span, pos, pos + 4, 1);
                tvContent.setText(spanString);
            } catch (Exception e) {
                tvContent.setText(content);
            }
        }

        setImgs(rvImgs, info.getDynamic_data().getDy_images());

        // Likes and comments on the header both go through momentId, the id from the intent.
        tvFabulous.setOnClickListener(view -> ((MomentInfoPresenter) mPresenter).momentFabulous(this, momentId));
        tvComment.setOnClickListener(view -> showCommentDialog(null));

        // 视频播放
        if (EmptyUtils.isNotEmpty(info.getDynamic_data().getVideofile())) {

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();

            // Width is capped at 850, while the height is taken unchanged from the cover. For
            // example, a 1080 by 720 cover gives an 850 by 720 player.
            if (info.getDynamic_data().getVideo_cover_width() > 850) {
                params.width = 850;
            } else {
                params.width = info.getDynamic_data().getVideo_cover_width();
            }

            params.height = info.getDynamic_data().getVideo_cover_height();

            LogUtils.d("宽：" + info.getDynamic_data().getVideo_cover_width() + "    高：" + info.getDynamic_data().getVideo_cover_height());

            // 设置视频的宽高
            videoPlayer.setLayoutParams(params);
            videoPlayer.setVisibility(View.VISIBLE);
            //增加封面
            ImageView imageView = new ImageView(this);
            GlideUtils.loadImg(this, info.getDynamic_data().getVideo_cover(), imageView);
            videoPlayer.setThumbImageView(imageView);
            //小屏时不触摸滑动
            videoPlayer.setIsTouchWiget(false);
            //设置播放URL
            videoPlayer.setUp(info.getDynamic_data().getVideofile(), true, "");
            //设置旋转
            videoPlayer.setRotateViewAuto(true);
            // Tags the player with the activity's TAG value.
            videoPlayer.setTag(TAG);
            //音频焦点冲突时是否释放
            videoPlayer.setReleaseWhenLossAudio(true);

            videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {

                @Override
                public void onPrepared(String url, Object... objects) {
                    super.onPrepared(url, objects);
                    // Playback starts muted. Only entering full screen turns the sound on, and
                    // leaving full screen mutes it again.
                    GSYVideoManager.instance().setNeedMute(true);
                }

                @Override
                public void onQuitFullscreen(String url, Object... objects) {
                    super.onQuitFullscreen(url, objects);
                    //退出全屏静音
                    GSYVideoManager.instance().setNeedMute(true);
                }

                @Override
                public void onEnterFullscreen(String url, Object... objects) {
                    super.onEnterFullscreen(url, objects);
                    //全屏不静音
                    GSYVideoManager.instance().setNeedMute(false);
                }
            });
            // The player's own back button is hidden. Back presses are handled in onBackPressed
            // instead.
            videoPlayer.getBackButton().setVisibility(View.GONE);
            //点击全屏按钮进入全屏
            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoPlayer.startWindowFullscreen(MomentInfoActivity.this, false, true);
                }
            });

            //开始自动播放
            videoPlayer.startPlayLogic();

            // When a video is present, the image grid set up above is hidden, so only the video
            // shows.
            rvImgs.setVisibility(View.GONE);
        }

        // Only after the header is attached to the adapter does it appear at the top of the
        // comment list.
        commentAdapter.addHeaderView(headerView);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void commentSuccess(MomentCommentBean bean) {
        // The new comment is inserted at the top. The review count and state are updated in
        // momentInfoBean so that a later comment delete decrements from the right value.
        commentData.add(0, bean);
        commentAdapter.notifyDataSetChanged();
        momentInfoBean.getDynamic_data().setReviewstate(1);
        momentInfoBean.getDynamic_data().setReviewcount(momentInfoBean.getDynamic_data().getReviewcount() + 1);
    }

    @Override
    public void commentResult(List<MomentCommentBean> data) {
        LogUtils.d("SamMoment", "  " + page);
        // Both the pull-to-refresh and the load-more indicators are stopped first, whichever one
        // started the request.
        smartRefresh.finishRefresh();
        commentAdapter.loadMoreComplete();
        try {
            if (isRefresh) {
                commentData.clear();
            } else {
                // A load-more result advances page by one, matching the page + 1 requested in
                // onLoadMoreRequested. For example, page 1 becomes 2 after the second page
                // arrives.
                page++;
            }
            commentData.addAll(data);
            commentAdapter.notifyDataSetChanged();
            // A page with fewer than 10 items marks the end of paging. For example, 7 returned
            // comments disable further load-more.
            if (data.size() < 10) {
                commentAdapter.loadMoreEnd();
            }
        } catch (Exception e) {
            // An exception while merging the page is only printed, after the indicators have
            // already been stopped above.
            e.printStackTrace();
        }
    }

    @Override
    public void onFail() {
        // Stops both indicators. page and the list stay unchanged, so the next load-more asks for
        // the same page again.
        smartRefresh.finishRefresh();
        commentAdapter.loadMoreFail();
    }

    @Override
    public void fabulousSuccess() {
        // Toggles the like from the old state: 0 becomes 1 with the count plus one and the current
        // user appended to the liker list. Any other state becomes 0 with the count minus one. For
        // example, 3 likes become 4 after liking and 2 after unliking.
        if (momentInfoBean.getDynamic_data().getGreatstate() == 0) {
            // 之前未点赞，现在点赞
            // 修改数据
            momentInfoBean.getDynamic_data().setGreatstate(1);
            momentInfoBean.getDynamic_data().setGreatcount(momentInfoBean.getDynamic_data().getGreatcount() + 1);
            MomentInfoBean.GreatDataBean bean = new MomentInfoBean.GreatDataBean();
            bean.setNickname(UserInfoUtil.getUserNickName());
            bean.setMember_id(UserInfoUtil.getUserId());
            momentInfoBean.getGreat_data().add(bean);
        } else {
            // 之前点赞现在取消点赞
            // 修改数据
            momentInfoBean.getDynamic_data().setGreatstate(0);
            momentInfoBean.getDynamic_data().setGreatcount(momentInfoBean.getDynamic_data().getGreatcount() - 1);
            // Only the first liker entry with the current user's member id is removed.
            for (int i = 0; i < momentInfoBean.getGreat_data().size(); i++) {
                // Entries in the liker list are matched to the current user by member id.
                if (momentInfoBean.getGreat_data().get(i).getMember_id() == UserInfoUtil.getUserId()) {
                    momentInfoBean.getGreat_data().remove(i);
                    break;
                }
            }
        }
        // Needs the header views from momentInfoResult, because the like button exists only after
        // the detail has loaded.
        tvFabulous.setFabulousNum(momentInfoBean.getDynamic_data().getGreatcount());
        tvFabulous.setIsFabulous(momentInfoBean.getDynamic_data().getGreatstate());

        String fabulousPeople = "";
        for (int i = 0; i < momentInfoBean.getGreat_data().size(); i++) {
            fabulousPeople += momentInfoBean.getGreat_data().get(i).getNickname() + "    ";
        }
        tvFabulousPeople.setText(fabulousPeople);
    }

    @Override
    public void deleteSuccess() {
        showError("删除成功");
        // The deleted moment's id is posted on the default EventBus for subscribers, and then the
        // screen closes.
        EventBus.getDefault().post(new DeleteMomentEvent(momentInfoBean.getDynamic_data().getDynamic_id()));
        finish();
    }

    @Override
    public void deleteCommentSuccess(int pos) {
        showError("删除成功");
        EventBus.getDefault().post(new DeleteCommentEvent(momentInfoBean.getDynamic_data().getDynamic_id()));
        // pos is the list index captured when the item menu was opened. It is removed here after
        // the presenter returns it, and the displayed comment count is decremented to match.
        commentData.remove(pos);
        commentAdapter.notifyDataSetChanged();
        momentInfoBean.getDynamic_data().setReviewcount(momentInfoBean.getDynamic_data().getReviewcount() - 1);
        tvComment.setFabulousNum(momentInfoBean.getDynamic_data().getReviewcount());
    }

    @Override
    public void shieldSuccess(int id) {
        // Blocking reuses DeleteMomentEvent with the id reported by the presenter, so subscribers
        // handle it like a deleted moment.
        EventBus.getDefault().post(new DeleteMomentEvent(id));
        showError("屏蔽成功");
        finish();
    }


    /**
     * Builds two parallel lists from the same beans: thumbnails for the grid and full-size URLs
     * for the viewer. Both share indexes, so tapping grid item i opens full-size image i. A null
     * or empty list leaves both empty and hides the grid.
     */
    private void setImgs(AutoGridView rvImgs, List<MomentInfoBean.DynamicDataBean.DyImagesBean> imgUrls) {
        List<String> normalImgUrls = new ArrayList<>();
        List<String> bigImgUrls = new ArrayList<>();
        if (imgUrls != null && imgUrls.size() > 0) {
            for (MomentInfoBean.DynamicDataBean.DyImagesBean bean : imgUrls) {
                normalImgUrls.add(bean.getImgurl());
                bigImgUrls.add(bean.getReal_imgurl());
            }
        }
        SimpleAutoGridAdapter simpleAutoGridAdapter = new SimpleAutoGridAdapter();
        simpleAutoGridAdapter.setSource(normalImgUrls);
        simpleAutoGridAdapter.setImageLoader((position, o, imageView, fixImageWidth) -> GlideUtils.loadImgSimple(this, o.toString(), imageView));
        rvImgs.setOnItemClickListener((position, v1) -> {
            // The viewer is bound to the grid view group and opened at the tapped position,
            // showing the full-size URLs.
            imageViewer.overlayStatusBar(true).imageData(bigImgUrls).bindViewGroup(rvImgs).watch(position);
        });
        rvImgs.setGridOneHpercent(0.65f);
        rvImgs.setGridOneWpercent(0.65f);
        rvImgs.setAdapter(simpleAutoGridAdapter);

        if (EmptyUtils.isEmpty(normalImgUrls) || normalImgUrls.size() <= 0) {
            rvImgs.setVisibility(View.GONE);
        } else {
            rvImgs.setVisibility(View.VISIBLE);
        }
    }

    // 加载更多
    @Override
    public void onLoadMoreRequested() {
        // The next page is requested and the page is advanced once it arrives, and isRefresh is
        // cleared so the result is appended rather than replacing the list.
        isRefresh = false;
        ((MomentInfoPresenter) mPresenter).getMomentCommentList(this, momentId, page + 1);
    }

    // 刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts from page 1 and replaces the whole list.
        page = 1;
        isRefresh = true;
        ((MomentInfoPresenter) mPresenter).getMomentCommentList(this, momentId, page);
    }

    // 子view事件
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the comment's more icon is handled. Clicks on other child views are ignored.
        if (view.getId() == R.id.iv_more) {
            showItemMoreDialog(position);
        }
    }

    // 点击评论的更多
    private void showItemMoreDialog(int pos) {
        List<String> data = new ArrayList<>();
        // As in showMoreDialog, ownership is decided by comparing the comment's member id with the
        // current user id.
        if (commentData.get(pos).getMember_id() == UserInfoUtil.getUserId()) {
            // 自己的评论
            data.add("删除评论");
        } else {
            data.add("举报");
            data.add("屏蔽此动态");
        }
        // The switch matches the chosen label text, so "删除评论" must match the string added above.
        new PublicRoundDialog(this, "请选择", data, (p0, bean) -> {
            switch (bean) {
                case "删除评论":
                    ((MomentInfoPresenter) mPresenter).deleteComment(this, commentData.get(pos).getReview_id(), pos);
                    break;
            }
        }).show();
    }

    /**
     * 拦截返回按键，图片焦点处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The image viewer gets the key first. Only when it reports the key as unhandled does the
        // activity's default handling run.
        boolean isPicDown = imageViewer.onKeyDown(keyCode, event);
        if (isPicDown) {
            return isPicDown;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        // When the video is in window full screen, back only leaves full screen and the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared video manager so playback does not continue while the screen is
        // hidden.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video held by the shared manager when the activity is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public int getLayout() {
        // Layout inflated by BaseActivity. It must contain the views bound with @BindView above.
        return R.layout.activity_moment_info;
    }
}
