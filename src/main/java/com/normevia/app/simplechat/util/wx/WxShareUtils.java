/*
 * Shares a web page to WeChat through the open SDK. shareWeb builds a webpage object and wraps it
 * in a media message with a title, a description and a thumbnail from bmpToByteArray. It then
 * sends the message as a request whose scene is picked by type. If WeChat is not installed, a
 * toast is shown and nothing is sent.
 */
package com.normevia.app.simplechat.util.wx;

import android.content.Context;
import android.graphics.Bitmap;

import com.normevia.app.simplechat.util.toast.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WxShareUtils {
    /**
     * 分享网页
     *
     * @param type    0是分享到好友，1是分享到朋友圈
     */
    public static void shareWeb(Context context, String WX_APPKEY, String url, String title,
                                String content, Bitmap icon, int type) {
        // The API object is created on every call from the given app key; nothing is kept between
        // calls.
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APPKEY);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("您还没有安装微信");
            return;
        }
        //初始化一个WXWebpageObject对象
        WXWebpageObject webpageObject = new WXWebpageObject();

        //分享的链接
        webpageObject.webpageUrl = url;

        //初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpageObject);

        //消息的标题
        msg.title = title;

        //消息的内容
        msg.description = content;

        //消息的缩略图
        msg.thumbData = bmpToByteArray(icon, 30);

        //请求初始化一个SendMessageToWX.Req请求对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();

        //传入消息应答的唯一标识
        req.transaction = "webpage";

        //传入IWXAPi发送的消息
        req.message = msg;

        //type为1时分享至朋友圈，否则分享至好友会话
        if (type == 1) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            // Any type other than 1, not just 0, ends up here and shares to a chat session.
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }

        // The request is handed to WeChat and the return value is not checked, so this method
        // gives the caller no result.
        api.sendReq(req);
    }


    //缩略图压缩：逐步降低JPEG质量，直到大小不超过maxKb KB或质量降到20
    public static byte[] bmpToByteArray(final Bitmap bmp, final int maxKb) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The first attempt is lossless PNG. If it already fits, the loop never runs and PNG bytes
        // are returned; otherwise later passes replace them with JPEG. For example, with maxKb 30
        // the limit is 30720 bytes.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        int i = 100;
        // The limit is in kilobytes (maxKb * 1024 bytes). Qualities tried are 100, 90, … 20; the loop
        // stops once i reaches 10, so 20 is the lowest.
        while (output.toByteArray().length > maxKb * 1024 && i != 10) {
            // Each pass measures only the newest encoding, because the previous attempt is cleared
            // first.
            output.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, i, output);
            i = i - 10;
        }
        // If even quality 20 is over the limit, that last JPEG is still returned.
        return output.toByteArray();
    }
}
