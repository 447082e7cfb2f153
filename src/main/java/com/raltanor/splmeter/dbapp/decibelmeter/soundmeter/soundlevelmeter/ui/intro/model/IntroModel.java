/*
 * Immutable holder of three resource ids for one intro page; nothing here checks them, and the
 * getters return the ints exactly as given.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.intro.model;

/**
 * One intro page, as resource ids: title string, content string and image drawable.
 */
public class IntroModel {
    private final int title;
    private final int content;
    private final int image;

    public IntroModel(int title, int content, int image) {
        this.title = title;
        this.content = content;
        this.image = image;
    }

    public int getTitle() {
        return title;
    }

    public int getContent() {
        return content;
    }

    public int getImage() {
        return image;
    }
}
