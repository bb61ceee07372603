/*
 * Fetches notice pages from the API and hands each page's items to the base paging logic. It also
 * publishes the page's unread items and a success flag, and records each item's updatetime in
 * SPUtils. loadUnreadCount fetches page 1 again only to post a sticky unread count. The class also
 * wraps an AMap location client. initLocation must run before resume, startLocation, stop,
 * locationStop or destroy, because they all use the lateinit locationClient.
 */
package com.normevia.app.simplechat.mvvm.bulletin

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.api.APIRequest
import com.normevia.app.simplechat.mvvm.BasePageRequest
import com.normevia.app.simplechat.mvvm.DlNoticeInfo
import com.normevia.app.simplechat.ui.main.event.BulletinEvent
import com.normevia.app.simplechat.util.app.AppHelper
import com.normevia.app.simplechat.util.log.LogUtils
import com.normevia.app.simplechat.util.sp.SPUtils
import com.normevia.app.simplechat.util.token.TokenUtils
import com.lorvinix.base.BaseApplication
import com.lorvinix.base.BasePageViewModel
import com.lorvinix.base.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class DlBulletinPageViewModel : BasePageViewModel<DlNoticeInfo>() {
    val isSucLoad = SingleLiveEvent<Boolean>()
    val dlNotNumRedList = SingleLiveEvent<List<DlNoticeInfo>>()
    /**
     * The base class calls this with a page number counted from getStartPageNum, which is 1.
     */
    override fun requestData(page: Int) {
        launchGo({
            val baseResponse =
                APIRequest.requestInterface.getDlNoticeList(TokenUtils.getTokenHeader(), page)
            withContext(Dispatchers.Main) {
                val pageRequest = baseResponse.data as BasePageRequest<DlNoticeInfo>
                val dataList = pageRequest.data
                handleItemData(page, dataList)
                // Holds the unread items of this page only; unread items from earlier pages are
                // not kept.
                dlNotNumRedList.value = dataList.filterNot { it.read }
                dataList.forEach {
                    // Each item's updatetime is used as a preference key set to true. Items with
                    // the same updatetime share one key.
                    SPUtils.putBoolean(it.updatetime, true)
                }
                // Set only after handleItemData has applied the page, so observers never stop the
                // spinners before the list changes.
                isSucLoad.value = true
            }
        }, {
            isSucLoad.value = false
            LogUtils.e("SamLoadError", it)
        }, isShowDialog = false)
    }

    /**
     * 第一页中未读公告的数量，以粘性 BulletinEvent 发给主页面和通讯录的角标
     */
    fun loadUnreadCount() {
        // Always fetches page 1, so the count covers only the first page of notices.
        launchGo({
            val baseResponse =
                APIRequest.requestInterface.getDlNoticeList(TokenUtils.getTokenHeader(), 1)
            withContext(Dispatchers.Main) {
                val pageRequest = baseResponse.data as BasePageRequest<DlNoticeInfo>
                // Posted as sticky, so a subscriber that registers later still receives the latest
                // count.
                EventBus.getDefault().postSticky(BulletinEvent(pageRequest.data.count { !it.read }))
            }
        }, {
            LogUtils.e("SamLoadError", it)
        }, isShowDialog = false)
    }

    override fun getStartPageNum(): Int {
        return 1
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_dl_bulletin_message
    }
    private var notificationManager: NotificationManager? = null
    /**
     * Becomes true after the first channel is created, so buildNotification creates the channel
     * only once per ViewModel instance.
     */
    var isCreateChannel = false

    private val NOTIFICATION_CHANNEL_NAME = "定位通知"
    //声明AMapLocationClient类对象
    private lateinit var locationClient: AMapLocationClient
    //声明定位回调监听器
    private  val mLocationListener: AMapLocationListener = AMapLocationListener {
        println("----------------" + it)
        if (null != it) {
            if (it.errorCode == 0) {
                AppHelper.currentLocation(it)
            } else {
                //定位失败
                println("AmapError--------------location Error, ErrCode:" + it.errorCode + ", errInfo:" + it.errorInfo)
                AppHelper.curLocation = null
                AppHelper.uploadedLocation = null
            }
            println("-------------------complete-----------------")
        }

    }
    //声明AMapLocationClientOption对象
    private lateinit var locationOption: AMapLocationClientOption

    /**
     * 默认的定位参数
     *
     */
    private fun getDefaultOption(): AMapLocationClientOption {
        // Continuous updates every 10000 ms, because isOnceLocation is false, with a 30000 ms
        // network timeout.
        val mOption = AMapLocationClientOption()
        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.isGpsFirst = false
        //可选，设置网络请求超时时间（毫秒）
        mOption.httpTimeOut = 30000
        //可选，设置定位间隔。默认为2秒
        mOption.interval = 10000
        //可选，设置是否返回逆地理地址信息。默认是true
        mOption.isNeedAddress = true
        //可选，设置是否单次定位。默认是false
        mOption.isOnceLocation = false
        //可选，设置是否等待设备wifi刷新，默认为false.
        //如果设置为true,会自动变为单次定位，持续定位时不要使用
        mOption.isOnceLocationLatest = false
        //可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
        //可选，设置是否使用传感器。默认是false
        mOption.isSensorEnable = false
        //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.isWifiScan = true
        //可选，设置是否使用缓存定位，默认为true
        mOption.isLocationCacheEnable = true
        return mOption
    }

    /**
     * 初始化定位
     *
     */
    fun initLocation() {
        //初始化client
        locationClient = AMapLocationClient(getApplication())
        // Kept in a field because startLocation applies it again before each start.
        locationOption = getDefaultOption()
        //设置定位参数
        locationClient.setLocationOption(locationOption)
        // 设置定位监听
        locationClient.setLocationListener(mLocationListener)
    }

    private fun getApplication() = BaseApplication.instance

    fun resume (){
        // Undoes the background mode that stop turns on when the app returns to the foreground.
        locationClient.disableBackgroundLocation(true)
    }

    /**
     * 开始定位
     *
     */
    fun startLocation() {
        // Applies the stored option again, so each start uses getDefaultOption's settings.
        locationClient.setLocationOption(locationOption)
        // 启动定位
        locationClient.startLocation()
    }

    fun stop (){
        // Does nothing while the app is in the foreground, and location keeps running in its
        // current mode.
        if (AppHelper.isBackground(getApplication())) {
            // app在后台时开启后台定位，并显示通知栏
            val notification = buildNotification()
            // Passes the notification and the id 2001 to the client's background location mode.
            locationClient.enableBackgroundLocation(2001, notification)
        }
    }

    /**
     * 获取Android后台定位服务必要的Notification。
     *
     */
    private fun buildNotification(): Notification {
        val builder: Notification.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //安卓8.0及以上需要创建通知渠道
            if (notificationManager == null) {
                // Looked up once and then reused on later calls.
                notificationManager = getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            // The package name doubles as the channel id, so the channel and the builder below use
            // the same id.
            val channelId = getApplication().packageName
            if (!isCreateChannel) {
                val notificationChannel = NotificationChannel(channelId, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
                //是否开启指示灯
                notificationChannel.enableLights(true)
                //设置指示灯颜色
                notificationChannel.setLightColor(Color.BLUE)
                //设置在桌面的通知标签
                notificationChannel.setShowBadge(true)
                notificationManager?.createNotificationChannel(notificationChannel)
                isCreateChannel = true
            }
            builder = Notification.Builder(getApplication(), channelId)
        } else {
            builder = Notification.Builder(getApplication())
        }
        builder.setSmallIcon(R.mipmap.ic_launcher_white)
            .setContentTitle(getApplication().getString(R.string.app_name))
            .setContentText("正在后台运行")
            .setWhen(System.currentTimeMillis())
        // Before JELLY_BEAN the deprecated notification field is read instead of build().
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.build()
        } else {
            builder.notification
        }
    }

    /**
     * 停止定位
     *
     */
    fun locationStop() {
        locationClient.stopLocation()
    }

    /**
     * 销毁定位
     *
     */
    fun destroy() {
        // Stops updates before onDestroy. After this the client should not be reused until
        // initLocation creates a new one.
        locationStop()
        locationClient.onDestroy()
    }
}
