// Stand-in for ImageViewer (indi.liyi.viewer): only the members this app calls; written from the app's callers.
package indi.liyi.viewer;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Loads src for imageView; the loader reports through callBack, which puts the result into the view. */
    public abstract void displayImage(Object src, ImageView imageView, LoadCallback callBack);

    public interface LoadCallback {
        void onLoadStarted(Drawable placeholder);

        void onLoadSucceed(Object source);

        void onLoadFailed(Drawable error);
    }
}
