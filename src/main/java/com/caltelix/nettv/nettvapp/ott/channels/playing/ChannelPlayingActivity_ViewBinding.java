/*
 * ButterKnife binding for ChannelPlayingActivity. The constructor looks up each view by its R.id
 * in the source view, checks its type, and stores it in the matching activity field. unbind
 * reverses this by nulling every one of those fields. A layout id that is missing, or a widget
 * whose type changes, makes binding throw when the activity binds, not later when the field is
 * used. Fields cover the video player and its controls, ad containers, EPG panels for portrait and
 * landscape, category and day pickers, error and buy messages, and the toolbar.
 */
package com.caltelix.nettv.nettvapp.ott.channels.playing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

import org.lucasr.twowayview.TwoWayView;

public class ChannelPlayingActivity_ViewBinding implements Unbinder {
    private ChannelPlayingActivity target;

    /**
     * Uses the window's decor view as the root, so it only finds views once the activity's content
     * layout is set.
     */
    @UiThread
    public ChannelPlayingActivity_ViewBinding(ChannelPlayingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChannelPlayingActivity_ViewBinding(ChannelPlayingActivity target, View source) {
        this.target = target;
        // Field names do not always follow the ids: viewPager uses relatedContentPager, mPlayPause
        // uses imageView2, and mFullScreen uses imageView3. When editing the layout, match on the
        // R.id, not the field name.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.relatedContentPager, "field 'viewPager'", ViewPager.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView1, "field 'mVideoView'", VideoView.class);
        target.mPlayPause = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'mPlayPause'", ImageView.class);
        // Plain findRequiredView does no cast, so mControllers, and likewise slideView, dim,
        // mContainer and epgInLandscapeView, are bound as generic View objects.
        target.mControllers = Utils.findRequiredView(source, R.id.controllers, "field 'mControllers'");
        target.mFullScreen = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'mFullScreen'", ImageView.class);
        // Ad views are bound separately for portrait and landscape: adLinlay uses gad_bottom and
        // adLinlayLandScape uses gad_bottom_full. The same split applies to the two
        // nitvAdImageView fields and to frameAdLandScape.
        target.adFrame = Utils.findRequiredViewAsType(source, R.id.adFrame, "field 'adFrame'", FrameLayout.class);
        target.adLinlay = Utils.findRequiredViewAsType(source, R.id.gad_bottom, "field 'adLinlay'", LinearLayout.class);
        target.adLinlayLandScape = Utils.findRequiredViewAsType(source, R.id.gad_bottom_full, "field 'adLinlayLandScape'", LinearLayout.class);
        target.nitvAdImageView = Utils.findRequiredViewAsType(source, R.id.nitvAdImageView, "field 'nitvAdImageView'", ImageView.class);
        target.nitvAdImageViewFullScreen = Utils.findRequiredViewAsType(source, R.id.nitvAdImageView_for_fullscreen, "field 'nitvAdImageViewFullScreen'", ImageView.class);
        target.imgCloseAd = Utils.findRequiredViewAsType(source, R.id.cross_ad, "field 'imgCloseAd'", ImageView.class);
        target.frameAdLandScape = Utils.findRequiredViewAsType(source, R.id.frame_add_landscape, "field 'frameAdLandScape'", RelativeLayout.class);
        target.mPlayCircle = Utils.findRequiredViewAsType(source, R.id.play_circle, "field 'mPlayCircle'", ImageButton.class);
        target.mCoverArt = Utils.findRequiredViewAsType(source, R.id.coverArtView, "field 'mCoverArt'", ImageView.class);
        // recyclerViewDays and recyclerViewEpg are two distinct RecyclerViews; rvEpgGuide further
        // down is a third one, with its own id.
        target.recyclerViewDays = Utils.findRequiredViewAsType(source, R.id.recyclerViewDays, "field 'recyclerViewDays'", RecyclerView.class);
        target.recyclerViewEpg = Utils.findRequiredViewAsType(source, R.id.recyclerViewEpg, "field 'recyclerViewEpg'", RecyclerView.class);
        target.ivDvr = Utils.findRequiredViewAsType(source, R.id.imageViewDVR, "field 'ivDvr'", ImageView.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.ivNext, "field 'ivNext'", ImageView.class);
        target.ivPrev = Utils.findRequiredViewAsType(source, R.id.ivPrev, "field 'ivPrev'", ImageView.class);
        target.ivEpg = Utils.findRequiredViewAsType(source, R.id.ivEpg, "field 'ivEpg'", ImageView.class);
        target.slideView = Utils.findRequiredView(source, R.id.slideView, "field 'slideView'");
        target.twoWayView = Utils.findRequiredViewAsType(source, R.id.twoWayView, "field 'twoWayView'", TwoWayView.class);
        target.dim = Utils.findRequiredView(source, R.id.dim, "field 'dim'");
        target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
        target.ivCurrentImage = Utils.findRequiredViewAsType(source, R.id.ivCurrentChannel, "field 'ivCurrentImage'", ImageView.class);
        target.tvCurrentProgram = Utils.findRequiredViewAsType(source, R.id.tvCurrentProg, "field 'tvCurrentProgram'", TextView.class);
        // bListSelector and bListEpgDaysSelector are bound as TextView, and ivUpDownArrow uses the
        // id tvUpDownArrow but must be an ImageView. The layout widgets have to be exactly these
        // types or binding throws.
        target.bListSelector = Utils.findRequiredViewAsType(source, R.id.bListSelector, "field 'bListSelector'", TextView.class);
        target.lvCategory = Utils.findRequiredViewAsType(source, R.id.lvCategory, "field 'lvCategory'", ListView.class);
        target.bListEpgDaysSelector = Utils.findRequiredViewAsType(source, R.id.bEpgDaysListSelector, "field 'bListEpgDaysSelector'", TextView.class);
        target.ivUpDownArrow = Utils.findRequiredViewAsType(source, R.id.tvUpDownArrow, "field 'ivUpDownArrow'", ImageView.class);
        target.epgUpDownArrow = Utils.findRequiredViewAsType(source, R.id.epgUpDownArrow, "field 'epgUpDownArrow'", ImageView.class);
        target.epgInLandscapeView = Utils.findRequiredView(source, R.id.epgInLandscape, "field 'epgInLandscapeView'");
        target.lvDays = Utils.findRequiredViewAsType(source, R.id.lvDays, "field 'lvDays'", ListView.class);
        target.rvEpgGuide = Utils.findRequiredViewAsType(source, R.id.rvEpgGuide, "field 'rvEpgGuide'", RecyclerView.class);
        target.llEpgSelector = Utils.findRequiredViewAsType(source, R.id.llEpgSelector, "field 'llEpgSelector'", LinearLayout.class);
        // The landscape EPG header fields use the ids mtunes_img and mtunes_txt, even though the
        // fields are named for the current channel.
        target.ivCurrentChannelImageEpgLand = Utils.findRequiredViewAsType(source, R.id.mtunes_img, "field 'ivCurrentChannelImageEpgLand'", ImageView.class);
        target.tvCurrentChannelEpgLand = Utils.findRequiredViewAsType(source, R.id.mtunes_txt, "field 'tvCurrentChannelEpgLand'", TextView.class);
        target.tvCurrentDateEpgLand = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvCurrentDateEpgLand'", TextView.class);
        target.tvOnAirTime = Utils.findRequiredViewAsType(source, R.id.onair_txt_time, "field 'tvOnAirTime'", TextView.class);
        target.tvOnAirName = Utils.findRequiredViewAsType(source, R.id.on_air_txt_name, "field 'tvOnAirName'", TextView.class);
        target.tvUpNextTime = Utils.findRequiredViewAsType(source, R.id.timetxtUpNext, "field 'tvUpNextTime'", TextView.class);
        target.tvUpNextName = Utils.findRequiredViewAsType(source, R.id.nametxtUpNext, "field 'tvUpNextName'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
        target.epgCloseImageView = Utils.findRequiredViewAsType(source, R.id.epg_close, "field 'epgCloseImageView'", ImageView.class);
        target.imageViewHq = Utils.findRequiredViewAsType(source, R.id.imageViewHq, "field 'imageViewHq'", ImageView.class);
        target.landEPGCloseImageView = Utils.findRequiredViewAsType(source, R.id.land_epg_close, "field 'landEPGCloseImageView'", ImageView.class);
        // Views for the ad shown over the video player, namely its container, image and close
        // text, are bound under nitvad_* ids.
        target.nitvAdVideoViewRL = Utils.findRequiredViewAsType(source, R.id.nitvad_videoview_rl, "field 'nitvAdVideoViewRL'", RelativeLayout.class);
        target.nitvAdVideoViewImgView = Utils.findRequiredViewAsType(source, R.id.nitvad_videoview_imgview, "field 'nitvAdVideoViewImgView'", ImageView.class);
        target.nitvAdCloseTv = Utils.findRequiredViewAsType(source, R.id.nitvad_close_videoview_tv, "field 'nitvAdCloseTv'", TextView.class);
        target.nettv_watermark = Utils.findRequiredViewAsType(source, R.id.nettv_watermark, "field 'nettv_watermark'", RelativeLayout.class);
        target.mVideoViewRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mVideoViewRelativeLayout'", RelativeLayout.class);
        // errorTv is bound as a RelativeLayout, not a TextView. errorMsg and buyMsg are
        // LinearLayouts that hold the image or button and the text views bound after them.
        target.errorTv = Utils.findRequiredViewAsType(source, R.id.errorTv, "field 'errorTv'", RelativeLayout.class);
        target.errorMsg = Utils.findRequiredViewAsType(source, R.id.errorMsg, "field 'errorMsg'", LinearLayout.class);
        target.errorImageView = Utils.findRequiredViewAsType(source, R.id.img_re, "field 'errorImageView'", ImageView.class);
        target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
        target.buyMsg = Utils.findRequiredViewAsType(source, R.id.buyMsg, "field 'buyMsg'", LinearLayout.class);
        target.img_buy = Utils.findRequiredViewAsType(source, R.id.img_buy, "field 'img_buy'", Button.class);
        target.buyTextView = Utils.findRequiredViewAsType(source, R.id.buyTextView, "field 'buyTextView'", TextView.class);
        target.mControllerBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.controller_background, "field 'mControllerBackgroundImageView'", ImageView.class);
        target.mCateogryFrameLayout = Utils.findRequiredViewAsType(source, R.id.llCategory, "field 'mCateogryFrameLayout'", FrameLayout.class);
        // toolbar is taken from the shared toolbar_common id, so the included layout must keep
        // that id.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_common, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelPlayingActivity target = this.target;
        // A second unbind call throws, so call it exactly once per binding object.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later call hits the check above.
        this.target = null;

        // Every bound field is nulled so the activity stops holding its views. Code that reads
        // these fields after unbind sees null.
        target.tabLayout = null;
        target.viewPager = null;
        target.mVideoView = null;
        target.mPlayPause = null;
        target.mControllers = null;
        target.mFullScreen = null;
        target.adFrame = null;
        target.adLinlay = null;
        target.adLinlayLandScape = null;
        target.nitvAdImageView = null;
        target.nitvAdImageViewFullScreen = null;
        target.imgCloseAd = null;
        target.frameAdLandScape = null;
        target.mPlayCircle = null;
        target.mCoverArt = null;
        target.recyclerViewDays = null;
        target.recyclerViewEpg = null;
        target.ivDvr = null;
        target.ivNext = null;
        target.ivPrev = null;
        target.ivEpg = null;
        target.slideView = null;
        target.twoWayView = null;
        target.dim = null;
        target.mContainer = null;
        target.ivCurrentImage = null;
        target.tvCurrentProgram = null;
        target.bListSelector = null;
        target.lvCategory = null;
        target.bListEpgDaysSelector = null;
        target.ivUpDownArrow = null;
        target.epgUpDownArrow = null;
        target.epgInLandscapeView = null;
        target.lvDays = null;
        target.rvEpgGuide = null;
        target.llEpgSelector = null;
        target.ivCurrentChannelImageEpgLand = null;
        target.tvCurrentChannelEpgLand = null;
        target.tvCurrentDateEpgLand = null;
        target.tvOnAirTime = null;
        target.tvOnAirName = null;
        target.tvUpNextTime = null;
        target.tvUpNextName = null;
        target.ivShare = null;
        target.epgCloseImageView = null;
        target.imageViewHq = null;
        target.landEPGCloseImageView = null;
        target.nitvAdVideoViewRL = null;
        target.nitvAdVideoViewImgView = null;
        target.nitvAdCloseTv = null;
        target.nettv_watermark = null;
        target.mVideoViewRelativeLayout = null;
        target.errorTv = null;
        target.errorMsg = null;
        target.errorImageView = null;
        target.errorTextView = null;
        target.buyMsg = null;
        target.img_buy = null;
        target.buyTextView = null;
        target.mControllerBackgroundImageView = null;
        target.mCateogryFrameLayout = null;
        target.toolbar = null;
    }
}
