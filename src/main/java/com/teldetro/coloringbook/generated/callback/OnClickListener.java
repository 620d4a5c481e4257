/*
 * Adapts a View click into a call on a shared Listener, tagging it with a fixed source ID so one
 * listener can tell which view fired.
 */
package com.teldetro.coloringbook.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }


    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
