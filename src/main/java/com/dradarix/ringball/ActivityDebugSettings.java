/*
 * Lets the user edit debug parameters for two balls, the ring, the gates, the slots, lives, points
 * and levels, and keeps them in the "PREF_DEBUG" shared preferences. onCreate binds the views and
 * attaches listeners that enable or disable dependent controls. It then fills the level spinner
 * from array resources named Level_0, Level_1 and so on, and loads saved values into the views,
 * falling back to defaults (some read from resources). The start button writes every field back
 * through saveSettings and opens ActivityPlayZone only if every numeric field parsed. The pause
 * checkbox mirrors the static ActivityMain.paused flag, which is read back on each onResume.
 */
package com.dradarix.ringball;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public class ActivityDebugSettings extends AppCompatActivity {
    /**
     * Text fields whose contents saveSettings parses as floats, except livesA, livesB and points,
     * which are parsed as ints.
     */
    private EditText ballRadius1, ballVelocity1, ballRadius2, ballVelocity2;
    private EditText ballX1, ballY1, ballIncrement1;
    private EditText ballX2, ballY2, ballIncrement2;
    private EditText ringOffset, ringThickness;
    private EditText gateAngleA, gateWidthA, gateAngleB, gateWidthB;
    private EditText slot1Angle, slot2Angle, livesA, livesB, points;
    /**
     * Checkbox states are stored as booleans, except pause, which is never written to preferences
     * and only mirrors ActivityMain.paused.
     */
    private CheckBox ballEnabled1, ballTrack1, ballEnabled2, ballTrack2, pause, onlyOneLevel;
    private CheckBox useDebugSettings, showBallsInfo, endless, newBall2, newBall1, levelOn;
    /**
     * Spinners are stored by selected position, not by item text, so reordering their entries
     * changes the meaning of saved values.
     */
    private Spinner ballColor1, ballColor2, ballType1, ballType2, levelSpinner;
    private Button startButton;
    private ConstraintLayout settingsLayout;

    /**
     * Position fields depend on two checkboxes: they are enabled only when the ball is enabled and
     * its new-ball box is unchecked. For example, f true with newBall1 checked leaves X, Y and
     * increment disabled.
     */
    private void setBall1Enabled(boolean f) {
        ballRadius1.setEnabled(f);
        ballVelocity1.setEnabled(f);
        ballTrack1.setEnabled(f);
        ballColor1.setEnabled(f);
        ballType1.setEnabled(f);
        newBall1.setEnabled(f);
        setPosition1Enabled(f && !newBall1.isChecked());
    }

    /**
     * Called directly by the newBall1 listener and indirectly through setBall1Enabled.
     */
    private void setPosition1Enabled(boolean f) {
        ballX1.setEnabled(f);
        ballY1.setEnabled(f);
        ballIncrement1.setEnabled(f);
    }

    /**
     * Same rule as for ball 1: position fields are enabled only when f is true and newBall2 is
     * unchecked.
     */
    private void setBall2Enabled(boolean f) {
        ballRadius2.setEnabled(f);
        ballVelocity2.setEnabled(f);
        ballTrack2.setEnabled(f);
        ballColor2.setEnabled(f);
        ballType2.setEnabled(f);
        newBall2.setEnabled(f);
        setPosition2Enabled(f && !newBall2.isChecked());
    }

    private void setPosition2Enabled(boolean f) {
        ballX2.setEnabled(f);
        ballY2.setEnabled(f);
        ballIncrement2.setEnabled(f);
    }

    /**
     * Driven by the levelOn checkbox, both at startup and from its listener.
     */
    private void setLevelControlsEnabled(boolean f) {
        levelSpinner.setEnabled(f);
        onlyOneLevel.setEnabled(f);
    }

    /**
     * INVISIBLE hides the settings but keeps their space in the layout, so surrounding views do
     * not shift.
     */
    private void setSettingsVisible(boolean f) {
        settingsLayout.setVisibility(f ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Every numeric field must hold text its parser accepts. On empty or malformed text nothing
     * from this call is stored and false is returned.
     */
    private boolean saveSettings() {
        // save debug settings
        SharedPreferences.Editor editor = getSharedPreferences("PREF_DEBUG", Context.MODE_PRIVATE).edit();

        // The text written in onCreate comes from String.valueOf(float), for example "4.0", which
        // Float.valueOf reads back, so unedited fields round-trip. Each key here must match the
        // key read in onCreate, or the field silently reverts to its default.
        try {
            editor.putFloat("RADIUS_1", Float.valueOf(ballRadius1.getText().toString()));
            editor.putFloat("VEL_1", Float.valueOf(ballVelocity1.getText().toString()));
            editor.putFloat("X_1", Float.valueOf(ballX1.getText().toString()));
            editor.putFloat("Y_1", Float.valueOf(ballY1.getText().toString()));
            editor.putFloat("INC_1", Float.valueOf(ballIncrement1.getText().toString()));
            editor.putBoolean("ENABLE_1", ballEnabled1.isChecked());
            editor.putBoolean("TRACK_1", ballTrack1.isChecked());
            editor.putBoolean("NEW_1", newBall1.isChecked());
            editor.putInt("BALL_COLOR_1", ballColor1.getSelectedItemPosition());
            editor.putInt("BALL_TYPE_1", ballType1.getSelectedItemPosition());
            editor.putFloat("RADIUS_2", Float.valueOf(ballRadius2.getText().toString()));
            editor.putFloat("VEL_2", Float.valueOf(ballVelocity2.getText().toString()));
            editor.putFloat("X_2", Float.valueOf(ballX2.getText().toString()));
            editor.putFloat("Y_2", Float.valueOf(ballY2.getText().toString()));
            editor.putFloat("INC_2", Float.valueOf(ballIncrement2.getText().toString()));
            editor.putBoolean("ENABLE_2", ballEnabled2.isChecked());
            editor.putBoolean("TRACK_2", ballTrack2.isChecked());
            editor.putBoolean("NEW_2", newBall2.isChecked());
            editor.putInt("BALL_COLOR_2", ballColor2.getSelectedItemPosition());
            editor.putInt("BALL_TYPE_2", ballType2.getSelectedItemPosition());
            editor.putFloat("RING_OFFSET", Float.valueOf(ringOffset.getText().toString()));
            editor.putFloat("RING_THICKNESS", Float.valueOf(ringThickness.getText().toString()));
            editor.putFloat("ANGLE_GATE_A", Float.valueOf(gateAngleA.getText().toString()));
            editor.putFloat("ANGLE_GATE_B", Float.valueOf(gateAngleB.getText().toString()));
            editor.putFloat("WIDTH_GATE_A", Float.valueOf(gateWidthA.getText().toString()));
            editor.putFloat("WIDTH_GATE_B", Float.valueOf(gateWidthB.getText().toString()));
            editor.putBoolean("LEVEL_IS_ON", levelOn.isChecked());
            editor.putInt("LEVEL_CURRENT", levelSpinner.getSelectedItemPosition());
            editor.putBoolean("LEVEL_ONLY", onlyOneLevel.isChecked());
            editor.putBoolean("ENDLESS", endless.isChecked());
            editor.putBoolean("INFO", showBallsInfo.isChecked());
            editor.putBoolean("USE", useDebugSettings.isChecked());
            editor.putFloat("SLOT1_ANGLE", Float.valueOf(slot1Angle.getText().toString()));
            editor.putFloat("SLOT2_ANGLE", Float.valueOf(slot2Angle.getText().toString()));
            // Integer.valueOf rejects decimal text such as "2.0" and values outside the int range,
            // so any of these makes the whole save return false.
            editor.putInt("LIVES_A", Integer.valueOf(livesA.getText().toString()));
            editor.putInt("LIVES_B", Integer.valueOf(livesB.getText().toString()));
            editor.putInt("POINTS", Integer.valueOf(points.getText().toString()));
        } catch (NumberFormatException e) {
            return false;
        }

        // apply writes in the background and returns at once; it is reached only when every parse
        // above succeeded.
        editor.apply();
        return true;
    }

    // collect the names of the array resources Level_0, Level_1, ... until one is missing
    private ArrayList<String> getLevelNames() {
        String arrayName;
        ArrayList<String> namesList = new ArrayList<>();

        // No upper bound: the loop stops at the first name getIdentifier cannot resolve, which
        // returns 0. With Level_0, Level_1 and Level_3 present, only the first two are listed.
        for (int i = 0; ; ++i) {
            arrayName = "Level_" + i;
            int arrayId = getResources().getIdentifier(arrayName, "array", getPackageName());
            if (arrayId == 0) break; // at the end of list, break from the loop
            // The index in this list equals the level number, so the spinner position saved as
            // LEVEL_CURRENT maps straight back to Level_i.
            namesList.add(arrayName);
        }

        return  namesList;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_settings);

        // find all the views in the layout
        ballRadius1 = findViewById(R.id.editText);
        ballVelocity1 = findViewById(R.id.editText2);
        ballX1 = findViewById(R.id.editText3);
        ballY1 = findViewById(R.id.editText4);
        ballIncrement1 = findViewById(R.id.editText5);
        ballEnabled1 = findViewById(R.id.checkBox1);
        ballTrack1 = findViewById(R.id.checkBox_track1);

        ballRadius2 = findViewById(R.id.editText100);
        ballVelocity2 = findViewById(R.id.editText102);
        ballX2 = findViewById(R.id.editText103);
        ballY2 = findViewById(R.id.editText104);
        ballIncrement2 = findViewById(R.id.editText105);
        ballEnabled2 = findViewById(R.id.checkBox2);
        ballTrack2 = findViewById(R.id.checkBox_track2);

        ringOffset = findViewById(R.id.editText11);
        ringThickness = findViewById(R.id.editText12);

        gateAngleA = findViewById(R.id.editText7);
        gateAngleB = findViewById(R.id.editText9);
        gateWidthA = findViewById(R.id.editText8);
        gateWidthB = findViewById(R.id.editText10);

        slot1Angle = findViewById(R.id.editText6);
        slot2Angle = findViewById(R.id.editText13);

        livesA = findViewById(R.id.editText1_livesA);
        livesB = findViewById(R.id.editText15);
        points = findViewById(R.id.editText_points);

        levelOn = findViewById(R.id.checkBox_isLevelOn);
        endless = findViewById(R.id.checkBox_endless);

        useDebugSettings = findViewById(R.id.checkBox_useDebugSettings);
        pause = findViewById(R.id.checkBox_pause);
        showBallsInfo = findViewById(R.id.checkBox_ballsInfo);
        newBall1 = findViewById(R.id.checkBox_new1);
        newBall2 = findViewById(R.id.checkBox_new2);
        onlyOneLevel = findViewById(R.id.checkBox_onlyOneLevel);

        startButton = findViewById(R.id.button3);

        ballColor1 = findViewById(R.id.spinner_ball1);
        ballColor2 = findViewById(R.id.spinner_ball2);
        ballType1 = findViewById(R.id.spinner1_type);
        ballType2 = findViewById(R.id.spinner2_type);
        levelSpinner = findViewById(R.id.spinner_level);

        settingsLayout = findViewById(R.id.cLayout_settings);

        // enable/disable boxes
        setBall1Enabled(ballEnabled1.isChecked());
        setBall2Enabled(ballEnabled2.isChecked());
        setLevelControlsEnabled(levelOn.isChecked());
        setSettingsVisible(useDebugSettings.isChecked());



        // A failed save blocks the launch, so the play screen never starts with a half-saved set
        // of values.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // save debug settings
                if (!saveSettings()) {
                    // The message does not say which field failed; any numeric field with empty or
                    // malformed text leads here.
                    Toast.makeText(ActivityDebugSettings.this, "Invalid number", Toast.LENGTH_SHORT).show();
                    return;
                }

                // start new activity
                Intent intent = new Intent(ActivityDebugSettings.this, ActivityPlayZone.class);
                startActivity(intent);
            }

        });

        // setup listeners
        useDebugSettings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setSettingsVisible(isChecked);
            }
        });
        ballEnabled1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) { setBall1Enabled(isChecked); }
        });
        ballEnabled2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) { setBall2Enabled(isChecked); }
        });
        pause.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the static flag shared with ActivityMain immediately, without waiting for
                // the start button.
                ActivityMain.paused = isChecked;
            }
        });
        showBallsInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        levelOn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setLevelControlsEnabled(isChecked);
            }
        });
        endless.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        // Only position fields are toggled here; the rest of ball 1's controls follow
        // ballEnabled1.
        newBall1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setPosition1Enabled(!isChecked);
            }
        });
        newBall2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setPosition2Enabled(!isChecked);
            }
        });

        // put level names in spinner
        ArrayList<String> levelNames = getLevelNames();
        // The simple_spinner_item layout shows each name as the selected item.
        ArrayAdapter<String> adAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                levelNames);
        // Specify the layout to use when the list of choices appears
        adAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        levelSpinner.setAdapter(adAdapter);

        levelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });



        // get default values from saved settings to elements (from previously started activity)
        SharedPreferences prefs = getSharedPreferences("PREF_DEBUG", Context.MODE_PRIVATE);
        // A missing key yields the literal default: RADIUS_1 absent gives 4, shown as "4.0".
        ballRadius1.setText(String.valueOf(prefs.getFloat("RADIUS_1", 4)));
        ballVelocity1.setText(String.valueOf(prefs.getFloat("VEL_1", 3)));
        ballX1.setText(String.valueOf(prefs.getFloat("X_1", 0)));
        ballY1.setText(String.valueOf(prefs.getFloat("Y_1", 0)));
        ballIncrement1.setText(String.valueOf(prefs.getFloat("INC_1", 0)));
        ballEnabled1.setChecked(prefs.getBoolean("ENABLE_1", false));
        ballTrack1.setChecked(prefs.getBoolean("TRACK_1", false));
        ballColor1.setSelection(prefs.getInt("BALL_COLOR_1", 0));
        ballType1.setSelection(prefs.getInt("BALL_TYPE_1", 0));
        newBall1.setChecked(prefs.getBoolean("NEW_1", false));

        ballRadius2.setText(String.valueOf(prefs.getFloat("RADIUS_2", 4)));
        ballVelocity2.setText(String.valueOf(prefs.getFloat("VEL_2", 3)));
        // Ball 2 defaults differ from ball 1: position 25, 25, increment -90, and color index 1
        // instead of 0.
        ballX2.setText(String.valueOf(prefs.getFloat("X_2", 25)));
        ballY2.setText(String.valueOf(prefs.getFloat("Y_2", 25)));
        ballIncrement2.setText(String.valueOf(prefs.getFloat("INC_2", -90)));
        ballEnabled2.setChecked(prefs.getBoolean("ENABLE_2", false));
        ballTrack2.setChecked(prefs.getBoolean("TRACK_2", false));
        ballColor2.setSelection(prefs.getInt("BALL_COLOR_2", 1));
        ballType2.setSelection(prefs.getInt("BALL_TYPE_2", 0));
        newBall2.setChecked(prefs.getBoolean("NEW_2", false));

        // One TypedValue is reused; each getValue call refills it before getFloat reads it. The
        // resource value is used only when the preference key is absent.
        TypedValue value = new TypedValue();
        getResources().getValue(R.integer.ring_offset, value, true);
        ringOffset.setText(String.valueOf(prefs.getFloat("RING_OFFSET", value.getFloat())));
        getResources().getValue(R.integer.ring_width, value, true);
        ringThickness.setText(String.valueOf(prefs.getFloat("RING_THICKNESS", value.getFloat())));
        getResources().getValue(R.integer.gate_a_angle, value, true);
        gateAngleA.setText(String.valueOf(prefs.getFloat("ANGLE_GATE_A", value.getFloat())));
        getResources().getValue(R.integer.gate_b_angle, value, true);
        gateAngleB.setText(String.valueOf(prefs.getFloat("ANGLE_GATE_B", value.getFloat())));
        getResources().getValue(R.integer.gate_a_width, value, true);
        gateWidthA.setText(String.valueOf(prefs.getFloat("WIDTH_GATE_A", value.getFloat())));
        getResources().getValue(R.integer.gate_b_width, value, true);
        gateWidthB.setText(String.valueOf(prefs.getFloat("WIDTH_GATE_B", value.getFloat())));

        // Unlike the other flags, LEVEL_IS_ON defaults to true, so on a first run the level
        // controls start enabled.
        levelOn.setChecked(prefs.getBoolean("LEVEL_IS_ON", true));
        levelSpinner.setSelection(prefs.getInt("LEVEL_CURRENT", 0));
        onlyOneLevel.setChecked(prefs.getBoolean("LEVEL_ONLY", false));
        endless.setChecked(prefs.getBoolean("ENDLESS", false));
        showBallsInfo.setChecked(prefs.getBoolean("INFO", false));
        // Loaded after the other fields; its listener shows or hides the whole settings layout.
        useDebugSettings.setChecked(prefs.getBoolean("USE", false));
        getResources().getValue(R.integer.slot1_angle, value, true);
        slot1Angle.setText(String.valueOf(prefs.getFloat("SLOT1_ANGLE", value.getFloat())));
        getResources().getValue(R.integer.slot2_angle, value, true);
        slot2Angle.setText(String.valueOf(prefs.getFloat("SLOT2_ANGLE", value.getFloat())));
        // Int values are written as plain digits such as "2", which Integer.valueOf accepts when
        // saved again.
        livesA.setText(String.valueOf(prefs.getInt("LIVES_A", 2)));
        livesB.setText(String.valueOf(prefs.getInt("LIVES_B", 2)));
        points.setText(String.valueOf(prefs.getInt("POINTS", 0)));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The result is ignored. If any numeric field is invalid when the activity is destroyed,
        // nothing from this call is stored and earlier saved values remain. A configuration change
        // that destroys the activity also triggers this save.
        saveSettings();

    }



    @Override
    public void onResume() {
        super.onResume();

        // Picks up changes to ActivityMain.paused made while this screen was in the background. If
        // the value differs, setChecked fires the pause listener, which writes the same value
        // back.
        pause.setChecked(ActivityMain.paused);
    }

}
