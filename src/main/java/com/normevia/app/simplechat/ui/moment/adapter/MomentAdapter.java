/*
 * Binds the moment feed, choosing a regular-moment layout or an advertisement layout per item.
 * convert fills avatar, name, date, image grid, like and comment counters, location and body text
 * for both kinds, and inlines a link badge image into the text when a link is present. Ads may
 * also carry an inline video player whose mute state follows fullscreen. Regular moments get a
 * collapsible body with a "more" toggle whose expanded state openMap keeps by moment id.
 * Image-grid taps go to the OnItemClickCallback set by the host; other child clicks go through the
 * adapter's item-child listener.
 */
package com.normevia.app.simplechat.ui.moment.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.moment.bean.MomentBean;
import com.normevia.app.simplechat.ui.moment.bean.MomentDyImagesBean;
import com.normevia.app.simplechat.ui.moment.util.CenterAlignImageSpan;
import com.normevia.app.simplechat.util.dp.DpUtils;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.glide.GlideUtils;
import com.normevia.app.simplechat.view.CommentTextView;
import com.normevia.app.simplechat.view.FabulousTextView;
import com.telrirex.grid.AutoGridView;
import com.telrirex.grid.adapter.SimpleAutoGridAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：动态适配器
 */
public class MomentAdapter extends BaseQuickAdapter<MomentBean, BaseViewHolder> {


    /**
     * Only a bean type of 2 selects the advertisement layout; every other type value falls back to
     * the regular moment layout.
     */
    private static final int TYPE_MOMENT = 1;
    private static final int ADVERTISMENT = R.layout.rv_item_moment_advertisement;
    private static final int MOMENT = R.layout.rv_item_moment;
    private static final int TYPE_ADVERTISEMENT = 2;

    public static final String TAG = "ListNormalAdapter22";


    private OnItemClickCallback callback;
    /**
     * Upper bound for the inline video player width, in pixels, since it is assigned straight to
     * LayoutParams.width.
     */
    private int videoMaxWidth=850;


    public MomentAdapter(List<MomentBean> data) {

        super(data);
        // getItemType maps the bean's type to a view type: 2 gives TYPE_ADVERTISEMENT, while 0, 1
        // or 5 give TYPE_MOMENT.
        setMultiTypeDelegate(new MultiTypeDelegate<MomentBean>() {
            @Override
            protected int getItemType(MomentBean momentBean) {
                if(momentBean.getType()==TYPE_ADVERTISEMENT){
                    return TYPE_ADVERTISEMENT;
                }


                return TYPE_MOMENT;
            }

        });


        // Each view type needs its layout registered here, or the delegate cannot inflate rows of
        // that type.
        getMultiTypeDelegate().
                registerItemType(TYPE_MOMENT, MOMENT)
                .registerItemType(TYPE_ADVERTISEMENT,ADVERTISMENT);

    }

