/*
 * Turns a JSON payload of merged chat messages into list rows, picks a row layout for each
 * message's content type, and sends row taps to callbacks set from outside or to voice playback
 * held in this model. loadData replaces the inherited items list and then fires dataChange.
 * onTypeBind runs for each bound row, choosing its layout and attaching a click listener that
 * dispatches on the message's contentType. Tapping a nested merged message calls loadData again
 * with that message's payload, so the same list is reused in place. Voice playback shares one
 * player instance and the single voiceAnimation field across all rows.
 */
package com.normevia.app.simplechat.mvvm.chat

import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.hyphenate.chat.EMClient
import com.normevia.app.simplechat.MyApplication
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.api.APIRequest
import com.normevia.app.simplechat.chat.util.EaseChatRowVoicePlayer
import com.normevia.app.simplechat.mvvm.ChatMergeItem
import com.normevia.app.simplechat.mvvm.ChatMergeMsg
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean
import com.normevia.app.simplechat.util.token.TokenUtils
import com.normevia.app.simplechat.util.toast.ToastUtils
import com.lorvinix.base.BasePageViewModel
import com.lorvinix.base.SingleLiveEvent
import com.lorvinix.base.utils.OnItemViewClickListener
import kotlin.reflect.KFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

/**
 * 合并消息列表model
 */
class MergerMsgListModel : BasePageViewModel<ChatMergeItem>() {
    /**
     * Fired once after each loadData has replaced the items, so observers can react to the new
     * contents.
     */
    val dataChange: SingleLiveEvent<Void> by lazy { SingleLiveEvent<Void>() }

    /**
     * 语音播放相关
     */
    val voicePlayer by lazy {
        EaseChatRowVoicePlayer.getInstance(MyApplication.getContext())
    }
    /**
     * These click callbacks are lateinit and are cast to (ChatMergeItem) -> Unit when invoked, so
     * each must be assigned before a row of its type is tapped, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageClick: KFunction<Unit>
    lateinit var fileClick: KFunction<Unit>
    lateinit var videoClick: KFunction<Unit>
    lateinit var userInfoClick: KFunction<Unit>
    lateinit var locationClick: KFunction<Unit>
    /**
     * Holds only the most recently started voice animation, so stopVoicePlayAnimation stops this
     * one no matter which ImageView is passed in.
     */
    var voiceAnimation: AnimationDrawable? = null
    private val isEdit = MutableLiveData(false)
    val showSetGroup = MutableLiveData(false)

    fun isEdit(): MutableLiveData<Boolean> {
        return isEdit
    }

    /**
     * Gson parses the string, which throws on malformed JSON, and the parsed items are changed in
     * place. An item gets showHead false when its sender hxId matches the previous item's. For
     * example, hxIds A, A, B give index 1 false and index 2 true. Index 0 keeps whatever value it
     * was parsed with.
     */
    fun loadData(content: String) {
        val gson = Gson()
        val gsonStr = gson.fromJson(content, ChatMergeMsg::class.java)
        items.clear()
        val list = gsonStr.listMergeItem.mapIndexed { index, chatMergeItem ->
            if (index > 0) {
                var showHead = true
                if (gsonStr.listMergeItem[index - 1].userInfo.hxId == chatMergeItem.userInfo.hxId) {
                    showHead = false
                }
                chatMergeItem.showHead = showHead
            }
            chatMergeItem
        }
        items.addAll(list)
        dataChange.call()
    }

    /**
     * 拿到聊天的标题
     */
    fun getChatTitle(items: ObservableArrayList<ChatMergeItem>): String {
        // Reads items[0] first, so the list must not be empty. For chatType 1, the loop scans from
        // the end for the first name that differs from the first sender's. Names Ann, Bob, Ann
        // give "Ann 与 Bob的聊天". If every name matches, only the first name is used. Any other
        // chatType gives "群聊".
        if (items[0].userInfo.chatType == 1) {
            val name = items[0].userInfo.name
            val sb = StringBuilder()
            sb.append(name)
            if (items.size > 1) {
                for (i in items.size - 1 downTo 0) {
                    if (items[i].userInfo.name != name) {
                        sb.append(" 与 ")
                        sb.append(items[i].userInfo.name)
                        break
                    }
                }
            }
            sb.append("的聊天")
            return sb.toString()
        } else {
            return "群聊"
        }
    }

