package com.solvenix.dogefut22.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

/**
 * Opens the game's social pages and its store page. If no app can handle an intent, nothing opens.
 */
public class SocialMediaHelper {

    private static final String INSTAGRAM_LINK = "https://social.example/instagram/";
    private static final String YOUTUBE_LINK = "https://social.example/youtube/";
    private static final String POLISH_LANGUAGE = "pl";
    private static final String POLISH_COUNTRY = "PL";

    /**
     * Tries the store app first and falls back to the store web page.
     */
    public static void gotoApp(String packageName, Activity activity) {
        try {
            // The market scheme is handled only by an installed store app. Without one, this
            // throws and the web page is tried.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // If no browser handles the link either, nothing opens.
            openLink("https://play.google.com/store/apps/details?id=" + packageName, activity);
        }
    }

    public static void gotoInstagram(Activity activity) {
        openLink(INSTAGRAM_LINK, activity);
    }

    public static void gotoYouTube(Activity activity) {
        openLink(YOUTUBE_LINK, activity);
    }

    public static void rateThisApp(Activity activity) {
        gotoApp(activity.getPackageName(), activity);
    }

    /**
     * True when either the language chosen in the app or the device locale is Polish.
     */
    public static boolean isUserFromPoland(Activity activity) {
        // The app's chosen language is checked first, then the device default locale.
        return isLocaleFromPoland(activity) || isPolish(Locale.getDefault());
    }

    /**
     * Reads the locale of the context's resources, which follows the language chosen in the app.
     */
    public static boolean isLocaleFromPoland(Context context) {
        return isPolish(context.getResources().getConfiguration().locale);
    }

    private static boolean isPolish(Locale locale) {
        // Either the language or the country is enough, so a locale of English with country PL
        // counts as Polish. A null locale is not Polish.
        return locale != null && (POLISH_LANGUAGE.equals(locale.getLanguage()) || POLISH_COUNTRY.equals(locale.getCountry()));
    }

    private static void openLink(String link, Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
        }
    }
}
