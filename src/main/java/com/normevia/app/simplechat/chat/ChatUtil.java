/*
 * Wraps the Hyphenate chat SDK for the app: it sets up and logs in the client, builds and sends
 * each kind of chat message, forwards selected messages, orders the conversation list and opens
 * the chat screen. Every outgoing message, except the file message, passes through sendMessage,
 * which stamps sender and receiver attributes, applies the group chat type and posts the message
 * on EventBus so the open chat page can show it. Images, clips and files go to OSS first, and the
 * message carrying the remote path is sent only when the upload succeeds. The chatType convention
 * across the file is 1 for a single chat and 2 for a group.
 */
package com.normevia.app.simplechat.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.push.EMPushConfig;
import com.normevia.app.simplechat.event.ChatFileSendEvent;
import com.normevia.app.simplechat.mvvm.fileselector.FileSelectorUtil;
import com.normevia.app.simplechat.ui.chat.ChatActivity;
import com.normevia.app.simplechat.ui.chat.ChatFragment;
import com.normevia.app.simplechat.ui.chat.bean.GdMapPoiBean;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;
import com.normevia.app.simplechat.util.KtUtils;
import com.normevia.app.simplechat.util.PushSDKManager;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.util.oss.OssUtils;
import com.normevia.app.simplechat.util.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * 备注：聊天插件
 **/
public class ChatUtil {

    /**
     * Shared instance that getInstance creates lazily; it is public and static, so every caller,
     * including forWardBySelect's own getInstance call, works on the same object.
     */
    public static ChatUtil chatUtil;

    /**
     * Creates the instance on the first call and returns the same one after that.
     */
    public static ChatUtil getInstance() {
        if (chatUtil == null) {
            chatUtil = new ChatUtil();
        }
        return chatUtil;
    }

    /**
     * 备注：初始化环信SDK
     **/
    public void init(Context context) {
        // Guards against a second init, so calling this from several entry points leaves the first
        // configuration in place.
        if (EMClient.getInstance().isSdkInited()) {
            Log.d("chatinit", "init:已初始化");
            return;
        }
        // The options below must all be set before EMClient.init, because init takes them as
        // given.
        EMOptions options = new EMOptions();

        // 退出群组时不删除消息
        options.setDeleteMessagesAsExitGroup(false);
        // 是否自动接受群邀请
        options.setAcceptInvitationAlways(false);
        // 设置是否自动传输附件
        options.setAutoTransferMessageAttachments(true);
        // 设置是否自动下载缩略图
        options.setAutoDownloadThumbnail(true);
        // 设置是否需要发送已读回执
        options.setRequireAck(true);

        // 设置是否需要发送发送送达回执
        options.setRequireDeliveryAck(true);

        // Builds the push configuration from the vendor push channels enabled below and attaches
        // it to the options, so offline messages can reach the device through those channels.
        EMPushConfig.Builder builder = new EMPushConfig.Builder(context);
        builder.enableVivoPush();
        builder.enableMiPush("YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY");
        builder.enableOppoPush(PushSDKManager.oppoAppKey,PushSDKManager.oppoAppSecret);
        builder.enableHWPush();
        options.setPushConfig(builder.build());


        //初始化
        EMClient.getInstance().init(context, options);
        // Debug mode is switched on after init, so it covers everything the client does from here
        // on.
        EMClient.getInstance().setDebugMode(true);
    }

    /**
     * 备注：退出聊天
     **/
    public void logOut() {
        EMClient.getInstance().logout(true);
    }

    /**
     * 备注：登录聊天
     **/
    public void login(String userName, String pwd, EMCallBack callBack) {
        EMClient.getInstance().login(userName, pwd, callBack);
    }

    /**
     * 备注：加载聊天组数据
     **/
    public void loadGroupDate() {
        // Loads the groups and conversations that are stored locally into memory, so
        // getAllConversations in loadConversationList has them to return.
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
    }

