/*
 * Base activity for screens that pair a view model and data binding with an optional presenter.
 * onCreate sets window flags and the status bar, inflates getLayout and binds ButterKnife. It then
 * calls the subclass hooks initPresenter, initView and initData in that order, and only afterwards
 * attaches the view to mPresenter, so those hooks run before the presenter has a view. It
 * registers with EventBus for FinishEvent and unregisters in onDestroy, where it also detaches the
 * presenter. It implements IView with toasts and one reused loading dialog, and on restart reopens
 * the call screen while a call is still active.
 */
package com.normevia.app.simplechat.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import butterknife.ButterKnife;

import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.base.EaseCallFloatWindow;
import com.hyphenate.easecallkit.utils.EaseCallState;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.event.FinishEvent;
import com.normevia.app.simplechat.ui.chat.av.VideoCallActivity;
import com.normevia.app.simplechat.ui.publicui.PublicConfirmDialog;
import com.normevia.app.simplechat.ui.publicui.PublicTipsDialog;
import com.normevia.app.simplechat.util.statusbar.StatusBarUtil;
import com.normevia.app.simplechat.util.toast.ToastUtils;
import com.lorvinix.base.BaseVMActivity;
import com.lorvinix.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseVMActivity<VM, DB> implements IView {
  public static final String TAG = "BaseActivity";
  private BaseLoadingDialog loadingDialog;
  protected BasePresenter mPresenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // requestWindowFeature has to come before setContentView; Android rejects feature requests
    // once content has been set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
    // Portrait is locked on every API level except 26 (Android O).
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
      // 禁止页面横屏
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    StatusBar();
    changeStatusBarTextColor(true);
    StatusBarUtil.setTransparent(this);
    // A layout id of 0 skips setContentView here.
    if (getLayout() != 0) {
      setContentView(getLayout());
    }
    // Binding happens after setContentView so that the annotated views exist to be found.
    ButterKnife.bind(this);
    initPresenter();
    initView();
    initData();
    // Attachment happens only if initPresenter assigned mPresenter.
    if (mPresenter != null) {
      mPresenter.attachView(this);
    }

    // Any layout that has an iv_back or tv_back view gets a finish-on-click back action without
    // further code.
    if (findViewById(R.id.iv_back) != null)
      findViewById(R.id.iv_back).setOnClickListener(v -> BaseActivity.this.finish());
    if (findViewById(R.id.tv_back) != null)
      findViewById(R.id.tv_back).setOnClickListener(v -> BaseActivity.this.finish());
  }

  public abstract int getLayout();

  public abstract void initPresenter();

  public abstract void initView();

  public abstract void initData();

  /**
   * Overridable hook called from onCreate; the base version paints the status bar white through
   * StatusBarUtil.
   */
  protected void StatusBar() {
    StatusBarUtil.setColor(this, getResources().getColor(R.color.color_white), 100);
  }

  /**
   * true adds LIGHT_STATUS_BAR, which gives dark icons for a light bar, and false drops it for
   * LAYOUT_STABLE. Both let content lay out under the status bar.
   */
  protected void changeStatusBarTextColor(boolean isBlack) {
    View decorView = getWindow().getDecorView();
    if (isBlack) {
      decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    } else {
      decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
  }

  @Override
  protected void onDestroy() {
    if (mPresenter != null) {
      mPresenter.detachView();
    }
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public void showError(String msg) {
    ToastUtils.show(msg);
  }

  @Override
  public void showToast(String msg) {
    ToastUtils.show(msg);
  }

  @Override
  public void showLoading() {
    try {
      // The dialog is created once and then reused, and the isShowing check keeps repeated calls
      // from showing it twice.
      if (null == loadingDialog) {
        loadingDialog = new BaseLoadingDialog(this);
      }
      if (!loadingDialog.isShowing()) {
        loadingDialog.show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    // A loading dialog is dismissed whenever the activity stops.
    hideLoading();
  }

  @Override
  public void hideLoading() {
    try {
      if (null != loadingDialog && loadingDialog.isShowing())
        loadingDialog.dismiss();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void dataEmpty() {

  }

  @Override
  public void showTips(String title, String txt, PublicTipsDialog.OnPublicTipsClickListener listener) {
    new PublicTipsDialog(this, title, txt, listener).show();
  }

    public void showConfirmDialog(String title, String txt, String hintText, PublicConfirmDialog.OnPublicConfirmClickListener listener){
        new PublicConfirmDialog(this,title,txt,hintText,listener).show();
    }

  /**
   * Posting a FinishEvent finishes every activity of this type that is currently registered,
   * between onCreate and onDestroy; delivery happens on the main thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void finishAll(FinishEvent finishEvent) {
    this.finish();
  }


  /**
   * When the activity comes back, if the call state is not idle and the call's floating window is
   * not showing, the call screen is started again. NEW_TASK is added because the intent is started
   * from the application context.
   */
  @Override
  protected void onRestart() {
    super.onRestart();
    EaseCallKit callKit = EaseCallKit.getInstance();
    if (callKit.getCallState() != EaseCallState.CALL_IDLE && !EaseCallFloatWindow.getInstance(getApplicationContext()).isShowing()) {
      startActivity(new Intent(getApplicationContext(), VideoCallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
  }

}
