// Stand-in for com.github.demono AutoScrollViewPager: moves to the next page on a timer; an infinite adapter starts mid-range.
package com.github.demono;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.github.demono.adapter.InfinitePagerAdapter;

public class AutoScrollViewPager extends ViewPager {
    private static final long INTERVAL_MS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoScroll;
    private boolean cycle = true;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter == null) return;
            int next = getCurrentItem() + 1;
            if (next >= adapter.getCount()) {
                if (!cycle) return;
                next = 0;
            }
            setCurrentItem(next, true);
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof InfinitePagerAdapter) setCurrentItem(adapter.getCount() / 2, false);
    }

    public void startAutoScroll() {
        autoScroll = true;
        handler.removeCallbacks(step);
        handler.postDelayed(step, INTERVAL_MS);
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
