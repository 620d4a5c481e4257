/*
 * Drives the colouring screen. onCreate reads the extras, wires the toolbar, and feeds two palette
 * rows from PaintViewModel.palettesLiveData. The colorCard's tag records which palette type is on
 * screen. loadPage gets the bitmap on an io thread, either decoded from a saved file or downloaded
 * with Picasso. showPage then hands it to ColourImageView and MyPhotoViewAttacher. The undo and
 * redo buttons follow the stack sizes the image view reports. saveBitmap, called from
 * onBackPressed or from outside, writes a PNG, records the work in preferences and sets the result
 * intent; it finishes the screen only when asked.
 */
package com.teldetro.coloringbook.view.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.databinding.ActivityPaintBinding;
import com.teldetro.coloringbook.helper.ColoringPreferences;
import com.teldetro.coloringbook.helper.Logger;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.CBPalette;
import com.teldetro.coloringbook.model.Template;
import com.teldetro.coloringbook.view.DialogHelper;
import com.teldetro.coloringbook.view.adapter.ColorAdapter;
import com.teldetro.coloringbook.view.adapter.PaletteAdapter;
import com.teldetro.coloringbook.view.fragment.PaletteDialogFragment;
import com.teldetro.coloringbook.view.fragment.RefreshImageDialog;
import com.teldetro.coloringbook.view.fragment.ShareFragment;
import com.teldetro.coloringbook.view.view.ColourImageView;
import com.teldetro.coloringbook.view.view.MyPhotoViewAttacher;
import com.teldetro.coloringbook.viewmodel.PaintViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Colouring screen for a template (extra "template", page from the server) or a saved work (extra
 * "work", its file). Tap fills, the pen draws, palettes come from PaintViewModel. Saving writes the
 * picture to Utils.myWorks() and returns the work to MainActivity.
 */
public class PaintActivity extends AppCompatActivity {

    private ActivityPaintBinding binding;
    private PaintViewModel viewModel;
    private PaletteAdapter paletteAdapter;
    private ColorAdapter colorAdapter;
    private LinearLayoutManager paletteLayoutManager;
    private MyPhotoViewAttacher attacher;
    private ShareFragment shareFragment;
    private Dialog loadingDialog;
    private Template template;
    /**
     * True when the intent has the "work" extra. The page is then decoded from
     * template.getFilePath() rather than downloaded.
     */
    private boolean isWork;
    /**
     * False when the extra is missing. When true, showAd posts nothing.
     */
    private boolean watched;
    /**
     * Kept here because the attacher does not exist until the first page loads. showPage applies
     * the value once the attacher is created.
     */
    private boolean penMode;
    /**
     * Palette to show when the next list arrives; reset to the first after use.
     */
    private int palettePosition;

    /**
     * PaletteDialogFragment reports with positions in the stored custom palette list.
     */
    public interface PaletteChangeListener {
        void onPaletteChanged(int position);

        void onPaletteSelected(int position);
    }

    private PaletteChangeListener paletteChangeListener = new PaletteChangeListener() {
        @Override
        public void onPaletteChanged(int position) {
            // An edit changes the row only while the custom type is shown. With the constant type
            // on screen, the row stays as it is.
            if (paletteType() == PaintViewModel.CBPalettes.CUSTOM) {
                palettePosition = position;
                // The reloaded list reaches the observer, which scrolls to palettePosition and
                // picks its colour.
                viewModel.preparePalette(PaintViewModel.CBPalettes.CUSTOM);
            }
        }

        @Override
        public void onPaletteSelected(int position) {
            // Same state as PaintViewModel leaves after loading CUSTOM from a colorCard tap.
            binding.colorCard.setImageResource(R.drawable.colorcard_2);
            // paletteType reads only the tag. Any tag other than colorcard_2, including none,
            // counts as CUSTOM.
            binding.colorCard.setTag(R.drawable.colorcard_02_png);
            palettePosition = position;
            viewModel.preparePalette(PaintViewModel.CBPalettes.CUSTOM);
        }
    };

