/*
 * Contact form screen whose fields are bound to a SendFormViewModel, created with this fragment as
 * its Communication.Form callback. The view model reports errors through onError, which shows a
 * snackbar. It signals a finished request through formRequest, and the fragment then leaves
 * through the host's back handling. Tapping the message area focuses the message field and opens
 * the keyboard, and the binding survives view re-creation until onDestroy clears it.
 */
package com.teldetro.coloringbook.view.fragment;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.databinding.FragmentSupportFormBinding;
import com.teldetro.coloringbook.helper.AnimationHelper;
import com.teldetro.coloringbook.helper.AresGenericInterface;
import com.teldetro.coloringbook.helper.Communication;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.viewmodel.SendFormViewModel;
import com.teldetro.coloringbook.viewmodel.SupportViewModel;

public class SupportFormFragment extends BaseFragment implements Communication.Form {
    
    /**
     * Kept across onCreateView calls until onDestroy sets it to null; a non-null binding means the
     * views were already built.
     */
    private FragmentSupportFormBinding binding;
    private SupportViewModel supportViewModel;
    private SendFormViewModel viewModel;
    /**
     * Set when onCreateView finds an existing binding, so onViewCreated does not register the
     * observer and click listener a second time on the same views.
     */
    private boolean isFragmentCreated;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_support_form, container, false);
            binding.setStaticKeys(ColoringApplication.getINSTANCE().getAresPreferences().getStaticKeys());
            // The view model receives this fragment so it can report failures through onError.
            viewModel = new SendFormViewModel(this);
            binding.setFormViewModel(viewModel);
            Animation loadFadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fragment_enter);
            binding.getRoot().startAnimation(loadFadeIn);
            setToolbar(binding.supportFormToolbar.toolbarTitle, binding.supportFormToolbar.backButton, Utils.getStaticString("CONTACT_US_NAVIGATION_TITLE"));
            setFonts();
        } else {
            isFragmentCreated = true;
        }
        return binding.getRoot();
    }
    
    private void setFonts() {
        if (getActivity() != null) {
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "ChalkboardSE-Regular.ttf");
            binding.nameEditText.setTypeface(typeface);
            binding.emailEditText.setTypeface(typeface);
            binding.messageEditText.setTypeface(typeface);
            binding.sendReqButton.setTypeface(typeface);
            binding.supportFormToolbar.toolbarTitle.setTypeface(typeface);
        }
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isFragmentCreated)
            return;
        // Only a true value closes the form; null or false leaves it open. Because the fragment is
        // the lifecycle owner, updates stop once the fragment is destroyed.
        viewModel.formRequest.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if(aBoolean!=null &&aBoolean && getActivity()!=null) {
                    getActivity().onBackPressed();
                }
            }
        });
        binding.messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.messageEditText.requestFocus();
                showSoftKeyboard();
            }
        });
    }
    
    private void showSoftKeyboard() {
        // The keyboard is requested only when some view in the activity holds focus, which the
        // requestFocus call just before normally provides.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.messageEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Fragment parentFragment = getParentFragment();
        // A fresh SupportViewModel is created only for a form opened without arguments inside a
        // parent fragment.
        if (getArguments() == null && parentFragment != null) {
            supportViewModel = new SupportViewModel();
        }
    }
    
    @Override
    public void exitAnim(final AresGenericInterface aresGenericInterface) {
        AnimationHelper.getInstance().showExitAnim(getActivity(), binding.getRoot(), aresGenericInterface);
    }
    
    @Override
    public void onError(String message) {
        Snackbar.make(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }
    
    @Override
    public void onDestroy() {
        // Detaches the view model from the binding and clears both fields, so a later onCreateView
        // would inflate a new binding and view model.
        binding.setFormViewModel(null);
        viewModel = null;
        binding = null;
        super.onDestroy();
    }
}
