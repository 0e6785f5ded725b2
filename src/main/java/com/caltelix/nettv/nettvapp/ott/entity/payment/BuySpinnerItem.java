package com.caltelix.nettv.nettvapp.ott.entity.payment;

/**
 * One duration choice of a buy spinner, e.g. "1 month".
 */
public class BuySpinnerItem {

    private String duration;

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
