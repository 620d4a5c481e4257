/*
 * Dialog for viewing the user's custom palettes and editing the nine colour slots of one palette,
 * using two panels that swap visibility: a palette list backed by CustomPalettesAdapter and a
 * colour editor with gradient pickers. In list mode the adapter receives paletteListener, whose
 * onColorSelected fills the slots, marks the chosen one and switches to the editor. In direct
 * colour mode, onCreate calls it itself for one slot. Picker changes write hex strings into the
 * working copy paletteColors through the selected slot's tag. Save or OK compacts that copy into
 * the palette and writes the stored custom list back, and delete, save and choose report the
 * palette's index in that stored list to the PaletteChangeListener.
 */
package com.teldetro.coloringbook.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.helper.AnimationHelper;
import com.teldetro.coloringbook.helper.FirebaseHelper;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.CBPalette;
import com.teldetro.coloringbook.view.activity.PaintActivity;
import com.teldetro.coloringbook.view.adapter.CustomPalettesAdapter;
import com.teldetro.coloringbook.view.view.GradientView;
import com.teldetro.coloringbook.viewmodel.PaintViewModel;

import java.util.ArrayList;
import java.util.List;

public class PaletteDialogFragment extends AppCompatDialog {

    /**
     * Slot view being edited; its tag holds the slot index (0 to 8) that the transparency listener
     * uses to write back into paletteColors.
     */
    private ImageView selectedImageView;
    /**
     * Last colour reported by the transparency picker; stays 0 (fully transparent ARGB) until the
     * picker first reports a change.
     */
    private int lastSelectedColor;
    private GradientView topView;
    private ImageView selectedColorPreview;
    /**
     * Working copy of the edited palette's colours as hex strings, where "-1" marks an empty slot;
     * it is only pushed into the palette by updatePalette.
     */
    private List<String> paletteColors;
    /**
     * Indicator currently shown; it is first set by onColorSelected, so the slot click handlers
     * depend on that having run.
     */
    private ImageView oldIndicator;
    private CustomPalettesAdapter adapter;
    private ConstraintLayout palettesView;
    private ConstraintLayout colorView;
    private CBPalette selectedPalette;
    private ImageView color1;
    private ImageView color2;
    private ImageView color3;
    private ImageView color4;
    private ImageView color5;
    private ImageView color6;
    private ImageView color7;
    private ImageView color8;
    private ImageView color9;
    private ImageView indicator1;
    private ImageView indicator2;
    private ImageView indicator3;
    private ImageView indicator4;
    private ImageView indicator5;
    private ImageView indicator6;
    private ImageView indicator7;
    private ImageView indicator8;
    private ImageView indicator9;
    /**
     * Slot views in index order, so colors[i] matches paletteColors.get(i) and the tag value i.
     */
    private ImageView[] colors;
    private ImageView[] indicators;
    private CBPalette selectedPaletteFromChart;
    /**
     * Index into the stored custom palette list in list mode, but a slot index within
     * selectedPaletteFromChart in direct colour mode (see the last step of onCreate).
     */
    private int palettePosition;
    private Context context;
    private PaintActivity.PaletteChangeListener paletteChangeListener;
    /**
     * True opens straight into the colour editor with no adapter; cancel then closes the whole
     * dialog instead of returning to the list.
     */
    private boolean openColorView;
    private PaintViewModel.CBPalettes paletteType;

    public PaletteDialogFragment(Context context,
                                 CBPalette selectedPaletteFromChart,
                                 int palettePosition,
                                 PaintActivity.PaletteChangeListener paletteChangeListener,
                                 boolean openColorView,
                                 PaintViewModel.CBPalettes paletteType) {

        super(context);
        this.context = context;
        this.selectedPaletteFromChart = selectedPaletteFromChart;
        this.palettePosition = palettePosition;
        this.paletteChangeListener = paletteChangeListener;
        this.openColorView = openColorView;
        this.paletteType = paletteType;
        // In list mode, preloads the palette from the stored custom list so that delete, save and
        // choose have a target before any palette is tapped. For CUSTOM, palettePosition must be a
        // valid index into that list. Otherwise selectedPalette stays null until paletteListener
        // runs, which direct colour mode does at the end of onCreate.
        if (paletteType == PaintViewModel.CBPalettes.CUSTOM && !openColorView) {
            selectedPalette = ColoringApplication.getINSTANCE().getAresPreferences().getCustomPalettes().get(palettePosition);
        }
    }

