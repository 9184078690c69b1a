package com.ellafen.demo.widget.timepicker.adapter;

/**
 * The items of a WheelView; each shows as the text of its getItem.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
