/*
 * Builds the navigation menu rows from a list of BucketDetails, each showing its name, a text
 * color from its color code and an icon. The icon comes from the item's photo cover when there is
 * one. Otherwise names equal to the home, settings or invite-friend strings get fixed drawables,
 * and any other name gets an image load with an empty path. Tapping a row hands the tap-time
 * adapter position and the bound item to the ClickItemPosition listener.
 */
package com.zenvorix.user.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.models.BucketDetails;
import com.zenvorix.user.utils.ImageUtils;

import java.util.ArrayList;

public class NavigationMenuAdapter extends RecyclerView.Adapter<NavigationMenuAdapter.ViewHolder> {

    private ArrayList<Menu> menuList;
    private ArrayList<BucketDetails> bucketList;
    /**
     * Highest position given the fade-in so far; starts at -1 so position 0 qualifies.
     */
    private int lastPosition = -1;
    private Context context;

    private ArrayList<String> web;
    private ArrayList<Integer> imageId;

    private ClickItemPosition clickItemPosition;
    private Handler mHandler;

    public NavigationMenuAdapter(Context context, ArrayList<BucketDetails> bucketList,ClickItemPosition clickItemPosition) {
        this.context = context;
        this.bucketList = bucketList;
        this.clickItemPosition = clickItemPosition;

        // The no-argument Handler binds to the constructing thread's Looper, so the adapter must
        // be built on a thread that has one, such as the main thread.
        mHandler = new Handler();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_menu_items, parent, false);
        return new ViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int pos) {

         final String name = bucketList.get(pos).name;

        holder.tvMenuName.setText(name);

        // An empty color code falls back to white. Color.parseColor throws
        // IllegalArgumentException on a malformed code. A null code also falls back to
        // white.
        if (bucketList.get(pos).menu_color_code != null){
            holder.tvMenuName.setTextColor(Color.parseColor(!bucketList.get(pos).menu_color_code.equals("") ?
            bucketList.get(pos).menu_color_code : "#FFFFFF"));
        }else {
            holder.tvMenuName.setTextColor(Color.parseColor("#FFFFFF"));
        }


        // A photo cover takes priority over the name checks, so a home item with a cover keeps the
        // color from its code instead of the purple set below.
        if (bucketList.get(pos).photo != null && bucketList.get(pos).photo.cover != null){
            ImageUtils.loadImage(holder.iv_menu_icon,bucketList.get(pos).photo.cover);
        }else if (context.getString(R.string.str_home).equals(name)){
            holder.iv_menu_icon.setImageResource(R.drawable.ic_homeafterclick);
            // Home overrides the text color chosen from the color code above.
            holder.tvMenuName.setTextColor(Color.parseColor("#8D1BFF"));
        }else if (context.getString(R.string.str_settings).equals(name)){
            holder.iv_menu_icon.setImageResource(R.drawable.ic_settings_home);
            holder.tvMenuName.setTextColor(Color.parseColor("#FFFFFF"));
        }else if (context.getString(R.string.str_nav_invite_friend).equals(name)){
            holder.iv_menu_icon.setImageResource(R.drawable.ic_invite_friend);
        }else {
            // Loading an empty path replaces whatever icon a recycled view held; what then appears
            // depends on ImageUtils.
            ImageUtils.loadImage(holder.iv_menu_icon, "");
        }

        holder.menu_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time through getAdapterPosition, which is
                // RecyclerView.NO_POSITION while an update is pending; the item is the one
                // captured at bind time.
                clickItemPosition.clickOnItem(0,holder.getAdapterPosition(),bucketList.get(pos));

            }
        });

    }

    private void setAnimation(View viewToAnimate, int position) {
        // Fades a view in only for a position past every earlier one, so scrolling back does not
        // replay it: after positions 0 to 4, passing 3 does nothing and 5 animates.
        if (position > lastPosition) {
            viewToAnimate.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return bucketList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMenuName;
        private LinearLayout menu_parent;
        private ImageView iv_menu_icon;
        private View mView;

        public ViewHolder(View v) {
            super(v);
            tvMenuName = (TextView) v.findViewById(R.id.tv_menu_name);
            menu_parent = (LinearLayout) v.findViewById(R.id.menu_parent);
            iv_menu_icon = (ImageView) v.findViewById(R.id.iv_menu_icon);
            mView = v.findViewById(R.id.view);

        }

    }
}
