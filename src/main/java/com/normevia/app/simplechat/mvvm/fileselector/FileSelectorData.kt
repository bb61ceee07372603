/*
 * Finds files to offer in a file picker from two sources: files on shared storage that match a
 * list of extensions, and file attachments in chat history that still exist on the device.
 * getLocalData builds a LIKE filter from the extensions and queries the media provider, newest
 * first. It reuses a match count kept in allImageOrVideoTotal across calls, and when paging is on
 * it moves page forward or back to 1. getAllConversationFile scans every conversation for
 * successful custom file messages and turns each into a bean through filterData. filterData
 * resolves group and user names through groupCache and userCache, which persist for the object's
 * lifetime.
 */
package com.normevia.app.simplechat.mvvm.fileselector

import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import com.google.gson.Gson
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.normevia.app.simplechat.MyApplication
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean
import com.normevia.app.simplechat.util.UserInfoUtil
import com.normevia.app.simplechat.util.log.LogUtils

import java.io.File

import org.litepal.LitePal

/**
 * 文件数据获取
 */
object FileSelectorData {

    /**
     * Read once, when this object is first accessed, and not refreshed afterwards.
     */
    val hxUserId = UserInfoUtil.getUserXHId()

    /**
     * 文件总数
     */
    var allImageOrVideoTotal = 0

    /**
     * 分页加载每页数据
     */
    var pageSize = 20

    /**
     * 当前页
     */
    var page = 1

    /**
     * 设定为不分页
     */
    var hasLoadALl = true


    /**
     * 群组名缓存
     */
    var groupCache = hashMapOf<String, String>()

    /**
     * Maps a chat user id to a display name; when no nickname is found the id itself is stored, so
     * that user is not looked up again.
     */
    var userCache = hashMapOf<String, String>()


