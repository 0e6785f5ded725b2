/*
 * Holds one ad-unit status from the server: whether ads are enabled, and the interval in
 * milliseconds that the ad refresh timers use.
 */
package com.caltelix.nitvadnetwork.nitvad;

public class AdStatus {
    boolean status;
    int delayTime;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }



}
