/*
 * Shows one video item. It reads the parcel from the intent and draws it at once, then fetches the
 * full record and replaces the item and its child and related lists with what comes back. The two
 * lists live in instance fields and are published through the static fields only when a tab is
 * shown, so whichever open page last called showList decides what the episode fragment reads. The
 * play button, audio-language picks and episode taps all go through play, which sends locked items
 * to the pay dialog and holds them in pendingPurchase until contentPurchaseResponse unlocks them.
 */
package com.zenvorix.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.zenvorix.user.R;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.fragments.VideoViewEpisodes;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.interfaces.ContentPurchaseResponse;
import com.zenvorix.user.models.ContentDetailsPojo;
import com.zenvorix.user.models.ContentLanguages;
import com.zenvorix.user.models.Dashboard.HomePageResponse;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.retrofit.ApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.utils.ImageUtils;
import com.zenvorix.user.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.listeners.BackPressClickListener;
import app.listeners.VideoBucketMenuClickListener;
import retrofit2.Response;

/**
 * Video page opened with a "CONTENT_OBJ" item: cover, title and play button (playback runs in
 * ExoplayerView), an audio-language menu, and the episode / related lists shown by
 * VideoViewEpisodes.
 */
public class VideoViewAllActivity extends RazrActivity implements ClickItemPosition, ContentPurchaseResponse {

    /**
     * Read by VideoViewEpisodes when it builds its list; set before each such fragment is added.
     */
    public static List<BucketWiseContentObjectData> episodesPlayList = new ArrayList<>();
    /**
     * Set together with episodesPlayList in showList; being static, it is shared by every open
     * instance of this page, so a nested page overwrites it.
     */
    public static List<BucketWiseContentObjectData> MoreContentPlayList = new ArrayList<>();

