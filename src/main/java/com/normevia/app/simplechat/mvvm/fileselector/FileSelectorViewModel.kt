/*
 * Backs a file picker that switches between four sources chosen from a dialog and exposes the
 * chosen files, grouped, through showItemList. Options 0 and 2 load conversation files or local
 * images and videos on the IO dispatcher, cache the grouped result and reuse it on later switches.
 * Options 1 and 3 post a FileClickEvent and call itemClickDialog instead. Each shown group gets
 * its own ChildFileItemViewModel, whose item clicks toggle a checked flag and add to or remove
 * from the shared selectList. itemClickDialog has to be assigned before option 1 or 3 is chosen.
 */
package com.normevia.app.simplechat.mvvm.fileselector

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.hyphenate.easecallkit.utils.EaseCompat
import com.normevia.app.simplechat.MyApplication
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.util.toast.ToastUtils
import com.lorvinix.base.BaseViewModel
import com.lorvinix.base.utils.OnItemViewClickListener
import kotlin.reflect.KFunction0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import me.tatarka.bindingcollectionadapter2.ItemBinding
import org.greenrobot.eventbus.EventBus

class FileSelectorViewModel : BaseViewModel(), OnItemViewClickListener<Any> {

    /**
     *当前标题
     */
    var title = MutableLiveData("聊天中的文件")
    /**
     * Set to false whenever a dialog option is clicked, so the dialog closes even when the option
     * does not change.
     */
    var showDialog = MutableLiveData(false)

    val dialogItems = MutableLiveData<ArrayList<String>>()
    /**
     * Index of the last chosen dialog option. It starts at 0 to match the initial title, so
     * picking the current option again only closes the dialog and resets the title.
     */
    var clickIndex = 0
    /**
     * Called only for options 1 and 3. It is lateinit, so choosing either one before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var itemClickDialog: KFunction0<Unit>

    init {
        // The order of these labels has to match the positions handled in dialogItemBinding's when
        // branch.
        val dialogItemsInit = arrayListOf("聊天中的文件", "收藏中的文件", "手机相册", "手机中的文件")
        dialogItems.value = dialogItemsInit
    }

    /**
     * 可查询图片视频的格式
     */
    var suffix = arrayOf("png", "jpeg", "jpg", "gif", "mp4", "3gp")
    var dialogItemBinding = ItemBinding.of<String> { itemBinding, position, item ->
        itemBinding.set(2, R.layout.layout_filter_dialog_item)
        itemBinding.bindExtra(3, object : OnItemViewClickListener<String> {
            override fun onItemClick(v: View, m: String) {
                showDialog.value = false
                title.value = m
                if (position == clickIndex) return
                // The search bar is only shown for the conversation-file source at position 0.
                showSearch.value = position==0
                // position 对应 dialogItems 中的选项
                when (position) {
                    0 -> {
                        selectList.clear()
                        lmType.value = 0
                        showItemList.value = arrayListOf()
                        // The list loads only on first use. After that the cached
                        // conversationFileList is shown again without reloading.
                        if (conversationFileList.value == null) loadConversationFile()
                        else {
                            // The selection was cleared above, so the checked flags on the cached
                            // beans are reset to match. reSetSelectStatus is suspend, which is why
                            // it runs inside launchUI.
                            showItemList.value = conversationFileList.value!!
                            launchUI({
                                reSetSelectStatus()
                            })
                        }
                    }
                    1 -> {
                        EventBus.getDefault().post(FileClickEvent(2))
                        itemClickDialog()
                    }
                    2 -> {
                        searchKeywords.value = ""
                        selectList.clear()
                        lmType.value = 1
                        showItemList.value = arrayListOf()
                        if (imageOrVideoGroupByList.value == null) loadImageOrVideo()
                        else{
                            showItemList.value = imageOrVideoGroupByList.value!!
                            launchUI({
                                reSetSelectStatus()
                            })
                        }
                    }
                    3 -> {
                        EventBus.getDefault().post(FileClickEvent(1))
                        itemClickDialog()
                    }
                }
                // This is reached only when the position differs from the previous one, so the
                // early return above keeps the old index.
                clickIndex = position
            }

        })
    }

    /**
     * 是否已经加载完成
     */
    var hasLoadALl = true

    /**
     * 显示聊天中的文件
     */
    var conversationFileList = MutableLiveData<List<FileContent>>()

    /**
     * 显示的图片和视频
     */
    var imageOrVideoGroupByList = MutableLiveData<List<FileContent>>()

