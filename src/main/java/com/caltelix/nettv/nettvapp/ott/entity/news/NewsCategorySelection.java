/*
 * Plain holder for one news category choice: its name, an image reference and a selected flag, all
 * set and read through setters and getters with no checks.
 */
package com.caltelix.nettv.nettvapp.ott.entity.news;

public class NewsCategorySelection {

    private String name;
    private String image;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
