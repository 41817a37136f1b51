// Stand-in for the AndExoPlayer view library (not on a reachable registry): plays a file through
// android.widget.VideoView with the platform's media controls.
package com.potyvideo.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

public class AndExoPlayerView extends FrameLayout {
    public final VideoView player;

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new VideoView(context);
        player.setMediaController(new MediaController(context));
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSource(String path) {
        player.setVideoPath(path);
        player.start();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (playWhenReady) {
            player.start();
        } else {
            player.pause();
        }
    }
}