    /**
     * Palette dialog'u aciliyor ve palet ile ilgili bir seyler secmemiz gerektiginde çalışan listener
     */
    private CustomPaletteListener paletteListener = new CustomPaletteListener() {
        @Override
        public void onColorSelected(CBPalette palette, int position, String hexColor) {

            selectedPalette = palette;
            // A new list is filled from the palette's colours, so the later set calls in the
            // picker listener change this copy, not the palette's own list.
            paletteColors = new ArrayList<>();

            paletteColors.addAll(palette.getColors());

            // The loop indexes colors and indicators by palette entry, so the palette must have at
            // most nine entries, and every entry other than "-1" must be a string Color.parseColor
            // accepts or it throws.
            for (int i = 0; i < paletteColors.size(); i++) {
                if (!paletteColors.get(i).equals("-1")) {
                    colors[i].setImageResource(R.drawable.background1);
                    // Each filled swatch is turned by 45 degrees per slot, e.g. slot 0 at 0, slot
                    // 3 at 135 and slot 8 at 360.
                    colors[i].setRotation(45 * i);
                    colors[i].setBackgroundColor(Color.parseColor(paletteColors.get(i)));
                } else {
                    colors[i].setImageResource(R.drawable.add_color);
                }
                indicators[i].setVisibility(View.INVISIBLE);
            }
            // Only the tapped slot's indicator is shown after the loop hid them all, and that slot
            // becomes the target of picker changes.
            oldIndicator = indicators[position];
            oldIndicator.setVisibility(View.VISIBLE);
            selectedImageView = colors[position];

            // secilen color icin colorview img
            selectedImageView.setTag(position);
            selectedImageView.setImageResource(R.drawable.background1);


            // An empty slot opens the picker on red, while the slot view keeps its background
            // until the picker reports a colour.
            if (hexColor.equals("-1")) {
                topView.setColor(Color.parseColor("#ff0000"));
                selectedColorPreview.setBackgroundColor(Color.parseColor("#ff0000"));
            } else {
                topView.setColor(Color.parseColor(hexColor));

                oldIndicator = indicators[position];
                oldIndicator.setVisibility(View.VISIBLE);
                selectedImageView.setBackgroundColor(Color.parseColor(hexColor));
                // preview
                selectedColorPreview.setBackgroundColor(Color.parseColor(hexColor));
            }


            // Switches from the palette list panel to the colour editor panel.
            palettesView.setVisibility(View.GONE);
            colorView.setVisibility(View.VISIBLE);

            AnimationHelper.getInstance().showStartAnim(context, colorView);
        }

        @Override
        public void onPaletteSelected(CBPalette palette, int position) {
            // Only records the palette so delete, save and choose act on it without opening the
            // editor.
            selectedPalette = palette;


        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.add_palette_dialog_layout);
        getWindow().setWindowAnimations(R.style.PauseDialogAnimation);


        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "ChalkboardSE-Regular.ttf");
        TextView dialogTitle = findViewById(R.id.dialogTitle);
        TextView choosePalette = findViewById(R.id.choosePalette);

        ImageView addPaletteBtn = findViewById(R.id.addPalette);
        TextView ok = findViewById(R.id.ok);
        TextView title = findViewById(R.id.title);
        TextView cancel = findViewById(R.id.cancel);
        RecyclerView palettesRV = findViewById(R.id.pallettesRV);
        topView = findViewById(R.id.colorView);
        GradientView transparency = findViewById(R.id.transparency);
        selectedColorPreview = findViewById(R.id.selectedColorPreview);
        // Links the main picker to the brightness and transparency view; only that view's
        // listener, set further down, updates the preview and the palette.
        topView.setBrightnessGradientView(transparency);
        palettesView = findViewById(R.id.palettesView);
        colorView = findViewById(R.id.selelctColorView);
        ImageView saveBtn = findViewById(R.id.savePalette);
        ImageView deletePalette = findViewById(R.id.deletePalette);


