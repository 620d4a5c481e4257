/*
 * Serves an infinite pager of slides built from a home response, where one slide can be a
 * countdown. The constructor drops a counter slide when the response has no counter data.
 * getItemView inflates a fresh view for each request. A counter slide starts a single shared
 * CountDownTimer the first time it is built. Each tick writes the remaining time into the most
 * recently built counter view, and when the timer ends it reports that slide as clicked.
 * cancelTimer stops it.
 */
package com.teldetro.coloringbook.view.adapter;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.demono.adapter.InfinitePagerAdapter;
import com.squareup.picasso.Picasso;
import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.databinding.CounterLayoutBinding;
import com.teldetro.coloringbook.databinding.SliderPagerLayoutBinding;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.HomeResponse;
import com.teldetro.coloringbook.model.Slider;
import com.teldetro.coloringbook.view.fragment.HomeFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SliderPagerAdapter extends InfinitePagerAdapter {
    private List<Slider> items;
    private HomeFragment.SliderListener listener;
    private CountDownTimer timer;
    /**
     * Overwritten each time a counter view is built, so the running timer writes only into the
     * newest one.
     */
    private CounterLayoutBinding binding;
    private HomeResponse homeResponse;
    /**
     * Last formatted countdown text. It is reused so that a rebuilt counter view starts with the
     * current value instead of blank.
     */
    private String time;

    public SliderPagerAdapter(HomeResponse homeResponse, HomeFragment.SliderListener listener) {
        this.listener = listener;
        this.items = homeResponse.getSlider();
        this.homeResponse = homeResponse;
        // Must run before any page is built, because getItemCount and getItemView read the pruned
        // list.
        removeCounterIfNotExist();
    }

    /**
     * Removes at most the first counter slide, and only when the counter list is empty. Breaking
     * right after the remove also keeps the for-each loop from advancing over the modified list.
     */
    private void removeCounterIfNotExist() {
        for (Slider item : items) {
            if (!(item.getIs_counter() == 1 && homeResponse.getCounter().isEmpty())) continue;
            items.remove(item);
            break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public View getItemView(int position, View convertView, ViewGroup container) {
        final Slider item = items.get(position);
        if (item.getIs_counter() == 1) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(ColoringApplication.getINSTANCE()), R.layout.counter_layout, null, false);
            Picasso.get().load(Utils.slideImageUrl(item)).fit().into(binding.sliderImage);
            binding.timerText.setText(Utils.getStaticString("NEWS_SCREEN_SLIDER_COUNTER_DESCRIPTION"));
            Typeface typeface = Typeface.createFromAsset(container.getContext().getAssets(), "ChalkboardSE-Regular.ttf");
            binding.timerText.setTypeface(typeface);
            binding.time.setText(time);

            // The timer is created once per adapter. Later counter views only pick up its ticks
            // through the binding field.
            if (timer == null) {
                timer = new CountDownTimer(homeResponse.getCounter().get(0).getRemaining_time_in_seconds() * 1000L, 1000L) {
                    public void onTick(long millisUntilFinished) {
                        // For 3725000 ms this gives hours 1, minutes 62 - 60 = 2 and seconds 3725
                        // - 3720 = 5, which is formatted as "01:02:05".
                        time = String.format("%02d:%02d:%02d",
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                        binding.time.setText(time);
                    }

                    public void onFinish() {
                        // Reaching zero acts like a tap on the counter slide. The counter slide
                        // itself has no click listener.
                        listener.onSlideClicked(item);
                    }
                }.start();
            }
            return binding.getRoot();
        } else {
            SliderPagerLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(ColoringApplication.getINSTANCE()), R.layout.slider_pager_layout, null, false);
            Picasso.get().load(Utils.slideImageUrl(item)).fit().into(binding.sliderImage);
            binding.sliderImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSlideClicked(item);
                }
            });
            return binding.getRoot();
        }
    }

    /**
     * Stops the countdown, so it neither ticks nor clicks its slide once this adapter is left.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
