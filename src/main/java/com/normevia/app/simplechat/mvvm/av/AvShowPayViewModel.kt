/*
 * Backs a screen that pages through AvRecordInfo items, shows the user's paid and used voice and
 * video durations, and tracks whether the current user may speak in a group. requestData feeds
 * pages to the paged base class, and loadUserDuration passes one duration response to handleData,
 * which turns it into display strings and HTML fragments. The mute methods share the exp field.
 * Each lookup writes the remaining mute milliseconds into exp before getTimeLeft reads it,
 * restarts the countdown and builds muteTile. muteState is then posted for observers.
 */
package com.normevia.app.simplechat.mvvm.av

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.api.APIRequest
import com.normevia.app.simplechat.api.BaseResponse
import com.normevia.app.simplechat.mvvm.AvDurationInfo
import com.normevia.app.simplechat.mvvm.AvRecordInfo
import com.normevia.app.simplechat.mvvm.MuteListInfo
import com.normevia.app.simplechat.mvvm.MuteMember
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean
import com.normevia.app.simplechat.util.UserInfoUtil
import com.normevia.app.simplechat.util.token.TokenUtils
import com.lorvinix.base.BasePageViewModel
import com.lorvinix.base.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class AvShowPayViewModel : BasePageViewModel<AvRecordInfo>() {
    override fun getItemLayoutId(): Int = R.layout.item_av_record_list
    override fun getStartPageNum(): Int = 1

    /**
     * Holds at most one timer, because getTimeLeft cancels the previous one before starting
     * another; its onFinish clears the mute.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Milliseconds until the current user's mute ends. 0 means no mute entry was found, and
     * Long.MAX_VALUE selects the permanent-mute text in getTimeLeft.
     */
    var exp = 0L

    val voiceTotals = MutableLiveData("0")
    val voiceRemaining = MutableLiveData("0")
    val videoTotals = MutableLiveData("0")
    val videoRemaining = MutableLiveData("0")
    val voiceSurplus = MutableLiveData("")
    val videoSurplus = MutableLiveData("")
    val videoRemainingHtml = MutableLiveData("")
    val voiceRemainingHtml = MutableLiveData("")
    val hxUserInfoBean = HxUserInfoBean()
    val durationInfo = MutableLiveData<AvDurationInfo>()
    // 0: not muted, 1: whole group muted, 2: member muted, 3: not a group member
    val muteState = MutableLiveData(0)
    var muteTile = "" //禁言倒计时

    /**
     * Fires true after each page has been handed to handleItemData, and false when the request
     * fails.
     */
    private val isSucLoad = SingleLiveEvent<Boolean>()
    fun isSucLoad(): SingleLiveEvent<Boolean> {
        return isSucLoad
    }

    override fun requestData(page: Int) {
        // Shows the loading dialog only for the first page, so later page requests run without it.
        launchGo({
            val request = APIRequest.getRequestInterface().getAvRecordList(TokenUtils.getTokenHeader(), page)
            withContext(Dispatchers.Main) {
                handleItemData(page, request.data)
                isSucLoad().value = true
            }
        }, {
            isSucLoad().value = false
        }, isShowDialog = curPage.value == 1)
    }

    /**
     * Requires exp to be set first. Any positive exp restarts the countdown even when the returned
     * text is empty. The text uses integer division: exp = 90,000,000 exceeds 86,400,000 and gives
     * 1 day, while exactly 86,400,000 falls to the hour branch and gives 24 hours. An exp under
     * one minute yields an empty string.
     */
    private fun getTimeLeft(): String {
        return if (exp == Long.MAX_VALUE) "禁言中,永久禁言" else if (exp > 0) {
            if (countDownTimer != null) {
                countDownTimer?.cancel()
                countDownTimer = null
            }
            try {
                countDownTimer = object : CountDownTimer(exp, 1000) {
                    // Ticks every second but does nothing; only onFinish changes state.
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        println("onFinish：" + "millisUntilFinished:")
                        exp = 0
                        val value = muteState.value
                        // Posts 0 only when the state differs, which avoids a redundant emission
                        // to observers.
                        if (value == null || value != 0) {
                            muteState.postValue(0)
                        }
                    }
                }.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            when {
                exp > 3600 * 24 * 1000 -> {
                    "禁言中,约" + exp / (24 * 3600 * 1000) + "天后解禁"
                }
                exp > 3600 * 1000 -> {
                    "禁言中,约" + exp / (3600 * 1000) + "小时后解禁"
                }
                exp > 60 * 1000 -> {
                    "禁言中,约" + exp / (60 * 1000) + "分钟后解禁"
                }
                else -> ""
            }
        } else ""
    }

    fun loadUserDuration(isShowDia: Boolean = true) {
        launchGo({
            APIRequest.getRequestInterface().getUserDuration(
                TokenUtils.getTokenHeader()
            ).run {
                withContext(Dispatchers.Main) {
                    handleData(this@run)
                }
            }
        }, isShowDialog = isShowDia)
    }

    /**
     * A null response or null data leaves every field unchanged. Surplus is the paid total minus
     * the used count: pay_audio_num 300 and audio_num 125 give 175, which timeFormat renders as
     * 02:55.
     */
    private fun handleData(info: BaseResponse<AvDurationInfo>?) {
        if (info?.data == null) return
        val temp = info.data!!
        durationInfo.value = temp
        voiceTotals.value = "${temp.pay_audio_num}"
        voiceRemaining.value = "${temp.audio_num}"

        videoTotals.value = "${temp.pay_video_num}"
        videoRemaining.value = "${temp.video_num}"

        voiceSurplus.value = time2Html("剩余", timeFormat(temp.pay_audio_num - temp.audio_num))
        videoSurplus.value = time2Html("剩余", timeFormat(temp.pay_video_num - temp.video_num))

        voiceRemainingHtml.value = time2Html("已用", timeFormat(temp.audio_num))
        videoRemainingHtml.value = time2Html("已用", timeFormat(temp.video_num))
    }

    /**
     * Produces an HTML fragment with the hint in grey, followed by the formatted time.
     */
    private fun time2Html(hint: String, time: String): String {
        return "<font color='#A6A8B0'>${hint}</font> $time"
    }

    /**
     * Divides by 1440 for the leading field and by 60 for the others, pads each field to two
     * digits, and drops the leading field when it is zero. For example, 1500 gives 01:01:00 and
     * 125 gives 02:05.
     */
    private fun timeFormat(time: Int): String {
        val h = time / 1440
        val f = time % 1440 / 60
        val s = time % 60
        var result = ""
        if (h > 0) result += (if (h < 10) "0$h" else "$h") + ":"
        result += (if (f < 10) "0$f" else "$f") + ":"
        result += if (s < 10) "0$s" else "$s"
        return result
    }

    /**
     * Starts the mute-list and membership requests in parallel, then awaits the mute list first so
     * exp is set before the callback runs. The callback's Boolean is false only when the
     * membership request succeeds, and true when it is unsuccessful or anything throws.
     */
    fun isGroupMember(group: GroupInfoBean, onGroupInfoEnd: (Boolean, Long) -> Unit) {
        launchGo({
            val mute = async {
                APIRequest.getRequestInterface()
                    .groupMuteMembers(TokenUtils.getTokenHeader(), group.hx_groupid)
            }

            val response = async {
                APIRequest.getRequestInterface().isGroupMember(
                    TokenUtils.getTokenHeader(),
                    group.group_id
                )
            }
            val result = mute.await()
            var info: MuteMember? = null
            if (result.isSuccess && result.data != null) {
                val i = result.data as MuteListInfo
                if (!i.data.isNullOrEmpty()) {
                    // Matches the current user's id against each muted entry, treating expire as
                    // an absolute millisecond timestamp.
                    info = i.data!!.find {
                        it.user == UserInfoUtil.getUserXHId()
                    }
                    if (info != null) {
                        exp = info.expire - System.currentTimeMillis()
                    }
                }
            }
            // Resetting here keeps a stale exp from an earlier lookup from being reported when the
            // user has no entry or the request failed.
            if (info == null) {
                exp = 0
            }
            val result2 = response.await()
            withContext(Dispatchers.Main) {
                if (result2.isSuccess) {
                    onGroupInfoEnd(false, exp)
                } else {
                    onGroupInfoEnd(true, exp)
                }
            }
        }, {
            println(it)
            // On failure exp may still hold a value from this or an earlier lookup.
            withContext(Dispatchers.Main) {
                onGroupInfoEnd(true, exp)
            }
        })
    }

    /**
     * Runs the same mute lookup as isGroupMember without the membership check, then hands exp to
     * muteExtracted on the main thread with the group resolved by its Hx id.
     */
    fun findMute(groupHxId: String, isExitGroup: Boolean) {
        launchGo({
            val result = APIRequest.getRequestInterface().groupMuteMembers(
                TokenUtils.getTokenHeader(), groupHxId
            )
            var info: MuteMember? = null
            if (result.isSuccess && result.data != null) {
                val i = result.data as MuteListInfo
                if (!i.data.isNullOrEmpty()) {
                    info = i.data!!.find {
                        it.user == UserInfoUtil.getUserXHId()
                    }
                    if (info != null) {
                        exp = info.expire - System.currentTimeMillis()
                    }
                }
            }
            if (info == null) {
                exp = 0
            }
            withContext(Dispatchers.Main) {
                val group = InfoBeanLiveData.getGroupInfoBeanByHx(groupHxId)
                muteExtracted(group, exp, isExitGroup)
            }
        })
    }

    /**
     * Treats l as the expiry timestamp for the listed user ids. If the trimmed current user id is
     * not listed, nothing changes at all.
     */
    fun findMute(hxId: String, list: List<String>, l: Long) {
        var isB = false
        if (list.isNotEmpty()) {
            val userXHId = UserInfoUtil.getUserXHId()
            if (list.contains(userXHId.trim())) {
                isB = true
                exp = l - System.currentTimeMillis()
            }
        }
        if (!isB) {
            return
        }
        muteTile = getTimeLeft()
        val group = InfoBeanLiveData.getGroupInfoBeanByHx(hxId)
        if (!group.isMute) {
            // postValue delivers asynchronously, so reading muteState.value immediately afterwards
            // may still show the old state.
            muteState.postValue(2)
        }
    }

    /**
     * Checks conditions in priority order: whole-group mute, then isExitGroup, then a positive ex,
     * and otherwise clears the mute. The member branch posts nothing when the group found by
     * group_id is muted. getTimeLeft reads the exp field rather than ex, so callers pass exp
     * itself.
     */
    fun muteExtracted(groupInfoBean: GroupInfoBean, ex: Long, isExitGroup: Boolean) {
        if (groupInfoBean.isMute) {
            muteTile = "全体禁言中"
            muteState.postValue(1)
        } else if (isExitGroup) {
            muteTile = "您不是该群成员"
            muteState.postValue(3)
        } else if (ex > 0) {
            if (!InfoBeanLiveData.getGroupInfoBean(groupInfoBean.group_id).isMute) {
                muteTile = getTimeLeft()
                muteState.postValue(2)
            }
        } else {
            muteTile = ""
            val value = muteState.value
            if (value == null || value != 0) {
                muteState.postValue(0)
            }
        }
    }

}
