/*
 * Labels a millisecond timestamp by how many calendar days ago it falls, using the day constants
 * below.
 */
package com.normevia.app.simplechat.mvvm

import java.text.SimpleDateFormat
import java.util.Date

fun getNowTimeFormatWith(time : Long):String{
    val sdf = SimpleDateFormat("yyyy/MM/dd")
    //当前的年月日
    val year = sdf.format(Date(System.currentTimeMillis()))
    val moment = sdf.format(Date(time))
    // Both strings parse back to local midnight, so the gap is whole days; three days ago gives 3
    // * Day, which is the seven-day branch.
    val date = sdf.parse(year).time - sdf.parse(moment).time
    return if(date == 0L){
        //今天 同一天 之间显示时分
        "今天" + SimpleDateFormat("HH:mm").format(Date(time))
    }else if(date == 1 * Day){
        //昨天
        "昨天"
    }else if(date in (1 * Day + 1) .. Weekday){
        "七日内"
    }else if(date in (Weekday + 1) .. Monthday){
        "一个月内"
    }else{
        //一个月外显示年月
        SimpleDateFormat("yyyy/MM").format(Date(time))
    }
}

val Day = 24*60*60*1000L

val Weekday = 7 * Day

val Monthday = 30 * Day
