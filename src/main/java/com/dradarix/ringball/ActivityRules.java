/*
 * Shows the rules and a version label. When the first press of Play opened it, OK starts the game;
 * in every case, OK closes the screen.
 */
package com.dradarix.ringball;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityRules extends AppCompatActivity {

    private boolean clickedPlay;
    private boolean rulesWasShown;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);

        final Intent intent = getIntent();
        // In the shown callers, only ActivityMain's Play path passes true; the rules button passes
        // false.
        clickedPlay = intent.getBooleanExtra("CLICK_PLAY_BUTTON", false);

        final SharedPreferences settings = this.getSharedPreferences("PREF_APP", MODE_PRIVATE);
        rulesWasShown = settings.getBoolean("RULES_WAS_SHOWN", false);

        // GUI
        final Button okButton = findViewById(R.id.button_rulesOK);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // After the rules have been seen once, OK never starts a game, even if Play opened
                // the screen.
                if (rulesWasShown == false) {
                    if (clickedPlay) {
                        final Intent intent = new Intent(ActivityRules.this, ActivityPlayZone.class);
                        startActivity(intent);
                    }
                }
                finish();
            }
        });

        final String versionName = "";
        final TextView vText = findViewById(R.id.textView_version);
        vText.setText("v. " + "3.310 " + versionName);
    }

    @Override
    public void onPause() {
        super.onPause();

        // SAVE
        if (!rulesWasShown) {

            // Marks the rules as seen the first time this screen leaves the foreground, so
            // ActivityMain sends later Play presses straight to the game.
            final SharedPreferences mySharedPreferences = getSharedPreferences("PREF_APP", MODE_PRIVATE);
            SharedPreferences.Editor myEditor = mySharedPreferences.edit();
            myEditor.putBoolean("RULES_WAS_SHOWN", true);
            myEditor.apply();
        }
    } // end of: onPause
} // END OF: ActivityRules
