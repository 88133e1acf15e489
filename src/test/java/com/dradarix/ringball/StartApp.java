/*
 * Launches the app's launcher activity under Robolectric and prints the visible views of its
 * screen to standard output. start gets the launch intent from the package manager and builds that
 * activity through setup. It then drains the main looper so posted start-up work has run, and
 * passes the root of the activity's layout to print, which recurses through every view group.
 */
package com.dradarix.ringball;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host: Robolectric launches the manifest's launcher activity, and every
 * shown view of the start screen is printed. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Turns the intent's class name into an Activity class so buildActivity accepts it.
        // asSubclass throws ClassCastException if the class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + launcher.getSimpleName() + ", action bar \"" + activity.getTitle() + "\":");
        // Child 0 of android.R.id.content is the root of the activity's own layout.
        print(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * A view that is not VISIBLE is skipped together with all its children. A view with no id and
     * no text prints nothing, but its children are still visited.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views with NO_ID (-1) or 0 have no resource entry, so their id prints as empty.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (view instanceof ViewRing) {
            // A ViewRing prints its two gate angles and a ProgressBar prints "progress of max", in
            // place of any text.
            text = " gates at " + ((ViewRing) view).angleA + " and " + ((ViewRing) view).angleB;
        } else if (view instanceof ProgressBar) {
            text = " " + ((ProgressBar) view).getProgress() + " of " + ((ProgressBar) view).getMax();
        }
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println("  " + view.getClass().getSimpleName() + " " + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
