/*
 * Plays the URL passed under "videoUrl" in a VideoView with standard media controls; other screens
 * open it through start(). Playback begins in onCreate, pauses in onPause and is released in
 * onDestroy. Any playback error shows a toast and closes the screen.
 */
package com.app.shanjiang.shanyue.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.app.shanjiang.R;
import com.app.shanjiang.main.SwipeBackBaseActivity;

/**
 * 视频播放
 */
public class NEVideoPlayerActivity extends SwipeBackBaseActivity {

    private VideoView videoView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, NEVideoPlayerActivity.class);
        intent.putExtra("videoUrl", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(NEVideoPlayerActivity.this, getString(R.string.video_play_fail), Toast.LENGTH_SHORT).show();
                finish();
                // Returning true marks the error as handled, so VideoView does not show its own
                // error dialog on top of the toast.
                return true;
            }
        });
        String url = getIntent().getStringExtra("videoUrl");
        // Without a URL nothing is loaded and the screen stays blank.
        if (url != null) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the underlying player, which pausing alone does not do.
        videoView.stopPlayback();
    }
}
