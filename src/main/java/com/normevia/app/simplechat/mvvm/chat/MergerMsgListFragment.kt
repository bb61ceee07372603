/*
 * Shows a merged chat-message list. When the view is created, it loads the model held by the
 * shared main view model and keeps the screen title in step with the loaded items. It also routes
 * the view model's click callbacks for locations, images, user cards, videos and files to the
 * handlers here. Each handler starts another activity, opens or downloads a file, or shows the
 * image viewer with an option to save the image.
 */
package com.normevia.app.simplechat.mvvm.chat

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.lifecycle.Observer
import com.hyphenate.easecallkit.utils.EaseCompat
import com.normevia.app.simplechat.databinding.FragmentMergeMsgListBinding
import com.normevia.app.simplechat.mvvm.BaseVMFragment
import com.normevia.app.simplechat.mvvm.ChatMergeItem
import com.normevia.app.simplechat.ui.chat.ChatMapActivity
import com.normevia.app.simplechat.ui.home.AddFriendActivity
import com.normevia.app.simplechat.ui.publicui.PublicRoundDialog
import com.normevia.app.simplechat.ui.publicui.VideoPalyActivity
import com.normevia.app.simplechat.ui.user.UserInfoActivity
import com.normevia.app.simplechat.util.down.DownLoadUtil
import com.normevia.app.simplechat.util.toast.ToastUtils
import com.normevia.app.simplechat.view.autogridview.PhotoLoader
import java.io.File

class MergerMsgListFragment : BaseVMFragment<FragmentMergeMsgListBinding, MergerMsgListModel>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the shared right-click handler to a no-op.
        mainViewModel.rightClick = {

        }
        getViewModel().loadData(mainViewModel.model);
        val change = getViewModel().dataChange;
        // Each time dataChange fires, the title is rebuilt from the full current item list, and
        // postValue lets that update be posted from any thread.
        change.observe(viewLifecycleOwner, Observer {
            mainViewModel.title.postValue(
                getViewModel().getChatTitle(
                    getViewModel().items
                )
            )
        })

        // These callbacks are stored on the view model, so row taps reach these handlers only
        // after this assignment has run.
        viewModel.locationClick = this::goLocation
        viewModel.imageClick = this::goImage
        viewModel.userInfoClick = this::goUserInfo
        viewModel.videoClick = this::goVideo
        viewModel.fileClick = this::goFile
        // The viewer needs an image loader before goImage calls watch on it.
        binding.imageViewer.imageLoader(PhotoLoader())
    }

    fun goUserInfo(m: ChatMergeItem) {
        // The lookup answers through a callback with a user that may be null. A buddy who is not
        // deleted opens the profile, while a deleted buddy, a non-buddy or a null result opens the
        // add-friend screen.
        viewModel.userInfoDataByNumber(m.contentInfo.getShareInfo().number) { it ->
            if (it != null && it.is_buddy == 1) {
                if (it.is_del == 1) {
                    startActivity(
                        Intent(activity, AddFriendActivity::class.java)
                            .putExtra("INTENT_USER_ID", it.member_id)
                    )
                } else {
                    startActivity(
                        Intent(activity, UserInfoActivity::class.java)
                            .putExtra("INTENT_USER_ID", it.member_id)
                    )
                }
            } else {
                // When the lookup returned null, the user-id extra is put as null.
                startActivity(
                    Intent(activity, AddFriendActivity::class.java)
                        .putExtra("INTENT_USER_ID", it?.member_id?.toInt())
                )
            }
        }
    }

    /**
     * Used by goFile: when a download succeeds, the saved path is opened, and a failure does
     * nothing.
     */
    var downLoadListener = object : DownLoadUtil.OnDownLoadListener {
        override fun success(path: String) {
            EaseCompat.openFile(context, path)

        }

        override fun fail() {

        }

    }

    fun goLocation(m: ChatMergeItem) {
        startActivity(
            Intent(activity, ChatMapActivity::class.java)
                .putExtra(
                    "INTENT_LOCATION_LAT",
                    m.contentInfo.getLocationInfo().latitude
                )
                .putExtra(
                    "INTENT_LOCATION_LNG",
                    m.contentInfo.getLocationInfo().longitude
                )
        )
    }

    fun goVideo(m: ChatMergeItem) {
        val videoPath = m.contentInfo.getVideoInfo().url
        val intentVideo = Intent(activity, VideoPalyActivity::class.java)
        intentVideo.putExtra(
            "url",
            videoPath
        )
        startActivity(intentVideo)

    }

    fun goFile(m: ChatMergeItem) {
        val filePath = m.contentInfo.getFileInfo().url

        // A URL with no dot anywhere in it is rejected with a toast before any local path is
        // built.
        if (filePath.lastIndexOf(".") == -1) {
            ToastUtils.show("文件格式出错，请重试！")
            return
        }
        // The name is the one DownLoadUtil.downLoadFile saves under: the URL's last segment.
        val fileName = "duoChat_"+filePath.substring(filePath.lastIndexOf("/") + 1);
        val externalCacheDir = Environment.getExternalStorageDirectory();
        val cacheDir = externalCacheDir.path + File.separator +"dl";
        // For example, a URL ending in files/report.pdf gives the path dl/duoChat_report.pdf under
        // external storage.
        val fileAll = "${cacheDir}/${fileName}";

        var aFile = File(fileAll)
        // An existing copy at that path is opened without downloading again.
        if (aFile.exists()) {
            EaseCompat.openFile(context, fileAll)
        } else {
            // Otherwise the download starts, and downLoadListener opens the result on success.
            DownLoadUtil.downLoadFile(filePath, downLoadListener)
        }
    }

    fun goImage(m: ChatMergeItem) {

        try {

            // The viewer gets a one-image list holding the item's extraData, so watch(0) shows
            // that image.
            val imgList = ArrayList<String>()
            imgList.add(m.contentInfo.extraData)

            binding.imageViewer
                .overlayStatusBar(true)
                .imageData(imgList)
                .setOnItemLongPressListener { i, view ->
                    saveImgToPhoto(imgList[i])
                    false
                }
                .watch(0)

        } catch (e: Exception) {
            // Any error while setting up the viewer is only printed, and the viewer is not shown.
            e.printStackTrace()
        }

    }

    /**
     * 保存图片到相册
     */
    private fun saveImgToPhoto(path: String) {
        val arrayList: MutableList<String?> = ArrayList()
        arrayList.add("保存到相册")
        // The dialog lists a single save option. Picking it downloads the image and shows a toast
        // on success, while a failure shows nothing.
        val dialog = PublicRoundDialog(mainActivity, arrayList) { position, item ->
            when (item) {
                "保存到相册" -> {
                    DownLoadUtil.downLoadImg(path, object : DownLoadUtil.OnDownLoadListener {
                        override fun success(s: String) {
                            ToastUtils.show("下载成功！")
                        }

                        override fun fail() {}
                    })
                }
            }
        }
        dialog.show()
    }


    override fun onClickView(v: View) {
        super.onClickView(v)
        when (v.id) {

        }
    }

    /**
     * Ends the view model's voice-play animation whenever the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        viewModel.stopVoicePlayAnimation(null)
    }
}
