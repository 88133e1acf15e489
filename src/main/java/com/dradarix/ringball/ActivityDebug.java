/*
 * Debug screen that writes diagnostic text into one scrolling text view. On creation it walks the
 * level definitions stored as string arrays. It checks that each percentage group in a level adds
 * up to 100 and puts the number of failing groups at the top of the log. A spinner then picks one
 * of several reports: counters, display metrics, tuning constants, the Firestore user record, the
 * ranked player list, the country list, or dumps of four preference files. Each report clears the
 * view before writing. Buttons open the play and settings screens or wipe saved game progress, and
 * onResume keeps the wipe button in step with whether progress exists.
 */
package com.dradarix.ringball;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

public class ActivityDebug extends AppCompatActivity {
    /**
     * Copied from PREF_APP key GAME_COUNT near the end of onCreate, defaulting to 0; only spinner
     * item 1 reads it, which happens after onCreate has finished.
     */
    int gameCount;

    /**
     * Counts percentage groups whose sum is not 100; checkTotal raises it while logLevels runs,
     * and onCreate reads it once afterwards to build the error banner.
     */
    private int errorCount;
    /**
     * Shared output for every report; it must be looked up before anything calls appendLog, or
     * those calls dereference null.
     */
    TextView logView;

    /**
     * Uses an exact float comparison, so 50+30+20 passes while 33.3+33.3+33.3 (about 99.9) fails,
     * raises errorCount and returns the error marker; a sum that only differs from 100 through
     * float rounding also counts as an error.
     */
    private String checkTotal(float total) {
        if (total != 100) errorCount++;
        return total == 100 ? "" : " !!!!!!!!!!!!!!! ERROR !!!!!!!!!!!!!!!";
    }

    /**
     * Reads back the whole current text and sets it again with the new line after a newline, so
     * even the first entry on an empty view starts with a blank line, and each call copies
     * everything logged so far.
     */
    private void appendLog(String s) {
        String text = logView.getText().toString() + "\n" + s;
        logView.setText(text);
    }

