/*
 * Runs the start screen: it shows the ring with its two gate angles, the player's record and
 * progress toward it, and buttons for rules, sound, the leaderboard and play. onCreate wires the
 * buttons, sizes the cup and the play button through ScreenUtils, and signs in to Firebase
 * anonymously; the leaderboard button appears only after that sign-in succeeds. onResume reloads
 * settings from the PREF_APP preferences and, unless the last game ended, restores the gates and
 * points kept in MyApplication. The static flags here are shared with other screens, such as
 * isOnline, which the leaderboard sets, and debugEnabled, which gates its error toasts.
 */
package com.dradarix.ringball;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Map;

public class ActivityMain extends AppCompatActivity {

    /**
     * Set to false in onCreate; while it is false, the debug button stays hidden and the debug
     * text and toasts are skipped.
     */
    static boolean debugEnabled;
    static boolean paused, isGameOver;
    boolean soundEnabled;
    /**
     * Loaded from RULES_WAS_SHOWN in onResume; decides whether Play opens the game directly or
     * shows the rules first.
     */
    boolean rulesWasShown;
    /**
     * Written by the leaderboard list callbacks, based on whether Firestore answered from its
     * cache.
     */
    static boolean isOnline;
    Drawable playPressedDrawable;
    private FirebaseAuth auth;

    private Drawable playDrawable;

    private ViewRing ringView;
    private ImageView cupImage;
    Button playButton;
    private Button rulesButton, soundButton, debugButton, leaderBoardButton;
    private TextView titleView, pointsView, debugView;
    private ProgressBar recordProgressBar;

    private int record;
    /**
     * Set once in onCreate; large screens use a static play drawable and never start or stop the
     * blink.
     */
    private boolean isLargeScreen;

