/*
 * Click handler that slides the home screen's navigation drawer open, whichever view was tapped.
 */
package app.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.zenvorix.user.activities.HomeActivity;

public final class DrawerOpenClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public DrawerOpenClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // START follows layout direction, so right-to-left layouts open the drawer from the right
        // edge.
        activity.drawerLayout.openDrawer(GravityCompat.START);
    }
}
