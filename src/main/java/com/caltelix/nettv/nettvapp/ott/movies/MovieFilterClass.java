/*
 * Keeps the filtered list and the position in static fields, so state is shared across the whole
 * process. Each filterMovies call clears and refills the same list object that earlier calls
 * returned, and filterMoviesCurrentPos reports the result of the most recent call only.
 */
package com.caltelix.nettv.nettvapp.ott.movies;

import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;

import java.util.ArrayList;
import java.util.List;

public class MovieFilterClass {

    final String TAG=getClass().getSimpleName();
    static List<Movie> filteredMovieList=new ArrayList<>();
    static  int filteredMovieListCurrentPos=0;


    public MovieFilterClass() {
    }

    // Drops YouTube entries and remembers where the selected movie ended up in the filtered list
    public static List<Movie> filterMovies(List<Movie> movieList, int position){
        filteredMovieList.clear();
        filteredMovieListCurrentPos=0;
        for (int i=0; i<movieList.size(); i++){
            if (movieList.get(i).getIsYoutube()!=1){
                // Records the filtered index before adding. For flags [1,0,0] and position 2, one
                // entry is already kept when i is 2, so the position becomes 1. If the selected
                // entry is itself filtered out, the position stays 0.
                if (i==position)
                    filteredMovieListCurrentPos=filteredMovieList.size();
                filteredMovieList.add(movieList.get(i));
            }
        }
        return filteredMovieList;

    }

    /**
     * Valid only after filterMovies has run; before that it returns 0.
     */
    public static int filterMoviesCurrentPos(){
        return filteredMovieListCurrentPos;
    }


}
