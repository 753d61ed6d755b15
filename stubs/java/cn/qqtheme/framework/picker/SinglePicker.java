// Stand-in for AndroidPicker (not the real library): one wheel of items (shown by toString()); submit reports
// the index and item.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SinglePicker<T> extends WheelPicker {
    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    public interface OnWheelListener<T> {
        void onWheeled(int index, T item);
    }

    private final List<T> items = new ArrayList<>();
    private int selectedIndex;
    private OnItemPickListener<T> onItemPickListener;
    private OnWheelListener<T> onWheelListener;
    private NumberPicker wheel;

    public SinglePicker(Activity activity, T[] items) {
        this(activity, Arrays.asList(items));
    }

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        if (items != null) this.items.addAll(items);
    }

    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
        if (wheel != null) setWheelValues(wheel, names(), selectedIndex);
    }

    public List<T> getItems() {
        return items;
    }

    private String[] names() {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            Object item = items.get(i);
            String name = item == null ? null : item.toString();
            names[i] = name == null ? "" : name;
        }
        return names;
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) selectedIndex = index;
        if (wheel != null) wheel.setValue(selectedIndex);
    }

    public void setSelectedItem(T item) {
        setSelectedIndex(items.indexOf(item));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public T getSelectedItem() {
        return selectedIndex < items.size() ? items.get(selectedIndex) : null;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener<T> listener) {
        onWheelListener = listener;
    }

    @Override
    protected View makeCenterView() {
        wheel = makeWheel(names(), selectedIndex);
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedIndex = newVal;
            if (onWheelListener != null && newVal < items.size()) onWheelListener.onWheeled(newVal, items.get(newVal));
        });
        return wheel;
    }

    @Override
    protected void onSubmit() {
        if (onItemPickListener != null && selectedIndex < items.size()) {
            onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
        }
    }
}
