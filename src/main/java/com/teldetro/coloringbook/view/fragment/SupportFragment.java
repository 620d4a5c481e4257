/*
 * Lists the user's support requests and hosts detail screens in a child container.
 * SupportViewModel.data drives the list: an empty list shows a placeholder, otherwise
 * SupportRequestAdapter, which reports taps through onCategoryClicked. The toolbar add button and
 * the new-form button both open SupportFormFragment, while a tapped request opens
 * SupportMessagesFragment with its id and expired flag. Each detail screen goes onto the child
 * back stack. onBackPressed plays the child's exit animation, then pops and removes it, and
 * reloads the requests.
 */
package com.teldetro.coloringbook.view.fragment;

import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.databinding.FragmentSupportBinding;
import com.teldetro.coloringbook.helper.AnimationHelper;
import com.teldetro.coloringbook.helper.AresGenericInterface;
import com.teldetro.coloringbook.helper.Communication;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.SupportDetail;
import com.teldetro.coloringbook.model.SupportResponse;
import com.teldetro.coloringbook.view.activity.MainActivity;
import com.teldetro.coloringbook.view.adapter.SupportRequestAdapter;
import com.teldetro.coloringbook.viewmodel.SupportViewModel;

public class SupportFragment extends BaseFragment implements Communication.CategoryListener {
    
    private FragmentSupportBinding binding;
    private SupportViewModel viewModel;
    /**
     * True while a child's exit animation is running; it stops another back press from starting a
     * second pop for the same child.
     */
    private boolean isBackPressed;
    private boolean isFragmentCreated;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is reused across view re-creation, so the view model, the entry animation
        // and the toolbar are set up only once.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_support, container, false);
            viewModel = new SupportViewModel();
            binding.setSupportViewModel(viewModel);
            binding.setStaticKeys(ColoringApplication.getINSTANCE().getAresPreferences().getStaticKeys());
            AnimationHelper.getInstance().showStartAnim(getActivity(), binding.getRoot());
            setToolbar(binding.supoortToolbar.toolbarTitle, binding.supoortToolbar.backButton, Utils.getStaticString("CONTACT_US_NAVIGATION_TITLE"));
            setFonts();
        }
        return binding.getRoot();
    }
    
    private void setFonts() {
        if (getActivity() != null) {
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "ChalkboardSE-Regular.ttf");
            binding.newFormButton.setTypeface(typeface);
            binding.dummyText.setTypeface(typeface);
        }
        // The toolbar add button is wired here together with the fonts, so it is set up only with
        // a new binding; newFormButton is wired in onViewCreated.
        binding.supoortToolbar.addSupport.setOnClickListener(clickListener);
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.newFormButton.setOnClickListener(clickListener);
        binding.supoortToolbar.addSupport.setVisibility(View.VISIBLE);
        observe();
    }
    
    /**
     * Both buttons open a blank support form, so no arguments are passed.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            replaceFragment(SupportFormFragment.class, null);
        }
    };
    
    private void observe() {
        viewModel.data.observe(this, new Observer<SupportResponse>() {
            @Override
            public void onChanged(@Nullable SupportResponse supportResponse) {
                // A null response or null data is ignored and the screen keeps its previous state;
                // every non-empty update builds a new adapter.
                if (supportResponse != null && supportResponse.getData() != null) {
                    if (supportResponse.getData().isEmpty()) {
                        binding.noRequestLayout.setVisibility(View.VISIBLE);
                        binding.requestsRecyclerView.setVisibility(View.GONE);
                    } else {
                        binding.noRequestLayout.setVisibility(View.GONE);
                        binding.requestsRecyclerView.setVisibility(View.VISIBLE);
                        binding.requestsRecyclerView.setAdapter(new SupportRequestAdapter(supportResponse.getData(), SupportFragment.this));
                    }
                }
            }
        });
    }
    
    private void showAd() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showAd();
        }
    }
    
    @Override
    public void exitAnim(final AresGenericInterface aresGenericInterface) {
        AnimationHelper.getInstance().showExitAnim(getActivity(), binding.getRoot(), aresGenericInterface);
    }
    
    /**
     * Creates the fragment by reflection, so the class needs a public no-argument constructor and
     * must extend BaseFragment. An ad is shown first even if creation fails; in that case the
     * error is printed and the screen does not change.
     */
    public void replaceFragment(Class fragmentClass, Bundle bundle) {
        showAd();
        
        try {
            BaseFragment fragment = (BaseFragment) fragmentClass.newInstance();
            fragment.setArguments(bundle);
            initFragment(fragment);
        } catch (java.lang.InstantiationException | IllegalStateException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
    
    private void initFragment(BaseFragment fragment) {
        
        // The detail replaces whatever is in detailContainer and is pushed onto the child back
        // stack under its class name, so onBackPressed can pop it later.
        getChildFragmentManager()
                .beginTransaction()
                .replace(binding.detailContainer.getId(), fragment)
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }
    
    public void onBackPressed() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showAd();
        }
        // Acts only when a child screen is on the back stack and no exit is already running. The
        // requests are reloaded at once so the list is current when the child leaves.
        if (getChildFragmentManager().getBackStackEntryCount() > 0 && !isBackPressed) {
            isBackPressed = true;
            viewModel.supportRequests();
            final BaseFragment fragment = (BaseFragment) getChildFragmentManager().findFragmentById(binding.detailContainer.getId());
            
            fragment.exitAnim(new AresGenericInterface() {
                @Override
                public void onAction(Object action) {
                    fragment.exitAnim(null);
                    // Pops the entry and also removes the fragment explicitly, then clears the
                    // flag so the next back press is accepted.
                    getChildFragmentManager().popBackStackImmediate();
                    getChildFragmentManager().beginTransaction().remove(fragment).commit();
                    isBackPressed = false;
                }
            });
        }
    }
    
    @Override
    public void onCategoryClicked(Object category) {
        // The adapter delivers SupportDetail items, which this cast relies on.
        SupportDetail supportDetail = (SupportDetail) category;
        Bundle bundle = new Bundle();
        bundle.putBoolean("expired", supportDetail.isExpired());
        bundle.putInt("supportId", supportDetail.getId());
        replaceFragment(SupportMessagesFragment.class, bundle);
    }
    
    /**
     * Refreshes the request list from the view model when it is called from outside this fragment.
     */
    public void reloadRequests() {
        viewModel.supportRequests();
    }
}
