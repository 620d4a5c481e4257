/*
 * Shows the templates of one category. newInstance puts the category id and title into the
 * arguments and logs an analytics event. The first onCreateView inflates the layout, applies the
 * title, starts the enter animation and subscribes to EventBus. The binding is kept so that a
 * rebuilt view reuses it without reloading. onViewCreated loads the category's templates, merges
 * saved works into them through NativeAdFactory and installs an adapter. Later Template events
 * refresh saved items and statuses. exitAnim lets the hosting fragment animate this view out
 * before removing it.
 */
package com.teldetro.coloringbook.view.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.databinding.FragmentCategoryDetailBinding;
import com.teldetro.coloringbook.helper.AnimationHelper;
import com.teldetro.coloringbook.helper.AresGenericInterface;
import com.teldetro.coloringbook.helper.CustomDividerItemDecoration;
import com.teldetro.coloringbook.helper.FirebaseHelper;
import com.teldetro.coloringbook.helper.NativeAdFactory;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.Template;
import com.teldetro.coloringbook.view.adapter.CategoryDetailAdapter;
import com.teldetro.coloringbook.viewmodel.CategoryDetailViewModel;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public
class CategoryDetailFragment extends BaseFragment {

    private CategoryDetailAdapter adapter;
    private FragmentCategoryDetailBinding binding;
    private CategoryDetailViewModel viewModel;
    /**
     * Read from the arguments on first creation. It is used both to load the templates and to
     * build the adapter.
     */
    private int categoryId;
    private boolean isFragmentCreated;

    public
    static CategoryDetailFragment newInstance(final int categoryId, String title) {
        Bundle bundle = new Bundle();
        // The argument keys here must match the ones read back in onCreateView.
        bundle.putInt("categoryId", categoryId);
        bundle.putString("title", title);
        CategoryDetailFragment detailFragment = new CategoryDetailFragment();
        detailFragment.setArguments(bundle);

        Bundle eventBundle =new Bundle();
        eventBundle.putString("category_id", ""+categoryId);

        // Logged whenever an instance is built, so every caller of newInstance produces this
        // event.
        FirebaseHelper.getInstance().firebaseLogEvent("show_all_image", eventBundle);
        return detailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.fragment_category_detail, container, false);
            viewModel = new CategoryDetailViewModel();
            setBaseViewModel(viewModel);
            if (getActivity()!=null){
                Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "ChalkboardSE-Regular.ttf");
                binding.categoryDetailToolbar.toolbarTitle.setTypeface(face);
            }
            binding.categoryDetailToolbar.toolbarTitle.setText(getArguments().getString("title"));

            binding.categoryDetailToolbar.backButton.setVisibility(View.VISIBLE);
            categoryId = getArguments().getInt("categoryId");
            // The enter animation runs only on first inflation. A view rebuilt from the kept
            // binding appears without it.
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fragment_enter);
            binding.getRoot().startAnimation(animation);
            EventBus.getDefault().register(this);
        } else {
            isFragmentCreated = true;
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        return binding.getRoot();
    }

    @Override
    public
    void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The kept view already has its decoration, adapter and back listener. Repeating this
        // setup would add a second decoration.
        if (isFragmentCreated) {
            return;
        }

        // The spacing is 8 dp converted to pixels. The second argument, 2, is passed as it stands.
        CustomDividerItemDecoration itemDecoration = new CustomDividerItemDecoration(Utils.dpToPx(8), 2);
        binding.categoryDetailRecyclerView.addItemDecoration(itemDecoration);
        viewModel
                .getCategoryDetail(categoryId)
                .observe(CategoryDetailFragment.this, templates -> {
                    // An empty result leaves any existing adapter in place, so the list is not
                    // cleared.
                    if(!templates.isEmpty()) {
                        adapter = new CategoryDetailAdapter(NativeAdFactory.mergeSavedWorks(templates) ,categoryId);
                        binding.categoryDetailRecyclerView.setAdapter(adapter);
                    }
                });

        // Back does not pop the detail itself. It forwards to the activity, which in turn runs the
        // hosting fragment's back handling.
        binding.categoryDetailToolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity()!=null){
                    getActivity().onBackPressed();
                }
            }
        });
    }

    @Subscribe
    public void onWorkChanged(Object o) {
        if (o instanceof Template && adapter != null) {
            // Template events are ignored until the adapter exists, which happens after the first
            // non-empty load.
            adapter.notifySavedItem((Template) o);
        }
    }

    @Subscribe
    public void onStatusChanged(Object o) {
        if (o instanceof Template && adapter != null) {
            adapter.notifySavedStatus((Template) o);
        }
    }

    @Override
    public void exitAnim(AresGenericInterface object) {
        if (getActivity()!=null){
            // The callback is handed to the animation helper. Nothing runs while the fragment is
            // detached.
            AnimationHelper.getInstance().showExitAnim(getActivity(), binding.getRoot(), object);
        }
    }

    @Override
    public
    void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result refreshes the whole list, whatever the request or result code.
        binding.categoryDetailRecyclerView.getAdapter().notifyDataSetChanged();
    }
}
