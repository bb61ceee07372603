/*
 * Presents a bottom-anchored consent panel whose body text is fetched from the server as the
 * "register" protocol, plus a hint line whose two bracketed titles open the "policy" and
 * "agreement" documents in WebViewActivity. initView sizes and places the window, wires both
 * buttons and starts the body fetch, while initData builds the clickable hint. Accepting stores
 * LOGIN_FIRST as false, broadcasts com.privacy.ok and closes the screen; declining ends the whole
 * app process.
 */
package com.normevia.app.simplechat.ui.publicui;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.ui.publicui.bean.ProtocolBean;
import com.normevia.app.simplechat.util.NavigationBarInfo;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.util.sp.SPUtils;

public class PrivacyActivity extends BaseActivity {


    @BindView(R.id.tv_sure)
    TextView tvSure;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_content)
    TextView tvContent;


    ProtocolBean data;

    @Override
    public int getLayout() {
        return R.layout.dialog_privacy;
    }

    @Override
    public void initPresenter() {
    }
    public static final String INTENT_USER_ID = "INTENT_USER_ID";
    @Override
    public void initView() {
        // Full width, wrap-content height and bottom gravity make this activity's window sit along
        // the lower screen edge like a sheet.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        int height = NavigationBarInfo.getNavigationBarHeight(this);
        LogUtils.d("height:" + height);
        // A reported navigation bar height below 50 is treated as no bar, so small values never
        // lift the window.
        if (height < 50) {
            height = 0;
        }
        // With bottom gravity, y is an offset up from the bottom edge, so a height of 120 raises
        // the panel by 120, while a reported 30 was zeroed above and leaves it flush.
        getWindow().getAttributes().y = height;
        tvSure.setOnClickListener(v -> {
            SPUtils.putBoolean("LOGIN_FIRST", false);
            sendBroadcast(new Intent("com.privacy.ok"));
            finish();

        });
        tvCancel.setOnClickListener(v -> {
            // Declining terminates the app process rather than only closing this screen, so
            // nothing in the app keeps running afterwards.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);


        });
        PublicModel.getProtocolByType(this, "register", new BaseObserver<ProtocolBean>() {
            @Override
            protected void onSuccess(ProtocolBean data) {
                PrivacyActivity.this.data = data;
                // The server text replaces tvContent only on success; if the request fails,
                // tvContent is left untouched.
                tvContent.setText(data.getMaincontent());
            }
        });


    }

    @Override
    public void initData() {
        String text = "有关个信息收集、使用列详细的说明请阅读《隐私政策》和《用户协议》全文。我们承诺会不断完善安全技术和制度措施，确保您个人信息安全。";

        SpannableString spanString = new SpannableString(text);

        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_privacy));
        ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.color_privacy));
        // Each tap requests the policy document again and opens it in WebViewActivity only when a
        // non-null bean arrives, passing its name as the title and its content URL as the page.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {

                PublicModel.getProtocolByType(PrivacyActivity.this, "policy", new BaseObserver<ProtocolBean>() {
                    @Override
                    protected void onSuccess(ProtocolBean bean) {
                        if (bean != null) {
                            startActivity(new Intent(PrivacyActivity.this, WebViewActivity.class).putExtra("INTENT_TITLE", bean.getName()).putExtra("INTENT_WEB_URL", bean.getContenturl()));

                        }
                    }
                });
            }

            // Overriding without calling super skips the default link colour and underline, so the
            // colour comes only from the ForegroundColorSpan on the same range.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);

            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PublicModel.getProtocolByType(PrivacyActivity.this, "agreement", new BaseObserver<ProtocolBean>() {
                    @Override
                    protected void onSuccess(ProtocolBean bean) {
                        if (bean != null) {
                            startActivity(new Intent(PrivacyActivity.this, WebViewActivity.class).putExtra("INTENT_TITLE", bean.getName()).putExtra("INTENT_WEB_URL", bean.getContenturl()));

                        }
                    }
                });

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        //利用setSpan方法
        spanString.setSpan(span, 19, 25,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Offsets are char indices into text with an exclusive end: 19 to 25 covers 《隐私政策》
        // including both brackets, and 26 to 32 covers 《用户协议》, so any edit to the sentence means
        // recounting all four ranges.
        spanString.setSpan(span1, 26, 32,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The click spans reuse exactly the colour spans' ranges, so the coloured words are the
        // tappable ones.
        spanString.setSpan(clickableSpan, 19, 25,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(clickableSpan1, 26, 32,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what routes taps to the ClickableSpans; the transparent highlight
        // hides the tint it would otherwise draw over a pressed span.
        tvHint.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvHint.setMovementMethod(LinkMovementMethod.getInstance());
        tvHint.setText(spanString);

    }


}