    /**
     * Calls toString on every value, so a preference stored with a null value would throw a
     * NullPointerException here; values appear in whatever order the map iterates.
     */
    private void appendMap(Map<String, ?> map) {
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            appendLog(String.format("", entry.getKey(), entry.getValue().toString()));
        }
    }

    // Вывод уровней
    private void logLevels() {
        // Levels are found by probing array resources named Level_0, Level_1 and so on until
        // getIdentifier returns 0, so numbering must be contiguous from 0 and a gap hides every
        // later level.
        String field;
        int id;
        boolean isNewLevel = true;
        int levNumber = 0;

        // Header line carries the screen description from ScreenUtils so the level dump can be
        // matched to the device it was taken on.
        appendLog("--- LEVELS [" + ScreenUtils.getScreenInfo(this) + "] ---");

        while(isNewLevel) {
            field = "Level_".concat(String.valueOf(levNumber));
            id = getResources().getIdentifier(field, "array", getPackageName());
            if (id != 0) {
                appendLog(field + ":");
                // Incremented right after a hit so the next loop pass probes the following name.
                levNumber++;

                // Each level array must hold at least 28 entries (indices 0 to 27) or the reads
                // below throw ArrayIndexOutOfBoundsException; entries in the summed groups must
                // parse as floats or Float.parseFloat throws.
                String[] array = getResources().getStringArray(id);

                // Indices 0 to 5 are three min/max pairs that are printed as they are, with no
                // range check.
                appendLog("levelTimeMin =" + array[0] + "");
                appendLog("levelTimeMax =" + array[1] + "");

                appendLog("ballNumMin = " + array[2]);
                appendLog("ballNumMax = " + array[3]);

                appendLog("ballIntervalMin = " + array[4] + "");
                appendLog("ballIntervalMax = " + array[5] + "");

                // RADIUS
                appendLog("ballRadius3 =" + array[6] + " %");
                appendLog("ballRadius4 =" + array[7] + " %");
                appendLog("ballRadius5 =" + array[8] + " %");
                appendLog("ballRadius6 =" + array[9] + " %");
                appendLog("ballRadius7 =" + array[10] + " %");
                appendLog("ballRadius8 =" + array[11] + " %");
                // First summed group is the six radius shares at indices 6 to 11; for example 10,
                // 20, 30, 20, 10, 10 give 100 and pass checkTotal.
                float sum = 0;
                for(int i = 6; i <= 11; i++) {
                    sum = sum + Float.parseFloat(array[i]);
                }
                appendLog(String.format("", sum, checkTotal(sum)));

                appendLog("" + array[12] + " %");
                appendLog("" + array[13] + " %");
                appendLog("" + array[14] + " %");
                appendLog("" + array[15] + " %");
                appendLog("" + array[16] + " %");
                appendLog("" + array[17] + " %");
                // Second six-entry group at indices 12 to 17 is totalled the same way, after sum
                // is reset so the previous group does not carry over.
                sum = 0;
                for(int i = 12; i <= 17; i++) {
                    sum = sum + Float.parseFloat(array[i]);
                }
                appendLog(String.format("", sum, checkTotal(sum)));

                // COLORS
                appendLog("COLOR_A = " + array[18] + " %");
                appendLog("COLOR_B = " + array[19] + " %");
                appendLog("COLOR_C = " + array[20] + " %");
                // Colour group covers only three entries, indices 18 to 20.
                sum = 0;
                for(int i = 18; i <= 20; i++) {
                    sum = sum + Float.parseFloat(array[i]);
                }
                appendLog(String.format("", sum, checkTotal(sum)));

                // TYPE
                appendLog("TYPE_NORMAL = " + array[21] + " %");
                appendLog("TYPE_PLUS = " + array[22] + " %");
                appendLog("" + array[23] + " %");
                appendLog("TYPE_TRANS = " + array[24] + " %");
                appendLog("TYPE_UNSTABLE = " + array[25] + " %");
                appendLog("TYPE_STAR = " + array[26] + " %");
                appendLog("TYPE_VIRUS = " + array[27] + " %");
                // Type group is the largest, seven entries at indices 21 to 27, and is the last
                // one checked per level.
                sum = 0;
                for(int i = 21; i <= 27; i++) {
                    sum = sum + Float.parseFloat(array[i]);
                }
                appendLog(String.format("", sum, checkTotal(sum)));
                appendLog("\n");
            } else {
                // A missing identifier ends the while loop; with no Level_0 at all only the header
                // is written.
                isNewLevel = false;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_debug);

        logView = findViewById(R.id.textView8);

        Button button = findViewById(R.id.button111);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the play screen on top of this one, so returning comes back here and
                // triggers onResume.
                Intent intent = new Intent(ActivityDebug.this, ActivityPlayZone.class);
                startActivity(intent);
            }
        });

        button = findViewById(R.id.button444);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityDebug.this, ActivityDebugSettings.class);
                startActivity(intent);
            }
        });

        button = findViewById(R.id.button_clearPrefGame);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wipes every key in PREF_GAME, which removes saved progress including POINTS.
                SharedPreferences prefs = getSharedPreferences("PREF_GAME", MODE_PRIVATE);
                prefs.edit().clear().apply();
                // Game-over is set both in the static ActivityMain field and in PREF_APP under
                // IS_GAME_OVER, so code reading either place sees the same state after the wipe.
                ActivityMain.isGameOver = true;
                prefs = getSharedPreferences("PREF_APP", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("IS_GAME_OVER", ActivityMain.isGameOver);
                editor.apply();
                // The button is disabled right away; onResume re-enables it only once PREF_GAME
                // contains POINTS again.
                Button button = findViewById(R.id.button_clearPrefGame);
                button.setEnabled(false);
            }
        });

        Spinner spinner = findViewById(R.id.spinner);
        // Spinner labels come from the debug_show_request array, and the selected position picks
        // the switch case; position 0 and any position above 7 match no case and leave the log
        // untouched.
        String[] values = getResources().getStringArray(R.array.debug_show_request);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 1:
                        // Every case clears the view first, so reports replace each other instead
                        // of piling up.
                        logView.setText("");
                        appendLog("com.dradarix.ringball 3.310");
                        appendLog(String.format("", "games: ", gameCount));
                        appendLog("***");
                        break;
                    case 2:
                        logView.setText("");

                        DisplayMetrics md = new DisplayMetrics();

                        // Fills md from the default display; the first line shows height and width
                        // joined together.
                        getWindowManager().getDefaultDisplay().getMetrics(md);
                        appendLog(md.heightPixels + "" + md.widthPixels);
                        appendLog("densityDpi: " + md.densityDpi);
                        appendLog("density: " + md.density);
                        appendLog("scaledDensity: " + md.scaledDensity);
                        appendLog("" + md.xdpi);
                        appendLog("" + md.ydpi);
                        appendLog("" + getResources().getConfiguration().smallestScreenWidthDp + "");
                        // Ratio and ring offset come from ScreenUtils, and the offset is shown
                        // both in dp and converted to whole pixels.
                        appendLog(String.format("ratio: %.2f", ScreenUtils.screenRatio()));
                        appendLog(String.format("margin: %.2f dp, %d px", ScreenUtils.getRingOffset(), ScreenUtils.convertDpToPixels(ScreenUtils.getRingOffset())));
                        appendLog("***");

                        break;
                    case 3:
                        logView.setText("");

                        // Tuning constants are read straight from integer resources, so this
                        // report shows the values built into the app, not anything changed at run
                        // time.
                        appendLog("tick = " + getResources().getInteger(R.integer.tick) + "");
                        appendLog("ring_angular_velocity = " + getResources().getInteger(R.integer.ring_angular_velocity) + "");
                        appendLog("ring_mass_move = " + getResources().getInteger(R.integer.ring_mass_move));
                        appendLog("ring_mass_rest = " + getResources().getInteger(R.integer.ring_mass_rest));
                        appendLog("ring_rack_radius = " + getResources().getInteger(R.integer.ring_rack_radius));
                        // These three values are read through getValue and getFloat instead of
                        // getInteger, so their resource entries are expected to hold float data;
                        // one TypedValue is reused and each getValue call overwrites it.
                        TypedValue value = new TypedValue();
                        getResources().getValue(R.integer.ball_braking_coef, value, true);
                        appendLog("ball_braking_coef = " + value.getFloat());
                        getResources().getValue(R.integer.ball_accel_coef, value, true);
                        appendLog("ball_accel_coef = " + value.getFloat());
                        appendLog("ball_radius_plus_coef = " + getResources().getInteger(R.integer.ball_radius_plus_coef));
                        getResources().getValue(R.integer.new_ball_radius_start, value, true);
                        appendLog("new_ball_radius_start = " + value.getFloat());
                        appendLog("new_ball_inc_delta = +-" + getResources().getInteger(R.integer.new_ball_inc_delta) + "");

                        appendLog("typePlus_lifeTime = " + getResources().getInteger(R.integer.typePlus_lifeTime) + "");
                        appendLog("type2Color_lifeTime = " + getResources().getInteger(R.integer.type2Color_lifeTime) + "");
                        appendLog("typeVirus_lifeTime = " + getResources().getInteger(R.integer.typeVirus_lifeTime) + "");

                        appendLog("last_start_level = " + getResources().getInteger(R.integer.last_start_level));
                        appendLog("time_restart = " + getResources().getInteger(R.integer.time_restart) + "");
                        appendLog("time_result_animation = " + getResources().getInteger(R.integer.time_result_animation) + "");

                        appendLog("user_name_max_length = " + getResources().getInteger(R.integer.user_name_max_length));

                        appendLog("\n");

                        break;
                    case 4:
                        logView.setText("");

                        // The Firestore read is asynchronous; the listener runs later and appends
                        // to whatever the view holds at that time, even if another report was
                        // chosen in between.
                        UserProfile myUserProfile = new UserProfile(getApplicationContext());
                        FirebaseFirestore db = FirebaseFirestore.getInstance();
                        DocumentReference userRef = db.collection("users").document(myUserProfile.userId);
                        userRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                            @Override
                            public void onComplete(Task<DocumentSnapshot> task) {
                                if (task.isSuccessful()) {
                                    DocumentSnapshot document = task.getResult();
                                    // A null result returns early and also skips the auth, profile
                                    // and locale lines further down.
                                    if (document == null) {
                                        return;
                                    }

                                    // Metadata shows whether the snapshot came from the local
                                    // cache or the server.
                                    String from = task.getResult().getMetadata().isFromCache()? "local cache" : "server";
                                    appendLog(String.format("", "USER", from));
                                    if (document.exists()) {
                                        appendLog(String.format("", "", document.getId()));
                                        appendLog(String.format("", "name", String.valueOf(document.get("name"))));
                                        appendLog(String.format("", "country", String.valueOf(document.get("country"))));
                                        appendLog(String.format("", "record", String.valueOf(document.get("record"))));
                                        appendLog(String.format("", "", String.valueOf(document.get(""))));
                                        // A missing rec_time is shown as the text null, for both
                                        // the full date and the day-month-year form.
                                        Timestamp ts = document.getTimestamp("rec_time");
                                        appendLog(String.format("", "rec_time", ts == null ? "null" : ts.toDate().toString(), ts == null ? "null" : new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(ts.toDate())));
                                        appendLog("\n");
                                    } else {
                                        appendLog("No such document");
                                    }
                                } else {
                                    appendLog("get failed with " + task.getException());
                                }

                                // Runs after both the success and the failure branches, so auth
                                // and profile details appear even when the user document could not
                                // be read.
                                FirebaseAuth auth = FirebaseAuth.getInstance();
                                appendLog("Auth uid: " + auth.getUid());
                                appendLog(String.valueOf(auth.getCurrentUser()));
                                appendLog("\n");
                                appendLog(String.format("", "PREF_USER", String.valueOf(myUserProfile.hasLocalProfile())));
                                appendLog(String.format("", "path", String.valueOf(getFilesDir().getParent())));
                                appendLog("\n");

                                // The country comes from the device configuration locale; a Locale
                                // built with an empty language and that country yields the country
                                // name in that locale's own display form.
                                String countryCode = getResources().getConfiguration().locale.getCountry();
                                Locale locale = new Locale("", countryCode);
                                String countryName = locale.getDisplayCountry(locale);
                                appendLog(String.format("", countryCode, countryName));
                            }
                        });
                        break;
                    case 5:
                        logView.setText("");
                        // Declared final so the anonymous listener can capture it; it maps stored
                        // country codes to display names.
                        final CountryList countryList = new CountryList(getApplicationContext());
                        FirebaseFirestore db2 = FirebaseFirestore.getInstance();
                        // Fetches the whole users collection sorted by record from highest to
                        // lowest, with no limit, so the output grows with the player count.
                        db2.collection("users").orderBy("record", Query.Direction.DESCENDING).get()
                                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                    @Override
                                    public void onComplete(Task<QuerySnapshot> task) {
                                        if (task.isSuccessful()) {
                                            QuerySnapshot q = task.getResult();
                                            if (q == null) {
                                                return;
                                            }

                                            String from = q.getMetadata().isFromCache() ? "local cache" : "server";
                                            appendLog(String.format("", "PLAYERS", String.valueOf(q.size()), from));
                                            appendLog("\n");
                                            // Iterates the same snapshot held in q, in the
                                            // descending record order set by the query.
                                            for (final QueryDocumentSnapshot doc : task.getResult()) {
                                                appendLog(String.format("", "", doc.getId()));
                                                appendLog(String.format("", "name", String.valueOf(doc.get("name"))));

                                                String countryCode = String.valueOf(doc.get("country"));
                                                // The stored country field is turned into a string
                                                // first, so a document without it passes the text
                                                // null to getDisplayNameByCode.
                                                String countryName = countryList.getDisplayNameByCode(countryCode);
                                                appendLog(String.format("", "country", countryCode, countryName));

                                                appendLog(String.format("", "record", String.valueOf(doc.get("record"))));
                                                appendLog(String.format("", "", String.valueOf(doc.get(""))));
                                                Timestamp ts = doc.getTimestamp("rec_time");
                                                appendLog(String.format("", "rec_time", ts == null ? "null" : ts.toDate().toString(), ts == null ? "null" : new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(ts.toDate())));
                                                appendLog("\n");
                                            }
                                        } else {
                                            appendLog(String.format("", "Error getting documents", String.valueOf(task.getException())));
                                        }
                                    }
                                });
                        break;
                    case 6:
                        logView.setText("");
                        CountryList countries = new CountryList(getApplicationContext());

                        // Treats countryNameList and countryCodeList as parallel lists that share
                        // each index; it loops over the name list's size, so the code list must be
                        // at least as long.
                        for (int i = 0; i < countries.countryNameList.size(); i++) {
                            appendLog(String.format("", countries.countryNameList.get(i), countries.countryCodeList.get(i)));
                        }
                        break;
                    case 7:
                        logView.setText("");
                        appendLog("PREF_APP");
                        // Dumps PREF_APP, PREF_USER, PREF_DEBUG and PREF_GAME in that order, each
                        // under its own heading.
                        SharedPreferences prefs = getSharedPreferences("PREF_APP", MODE_PRIVATE);
                        appendMap(prefs.getAll());
                        appendLog("");
                        appendLog("PREF_USER");
                        prefs = getSharedPreferences("PREF_USER", MODE_PRIVATE);
                        appendMap(prefs.getAll());
                        appendLog("");
                        appendLog("PREF_DEBUG");
                        prefs = getSharedPreferences("PREF_DEBUG", MODE_PRIVATE);
                        appendMap(prefs.getAll());
                        appendLog("");
                        appendLog("PREF_GAME");
                        prefs = getSharedPreferences("PREF_GAME", MODE_PRIVATE);
                        appendMap(prefs.getAll());
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        SharedPreferences prefs = getSharedPreferences("PREF_APP", MODE_PRIVATE);
        // Read here instead of inside the listener, so gameCount holds the value from when this
        // activity was created, not any later change.
        gameCount = prefs.getInt("GAME_COUNT", 0);

        // Runs after all listeners are wired, so the level dump is what shows until a report is
        // picked.
        logLevels();
        if (errorCount != 0) {
            String text = logView.getText().toString();
            // The banner is placed ahead of the existing log; with errorCount 2 the view begins
            // with two blank lines, then "2 ERROR in levels data", then two more newlines.
            text = "\n\n" + String.valueOf(errorCount) + " ERROR in levels data\n\n" + text;
            logView.setText(text);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the foreground, for example after the play screen closes, so the
        // wipe button is enabled exactly when PREF_GAME contains POINTS.
        Button button = findViewById(R.id.button_clearPrefGame);
        SharedPreferences prefs = getSharedPreferences("PREF_GAME", MODE_PRIVATE);
        if (prefs.contains("POINTS")) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }
    }
}
