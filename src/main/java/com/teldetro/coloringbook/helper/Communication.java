/*
 * Groups callback interfaces through which views, fragments and dialogs report events to whatever
 * hosts them: category clicks, navigation requests with purchase, splash and notification flags,
 * form errors, rating outcomes, sound downloads, mixer play changes and a countdown's end. The
 * outer class holds no state; only its nested interfaces are meant to be implemented.
 */
package com.teldetro.coloringbook.helper;

import android.support.annotation.Nullable;

import com.teldetro.coloringbook.model.DeepLink;
import com.teldetro.coloringbook.view.fragment.RateDialogFragment;

public class Communication {

    public interface CategoryListener<T> {
        void onCategoryClicked(T category);
    }


    public interface Navigator {
        /**
         * message is marked nullable, so implementers must check it before reading it.
         */
        void onNavigate(boolean isPurchase, boolean isSplash, boolean isNotification,@Nullable DeepLink.Message message);
    }

    public interface Form {
        void onError(String reason);
    }

    public interface Rate {
        void onLowRate(RateDialogFragment dialog);
    }

    public interface Sound {
        void onDownloaded();
    }

    public interface RateGift {
        void onRequestComment(RateDialogFragment dialog);

        void onNavigateGooglePlay(RateDialogFragment dialog);
    }

    public interface RatePopup {
        void showRatePopup(boolean isShow);
    }

    public interface SoundListener {
        void onMixerPlayButtonChanged(boolean play);
    }

    public interface CountDownTimerListener{
        void onFinished();
    }
}
