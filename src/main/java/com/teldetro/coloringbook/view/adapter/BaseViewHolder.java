/*
 * Base list row holder built from either a data-binding object or a plain view, with a Context
 * taken from whichever one was supplied.
 */
package com.teldetro.coloringbook.view.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class BaseViewHolder extends RecyclerView.ViewHolder {
    ViewDataBinding binding;
    private View adView;

    BaseViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.binding = viewDataBinding;
    }

    BaseViewHolder(View v) {
        super(v);
        this.adView = v;
    }

    /**
     * Each constructor sets only one of binding and adView, so binding is checked first.
     */
    Context getContext() {
        if (binding != null) {
            return binding.getRoot().getContext();
        }
        return adView.getContext();
    }

}
