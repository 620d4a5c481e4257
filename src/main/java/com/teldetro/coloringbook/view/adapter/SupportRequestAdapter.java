/*
 * Lists support requests, showing the latest message of each one, truncated, with a status icon.
 * Tapping a row passes its SupportDetail to the listener. Each bind resets the row's typefaces
 * first, so bold text from an unread request does not carry over into a recycled row.
 */
package com.teldetro.coloringbook.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.databinding.SupportRowLayoutBinding;
import com.teldetro.coloringbook.helper.Communication;
import com.teldetro.coloringbook.model.Message;
import com.teldetro.coloringbook.model.SupportDetail;

import java.util.List;

public class SupportRequestAdapter extends RecyclerView.Adapter<SupportRequestAdapter.ViewHolder> {
    private List<SupportDetail> supportDetails;
    private Communication.CategoryListener<SupportDetail> listener;

    public SupportRequestAdapter(List<SupportDetail> supportDetails, Communication.CategoryListener<SupportDetail> listener) {
        this.supportDetails = supportDetails;
        this.listener = listener;
    }

    @Override
    public SupportRequestAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SupportRowLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.support_row_layout, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SupportRequestAdapter.ViewHolder holder, int pos) {
        // Setting the custom font on every bind also undoes the DEFAULT_BOLD that an earlier
        // unread row may have left on this holder.
        Context context = holder.binding.getRoot().getContext();
        if (context != null) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "ChalkboardSE-Regular.ttf");
            holder.binding.message.setTypeface(typeface);
            holder.binding.time.setTypeface(typeface);
        }
        final SupportDetail detail = supportDetails.get(pos);
        // Treats the last entry as the newest message. A request with no messages would throw
        // here.
        Message message = detail.getMessages().get(detail.getMessages().size() - 1);
        holder.binding.message.setText(message.getMessage());
        holder.binding.time.setText(message.getCreated_at());
        // Keeps the first 50 characters and appends "...", so an 80-character message is shown as
        // 53 characters.
        if (message.getMessage().length() > 50) {
            String text = message.getMessage().substring(0, 50) + "...";
            holder.binding.message.setText(text);
        }
        // A user's message as the latest one shows the clock icon. A reply shows the read or
        // unread icon, and an unread reply also shows its text in bold.
        if (message.getIs_user_message() == 1) {
            holder.binding.messageIcon.setImageResource(R.drawable.support_form_clock_icon);
        } else if (detail.isClientRead()) {
            holder.binding.messageIcon.setImageResource(R.drawable.support_form_read_icon);
        } else {
            holder.binding.message.setTypeface(Typeface.DEFAULT_BOLD);
            holder.binding.messageIcon.setImageResource(R.drawable.support_form_unread_icon);
        }
        if (detail.isExpired()) {
            // INVISIBLE rather than GONE, so expired rows keep the icon's space and stay aligned
            // with the others.
            holder.binding.messageIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.messageIcon.setVisibility(View.VISIBLE);
        }

        holder.binding.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCategoryClicked(detail);
            }
        });
    }

    @Override
    public int getItemCount() {
        return supportDetails.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private SupportRowLayoutBinding binding;

        ViewHolder(SupportRowLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
