/*
 * A button-like text view for sending verification codes: start() runs a countdown of about 61
 * seconds, and on each tick the view is disabled, greyed and shows the seconds left. When the
 * countdown ends, or when stopSend() is called, the view is re-enabled and shows a resend label.
 * The timer is kept in a field so that stopSend() and detaching from the window can cancel it.
 */
package com.normevia.app.simplechat.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.normevia.app.simplechat.R;

public class SendCodeTextView  extends AppCompatTextView {

    /**
     * start() creates a new timer on every call. The field stays null until the first call, which
     * is why stopSend() and onDetachedFromWindow() both check it.
     */
    private CountDownTimer countDownTimer;
    private Context context;

    public SendCodeTextView(Context context) {
        super(context);
        init(context);
    }

    public SendCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SendCodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context=context;
        setText("发送验证码");
        setTextColor(context.getResources().getColor(R.color.color_282F3E));
    }


    public void start(){
        // The timer runs 61050 ms with a 1000 ms interval. At the first tick about 61050 ms are
        // left, so the label shows 61050/1000-1 = 60 seconds.
        countDownTimer=new CountDownTimer(61050,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendIng(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                sendFinish();
            }
        };
        countDownTimer.start();
    }




    private void sendIng(long millisUntilFinished){
        setEnabled(false);
        setTextColor(context.getResources().getColor(R.color.color_A5A7AF));
        // A tick with 1000 ms or less left still disables the view but leaves the previous label
        // in place.
        if(millisUntilFinished>1000)
        setText("重新获取("+(millisUntilFinished/1000-1)+"s)");
    }

    public void sendFinish(){
        setEnabled(true);
        setTextColor(context.getResources().getColor(R.color.color_272F3D));
        setText("重新获取");
    }

    public void stopSend(){
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        sendFinish();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            // This only cancels the timer and does not call sendFinish(), so the view keeps its
            // disabled state.
            countDownTimer.cancel();
        }
    }
}
