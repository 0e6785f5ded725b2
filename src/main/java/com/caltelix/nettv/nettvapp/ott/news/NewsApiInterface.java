/*
 * Declares the Retrofit news endpoints and the matching View, Presenter, Listener and Interactor
 * contracts for three screens: news list, categories and selected sources. Within each screen the
 * get, ask, take and set methods mirror one another. All three calls return
 * Observable<Response<...>>, so HTTP error statuses arrive as ordinary emissions rather than
 * stream errors.
 */
package com.caltelix.nettv.nettvapp.ott.news;

import com.caltelix.nettv.nettvapp.ott.entity.news.NewsCategory;
import com.caltelix.nettv.nettvapp.ott.entity.news.NewsData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NewsApiInterface {
    @GET("api/v3/news")
    Observable<Response<NewsData>> getNewsData(@Query("page") int page);

    /**
     * Uses the same path as getNewsData. Each element of source becomes its own source[] query
     * parameter, so two sources give page plus two source[] entries.
     */
    @GET("api/v3/news")
    Observable<Response<NewsData>> getSelectedNews(@Query("page") int page,
                                                   @Query("source[]") List<String> source);

    @GET("api/v3/news/categories")
    Observable<Response<NewsCategory>> getNewsDataSource();

    interface NewsView{
        void setNewsList(NewsData newsData);
        void setPaginatedNewsList(NewsData newsData);
        void onError(String message);
    }

    interface NewsPresenter{
        void getNewsList(int page);
        void getPaginatedNewsList(int page);
    }

    interface NewsListener{
        void takeNewsList(NewsData newsData);
        void takePaginatedNewsList(NewsData newsData);
        void onError(String message);
    }

    interface NewsInteractor{
        void askNewsList(int page);
        void askPaginatedNewsList(int page);
    }

    interface NewsCategoryView{
        void setCategoryList(NewsCategory newsCategory);
        void onError(String message);
    }

    interface NewsCategoryPresenter{
        void getNewsCategoryList();
    }

    interface NewsCategoryListener{
        void takeNewsCategoryList(NewsCategory newsCategory);
        void onError(String message);
    }

    interface NewCategoryInteractor{
        void askNewsCategoryList();
    }

    interface SelectedNewsView{
        void setSelectedNews(NewsData newsData);
        void onError(String message);
    }

    interface SelectedNewsPresenter{
        /**
         * Takes the list first and the page second, named category and pgno, while
         * SelectedNewsInteractor.askSelectedNewsList takes source and page in the same order.
         */
        void getSelectedNews(List<String> category, int pgno);
    }

    interface SelectedNewsListener{
        /**
         * Delivers NewsData, the same type SelectedNewsView.setSelectedNews takes, not
         * NewsCategory.
         */
        void takeNewsCategoryList(NewsData newsData);
        void onError(String message);
    }

    interface SelectedNewsInteractor{
        void askSelectedNewsList(List<String> source, int page);
    }
}
