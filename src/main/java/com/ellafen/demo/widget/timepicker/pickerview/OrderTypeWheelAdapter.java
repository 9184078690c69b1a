/*
 * Shows bill order types on a wheel by their name field. Count and items are read from the given
 * list on every call, so later changes to that list show up directly.
 */
package com.ellafen.demo.widget.timepicker.pickerview;

import com.ellafen.demo.api.request.BillOrderTypeEntity;
import com.ellafen.demo.widget.timepicker.adapter.WheelAdapter;

import java.util.List;

/**
 * Bill order types on a wheel, by name, in list order.
 */
public class OrderTypeWheelAdapter<T extends BillOrderTypeEntity> implements WheelAdapter<String> {

    private final List<T> items;

    public OrderTypeWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        return items.get(index).name;
    }
}
