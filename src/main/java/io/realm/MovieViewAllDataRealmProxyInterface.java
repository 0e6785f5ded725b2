/*
 * Declares the accessor pairs for a Realm-backed page of movies in one category, holding the
 * paging counters and page links together with the Movie entries on that page.
 */
package io.realm;

import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;

public interface MovieViewAllDataRealmProxyInterface {
    public String realmGet$categoryId();
    public void realmSet$categoryId(String value);
    public int realmGet$count();
    public void realmSet$count(int value);
    public int realmGet$currentPage();
    public void realmSet$currentPage(int value);
    public int realmGet$total();
    public void realmSet$total(int value);
    public int realmGet$lastPage();
    public void realmSet$lastPage(int value);
    public String realmGet$nextPageUrl();
    public void realmSet$nextPageUrl(String value);
    public String realmGet$previousPageUrl();
    public void realmSet$previousPageUrl(String value);
    /**
     * The movies accessor works on a RealmList, so the page keeps its Movie entries as a Realm
     * list field.
     */
    public RealmList<Movie> realmGet$movies();
    public void realmSet$movies(RealmList<Movie> value);
}
