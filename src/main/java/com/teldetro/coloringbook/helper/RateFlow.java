/*
 * Every rate-dialog callback here has an empty body, so an instance does nothing unless a subclass
 * overrides the methods it needs.
 */
package com.teldetro.coloringbook.helper;

import com.teldetro.coloringbook.view.fragment.RateDialogFragment;

public class RateFlow {

    public void onLowRate(RateDialogFragment rateDialogFragment){

    }

    public void onRequestComment(RateDialogFragment rateDialogFragment, int rate, String comment){

    }

    public void onGiftRate(){

    }

    public void onNavigateGooglePlay(RateDialogFragment rateDialogFragment){

    }

    public void onDeclineGift(){

    }

}
