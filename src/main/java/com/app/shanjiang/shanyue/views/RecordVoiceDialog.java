/*
 * Voice recording dialog: the first tap on the record text starts a MediaRecorder writing an AMR
 * file to the cache dir, and the next tap stops it. A recording under one whole second is rejected
 * and the dialog stays open for another try. Otherwise the file path and duration go to the
 * listener and the dialog closes. recorder is non-null only while recording, and onClick uses that
 * to choose start or stop.
 */
package com.app.shanjiang.shanyue.views;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.model.MediaBean;

import java.io.File;

/**
 * 录制语音：点一下开始录音，再点一下结束，录好的文件和时长(秒)交给监听
 */
public class RecordVoiceDialog extends Dialog implements View.OnClickListener {

    private OnFinishClickListener onFinishClickListener;
    private TextView recordTv;
    private MediaRecorder recorder;
    private File voiceFile;
    private long startTime;

    public RecordVoiceDialog(Context context, OnFinishClickListener listener) {
        super(context, R.style.Theme_dialog);
        this.onFinishClickListener = listener;
        setContentView(R.layout.dialog_record_voice);
        recordTv = (TextView) findViewById(R.id.record_tv);
        recordTv.setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
        } else if (recorder == null) {
            startRecord();
        } else {
            stopRecord();
        }
    }

    private void startRecord() {
        try {
            // A millisecond stamp gives each recording its own file name.
            voiceFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, format, encoder, output file, prepare, then
            // start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getPath());
            recorder.prepare();
            recorder.start();
            // Elapsed realtime is unaffected by wall-clock changes, so the duration stays right.
            startTime = SystemClock.elapsedRealtime();
            recordTv.setText(R.string.click_stop_record);
        } catch (Exception e) {
            // Clears recorder, so the next tap tries to start again instead of stopping.
            releaseRecorder();
            Toast.makeText(getContext(), R.string.record_fail, Toast.LENGTH_SHORT).show();
        }
    }

    private void stopRecord() {
        // Whole seconds, truncated: 1.9 s gives 1, and 0.8 s gives 0 and is rejected below.
        int duration = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when no valid audio was captured, e.g. right after start; duration 0
            // sends this to the too-short branch.
            duration = 0;
        }
        // Nulls recorder, so the next tap starts a new recording.
        releaseRecorder();
        if (duration < 1) {
            Toast.makeText(getContext(), R.string.record_too_short, Toast.LENGTH_SHORT).show();
            recordTv.setText(R.string.click_start_record);
            return;
        }
        MediaBean mediaBean = new MediaBean();
        mediaBean.setPath(voiceFile.getPath());
        mediaBean.setDuration(duration);
        if (onFinishClickListener != null) {
            onFinishClickListener.onClick(mediaBean);
        }
        dismiss();
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    @Override
    public void dismiss() {
        // Releases the recorder even when closed mid-recording by cancel or back, so the
        // microphone is freed.
        releaseRecorder();
        super.dismiss();
    }

    public interface OnFinishClickListener {
        public void onClick(MediaBean mediaBean);
    }
}