    /**
     * The image layout set here is only a default, because every when branch, including null and
     * else, assigns msgType. Unknown types therefore fall back to the text layout.
     */
    val onTypeBind = OnItemBind<ChatMergeItem> { itemBinding, position, item ->
        var msgType = R.layout.item_merge_msg_content_image
        when (item.contentInfo.contentType) {
            null -> {
                msgType = R.layout.item_merge_msg_content_text
            }
            "EXTRA_TXT" -> {
                msgType = R.layout.item_merge_msg_content_text
            }
            "EXTRA_CUSTOM_IMAGE" -> {
                msgType = R.layout.item_merge_msg_content_image
            }
            "EXTRA_CUSTOM_LOAD_VIDEO" -> {
                msgType = R.layout.item_merge_msg_content_video
            }
            "EXTRA_CUSTOM_VIDEO" -> {
                msgType = R.layout.item_merge_msg_content_video
            }
            "EXTRA_VOICE" -> {
                msgType = R.layout.item_merge_msg_content_voice
            }
            "EXTRA_CUSTOM_FILE" -> {
                msgType = R.layout.item_merge_msg_content_file
            }
            "EXTRA_LOCATION" -> {
                msgType = R.layout.item_merge_msg_content_location
            }
            "EXTRA_CUSTOM_SHARE" -> {
                msgType = R.layout.item_merge_msg_content_share_user
            }
            "EXTRA_CUSTOM_MERGE" -> {
                msgType = R.layout.item_merge_msg_content_merge
                //合并消息中的四条数据
                val model = MergeLinearlayoutModel()
                model.parentModel = this@MergerMsgListModel
                var list = Gson().fromJson(
                    item.contentInfo.extraData,
                    ChatMergeMsg::class.java
                ).listMergeItem
                list = if (list.size > 4) list.subList(0, 4) else list
                model.setList(list)
                // 7：子项内容model的绑定变量
                itemBinding.bindExtra(7, model)
            }
            else -> {
                msgType = R.layout.item_merge_msg_content_text
            }
        }
        // 2：子项布局变量，3：点击事件变量
        itemBinding.set(2, msgType)
            .bindExtra(3, object : OnItemViewClickListener<ChatMergeItem> {
                override fun onItemClick(v: View, m: ChatMergeItem) {
                    // The check uses the bound item's type, but the dispatch below uses the
                    // clicked m. A null type or an unlisted type does nothing.
                    if (item.contentInfo.contentType != null) {
                        when (m.contentInfo.contentType) {
                            "EXTRA_CUSTOM_IMAGE" -> {
                                imageDetail(m)
                            }
                            "EXTRA_CUSTOM_LOAD_VIDEO" -> {
                                playVideo(m)
                            }
                            "EXTRA_CUSTOM_VIDEO" -> {
                                playVideo(m)
                            }
                            "EXTRA_VOICE" -> {
                                // Voice playback starts only when the tapped view is the voice
                                // icon, which is then cast to ImageView.
                                if (v.id == R.id.iv_voice) {
                                    playVoice(m, v as ImageView)
                                }

                            }
                            "EXTRA_CUSTOM_FILE" -> {
                                showFile(m)
                            }
                            "EXTRA_CUSTOM_SHARE" -> {
                                userDetail(m)
                            }
                            "EXTRA_LOCATION" -> {
                                goLocation(m)
                            }
                            "EXTRA_CUSTOM_MERGE" -> {
                                // Replaces the whole list with the nested merge's messages and
                                // fires dataChange again.
                                loadData(m.contentInfo.extraData)
                            }
                        }
                    }

                }
            })
    }

    /**
     * Wraps onTypeBind so the adapter asks it for the layout and extras of each row.
     */
    val itemTypeBinding: ItemBinding<ChatMergeItem> = ItemBinding.of(onTypeBind)

    private fun playVideo(m: ChatMergeItem) {
        (videoClick as (ChatMergeItem) -> Unit).invoke(m)
    }

    private fun showFile(m: ChatMergeItem) {
        (fileClick as (ChatMergeItem) -> Unit).invoke(m)
    }


    private fun userDetail(m: ChatMergeItem) {
        (userInfoClick as (ChatMergeItem) -> Unit).invoke(m)
    }

    private fun imageDetail(m: ChatMergeItem) {
        (imageClick as (ChatMergeItem) -> Unit).invoke(m)
    }

    fun goLocation(m: ChatMergeItem) {
        (locationClick as (ChatMergeItem) -> Unit).invoke(m)
    }


    /**
     * If something is already playing, it is stopped and its icon reset. If the tapped message is
     * the one that was playing, the method returns here, so a second tap acts as a stop. Otherwise
     * playback starts only when the client's autodownloadThumbnail option is on, and if it is off
     * a toast is shown.
     */
    private fun playVoice(item: ChatMergeItem, v: ImageView) {
        if (voicePlayer.isPlaying) {
            voicePlayer.stop()
            stopVoicePlayAnimation(v)
            if (item.contentInfo.msgId == voicePlayer.currentPlayingId)
                return
        }
        val options = EMClient.getInstance().options
        if (options.autodownloadThumbnail)
            play(item, v)
        else
            ToastUtils.show("正在下载语音，稍后点击")
    }

    /**
     * The completion listener resets this view's icon once playback ends. The animation is then
     * started on the same view.
     */
    private fun play(item: ChatMergeItem, v: ImageView) {
        voicePlayer.play(
            item.contentInfo, MediaPlayer.OnCompletionListener {
                stopVoicePlayAnimation(v)
            })
        startVoicePlayAnimation(v)
    }

    private fun startVoicePlayAnimation(ivVoice: ImageView) {
        // The voice_from_icon resource must be an animation drawable, because the next line casts
        // the view's drawable to AnimationDrawable.
        ivVoice.setImageResource(R.drawable.voice_from_icon)
        voiceAnimation = ivVoice.drawable as AnimationDrawable
        voiceAnimation?.start()
    }

    /**
     * Stops the stored animation if there is one and sets the view back to its static icon. A null
     * view only stops the animation.
     */
    fun stopVoicePlayAnimation(ivVoice: ImageView?) {
        if (voiceAnimation != null) {
            voiceAnimation!!.stop()
        }
        ivVoice?.let {
            it.setImageResource(R.mipmap.ic_icon_chat_receive_voice_3)
        }
    }


    /**
     * launchGo comes from the base class. The user lookup by chat number sends the token header,
     * and onSuccess runs on the main dispatcher with data that may be null.
     */
    fun userInfoDataByNumber(id: String, onSuccess: (UserInfoBean?) -> Unit) {
        launchGo({
            val result = APIRequest.requestInterface.getUserInfoByChatNumberK(
                TokenUtils.getTokenHeader(),
                id
            )
            withContext(Dispatchers.Main) {
                val userData = result?.data
                onSuccess(userData)
            }
        })
    }

}
