/*
 * Shows a finished coloring with an optional background texture and a watermark, and lets the user
 * save or share it. The template bitmap comes from the host PaintActivity or, for other hosts,
 * from the work's file on disk. When a texture is picked in the adapter, overlay blends it over
 * the template, and both the preview and the shared file use that composite. Sharing writes the
 * composite to a PNG in an app-private temp folder on a background thread and hands it to a
 * chooser through FileProvider; onDestroy deletes that folder. Saving is delegated to
 * PaintActivity.saveBitmap, and progress dialogs are shown on whichever supported activity hosts
 * the fragment.
 */
package com.teldetro.coloringbook.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.databinding.ActivityShareBinding;
import com.teldetro.coloringbook.helper.AnimationHelper;
import com.teldetro.coloringbook.helper.AresGenericInterface;
import com.teldetro.coloringbook.helper.Communication;
import com.teldetro.coloringbook.helper.FirebaseHelper;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.FirebaseReferenceItem;
import com.teldetro.coloringbook.model.Template;
import com.teldetro.coloringbook.view.activity.LandingActivity;
import com.teldetro.coloringbook.view.activity.PaintActivity;
import com.teldetro.coloringbook.view.activity.ShareActivity;
import com.teldetro.coloringbook.view.adapter.WorkBackgroundAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class ShareFragment extends Fragment {
    
    public static final int SHARE_INTENT_CODE = 105;
    private ActivityShareBinding binding;
    /**
     * The work being shown, read from the "work" argument in onCreateView and used for its id,
     * file location and image URL.
     */
    private Template work;
    /**
     * Base image for every composite; its width, height and config decide those of the bitmap
     * overlay returns, so initViews must set it before the preview, a texture pick or a share.
     */
    private Bitmap templateBitmap;
    /**
     * Analytics parameters, replaced with a fresh bundle on every click and again inside the share
     * task.
     */
    private Bundle bundle;
    /**
     * Texture drawn over the template, or null when "no background" is selected.
     */
    private Bitmap backgroundBitmap;
    
    /**
     * Puts the work into the fragment's arguments as a Serializable so onCreateView can read it
     * back from there.
     */
    public static ShareFragment newInstance(Template work) {
        
        Bundle args = new Bundle();
        args.putSerializable("work", work);
        ShareFragment fragment = new ShareFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every click starts with a bundle that carries the work id; the share branch logs it.
            bundle = new Bundle();
            bundle.putString("image_id", work.getId() + "");
            switch (v.getId()) {
                case R.id.backButton:
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                    break;
                
                case R.id.save:
                    // Disabled so a second tap cannot start another save while one is running; it
                    // is enabled again when the save ends.
                    v.setEnabled(false);
                    saveImageAsync();
                    showAd();
                    break;
                // Free users are sent to the premium screen instead of having the watermark
                // removed: the event is logged, a sticky reference item names this fragment as the
                // source, and LandingActivity is started. Other users only hide the on-screen
                // watermark views; the watermark in shared files depends on Utils.isFreeUser, not
                // on these views.
                case R.id.closeFiligran:
                    if (Utils.isFreeUser()) {
                        bundle = new Bundle();
                        bundle.putString("source", ShareFragment.class.getSimpleName());
                        FirebaseHelper.getInstance().firebaseLogEvent("show_premium_screen", bundle);
                        EventBus.getDefault().postSticky(new FirebaseReferenceItem(ShareFragment.class.getSimpleName()));
                        startActivity(new Intent(getActivity(), LandingActivity.class));
                    } else {
                        binding.filigran.setVisibility(View.INVISIBLE);
                        binding.closeFiligran.setVisibility(View.GONE);
                    }
                    break;
                case R.id.shareText:
                    FirebaseHelper.getInstance().firebaseLogEvent("share_image", bundle);
                    startShareIntent(work.getId());
                    break;
            }
        }
    };
    
    /**
     * 0 means no background. Any other value is the texture's drawable resource id.
     */
    private Communication.CategoryListener<Integer> listener = new Communication.CategoryListener<Integer>() {
        @Override
        public void onCategoryClicked(Integer textureResId) {
            // Choosing no texture restores the plain template and clears backgroundBitmap, so
            // later shares leave the texture out.
            if (textureResId == 0) {
                binding.image.setImageBitmap(templateBitmap);
                backgroundBitmap = null;
            } else {
                backgroundBitmap = BitmapFactory.decodeResource(getResources(),
                        textureResId);
                // The decoded texture is copied into the template's config as a mutable bitmap, so
                // both bitmaps have the same pixel format when drawn onto one canvas.
                backgroundBitmap = backgroundBitmap.copy( templateBitmap.getConfig() , true);
                // The preview uses overlay(false), so the watermark is never drawn on screen.
                binding.image.setImageBitmap(overlay(false));
            }
        }
    };
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view re-creation, so inflation, reading the arguments and the
        // entry animation run only the first time; later calls return the same root view.
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.activity_share, null, false);
            work = (Template) getArguments().getSerializable("work");
            initViews();
            AnimationHelper.getInstance().showStartAnim(getActivity(), binding.getRoot(), R.anim.fragment_enter_up);
        }
        return binding.getRoot();
    }
    
    private void initViews() {
        
        if (getActivity() != null) {
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "ChalkboardSE-Regular.ttf");
            binding.shareText.setTypeface(typeface);
            binding.shareToolbar.toolbarTitle.setTypeface(typeface);
            binding.shareToolbar.save.setTypeface(typeface);
        }
        binding.shareToolbar.toolbarTitle.setText(Utils.getStaticString("SHARE_NAVIGATION_TITLE"));
        binding.shareText.setText(Utils.getStaticString("COMMON_SHARE_BUTTON"));
        binding.shareToolbar.save.setText(Utils.getStaticString("COMMON_SAVE_BUTTON"));
        binding.shareText.setOnClickListener(clickListener);
        binding.shareToolbar.backButton.setOnClickListener(clickListener);
        binding.shareToolbar.save.setOnClickListener(clickListener);
        binding.closeFiligran.setOnClickListener(clickListener);
        binding.shareToolbar.backButton.setVisibility(View.VISIBLE);
        binding.shareToolbar.save.setVisibility(View.VISIBLE);
        // A PaintActivity host supplies its in-memory painted bitmap. Any other host hides the
        // save button, because saving goes through PaintActivity, and reads the image from disk:
        // Picasso fills the view without caching, and decodeFile supplies the bitmap used for
        // compositing.
        if (getActivity() instanceof PaintActivity) {
            templateBitmap = ((PaintActivity) getActivity()).getImageBitmap();
        } else {
            binding.shareToolbar.save.setVisibility(View.GONE);
            Picasso.get().load(work.getFileUri()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(binding.image);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = false;
            templateBitmap = BitmapFactory.decodeFile(work.getFilePath(), opts);
        }
        binding.image.setImageBitmap(templateBitmap);
        // The adapter reports each texture pick back through listener.
        binding.recyclerView.setAdapter(new WorkBackgroundAdapter(listener));
    }
    
    private void showAd() {
        if (getActivity() != null) {
            ((PaintActivity) getActivity()).showAd();
        }
    }
    
    @SuppressLint("CheckResult")
    private void saveImageAsync() {
        showProgress();
        // The save runs on a new thread. The main-thread callback hides progress and re-enables
        // the save button that the click handler disabled.
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                if (getActivity() != null) {
                    ((PaintActivity) getActivity()).saveBitmap(true);
                }
                return true;
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        hideProgress();
                        binding.shareToolbar.save.setEnabled(true);
                    }
                });
    }
    
    public File saveBitmapTemporarily() {
        
        try {
            // The file name is a disk hash of the work's image URL, so sharing the same work again
            // overwrites one file instead of adding another. On IOException null is returned and
            // the share task stops.
            File file = new File(tempCacheFile(), Utils.hashKeyForDisk(work.getAndroid_image_url()));
            OutputStream fOutputStream = new FileOutputStream(file);
            // overlay(true) adds the watermark for free users. PNG is lossless, so the quality
            // value 100 has no effect on the output.
            overlay(true).compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);
            fOutputStream.flush();
            fOutputStream.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    @SuppressLint("CheckResult")
    private void startShareIntent(int id) {
        showProgress();
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // A null file ends the task with false; the subscriber only hides progress in
                // either case, so the user sees no message.
                File file = saveBitmapTemporarily();
                if (file == null) {
                    return false;
                }
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                // The read-grant flag lets the receiving app open the content URI that
                // FileProvider builds for this file under the given authority, in place of a raw
                // file path.
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(), "com.teldetro.coloringbook", file));
                startActivity(Intent.createChooser(shareIntent, ""));
                bundle = new Bundle();
                bundle.putString("image_id", id + "");
                FirebaseHelper.getInstance().firebaseLogEvent("share_image", bundle);
                return true;
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        hideProgress();
                    }
                });
        
    }
    
    public Bitmap overlay(boolean watermark) {
        // The layers are drawn in this order: the template at full opacity, the texture at alpha
        // 60 of 255, then the watermark for free users. Each layer is drawn from the top-left
        // corner without scaling, so a texture of a different size covers only part of the image
        // or is cropped.
        Bitmap cs = Bitmap.createBitmap(templateBitmap.getWidth(), templateBitmap.getHeight(), templateBitmap.getConfig());
        
        Canvas canvas = new Canvas(cs);
        Paint transparentPaint = new Paint();
        transparentPaint.setAlpha(60);
        canvas.drawBitmap(templateBitmap, new Matrix(), null);
        if (backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap, new Matrix(), transparentPaint);
        }
        if (watermark && Utils.isFreeUser()) {
            // The 100 by 40 dp watermark is placed with its top-left corner 105 dp left of and 45
            // dp above the point (1200, 1200). Its right and bottom edges therefore end 5 dp short
            // of that point on both axes.
            canvas.drawBitmap(resizeBitmap(), 1200 - Utils.dpToPx(105), 1200 - Utils.dpToPx(45), null);
        }
        return cs;
    }
    
    /**
     * Fits the logo into a transparent 100 by 40 dp bitmap by scaling both axes by the width ratio
     * and centering the result vertically. For example, with a 200 by 50 logo and a 300 by 120
     * pixel target, ratioX is 1.5 and the scaled height is 75, so offsetY is (120 - 75) / 2 =
     * 22.5. If the scaled logo is taller than the target, the offset is negative and the logo is
     * clipped at the top and bottom.
     */
    private Bitmap resizeBitmap() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ipaint);
        float desiredWidth = Utils.dpToPx(100);
        float desiredHeight = Utils.dpToPx(40);
        Bitmap canvasBitmap = Bitmap.createBitmap((int) desiredWidth, (int) desiredHeight, Bitmap.Config.ARGB_8888);
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Canvas canvas = new Canvas(canvasBitmap);
        float ratioX = desiredWidth / width;
        float offsetY = (desiredHeight - (height * ratioX)) / 2;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postTranslate(0, offsetY);
        // Calling preScale after postTranslate makes the matrix translate times scale. Points are
        // therefore scaled first and then shifted down by offsetY, which is measured in target
        // pixels.
        scaleMatrix.preScale(ratioX, ratioX);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        canvas.drawBitmap(bitmap, scaleMatrix, paint);
        return canvasBitmap;
    }
    
    /**
     * Returns files/coloringbook/temp under the app's internal files directory, creating both
     * levels when they are missing. It is used both when writing share files and when cleaning
     * them up.
     */
    private File tempCacheFile() {
        File file = null;
        String path = ColoringApplication
                .getINSTANCE()
                .getFilesDir()
                .getPath();
        file = new File(path + File.separator + "coloringbook");
        if (!file.exists()) {
            file.mkdirs();
        }
        File tempFile = new File(file, "temp");
        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }
        return tempFile;
    }
    
    /**
     * Plays the downward exit animation and passes the callback to AnimationHelper; when the
     * fragment is detached nothing runs and the callback is not passed on.
     */
    public void exitAnim(final AresGenericInterface sharePageExitAnim) {
        if (getActivity() != null) {
            AnimationHelper.getInstance().showExitAnim(getActivity(), binding.getRoot(), sharePageExitAnim, R.anim.fragment_exit_down);
        }
    }
    
    @Override
    public void onDestroy() {
        // Deletes each file in the temp folder before the folder itself, because File.delete does
        // not remove a directory that still has entries.
        File tempFile = tempCacheFile();
        if (tempFile != null) {
            File[] files = tempFile.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            tempFile.delete();
        }
        super.onDestroy();
    }
    
    /**
     * Only ShareActivity and PaintActivity hosts have a progress dialog; any other host, or a
     * detached fragment, shows nothing. hideProgress follows the same rule.
     */
    private void showProgress() {
        if (getActivity() != null) {
            if (getActivity() instanceof ShareActivity) {
                ((ShareActivity) getActivity()).showProgressDialog();
            } else if (getActivity() instanceof PaintActivity) {
                ((PaintActivity) getActivity()).showProgressDialog();
            }
        }
    }
    
    private void hideProgress() {
        if (getActivity() != null) {
            if (getActivity() instanceof ShareActivity) {
                ((ShareActivity) getActivity()).hideProgressDialog();
            } else if (getActivity() instanceof PaintActivity) {
                ((PaintActivity) getActivity()).hideProgressDialog();
            }
        }
    }
}
