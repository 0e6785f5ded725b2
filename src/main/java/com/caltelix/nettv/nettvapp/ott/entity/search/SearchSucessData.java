/*
 * Gson target for a successful search reply; the "movies" array becomes a list of Movie, null if
 * the key is absent.
 */
package com.caltelix.nettv.nettvapp.ott.entity.search;

import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchSucessData {

    @SerializedName("movies")
    @Expose
    private List<Movie> movies;

    public List<Movie> getMovies() {
        return movies;
    }
}
