/*
 * Feedback form that also serves as a group complaint form. The mode is chosen by looking up the
 * group id from the intent in InfoBeanLiveData. A found group gives complaint mode, with the phone
 * row hidden and the reason extra attached. Otherwise it is general feedback with a contact phone.
 * Picked images are tracked twice: seleteImgList holds the picker's LocalMedia, and imgList holds
 * their paths for the grid plus an empty trailing entry that acts as the "add" tile. Submitting
 * shows loading and hands imgList to FeedBackPresenter.upLoadImg. Its upLoadSuccess callback then
 * sends the complaint or feedback with the returned url, and putSuccess closes the screen.
 */
package com.normevia.app.simplechat.ui.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.setting.adapter.ImgAdapter;
import com.normevia.app.simplechat.ui.setting.contract.FeedBackContract;
import com.normevia.app.simplechat.ui.setting.presenter.FeedBackPresenter;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.photo.PhotoUtil;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */

public class FeedBackActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, OnResultCallbackListener<LocalMedia>, BaseQuickAdapter.OnItemChildClickListener, FeedBackContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_img_tips)
    TextView tvImgTips;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.feedback_phone_row)
    LinearLayout feedbackPhoneRow;

    private ImgAdapter imgAdapter;//图片适配器
    private List<String> imgList;//图片列表
    //已经选择的图片
    private List<LocalMedia> seleteImgList;

    /**
     * Public intent-extra keys that callers use to pass the complaint reason and the group id into
     * this screen.
     */
    public static String FeedBackActivityReasonKey = "FeedBackActivityReasonKey";
    public static String GroupInfoBeanKeyGroupID = "QrCodeActivity_GroupInfoBeanKeyGroupID";

    private String groupID;
    private String reasonInfo;
    GroupInfoBean groupInfoBean;//群信息

    @Override
    public void onCancel() {

    }

    @Override
    public void initPresenter() {
        mPresenter = new FeedBackPresenter();
    }

    @Override
    public void initView() {
        tvTitleRight.setText("提交");

        groupID = getIntent().getStringExtra(GroupInfoBeanKeyGroupID);
        // A null id or an id with no cached group leaves groupInfoBean null, which selects
        // feedback mode here and again in upLoadSuccess.
        groupInfoBean = InfoBeanLiveData.getGroupInfoBean(groupID);
        if (groupInfoBean != null) {
            //群
            feedbackPhoneRow.setVisibility(View.GONE);
            tvTitle.setText("群投诉");
            etContent.setHint("输入你要投诉的内容");
        } else {
            //反馈信息
            feedbackPhoneRow.setVisibility(View.VISIBLE);
            tvTitle.setText("意见反馈");
        }
        // Used only in the group complaint request; in feedback mode it is read but never sent.
        reasonInfo = getIntent().getStringExtra(FeedBackActivityReasonKey);

        int length = etContent.getText().toString().length();
        // The counter shows the current length against 300, e.g. 12 characters gives "12/300". The
        // watcher below refreshes it on every change, and nothing here limits input to 300.
        tvNum.setText(length + "/300");

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int length = etContent.getText().toString().length();
                tvNum.setText(length + "/300");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        seleteImgList = new ArrayList<>();
        imgList = new ArrayList<>();
        imgAdapter = new ImgAdapter(R.layout.rv_item_img, imgList);
        rvImg.setLayoutManager(new GridLayoutManager(this, 3));

        rvImg.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(this);
        imgAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData() {
        // Seeds the grid with the single empty entry, so an untouched form shows just the add tile
        // at position 0.
        imgList.add("");
        imgAdapter.notifyDataSetChanged();
        // The phone is prefilled masked. Unless the user edits it, the real number is what
        // putFeedback sends.
        etPhone.setText(AppHelper.hidePhone(UserInfoUtil.getUserPhone()));
    }

    @OnClick({R.id.tv_title_right})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                // Submission needs text or at least one picked image; the check uses seleteImgList
                // because imgList always contains the add-tile entry.
                if (EmptyUtils.isEmpty(etContent.getText().toString()) && seleteImgList.size() <= 0) {
                    showError("请输入内容或选择图片");
                    return;
                }

                showLoading();
                ((FeedBackPresenter) mPresenter).upLoadImg(this, imgList);
                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // An empty entry is the add tile and opens the picker with the current selection; any
        // other entry previews the picked images at that position, which lines up with
        // seleteImgList because the paths are stored in the same order.
        if (EmptyUtils.isEmpty(imgList.get(position))) {
            PhotoUtil.showPhoto(this, PictureMimeType.ofImage(), 2, true, false, seleteImgList, this);
        } else {
            PhotoUtil.openPhoto(this, seleteImgList, position);
        }
    }

    //图片选择回调
    @Override
    public void onResult(List<LocalMedia> result) {
        // The picker result replaces the whole selection rather than appending, and imgList is
        // rebuilt from it so both lists keep the same order and length apart from the add tile.
        seleteImgList.clear();
        seleteImgList.addAll(result);
        imgList.clear();
        for (LocalMedia localMedia : result) {
            imgList.add(PhotoUtil.getPath(localMedia));
        }
        // The add tile is appended only while fewer than nine paths are listed, e.g. two picks
        // give [path1, path2, empty]; with nine paths the grid shows no add tile.
        if (imgList.size() < 9) {
            //图片不足9张
            imgList.add(imgList.size(), "");
        }

        imgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_delete:
                deleteImg(position);
                break;
        }
    }

    /**
     * 删除图片，按钮复原
     */
    private void deleteImg(int pos) {
        seleteImgList.remove(pos);
        imgList.remove(pos);
        // Removing an image reinstates the add tile when the last entry is now a real path, e.g.
        // nine paths minus one leaves eight with no tile, so one is appended.
        if (EmptyUtils.isNotEmpty(imgList.get(imgList.size() - 1))) {
            imgList.add(imgList.size(), "");
        }

        imgAdapter.notifyDataSetChanged();
    }


    @Override
    public void putSuccess() {
        showError("提交成功");
        finish();
    }

    @Override
    public void upLoadSuccess(String url) {
        // The uploaded image url is attached to the group complaint with the group id and reason,
        // or to the feedback with the content and phone.
        if (groupInfoBean!=null){
            ((FeedBackPresenter) mPresenter).complaintGroup(this, groupInfoBean.getGroup_id(),reasonInfo, url, etContent.getText().toString());
        }else{
            String phone = etPhone.getText().toString();
            // The masked text is recomputed from the stored phone and compared exactly, so any
            // edit, even a partial one, sends the field's text as typed.
            if (phone.equals(AppHelper.hidePhone(UserInfoUtil.getUserPhone()))) {
                phone = UserInfoUtil.getUserPhone();
            }
            ((FeedBackPresenter) mPresenter).putFeedback(this, etContent.getText().toString(), url, phone);
        }


    }
}
