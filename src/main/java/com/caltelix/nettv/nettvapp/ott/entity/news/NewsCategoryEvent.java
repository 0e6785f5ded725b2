/*
 * Realm-stored record of a news category name and whether it is selected; the category string is
 * the primary key, so Realm keeps at most one record per category value.
 */
package com.caltelix.nettv.nettvapp.ott.entity.news;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NewsCategoryEvent extends RealmObject {

    @PrimaryKey
    private String selectedCategory;
    private boolean isSelected;

    public NewsCategoryEvent() {
    }

    public String getSelectedCategory() {
        return selectedCategory;
    }

    public void setSelectedCategory(String selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
