/*
 * Edits one quick-reply message: its text and, for VIP users, up to nine images in a three-column
 * grid. imgList is the grid's model. It holds the remote image URLs first, then the local picks,
 * then an empty string that renders as the add tile. seleteImgList and the bean's reply_images_arr
 * back those two runs and are kept in step on pick, delete and drag. Saving either uploads the
 * picks first and continues in upLoadSuccess, or sends the remote URLs at once. addSuccess posts a
 * refresh event with tag 0 and closes the screen.
 */
package com.normevia.app.simplechat.ui.chat;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.chat.bean.ChatQuickMsgBean;
import com.normevia.app.simplechat.ui.chat.contract.ChatQuickMsgAddContract;
import com.normevia.app.simplechat.ui.chat.event.ChatQuickMsgRefreshEvent;
import com.normevia.app.simplechat.ui.chat.presenter.ChatQuickMsgAddPresenter;
import com.normevia.app.simplechat.ui.setting.adapter.ImgAdapter;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.util.photo.PhotoUtil;
import com.normevia.app.simplechat.view.autogridview.PhotoLoader;
import com.normevia.app.simplechat.view.autogridview.PhotoProgressUi;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import indi.liyi.viewer.ImageViewer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//添加维护常用话
public class ChatQuickMsgAddActivity extends BaseActivity implements ChatQuickMsgAddContract.View, OnResultCallbackListener<LocalMedia>, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Extras read by this screen: the reply id, its text, and under INTENT_IMAGE_URL the JSON of a
     * whole ChatQuickMsgBean, which the manager screen builds with Gson.
     */
    public static final String INTENT_ID = "INTENT_ID";
    public static final String INTENT_CONTENT = "INTENT_CONTENT";
    public static final String INTENT_IMAGE_URL = "INTENT_IMAGE_URL";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.imageViewer)
    ImageViewer imageViewer;

    /**
     * Local pictures from the picker, in the same order as their paths after the remote run in
     * imgList; only these are uploaded on save.
     */
    private List<LocalMedia> seleteImgList;
    /**
     * Each entry is a remote URL, a local file path, or "" for the add tile, which stays last
     * while fewer than nine images are shown.
     */
    private List<String> imgList;
    private boolean isSelectImg = false;
    private ImgAdapter imgAdapter;
    /**
     * id is null when the intent has no INTENT_ID, because getStringExtra returns null for a
     * missing key; it is passed to addQuickMsg as it is.
     */
    private String id, imgUrl;
    /**
     * Parsed from INTENT_IMAGE_URL, or null for a new message. Its reply_images_arr is edited in
     * place on delete and drag, so the URL string built on save follows the grid.
     */
    private ChatQuickMsgBean quickMsgBean;

    @Override
    public void initPresenter() {
        mPresenter = new ChatQuickMsgAddPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("添加常用语");
        tvTitleRight.setText("完成");
        imageViewer.imageLoader(new PhotoLoader());
        //处理内容
        etContent.setText(getIntent().getStringExtra(INTENT_CONTENT));

        seleteImgList = new ArrayList<>();
        imgList = new ArrayList<>();

        // Only a non-empty extra is parsed; without it the grid starts with no remote images.
        if (EmptyUtils.isNotEmpty(getIntent().getStringExtra(INTENT_IMAGE_URL))) {
            quickMsgBean = new Gson().fromJson(getIntent().getStringExtra(INTENT_IMAGE_URL), ChatQuickMsgBean.class);
            if (quickMsgBean.getReply_images_arr() != null && quickMsgBean.getReply_images_arr().size() > 0) {
                for (ChatQuickMsgBean.ReplyImagesArrBean imgUrl : quickMsgBean.getReply_images_arr()) {
                    imgList.add(imgUrl.getImgurl());
                }
            }
        }

        imgAdapter = new ImgAdapter(R.layout.rv_item_img, imgList);
        // Three columns; because this is a GridLayoutManager, the drag callback below allows moves
        // in all four directions.
        rvImg.setLayoutManager(new GridLayoutManager(this, 3));
        rvImg.setAdapter(imgAdapter);
        // 会员才显示图片区域
        if (UserInfoUtil.getUserIsVip()) {
            llImg.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra(INTENT_ID);

        // Empty text is refused. With local picks the presenter uploads them and the save
        // continues in upLoadSuccess; without picks the remote URLs are joined here and the
        // message is saved at once.
        tvTitleRight.setOnClickListener(view -> {
            if (EmptyUtils.isEmpty(etContent.getText().toString())) {
                showError("请填写内容");
                return;
            }

            //判断是否有图片
            if (seleteImgList.size() > 0) {
                showLoading();
                ((ChatQuickMsgAddPresenter) mPresenter).upLoadImg(this, seleteImgList);
            } else {
                // Joins the remote URLs with commas and no trailing comma: [a, b] gives "a,b".
                // With no remote images, img stays "".
                String img = "";
                if (quickMsgBean != null && quickMsgBean.getReply_images_arr() != null && quickMsgBean.getReply_images_arr().size() > 0) {
                    for (int i = 0; i < quickMsgBean.getReply_images_arr().size(); i++) {
                        if (i < quickMsgBean.getReply_images_arr().size() - 1) {
                            img = img + quickMsgBean.getReply_images_arr().get(i).getImgurl() + ",";
                        } else {
                            img = img + quickMsgBean.getReply_images_arr().get(i).getImgurl();
                        }
                    }
                }
                ((ChatQuickMsgAddPresenter) mPresenter).addQuickMsg(ChatQuickMsgAddActivity.this, etContent.getText().toString(), id, img);
            }

        });

        imgAdapter.setOnItemClickListener(this);
        imgAdapter.setOnItemChildClickListener(this);
        helper.attachToRecyclerView(rvImg);
        // The add tile is appended after the remote URLs that initView put in, so it starts last;
        // this relies on initView having filled imgList first.
        imgList.add("");
        imgAdapter.notifyDataSetChanged();
    }

    @Override
    public void addSuccess() {
        // Shows the success text through showError. The tag-0 event then makes the manager screen
        // reload its list before this screen closes.
        showError("添加成功");
        EventBus.getDefault().post(new ChatQuickMsgRefreshEvent(0, 0));
        finish();
    }

    @Override
    public void upLoadSuccess(String url) {
        // Ends the loading shown when the save click started the upload.
        hideLoading();
        String img = "";
        // Every remote URL gets a trailing comma so url can be appended: remote [a, b] and url u
        // give "a,b,u". With no remote images the value is just url.
        if (quickMsgBean != null && quickMsgBean.getReply_images_arr() != null && quickMsgBean.getReply_images_arr().size() > 0) {
            for (int i = 0; i < quickMsgBean.getReply_images_arr().size(); i++) {
                img = img + quickMsgBean.getReply_images_arr().get(i).getImgurl() + ",";
            }
        }
        ((ChatQuickMsgAddPresenter) mPresenter).addQuickMsg(this, etContent.getText().toString(), id, img + url);
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // The picks replace the previous selection, so only the remote images are added to the
        // result size. With 2 remote images, up to 7 picks are accepted.
        int remoteCount = (quickMsgBean != null && quickMsgBean.getReply_images_arr() != null) ? quickMsgBean.getReply_images_arr().size() : 0;
        if (remoteCount + result.size() > 9) {
            showError("最多只能添加9张图片");
            return;
        }
        isSelectImg = true;
        seleteImgList.clear();
        seleteImgList.addAll(result);

        // Rebuilds the grid from scratch: remote URLs, then each pick's path, then the add tile.
        // With 2 remote images and 7 picks the list holds 9 entries, so no add tile is appended.
        imgList.clear();
        if (quickMsgBean != null && quickMsgBean.getReply_images_arr() != null && quickMsgBean.getReply_images_arr().size() > 0) {
            for (ChatQuickMsgBean.ReplyImagesArrBean imgUrl : quickMsgBean.getReply_images_arr()) {
                imgList.add(imgUrl.getImgurl());
            }
        }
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
        // Only the item's delete icon is handled.
        int id1 = view.getId();
        if (id1 == R.id.iv_delete) {
            deleteImg(position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (EmptyUtils.isEmpty(imgList.get(position))) {
            // Passes seleteImgList and this activity as the result listener, so the picker's
            // result arrives in onResult, which replaces the whole selection.
            PhotoUtil.showPhoto(ChatQuickMsgAddActivity.this, PictureMimeType.ofImage(), 2, true, false, seleteImgList, this);
        } else {
            // The viewer gets only the non-empty entries, which leaves out the add tile. Since
            // that tile is always after the images, position still points at the same image in the
            // filtered list.
            List<Object> listObj = new ArrayList<>();
            for (String s : imgList) {
                if (EmptyUtils.isNotEmpty(s))
                    listObj.add(s);
            }
            imageViewer.overlayStatusBar(true).imageData(listObj).loadProgressUI(new PhotoProgressUi()).watch(position);
        }
    }

    /**
     * Removes the image at grid position pos from imgList and from whichever backing list holds
     * it.
     */
    private void deleteImg(int pos) {
        //先处理选中照片
        if (seleteImgList != null && seleteImgList.size() > 0) {
            if (pos < imgList.size()) {
                // A pick is found by matching its path to the grid entry, since its grid position
                // is shifted by the remote images before it.
                int index = -1;
                for (int i = 0; i < seleteImgList.size(); i++) {
                    //因为有网络上的图片
                    if (imgList.get(pos).equals(PhotoUtil.getPath(seleteImgList.get(i)))) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    LogUtils.d("删除：" + index);
                    seleteImgList.remove(index);
                }
            }
        }
//      接口删除集合
        imgList.remove(pos);
        // Remote images come first in imgList, so a pos below the remote count is also their index
        // in reply_images_arr; picks fall at or above it and are skipped here.
        if (quickMsgBean != null && quickMsgBean.getReply_images_arr() != null) {
            if (pos < quickMsgBean.getReply_images_arr().size()) {
                quickMsgBean.getReply_images_arr().remove(pos);
            }
        }

        // When the grid was full at nine images there was no add tile, so after a removal the last
        // entry is an image and the tile is put back. Otherwise the tile is already last and
        // nothing is added.
        if (EmptyUtils.isNotEmpty(imgList.get(imgList.size() - 1))) {
            imgList.add(imgList.size(), "");
        }
        imgAdapter.notifyDataSetChanged();
    }

    /**
     * Long-press drag for the image grid; swiping is off because the swipe flags are 0.
     */
    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            int dragFlags = 0;
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;

            }
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView,
                              @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {

            //获取拖动的position和目标position
            final int fromPosition = viewHolder.getAdapterPosition();
            final int toPosition = target.getAdapterPosition();
            // The save sends the remote images first, then the picks, so an image moves only
            // within its own run, and the list behind that run moves with it. The "add" tile stays
            // last.
            int remote = (quickMsgBean != null && quickMsgBean.getReply_images_arr() != null) ? quickMsgBean.getReply_images_arr().size() : 0;
            // Refuses a move from or onto the add tile, or one across the boundary between remote
            // images and picks; returning false leaves both lists and the grid untouched.
            if (EmptyUtils.isEmpty(imgList.get(fromPosition)) || EmptyUtils.isEmpty(imgList.get(toPosition))
                    || (fromPosition < remote) != (toPosition < remote)) {
                return false;
            }
            List<?> run = fromPosition < remote ? quickMsgBean.getReply_images_arr() : seleteImgList;
            // offset turns a grid position into an index in run. With 2 remote images, dragging a
            // pick from 3 to 4 swaps imgList 3 and 4, and seleteImgList 1 and 2.
            int offset = fromPosition < remote ? 0 : remote;
            // Adjacent swaps step the item one slot at a time, so each entry in between shifts by
            // one, which matches what notifyItemMoved shows.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(imgList, i, i + 1);
                    Collections.swap(run, i - offset, i + 1 - offset);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(imgList, i, i - 1);
                    Collections.swap(run, i - offset, i - 1 - offset);
                }
            }
            //移动数据
            imgAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Vibrates for 70 ms when a drag starts; the idle state sent when it ends gets no
            // vibration.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);

        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            //默认选中后的背景色
            viewHolder.itemView.setBackgroundColor(0);

            //更新数据
            imgAdapter.notifyDataSetChanged();
        }

    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the views of the layout from getLayout.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_chat_quick_msg_add;
    }
}
