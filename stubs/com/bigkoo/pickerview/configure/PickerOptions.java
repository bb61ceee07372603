// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls; written from the app's callers.
// What the builders collect for the picker views.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public int textSizeContent;
    public int textColorCenter;
    public int textColorOut;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