    /**
     * 显示的List项
     */
    var showItemList = MutableLiveData<List<FileContent>>()
    /**
     * Each group binding creates a fresh ChildFileItemViewModel holding that group's list. The
     * parent is passed in as well, so the child's clicks can reach selectList.
     */
    val fileItemBinding = ItemBinding.of<FileContent> { itemBinding, position, item ->
        itemBinding.set(2, R.layout.layout_filter_cell_big)
        //子适配器
        val childFileItemViewModel = ChildFileItemViewModel()
        childFileItemViewModel.setList(item.list)
        childFileItemViewModel.parentModel = this
        itemBinding.bindExtra(7, childFileItemViewModel)
        childFileItemViewModel.setItemClick(object : OnItemViewClickListener<Any> {
            override fun onItemClick(v: View, m: Any) {
                when (v.id) {
                    R.id.ivOpenFile -> {
                        if (m is FileSelectorBean) {
                            EaseCompat.openFile(
                                    MyApplication.getContext(),
                                    m.localPath
                            )
                        }
                    }
                    R.id.itemChildView -> {
                        if (m is FileBean) {
                            // The limit only blocks new additions, so an item that is already
                            // selected can still be unchecked. For example, with 9 images
                            // selected, tapping a tenth shows the toast, while tapping one of the
                            // nine deselects it.
                            if (selectList.size >= 9 && !selectList.contains(m)) {
                                ToastUtils.show("图片/视频一次最多选择9张")
                                return
                            }
                            val fileBean = m
                            // An item whose checked value is still null ignores the click.
                            val checked = fileBean.checked.value ?: return
                            fileBean.checked.value = !checked
                            checkSelect(!checked, m)
                        } else if (m is FileSelectorBean) {
                            // FileSelectorBean items have a separate limit of 6. selectList is
                            // cleared on every source switch, so the count only covers the current
                            // source.
                            if (selectList.size >= 6 && !selectList.contains(m)) {
                                ToastUtils.show("最多可选择6个文件")
                                return
                            }
                            val fileSelectorBean = m
                            val checked = fileSelectorBean.checked.value ?: return
                            fileSelectorBean.checked.value = !checked
                            checkSelect(!checked, m)
                        }
                    }
                }
            }

        })
        //子列表条目绑定子模型，以便使用其中的点击事件
        childFileItemViewModel.childItemBinding.bindExtra(
                7,
                childFileItemViewModel
        )
    }
    /**
     * Holds FileBean or FileSelectorBean instances. Because it is an ObservableArrayList, bound
     * views are notified of additions and removals.
     */
    var selectList = ObservableArrayList<Any>()

    var lmType = MutableLiveData(0)
    var lmNum = MutableLiveData(3)
    var showSearch = MutableLiveData(true)

    val searchKeywords = MutableLiveData("")


    override fun onItemClick(v: View, m: Any) {
    }

    /**
     * 判断当前选中的是否是视频
     */
    fun checkIsVideo(item: FileBean) = item.filePath.endsWith("3gp") || item.filePath.endsWith("mp4")
    /**
     * The contains checks keep this idempotent: selecting twice adds no duplicate, and deselecting
     * an absent item does nothing.
     */
    fun checkSelect(status: Boolean, item: Any) {
        if (status) {

            if (!selectList.contains(item))
                selectList.add(item)

        } else {

            if (selectList.contains(item))
                selectList.remove(item)
        }
    }

    /**
     * Clears only the checked flags of items in the currently shown groups. selectList itself is
     * left unchanged.
     */
    suspend fun reSetSelectStatus() {
        showItemList.value?.forEach {
            it.list.forEach { o ->
                if (o is FileSelectorBean) {
                    o.checked.value=false
                }
                if (o is FileBean) {
                    o.checked.value=false
                }
            }
        }
    }

    /**
     * 加载当前会话中的文件
     */
    fun loadConversationFile(isShow: Boolean = true) {

        launchGo({
            val groupByList = withContext(Dispatchers.IO) {

                val result: MutableList<FileSelectorBean> = FileSelectorData.getAllConversationFile()
                // Sorting comes before grouping because groupBy keeps encounter order. Items with
                // times 5, 3 and 9 come out as 9, 5, 3, and the groups are ordered by their newest
                // item.
                if (result.size > 1) result.sortByDescending { it.time }
                //根据groupKey进行分组
                result.groupBy {
                    it.groupKey
                }.map {
                    FileContent(it.key, it.value)
                }
            }
            withContext(Dispatchers.Main) {
                // The cache is set with postValue, while the shown list is set directly, since
                // this block runs on the main dispatcher.
                conversationFileList.postValue(groupByList)
                showItemList.value = groupByList
            }
        },
            isShowDialog = isShow
        )

    }

    /**
     * Filters the cached conversation groups by searchKeywords and does not reload. If the cache
     * is still null, the result is an empty list.
     */
    fun loadConversationFile4Keywords() {
        launchGo({
            showItemList.value = arrayListOf()
            val groupByList = withContext(Dispatchers.IO) {
                val searchResult = arrayListOf<FileContent>()
                conversationFileList.value?.forEach {
                    val filtered = it.list.map {
                        it as FileSelectorBean
                    }.filter {
                        // This is a plain substring match on the file name or exp. For example,
                        // the keyword "ab" matches "tab.txt", and an empty keyword keeps every
                        // item.
                        it.fileName.contains(searchKeywords.value!!) || it.exp.contains(searchKeywords.value!!)
                    }
                    // Groups with no matches are dropped, and a kept group takes its key from its
                    // first matching item.
                    if (filtered.isNotEmpty()) searchResult.add(FileContent(filtered.first().groupKey, filtered))
                }
                searchResult
            }
            withContext(Dispatchers.Main) {
                showItemList.value = groupByList
            }
        },
            isShowDialog = false
        )
    }

    /**
     * 加载当前手机中的图片和视频
     */
    fun loadImageOrVideo() {
        launchGo({
            val groupByList = withContext(Dispatchers.IO) {
                val result: MutableList<FileBean> = FileSelectorData.getLocalData(
                        suffix,
                        false
                )
                // Same newest-first ordering by date as the conversation list, so groups built
                // from getGroupKey come out in descending order.
                if (result.size > 1) result.sortByDescending { it.date }
                //根据groupKey进行分组
                result.groupBy {
                    it.getGroupKey()
                }.map {
                    FileContent(it.key, it.value)
                }
            }
            withContext(Dispatchers.Main) {
                // The grouped media is cached so that switching back to option 2 can skip loading
                // it again.
                imageOrVideoGroupByList.postValue(groupByList)
                showItemList.value = groupByList
            }
        },
            isShowDialog = true
        )
    }

    private fun loadMore() {
        launchGo({
            delay(2000)
            val result = FileSelectorData.getLocalData(suffix, true)
            withContext(Dispatchers.Main) {
            }
        },
            isShowDialog = false
        )
    }


}
