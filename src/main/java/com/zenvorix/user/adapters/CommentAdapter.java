/*
 * Shows live comments under one fixed header row. Adapter position 0 is the header, which shows
 * the R.string.txt_tnc text, and each later position p shows commentList entry p - 1. Each comment
 * is a map read through the key constants, and a row whose name or comment is missing or empty
 * stays in the count but is hidden. The adapter also keeps a time token for its caller, read and
 * written through getLastTimeToken and setLastTimeToken.
 */
package com.zenvorix.user.adapters;

import app.helpers.AppHelpers;

import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.utils.ImageUtils;
import com.zenvorix.user.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Map keys for a comment entry; binding looks up only the name, comment and profile picture
     * keys.
     */
    private final String NAME = "userName";
    private final String COMMENT = "userComment";
    private final String PROFILEPIC = "userProfilePic";
    private final String UID = "userUid";
    private final String TIMESTAMP = "userTimeStamp";
    /**
     * Position 0 uses the header type and every other position uses the item type.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Prefixed with "uid_". The first constructor takes the id from Utils.getDeviceId and the
     * second from the secure ANDROID_ID setting.
     */
    private String myUid = "";
    private List<Map<String, String>> commentList;
    private Context context;
    /**
     * Both constructors start it at 0.
     */
    private Long lastTimeToken;

    public CommentAdapter(Context context) {
        commentList = new ArrayList<>();
        lastTimeToken=0L;
        this.context = context;
        myUid = AppHelpers.newStringBuilder("uid_").append(Utils.getDeviceId()).toString();
    }

    public CommentAdapter(List<Map<String, String>> commentList, Context context) {
        this.commentList = commentList;
        lastTimeToken=0L;
        this.context = context;
        myUid = AppHelpers.concat("uid_", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public void add(Map<String, String> _comment) {
        commentList.add(_comment);
        if (commentList.size() > 1){
            try {
                // Because the header comes first, list index n sits at adapter position n + 1,
                // which equals the new size. For example, the fourth comment (index 3) is inserted
                // at position 4.
                notifyItemInserted(commentList.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate your layouts and create holders here
        if (viewType == TYPE_ITEM) {
            View itemLayoutView = AppHelpers.inflateLayout(parent,R.layout.item_live_comment_recycle_list,parent,false);

            return new ChatViewHolder(itemLayoutView);
        } else if (viewType == TYPE_HEADER) {
            View headerLayout = AppHelpers.inflateLayout(parent,R.layout.item_live_comment_header,parent,false);


            return new HeaderViewHolder(headerLayout);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).getTvLiveUserComment().setText(context.getResources().getString(R.string.txt_tnc));
        } else if (holder instanceof ChatViewHolder) {
            ChatViewHolder chatHolder = (ChatViewHolder) holder;
            // Shifts by one to skip the header, so position 1 reads list index 0.
            Map<String, String> commentMap = commentList.get(position - 1);

            if (commentMap.get(NAME) != null && commentMap.get(COMMENT) != null
                    && commentMap.get(NAME).length() > 0 && commentMap.get(COMMENT).length() > 0) {
                holder.itemView.setVisibility(View.VISIBLE);
                chatHolder.getTvLiveUserName().setText(commentMap.get(NAME));
                chatHolder.getTvLiveUserComment().setText(commentMap.get(COMMENT));

                ImageUtils.loadLowResImage(chatHolder.getIvLiveUserProfilePic(),
                        commentMap.get(PROFILEPIC), R.drawable.profile_pic, null);

            } else {
                // The row stays counted in getItemCount but takes no space on screen.
                holder.itemView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty list still shows the header.
        return commentList.size() + 1;
    }

    public Long getLastTimeToken() {
        return lastTimeToken;
    }

    public void setLastTimeToken(Long lastTimeToken) {
        this.lastTimeToken = lastTimeToken;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tvLiveUserComment;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tvLiveUserComment = itemView.findViewById(R.id.tv_live_user_comment);
        }

        TextView getTvLiveUserComment() {
            return tvLiveUserComment;
        }
    }

    public class ChatViewHolder extends RecyclerView.ViewHolder {

        private TextView tvLiveUserComment, tvLiveUserName;
        private ImageView ivLiveUserProfilePic;

        public ChatViewHolder(View itemView) {
            super(itemView);
            ivLiveUserProfilePic = itemView.findViewById(R.id.iv_live_user_profile_pic);
            tvLiveUserName = itemView.findViewById(R.id.tv_live_user_name);
            tvLiveUserComment = itemView.findViewById(R.id.tv_live_user_comment);
            // Starts both texts empty until the first bind fills them.
            tvLiveUserComment.setText("");
            tvLiveUserName.setText("");
        }

        TextView getTvLiveUserName() {
            return tvLiveUserName;
        }

        TextView getTvLiveUserComment() {
            return tvLiveUserComment;
        }

        ImageView getIvLiveUserProfilePic() {
            return ivLiveUserProfilePic;
        }
    }


}
