/*
 * Loads remote, device and resource pictures into ImageViews, mostly through Glide, and keeps
 * optional progress bars and outline frames in step with the load. The Glide variants that track
 * state share one RequestListener factory. It hides the progress bar on success or failure and
 * shows or hides the outline, and it runs the completion callback only on success. Blurred
 * pictures go through Picasso with its own callback. Video covers fall back to a YouTube thumbnail
 * before taking either path.
 */
package com.zenvorix.user.utils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.zenvorix.user.interfaces.UtilsCallback;

import java.io.File;

import jp.wasabeef.picasso.transformations.BlurTransformation;

/**
 * Image loading for the whole app: Glide, except blurred (locked) pictures, which use Picasso
 * with BlurTransformation.
 */
public class ImageUtils {

    /**
     * Plain load with no listener, so nothing besides the ImageView is touched.
     */
    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * progressBar (may be null) is shown while loading and hidden when the load ends either way.
     */
    public static void loadImage(ImageView imageView, String url, @Nullable final ProgressBar progressBar) {
        loadImage(imageView, null, url, progressBar);
    }

    /**
     * As above; outline (may be null) is the frame around the picture and is shown only once the
     * picture has loaded.
     */
    public static void loadImage(ImageView imageView, @Nullable View outline, String url, @Nullable ProgressBar progressBar) {
        // The bar is shown before the request starts; only the listener hides it again.
        setVisibility(progressBar, View.VISIBLE);
        Glide.with(imageView).load(url).listener(listener(progressBar, outline, null)).into(imageView);
    }

    public static void loadImage2(ImageView imageView, String url, @Nullable ProgressBar progressBar) {
        loadImage(imageView, url, progressBar);
    }

    /**
     * Blurred picture, shown for locked content.
     */
    public static void loadBlurImage2(ImageView imageView, String url, @Nullable final ProgressBar progressBar) {
        // An empty or null URL hides the bar and leaves whatever the ImageView already shows.
        if (TextUtils.isEmpty(url)) {
            setVisibility(progressBar, View.GONE);
            return;
        }
        setVisibility(progressBar, View.VISIBLE);
        Picasso.get().load(url).transform(new BlurTransformation(imageView.getContext(), 25, 2))
                .into(imageView, new Callback() {
                    // Both outcomes only hide the bar; no error picture is set here.
                    @Override
                    public void onSuccess() {
                        setVisibility(progressBar, View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        setVisibility(progressBar, View.GONE);
                    }
                });
    }

    public static void loadDrawableImage(ImageView imageView, int drawable) {
        Glide.with(imageView).load(drawable).into(imageView);
    }

    /**
     * Small pictures (avatars, gift thumbnails) with a placeholder; callback (may be null) runs
     * once the picture has loaded.
     */
    public static void loadLowResImage(ImageView imageView, String url, int placeholder, @Nullable UtilsCallback callback) {
        // The placeholder doubles as the error picture, so a failed load still shows something;
        // the callback is not run on failure.
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder)
                .listener(listener(null, null, callback)).into(imageView);
    }

    /**
     * As loadLowResImage, for a file on the device.
     */
    public static void loadStorageImage(ImageView imageView, String filePath, int placeholder, @Nullable UtilsCallback callback) {
        // The path is wrapped in a File, so it is read from device storage rather than treated as
        // a URL.
        Glide.with(imageView).load(new File(filePath)).placeholder(placeholder).error(placeholder)
                .listener(listener(null, null, callback)).into(imageView);
    }

    public static void loadYouTubeVideoImage(ImageView imageView, String playerType, String cover, String embedCode) {
        loadImage(imageView, getVideoCover(playerType, cover, embedCode));
    }

    public static void loadYouTubeVideoBlurImage(ImageView imageView, String playerType, String cover, String embedCode) {
        // No progress bar is passed, and an empty resulting cover leaves the view unchanged.
        loadBlurImage2(imageView, getVideoCover(playerType, cover, embedCode), null);
    }

    public static void loadYouTubeVideoImageCopy(ImageView imageView, String playerType, String cover, String embedCode, @Nullable ProgressBar progressBar) {
        loadImage(imageView, getVideoCover(playerType, cover, embedCode), progressBar);
    }

    /**
     * The given cover; for a YouTube video without one, YouTube's own thumbnail of embedCode.
     */
    private static String getVideoCover(String playerType, String cover, String embedCode) {
        // Example: an empty cover, type "youtube" and code "abc" give the thumbnail for abc; a
        // non-empty cover wins even for YouTube, and the type match is case-sensitive.
        if (TextUtils.isEmpty(cover) && "youtube".equals(playerType) && !TextUtils.isEmpty(embedCode)) {
            return "https://img.youtube.com/vi/" + embedCode + "/hqdefault.jpg";
        }
        return cover;
    }

    private static RequestListener<Drawable> listener(@Nullable final ProgressBar progressBar, @Nullable final View outline, @Nullable final UtilsCallback callback) {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                setVisibility(progressBar, View.GONE);
                // INVISIBLE rather than GONE, so the frame keeps its space in the layout.
                setVisibility(outline, View.INVISIBLE);
                // Returning false lets Glide finish updating the target as usual.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                setVisibility(progressBar, View.GONE);
                setVisibility(outline, View.VISIBLE);
                if (callback != null) {
                    callback.onTaskCompleted();
                }
                // False again, so Glide still sets the loaded drawable on the view.
                return false;
            }
        };
    }

    /**
     * Tolerates null so callers can pass no bar or outline.
     */
    private static void setVisibility(@Nullable View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
