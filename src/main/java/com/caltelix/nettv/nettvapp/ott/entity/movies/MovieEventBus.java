/*
 * Plain mutable holder with a category id, a single-movie purchase result and a from string; it is
 * neither persisted nor parcelled.
 */
package com.caltelix.nettv.nettvapp.ott.entity.movies;

import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleMovieBuySucessData;

public class MovieEventBus {

    int categoryId;
    SingleMovieBuySucessData singleMovieBuySucessData;
    /**
     * Free-form string with no checks; any meaning comes from the code that sets and reads it.
     */
    String from;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public SingleMovieBuySucessData getSingleMovieBuySucessData() {
        return singleMovieBuySucessData;
    }

    public void setSingleMovieBuySucessData(SingleMovieBuySucessData singleMovieBuySucessData) {
        this.singleMovieBuySucessData = singleMovieBuySucessData;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
