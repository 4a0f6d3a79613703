// Stand-in for overscroll-decor (not served by any registry): instead of its bounce it turns on the
// platform's own over-scroll edge effect; scrolling and touches are left alone.
package me.everything.android.ui.overscroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OverScrollDecoratorHelper {
    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;

    private OverScrollDecoratorHelper() {}

    public static void setUpOverScroll(RecyclerView view, int orientation) { view.setOverScrollMode(View.OVER_SCROLL_ALWAYS); }

    public static void setUpStaticOverScroll(View view, int orientation) { view.setOverScrollMode(View.OVER_SCROLL_ALWAYS); }
}
