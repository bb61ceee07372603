/*
 * Connects the EaseCallKit audio and video call library to the app: init configures the kit and
 * registers one listener whose callbacks drive the rest. Token requests and uid-to-account lookups
 * run as authenticated GETs on AsyncTasks, and their JSON replies are passed back through the
 * kit's callbacks. setEaseCallKitUserInfo fills in nicknames and avatars from the LitePal cache or
 * the app server. On outgoing one-to-one calls, resolving the remote account starts a Handler task
 * that reports a charge every minute until the call ends or a charge fails. When a call the user
 * placed ends, a custom status message goes to the other party.
 */
package com.normevia.app.simplechat.util.av;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Pair;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.cloud.EMHttpClient;
import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.base.EaseCallEndReason;
import com.hyphenate.easecallkit.base.EaseCallFloatWindow;
import com.hyphenate.easecallkit.base.EaseCallKitConfig;
import com.hyphenate.easecallkit.base.EaseCallKitListener;
import com.hyphenate.easecallkit.base.EaseCallKitTokenCallback;
import com.hyphenate.easecallkit.base.EaseCallType;
import com.hyphenate.easecallkit.base.EaseCallUserInfo;
import com.hyphenate.easecallkit.base.EaseGetUserAccountCallback;
import com.hyphenate.easecallkit.base.EaseUserAccount;
import com.hyphenate.easecallkit.livedatas.EaseLiveDataBus;
import com.hyphenate.exceptions.HyphenateException;
import com.normevia.app.simplechat.MyApplication;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.ui.chat.av.VideoCallActivity;
import com.normevia.app.simplechat.ui.home.event.ChatRefEvent;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.util.toast.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * Lazily created singleton, so the listener, the billing runnable and the handler are shared by
 * every call in the process.
 */
public class AvHelper {
    private static final String TAG = "AvHelper";
    private EaseCallKitListener callKitListener;
    private AvHelper() {
    }

    private Context mainContext;
    private static AvHelper mInstance;
    /**
     * Base address for RTC token requests; onGenerateToken appends the query string.
     */
    private String tokenUrl = "http://a1.easemob.com/token/rtcToken/v1";
    /**
     * Base address of the channel mapping service used in onRemoteUserJoinChannel when the kit
     * supplies only an Agora uid.
     */
    private String uIdUrl = "http://a1.easemob.com/channel/mapper";

