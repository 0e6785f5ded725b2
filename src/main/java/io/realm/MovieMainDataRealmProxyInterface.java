/*
 * Declares paired realmGet$ and realmSet$ accessors for three properties: a String id, a single
 * RecentlyAdded object, and a RealmList of Category entries.
 */
package io.realm;

import com.caltelix.nettv.nettvapp.ott.entity.movies.Category;
import com.caltelix.nettv.nettvapp.ott.entity.movies.RecentlyAdded;

public interface MovieMainDataRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public RecentlyAdded realmGet$recentlyAdded();
    public void realmSet$recentlyAdded(RecentlyAdded value);
    public RealmList<Category> realmGet$categories();
    public void realmSet$categories(RealmList<Category> value);
}
