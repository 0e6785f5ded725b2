/*
 * Connects a YouTube screen to YoutubeModel: requests from the view are forwarded to the model,
 * and the model's callbacks, which arrive on the main thread, are passed back to the view. This
 * presenter is both the model's listener and the view's presenter, which is why the constructor
 * hands this to the model.
 */
package com.caltelix.nettv.nettvapp.ott.tvshows;

import com.caltelix.nettv.nettvapp.ott.entity.youtube.FeaturedPlaylist;
import com.caltelix.nettv.nettvapp.ott.entity.youtube.Video;
import com.caltelix.nettv.nettvapp.ott.entity.youtube.YoutubePlaylist;

import java.util.List;

public class YoutubePresImpl implements YoutubeApiInterface.YoutubeListener, YoutubeApiInterface.YoutubePresenter {

    YoutubeApiInterface.YoutubeView YoutubeView;
    YoutubeApiInterface.YoutubeInteractor YoutubeInteractor;

    public YoutubePresImpl(YoutubeApiInterface.YoutubeView youtubeView)
    {
        YoutubeView=youtubeView;
        // The model keeps this presenter as its only listener, so results for both kinds of
        // request come back through the methods below.
        YoutubeInteractor= new YoutubeModel(this);
    }


    @Override
    public void onYoutubeDataFetched(YoutubePlaylist youtubePlaylist) {
        YoutubeView.setYoutubeDataToList(youtubePlaylist);
    }

    @Override
    public void onPlaylistDataFetched(FeaturedPlaylist featuredPlaylist){
        YoutubeView.setPlaylistDataToList(featuredPlaylist);
    }

    @Override
    public void sendYoutubeData(String channelId, String playlistId, String pageToken, String part, int maxResults) {
        YoutubeInteractor.sendYoutubeDataToPresenter(channelId,playlistId,pageToken,part,maxResults);
    }

    @Override
    public void sendPlaylistdata(String playlistId, String maxResults){
        YoutubeInteractor.sendPlaylistDataToPresenter(playlistId,maxResults);
    }

    @Override
    public void onErrorOccured(String errorString) {
        YoutubeView.errorMessage(errorString);
    }

    @Override
    public void onItemClick(List<Video> videos, int mAdapterPosition) {

    }

    @Override
    public void onNextPageYoutubeDataFetched(YoutubePlaylist youtubePlaylist) {

    }
}
