/*
 * Declares the Retrofit HTTP contract for the chat backend. Each method maps to one endpoint, and
 * Retrofit builds the implementation at runtime from the annotations: the path, the HTTP method,
 * the form fields, the query parameters and the headers. Most calls send the session value in a
 * token header, along with a static urlname header whose value is contenturl or base. Methods come
 * in two styles. Methods returning an RxJava 2 Observable send nothing until subscribed. Suspend
 * methods run the request inside a coroutine and return the decoded envelope directly. The
 * interface holds no state, so every credential, id and page number must be passed in on each
 * call.
 */
package com.normevia.app.simplechat.api

import com.normevia.app.simplechat.base.BaseEmptyBean
import com.normevia.app.simplechat.bean.UpLoadImgBean
import com.normevia.app.simplechat.mvvm.AvDurationInfo
import com.normevia.app.simplechat.mvvm.AvPayListBean
import com.normevia.app.simplechat.mvvm.AvRecordInfo
import com.normevia.app.simplechat.mvvm.BackupHostInfo
import com.normevia.app.simplechat.mvvm.BasePageRequest
import com.normevia.app.simplechat.mvvm.DlNoticeInfo
import com.normevia.app.simplechat.mvvm.FindSwitchBean
import com.normevia.app.simplechat.mvvm.GroupBlackBean
import com.normevia.app.simplechat.mvvm.GroupJoinApplyInfoBean
import com.normevia.app.simplechat.mvvm.MultipleMomentInfo
import com.normevia.app.simplechat.mvvm.MuteListInfo
import com.normevia.app.simplechat.mvvm.TopMessageInfo
import com.normevia.app.simplechat.ui.chat.bean.ChatBottomAssistantMenuBean
import com.normevia.app.simplechat.ui.chat.bean.ChatCollectBean
import com.normevia.app.simplechat.ui.chat.bean.ChatHistoryBean
import com.normevia.app.simplechat.ui.chat.bean.ChatQuickMsgBean
import com.normevia.app.simplechat.ui.chat.bean.GroupSearchBean
import com.normevia.app.simplechat.ui.friend.bean.FriendBean
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean
import com.normevia.app.simplechat.ui.friend.bean.FriendLableInfoBean
import com.normevia.app.simplechat.ui.friend.bean.FriendLableListBean
import com.normevia.app.simplechat.ui.friend.bean.FriendRequestBean
import com.normevia.app.simplechat.ui.friend.bean.GroupListBean
import com.normevia.app.simplechat.ui.group.bean.GroupCreateBean
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean
import com.normevia.app.simplechat.ui.group.bean.GroupJoinBean
import com.normevia.app.simplechat.ui.group.bean.ManagerMembersBean
import com.normevia.app.simplechat.ui.group.bean.MembersBean
import com.normevia.app.simplechat.ui.group.bean.QueryMembersBean
import com.normevia.app.simplechat.ui.home.bean.AddFriendSearchBean
import com.normevia.app.simplechat.ui.login.bean.DomainNameBean
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean
import com.normevia.app.simplechat.ui.login.bean.PhoneCityBean
import com.normevia.app.simplechat.ui.login.bean.UserRegisterBean
import com.normevia.app.simplechat.ui.main.bean.FriendRequestCountBean
import com.normevia.app.simplechat.ui.moment.bean.MomentBean
import com.normevia.app.simplechat.ui.moment.bean.MomentCommentBean
import com.normevia.app.simplechat.ui.moment.bean.MomentInfoBean
import com.normevia.app.simplechat.ui.moment.bean.NewMessageCountBean
import com.normevia.app.simplechat.ui.moment.bean.NewMessageListBean
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean
import com.normevia.app.simplechat.ui.publicui.bean.PayListBean
import com.normevia.app.simplechat.ui.publicui.bean.ProtocolBean
import com.normevia.app.simplechat.ui.publicui.bean.ShareInfoBean
import com.normevia.app.simplechat.ui.publicui.bean.ShareMineInfoBean
import com.normevia.app.simplechat.ui.publicui.bean.SloganMemberBean
import com.normevia.app.simplechat.ui.publicui.bean.UpdateVersionBean
import com.normevia.app.simplechat.ui.setting.bean.AutoSendMessageBean
import com.normevia.app.simplechat.ui.setting.bean.BatchClearListBean
import com.normevia.app.simplechat.ui.setting.bean.BlackListBean
import com.normevia.app.simplechat.ui.setting.bean.GroupMessageListBean
import com.normevia.app.simplechat.ui.setting.bean.ReportBean
import com.normevia.app.simplechat.ui.setting.bean.SettingFindMyWayBean
import com.normevia.app.simplechat.ui.setting.bean.VipInfoBean
import com.normevia.app.simplechat.ui.setting.bean.VipSettingBean
import com.normevia.app.simplechat.ui.user.bean.CityListBean
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean
import com.normevia.app.simplechat.ui.user.bean.UserVipInfoBean
import com.normevia.app.simplechat.util.pay.WXPayBean

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit only accepts this interface if the Retrofit instance that creates it has an RxJava 2
 * call adapter for the Observable methods and converters for BaseResponse, BasePageRequest, String
 * and the bean types. Several endpoints are declared more than once, either as an Observable
 * method and a suspend twin, or as two methods sharing one path, so any change to a path must be
 * made in every method that uses it.
 */
interface RequestInterface {

    /**
     * Sends type and version_number as form fields, with the session value in the token header.
     * Subscribing triggers the request, and each further subscription issues a new one, so a
     * caller that subscribes twice hits the server twice.
     */
    @FormUrlEncoded
    @POST("api/site/site_version")
    @Headers("urlname:contenturl")
    fun updateVersion(
        @Header("token") chatSign: String,
        @Field("type") type: String,
        @Field("version_number") version_number: String
    ): Observable<BaseResponse<UpdateVersionBean>>

    @FormUrlEncoded
    @POST
    @Headers("urlname:base")
    fun getDomainNameConfig(
        @Url url: String,
        @Field("type") type: Int
    ): Observable<BaseResponse<DomainNameBean>>

    /**
     * The query type=2 is fixed in the path string, so callers cannot change it. As a suspend call
     * it throws HttpException on a non-2xx status and IOException on a network failure. Because
     * the return type is non-null, a 2xx response with no body throws instead of returning null.
     */
    @GET(" api/domain_site/domainList?type=2")
    @Headers("urlname:contenturl")
    suspend fun getHost(): BaseResponse<MutableList<BackupHostInfo>>

