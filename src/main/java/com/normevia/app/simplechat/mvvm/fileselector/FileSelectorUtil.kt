/*
 * Formats file metadata for display: byte counts as B/KB/MB/GB text, durations as clock strings,
 * timestamps as dates or relative-day labels, and HTML whose links call back into the app. The
 * media helpers open a file with MediaPlayer or BitmapFactory to read its length or pixel size.
 * getMultimediaInfo passes its duration through secToTime. The only shared state is the three
 * day-length constants that getNowTimeFormatWith compares against.
 */
package com.normevia.app.simplechat.mvvm.fileselector

import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.annotation.RequiresApi
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@Suppress("UNUSED")
object FileSelectorUtil {

    /**
     * Milliseconds in one day (86,400,000). The week and month values below are 7 and 30 of these
     * and serve as thresholds in getNowTimeFormatWith.
     */
    val Day = (24 * 60 * 60 * 1000).toLong()

    val Weekday = (24 * 60 * 60 * 1000).toLong() * 7

    val Monthday = (24 * 60 * 60 * 1000).toLong() * 30

    /**
     * Returns the first unit whose two-decimal value is under 1024, dividing by 1024 at each step.
     * Each value is rounded by the pattern and parsed back to Double, so trailing zeros drop. For
     * example, 1536 formats as 1536.00 bytes, which is too large, then as 1.50 KB, which is
     * returned as "1.5 KB". Zero formats as ".00", so it gives "0.0 B".
     */
    fun getFileSize(fileS: Long): String {
        val df = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))
        var fileSizeString = ""
        fileSizeString =
            if (df.format(fileS.toDouble()).toDouble() < 1024) df.format(fileS.toDouble())
                .toDouble().toString() + " B" else if (df.format(fileS.toDouble() / 1024)
                .toDouble() < 1024
        ) df.format(fileS.toDouble() / 1024).toDouble()
            .toString() + " KB" else if (df.format(fileS.toDouble() / (1024 * 1024))
                .toDouble() < 1024
        ) df.format(fileS.toDouble() / (1024 * 1024)).toDouble()
            .toString() + " MB" else if (df.format(fileS.toDouble() / (1024 * 1024 * 1024))
                .toDouble() < 1024
        ) df.format(fileS.toDouble() / (1024 * 1024 * 1024))
            .toDouble().toString() + " GB" else ">1TB"
        return fileSizeString
    }

    /**
     * Minutes are not capped at 60. For example, 3,725,000 ms is 62 whole minutes plus 5 seconds,
     * which gives "62:05".
     */
    fun formatDurationTime(duration: Long): String {
        return String.format(
            Locale.getDefault(),
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(duration),
            TimeUnit.MILLISECONDS.toSeconds(duration) -
                    TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            duration
                        )
                    )
        )
    }

    fun getFormatFileDate(seconds: Long): String {
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(seconds))
        return time
    }

    fun getFormatFileDatePattern(seconds: Long, pattern: String = "yyyy-MM-dd"): String {
        val time = SimpleDateFormat(pattern, Locale.CHINA).format(Date(seconds))
        return time
    }

    /**
     * Takes whole seconds. Under one hour it gives mm:ss, so 59 gives "00:59". Otherwise it gives
     * hh:mm:ss, so 3725 gives hour 1, minute 2, second 5, which is "01:02:05". Zero or negative
     * input returns "00:00", and more than 99 hours returns "99:59:59".
     */
    fun secToTime(time: Int): String {
        var timeStr: String? = null
        var hour = 0
        var minute = 0
        var second = 0
        if (time <= 0) {
            return "00:00"
        } else {
            minute = time / 60
            if (minute < 60) {
                second = time % 60
                timeStr = unitFormat(minute) + ":" + unitFormat(second)
            } else {
                hour = minute / 60
                if (hour > 99) return "99:59:59"
                minute %= 60
                second = time - hour * 3600 - minute * 60
                timeStr =
                    unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second)
            }
        }
        return timeStr
    }

    private fun unitFormat(i: Int): String? {
        var retStr: String? = null
        retStr = if (i in 0..9) "0$i" else "" + i
        return retStr
    }

    @RequiresApi(Build.VERSION_CODES.GINGERBREAD)
    fun getNowTimeFormatWith(time: Long): String {
        var sdf = SimpleDateFormat("yyyy年MM月dd日")
        val currentTimeStr: String = sdf.format(Date(System.currentTimeMillis()))
        val areadyTmpStr: String = sdf.format(Date(time))
        val tmpTimeMills: Long = sdf.parse(currentTimeStr).time - sdf.parse(areadyTmpStr).time
        if (0L == tmpTimeMills) {

            return "今天"

        } else if (Day == tmpTimeMills) {

            return "昨天"

        } else if (Day + 1 <= tmpTimeMills && Weekday >= tmpTimeMills) {

            return "七日内"

        } else if (Weekday + 1 <= tmpTimeMills && Monthday >= tmpTimeMills) {

            return "一个月内"

        } else {

            sdf = SimpleDateFormat("yyyy年MM月")

        }
        return sdf.format(Date(time))
    }

    /**
     * Prepares the file synchronously to read its duration and, for video, its size. Any failure
     * keeps the defaults, so the caller gets "00:00" with width and height "0". Partial seconds
     * are dropped by the division by 1000.
     */
    fun getMultimediaInfo(path: String, isVideo: Boolean = false): FileInfoBean {
        //init 0
        var duration = 0
        var width = "0"
        var height = "0"
        var mediaPlayer: MediaPlayer? = null

        try {
            mediaPlayer = MediaPlayer()

            mediaPlayer.setDataSource(path)
            mediaPlayer.prepare()

            if (isVideo) {
                width = mediaPlayer.videoWidth.toString()
                height = mediaPlayer.videoHeight.toString()
            }

            duration = mediaPlayer.duration
        } catch (e1: Exception) {
            e1.printStackTrace()
        } finally {
            // Runs on success and on failure. The player is null only if its constructor threw.
            mediaPlayer?.release()
        }
        return FileInfoBean(secToTime(duration / 1000), width, height)
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun getImageWH(imagePath: String): Array<Int> {
        val mBitmapOption = BitmapFactory.Options()
        // Reads only the image header to fill outWidth and outHeight, without allocating pixel
        // memory, so the return value of decodeFile is ignored.
        mBitmapOption.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, mBitmapOption)
        return arrayOf(mBitmapOption.outWidth, mBitmapOption.outHeight)
    }


    /**
     * Adds a ClickableSpan over each link's range with the same flags. The URLSpans are removed
     * only after every replacement is in place, so that only the new spans respond to taps.
     */
    fun getClickableHtml(
        html: String?,
        tagClickListener: ((tag: String) -> Unit)?
    ): CharSequence {
        val spannedHtml = Html.fromHtml(html)
        val clickableHtmlBuilder = SpannableStringBuilder(spannedHtml)
        val urls = clickableHtmlBuilder.getSpans(
            0, spannedHtml.length,
            URLSpan::class.java
        )
        for (span in urls) {
            setLinkClickable(clickableHtmlBuilder, span, tagClickListener)
        }
        for (span in urls) {
            clickableHtmlBuilder.removeSpan(span)
        }
        return clickableHtmlBuilder
    }

    private fun setLinkClickable(
        clickableHtmlBuilder: SpannableStringBuilder,
        urlSpan: URLSpan?,
        tagClickListener: ((tag: String) -> Unit)?
    ) {
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Hands the link's href to the listener. With a null listener or a null URL, a tap
                // does nothing.
                urlSpan?.url?.let { tagClickListener?.invoke(it) }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#4088FD")
                ds.isUnderlineText = false
            }
        }
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags)

    }


}
