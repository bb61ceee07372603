// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls; written from the app's callers.
// Year, month and day wheels (the library's default type; the hour/minute/second wheels stay hidden) limited to
// the range from setRangDate and starting at setDate. returnData() hands the chosen date to the app's
// OnTimeSelectListener; the time of day is that of the starting date.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private final Calendar start;
    private final Calendar end;
    /** The starting date; returnData() takes its time of day. */
    private final Calendar base;
    private int selYear;
    private int selMonth;
    private int selDay;
    private int firstMonth;
    private int firstDay;

    public TimePickerView(PickerOptions options) {
        super(options);
        year = wheel("year");
        month = wheel("month");
        day = wheel("day");
        for (String hidden : new String[]{"hour", "min", "second"}) wheel(hidden).setVisibility(View.GONE);
        Calendar now = Calendar.getInstance();
        start = options.startDate != null ? options.startDate : yearsFrom(now, -100);
        end = options.endDate != null ? options.endDate : yearsFrom(now, 100);
        base = (Calendar) (options.date != null ? options.date : now).clone();
        selYear = base.get(Calendar.YEAR);
        selMonth = base.get(Calendar.MONTH);
        selDay = base.get(Calendar.DAY_OF_MONTH);
        year.setOnValueChangedListener((p, o, n) -> {
            selYear = start.get(Calendar.YEAR) + n;
            refresh();
        });
        month.setOnValueChangedListener((p, o, n) -> {
            selMonth = firstMonth + n;
            refresh();
        });
        day.setOnValueChangedListener((p, o, n) -> selDay = firstDay + n);
        refresh();
    }

    private static Calendar yearsFrom(Calendar c, int years) {
        Calendar r = (Calendar) c.clone();
        r.add(Calendar.YEAR, years);
        return r;
    }

    /** Clamps the selected year, month and day into the range and rebuilds the three wheels around them. */
    private void refresh() {
        int firstYear = start.get(Calendar.YEAR);
        int lastYear = end.get(Calendar.YEAR);
        selYear = Math.max(firstYear, Math.min(lastYear, selYear));
        firstMonth = selYear == firstYear ? start.get(Calendar.MONTH) : 0;
        int lastMonth = selYear == lastYear ? end.get(Calendar.MONTH) : 11;
        selMonth = Math.max(firstMonth, Math.min(lastMonth, selMonth));
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(selYear, selMonth, 1);
        firstDay = selYear == firstYear && selMonth == start.get(Calendar.MONTH) ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = selYear == lastYear && selMonth == end.get(Calendar.MONTH)
                ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        selDay = Math.max(firstDay, Math.min(lastDay, selDay));

        year.setItems(labels(firstYear, lastYear, "年"));
        year.setCurrentItem(selYear - firstYear);
        month.setItems(labels(firstMonth + 1, lastMonth + 1, "月"));
        month.setCurrentItem(selMonth - firstMonth);
        day.setItems(labels(firstDay, lastDay, "日"));
        day.setCurrentItem(selDay - firstDay);
    }

    private static List<String> labels(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i + unit);
        return list;
    }

    public void returnData() {
        if (options.timeSelectListener != null) {
            Calendar date = (Calendar) base.clone();
            date.set(selYear, selMonth, selDay);
            options.timeSelectListener.onTimeSelect(date.getTime(), null);
        }
    }
}