    /**
     * 备注：单聊还是群聊
     **/
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        // Maps the app's chatType to the SDK type: 1 gives Chat and 2 gives GroupChat. Any other
        // value, including 0 or a negative number, gives ChatRoom.
        if (chatType == 1)
            return EMConversation.EMConversationType.Chat;
        else if (chatType == 2)
            return EMConversation.EMConversationType.GroupChat;
        else
            return EMConversation.EMConversationType.ChatRoom;
    }

    /**
     * 备注：处理清屏
     **/
    public void insertDeleteMessage(EMConversation conversation, String toChatUsername, int receiveId,
                                    String receiveName, EMCallBack messageStatusCallback) {
        // Builds a clear-screen marker with the event EXTRA_CUSTOM_DELETE, which is a different
        // event from the EXTRA_CUSTOM_DELETE_ALL that sendDeleteMessage sends.
        EMMessage messgae = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        messgae.addBody(new EMCustomMessageBody("EXTRA_CUSTOM_DELETE"));
        messgae.setTo(toChatUsername);//需要根据单聊或者群聊
        // The sender and receiver attributes are set here by hand because this message does not go
        // through sendMessage, which is where every other message gets them.
        messgae.setAttribute("EXTRA_SEND_USER_ID", UserInfoUtil.getUserId());
        messgae.setAttribute("EXTRA_SEND_USER_NICKNAME", UserInfoUtil.getUserNickName());
        messgae.setAttribute("EXTRA_RECEIVE_USER_ID", receiveId);
        messgae.setAttribute("EXTRA_RECEIVE_USER_NICKNAME", receiveName);
        // The message is only inserted into the local conversation and is never sent, so only this
        // device shows it. No chat type is set on it and the callback is not attached.
        conversation.insertMessage(messgae);
    }


    /**
     * 备注：拓展此方法已经有了封转，便于拓展
     **/
    public void sendDeleteMessageAll(String toChatUsername, String deleteType,
                                     int chatType, int receiveId, String receiveName,
                                     EMCallBack messageStatusCallback) {
        // Passes an empty delMsgId, which tells this request apart from sendDeleteMessageOnly,
        // where delMsgId names a single message.
        sendDeleteMessage(toChatUsername, deleteType, "", chatType, receiveId,
                receiveName, messageStatusCallback);
    }

    /**
     * 备注：拓展此方法已经有了封转，便于拓展
     **/
    public void sendDeleteMessageUserAll(String toChatUsername, String deleteType,
                                         int chatType, int receiveId, String receiveName,
                                         EMCallBack messageStatusCallback) {
        // Forwards exactly as sendDeleteMessageAll does, with an empty delMsgId; only the
        // deleteType the caller passes can distinguish the two.
        sendDeleteMessage(toChatUsername, deleteType, "", chatType, receiveId,
                receiveName, messageStatusCallback);
    }

    /**
     * 备注：拓展此方法已经有了封转，便于拓展
     **/
    public void sendDeleteMessageOnly(String toChatUsername, String deleteType,
                                      String delMsgId, int chatType, int receiveId,
                                      String receiveName, EMCallBack messageStatusCallback) {
        sendDeleteMessage(toChatUsername, deleteType, delMsgId, chatType, receiveId,
                receiveName, messageStatusCallback);
    }

    /**
     * 备注：发送删除消息
     **/
    public void sendDeleteMessage(String toChatUsername, String deleteType, String delMsgId,
                                  int chatType, int receiveId, String receiveName, EMCallBack messageStatusCallback) {

        // Sends a delete instruction to the other side as an EXTRA_CUSTOM_DELETE_ALL custom
        // message, with what to delete carried in the two attributes below.
        EMMessage messgae = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        messgae.addBody(new EMCustomMessageBody("EXTRA_CUSTOM_DELETE_ALL"));
        messgae.setTo(toChatUsername);//需要根据单聊或者群聊
        // The key is spelled delelteType, and the receiving code must read that exact spelling.
        messgae.setAttribute("delelteType", deleteType);
        messgae.setAttribute("delMsgId", delMsgId);
        sendMessage(messgae, chatType, receiveId, receiveName, messageStatusCallback);
    }

    /**
     * 备注：发送文字聊天
     **/
    public void sendTxtMessage(String txt, EMMessage refMsg, String refMessageUserName,
                               String toChatUsername, int chatType, int receiveId,
                               String receiveName, EMCallBack messageStatusCallback) {
        // The SDK creates a text message already addressed to toChatUsername, so unlike the custom
        // messages no setTo is needed.
        EMMessage message = EMMessage.createTxtSendMessage(txt, toChatUsername);
        sendTxtMessageByRef(message, refMsg, refMessageUserName, chatType, receiveId,
                receiveName, messageStatusCallback);
    }

    /**
     * 备注：理清调用流程
     **/
    public void sendTxtMessage(String txt, String toChatUsername, int chatType, int receiveId,
                               String receiveName, EMCallBack messageStatusCallback) {
        // Calls the overload above with no reference message, so sendTxtMessageByRef adds no
        // reference attributes.
        sendTxtMessage(txt, null, null, toChatUsername, chatType, receiveId,
                receiveName, messageStatusCallback);
    }

    /**
     * 备注：文字聊天带@事件
     **/
    public void sendTxtMessageAt(String txt, EMMessage refMsg, String refMessageUserName,
                                 String toChatUsername, int chatType, int receiveId, String receiveName,
                                 JSONArray atJson, EMCallBack atMessageStatusCallback) {
        // The at-mention list goes in em_at_list before the reference attributes are added, and
        // the whole message is then sent through the same path as a plain text message.
        EMMessage message = EMMessage.createTxtSendMessage(txt, toChatUsername);
        message.setAttribute("em_at_list", atJson);
        sendTxtMessageByRef(message, refMsg, refMessageUserName, chatType, receiveId,
                receiveName, atMessageStatusCallback);
    }

    /**
     * 备注：引用回复的实现
     **/
    private void sendTxtMessageByRef(EMMessage message, EMMessage refMsg, String refMessageUserName,
                                     int chatType, int receiveId, String receiveName,
                                     EMCallBack messageStatusCallback) {
        // When a reply quotes a message, the quoted message's type, preview body and id are copied
        // into reference attributes for the receiver to show.
        if (refMsg != null) {
            message.setAttribute("referenceName", refMessageUserName);
            // A quoted text message puts its full text into referenceBODY. Other SDK types, such
            // as voice or image, get only referenceName and referenceId, with no referenceType.
            if (refMsg.getType() == EMMessage.Type.TXT) {
                message.setAttribute("referenceType", "chat_txt");
                message.setAttribute("referenceBODY", ((EMTextMessageBody) refMsg.getBody()).getMessage());
                message.setAttribute("referenceId", refMsg.getMsgId());
            } else if (refMsg.getType() == EMMessage.Type.CUSTOM) {
                // The event string of the quoted custom message chooses which stored attribute
                // becomes the preview: the image path, the file path, or the cover and video
                // paths.
                String type = ((EMCustomMessageBody) refMsg.getBody()).event();
                if ("EXTRA_CUSTOM_IMAGE".equals(type)) {
                    // getStringAttribute without a default throws HyphenateException when the key
                    // is missing. The catch then leaves referenceType set but referenceBODY unset,
                    // and the reply is still sent.
                    try {
                        message.setAttribute("referenceType", "chat_image");
                        message.setAttribute("referenceBODY", refMsg.getStringAttribute(
                                "EXTRA_IMAGE_PATH"));
                        message.setAttribute("referenceId", refMsg.getMsgId());
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    Log.d("sendTxtMessageByRef", "sendTxtMessageByRef() --> type:" + type);
                } else if ("EXTRA_CUSTOM_FILE".equals(type)) {
                    try {
                        message.setAttribute("referenceType", "chat_file");
                        message.setAttribute("referenceBODY", refMsg.getStringAttribute(
                                "EXTRA_CUSTOM_FILE_PATH"));
                        message.setAttribute("referenceId", refMsg.getMsgId());
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    Log.d("sendTxtMessageByRef", "sendTxtMessageByRef() --> type:" + type);
                } else if ("EXTRA_CUSTOM_VIDEO".equals(type)) {
                    message.setAttribute("referenceType", "chat_video");
                    // These reads use defaults, so a clip without paths sends empty strings
                    // instead of throwing.
                    String referenceBODY = refMsg.getStringAttribute("EXTRA_IMAGE_PATH", "");
                    String referenceBODYvideo = refMsg.getStringAttribute("EXTRA_VIDEO_PATH", "");
                    message.setAttribute("referenceBODY", referenceBODY);
                    message.setAttribute("referenceBODYvideo", referenceBODYvideo);
                }
            }
            // Runs for every quoted message whatever its type, so referenceId is present even when
            // no branch above matched.
            message.setAttribute("referenceId", refMsg.getMsgId());
        }
        sendMessage(message, chatType, receiveId, receiveName, messageStatusCallback);
    }

    /**
     * 备注：发送图片聊天
     **/
    public void sendImgMessage(final Activity context, final String path, final String toChatUsername,
                               final int chatType, final int receiveId, final String receiveName,
                               final EMCallBack messageStatusCallback) {
        // The file extension is taken after the last dot. For photo.jpg, p is jpg. With no dot,
        // lastIndexOf gives -1, so p becomes the whole name.
        File f = new File(path);
        String name = f.getName();
        String p = name.substring(name.lastIndexOf(".") + 1);
        // The key is the date folder, then the recipient, the current millis and the extension
        // with no dot. With recipient u1 and photo.jpg, it ends in u1 followed by the millis and
        // then jpg.
        final String objectKey = FileSelectorUtil.INSTANCE.getFormatFileDatePattern(System.currentTimeMillis(),
                "yyyy/MMdd/") + toChatUsername + System.currentTimeMillis() + p;
        // The remote name is worked out before the upload starts, so the success callback sends
        // the same name that was uploaded.
        final String fileNameOss = OssUtils.INSTANCE.getOssFileName(objectKey);
        OssUtils.INSTANCE.upload(objectKey, path, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The local file is decoded only after the upload succeeds, to get its size. If it
                // cannot be decoded, the bitmap is null and the message records 0 by 0.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                int height = bitmap == null ? 0 : bitmap.getHeight();
                int width = bitmap == null ? 0 : bitmap.getWidth();
                // The image goes as a custom EXTRA_CUSTOM_IMAGE message, not an SDK image message,
                // so forwarding and quoting read the image through its attributes.
                EMMessage imgMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                EMCustomMessageBody customBody = new EMCustomMessageBody("EXTRA_CUSTOM_IMAGE");
                imgMessage.setAttribute("EXTRA_IMAGE_PATH", fileNameOss);
                imgMessage.setAttribute("EXTRA_IMAGE_LOCAL_PATH", path);
                imgMessage.setAttribute("EXTRA_IMAGE_WIDTH", width);
                imgMessage.setAttribute("EXTRA_IMAGE_HEIGHT", height);
                imgMessage.addBody(customBody);
                imgMessage.setTo(toChatUsername);
                sendMessage(imgMessage, chatType, receiveId, receiveName, messageStatusCallback);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                // An upload failure reaches the caller as onError with GENERAL_ERROR. The text is
                // the service exception when there is one, otherwise the client exception. No chat
                // message is created.
                messageStatusCallback.onError(EMError.GENERAL_ERROR, String.valueOf(serviceException != null ? serviceException : clientException));
            }
        }, (request, currentSize, totalSize) -> {
        });
    }

    /**
     * 备注：发送视频聊天
     **/
    public void sendLoadVideoMessage(Activity context, ChatFragment.OndeleteVedioCallBack ondeleteVedioCallBack, final String path,
                                     String imgPath, final String toChatUsername, int chatType, int receiveId,
                                     String receiveName, EMCallBack messageStatusCallback) {

        // A placeholder clip message is built first, holding the start time and the local cover
        // path. It is not sent; the caller receives it below, and it is separate from the message
        // sent after the upload.
        long startTime = System.currentTimeMillis();
        EMMessage videoMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody customBody = new EMCustomMessageBody("EXTRA_CUSTOM_VIDEO");
        videoMessage.setAttribute("EXTRA_CUSTOM_LOAD_VIDEO_TIME", startTime + "");
        videoMessage.setAttribute("EXTRA_IMAGE_PATH", imgPath);
        videoMessage.addBody(customBody);
        videoMessage.setTo(toChatUsername);
        // The placeholder goes to the caller before the upload starts, so the chat can show a
        // loading clip while the file transfers.
        ondeleteVedioCallBack.ondeleteVedio(videoMessage);

        // Unlike the image key, this key keeps the full file name, extension included.
        File f = new File(path);
        String name = f.getName();
        // The key is the date folder, then the recipient and a timestamp, then the file name, so
        // two clips with the same name never share a key.
        final String objectKey = FileSelectorUtil.INSTANCE.getFormatFileDatePattern(System.currentTimeMillis(),
                "yyyy/MMdd/") + toChatUsername + System.currentTimeMillis() + name;
        OssUtils.INSTANCE.upload(objectKey, path, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Width and height are read from the local file as strings, and each is "0" if
                // reading fails. The same strings are used for the OSS cover request and the
                // message attributes.
                String width = getLocalVideoWidth(path);
                String height = getLocalVideoHeight(path);
                EMMessage vedioMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                EMCustomMessageBody customBody = new EMCustomMessageBody("EXTRA_CUSTOM_VIDEO");
                String fileNameOss = OssUtils.INSTANCE.getOssFileName(objectKey);
                // The cover sent is an OSS-derived frame of the uploaded clip, not the local
                // imgPath, which only the placeholder used.
                String videoImage = OssUtils.INSTANCE.getOssVide2Image(fileNameOss, width, height);
                vedioMessage.setAttribute("EXTRA_VIDEO_PATH", fileNameOss);
                vedioMessage.setAttribute("EXTRA_VIDEO_LOCAL_PATH", path);
                vedioMessage.setAttribute("EXTRA_IMAGE_PATH", videoImage);
                vedioMessage.setAttribute("EXTRA_VIDEO_WIDTH", width);
                vedioMessage.setAttribute("EXTRA_VIDEO_HEIGHT", height);
                // Duration is the metadata value in milliseconds as a string, or "0" when it
                // cannot be read.
                vedioMessage.setAttribute("EXTRA_VIDEO_DURATION", getLocalVideoDuration(path));
                vedioMessage.addBody(customBody);
                vedioMessage.setTo(toChatUsername);
                sendMessage(vedioMessage, chatType, receiveId, receiveName, messageStatusCallback);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                // Failure is reported as in sendImgMessage, and the placeholder handed to the
                // caller is not updated here.
                messageStatusCallback.onError(EMError.GENERAL_ERROR, String.valueOf(serviceException != null ? serviceException : clientException));
            }
        }, (request, currentSize, totalSize) -> {
        });
    }

    /**
     * 备注：获取视频时长
     **/
    public static String getLocalVideoDuration(String videoPath) {
        // Each call opens its own retriever on the path, so reading width, height and duration for
        // one clip opens the file three times.
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            // extractMetadata may return null when the file has no duration entry, so callers can
            // get null as well as a number or "0".
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure to open or read the file, including a bad path, lands here.
        return "0";
    }

    /**
     * 备注：获取视频宽
     **/
    public static String getLocalVideoWidth(String videoPath) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * 备注：获取视频高
     **/
    public static String getLocalVideoHeight(String videoPath) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * 备注：发送视频
     **/
    public void sendVideoMessage(final String path, String imgPath, final String toChatUsername,
                                 long varduration, int chatType, int receiveId, String receiveName,
                                 EMCallBack messageStatusCallback) {

        // Uses the SDK's own video message with local file and thumbnail URIs, so the SDK sends
        // the attachment itself instead of the file going to OSS. The long duration is narrowed to
        // int.
        EMMessage videoMessage = EMMessage.createVideoSendMessage(
                Uri.parse(path), Uri.parse(imgPath), (int) varduration, toChatUsername);

        sendMessage(videoMessage, chatType, receiveId, receiveName, messageStatusCallback);
    }

    /**
     * 备注：发送位置信息
     **/
    public void sendLocationMessage(GdMapPoiBean mapPoiBean, String toChatUsername, int chatType,
                                    int receiveId, String receiveName, EMCallBack messageStatusCallback) {

        // The POI title becomes the location body's address and the full address travels in
        // EXTRA_LOCATION_ADDRESS. forWardBySelect reads both back the same way.
        EMMessage locationMessage = EMMessage.createLocationSendMessage(mapPoiBean.getLat(),
                mapPoiBean.getLng(), mapPoiBean.getTitle(), toChatUsername);
        locationMessage.setAttribute("EXTRA_LOCATION_ADDRESS", mapPoiBean.getAddress());

        sendMessage(locationMessage, chatType, receiveId, receiveName, messageStatusCallback);
    }

    /**
     * 备注：发送语音
     **/
    public void sendVoiceMessage(String localPath, int seconds, String toChatUserName, int chatType,
                                 int receiveId, String receiveName, EMCallBack messageStatusCallback) {
        // The SDK sends the voice file as an attachment from the local URI, with seconds as its
        // length.
        EMMessage voiceMessage = EMMessage.createVoiceSendMessage(
                Uri.parse(localPath), seconds, toChatUserName);
        sendMessage(voiceMessage, chatType, receiveId, receiveName, messageStatusCallback);
    }

    /**
     * 备注：转发语音
     **/
    public void forwardVoiceMessage(EMMessage message, String toChatUserName, int chatType,
                                    int receiveId, String receiveName, EMCallBack messageStatusCallback) {
        // A forwarded voice reuses the original message body, so the attachment already stored is
        // sent again without being recorded anew.
        EMMessage voiceMessage = EMMessage.createSendMessage(EMMessage.Type.VOICE);
        voiceMessage.addBody(message.getBody());
        voiceMessage.setTo(toChatUserName);
        sendMessage(voiceMessage, chatType, receiveId, receiveName, messageStatusCallback);
    }

    /**
     * 备注：分享用户名片
     **/
    public void sendShareUserMessage(String shareNickName, int shareUserId, String shareHead,
                                     String shareNumberId, String shareWxBarCode, String toChatUserName,
                                     int chatType, int receiveId, String receiveName, EMCallBack messageStatusCallback) {
        // Builds a contact card as an EXTRA_CUSTOM_SHARE custom message; the card details travel
        // as attributes.
        EMMessage shareMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody customBody = new EMCustomMessageBody("EXTRA_CUSTOM_SHARE");
        // The event name is also stored as an attribute, so a receiver can recognise a card from
        // the attributes alone.
        shareMessage.setAttribute("EXTRA_CUSTOM_SHARE", "EXTRA_CUSTOM_SHARE");
        shareMessage.setAttribute("EXTRA_SHARE_NICKNAME", shareNickName);
        shareMessage.setAttribute("EXTRA_SHARE_USERID", shareUserId);
        shareMessage.setAttribute("EXTRA_SHARE_HEAD", shareHead);
        shareMessage.setAttribute("EXTRA_SHARE_NUMBERID", shareNumberId);
        shareMessage.addBody(customBody);
        shareMessage.setTo(toChatUserName);
        sendMessage(shareMessage, chatType, receiveId, receiveName, messageStatusCallback);
    }

    /**
     * 备注：转发用户名片
     **/
    public void forwardShareUserMessage(EMMessage message, String toChatUserName, int chatType,
                                        int receiveId, String receiveName, EMCallBack messageStatusCallback) {
        // A new card is built from the original's attributes, so the original stays as it was.
        sendShareUserMessage(message.getStringAttribute("EXTRA_SHARE_NICKNAME", ""), message.getIntAttribute("EXTRA_SHARE_USERID", 0),
                message.getStringAttribute("EXTRA_SHARE_HEAD", ""), message.getStringAttribute("EXTRA_SHARE_NUMBERID", ""), "",
                toChatUserName, chatType, receiveId, receiveName, messageStatusCallback);
    }

    /**
     * 备注：发送撤回消息
     **/
    public void sendRecallMessage(String toChatUserName, int chatType, int receiveId, String receiveName,
                                  EMCallBack messageStatusCallback) {
        // A recall notice is only the EXTRA_CUSTOM_RECALL event plus the attributes that
        // sendMessage adds.
        EMMessage recallMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        recallMessage.addBody(new EMCustomMessageBody("EXTRA_CUSTOM_RECALL"));
        recallMessage.setTo(toChatUserName);
        sendMessage(recallMessage, chatType, receiveId, receiveName, messageStatusCallback);
    }

    /**
     * 备注：统一发送消息接口
     **/
    public void sendMessage(EMMessage message, int chatType,
                            int receiveId, String receiveName, EMCallBack messageStatusCallback) {
        // A null message only shows a toast. The callback is not called, so callers get no error
        // through it.
        if (message == null) {
            ToastUtils.show("消息发送异常，请稍后重试");
            return;
        }
        //消息添加自定义属性
        message.setAttribute("EXTRA_SEND_USER_ID", UserInfoUtil.getUserId());
        // Every message sent through here carries the sender's app id and nickname and the
        // receiver's id and name, taken from the arguments and UserInfoUtil at send time.
        message.setAttribute("EXTRA_SEND_USER_NICKNAME", UserInfoUtil.getUserNickName());
        message.setAttribute("EXTRA_RECEIVE_USER_ID", receiveId);
        message.setAttribute("EXTRA_RECEIVE_USER_NICKNAME", receiveName);

        // Only chatType 2 changes the chat type. Any other value leaves the type the message was
        // created with.
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        // The callback must be attached before sendMessage so it hears about this send. After the
        // send, the same message is posted on EventBus so the open chat page can add it to its
        // list at once.
        message.setMessageStatusCallback(messageStatusCallback);
        //发送消息
        EMClient.getInstance().chatManager().sendMessage(message);
        //处理聊天详情页消息列记录显示
        EventBus.getDefault().post(message);
    }

    /**
     * 备注：加载会话列表
     **/
    public List<EMConversation> loadConversationList() {
        // get all conversations
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // Pinned conversations are those whose ext field is exactly toTop. They go into this list,
        // and all others go into the second one.
        List<Pair<Long, EMConversation>> toToplist = new ArrayList<>();
        // filter out the conversations which did not contain messages
        synchronized (conversations) {
            // The map is locked while it is walked, and conversations with no loaded messages are
            // dropped. That check also keeps getLastMessage from being asked about an empty
            // conversation.
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    if (conversation.getExtField().equals("toTop")) {
                        toToplist.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                    }
                }
            }
        }
        // The second pass repeats the walk with the opposite ext-field test, so each conversation
        // with messages lands in exactly one of the two lists.
        List<Pair<Long, EMConversation>> noToToplist = new ArrayList<>();
        // filter out the conversations which did not contain messages
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {

                if (conversation.getAllMessages().size() != 0) {
                    if (!conversation.getExtField().equals("toTop")) {
                        noToToplist.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                    }
                }
            }
        }
        // If sorting throws, the error is only printed and the lists keep the map's order.
        try {
            sortConversationByLastChatTime(toToplist);
            sortConversationByLastChatTime(noToToplist);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pinned conversations come first and the rest follow, each group ordered newest first.
        List<EMConversation> listall = new ArrayList<>();
        for (Pair<Long, EMConversation> sortItem : toToplist) {
            listall.add(sortItem.second);
        }
        for (Pair<Long, EMConversation> sortItem : noToToplist) {
            listall.add(sortItem.second);
        }
        return listall;
    }

    /**
     * 备注：会话列表排序
     **/
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Sorts by the last message time, newest first. With times 100 and 200, compare returns 1
        // for con1 at 100, which moves the 200 pair ahead.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {
                // Equal times return 0, and Collections.sort is stable, so ties keep their order
                // from the map.
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first.longValue() > con1.first.longValue()) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * 备注：跳转至用户聊天页
     **/
    public void toChatUi(Context context, HxUserInfoBean userInfoBean) {
        // CHAT_MESSAGE_TYPE 1 marks a single chat, matching the chatType convention used for
        // sending.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("CHAT_MESSAGE_TYPE", 1);
        context.startActivity(intent.putExtra("INTENT_HX_USER_INFO", userInfoBean));
    }

    /**
     * 备注：跳转至群聊页
     **/
    public void toGroupChatUi(Context context, HxUserInfoBean userInfoBean) {
        // Same screen as toChatUi, but with CHAT_MESSAGE_TYPE 2 for a group.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("INTENT_HX_USER_INFO", userInfoBean);
        intent.putExtra("CHAT_MESSAGE_TYPE", 2);
        context.startActivity(intent);
    }

    //==================== 转发逻辑开始 ====================//

    /**
     * 备注：转发消息
     **/
    public void forWardBySelect(Activity act, List<EMMessage> msgList, String toChatUsername,
                                int chatType, int receiveId, String receiveName, EMCallBack messageStatusCallback) {
        // Each selected message is rebuilt and sent as a new message to the target, one at a time
        // and with the same callback. A failure inside one item is only printed, and the loop
        // carries on.
        for (int i = 0; i < msgList.size(); i++) {
            EMMessage message = msgList.get(i);
            // A forwarded text is plain: the reference attributes of the original are not copied.
            if (message.getType() == EMMessage.Type.TXT) {//文字
                String txt = ((EMTextMessageBody) message.getBody()).getMessage();
                sendTxtMessage(txt, toChatUsername, chatType, receiveId, receiveName,
                        messageStatusCallback);
            } else if (message.getType() == EMMessage.Type.LOCATION) {//位置
                // The location bean is rebuilt from the body and attributes, so
                // sendLocationMessage makes a fresh message. If EXTRA_LOCATION_ADDRESS is missing,
                // the read throws and this item is skipped.
                try {
                    EMLocationMessageBody locationBody = (EMLocationMessageBody) message.getBody();
                    GdMapPoiBean mapPoiBean = new GdMapPoiBean();
                    mapPoiBean.setLng(locationBody.getLongitude());
                    mapPoiBean.setLat(locationBody.getLatitude());
                    mapPoiBean.setTitle(locationBody.getAddress());
                    mapPoiBean.setAddress(message.getStringAttribute(
                            "EXTRA_LOCATION_ADDRESS"));
                    sendLocationMessage(mapPoiBean, toChatUsername, chatType, receiveId,
                            receiveName, messageStatusCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (message.getType() == EMMessage.Type.IMAGE) {//图片
                // An SDK image message reuses the original body, so nothing is uploaded again.
                EMMessage imgMessage = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
                imgMessage.addBody(message.getBody());
                imgMessage.setTo(toChatUsername);
                sendMessage(imgMessage, chatType, receiveId, receiveName,messageStatusCallback);//发送图片
            } else if (message.getType() == EMMessage.Type.VOICE) {//语音
                forwardVoiceMessage(message, toChatUsername, chatType, receiveId,
                        receiveName, messageStatusCallback);
            } else if (message.getType() == EMMessage.Type.CUSTOM) {//自定义消息
                // Custom messages are sent on by their event string. Events that none of the
                // branches below match are not forwarded.
                EMCustomMessageBody chatMessage = (EMCustomMessageBody) message.getBody();
                if (chatMessage.event().equals("EXTRA_CUSTOM_SHARE")) {
                    forwardShareUserMessage(message, toChatUsername, chatType, receiveId,
                            receiveName, messageStatusCallback);
                } else if (chatMessage.event().equals("EXTRA_CUSTOM_IMAGE")) {//发送图片
                    // The image is forwarded by its remote path and size attributes, with no new
                    // upload. If any of the four attributes is missing, the read throws and the
                    // image is skipped.
                    try {
                        EMMessage imgMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                        imgMessage.addBody(message.getBody());
                        imgMessage.setAttribute("EXTRA_IMAGE_PATH",
                                message.getStringAttribute("EXTRA_IMAGE_PATH"));
                        imgMessage.setAttribute("EXTRA_IMAGE_LOCAL_PATH",
                                message.getStringAttribute("EXTRA_IMAGE_LOCAL_PATH"));
                        imgMessage.setAttribute("EXTRA_IMAGE_WIDTH",
                                message.getIntAttribute("EXTRA_IMAGE_WIDTH"));
                        imgMessage.setAttribute("EXTRA_IMAGE_HEIGHT",
                                message.getIntAttribute("EXTRA_IMAGE_HEIGHT"));
                        imgMessage.setTo(toChatUsername);
                        sendMessage(imgMessage, chatType, receiveId, receiveName,
                                messageStatusCallback);//发送图片
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (chatMessage.event().equals("EXTRA_CUSTOM_MERGE")) {//合并转发
                    try {
                        // A merged bundle is forwarded by copying its EXTRA_MERGE_CONTENT string
                        // into a new merge message. A missing attribute gives an empty string.
                        String merageContent = message.getStringAttribute("EXTRA_MERGE_CONTENT", "");
                        getInstance().forWardMergeBySelect(act, merageContent, toChatUsername,
                                chatType, receiveId, receiveName, messageStatusCallback);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                } else if (chatMessage.event().equals("EXTRA_CUSTOM_VIDEO") ||
                        chatMessage.event().equals("EXTRA_CUSTOM_LOAD_VIDEO")) {//加载视频
                    // Clips and loading clips keep their event. Width, height and duration are
                    // read again with MediaMetadataRetriever from the EXTRA_VIDEO_PATH value, and
                    // each falls back to "0" when that path cannot be read.
                    try {
                        String vedioPath = message.getStringAttribute("EXTRA_VIDEO_PATH");
                        String vedioImgPath = message.getStringAttribute("EXTRA_IMAGE_PATH");
                        String vedioLocalPath = message.getStringAttribute("EXTRA_VIDEO_LOCAL_PATH");
                        EMMessage imgMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                        EMCustomMessageBody customBody = new EMCustomMessageBody(chatMessage.event());
                        imgMessage.setAttribute("EXTRA_VIDEO_PATH", vedioPath);
                        imgMessage.setAttribute("EXTRA_IMAGE_PATH", vedioImgPath);
                        imgMessage.setAttribute("EXTRA_VIDEO_LOCAL_PATH", vedioLocalPath);
                        imgMessage.setAttribute("EXTRA_VIDEO_WIDTH", getLocalVideoWidth(vedioPath));
                        imgMessage.setAttribute("EXTRA_VIDEO_HEIGHT", getLocalVideoHeight(vedioPath));
                        imgMessage.setAttribute("EXTRA_VIDEO_DURATION", getLocalVideoDuration(vedioPath));
                        imgMessage.addBody(customBody);
                        imgMessage.setTo(toChatUsername);
                        sendMessage(imgMessage, chatType, receiveId, receiveName,
                                messageStatusCallback);//发送视频
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                // This is a separate if, not an else-if, but an event can equal only one string,
                // so at most one custom branch runs for each message.
                if (chatMessage.event().equals("EXTRA_CUSTOM_FILE")) {
                    try {
                        EMMessage filMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                        filMessage.setAttribute("EXTRA_CUSTOM_FILE_PATH",
                                message.getStringAttribute("EXTRA_CUSTOM_FILE_PATH"));
                        filMessage.setAttribute("EXTRA_CUSTOM_FILE_LOCAL_PATH",
                                message.getStringAttribute("EXTRA_CUSTOM_FILE_LOCAL_PATH"));
                        filMessage.setAttribute("EXTRA_CUSTOM_FILE_TYPE",
                                message.getStringAttribute("EXTRA_CUSTOM_FILE_TYPE", ""));
                        filMessage.setAttribute("EXTRA_CUSTOM_FILE_NAME",
                                message.getStringAttribute("EXTRA_CUSTOM_FILE_NAME"));
                        filMessage.setAttribute("EXTRA_CUSTOM_FILE_SIZE",
                                message.getLongAttribute("EXTRA_CUSTOM_FILE_SIZE", 0L));
                        filMessage.setAttribute("EXTRA_CUSTOM_FILE_TIME",
                                message.getLongAttribute("EXTRA_CUSTOM_FILE_TIME", 0L));
                        // Progress is set to 100 because the file already sits on OSS. The
                        // receiver sees it complete, with no upload run for it.
                        filMessage.setAttribute("EXTRA_CUSTOM_FILE_PROGRESS", 100L);

                        filMessage.setAttribute("EXTRA_CUSTOM_FILE_END_TIME",
                                message.getLongAttribute("EXTRA_CUSTOM_FILE_END_TIME", 0L));

                        EMCustomMessageBody customBody = new EMCustomMessageBody(chatMessage.event());
                        filMessage.addBody(customBody);
                        filMessage.setTo(toChatUsername);
                        sendMessage(filMessage, chatType, receiveId, receiveName,
                                messageStatusCallback);//发送文件
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * 备注：会话列表 @ 人的
     **/
    public CharSequence getExtMsg(EMMessage ext, Function1<String, Unit> tagClickListener) {
        // Starts as null. Each of the three attempts below either fills it or returns directly,
        // and each later attempt runs only if the one before it threw.
        CharSequence contentTxt = null;
        try {
            // The boolean read has no default, so a message without to_all throws here and goes
            // straight to the admin-message attempt.
            boolean boolToAll = ext.getBooleanAttribute("to_all");
            int intToAll = ext.getIntAttribute("to_all", 0);
            String msgtxt = ext.getStringAttribute("msg_text");
            Log.i("message", "to_all:  YES");
            // to_all may be a boolean true or the integer 1; either makes the whole msg_text
            // visible to everyone.
            if (boolToAll || intToAll == 1) {
                return getTxt(msgtxt);
            }

            // The mention list is read from the key to_memeber, spelled that way. If the current
            // user's Hyphenate id is listed, the text is shown.
            JSONArray ja = ext.getJSONArrayAttribute("to_memeber");
            String hxId = UserInfoUtil.getUserXHId();
            for (int i = 0, len = ja.length(); i < len; i++) {
                if (ja.getString(i).equals(hxId)) {
                    return getTxt(msgtxt);
                }
            }
            // Not mentioned: contentTxt is still null, so getTxt turns it into an empty string.
            return getTxt(contentTxt);
        } catch (Exception e) {
            e.printStackTrace();
            // Admin notices show msg_text prefixed with 您 ("you") when the current user sent it,
            // or with the sender's name otherwise.
            try {
                String show_type = ext.getStringAttribute("show_type");
                if (show_type.equals("adminMessage")) {
                    String send_user_name = ext.getStringAttribute("send_user_name");
                    String send_user_id = ext.getStringAttribute("send_user_id");
                    String msgtxt = ext.getStringAttribute("msg_text");
                    // If either sender attribute is null, contentTxt stays null and the result is
                    // an empty string.
                    if (send_user_id != null && send_user_name != null) {
                        if (send_user_id.equals(UserInfoUtil.getUserXHId())) {
                            contentTxt = "您" + msgtxt;
                        } else {
                            contentTxt = send_user_name + msgtxt;
                        }
                    }
                }
                return getTxt(contentTxt);
            } catch (Exception e1) {
                e1.printStackTrace();
                // The last attempt formats share or join notices through KtUtils.chatExtFormat,
                // passing tagClickListener along so that parts of the text can respond to taps.
                try {
                    String shareName = ext.getStringAttribute("share_name");
                    String msgType = ext.getStringAttribute("msg_type");
                    String joinId = ext.getStringAttribute("join_id");
                    String joinName = ext.getStringAttribute("join_name");
                    String shareId = ext.getStringAttribute("share_id");
                    String msgText = ext.getStringAttribute("msg_text");
                    contentTxt = KtUtils.INSTANCE.chatExtFormat(msgText, msgType,
                            shareId, shareName, joinId, joinName, tagClickListener);
                    return getTxt(contentTxt);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // Returned without getTxt, so this path can give null where the others give at
                    // least an empty string.
                    return contentTxt;
                }
            }
        }
    }

    /**
     * Turns null, or a value equal to the text "null", into an empty string, so a missing
     * attribute stored as "null" is never shown.
     */
    private CharSequence getTxt(CharSequence str) {
        if (str == null || str.equals("null")) {
            return "";
        }
        return str;
    }

    /**
     * 备注：转发合并消息
     **/
    public void forWardMergeBySelect(Activity act, String map, String hxId, int chatType,
                                     int toInt, String name, EMCallBack messageStatusCallback) {
        // Sends a new EXTRA_CUSTOM_MERGE message that holds the merged content string unchanged;
        // act is not used here.
        EMMessage imgMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody customBody = new EMCustomMessageBody("EXTRA_CUSTOM_MERGE");
        imgMessage.setAttribute("EXTRA_MERGE_CONTENT", map);
        imgMessage.addBody(customBody);
        imgMessage.setTo(hxId);
        sendMessage(imgMessage, chatType, toInt, name, messageStatusCallback);
    }
    //==================== 转发逻辑结束 ====================//

    /**
     * 备注：文件处理
     * @param act 上下文
     * @param conversationId 如果是群聊就是是gid
     * @param path 文件的本地路径
     * @param toChatUsername 消息接收方
     * @param chatType 单聊还是群聊
     * @param receiveId 接收人id
     * @param receiveName 接收人名称
     */
    public void sendFile2OssMessageEvent(Context act, final String conversationId, final String path,
                                         final String toChatUsername, final int chatType,
                                         int receiveId, String receiveName) {

        // Checks are done in this order: size, then existence. A missing file reports length 0, so
        // it passes the size check and is caught by the existence check.
        File file = new File(path);

        // Integer division in megabytes: a 100.9 MB file gives 100, which is not over 100, so it
        // is allowed; a 101 MB file gives 101 and is rejected.
        if (file.length() / 1024 / 1024 > 100) {
            ToastUtils.show("文件大小超过100MB");
            return;
        }

        if (!file.exists()) {
            ToastUtils.show("文件不存在！");
            return;
        }

        // Unlike the other senders, this file message is built, shown, uploaded and sent by this
        // method alone, without sendMessage. Its states reach the UI as ChatFileSendEvent codes: 0
        // created, 1 progress, 2 sent, -1 send failed, -11 upload failed.
        EMMessage fileMsg = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);//type需要与收到的type一致
        EMCustomMessageBody fileBody = new EMCustomMessageBody("EXTRA_CUSTOM_FILE");

        //设置消息本地路径
        fileMsg.setAttribute("EXTRA_CUSTOM_FILE_LOCAL_PATH", path);

        String fileName = file.getName();
        // The extension after the last dot selects the MIME type; report.pdf gives pdf. An unknown
        // extension gives null, which is stored as an empty string.
        String prefix = fileName.substring(fileName.lastIndexOf(".") + 1);

        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(prefix);
        if (type == null) {
            type = "";
        }

        fileMsg.setAttribute("EXTRA_CUSTOM_FILE_TYPE", type);

        fileMsg.setAttribute("EXTRA_CUSTOM_FILE_NAME", fileName);
        // Size is stored in bytes, and the time is the current millis, which the progress callback
        // refreshes later.
        fileMsg.setAttribute("EXTRA_CUSTOM_FILE_SIZE", file.length());
        fileMsg.setAttribute("EXTRA_CUSTOM_FILE_TIME", new Date().getTime());
        fileMsg.setAttribute("EXTRA_CUSTOM_FILE_PROGRESS", 0L);
        fileMsg.setTo(toChatUsername);
        fileMsg.addBody(fileBody);
        // The group chat type is set here because this message never goes through sendMessage,
        // which is where the other messages get it.
        if (chatType == 2) {
            fileMsg.setChatType(EMMessage.ChatType.GroupChat);
        }

        // Code 0 lets the chat show the file at progress 0 before the upload starts.
        EventBus.getDefault().post(new ChatFileSendEvent(0, fileMsg));

        // As for a clip, the recipient and a timestamp keep two files with the same name apart.
        String objectKey = FileSelectorUtil.INSTANCE.getFormatFileDatePattern(System.currentTimeMillis(),
                "yyyy/MMdd/") + toChatUsername + System.currentTimeMillis() + file.getName();

        // The message object captured here is changed by three callbacks: progress, upload result
        // and send result.
        OssUtils.INSTANCE.upload(objectKey, path, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                // Only after the upload does the message get its remote path and the sender and
                // receiver attributes. It is then sent directly.
                String fileNameOss = OssUtils.INSTANCE.getOssFileName(objectKey);
                //设置服务器地址
                fileMsg.setAttribute("EXTRA_CUSTOM_FILE_PATH", fileNameOss);

                //消息添加自定义属性
                fileMsg.setAttribute("EXTRA_SEND_USER_ID", UserInfoUtil.getUserId());
                // These match the attributes that sendMessage adds to every other message, so
                // receivers read a file message the same way.
                fileMsg.setAttribute("EXTRA_SEND_USER_NICKNAME", UserInfoUtil.getUserNickName());
                fileMsg.setAttribute("EXTRA_RECEIVE_USER_ID", receiveId);
                fileMsg.setAttribute("EXTRA_RECEIVE_USER_NICKNAME", receiveName);

                // Attached before the send so the conversation copy identified by conversationId
                // can be updated on success or failure. On success, progress becomes 100, the end
                // time is stamped, code 2 is posted, and the message itself is posted so the list
                // refreshes.
                fileMsg.setMessageStatusCallback(new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // The end time is set only once the send succeeds.
                        fileMsg.setAttribute("EXTRA_CUSTOM_FILE_END_TIME", new Date().getTime());
                        fileMsg.setStatus(EMMessage.Status.SUCCESS);
                        fileMsg.setAttribute("EXTRA_CUSTOM_FILE_PROGRESS", 100L);
                        EMClient.getInstance().chatManager().getConversation(conversationId).updateMessage(fileMsg);

                        EventBus.getDefault().post(new ChatFileSendEvent(2, fileMsg));
                        //刷新列表
                        EventBus.getDefault().post(fileMsg);
                    }

                    @Override
                    public void onError(int code, String error) {
                        // A send error keeps the SDK's error code in the event, so the UI can tell
                        // failures apart.
                        LogUtils.e("SamUpload", "code:" + code + " error:" + error, new Object[0]);
                        fileMsg.setStatus(EMMessage.Status.FAIL);
                        EMClient.getInstance().chatManager().getConversation(conversationId).updateMessage(fileMsg);
                        EventBus.getDefault().post(new ChatFileSendEvent(-1, fileMsg, code));
                    }
                });

                //发送消息
                EMClient.getInstance().chatManager().sendMessage(fileMsg);

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Upload failures mark the message FAIL in the conversation and post -11. The
                // message is never sent to the receiver.
                LogUtils.d("SamUpload", String.valueOf(serviceException));
                fileMsg.setStatus(EMMessage.Status.FAIL);
                EMClient.getInstance().chatManager().getConversation(conversationId).updateMessage(fileMsg);
                EventBus.getDefault().post(new ChatFileSendEvent(-11, fileMsg));
            }
        }, (request, currentSize, totalSize) -> {
            // Percent as a whole number: 512 of 1024 bytes gives 50. With totalSize 0 and
            // currentSize 0, the division is NaN, which casts to 0.
            long progress = (long) ((currentSize * 1.0 / (totalSize * 1.0)) * 100);

            // The previous value is read from EXTRA_CUSTOM_FILE_DOWN_PROGRESS, defaulting to 0,
            // while new values are written to EXTRA_CUSTOM_FILE_PROGRESS.
            long oldProgress = fileMsg.getLongAttribute("EXTRA_CUSTOM_FILE_DOWN_PROGRESS", 0);
            // Updates pass at 0 percent, or when progress is more than 6 above the value read.
            // With a stored 0, 5 percent is held back and 7 passes.
            if (progress == 0 || progress - (progress != 0 ? oldProgress : 0) > 6) {
                fileMsg.setAttribute("EXTRA_CUSTOM_FILE_TIME", new Date().getTime());
                fileMsg.setAttribute("EXTRA_CUSTOM_FILE_PROGRESS", progress);

                // Progress events stop at 99. Completion is announced only by code 2 after the
                // send succeeds.
                if (progress <= 99) {
                    EventBus.getDefault().post(new ChatFileSendEvent(1, fileMsg));
                }
            }
        });
    }


}
