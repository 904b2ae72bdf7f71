// Stand-in for part of Facebook's Audience Network SDK (not served): the video view of the video ads. It plays with
// android.widget.VideoView and posts its events on its EventBus: VideoPreparedEvent, VideoStartedEvent,
// VideoPausedEvent, VideoProgressEvent every 250 ms while playing, VideoCompleteEvent when it played to its end (or
// was skipped), VideoErrorEvent when it failed, VideoTouchEvent when touched.
// Plugins (the toolbar, the skip button, ...) attach to it and follow those events.
package com.facebook.ads.interstitial.view.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.VideoView;

import com.facebook.ads.interstitial.view.video.events.EventBus;
import com.facebook.ads.interstitial.view.video.events.VideoCompleteEvent;
import com.facebook.ads.interstitial.view.video.events.VideoErrorEvent;
import com.facebook.ads.interstitial.view.video.events.VideoPausedEvent;
import com.facebook.ads.interstitial.view.video.events.VideoPreparedEvent;
import com.facebook.ads.interstitial.view.video.events.VideoProgressEvent;
import com.facebook.ads.interstitial.view.video.events.VideoStartedEvent;
import com.facebook.ads.interstitial.view.video.events.VideoTouchEvent;

import java.util.ArrayList;
import java.util.List;

public class AdVideoView extends VideoView {
    private final EventBus eventBus = new EventBus();
    private final List<VideoPlugin> plugins = new ArrayList<>();
    private VideoState state = VideoState.IDLE;
    private boolean fullScreen;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            eventBus.post(new VideoProgressEvent());
            postDelayed(this, 250);
        }
    };

    public AdVideoView(Context context) {
        super(context);
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                eventBus.post(new VideoPreparedEvent());
            }
        });
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                removeCallbacks(progress);
                state = VideoState.PLAYBACK_COMPLETED;
                eventBus.post(new VideoCompleteEvent());
            }
        });
        setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                removeCallbacks(progress);
                state = VideoState.ERROR;
                eventBus.post(new VideoErrorEvent());
                return true;
            }
        });
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public VideoState getState() {
        return state;
    }

    // Full-screen playback keeps the screen on.
    public void keepScreenOn() {
        setKeepScreenOn(true);
    }

    public void setIsFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setVideoURI(String uri) {
        setVideoURI(Uri.parse(uri));
    }

    public void addPlugin(VideoPlugin plugin) {
        plugins.add(plugin);
        plugin.attach(this);
    }

    // Detaches all plugins.
    public void removePlugins() {
        for (VideoPlugin plugin : plugins)
            plugin.detach(this);
        plugins.clear();
    }

    // Starts (or resumes) playing.
    public void play(StartReason reason) {
        start();
        state = VideoState.STARTED;
        eventBus.post(new VideoStartedEvent());
        removeCallbacks(progress);
        post(progress);
    }

    public void pause(boolean byUser) {
        pause();
        removeCallbacks(progress);
        state = VideoState.PAUSED;
        eventBus.post(new VideoPausedEvent());
    }

    // Skips to the end.
    public void skip() {
        stop();
        state = VideoState.PLAYBACK_COMPLETED;
        eventBus.post(new VideoCompleteEvent());
    }

    // Stops playing, without an event.
    public void stop() {
        removeCallbacks(progress);
        pause();
    }

    // Releases the player.
    public void release() {
        stopPlayback();
        state = VideoState.IDLE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        eventBus.post(new VideoTouchEvent(this, event));
        return super.onTouchEvent(event);
    }
}
