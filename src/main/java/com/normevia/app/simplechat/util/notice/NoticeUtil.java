/*
 * Posts an update notice on the "download" channel and cancels it again. On Android 8.0 and later,
 * createChannel has to run before any notice is posted, because the system does not show
 * notifications for a channel that was never created. createUpdateNotice builds the notice,
 * attaches a tap action from getNoticeIntent that opens MainActivity, and keeps the
 * NotificationManager in a static field that clearNotice later uses to cancel by id.
 */
package com.normevia.app.simplechat.util.notice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.main.MainActivity;

/**
 * @desc 通知工具栏  <br/>
 */
public class NoticeUtil {

    /**
     * Set only by createUpdateNotice, so calling clearNotice before the first update notice does
     * nothing.
     */
    private static NotificationManager manager;

    /**
     * 创建app更新通知
     */
    public static void createUpdateNotice(Context mContext, String title, String message, int state) {
        // Kept in the static field so clearNotice can cancel later without needing a Context.
        manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = new NotificationCompat.Builder(mContext, "download")
                .setContentTitle(title)
                .setContentText(message)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setContentIntent(getNoticeIntent(mContext, state))
                .build();

        // The id is fixed at 1, so each new update notice replaces the one before it, and
        // clearNotice(1) removes it.
        manager.notify(1, notification);
    }

    /**
     * 获得点击通知的跳转
     */
    private static PendingIntent getNoticeIntent(Context mContext, int state) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("INTENT_DOWNLOAD_APK", true);
        intent.putExtra("INTENT_DOWNLOAD_STATE", state);
        // Request code 1002 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent
        // and overwrite its extras with the newest state, while FLAG_ONE_SHOT lets it fire only
        // once.
        return PendingIntent.getActivity(mContext, 1002, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * 清除通知
     */
    public static void clearNotice(int id) {
        if (manager != null) {
            manager.cancel(id);
        }
    }

    private static void createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        // This local variable shadows the static field, so creating a channel does not make
        // clearNotice usable.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }

    public static void createChannel(Context mContext) {
        // NotificationChannel exists only from API 26, so older versions skip channel creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建 适用android8.0以上 通知
            createNotificationChannel(mContext, "download", "下载通知", NotificationManager.IMPORTANCE_LOW);
        }
    }


}
