/*
 * Loads colour palettes for the painting screen and publishes them through palettesLiveData. A tap
 * on the palette button flips an ImageView between two drawables and picks the custom or constant
 * set. preparePalette serves that set from ColoringPreferences when it is cached there. Otherwise
 * it parses a raw JSON resource, caches the result and publishes it.
 */
package com.teldetro.coloringbook.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.BaseObservable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.helper.ColoringPreferences;
import com.teldetro.coloringbook.model.CBPalette;
import com.teldetro.coloringbook.view.activity.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaintViewModel extends BaseObservable {
    private Random random;
    private int paletteButtonDrawable = R.drawable.colorcard_2;
    private List<CBPalette> palettes;
    private ColoringPreferences preferences;

    /**
     * Selects which palette set preparePalette loads, and with it which preferences slot and raw
     * file it uses.
     */
    public enum CBPalettes {
        CUSTOM, CONSTANT
    }

    /**
     * Observers receive each palette list that preparePalette sets; there is no value until the
     * first call.
     */
    public MutableLiveData<List<CBPalette>> palettesLiveData;

    public PaintViewModel() {
        preferences = ColoringApplication.getINSTANCE().getAresPreferences();
        random = new Random();
        palettesLiveData = new MutableLiveData<>();
    }

    public void changePalette(View view) {
        setPaletteDrawable((ImageView) view);
    }


    private void setPaletteDrawable(ImageView image) {
        // The tag records which drawable counts as the next state. Example: on the first tap there
        // is no tag, so the else branch runs, shows colorcard_02_png, tags colorcard_2 and loads
        // CONSTANT. On the second tap the tag matches colorcard_2, so it shows colorcard_2, tags
        // colorcard_02_png and loads CUSTOM, and later taps keep alternating.
        if (image.getTag() != null && (Integer) image.getTag() == R.drawable.colorcard_2) {
            image.setImageResource(R.drawable.colorcard_2);
            image.setTag(R.drawable.colorcard_02_png);
            preparePalette(CBPalettes.CUSTOM);
        } else {
            image.setImageResource(R.drawable.colorcard_02_png);
            image.setTag(R.drawable.colorcard_2);
            preparePalette(CBPalettes.CONSTANT);
        }


    }

    public void preparePalette(CBPalettes type) {

        // A non-null cached list skips the file entirely, so once a set is saved the raw resource
        // is read again only if preferences return null.
        if (type == CBPalettes.CONSTANT && preferences.getConstantPalettes() != null) {
            palettesLiveData.setValue(preferences.getConstantPalettes());
        } else if (type == CBPalettes.CUSTOM && preferences.getCustomPalettes() != null) {
            palettesLiveData.setValue(preferences.getCustomPalettes());
        } else {
            try {
                palettes = new ArrayList<>();
                String jsonFile = type == CBPalettes.CONSTANT ? readJsonDataFromFile(R.raw.palettes) : readJsonDataFromFile(R.raw.custom_palettes);
                JSONObject jsonObject = new JSONObject(jsonFile);

                JSONArray jsonArray = jsonObject.getJSONArray("palettes");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);

                    CBPalette palette = new CBPalette();
                    String title = obj.getString("title");
                    // A missing premium key counts as not premium instead of throwing.
                    boolean premium = obj.has("premium") && obj.getBoolean("premium");
                    JSONArray colorsArray = obj.getJSONArray("colors");
                    List<String> colors = new ArrayList<>();
                    for (int j = 0; j < colorsArray.length(); j++) {
                        colors.add(String.valueOf(colorsArray.get(j)));
                    }
                    palette.setTitle(title);
                    palette.setPremium(premium);
                    palette.setColors(colors);
                    // Ids are random ints, not read from the JSON, so each file load gives the
                    // same palettes new ids.
                    palette.setId(random.nextInt());
                    palettes.add(palette);
                }

            } catch (Exception e) {
                // Any read or parse error is only logged; the list built up to that point,
                // possibly empty, still falls through to be cached and published below.
                Log.e(MainActivity.class.getName(), "Unable to parse JSON file.", e);
            }

            if (type == CBPalettes.CONSTANT)
                preferences.setConstantPalettes(palettes);
            else if (type == CBPalettes.CUSTOM)
                preferences.setCustomPalettes(palettes);

            palettesLiveData.setValue(palettes);
        }
    }

    /**
     * Reads the raw resource as UTF-8 and joins its lines with the line breaks dropped, which
     * leaves the JSON content intact. The stream is closed in finally even when reading throws,
     * and IOException goes to the caller.
     */
    private String readJsonDataFromFile(int resourceId) throws IOException {
        StringBuilder sb = new StringBuilder();
        InputStream inStream = null;
        try {
            inStream = ColoringApplication.getINSTANCE().getResources().openRawResource(resourceId);
            BufferedReader bufReader = new BufferedReader(new InputStreamReader(inStream, "UTF-8"));
            String line;
            while ((line = bufReader.readLine()) != null) {
                sb.append(line);
            }
        } finally {
            if (inStream != null) {
                inStream.close();
            }
        }
        return new String(sb);
    }
}
