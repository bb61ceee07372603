/*
 * Builds and publishes a moment post made of text, picked pictures, at most one web link, an
 * optional place and a visibility choice. Pictures live in two parallel lists kept index-aligned:
 * seleteImgList holds the picked media, and imgList holds their paths plus a trailing empty string
 * that the grid shows as an add tile. A link arrives as a CreateMomentEvent and is shown as a
 * four-character marker covered by an image span, and a text watcher keeps httpIndex pointing at
 * it. Commit asks the presenter to upload the pictures, then upLoadSuccess removes the marker from
 * the text and calls commitMoment, and commitSuccess broadcasts MomentCreateEvent and closes.
 */
package com.normevia.app.simplechat.ui.moment;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.event.CreateMomentEvent;
import com.normevia.app.simplechat.ui.moment.contract.MomentCreateContract;
import com.normevia.app.simplechat.ui.moment.event.MomentCreateEvent;
import com.normevia.app.simplechat.ui.moment.presenter.MomentCreatePresenter;
import com.normevia.app.simplechat.ui.moment.util.CenterAlignImageSpan;
import com.normevia.app.simplechat.ui.publicui.LocationActivity;
import com.normevia.app.simplechat.ui.publicui.PublicRoundDialog;
import com.normevia.app.simplechat.ui.publicui.event.LocationEvent;
import com.normevia.app.simplechat.ui.setting.adapter.ImgAdapter;
import com.normevia.app.simplechat.util.dp.DpUtils;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.util.photo.PhotoUtil;
import com.normevia.app.simplechat.util.toast.ToastUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布朋友圈界面
 */
