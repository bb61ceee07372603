/*
 * Complaint screen where the user picks one reason from a two-column grid, types text and attaches
 * up to nine images in a three-column grid, then submits. The presenter delivers the reasons
 * through reportResult. Tapping submit uploads the images first, and upLoadSuccess then sends the
 * report with the returned image string. imgList holds one path per picked image, plus a trailing
 * empty string while it has fewer than nine entries; the grid shows that empty string as the add
 * tile. imgList stays index-aligned with seleteImgList.
 */
package com.normevia.app.simplechat.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.setting.adapter.ImgAdapter;
import com.normevia.app.simplechat.ui.setting.adapter.ReportAdapter;
import com.normevia.app.simplechat.ui.setting.bean.ReportBean;
import com.normevia.app.simplechat.ui.setting.contract.ReportContract;
import com.normevia.app.simplechat.ui.setting.presenter.ReportPresenter;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.photo.PhotoUtil;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity implements ReportContract.View, BaseQuickAdapter.OnItemClickListener, OnResultCallbackListener<LocalMedia>, BaseQuickAdapter.OnItemChildClickListener {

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
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.rv_report)
    RecyclerView rvReport;
    /**
     * Backing list owned by reportAdapter; reportResult refills it in place so the adapter keeps
     * the same reference.
     */
    private List<ReportBean> reportData;
    private ReportAdapter reportAdapter;
    private List<String> imgList;
    private ImgAdapter imgAdapter;
    /**
     * Picked media, index-aligned with imgList; it is handed to the picker and to the preview, and
     * deleteImg removes from it at the same index.
     */
    private List<LocalMedia> seleteImgList;
    /**
     * Intent extra key for the reported user's id; upLoadSuccess reads it with a default of 0 when
     * the extra is absent.
     */
    public static final String INTENT_USER_ID = "INTENT_USER_ID";
    @Override
    public int getLayout() {
        return R.layout.activity_report;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ReportPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("投诉");
        tvTitleRight.setText("提交");
        tvTitleRight.setTextColor(getResources().getColor(R.color.color_2D7CFD));
        //举报项
        reportData = new ArrayList<>();
        reportAdapter = new ReportAdapter(reportData);
        rvReport.setLayoutManager(new GridLayoutManager(this, 2));
        rvReport.setAdapter(reportAdapter);
        seleteImgList = new ArrayList<>();
        //上传图片
        imgList = new ArrayList<>();
        // The empty string is the add tile, so the image grid starts with a single cell that opens
        // the picker.
        imgList.add("");
        imgAdapter = new ImgAdapter(R.layout.rv_item_img, imgList);
        rvImg.setLayoutManager(new GridLayoutManager(this, 3));
        rvImg.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(this);
        imgAdapter.setOnItemChildClickListener(this);
        // Tapping a reason only records its index; upLoadSuccess reads that index back at submit
        // time.
        reportAdapter.setOnItemClickListener((adapter, view, position) -> reportAdapter.setPos(position));
    }

    @Override
    public void initData() {
        ((ReportPresenter) mPresenter).getReportList(this);
    }

    @OnClick(R.id.tv_title_right)
    public void viewOnClick(View v) {
        if (v.getId() == R.id.tv_title_right) {
            // The loading state covers both the upload and the report call, because the report is
            // only sent from upLoadSuccess.
            showLoading();
            ((ReportPresenter) mPresenter).upLoadImg(this, imgList);
        }
    }

    @Override
    public void reportResult(List<ReportBean> data) {
        // Replaces the reasons with the presenter's list; any exception raised while doing so is
        // printed instead of propagating.
        try {
            reportData.clear();
            reportData.addAll(data);
            reportAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putSuccess() {
        showError("投诉成功");
        finish();
    }

    /**
     * Combines the upload result with the reported user id, the complaint_id of the reason at
     * reportAdapter.getPos() and the typed text.
     */
    @Override
    public void upLoadSuccess(String imgs) {
        ((ReportPresenter) mPresenter).putReport(this, getIntent().getIntExtra(INTENT_USER_ID,0), reportData.get(reportAdapter.getPos()).getComplaint_id(), etContent.getText().toString(), imgs);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // An empty entry means the add tile was tapped, so the picker opens; otherwise the picked
        // images are previewed starting at this index.
        if (EmptyUtils.isEmpty(imgList.get(position))) {
            PhotoUtil.showPhoto(this, PictureMimeType.ofImage(), 2,
                    true, false, seleteImgList, this);
        } else {
            PhotoUtil.openPhoto(this, seleteImgList, position);
        }
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        seleteImgList.clear();
        seleteImgList.addAll(result);
        imgList.clear();
        for (LocalMedia localMedia : result) {
            imgList.add(PhotoUtil.getPath(localMedia));
        }
        // Re-adds the add tile only below nine entries. For example, picking 3 gives [p1, p2, p3,
        // ""] (size 4), while picking 9 leaves no tile.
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
        int id = view.getId();
        if (id == R.id.iv_delete) {
            deleteImg(position);
        }
    }


    /**
     * Removes the same index from both lists to keep them aligned. If the last entry is now a
     * path, the tile was absent because nine images were picked, so it is appended again. Deleting
     * one of 9 therefore leaves 8 paths plus "".
     */
    private void deleteImg(int pos) {
        seleteImgList.remove(pos);
        imgList.remove(pos);
        if(EmptyUtils.isNotEmpty(imgList.get(imgList.size()-1))){
            imgList.add(imgList.size(), "");
        }
        imgAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick submit handler to this activity's views.
        ButterKnife.bind(this);
    }
}
