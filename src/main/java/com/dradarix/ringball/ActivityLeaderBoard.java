/*
 * Shows a ranking of players from the Firestore users collection, either worldwide or limited to
 * the player's country, with the player's own name and record in a header row. Each onResume and
 * each geo switch disables the controls, starts the spinner and calls reloadList. reloadList
 * clears the shared userList and myPosition, then fires one list query and one query for the
 * player's own document. Only the completion of the newest list query fills userList, builds the
 * adapter, re-enables the controls and sets the online icon from whether Firestore answered from
 * its cache. The world or country choice is kept in the PREF_APP preferences across visits.
 */
package com.dradarix.ringball;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityLeaderBoard extends AppCompatActivity {

    /**
     * Built in onCreate, which runs before the first onResume, so the user id is set when the
     * callbacks compare document ids and when the player's own document is read.
     */
    private UserProfile user;

    RecyclerView listView;

    private ConstraintLayout userLayout;
    private ImageView topListButton, bottomListButton, editUserButton;
    private TextView userNameView, userRecordView;
    private ImageView leaderBoardButton, progressView, geoButton;

    /**
     * True for the worldwide ranking and false for the player's country; read from IS_WORLD in
     * onCreate, defaulting to world, and written back in onPause.
     */
    boolean isWorld;

    /**
     * Rows in ranking order, filled by the list query callbacks and shared with the adapter and
     * the scroll handlers.
     */
    ArrayList<RankEntry> userList = new ArrayList<>();
    /**
     * Index of the player's own row in userList, or -1 until found. reloadList resets it.
     */
    int myPosition = -1;
    /** The latest list query. A completion of any earlier one is dropped. */
    private Task<QuerySnapshot> listTask;

    /**
     * INVISIBLE rather than GONE keeps the spinner's layout space, so hiding it does not shift the
     * other views.
     */
    private void showProgress(final boolean bIsVisible) {

        if (bIsVisible) {
            progressView.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.waiting_rotation);
            progressView.startAnimation(anim);
        } else {
            progressView.clearAnimation();
            progressView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Callers pass false when a load starts, and the list callbacks pass the cache-based online
     * state when it ends.
     */
    final void updateLeaderBoardIcon(final boolean bIsOnLine) {
        if (bIsOnLine) {
            leaderBoardButton.setImageResource(R.drawable.ic_leaderboard_solid);
        } else {
            leaderBoardButton.setImageResource(R.drawable.ic_leaderboard_solid_offline);
        }
    }

    /**
     * These stay disabled while a load is pending. A completed list load, failed or not, turns them
     * back on.
     */
    final void setButtonsEnabled(final boolean bIsEnabled) {
        topListButton.setEnabled(bIsEnabled);
        bottomListButton.setEnabled(bIsEnabled);
        userLayout.setEnabled(bIsEnabled);
    }

    /**
     * The old rows and adapter are dropped before the query is sent, so the screen is empty while
     * loading and the callback appends into an empty list. The list query and loadUserInfo run at
     * the same time, and neither waits for the other.
     */
    final void reloadList() {

        userList.clear();
        myPosition = -1;
        listView.setAdapter(null);
        if (isWorld) {
            loadWorldList();
        } else {
            loadCountryList();
        }

        loadUserInfo();
    }

    private void loadWorldList() {

        final FirebaseFirestore db = FirebaseFirestore.getInstance();

        // Only unbanned players with a record above zero are listed, highest record first. Equal
        // records are ordered by rec_time ascending, so whoever reached the record first ranks
        // higher. Firestore requires the field of an inequality filter to be the first orderBy,
        // which is why record comes before rec_time.
        Task<QuerySnapshot> task =
                db.collection("users")
                        .whereEqualTo("ban", false)
                        .whereGreaterThan("record", 0)
                        .orderBy("record", Query.Direction.DESCENDING)
                        .orderBy("rec_time", Query.Direction.ASCENDING)
                        .get();
        // Stored before the listener is attached, so the callback can compare its own task with
        // the newest request.
        listTask = task;

        task.addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {

            @Override
            public void onComplete(Task<QuerySnapshot> task) {

                // Drops a stale result. If the geo button was pressed again while this query ran,
                // reloadList has already cleared userList for the newer query, and appending these
                // rows would mix two rankings into one list.
                if (task != listTask) {
                    return;
                }
                if (task.isSuccessful()) {

                    if (task.getResult() != null) {

                        // A result served from the local cache means the server was not reached,
                        // so the static flag shared through ActivityMain is set to offline.
                        ActivityMain.isOnline = !task.getResult().getMetadata().isFromCache();

                        for (QueryDocumentSnapshot document : task.getResult()) {

                            RankEntry p = new RankEntry();

                            p.name = document.get("name").toString();
                            p.country = document.get("country").toString();
                            p.points = Integer.valueOf(document.get("record").toString());
                            p.userId = document.getId();

                            userList.add(p);

                            // user position (if in the list)
                            if (document.getId().equals(user.userId)) {
                                // Index of the row just added. For example, if the player's
                                // document is the fifth result, the index is 4, and the header
                                // click scrolls there.
                                myPosition = userList.size() - 1;
                            }
                        }

                        // FILL THE LIST
                        // A new adapter is built on every load, since reloadList already dropped
                        // the old one.
                        RankingAdapter adapter = new RankingAdapter(getApplicationContext(), userList);
                        listView.setAdapter(adapter);

                        // UPDATE THE UI
                        showProgress(false);
                        setButtonsEnabled(true);
                        updateLeaderBoardIcon(ActivityMain.isOnline);
                        // The record text uses the record colour when the data came from the
                        // server and color_c when it came from the cache.
                        if (ActivityMain.isOnline) {
                            userRecordView.setTextColor(getResources().getColor(R.color.color_record));
                        } else {
                            userRecordView.setTextColor(getResources().getColor(R.color.color_c));
                        }
                    }

                } else {
                    // The progress view stops and the buttons come back; the icon stays offline.
                    showProgress(false);
                    setButtonsEnabled(true);
                    // The toast appears only while ActivityMain.debugEnabled is set; otherwise a
                    // failure shows nothing beyond the buttons coming back.
                    if (ActivityMain.debugEnabled) Toast.makeText(ActivityLeaderBoard.this, "Error getting documents", Toast.LENGTH_SHORT).show();
                }
            }
        });


    } // END OF: loadWorldList()

    private void loadCountryList() {

        // The country comes from a UserProfile built at load time, not from the user field.
        UserProfile up = new UserProfile(getApplicationContext());

        final FirebaseFirestore db = FirebaseFirestore.getInstance();

        // Same filters and order as the world query, plus an equality on the player's country. A
        // player whose stored country differs from that value is not listed, so myPosition stays
        // -1.
        Task<QuerySnapshot> task =
                db.collection("users")
                        .whereEqualTo("ban", false)
                        .whereEqualTo("country", up.country)
                        .whereGreaterThan("record", 0)
                        .orderBy("record", Query.Direction.DESCENDING)
                        .orderBy("rec_time", Query.Direction.ASCENDING)
                        .get();
        listTask = task;

        task.addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {

            @Override
            public void onComplete(Task<QuerySnapshot> task) {

                // Same stale-result guard as the world load: a country result that arrives after a
                // switch back to world is ignored.
                if (task != listTask) {
                    return;
                }
                if (task.isSuccessful()) {

                    if (task.getResult() != null) {

                        ActivityMain.isOnline = !task.getResult().getMetadata().isFromCache();

                        for (QueryDocumentSnapshot document : task.getResult()) {
                            RankEntry p = new RankEntry();

                            p.name = document.get("name").toString();
                            p.country = document.get("country").toString();
                            p.points = Integer.valueOf(document.get("record").toString());
                            p.userId = document.getId();

                            userList.add(p);

                            // user position (if in the list)
                            if (document.getId().equals(user.userId)) {
                                myPosition = userList.size() - 1;
                            }
                        }

                        // FILL THE LIST
                        RankingAdapter adapter = new RankingAdapter(getApplicationContext(), userList);
                        listView.setAdapter(adapter);

                        // UPDATE THE UI
                        showProgress(false);
                        setButtonsEnabled(true);
                        updateLeaderBoardIcon(ActivityMain.isOnline);
                        if (ActivityMain.isOnline) {
                            userRecordView.setTextColor(getResources().getColor(R.color.color_record));
                        } else {
                            userRecordView.setTextColor(getResources().getColor(R.color.color_c));
                        }
                    }

                } else {
                    showProgress(false);
                    setButtonsEnabled(true);
                    if (ActivityMain.debugEnabled) Toast.makeText(ActivityLeaderBoard.this, "Error getting documents", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reads the player's own document to fill the header. This query is not tracked by listTask,
     * so its result is shown whenever it arrives and leaves the buttons and spinner alone. A
     * missing document or a failed read keeps the empty texts set in onCreate.
     */
    private void loadUserInfo() {

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        Task<DocumentSnapshot> task = db.collection("users").document(user.userId).get();
        task.addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(Task<DocumentSnapshot> _task) {

                if (_task.isSuccessful()) {

                    DocumentSnapshot docSnap = _task.getResult();
                    if (docSnap == null) {
                        return;
                    }

                    if (docSnap.exists()) { // document exists

                        // String.valueOf turns a stored boolean true into "true"; a missing ban
                        // field gives "null" and counts as not banned. A banned player sees a
                        // placeholder name and a zero record in the failure colour.
                        if (String.valueOf(docSnap.get("ban")).equals("true")) {

                            userNameView.setText("XXX");
                            userRecordView.setText("0");
                            userNameView.setTextColor(getResources().getColor(R.color.color_result_fail));
                            userRecordView.setTextColor(getResources().getColor(R.color.color_result_fail));

                        } else {

                            userNameView.setText(String.valueOf(docSnap.get("name")));
                            userRecordView.setText(String.valueOf(docSnap.get("record")));
                            // TextView marquee scrolling runs only while the view is selected, so
                            // this lets a long name scroll.
                            userNameView.setSelected(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Called once in onCreate and again after each toggle, so the icon always matches isWorld.
     */
    final void updateGeoIcon() {
        if (isWorld) {
            geoButton.setImageResource(R.drawable.world_selector);
        } else {
            geoButton.setImageResource(R.drawable.flag_selector);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board);

        listView = findViewById(R.id.recyclerView);

        // RECOVER
        userLayout = findViewById(R.id.cLayout_user);
        topListButton = findViewById(R.id.imageView_topList);
        bottomListButton = findViewById(R.id.imageView_bottomList);
        editUserButton = findViewById(R.id.imageView_editUser);
        userNameView = findViewById(R.id.textView_userName);
        userRecordView = findViewById(R.id.textView_userRecord);
        leaderBoardButton = findViewById(R.id.imageView_leaderBoard);
        progressView = findViewById(R.id.imageView_progress);
        geoButton = findViewById(R.id.imageView_geoList);

        // SETUP ------------------------------

        // BUTTONS
        topListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listView.scrollToPosition(0);
            }
        });

        bottomListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With zero or one row there is nothing below the top to scroll to.
                if (userList.size() > 1) {
                    listView.scrollToPosition(userList.size() - 1);
                }
            }
        });

        editUserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                params.put("element", "editUser");
                FlurryAgent.logEvent("CLICKS", params);
                Intent intent = new Intent(ActivityLeaderBoard.this, ActivityUserEdit.class);
                startActivity(intent);
            }
        });

        // USER
        userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Does nothing while the list is empty, which includes the time a load is pending.
                if (userList.size() > 0) {

                    // If the player's row was found, it is scrolled into view. Otherwise, for
                    // example when the player has no record above zero and is not listed, the list
                    // goes to its last row.
                    if (myPosition >= 0 && myPosition < userList.size()) {
                        listView.scrollToPosition(myPosition);

                    } else {
                        listView.scrollToPosition(userList.size() - 1);
                    }
                }
            }
        });

        // GEO
        geoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String, String> params = new HashMap<>();
                params.put("element", "geo");
                FlurryAgent.logEvent("CLICKS", params);

                // Flipping the scope starts the same locked reload sequence that onResume uses.
                isWorld = !isWorld;
                updateGeoIcon();

                showProgress(true);
                setButtonsEnabled(false);
                updateLeaderBoardIcon(false);
                reloadList();
            }
        });

        // LEADERBOARD
        leaderBoardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // intentionally empty
            }
        });

        // USER
        user = new UserProfile(getApplicationContext());

        // GEO BUTTON
        final SharedPreferences settings = getSharedPreferences("PREF_APP", MODE_PRIVATE);
        // A first visit, with nothing stored yet, shows the world ranking.
        isWorld = settings.getBoolean("IS_WORLD", true);
        updateGeoIcon();

        // USER TAB
        userNameView.setText("");
        userRecordView.setText("");

    }

    @Override
    public void onPause() {
        super.onPause();

        // SAVE
        final SharedPreferences mySharedPreferences = getSharedPreferences("PREF_APP", MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mySharedPreferences.edit();
        // apply writes in the background; the value is read by the next onCreate of this screen.
        myEditor.putBoolean("IS_WORLD", isWorld);
        myEditor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after ActivityUserEdit closes, so an
        // edited name or a new record is fetched again.
        showProgress(true);
        setButtonsEnabled(false);
        updateLeaderBoardIcon(false);
        reloadList();
    }

}
