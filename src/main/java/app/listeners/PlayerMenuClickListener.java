/*
 * Popup-menu handler for the player's subtitle menu; it hands the chosen item, with the list
 * captured when the menu was built, back to the player.
 */
package app.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.zenvorix.user.activities.ExoplayerView;

import java.util.ArrayList;

public final class PlayerMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ExoplayerView player;
    public final ArrayList items;

    public PlayerMenuClickListener(ExoplayerView player, ArrayList items) {
        this.player = player;
        this.items = items;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        player.onSubtitleMenuItemClick(items, item);
        // Returning true reports every click as handled.
        return true;
    }
}