    private PaletteDialogFragment.CustomPaletteListener customPaletteListener = new PaletteDialogFragment.CustomPaletteListener() {
        @Override
        public void onColorSelected(CBPalette palette, int position, String hexColor) {
            // Colour editor straight away: position is the slot. The type only picks the list
            // the list mode preloads from, so none is given.
            new PaletteDialogFragment(PaintActivity.this, palette, position, paletteChangeListener, true, null).show();
        }

        @Override
        public void onPaletteSelected(CBPalette palette, int position) {
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    onBackPressed();
                    break;
                case R.id.refresh:
                    new RefreshImageDialog(PaintActivity.this).show();
                    break;
                case R.id.undo:
                    binding.colorImageView.undo();
                    break;
                case R.id.redo:
                    binding.colorImageView.redo();
                    break;
                case R.id.pen:
                    // Toggles the pen. The button's alpha and the attacher follow the new state.
                    setPenMode(!penMode);
                    break;
                case R.id.palette:
                    openPaletteDialog();
                    break;
                case R.id.doneIcon:
                    // Sharing needs a loaded picture. Before the first page arrives, the tap does
                    // nothing.
                    if (binding.colorImageView.getmBitmap() != null) {
                        shareFragment = ShareFragment.newInstance(template);
                        // onBackPressed removes this fragment before it does anything else.
                        getSupportFragmentManager().beginTransaction().replace(binding.shareFragmentContainer.getId(), shareFragment).commit();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_paint);
        isWork = getIntent().hasExtra("work");
        template = (Template) getIntent().getSerializableExtra(isWork ? "work" : "template");
        watched = getIntent().getBooleanExtra("watched", false);

        binding.colorImageView.setOnRedoUndoListener(new ColourImageView.OnRedoUndoListener() {
            @Override
            public void onRedoUndo(int undoSize, int redoSize) {
                // Each button is enabled only when its stack is non-empty. Disabled buttons are
                // dimmed to 0.4 alpha.
                binding.undo.setEnabled(undoSize > 0);
                binding.undo.setAlpha(undoSize > 0 ? 1F : 0.4F);
                binding.redo.setEnabled(redoSize > 0);
                binding.redo.setAlpha(redoSize > 0 ? 1F : 0.4F);
            }
        });
        // Both buttons start disabled and dimmed, since nothing can be undone yet. The listener
        // updates them once strokes are made.
        binding.undo.setEnabled(false);
        binding.undo.setAlpha(0.4F);
        binding.redo.setEnabled(false);
        binding.redo.setAlpha(0.4F);
        // Dimmed to match penMode, which starts false.
        binding.pen.setAlpha(0.4F);
        binding.back.setOnClickListener(clickListener);
        binding.refresh.setOnClickListener(clickListener);
        binding.undo.setOnClickListener(clickListener);
        binding.redo.setOnClickListener(clickListener);
        binding.pen.setOnClickListener(clickListener);
        binding.palette.setOnClickListener(clickListener);
        binding.doneIcon.setOnClickListener(clickListener);

        // A colour tapped in the palette row goes straight to the image view as the fill colour.
        paletteAdapter = new PaletteAdapter(color -> binding.colorImageView.setColor(color), customPaletteListener);
        paletteLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.paletteRV.setLayoutManager(paletteLayoutManager);
        binding.paletteRV.setAdapter(paletteAdapter);
        // A tap in the colour row scrolls the palette row to that palette and selects its colour.
        colorAdapter = new ColorAdapter(position -> showPalette(position));
        binding.colorsRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.colorsRv.setAdapter(colorAdapter);

        viewModel = new PaintViewModel();
        binding.setViewmodel(viewModel);
        // Both adapters get the same list. showPalette runs only if palettePosition lies inside
        // it; the position is then reset. Example: a remembered position of 5 with 3 palettes
        // shows nothing, and the next list starts at 0.
        viewModel.palettesLiveData.observe(this, palettes -> {
            paletteAdapter.feed(palettes);
            colorAdapter.feed(palettes);
            if (palettePosition < palettes.size()) {
                showPalette(palettePosition);
            }
            palettePosition = 0;
        });
        // Seeds colorCard as a tap would leave it after loading CONSTANT, so the first tap
        // switches to CUSTOM.
        binding.colorCard.setImageResource(R.drawable.colorcard_02_png);
        binding.colorCard.setTag(R.drawable.colorcard_2);
        // Stores the custom list too: the palette dialog reads it before any colorCard tap.
        viewModel.preparePalette(PaintViewModel.CBPalettes.CUSTOM);
        // Matches the CONSTANT state that the seeded colorCard tag stands for.
        viewModel.preparePalette(PaintViewModel.CBPalettes.CONSTANT);

        // Runs after template is read from the extras, since loadPage uses it.
        loadPage(isWork);
    }

    private PaintViewModel.CBPalettes paletteType() {
        // Boxes the id so equals can compare it with the Integer tag. A null tag gives CUSTOM.
        return Integer.valueOf(R.drawable.colorcard_2).equals(binding.colorCard.getTag()) ? PaintViewModel.CBPalettes.CONSTANT : PaintViewModel.CBPalettes.CUSTOM;
    }

    /**
     * Scrolls the palette row to the palette and picks its selected colour, where the row puts its
     * marker.
     */
    private void showPalette(int position) {
        paletteLayoutManager.scrollToPositionWithOffset(position, 0);
        // The position must lie inside the adapter's list. The observer checks this, and the
        // colour row passes positions from that same list.
        CBPalette palette = paletteAdapter.getPalettes().get(position);
        String color = palette.getColors().get(palette.getSelectedColorPosition());
        // A stored "-1" is drawn as white instead of being parsed.
        binding.colorImageView.setColor(Color.parseColor(color.equals("-1") ? "#ffffff" : color));
    }

    private void openPaletteDialog() {
        List<CBPalette> palettes = paletteAdapter.getPalettes();
        if (palettes.isEmpty()) {
            return;
        }
        // findFirstVisibleItemPosition returns -1 when no item is visible. Clamping to 0 then
        // opens the first palette.
        int position = Math.max(0, paletteLayoutManager.findFirstVisibleItemPosition());
        // false opens the dialog in list mode, with the type currently on screen.
        new PaletteDialogFragment(this, palettes.get(position), position, paletteChangeListener, false, paletteType()).show();
    }

    private void setPenMode(boolean penMode) {
        this.penMode = penMode;
        binding.pen.setAlpha(penMode ? 1F : 0.4F);
        // Null until the first page loads. showPage calls setPenMode again once it has created the
        // attacher.
        if (attacher != null) {
            attacher.setPenMode(penMode);
        }
    }

    /**
     * A saved work comes from its file; a template's page, and any restart, from the server.
     */
    @SuppressLint("CheckResult")
    private void loadPage(final boolean fromFile) {
        showProgressDialog();
        // Picasso's synchronous get cannot run on the main thread, hence the io scheduler. In
        // RxJava 2 a null from decodeFile becomes an error, so an unreadable file also ends in the
        // toast.
        Observable.fromCallable(() -> fromFile ? BitmapFactory.decodeFile(template.getFilePath())
                : Picasso.get().load(ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getBase_template_file_url() + template.getTemplate_url()).get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> showPage(bitmap, fromFile), throwable -> {
                    Logger.log("unable to load page: " + throwable);
                    hideProgressDialog();
                    Toast.makeText(this, Utils.getStaticString("COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION"), Toast.LENGTH_LONG).show();
                });
    }

    private void showPage(Bitmap bitmap, boolean fromFile) {
        hideProgressDialog();
        // The attacher is built only for the first bitmap. Later loads reuse it, clearing undo
        // history and replacing the picture.
        if (attacher == null) {
            attacher = new MyPhotoViewAttacher(binding.colorImageView, bitmap);
            // Applies any pen mode chosen before the page arrived.
            setPenMode(penMode);
        } else {
            binding.colorImageView.clearStack();
            binding.colorImageView.createBitMap(bitmap);
        }
        // createBitMap turns light colours white, so a saved work is put back as it was.
        if (fromFile) {
            binding.colorImageView.setImageBT(bitmap);
        }
        // Refits the new picture to the view.
        attacher.setZoomable(true);
    }

    public void reloadImage() {
        // Always fetches the template's page from the server, even for a saved work, and replaces
        // the current colouring.
        loadPage(false);
    }

    public Bitmap getImageBitmap() {
        return binding.colorImageView.getmBitmap();
    }

    /**
     * Writes the picture as <template id>.png into Utils.myWorks(), records the work and sets the
     * result MainActivity reads. May run off the main thread; with navigateToWork the screen then
     * closes onto the works tab.
     */
    public void saveBitmap(boolean navigateToWork) {
        // The same template id always maps to the same file, so saving again overwrites it.
        // Example: id 42 becomes 42.png.
        File file = new File(Utils.myWorks(), template.getId() + ".png");
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            // For PNG, Android ignores the quality value of 100, because the format is lossless.
            binding.colorImageView.getmBitmap().compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        } catch (IOException e) {
            Logger.log("unable to save work: " + e);
            // On a write failure, nothing is recorded and no result is set.
            return;
        }
        template.setFilePath(file.getAbsolutePath());
        template.setFileUri(Uri.fromFile(file).toString());
        template.setDeleted(false);
        ColoringPreferences preferences = ColoringApplication.getINSTANCE().getAresPreferences();
        preferences.saveWork(template);
        preferences.setColoredImage();
        Intent data = new Intent();
        data.putExtra("work", template);
        data.putExtra("navigateToWork", navigateToWork);
        // The result is set even when the screen stays open, and MainActivity receives it whenever
        // the screen later finishes.
        setResult(RESULT_OK, data);
        if (navigateToWork) {
            // finish is posted to the UI thread because this method may be called from another
            // thread.
            runOnUiThread(this::finish);
        }
    }

