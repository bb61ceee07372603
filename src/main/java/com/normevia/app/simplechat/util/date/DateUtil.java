/*
 * Formats dates as text: getTimerPicker gives a full "yyyy-MM-dd" day and getMonthDate turns epoch
 * milliseconds into a "yyyy-MM" month, each using the device's default time zone.
 */
package com.normevia.app.simplechat.util.date;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    //用于timer
    public static String getTimerPicker(Date date){
        /**
         * 格式化日期
         */
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * long time to string
     *
     * @param millionSeconds
     * @return
     */
    public static String getMonthDate(long millionSeconds) {//可根据需要自行截取数据显示
        // For example, 0 gives "1970-01" in UTC, but in a zone west of UTC it gives "1969-12",
        // since the instant falls on the previous day there.
        Date date = new Date(millionSeconds);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        return formatter.format(date);
    }



}
