/*
 * Lists the saved palettes, followed by one extra "add" row, and lets the user mark one palette as
 * selected with a green frame. For user-made palettes, the user can also tap a single color slot
 * to edit it. The palette list is loaded from preferences when the adapter is created.
 * `selectedPalettePosition` holds the index of the selected palette and is kept in step by
 * selection changes and removals. Built-in rows and user rows are told apart by `isUserPalette`,
 * and the add row always sits at index `palettes.size()`. Adding a palette writes the whole list
 * back to preferences.
 */
package com.teldetro.coloringbook.view.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.databinding.AddPaletteRowLayoutBinding;
import com.teldetro.coloringbook.databinding.PaletteDialogAddColorRowLayoutBinding;
import com.teldetro.coloringbook.databinding.PaletteDialogRowLayoutBinding;
import com.teldetro.coloringbook.helper.FirebaseHelper;
import com.teldetro.coloringbook.model.CBPalette;
import com.teldetro.coloringbook.view.fragment.PaletteDialogFragment;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class CustomPalettesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int CB_PALETTE = 100;
    private static final int USER_PALETTE= 101;
    private static final int ADD_PALETTE= 102;
    /**
     * -1 means no palette is selected, for example when no stored palette matches the one passed
     * in from the chart.
     */
    private int selectedPalettePosition = -1;
    private List<CBPalette> palettes = ColoringApplication.getINSTANCE().getAresPreferences().getCustomPalettes();
    private PaletteDialogFragment.CustomPaletteListener paletteListener;
    private Random random = new Random();
    private CBPalette selectedPaletteFromChart;

    public CustomPalettesAdapter(PaletteDialogFragment.CustomPaletteListener paletteListener, CBPalette selectedPaletteFromChart) {
        this.paletteListener = paletteListener;
        this.selectedPaletteFromChart  = selectedPaletteFromChart;

        //Set selected palette from chart
        for (CBPalette palette : palettes){
            // Marks the stored palette whose id matches the one passed in and clears the flag on
            // all others. If several palettes share that id, the index of the last one wins.
            if (palette.getId() == selectedPaletteFromChart.getId()){
                palette.setSelectedPalette(true);
                selectedPalettePosition = palettes.indexOf(palette);
            }else
                palette.setSelectedPalette(false);
        }
    }

    public void removePalette(int position){
        palettes.remove(position);
        // Removing a row before the selected one shifts the selected index down by one so it still
        // points at the same palette. For example, with selected = 4, removing 1 gives 3. Removing
        // the selected row itself leaves the index unchanged.
        if (position < selectedPalettePosition)
            selectedPalettePosition--;
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // `CB_PALETTE` and any other type fall through to `default` and get the built-in palette
        // row.
        switch (viewType){
            case ADD_PALETTE:
                AddPaletteRowLayoutBinding addBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.add_palette_row_layout, parent, false);
                return new AddPaletteVH(addBinding);
            case USER_PALETTE:
                PaletteDialogAddColorRowLayoutBinding customBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.palette_dialog_add_color_row_layout, parent, false);
                return new CustomPaletteVH(customBinding);
            default:
                PaletteDialogRowLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.palette_dialog_row_layout, parent, false);
                return new PalettesVH(binding);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // `getItemCount` is `palettes.size()+1`, so the one position past the last palette is the
        // add row.
        if (position == palettes.size())
            return ADD_PALETTE;
        else if (palettes.get(position).isUserPalette())
            return USER_PALETTE;
        else if (!palettes.get(position).isUserPalette())
            return CB_PALETTE;
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()){
            case CB_PALETTE:
                populateCBPalettes((PalettesVH)holder);
                break;
            case USER_PALETTE:
                populateUserPalette((CustomPaletteVH)holder);
                break;
            case ADD_PALETTE:
                populateAddPaletteView((AddPaletteVH)holder);
                break;
        }
    }

    private void populateAddPaletteView(AddPaletteVH holder) {
        holder.binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addNewEmptyPalette();
            }
        });
    }

    /**
     * A new palette has nine slots, all set to the "-1" empty marker, and a random int id. It is
     * appended, so it is inserted just before the add row.
     */
    public void addNewEmptyPalette() {
        CBPalette palette  = new CBPalette();
        palette.setUserPalette(true);
        palette.setSelectedPalette(false);
        palette.setId(random.nextInt());
        String[] colors = new String[9];
        Arrays.fill(colors, "-1");
        palette.setColors(Arrays.asList(colors));
        palettes.add(palette);
        FirebaseHelper.getInstance().firebaseLogEvent("add_new_palette", null);
        notifyItemInserted(palettes.size()-1);
        // Persists the whole list, including the new palette, to preferences.
        ColoringApplication.getINSTANCE().getAresPreferences().setCustomPalettes(palettes);
    }


    private void populateCBPalettes(final PalettesVH holder) {

        // Each child of the row's root layout is painted with the color at the same index.
        // `colors` therefore needs at least one parseable hex color per child, or `get` or
        // `parseColor` will throw.
        List<String> colors =  palettes.get(holder.getAdapterPosition()).getColors();
        ConstraintLayout root = (ConstraintLayout)holder.binding.getRoot();
        for (int i =0; i < root.getChildCount();i++){
            root.getChildAt(i).setBackgroundColor(Color.parseColor(colors.get(i)));
        }

        if (palettes.get(holder.getAdapterPosition()).isSelectedPalette()){
            holder.binding.getRoot().setBackgroundResource(R.drawable.palette_dialog_row_frame_green);
        }else {
            holder.binding.getRoot().setBackgroundResource(0);
        }

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSelectedPaletteBackground(holder);
            }
        });
    }

    /**
     * Clears the old selection, marks the tapped row, rebinds both rows so their frames redraw,
     * and then reports the new selection. Example: with row 2 selected and row 5 tapped, row 2
     * loses its frame, row 5 gains it, and the listener receives palette 5 with position 5.
     */
    private void changeSelectedPaletteBackground(RecyclerView.ViewHolder holder) {
        // When no palette is selected (index -1) or the index is out of range, `get` throws. The
        // catch swallows this so the new selection can still be applied.
        try {
            palettes.get(selectedPalettePosition).setSelectedPalette(false);
            notifyItemChanged(selectedPalettePosition);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        palettes.get(holder.getAdapterPosition()).setSelectedPalette(true);
        selectedPalettePosition = holder.getAdapterPosition();
        notifyItemChanged(selectedPalettePosition);
        paletteListener.onPaletteSelected(palettes.get(selectedPalettePosition), selectedPalettePosition);
    }

    private void populateUserPalette(final CustomPaletteVH holder) {
        List<String> colors = palettes.get(holder.getAdapterPosition()).getColors();
        if (palettes.get(holder.getAdapterPosition()).isSelectedPalette()){
            holder.binding.getRoot().setBackgroundResource(R.drawable.palette_dialog_row_frame_green);
            // The tag records whether the row is selected: the frame drawable id if selected, 0 if
            // not. The slot click handler reads it.
            holder.binding.getRoot().setTag(R.drawable.palette_dialog_row_frame_green);

        }else {
            holder.binding.getRoot().setBackgroundResource(0);
            holder.binding.getRoot().setTag(0);

        }

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSelectedPaletteBackground(holder);
            }
        });

        // When the row is not selected, a slot tap only selects the palette. Once the row is
        // selected, a slot tap reports the palette, the slot index and that slot's hex string,
        // which may be "-1" for an empty slot.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((int)holder.binding.getRoot().getTag()) == 0)
                    changeSelectedPaletteBackground(holder);
                else {
                    CBPalette palette = palettes.get(holder.getAdapterPosition());
                    String hexColor = palette.getColors().get((int) view.getTag());
                    paletteListener.onColorSelected(palette, (int) view.getTag(), hexColor);
                }
            }
        };

        ConstraintLayout root = (ConstraintLayout)holder.binding.getRoot();
        for (int i =0; i < root.getChildCount();i++){
            root.getChildAt(i).setOnClickListener(onClickListener);
            // The slot's index is stored as its tag, so the shared click handler knows which color
            // was tapped.
            root.getChildAt(i).setTag(i);
            // An empty slot shows the add-color image with no background and is rotated 90·i
            // degrees. A filled slot shows the `background1` image over its color and is rotated
            // 45·i degrees. Slot 3, for example, turns 270° when empty and 135° when filled.
            if (colors.get(i).equals("-1")){
                ImageView slot = (ImageView)root.getChildAt(i);
                slot.setImageResource(R.drawable.add_color);
                slot.setBackground(null);
                slot.setRotation(90*i);
            }else {
                ImageView slot = (ImageView)root.getChildAt(i);
                slot.setImageResource(R.drawable.background1);
                slot.setRotation(45*i);
                slot.setBackgroundColor(Color.parseColor(colors.get(i)));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the add row.
        return palettes.size()+1;
    }

    static class PalettesVH extends RecyclerView.ViewHolder{
        PaletteDialogRowLayoutBinding binding;
        PalettesVH(PaletteDialogRowLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class AddPaletteVH extends RecyclerView.ViewHolder{
        AddPaletteRowLayoutBinding binding;
        AddPaletteVH(AddPaletteRowLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    static class CustomPaletteVH extends RecyclerView.ViewHolder{
        PaletteDialogAddColorRowLayoutBinding binding;
        CustomPaletteVH(PaletteDialogAddColorRowLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
