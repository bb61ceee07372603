/*
 * Sends feedback or a group complaint, and first uploads a list of images one at a time, joining
 * the returned URLs into one comma-separated string for the view. Uploading is a chain: upLoadImg
 * sends the image at upLoadIndex, and on success uploadSuccess advances the index and calls
 * upLoadImg again until the list ends. upLoadIndex and urlList are shared by the whole chain and
 * reset at its end or on a failure, so two overlapping upload calls would share one index and one
 * URL list. These calls use plain BaseObserver, so the view's loading state is hidden here
 * explicitly.
 */
package com.normevia.app.simplechat.ui.setting.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.model.SettingModel;
import com.normevia.app.simplechat.ui.setting.contract.FeedBackContract;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.file.FileUtils;
import com.normevia.app.simplechat.util.token.TokenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * des:意见反馈
 */
public class FeedBackPresenter extends BasePresenter<FeedBackContract.View> implements FeedBackContract.Presenter {

    @Override
    public void putFeedback(Context context, String maincontent, String feedimages, String mobile) {
        // BaseObserver is built without a context, so both callbacks hide the loading state
        // themselves. On failure the base handling runs first.
        SettingModel.putFeedBack(context, maincontent, feedimages, mobile, new BaseObserver<BaseEmptyBean>() {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.putSuccess();
                mView.hideLoading();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                mView.hideLoading();
            }
        });
    }

    public void complaintGroup(Context context, String group_id, String reason, String evidenceimages, String content) {
        // The fourth argument is always an empty string here; the reason, images and content are
        // passed as given.
        GroupModel.complaintGroup(context, group_id, reason, "", evidenceimages, content, new BaseObserver<BaseEmptyBean>() {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.putSuccess();
                mView.hideLoading();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                mView.hideLoading();
            }
        });
    }

    /**
     * Index into the current path list of the image being uploaded. It persists across the
     * asynchronous callbacks.
     */
    private int upLoadIndex = 0;
    /**
     * URLs collected so far in this chain, in upload order. Blank paths add nothing.
     */
    private List<String> urlList = new ArrayList<>();
    @Override
    public void upLoadImg(Activity context, List<String> pathList) {
        // A null or empty list skips uploading and reports an empty image string at once.
        if(pathList != null && pathList.size()>0) {
            // A blank entry is skipped by moving straight to the next index, so it adds no URL and
            // no extra comma.
            if (EmptyUtils.isEmpty(pathList.get(upLoadIndex))) {
                uploadSuccess(context, pathList);
            } else {
                File file = new File(pathList.get(upLoadIndex));
                // An entry that exists as a file is used as its path. Otherwise it is parsed as a
                // Uri and FileUtils resolves it to a path.
                String imageAbsolutePath = file.exists() ? file.getPath() : FileUtils.getImageAbsolutePath(context, Uri.parse(pathList.get(upLoadIndex)));
                PublicModel.upLoadImg(context, TokenUtils.getTokenHeader(), imageAbsolutePath, new BaseObserver<UpLoadImgBean>() {
                    @Override
                    protected void onSuccess(UpLoadImgBean data) {
                        urlList.add(data.getUrl());
                        // The next upload starts only after this one succeeds, which keeps urlList
                        // in the same order as pathList.
                        uploadSuccess(context, pathList);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        super.onFailure(e, errorMsg);
                        mView.hideLoading();
                        // A failure stops the chain and resets both fields so the next call starts
                        // from the first image. The view gets hideLoading but never upLoadSuccess.
                        upLoadIndex = 0;
                        urlList.clear();
                    }
                });
            }
        }else {
            mView.upLoadSuccess("");
        }
    }

    /**
     * Advances to the next path, or, once past the last one, builds the result. Example: for paths
     * [a, "", b], a is uploaded and gives u1. Index 1 is blank and is skipped. b is uploaded and
     * gives u3. Index 3 is then past size-1=2, so images becomes "u1,u3".
     */
    private void uploadSuccess(Activity context, List<String> imgUrls){
        upLoadIndex++;
        if(upLoadIndex <= (imgUrls.size()-1)){
            upLoadImg(context, imgUrls);
        }else {
            // A comma follows every URL except the last. If every path was blank, images stays
            // empty.
            String images = "";
            for (int i = 0; i < urlList.size(); i++) {
                if (i < urlList.size() - 1) {
                    images += urlList.get(i) + ",";
                } else {
                    images += urlList.get(i);
                }
            }
            // Both fields are cleared before the view is notified, so a call started from that
            // callback begins at index 0 with no leftover URLs.
            upLoadIndex = 0;
            urlList.clear();
            mView.upLoadSuccess(images);
        }
    }
}
