// Stand-in for Tencent X5's file reader (com.tencent.smtt.sdk.TbsReaderView), ahead of the served tbssdk on the class
// path: that jar's reader refuses to be built ("Current SDK not support TbsReaderView") and its engine is downloaded by
// X5 at run time. This plain reader shows plain-text files as text and declines every other format.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class TbsReaderView extends FrameLayout {
    private final TextView text;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        text = new TextView(context);
        addView(text);
    }

    public boolean preOpen(String type, boolean download) {
        return "txt".equalsIgnoreCase(type);
    }

    public void openFile(Bundle bundle) {
        try {
            text.setText(new String(Files.readAllBytes(Paths.get(bundle.getString("filePath"))), StandardCharsets.UTF_8));
        } catch (IOException e) {
            text.setText("");
        }
    }

    public void onStop() {
    }

    public interface ReaderCallback {
        void onCallBackAction(Integer action, Object args, Object result);
    }
}
