/*
 * Holds one recording read back from the database, with every value fixed at construction and read
 * through getters. The constructor takes its values in its own order (id, startTime, title,
 * duration…), not the table's column order, so callers must match arguments by position.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.model;

/**
 * One saved recording, a row of the SoundItems table. startTime is in ms, duration in whole
 * seconds, min/max/avg in dB and image the PNG bytes of the chart.
 */
public class SoundItem {
    private final int id;
    private final long startTime;
    private final String title;
    private final long duration;
    private final float min;
    private final float max;
    private final float avg;
    private final String description;
    /**
     * The constructor keeps the caller's array and getImage returns that same array, so a write to
     * it from either side shows in this item.
     */
    private final byte[] image;

    public SoundItem(int id, long startTime, String title, long duration, float min, float max, float avg, String description, byte[] image) {
        this.id = id;
        this.startTime = startTime;
        this.title = title;
        this.duration = duration;
        this.min = min;
        this.max = max;
        this.avg = avg;
        this.description = description;
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public long getDuration() {
        return duration;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public float getAvg() {
        return avg;
    }

    public String getDescription() {
        return description;
    }

    public byte[] getImage() {
        return image;
    }
}
