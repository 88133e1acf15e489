/*
 * Static helpers with no state: device display metrics and screen ratio, random floats, dp
 * scaling, minute-second and zero-padded formatting, counting level arrays among the resources, a
 * two-color app title, and the ring's layout margins and offset.
 */
package com.dradarix.ringball;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Random;

final class ScreenUtils {
    static float screenRatio() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Height over width of the whole device display, e.g. 1920 / 1080 ≈ 1.78 in portrait.
        return dm.heightPixels / (float) dm.widthPixels;
    }

    static float randomFromInterval(float min, float max) {
        Random r = new Random();
        // nextFloat is in [0, 1), so the result lies in [min, max), and a new Random is made on
        // each call.
        return r.nextFloat() * (max - min) + min;
    }

    static int convertDpToPixels(float px) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Scales by densityDpi / 160, e.g. 10 at 480 dpi gives 30; the argument is treated as
        // density-independent.
        return Math.round(px * (dm.densityDpi / 160f));
    }

    static int getLevelsCount(Context c) {
        int i = -1;
        int count = 0;
        // Probes Level_0, Level_1, … until getIdentifier returns 0, so only an unbroken run from
        // Level_0 counts; a missing Level_0 gives 0.
        while (i != 0) {
            String name = "Level_" + count;
            i = c.getResources().getIdentifier(name, "array", c.getPackageName());
            if (i != 0) count++;
        }
        return count;
    }

    static String timeToMinSec(int timeMills) {
        // Integer division drops the milliseconds, e.g. 125999 becomes 125 s and "02:05"; minutes
        // are not wrapped at 60.
        int sec = timeMills / 1000;
        int secModSixty = sec % 60;
        int min = sec / 60;
        return String.format("%02d:%02d", min, secModSixty);
    }

    static String padNumber(int num, int asNumPlaces) {
        // padNumber(7, 3) builds "%03d" and gives "007"; longer numbers are not cut.
        String format = "%0" + asNumPlaces + "d";
        return String.format(format, num);
    }

    static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    static SpannableString getColoredAppName(Context c) {
        int colorA = c.getResources().getColor(R.color.color_a);
        int colorB = c.getResources().getColor(R.color.color_b);
        String name = c.getResources().getString(R.string.app_name).toUpperCase();
        SpannableString colorName = new SpannableString(name);
        for (int i = 0; i < colorName.length(); i++) {
            // Even indices take colorA and odd ones colorB, one span per character.
            int color = i % 2 == 0 ? colorA : colorB;
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            colorName.setSpan(span, i, i + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return colorName;
    }

    static ConstraintLayout.LayoutParams getLayoutParamsForRing() {
        // A quarter of the screen width goes on each side, e.g. 270 px for a 1080 px screen.
        int spaceForBars = ScreenUtils.getScreenWidth() / 2 /2;
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
        );
        lp.setMargins(spaceForBars, spaceForBars, spaceForBars, spaceForBars);
        return lp;
    }

    static float getRingOffset() {
        // At ratio 1.78 this is about 8.3; ratios up to about 1.53 clamp to 0.
        float ringOffset = ScreenUtils.screenRatio() * 33.33f - 51;
        return ringOffset <= 0 ? 0 : ringOffset;
    }

    static boolean isLegacy() {
        // True below API level 22.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    static boolean isLargeScreen() {
        // Tablets, as MyApplication classes them: 600 dp and more on the smallest side.
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    static String getScreenInfo(Context c) {
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        // "1080x1920, 480 dpi, 1.78" for a portrait 1920 × 1080 screen at 480 dpi.
        return String.format("%dx%d, %d dpi, %.2f", dm.widthPixels, dm.heightPixels, dm.densityDpi, screenRatio());
    }
}
