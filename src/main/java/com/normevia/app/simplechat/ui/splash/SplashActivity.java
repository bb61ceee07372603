/*
 * Decides where the app goes at launch and gets there. If the LOGIN_FIRST preference is set, it
 * waits for SplashViewModel to load all hosts and then navigates; otherwise it checks runtime
 * permissions on Android 6.0 and up, then shows a splash ad unless the user is VIP. Navigation to
 * the next screen only happens in goToMainActivity, which picks MainActivity or LoginActivity by
 * the token check and finishes this screen. canJump, toggled by onResume and onPause, and
 * hostsLoaded let a host load that finishes while paused be completed on the next resume.
 */
package com.normevia.app.simplechat.ui.splash;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.login.LoginActivity;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.splash.ad.AdSplashManager;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.sp.SPUtils;
import com.normevia.app.simplechat.util.token.TokenUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class SplashActivity extends Activity {
    private static final String TAG = "AdSplash";
    private static final int AD_TIME_OUT = 3000;
    private FrameLayout mSplashContainer;
    //穿山甲开屏广告监听器
    private GMSplashAdListener mSplashAdListener;
    //开屏广告加载管理器
    private AdSplashManager mAdSplashManager;
    /**
     * True only between onResume and onPause; jump's callback reads it to decide whether
     * navigating right away is allowed.
     */
    public boolean canJump = false;
    /**
     * Set when the hosts finish loading while the splash is paused, so onResume moves on.
     */
    private boolean hostsLoaded = false;
    SplashViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is built directly by the application factory's create, so a new instance
        // is made on each onCreate, including after a configuration change.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(SplashViewModel.class);
        setContentView(R.layout.activity_splash);
        //用于显示开屏广告的布局控件
        mSplashContainer = findViewById(R.id.layoutAd);
        // With LOGIN_FIRST set, permission checks and the ad are skipped and only the host load
        // comes before navigation.
        if (SPUtils.getBoolean("LOGIN_FIRST")) {
            jump();
        } else {
            //6.0及以上请求权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkAndRequestPermission();
            } else {
                loadSplashAd();
            }
        }
    }

    private void jump() {
        // Navigation happens at once if the activity is still resumed when loading finishes. If it
        // was paused by then, onResume moves on instead. Posting on a view runs the 500 ms delay
        // on the main thread. Unit.INSTANCE is returned because the callback is a Kotlin function
        // type.
        viewModel.loadAllHost(() -> {
            if (canJump) {
                findViewById(R.id.tv_app_name).postDelayed(this::goToMainActivity, 500);
            } else {
                hostsLoaded = true;
            }
            return Unit.INSTANCE;
        });
    }


    /**
     * 初始化开屏广告监听器
     */
    public void initListener() {
        // Three of the five callbacks, show failure, skip and dismiss, end the splash by calling
        // goToMainActivity; click and show only log.
        mSplashAdListener = new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
            }

            @Override
            public void onAdShowFail(AdError adError) {
                Log.d(TAG, "onAdShowFail");
                goToMainActivity();
            }

            @Override
            public void onAdSkip() {
                Log.d(TAG, "onAdSkip");
                goToMainActivity();
            }

            @Override
            public void onAdDismiss() {
                Log.d(TAG, "onAdDismiss");
                goToMainActivity();
            }
        };
    }

    /**
     * 初始化开屏广告加载管理器
     */
    public void initAdLoader() {
        // Must run after initListener: mSplashAdListener is read here and passed into the manager,
        // so reversing the order would hand it null.
        mAdSplashManager = new AdSplashManager(this, false,
                new GMSplashAdLoadCallback() {
                    @Override
                    public void onSplashAdLoadSuccess() {
                        Log.e(TAG, "load splash ad success ");
                        // The ad is shown into the layoutAd container as soon as loading succeeds.
                        mAdSplashManager.getSplashAd().showAd(mSplashContainer);
                    }

                    @Override
                    public void onSplashAdLoadFail(AdError adError) {
                        Log.d(TAG, adError.message);
                        Log.e(TAG, "load splash ad error : " + adError.code + ", " + adError.message);
                        // The null check guards only the info log; navigation on the following
                        // line happens either way.
                        if (mAdSplashManager.getSplashAd() != null) {
                            Log.d(TAG, "ad load infos: " + mAdSplashManager.getSplashAd().getAdLoadInfoList());
                        }
                        goToMainActivity();
                    }

                    @Override
                    public void onAdLoadTimeout() {
                    }
                }, mSplashAdListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing canJump stops jump's callback from navigating while the activity is in the
        // background.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        canJump = true;
        // Completes a navigation that jump's callback deferred because the activity was paused
        // when the hosts finished loading.
        if (hostsLoaded) {
            goToMainActivity();
        }
    }

    /**
     * 检查并请求所缺少的权限
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        // Collects each of the three permissions not yet granted, so only the missing ones are
        // requested.
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            loadSplashAd();
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限，如果获得权限就可以调用SDK，否则不要调用SDK。
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // 1024 is the request code checked in onRequestPermissionsResult.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Returns false on the first denied entry; an empty array, which Android delivers when a
     * request is cancelled, counts as all granted.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any denial, takes the else branch: a toast, the app's system
        // settings page, then finish, so the app goes on to neither the ad nor the next screen.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            loadSplashAd();
        } else {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    /**
     * 开屏广告加载
     */
    private void loadSplashAd() {
        // VIP users skip the ad entirely and go straight to navigation.
        if (UserInfoUtil.getUserIsVip()) {
            goToMainActivity();
            return;
        }
        //初始化开屏广告监听器
        initListener();
        //初始化开屏广告加载管理器
        initAdLoader();
        if (mAdSplashManager != null) {
            //加载开屏广告
            mAdSplashManager.loadSplashAd("YOUR_SPLASH_AD_ID");
        }
    }

    /**
     * When TokenUtils.isTokenExpire returns true MainActivity opens, otherwise LoginActivity; both
     * branches finish the splash so back does not return to it.
     */
    public void goToMainActivity() {
        if (TokenUtils.isTokenExpire()) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager exists only if loadSplashAd got past the VIP check, so it is destroyed only
        // when it was created.
        if (mAdSplashManager != null) {
            mAdSplashManager.destroy();
        }
    }

}
