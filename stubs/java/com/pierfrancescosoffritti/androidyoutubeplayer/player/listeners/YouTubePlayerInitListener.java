/*
 * Stand-in for the YouTube player library's initialization callback.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;

public interface YouTubePlayerInitListener {

    void onInitSuccess(YouTubePlayer initializedYouTubePlayer);
}
