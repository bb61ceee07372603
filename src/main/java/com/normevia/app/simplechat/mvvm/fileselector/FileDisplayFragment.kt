/*
 * Shows a file, given as a local path or a URL, inside a TbsReaderView, and downloads it first
 * when the path is not on disk. onCreate reads the path from mainViewModel.intentValue. A file
 * that exists goes straight to displayFile. A missing path that contains "http" goes to
 * startDownload, which registers a DownloadObserver and enqueues a DownloadManager request. Each
 * change in the downloads provider calls queryDownloadStatus, which updates the progress text and
 * bar for mRequestId. On success it swaps filePath for the local path and displays the file.
 * onDestroy stops the reader and unregisters any observer still set.
 */
package com.normevia.app.simplechat.mvvm.fileselector

import android.app.DownloadManager
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.hyphenate.easecallkit.utils.EaseCompat
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.databinding.FragmentFileDisplayBinding
import com.normevia.app.simplechat.mvvm.BaseVMFragment
import com.normevia.app.simplechat.util.MediaFileUtil
import com.normevia.app.simplechat.util.toast.ToastUtils
import com.lorvinix.base.BaseViewModel
import com.tencent.smtt.sdk.TbsReaderView

import java.io.File
import java.text.DecimalFormat

class FileDisplayFragment :
    BaseVMFragment<FragmentFileDisplayBinding, BaseViewModel>(), View.OnClickListener,
    TbsReaderView.ReaderCallback {

    private var mDownloadManager: DownloadManager? = null
    /**
     * Id returned by enqueue and used as the query filter in queryDownloadStatus.
     */
    private var mRequestId: Long = 0
    /**
     * Set only while registered with the content resolver; startDownload clears it on failure, so
     * onDestroy does not unregister it twice.
     */
    private var mDownloadObserver: DownloadObserver? = null
    /**
     * Starts as the value passed in (a path or a URL) and becomes the local download path after a
     * successful download, which is the path that displayFile and btnOpen then use.
     */
    var filePath: String = ""
    var fileName: String = ""
    private var mTbsReaderView: TbsReaderView? = null

    // Refreshes the download progress of this fragment whenever the downloads provider changes
    inner class DownloadObserver(handler: Handler) : ContentObserver(handler)
    {
        /**
         * Runs for any change under the downloads URI, including its descendants, not just this
         * request; the id filter in the query narrows it down.
         */
        override fun onChange(selfChange: Boolean, uri: Uri)
        {
            queryDownloadStatus()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        mainViewModel.title.value = "文件查看"
        // The fragment is the reader's callback, but onCallBackAction is empty, so reader events
        // are ignored.
        mTbsReaderView = TbsReaderView(requireContext(), this)
        binding.rlTbsView.addView(
            mTbsReaderView!!, RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        filePath = mainViewModel.intentValue
        if (filePath.isNotEmpty())
        {
            binding.tvDownload.text = "打开文件"
            val file = File(filePath)
            if (file.exists())
            {
                fileName = file.name
                displayFile()
            }
            else
            {
                // For "a/b/report.pdf", lastIndexOf gives 3, so the name is "report.pdf"; with no
                // slash, -1 + 1 keeps the whole string.
                val split = filePath.lastIndexOf("/") + 1
                fileName = filePath.substring(split)
                // The check ignores case and matches anywhere in the path; a missing path without
                // it shows only the button text.
                if (filePath.lowercase().contains("http"))
                {
                    startDownload()
                }
            }
        }
        else
        {
            ToastUtils.show("文件打开失败!")
            requireActivity().finish()
        }
    }

    /**
     * preOpen is asked whether it can open the extension. If yes, openFile gets a bundle that
     * carries the same path as both filePath and tempPath. If no, the screen falls back to a type
     * icon, the name and size, and an open button.
     */
    private fun displayFile()
    {
        val bundle = Bundle()
        bundle.putString("filePath", filePath)
        bundle.putString("tempPath", filePath)
        val result = mTbsReaderView!!.preOpen(parseFormat(filePath), false)
        if (result)
        {
            mTbsReaderView!!.openFile(bundle)
        }
        else
        {
            binding.ivFileType.visibility = View.VISIBLE
            binding.ivFileType.setImageResource(MediaFileUtil.getFileType2Res(filePath))
            binding.progressBarDownload.visibility = View.GONE
            binding.tvDownload.text = Html.fromHtml(
                "<strong>" + fileName + "</strong ><br/><br/>" +
                formatKMGByBytes(File(filePath).length()) + "<br/><br/>暂不支持打开此类型文件,您可以使用其他应用打开并预览"
            )
            binding.btnOpen.visibility = View.VISIBLE
        }
    }

    override fun onClickView(v: View)
    {
        super.onClickView(v)
        when (v.id)
        {
            // Hands the current path to EaseCompat.openFile so that another app can show a file
            // type the reader rejected.
            R.id.btnOpen -> EaseCompat.openFile(requireActivity(), filePath)
        }
    }


    /**
     * The observer is registered before the request is enqueued, and it is unregistered again if
     * building or enqueuing the request throws.
     */
    private fun startDownload()
    {
        mDownloadObserver = DownloadObserver(Handler())
        requireActivity().contentResolver.registerContentObserver(
            Uri.parse("content://downloads/my_downloads"),
            true, mDownloadObserver!!
        )
        mDownloadManager =
            requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val withEncoder = toUtf8String(filePath)
        try
        {
            val request = DownloadManager.Request(Uri.parse(withEncoder))
            // Saves under the parsed fileName in the public Downloads folder; the notification is
            // hidden, so progress shows only in this fragment.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            // If building or enqueuing throws, mRequestId stays 0.
            mRequestId = mDownloadManager!!.enqueue(request)
        }
        catch (e: Exception)
        {
            e.printStackTrace()
            requireActivity().contentResolver.unregisterContentObserver(mDownloadObserver!!)
            mDownloadObserver = null
            ToastUtils.show("文件打开失败!")
        }
    }

    // Percent-encodes every character above U+00FF as its UTF-8 bytes
    private fun toUtf8String(url: String): String
    {
        val sb = StringBuffer()
        run {
            var i = 0
            val len = url.length
            while (i < len)
            {
                val c = url[i]
                if (c.code >= 0 && c.code <= 255)
                {
                    sb.append(c)
                }
                else
                {
                    var b: ByteArray
                    try
                    {
                        b = c.toString().toByteArray(charset("utf-8"))
                    }
                    catch (e: Exception)
                    {
                        println(e)
                        b = ByteArray(0)
                    }
                    for (element in b)
                    {
                        var k = element.toInt()
                        // Kotlin bytes are signed, so adding 256 maps -28 to 228, which is E4 in
                        // hex.
                        if (k < 0) k += 256
                        sb.append(
                            "%" + Integer.toHexString(k).uppercase(
                            )
                        )
                    }
                }
                i++
            }
        }
        return sb.toString()
    }

    /**
     * Returns the text after the last dot, so "report.pdf" gives "pdf"; a name with no dot is
     * returned whole.
     */
    private fun parseFormat(fileName: String): String
    {
        return fileName.substring(fileName.lastIndexOf(".") + 1)
    }

    /**
     * Reads bytes downloaded, total size and status for the one enqueued request, then refreshes
     * the text and progress bar.
     */
    fun queryDownloadStatus()
    {
        val query = DownloadManager.Query()
        query.setFilterById(mRequestId)
        var cursor: Cursor? = null
        try
        {
            cursor = mDownloadManager!!.query(query)
            if (cursor != null && cursor.moveToFirst())
            {
                val downloaded =
                    cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                val total =
                    cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                val status =
                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                binding.tvDownload.text =
                    "下载中...(" + formatKMGByBytes(downloaded) + "/" + formatKMGByBytes(total) + ")"
                // Floating-point division, so 512 of 2048 gives 25, and a total of 0 raises no
                // exception.
                binding.progressBarDownload.progress =
                    (downloaded * 1.0 / total * 100).toInt()
                if (DownloadManager.STATUS_SUCCESSFUL == status)
                {
                    // The local URI is turned into a filesystem path so that File-based checks and
                    // the reader can use it.
                    cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                        ?.let { Uri.parse(it).path }?.let { filePath = it }
                    binding.tvDownload.performClick()
                    // The observer stays registered after success, so later provider changes can
                    // run this branch again.
                    if (isLocalExist()) displayFile()
                }
            }
        }
        finally
        {
            // The cursor is closed even when a column lookup throws.
            cursor?.close()
        }
    }

    private fun isLocalExist(): Boolean
    {
        return getLocalFile().exists()
    }

    private fun getLocalFile(): File
    {
        return File(filePath)
    }

    /**
     * Scales by powers of 1024 and shows two decimals. For example, 1536 gives 1.5, shown as
     * "1.50KB", and 1048576 gives "1.00MB". Sizes under 1024 show whole bytes, and 0 or negative
     * sizes show "0B".
     */
    private fun formatKMGByBytes(size: Long): String
    {
        val bytes = StringBuffer()
        val format = DecimalFormat("###.00")
        when
        {
            // The last factor is a Double, so the whole product is compared as a Double.
            size >= 1024 * 1024 * 1024.toDouble() ->
            {
                val a = size / (1024 * 1024 * 1024.toDouble())
                bytes.append(format.format(a))
                bytes.append("GB")
            }
            size >= 1024 * 1024 ->
            {
                val f = size / (1024 * 1024.toDouble())
                bytes.append(format.format(f))
                bytes.append("MB")
            }
            size >= 1024 ->
            {
                val i = (size / 1024.toDouble())
                bytes.append(format.format(i))
                bytes.append("KB")
            }
            size < 1024 ->
            {
                if (size <= 0)
                {
                    bytes.append("0B")
                }
                else
                {
                    bytes.append(size.toInt())
                    bytes.append("B")
                }
            }
        }
        return bytes.toString()
    }


    /**
     * The reader view is created in onCreate, so it is always set here; the observer is
     * unregistered only if it is still held.
     */
    override fun onDestroy()
    {
        mTbsReaderView!!.onStop()
        if (mDownloadObserver != null)
        {
            requireActivity().contentResolver.unregisterContentObserver(mDownloadObserver!!)
        }
        super.onDestroy()
    }

    override fun onCallBackAction(
        code: Int?,
        first: Any?,
        second: Any?
    ) {
    }

    /**
     * Left empty; clicks on btnOpen are handled in onClickView instead.
     */
    override fun onClick(v: View?) {
    }
}
