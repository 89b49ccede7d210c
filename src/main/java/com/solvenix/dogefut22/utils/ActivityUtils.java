package com.solvenix.dogefut22.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.OpenPackApplication;
import com.solvenix.dogefut22.gamemodel.CardType;

import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * UI and resource helper bound to one Activity. Images are PNG assets under src/main/assets:
 * badges/<clubId>.png, flags/f_<nationId>.png (flagsbig for the large set), leagues/<leagueId>.png,
 * packs/<fileName>.png, players/<cardId>.png (plain face, players/<playerId>.png as second try),
 * playersinform/<cardId>.png (in-action photo), managers/<managerId>.png, prizes/<name>.png and
 * badges/generic.png. A missing asset gives null, so callers can fall back.
 */
public class ActivityUtils {

    /**
     * Tag for the log line when a required asset is missing.
     */
    private static final String TAG = "ActivityUtils";

    private final Activity activity;

    /**
     * The activity supplies resources, assets and system services for every instance method, so
     * keep instances no longer than the activity.
     */
    public ActivityUtils(Activity activity) {
        this.activity = activity;
    }

    // ---- number and text formatting ----

    /**
     * Digits grouped by the default locale, for example 12500 gives "12,500".
     */
    public static String formatPrice(long price) {
        // Uses the default locale at call time, so setLocale changes the grouping sign as well.
        return NumberFormat.getIntegerInstance().format(price);
    }

    public static String formatPrice(int price) {
        return formatPrice((long) price);
    }

    public static String formatPrice(Integer price) {
        // The price must not be null.
        return formatPrice(price.longValue());
    }

    /**
     * The grouped amount followed by the coin word, for example 5000 gives "5,000 coins".
     */
    public static String formatCurrency(long amount) {
        return formatPrice(amount) + " coins";
    }

    public static String formatCurrency(int amount) {
        return formatCurrency((long) amount);
    }

    public static String formatCoins(int coins) {
        return formatCurrency(coins);
    }

    /**
     * Seconds left as the two largest units, for example 90061 gives "1d 1h" and 125 gives
     * "2m 5s". A negative value counts as 0.
     */
    public static String getRemainingString(long remainingSeconds, Resources resources) {
        // Example: 90061 is 1 day (86400) and 3661 s, which is 1 h, 1 m and 1 s, so only days and
        // hours are shown.
        long seconds = Math.max(0, remainingSeconds);
        long days = seconds / 86400;
        long hours = (seconds % 86400) / 3600;
        long minutes = (seconds % 3600) / 60;
        if (days > 0) {
            return resources.getString(R.string.utils_remaining_days_hours, days, hours);
        } else if (hours > 0) {
            return resources.getString(R.string.utils_remaining_hours_minutes, hours, minutes);
        } else {
            // Below one hour the seconds are the remainder of a minute, for example 125 gives 2 m
            // and 5 s.
            return resources.getString(R.string.utils_remaining_minutes_seconds, minutes, seconds % 60);
        }
    }

    // ---- static view helpers ----

    public static int getColor(Resources resources, int colorResId) {
        return ResourcesCompat.getColor(resources, colorResId, null);
    }

