/*
 * Receives Xiaomi push SDK callbacks and records what they carry in instance fields. The three
 * message callbacks show a toast and keep the content plus the first non-empty value among topic,
 * alias and user account. Command results update the registration id, alias, topic or accept-time
 * window only when the result code is 0.
 */
package com.normevia.app.simplechat.receiver;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.exoplayer2.util.Log;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * 小米推送受信器
 */
public class XiaomiReceiver extends PushMessageReceiver {
    /**
     * Log tag for the debug lines in the command callbacks.
     */
    private final String tag = "XiaomiReceiver";
    private String mRegId;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Toast.makeText(context, "onReceivePassThroughMessage", Toast.LENGTH_SHORT).show();
        mMessage = message.getContent();
        // Only the first non-empty field is kept. A message carrying both a topic and an alias
        // updates mTopic and leaves mAlias unchanged.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Toast.makeText(context, "onReceivePassThroughMessage", Toast.LENGTH_SHORT).show();
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Toast.makeText(context, "onReceivePassThroughMessage", Toast.LENGTH_SHORT).show();
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Toast.makeText(context, "onReceivePassThroughMessage", Toast.LENGTH_SHORT).show();
        Log.d(tag, "onCommandResult()");
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Arguments may be null or shorter than two entries, and any missing one becomes null. A
        // one-element list leaves cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // The literal comes first in the comparison, so a null command matches no branch and
        // changes nothing.
        if ("register".equals(command)) {
            // Only a result code of 0 updates a field. Any other code keeps the earlier value.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            // Stores the command argument into mAlias the same way set-alias does.
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Toast.makeText(context, "onReceivePassThroughMessage", Toast.LENGTH_SHORT).show();
        Log.d(tag, "onReceiveRegisterResult()");
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        }
    }
}
