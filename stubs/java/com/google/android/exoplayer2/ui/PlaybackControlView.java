// Stand-in for ExoPlayer 2.9 (not served): the controller view. Its content is the layout named by
// a controller_layout_id attribute, or children given in XML, or else plain exo_prev / exo_next
// buttons. Ids are the app's own R.id.exo_* values, looked up by name.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class PlaybackControlView extends FrameLayout {
    public PlaybackControlView(Context context) {
        this(context, (AttributeSet) null);
    }

    public PlaybackControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int layoutId = layoutAttr(attrs);
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this);
        }
    }

    PlaybackControlView(Context context, int layoutId) {
        super(context);
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this);
        }
        addDefaultControls();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addDefaultControls();
    }

    /**
     * These buttons get no click listeners; ExoPlayer's controller inflates its full default
     * layout and wires its controls to the player.
     */
    private void addDefaultControls() {
        if (getChildCount() > 0) {
            return;
        }
        LinearLayout row = new LinearLayout(getContext());
        for (String name : new String[] {"exo_prev", "exo_next"}) {
            ImageButton button = new ImageButton(getContext());
            int id = id(getContext(), name);
            if (id != 0) {
                button.setId(id);
            }
            row.addView(button);
        }
        addView(row);
    }

    static int layoutAttr(AttributeSet attrs) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            // Matches the attribute by name in any namespace, where ExoPlayer reads its own
            // styleable attribute.
            if ("controller_layout_id".equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
