/*
 * Shows each palette as a row of color swatches with a marker over the chosen one, and reports a
 * tapped color as a parsed color int. feed() diffs the new palettes by id against the adapter's
 * own list, then replaces that list and dispatches the changes. onBindViewHolder paints the
 * swatches and rebuilds the marker from the palette's stored selected position. A tap changes that
 * position, moves the marker through the holder's oldIndicator, and fills the selectedColor field
 * shared by all rows. On a user palette, a second tap on the marked swatch goes to the palette
 * listener instead of moving the marker.
 */
package com.teldetro.coloringbook.view.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.databinding.PagerPaletteLayoutConstraintBinding;
import com.teldetro.coloringbook.helper.Communication;
import com.teldetro.coloringbook.model.CBPalette;
import com.teldetro.coloringbook.view.fragment.PaletteDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class PaletteAdapter extends RecyclerView.Adapter<PaletteAdapter.PaletteVH> {
    /**
     * Color string of the last tapped swatch in any row. It is held as text, not the parsed int,
     * until the click handler converts it.
     */
    private String selectedColor;
    private List<CBPalette> palettes = new ArrayList<>();
    private Communication.CategoryListener<Integer> listener;
    private PaletteDialogFragment.CustomPaletteListener paletteListener;

    /**
     * Returns the adapter's live list, which feed() clears and refills in place.
     */
    public List<CBPalette> getPalettes() {
        return palettes;
    }

    public PaletteAdapter(Communication.CategoryListener<Integer> listener, PaletteDialogFragment.CustomPaletteListener paletteListener) {
        this.listener = listener;
        this.paletteListener = paletteListener;
    }

    @Override
    public PaletteVH onCreateViewHolder(ViewGroup parent, int viewType) {
        PagerPaletteLayoutConstraintBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.pager_palette_layout_constraint, parent, false);
        return new PaletteVH(binding);
    }

    @Override
    public void onBindViewHolder(final PaletteVH holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemViewType(int position) {
        return palettes.get(position).getId();
    }

    @Override
    public long getItemId(int position) {
        return palettes.get(position).getId();
    }

    @Override
    public void onBindViewHolder(final PaletteVH holder, int position) {
        final CBPalette cbPalette = palettes.get(position);
        final List<String> colors = cbPalette.getColors();
        ConstraintLayout root = (ConstraintLayout) holder.binding.getRoot();
        // Children from index 9 on are the markers. All of them are hidden here and only the one of
        // the palette's selected color is shown again, so a rebound row keeps its selection.
        for (int i = 9; i < root.getChildCount(); i++) {
            root.getChildAt(i).setVisibility(View.INVISIBLE);
        }
        // Marker children follow the nine swatches, so a selected position of 2 shows child 11.
        holder.oldIndicator = (ImageView) root.getChildAt(9 + cbPalette.getSelectedColorPosition());
        holder.oldIndicator.setVisibility(View.VISIBLE);
        View.OnClickListener colorClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Maps each of the nine swatch ids to its color index. It records both the color
                // string and the position on the palette, so a later rebind can restore the
                // marker.
                switch (view.getId()) {
                    case R.id.back1:
                        selectedColor = colors.get(0);
                        cbPalette.setSelectedColorPosition(0);
                        removeMarkerFromUnselectedColor(holder.binding.indicator1);
                        break;
                    case R.id.back2:
                        selectedColor = colors.get(1);
                        cbPalette.setSelectedColorPosition(1);
                        removeMarkerFromUnselectedColor(holder.binding.indicator2);
                        break;
                    case R.id.back3:
                        selectedColor = colors.get(2);
                        cbPalette.setSelectedColorPosition(2);
                        removeMarkerFromUnselectedColor(holder.binding.indicator3);
                        break;
                    case R.id.back4:
                        selectedColor = colors.get(3);
                        cbPalette.setSelectedColorPosition(3);
                        removeMarkerFromUnselectedColor(holder.binding.indicator4);
                        break;
                    case R.id.back5:
                        selectedColor = colors.get(4);
                        cbPalette.setSelectedColorPosition(4);
                        removeMarkerFromUnselectedColor(holder.binding.indicator5);
                        break;
                    case R.id.back6:
                        selectedColor = colors.get(5);
                        cbPalette.setSelectedColorPosition(5);
                        removeMarkerFromUnselectedColor(holder.binding.indicator6);
                        break;
                    case R.id.back7:
                        selectedColor = colors.get(6);
                        cbPalette.setSelectedColorPosition(6);
                        removeMarkerFromUnselectedColor(holder.binding.indicator7);
                        break;
                    case R.id.back8:
                        selectedColor = colors.get(7);
                        cbPalette.setSelectedColorPosition(7);
                        removeMarkerFromUnselectedColor(holder.binding.indicator8);
                        break;
                    case R.id.back9:
                        selectedColor = colors.get(8);
                        cbPalette.setSelectedColorPosition(8);
                        removeMarkerFromUnselectedColor(holder.binding.indicator9);
                        break;
                }
                // "-1" marks an empty slot, and it is sent as white so that Color.parseColor gets
                // a valid string.
                if (selectedColor.equals("-1")) {
                    selectedColor = "#ffffff";
                }
                listener.onCategoryClicked(Color.parseColor(selectedColor));
            }

            // Runs before the "-1" mapping, so an edited empty slot reaches the palette listener
            // as "-1". If the tapped marker is already the current one, nothing changes. Otherwise
            // the new marker is shown, the old one is set to GONE, and the new one becomes
            // oldIndicator.
            private void removeMarkerFromUnselectedColor(ImageView imageView) {
                // A second click on the selected color of a user palette edits that color
                if (cbPalette.isUserPalette() && imageView.getVisibility() == View.VISIBLE) {
                    paletteListener.onColorSelected(cbPalette, cbPalette.getSelectedColorPosition(), selectedColor);
                } else if (imageView.getId() == holder.oldIndicator.getId()) {
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    holder.oldIndicator.setVisibility(View.GONE);
                    holder.oldIndicator = imageView;
                }
            }
        };

        // Only the first colors.size() children are painted. An empty slot gets the add-color
        // image, and any other slot gets its color as the background.
        for (int i = 0; i < colors.size(); i++) {
            if (colors.get(i).equals("-1")) {
                ((ImageView) root.getChildAt(i)).setImageResource(R.drawable.add_color_p);
            } else {
                ((ImageView) root.getChildAt(i)).setImageResource(R.drawable.background_p);
                root.getChildAt(i).setBackgroundColor(Color.parseColor(colors.get(i)));
            }
            // Index 3 gets 270 degrees and index 4 gets 360, so the swatches cycle through four
            // orientations.
            root.getChildAt(i).setRotation(i * 90);
            root.getChildAt(i).setOnClickListener(colorClickListener);
        }
    }

    public void feed(final List<CBPalette> newPalettes) {
        // The diff must be calculated before the list is cleared, because its callbacks read the
        // old entries from palettes.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return palettes.size();
            }

            @Override
            public int getNewListSize() {
                return newPalettes.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return palettes.get(oldPosition).getId() ==
                        newPalettes.get(newPosition).getId();
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                // Always false, so every palette whose id survives is reported as changed and
                // rebound, never skipped.
                return false;
            }
        });

        palettes.clear();
        palettes.addAll(newPalettes);
        // Dispatched after the copy, so the notified positions refer to the list that getItemCount
        // now reports.
        result.dispatchUpdatesTo(PaletteAdapter.this);
    }

    @Override
    public int getItemCount() {
        return palettes.size();
    }


    static class PaletteVH extends RecyclerView.ViewHolder {
        private PagerPaletteLayoutConstraintBinding binding;
        /**
         * Marker currently shown in this row. It is reset on each bind and moved by clicks.
         */
        private ImageView oldIndicator;

        PaletteVH(PagerPaletteLayoutConstraintBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
