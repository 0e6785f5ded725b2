/*
 * Fills list rows with a title, a date and a thumbnail from one of three sources, chosen by the
 * `from` string given to the constructor. The value "video" uses singleVideoList, "banner" uses
 * bannerContent, and any other value uses the featuredPlaylist items. getCount picks its size from
 * the same source, which keeps the indices in getView within range. Each getView stages its values
 * in the title, date and imageUrl fields before writing them to the row.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.tvshows;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.tvshows.TvShow;
import com.caltelix.nettv.nettvapp.ott.entity.youtube.Item;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class YoutubePlaylistItemClickAdapter extends ArrayAdapter<Item> {

    private final Activity context;
    private List<Item> featuredPlaylist;
    private ArrayList<TvShow> singleVideoList;
    private ArrayList<TvShow> bannerContent;

    /**
     * title, date and imageUrl are scratch values that each getView call overwrites for the row it
     * builds.
     */
    private int maxCount;
    private String title;
    private String date;
    private String imageUrl;
    private String from;
    private int pos;

    public YoutubePlaylistItemClickAdapter(Activity context, List<Item> featuredPlaylist, ArrayList<TvShow> singleVideoList, ArrayList<TvShow> bannerContent,String from) {
        // The superclass receives featuredPlaylist, but getCount is overridden, so the row count
        // comes from whichever source `from` selects.
        super(context, R.layout.youtube_playlist_item_click, featuredPlaylist);
        this.context = context;
        this.featuredPlaylist = featuredPlaylist;
        this.singleVideoList=singleVideoList;
        this.pos=pos;
        this.from=from;
        this.bannerContent=bannerContent;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View rowView=null;

        final LayoutInflater inflater = context.getLayoutInflater();
        rowView = inflater.inflate(R.layout.youtube_playlist_item_click, null, true);
        TextView videoTitletv = (TextView) rowView.findViewById(R.id.videoTitleTV);
        TextView videoDatetv = (TextView) rowView.findViewById(R.id.videoDateTV);
        final TextView videoViewstv = (TextView) rowView.findViewById(R.id.videoViewsTV);

        final ImageView videoView = (ImageView) rowView.findViewById(R.id.videoIcon);

        // The comparison ignores case and runs in the same order as getCount, so both methods pick
        // the same list for a given `from`.
        if(from.equalsIgnoreCase("video")){
            title=singleVideoList.get(position).getTitle();
            date=singleVideoList.get(position).getCreatedDate();
            imageUrl=singleVideoList.get(position).getTvshowImage();
        }
        else if(from.equalsIgnoreCase("banner")){
            title=bannerContent.get(position).getTitle();
            imageUrl=bannerContent.get(position).getTvshowImage();
        }
        else {
            title = featuredPlaylist.get(position).getSnippet().getTitle();
            date = featuredPlaylist.get(position).getSnippet().getPublishedAt();

            // Any exception while walking the thumbnail chain, such as a missing medium size,
            // leaves an empty URL, and the row then gets no image load.
            try {
                imageUrl = featuredPlaylist.get(position).getSnippet().getThumbnails().getMedium().getUrl();
            } catch (Exception e) {
                imageUrl = "";
                e.printStackTrace();
            }
        }

        videoTitletv.setText(title);
        videoDatetv.setText(date);

        if(!"".equals(imageUrl)) {
            // The anonymous callback needs an effectively final value. Later getView calls can
            // overwrite the imageUrl field before onError runs, so the URL is copied into a local.
            final String rowImageUrl = imageUrl;
            // Try the offline cache first, fall back to the network on a miss
            Picasso.with(context).load(imageUrl).placeholder(context.getResources().getDrawable(R.drawable.placeholder_tvshows)).networkPolicy(NetworkPolicy.OFFLINE).into(videoView, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // Retry without the offline policy, so the image can come from the network.
                    Picasso.with(context).load(rowImageUrl).placeholder(R.drawable.placeholder_tvshows).into(videoView);
                }
            });
        }

        return rowView;
    }

    @Override
    public int getCount() {

        // Must agree with the branch choice in getView; otherwise getView would index past the end
        // of the list it reads.
        if(from.equalsIgnoreCase("video")){
            return singleVideoList.size();
        }
        else if(from.equalsIgnoreCase("banner")){
         return bannerContent.size();
        }
        else{
            return featuredPlaylist.size();
        }
    }

}
