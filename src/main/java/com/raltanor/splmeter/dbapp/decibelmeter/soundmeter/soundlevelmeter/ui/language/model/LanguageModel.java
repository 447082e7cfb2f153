/*
 * Plain row model for the language lists; name and code are fixed, while the active flag is
 * changed in place by LanguageActivity and LanguageStartAdapter to move the selection.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.language.model;

/**
 * One row of the language lists: display name, language code, and whether it is the selected row.
 */
public class LanguageModel {
    private final String name;
    private final String code;
    private boolean active;

    public LanguageModel(String name, String code, boolean active) {
        this.name = name;
        this.code = code;
        this.active = active;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
