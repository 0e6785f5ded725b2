/*
 * Connects a NewsCategoryView to a NewsCategoryModel. The constructor makes the model with this
 * presenter as its listener, and getNewsCategoryList starts the request. The category list or
 * error text is then passed unchanged to the view, on the main thread where the model delivers it.
 */
package com.caltelix.nettv.nettvapp.ott.news.news_category;

import com.caltelix.nettv.nettvapp.ott.entity.news.NewsCategory;
import com.caltelix.nettv.nettvapp.ott.news.NewsApiInterface;

public class NewsCategoryPresImpl implements NewsApiInterface.NewsCategoryListener, NewsApiInterface.NewsCategoryPresenter {

    NewsApiInterface.NewsCategoryView newsCategoryView;
    NewsApiInterface.NewCategoryInteractor newCategoryInteractor;

    public NewsCategoryPresImpl(NewsApiInterface.NewsCategoryView newsCategoryView) {
        this.newsCategoryView = newsCategoryView;
        newCategoryInteractor = new NewsCategoryModel(this);
    }

    @Override
    public void getNewsCategoryList() {
        newCategoryInteractor.askNewsCategoryList();
    }

    @Override
    public void takeNewsCategoryList(NewsCategory newsCategory) {
        newsCategoryView.setCategoryList(newsCategory);
    }

    @Override
    public void onError(String message) {

        newsCategoryView.onError(message);
    }



}
