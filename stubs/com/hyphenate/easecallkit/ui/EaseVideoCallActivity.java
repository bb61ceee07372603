// Stand-in for EaseCallKit (Hyphenate calls UI on Agora RTC): no media; call screens open and end, signalled through the IM relay. Only the members this app calls; written from the app's callers.
package com.hyphenate.easecallkit.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.base.EaseCallBaseActivity;
import com.hyphenate.easecallkit.base.EaseCallType;
import com.hyphenate.easecallkit.base.EaseCallUserInfo;
import com.hyphenate.easecallkit.utils.EaseCallState;

/** The single voice / video call screen: the peer, the call state, answer (incoming) and hang-up. */
public class EaseVideoCallActivity extends EaseCallBaseActivity {
    private TextView tvState;
    private Button btnAnswer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) return;
        EaseCallKit kit = EaseCallKit.getInstance();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView tvName = new TextView(this);
        EaseCallUserInfo info = kit.getCallKitConfig() == null ? null : kit.getCallKitConfig().getUserInfo(kit.getFromUserId());
        tvName.setText(info != null && info.getNickName() != null ? info.getNickName() : kit.getFromUserId());
        tvState = new TextView(this);
        btnAnswer = new Button(this);
        btnAnswer.setText("接听");
        btnAnswer.setOnClickListener(v -> kit.answerCall());
        Button btnHangup = new Button(this);
        btnHangup.setText("挂断");
        btnHangup.setOnClickListener(v -> kit.hangupCall());
        root.addView(tvName);
        root.addView(tvState);
        root.addView(btnAnswer);
        root.addView(btnHangup);
        setContentView(root);
        refreshCallView();
    }

    @Override
    public void refreshCallView() {
        EaseCallKit kit = EaseCallKit.getInstance();
        String type = kit.getCallType() == EaseCallType.SINGLE_VIDEO_CALL ? "视频通话" : "语音通话";
        EaseCallState state = kit.getCallState();
        tvState.setText(type + (state == EaseCallState.CALL_ANSWERED ? " 通话中"
                : kit.getIsComingCall() ? " 邀请你通话" : " 等待对方接听"));
        btnAnswer.setVisibility(kit.getIsComingCall() && state == EaseCallState.CALL_ALERTING ? View.VISIBLE : View.GONE);
    }
}
