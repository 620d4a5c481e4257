package com.teldetro.coloringbook.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.view.fragment.SupportFormFragment;

public class SupportFormActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_form);
        // The fragment receives isActivity=true in its arguments.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isActivity", true);
        SupportFormFragment fragment = new SupportFormFragment();
        fragment.setArguments(bundle);
        // commitNow adds the fragment synchronously, so it is attached before onCreate returns. A
        // recreated activity gets its form back from the saved state and adds none.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment)
                    .commitNow();

    }
}
