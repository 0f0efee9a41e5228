/*
 * Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview; no registry
 * here serves it): receives the indexes chosen in an OptionsPickerView (0 for a column not shown)
 * and the view passed to show (null here: only show() is used).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
