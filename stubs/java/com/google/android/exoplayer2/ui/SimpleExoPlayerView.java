// Stand-in for ExoPlayer 2.9 (not served): a FrameLayout holding a PlaybackControlView with the
// app's R.id.exo_controller (one given in XML is used as is). It renders no video.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public final class SimpleExoPlayerView extends FrameLayout {
    private final int controllerLayoutId;
    private PlaybackControlView controller;
    private Player player;
    private boolean useController = true;
    private int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;

    public SimpleExoPlayerView(Context context) {
        this(context, null);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controllerLayoutId = PlaybackControlView.layoutAttr(attrs);
        if (attrs == null) {
            findOrAddController();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findOrAddController();
    }

    private void findOrAddController() {
        int id = PlaybackControlView.id(getContext(), "exo_controller");
        View existing = findViewById(id);
        if (existing instanceof PlaybackControlView) {
            controller = (PlaybackControlView) existing;
        } else {
            controller = new PlaybackControlView(getContext(), controllerLayoutId);
            if (id != 0) {
                controller.setId(id);
            }
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        controller.setVisibility(useController ? VISIBLE : GONE);
    }

    public void setPlayer(Player player) {
        // Only stored; ExoPlayer's view also hands the player to its controller and video surface.
        this.player = player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (controller != null) {
            controller.setVisibility(useController ? VISIBLE : GONE);
        }
    }

    public void setResizeMode(int resizeMode) {
        // Only stored; ExoPlayer's view applies it to its aspect-ratio frame.
        this.resizeMode = resizeMode;
    }
}
