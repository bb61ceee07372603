/*
 * Groups the app's general-purpose server calls and two object-storage uploads as static methods.
 * Most methods follow one pattern: get the request interface from APIRequest, pass
 * TokenUtils.getTokenHeader() first, compose with RxHelper.observableIO2Main(context) and
 * subscribe the caller's BaseObserver; sendCode, checkCode and getDomainNameConfig send no token
 * header. The upload methods take a different path. They build a dated object key and hand the
 * local file to OssUtils.INSTANCE.upload. They then report back by calling observer.onNext or
 * observer.onFailure directly from the OSS callback, wrapping the stored file's URL in the same
 * BaseResponse type the observer's onNext takes. No state is held between calls.
 */
package com.normevia.app.simplechat.model;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.normevia.app.simplechat.api.APIRequest;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.api.BaseResponse;
import com.normevia.app.simplechat.api.RxHelper;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.bean.FileUploadLog;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.mvvm.AvPayListBean;
import com.normevia.app.simplechat.mvvm.fileselector.FileSelectorUtil;
import com.normevia.app.simplechat.ui.login.bean.DomainNameBean;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;
import com.normevia.app.simplechat.ui.publicui.bean.PayListBean;
import com.normevia.app.simplechat.ui.publicui.bean.ProtocolBean;
import com.normevia.app.simplechat.ui.publicui.bean.ShareInfoBean;
import com.normevia.app.simplechat.ui.publicui.bean.ShareMineInfoBean;
import com.normevia.app.simplechat.ui.publicui.bean.SloganMemberBean;
import com.normevia.app.simplechat.ui.publicui.bean.UpdateVersionBean;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.file.FileUtils;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.util.oss.OssUtils;
import com.normevia.app.simplechat.util.pay.WXPayBean;
import com.normevia.app.simplechat.util.system.IMEI;
import com.normevia.app.simplechat.util.token.TokenUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class PublicModel {

    public static void upLoadImg(Activity context, String token, String url, BaseObserver<UpLoadImgBean> observer) {
        try {
            // An empty url returns after logging only, so the observer gets neither onNext nor
            // onFailure and a caller waiting on it sees no callback.
            if (EmptyUtils.isEmpty(url)) {
                LogUtils.d("路径为空");
                return;
            }
            File file = new File(url);
            final String path;
            // A url naming an existing file is used as a plain path; otherwise it is parsed as a
            // Uri string and resolved to an absolute path through FileUtils.getImageAbsolutePath.
            if (file.exists()) {
                path = file.getPath();
            } else {
                path = FileUtils.getImageAbsolutePath(context, Uri.parse(url));
            }
            // resolvedFile is used only for the log line below; the upload itself is given path.
            File resolvedFile = new File(path);

            LogUtils.d("路径是否存在:" + resolvedFile.exists() + "  filepath:" + resolvedFile.getPath());

            // The key's file name comes from the url as given, not from the resolved path. The
            // pattern puts each upload under a year folder, then a four-digit month-day folder,
            // and a timestamp keeps two files with the same name apart, e.g. "yyyy/MMdd/" plus
            // "a.jpg" becomes year/monthday/<ms>a.jpg.
            final String objectKey =
                    FileSelectorUtil.INSTANCE.getFormatFileDatePattern(System.currentTimeMillis(), "yyyy/MMdd/") +
                            System.currentTimeMillis() + file.getName();

            // The progress callback at the end does nothing, so only completion or failure reaches
            // the observer.
            OssUtils.INSTANCE.upload(objectKey, path, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The URL is derived from objectKey alone by OssUtils, so result is not read;
                    // onNext is called directly here rather than through the observableIO2Main
                    // transformer, so it runs on whatever thread the OSS client invokes this
                    // callback from.
                    String ossUrl = OssUtils.INSTANCE.getOssFileName(objectKey);
                    BaseResponse<UpLoadImgBean> response = new BaseResponse();
                    response.setCode(BaseResponse.SUCCESS);
                    response.setData(new UpLoadImgBean(ossUrl));
                    observer.onNext(response);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // serviceException is forwarded when present, otherwise clientException.
                    observer.onFailure(serviceException != null ? serviceException : clientException, "");
                }
            }, (request, currentSize, totalSize) -> {
                //数据上传回调
            });
        } catch (Exception e) {
            // Any exception thrown while preparing the upload is printed and passed to the
            // observer.
            e.printStackTrace();
            // Only exceptions thrown synchronously before upload returns are caught here; failures
            // reported later arrive through onFailure in the OSS callback instead.
            observer.onFailure(e, "");
        }
    }

    /**
     * Unpacks the log record into eight separate request fields after the token header; a null
     * body throws NullPointerException straight to the caller, since nothing here catches it.
     */
    public static void appUploadLog(Activity context,FileUploadLog body, BaseObserver<String> observer) {
        APIRequest.getRequestInterface().appUploadLog(TokenUtils.getTokenHeader(),
                body.getUser_id(),
                body.getUrl(),
                body.getType(),
                body.getImagetype(),
                body.getMimetype(),
                body.getFilesize(),
                body.getImageheight(),
                body.getImagewidth()).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }
    /**
     * 上传文件
     */
    public static void upLoadFile(Context context, String url, BaseObserver<UpLoadImgBean> observer) {
        // Unlike upLoadImg there is no emptiness check and no Uri resolution: url goes to OSS as
        // the local path exactly as given, so a Uri string is not converted first. A null url
        // makes new File throw NullPointerException, which the catch below passes to
        // observer.onFailure.
        try {
            File file = new File(url);
            LogUtils.d("路径是否存在:" + file.exists());

            // Built exactly as in upLoadImg, so both methods write into the same dated folders.
            final String objectKey =
                    FileSelectorUtil.INSTANCE.getFormatFileDatePattern(System.currentTimeMillis(), "yyyy/MMdd/") +
                            System.currentTimeMillis() + file.getName();

            OssUtils.INSTANCE.upload(objectKey, url, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    String ossUrl = OssUtils.INSTANCE.getOssFileName(objectKey);
                    BaseResponse<UpLoadImgBean> response = new BaseResponse();
                    response.setCode(BaseResponse.SUCCESS);
                    response.setData(new UpLoadImgBean(ossUrl));
                    observer.onNext(response);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // As in upLoadImg, serviceException takes priority when both are set, and the
                    // message argument is always empty.
                    observer.onFailure(serviceException != null ? serviceException : clientException, "");
                }
            }, (request, currentSize, totalSize) -> {
                //数据上传回调
            });
        } catch (Exception e) {
            e.printStackTrace();
            observer.onFailure(e, "");
        }
    }


    /**
     * 发送验证码
     *
     * @param mobile    手机号
     * @param event     验证码类型
     * @param area_code 国家区号
     */
    public static void sendCode(Context context, String mobile, String event, String area_code, BaseObserver<BaseEmptyBean> observer) {
        // No token header is sent; besides mobile, event and area_code the request carries the
        // device brand from AppHelper and the device identifier from IMEI.getDeviceIMEI(), both
        // read at call time.
        APIRequest.getRequestInterface().sendCode(mobile, event, area_code,AppHelper.getDeviceBrand(),IMEI.getDeviceIMEI()).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 获取二维码
     */
    public static void getQrCode(Context context, int type, String group_id, BaseObserver<String> observer) {
        // type is turned into a String by concatenation, e.g. 2 becomes "2", before being sent
        // with group_id.
        APIRequest.getRequestInterface().getQrCode(TokenUtils.getTokenHeader(), type + "", group_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 注销登录
     */
    public static void deletingUser(Context context, String captcha, BaseObserver<BaseEmptyBean> observer) {
        APIRequest.getRequestInterface().deletingUser(TokenUtils.getTokenHeader(), captcha).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 检验验证码
     *
     * @param mobile  手机号
     * @param captcha 验证码
     * @param event   验证码类型
     */
    public static void checkCode(Context context, String mobile, String captcha, String event, BaseObserver<BaseEmptyBean> observer) {
        // Like sendCode, this call carries no token header and forwards mobile, captcha and event
        // unchanged.
        APIRequest.getRequestInterface().checkCode(mobile, captcha, event).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 获取协议内容
     */
    public static void getProtocolByType(Context context, String type, BaseObserver<ProtocolBean> observer) {
        APIRequest.getRequestInterface().getProtocolByType(TokenUtils.getTokenHeader(), type).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 环信获取用户信息
     */
    public static void getUserInfoByHx(Context context, String hxusername, BaseObserver<HxUserInfoBean> observer) {
        APIRequest.getRequestInterface().getUserInfoByHx(TokenUtils.getTokenHeader(), hxusername).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 获取分享信息
     */
    public static void getShareInfo(Context context, int member_id, BaseObserver<ShareInfoBean> observer) {
        APIRequest.getRequestInterface().getShareInfo(TokenUtils.getTokenHeader(), member_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 获取分享信息
     *
     * @param member_id 会员码或群ID
     * @param type      分享类型
     */
    public static void getShareInfoNew(Context context, String member_id,int type, BaseObserver<ShareInfoBean> observer) {
        // Both values are sent as Strings in the order type then member_id, the reverse of the
        // parameter order; a null member_id becomes the four-letter text "null" through the
        // concatenation rather than being left out.
        APIRequest.getRequestInterface().getShareInfoNew(TokenUtils.getTokenHeader(), "" + type, "" + member_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getSloganMenber(Context context, String slogan, BaseObserver<SloganMemberBean> observer) {
        APIRequest.getRequestInterface().getSloganMenber(TokenUtils.getTokenHeader(), slogan).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getSloganGroup(Context context, String command, BaseObserver<HashMap<String, String>> observer) {
        APIRequest.getRequestInterface().getSloganGroup(TokenUtils.getTokenHeader(), command).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }


    public static void getShareMineInfo(Context context, BaseObserver<ShareMineInfoBean> observer) {
        APIRequest.getRequestInterface().getShareMineInfo(TokenUtils.getTokenHeader()).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }


    public static void riskRecordImg(Context context, String imgUrl, BaseObserver<BaseEmptyBean> observer) {
        APIRequest.getRequestInterface().riskRecordImg(TokenUtils.getTokenHeader(), imgUrl).compose(RxHelper.observableIO2Main(context)).subscribe(observer);

    }


    /**
     * 更新版本
     */
    public static void updateVersion(Context context, String type, String version_number, BaseObserver<UpdateVersionBean> observer) {
        APIRequest.getRequestInterface().updateVersion(TokenUtils.getTokenHeader(), type, version_number).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }


    /**
     * 登录APP上报
     */
    public static void putAppOnlineRecord(Context context, BaseObserver<BaseEmptyBean> observer) {
        APIRequest.getRequestInterface().putAppOnlineRecord(TokenUtils.getTokenHeader()).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 在线客服信息上报，附带客户端版本号
     */
    public static void putServiceOnline(Context context, BaseObserver<BaseEmptyBean> observer) {
        // The client version comes from AppHelper.getVersionName(context) at call time, so context
        // serves both the version lookup and the Rx composition.
        APIRequest.getRequestInterface().putServiceOnline(TokenUtils.getTokenHeader(), AppHelper.getVersionName(context)).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getPayList(Context context, BaseObserver<List<PayListBean>> observer) {
        APIRequest.getRequestInterface().getPayList(TokenUtils.getTokenHeader()).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getAvPayList(Context context, BaseObserver<List<AvPayListBean>> observer) {
        APIRequest.getRequestInterface().getAvPayList(TokenUtils.getTokenHeader()).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * getWechatPay and getWechatAvPay share the WXPayBean result type and differ only in endpoint;
     * id is sent unchanged.
     */
    public static void getWechatPay(Context context, int id, BaseObserver<WXPayBean> observer) {
        APIRequest.getRequestInterface().getWechatPay(TokenUtils.getTokenHeader(), id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getWechatAvPay(Context context, int id, BaseObserver<WXPayBean> observer) {
        APIRequest.getRequestInterface().getWechatAvPay(TokenUtils.getTokenHeader(), id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }



    public static void putUserLocation(Context context, double lat, double lng, String address, BaseObserver<BaseEmptyBean> observer) {
        // Coordinates go out as doubles with lat before lng, the opposite order and type from
        // MomentModel.createMoment.
        APIRequest.getRequestInterface().putUserLocation(TokenUtils.getTokenHeader(), lat, lng, address).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 请求域名配置
     *
     */
    public static void getDomainNameConfig(Context context,String url,int type, BaseObserver<DomainNameBean> observer) {
        // The url is supplied by the caller and no token header is sent, unlike the calls around
        // it.
        APIRequest.getRequestInterface().getDomainNameConfig(url,type).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 视频语音扣费，type 为 0 时语音扣费，否则视频扣费
     */
    public static void setAvDeduction(Context context,int type,String accept_id,String conversation_id, BaseObserver<String> observer) {
        // Only an exact 0 selects audioDeduction; 1, 2 or -1 all take the video branch, and both
        // branches send the same accept_id and conversation_id to the one observer.
        if(type==0){
            APIRequest.getRequestInterface().audioDeduction(TokenUtils.getTokenHeader(),accept_id,conversation_id)
                    .compose(RxHelper.observableIO2Main(context)).subscribe(observer);
        }else{
            APIRequest.getRequestInterface().videoDeduction(TokenUtils.getTokenHeader(),accept_id,conversation_id)
                    .compose(RxHelper.observableIO2Main(context)).subscribe(observer);
        }

    }
}