    private void setLeaderBoardVisible(final boolean bIsVisible) {

        if (bIsVisible) {
            leaderBoardButton.setVisibility(View.VISIBLE);
        } else {
            leaderBoardButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Passing true shows the play drawable and, on smaller screens, starts its blink. Passing
     * false only stops the blink and leaves the background to the caller, as the touch-down
     * handler does when it sets the pressed drawable.
     */
    final void updatePlayButton(final boolean bSetPlay) {
        if (bSetPlay) {
            playButton.setBackground(playDrawable);
            if (playDrawable instanceof Animatable) {
                if (!isLargeScreen) { // blink?
                    ((Animatable) playDrawable).start();
                }
            }
        } else {
            if (!isLargeScreen) { // stop the blink
                ((Animatable) playDrawable).stop();
            }
        }
    }

    /**
     * soundEnabled is loaded in onResume and saved in onPause, so this runs after each load and
     * each toggle.
     */
    final void updateSoundButton() {
        if (soundEnabled) {
            soundButton.setBackground(getResources().getDrawable(R.drawable.sound_on_selector));
        } else {
            soundButton.setBackground(getResources().getDrawable(R.drawable.sound_off_selector));
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        isLargeScreen = ScreenUtils.isLargeScreen();

        // RECOVER ----------------------------
        playButton = findViewById(R.id.button_play);
        debugButton = findViewById(R.id.button_debug);
        rulesButton = findViewById(R.id.button_Rules);
        ringView = findViewById(R.id.viewRing);
        cupImage = findViewById(R.id.imageView_cupMain);
        titleView = findViewById(R.id.textView_titleMain);
        pointsView = findViewById(R.id.textView_pointsMain);
        recordProgressBar = findViewById(R.id.progressBar_recordMain);
        debugView = findViewById(R.id.textView_debugMain);

        soundButton = findViewById(R.id.button_sound);
        leaderBoardButton = findViewById(R.id.button_leaderBoard);

        // SETUP ------------------------------
        debugEnabled = false;
        debugButton.setVisibility(View.INVISIBLE);

        // The animated drawable is loaded only for smaller screens, matching the blink start and
        // stop in updatePlayButton.
        if (isLargeScreen) {
            playDrawable = getResources().getDrawable(R.drawable.play_button);
        } else {
            playDrawable = getResources().getDrawable(R.drawable.avd_play_button);

        }
        playPressedDrawable = getResources().getDrawable(R.drawable.play_button_pressed);

        // DEBUG BUTTON
        debugButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                final Intent intent = new Intent(ActivityMain.this, ActivityDebug.class);
                startActivity(intent);
            }
        });

        // RULES
        rulesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                Map<String, String> params = new HashMap<>();
                params.put("element", "rules");
                FlurryAgent.logEvent("CLICKS", params);

                final Intent intent = new Intent(ActivityMain.this, ActivityRules.class);
                // false tells the rules screen that the rules button opened it, so its OK button
                // only closes it and starts no game.
                intent.putExtra("CLICK_PLAY_BUTTON", false);

                startActivity(intent);
            }
        });

        // SOUND
        soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Only the in-memory flag changes here; it reaches the preferences in onPause.
                soundEnabled = !soundEnabled;
                updateSoundButton();
            }
        });

        // LEAD BOARD
        leaderBoardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Map<String, String> params = new HashMap<>();
                params.put("element", "leaderBoard");
                FlurryAgent.logEvent("CLICKS", params);
                final Intent intent = new Intent(ActivityMain.this, ActivityLeaderBoard.class);
                startActivity(intent);
            }
        });

        // PLAY BUTTON -----------------------

        playButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent ev) {
                // Play is handled through raw touches so the pressed look can be undone when the
                // finger slides off. The touch point is in view-local coordinates and is compared
                // with the view's width and height, so on a 300 px wide button x = 320 counts as
                // outside. Returning true consumes every event, so no click listener takes part.
                boolean isAreaOK;

                final int left = v.getLeft();
                final int top = v.getTop();
                final int right = v.getRight();
                final int bottom = v.getBottom();
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();

                isAreaOK = true;
                if (x < 0 || x > (right - left) || y < 0 || y > (bottom - top)) {
                    isAreaOK = false;
                }

                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Stops the blink before the pressed drawable replaces the background.
                        updatePlayButton(false);
                        playButton.setBackground(playPressedDrawable);
                        break;

                    case MotionEvent.ACTION_UP:
                        // Releasing the finger outside the button starts nothing.
                        if (isAreaOK) {

                            // The first Play goes through the rules screen with CLICK_PLAY_BUTTON
                            // set to true, and that screen then starts the game. Once
                            // RULES_WAS_SHOWN has been saved, Play opens the game directly.
                            if (rulesWasShown) {

                                final Intent intent = new Intent(ActivityMain.this, ActivityPlayZone.class);
                                startActivity(intent);

                            } else {

                                final Intent intent = new Intent(ActivityMain.this, ActivityRules.class);
                                intent.putExtra("CLICK_PLAY_BUTTON", true);
                                startActivity(intent);
                            }
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:

                        // Sliding off the button restores the normal drawable and the blink;
                        // sliding back on does not bring back the pressed look.
                        if (!isAreaOK)
                            updatePlayButton(true);
                        break;
                }

                return true;
            }
        });

        // scale gui elements -------------------------------------------------

        float f;

        // cup
        // start from top
        f = ScreenUtils.getRingOffset();
        // The ring offset in dp sets both the top and bottom margins of the cup, with a fixed left
        // margin of 16 dp.
        final ViewGroup.MarginLayoutParams cupMarginParams = (ViewGroup.MarginLayoutParams) cupImage.getLayoutParams();
        cupMarginParams.setMargins(ScreenUtils.convertDpToPixels(16), ScreenUtils.convertDpToPixels(f), 0, ScreenUtils.convertDpToPixels(f));

        // play button
        playButton.setLayoutParams(ScreenUtils.getLayoutParamsForRing());

        // --------------------------------------------------------------------

        // setup title
        titleView.setText(ScreenUtils.getColoredAppName(getApplicationContext()));

        // leaderboard
        setLeaderBoardVisible(false);

        // FIREBASE
        auth = FirebaseAuth.getInstance();
        // The listener is scoped to this activity, so the Tasks API removes it when the activity
        // stops.
        auth.signInAnonymously().addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {

                if (task.isSuccessful()) {

                    // The new UserProfile is not kept here. Showing the leaderboard button only on
                    // success keeps the leaderboard out of reach until sign-in works.
                    new UserProfile(getApplicationContext());

                    // UI (online mode)
                    setLeaderBoardVisible(true);
                } else {
                    // sign-in failed: report it in debug mode
                    if (debugEnabled) Toast.makeText(ActivityMain.this, "signInAnonymously: failure", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onPause() {
        // Stops the play blink while the screen is not visible and saves the sound setting;
        // onResume restarts the blink and reloads the setting.
        super.onPause();

        // SAVE
        updatePlayButton(false);
        final SharedPreferences mySharedPreferences = getSharedPreferences("PREF_APP", MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySharedPreferences.edit();
        myEditor.putBoolean("IS_SOUND_ENABLED", soundEnabled);
        myEditor.apply();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // shared preferences
        final SharedPreferences settings = getSharedPreferences("PREF_APP", MODE_PRIVATE);

        // Read again on every resume, so the flag that ActivityRules saves in its onPause is
        // picked up when this screen returns.
        rulesWasShown = settings.getBoolean("RULES_WAS_SHOWN", false);
        updatePlayButton(true);

        soundEnabled = settings.getBoolean("IS_SOUND_ENABLED", true);
        updateSoundButton();

        // - set gate here ------------------------------

        record = settings.getInt("RECORD", 0);
        pointsView.setText(String.valueOf(record));

        final MyApplication myState = (MyApplication) getApplicationContext();
        float gateA;
        float gateB;
        int points;
        // A missing flag counts as game over, so a first launch starts with the gate angles from
        // the string resources and zero points.
        isGameOver = settings.getBoolean("IS_GAME_OVER", true);

        if (isGameOver) {

            gateA = Float.valueOf(getResources().getString(R.string.ring_start_angle_gate_A));
            gateB = Float.valueOf(getResources().getString(R.string.ring_start_angle_gate_B));
            points = 0;

        } else {

            // A game in progress resumes with the gate angles and points kept in MyApplication.
            gateA = myState.angleGateA;
            gateB = myState.angleGateB;
            points = myState.points;
        }

        ringView.angleA = gateA;
        ringView.angleB = gateB;
        // The geometry is recomputed from the new angles before invalidate, so the next draw uses
        // them.
        ringView.computeGeometry();

        ringView.invalidate();

        // summary and progress bar ------------------

        final int totalPoints = record;

        // The bar shows the current points against the record; for example, 10 points with a
        // record of 40 fills a quarter of it. It is hidden after a game ends or when there is no
        // record, which also avoids a maximum of zero.
        if (isGameOver || totalPoints == 0) {
            recordProgressBar.setVisibility(View.INVISIBLE);

        } else {
            recordProgressBar.setVisibility(View.VISIBLE);

            recordProgressBar.setMax(totalPoints);
            recordProgressBar.setProgress(points);
        }

        // DEBUG
        if (debugEnabled) {
            debugView.setText(String.valueOf(gateA) + "\n" + String.valueOf(gateB) + "\n" + String.valueOf(points) + "  " + String.valueOf(isGameOver));
        }

    } // end of: ActivityMain::onResume()

} // END OF ActivityMain
