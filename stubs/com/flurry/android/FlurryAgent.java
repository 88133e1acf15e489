// Stand-in for the Flurry analytics SDK: a plain logger of the events the app sends.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {

    private static boolean logEnabled;

    /**
     * The stub only logs to logcat; the real SDK sends events to Flurry.
     */
    public static void logEvent(String eventId, Map<String, String> parameters) {
        if (logEnabled) {
            Log.i("FlurryAgent", eventId + " " + parameters);
        }
    }

    public static final class Builder {
        private boolean logEnabled;

        public Builder withLogEnabled(boolean enabled) {
            logEnabled = enabled;
            return this;
        }

        public void build(Context context, String apiKey) {
            FlurryAgent.logEnabled = logEnabled;
        }
    }
}
