/*
 * Shows the message thread of one support request and lets the user open a new-support form in a
 * child container. The first onCreateView builds the data-bound layout and a
 * SupportMessagesViewModel from the "supportId" and "expired" arguments, passing this fragment in
 * as its Communication.Form, whose exitAnim and onError are implemented here. onViewCreated then
 * observes the view model's messages, and each non-null SupportDetail rebuilds the list, scrolls
 * to its end and resets the input box. The create button swaps a SupportFormFragment into the
 * detail container on the child back stack.
 */
package com.teldetro.coloringbook.view.fragment;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.databinding.FragmentSupportMessagesBinding;
import com.teldetro.coloringbook.helper.AnimationHelper;
import com.teldetro.coloringbook.helper.AresGenericInterface;
import com.teldetro.coloringbook.helper.Communication;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.SupportDetail;
import com.teldetro.coloringbook.view.adapter.MessagesAdapter;
import com.teldetro.coloringbook.viewmodel.SupportMessagesViewModel;

public class SupportMessagesFragment extends BaseFragment implements Communication.Form {

    private FragmentSupportMessagesBinding binding;
    private SupportMessagesViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call builds the binding and view model and plays the start animation;
        // later calls return the same root, so arguments are read once.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_support_messages, container, false);
            viewModel = new SupportMessagesViewModel(getArguments().getInt("supportId"), this, getArguments().getBoolean("expired"));
            binding.setViewModel(viewModel);
            AnimationHelper.getInstance().showStartAnim(getActivity(), binding.getRoot());
            setToolbar(binding.messagesToolbar.toolbarTitle, binding.messagesToolbar.backButton, Utils.getStaticString("CONTACT_US_NAVIGATION_TITLE"));
            setFonts();
        }
        return binding.getRoot();
    }

    /**
     * The font loads only while an activity is attached, but the title text is set either way.
     */
    private void setFonts() {
        if (getActivity() != null) {
            final Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "ChalkboardSE-Regular.ttf");
            binding.messagesToolbar.toolbarTitle.setTypeface(typeface);
            binding.messageEditText.setTypeface(typeface);
        }
        // Runs after setToolbar in onCreateView, so this string is the title that stays on screen.
        binding.messagesToolbar.toolbarTitle.setText(Utils.getStaticString("CONTACT_US_MY_SUPPORTS_NAVIGATION_TITLE"));
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing the fragment as lifecycle owner stops updates once it is destroyed.
        viewModel.messages.observe(this, new Observer<SupportDetail>() {
            @Override
            public void onChanged(@Nullable SupportDetail supportDetail) {
                if (supportDetail != null) {
                    // A fresh adapter is built for every update instead of changing the old one.
                    binding.messagesRecyclerView.setAdapter(new MessagesAdapter(supportDetail));
                    // Index size - 1 is the newest message, e.g. 5 messages scroll to position 4.
                    binding.messagesRecyclerView.scrollToPosition(supportDetail.getMessages().size() - 1);
                    binding.messageEditText.setText("");
                    binding.messageEditText.clearFocus();
                    hideSoftKeyboard();
                }
            }
        });
        binding.newSupportCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replaceFragment(SupportFormFragment.class, null);
            }
        });
    }

    /**
     * Needs a public no-argument constructor; if creation fails the error is printed and nothing
     * is shown.
     */
    public void replaceFragment(Class fragmentClass, Bundle bundle) {
        try {
            BaseFragment fragment = (BaseFragment) fragmentClass.newInstance();
            fragment.setArguments(bundle);
            initFragment(fragment);
        } catch (java.lang.InstantiationException | IllegalStateException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void initFragment(final BaseFragment fragment) {
        // Uses the child manager and the class name as back-stack entry, so Back pops the form and
        // shows the thread again.
        getChildFragmentManager().beginTransaction().replace(binding.detailContainer.getId(), fragment).addToBackStack(fragment.getClass().getName()).commit();
    }

    /**
     * Uses the activity's focused view for the window token; with no focused view it does nothing.
     */
    private void hideSoftKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void exitAnim(AresGenericInterface aresExitAnimInterface) {
        AnimationHelper.getInstance().showExitAnim(getActivity(), binding.getRoot(), aresExitAnimInterface);
    }

    @Override
    public void onError(final String message) {
        // The snackbar is anchored to the activity's content view.
        final View root = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        Snackbar.make(root, message, Snackbar.LENGTH_SHORT).show();
    }
}
