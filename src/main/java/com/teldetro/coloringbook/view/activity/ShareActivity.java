package com.teldetro.coloringbook.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.teldetro.coloringbook.helper.AresGenericInterface;
import com.teldetro.coloringbook.model.Template;
import com.teldetro.coloringbook.view.DialogHelper;
import com.teldetro.coloringbook.view.fragment.ShareFragment;

/**
 * Hosts ShareFragment for a saved work (extra "work"). The fragment brings the whole screen, so
 * it goes straight into the content view.
 */
public class ShareActivity extends AppCompatActivity {

    private ShareFragment shareFragment;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareFragment = ShareFragment.newInstance((Template) getIntent().getSerializableExtra("work"));
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, shareFragment).commitNow();
    }

    @Override
    public void onBackPressed() {
        // The fragment's back button lands here too; the page slides out, then the activity ends.
        shareFragment.exitAnim(new AresGenericInterface() {
            @Override
            public void onAction(Object obj) {
                finish();
            }
        });
    }

    public void showProgressDialog() {
        hideProgressDialog();
        loadingDialog = new Dialog(this);
        DialogHelper.loadingDialog(loadingDialog, this);
    }

    public void hideProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }
}
