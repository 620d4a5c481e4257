/*
 * Shows the user's saved works in a two-column grid, with a button that opens the categories
 * screen through MainActivity. The binding and view model are created once and reused when the
 * view is recreated, in which case onViewCreated returns early. The adapter is rebuilt from the
 * preferences' savedWorks whenever a Template is posted on EventBus, or when the CHANGE_TITLE
 * string is posted, which also reloads the localized title.
 */
package com.teldetro.coloringbook.view.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.databinding.FragmentMyWorksBinding;
import com.teldetro.coloringbook.helper.AresGenericInterface;
import com.teldetro.coloringbook.helper.CustomDividerItemDecoration;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.Template;
import com.teldetro.coloringbook.view.activity.MainActivity;
import com.teldetro.coloringbook.view.adapter.MyWorksAdapter;
import com.teldetro.coloringbook.viewmodel.MyWorksViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyWorksFragment extends BaseFragment {

    /**
     * Event string; posting it on EventBus makes this fragment reload its title and list.
     */
    public static final String CHANGE_TITLE = "change_title";
    private FragmentMyWorksBinding binding;
    private MyWorksViewModel viewModel;
    private MyWorksAdapter adapter;
    /**
     * Set when onCreateView reuses the binding, so onViewCreated skips setting fonts, decoration
     * and listeners again.
     */
    private boolean isViewCreated;

    public MyWorksFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_works, container, false);
            viewModel = new MyWorksViewModel();
            binding.setViewModel(viewModel);
            setBaseViewModel(viewModel);
            EventBus.getDefault().register(this);
        } else {
            isViewCreated = true;
            // EventBus throws if the same subscriber registers twice, so a recreated view
            // re-registers only when needed.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        if (isViewCreated) {
            return;
        }

        setTitle();

        if (getActivity() != null) {
            Typeface boldFont = Typeface.createFromAsset(getActivity().getAssets(), "ChalkboardSE-Bold.ttf");
            Typeface regularFont = Typeface.createFromAsset(getActivity().getAssets(), "ChalkboardSE-Regular.ttf");
            binding.categoryToolbar.toolbarTitle.setTypeface(regularFont);
            binding.textView.setTypeface(boldFont);
            binding.startPainting.setTypeface(boldFont);
        }

        RecyclerView.ItemDecoration dividerItemDecoration = new CustomDividerItemDecoration(Utils.dpToPx(8), 2);
        binding.myWorksRv.addItemDecoration(dividerItemDecoration);
        setAdapter();

        binding.startPainting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).openCategoriesFragment();
                }

            }
        });
    }

    private void setTitle() {
        // The title is looked up by key, so calling this again after a language change picks up
        // the new text.
        binding.categoryToolbar.toolbarTitle.setText(Utils.getStaticString("MY_WORKS_NAVIGATION_TITLE"));
    }

    private void setAdapter() {
        // Each call builds a new adapter from a fresh read of savedWorks instead of updating the
        // existing one.
        adapter = new MyWorksAdapter(ColoringApplication.getINSTANCE().getAresPreferences().savedWorks());
        binding.myWorksRv.setAdapter(adapter);
    }

    @Subscribe
    public void onWorkChanged(Object data) {
        if (data instanceof Template) {
            // The adapter is null until onViewCreated has run once, so earlier Template events are
            // ignored.
            if (adapter != null) {
                // data binding property id
                viewModel.observable.notifyPropertyChanged(31);
                setAdapter();
            }
        } else if (data.equals(CHANGE_TITLE)) {
            // Reloads both the title and the list so they reflect the new setting.
            setTitle();
            setAdapter();
        }
    }

    @Override
    public void exitAnim(AresGenericInterface aresGenericInterface) {

    }

}
