/*
 * Realm-stored object holding one boolean flag, false until setLiveTVshowCaseShown(true) is
 * called.
 */
package com.caltelix.nettv.nettvapp.ott.entity;

import io.realm.RealmObject;

public class ShowCaseCount extends RealmObject {

    private boolean liveTVshowCaseShown;

    /**
     * Realm uses this no-argument constructor to create instances.
     */
    public ShowCaseCount() {
    }

    public boolean isLiveTVshowCaseShown() {
        return liveTVshowCaseShown;
    }

    public void setLiveTVshowCaseShown(boolean liveTVshowCaseShown) {
        this.liveTVshowCaseShown = liveTVshowCaseShown;
    }
}
