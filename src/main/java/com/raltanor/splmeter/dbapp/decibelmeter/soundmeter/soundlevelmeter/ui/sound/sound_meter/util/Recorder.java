/*
 * Wraps one MediaRecorder around a file set beforehand. The calls go in this order: setmFile, then
 * startRecording, then repeated getMax polls, then deleteRecording to stop, release and remove
 * everything.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.util;

import android.media.MediaRecorder;

import java.io.File;

/**
 * Records the microphone as AMR into mFile. The file itself is not used: the meter polls
 * getMax for the loudness since the last poll.
 */
public class Recorder {
    private File mFile;
    /**
     * Null whenever no recording is running; getMax and deleteRecording both test this.
     */
    private MediaRecorder mMediaRecorder;

    public void setmFile(File file) {
        this.mFile = file;
    }

    /**
     * True when recording started. On any failure the recorder is released and false is
     * returned.
     */
    public boolean startRecording() {
        // Without a file there is no output path for MediaRecorder, so nothing is created.
        if (mFile == null) {
            return false;
        }
        try {
            mMediaRecorder = new MediaRecorder();
            // MediaRecorder needs this order: source, then output format, then encoder and file,
            // then prepare before start. A setter out of place throws IllegalStateException, which
            // lands in the catch below.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(mFile.getAbsolutePath());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (mMediaRecorder != null) {
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
            return false;
        }
    }

    /**
     * The highest amplitude since the last call, 0 when not recording.
     */
    public int getMax() {
        if (mMediaRecorder != null) {
            // Each call resets the platform's running peak, so two callers polling the same
            // recorder would split the peaks between them.
            return mMediaRecorder.getMaxAmplitude();
        }
        return 0;
    }

    /**
     * Stops and releases the recorder and deletes the file.
     */
    public void deleteRecording() {
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                // stop throws when nothing was recorded yet; the recorder is still released.
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mFile != null && mFile.exists()) {
            mFile.delete();
        }
    }
}
