/*
 * ViewPager subclass whose touch interception and touch handling both throw instead of paging,
 * while measuring passes straight to ViewPager.
 */
package org.welverex.z3fm.standart;

import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class UpViewPager extends ViewPager {


    public UpViewPager(@NonNull Context context) {
        super(context);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {

        throw null;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {

        throw null;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
