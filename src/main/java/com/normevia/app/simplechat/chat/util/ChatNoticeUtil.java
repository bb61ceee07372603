/*
 * Turns incoming chat messages into local alerts: a status-bar notification, a vibration and the
 * default notification sound. vibrateAndPlayTone first filters the message through a local
 * do-not-disturb table and a delete-type attribute. It then asks the chat SDK's push manager for
 * the conversation's silent mode and goes on to toVibrateAndPlayTone from the async callback.
 * sendNotice posts one notification per sender id and keeps a per-sender count in the static
 * noticeList. clearNotice removes that count and cancels the notification by the same id.
 * getInstance must be called before anything else because it sets the shared list and context. On
 * API 26+, createChannel must run before notifications on the "chat" channel can show.
 */
package com.normevia.app.simplechat.chat.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMSilentModeResult;
import com.hyphenate.chat.EMTextMessageBody;
import com.normevia.app.simplechat.MyApplication;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.chat.bean.ChatNoticeBean;
import com.normevia.app.simplechat.ui.chat.db.ChatNoticeListDao;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.util.sp.SPUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.litepal.LitePal;

/**
 * 消息通知util，主要是声音、震动和Notification
 */
public class ChatNoticeUtil {
    private static final String TAG = "ChatNoticeUtil";

    /**
     * Ringtone, audio manager and vibrator are looked up lazily on first use and then reused.
     */
    protected Ringtone ringtone = null;
    protected AudioManager audioManager;
    protected Vibrator vibrator;
    /**
     * Time of the last sound or vibration, used to drop alerts that come less than one second
     * apart.
     */
    protected long lastNotifyTime;
    /**
     * Starts at once, vibrates 180 ms, pauses 80 ms, then vibrates 120 ms.
     */
    protected static final long[] VIBRATION_PATTERN = new long[]{0, 180, 80, 120};

    public static ChatNoticeUtil chatNoticeUtil = null;

    /**
     * One entry per sender id, holding how many notifications were posted for that sender since it
     * was last cleared.
     */
    private static List<ChatNoticeBean> noticeList;
    /**
     * Only the context passed on the first getInstance call is kept; the arguments of later calls
     * are ignored.
     */
    private static Context context;
    /**
     * Set only in sendNotice, so it stays null until the first notification is posted.
     */
    private NotificationManager manager;

    /**
     * The first call creates the instance and the list; every later call returns that same
     * instance unchanged.
     */
    public static ChatNoticeUtil getInstance(Context cxt) {
        if (chatNoticeUtil == null) {
            chatNoticeUtil = new ChatNoticeUtil();
            noticeList = new ArrayList<>();
            context = cxt;
        }
        return chatNoticeUtil;
    }

