package com.normevia.app.simplechat.util;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;

import com.normevia.app.simplechat.ui.publicui.WebViewActivity;

import java.util.regex.Matcher;

/**
 * 聊天文字中的网址和电话号码变为可点击：网址用 WebViewActivity 打开，电话号码交给 LinkifySpannableUtils。
 * 长按之后的那一次点击不处理（setLongClick(true)）。
 */
public class TextHttpUtil {

    private static TextHttpUtil instance;
    private final Context context;
    private boolean isLongClick;

    private TextHttpUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static TextHttpUtil getInstance(Context context) {
        if (instance == null) {
            instance = new TextHttpUtil(context);
        }
        return instance;
    }

    /**
     * 是否以 http:// 或 https:// 开头
     */
    public static boolean hasNetUrlHead(String str) {
        if (str == null) {
            return false;
        }
        String lower = str.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    public void setLongClick(boolean longClick) {
        isLongClick = longClick;
    }

    /**
     * 识别文字中的网址和电话号码
     */
    public CharSequence identifyUrl(String text) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        Matcher url = Patterns.WEB_URL.matcher(text);
        while (url.find()) {
            String link = url.group();
            spannable.setSpan(new LinkSpan(() -> openUrl(link)), url.start(), url.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Matcher phone = Patterns.PHONE.matcher(text);
        while (phone.find()) {
            String number = phone.group();
            if (number.replaceAll("\\D", "").length() < 8
                    || spannable.getSpans(phone.start(), phone.end(), LinkSpan.class).length > 0) {
                continue;
            }
            spannable.setSpan(new LinkSpan(() -> LinkifySpannableUtils.getInstance().callPhone(number)),
                    phone.start(), phone.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    private void openUrl(String link) {
        String url = hasNetUrlHead(link) ? link : "http://" + link;
        context.startActivity(new Intent(context, WebViewActivity.class)
                .putExtra(WebViewActivity.INTENT_WEB_URL, url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private class LinkSpan extends ClickableSpan {
        private final Runnable action;

        LinkSpan(Runnable action) {
            this.action = action;
        }

        @Override
        public void onClick(View widget) {
            // 长按松手后也会触发一次点击，忽略这一次
            if (isLongClick) {
                isLongClick = false;
                return;
            }
            action.run();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
