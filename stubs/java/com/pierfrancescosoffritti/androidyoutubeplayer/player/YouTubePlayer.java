/*
 * Stand-in for the YouTube player library's player, which no registry here serves: the calls the
 * app makes on an initialized player.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;

public interface YouTubePlayer {

    void addListener(AbstractYouTubePlayerListener listener);

    void loadVideo(String videoId, float startSeconds);
}
