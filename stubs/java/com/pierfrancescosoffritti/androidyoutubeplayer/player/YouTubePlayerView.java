/*
 * Stand-in for the YouTube player view, a renderer that no registry here serves. It plays nothing:
 * the player is ready at once, and a loaded video's id is shown as text on a dark panel.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;

public class YouTubePlayerView extends FrameLayout {

    private final TextView videoText;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoText = new TextView(context);
        videoText.setBackgroundColor(Color.BLACK);
        videoText.setTextColor(Color.WHITE);
        videoText.setGravity(Gravity.CENTER);
        videoText.setMinHeight((int) (120 * getResources().getDisplayMetrics().density));
        addView(videoText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void initialize(YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        initListener.onInitSuccess(new YouTubePlayer() {
            @Override
            public void addListener(AbstractYouTubePlayerListener listener) {
                listener.onReady();
            }

            @Override
            public void loadVideo(String videoId, float startSeconds) {
                videoText.setText(videoId);
            }
        });
    }

    public void release() {
    }
}
