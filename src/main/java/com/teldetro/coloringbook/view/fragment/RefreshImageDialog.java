/*
 * Asks the user to confirm restarting the current picture, with OK and Cancel buttons whose texts
 * come from Utils.getStaticString keys. OK asks the hosting PaintActivity to reload the image,
 * logs a Firebase event and closes the dialog; Cancel only closes it.
 */
package com.teldetro.coloringbook.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.helper.FirebaseHelper;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.view.activity.PaintActivity;

public class RefreshImageDialog extends AppCompatDialog {
    private Context context;

    public RefreshImageDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own drawing visible instead of
        // the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.refresh_image_dialog_layout);
        getWindow().setWindowAnimations(R.style.PauseDialogAnimation);
        getWindow().getAttributes().dimAmount = 0.85f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        TextView reloadText = findViewById(R.id.reloadTExt);

        TextView cancel = findViewById(R.id.cancel);

        TextView ok = findViewById(R.id.ok);
        ok.setOnClickListener(clickListener);
        cancel.setOnClickListener(clickListener);

        // The custom font is applied only when a context exists; the button and message texts are
        // set either way.
        if (context != null) {

            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "ChalkboardSE-Regular.ttf");
            reloadText.setTypeface(typeface);
            ok.setTypeface(typeface);
            cancel.setTypeface(typeface);
        }

        ok.setText(Utils.getStaticString("COMMON_OK_BUTTON"));
        cancel.setText(Utils.getStaticString("COMMON_CANCEL_BUTTON"));
        reloadText.setText(Utils.getStaticString("COMMON_PICTURE_RESTART_ALERT_DESCRIPTION"));
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ok:
                    // The context given to the constructor must be a PaintActivity for this cast
                    // to succeed.
                    if (context != null) {
                        ((PaintActivity) context).reloadImage();
                    }
                    // The event is logged even when context is null and no reload happened.
                    FirebaseHelper.getInstance().firebaseLogEvent("work_to_reset", null);
                    // cancel rather than dismiss also runs any cancel listener attached to the
                    // dialog before it closes.
                    cancel();
                    break;

                case R.id.cancel:
                    cancel();
                    break;

            }
        }
    };

}
