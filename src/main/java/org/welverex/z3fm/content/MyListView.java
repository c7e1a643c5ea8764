package org.welverex.z3fm.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView whose touch handling can be switched off at runtime through scrollingEnabled.
 */
public class MyListView
extends ListView {
    public boolean scrollingEnabled = true;

    public void setScrollingEnabled(boolean enabled) {
        this.scrollingEnabled = enabled;
    }

    public MyListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false while disabled keeps the list from intercepting gestures, so children or
        // parents receive them instead.
        return this.scrollingEnabled ? super.onInterceptTouchEvent(motionEvent) : false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // While disabled the list consumes no touches, so neither scrolling nor item handling
        // happens here.
        return this.scrollingEnabled ? super.onTouchEvent(motionEvent) : false;
    }
}
