// Stand-in for com.github.demono InfinitePagerAdapter: repeats its items over a large page range, reusing views per view type.
package com.github.demono.adapter;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class InfinitePagerAdapter extends PagerAdapter {
    private static final int LOOPS = 1000;
    private final SparseArray<View> recycled = new SparseArray<>();

    public abstract int getItemCount();

    public abstract View getItemView(int position, View convertView, ViewGroup container);

    public int getItemViewType(int position) {
        return 0;
    }

    /** The item index shown on the given page. */
    public int getPosition(int position) {
        return position % getItemCount();
    }

    @Override
    public int getCount() {
        return getItemCount() * LOOPS;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int item = getPosition(position);
        int type = getItemViewType(item);
        View view = getItemView(item, recycled.get(type), container);
        recycled.remove(type);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        recycled.put(getItemViewType(getPosition(position)), (View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
