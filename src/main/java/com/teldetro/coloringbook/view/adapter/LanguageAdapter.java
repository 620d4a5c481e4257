/*
 * Feeds a `ListView`-style widget with one row per language, showing its name, and hides the
 * separator on the first row only so no line is drawn above the list.
 */
package com.teldetro.coloringbook.view.adapter;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.databinding.LanguageRowLayoutBinding;
import com.teldetro.coloringbook.model.Language;

import java.util.List;

public class LanguageAdapter extends BaseAdapter {

    private List<Language>languageList;
    /**
     * Holds only the binding of the row inflated most recently.
     */
    private LanguageRowLayoutBinding binding;


    public LanguageAdapter(List<Language> languageList){
        this.languageList = languageList;
    }

    @Override
    public int getCount() {
        return languageList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is never reused, which is why
        // the `ViewHolder` lint warning is suppressed.
        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.language_row_layout,viewGroup, false);
        binding.language.setText(languageList.get(position).getName());

        if (position == 0){
            binding.seperator.setVisibility(View.GONE);
        }else {
            binding.seperator.setVisibility(View.VISIBLE);
        }

        return binding.getRoot();
    }
}