    /**
     * Spins the image endlessly; the animator is kept in the view's tag of the same id so a second
     * call does not start another one.
     */
    public static void startProgressIndicator(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // The running animator is kept under the same id as the view, so no other tag is
        // overwritten.
        Object running = imageView.getTag(R.id.progress);
        // A cancelled animator is still stored but no longer started, so the next call builds a
        // fresh one.
        if (running instanceof ValueAnimator && ((ValueAnimator) running).isStarted()) {
            return;
        }
        ObjectAnimator rotation = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f);
        // One full turn per second, with no easing, so the spin looks steady.
        rotation.setDuration(1000);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        imageView.setTag(R.id.progress, rotation);
        rotation.start();
    }

    /**
     * Disables the button and hides its texts; an ImageView @id/progress inside it is shown and
     * spun.
     */
    public static void showProgressOnButton(ViewGroup button) {
        button.setEnabled(false);
        // INVISIBLE rather than GONE keeps the texts' space, so the button keeps its size while
        // the spinner shows.
        setTextsVisibility(button, View.INVISIBLE);
        View progress = button.findViewById(R.id.progress);
        if (progress instanceof ImageView) {
            progress.setVisibility(View.VISIBLE);
            startProgressIndicator((ImageView) progress);
        }
    }

    public static void enableButtonHideProgress(ViewGroup button) {
        button.setEnabled(true);
        setTextsVisibility(button, View.VISIBLE);
        View progress = button.findViewById(R.id.progress);
        if (progress != null) {
            Object running = progress.getTag(R.id.progress);
            // Only cancelled here; the tag keeps the animator, and startProgressIndicator then
            // replaces it.
            if (running instanceof ValueAnimator) {
                ((ValueAnimator) running).cancel();
            }
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * Walks the whole subtree, so texts in nested layouts change too; the ImageView spinner is not
     * a TextView and is untouched.
     */
    private static void setTextsVisibility(ViewGroup viewGroup, int visibility) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof TextView) {
                child.setVisibility(visibility);
            } else if (child instanceof ViewGroup) {
                setTextsVisibility((ViewGroup) child, visibility);
            }
        }
    }

    public static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view still gives this window's token.
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the service is missing.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Applies the language to the activity's and the application's resources; the caller
     * recreates the activity to reload its texts.
     */
    public static void setLocale(Activity activity, String languageCode) {
        Locale locale = new Locale(languageCode);
        // Also changes the default locale for the whole process, which formatPrice and other
        // default-locale formatting then follow.
        Locale.setDefault(locale);
        updateLocale(activity.getResources(), locale);
        Application application = activity.getApplication();
        // The application's resources are updated too, so strings read through the application
        // context match.
        if (application != null) {
            updateLocale(application.getResources(), locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void updateLocale(Resources resources, Locale locale) {
        // Works on a copy and then applies it.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void setStdNumColumns(FragmentActivity activity, GridView gridView) {
        setStdNumColumns(activity, gridView, false);
    }

    /**
     * Zoom adds one column to the standard count, as MyCardsPresenter does.
     */
    public static void setStdNumColumns(FragmentActivity activity, GridView gridView, boolean isZoom) {
        gridView.setNumColumns(new ActivityUtils(activity).getStdNumColumns() + (isZoom ? 1 : 0));
    }

    public static void setBackgroundForViews(ViewGroup viewGroup, int drawableResId, int... viewIds) {
        for (int viewId : viewIds) {
            View view = viewGroup.findViewById(viewId);
            if (view != null) {
                view.setBackgroundResource(drawableResId);
            }
        }
    }

    /**
     * Drops the drawable callbacks of the whole tree and empties its view groups (adapter views
     * excepted), so the views free their images.
     */
    public static void unbindDrawables(ViewGroup viewGroup) {
        unbindDrawables(viewGroup, true);
    }

    /**
     * As unbindDrawables, but the views stay in place.
     */
    public static void unbindDrawablesOnStop(ViewGroup viewGroup) {
        unbindDrawables(viewGroup, false);
    }

    private static void unbindDrawables(View view, boolean removeViews) {
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                unbindDrawables(viewGroup.getChildAt(i), removeViews);
            }
            // An AdapterView does not support removeAllViews and throws, so its children are only
            // unbound.
            if (removeViews && !(view instanceof AdapterView)) {
                viewGroup.removeAllViews();
            }
        }
    }

    // ---- instance helpers ----

    /**
     * A localised short position from string "pos_<code>" (for example pos_st), or the code
     * itself when there is none.
     */
    public String getLocatedPosition(String pos) {
        if (pos == null) {
            return "";
        }
        // ROOT keeps the lowercasing the same in every locale, so for example "ST" always looks up
        // "pos_st".
        int id = getStringResourceId("pos_" + pos.toLowerCase(Locale.ROOT));
        return id != 0 ? activity.getString(id) : pos;
    }

    public int getStringResourceId(String name) {
        if (name == null || name.isEmpty()) {
            return 0;
        }
        // getIdentifier gives 0 when there is no such string.
        return activity.getResources().getIdentifier(name, "string", activity.getPackageName());
    }

    /**
     * The string resource of that name, or the name itself when there is none.
     */
    public String getStringResourceByName(String name) {
        int id = getStringResourceId(name);
        return id != 0 ? activity.getString(id) : name;
    }

    public String getStringResourceByNameOrEmpty(String name) {
        int id = getStringResourceId(name);
        return id != 0 ? activity.getString(id) : "";
    }

    public Drawable getDrawable(int drawableResId) {
        return ContextCompat.getDrawable(activity, drawableResId);
    }

    public boolean getShowPics() {
        Application application = activity.getApplication();
        // Pictures are shown when the application is some other class.
        return !(application instanceof OpenPackApplication) || ((OpenPackApplication) application).getShowPics();
    }

    @SuppressWarnings("deprecation")
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        // True only when the active network reports connected; this does not test that the
        // internet is reachable.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public int dpToPixel(int dp) {
        // Rounded to the nearest pixel, for example 10 dp at density 2.625 gives 26 px.
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    public float convertPxToDp(Activity activity, int px) {
        // Uses the activity passed in, not the one this instance holds.
        return px / activity.getResources().getDisplayMetrics().density;
    }

    /**
     * Four columns on a phone, one more for every further 120 dp of screen width.
     */
    public int getStdNumColumns() {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Example: 1080 px at density 3 is 360 dp, so 360 / 120 = 3 and the floor of 4 applies;
        // 720 dp gives 6.
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        return Math.max(4, widthDp / 120);
    }

    // ---- asset images ----

    public Bitmap getPngBitmapFromAssetOrNull(String dir, String name) {
        if (name == null) {
            return null;
        }
        // The stream is closed whether decoding succeeds or not.
        try (InputStream inputStream = activity.getAssets().open(dir + "/" + name + ".png")) {
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            // A missing asset is an expected case and gives null; undecodable data can also give
            // null from decodeStream.
            return null;
        }
    }

    public Bitmap getPngBitmapFromAsset(String dir, String name) {
        Bitmap bitmap = getPngBitmapFromAssetOrNull(dir, name);
        if (bitmap == null) {
            // Logs but still returns null, so callers must handle it.
            Log.e(TAG, "No asset " + dir + "/" + name + ".png");
        }
        return bitmap;
    }

    public Drawable getPngImageFromAsset(String dir, String name) {
        Bitmap bitmap = getPngBitmapFromAssetOrNull(dir, name);
        return bitmap == null ? null : new BitmapDrawable(activity.getResources(), bitmap);
    }

    public Drawable getPngBadge(int clubId) {
        return getPngImageFromAsset("badges", String.valueOf(clubId));
    }

    public Drawable getPngBadge(Integer clubId) {
        return clubId == null ? null : getPngBadge(clubId.intValue());
    }

    public Bitmap getPngBadgeBitmapFromAsset(int clubId) {
        return getPngBitmapFromAssetOrNull("badges", String.valueOf(clubId));
    }

    /**
     * The neutral badge, or a plain grey disc when the asset is missing; never null.
     */
    public Drawable getGenericPngBadge() {
        // The fallback disc has no intrinsic size, so the view sizes it.
        Drawable drawable = getPngImageFromAsset("badges", "generic");
        if (drawable == null) {
            GradientDrawable disc = new GradientDrawable();
            disc.setShape(GradientDrawable.OVAL);
            disc.setColor(Color.GRAY);
            drawable = disc;
        }
        return drawable;
    }

    public Drawable getPngFlagNationId(int nationId) {
        return getPngImageFromAsset("flags", "f_" + nationId);
    }

    public Drawable getPngFlagNationId(Integer nationId) {
        return nationId == null ? null : getPngFlagNationId(nationId.intValue());
    }

    public Drawable getPngLeague(int leagueId) {
        return getPngImageFromAsset("leagues", String.valueOf(leagueId));
    }

    public Drawable getPngLeague(Integer leagueId) {
        return leagueId == null ? null : getPngLeague(leagueId.intValue());
    }

    public Drawable getPackFromAsset(String fileName) {
        return getPngImageFromAsset("packs", fileName);
    }

    public Bitmap getPackBitmapFromAsset(String fileName) {
        return getPngBitmapFromAssetOrNull("packs", fileName);
    }

    public Drawable getManagerPng(int managerId) {
        return getPngImageFromAsset("managers", String.valueOf(managerId));
    }

    public Drawable getPngPrize(String name) {
        return getPngImageFromAsset("prizes", name);
    }

    /**
     * The card's own face, else the player's regular face; null when neither exists.
     */
    public Bitmap getPlayerBitmapFromAsset(int cardId, int playerId, CardType cardType) {
        Bitmap bitmap = getPngBitmapFromAssetOrNull("players", String.valueOf(cardId));
        // The second lookup is skipped when the ids match, since it would open the same file
        // again.
        if (bitmap == null && playerId != cardId) {
            bitmap = getPngBitmapFromAssetOrNull("players", String.valueOf(playerId));
        }
        return bitmap;
    }

    public Drawable getPngPlayerImageFromAsset(int cardId, int playerId, CardType cardType) {
        Bitmap bitmap = getPlayerBitmapFromAsset(cardId, playerId, cardType);
        return bitmap == null ? null : new BitmapDrawable(activity.getResources(), bitmap);
    }

    /**
     * The in-action photo of the card; null when the id is null or there is no photo.
     */
    public Drawable getPngPlayerInFormImageFromAsset(Integer cardId, int playerId, CardType cardType) {
        if (cardId == null) {
            return null;
        }
        return getPngImageFromAsset("playersinform", String.valueOf(cardId));
    }
}
