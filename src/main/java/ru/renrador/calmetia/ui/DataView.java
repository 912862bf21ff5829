/*
 * Screen contract that adds progress, item clicks and showing an untyped list of data.
 */
package ru.renrador.calmetia.ui;

import java.util.List;

import app.calmetia.common.ItemClickListener;

public interface DataView extends ProgressView, ItemClickListener {
    void showData(List data);
}