public class MomentCreateActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, OnResultCallbackListener<LocalMedia>,
        BaseQuickAdapter.OnItemChildClickListener, MomentCreateContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.cons_title)
    ConstraintLayout consTitle;

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_http)
    ImageView ivHttp;

    @BindView(R.id.tv_visibility)
    TextView tvVisibility;

    //选择的图片
    private List<LocalMedia> seleteImgList;

    //图片路径集合
    private List<String> imgList;

    //图片适配器
    private ImgAdapter imgAdapter;

    /**
     * Visibility sent with the post: 1 for mutual friends (the default) and 2 for only me, set by
     * showVisibilityDialog.
     */
    private int visible = 1;

    //插入的网页链接
    private String httpContent;

    /**
     * Start offset of the link marker in etContent, or -1 once the marker has been broken;
     * upLoadSuccess cuts the four characters at this offset.
     */
    private int httpIndex;

    /**
     * String coordinates from the last LocationEvent, null when the event carried 0; commitMoment
     * receives them as lng and then lat.
     */
    private String lat, lng;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @Override
    public int getLayout() {
        return R.layout.activity_moment_create;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MomentCreatePresenter();
    }

    @Override
    public void initView() {
        seleteImgList = new ArrayList<>();
        imgList = new ArrayList<>();
        // The adapter shares imgList itself, so every change below edits imgList and then notifies
        // the adapter.
        imgAdapter = new ImgAdapter(R.layout.rv_item_img, imgList);
        rvImg.setLayoutManager(new GridLayoutManager(this, 3));
        rvImg.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(this);
        imgAdapter.setOnItemChildClickListener(this);
        // helper is a field initializer, so it already exists when initView attaches it.
        helper.attachToRecyclerView(rvImg);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // httpIndex follows the marker's image span. If the marker is no longer whole, the
                // link is dropped.
                if (EmptyUtils.isNotEmpty(httpContent)) {
                    Editable text = etContent.getText();
                    CenterAlignImageSpan[] spans = text.getSpans(0, text.length(), CenterAlignImageSpan.class);
                    // Only a single marker span counts. For example, if the marker was added at
                    // offset 10 and two characters are typed before it, the span moves to 12 and
                    // httpIndex becomes 12. Deleting one character of the marker shrinks the span
                    // or changes its text, and the link is dropped.
                    int spanStart = spans.length == 1 ? text.getSpanStart(spans[0]) : -1;
                    if (spanStart >= 0 && text.getSpanEnd(spans[0]) == spanStart + 4
                            && "网页链接".equals(text.subSequence(spanStart, spanStart + 4).toString())) {
                        httpIndex = spanStart;
                    } else {
                        httpIndex = -1;
                        httpContent = "";
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
        // Seeds the add tile, so the grid shows one picker cell before any picture is chosen.
        imgList.add("");
        imgAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_http, R.id.iv_location, R.id.tv_visibility, R.id.tv_commit, R.id.iv_photo, R.id.ll_location})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_http:
                // A post holds one link, so the link screen opens only while httpContent is empty.
                if (EmptyUtils.isNotEmpty(httpContent)) {
                    showError("每个内容只能添加一个链接");
                    return;
                }
                startActivity(new Intent(this, MomentCreateHttpActivity.class));
                break;
            case R.id.iv_location:
            case R.id.ll_location:
                registerLocationPermission();
                break;
            case R.id.iv_photo:
                // Passes the current selection so the picker starts from it; the picked list comes
                // back through onResult.
                PhotoUtil.showPhoto(this, PictureMimeType.ofImage(), 2, true, false, seleteImgList, this);
                break;
            case R.id.tv_commit:
                // Only the text is checked, so pictures alone cannot be posted. Posting goes on in
                // upLoadSuccess once the upload finishes.
                if (EmptyUtils.isEmpty(etContent.getText().toString())) {
                    showError("请输入内容");
                    return;
                }
                showLoading();
                ((MomentCreatePresenter) mPresenter).upLoadImg(this, imgList);
                break;
            case R.id.tv_visibility:
                showVisibilityDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 注册定位权限
     */
    private void registerLocationPermission() {
        // Request code 1002 ties this request to openFail and openSuccess below.
        PermissionGen.with(this)
                .addRequestCode(1002)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen reads the result and calls the method annotated with the matching request
        // code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 定位权限获取失败
     */
    @PermissionFail(requestCode = 1002)
    public void openFail() {
        ToastUtils.show("权限获取失败，无法保存图片");
    }

    /**
     * 定位权限获取成功
     */
    @PermissionSuccess(requestCode = 1002)
    public void openSuccess() {
        startActivity(new Intent(this, LocationActivity.class));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // An empty path marks the add tile. Any other cell previews the pictures at the same
        // index, which relies on both lists staying aligned.
        if (EmptyUtils.isEmpty(imgList.get(position))) {
            PhotoUtil.showPhoto(this, PictureMimeType.ofImage(), 2, true, false, seleteImgList, this);
        } else {
            PhotoUtil.openPhoto(this, seleteImgList, position);
        }
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // Replaces the whole selection instead of adding to it. For example, 3 results give 3
        // paths plus the tile, so 4 cells; 9 results give 9 cells and no tile.
        seleteImgList.clear();
        seleteImgList.addAll(result);
        imgList.clear();
        for (LocalMedia localMedia : result) {
            imgList.add(PhotoUtil.getPath(localMedia));
        }
        if (imgList.size() < 9) {
            imgList.add(imgList.size(), "");
        }
        imgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_delete) {
            deleteImg(position);
        }
    }

    private void deleteImg(int position) {
        // Removing the same index from both lists keeps them aligned.
        seleteImgList.remove(position);
        imgList.remove(position);
        // If the last entry is a path, the list was full with no tile, so one is appended again;
        // for example, 9 pictures minus one leaves 8 plus the tile. If the tile is already last,
        // nothing is added.
        if (EmptyUtils.isNotEmpty(imgList.get(imgList.size() - 1))) {
            imgList.add(imgList.size(), "");
        }
        imgAdapter.notifyDataSetChanged();
    }

    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            int dragFlag;
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                // A grid can be dragged in all four directions. The swipe flags passed below are
                // 0, so items cannot be swiped away.
                dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            } else {
                dragFlag = 0;
            }
            return makeMovementFlags(dragFlag, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            //处理数据交换
            int srcPosition = viewHolder.getAdapterPosition();
            int targetPosition = target.getAdapterPosition();
            // The add tile has no entry in seleteImgList, so it neither moves nor takes a picture's place.
            if (EmptyUtils.isEmpty(imgList.get(srcPosition)) || EmptyUtils.isEmpty(imgList.get(targetPosition))) {
                return false;
            }
            //数据交换
            if (srcPosition < targetPosition) {
                for (int i = srcPosition; i < targetPosition; i++) {
                    Collections.swap(imgList, i, i + 1);
                    Collections.swap(seleteImgList, i, i + 1);
                }
            } else {
                for (int i = srcPosition; i > targetPosition; i--) {
                    Collections.swap(imgList, i, i - 1);
                    Collections.swap(seleteImgList, i, i - 1);
                }
            }
            imgAdapter.notifyItemMoved(srcPosition, targetPosition);
            return true;
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any non-idle state means an item has just been picked up for dragging, so a 70 ms
            // vibration confirms the long press.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                vibrator.vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            //启用长按拖动
            return true;
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            //还原拖拽时候的颜色
            viewHolder.itemView.setBackgroundColor(0);
            // After a drop, every cell is bound again so each view matches the reordered lists.
            imgAdapter.notifyDataSetChanged();

        }
    });


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addContent(CreateMomentEvent event) {
        // Only tag 0 is handled; it carries the URL posted by MomentCreateHttpActivity.
        switch (event.getTag()) {
            case 0:
                //获取插入前的etContent长度
                int length = etContent.getText().length();
                // The marker starts at the old end of the text. For example, with 10 characters
                // the marker fills offsets 10 to 13, and httpIndex is 10.
                httpIndex = etContent.getText().length();
                // httpContent is set before setText, so the text watcher, which setText fires,
                // finds the new span and keeps httpIndex instead of clearing the link.
                httpContent = event.getContent();
                // Built from toString, so any spans already in the text are not carried over.
                SpannableString spannableString = new SpannableString(etContent.getText().toString() + "网页链接");
                //图片解析成Drawable
                Drawable d = getResources().getDrawable(R.mipmap.ic_icon_moment_http_text);
                // The marker image is drawn 80 dp wide and 15 dp high.
                d.setBounds(0, 0, DpUtils.dp2px(this, 80.0F), DpUtils.dp2px(this, 15.0F));

                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(d);
                // The span covers exactly the four marker characters, which is the shape the text
                // watcher checks for.
                spannableString.setSpan(imageSpan, length, length + 4, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                etContent.setText(spannableString);
                // Puts the cursor after the marker.
                etContent.setSelection(etContent.length());
                break;
        }
    }

    /**
     * 选择谁可见
     */
    private void showVisibilityDialog() {
        List<String> list = new ArrayList<>();
        list.add("互为好友可见");
        list.add("仅自己可见");
        new PublicRoundDialog(this, list, (index, text) -> {
            // The choice is matched by its label, and the index is not used.
            switch (text) {
                case "互为好友可见":
                    tvVisibility.setText("好友可见");
                    visible = 1;
                    break;
                case "仅自己可见":
                    tvVisibility.setText("仅自己");
                    visible = 2;
                    break;
            }
        }).show();
    }

    @Override
    public void upLoadSuccess(String url) {
        String content;
        if (EmptyUtils.isEmpty(httpContent)) {
            content = etContent.getText().toString();
        } else {
            // Cuts out the marker. For example, text of 5 characters, then the marker, then "
            // world" with httpIndex 5 keeps offsets 0 to 4 and everything from 9 on, so the text
            // reads "hello world".
            content = etContent.getText().toString().substring(0, httpIndex) + etContent.getText().toString().substring(httpIndex + 4);
        }
        LogUtils.d("content:" + content);
        ((MomentCreatePresenter) mPresenter).commitMoment(this, content, url, visible, httpContent, httpIndex, lng, lat, tvAddress.getText().toString());
    }

    @Override
    public void commitSuccess() {
        // Tells other subscribers that a moment was published before this screen closes.
        EventBus.getDefault().post(new MomentCreateEvent());
        showError("发布成功");
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectLocation(LocationEvent event) {
        // A coordinate of 0 is treated as missing and stored as null.
        lat = event.getLat() == 0 ? null : String.valueOf(event.getLat());
        lng = event.getLng() == 0 ? null : String.valueOf(event.getLng());
        tvAddress.setText(event.getAddress());
    }
}
