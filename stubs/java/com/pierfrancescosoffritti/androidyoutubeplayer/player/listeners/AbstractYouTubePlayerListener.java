/*
 * Stand-in for the YouTube player library's listener base class: only the ready event.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

public abstract class AbstractYouTubePlayerListener {

    public void onReady() {
    }
}
