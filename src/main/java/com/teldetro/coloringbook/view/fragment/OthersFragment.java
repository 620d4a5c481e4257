/*
 * Drives a settings-style screen whose buttons show an ad through the host activity and then open
 * a detail screen, start another activity or show a rating dialog. Detail screens are created by
 * reflection and placed in the detail container on the child back stack, with the class name
 * recorded in the shared firebaseViewModel. Back presses first unwind that child stack, letting
 * the top detail play its exit animation before it is popped and removed. With an empty child
 * stack the task moves to the background. The data binding is created once and reused when the
 * view is requested again.
 */
package com.teldetro.coloringbook.view.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.databinding.FragmentOthersConstraintLayoutBinding;
import com.teldetro.coloringbook.helper.AresGenericInterface;
import com.teldetro.coloringbook.helper.FirebaseHelper;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.FirebaseReferenceItem;
import com.teldetro.coloringbook.view.activity.IntroActivity;
import com.teldetro.coloringbook.view.activity.LandingActivity;
import com.teldetro.coloringbook.view.activity.MainActivity;
import com.teldetro.coloringbook.viewmodel.OthersViewModel;

import org.greenrobot.eventbus.EventBus;

public class OthersFragment extends BaseFragment {

    /**
     * Kept across onCreateView calls so the same view tree, listeners and view model are reused.
     */
    private FragmentOthersConstraintLayoutBinding binding;
    private OthersViewModel viewModel;
    /**
     * Set to true only when onCreateView runs again with a binding already present.
     */
    private boolean isFragmentCreated;

    /**
     * Guards against a second back press while an exit animation is still running; cleared once
     * the pop completes or is delegated.
     */
    private boolean isBackPressed;

