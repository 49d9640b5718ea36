/*
 * Lists a fixed "Hello" entry followed by the emoji for each given code that the default Paint can
 * draw. A tap passes that entry's position and text to a ClickItemPosition callback.
 */
package com.zenvorix.user.adapters;

import app.helpers.AppHelpers;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.utils.Utils;

import java.util.ArrayList;

public class EmojiChatAdapter extends RecyclerView.Adapter<EmojiChatAdapter.ViewHolder> {
    private ArrayList<String> emoji = new ArrayList<>();
    private Context context;
    /**
     * Measured at Paint's default text size, which sets the scale of the width threshold in
     * emojiRenderable.
     */
    public Paint textPaint = new Paint();
    private ClickItemPosition clickItemPosition;

    public EmojiChatAdapter(Context context,int[] emojiList, ClickItemPosition clickItemPosition) {
        this.context = context;
        this.clickItemPosition = clickItemPosition;
        // "Hello" always sits at index 0, so the first emoji is at position 1.
        this.emoji.add("Hello");
        for(int i =0;i<emojiList.length;i++) {
            // Keeps the input order and drops any code whose string measures 7 pixels wide or
            // less.
            if(emojiRenderable(Utils.getEmojiByUnicode(emojiList[i]))) {
                emoji.add(Utils.getEmojiByUnicode(emojiList[i]));
            }
        }
    }

    // An emoji the font cannot draw measures (almost) no width
    private boolean emojiRenderable(String emoji) {
        float textWidth = textPaint.measureText(emoji);
        return textWidth > 7;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_instant_comment);
        }
    }

    @Override
    public int getItemCount() {
        return emoji.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(emoji.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends 0, the position captured at bind time and that entry's text.
                clickItemPosition.clickOnItem(0, position, emoji.get(position));
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppHelpers.inflateLayout(parent, R.layout.item_emoji_comment, parent, false);
        return new ViewHolder(view);
    }
}
