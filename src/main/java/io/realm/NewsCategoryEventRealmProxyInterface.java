/*
 * Declares accessor pairs for the NewsCategoryEvent proxy's two fields, selectedCategory and
 * isSelected.
 */
package io.realm;

public interface NewsCategoryEventRealmProxyInterface {
    public String realmGet$selectedCategory();
    public void realmSet$selectedCategory(String value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
}
