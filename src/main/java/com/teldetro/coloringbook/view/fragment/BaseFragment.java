/*
 * Base fragment for the app. On create, it subscribes to the application-wide live event, so that
 * each version string it emits goes to the view model a subclass registered through
 * setBaseViewModel. On destroy, it removes this fragment as an owner of that event. On start and
 * on resume, it fetches the activity-scoped FirebaseViewModel and observes its current fragment
 * name, reporting each name to the analytics helper as the current screen. Subclasses must
 * implement exitAnim, and they can call setToolbar for a standard title and back button.
 */
package com.teldetro.coloringbook.view.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.helper.AresGenericInterface;
import com.teldetro.coloringbook.helper.FirebaseHelper;
import com.teldetro.coloringbook.helper.MyObserverWrapper;
import com.teldetro.coloringbook.viewmodel.BaseViewModel;
import com.teldetro.coloringbook.viewmodel.FirebaseViewModel;

public abstract class BaseFragment extends Fragment{

    /**
     * Scoped to the activity, so the fragments of one activity share a single instance. It is
     * assigned again in both onStart and onResume.
     */
    public FirebaseViewModel firebaseViewModel;

    /**
     * Null until a subclass calls setBaseViewModel. While it is null, emitted versions are
     * ignored.
     */
    private BaseViewModel baseViewModel;
    public void setBaseViewModel(BaseViewModel baseViewModel){
        this.baseViewModel=baseViewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The observer is wrapped rather than registered directly. The wrapper also receives the
        // event's version at the moment of subscribing.
        Observer myObserver= new Observer<String>() {
            @Override
            public void onChanged(@Nullable String version) {
                if (baseViewModel!=null){
                    baseViewModel.getStaticKeys(version);
                }
            }
        };
        MyObserverWrapper myObserverWrapper= new MyObserverWrapper(myObserver,
                ColoringApplication.getINSTANCE().getLiveEvent().getVersion());
        ColoringApplication.getINSTANCE().getLiveEvent().observe(this,myObserverWrapper);
    }

    @Override
    public
    void onDestroy() {
        // Runs before super.onDestroy, so the fragment's registrations on the shared event are
        // removed while it is still a valid owner.
        ColoringApplication.getINSTANCE().getLiveEvent().removeOwner(this);
        super.onDestroy();
    }

    protected
    void setToolbar(TextView toolbarTitle, ImageView backButton, String title) {
        // The font is loaded from the activity's assets, so it is applied only while the fragment
        // is attached. The title text and back button are set either way.
        if (getActivity() != null) {
            Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "ChalkboardSE-Regular.ttf");
            toolbarTitle.setTypeface(face);
        }
        backButton.setVisibility(View.VISIBLE);
        toolbarTitle.setText(title);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back does not pop anything here. It forwards to the activity's onBackPressed,
                // and does nothing once the fragment is detached.
                if (getActivity()!=null){
                    getActivity().onBackPressed();
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();

        firebaseViewModel = ViewModelProviders.of(getActivity()).get(FirebaseViewModel.class);
        // This observer is added only if the name already has an active observer. onResume
        // registers one regardless.
        if (firebaseViewModel.currentFragmentName.hasActiveObservers()) {
            firebaseViewModel.currentFragmentName.observe(this, new Observer<String>() {
                @Override
                public void onChanged(@Nullable String name) {

                    FirebaseHelper.getInstance().setCurrentScreen(getActivity(), name);
                    Log.d("CurrentFragment", name);
                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        firebaseViewModel = ViewModelProviders.of(getActivity()).get(FirebaseViewModel.class);

        // LiveData delivers its latest value once the owner is active, so the current name is
        // reported on resume. The observers of an earlier resume go first.
        firebaseViewModel.currentFragmentName.removeObservers(this);
        firebaseViewModel.currentFragmentName.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String name) {

                FirebaseHelper.getInstance().setCurrentScreen(getActivity(), name);
                Log.d("CurrentFragment", name);
            }
        });
    }

    public abstract
    void exitAnim(AresGenericInterface object);
}