    /**
     * One listener serves every button and dispatches on view id; most branches show an ad before
     * navigating.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.contactUs:
                    showAd();
                    replaceFragment(SupportFragment.class, null);
                    break;
                case R.id.privacyPolicy:
                    showAd();
                    // The isPrivacy flag is true only here; both subscription buttons open the
                    // terms URL with false.
                    openPdfFragment(Utils.getStaticString("PRIVACY_POLICY_URL"), true);
                    break;
                case R.id.aboutSubscriptions:
                    showAd();
                    openPdfFragment(Utils.getStaticString("TERMS_OF_SERVICE_URL"), false);
                    break;
                case R.id.manageSubscripitions:
                    showAd();
                    openPdfFragment(Utils.getStaticString("TERMS_OF_SERVICE_URL"), false);
                    break;
                case R.id.playIntro:
                    // Intro is started with shouldUserSeeIntro false, and the ad is requested
                    // after the activity has been started.
                    FirebaseHelper.getInstance().firebaseLogEvent("repeat_intro", null);
                    Intent intent = new Intent(getActivity(), IntroActivity.class);
                    intent.putExtra("shouldUserSeeIntro", false);
                    startActivity(intent);
                    showAd();
                    break;
                case R.id.rateApp:
                    // The host is cast to MainActivity; the null check covers a fragment that is
                    // no longer attached.
                    MainActivity activity = (MainActivity) getActivity();
                    if (activity != null) {
                        activity.showRatingDialog();
                    }
                    break;
                case R.id.language:
                    showAd();
                    replaceFragment(LanguageFragment.class, null);
                    break;
                case R.id.goPremium:
                    if (getActivity() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("source", "UpgrateToPremium");
                        FirebaseHelper.getInstance().firebaseLogEvent("show_premium_screen", bundle);
                        // Posted sticky so a subscriber that registers later, such as one in
                        // LandingActivity, can still receive the source after the activity starts.
                        EventBus.getDefault().postSticky(new FirebaseReferenceItem("UpgrateToPremium"));
                        getActivity().startActivity(new Intent(getActivity(), LandingActivity.class));
                    }
                    break;
            }
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On the first call the layout is inflated and wired; later calls only flag the reuse and
        // return the existing root.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_others_constraint_layout, container, false);
            viewModel = ViewModelProviders.of(this).get(OthersViewModel.class);
            setBaseViewModel(viewModel);
            binding.setOthersViewModel(viewModel);
            setListeners();
        } else {
            isFragmentCreated = true;
        }
        return binding.getRoot();
    }

    /**
     * A view clicked twice in the list keeps the same listener, since each call replaces the
     * previous one.
     */
    private void setListeners() {
        binding.goPremium.setOnClickListener(clickListener);
        binding.manageSubscripitions.setOnClickListener(clickListener);
        binding.language.setOnClickListener(clickListener);
        binding.contactUs.setOnClickListener(clickListener);
        binding.rateApp.setOnClickListener(clickListener);
        binding.aboutSubscriptions.setOnClickListener(clickListener);
        binding.privacyPolicy.setOnClickListener(clickListener);
        binding.playIntro.setOnClickListener(clickListener);
        binding.privacyPolicy.setOnClickListener(clickListener);

        // Fonts are loaded from assets only while attached to an activity; otherwise the text
        // views keep their default typeface.
        if (getActivity() != null) {
            Typeface mainFontBold = Typeface.createFromAsset(getActivity().getAssets(), "ChalkboardSE-Bold.ttf");
            Typeface mainFontExtraBold = Typeface.createFromAsset(getActivity().getAssets(), "Chalkboard.ttf");
            Typeface mainFontHeavy = Typeface.createFromAsset(getActivity().getAssets(), "Chalkboard-Bold.ttf");
            Typeface mainFontRegular = Typeface.createFromAsset(getActivity().getAssets(), "ChalkboardSE-Regular.ttf");

            binding.freeAccount.setTypeface(mainFontBold);
            binding.offerslimxitedAccess.setTypeface(mainFontExtraBold);
            binding.goPremiumText1.setTypeface(mainFontHeavy);
            binding.premiumEndDate.setTypeface(mainFontRegular);
            binding.manageSubscripitions.setTypeface(mainFontRegular);
            binding.premiumAccount.setTypeface(mainFontHeavy);
            binding.offersFullAccess.setTypeface(mainFontHeavy);
            binding.appLanguage.setTypeface(mainFontHeavy);
            binding.languageText.setTypeface(mainFontRegular);
            binding.contactUsLabel.setTypeface(mainFontHeavy);
            binding.contactUsTextView.setTypeface(mainFontRegular);
            binding.rateAppText.setTypeface(mainFontRegular);
            binding.appInfoLabel.setTypeface(mainFontHeavy);
            binding.appInfoText.setTypeface(mainFontRegular);
            binding.privacyText.setTypeface(mainFontRegular);
            binding.playIntroText.setTypeface(mainFontRegular);
            binding.othersToolbar.toolbarTitle.setTypeface(mainFontRegular);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Refreshed on every view creation because a reused binding would otherwise keep its old
        // text.
        binding.othersToolbar.toolbarTitle.setText(Utils.getStaticString("OTHERS_SCREEN_NAVIGATION_TITLE"));
    }

    /**
     * Re-reads the same static string so callers can refresh the title without recreating the
     * view.
     */
    public void changeToolbarTitle() {
        binding.othersToolbar.toolbarTitle.setText(Utils.getStaticString("OTHERS_SCREEN_NAVIGATION_TITLE"));
    }

    // Pops the detail fragment after its exit animation, or lets a SupportFragment handle its own back stack first.
    public void onBackPressed() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            if (!isBackPressed) {
                isBackPressed = true;
                // The top child in the detail container is assumed to be a BaseFragment.
                final BaseFragment fragment = (BaseFragment) getChildFragmentManager().findFragmentById(binding.detailContainer.getId());
                if (fragment instanceof SupportFragment) {
                    // If the support screen has its own nested entries it handles the press
                    // itself, and the guard is cleared at once because no animation runs here.
                    if (fragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                        ((SupportFragment) fragment).onBackPressed();
                        isBackPressed = false;
                    } else {
                        showAd();
                        fragment.exitAnim(new AresGenericInterface() {
                            @Override
                            public void onAction(Object obj) {
                                // Runs after the exit animation; the pop and removal are done
                                // synchronously, allowing state loss, so the stack is consistent
                                // before the guard is cleared.
                                fragment.exitAnim(null);
                                getChildFragmentManager().popBackStackImmediate();
                                getChildFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                                isBackPressed = false;
                            }
                        });
                    }
                } else {
                    showAd();
                    fragment.exitAnim(new AresGenericInterface() {
                        @Override
                        public void onAction(Object obj) {
                            fragment.exitAnim(null);
                            getChildFragmentManager().popBackStackImmediate();
                            getChildFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                            isBackPressed = false;
                        }
                    });
                }
            }
        } else {
            // With no detail open the app is sent to the background instead of the activity being
            // finished.
            if (getActivity() != null) {
                getActivity().moveTaskToBack(true);
            }
        }
    }

    /**
     * Assumes the host is MainActivity; does nothing when detached.
     */
    private void showAd() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showAd();
        }
    }

    /**
     * The detail screen receives its URL under "link" and the privacy flag under "isPrivacy".
     */
    private void openPdfFragment(String link, boolean isPrivacy) {
        Bundle bundle = new Bundle();
        bundle.putString("link", link);
        bundle.putBoolean("isPrivacy", isPrivacy);
        replaceFragment(PdfFragment.class, bundle);
    }

    public void replaceFragment(Class fragmentClass, Bundle bundle) {
        // The name is recorded before creation, so for PdfFragment "PdfFragment" is stored even if
        // instantiation then fails.
        firebaseViewModel.currentFragmentName.setValue(fragmentClass.getSimpleName());
        BaseFragment mainFragment;
        try {
            // Reflection needs an accessible no-argument constructor; failures are printed and
            // swallowed, leaving the current screen in place.
            mainFragment = (BaseFragment) fragmentClass.newInstance();
            mainFragment.setArguments(bundle);
            initFragment(mainFragment);
        } catch (java.lang.InstantiationException | IllegalStateException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void initFragment(BaseFragment baseFragment) {
        // Each detail replaces the previous one in the container and adds a back stack entry named
        // by its full class name; the commit runs asynchronously.
        getChildFragmentManager().beginTransaction().replace(binding.detailContainer.getId(), baseFragment).addToBackStack(baseFragment.getClass().getName()).commit();
    }

    /**
     * This screen has no exit animation of its own, and the callback is never invoked.
     */
    @Override
    public void exitAnim(AresGenericInterface callBack) {
    }
}
