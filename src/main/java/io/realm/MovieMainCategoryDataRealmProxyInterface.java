/*
 * Declares the accessor pairs a Realm proxy for the movie main-category model exposes: a String id
 * and three MovieData references named mnm, youtube and nettvOriginal.
 */
package io.realm;

import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieData;

public interface MovieMainCategoryDataRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public MovieData realmGet$mnm();
    public void realmSet$mnm(MovieData value);
    public MovieData realmGet$youtube();
    public void realmSet$youtube(MovieData value);
    public MovieData realmGet$nettvOriginal();
    public void realmSet$nettvOriginal(MovieData value);
}
