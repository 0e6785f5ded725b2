/*
 * Connects a SelectedNewsView to a SelecteNewsModel: it forwards page requests to the model and
 * hands each news result or error message straight back to the view.
 */
package com.caltelix.nettv.nettvapp.ott.news;

import com.caltelix.nettv.nettvapp.ott.entity.news.NewsData;

import java.util.List;

public class SelectedNewsPresImpl implements NewsApiInterface.SelectedNewsListener, NewsApiInterface.SelectedNewsPresenter
{

    NewsApiInterface.SelectedNewsView selectedNewsView ;
    NewsApiInterface.SelectedNewsInteractor selectedNewsInteractor;

    public SelectedNewsPresImpl(NewsApiInterface.SelectedNewsView selectedNewsView) {
        this.selectedNewsView = selectedNewsView;
        // Passing this makes the presenter the model's listener, so every reply comes back through
        // the two methods below, on the main thread.
        selectedNewsInteractor = new SelecteNewsModel(this);

    }

    @Override
    public void getSelectedNews(List<String> categories, int pageNo) {
        selectedNewsInteractor.askSelectedNewsList(categories,pageNo);
    }

    @Override
    public void takeNewsCategoryList(NewsData selectedNews) {
        selectedNewsView.setSelectedNews(selectedNews);
    }

    @Override
    public void onError(String message) {
        selectedNewsView.onError(message);
    }
}
