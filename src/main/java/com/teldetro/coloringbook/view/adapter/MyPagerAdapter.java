/*
 * Builds the pages of a pager from a list of PagerFeedItem, each page showing a header, detail
 * text and background image. instantiateItem inflates the page, adds its root to the container and
 * returns that root as the page key; isViewFromObject matches by identity and destroyItem removes
 * the same view.
 */
package com.teldetro.coloringbook.view.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.databinding.PagerLayoutBinding;
import com.teldetro.coloringbook.model.PagerFeedItem;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {

    private List<PagerFeedItem> items;

    public MyPagerAdapter(List<PagerFeedItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated unattached so the view can be filled first and then added explicitly to the
        // container below.
        PagerLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.pager_layout, container, false);
        PagerFeedItem viewPagerItem = items.get(position);
        binding.headerText.setText(viewPagerItem.getHeaderText());
        binding.detailText.setText(viewPagerItem.getDetailText());
        binding.backgroundImage.setBackgroundResource(viewPagerItem.getBackgroundImage());
        // Both font assets are loaded again on every page creation, bold for the header and light
        // for the detail text.
        Typeface bold = Typeface.createFromAsset(binding.getRoot().getContext().getAssets(), "ChalkboardSE-Bold.ttf");
        Typeface light = Typeface.createFromAsset(binding.getRoot().getContext().getAssets(), "ChalkboardSE-Light.ttf");
        binding.headerText.setTypeface(bold);
        binding.detailText.setTypeface(light);
        container.addView(binding.getRoot());
        // The root view itself is the key object, which lets isViewFromObject and destroyItem work
        // on it directly.
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count is fixed at 3 whatever the list size, so items must hold at least three
        // entries or items.get throws for a missing page.
        return 3;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