    /**
     * The outer null test skips locking once the helper exists; the inner test stops two threads
     * that both saw null from each creating an instance.
     */
    public static AvHelper getInstance() {
        if (mInstance == null) {
            synchronized (AvHelper.class) {
                if (mInstance == null) {
                    mInstance = new AvHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Must run before any call is placed or received, because it both configures the kit and
     * registers the listener that handles tokens, user info and billing.
     */
    public void init() {
        InitCallKit();
    }

    private void InitCallKit() {
        EaseCallKitConfig callKitConfig = new EaseCallKitConfig();
        //振铃和呼叫超时时间
        callKitConfig.setCallTimeOut( 30 * 1000);
        callKitConfig.setAgoraAppId("YOUR_AGORA_APP_ID");
        // With RTC tokens enabled, the kit asks for a token through the listener's
        // onGenerateToken, which is served by getRtcToken.
        callKitConfig.setEnableRTCToken(true);
        EaseCallKit.getInstance().init(MyApplication.instance.getApplicationContext(), callKitConfig);
        // Registers the activity class the kit opens for its video call screens.
        EaseCallKit.getInstance().registerVideoCallClass(VideoCallActivity.class);
        addCallkitListener();
    }

    public void addCallkitListener() {
        // Every kit callback below runs through this one listener, so they all share the helper's
        // billing state and base addresses.
        callKitListener = new EaseCallKitListener() {

            // 被邀请入会的成员列表回调
            @Override
            public void onInviteUsers(Context context, String[] userId, JSONObject ext) {
                LogUtils.d(TAG, "onInviteUsers==》当前用户数量： " + userId.length);
            }
            @Override
            public void onEndCallWithReason(EaseCallType callType, String channelName, EaseCallEndReason reason, long callTime) {
                LogUtils.d(TAG, "onEndCallWithReason=>结束 " + callType.name() + " InviteeUsers:" + EaseCallKit.getInstance().getInviteeUsers() + " hxUserName:" + UserInfoUtil.getUserInfo().getHxusername() + " channelName:" + channelName + " reason:" + reason + " user:" + EaseCallKit.getInstance().getFromUserId());
                // The pattern depends on length, so the hours field appears only when needed:
                // 3,725,000 ms reaches the one-hour mark of 3,600,000 and prints 01:02:05, while
                // 125,000 ms prints 02:05.
                SimpleDateFormat formatter = new SimpleDateFormat(callTime >= 60 * 60 * 1000 ? "HH:mm:ss" : "mm:ss");
                // The duration is formatted as if it were an instant after the epoch, so UTC keeps
                // the local offset from being added to it.
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                String times = "通话时间:" + formatter.format(callTime);
                ToastUtils.show(times);
                String    user = EaseCallKit.getInstance().getFromUserId();

                // For calls received on this device the method ends here, so only calls the user
                // placed stop billing, send a status message, clear the cache and dismiss the
                // float window.
                if (EaseCallKit.getInstance().getIsComingCall()) {
                    return;
                }
                // Billing stops before anything else so no further per-minute charge is posted
                // after the call has ended.
                stop();
                // Each end reason becomes the text of the status message; a normal hang-up carries
                // the formatted duration, and the message is addressed to the kit's fromUserId.
                switch (reason) {
                    case EaseCallEndReasonHangup:
                        sendAvStatusMsg(callType, reason, user, channelName,times);
                        break;
                    case EaseCallEndReasonCancel:
                    case EaseCallEndReasonRemoteCancel:
                        sendAvStatusMsg(callType, reason, user, channelName,"取消通话");
                        break;
                    case EaseCallEndReasonRefuse:
                        sendAvStatusMsg(callType, reason, user, channelName,"对方已拒绝");
                        break;
                    case EaseCallEndReasonBusy:
                        sendAvStatusMsg(callType, reason, user, channelName,"对方忙线中");
                        break;
                    case EaseCallEndReasonRemoteNoResponse:
                        sendAvStatusMsg(callType, reason, user, channelName,"对方无响应");
                        break;
                    case EaseCallEndReasonHandleOnOtherDevice:
                        sendAvStatusMsg(callType, reason, user, channelName,"在其他设备处理");
                        break;
                    // Any other end reason sends no status message.
                    default:
                        break;
                }

                //清除缓存的视频文件
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Cached files are removed from a videoCache folder under the public DCIM
                        // directory, on a background thread so file deletion stays off the
                        // callback's thread.
                        String filePath = Environment.getExternalStorageDirectory()
                                + "/" + Environment.DIRECTORY_DCIM + "/";
                        File file = new File(filePath, "videoCache");
                        File[] childrenFiles = file.listFiles();
                        // listFiles returns null when the folder is missing or unreadable, so both
                        // checks guard the loop; only plain files directly inside are deleted, not
                        // subfolders.
                        if(file.isDirectory() && childrenFiles != null){
                            for(File childrenFile : childrenFiles){
                                if(childrenFile.isFile()){
                                    childrenFile.delete();
                                }
                            }
                        }
                    }
                }).start();
                // Runs right after the cleanup thread starts, without waiting for the deletion to
                // finish.
                EaseCallFloatWindow.getInstance().dismiss();
            }

            @Override
            public void onGenerateToken(String userId, String channelName, String appKey, EaseCallKitTokenCallback callBack) {
                LogUtils.d(TAG, "开始获取token userId:" + userId + " fromUserId:" + EaseCallKit.getInstance().getFromUserId() + " channelName:" + channelName + " appKey:" + appKey);
                // The query is built by plain concatenation, for example user alice, channel ch1
                // and app key k give the token address followed by
                // ?userAccount=alice&channelName=ch1&appkey=k.
                String url = tokenUrl + "?";
                url += "userAccount=";
                url += userId;
                url += "&channelName=";
                url += channelName;
                url += "&appkey=";
                url += appKey;
                getRtcToken(url, callBack);
            }

            //收到来电
            @Override
            public void onReceivedCall(EaseCallType callType, String fromUserId, JSONObject ext) {
                LogUtils.d(TAG, "onRecivedCall" + callType.name() + " fromUserId:" + fromUserId);
                // No callback is passed, so the caller's nickname and avatar are only stored in
                // the kit config and posted on updateUserInfo.
                setEaseCallKitUserInfo(-11, fromUserId, null);
            }

            @Override
            public void onCallError(EaseCallKit.EaseCallError type, int errorCode, String description) {
                LogUtils.d(TAG, "onCallError" + type + " errorCode:" + errorCode + "   " + EaseCallKit.getInstance().getFromUserId());
            }

            @Override
            public void onInViteCallMessageSent() {
                LogUtils.d(TAG, "onInViteCallMessageSent fromUserId:" + EaseCallKit.getInstance().getFromUserId());
            }

            @Override
            public void onRemoteUserJoinChannel(String channelName, String userName, int uid, EaseGetUserAccountCallback callback) {
                LogUtils.d(TAG, "远端用户链接成功：" + userName);
                if (userName != null && !userName.isEmpty()) {
                    //使用UserName获取用户账号
                    setEaseCallKitUserInfo(uid, userName, callback);
                } else {
                    //userName为空时，通过频道映射接口根据uid查询用户的环信id
                    String uIdUrl = AvHelper.this.uIdUrl + "?";
                    // The lookup is keyed by channel plus this device's own account and app key;
                    // getUserIdAgoraUid then picks out the entry whose uid matches the joining
                    // user.
                    uIdUrl += "channelName=";
                    uIdUrl += channelName;
                    uIdUrl += "&userAccount=";
                    uIdUrl += EMClient.getInstance().getCurrentUser();
                    uIdUrl += "&appkey=";
                    uIdUrl += EMClient.getInstance().getOptions().getAppKey();
                    getUserIdAgoraUid(uid, uIdUrl, callback);
                }
            }
        };
        EaseCallKit.getInstance().setCallKitListener(callKitListener);
    }

    /**
     * 发送音视频状态的消息
     *
     */
    private void sendAvStatusMsg(EaseCallType type, EaseCallEndReason state, String conversationId, String msgId, String msg) {
        // A conference call with an empty target id has no single conversation to write into, so
        // nothing is sent.
        if ("".equals(conversationId)&&type==EaseCallType.CONFERENCE_CALL){
            return;
        }
        // A CUSTOM message whose body holds the event name, with the call type code, end reason
        // code, display text and sender nickname carried as message attributes.
        EMMessage emMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        String event = "EXTRA_CUSTOM_AV_CALL";
        EMCustomMessageBody body = new EMCustomMessageBody(event);
        emMessage.setAttribute("VALUE_AV_CALL_TYPE", type.code);
        emMessage.setAttribute("VALUE_AV_CALL_ACTION", state.code);
        //自定义的消息内容
        emMessage.setAttribute("VALUE_AV_CALL_MSG", msg);
        emMessage.setAttribute("EXTRA_SEND_USER_NICKNAME", UserInfoUtil.getUserNickName());
        emMessage.addBody(body);
        // The receiver is the conversationId argument; msgId is not used when building the
        // message.
        emMessage.setTo(conversationId);
        emMessage.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                // A sticky ChatRefEvent is posted only after the server accepts the message, so a
                // subscriber that registers later still receives it.
                EventBus.getDefault().postSticky(new ChatRefEvent());
            }

            @Override
            public void onError(int error, String errorMsg) {

            }
        });
        // Sending is asynchronous; the outcome arrives only through the status callback set above.
        EMClient.getInstance().chatManager().sendMessage(emMessage);
    }

    /**
     * 获取token
     */
    private void getRtcToken(final String urlToken, final EaseCallKitTokenCallback callback) {
        // The request runs in doInBackground off the main thread, and onPostExecute hands the
        // result to the kit's callback on the main thread.
        new AsyncTask<String, Void, Pair<Integer, String>>() {

            @Override
            protected Pair<Integer, String> doInBackground(String... args) {
                try {
                    // The pair holds the HTTP status code and the response body.
                    return EMHttpClient.getInstance().sendRequestWithToken(urlToken, null, EMHttpClient.GET);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                // A HyphenateException is turned into a null result, which onPostExecute handles
                // separately.
                return null;
            }

            @Override
            protected void onPostExecute(Pair<Integer, String> integerStringPair) {
                // A 200 status with a non-empty body must contain accessToken and agoraUserId; an
                // empty body, a parse failure or any other status is reported through
                // onGetTokenError with the raw code and body.
                if (integerStringPair != null) {
                    try {
                        switch (integerStringPair.first) {
                            case 200:
                                String transfer = integerStringPair.second;
                                if(transfer != null && transfer.length() > 0){
                                    try {
                                        JSONObject object = new JSONObject(transfer);
                                        String token = object.getString("accessToken");
                                        int agoraUid = object.getInt("agoraUserId");
                                        // The current user's own profile is registered under the
                                        // uid the server assigned, before the token is given to
                                        // the kit.
                                        setEaseCallKitUserInfo(agoraUid,EMClient.getInstance().getCurrentUser(),null);
                                        callback.onSetToken(token, agoraUid);
                                    }catch (Exception e){
                                        e.getStackTrace();
                                        callback.onGetTokenError(integerStringPair.first, integerStringPair.second);
                                    }

                                }else{
                                    callback.onGetTokenError(integerStringPair.first, integerStringPair.second);
                                }

                                break;
                            default:
                                callback.onGetTokenError(integerStringPair.first, integerStringPair.second);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // When the request threw, the kit receives a null token and uid 0 instead of
                    // an error callback.
                    callback.onSetToken(null, 0);
                }
                return;

            }
        }.execute(urlToken);
    }

    /**
     * 根据UId来获取用户ID
     *
     * @param getUserIdUrl
     */

    private void getUserIdAgoraUid(final int uId, final String getUserIdUrl, EaseGetUserAccountCallback callback) {
        // Same request pattern as getRtcToken, but failures are reported through
        // onSetUserAccountError.
        new AsyncTask<String, Void, Pair<Integer, String>>() {
            @Override
            protected Pair<Integer, String> doInBackground(String... args) {
                try {
                    return EMHttpClient.getInstance().sendRequestWithToken(getUserIdUrl, null, EMHttpClient.GET);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Pair<Integer, String> integerStringPair) {
                if (integerStringPair != null) {
                    try {
                        switch (integerStringPair.first) {
                            case 200:
                                String transfer = integerStringPair.second;
                                if(transfer != null && transfer.length() > 0){
                                    try {
                                        JSONObject object = new JSONObject(transfer);
                                        JSONObject resultObject = object.getJSONObject("result");
                                        // The result object maps uid strings to account names, for
                                        // example {"1234":"bob"} with uId 1234 resolves to bob.
                                        Iterator result = resultObject.keys();
                                        while (result.hasNext()) {
                                            String key = result.next().toString();
                                            // A key that is not a number throws
                                            // NumberFormatException, which the catch below reports
                                            // as an account error; if no key matches uId, the
                                            // callback is not called.
                                            int userId = Integer.valueOf(key);
                                            String userAccount = resultObject.optString(key);
                                            if (userId == uId) {
                                                setEaseCallKitUserInfo(userId, userAccount, callback);
                                                // Billing starts only for non-conference calls that
                                                // this user placed, not for calls received.
                                                if (EaseCallKit.getInstance().getCallType() !=EaseCallType.CONFERENCE_CALL  && !EaseCallKit.getInstance().getIsComingCall()) {
                                                    startCheck();
                                                }
                                            }

                                        }
                                    }catch (Exception e){
                                        e.getStackTrace();
                                        callback.onSetUserAccountError(integerStringPair.first, integerStringPair.second);
                                    }


                                }else{
                                    callback.onSetUserAccountError(integerStringPair.first, integerStringPair.second);
                                }

                                break;
                            default:
                                callback.onSetUserAccountError(integerStringPair.first, integerStringPair.second);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A failed request is reported with code 100 and a fixed message, since there
                    // is no HTTP status to pass on.
                    callback.onSetUserAccountError(100, "response is null");
                }
                return;
            }
        }.execute(getUserIdUrl);
    }

    /**
     * 根据用户id来设置头像和昵称
     *
     * @param agoraId
     * @param userName
     * @param callback
     */
    public void setEaseCallKitUserInfo(int agoraId, String userName, EaseGetUserAccountCallback callback) {
        // The local cache is keyed by both the chat username and the logged-in app user id, so
        // records saved under another login are not reused.
        HxUserInfoBean hxUserInfoBean = LitePal.where("hxusername=? and myUserId=?",userName,UserInfoUtil.getUserId()+"").findFirst(HxUserInfoBean.class);
        List<EaseUserAccount> easeUserAccountList = new ArrayList<>();
        EaseCallUserInfo userInfo = new EaseCallUserInfo();
        if (hxUserInfoBean!=null){
            userInfo.setNickName(hxUserInfoBean.getNickname());
            userInfo.setHeadImage(hxUserInfoBean.getAvatar());
            userInfo.setUserId(userName);
            // Storing the profile in the kit config lets the kit show the nickname and avatar for
            // this username.
            EaseCallKit.getInstance().getCallKitConfig().setUserInfo(userName, userInfo);
            // Observers of updateUserInfo receive the same profile object stored in the config.
            EaseLiveDataBus.get().with("updateUserInfo").postValue(userInfo);
            easeUserAccountList.add(new EaseUserAccount(agoraId, userName));
            if (callback != null) {
                callback.onUserAccount(easeUserAccountList);
            }
        }else {
            // On a cache miss the profile is fetched from the server, and the kit callback fires
            // only after that request succeeds; on failure it is not called.
            PublicModel.getUserInfoByHx(MyApplication.getContext(),userName, new BaseObserver<HxUserInfoBean>() {
                @Override
                protected void onSuccess(HxUserInfoBean baseData) {
                    userInfo.setNickName(baseData.getNickname());
                    userInfo.setHeadImage(baseData.getAvatar());
                    EaseCallKit.getInstance().getCallKitConfig().setUserInfo(userName, userInfo);
                    EaseLiveDataBus.get().with("updateUserInfo").postValue(userInfo);
                    EaseUserAccount easeUserAccount = new EaseUserAccount(agoraId, userName);
                    easeUserAccountList.add(easeUserAccount);
                    if (callback != null) {
                        callback.onUserAccount(easeUserAccountList);
                    }
                }
            });
        }

    }
    /**
     * Looks up the caller's server profile to get the member id that charges are billed against.
     */
    private void startCheck(){
        String hxId=EaseCallKit.getInstance().getFromUserId();
        PublicModel.getUserInfoByHx(MyApplication.getContext(),hxId, new BaseObserver<HxUserInfoBean>() {
            @Override
            protected void onSuccess(HxUserInfoBean baseData) {
                // The current time in milliseconds becomes the key sent with every charge of this
                // call.
                AvHelper.this.start(""+baseData.getMember_id(),""+System.currentTimeMillis());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }
    TaskRunnable runnable;
    /**
     * Created with no looper argument, so it is bound to the thread that first builds the helper,
     * and the billing task runs there.
     */
    Handler handler=new Handler();
    /*计费开始*/
    private void start(String userId, String key){
        runnable=new TaskRunnable(userId,key);
        handler.post(runnable);
    }
    /*计费结束*/
    private void stop(){
        // Removing the pending callback and clearing the field ends the cycle, because each
        // success reschedules whatever runnable currently holds.
        handler.removeCallbacks(runnable);
        runnable=null;
    }
    /**
     * Interval between charges: 60,000 ms, one minute.
     */
    private int TIME=1000*60;
    /**
     * One billing cycle: each run sends a charge for the current call type, member id and key,
     * then schedules the next run only after the server accepts it.
     */
    class TaskRunnable implements Runnable{
        String userId;
        String key;

        TaskRunnable(String userId, String key) {
            this.userId = userId;
            this.key = key;
        }

        @Override
        public void run() {
            PublicModel.setAvDeduction(MyApplication.getContext(), EaseCallKit.getInstance().getCallType().code, userId,key, new BaseObserver<String>(){
                @Override
                protected void onSuccess(String data) {
                    LogUtils.d("SamAvHelper","---扣费中-----");
                    // Rescheduling uses the runnable field rather than this instance, so a call to
                    // stop in between prevents the next charge.
                    handler.postDelayed(runnable,TIME);
                }

                @Override
                public void onFailure(Throwable throwable, String errorMsg) {
                    super.onFailure(throwable, errorMsg);
                    // A failed charge ends billing and posts a sticky AvEvent so a subscriber can
                    // react to it, even one that registers later.
                    stop();
                    EventBus.getDefault().postSticky(new AvEvent());
                }
            });
        }
    }

}
