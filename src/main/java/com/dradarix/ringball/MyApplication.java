/*
 * Starts Flurry at process start and restores saved game values from PREF_GAME, falling back to
 * string resources when none were saved. A VERSION marker in PREF_APP detects the first launch. On
 * first launch it logs one DEVICE_NEW event with screen class, API bucket, app version and, from
 * Android Q on, the starting theme, and then stores the marker. On later launches it only rewrites
 * the marker when it is not 3.
 */
package com.dradarix.ringball;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;

import androidx.multidex.MultiDexApplication;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class MyApplication extends MultiDexApplication {

    /**
     * Score restored at startup; 0 when PREF_GAME holds no POINTS.
     */
    int points;

    /**
     * -1 means no marker was ever stored, which marks the first run.
     */
    private int savedVersion;

    /**
     * Read from the same keys that MySurfaceView writes as 360 minus the ring's gate angle.
     */
    float angleGateA, angleGateB;

    /**
     * Written to PREF_APP with apply, so the disk write happens asynchronously.
     */
    private void saveVersion() {
        SharedPreferences prefs = getSharedPreferences("PREF_APP", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("VERSION", savedVersion);
        editor.apply();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        FlurryAgent.Builder builder = new FlurryAgent.Builder().withLogEnabled(true);

        builder.build(this, "YOUR_FLURRY_API_KEY");

        SharedPreferences prefs = getSharedPreferences("PREF_GAME", Context.MODE_PRIVATE);
        // The resource default is a string parsed with Float.valueOf, so it must hold a number or
        // startup throws NumberFormatException.
        angleGateA = prefs.getFloat("ANGLE_GATE_A", Float.valueOf(
                getResources().getString(R.string.ring_start_angle_gate_A)));
        angleGateB = prefs.getFloat("ANGLE_GATE_B", Float.valueOf(
                getResources().getString(R.string.ring_start_angle_gate_B)));
        points = prefs.getInt("POINTS", 0);

        prefs = getSharedPreferences("PREF_APP", Context.MODE_PRIVATE);
        savedVersion = prefs.getInt("VERSION", -1);

        if (savedVersion == -1) {

            Map<String, String> params = new HashMap();

            int widthDp = getResources().getConfiguration().smallestScreenWidthDp;

            String device_type;

            // Classified by smallestScreenWidthDp. For example, 800 gives Tablet_10, 640 gives
            // Tablet_7 and 411 gives Phone.
            if (widthDp >= 720)
                device_type = "Tablet_10";
            else if (widthDp >= 600)
                device_type = "Tablet_7";
            else
                device_type = "Phone";

            params.put("type", device_type);

            if (ScreenUtils.isLegacy())
                params.put("api", "API < 22");
            else
                params.put("api", "API >= 22");

            params.put("version", "3.310");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String start_theme;

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                    start_theme = "light";
                else {
                    // Keeps only the night-mode bits of uiMode so the switch can compare them with
                    // the UI_MODE_NIGHT constants.
                    int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                    switch (currentNightMode) {
                        case Configuration.UI_MODE_NIGHT_NO:
                        case Configuration.UI_MODE_NIGHT_UNDEFINED:
                            start_theme = "light";
                            break;
                        case Configuration.UI_MODE_NIGHT_YES:
                            start_theme = "dark";
                            break;
                        default:
                            start_theme = "light";
                            break;
                    }
                }

                params.put("start_theme", start_theme);
            }

            FlurryAgent.logEvent("DEVICE_NEW", params);

            // Storing the marker keeps DEVICE_NEW from being logged again on this install.
            savedVersion = 3;

            saveVersion();
        } else if (savedVersion != 3) {
            // Existing installs with any other marker value are moved to 3 without logging an
            // event.
            savedVersion = 3;

            saveVersion();
        }
    }

}
