/*
 * Uploads picked images one after another, then publishes a moment. upLoadImg sends the path at
 * upLoadIndex. Each success adds the returned URL to urlList and calls uploadSuccess, which moves
 * the index on and calls upLoadImg again. After the last path it joins the URLs with commas and
 * hands them to the view. upLoadIndex and urlList are shared across calls, so one chain runs at a
 * time, and both are reset when a chain ends or fails. commitMoment sends the moment fields and
 * hides loading on either outcome.
 */
package com.normevia.app.simplechat.ui.moment.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.model.MomentModel;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.ui.moment.contract.MomentCreateContract;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.file.FileUtils;
import com.normevia.app.simplechat.util.token.TokenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发表动态
 *
 */
public class MomentCreatePresenter extends BasePresenter<MomentCreateContract.View> implements MomentCreateContract.Presenter {
    //上传指针
    private int upLoadIndex = 0;

    /**
     * URLs returned so far in the current chain, in upload order; blank paths add nothing here.
     */
    private List<String> urlList = new ArrayList<>();

    @Override
    public void upLoadImg(Activity context, List<String> pathList) {
        // With nothing to upload, the view gets an empty string at once, and the index and list
        // are not touched.
        if (pathList == null || pathList.size() <= 0) {
            mView.upLoadSuccess("");
            return;
        }
        // A blank entry is skipped without any upload, so it leaves no empty slot in the joined
        // string.
        if (EmptyUtils.isEmpty(pathList.get(upLoadIndex))) {
            uploadSuccess(context, pathList);
            return;
        }
        File file = new File(pathList.get(upLoadIndex));
        String filePath;
        // A path that is not an existing file is read as a Uri string and resolved to a file path.
        if (file.exists()) {
            filePath = file.getPath();
        } else {
            filePath = FileUtils.getImageAbsolutePath(context, Uri.parse(pathList.get(upLoadIndex)));
        }
        PublicModel.upLoadImg(context, TokenUtils.getTokenHeader(), filePath, new BaseObserver<UpLoadImgBean>() {
            @Override
            protected void onSuccess(UpLoadImgBean data) {
                urlList.add(data.getUrl());
                uploadSuccess(context, pathList);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                // On failure the view gets no upLoadSuccess call; the reset lets the next call
                // start again at the first path.
                mView.hideLoading();
                //清空上传指针
                upLoadIndex = 0;
                //清空地址暂存
                urlList.clear();
            }
        });
    }

    private void uploadSuccess(Activity context, List<String> pathList) {
        upLoadIndex++;
        // Example with three paths a, blank, b: a uploads, index 1 skips the blank, b uploads, and
        // the index becomes 3, past size - 1 = 2, so the join gives "urlA,urlB".
        if (upLoadIndex <= pathList.size() - 1) {
            upLoadImg(context, pathList);
        } else {
            String urls = "";
            for (int i = 0; i < urlList.size(); i++) {
                if (i < (urlList.size() - 1)) {
                    urls += urlList.get(i) + ",";
                } else {
                    urls += urlList.get(i);
                }
            }
            //清空上传指针
            upLoadIndex = 0;
            //清空地址暂存
            urlList.clear();
            mView.upLoadSuccess(urls);
        }
    }

    @Override
    public void commitMoment(Context context, String maincontent, String dy_images, int visible, String linkurl, int subscript, String lng, String lat, String address) {
        MomentModel.createMoment(context, maincontent, dy_images, visible, linkurl, subscript, lng, lat, address, new BaseObserver<BaseEmptyBean>() {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.hideLoading();
                mView.commitSuccess();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                mView.hideLoading();
            }
        });
    }
}
