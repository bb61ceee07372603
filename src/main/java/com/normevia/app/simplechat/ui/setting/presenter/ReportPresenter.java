/*
 * Loads the list of report reasons, submits a report about a member, and can first upload evidence
 * images, returning their URLs as one comma-separated string. The upload is a sequential chain.
 * upLoadImg handles the path at upLoadIndex, and each success moves through uploadSuccess to the
 * next path. The shared index and URL list are cleared when the chain finishes or any upload
 * fails.
 */
package com.normevia.app.simplechat.ui.setting.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.model.SettingModel;
import com.normevia.app.simplechat.ui.setting.bean.ReportBean;
import com.normevia.app.simplechat.ui.setting.contract.ReportContract;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.file.FileUtils;
import com.normevia.app.simplechat.util.token.TokenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReportPresenter extends BasePresenter<ReportContract.View> implements ReportContract.Presenter {

    @Override
    public void getReportList(Context context) {
        // The reason list loads under a dialog observer and reaches the view only on success.
        SettingModel.getReportList(context, new BaseDialogObserver<List<ReportBean>>(context) {
            @Override
            protected void onSuccess(List<ReportBean> data) {
                mView.reportResult(data);
            }
        });
    }


    @Override
    public void putReport(Context context, int member_id, int complaint_id, String complaint_content, String complaint_images) {
        // A plain BaseObserver is used, so both callbacks hide the loading state explicitly. On
        // success it is hidden before putSuccess is called.
        SettingModel.putReport(context, member_id, complaint_id, complaint_content, complaint_images,
                new BaseObserver<BaseEmptyBean>() {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.hideLoading();
                mView.putSuccess();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                mView.hideLoading();
            }
        });
    }

    /**
     * Index of the path being uploaded. It survives between asynchronous callbacks and returns to
     * 0 when a chain ends.
     */
    private int upLoadIndex = 0;
    /**
     * URLs returned so far, in path order. Blank paths contribute nothing.
     */
    private List<String> urlList = new ArrayList<>();
    @Override
    public void upLoadImg(Activity context, List<String> pathList) {
        if(pathList != null && pathList.size()>0) {
            // Blank entries are skipped without a network call by advancing straight to the next
            // index.
            if (EmptyUtils.isEmpty(pathList.get(upLoadIndex))) {
                uploadSuccess(context, pathList);
            } else {
                File file = new File(pathList.get(upLoadIndex));
                // An existing file is used by its path. Any other entry is treated as a Uri and
                // resolved to a path by FileUtils.
                String imageAbsolutePath = file.exists() ? file.getPath() : FileUtils.getImageAbsolutePath(context, Uri.parse(pathList.get(upLoadIndex)));
                PublicModel.upLoadImg(context, TokenUtils.getTokenHeader(), imageAbsolutePath, new BaseObserver<UpLoadImgBean>() {
                    @Override
                    protected void onSuccess(UpLoadImgBean data) {
                        urlList.add(data.getUrl());
                        // The next upload begins only inside this callback, so requests never
                        // overlap and URLs stay in order.
                        uploadSuccess(context, pathList);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        super.onFailure(e, errorMsg);
                        mView.hideLoading();
                        // On failure the index and list are reset, so a retry restarts from the
                        // first image. The view gets hideLoading but not upLoadSuccess.
                        upLoadIndex = 0;
                        urlList.clear();
                    }
                });
            }
        }else {
            // With no paths, the view immediately gets an empty string, as if there were no
            // images.
            mView.upLoadSuccess("");
        }
    }

    /**
     * Moves to the next path or, after the last, joins the URLs. Example: for two paths, index 0
     * uploads and gives u1, index 1 uploads and gives u2. Index 2 then exceeds size-1=1, so the
     * result is "u1,u2".
     */
    private void uploadSuccess(Activity context, List<String> imgUrls){
        upLoadIndex++;
        if(upLoadIndex <= (imgUrls.size()-1)){
            upLoadImg(context, imgUrls);
        }else {
            String images = "";
            // A comma is added after each URL except the last, so the string has no trailing
            // comma.
            for (int i = 0; i < urlList.size(); i++) {
                if (i < urlList.size() - 1) {
                    images += urlList.get(i) + ",";
                } else {
                    images += urlList.get(i);
                }
            }
            // The state is cleared before the view is called, so a new upload started from
            // upLoadSuccess begins fresh.
            upLoadIndex = 0;
            urlList.clear();
            mView.upLoadSuccess(images);
        }
    }
}