    /**
     * 短信相关
     */
    @POST("api/sms/sms_send")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun sendCode(
        @Field("mobile") mobile: String,
        @Field("event") event: String,
        @Field("area_code") area_code: String,
        @Field("logindevice") logindevice: String,
        @Field("uniquely") uniquely: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Sends mobile, captcha and event without a token header, so a code can be checked before
     * login. The event string should match the one given to sendCode for the same mobile if the
     * server pairs them.
     */
    @POST("api/sms/check")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun checkCode(
        @Field("mobile") mobile: String,
        @Field("captcha") captcha: String,
        @Field("event") event: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * A POST with no parameters: Retrofit sends an empty request body. The response is a read-only
     * List, so callers must copy it before changing it.
     */
    @POST("api/sms/phone_prefix")
    @Headers("urlname:contenturl")
    fun getPhoneCity(): Observable<BaseResponse<List<PhoneCityBean>>>


    /**
     * 登录注册相关
     */
    @POST("api/member/register")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    suspend fun registerByPwdK(
        @Field("code") code: String,
        @Field("account") account: String,
        @Field("password") password: String,
        @Field("affirm_password") affirm_password: String,
        @Field("logindevice") logindevice: String,
        @Field("uniquely") uniquely: String,
        @Field("channel_code") channel_code: String?
    ): BaseResponse<LoginInfoBean>?

    @GET("api/member/createCode")
    @Headers("urlname:contenturl")
    suspend fun getRegisterCodeK(): ResponseBody?

    @POST("api/member/mobile_login")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun loginByCode(
        @Field("mobile") mobile: String,
        @Field("captcha") captcha: String,
        @Field("logindevice") logindevice: String,
        @Field("area_code") area_code: String,
        @Field("uniquely") uniquely: String
    ): Observable<BaseResponse<LoginInfoBean>>

    /**
     * Posts account and password to loginUser, whereas loginByPwd posts mobile, area_code and
     * password to a different path. The nullable return type lets a successful response with an
     * empty body come back as null instead of throwing. A non-2xx status still throws
     * HttpException, so callers must handle both null and exceptions.
     */
    @POST("api/member/loginUser")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    suspend fun loginByPwdK(
        @Field("account") account: String,
        @Field("password") password: String,
        @Field("logindevice") logindevice: String,
        @Field("uniquely") uniquely: String
    ): BaseResponse<LoginInfoBean>?

    @POST("api/member/password_login")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun loginByPwd(
        @Field("mobile") mobile: String,
        @Field("password") password: String,
        @Field("logindevice") logindevice: String,
        @Field("area_code") area_code: String,
        @Field("uniquely") uniquely: String
    ): Observable<BaseResponse<LoginInfoBean>>

    /**
     * Sends accessToken as a form field, not as a header. There is no session token yet, because
     * this call is meant to produce one inside LoginInfoBean.
     */
    @POST("api/member/oneclick_login")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun loginByAli(
        @Field("accessToken") accessToken: String,
        @Field("logindevice") logindevice: String,
        @Field("uniquely") uniquely: String
    ): Observable<BaseResponse<LoginInfoBean>>

    /**
     * Posts code with the device fields and no session header, like the other login calls.
     * bindWechat posts the same code field but attaches it to an existing session instead.
     */
    @POST("api/member/wechat_login")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun loginByWx(
        @Field("code") code: String,
        @Field("logindevice") logindevice: String,
        @Field("uniquely") uniquely: String
    ): Observable<BaseResponse<LoginInfoBean>>

    /**
     * Needs a session token, so the user must already be logged in. Only code goes in the body,
     * and the envelope is typed as BaseEmptyBean.
     */
    @POST("api/member/wechat_bind")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun bindWechat(
        @Header("token") token: String,
        @Field("code") code: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Links the accessToken to the account identified by the token header. Unlike loginByAli, this
     * call requires an existing session.
     */
    @POST("api/member/ali_bind_mobile")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun bindPhoneByAli(
        @Header("token") token: String,
        @Field("accessToken") accessToken: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Sends mobile, area_code and uniquely without a token. The answer comes back as
     * UserRegisterBean inside the envelope.
     */
    @POST("api/member/is_register")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun getUserIsRegister(
        @Field("mobile") mobile: String,
        @Field("area_code") area_code: String,
        @Field("uniquely") uniquely: String
    ): Observable<BaseResponse<UserRegisterBean>>

    /**
     * Sends newpassword, captcha and mobile without a token and without area_code, which several
     * other mobile-based calls include. The captcha should be the one obtained through sendCode
     * for that mobile.
     */
    @POST("api/member/reset_pwd")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun forgetPwd(
        @Field("newpassword") newpassword: String,
        @Field("captcha") captcha: String,
        @Field("mobile") mobile: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * The plus_id query parameter comes from id. When id is null, Retrofit leaves the parameter
     * out entirely rather than sending an empty value. The payload is typed as a String.
     */
    @GET("api/pay/plusAliPay")
    @Headers("urlname:contenturl")
    suspend fun getAliPayKt(
        @Header("token") token: String,
        @Query("plus_id") id: Int?
    ): BaseResponse<String>

    /**
     * 话单
     */
    @GET("api/audio_video/videoDeduction")
    @Headers("urlname:contenturl")
    fun videoDeduction(
        @Header("token") token: String,
        @Query("accept_id") accept_id: String,
        @Query("conversation_id") conversation_id: String
    ): Observable<BaseResponse<String>>

    /**
     * Takes the same accept_id and conversation_id query pair as videoDeduction but calls a
     * different path. Both values are required non-null strings, and Retrofit URL-encodes them.
     */
    @GET("api/audio_video/audioDeduction")
    @Headers("urlname:contenturl")
    fun audioDeduction(
        @Header("token") token: String,
        @Query("accept_id") accept_id: String,
        @Query("conversation_id") conversation_id: String
    ): Observable<BaseResponse<String>>

    /**
     * Uses the query key id, whereas getWechatPay uses plus_id on a different path. Mixing up the
     * two methods sends the identifier under the wrong key. getWechatAvPay is the Observable twin
     * of this call.
     */
    @GET("api/pay/agora_wechat_pay")
    @Headers("urlname:contenturl")
    suspend fun getWechatAvPayKt(
        @Header("token") token: String,
        @Query("id") id: Int?
    ): BaseResponse<WXPayBean>

    /**
     * The suspend twin of the pay calls, returning a String payload. A null id drops the id
     * parameter from the query.
     */
    @GET("api/pay/agoraAliPay")
    @Headers("urlname:contenturl")
    suspend fun getAliAvPayKt(
        @Header("token") token: String,
        @Query("id") id: Int?
    ): BaseResponse<String>

    /**
     * Unlike most methods, this one returns BasePageRequest directly, not wrapped in BaseResponse.
     * The converter must therefore be able to map the top-level JSON straight onto the page type.
     * Compare getDlNoticeList, which wraps the page in the envelope.
     */
    @GET("api/audio_video/audioVideoConversationLog")
    @Headers("urlname:contenturl")
    suspend fun getAvRecordList(
        @Header("token") chatSign: String,
        @Query("page") page: Int
    ): BasePageRequest<AvRecordInfo>

    /**
     * Needs only the session token. The read-only List must be copied before it is modified.
     */
    @GET("api/audio_video/audioVideoList")
    @Headers("urlname:contenturl")
    fun getAvPayList(@Header("token") chatSign: String): Observable<BaseResponse<List<AvPayListBean>>>

    /**
     * The suspend call throws on a non-2xx status or an empty body, because its return type is
     * non-null.
     */
    @GET("api/audio_video/userDuration")
    @Headers("urlname:contenturl")
    suspend fun getUserDuration(
        @Header("token") chatSign: String
    ): BaseResponse<AvDurationInfo>

    /**
     * Same path and query key id as getWechatAvPayKt. Nothing is sent until subscription, and each
     * subscription issues its own request.
     */
    @GET("api/pay/agora_wechat_pay")
    @Headers("urlname:contenturl")
    fun getWechatAvPay(
        @Header("token") token: String,
        @Query("id") id: Int?
    ): Observable<BaseResponse<WXPayBean>>


    /**
     * Sends plus_id with the token. A null id omits the parameter, leaving the server to handle
     * the request without it.
     */
    @GET("api/pay/wechat_pay")
    @Headers("urlname:contenturl")
    fun getWechatPay(
        @Header("token") token: String,
        @Query("plus_id") id: Int?
    ): Observable<BaseResponse<WXPayBean>>

    /**
     * The suspend counterpart of getWechatPay, with the same path and query key. Callers choose
     * this form inside coroutines.
     */
    @GET("api/pay/wechat_pay")
    @Headers("urlname:contenturl")
    suspend fun getWechatPayKt(
        @Header("token") token: String,
        @Query("plus_id") id: Int?
    ): BaseResponse<WXPayBean>

    /**
     * IM相关
     */

    @POST("api/group/group_property_modify")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun modifyPropertyGroup(
        @Header("token") token: String,
        @Field("group_id") group_id: String,
        @Field("group_property") group_property: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Sends only group_id and no new value, so the server must work out the resulting state from
     * its own records. Compare modifyGroupSwitchEdit, which sends explicit key/value pairs.
     */
    @POST("api/group/group_findswitch_modify")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun modifyFindswitchGroup(
        @Header("token") token: String,
        @Field("group_id") group_id: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * The response is a FindSwitchBean for the given group. Because the return type is non-null,
     * the call throws if the body is empty.
     */
    @GET("api/group/group_findswitch_modify_list")
    @Headers("urlname:contenturl")
    suspend fun getSwitchList(
        @Header("token") token: String,
        @Query("group_id") group_id: String
    ): BaseResponse<FindSwitchBean>

    /**
     * Each map entry becomes one form field. Retrofit throws IllegalArgumentException if any key
     * or value is null, even though the map type allows null values. Callers must therefore drop
     * absent entries before calling. An empty map sends an empty form body.
     */
    @POST("api/group/group_findswitch_modify_new")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    suspend fun modifyGroupSwitchEdit(
        @Header("token") token: String,
        @FieldMap map: HashMap<String, Any?>
    ): BaseResponse<BaseEmptyBean>

    /**
     * Sends join_mode together with join_question1. Both are non-null strings, so even when no
     * question applies some string must be passed, which can be empty.
     */
    @POST("api/group/group_join_mode_modify")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun modifyJoinModeGroup(
        @Header("token") token: String,
        @Field("group_id") group_id: String,
        @Field("join_mode") join_mode: String,
        @Field("join_question1") join_question1: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Like the other group_id-only calls, this sends no target value. The state is decided on the
     * server side.
     */
    @POST("api/group/group_protectedswitch_modify")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun modifyGroupProtect(
        @Header("token") token: String,
        @Field("group_id") group_id: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Posts group_id alone for the group's QR code setting. No value is passed from the client.
     */
    @POST("api/group/group_qrcodeswitch_modify")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun modifyQrGroup(
        @Header("token") token: String,
        @Field("group_id") group_id: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Sends group_id only. The server decides the resulting state, so the client should refresh
     * its view from the server afterwards.
     */
    @POST("api/group/switch_no_disturbance")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun messageIgnore(
        @Header("token") token: String,
        @Field("group_id") group_id: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * member_id names the single member who is to receive the group.
     */
    @POST("api/group/group_transfer")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun transferAdminGroup(
        @Header("token") token: String,
        @Field("group_id") group_id: String,
        @Field("member_id") member_id: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * All target members travel in the single member_ids string field. Its format is whatever the
     * caller builds, because Retrofit sends it as one form value.
     */
    @POST("api/group/group_admin_del")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun deleteAdminGroup(
        @Header("token") token: String,
        @Field("group_id") group_id: String,
        @Field("member_ids") member_ids: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Uses the same group_id and member_ids pair as deleteAdminGroup, on the add path.
     */
    @POST("api/group/group_admin_add")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun addAdminGroup(
        @Header("token") token: String,
        @Field("group_id") group_id: String,
        @Field("member_ids") member_ids: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Sends group_id only. The group-wide counterpart of this call is relieveMuteGroup.
     */
    @POST("api/group/group_member_ban")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun muteGroup(
        @Header("token") token: String,
        @Field("group_id") group_id: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * This suspend call returns MuteListInfo. It throws on a non-2xx status or an empty body.
     */
    @GET("api/group/getGroupMute")
    @Headers("urlname:contenturl")
    suspend fun groupMuteMembers(
        @Header("token") token: String,
        @Query("group_id") group_id: String
    ): BaseResponse<MuteListInfo>

    /**
     * The body is sent exactly as built by the caller, with no form encoding. The static headers
     * declare JSON for both the content and the accepted response, so info must hold JSON. The
     * reply is the list of top messages as a MutableList.
     */
    @POST("api/group/add_group_top_msg")
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json", "urlname:contenturl"
    )
    fun addGroupTopMsg(
        @Header("token") token: String,
        @Body info: RequestBody
    ): Observable<BaseResponse<MutableList<TopMessageInfo>>>

    /**
     * The parameter groupID is sent as the query key group_id. It returns the same MutableList
     * type as the add and delete calls, so one list handler can serve all three.
     */
    @GET("api/group/find_group_top_msg")
    @Headers("urlname:contenturl")
    fun searchGroupTopMsgList(
        @Header("token") token: String,
        @Query("group_id") groupID: String
    ): Observable<BaseResponse<MutableList<TopMessageInfo>>>

    /**
     * A null id drops the id field from the form, leaving only group_id. The server then receives
     * no message identifier at all.
     */
    @FormUrlEncoded
    @POST("api/group/delete_group_top_msg")
    @Headers("urlname:contenturl")
    fun deleteGroupTopMsg(
        @Header("token") token: String,
        @Field("id") id: Int?,
        @Field("group_id") group_id: String
    ): Observable<BaseResponse<MutableList<TopMessageInfo>>>

    /**
     * The reverse of muteGroup, again keyed only by group_id.
     */
    @POST("api/group/group_member_ban_remove")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun relieveMuteGroup(
        @Header("token") token: String,
        @Field("group_id") group_id: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * duration is sent as a plain integer field. Its unit is set by the server, not by this
     * declaration.
     */
    @POST("api/group/group_member_mute")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun muteGroupMembres(
        @Header("token") token: String,
        @Field("group_id") group_id: String,
        @Field("member_ids") member_ids: String,
        @Field("duration") duration: Int
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Lifts the mute for the members packed into member_ids.
     */
    @POST("api/group/group_member_mute_remove")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun relieveMuteGroupMembres(
        @Header("token") token: String,
        @Field("group_id") group_id: String,
        @Field("member_ids") member_ids: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Posts to the same path with the same fields as deleteGroupMember. Either method produces an
     * identical request.
     */
    @POST("api/group/group_member_del_multiple")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun deleteMembersGroup(
        @Header("token") token: String,
        @Field("group_id") group_id: String,
        @Field("member_ids") member_ids: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Produces the same request as deleteMembersGroup. A path change must be made in both.
     */
    @POST("api/group/group_member_del_multiple")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun deleteGroupMember(
        @Header("token") token: String,
        @Field("group_id") group_id: String,
        @Field("member_ids") member_ids: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Shares its path and fields with inviteGroupMember. inviteGroupMemberNew uses the _new path
     * instead.
     */
    @POST("api/group/group_member_add_multiple")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun addMembersGroup(
        @Header("token") token: String,
        @Field("group_id") group_id: String,
        @Field("member_ids") member_ids: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Takes the same fields as inviteGroupMember but posts to the group_member_add_multiple_new
     * path.
     */
    @POST("api/group/group_member_add_multiple_new")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun inviteGroupMemberNew(
        @Header("token") token: String,
        @Field("group_id") group_id: String,
        @Field("member_ids") member_ids: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Sends the same request as addMembersGroup.
     */
    @POST("api/group/group_member_add_multiple")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun inviteGroupMember(
        @Header("token") token: String,
        @Field("group_id") group_id: String,
        @Field("member_ids") member_ids: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Shares its path with exitGroup, so both calls send the same request.
     */
    @POST("api/group/group_member_exit")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun logoutGroup(
        @Header("token") token: String,
        @Field("group_id") group_id: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Produces the same request as logoutGroup.
     */
    @POST("api/group/group_member_exit")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun exitGroup(
        @Header("token") token: String,
        @Field("group_id") group_id: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * The parameter is named group_id but is sent under the form key member_ids. Callers must
     * therefore pass the member list, and the new group comes back in GroupCreateBean.
     */
    @POST("api/group/group_create")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun createGroup(
        @Header("token") token: String,
        @Field("member_ids") group_id: String
    ): Observable<BaseResponse<GroupCreateBean>>

    /**
     * Posts group_id only.
     */
    @POST("api/group/group_delete")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun deleteGroup(
        @Header("token") token: String,
        @Field("group_id") group_id: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * question and answer are required non-null strings, so a group without a question still needs
     * some value, such as an empty string. An empty string is sent as a key with no value.
     */
    @POST("api/group/join_group")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun joinGroup(
        @Header("token") token: String,
        @Field("group_id") group_id: String,
        @Field("question") question: String,
        @Field("answer") answer: String
    ): Observable<BaseResponse<GroupJoinBean>>

    /**
     * Adds type and share_id to the fields of joinGroup and posts to join_group_new.
     */
    @POST("api/group/join_group_new")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun joinGroupNew(
        @Header("token") token: String,
        @Field("type") type: String,
        @Field("share_id") share_id: String,
        @Field("group_id") group_id: String,
        @Field("question") question: String,
        @Field("answer") answer: String
    ): Observable<BaseResponse<GroupJoinBean>>

    /**
     * Returns a mutable ArrayList of GroupBlackBean. The suspend call throws on a non-2xx status
     * or an empty body.
     */
    @Headers("urlname:contenturl")
    @GET("api/group/group_blacklist")
    suspend fun getGroupBlackList(
        @Header("token") chatSign: String,
        @Query("group_id") group_id: String
    ): BaseResponse<ArrayList<GroupBlackBean>>

    /**
     * The parameter member_ids is sent under the singular key member_id. The form key, not the
     * Kotlin name, decides what the server receives.
     */
    @Headers("urlname:contenturl")
    @POST("api/group/edit_group_black")
    @FormUrlEncoded
    suspend fun addInGroupBlack(
        @Header("token") chatSign: String,
        @Field("group_id") group_id: String,
        @Field("member_id") member_ids: String,
    ): BaseResponse<BaseEmptyBean>

    /**
     * The Boolean payload comes from the envelope. A missing body throws, because the return type
     * is non-null.
     */
    @GET("api/group/is_group")
    @Headers("urlname:contenturl")
    suspend fun isGroupMember(
        @Header("token") token: String,
        @Query("group_id") group_id: String
    ): BaseResponse<Boolean>

    /**
     * Returns a GroupInfoBean through an Observable. getGroupInfoK is the suspend call on the same
     * path.
     */
    @GET("api/group/group_info_v2")
    @Headers("urlname:contenturl")
    fun getGroupInfo(
        @Header("token") token: String,
        @Query("group_id") group_id: String
    ): Observable<BaseResponse<GroupInfoBean>>

    /**
     * The suspend call on the same path as getGroupInfo, returning the envelope directly.
     */
    @GET("api/group/group_info_v2")
    suspend fun getGroupInfoK(
        @Header("token") token: String,
        @Query("group_id") group_id: String
    ): BaseResponse<GroupInfoBean>

    /**
     * Looks up a group through the group_info_by_hxid path, using the same group_id query key as
     * getGroupInfo.
     */
    @GET("api/group/group_info_by_hxid")
    @Headers("urlname:contenturl")
    fun getHxGroupInfo(
        @Header("token") token: String,
        @Query("group_id") group_id: String
    ): Observable<BaseResponse<GroupInfoBean>>

    /**
     * The suspend twin of getHxGroupInfo.
     */
    @GET("api/group/group_info_by_hxid")
    @Headers("urlname:contenturl")
    suspend fun getHxGroupInfoK(
        @Header("token") token: String,
        @Query("group_id") group_id: String
    ): BaseResponse<GroupInfoBean>

    /**
     * page and page_size are strings, so callers convert page numbers before calling. For example,
     * page 1 with size 20 is sent as page=1&page_size=20.
     */
    @GET("api/group/group_info_members_v2")
    @Headers("urlname:contenturl")
    fun getGroupMembers(
        @Header("token") token: String,
        @Query("group_id") group_id: String,
        @Query("page") page: String,
        @Query("page_size") page_size: String
    ): Observable<BaseResponse<QueryMembersBean>>

    /**
     * The response is a MutableList of String ids.
     */
    @GET("api/buddy/list_buddy_in_group")
    @Headers("urlname:contenturl")
    fun getGroupMemberIds(
        @Header("token") token: String,
        @Query("group_id") group_id: String
    ): Observable<BaseResponse<MutableList<String>>>

    /**
     * Paged in the same way as getGroupMembers, but the result is a MutableList of
     * ManagerMembersBean rather than a QueryMembersBean.
     */
    @GET("api/group/group_info_owner_admins_v2")
    @Headers("urlname:contenturl")
    fun getGroupManagers(
        @Header("token") token: String,
        @Query("group_id") group_id: String,
        @Query("page") page: String,
        @Query("page_size") page_size: String
    ): Observable<BaseResponse<MutableList<ManagerMembersBean>>>

    /**
     * Adds a keyword query to the paging parameters. Retrofit URL-encodes the keyword, so spaces
     * and non-ASCII text are safe to pass.
     */
    @GET("api/group/group_members_query")
    @Headers("urlname:contenturl")
    fun queryGroupMembers(
        @Header("token") token: String,
        @Query("group_id") group_id: String,
        @Query("page") page: String,
        @Query("page_size") page_size: String,
        @Query("keyword") keyword: String
    ): Observable<BaseResponse<QueryMembersBean>>

    /**
     * The result comes back as a String inside the envelope.
     */
    @GET("api/group/is_group_black")
    @Headers("urlname:contenturl")
    fun getIsGroupBlack(
        @Header("token") token: String,
        @Query("group_id") group_id: String
    ): Observable<BaseResponse<String>>

    /**
     * Shares its path with joinGroupApplyListEx but decodes the items as MembersBean. Both types
     * must match the server's JSON.
     */
    @GET("api/group/group_member_audit_list")
    @Headers("urlname:contenturl")
    fun joinGroupApplyList(
        @Header("token") token: String,
        @Query("group_id") group_id: String
    ): Observable<BaseResponse<MutableList<MembersBean>>>

    /**
     * Decodes the same audit list as GroupJoinApplyInfoBean items, through a suspend call.
     */
    @GET("api/group/group_member_audit_list")
    @Headers("urlname:contenturl")
    suspend fun joinGroupApplyListEx(
        @Header("token") token: String,
        @Query("group_id") group_id: String
    ): BaseResponse<MutableList<GroupJoinApplyInfoBean>>

    /**
     * state holds the review decision for one member_id. Its allowed values are set by the server.
     */
    @POST("api/group/group_member_audit")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun examineJoinGroupApply(
        @Header("token") token: String,
        @Field("group_id") group_id: String,
        @Field("member_id") member_id: String,
        @Field("state") state: String,
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * The suspend variant posts to group_member_audit_new instead of group_member_audit, with
     * identical fields.
     */
    @POST("api/group/group_member_audit_new")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    suspend fun examineJoinGroupApplyEx(
        @Header("token") token: String,
        @Field("group_id") group_id: String,
        @Field("member_id") member_id: String,
        @Field("state") state: String,
    ): BaseResponse<BaseEmptyBean>

    /**
     * Sends the new group_name.
     */
    @POST("api/group/group_name_modify")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun modifyGroupName(
        @Header("token") token: String,
        @Field("group_id") group_id: String,
        @Field("group_name") group_name: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Sends the new description.
     */
    @POST("api/group/group_description_modify")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun modifyGroupDescription(
        @Header("token") token: String,
        @Field("group_id") group_id: String,
        @Field("description") description: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Sends the new announcement text.
     */
    @POST("api/group/group_announcement_modify")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun modifyGroupMotice(
        @Header("token") token: String,
        @Field("group_id") group_id: String,
        @Field("announcement") announcement: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Sets the caller's own nickname within the group.
     */
    @POST("api/group/my_group_member_name_modify")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun modifyGroupNickName(
        @Header("token") token: String,
        @Field("group_id") group_id: String,
        @Field("nickname") nickname: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Five string fields make up the complaint. evidenceimages is one string field, so several
     * images must be packed into it by the caller.
     */
    @POST("api/group/group_complaint")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun complaintGroup(
        @Header("token") token: String,
        @Field("group_id") group_id: String,
        @Field("reason") reason: String,
        @Field("chatevidence") chatevidence: String,
        @Field("evidenceimages") evidenceimages: String,
        @Field("content") content: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Sends the member to block as an integer member_id, taken from the imUserId parameter.
     */
    @POST("api/blacklist/black_join")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun putUserInBlack(
        @Header("token") token: String,
        @Field("member_id") imUserId: Int
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Removes the block for the same integer member_id.
     */
    @POST("api/blacklist/black_remove")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun putUserOutBlack(
        @Header("token") token: String,
        @Field("member_id") id: Int
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * lat and lng are Doubles, which Retrofit sends as their decimal string form. location_address
     * travels alongside them.
     */
    @POST("api/member/coordinate_record")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun putUserLocation(
        @Header("token") token: String,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("location_address") location_address: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * A POST with only the token header, so the request body is empty.
     */
    @POST("api/blacklist/black_list")
    @Headers("urlname:contenturl")
    fun getBlackList(
        @Header("token") token: String
    ): Observable<BaseResponse<MutableList<BlackListBean>>>

    @FormUrlEncoded
    @POST("addons/alioss/index/app_upload_log")
    @Headers("urlname:contenturl")
    fun appUploadLog(
        @Header("token") token: String,
        @Field("user_id") user_id: String,
        @Field("url") imgUrl: String,
        @Field("type") type: Int,
        @Field("imagetype") imagetype: String,
        @Field("mimetype") mimetype: String = "*/*",
        @Field("filesize") filesize: Long = 0,
        @Field("imageheight") imageheight: Long = 0,
        @Field("imagewidth") imagewidth: Long = 0
    ): Observable<BaseResponse<String>>

    /**
     * page is an Int form field. member_id is a string that selects whose moments to list.
     */
    @POST("api/dynamic/list_dynamic")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun getMomentList(
        @Header("token") token: String,
        @Field("page") page: Int,
        @Field("member_id") member_id: String
    ): Observable<BaseResponse<MutableList<MomentBean>>>

    /**
     * Pages the comments of one dynamic_id.
     */
    @POST("api/dynamic/review_list")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun getMomentCommentList(
        @Header("token") token: String,
        @Field("dynamic_id") dynamic_id: Int,
        @Field("page") page: Int
    ): Observable<BaseResponse<MutableList<MomentCommentBean>>>

    /**
     * by_review_id is a required string, so a comment that replies to nothing still has to send
     * some value.
     */
    @POST("api/dynamic/review_comment")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun momentComment(
        @Header("token") token: String,
        @Field("dynamic_id") dynamic_id: Int,
        @Field("review_content") review_content: String,
        @Field("by_review_id") by_review_id: String
    ): Observable<BaseResponse<MomentCommentBean>>

    /**
     * Deletes a comment by its integer review_id.
     */
    @POST("api/dynamic/review_del")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun deleteComment(
        @Header("token") token: String,
        @Field("review_id") review_id: Int
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Sends only dynamic_id. No explicit on or off value is passed.
     */
    @POST("api/dynamic/point_great")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun momentFabulous(
        @Header("token") token: String,
        @Field("dynamic_id") dynamic_id: Int
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Deletes a moment by dynamic_id.
     */
    @POST("api/dynamic/dy_del")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun deleteMoment(
        @Header("token") token: String,
        @Field("dynamic_id") dynamic_id: Int
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * The only moment call without a token header. The list is a MutableList of
     * MultipleMomentInfo.
     */
    @GET("api/index/index")
    @Headers("urlname:contenturl")
    suspend fun getMomentIndex(): BaseResponse<MutableList<MultipleMomentInfo>>

    /**
     * Posts dynamic_id to the dynamic_shield path.
     */
    @POST("api/dynamic/dynamic_shield")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun shieldMoment(
        @Header("token") token: String,
        @Field("dynamic_id") dynamic_id: Int
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Fetches the detail for one dynamic_id as MomentInfoBean.
     */
    @POST("api/dynamic/dynamic_info")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun getMomentInfo(
        @Header("token") token: String,
        @Field("dynamic_id") dynamic_id: Int
    ): Observable<BaseResponse<MomentInfoBean>>

    /**
     * Pages the new-message list by page number.
     */
    @POST("api/news/new_news")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun getNewMessageList(
        @Header("token") token: String,
        @Field("page") page: Int
    ): Observable<BaseResponse<MutableList<NewMessageListBean>>>

    /**
     * Here the page object sits inside the BaseResponse envelope, unlike getAvRecordList, which
     * returns BasePageRequest bare.
     */
    @Headers("urlname:contenturl")
    @GET("api/notice/noticeList")
    suspend fun getDlNoticeList(
        @Header("token") chatSign: String,
        @Query("page") page: Int
    ): BaseResponse<BasePageRequest<DlNoticeInfo>>

    /**
     * msg_id is sent as a string together with the integer member_id taken from id.
     */
    @POST("api/news/news_records")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun getChatHistory(
        @Header("token") token: String,
        @Field("member_id") id: Int,
        @Field("msg_id") msg_id: String
    ): Observable<BaseResponse<MutableList<ChatHistoryBean>>>

    /**
     * complaint_images is a single string field. Any list of images must be joined by the caller.
     */
    @POST("api/site/dynamic_complaint")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun putReport(
        @Header("token") token: String,
        @Field("member_id") member_id: Int,
        @Field("complaint_id") complaint_id: Int,
        @Field("complaint_content") complaint_content: String,
        @Field("complaint_images") complaint_images: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * A POST with an empty body and only the token header.
     */
    @POST("api/site/complaint_list")
    @Headers("urlname:contenturl")
    fun getReportList(
        @Header("token") token: String
    ): Observable<BaseResponse<MutableList<ReportBean>>>

    /**
     * Another token-only POST with an empty body.
     */
    @POST("api/site/site_find_way")
    @Headers("urlname:contenturl")
    fun getSettingFindMyWayList(
        @Header("token") token: String
    ): Observable<BaseResponse<MutableList<SettingFindMyWayBean>>>

    /**
     * All five settings are sent as strings on every call, so a partial update still has to supply
     * every value.
     */
    @POST("api/site/site_member")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun setPrivateConfig(
        @Header("token") token: String,
        @Field("is_verification") is_verification: String,
        @Field("is_allow") is_allow: String,
        @Field("dy_auth") dy_auth: String,
        @Field("is_auto") is_auto: String,
        @Field("way_type") way_type: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * mobile is required here, even though the token already identifies the session.
     */
    @POST("api/site/feedback")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun putFeedBack(
        @Header("token") token: String,
        @Field("maincontent") maincontent: String,
        @Field("feedimages") feedimages: String,
        @Field("mobile") mobile: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Sends one risk_image string.
     */
    @POST("api/risk/risk_record")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun riskRecordImg(
        @Header("token") token: String,
        @Field("risk_image") risk_image: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * type selects the protocol document, which comes back as ProtocolBean.
     */
    @POST("api/site/site_protocol")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun getProtocolByType(
        @Header("token") token: String,
        @Field("type") type: String
    ): Observable<BaseResponse<ProtocolBean>>

    /**
     * A token-only POST that returns the quick-message list.
     */
    @POST("api/reply/reply_list")
    @Headers("urlname:contenturl")
    fun getChatQuickMsgList(
        @Header("token") token: String
    ): Observable<BaseResponse<MutableList<ChatQuickMsgBean>>>

    /**
     * The parameter tag is sent under the form key reply_id.
     */
    @POST("api/reply/reply_add")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun addChatQucikMsg(
        @Header("token") token: String,
        @Field("maincontent") maincontent: String,
        @Field("reply_id") tag: String,
        @Field("reply_images") reply_images: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Deletes a quick message by its integer reply_id.
     */
    @POST("api/reply/reply_del")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun deleteChatQuickMsg(
        @Header("token") token: String,
        @Field("reply_id") reply_id: Int
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * changeIds is sent under reply_ids as one string. Its order and format are whatever the
     * caller builds.
     */
    @POST("api/reply/reply_change")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun moveChatQuickMsg(
        @Header("token") token: String,
        @Field("reply_ids") changeIds: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * A token-only POST with an empty body.
     */
    @POST("api/auto/auto_list")
    @Headers("urlname:contenturl")
    fun getAutoSendMessageList(
        @Header("token") token: String
    ): Observable<BaseResponse<MutableList<AutoSendMessageBean>>>

    /**
     * The parameter tag is sent as the integer host_type. host_id stays a string here, whereas the
     * delete and select calls send host_id as an Int.
     */
    @POST("api/auto/auto_add")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun addAutoSendMsg(
        @Header("token") token: String,
        @Field("host_type") tag: Int,
        @Field("maincontent") maincontent: String,
        @Field("hostimage") hostimage: String,
        @Field("host_id") host_id: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Sends host_id as an integer.
     */
    @POST("api/auto/auto_del")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun deleteAutoSendMessageItem(
        @Header("token") token: String,
        @Field("host_id") host_id: Int
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Sends host_id as an integer to the auto_sel path.
     */
    @POST("api/auto/auto_sel")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun updateAutoSendMsgItem(
        @Header("token") token: String,
        @Field("host_id") host_id: Int
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Here host_id is a string, used to carry the reordered ids.
     */
    @POST("api/auto/auto_change")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun moveAutoSendMessage(
        @Header("token") token: String,
        @Field("host_id") host_id: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Sends member_version with the token.
     */
    @POST("api/timing/timing_record")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun putServiceOnline(
        @Header("token") token: String,
        @Field("member_version") member_version: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * type is an Int that selects which list is returned.
     */
    @POST("api/site/cancel_site_list")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun getBatchClearList(
        @Header("token") token: String,
        @Field("type") type: Int
    ): Observable<BaseResponse<MutableList<BatchClearListBean>>>

    /**
     * The parameter named type is sent under the form key cancel_id.
     */
    @POST("api/site/cancel_site_deal")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun batchClear(
        @Header("token") token: String,
        @Field("cancel_id") type: Int
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * A token-only POST with an empty body.
     */
    @POST("api/plus/plus_cost")
    @Headers("urlname:contenturl")
    fun getPayList(
        @Header("token") token: String
    ): Observable<BaseResponse<MutableList<PayListBean>>>

    /**
     * Shares its path with getVipInfoK. This is the Observable form.
     */
    @POST("api/plus/plus_features")
    @Headers("urlname:contenturl")
    fun getVipInfo(
        @Header("token") token: String
    ): Observable<BaseResponse<VipInfoBean>>

    /**
     * The suspend form on the same path. It throws on a non-2xx status or an empty body.
     */
    @POST("api/plus/plus_features")
    @Headers("urlname:contenturl")
    suspend fun getVipInfoK(
        @Header("token") token: String
    ): BaseResponse<VipInfoBean>

    /**
     * A GET with only the token header.
     */
    @GET("api/member/member_info_pay")
    @Headers("urlname:contenturl")
    fun getUserVipInfo(
        @Header("token") token: String
    ): Observable<BaseResponse<UserVipInfoBean>>

    /**
     * A token-only POST with an empty body.
     */
    @POST("api/member/online_record")
    @Headers("urlname:contenturl")
    fun putAppOnlineRecord(
        @Header("token") token: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * lng and lat are strings here, whereas putUserLocation sends them as Doubles. visible and
     * subscript are integer codes set by the server.
     */
    @FormUrlEncoded
    @POST("api/dynamic/release_dynamic")
    @Headers("urlname:contenturl")
    fun createMoment(
        @Header("token") token: String,
        @Field("maincontent") maincontent: String,
        @Field("dy_images") dy_images: String,
        @Field("visible") visible: Int,
        @Field("linkurl") linkurl: String,
        @Field("subscript") subscript: Int,
        @Field("lng") lng: String,
        @Field("lat") lat: String,
        @Field("location_address") location_address: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * area_code travels with mobile and captcha.
     */
    @FormUrlEncoded
    @POST("api/member/changemobile")
    @Headers("urlname:contenturl")
    fun updatePhone(
        @Header("token") token: String,
        @Field("mobile") mobile: String,
        @Field("captcha") captcha: String,
        @Field("area_code") area_code: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Every profile field is a required string and is sent on each call. Empty strings still go
     * out as a key with no value, so the server receives all nine keys every time.
     */
    @FormUrlEncoded
    @POST("api/member/member_profile")
    @Headers("urlname:contenturl")
    fun updateUserInfo(
        @Header("token") token: String,
        @Field("avatar") avatar: String,
        @Field("nickname") nickname: String,
        @Field("chatnumber") chatnumber: String,
        @Field("gender") gender: String,
        @Field("birthday") birthday: String,
        @Field("area") area: String,
        @Field("area_id") area_id: String,
        @Field("bio") bio: String,
        @Field("backimage") backimage: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Sends type to plus_features_site.
     */
    @FormUrlEncoded
    @POST("api/plus/plus_features_site")
    @Headers("urlname:contenturl")
    fun updateVipSetting(
        @Header("token") token: String,
        @Field("type") type: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * A token-only POST returning the setting list.
     */
    @POST("api/plus/plus_features_list")
    @Headers("urlname:contenturl")
    fun getMintVipSetting(
        @Header("token") token: String
    ): Observable<BaseResponse<MutableList<VipSettingBean>>>

    /**
     * Fetches share data for one integer member_id.
     */
    @FormUrlEncoded
    @POST("api/member/member_share")
    @Headers("urlname:contenturl")
    fun getShareInfo(
        @Header("token") token: String,
        @Field("member_id") member_id: Int
    ): Observable<BaseResponse<ShareInfoBean>>

    /**
     * Takes type and group_id strings and returns the same ShareInfoBean as getShareInfo.
     */
    @FormUrlEncoded
    @POST("api/member/command_share")
    @Headers("urlname:contenturl")
    fun getShareInfoNew(
        @Header("token") token: String,
        @Field("type") type: String,
        @Field("group_id") group_id: String
    ): Observable<BaseResponse<ShareInfoBean>>

    /**
     * A token-only POST with an empty body.
     */
    @POST("api/member/buddy_share")
    @Headers("urlname:contenturl")
    fun getShareMineInfo(
        @Header("token") token: String
    ): Observable<BaseResponse<ShareMineInfoBean>>

    /**
     * Returns a plain HashMap of string keys and values, so callers look entries up by key.
     */
    @FormUrlEncoded
    @POST("api/member/analysis_command")
    @Headers("urlname:contenturl")
    fun getSloganGroup(
        @Header("token") token: String,
        @Field("command") command: String
    ): Observable<BaseResponse<HashMap<String, String>>>

    /**
     * Sends slogan and returns a SloganMemberBean.
     */
    @FormUrlEncoded
    @POST("api/member/slogan_member")
    @Headers("urlname:contenturl")
    fun getSloganMenber(
        @Header("token") token: String,
        @Field("slogan") slogan: String
    ): Observable<BaseResponse<SloganMemberBean>>

    /**
     * A token-only POST returning the menu list.
     */
    @POST("api/assistant/assistant_menu")
    @Headers("urlname:contenturl")
    fun getChatBottomAssistantMenu(
        @Header("token") token: String
    ): Observable<BaseResponse<MutableList<ChatBottomAssistantMenuBean>>>

    /**
     * A token-only POST with an empty body.
     */
    @POST("api/assistant/assistant_enter")
    @Headers("urlname:contenturl")
    fun sendCustomServiceMsg(
        @Header("token") token: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * buttonType is sent under the key type, and id under push_id.
     */
    @POST("api/assistant/assistant_push")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun getChatAssistantMessage(
        @Header("token") token: String,
        @Field("type") buttonType: String,
        @Field("push_id") id: Int
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * A GET, so captcha travels in the query string rather than in a form body.
     */
    @GET("api/user/cancel_the_account")
    @Headers("urlname:contenturl")
    fun deletingUser(
        @Header("token") token: String,
        @Query("captcha") captcha: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * collectdetail and collectimage are strings, and member_id is an integer.
     */
    @POST("api/collect/collect_add")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun addChatCollect(
        @Header("token") token: String,
        @Field("collectdetail") collectdetail: String,
        @Field("collectimage") collectimage: String,
        @Field("member_id") member_id: Int
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Pages the collected items.
     */
    @POST("api/collect/collect_list")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun getChatCollectList(
        @Header("token") token: String,
        @Field("page") page: Int
    ): Observable<BaseResponse<MutableList<ChatCollectBean>>>

    /**
     * Removes one item by its integer collect_id.
     */
    @POST("api/collect/collect_remove")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun deleteChatCollect(
        @Header("token") token: String,
        @Field("collect_id") collect_id: Int
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Posts recipients as chat_member_ids and hxusernames, two strings built by the caller.
     */
    @POST("api/chat/chat_group")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun sendGroupMessage(
        @Header("token") token: String,
        @Field("chat_member_ids") chat_member_ids: String,
        @Field("type") type: Int,
        @Field("maincontent") maincontent: String,
        @Field("hxusernames") hxusernames: String,
        @Field("audio_time") audio_time: Int,
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * The parameter sendJson is sent under the form key user_list, so the recipient list travels
     * as one JSON text field.
     */
    @POST("api/chat/chat_group_new")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun sendGroupMessageNow(
        @Header("token") token: String,
        @Field("type") type: Int,
        @Field("maincontent") maincontent: String,
        @Field("user_list") sendJson: String,
        @Field("audio_time") audio_time: Int,
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Posts to the same path as sendGroupMessageNow and adds wide, high and imageUrl. The
     * parameter hxusernames is sent under user_list. A successful empty body returns null.
     */
    @POST("api/chat/chat_group_new")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    suspend fun sendGroupMessageK(
        @Header("token") token: String,
        @Field("type") type: Int,
        @Field("maincontent") maincontent: String,
        @Field("user_list") hxusernames: String,
        @Field("audio_time") audio_time: Int,
        @Field("wide") wide: String,
        @Field("high") high: String,
        @Field("imageUrl") imageUrl: String,
    ): BaseResponse<BaseEmptyBean>?

    @POST("api/chat/chat_resend")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    suspend fun reSendGroupMessageK(
        @Header("token") token: String,
        @Field("chat_group_id") chat_group_id: Int,
        @Field("type") type: Int,
        @Field("maincontent") maincontent: String,
        @Field("audio_time") audio_time: Int,
        @Field("wide") wide: String,
        @Field("high") high: String,
        @Field("imageUrl") imageUrl: String,
    ): BaseResponse<BaseEmptyBean>?

    @POST("api/chat/chat_resend")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun reSendGroupMessage(
        @Header("token") token: String,
        @Field("chat_group_id") chat_group_id: Int,
        @Field("type") type: Int,
        @Field("maincontent") maincontent: String,
        @Field("audio_time") audio_time: Int,
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * A token-only POST with an empty body.
     */
    @POST("api/chat/chat_group_cancel")
    @Headers("urlname:contenturl")
    fun clearGroupMessage(
        @Header("token") token: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Pages the sent group messages.
     */
    @POST("api/chat/chat_group_list")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun getGroupMessageList(
        @Header("token") token: String,
        @Field("page") page: Int
    ): Observable<BaseResponse<MutableList<GroupMessageListBean>>>

    /**
     * Both query values are required strings, so a non-group request still needs some group_id,
     * which may be empty.
     */
    @GET("api/code/userCode")
    @Headers("urlname:contenturl")
    fun getQrCode(
        @Header("token") token: String,
        @Query("type") type: String,
        @Query("group_id") group_id: String
    ): Observable<BaseResponse<String>>

    /**
     * Posts an empty body to whatever address utl holds, resolved against the base URL if it is
     * relative. It carries no urlname header.
     */
    @POST
    fun getUserInfoByQrCode(
        @Url utl: String,
        @Header("token") token: String
    ): Observable<BaseResponse<UserInfoBean>>

    /**
     * A token-only POST returning the counts.
     */
    @POST("api/news/news_count")
    @Headers("urlname:contenturl")
    fun getNewMessageCount(
        @Header("token") token: String
    ): Observable<BaseResponse<NewMessageCountBean>>

    /**
     * A token-only POST returning FriendRequestCountBean.
     */
    @POST("api/buddy/buddy_news")
    @Headers("urlname:contenturl")
    fun getFriendRequestCount(
        @Header("token") token: String
    ): Observable<BaseResponse<FriendRequestCountBean>>

    /**
     * A token-only POST with an empty body.
     */
    @POST("api/news/news_cancel")
    @Headers("urlname:contenturl")
    fun clearNewMessageList(
        @Header("token") token: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * A token-only POST returning the friend list.
     */
    @POST("api/buddy/buddy_list")
    @Headers("urlname:contenturl")
    fun getFriendList(
        @Header("token") token: String
    ): Observable<BaseResponse<MutableList<FriendBean>>>

    /**
     * The search text is sent under the key serch_keys.
     */
    @POST("api/buddy/buddy_search")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun searchFriend(
        @Header("token") token: String,
        @Field("serch_keys") serch_keys: String
    ): Observable<BaseResponse<MutableList<FriendCityBean>>>

    /**
     * Adds sort_type to the same serch_keys field.
     */
    @POST("api/buddy/list_buddy")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun getFriendBySort(
        @Header("token") token: String,
        @Field("serch_keys") serch_keys: String,
        @Field("sort_type") sort_type: String
    ): Observable<BaseResponse<MutableList<FriendCityBean>>>

    /**
     * Sends lable_name for one integer member_id.
     */
    @POST("api/buddy/buddy_lable_site")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun setUserLable(
        @Header("token") token: String,
        @Field("member_id") member_id: Int,
        @Field("lable_name") lable_name: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Sends remarks_name and description for the member together.
     */
    @POST("api/buddy/site_remarks")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun setUserRemarkName(
        @Header("token") token: String,
        @Field("member_id") member_id: Int,
        @Field("remarks_name") remarks_name: String,
        @Field("description") description: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Members are packed into member_ids, and lable_id is sent as a string.
     */
    @POST("api/lable/lable_create")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun createFriendLable(
        @Header("token") token: String,
        @Field("member_ids") member_ids: String,
        @Field("name") name: String,
        @Field("lable_id") lable_id: String
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Here lable_id is an Int, whereas the create and info calls send it as a string.
     */
    @POST("api/lable/lable_del")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun deleteFriendLable(
        @Header("token") token: String,
        @Field("lable_id") lable_id: Int
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Sends lable_id as a string.
     */
    @POST("api/lable/lable_info")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun getFriendLableInfo(
        @Header("token") token: String,
        @Field("lable_id") lable_id: String
    ): Observable<BaseResponse<FriendLableInfoBean>>

    /**
     * A token-only POST returning the label list.
     */
    @POST("api/lable/lable_list")
    @Headers("urlname:contenturl")
    fun getFriendLableList(
        @Header("token") token: String
    ): Observable<BaseResponse<MutableList<FriendLableListBean>>>

    /**
     * Returns a read-only List of FriendRequestBean.
     */
    @POST("api/buddy/buddy_request")
    @Headers("urlname:contenturl")
    fun getFriendRequestList(
        @Header("token") token: String
    ): Observable<BaseResponse<List<FriendRequestBean>>>

    /**
     * Sends member_id and type as integers and ver_request as a string.
     */
    @POST("api/buddy/buddy_increase")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun sendAddFriendRequest(
        @Header("token") token: String,
        @Field("member_id") member_id: Int,
        @Field("ver_request") ver_request: String,
        @Field("type") type: Int   //添加好友的方式
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Acts on the request identified by buddy_id.
     */
    @POST("api/buddy/buddy_request_deal")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun agreeFriendRequest(
        @Header("token") token: String,
        @Field("buddy_id") buddy_id: Int
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Sends the integer member_id.
     */
    @POST("api/buddy/del_buddy")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun deleteFriend(
        @Header("token") token: String,
        @Field("member_id") member_id: Int
    ): Observable<BaseResponse<BaseEmptyBean>>

    /**
     * Sends search_words and returns an AddFriendSearchBean.
     */
    @POST("api/member/search_member")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun addFriendSearch(
        @Header("token") token: String,
        @Field("search_words") search_words: String
    ): Observable<BaseResponse<AddFriendSearchBean>>

    /**
     * The read-only List must be copied before it is changed.
     */
    @POST("api/area/area_list")
    @Headers("urlname:contenturl")
    fun getCityList(
        @Header("token") token: String
    ): Observable<BaseResponse<List<CityListBean>>>

    /**
     * The parameter id is sent as the form field id.
     */
    @POST("api/member/member_info")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun getUserInfo(
        @Header("token") token: String,
        @Field("id") id: Int
    ): Observable<BaseResponse<UserInfoBean>>

    /**
     * Shares its path with getGroupListK.
     */
    @GET("api/group/my_groups")
    @Headers("urlname:contenturl")
    fun getGroupList(
        @Header("token") token: String
    ): Observable<BaseResponse<GroupListBean>>

    /**
     * The suspend form of getGroupList. It throws on a non-2xx status or an empty body.
     */
    @GET("api/group/my_groups")
    @Headers("urlname:contenturl")
    suspend fun getGroupListK(
        @Header("token") token: String
    ): BaseResponse<GroupListBean>

    /**
     * Both group_id and group_name are sent on every call. Empty strings still appear as query
     * keys with no value.
     */
    @GET("api/group/find_groups")
    @Headers("urlname:contenturl")
    fun searchGroupList(
        @Header("token") token: String,
        @Query("group_id") groupID: String,
        @Query("group_name") groupName: String
    ): Observable<BaseResponse<MutableList<GroupSearchBean>>>

    /**
     * type and value replace the two fixed keys of searchGroupList.
     */
    @GET("api/group/find_groups_new")
    @Headers("urlname:contenturl")
    fun searchGroupListNew(
        @Header("token") token: String,
        @Query("type") type: String,
        @Query("value") groupName: String
    ): Observable<BaseResponse<MutableList<GroupSearchBean>>>

    /**
     * Sends hxusername and returns an HxUserInfoBean.
     */
    @POST("api/member/hx_member_info")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    fun getUserInfoByHx(
        @Header("token") token: String,
        @Field("hxusername") hxusername: String
    ): Observable<BaseResponse<HxUserInfoBean>>

    /**
     * The suspend twin of getUserInfoByHx, on the same path.
     */
    @POST("api/member/hx_member_info")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    suspend fun getUserInfoByHxK(
        @Header("token") token: String,
        @Field("hxusername") hxusername: String
    ): BaseResponse<HxUserInfoBean>

    /**
     * The parameter id is sent under the key chatnumber. A successful empty body returns null.
     */
    @POST("api/member/chat_member_info")
    @FormUrlEncoded
    @Headers("urlname:contenturl")
    suspend fun getUserInfoByChatNumberK(
        @Header("token") token: String,
        @Field("chatnumber") id: String
    ): BaseResponse<UserInfoBean>?

    @GET("api/config_new/img_url")
    @Headers("urlname:contenturl")
    suspend fun getImageHost(): BaseResponse<String>?

    /**
     * 获取Oss相关
     */
    @POST
    @Multipart
    @Headers("urlname:base")
    fun upLoadImg(
        @Url url: String,
        @Header("token") token: String,
        @Part name: MultipartBody.Part
    ): Observable<BaseResponse<UpLoadImgBean>>

    @POST
    @Multipart
    @Headers("urlname:base")
    suspend fun upLoadImgK(
        @Url url: String,
        @Header("token") token: String,
        @Part name: MultipartBody.Part
    ): BaseResponse<UpLoadImgBean>?

    @POST("https://a1.easemob.com/YOUR_ORG_NAME/YOUR_APP_NAME/messages/msg_recall")
    @Headers("urlname:base")
    fun reCallMessage(
        @Header("Authorization") auth: String,
        @Body requestBody: RequestBody
    ): Call<String>

}
