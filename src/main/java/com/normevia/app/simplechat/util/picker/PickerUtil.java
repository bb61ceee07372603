/*
 * Shows bottom wheel pickers for sex, birthday and region, each with a custom layout whose cancel
 * and confirm views drive the dialog. The pickers are held in static fields because the click
 * lambdas, created inside the builder call, must reach the object that build() returns. Confirm
 * calls returnData so the selection reaches the listener the caller passed in, then closes the
 * dialog. Listeners receive indices or a date, which callers map back through getSexList or their
 * own city list.
 */
package com.normevia.app.simplechat.util.picker;

import android.content.Context;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.user.bean.CityListBean;
import com.normevia.app.simplechat.util.dp.DpUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PickerUtil {

    /**
     * Rebuilt on each showSexPicker call and null before the first one.
     */
    private static List<String> sexList;
    /**
     * Shared by the sex and city pickers; it holds whichever one was built last.
     */
    private static OptionsPickerView pvOptions;
    private static TimePickerView pvTime;


    public static void showSexPicker(Context context, OnOptionsSelectListener onOptionsSelectListener) {
        sexList = new ArrayList<>();
        sexList.add("保密");
        sexList.add("男");
        sexList.add("女");
        pvOptions = new OptionsPickerBuilder(context, onOptionsSelectListener)
                .setLayoutRes(R.layout.view_picker, v -> {
                    final TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                    final TextView tv_commit = (TextView) v.findViewById(R.id.tv_commit);
                    final TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                    // The lambdas read the static field at click time, after build() has assigned
                    // it; a local variable could not be referenced inside its own initializer.
                    tv_cancel.setOnClickListener(v1 -> pvOptions.dismiss());
                    tv_commit.setOnClickListener(v12 -> {
                        // Hands the wheel's current position to the OnOptionsSelectListener before
                        // the dialog closes.
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    });
                    tv_title.setText("请选择性别");
                })
                .setContentTextSize(DpUtils.dp2px(context, 8))
                .setTextColorCenter(context.getResources().getColor(R.color.color_282F3E))
                .setTextColorOut(context.getResources().getColor(R.color.color_B2B2B2))
                .build();
        // Index order matters to callers: 0 is 保密, 1 is 男, 2 is 女.
        pvOptions.setPicker(sexList);//一级选择器
        pvOptions.show();
    }

    /**
     * Returns null until showSexPicker has run, and afterwards the list from the most recent call.
     */
    public static List<String> getSexList() {
        return sexList;
    }

    public static void showDatePicker(Context context, OnTimeSelectListener timeSelectListener) {
        Calendar defaultStart = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();//系统当前时间
        // Calendar months start at 0, so this is 1 January 2010, the date the wheels open on; the
        // time-of-day fields keep the current time.
        defaultStart.set(2010, 0, 1);
        startDate.set(1900, 0, 1);
        // The selectable range runs from 1 January 1900 to today's date.
        endDate.set(Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // On confirm, the selected Date goes back through the OnTimeSelectListener the caller
        // passed in.
        pvTime = new TimePickerBuilder(context, timeSelectListener)
                .setDate(defaultStart)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.view_picker_date, v -> {
                    final TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                    final TextView tv_commit = (TextView) v.findViewById(R.id.tv_commit);
                    final TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                    tv_cancel.setOnClickListener(v1 -> pvTime.dismiss());
                    tv_commit.setOnClickListener(v12 -> {
                        pvTime.returnData();
                        pvTime.dismiss();
                    });
                    tv_title.setText("请选择生日");
                })
                .setContentTextSize(DpUtils.dp2px(context, 8))
                .setTextColorCenter(context.getResources().getColor(R.color.color_282F3E))
                .setTextColorOut(context.getResources().getColor(R.color.color_B2B2B2))
                .build();
        pvTime.show();


    }

    public static void showCityPicker(Context context, List<CityListBean> mCityListBeanList,
                                      OnOptionsSelectListener onOptionsSelectListener) {
        //选项1
        List<String> options1Items = new ArrayList<>();
        //选项2
        List<List<String>> options2Items = new ArrayList<>();
        //选项3
        List<List<List<String>>> options3Items = new ArrayList<>();
        // Builds three parallel lists: options2Items.get(i) holds the second-level names under
        // options1Items.get(i), and options3Items.get(i).get(j) holds the third-level names under
        // that second-level entry, so every list needs exactly one entry per parent.
        for (int i = 0; i < mCityListBeanList.size(); i++) {//遍历省份
            options1Items.add(mCityListBeanList.get(i).getName());
            List<String> options2Items01 = new ArrayList<>();
            List<List<String>> options02Items01 = new ArrayList<>();
            // An entry with a null or empty getProvince() still gets one "" second-level item and
            // one "" third-level list. This keeps the indices aligned and gives the wheels
            // something to show. Example: two entries, the first with no children, give
            // options2Items [[""], [...]].
            if (mCityListBeanList.get(i).getProvince() == null ||
                    mCityListBeanList.get(i).getProvince().size() <= 0) {
                options2Items01.add("");
                List<String> ft = new ArrayList<>();
                ft.add("");
                options02Items01.add(ft);
            } else {
                for (int j = 0; j < mCityListBeanList.get(i).getProvince().size(); j++) {//遍历该省份的所有城市
                    options2Items01.add(mCityListBeanList.get(i).getProvince().get(j).getName());
                    List<String> options3Items01 = new ArrayList<>();
                    // The same padding one level down: a second-level item with no getCity() data
                    // gets a single "" third-level name.
                    if (mCityListBeanList.get(i).getProvince().get(j).getCity() == null ||
                            mCityListBeanList.get(i).getProvince().get(j).getCity().size() <= 0) {
                        options3Items01.add("");
                        options02Items01.add(options3Items01);
                    } else {
                        for (int k = 0; k < mCityListBeanList.get(i).getProvince().get(j).getCity().size(); k++) {//遍历省份所有城市的地区
                            options3Items01.add(mCityListBeanList.get(i).getProvince().get(j).getCity().get(k).getName());
                        }
                        options02Items01.add(options3Items01);
                    }
                }
            }
            options2Items.add(options2Items01);
            options3Items.add(options02Items01);
        }
        // Reassigns the shared field, replacing any sex picker stored there.
        pvOptions = new OptionsPickerBuilder(context, onOptionsSelectListener)
                .setLayoutRes(R.layout.view_picker, v -> {
                    final TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                    final TextView tv_commit = (TextView) v.findViewById(R.id.tv_commit);
                    final TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                    tv_cancel.setOnClickListener(v1 -> pvOptions.dismiss());
                    tv_commit.setOnClickListener(v12 -> {
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    });
                    tv_title.setText("请选择地区");
                })
                .setContentTextSize(DpUtils.dp2px(context, 8))
                .setTextColorCenter(context.getResources().getColor(R.color.color_282F3E))
                .setTextColorOut(context.getResources().getColor(R.color.color_B2B2B2))
                .build();

        // The listener receives three indices; map them back through mCityListBeanList, where a ""
        // entry at index 0 means the parent had no children.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }


}
