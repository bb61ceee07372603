/*
 * Gives the image viewer a progress indicator inflated from a layout. handleProgress is empty, so
 * load progress never changes what the indicator shows.
 */
package com.normevia.app.simplechat.view.autogridview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.normevia.app.simplechat.R;

import indi.liyi.viewer.otherui.ProgressUI;

public class PhotoProgressUi extends ProgressUI {
    @Override
    public void handleProgress(float progress) {

    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_photo_profress,null);
    }
}
