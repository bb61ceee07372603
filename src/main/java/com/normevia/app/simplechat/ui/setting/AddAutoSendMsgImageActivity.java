/*
 * Lets the user edit an auto-send entry made of text plus one image, sent to the presenter as type
 * 2. initData fills the text and preview from the intent, and picking an image stores its local
 * path through onResult. Every text change or new pick runs checkImgAndContent to recompute
 * isCanAdd. On "done", if no new image was picked, the entry is saved with the intent's image URL.
 * Otherwise the image is uploaded first, and imgLoadResult saves with the returned URL. addSuccess
 * posts AddAutoSendMsgEvent and closes the screen.
 */
package com.normevia.app.simplechat.ui.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.setting.contract.AddAutoSendMsgContract;
import com.normevia.app.simplechat.ui.setting.event.AddAutoSendMsgEvent;
import com.normevia.app.simplechat.ui.setting.presenter.AddAutoSendMsgPresenter;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.glide.GlideUtils;
import com.normevia.app.simplechat.util.photo.PhotoUtil;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * class:自动发送消息
 **/
public class AddAutoSendMsgImageActivity extends BaseActivity implements AddAutoSendMsgContract.View ,OnResultCallbackListener<LocalMedia> {
   /**
    * 数据
    */
   public static final String INTENT_ID = "INTENT_ID";
   public static final String INTENT_CONTENT = "INTENT_CONTENT";
   public static final String INTENT_IMAGE = "INTENT_IMAGE";

   @BindView(R.id.iv_title_right)
   ImageView ivTitleRight;
   @BindView(R.id.tv_title_right)
   TextView tvTitleRight;
   @BindView(R.id.tv_title)
   TextView tvTitle;
   @BindView(R.id.iv_back)
   ImageView ivBack;
   @BindView(R.id.iv_img)
   ImageView ivImg;
   @BindView(R.id.et_content)
   EditText etContent;

    private String id;
    /**
     * Local path of a newly picked image; it stays null until onResult succeeds and is what
     * decides between saving directly and uploading first.
     */
    private String imgPath;
    //是否可用添加
    private boolean isCanAdd = false;

    @Override
    public int getLayout() {
        return R.layout.activity_add_auto_send_msg_image;
    }

    @Override
    public void initPresenter() {
        mPresenter = new AddAutoSendMsgPresenter();
    }


    @Override
    public void initView() {
        tvTitle.setText("图文内容");
        tvTitleRight.setText("完成");

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkImgAndContent();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra(INTENT_ID);
        if (EmptyUtils.isNotEmpty(getIntent().getStringExtra(INTENT_CONTENT))){
            // setText fires the text watcher if it is already attached, which re-runs
            // checkImgAndContent on the prefilled content.
            etContent.setText(getIntent().getStringExtra(INTENT_CONTENT));
        }

        if (EmptyUtils.isNotEmpty(getIntent().getStringExtra(INTENT_IMAGE))){
            GlideUtils.loadImgAsCenter(this, getIntent().getStringExtra(INTENT_IMAGE), ivImg);
        }

    }

    @OnClick({R.id.iv_img, R.id.tv_title_right})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_img:
                // Opens the picker for images with this activity as the result listener, so the
                // choice arrives in onResult or onCancel.
                PhotoUtil.showPhoto(this, PictureMimeType.ofImage(), 1, false, false, null, this);
                break;
            case R.id.tv_title_right:
                // isCanAdd comes only from checkImgAndContent, so the button reflects the last
                // text change or image pick.
                if (!isCanAdd){
                    showError("内容或图片不可为空");
                    return;
                }
                // No new local image means the existing remote image from the intent is reused as
                // is, with no upload.
                if(EmptyUtils.isEmpty(imgPath)){
                    ((AddAutoSendMsgPresenter)mPresenter).addAutoChatMessage(this, 2, etContent.getText().toString() ,getIntent().getStringExtra(INTENT_IMAGE), id);
                }else {
                    ((AddAutoSendMsgPresenter)mPresenter).upLoadImg(this, imgPath );
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void addSuccess() {
        EventBus.getDefault().post(new AddAutoSendMsgEvent());
        showError("添加成功");
        finish();
    }

    /**
     * Second step of the upload path: the presenter reports the uploaded URL here, and the entry
     * is saved with it and the current text.
     */
    @Override
    public void imgLoadResult(String imgUrl) {
        ((AddAutoSendMsgPresenter)mPresenter).addAutoChatMessage(this, 2, etContent.getText().toString() ,imgUrl, id);
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        try {
            // Only the first picked item is used; an empty or null result throws inside the try
            // and is just logged, leaving imgPath unchanged.
            imgPath = PhotoUtil.getPath(result.get(0));
            GlideUtils.loadImgAsCenter(this, imgPath, ivImg);
            checkImgAndContent();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Adding is allowed when the text is non-empty and there is either a newly picked image or an
     * image passed in the intent. For example, text "hi" with no pick and no intent image gives
     * false; after picking a photo it gives true.
     */
    private void  checkImgAndContent(){
        if (EmptyUtils.isNotEmpty(imgPath) && etContent.getText().toString().length() > 0){
            isCanAdd = true;
        }else {
            isCanAdd = false;
        }

        // This second check can only turn isCanAdd on, so an intent image counts even when nothing
        // new was picked.
        if (EmptyUtils.isNotEmpty(getIntent().getStringExtra(INTENT_IMAGE)) && etContent.getText().toString().length() > 0){
            isCanAdd = true;
        }
    }
}
