/*
 * Sends a mass video message. It reads the clip's width, height and duration, uploads the video to
 * OSS, takes or uploads a cover, then calls the mass-send API and reports the result on the main
 * thread. A null hxUsernames switches the call from a new send with userListJson to a resend of
 * the record whose id is in ids. upload turns the callback-based OSS upload into a suspending
 * call, so the steps run in order inside one launchGo block.
 */
package com.normevia.app.simplechat.ui.setting

import android.app.Activity
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.lorvinix.base.BaseViewModel
import com.normevia.app.simplechat.api.APIRequest
import com.normevia.app.simplechat.api.BaseResponse
import com.normevia.app.simplechat.chat.ChatUtil
import com.normevia.app.simplechat.event.TokenErrorEvent
import com.normevia.app.simplechat.mvvm.fileselector.FileSelectorUtil
import com.normevia.app.simplechat.ui.chat.bean.ChatQuickMsgBean
import com.normevia.app.simplechat.util.oss.OssUtils
import com.normevia.app.simplechat.util.token.TokenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 群发视频：上传视频（和封面），再把视频消息发给收信人（重发时按群发记录 id 发送）
 */
class GroupSendViewModel : BaseViewModel() {

    /**
     * @param ids         收信人 id；重发时为群发记录的 id
     * @param hxUsernames 收信人环信 id；重发时为 null
     * @param userListJson 收信人列表（新发送时使用）
     * @param onSend      发送成功后回调（视频地址, 封面地址, 宽, 高, 时长）
     */
    fun loadVideoMsg(
        activity: Activity,
        quickMsgData: List<ChatQuickMsgBean>,
        imgPath: String?,
        videoPath: String,
        ids: String,
        hxUsernames: String?,
        userListJson: String,
        onSend: (String, String, String, String, String) -> Unit
    ) {
        launchGo({
            // a clip without these entries reads as "0", as ChatUtil answers when it cannot read the clip
            val width = ChatUtil.getLocalVideoWidth(videoPath) ?: "0"
            val height = ChatUtil.getLocalVideoHeight(videoPath) ?: "0"
            val duration = ChatUtil.getLocalVideoDuration(videoPath) ?: "0"
            // Uploaded first because the derived cover below is built from the video's URL.
            val videoUrl = upload(videoPath)
            // Without a local cover, the cover URL is derived from the uploaded video, so no
            // second upload happens.
            val imageUrl = if (imgPath.isNullOrEmpty()) {
                OssUtils.INSTANCE.getOssVide2Image(videoUrl, width, height)
            } else {
                upload(imgPath)
            }
            val response = if (hxUsernames == null) {
                // ids must parse as one integer here; a value such as "12,13" throws
                // NumberFormatException. The 4 is the video code, as in GroupMessageListBean's
                // chat_type.
                APIRequest.getRequestInterface().reSendGroupMessageK(
                    TokenUtils.getTokenHeader(), ids.toInt(), 4, videoUrl, 0, width, height, imageUrl
                )
            } else {
                APIRequest.getRequestInterface().sendGroupMessageK(
                    TokenUtils.getTokenHeader(), 4, videoUrl, userListJson, 0, width, height, imageUrl
                )
            }
            // Checked in this order: a null response, then an expired token (posted as
            // TokenErrorEvent), then any other non-success code (shown as the server's msg); only
            // success reaches onSend. duration goes only to onSend and is not sent to the server.
            withContext(Dispatchers.Main) {
                when {
                    response == null -> defUI.toastEvent.value = "发送失败"
                    response.code == BaseResponse.TOKEN_ERROR -> EventBus.getDefault().post(TokenErrorEvent())
                    response.code != BaseResponse.SUCCESS -> defUI.toastEvent.value = response.msg
                    else -> onSend(videoUrl, imageUrl, width, height, duration)
                }
            }
        })
    }

    /**
     * 上传本地文件，返回文件地址
     */
    private suspend fun upload(path: String): String = suspendCancellableCoroutine { cont ->
        val objectKey = FileSelectorUtil.getFormatFileDatePattern(System.currentTimeMillis(), "yyyy/MMdd/") +
                System.currentTimeMillis() + File(path).name
        // The key is a date folder, then the current millis, then the file name, for example
        // yyyy/MMdd/<millis>clip.mp4; the millis keep files with the same name apart.
        OssUtils.INSTANCE.upload(objectKey, path, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                cont.resume(OssUtils.INSTANCE.getOssFileName(objectKey))
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                // Fails the suspended call with the client exception first, else the service one,
                // else a generic one, so the error reaches launchGo.
                cont.resumeWithException(clientException ?: serviceException ?: Exception("上传失败"))
            }
        }, null)
    }
}
