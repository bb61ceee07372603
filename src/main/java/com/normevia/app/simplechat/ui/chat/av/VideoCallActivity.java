/*
 * Runs the EaseCallKit call screen and, while it is open, listens on the default EventBus for an
 * AvEvent; when one arrives it shows a top-up toast worded for the current call type and hangs up
 * the call.
 */
package com.normevia.app.simplechat.ui.chat.av;

import android.os.Bundle;

import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.base.EaseCallType;
import com.hyphenate.easecallkit.ui.EaseVideoCallActivity;
import com.normevia.app.simplechat.util.av.AvEvent;
import com.normevia.app.simplechat.util.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音视频通话界面: the EaseCallKit call screen, registered with
 * EaseCallKit.registerVideoCallClass and passed to startSingleCall.
 * 通话中时长用完（AvHelper 扣费失败发出 AvEvent）时提示并挂断
 */
public class VideoCallActivity extends EaseVideoCallActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isFinishing()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Sticky, so an AvEvent posted before this screen registered is still delivered when it
     * registers; it runs on the main thread because it shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAvEvent(AvEvent event) {
        // Removed first so the same sticky event does not reach the next call screen.
        EventBus.getDefault().removeStickyEvent(event);
        ToastUtils.show(EaseCallKit.getInstance().getCallType() == EaseCallType.SINGLE_VIDEO_CALL
                ? "视频通话用量不足，请充值！" : "语音通话用量不足，请充值！");
        EaseCallKit.getInstance().hangupCall();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
