/*
 * GridView that grows to show every row and ignores drag gestures, so it can sit inside another
 * scrolling container.
 */
package com.dorsavio.paypon.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public MyGridView(Context context){
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is 536870911, a size far beyond any screen that still fits in a
        // measure spec's size bits. With AT_MOST, the grid measures its full content height.
        int mExpandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, mExpandSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // MOVE events are consumed so the grid never scrolls, while DOWN and UP still pass
            // through for item taps.
            return true;//禁止gridview滑动
        }
        return super.dispatchTouchEvent(ev);
    }
}
