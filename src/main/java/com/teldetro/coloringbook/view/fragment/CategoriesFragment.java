/*
 * Shows the list of categories and hosts the detail of a chosen category in a child container. The
 * binding and view model survive view recreation: a returning view skips inflation and reloading
 * and only re-registers on EventBus. Clicking a category logs an analytics event, shows an ad,
 * sets the shared current fragment name and pushes a CategoryDetailFragment onto the child back
 * stack. onBackPressed plays that detail's exit animation before popping it, or sends the task to
 * the background when nothing is stacked. Template events from EventBus are forwarded to the
 * adapter.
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

import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.databinding.FragmentCategoriesBinding;
import com.teldetro.coloringbook.helper.AresGenericInterface;
import com.teldetro.coloringbook.helper.Communication;
import com.teldetro.coloringbook.helper.FirebaseHelper;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.Category;
import com.teldetro.coloringbook.model.Template;
import com.teldetro.coloringbook.view.activity.MainActivity;
import com.teldetro.coloringbook.view.adapter.CategoriesAdapter;
import com.teldetro.coloringbook.viewmodel.CategoriesViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public
class CategoriesFragment extends BaseFragment implements Communication.CategoryListener {
    private FragmentCategoriesBinding binding;
    private CategoriesViewModel categoriesViewModel;
    private CategoriesAdapter adapter;
    /**
     * Set to true when onCreateView finds an existing binding, meaning the view is being rebuilt
     * from the kept binding and its list is already loaded.
     */
    private boolean isFragmentCreated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_categories, container, false);
            // On first creation the view model is passed to the base class, so version changes
            // reach it. The fragment also subscribes to EventBus here.
            categoriesViewModel = new CategoriesViewModel();
            binding.setCategoriesViewModel(categoriesViewModel);
            setBaseViewModel(categoriesViewModel);
            EventBus.getDefault().register(this);

        } else {
            isFragmentCreated = true;
            // Checked first because registering an already registered subscriber makes EventBus
            // throw.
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

        if (getActivity() != null){
            Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "ChalkboardSE-Regular.ttf");
            binding.categoryToolbar.toolbarTitle.setTypeface(face);
        }
        binding.categoryToolbar.toolbarTitle.setText(Utils.getStaticString("CATEGORIES_NAVIGATION_TITLE"));

        // A reused view already has its categories loaded
        if (isFragmentCreated) {
            return;
        }
        categoriesViewModel
                .getCategories()
                .observe(this, categoryResponse -> {
                    // Each emitted response replaces the adapter with a new one built from its
                    // data. This fragment is passed as the category click listener.
                    adapter = new CategoriesAdapter(categoryResponse.getData(), CategoriesFragment.this);
                    binding.categoriesRV.setAdapter(adapter);
                });
    }



    public
    void onBackPressed() {
        // A non-empty child back stack means a category detail is showing in detailContainer.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            showAd();
            CategoryDetailFragment categoryDetailFragment =
                    (CategoryDetailFragment) getChildFragmentManager()
                            .findFragmentById(binding.detailContainer.getId());

            categoryDetailFragment.exitAnim(new AresGenericInterface() {
                @Override
                public
                void onAction(Object object) {
                    // The pop and removal run in the exit-animation callback, so the detail stays
                    // visible until the animation ends. Once the child manager's state is saved
                    // the callback returns early, because a transaction then would throw.
                    if (getChildFragmentManager().isStateSaved()) {
                        return;
                    }
                    categoryDetailFragment.exitAnim(null);
                    getChildFragmentManager().popBackStackImmediate();
                    getChildFragmentManager()
                        .beginTransaction()
                        .remove(categoryDetailFragment)
                        .commit();
                }
            });
        } else {
            if (getActivity()!=null){
                // With nothing stacked there is no detail to close, so the task moves to the
                // background. The fragment and activity are not finished.
                getActivity().moveTaskToBack(true);
            }
        }
    }

    /**
     * Empty because this fragment plays no exit animation of its own.
     */
    @Override
    public void exitAnim(AresGenericInterface object) {

    }

    private void showAd(){
        if (getActivity()!=null){
            ((MainActivity)getActivity()).showAd();
        }
    }

    @Override
    public
    void onCategoryClicked(Object object) {
        Category category = (Category) object;

        // Returns before logging or committing once the state is saved, because the replace below
        // would then throw.
        if (getChildFragmentManager().isStateSaved()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The id is stored as a string: id 7 becomes "7".
        bundle.putString("category_id",""+category.getId());

        FirebaseHelper.getInstance().firebaseLogEvent("show_all_image", bundle);
        showAd();

        String tag = CategoryDetailFragment.class.getName();
        // Setting the shared name triggers the observers registered in BaseFragment, which report
        // the detail as the current screen.
        firebaseViewModel.currentFragmentName.setValue(CategoryDetailFragment.class.getSimpleName());
        // The replace is added to the back stack, so onBackPressed later sees a count above zero
        // and pops it.
        getChildFragmentManager().beginTransaction()
                .replace(binding.detailContainer.getId(),
                        CategoryDetailFragment.newInstance(category.getId(),
                                category.getName()), tag)
                .addToBackStack(null)
                .commit();
        // A plain String is posted. The subscribers here accept Object but act only on Templates,
        // so they ignore it.
        EventBus.getDefault().post("show_loading");
    }

    @Override
    public
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded unchanged to whatever fragment occupies detailContainer.
        getChildFragmentManager().findFragmentById(R.id.detailContainer).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onWorkChanged(Object o) {
        // Acts only on Template events, and only after the list has loaded and an adapter exists.
        if (o instanceof Template && adapter != null) {
            ((CategoriesAdapter) binding.categoriesRV.getAdapter()).notifyChildAdapter((Template) o);
        }
    }

    @Subscribe
    public void onStatusChanged(Object o) {
        if (o instanceof Template && adapter != null) {
            adapter.notifySavedStatus((Template) o);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
