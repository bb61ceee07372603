// Stand-in for AutoLinkTextView (io.github.armcha.autolink, a Kotlin library): only the members this app calls; written from the app's callers.
// A TextView that finds the links of its modes in the text it is given and makes each one clickable; a click calls
// the listener set with onAutoLinkClick. Spans already in the text are kept. The app never calls the library's
// addAutoLinkMode, but its click listener handles MODE_URL and MODE_PHONE, so those are the modes detected here.
package io.github.armcha.autolink;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AutoLinkTextView extends TextView {

    /** As in the library: shorter digit runs are not taken for phone numbers. */
    private static final int MIN_PHONE_NUMBER_LENGTH = 8;
    private static final Mode[] MODES = {MODE_URL.INSTANCE, MODE_PHONE.INSTANCE};

    private Function1<? super AutoLinkItem, Unit> onAutoLinkClick;

    public AutoLinkTextView(Context context) {
        this(context, null);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void onAutoLinkClick(Function1<? super AutoLinkItem, Unit> body) {
        this.onAutoLinkClick = body;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        for (Mode mode : MODES) {
            Matcher m = mode.pattern.matcher(text);
            while (m.find()) {
                String found = m.group();
                if (mode == MODE_PHONE.INSTANCE && found.length() < MIN_PHONE_NUMBER_LENGTH) continue;
                if (spannable.getSpans(m.start(), m.end(), LinkSpan.class).length > 0) continue;
                spannable.setSpan(new LinkSpan(new AutoLinkItem(found, mode)), m.start(), m.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(spannable, BufferType.SPANNABLE);
    }

    private class LinkSpan extends ClickableSpan {
        private final AutoLinkItem item;

        LinkSpan(AutoLinkItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View widget) {
            if (onAutoLinkClick != null) onAutoLinkClick.invoke(item);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