    /**
     * 震动和声音提示
     */
    public void vibrateAndPlayTone(EMMessage message) {
        boolean ignoreMessage = false;
        try {
            // Any stored row for the sender means the user muted that sender, so no alert is
            // given.
            List<ChatNoticeListDao> find = LitePal.where("userName=?",      message.getFrom()).find(ChatNoticeListDao.class);
            if (find.size()>0){
//                因为已经设置该用户免打扰，所以就不收这条通知就行了
                ignoreMessage = true;
          }
            // The default of "" avoids a lookup failure when the attribute is absent. Either
            // delete type suppresses the alert. If anything here throws, the catch keeps whatever
            // ignoreMessage was set to so far.
            String delelteType = message.getStringAttribute("delelteType", "");
            if (!TextUtils.isEmpty(delelteType)) {
                if ("singleDelete".equals(delelteType)) {
                    ignoreMessage=true;
                }
                if ("singleUserDeleteAll".equals(delelteType)) {
                    ignoreMessage=true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (ignoreMessage){
            LogUtils.d("已开启该用户消息免打扰，不做通知");
            return;
        }
        // Queries the recipient id as a group conversation. The callback arrives asynchronously,
        // so this method returns before any alert is made.
        EMClient.getInstance().pushManager().getSilentModeForConversation(message.getTo(), EMConversation.EMConversationType.GroupChat, new EMValueCallBack<EMSilentModeResult>() {
            @Override
            public void onSuccess(EMSilentModeResult value) {
                Log.d("ignoreMessage", "getSilentModeForConversation onSuccess: " + value.getConversationId());
                Log.d("ignoreMessage", "getSilentModeForConversation onSuccess: " + value.isConversationRemindTypeEnabled());
                // When the conversation's remind type is enabled, the message is dropped without
                // any notification, sound or vibration.
                if (!value.isConversationRemindTypeEnabled()) {
                    //消息免打扰为false，需要弹消息通知

                    toVibrateAndPlayTone(message);
                }
            }

            @Override
            public void onError(int error, String errorMsg) {
                //失败默认弹出通知
                toVibrateAndPlayTone(message);
                Log.d("ignoreMessage", "getSilentModeForConversation error: " + error);
                Log.d("ignoreMessage", "getSilentModeForConversation errorMsg: " + errorMsg);

            }
        });

    }

    private void toVibrateAndPlayTone(EMMessage message) {
        // The notification is posted before the one-second check, so every message updates it even
        // when sound and vibration are skipped.
        sendNotice(message);

        // Example: messages at 0, 500 and 1000 ms alert at 0 and 1000, because lastNotifyTime is
        // only updated on alerts that are not skipped.
        if (System.currentTimeMillis() - lastNotifyTime < 1000) {
            // received new messages within 1 seconds, skip play ringtone
            return;
        }

        try {
            lastNotifyTime = System.currentTimeMillis();

            // check if in silent mode
            if (audioManager == null)
                audioManager = (AudioManager)MyApplication.getContext().getSystemService(Context.AUDIO_SERVICE);

            // Silent ringer mode skips both vibration and sound, while vibrate mode still goes on
            // to the checks below.
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                LogUtils.e(TAG, "in slient mode now",new Object[0]);
                return;
            }

            // Both switches default to true when the preference was never stored.
            boolean isShockSwitch = (boolean)SPUtils.get(MyApplication.getContext(), "SWITCH_SHOCK", true);
            if (isShockSwitch) {
                if (vibrator == null)
                    vibrator = (Vibrator)MyApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                // A repeat index of -1 plays the pattern once.
                vibrator.vibrate(VIBRATION_PATTERN, -1);
            }

            boolean isVoiceSwitch = (boolean)SPUtils.get(MyApplication.getContext(), "SWITCH_VOICE", true);
            if (!isVoiceSwitch) {
                return;
            }
            // A failed lookup caches nothing, so the lookup is tried again on the next alert.
            if (ringtone == null) {
                Uri notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                ringtone = RingtoneManager.getRingtone(MyApplication.getContext(), notificationUri);
                if (ringtone == null) {
                    LogUtils.d(TAG, "cant find ringtone at:" + notificationUri.getPath());
                    return;
                }
            }

            // A tone that is still playing from an earlier alert is not restarted.
            if (!ringtone.isPlaying()) {
                String vendor = Build.MANUFACTURER;

                ringtone.play();
                // on samsung devices, stop the ringtone after 3s
                // if it is still playing
                if (vendor != null && vendor.toLowerCase().contains("samsung")) {
                    // A worker thread waits 3 s and then stops the tone if it is still going; any
                    // exception there is ignored.
                    Thread ctl = new Thread() {
                        public void run() {
                            try {
                                Thread.sleep(3000);
                                if (ringtone.isPlaying()) {
                                    ringtone.stop();
                                }
                            } catch (Exception e) {
                            }
                        }
                    };
                    ctl.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建通知渠道
     */
    public void createChannel() {
        //重点是创建一个字符串id，联系为builder设置一个ID来创建，版本号大于等于26才行。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id "chat" must match the channel id given to the notification builder in
            // sendNotice.
            createNotificationChannel("chat", "新消息通知", NotificationManager.IMPORTANCE_HIGH);
        }
    }

    private void sendNotice(EMMessage message) {
        try {
            // This text remains for message types and custom events not matched below.
            String contentText = "未知消息";
            // While the app is in the foreground, nothing is posted and the sender's count is not
            // increased.
            if (!AppHelper.isBackground(context)) {
                return;
            }
            // If either attribute lookup throws, the catch at the end skips the notification
            // entirely.
            String EXTRA_SEND_USER_NICKNAME = message.getStringAttribute("EXTRA_SEND_USER_NICKNAME");
            int EXTRA_SEND_USER_ID = message.getIntAttribute("EXTRA_SEND_USER_ID");
            if (message.getType() == EMMessage.Type.TXT) {
                contentText = ((EMTextMessageBody) message.getBody()).getMessage();
            } else if (message.getType() == EMMessage.Type.IMAGE) {
                contentText = "图片";
            } else if (message.getType() == EMMessage.Type.LOCATION) {
                contentText = "位置";
            } else if (message.getType() == EMMessage.Type.VOICE) {
                contentText = "语音消息";
            } else if (message.getType() == EMMessage.Type.CUSTOM) {
                EMCustomMessageBody customMessageBody = (EMCustomMessageBody) message.getBody();
                if ("EXTRA_CUSTOM_SHARE".equals(customMessageBody.event())) {
                    contentText = "个人名片";
                } else if ("EXTRA_CUSTOM_AV_CALL".equals(customMessageBody.event())) {
                    contentText = message.getStringAttribute("VALUE_AV_CALL_MSG");
                } else if ("EXTRA_CUSTOM_IMAGE".equals(customMessageBody.event())) {
                    contentText = "图片";
                } else if ("EXTRA_CUSTOM_FILE".equals(customMessageBody.event())) {
                    contentText = "[文件]";
                } else if ("EXTRA_CUSTOM_MERGE".equals(customMessageBody.event())) {
                    contentText = "[聊天记录]";
                } else if ("EXTRA_CUSTOM_RECALL".equals(customMessageBody.event())) {
                    contentText = "撤回了一条消息";
                }
            }
            boolean isCK = false;
            // Example: a third message from sender 7 raises its count from 2 to 3 and shows
            // "[3条]:hello". A first message adds an entry with count 1 and shows no prefix.
            for (int i = 0; i < noticeList.size(); i++) {
                if (noticeList.get(i).getId() == EXTRA_SEND_USER_ID) {
                    //老用户
                    noticeList.get(i).setNum(noticeList.get(i).getNum() + 1);
                    contentText = "[" + noticeList.get(i).getNum() + "条]:" + contentText;
                    isCK = true;
                }
            }
            //新用户
            if (!isCK) {
                ChatNoticeBean chatNoticeBean = new ChatNoticeBean(EXTRA_SEND_USER_ID, 1);
                noticeList.add(chatNoticeBean);
            }
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification =
                    //新版本需要为builder设置一个ID。否则报错。版本号大于26才有这个概念。
                    new NotificationCompat.Builder(context, "chat")
                            .setContentTitle(EXTRA_SEND_USER_NICKNAME)
                            .setContentText(contentText)
                            .setWhen(System.currentTimeMillis())
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                            .setAutoCancel(true)
                            .setContentIntent(getNoticeIntent())
                            .build();
            // Using the sender id as the notification id replaces that sender's previous
            // notification instead of stacking a new one.
            manager.notify(EXTRA_SEND_USER_ID, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private PendingIntent getNoticeIntent() {
        Intent notificationIntent = new Intent(context, MainActivity.class)
                .putExtra("INTENT_NOTICE", true);
        // The fixed request code 1001 and FLAG_UPDATE_CURRENT make all notifications share one
        // PendingIntent that opens MainActivity with INTENT_NOTICE set.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1001, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * 清除指定ID消息
     */
    public void clearNotice(EMMessage message) {
        try {
            int EXTRA_SEND_USER_ID;
            // Both branches resolve to the other party's id, so sending or receiving in a chat
            // clears that peer's notification.
            if (message.direct() == EMMessage.Direct.SEND) {
                //发送消息
                EXTRA_SEND_USER_ID = message.getIntAttribute("EXTRA_RECEIVE_USER_ID");
            } else {
                //接受消息
                EXTRA_SEND_USER_ID = message.getIntAttribute("EXTRA_SEND_USER_ID");
            }
            // Removing through the iterator avoids a ConcurrentModificationException while the
            // list is scanned.
            Iterator<ChatNoticeBean> iterator = noticeList.iterator();
            while (iterator.hasNext()) {
                ChatNoticeBean next = iterator.next();
                if (next.getId() == EXTRA_SEND_USER_ID) {
                    iterator.remove();
                }
            }
            // With no notification posted yet, there is nothing to cancel.
            if (manager != null) {
                manager.cancel(EXTRA_SEND_USER_ID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs API 26+. createChannel only calls this after a version check.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

}
