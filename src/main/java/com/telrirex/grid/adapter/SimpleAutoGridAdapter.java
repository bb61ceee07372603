/*
 * Holds the item list and an optional ImageLoader for AutoGridView, which reads getCount and calls
 * displayImage once per cell; the loader does the actual loading.
 */
package com.telrirex.grid.adapter;

import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * AutoGridView 的图片适配器：数据源加图片加载方式
 */
public class SimpleAutoGridAdapter<T> {
    private List<T> source = new ArrayList<>();
    private ImageLoader<T> imageLoader;

    public void setSource(List<T> source) {
        // Null becomes an empty list, so getCount returns 0.
        this.source = source == null ? new ArrayList<>() : source;
    }

    public void setImageLoader(ImageLoader<T> imageLoader) {
        this.imageLoader = imageLoader;
    }

    public int getCount() {
        return source.size();
    }

    /**
     * 把第 position 项显示到 imageView
     */
    public void displayImage(int position, ImageView imageView, int fixImageWidth) {
        // Without a loader, the cell's ImageView is left blank.
        if (imageLoader != null) {
            imageLoader.displayImage(position, source.get(position), imageView, fixImageWidth);
        }
    }

    public interface ImageLoader<T> {
        void displayImage(int position, T source, ImageView imageView, int fixImageWidth);
    }
}
