package com.calnonor.app.ui.modelling.adapter;

/**
 * Gives a wheel picker its items by index, their count, and the reverse lookup.
 */
public interface WheelAdapter<T> {
    // Adapter's item by the position
    T getItem(int index);

    // Adapter's items count
    int getItemsCount();

    // Position of the given item
    int indexOf(T string);
}
