// Stand-in for ImageViewer (indi.liyi.viewer): only the members this app calls; written from the app's callers.
package indi.liyi.viewer.otherui;

import android.content.Context;
import android.view.View;

public abstract class ProgressUI {

    public abstract View createView(Context context);

    public abstract void handleProgress(float progress);
}
