/*
 * Acts as the device's media store in tests: a content provider registered under the "media"
 * authority answers with rows kept in a static list, and the test fills that list with real files
 * it writes. add writes a small JPEG, puts its metadata row at the head of the list so the newest
 * file comes first, and registers a stream for its content URI; a clip also gets a frame and
 * metadata in the media retriever shadow. query answers paging passed as an SQL limit argument and
 * fills any count column with the album's size.
 */
package com.normevia.app.simplechat.media;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's photo album in a test: MediaStore's provider ("media") over files the test makes, newest first, and
 * what the media retriever reads from its clips.
 */
public class Album extends ContentProvider {
    /**
     * Static, so install and add, which run without an instance, share rows with the provider
     * instance Robolectric creates; rows outlive a test, so install must run before add.
     */
    private static final List<Map<String, Object>> rows = new ArrayList<>();

    /** Empties the album and registers it as MediaStore. */
    static void install() {
        rows.clear();
        Robolectric.setupContentProvider(Album.class, "media");
    }

    /** Adds a picture (a one-colour JPEG) or a clip (video/mp4, its bytes a JPEG frame); answers its file. */
    static File add(String name, boolean video) throws IOException {
        // Files go under the app's external files dir; adding the same name twice overwrites the
        // file but adds a second row.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        // A 64 x 48 frame: the row's width and height and the clip's metadata repeat these
        // numbers, and a test expects a cover URL carrying w_64,h_48.
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        if (video) {
            String path = file.getAbsolutePath();
            // For a clip, the retriever shadow is given a frame at time 1 plus width, height and a
            // 3000 ms duration, all keyed by the file's path.
            ShadowMediaMetadataRetriever.addFrame(path, 1, frame);
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        }
        Map<String, Object> row = new HashMap<>();
        // Ids start at 1 and follow the list size, e.g. the third add gets _id 3; install starts
        // them over.
        row.put("_id", (long) rows.size() + 1);
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", name);
        row.put("mime_type", video ? "video/mp4" : "image/jpeg");
        // 3 and 1 are MediaStore's media type values for video and image.
        row.put("media_type", video ? 3 : 1);
        row.put("width", 64);
        row.put("height", 48);
        row.put("duration", video ? 3000L : 0L);
        row.put("_size", file.length());
        row.put("bucket_id", 1L);
        row.put("bucket_display_name", "Camera");
        // date_added is in seconds, as MediaStore stores it.
        row.put("date_added", System.currentTimeMillis() / 1000);
        row.put("count", 1);
        // Inserting at index 0 keeps the list newest first, so index 0 is always the last file
        // added.
        rows.add(0, row);
        Uri uri = Uri.parse("content://media/external/" + (video ? "video" : "images") + "/media/" + row.get("_id"));
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return file;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        // Paging comes as the SQL limit argument in the form "20 offset 40"; with no args, a
        // missing key (split of "" gives one part) or no offset part, the whole list is returned.
        String[] page = args == null ? null : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT, "").split(" offset ");
        int limit = page == null || page.length < 2 ? rows.size() : Integer.parseInt(page[0]);
        int offset = page == null || page.length < 2 ? 0 : Integer.parseInt(page[1]);
        MatrixCursor cursor = new MatrixCursor(projection);
        // Both bounds are clamped to the list size: an offset past the end gives an empty cursor,
        // and limit 20 offset 10 over 12 rows gives rows 10 and 11.
        for (Map<String, Object> row : rows.subList(Math.min(offset, rows.size()), Math.min(offset + limit, rows.size()))) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // A column whose name ends in " count" gets the total row count; any other column
                // is looked up by name, and an unknown name gives null.
                values[i] = projection[i].endsWith(" count") ? rows.size() : row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // This older signature ignores selection and sort order and returns every row.
        return query(uri, projection, null, null);
    }

    @Override
    public boolean onCreate() {
        // Holds no resources, so creation always succeeds.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
