/*
 * Binds a list of country entries to RecyclerView rows, showing each entry's country name beside
 * its dialing prefix.
 */
package com.normevia.app.simplechat.ui.login.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.login.bean.PhoneCityBean;

import java.util.List;

public class PhoneCityAdapter extends BaseQuickAdapter<PhoneCityBean.CityBean, BaseViewHolder> {
    public PhoneCityAdapter(List<PhoneCityBean.CityBean> data) {
        super(R.layout.rv_item_phone_city,data);
    }

    /**
     * Called once for each bound row. It fills the name and prefix views of rv_item_phone_city
     * from the item, so these ids must match that layout.
     */
    @Override
    protected void convert(BaseViewHolder helper, PhoneCityBean.CityBean item) {
        helper.setText(R.id.tv_name,item.getCountry());
        helper.setText(R.id.tv_numer,item.getPrefix());
    }
}
