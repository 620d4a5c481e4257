/*
 * Supplies the Others screen with localized labels, the selected language name, the subscription
 * end date and a premium flag through a bindable inner observable. Labels are read from static
 * strings on each call. A language change therefore only needs to notify all properties and
 * recompute the premium flag from stored user data.
 */
package com.teldetro.coloringbook.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;

import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.helper.Utils;

public class OthersViewModel extends BaseViewModel {

    /**
     * Created together with the view model; its constructor already reads the premium state from
     * preferences.
     */
    public OthersObservable observable = new OthersObservable();

    @Override
    protected void onLanguageChanged() {
        observable.notifyProperties();
    }

    public class OthersObservable extends BaseObservable {

        /**
         * A plain ObservableBoolean rather than a bindable getter, so setPremiumLabel updates it
         * explicitly instead of notifyPropertyChanged.
         */
        public ObservableBoolean isPremium = new ObservableBoolean();

        public OthersObservable() {
            setPremiumLabel();
        }

        private void setPremiumLabel() {
            // An is_premium of 0 means a standard account; any other value, including a negative
            // one, counts as premium.
            if (ColoringApplication.getINSTANCE().getAresPreferences().getData().getIs_premium() == 0) {
                isPremium.set(false);
            } else {
                isPremium.set(true);
            }
        }

        @Bindable
        public String getGoPremiumText() {
            return Utils.getStaticString("COMMON_PREMIUM_BUTTON");
        }

        @Bindable
        public String getLanguageText() {
            // Shows the stored language's name directly instead of a static-string lookup.
            return ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getUser_language().getName();
        }

        @Bindable
        public String getContactUsText() {
            return Utils.getStaticString("OTHERS_SCREEN_CONTACT_US_LABEL");
        }

        @Bindable
        public String getRateAppText() {
            return Utils.getStaticString("OTHERS_SCREEN_RATING_LABEL");
        }

        @Bindable
        public String getAboutSubscriptionsText() {
            return Utils.getStaticString("OTHERS_SCREEN_ABOUT_SUBSCRIPTION_LABEL");
        }

        @Bindable
        public String getPrivacyPolicyText() {
            return Utils.getStaticString("OTHERS_SCREEN_TERMS_AND_PRIVACY_LABEL");
        }

        @Bindable
        public String getPlayIntroText() {
            return Utils.getStaticString("OTHERS_SCREEN_REPEAT_INTRO_LABEL");
        }

        @Bindable
        public String getAppLanguageLabel() {
            return Utils.getStaticString("OTHERS_SCREEN_LANGUAGE_TITLE");
        }

        @Bindable
        public String getContactLabel() {
            return Utils.getStaticString("OTHERS_SCREEN_CONTACT_US_TITLE");
        }

        @Bindable
        public String getAppInfoLabel() {
            return Utils.getStaticString("OTHERS_SCREEN_GENERAL_INFORMATION_TITLE");
        }

        @Bindable
        public String getStandartAccount() {
            return Utils.getStaticString("OTHERS_SCREEN_STANDART_ACCOUNT_LABEL");
        }

        @Bindable
        public String getStandartAccountDesc() {
            return Utils.getStaticString("OTHERS_SCREEN_STANDART_ACCOUNT_DESCRIPTION");
        }

        @Bindable
        public String getPremiumEndDate() {
            String date = ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getCurrent_subscription_expiration_date();
            // Every {x} in the label is replaced by the stored expiration date; the date must be
            // non-null, since String.replace throws on a null replacement.
            return Utils.getStaticString("OTHERS_SCREEN_PREMIUM_ACCOUNT_STATUS_LABEL").replace("{x}", date);
        }

        @Bindable
        public String getManageSubscriptions() {
            return Utils.getStaticString("OTHERS_SCREEN_PREMIUM_MANAGE_SUBSCRIPTIONS_BUTTON");
        }

        @Bindable
        public String getPremiumAccount() {
            return Utils.getStaticString("OTHERS_SCREEN_PREMIUM_ACCOUNT_LABEL");
        }

        @Bindable
        public String getPremiumAccountDesc() {
            return Utils.getStaticString("OTHERS_SCREEN_PREMIUM_ACCOUNT_DESCRIPTION");
        }

        /**
         * Called by onLanguageChanged; it also re-reads the premium state, since isPremium is not
         * covered by the property notification.
         */
        void notifyProperties() {
            // 0 notifies every bindable property
            notifyPropertyChanged(0);
            setPremiumLabel();
        }

        @Bindable
        public String getVersionName() {
            // Hard-coded rather than read from the installed package, so it changes only when this
            // literal is edited.
            return "v1.1.6";
        }
    }

}
