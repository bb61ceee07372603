/*
 * Groups static UI helpers: exit confirmation, keyboard control, clipboard access, app and device
 * queries, APK install and URL encoding. backFinish uses the private isBack flag. The public
 * location fields hold whatever was last passed to currentLocation and uploadedLocation. Several
 * methods catch exceptions and return "", null or false instead of throwing.
 */
package com.normevia.app.simplechat.util.app;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import com.amap.api.location.AMapLocation;
import com.hyphenate.easecallkit.utils.EaseCallKitUtils;
import com.normevia.app.simplechat.MyApplication;
import com.normevia.app.simplechat.event.FinishEvent;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.util.system.SystemMac;
import com.normevia.app.simplechat.util.toast.ToastUtils;
import com.lorvinix.base.BaseApplication;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class AppHelper {

    /**
     * True for the 2000 ms after a first backFinish call; the Timer task clears it.
     */
    private static boolean isBack = false;
    public static AMapLocation curLocation;
    public static AMapLocation uploadedLocation;
    public static boolean uploadAble;
    public static long uploadedTime = 0;
    public static boolean hasUploaded = false;

    public static void backFinish() {

        // Example: a call at 0 ms shows the toast and sets the flag. A second call at 1500 ms
        // posts FinishEvent. A call at 2500 ms finds the flag cleared and shows the toast again.
        if (!isBack) {
            ToastUtils.show("在按一次退出程序");
            isBack = true;
            // A new Timer is created on each first press. Calling cancel inside the task ends the
            // Timer's thread once the flag is cleared.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isBack = false;
                    timer.cancel();
                }
            }, 2000);
        } else {
            EventBus.getDefault().post(new FinishEvent());
        }
    }


    /**
     * 弹出软键盘
     */
    public static void showSoftKeyboard(final View view, final Context context) {
        // The work runs after 100 ms on the view's message queue. Focus is requested first because
        // showSoftInput applies to the view that holds input focus.
        view.postDelayed(() -> {
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, 0);
            }
        }, 100);
    }

    /**
     * 隐藏软键盘
     */

    public static void closeSoftKeybord(View view, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String hidePhone(String phone) {
        try {
            // Keeps the first three characters and everything from index 7 on; for example,
            // "12345678901" becomes "123****8901". A null input or one shorter than 7 characters
            // throws and gives "". An input of exactly 7 characters gives its first three plus
            // "****".
            return phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void copy(Context context, String content) {
        try {
            // 得到剪贴板管理器
            final ClipboardManager cmb = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, content));
            // The clip, with a null label and plain text, is already set at this point. A
            // no-argument Handler uses the calling thread's Looper, so on a thread without one the
            // constructor throws, and the empty catch swallows that silently.
            Handler handler = new Handler();
            handler.post(() -> {
                String currentCont = cmb.getPrimaryClip().getItemAt(0).toString();
                Log.d("ClipboardManager", currentCont);
            });

        } catch (Exception e) {
        }

    }


    /**
     * 获取剪贴板
     */
    public static String getClipContent() {
        try {
            ClipboardManager cipboardManager = (ClipboardManager) MyApplication.getContext().
                    getSystemService(Context.CLIPBOARD_SERVICE);

            // A null manager skips this branch, the else branch then throws, and the catch returns
            // "". No clip, zero items, non-text or empty text all give "", so this method never
            // returns null.
            if (cipboardManager != null && !cipboardManager.hasPrimaryClip()) {
                /*没有复制clip*/
                LogUtils.d("没有复制的文本");
                return "";
            } else {
                /*获得复制的clip*/
                ClipData clipData = cipboardManager.getPrimaryClip();
                if (clipData.getItemCount() <= 0) {
                    return "";
                }
                final CharSequence itemText = clipData.getItemAt(0).getText();
                final String clipText = itemText == null ? null : itemText.toString();
                if (TextUtils.isEmpty(clipText))
                    return "";
                else
                    return clipText;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 清空剪贴板内容
     */
    public static void clearClipboard(Context context) {
        try {
            ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // From API 28, clearPrimaryClip removes the clip. Older levels overwrite it with a
            // plain-text clip holding null text. Any failure is swallowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mClipboardManager.clearPrimaryClip();
            } else {
                if (mClipboardManager != null) {
                    ClipData clipData = ClipData.newPlainText(null, null);
                    mClipboardManager.setPrimaryClip(clipData);
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * 判断app处于前台还是后台
     */
    public static boolean isBackground(Context context) {
        // A null context is reported as foreground (false).
        if (context == null)
            return false;
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        String processName = "empty";
        boolean isBackground = true;
        // The last process whose name equals the package name decides the result. If no process
        // matches, the result stays true. Only FOREGROUND or VISIBLE importance counts as
        // foreground, so SERVICE or PERCEPTIBLE counts as background.
        for (ActivityManager.RunningAppProcessInfo appProcess :
                activityManager.getRunningAppProcesses()) {
            if (appProcess.processName.equals(context.getPackageName())) {
                /*BACKGROUND=400 EMPTY=500 FOREGROUND=100
                GONE=1000 PERCEPTIBLE=130 SERVICE=300 VISIBLE=200*/
                processName = appProcess.processName;
                isBackground = appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        appProcess.importance !=
                                ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
            }
        }
        if (isBackground)
            Log.d("simpleChat", "后台:" + processName);
        else
            Log.d("simpleChat", "前台+" + processName);
        return isBackground;
    }


    /**
     * 拉群邀请，获取剪贴板的文本内容
     */
    public static String gangUpInvite(final Context context) {

        // Returns null, not "", whenever no code is found.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 检查粘贴板是否有内容
        if (!cm.hasPrimaryClip()) {
            /*没有复制clip*/
            LogUtils.d("没有复制的文本");
            return null;
        } else {
            // 检查数据类型
            ClipDescription description = cm.getPrimaryClipDescription();
            boolean isText = description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);
            if (isText) {
                ClipData clipData = cm.getPrimaryClip();
                ClipData.Item itemAt = clipData.getItemAt(0);
                String str = null;
                if (itemAt.getText() != null) {
                    str = itemAt.getText().toString();
                    LogUtils.d("str:" + str);
                    // Takes the text between the first two '*' characters of the first plain-text
                    // item and accepts it only at exactly 8 characters. For example, "join
                    // *AB12CD34* now" yields "AB12CD34", while "*ABC*" or text with a single '*'
                    // yields null.
                    int start = str.indexOf("*");
                    if (start >= 0) {
                        str = str.substring(start + 1);
                        int end = str.indexOf("*");
                        if (end >= 0) {
                            str = str.substring(0, end);
                            if (str.length() == 8) {
                                return str;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    //安装apk
    public static void installApk(Context context, String filePath) {
        File apkFile = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-Activity context start the installer, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority is the package name plus ".fileProvider". It must match a FileProvider
        // declared by the app whose paths cover filePath; otherwise getUriForFile throws
        // IllegalArgumentException, which is not caught here.
        intent.setDataAndType(FileProvider.getUriForFile(context, "com.normevia.app.simplechat" + ".fileProvider",
                apkFile), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    //获取应用的版本名
    public static String getVersionName(Context mContext) {
        try {
            // Prefixes versionName with "v", or returns "" when the lookup throws.
            String version = "v" + mContext.getPackageManager().
                    getPackageInfo(mContext.getPackageName(), 0).versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    //获取应用的版本code
    public static String getVersionCode(Context mContext) {
        try {
            String version = "" + mContext.getPackageManager().
                    getPackageInfo(mContext.getPackageName(), 0).versionCode;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getDeviceBrand() {
        return Build.BRAND;     // 品牌
    }

    public static String getDeviceModel() {
        return Build.MODEL;     // 型号
    }

    public static String getUuid() {
        return EaseCallKitUtils.getUUID(BaseApplication.instance);
    }

    public static String getMac() {
        return SystemMac.getMachineHardwareAddress();
    }

    public static void currentLocation(AMapLocation aMapLocation) {
        curLocation = aMapLocation;
    }

    public static void uploadedLocation(AMapLocation aMapLocation) {
        uploadedLocation = aMapLocation;
    }


    /**
     * 字符转换
     */
    public static String urlEncodeURL(String str) {
        String encodeStr = "";
        try {
            encodeStr = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return encodeStr;

        }
        return encodeStr.replaceAll("%3A", ":")
                .replaceAll("%2F", "/")
                .replaceAll("\\+", "%20");
    }
}
