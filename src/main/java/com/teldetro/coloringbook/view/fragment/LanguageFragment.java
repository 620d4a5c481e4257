/*
 * Lists the languages stored in the app preferences' meta and applies a tapped language: it
 * records it as a Firebase user property, pushes the language code into the application's live
 * event, stores it as the user language and last language, and posts "show_loading" on EventBus.
 * The view model is built through an inner factory that passes this fragment as its
 * AresGenericInterface listener, and onAction, when called back, goes back and asks the parent
 * OthersFragment to refresh its toolbar title. As in the other fragments, the binding is kept
 * across view recreation and the second pass skips rebinding.
 */
package com.teldetro.coloringbook.view.fragment;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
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
import android.widget.AdapterView;

import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.databinding.FragmentLanguageBinding;
import com.teldetro.coloringbook.helper.AnimationHelper;
import com.teldetro.coloringbook.helper.AresGenericInterface;
import com.teldetro.coloringbook.helper.FirebaseHelper;
import com.teldetro.coloringbook.model.Language;
import com.teldetro.coloringbook.model.Meta;
import com.teldetro.coloringbook.view.adapter.LanguageAdapter;
import com.teldetro.coloringbook.viewmodel.LanguageViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LanguageFragment extends BaseFragment implements AresGenericInterface<Boolean> {

    private FragmentLanguageBinding binding;
    /**
     * Set when onCreateView reuses the binding, so onViewCreated returns before attaching the
     * click listener again.
     */
    private boolean isFragmentCreated;
    /**
     * The same list backs the adapter and the click handler, so a clicked position indexes
     * directly into it.
     */
    private List<Language> languageList;

    public LanguageFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_language, container, false);

            languageList = ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getLanguages();
            // A factory is needed because LanguageViewModel takes a constructor argument, which
            // the default NewInstanceFactory cannot supply.
            setBaseViewModel(ViewModelProviders.of(this, new LanguageViewModelFactory(this)).get(LanguageViewModel.class));
            binding.languagesList.setAdapter(new LanguageAdapter(languageList));

            // The enter animation plays only on first creation, since a reused view skips this
            // branch.
            Animation languageAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fragment_enter);
            binding.getRoot().startAnimation(languageAnimation);
            setToolbar();

        } else {
            isFragmentCreated = true;
        }
        return binding.getRoot();
    }

    private void setToolbar() {
        binding.languageToolbar.backButton.setVisibility(View.VISIBLE);

        if (getActivity() != null) {
            // The typeface is loaded from assets only while attached to an activity.
            Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "ChalkboardSE-Regular.ttf");
            binding.languageToolbar.toolbarTitle.setTypeface(font);
        }

        binding.languageToolbar.backButton.setVisibility(View.VISIBLE);
        binding.languageToolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        // The title shows the name of the currently selected user language from the stored meta.
        binding.languageToolbar.toolbarTitle.setText(ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getUser_language().getName());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (isFragmentCreated) {
            return;
        }

        binding.languagesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Language language = languageList.get(position);
                FirebaseHelper.getInstance().firebaseUserProperty(language.getName(), "DisplayLanguage");
                ColoringApplication.getINSTANCE().getLiveEvent().setValue(language.getCode());

                // The meta object is read, changed and written back through setMetaObject so
                // preferences hold the new language; the last language name is stored separately.
                Meta aresMeta = ColoringApplication.getINSTANCE().getAresPreferences().getMeta();
                aresMeta.setUser_language(language);
                ColoringApplication.getINSTANCE().getAresPreferences().setMetaObject(aresMeta);
                ColoringApplication.getINSTANCE().getAresPreferences().setLastLanguage(language.getName());
                EventBus.getDefault().post("show_loading");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Detaches the listener and adapter from the list before the fragment goes away.
        binding.languagesList.setOnItemClickListener(null);
        binding.languagesList.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public void onAction(Boolean data) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
            if (getParentFragment() != null) {
                ((OthersFragment) getParentFragment()).changeToolbarTitle();
            }
        }
    }

    @Override
    public void exitAnim(AresGenericInterface aresGenericInterface) {
        // Delegates the exit animation on the root view to AnimationHelper, passing the caller's
        // callback through.
        AnimationHelper.getInstance().showExitAnim(getActivity(), binding.getRoot(), aresGenericInterface);
    }

    /**
     * Supplies LanguageViewModel with this fragment as its language-changed listener.
     */
    class LanguageViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private AresGenericInterface<Boolean> languageChangedListener;

        public LanguageViewModelFactory(AresGenericInterface<Boolean> languageChangedListener) {
            this.languageChangedListener = languageChangedListener;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Unchecked cast: a LanguageViewModel is returned whatever class is requested, so this
            // factory fits only requests for LanguageViewModel.class as made in onCreateView.
            return (T) new LanguageViewModel(languageChangedListener);
        }
    }

}
