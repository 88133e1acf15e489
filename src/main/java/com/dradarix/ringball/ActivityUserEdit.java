/*
 * Lets the user edit their display name and country. onCreate loads the stored profile into a text
 * field and a spinner. The OK handler writes both values to preferences, calls the profile's
 * upload methods and closes the screen. Any touch hides the soft keyboard and takes focus off the
 * name field. Spinner positions and country codes are matched by index through the country list.
 */
package com.dradarix.ringball;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityUserEdit extends AppCompatActivity {

    UserProfile userPrefs;

    CountryList countryList;

    ImageView profileImage;
    EditText nameEdit;
    Spinner countrySpinner;
    Button okButton;

    /**
     * Runs before any child view sees the touch, so every tap hides the keyboard of the focused
     * view first. Returning the super result keeps normal dispatch, so clicks on the OK button and
     * the spinner still work.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        View view = getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        // Clearing focus here moves the caret out of the name field even when the tap lands on
        // another view.
        nameEdit.clearFocus();

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_edit);

        userPrefs = new UserProfile(getApplicationContext());

        countryList = new CountryList(getApplicationContext());

        profileImage = findViewById(R.id.imageView_user_edit);
        nameEdit = findViewById(R.id.editText1_name);
        countrySpinner = findViewById(R.id.spinner_user_country);
        okButton = findViewById(R.id.button_edit_ok);

        okButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {

                String name = nameEdit.getText().toString();
                // The spinner position indexes countryList.countryCodeList, so codes and names must
                // be parallel lists in the same order.
                String countryCode = countryList.countryCodeList.get(countrySpinner.getSelectedItemPosition());

                // With an empty name nothing is saved, not even the country, and the screen stays
                // open.
                if (!name.isEmpty()) {

                    // Сохранение имени пользователя.
                    userPrefs.userName = name;
                    // The in-memory field is set before USER_NAME is written, and both happen
                    // before uploadName runs.
                    SharedPreferences.Editor editor = userPrefs.prefs.edit();
                    editor.putString("USER_NAME", userPrefs.userName);
                    editor.apply();
                    userPrefs.uploadName();

                    // Сохранение страны пользователя.
                    userPrefs.country = countryCode;
                    SharedPreferences.Editor countryEditor = userPrefs.prefs.edit();
                    countryEditor.putString("USER_COUNTRY", userPrefs.country);
                    countryEditor.apply();
                    userPrefs.uploadCountry();

                    // Both writes use apply, which updates the in-memory preferences at once and
                    // persists them asynchronously, so the values are already readable when the
                    // screen closes.
                    finish();
                }
            }
        });

        nameEdit.setText(userPrefs.userName);

        // The adapter is built from countryList.countryNameList, so spinner positions line up with
        // the codes read on save.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, countryList.countryNameList) ;
        countrySpinner.setAdapter(adapter);

        // The saved code's position in the code list is also the position of its name in the
        // adapter, so this preselects the stored country.
        int index = countryList.countryCodeList.indexOf(userPrefs.country);
        countrySpinner.setSelection(index);
    }
}
