// Stand-in for ImageViewer (indi.liyi.viewer): only the members this app calls; written from the app's callers.
// A FrameLayout (normally placed full-screen in the layout) that stays hidden until watch(position): it then shows
// the image list on a black ViewPager starting at that position, loading each page through the app's ImageLoader
// (with the ProgressUI view while loading). A tap or the back key (onKeyDown) closes it; a long press calls the
// app's OnItemLongPressListener with the page's position and ImageView.
package indi.liyi.viewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import indi.liyi.viewer.listener.OnItemLongPressListener;
import indi.liyi.viewer.otherui.ProgressUI;

import java.util.ArrayList;
import java.util.List;

public class ImageViewer extends FrameLayout {

    private final ViewPager pager;
    private final List<Object> data = new ArrayList<>();
    private ImageLoader imageLoader;
    private ProgressUI progressUI;
    private OnItemLongPressListener longPressListener;

    public ImageViewer(Context context) {
        this(context, null);
    }

    public ImageViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    public ImageViewer imageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** The viewer is laid out by the app's layout; the status bar is left as it is. */
    public ImageViewer overlayStatusBar(boolean overlayStatusBar) {
        return this;
    }

    public ImageViewer imageData(List<?> list) {
        data.clear();
        data.addAll(list);
        return this;
    }

    /** The view group holding the thumbnails the images were opened from; no opening transition is animated. */
    public ImageViewer bindViewGroup(ViewGroup viewGroup) {
        return this;
    }

    public ImageViewer loadProgressUI(ProgressUI progressUI) {
        this.progressUI = progressUI;
        return this;
    }

    public ImageViewer setOnItemLongPressListener(OnItemLongPressListener listener) {
        this.longPressListener = listener;
        return this;
    }

    public void watch(int position) {
        pager.setAdapter(new Adapter());
        pager.setCurrentItem(position, false);
        setVisibility(VISIBLE);
        bringToFront();
    }

    public void cancel() {
        setVisibility(GONE);
        pager.setAdapter(null);
    }

    /** Closes the viewer on the back key while it is showing; returns whether the key was used. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && getVisibility() == VISIBLE) {
            cancel();
            return true;
        }
        return false;
    }

    private class Adapter extends PagerAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(container.getContext());
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            View progress = progressUI == null ? null : progressUI.createView(container.getContext());
            if (progress != null) {
                page.addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            imageView.setOnClickListener(v -> cancel());
            imageView.setOnLongClickListener(v -> longPressListener != null && longPressListener.onItemLongPress(position, imageView));
            container.addView(page);
            if (imageLoader != null) {
                imageLoader.displayImage(data.get(position), imageView, new ImageLoader.LoadCallback() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        imageView.setImageDrawable(placeholder);
                        if (progress != null) {
                            progress.setVisibility(VISIBLE);
                            progressUI.handleProgress(0f);
                        }
                    }

                    @Override
                    public void onLoadSucceed(Object source) {
                        if (source instanceof Drawable) {
                            imageView.setImageDrawable((Drawable) source);
                        } else if (source instanceof Bitmap) {
                            imageView.setImageBitmap((Bitmap) source);
                        }
                        if (progress != null) {
                            progressUI.handleProgress(1f);
                            progress.setVisibility(GONE);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable error) {
                        imageView.setImageDrawable(error);
                        if (progress != null) progress.setVisibility(GONE);
                    }
                });
            }
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