        color1 = findViewById(R.id.color1);
        color2 = findViewById(R.id.color2);
        color3 = findViewById(R.id.color3);
        color4 = findViewById(R.id.color4);
        color5 = findViewById(R.id.color5);
        color6 = findViewById(R.id.color6);
        color7 = findViewById(R.id.color7);
        color8 = findViewById(R.id.color8);
        color9 = findViewById(R.id.color9);


        indicator1 = findViewById(R.id.indicator1);
        indicator2 = findViewById(R.id.indicator2);
        indicator3 = findViewById(R.id.indicator3);
        indicator4 = findViewById(R.id.indicator4);
        indicator5 = findViewById(R.id.indicator5);
        indicator6 = findViewById(R.id.indicator6);
        indicator7 = findViewById(R.id.indicator7);
        indicator8 = findViewById(R.id.indicator8);
        indicator9 = findViewById(R.id.indicator9);
        /**
         * secilen color degistiginde burdan method cagriliyor
         */
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.color1:
                        selectedImageView = color1;
                        selectedImageView.setTag(0);
                        removeMarkerFromUnselectedColor(indicator1);
                        setSelectedColor(0);
                        break;
                    case R.id.color2:
                        selectedImageView = color2;
                        selectedImageView.setTag(1);
                        removeMarkerFromUnselectedColor(indicator2);
                        setSelectedColor(1);
                        break;
                    case R.id.color3:
                        selectedImageView = color3;
                        selectedImageView.setTag(2);
                        removeMarkerFromUnselectedColor(indicator3);
                        setSelectedColor(2);
                        break;
                    case R.id.color4:
                        selectedImageView = color4;
                        selectedImageView.setTag(3);
                        removeMarkerFromUnselectedColor(indicator4);
                        setSelectedColor(3);
                        break;
                    case R.id.color5:
                        selectedImageView = color5;
                        selectedImageView.setTag(4);
                        removeMarkerFromUnselectedColor(indicator5);
                        setSelectedColor(4);
                        break;
                    case R.id.color6:
                        selectedImageView = color6;
                        selectedImageView.setTag(5);
                        removeMarkerFromUnselectedColor(indicator6);
                        setSelectedColor(5);
                        break;
                    case R.id.color7:
                        selectedImageView = color7;
                        selectedImageView.setTag(6);
                        removeMarkerFromUnselectedColor(indicator7);
                        setSelectedColor(6);
                        break;
                    case R.id.color8:
                        selectedImageView = color8;
                        selectedImageView.setTag(7);
                        removeMarkerFromUnselectedColor(indicator8);
                        setSelectedColor(7);
                        break;
                    case R.id.color9:
                        selectedImageView = color9;
                        selectedImageView.setTag(8);
                        removeMarkerFromUnselectedColor(indicator9);
                        setSelectedColor(8);
                        break;
                    // The palette's index is read before removePalette runs, so the lookup by id
                    // uses the list as it was. The same index is given to the adapter and the
                    // PaletteChangeListener.
                    case R.id.deletePalette:
                        if (selectedPalette.isUserPalette()) { //custom palette olmalı
                            int paletteAdapterPosition = palettePosition();
                            ColoringApplication.getINSTANCE().getAresPreferences().removePalette(selectedPalette);
                            if (adapter != null)
                                adapter.removePalette(paletteAdapterPosition);
                            // paint palette update edilsin
                            paletteChangeListener.onPaletteChanged(paletteAdapterPosition);
                            exitAnim();
                        }
                        break;
                    // OK and save share one path: updatePalette stores the colours and runs the
                    // exit animation, then the palette's stored index is refreshed in the adapter,
                    // if there is a list, and sent to the listener.
                    case R.id.ok:
                    case R.id.savePalette:
                        updatePalette();
                        int newPalettePosition = palettePosition();
                        if (adapter != null)
                            adapter.notifyItemChanged(newPalettePosition);
                        //paint da palette degisikligini gonderiyoruz
                        paletteChangeListener.onPaletteChanged(newPalettePosition);
                        break;
                    // The add button works through the adapter, which exists only in list mode.
                    case R.id.addPalette:
                        adapter.addNewEmptyPalette();
                        palettesRV.smoothScrollToPosition(adapter.getItemCount());
                        break;
                    case R.id.choosePalette:
                        // Logs the chosen palette's stored index as a string, hands that index to
                        // the listener and closes the dialog.
                        if (selectedPalette != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("palette_id", palettePosition() + "");
                            FirebaseHelper.getInstance().firebaseLogEvent("choose_palette", bundle);
                            paletteChangeListener.onPaletteSelected(palettePosition());
                            PaletteDialogFragment.this.cancel();
                        }
                        break;
                    case R.id.cancel:
                        exitAnim();
                        break;
                }
            }

            // Linear search of the stored custom palettes by id. When nothing matches it returns
            // 0, so a palette missing from the list is reported as the first one.
            private int palettePosition() {
                List<CBPalette> customPalettes = ColoringApplication.getINSTANCE().getAresPreferences().getCustomPalettes();
                for (int i = 0; i < customPalettes.size(); i++) {
                    if (customPalettes.get(i).getId() == selectedPalette.getId())
                        return i;
                }
                return 0;
            }

            // In direct colour mode this closes the dialog; in list mode it shows the list panel
            // again and animates the editor out.
            private void exitAnim() {
                if (openColorView)
                    PaletteDialogFragment.this.cancel();
                else {
                    palettesView.setVisibility(View.VISIBLE);
                    colorView.setVisibility(View.GONE);
                    AnimationHelper.getInstance().showExitAnim(context, colorView, null);
                }
            }

            // Moves empty slots to the end while keeping the order and count of filled ones, e.g.
            // ["#a", "-1", "#b"] becomes ["#a", "#b", "-1"]. Each add(i, "-1") appends, because i
            // always equals the current size of tmpColors.
            private void updatePalette() {
                List<String> tmpColors = new ArrayList<>();
                int counter = 0;
                for (String color : paletteColors) {
                    if (!color.equals("-1")) {
                        tmpColors.add(color);
                        counter++;
                    }

                }
                for (int i = counter; i < paletteColors.size(); i++) {
                    tmpColors.add(i, "-1");
                }
                // The palette gets the compacted colours. The stored list entry with the same id
                // is replaced and the whole list is saved; if no id matches, nothing is saved.
                selectedPalette.setColors(tmpColors);
                List<CBPalette> customPalettes = ColoringApplication.getINSTANCE().getAresPreferences().getCustomPalettes();
                for (int i = 0; i < customPalettes.size(); i++) {
                    if (customPalettes.get(i).getId() == selectedPalette.getId()) {
                        customPalettes.set(i, selectedPalette);
                        ColoringApplication.getINSTANCE().getAresPreferences().setCustomPalettes(customPalettes);
                        break;
                    }
                }
                exitAnim();
            }


            /**
             * bu palete bagli olan secilen color bilgisini goster
             */
            private void setSelectedColor(int colorIndex) {

                // A filled slot loads its colour into the picker. An empty slot is shown filled
                // with the last picked colour, but its entry stays "-1" until the picker reports a
                // change.
                String color = paletteColors.get(colorIndex);
                if (!color.equals("-1"))
                    topView.setColor(Color.parseColor(color));
                else {
                    selectedImageView.setImageResource(R.drawable.background1);
                    selectedImageView.setBackgroundColor(lastSelectedColor);
                }
            }

            /**
             * secili renk disindaki indikatoru gizlemek
             */
            private void removeMarkerFromUnselectedColor(ImageView newMarkerImageView) {

                // The new marker is shown before the previous one is hidden, and it then becomes
                // the marker the next tap hides.
                newMarkerImageView.setVisibility(View.VISIBLE);
                oldIndicator.setVisibility(View.GONE);
                oldIndicator = newMarkerImageView;

            }
        };

        color1.setOnClickListener(clickListener);
        color2.setOnClickListener(clickListener);
        color3.setOnClickListener(clickListener);
        color4.setOnClickListener(clickListener);
        color5.setOnClickListener(clickListener);
        color6.setOnClickListener(clickListener);
        color7.setOnClickListener(clickListener);
        color8.setOnClickListener(clickListener);
        color9.setOnClickListener(clickListener);


        ok.setOnClickListener(clickListener);
        cancel.setOnClickListener(clickListener);
        deletePalette.setOnClickListener(clickListener);
        saveBtn.setOnClickListener(clickListener);
        addPaletteBtn.setOnClickListener(clickListener);
        choosePalette.setOnClickListener(clickListener);

        // The arrays are built after the listeners but before the final onColorSelected call in
        // direct mode, which needs them.
        colors = new ImageView[]{
                color1, color2, color3, color4, color5, color6, color7, color8, color9
        };
        indicators = new ImageView[]{
                indicator1, indicator2, indicator3, indicator4, indicator5, indicator6, indicator7, indicator8, indicator9
        };


        choosePalette.setTypeface(mTypeface);
        dialogTitle.setTypeface(mTypeface);
        title.setTypeface(mTypeface);
        cancel.setTypeface(mTypeface);
        ok.setTypeface(mTypeface);

        // Visible labels come from string keys through Utils.getStaticString, not from layout
        // resources.
        title.setText(Utils.getStaticString("PAINTING_PALETTE_CHOOSE_COLOR_BUTTON"));
        ok.setText(Utils.getStaticString("COMMON_OK_BUTTON"));
        cancel.setText(Utils.getStaticString("COMMON_CANCEL_BUTTON"));
        choosePalette.setText(Utils.getStaticString("PAINTING_PALETTE_CHOOSE_PALETTE_BUTTON"));
        dialogTitle.setText(Utils.getStaticString("PAINTING_PALETTE_CHOOSE_PALETTE_TITLE"));

        // The list is built only in list mode. For CUSTOM it scrolls to the stored index given to
        // the constructor.
        if (!openColorView) {
            adapter = new CustomPalettesAdapter(paletteListener, selectedPaletteFromChart);
            palettesRV.setAdapter(adapter);
            if (paletteType == PaintViewModel.CBPalettes.CUSTOM)
                palettesRV.scrollToPosition(palettePosition);
        }


        // Each picker change updates the preview, remembers the colour and, when a slot is
        // selected, paints that slot and stores its hex. For example, opaque red 0xFFFF0000 is
        // stored as "#ffff0000", an #AARRGGBB string that Color.parseColor reads back.
        transparency.setOnColorChangedListener(new GradientView.OnColorChangedListener() {
            @Override
            public void onColorChanged(GradientView source, int currentColor) {

                selectedColorPreview.setBackgroundColor(currentColor);

                lastSelectedColor = currentColor;

                // selectedView null geldigi zamanlar oluyor.
                if (selectedImageView != null) {
                    selectedImageView.setBackgroundColor(currentColor);

                    // The tag is always set together with selectedImageView in this class, so the
                    // cast finds an Integer slot index.
                    int index = (int) selectedImageView.getTag();
                    paletteColors.set(index, "#" + Integer.toHexString(currentColor));
                }
            }
        });

        // Direct colour mode opens the editor for slot palettePosition of the chart palette. This
        // call must come last because it uses the views, arrays and listeners set up above.
        if (openColorView)
            paletteListener.onColorSelected(selectedPaletteFromChart, palettePosition, selectedPaletteFromChart.getColors().get(palettePosition));
    }


    /**
     * Callbacks passed to CustomPalettesAdapter: one for tapping a colour slot, which opens the
     * editor, and one for selecting a whole palette.
     */
    public interface CustomPaletteListener {
        void onColorSelected(CBPalette palette, int position, String hexColor);

        void onPaletteSelected(CBPalette palette, int position);
    }
}
