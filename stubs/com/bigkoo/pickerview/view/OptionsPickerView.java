// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls; written from the app's callers.
// Up to three linked wheels: the second lists options2Items.get(first), the third options3Items.get(first).get(second).
// returnData() hands the selected indices to the app's OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = wheel("options1");
        wheel2 = wheel("options2");
        wheel3 = wheel("options3");
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> refresh2());
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> refresh3());
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheel1.setItems(options1Items);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        refresh2();
    }

    private void refresh2() {
        if (options2Items == null) return;
        wheel2.setItems(options2Items.get(wheel1.getCurrentItem()));
        refresh3();
    }

    private void refresh3() {
        if (options3Items == null) return;
        wheel3.setItems(options3Items.get(wheel1.getCurrentItem()).get(wheel2.getCurrentItem()));
    }

    public void returnData() {
        if (options.optionsSelectListener != null) {
            // This stub always passes null as the view, while the library passes the view that was
            // clicked. Here an absent second or third wheel reports index 0.
            options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                    options2Items == null ? 0 : wheel2.getCurrentItem(),
                    options3Items == null ? 0 : wheel3.getCurrentItem(), null);
        }
    }
}
