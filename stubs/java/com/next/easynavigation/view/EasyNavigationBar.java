// Stand-in for EasyNavigation's EasyNavigationBar: a row of tabs, one selected.
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class EasyNavigationBar extends LinearLayout {
    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Marks the tab at position as selected and the others as not; tabs switch without animation. */
    public void selectTab(int position, boolean showAnim) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
