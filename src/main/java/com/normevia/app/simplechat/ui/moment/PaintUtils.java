/*
 * Measures a string's drawn width by summing per-character widths from the Paint; the running
 * total is truncated to int after each addition.
 */
package com.normevia.app.simplechat.ui.moment;

import android.graphics.Paint;

public class PaintUtils {

    public static int getTheTextNeedWidth(Paint thePaint, String content) {
        int charCount = content.length();
        float[] widths = new float[charCount];
        int textWidth = 0;

        thePaint.getTextWidths(content, widths);
        for (int i = 0; i < charCount; i++) {
            textWidth = (int) (textWidth + widths[i]);
        }
        return textWidth;
    }
}
