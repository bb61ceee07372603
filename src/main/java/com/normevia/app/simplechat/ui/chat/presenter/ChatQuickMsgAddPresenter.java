/*
 * Saves a quick reply, and before that uploads its images one at a time. upLoadImg and
 * uploadSuccess form a loop over two shared fields: upLoadIndex marks the image being sent, and
 * urlList collects the returned URLs. Each success advances the index and calls upLoadImg again;
 * after the last image the URLs are joined with commas and handed to upLoadSuccess. Both fields
 * are reset on completion and on failure, so the next batch starts from zero. Two batches running
 * at once would share these fields.
 */
package com.normevia.app.simplechat.ui.chat.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.model.ChatModel;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.ui.chat.contract.ChatQuickMsgAddContract;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.file.FileUtils;
import com.normevia.app.simplechat.util.photo.PhotoUtil;
import com.normevia.app.simplechat.util.token.TokenUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 快捷回复添加
 *
 */

public class ChatQuickMsgAddPresenter extends BasePresenter<ChatQuickMsgAddContract.View> implements ChatQuickMsgAddContract.Presenter {
    /**
     * Index into the path list of the image now uploading. It is 0 between batches.
     */
    private int upLoadIndex = 0;
    /**
     * URLs returned by the server, in upload order. Skipped images add nothing here.
     */
    private List<String> urlList = new ArrayList<>();
    @Override
    public void addQuickMsg(Context context, String maincontent, String reply_id, String reply_images) {
        ChatModel.addChatQucikMsg(context, maincontent, reply_id, reply_images, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.addSuccess();
            }
        });
    }

    @Override
    public void upLoadImg(final Activity context, final List<LocalMedia> pathList) {
        // The path list is rebuilt from pathList on every step of the loop, so the index only
        // lines up if pathList stays unchanged during a batch.
        final List<String> images = new ArrayList<>();
        for (LocalMedia localMedia : pathList) {
            String imagePath = PhotoUtil.getPath(localMedia);
            images.add(imagePath);
        }
        // With no images, the empty string is reported at once and no request is made.
        if (images.size() <= 0) {
            mView.upLoadSuccess("");
            return;
        }
        // An empty path at the current index is skipped without an upload, by moving straight to
        // the next step. With three images and the second one empty, the result is "u1,u3".
        if (EmptyUtils.isEmpty(images.get(upLoadIndex))) {
            uploadSuccess(context, pathList);
            return;
        }
        final File file = new File(images.get(upLoadIndex));
        String path;
        // A path that is not an existing file is treated as a URI string and resolved to a file
        // path through FileUtils.
        if (file.exists()) {
            path = file.getPath();
        } else {
            path = FileUtils.getImageAbsolutePath(context, Uri.parse(images.get(upLoadIndex)));
        }
        PublicModel.upLoadImg(context, TokenUtils.getTokenHeader(), path, new BaseObserver<UpLoadImgBean>() {
            @Override
            protected void onSuccess(UpLoadImgBean data) {
                urlList.add(data.getUrl());
                uploadSuccess(context, pathList);
            }

            @Override
            public void onFailure(Throwable throwable, String message) {
                // On failure the loading view is hidden and both fields are reset, so the next
                // call starts a fresh batch. upLoadSuccess is not called for this batch.
                super.onFailure(throwable, message);
                mView.hideLoading();
                upLoadIndex = 0;
                urlList.clear();
            }
        });
    }
    private void uploadSuccess(Activity context, List<LocalMedia> imgUrls) {
        // With three images, finishing index 2 makes the index 3. Since 3 <= 2 fails, the batch
        // ends and the join runs.
        upLoadIndex = upLoadIndex + 1;
        if (upLoadIndex <= imgUrls.size() - 1) {
            upLoadImg(context, imgUrls);
        } else {
            // Commas go only between entries, so ["a","b"] becomes "a,b" and an empty urlList
            // gives "".
            String s = "";
            for (int i = 0; i < urlList.size(); i++) {
                if (i < urlList.size() - 1) {
                    s = s + urlList.get(i) + ",";
                } else {
                    s = s + urlList.get(i);
                }
            }
            // The fields are reset before the view is notified, so a batch started from inside
            // upLoadSuccess begins at index zero with an empty list.
            upLoadIndex = 0;
            urlList.clear();
            mView.upLoadSuccess(s);
        }
    }
}
