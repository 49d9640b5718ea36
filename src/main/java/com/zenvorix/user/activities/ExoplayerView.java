/*
 * Plays a video URL from the launching intent full screen with ExoPlayer, using an HLS source for
 * URLs ending in ".m3u8" and an extractor-based source otherwise. onCreate reads the URL and an
 * optional content object, fills the hot/cold like counts, and calls exoplayerView, which builds
 * the player, binds it to the layout's player view and attaches a state listener. Each
 * non-buffering state change rebuilds the subtitle popup from the text renderer's track groups,
 * and choosing an item either disables that renderer or sets a preferred text language on the
 * shared trackSelector. onPause reports the watched percentage and pauses, while back press and
 * destroy release the player; player and trackSelector exist only after exoplayerView has run.
 */
package com.zenvorix.user.activities;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.zenvorix.user.R;
import com.zenvorix.user.common.FixedTrackSelectionLastFactory;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.utils.RazrApplication;
import com.zenvorix.user.utils.Utils;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements VideoRendererEventListener so it can be passed to setVideoDebugListener; every
 * callback of that interface is left empty here.
 */
public class ExoplayerView extends AppCompatActivity implements VideoRendererEventListener {

    private final String TAG = ExoplayerView.class.getSimpleName();
    private SimpleExoPlayerView simpleExoPlayerView;
    private SimpleExoPlayer player;
    private DefaultTrackSelector trackSelector;
    private MediaSource mediaSource;
    private Context context;
    private ImageView mPlayerBackIcon, imgRotatePotrait, imgRotateLand;
    private LinearLayout linear_likes;
    private TextView tv_hot_count, tv_cold_count;
    private ProgressBar main_progress;
    /**
     * Read from the "VIDEO_URL" extra; when it is null exoplayerView is skipped, so player,
     * trackSelector and popup stay null and the lifecycle methods' null checks on player matter.
     */
    private String VIDEO_URL;
    /**
     * Label passed to the view record, the analytics event, the watched-progress report and the
     * activity tracking call.
     */
    private String screenName="Internal Video Screen";
    private Context appConetxt;
    private PopupMenu popup;
    private FrameLayout frameSubTitles, exo_quality_button;
    private DefaultDataSourceFactory dataSourceFactory;
    private DefaultExtractorsFactory extractorsFactory;
    /**
     * Optional "ITEM_OBJ" parcelable; when null, no view is recorded, the likes row is hidden and
     * onPause sends no progress report.
     */
    private BucketWiseContentObjectData bucketWiseContentObjectData;
    public static boolean isFromExoPlayer = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, so this window setup precedes
        // inflating the layout; FLAG_SECURE keeps the content out of screenshots and non-secure
        // displays.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_exoplayer);

        appConetxt = getApplicationContext();
        context = ExoplayerView.this;
        TextView tvVideoName = findViewById(R.id.tvVideoName);
        tv_hot_count = findViewById(R.id.tv_hot_count);
        tv_cold_count = findViewById(R.id.tv_cold_count);
        linear_likes = findViewById(R.id.linear_likes);
        main_progress = findViewById(R.id.main_progress);

        if(getIntent()!=null) {
            VIDEO_URL = getIntent().getStringExtra("VIDEO_URL");
            bucketWiseContentObjectData = (BucketWiseContentObjectData) getIntent().getParcelableExtra("ITEM_OBJ");

            // Falls back to _id as the display name when name is null.
            if (bucketWiseContentObjectData != null)
            Utils.createView(bucketWiseContentObjectData._id, bucketWiseContentObjectData.name == null ? bucketWiseContentObjectData._id : bucketWiseContentObjectData.name, screenName);

            //show hide hot cold count
            if (bucketWiseContentObjectData != null) {
                // The likes row is made visible only when both counts are non-null; if the object
                // exists but either count is null, the row keeps the visibility set in the layout.
                if (bucketWiseContentObjectData.cold_like_count != null) {
                    if (bucketWiseContentObjectData.hot_like_count != null) {
                        tv_hot_count.setText(bucketWiseContentObjectData.hot_like_count);
                        tv_cold_count.setText(bucketWiseContentObjectData.cold_like_count);
                        linear_likes.setVisibility(View.VISIBLE);
                    }
                }
            } else
                linear_likes.setVisibility(View.GONE);

            if (getIntent().getStringExtra("VIDEO_NAME") != null && getIntent().getStringExtra("VIDEO_NAME").length() > 0) {
            } else if (getIntent().getStringExtra("VIDEO_ID") != null && getIntent().getStringExtra("VIDEO_ID").length() > 0) {
            }
        }

