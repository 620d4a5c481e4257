/*
 * Fragment that shows either the privacy policy or the terms text as HTML, chosen by the
 * "isPrivacy" argument, in the user's stored language. The view and its request are created only
 * on the first onCreateView, and later calls reuse the same binding root. A loading indicator is
 * shown through EventBus by posting "show_loading" before the request and "hide_loading" in the
 * success callback.
 */
package com.teldetro.coloringbook.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.connection.BaseCallback;
import com.teldetro.coloringbook.connection.RetrofitFactory;
import com.teldetro.coloringbook.databinding.FragmentPdfBinding;
import com.teldetro.coloringbook.helper.AnimationHelper;
import com.teldetro.coloringbook.helper.AresGenericInterface;
import com.teldetro.coloringbook.helper.Utils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class PdfFragment extends BaseFragment {

    private FragmentPdfBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeping the binding means a recreated view reuses the loaded text instead of inflating
        // and fetching again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_pdf, container, false);

            AnimationHelper.getInstance().showStartAnim(getActivity(), binding.getRoot());

            // The language code sent with the request comes from stored meta, which must already
            // be present.
            String code = ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getUser_language().getCode();

            EventBus.getDefault().post("show_loading");

            // The fragment must be created with arguments that include "isPrivacy"; it picks both
            // the toolbar title and which text is requested.
            boolean isPrivacy = getArguments().getBoolean("isPrivacy");
            setToolbar(isPrivacy);

            if (isPrivacy) {
                RetrofitFactory.getINSTANCE().getPrivacyService()
                        .privacyPolicy(code)
                        .enqueue(new BaseCallback<String>() {
                            @Override
                            public void onResponseSuccess(Call<String> call, Response<String> response) {
                                EventBus.getDefault().post("hide_loading");
                                // "hide_loading" is posted for any response reaching this
                                // callback, but the body is only shown when the response is
                                // successful.
                                if (response.isSuccessful()) {
                                    setText(response.body());
                                }
                            }
                        });
            } else {
                RetrofitFactory.getINSTANCE().getPrivacyService()
                        .termsAndConditions(code)
                        .enqueue(new BaseCallback<String>() {
                            @Override
                            public void onResponseSuccess(Call<String> call, Response<String> response) {
                                EventBus.getDefault().post("hide_loading");
                                if (response.isSuccessful()) {
                                    setText(response.body());
                                }
                            }
                        });
            }
        }
        return binding.getRoot();
    }

    private void setToolbar(boolean isPrivacy) {
        if (isPrivacy) {
            setToolbar(
                    binding.pdfToolbar.toolbarTitle,
                    binding.pdfToolbar.backButton,
                    Utils.getStaticString("OTHERS_SCREEN_TERMS_AND_PRIVACY_LABEL")
            );
        } else {
            setToolbar(
                    binding.pdfToolbar.toolbarTitle,
                    binding.pdfToolbar.backButton,
                    Utils.getStaticString("OTHERS_SCREEN_ABOUT_SUBSCRIPTION_LABEL")
            );
        }
    }

    /**
     * From API 24 the flag-taking Html.fromHtml is used with legacy mode; older versions use the
     * single-argument form.
     */
    private void setText(String str) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            binding.textview2.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY));
        else
            binding.textview2.setText(Html.fromHtml(str));
    }

    /**
     * Plays the shared exit animation on this fragment's root and passes the listener through to
     * AnimationHelper.
     */
    @Override
    public void exitAnim(AresGenericInterface listener) {
        AnimationHelper.getInstance().showExitAnim(getActivity(), binding.getRoot(), listener);
    }

}
