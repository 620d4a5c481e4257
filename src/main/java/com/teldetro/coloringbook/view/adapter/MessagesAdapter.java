/*
 * Shows a support conversation as a list of message bubbles, reading every row from the message
 * list held by the SupportDetail given at construction. getItemViewType passes each message's
 * getIs_user_message value straight through as the view type. onCreateViewHolder inflates the
 * incoming layout for type 1 and the sent layout for any other value, and onBindViewHolder repeats
 * that same test to pick the binding class to cast to. The list is read live on every call, so any
 * change to it must be followed by a notify call.
 */
package com.teldetro.coloringbook.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.databinding.ComingMessageLayoutBinding;
import com.teldetro.coloringbook.databinding.SentMessageLayoutBinding;
import com.teldetro.coloringbook.model.Message;
import com.teldetro.coloringbook.model.SupportDetail;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ViewHolder> {

    /**
     * Held by reference; getItemCount, getItemViewType and onBindViewHolder all index into its
     * getMessages list, so they agree only while that list is unchanged between notifications.
     */
    private SupportDetail supportDetail;

    public MessagesAdapter(SupportDetail supportDetail) {
        this.supportDetail = supportDetail;
    }

    @Override
    public MessagesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Fonts are set here, once per holder, so a recycled holder keeps them and binding only
        // has to change the text.
        if (viewType == 1) {
            ComingMessageLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.coming_message_layout, parent, false);
            setTypeFace(binding.getRoot().getContext(), binding.message, binding.time);
            return new ViewHolder(binding);
        } else {
            SentMessageLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.sent_message_layout, parent, false);
            setTypeFace(binding.getRoot().getContext(), binding.message, binding.time);
            return new ViewHolder(binding);
        }
    }

    /**
     * Loads the font asset afresh on each call and applies it to both text views; with a null
     * context nothing is changed and the views keep their default font.
     */
    private void setTypeFace(Context context, TextView message, TextView time) {
        if (context != null) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "ChalkboardSE-Regular.ttf");
            message.setTypeface(typeface);
            time.setTypeface(typeface);
        }
    }

    @Override
    public void onBindViewHolder(MessagesAdapter.ViewHolder holder, int position) {

        Message message = supportDetail.getMessages().get(position);

        // Must use the same value-1 test as onCreateViewHolder, otherwise the cast below would
        // meet the other binding class and throw ClassCastException.
        if (holder.getItemViewType() == 1) {
            ((ComingMessageLayoutBinding) holder.binding).message.setText(message.getMessage());
            ((ComingMessageLayoutBinding) holder.binding).time.setText(message.getCreated_at());
        } else {
            ((SentMessageLayoutBinding) holder.binding).message.setText(message.getMessage());
            ((SentMessageLayoutBinding) holder.binding).time.setText(message.getCreated_at());
        }


    }

    @Override
    public int getItemViewType(int position) {
        // Only 1 selects the incoming layout; any other value, for example 0 or 2, is shown as a
        // sent message.
        return supportDetail.getMessages().get(position).getIs_user_message();
    }

    @Override
    public int getItemCount() {
        return supportDetail.getMessages().size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept as the common binding supertype so one holder class serves both layouts; callers
         * cast it by view type.
         */
        private ViewDataBinding binding;

        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
