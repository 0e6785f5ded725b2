/*
 * Holds one selected flag, set through its only method.
 */
package com.caltelix.nettv.nettvapp.ott.entity.news;

public class SelectedNewsCategoryEvent {

    private boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
