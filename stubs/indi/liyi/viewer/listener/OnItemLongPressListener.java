// Stand-in for ImageViewer (indi.liyi.viewer): only the members this app calls; written from the app's callers.
package indi.liyi.viewer.listener;

import android.widget.ImageView;

public interface OnItemLongPressListener {
    boolean onItemLongPress(int position, ImageView imageView);
}