    @Override
    protected void convert(BaseViewHolder helper, MomentBean item) {
        // Both layouts carry tv_content and both branches fill it, so it is looked up once.
        TextView content = helper.getView(R.id.tv_content);
        if (item.getType() == TYPE_ADVERTISEMENT){
            helper.setText(R.id.tv_nick_name,item.getAd_name());
            GlideUtils.loadImg(mContext,item.getAd_logo(),(ImageView) helper.getView(R.id.iv_head));
            helper.setText(R.id.tv_date, item.getCreatetime());
            // The index handed to setImgs is the row's position in the data list, with header
            // views subtracted.
            setImgs(helper.getView(R.id.rv_img), item.getDy_images(), helper.getAdapterPosition()-getHeaderLayoutCount());
            FabulousTextView fabulous = helper.getView(R.id.tv_fabulous);
            fabulous.setIsFabulous(item.getGreatstate());
            fabulous.setFabulousNum(item.getGreatcount());
            CommentTextView comment = helper.getView(R.id.tv_commont);
            comment.setIsComment(item.getReviewstate());
            comment.setFabulousNum(item.getReviewcount());
            helper.setText(R.id.tv_address, item.getLocation_address());
            //网页链接
            if (EmptyUtils.isEmpty(item.getLinkurl())) {
                content.setText(item.getMaincontent());
            } else {  //是网页链接

                try {
                    // Inserts the four-character placeholder 网页链接 at subscript and covers exactly
                    // those four characters with the badge image. Text "abc" with subscript 1
                    // becomes "a网页链接bc", with the image over indices 1 to 5. A subscript outside
                    // the text, or missing text, throws inside the try, and the plain text is
                    // shown instead.
                    String str = item.getMaincontent().substring(0, item.getSubscript()) + "网页链接" + item.getMaincontent().substring(item.getSubscript());
                    SpannableString spannableString = new SpannableString(str);
                    Drawable imgDraw = mContext.getResources().getDrawable(R.mipmap.ic_icon_moment_http_text);
                    // The badge is drawn at 80 by 15 dp.
                    imgDraw.setBounds(0, 0, DpUtils.dp2px(mContext, 80), DpUtils.dp2px(mContext, 15));
                    spannableString.setSpan(new CenterAlignImageSpan(imgDraw), item.getSubscript(), item.getSubscript() + 4, 1);
                    content.setText(spannableString);
                } catch (Exception e) {
                    e.printStackTrace();
                    content.setText(item.getMaincontent());
                }

            }
            // 视频播放
            if (EmptyUtils.isNotEmpty(item.getVideofile())) { //有视频文件的

                StandardGSYVideoPlayer videoPlayer = helper.getView(R.id.videoPlayer);

                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
                // Width is capped at videoMaxWidth: a 1200-wide cover gives 850, a 600-wide cover
                // keeps 600. Height is taken from the cover unchanged.
                int vw = item.getVideo_cover_width();   //视频宽度
                if (vw <= videoMaxWidth) { //如果视频的宽小于视频外围盒子的最大宽度
                    lp.width = item.getVideo_cover_width();
                } else {  //如果视频的宽大于视频外围盒子的最大宽度
                    lp.width = videoMaxWidth;
                }
                lp.height = item.getVideo_cover_height();
                videoPlayer.setLayoutParams(lp);
                videoPlayer.setVisibility(View.VISIBLE);
                // A fresh ImageView is created on each bind to hold the cover thumbnail.
                ImageView imageView = new ImageView(mContext);
                GlideUtils.loadImg(mContext,item.getVideo_cover(),imageView);
                videoPlayer.setThumbImageView(imageView);
                videoPlayer.setIsTouchWiget(false);
                //设置播放地址
                videoPlayer.setUp(item.getVideofile(), true, "");
                //根据视频尺寸自动选择竖屏全屏或横屏全屏
                videoPlayer.setRotateViewAuto(true);
                videoPlayer.setTag(TAG);
                videoPlayer.setReleaseWhenLossAudio(true);

                // Mute is set on the shared GSYVideoManager instance, so it applies to whatever is
                // playing: muted once prepared and after leaving fullscreen, unmuted while
                // fullscreen.
                videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        GSYVideoManager.instance().setNeedMute(true);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(true);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        //全屏不静音
                        GSYVideoManager.instance().setNeedMute(false);
                    }
                });
                videoPlayer.getBackButton().setVisibility(View.GONE);
                videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        videoPlayer.startWindowFullscreen(mContext, false, true);
                    }
                });
                // A video row hides the image grid that setImgs may have just made visible.
                AutoGridView rv_img = helper.getView(R.id.rv_img);
                rv_img.setVisibility(View.GONE);
                // Only the row at adapter position 1 starts playing by itself when bound; adapter
                // positions include header views.
                if(helper.getAdapterPosition()==1){
                    videoPlayer.startPlayLogic();
                }
            } else {
                // A recycled holder may still show a player, so the no-video case hides it
                // explicitly.
                helper.getView(R.id.videoPlayer).setVisibility(View.GONE);
            }


            // These ids are reported through the adapter's item-child click listener; ad rows
            // expose the web url view but not the avatar.
            helper.addOnClickListener(R.id.tv_fabulous,R.id.tv_commont,R.id.iv_more,R.id.tv_content,R.id.tv_web_url);
        }else {
            // A remark name, when present, takes precedence over the nickname.
            if (EmptyUtils.isNotEmpty(item.getRemarks_name())) {
                helper.setText(R.id.tv_nick_name, item.getRemarks_name());
            } else {
                helper.setText(R.id.tv_nick_name, item.getNickname());
            }
            GlideUtils.loadImg(mContext,item.getAvatar(),(ImageView) helper.getView(R.id.iv_head));
            helper.setText(R.id.tv_date, item.getCreatetime());
            setImgs(helper.getView(R.id.rv_img), item.getDy_images(), helper.getAdapterPosition() - getHeaderLayoutCount());
            FabulousTextView fabulous = helper.getView(R.id.tv_fabulous);
            fabulous.setIsFabulous(item.getGreatstate());
            fabulous.setFabulousNum(item.getGreatcount());
            CommentTextView comment = helper.getView(R.id.tv_commont);
            comment.setIsComment(item.getReviewstate());
            comment.setFabulousNum(item.getReviewcount());
            helper.setText(R.id.tv_address, item.getLocation_address());
            //网页链接
            if (EmptyUtils.isEmpty(item.getLinkurl())) {
                content.setText(item.getMaincontent());
            } else {  //是网页链接
                try {
                    String str = item.getMaincontent().substring(0, item.getSubscript()) + "网页链接" + item.getMaincontent().substring(item.getSubscript());
                    SpannableString spannableString = new SpannableString(str);
                    Drawable imgDraw = mContext.getResources().getDrawable(R.mipmap.ic_icon_moment_http_text);
                    imgDraw.setBounds(0, 0, DpUtils.dp2px(mContext, 80), DpUtils.dp2px(mContext, 15));
                    spannableString.setSpan(new CenterAlignImageSpan(imgDraw), item.getSubscript(), item.getSubscript() + 4, 1);
                    content.setText(spannableString);
                } catch (Exception e) {
                    e.printStackTrace();
                    content.setText(item.getMaincontent());
                }

            }

            //更多

            TextView more = helper.getView(R.id.tv_more);

            // Line count is only known after layout, so the check is posted to the view's queue.
            // Text over maxLine lines that is not yet expanded is cut to maxLine, with "more"
            // shown. Tapping it lifts the limit to 68 lines and records the id in openMap, so
            // later binds of the same moment stay expanded.
            content.post(() -> {
            if (content.getLineCount() > maxLine && (openMap.get(item.getId()) == null || !openMap.get(item.getId()))) { //超过显示行数
                more.setVisibility(View.VISIBLE);
                content.setMaxLines(maxLine);
                more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        more.setVisibility(View.GONE);
                        content.setMaxLines(68);
                        openMap.put(item.getId(), true);
                    }
                });
            } else {
                content.setMaxLines(68);
                more.setVisibility(View.GONE);
            }
            });
            helper.addOnClickListener(R.id.iv_head,R.id.tv_fabulous, R.id.tv_commont, R.id.iv_more, R.id.tv_content);
        }


    }

    /**
     * Expanded state per moment id lives in the adapter, so it survives view recycling; a missing
     * key counts as collapsed.
     */
    HashMap<Integer, Boolean> openMap = new HashMap<Integer, Boolean>();
    /**
     * Line limit for a collapsed body.
     */
    int maxLine = 13;

    /**
     * Builds two parallel lists: display urls for the grid and real urls for the callback, so a
     * tap at index i maps to originImgs.get(i). A null or empty image list leaves the grid hidden.
     * A new grid adapter is created on every bind.
     */
    private void setImgs(AutoGridView rvImgs, List<MomentDyImagesBean> imgUrls, int rootPos) {
        List<String> imgUrl = new ArrayList<>();
        List<String> originImgs = new ArrayList<>();

        if (imgUrls != null && imgUrls.size() > 0) {
            for (MomentDyImagesBean item : imgUrls) {
                imgUrl.add(item.getImgurl());
                originImgs.add(item.getReal_imgurl());
            }
        }

        SimpleAutoGridAdapter<String> adapter = new SimpleAutoGridAdapter<String>();
        adapter.setSource(imgUrl);
        adapter.setImageLoader((groupIndex, source, imageView, screenWidth) -> {
            GlideUtils.loadImgSimple(mContext, source.toString(), imageView);
        });
        rvImgs.setOnItemClickListener((index,view)->{
            if(callback!=null){
                // The row index is stored as a string tag on the grid so the callback can tell
                // which moment was tapped.
                rvImgs.setTag(""+rootPos);
                callback.onItemClick(index,originImgs,rvImgs);
            }
        });
        // A single image is sized at 65 percent in both directions.
        rvImgs.setGridOneHpercent(0.65f);
        rvImgs.setGridOneWpercent(0.65f);
        rvImgs.setAdapter(adapter);


        if (!EmptyUtils.isEmpty(imgUrl) && imgUrl.size() > 0) {
            rvImgs.setVisibility(View.VISIBLE);
        } else {
            rvImgs.setVisibility(View.GONE);
        }
    }
    public void setOnItemClickCallback(OnItemClickCallback callback){
        this.callback=callback;
    }

    /**
     * Receives the tapped image index, the full-size urls for that moment and the grid view, whose
     * tag holds the row index.
     */
    public interface OnItemClickCallback{
        void onItemClick(int pos, List<String> urlData, ViewGroup parent);
    }
}
