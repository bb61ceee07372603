/*
 * Pairs the view and presenter for loading the list of dialing regions; the presenter fetches them
 * and hands the whole list to phoneCityResult.
 */
package com.normevia.app.simplechat.ui.login.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.login.bean.PhoneCityBean;

import java.util.List;

public interface PhoneCityContract {

    interface View extends IView{
        void phoneCityResult(List<PhoneCityBean> data);
    }

    interface Presenter extends IPresenter<View>{
        void getPhoneCity(Context context);
    }
}