    /**
     * Filled only from the details response; until it arrives both lists are empty and both tabs
     * stay hidden.
     */
    private final List<BucketWiseContentObjectData> episodes = new ArrayList<>();
    private final List<BucketWiseContentObjectData> moreContents = new ArrayList<>();
    /**
     * content is the item on screen and is replaced once details arrive; pendingPurchase is the
     * last locked item sent to the pay dialog, and each new locked play overwrites it.
     */
    private BucketWiseContentObjectData content, pendingPurchase;
    private TextView tvTabEpisodes, tvTabMore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view_all);

        // With no extras, or no parcel under "CONTENT_OBJ", content is null and the screen closes
        // before any view is wired.
        content = getIntent().getExtras() != null ? (BucketWiseContentObjectData) getIntent().getExtras().getParcelable("CONTENT_OBJ") : null;
        if (content == null) {
            finish();
            return;
        }
        findViewById(R.id.iv_video_back).setOnClickListener(new BackPressClickListener(this));
        findViewById(R.id.iv_video_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(content);
            }
        });
        // The tab views must be found before showContent runs below, because it sets their
        // visibility; calling showContent first would fail on null fields.
        tvTabEpisodes = findViewById(R.id.tv_tab_episodes);
        tvTabMore = findViewById(R.id.tv_tab_more);
        tvTabEpisodes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList("Episodes");
            }
        });
        tvTabMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList("More Like This");
            }
        });
        // The first draw uses only the passed item; the lists are still empty, so no tab is
        // visible yet.
        showContent();
        // Items from lists and deep links may carry only an id, so the full record is fetched.
        if (content._id != null && content._id.length() > 0) {
            getContentDetails(content._id);
        }
    }

    private void getContentDetails(String contentId) {
        ApiClient.get().getContentInfo(contentId, SingletonUserInfo.getInstance().getUserLanguage()).enqueue(new RestCallBack<HomePageResponse>() {
            @Override
            public void onResponseSuccess(Response<HomePageResponse> response) {
                // The reply can land after the screen has started closing; it is then dropped so
                // no views or fragments are touched.
                if (isFinishing()) {
                    return;
                }
                // A missing body, data or content part shows a toast and leaves the first draw and
                // the empty lists as they were.
                if (response.body() == null || response.body().data == null || response.body().data.content == null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.txt_something_went_wrong), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The rebuilt item keeps the code, bucket_id and parent_id of the passed item;
                // only the content part comes from the response.
                content = Utils.getBucketWiseDataObject(getApplicationContext(), content.code, content.bucket_id, content.parent_id, response.body().data.content);
                // This runs after content is replaced, so each child and related item is tagged
                // with the fetched record's code, bucket_id and _id as parent.
                fillList(episodes, response.body().data.children);
                fillList(moreContents, response.body().data.other_contents);
                showContent();
                // Episodes win when both lists have items; when both are empty no fragment is
                // added at all.
                if (episodes.size() > 0) {
                    showList("Episodes");
                } else if (moreContents.size() > 0) {
                    showList("More Like This");
                }
            }

            @Override
            public void onResponseFailure(int code, String message) {
                if (!isFinishing()) {
                    Toast.makeText(getApplicationContext(), getString(R.string.txt_something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void fillList(List<BucketWiseContentObjectData> target, List<ContentDetailsPojo> source) {
        // Clearing first means a second response replaces the list rather than adding to it; a
        // null source leaves the list empty.
        target.clear();
        if (source != null) {
            for (ContentDetailsPojo pojo : source) {
                target.add(Utils.getBucketWiseDataObject(getApplicationContext(), content.code, content.bucket_id, content._id, pojo));
            }
        }
    }

    private void showContent() {
        TextView tvTitle = findViewById(R.id.txt_video_title);
        TextView tvDetails = findViewById(R.id.tv_video_details);
        // The title falls back to the caption when name is null or empty, and to "" when both are
        // missing; for example, name "" with caption "Trailer" shows "Trailer" in both text views.
        tvTitle.setText(content.name != null && content.name.length() > 0 ? content.name : (content.caption != null ? content.caption : ""));
        tvDetails.setText(content.caption != null ? content.caption : "");
        // Null fields are given defaults before loading: player type "internal", and an empty
        // cover and embed code.
        ImageUtils.loadYouTubeVideoImageCopy((ImageView) findViewById(R.id.iv_video_cover), content.player_type == null ? "internal" : content.player_type,
                content.video_cover == null ? "" : content.video_cover, content.embed_code == null ? "" : content.embed_code, (ProgressBar) findViewById(R.id.pb_video_cover));
        // showContent runs once from onCreate and once after the response, so the audio menu is
        // rebuilt each time and its click listener replaced.
        setAudioMenu();
        tvTabEpisodes.setVisibility(episodes.size() > 0 ? View.VISIBLE : View.GONE);
        tvTabMore.setVisibility(moreContents.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Offers the item's audio languages; a pick plays that language's URL.
     */
    private void setAudioMenu() {
        final TextView tvAudio = findViewById(R.id.tv_video_audio);
        // Hiding here also covers a refreshed record that has no languages after the first draw
        // had some.
        if (content.content_languages == null || content.content_languages.size() == 0) {
            tvAudio.setVisibility(View.GONE);
            return;
        }
        final PopupMenu popup = new PopupMenu(this, tvAudio);
        HashMap<Integer, String> urls = new HashMap<>();
        // Each menu item's id and order are the index i, and urls is keyed by the same index, so a
        // picked item's id leads back to its language URL; the label falls back to the language
        // name when null.
        for (int i = 0; i < content.content_languages.size(); i++) {
            ContentLanguages language = content.content_languages.get(i);
            popup.getMenu().add(Menu.NONE, i, i, language.getLanguageLabel() != null ? language.getLanguageLabel() : language.getLanguage());
            urls.put(i, language.getLanguageUrl());
        }
        popup.setOnMenuItemClickListener(new VideoBucketMenuClickListener(this, urls, content));
        tvAudio.setVisibility(View.VISIBLE);
        tvAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.show();
            }
        });
    }

    private void showList(String flag) {
        // The static fields are pointed at this page's own lists, not copies, so a later fillList
        // on this page changes what the fragment reads.
        episodesPlayList = episodes;
        MoreContentPlayList = moreContents;
        // The shown list's tab is drawn solid, the other faded.
        tvTabEpisodes.setAlpha(flag.equals("Episodes") ? 1f : 0.5f);
        tvTabMore.setAlpha(flag.equals("Episodes") ? 0.5f : 1f);
        // commitAllowingStateLoss lets the swap go through even when the reply arrives after the
        // state was saved; such a commit can be lost if the screen is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_video_episodes, new VideoViewEpisodes().getInstance(flag))
                .commitAllowingStateLoss();
    }

    private void play(BucketWiseContentObjectData item) {
        // Locked items go through the pay dialog first, as on the other content screens.
        if (item.locked != null && item.locked.equals("true")) {
            // Kept so contentPurchaseResponse knows which item to unlock.
            pendingPurchase = item;
            Utils.showDialogPayNow(this, this, item);
        } else {
            Utils.openifVideoCopy(this, item);
        }
    }

    public void onAudioLanguageSelected(HashMap bucketItems, BucketWiseContentObjectData bucket, MenuItem item) {
        // The menu item id is the language index set in setAudioMenu; a missing or empty URL does
        // nothing.
        String url = (String) bucketItems.get(item.getItemId());
        if (url != null && url.length() > 0) {
            // The chosen URL overwrites video_url on the given item before it goes through the
            // same locked check as the play button.
            bucket.video_url = url;
            play(bucket);
        }
    }

    public void onSubtitleSelected(ArrayList items, MenuItem item) {
        // Subtitles are chosen in ExoplayerView's own menu while the video plays; this page has
        // no player, so there is nothing to switch here.
    }

    /**
     * Taps from VideoViewEpisodes: an episode plays, a related item opens its own page.
     */
    @Override
    public void clickOnItem(int pos, int header_pos, Object object) {
        // Objects of any other type are ignored.
        if (!(object instanceof BucketWiseContentObjectData)) {
            return;
        }
        BucketWiseContentObjectData item = (BucketWiseContentObjectData) object;
        // Only a flag of exactly "episodes" plays in place; a null or other flag opens the item on
        // a new page.
        if ("episodes".equals(item.flag)) {
            play(item);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("CONTENT_OBJ", item);
            // A fresh instance of this page is started, which will repoint the shared static lists
            // when it shows a tab.
            startActivity(new Intent(this, VideoViewAllActivity.class).putExtras(bundle));
        }
    }

    @Override
    public void contentPurchaseResponse(boolean success, int position) {
        // Only the remembered item's flag changes and nothing plays; the user taps play again, and
        // a failed purchase leaves it locked; position is not used.
        if (success && pendingPurchase != null) {
            pendingPurchase.locked = "false";
        }
    }
}
