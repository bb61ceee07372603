/*
 * Picks a working API base URL at splash time, then fetches and stores the image host. loadAllHost
 * builds its candidates from the JSON host list cached under DOMAIN_ALL_URL, or from backList when
 * that cache is empty, and doFindEnableHost probes them in order through the shared
 * APIRequest.FORMAL_BASEURL. A successful probe caches its base URL and the host list the server
 * returned, and the next loadAllHost run reads that list. The caller's callback is handed to
 * launchGo as its complete block.
 */
package com.normevia.app.simplechat.ui.splash

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.normevia.app.simplechat.MyApplication
import com.normevia.app.simplechat.api.APIRequest
import com.normevia.app.simplechat.mvvm.BackupHostInfo
import com.normevia.app.simplechat.util.Base64Util
import com.normevia.app.simplechat.util.log.LogUtils
import com.normevia.app.simplechat.util.sp.SPUtils
import com.normevia.app.simplechat.util.system.SystemMac
import com.normevia.app.simplechat.util.token.TokenUtils
import com.lorvinix.base.BaseViewModel
import kotlinx.coroutines.async

class SplashViewModel : BaseViewModel() {
    /**
     * Built-in candidate hosts, probed in this order when no host list has been cached yet.
     */
    val backList = listOf(
        "http://backup1.example",
        "http://backup2.example",
        "http://backup3.example",
        "http://download.example"
    )

    fun logUUID() {
        LogUtils.e(
            "logUUID",
            "SN:${SystemMac.getDeviceSN()},MAC:${SystemMac.getMachineHardwareAddress()},MAC1:${SystemMac.getMacAddress1()}"
        )
    }

    fun loadAllHost(com: () -> Unit) {
        launchGo({
            //先查找可用的域名
            val enablePar = async {
                // Other app flavors use a fixed API host
                if ("mainapp" != "mainapp") {
                    return@async "http://api.service.example/index.php/"
                }
                val json = SPUtils.get(
                    MyApplication.getContext(),
                    "DOMAIN_ALL_URL",
                    "",
                ) as String
                if (json.isNotEmpty()) {
                    val backupHostInfoList: List<BackupHostInfo> =
                        Gson().fromJson(
                            json,
                            object : TypeToken<List<BackupHostInfo?>?>() {}.type
                        )
                    val domains = mutableListOf<String>()
                    backupHostInfoList.forEach {
                        // Each cached domain_url is stored Base64-encoded, so it is decoded before
                        // probing.
                        domains.add(String(Base64Util.decode(it.domain_url)))
                    }
                    return@async doFindEnableHost(domains, 0)
                } else {
                    return@async doFindEnableHost(backList, 0)
                }
            }
            val domain = enablePar.await()
            // The image host is requested only after a non-empty base URL has been assigned to
            // FORMAL_BASEURL.
            if (domain.isNotEmpty()) {
                APIRequest.FORMAL_BASEURL = domain
                val book =
                    APIRequest.getRequestInterface().getImageHost()
                if (book?.data != null) {
                    val data = book.data!!.toString()
                    if (data.endsWith("/")) {
                        TokenUtils.setImageHost(data)
                    } else {
                        TokenUtils.setImageHost("$data/")
                    }
                }
            }
        }, complete = {
            com()
        })
    }

    /**
     * Tries list[index] and recurses with index + 1 on an empty reply or any throwable. With four
     * entries, a failure at index 3 stops recursing because 4 > 4 is false, and the result is
     * whatever APIRequest.getBASEURL() returns.
     */
    private suspend fun doFindEnableHost(list: List<String>, index: Int): String {
        LogUtils.getMethodName("doFindEnableHost,,index:$index")
        return try {
            val domain = "${list[index]}/index.php/"
            // FORMAL_BASEURL is assigned before getRequestInterface() is called for this probe.
            APIRequest.FORMAL_BASEURL = domain
            val book = APIRequest.getRequestInterface().getHost()
            if (book.data == null || book.data!!.isEmpty()) {
                if (list.size > index + 1) {
                    doFindEnableHost(list, index + 1)
                } else {
                    APIRequest.getBASEURL()
                }
            } else {
                val baseDomain = APIRequest.FORMAL_BASEURL
                // Both values are saved here, and loadAllHost reads DOMAIN_ALL_URL on its next
                // run, so later launches probe the server-supplied hosts instead of backList.
                SPUtils.put(MyApplication.getContext(), "DOMAIN_API_URL", baseDomain)
                SPUtils.put(
                    MyApplication.getContext(),
                    "DOMAIN_ALL_URL",
                    Gson().toJson(book.data!!)
                )
                return baseDomain
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            if (list.size > index + 1) {
                doFindEnableHost(list, index + 1)
            } else
                APIRequest.getBASEURL()
        }
    }
}
