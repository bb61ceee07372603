/*
 * Maps lower-case file extensions to a category and a MIME type through one static table filled
 * once at class load. getSuffix cuts the extension from a path, getFileType looks it up, the
 * is…FileType checks compare the category, and getFileType2Res picks an icon by category first and
 * then by extension for documents and archives. Paths with a missing or unknown extension get null
 * from the lookup, false from the checks and the generic icon.
 */
package com.normevia.app.simplechat.util;

import com.normevia.app.simplechat.R;

import java.util.HashMap;
import java.util.Locale;

/**
 * 按文件后缀判断文件类型（图片、视频、音频、文档…）和 mime 类型
 */
public class MediaFileUtil {

    /**
     * Category codes kept in MediaFileType.fileType; within this class they are only compared for
     * equality.
     */
    private static final int FILE_TYPE_AUDIO = 1;
    private static final int FILE_TYPE_VIDEO = 2;
    private static final int FILE_TYPE_IMAGE = 3;
    private static final int FILE_TYPE_DOC = 4;

    /**
     * Immutable pair returned by getFileType; the constructor is package-private, so only this
     * package creates instances.
     */
    public static class MediaFileType {
        public final int fileType;
        public final String mimeType;

        MediaFileType(int fileType, String mimeType) {
            this.fileType = fileType;
            this.mimeType = mimeType;
        }
    }

    private static final HashMap<String, MediaFileType> FILE_TYPE_MAP = new HashMap<>();

    /**
     * Keys are expected in lower case without a dot, matching getSuffix's output; putting the same
     * extension twice keeps the later entry.
     */
    private static void addFileType(String extension, int fileType, String mimeType) {
        FILE_TYPE_MAP.put(extension, new MediaFileType(fileType, mimeType));
    }

    static {
        addFileType("mp3", FILE_TYPE_AUDIO, "audio/mpeg");
        addFileType("m4a", FILE_TYPE_AUDIO, "audio/mp4");
        addFileType("wav", FILE_TYPE_AUDIO, "audio/x-wav");
        addFileType("amr", FILE_TYPE_AUDIO, "audio/amr");
        addFileType("aac", FILE_TYPE_AUDIO, "audio/aac");
        addFileType("ogg", FILE_TYPE_AUDIO, "audio/ogg");
        addFileType("flac", FILE_TYPE_AUDIO, "audio/flac");

        addFileType("mp4", FILE_TYPE_VIDEO, "video/mp4");
        addFileType("m4v", FILE_TYPE_VIDEO, "video/mp4");
        addFileType("3gp", FILE_TYPE_VIDEO, "video/3gpp");
        addFileType("mkv", FILE_TYPE_VIDEO, "video/x-matroska");
        addFileType("webm", FILE_TYPE_VIDEO, "video/webm");
        addFileType("avi", FILE_TYPE_VIDEO, "video/avi");
        addFileType("mov", FILE_TYPE_VIDEO, "video/quicktime");
        addFileType("wmv", FILE_TYPE_VIDEO, "video/x-ms-wmv");
        addFileType("flv", FILE_TYPE_VIDEO, "video/x-flv");

        addFileType("jpg", FILE_TYPE_IMAGE, "image/jpeg");
        addFileType("jpeg", FILE_TYPE_IMAGE, "image/jpeg");
        addFileType("png", FILE_TYPE_IMAGE, "image/png");
        addFileType("gif", FILE_TYPE_IMAGE, "image/gif");
        addFileType("bmp", FILE_TYPE_IMAGE, "image/x-ms-bmp");
        addFileType("webp", FILE_TYPE_IMAGE, "image/webp");
        addFileType("heic", FILE_TYPE_IMAGE, "image/heic");

        addFileType("txt", FILE_TYPE_DOC, "text/plain");
        addFileType("pdf", FILE_TYPE_DOC, "application/pdf");
        addFileType("doc", FILE_TYPE_DOC, "application/msword");
        addFileType("docx", FILE_TYPE_DOC, "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        addFileType("xls", FILE_TYPE_DOC, "application/vnd.ms-excel");
        addFileType("xlsx", FILE_TYPE_DOC, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        addFileType("ppt", FILE_TYPE_DOC, "application/vnd.ms-powerpoint");
        addFileType("pptx", FILE_TYPE_DOC, "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        addFileType("zip", FILE_TYPE_DOC, "application/zip");
        addFileType("rar", FILE_TYPE_DOC, "application/x-rar-compressed");
        addFileType("7z", FILE_TYPE_DOC, "application/x-7z-compressed");
        addFileType("apk", FILE_TYPE_DOC, "application/vnd.android.package-archive");
    }

    /**
     * 后缀（小写，不含点），没有后缀时为 ""
     */
    public static String getSuffix(String path) {
        // A null path yields no suffix, so every lookup below treats it like an unknown extension.
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        // A dot before the last slash belongs to a folder name. Example: "/a.b/file" has dot 2 and
        // slash 4, so it has no suffix, while "/a/x.JPG" gives "jpg".
        if (dot < 0 || dot < slash) {
            return "";
        }
        // Locale.ROOT keeps lower-casing stable in locales such as Turkish, where "I" would
        // otherwise become a dotless i.
        return path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * 文件类型，未知后缀返回 null
     */
    public static MediaFileType getFileType(String path) {
        // Returns null for extensions missing from the table, including paths without one.
        return FILE_TYPE_MAP.get(getSuffix(path));
    }

    public static boolean isImageFileType(String path) {
        MediaFileType type = getFileType(path);
        return type != null && type.fileType == FILE_TYPE_IMAGE;
    }

    public static boolean isVideoFileType(String path) {
        MediaFileType type = getFileType(path);
        return type != null && type.fileType == FILE_TYPE_VIDEO;
    }

    private static boolean isAudioFileType(String path) {
        MediaFileType type = getFileType(path);
        return type != null && type.fileType == FILE_TYPE_AUDIO;
    }

    /**
     * 文件类型对应的图标
     */
    public static int getFileType2Res(String path) {
        // Media categories are checked first, each one a separate table lookup; only the remaining
        // paths fall to the suffix switch.
        if (isImageFileType(path)) {
            return R.mipmap.ic_file_type_image;
        }
        if (isVideoFileType(path)) {
            return R.mipmap.ic_file_type_video;
        }
        if (isAudioFileType(path)) {
            return R.mipmap.ic_file_type_audio;
        }
        // Only non-media paths reach here. Example: "Report.DOCX" gives suffix "docx" and the word
        // icon.
        switch (getSuffix(path)) {
            case "pdf":
                return R.mipmap.ic_file_type_pdf;
            case "doc":
            case "docx":
                return R.mipmap.ic_file_type_word;
            case "xls":
            case "xlsx":
                return R.mipmap.ic_file_type_excel;
            case "ppt":
            case "pptx":
                return R.mipmap.ic_file_type_ppt;
            case "zip":
            case "rar":
            case "7z":
                return R.mipmap.ic_file_type_zip;
            case "txt":
                return R.mipmap.ic_file_type_txt;
            // apk, any unlisted extension and a missing one all fall here.
            default:
                return R.mipmap.ic_file_type_other;
        }
    }
}
