/*
 * A dialog for a saved work. It shows the work's image with buttons to continue painting, share,
 * close or delete. One click listener handles every button, and all buttons except share log an
 * analytics event with the work's id. Delete first swaps to a confirmation view; confirming marks
 * the work deleted, removes it from preferences and from its file, and posts it on EventBus so
 * that subscribed fragments update. Continue hands the work to MainActivity's startPaintActivity.
 * The context must be a MainActivity, because share and continue cast it.
 */
package com.teldetro.coloringbook.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.helper.FirebaseHelper;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.Template;
import com.teldetro.coloringbook.view.activity.MainActivity;
import com.teldetro.coloringbook.view.activity.ShareActivity;

import org.greenrobot.eventbus.EventBus;

public
class ContinuePaintingDialogFragment extends AppCompatDialog {
    private ConstraintLayout deleteWorkView;
    private ConstraintLayout continuePaintingView;
    private Template work;
    private Context context;
    private Bundle bundle;
    /**
     * A new bundle is built on every click, holding the id as a string: id 12 becomes "image_id" =
     * "12".
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public
        void onClick(View v) {
            bundle = new Bundle();
            bundle.putString("image_id",""+work.getId());
            switch (v.getId()) {
                case R.id.share:
                    // Share opens ShareActivity with the work as an extra, shows an ad through the
                    // activity and closes the dialog.
                    Intent intent = new Intent(context, ShareActivity.class);
                    intent.putExtra("work", work);
                    context.startActivity(intent);
                    ((MainActivity)context).showAd();
                    cancel();
                    break;
                case R.id.close:
                    FirebaseHelper.getInstance().firebaseLogEvent("image_saved", bundle);
                    cancel();
                    break;
                case R.id.delete:
                    FirebaseHelper.getInstance().firebaseLogEvent("image_delete", bundle);
                    // Delete only swaps the visible views. Nothing is removed until deleteWork
                    // confirms it, and cancel closes the dialog instead.
                    deleteWorkView.setVisibility(View.VISIBLE);
                    continuePaintingView.setVisibility(View.GONE);
                    break;
                case R.id.continueButton:
                    FirebaseHelper.getInstance().firebaseLogEvent("image_continue_edit", bundle);
                    startPaintActivity();
                    break;
                case R.id.cancel:
                    FirebaseHelper.getInstance().firebaseLogEvent("image_restart_cancel", bundle);
                    cancel();
                    break;
                case R.id.deleteWork:
                    FirebaseHelper.getInstance().firebaseLogEvent("image_restart", bundle);
                    // The flag is set before the post, so the Template that EventBus subscribers
                    // receive already carries it.
                    work.setDeleted(true);
                    ColoringApplication.getINSTANCE().getAresPreferences()
                            .removeWork(work);
                    Utils.removeWorkFromFile(work);
                    // The Template itself is posted. The category fragments' subscribers accept
                    // only Template events and update their adapters with it.
                    EventBus.getDefault().post(work);
                    cancel();
                    break;
            }
        }
    };

    public
    ContinuePaintingDialogFragment(Context context , Template work){
        // The context is kept for starting activities, reading assets and the MainActivity casts.
        super(context);
        this.context=context;
        this.work =work;

    }

    @Override
    protected
    void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.continue_painting_dialog_layout);
        getWindow().setWindowAnimations(R.style.PauseDialogAnimation);
        // A dim amount of 0.9, together with FLAG_DIM_BEHIND, darkens what lies behind the dialog
        // to 90%.
        getWindow().getAttributes().dimAmount = 0.9f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ImageView imageView=findViewById(R.id.imageView);
        TextView continueButton=findViewById(R.id.continueButton);
        TextView deleteText=findViewById(R.id.deleteText);
        Button deleteWork=findViewById(R.id.deleteWork);
        Button cancel=findViewById(R.id.cancel);
        deleteWorkView= findViewById(R.id.deleteImageView);
        continuePaintingView = findViewById(R.id.continuePaintingView);
        // The image is loaded while bypassing Picasso's memory cache, neither reading from it nor
        // storing into it, so the current contents of the file at that uri are shown.
        Picasso.get().load(work.getFileUri()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(imageView);

        Typeface face = Typeface.createFromAsset(context.getAssets(), "Chalkboard-Bold.ttf");
        continueButton.setTypeface(face);
        deleteWork.setTypeface(face);
        cancel.setTypeface(face);
        deleteText.setTypeface(face);

        deleteText.setText(Utils.getStaticString("PAINTING_CONTINUE_DELETE_MESSAGE_DESCRIPTION"));
        continueButton.setText(Utils.getStaticString("PAINTING_CONTINUE_PAINTING_BUTTON"));
        deleteWork.setText(Utils.getStaticString("COMMON_OK_BUTTON"));
        cancel.setText(Utils.getStaticString("COMMON_CANCEL_BUTTON"));

        findViewById(R.id.share).setOnClickListener(clickListener);
        findViewById(R.id.close).setOnClickListener(clickListener);
        findViewById(R.id.delete).setOnClickListener(clickListener);
        findViewById(R.id.continueButton).setOnClickListener(clickListener);
        findViewById(R.id.cancel).setOnClickListener(clickListener);
        findViewById(R.id.deleteWork).setOnClickListener(clickListener);
    }
    private
    void startPaintActivity() {
        if (context!=null){

            // A work with no file uri is opened as "template"; otherwise it is opened as "work".
            // The false flag is passed through unchanged.
            String type = work.getFileUri()==null?"template":"work";
            ((MainActivity)context).startPaintActivity(work,type,false);

        }
        // The dialog closes even when the context is null and no activity is started.
        cancel();
    }

}