        if(VIDEO_URL!=null)
        exoplayerView();
    }
    private void exoplayerView(){
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        // The selector is kept in a field because getSubtitles reads its mapped track info and the
        // subtitle menu changes its parameters and renderer flags.
        trackSelector = new DefaultTrackSelector(new FixedTrackSelectionLastFactory());
        trackSelector.setParameters(new DefaultTrackSelector.ParametersBuilder().build());
        DefaultLoadControl loadControl = new DefaultLoadControl();
        player = ExoPlayerFactory.newSimpleInstance(ExoplayerView.this, trackSelector, loadControl);

        simpleExoPlayerView = new SimpleExoPlayerView(this);
        simpleExoPlayerView = findViewById(R.id.player_view);

        mPlayerBackIcon = findViewById(R.id.ivPlayerBack);
        frameSubTitles = findViewById(R.id.exo_subtitles_button);
        exo_quality_button = findViewById(R.id.exo_quality_button);

        simpleExoPlayerView.setUseController(true);
        simpleExoPlayerView.requestFocus();
        simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        player.seekTo(player.getCurrentPosition() + 1);

        // Binds the player to the view from the layout, which supplies the controller holding the
        // subtitle and quality buttons looked up above.
        simpleExoPlayerView.setPlayer(player);
        frameSubTitles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCapMenu();
            }
        });

        mPlayerBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        final PlaybackControlView controlView = simpleExoPlayerView.findViewById(R.id.exo_controller);

        //bandwidth
        BandwidthMeter bandwidthMeter1 = new DefaultBandwidthMeter();
        // The user agent is built with an empty application name; the bandwidth meter lets the
        // data source report transfer measurements.
        dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, ""), bandwidthMeter1);
        extractorsFactory = new DefaultExtractorsFactory();

        // The extension is everything from the last "."; for example ".../index.m3u8" yields
        // ".m3u8" and selects HLS, while ".../clip.mp4" or ".../index.m3u8?t=1" falls to the
        // extractor source. A URL with no "." makes lastIndexOf return -1, and substring(-1)
        // throws.
        if (VIDEO_URL.substring(VIDEO_URL.lastIndexOf(".")).equals(".m3u8")) {
            mediaSource = new HlsMediaSource(Uri.parse(VIDEO_URL), dataSourceFactory, new Handler(), null);

        } else {
            mediaSource = new ExtractorMediaSource(Uri.parse(VIDEO_URL), dataSourceFactory, extractorsFactory, null, null);
        }
        // The source is prepared before the listener is added; playback starts once
        // setPlayWhenReady(true) at the end of the method is reached and enough data is buffered.
        player.prepare(mediaSource);
        player.addListener(new ExoPlayer.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
                // Timeline changes can refresh the controller, so the next, previous and
                // fullscreen buttons are hidden again each time.
                showHidePlayerControl();

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                showHidePlayerControl();
                // The spinner shows only while buffering; idle, ready and ended states hide it and
                // rebuild the subtitle menu, so the menu follows the track groups of the currently
                // loaded media.
                if (playbackState == Player.STATE_BUFFERING) {
                    main_progress.setVisibility(View.VISIBLE);
                } else {
                    getSubtitles();
                    main_progress.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Each error stops the player, prepares the same mediaSource again and resumes,
                // with no count of attempts kept.
                player.stop();
                player.prepare(mediaSource);
                player.setPlayWhenReady(true);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

        });
        player.setPlayWhenReady(true); //run file/link when ready to play.
        player.setVideoDebugListener(this); //receives video renderer events
    }

    private void showHidePlayerControl() {
        // These ids are looked up inside the player view's controller layout.
        simpleExoPlayerView.findViewById(R.id.exo_next).setVisibility(View.GONE);
        simpleExoPlayerView.findViewById(R.id.exo_prev).setVisibility(View.GONE);
        simpleExoPlayerView.findViewById(R.id.exo_fullscreen_button).setVisibility(View.GONE);

    }

    /**
     * dynamically get subtitle available in video format
     */
    public void getSubtitles() {
        // One entry per format of the text renderer, in group then format order; each entry's
        // position becomes its menu item id in setPopupMenu.
        ArrayList<String> langArray = new ArrayList<>();
        MappingTrackSelector.MappedTrackInfo abc = trackSelector.getCurrentMappedTrackInfo();
        // Mapped track info is null until the selector has made a selection; the list then stays
        // empty and the popup is built with no items.
        if (abc != null) {
            // renderer index 2 is the text renderer
            TrackGroupArray trackGroupArray = trackSelector.getCurrentMappedTrackInfo().getTrackGroups(2);
            // May be null when no text track is selected, hence the null check in the loop.
            TrackSelection currentTrackSelection = player.getCurrentTrackSelections().get(2);
            for (int groupIndex = 0; groupIndex < trackGroupArray.length; groupIndex++) {
                TrackGroup trackGroup = trackGroupArray.get(groupIndex);
                for (int formatIndex = 0; formatIndex < trackGroup.length; formatIndex++) {
                    Format frmt = trackGroup.getFormat(formatIndex);
                    Log.e("format", "" + frmt.language);
                    // A format with no language is listed as "OFF", so languages [null, "en",
                    // "fr"] give ["OFF", "en", "fr"] with item ids 0, 1, 2.
                    if (frmt.language == null) {
                        langArray.add("OFF");
                    } else {
                        langArray.add(frmt.language);
                    }
                    // Reference comparison with the selected format; a match is only logged.
                    if (currentTrackSelection != null && currentTrackSelection.getSelectedFormat() == frmt) {
                        Log.e("currentTrackSelection", "" + currentTrackSelection.getSelectedFormat().label);
                    }
                }
            }
        }

        // A new popup replaces the previous one on every call, so showCapMenu always opens the
        // latest list.
        setPopupMenu(langArray);
        Log.e("LangArray", langArray.toString());
    }

    public boolean onSubtitleMenuItemClick(ArrayList<String> lanArray, MenuItem item) {
        Log.e("clicked", "" + item.getItemId());
        // Item ids are indexes into lanArray, assigned in setPopupMenu; an "OFF" entry (a text
        // track without a language) turns subtitles off.
        if (lanArray.get(item.getItemId()).equals("OFF")) {
            // The argument is forwarded as the renderer's disabled flag, so true switches the text
            // renderer off.
            setSubtitleVisibility(true);
        } else {
            setSubtitleVisibility(false);
            DefaultTrackSelector.Parameters params = trackSelector.getParameters();
            // The renderer is re-enabled first, then the preferred text language steers the
            // selector to a track in that language.
            trackSelector.setParameters(params.buildUpon().setPreferredTextLanguage(lanArray.get(item.getItemId())));
        }
        // Returning true marks the click as handled for PopupMenu.
        return true;
    }

    public void setSubtitleVisibility(boolean visibility) {
        // renderer index 2 is the text renderer
        trackSelector.setRendererDisabled(2, visibility);
        // Clearing overrides leaves the selection to the parameters, so the preferred language set
        // by the caller takes effect.
        trackSelector.clearSelectionOverrides();
    }

    /**
     * builds the subtitle list popup
     */
    private void setPopupMenu(ArrayList<String> langArray) {
        Context wrapper = new ContextThemeWrapper(this, R.style.popupstyle);
        popup = new PopupMenu(wrapper, frameSubTitles, Gravity.TOP);
        for (int index = 0; index < langArray.size(); index++) {
            // Titles come from Locale.getDisplayName in the device's default locale, e.g. "fr"
            // shows as "French" on an English device.
            String loc = new Locale(langArray.get(index)).getDisplayName();
            popup.getMenu().add(/*groupId*/Menu.NONE, /*itemId*/index, /*order*/index, /*title*/loc);
        }
        // The lambda captures this call's list, so item ids index the same list the menu was built
        // from.
        popup.setOnMenuItemClickListener(item -> onSubtitleMenuItemClick(langArray, item));
    }

    public void showCapMenu() {
        // The popup stays null until getSubtitles has run once; taps before that do nothing.
        if (popup != null) {
            popup.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Stops and releases the player before super.onBackPressed finishes the activity.
        if (player != null) {
            player.stop();
            player.release();
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            // Nulling the field makes the other null checks skip the released player.
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (player != null) {
            // A position of 0 means nothing was played, so no progress is reported.
            if (player.getCurrentPosition() != 0 && bucketWiseContentObjectData != null) {
                int progress = percentWatched();
                Utils.sendEventGA(screenName, "Video : " + bucketWiseContentObjectData.name, "Watched : " + progress + "%");
                String video_type = bucketWiseContentObjectData.video_type != null ? bucketWiseContentObjectData.video_type : "";
                // Sends the item's id, coins, code, name and type, video_type ("" when null), the
                // percentage as a string and the current user's id.
                RazrApplication.getInstance().actionViewVideo(bucketWiseContentObjectData._id,bucketWiseContentObjectData.coins,bucketWiseContentObjectData.code,bucketWiseContentObjectData.name,bucketWiseContentObjectData.type, video_type, progress+"", SingletonUserInfo.getInstance().getUserDetails()._id);
            }
            // Pauses without releasing; onResume does not set playWhenReady again, so playback
            // stays paused until the user presses play.
            player.setPlayWhenReady(false);
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.setFirebaseAndGA(screenName);
        // Records the screen and user id every time the activity comes to the front.
        RazrApplication.getInstance().actionActivity(screenName, SingletonUserInfo.getInstance().getUserDetails()._id);
    }

    /**
     * The renderer callbacks below are required by the interface and do nothing.
     */
    @Override
    public void onVideoEnabled(DecoderCounters counters) {

    }

    @Override
    public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {

    }

    @Override
    public void onVideoInputFormatChanged(Format format) {

    }

    @Override
    public void onDroppedFrames(int count, long elapsedMs) {

    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    @Override
    public void onRenderedFirstFrame(Surface surface) {

    }

    @Override
    public void onVideoDisabled(DecoderCounters counters) {

    }

    private int percentWatched(){
        // The float casts avoid integer division, which would give 0 for any partial view; e.g.
        // position 45000 ms of 180000 ms gives 0.25 × 100 = 25.
        return (int)(((float)player.getCurrentPosition()/(float)player.getDuration())*100);
    }

}