    /**
     * 获取本机文件数据
     */
    suspend fun getLocalData(filterArray: Array<String>, isLoadMore: Boolean = false): ArrayList<FileBean> {

        // Stays empty and is returned as is if building or running the query throws.
        val list = ArrayList<FileBean>()

        //查询文件
        var cursor: Cursor? = null
        try {
            val filesUri: Uri = MediaStore.Files.getContentUri("external")
            val projection = arrayOf(
                MediaStore.Files.FileColumns.DATA,//路径
                MediaStore.Files.FileColumns.TITLE,//文件名
                MediaStore.Files.FileColumns.SIZE,//大小
                MediaStore.Files.FileColumns.DATE_MODIFIED,//修改时间
                MediaStore.Video.Media.DURATION //时长
            )


            // For filterArray ["pdf","doc"] this builds "_data LIKE '%.pdf' OR _data LIKE
            // '%.doc'". An entry equal to the last element gets no trailing OR.
            val searchQueryKey = StringBuilder()
            for (fileType in filterArray) {
                if (fileType == filterArray.last()) {
                    searchQueryKey.append(MediaStore.Files.FileColumns.DATA)
                    searchQueryKey.append(" LIKE '%.$fileType'")
                } else {
                    searchQueryKey.append(MediaStore.Files.FileColumns.DATA)
                    searchQueryKey.append(" LIKE '%.$fileType' OR ")
                }
            }
            val searchQueryKeyString = searchQueryKey.toString()


            //计算总数量和分页
            val sortOrderStr: String
            // The count is computed only while it is 0 and then kept for later calls; a storage
            // with no matches is counted again on every call.
            if (allImageOrVideoTotal == 0) {
                allImageOrVideoTotal = getAllPhoneCount(filterArray)
            }

            // While hasLoadALl is true, which is its default, no LIMIT is added and all rows come
            // back in one query. With paging on and a total of 45 and pageSize 20, pageNum is
            // 2+1=3. A request for page 4 is clamped to 3, giving offset (3-1)*20=40.
            sortOrderStr = if (!hasLoadALl) {
                if (isLoadMore) {
                    page += 1
                } else
                    page = 1

                var pageNum: Int = allImageOrVideoTotal / pageSize
                if (allImageOrVideoTotal % pageSize != 0) {
                    pageNum += 1
                }
                if (pageNum < page) {
                    page = pageNum
                }
                val offset: Int = (page - 1) * pageSize
                MediaStore.Images.Media.DATE_MODIFIED + " ASC limit $pageSize offset $offset"
            } else {
                MediaStore.Audio.Media.DATE_MODIFIED
            }


            // If the context or resolver is null, cursor stays null and an empty list is returned
            // below.
            val context = MyApplication.getContext()
            val contentResolver = context?.contentResolver
            cursor = contentResolver?.query(filesUri, projection, searchQueryKeyString, null,
                sortOrderStr
            )

        } catch (e: Exception) {
            e.printStackTrace()
            return list
        }

        // 这里根据系统提供的ContentProvider获取文件参数
        try {
            // Rows are sorted by modification time ascending, so walking from the last row back to
            // the first yields the newest files first.
            if (cursor != null && cursor.moveToLast()) {

                do {
                    // 路径：/storage/emulated/0/pp/downloader/wallpaper/aa.jpg
                    val path = cursor.getString(
                        cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                    )
                    // 大小 单位字节
                    val size = cursor.getLong(
                        cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
                    )
                    //文件修改时间
                    val time = cursor.getLong(
                        cursor.getColumnIndex(
                            MediaStore.Files.FileColumns.DATE_MODIFIED
                        )
                    )

                    //视频时长
                    val duration = cursor.getLong(
                        cursor.getColumnIndex(
                            MediaStore.Video.Media.DURATION
                        )
                    )

                    //文件大小
                    val fileSize = FileSelectorUtil.getFileSize(size)
                    //文件修改时间
                    val fileDate = FileSelectorUtil.getFormatFileDate(time * 1000)
                    //视频时长转化
                    val durationInt = FileSelectorUtil.formatDurationTime(duration)

                    // Zero-byte rows are skipped, so the list can be shorter than the row count.
                    // The name is the text after the last '/': "/a/b/aa.jpg" gives "aa.jpg", and a
                    // path with no slash gives the whole path.
                    if (size > 0) { //过滤掉大小为0的文件
                        val startPosition = path.lastIndexOf("/") + 1
                        val endPosition = path.length
                        val name = path.substring(startPosition, endPosition)
                        list.add(
                            FileBean(
                                name, true, path, time, fileDate, fileSize, size, duration = durationInt
                            )
                        )
                    }

                } while (cursor.moveToPrevious())

            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on success and on failure, so the cursor is released even when reading a row
            // throws.
            cursor?.close()

        }
        return list
    }

    /**
     * 获取文件总数量
     */
    private fun getAllPhoneCount(filterArray: Array<String>): Int {

        var cursor: Cursor? = null
        try {
            // Uses the same extension filter as getLocalData without the duration column. The
            // count includes zero-byte files, which getLocalData leaves out of its list.
            val filesUri: Uri = MediaStore.Files.getContentUri("external")
            val projection = arrayOf(
                MediaStore.Files.FileColumns.DATA,//路径
                MediaStore.Files.FileColumns.TITLE,//文件名
                MediaStore.Files.FileColumns.SIZE,//大小
                MediaStore.Files.FileColumns.DATE_MODIFIED,//修改时间
            )

            val searchQueryKey = StringBuilder()
            for (fileType in filterArray) {
                if (fileType == filterArray.last()) {
                    searchQueryKey.append(MediaStore.Files.FileColumns.DATA)
                    searchQueryKey.append(" LIKE '%.$fileType'")
                } else {
                    searchQueryKey.append(MediaStore.Files.FileColumns.DATA)
                    searchQueryKey.append(" LIKE '%.$fileType' OR ")
                }
            }
            val localSearchQueryKey = searchQueryKey.toString()

            val context = MyApplication.getContext()
            val contentResolver = context?.contentResolver

            contentResolver?.let {
                cursor = it.query(filesUri, projection, localSearchQueryKey, null, MediaStore.Audio.Media.DATE_MODIFIED)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }

        if (cursor == null) {
            return 0
        }

        var count = 0
        try {
            // cursor is a var assigned inside a lambda, so Kotlin cannot smart-cast it to non-null
            // here, which is why !! is used.
            count = cursor!!.count
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor!!.close()
        }
        return count
    }


    /**
     * 获取所有聊天附件文件
     */
    suspend fun getAllConversationFile(): ArrayList<FileSelectorBean> {
        val list = ArrayList<FileSelectorBean>()

        // 获取带附件的聊天记录
        try {
            // Null conversation entries are dropped before searching.
            val conversations = EMClient.getInstance().chatManager().allConversations
            val values: MutableCollection<EMConversation> = ArrayList()
            for ((_, value) in conversations) {
                if (value != null) {
                    values.add(value)
                }
            }

            for (conversation in values) {
                // Searches backward from the current time for up to the conversation's total
                // message count of CUSTOM messages.
                val emMessages = conversation.searchMsgFromDB(
                    EMMessage.Type.CUSTOM,
                    System.currentTimeMillis(),
                    conversation.allMsgCount,
                    null,
                    EMConversation.EMSearchDirection.UP
                )

                // 过滤出发送成功的自定义消息
                val customMsg = mutableListOf<EMMessage>()
                for (message in emMessages) {
                    // Only successfully sent or received custom messages are kept; failed or
                    // pending ones are ignored.
                    if (message.type == EMMessage.Type.CUSTOM && message.status() == EMMessage.Status.SUCCESS && message.body is EMCustomMessageBody) {
                        customMsg.add(message)
                    }
                }

                // 筛选出自定义的文件消息
                val fileMsg = mutableListOf<EMMessage>()
                for (cMsg in customMsg) {
                    if ((cMsg.body as EMCustomMessageBody).event() == "EXTRA_CUSTOM_FILE") {
                        fileMsg.add(cMsg)
                    }
                }

                // 转换为完整数据
                for (message in fileMsg) {
                    // Only one-to-one and group chats are converted; messages of any other chat
                    // type are skipped.
                    when {
                        message.chatType == EMMessage.ChatType.Chat -> {
                            filterData(message, 0)?.let {
                                list.add(it)
                            }
                        }
                        message.chatType == EMMessage.ChatType.GroupChat -> {
                            filterData(message, 1)?.let {
                                list.add(it)
                            }
                        }
                    }
                }
            }

            LogUtils.i("SamLoad", Gson().toJson(list))

        } catch (e: Exception) {
            e.localizedMessage
            // Any failure is logged and the files collected so far are still returned.
            LogUtils.e("SamLoad", e.localizedMessage)
        }
        return list
    }


    /**
     * 过滤数据，fileType 0.单聊 1.群聊
     */
    private fun filterData(msg: EMMessage, fileType: Int): FileSelectorBean? {

        // Returns null when the attachment's file is missing locally, so callers list only files
        // that exist on the device.
        var result: FileSelectorBean? = null

        //文件所属的群组或用户id和名称
        val targetName: String
        val targetId: String
        //文件来源描述
        val fromWho: String

        // For group messages the group is the recipient (msg.to); for one-to-one chats the other
        // party is taken from msg.from.
        if (fileType == 1) {
            val groupId = msg.to
            var groupName = groupCache[groupId]
            if (groupName == null) {
                groupName = getGroupName(groupId)
            }
            // An empty group name is replaced with a fixed placeholder label, and that label is
            // cached, so the group is not looked up again.
            groupName = if (groupName == "") "未知群组" else groupName
            groupCache[groupId] = groupName
            targetId = groupId
            targetName = groupName
            fromWho = "来自$groupName"
        } else {
            val userId = msg.from
            var userName = userCache[userId]
            // An empty cached name also triggers a new lookup, but the id-as-name fallback below
            // makes later empty entries unlikely.
            if (userName == null || userName.isEmpty()) {
                userName = getUserName(userId)
            }
            userName = if (userName == "") userId else userName
            userCache[userId] = userName
            targetId = userId
            targetName = userName
            // In one-to-one chats the prefix shows direction; group files always use the "from"
            // form.
            fromWho = if (msg.direct() == EMMessage.Direct.SEND) "发送给$userName" else "来自$userName"
        }


        // 自定义消息拓展
        val filePath = msg.getStringAttribute("EXTRA_CUSTOM_FILE_PATH", "")
        // Missing attributes fall back to "" and 0, so a bean can carry an empty name or size 0.
        val fileLocalPath = msg.getStringAttribute("EXTRA_CUSTOM_FILE_LOCAL_PATH", "")
        val fileName = msg.getStringAttribute("EXTRA_CUSTOM_FILE_NAME", "")
        val fileSize = msg.getLongAttribute("EXTRA_CUSTOM_FILE_SIZE", 0)

        when (msg.direct()) {
            // Sent files are checked at the local path stored on the message; if it is missing,
            // result stays null.
            EMMessage.Direct.SEND -> {
                //发送
                if (File(fileLocalPath).exists())
                    result = FileSelectorBean(
                        fileType = fileType,
                        fileName = fileName,
                        fileUrl = filePath,
                        filePath = fileLocalPath,
                        fileSize = fileSize,
                        time = msg.msgTime,
                        fromWho = fromWho,
                        targetId = targetId,
                        targetName = targetName,
                    )
            }
            else -> {
                //接收的话，如果本地文件不存在直接判断是null
                val path =
                    Environment.getExternalStorageDirectory().path + File.separator + "dl/" + fileName
                // Received files are expected under the external storage root in "dl/" plus the
                // file name from the message, not at a stored path.
                if (!File(path).exists()) {
                    return null
                } else
                    result = FileSelectorBean(
                        fileType = fileType,
                        fileName = fileName,
                        fileUrl = filePath,
                        filePath = path,
                        fileSize = fileSize,
                        time = msg.msgTime,
                        fromWho = fromWho,
                        targetId = targetId,
                        targetName = targetName,
                    )
            }
        }
        // In both branches fileUrl carries the remote path attribute, while filePath is the local
        // copy that was found.
        return result
    }


    /**
     * 获取群聊名
     */
    private fun getGroupName(groupId: String): String {
        // Stays empty when neither source has the group; filterData then substitutes a
        // placeholder.
        var groupName = ""

        // Checks the in-memory group info first and queries the local LitePal table by hx_groupid
        // only on a miss.
        var groupInfoBean = InfoBeanLiveData.getGroupInfoBeanByHx(groupId)
        //为空从数据库里找

        if (groupInfoBean == null)
            groupInfoBean = LitePal
                .where("hx_groupid=?", groupId)
                .findFirst(GroupInfoBean::class.java)

        groupInfoBean?.let {
            groupName = it.group_name
        }


        return groupName
    }


    /**
     * 获取用户名
     */
    private fun getUserName(userId: String): String {
        var userName = ""

        // Restricts the lookup to contacts stored for the currently logged-in user id, so another
        // account's stored nicknames are not matched.
        val userInfo = LitePal
            .where("hxusername=? and myUserId=?", userId, "${UserInfoUtil.getUserId()}")
            .findFirst(HxUserInfoBean::class.java)

        userInfo?.let {
            userName = it.nickname
        }

        // An empty result makes filterData fall back to the raw user id.
        return userName
    }


}