    /**
     * A user who watched a reward ad for this picture is not shown an interstitial.
     */
    public void showAd() {
        if (!watched) {
            EventBus.getDefault().post(MainActivity.SHOW_AD_RESPECTING_TIMER);
        }
    }

    public void showProgressDialog() {
        // Cancels any earlier dialog first, so only one loading dialog shows at a time.
        hideProgressDialog();
        loadingDialog = new Dialog(this);
        DialogHelper.loadingDialog(loadingDialog, this);
    }

    public void hideProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes the share panel. The field is cleared before the
        // animation starts, so a back press during it goes on to save and leave.
        if (shareFragment != null) {
            final ShareFragment fragment = shareFragment;
            shareFragment = null;
            // commitAllowingStateLoss allows the removal to run even if the animation ends after
            // the state was saved.
            fragment.exitAnim(obj -> getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss());
            return;
        }
        // Leaving a changed picture keeps it, without switching to the works tab.
        if (binding.colorImageView.getmBitmap() != null && binding.colorImageView.isImageModified()) {
            // Saves on the main thread, with navigateToWork false, before the activity closes.
            saveBitmap(false);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Frees the image view's bitmaps before the activity is torn down.
        binding.colorImageView.onRecycleBitmaps();
        super.onDestroy();
    }
}
