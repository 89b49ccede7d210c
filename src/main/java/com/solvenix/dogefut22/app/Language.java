package com.solvenix.dogefut22.app;

import com.solvenix.dogefut22.R;

/**
 * Languages offered in the language dialog. LanguagesAdapter shows them in this order and the
 * dialog maps a tapped position back through values(), so the order here is the order on screen.
 */
public enum Language {
    /**
     * The code is what LanguagesAdapter compares with the language in use to mark the selected
     * one.
     */
    ENGLISH("en", R.string.language_english),
    POLISH("pl", R.string.language_polish);

    private final String languageCode;
    private final int nameResId;

    Language(String languageCode, int nameResId) {
        this.languageCode = languageCode;
        this.nameResId = nameResId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public int getNameResId() {
        return nameResId;
    }
}
