/*
 * Plays one voice clip at a time through a single static MediaPlayer. It also tracks the playing
 * path and the TextView shown as selected. startPlay tears down the current clip through stopPlay
 * first, so a tap on the clip already playing acts as a stop toggle. Completion and setup errors
 * also go through stopPlay, which releases the player and clears the selection.
 */
package com.app.shanjiang.shanyue.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;

/**
 * 语音播放：同一时间只播放一段，再次点击正在播放的语音则停止；播放中的TextView处于选中状态
 */
public class AudioPlayerUtils {
    private static MediaPlayer mediaPlayer;
    private static TextView playingView;
    private static String playingPath;

    /**
     * @param isNet path为网络地址时异步准备
     */
    public static void startPlay(final Context context, String path, boolean isNet, TextView textView) {
        // Must be read before stopPlay, which clears playingPath.
        boolean same = path != null && path.equals(playingPath);
        stopPlay();
        // A null path only stops whatever is playing.
        if (same || path == null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        playingPath = path;
        playingView = textView;
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback begins only once preparation finishes; for network paths
                    // prepareAsync returns at once and this runs later.
                    mp.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlay();
                }
            });
            if (playingView != null) {
                playingView.setSelected(true);
            }
            if (isNet) {
                mediaPlayer.prepareAsync();
            } else {
                mediaPlayer.prepare();
            }
        } catch (Exception e) {
            // On a setup failure the half-built player is released and the view deselected before
            // the toast appears.
            stopPlay();
            Toast.makeText(context, context.getString(R.string.voice_play_fail), Toast.LENGTH_SHORT).show();
        }
    }

    public static void stopPlay() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // 尚未准备好
            }
            // Release runs even when stop failed, and nulling the field lets the next startPlay
            // build a fresh player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (playingView != null) {
            playingView.setSelected(false);
            playingView = null;
        }
        playingPath = null;
    }
}
