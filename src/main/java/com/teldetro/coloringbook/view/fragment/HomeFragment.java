/*
 * Shows a home screen with an auto-scrolling slider pager above a two-column grid of templates
 * that loads further pages as the user scrolls to the end. The binding, view model and adapter are
 * built once, on the first onCreateView, and reused when the view is recreated; the isViewCreated
 * flag then makes onViewCreated return before wiring observers and listeners a second time.
 * LiveData from HomeViewModel feeds both the grid and the slider, and Template objects posted on
 * EventBus update the saved state shown in the grid. A slide tap either asks the view model to
 * reload or opens a CategoryDetailFragment in a child container, which onBackPressed closes after
 * its exit animation.
 */
package com.teldetro.coloringbook.view.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.databinding.FragmentHomeBinding;
import com.teldetro.coloringbook.helper.AresGenericInterface;
import com.teldetro.coloringbook.helper.CustomDividerItemDecoration;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.HomeResponse;
import com.teldetro.coloringbook.model.Slider;
import com.teldetro.coloringbook.model.Template;
import com.teldetro.coloringbook.view.adapter.HomeTemplatesAdapter;
import com.teldetro.coloringbook.view.adapter.SliderPagerAdapter;
import com.teldetro.coloringbook.viewmodel.FirebaseViewModel;
import com.teldetro.coloringbook.viewmodel.HomeViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment {

    /**
     * Kept across view recreation; a non-null binding in onCreateView means this instance has
     * already built its view once.
     */
    private FragmentHomeBinding binding;
    private HomeViewModel viewModel;
    /**
     * Set when onCreateView finds an existing binding, so onViewCreated skips adding a second
     * decoration, observers and scroll listener to the retained views.
     */
    private boolean isViewCreated;
    /**
     * Set when the scroll listener requests a page and cleared when templatesData delivers, so
     * repeated scroll events at the bottom issue only one request at a time.
     */
    private boolean isLoading;
    private HomeTemplatesAdapter adapter;
    private GridLayoutManager gridLayoutManager;
    private SliderPagerAdapter sliderAdapter;
    /**
     * Held so the previous slider's page listener can be removed before the next one is added on
     * each slider delivery.
     */
    private ViewPager.OnPageChangeListener sliderPageListener;

    /**
     * Forwards slide taps from the pager adapter to openDetailFragment.
     */
    private SliderListener sliderListener = new SliderListener() {
        @Override
        public void onSlideClicked(Slider slide) {
            openDetailFragment(slide);
        }
    };

    public HomeFragment() {

    }

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only the first call creates state and registers with EventBus; later calls reuse the
        // same binding and root view.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
            viewModel = new HomeViewModel();
            adapter = new HomeTemplatesAdapter();
            setBaseViewModel(viewModel);
            EventBus.getDefault().register(this);
            FirebaseViewModel firebaseViewModel = ViewModelProviders.of(HomeFragment.this).get(FirebaseViewModel.class);
            firebaseViewModel.currentFragmentName.setValue("test");

        } else {
            isViewCreated = true;
            // EventBus throws if the same subscriber registers twice, so re-registration on a
            // recreated view is done only when needed.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (isViewCreated) {
            return;
        }

        // 8dp spacing for two columns, matching the span count of the layout manager below.
        RecyclerView.ItemDecoration dividerItemDecoration = new CustomDividerItemDecoration(Utils.dpToPx(8), 2);
        binding.newTemplatesRV.addItemDecoration(dividerItemDecoration);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        binding.newTemplatesRV.setLayoutManager(gridLayoutManager);
        binding.newTemplatesRV.setAdapter(adapter);
        viewModel.templatesData.observe(this, new Observer<List<Object>>() {
            @Override
            public void onChanged(@Nullable List<Object> templates) {
                isLoading = false;
                // After a premium state change the templates go into a freshly created adapter
                // instead of the existing one, and the flag is reset so later pages feed that new
                // adapter.
                if (viewModel.isPremiumStateChanged) {
                    adapter = new HomeTemplatesAdapter();
                    binding.newTemplatesRV.setAdapter(adapter);
                    adapter.feed(templates);
                    viewModel.isPremiumStateChanged = false;
                } else {
                    adapter.feed(templates);
                }

            }
        });

        binding.newTemplatesRV.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (gridLayoutManager != null) {
                    int visibleItemCount = gridLayoutManager.getChildCount();
                    int totalItemCount = gridLayoutManager.getItemCount();
                    int pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition();
                    if (!isLoading) {
                        // Example: 6 visible children, first visible position 10 and 16 items give
                        // 6 + 10 >= 16, so 14 more templates are requested starting at the
                        // adapter's current template count.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            // findFirstVisibleItemPosition returns -1 when nothing is laid out,
                            // which this check excludes.
                            if (pastVisibleItems >= 0) {
                                viewModel.templates(adapter.getTemplateCount(), 14);
                                isLoading = true;
                            }
                        }
                    }
                }
            }

        });

        viewModel.sliderFeedItems.observe(this, new Observer<HomeResponse>() {
            @Override
            public void onChanged(@Nullable final HomeResponse homeResponse) {
                // Each delivery builds a new pager adapter and stops the old one's countdown. The
                // indicator is sized from that adapter.
                if (sliderAdapter != null) {
                    sliderAdapter.cancelTimer();
                }
                final SliderPagerAdapter pagerAdapter = new SliderPagerAdapter(homeResponse, sliderListener);
                sliderAdapter = pagerAdapter;
                binding.sliderPager.setAdapter(pagerAdapter);
                binding.pagerIndicator.setCount(pagerAdapter.getItemCount());
                binding.sliderPager.startAutoScroll();
                binding.sliderPager.setCycle(false);
                // Removing the listener from the previous delivery keeps exactly one page listener
                // attached to the pager.
                binding.sliderPager.removeOnPageChangeListener(sliderPageListener);
                binding.sliderPager.addOnPageChangeListener(sliderPageListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        homeResponse.getSlider().size();
                        // The indicator index comes from the adapter's getPosition rather than the
                        // raw pager position.
                        binding.pagerIndicator.setSelected(pagerAdapter.getPosition(position));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        });

    }

    /**
     * The parameter type is Object, so this and onStatusChanged receive every posted event,
     * including strings such as "show_loading"; only Template events act.
     */
    @Subscribe
    public void onWorkChanged(Object data) {
        if (data instanceof Template) {
            Template template = (Template) data;
            adapter.notifySavedItem(template);
        }
    }

    @Subscribe
    public void onStatusChanged(Object data) {
        if (data instanceof Template) {
            Template template = (Template) data;
            adapter.notifySavedStatus(template);
        }
    }

    private void openDetailFragment(Slider slide) {
        // Committing a transaction after state is saved throws IllegalStateException, so a tap at
        // that point is ignored.
        if (getChildFragmentManager().isStateSaved())
            return;

        // Slides with is_counter equal to 1 do not navigate; they trigger onLanguageChanged on the
        // view model instead.
        if (slide.getIs_counter() == 1) {
            viewModel.onLanguageChanged();
            return;
        }

        String tag = CategoryDetailFragment.class.getName();
        // The slide's link is parsed as the integer passed to CategoryDetailFragment, so a
        // non-numeric link throws NumberFormatException here.
        getChildFragmentManager().beginTransaction().replace(binding.fragmentContainer.getId(), CategoryDetailFragment.newInstance(Integer.valueOf(slide.getLink()), slide.getName()), tag)
                .addToBackStack(null).commit();
        EventBus.getDefault().post("show_loading");
    }

    public void onBackPressed() {
        // With a detail screen on the child back stack, it plays its exit animation and the
        // callback pops and removes it; with an empty stack the task moves to the background
        // instead of finishing.
        int backStackCount = getChildFragmentManager().getBackStackEntryCount();
        if (backStackCount > 0) {
            final CategoryDetailFragment fragment = (CategoryDetailFragment) getChildFragmentManager().findFragmentById(binding.fragmentContainer.getId());
            fragment.exitAnim(new AresGenericInterface() {
                @Override
                public void onAction(Object object) {
                    // The callback may run after state is saved, when popping or committing would
                    // throw, so it does nothing then.
                    if (getChildFragmentManager().isStateSaved())
                        return;

                    fragment.exitAnim(null);
                    getChildFragmentManager().popBackStackImmediate();
                    getChildFragmentManager().beginTransaction().remove(fragment).commit();
                }
            });
        } else {
            if (getActivity() != null) {
                getActivity().moveTaskToBack(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the slider's countdown so it does not keep running after the fragment is
        // destroyed.
        if (sliderAdapter != null) {
            sliderAdapter.cancelTimer();
        }
        super.onDestroy();
    }

    @Override
    public void exitAnim(AresGenericInterface aresGenericInterface) {

    }

    public interface SliderListener {
        void onSlideClicked(Slider slide);
    }

}
