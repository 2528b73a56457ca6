package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

/**
 * Stand-in for the YouTube player library's listener base class: only the ready event.
 */
public abstract class AbstractYouTubePlayerListener {

    public void onReady() {
    }
}
