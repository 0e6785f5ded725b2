/*
 * Presenter in the news view–presenter–model chain: the view calls in, the request is forwarded to
 * a NewsModel that reports back to this object, and each result or error is relayed unchanged to
 * the view on the main thread.
 */
package com.caltelix.nettv.nettvapp.ott.news;

import com.caltelix.nettv.nettvapp.ott.entity.news.NewsData;

public class NewsPresImpl implements NewsApiInterface.NewsPresenter, NewsApiInterface.NewsListener {


    NewsApiInterface.NewsView newsView;
    NewsApiInterface.NewsInteractor newsInteractor;

    public NewsPresImpl(NewsApiInterface.NewsView newsView) {
        this.newsView = newsView;
        // The model is given this presenter as its listener, so its callbacks come back through
        // takeNewsList, takePaginatedNewsList and onError.
        newsInteractor = new NewsModel(this);
    }

    @Override
    public void getNewsList(int user_id) {
        newsInteractor.askNewsList(user_id);
    }

    @Override
    public void getPaginatedNewsList(int user_id) {
        newsInteractor.askPaginatedNewsList(user_id);
    }

    @Override
    public void takeNewsList(NewsData newsData) {
        newsView.setNewsList(newsData);
    }

    @Override
    public void takePaginatedNewsList(NewsData newsData) {
        newsView.setPaginatedNewsList(newsData);
    }

    @Override
    public void onError(String errorMsg) {
        newsView.onError(errorMsg);
    }
}
