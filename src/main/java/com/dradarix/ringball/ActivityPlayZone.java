/*
 * Runs the game screen: onCreate restores settings and the saved record from SharedPreferences and
 * wires touches and icon clicks to GameThread's static setters and to ActivityMain's shared static
 * flags. onResume builds a SoundPool and loads every sound, and onPause releases that pool, saves
 * settings, and stores and uploads a new record. The final methods for game events (playSound,
 * updatePoints, updateLives, showEndGameBanner, logGameOver and the others) post their work with
 * runOnUiThread, so they can be called from another thread. The running flag tells a replay, which
 * recreates the activity, apart from leaving, which finishes it on pause or focus loss.
 */
package com.dradarix.ringball;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ActivityPlayZone extends AppCompatActivity {

    //region Члены класса

    float screenWidth;         // Ширина экрана
    /**
     * Written on every touch event before the switch; ACTION_DOWN compares touchX with half of
     * screenWidth, while ACTION_MOVE compares it with the touched view's own bounds.
     */
    float touchX, touchY;      // Координаты где произошло событие

    /**
     * Best score read from PREF_APP in onCreate and never changed while the screen runs, so it is
     * both the record bar's maximum and the threshold used by updatePoints, isNewRecord and
     * showRecordState.
     */
    private int record;        // Рекорд
    /**
     * Stays 0 until a count passes record, or follows every count when record is 0; onPause saves
     * it as RECORD only when isNewRecord holds.
     */
    private int points;        // Набранные очки

    /**
     * Read from an integer resource; the left half sends it negated, the right half sends it as
     * is, and 0 stops the ring.
     */
    float angularVelocity;     // Угловая скорость

    /**
     * Comes from the INFO key of PREF_DEBUG and only picks the layout visibility and backgrounds
     * in onCreate; pause toggling, the cup sound and load toasts check ActivityMain.debugEnabled
     * instead.
     */
    private boolean debugMode; // Флаг режима отладки

    //endregion

    //region Звуки
    boolean soundEnabled;               // Звук включен
    /**
     * Exists only between onResume, which creates it, and onPause, which releases it and sets it
     * to null; playSound checks for null before each use.
     */
    SoundPool soundPool;
    private AssetManager assetManager;  // Менеджер для управиния ассетами (в частности звуками)

    /**
     * Each sound id field holds what loadSound returned during the latest onResume; playSound
     * skips a slot whose id is 0.
     */
    private int sndBonus;      // Звук бонуса
    private int sndClockA;     // Звук часиков A
    /**
     * Loaded from the same file as sndClockA; playSound plays this slot at rate 0.5, which is
     * slower and lower than slot 1.
     */
    private int sndClockB;     // Звук часиков B
    private int sndNote;       // Звук ноты
    private int sndBelish;
    private int sndLuckSpin;
    private int sndStart;
    private int sndCube;
    /**
     * Package-private, unlike the other ids, and also played at full volume by the debug click on
     * cupIcon.
     */
    int sndKick;
    private int sndUfo;
    private int sndGameOver;
    //endregion

    //region Верстка

    private ConstraintLayout topLayout;         // Верхний слой
    private ConstraintLayout splashLayout;      // Слой заставки
    private ConstraintLayout bottomLayout;      // Нижний слой

    Button leftButton;  // Левая кнопка
    Button rightButton; // Правая кнопка

    private Button replayButton;             // Кнопка перезапуска

    private TextView liveAText;               // Иммитирует жизнь A
    private TextView liveBText;               // Иммитирует жизнь B
    TextView debugText;                      // Текст отладки
    private TextView pauseDebugText;          // Текст статуса отладки
    private TextView pointsText;               // Иммитирует очки
    private TextView titleText;               // Иммитирует титульник

    private ImageView soundIcon;             // Иконка звука
    ImageView cupIcon;                 // Иконка кубка
    private ImageView targetIcon;            // Иконка цели
    private ImageView skullIcon;             // Иконка черепа

    private ProgressBar recordBar;       // Индикатор рекорда

    private MySurfaceView surfaceView;

    //endregion

    //region Методы

    boolean targetShown; // Цель отображается
    /**
     * Stays true unless the replay button clears it just before recreate(); while it is true,
     * onPause and focus loss finish the activity, so a replay does not close the screen it is
     * rebuilding.
     */
    boolean running = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Принимаем xml, включаем управлением звуком и определаем ширину экурана
        setContentView(R.layout.activity_play_zone);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Read once, so the half split in ACTION_DOWN uses the width measured at creation.
        screenWidth = ScreenUtils.getScreenWidth();

        // Для начала игры на новом экране, открывает
        // файл сохранения на чтение
        surfaceView = new MySurfaceView(this);
        // Debug flags live in a separate preferences file from the game settings; the shared
        // ActivityMain.isGameOver flag defaults to true when nothing was saved.
        SharedPreferences prefs = getSharedPreferences("PREF_DEBUG", MODE_PRIVATE);
        debugMode = prefs.getBoolean("INFO", false);
        prefs = getSharedPreferences("PREF_APP", MODE_PRIVATE);
        ActivityMain.isGameOver = prefs.getBoolean("IS_GAME_OVER", true);
        soundEnabled = prefs.getBoolean("IS_SOUND_ENABLED", true);
        targetShown = prefs.getBoolean("IS_TARGET_SHOW", false);
        record = prefs.getInt("RECORD", 0);

        // Угловая скорость
        angularVelocity = getResources().getInteger(R.integer.ring_angular_velocity);

        // Получаем указатели на элементы интерфейса
        rightButton = findViewById(R.id.button2);
        leftButton = findViewById(R.id.button);
        replayButton = findViewById(R.id.button_rePlay);
        titleText = findViewById(R.id.textView_title);
        pointsText = findViewById(R.id.textView_points);
        liveAText = findViewById(R.id.textView_liveA);
        liveBText = findViewById(R.id.textView_liveB);
        debugText = findViewById(R.id.textView_debug);
        pauseDebugText = findViewById(R.id.textView_pause_debug);
        soundIcon = findViewById(R.id.imageView_sound);
        cupIcon = findViewById(R.id.imageView_cup);
        targetIcon = findViewById(R.id.imageView_target);
        skullIcon = findViewById(R.id.imageView_skull);
        topLayout = findViewById(R.id.cLayout_top);
        splashLayout = findViewById(R.id.cLayout_splash);
        bottomLayout = findViewById(R.id.cLayout_bottom);
        surfaceView = findViewById(R.id.mySurfaceView);
        recordBar = findViewById(R.id.progressBar_record);

        //region Настройка поведения

        //  Устанавливаем обработчик нажатия на игровое поле.
        //  В режиме отладки по нажатию на игровое поле переключается статус паузы
        surfaceView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ActivityMain.debugEnabled) // Если включена отладка
                {
                    ActivityMain.paused = !ActivityMain.paused; // Переключаем статус паузы
                    updatePauseDebug();
                }
            }
        });

        // Устанавливаем обработчик нажатия на кнопку перезапуска.
        // По нажатию на кнопку перезапуска будет пересоздана текущая активность
        replayButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ActivityMain.paused is static and outlives the recreation, so it is cleared
                // here; running is cleared first so that the onPause caused by recreate() saves
                // state without calling finish().
                ActivityMain.paused = false;
                running = false;
                recreate();
            }
        });

        // Устанавливаем обработчик нажатия на иконку динамика.
        // По нажатию на иконку будет включатся\отключатся звук
        soundIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundEnabled = !soundEnabled;
                if (!soundEnabled) {
                    // autoPause stops every stream this pool is playing; turning sound back on
                    // does not resume them, and new sounds simply play again because playSound
                    // checks soundEnabled.
                    soundPool.autoPause();
                }
                updateSoundIcon();
            }
        });

        //  Пустой обработчик нажатия на верхний слой
        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Устанавливаем обработчик нажатия на иконку кубка.
        // В режиме отладки по нажатию на кубок воспроизводим звук
        cupIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ActivityMain.debugEnabled) {
                    cupIcon.setImageResource(R.drawable.ic_trophy);
                    soundPool.play(sndKick, 1, 1, 1, 0, 1);
                }
            }
        });

        // Устанавливаем обработчик нажатия на иконку цели.
        // По нажатию на иконку будет включатся\отключатся отображение цели
        targetIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                targetShown = !targetShown;
                // The new flag goes to GameThread.setTargetShown before the icon is redrawn. onCreate does the
                // same with the stored value.
                GameThread.setTargetShown(targetShown);
                updateTargetIcon();
            }
        });

        // Установка обработчика касания на нижнем игровом слое.
        // Касание левой или правой половины задаёт вращение в соответствующую
        // сторону, отпускание или уход за пределы половин останавливает его.
        bottomLayout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                touchX = event.getX();
                touchY = event.getY();

                // Only the unmasked action is tested, so a second finger's pointer-down and
                // pointer-up events match no case, and getX()/getY() read the first pointer.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Если нажали левую часть поверхности
                        if (touchX <= screenWidth / 2) {
                            GameThread.setRingVelocity(-angularVelocity);
                            leftButton.setPressed(true);
                        }
                        // Иначе если правую
                        else {
                            GameThread.setRingVelocity(angularVelocity);
                            rightButton.setPressed(true);
                        }
                        break;
                    // Release or a cancelled gesture clears both pressed states and sets velocity
                    // 0, so the ring turns only while a finger is down.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        leftButton.setPressed(false);
                        rightButton.setPressed(false);
                        GameThread.setRingVelocity(0);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int x = (int) touchX;
                        int y = (int) touchY;
                        // For a view with left 0, right 1080 and height 600, leftRect covers x
                        // 0..540 and rightRect covers x 540..1080, both over y 0..600; x = 540
                        // satisfies both, and the left half wins because it is tested first.
                        boolean leftRect = x >= v.getLeft() && x <= v.getRight() / 2 && y >= 0 && y <= v.getBottom() - v.getTop();
                        boolean rightRect = x >= v.getRight() - v.getRight() / 2 && x <= v.getRight() && y >= 0 && y <= v.getBottom() - v.getTop();

                        // Если нажали левую часть поверхности
                        if (leftRect) {
                            GameThread.setRingVelocity(-angularVelocity);
                            leftButton.setPressed(true);
                            rightButton.setPressed(false);
                        }
                        // Иначе если правую
                        else if (rightRect) {
                            GameThread.setRingVelocity(angularVelocity);
                            leftButton.setPressed(false);
                            rightButton.setPressed(true);
                        }
                        // Иначе касание вне обеих половин - останавливаем
                        else {
                            GameThread.setRingVelocity(0);
                            leftButton.setPressed(false);
                            rightButton.setPressed(false);
                        }
                        break;
                }
                // Returning true claims the gesture, which is what lets this listener receive the
                // MOVE, UP and CANCEL events that follow DOWN.
                return true;
            }
        });

        //endregion

        //region Настройка интерфейса
        // Обновляем иконки и сообщаем игровому потоку о состоянии отображения цели
        updateSoundIcon();
        updateTargetIcon();
        GameThread.setTargetShown(targetShown);

        // Считываем корректировку положения кубка
        float offset = ScreenUtils.getRingOffset();

        // Устанавливаем необходимые корректировки
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cupIcon.getLayoutParams();
        // The left margin is a fixed 16 dp, and the top and bottom margins both use the ring
        // offset from ScreenUtils, converted from dp to pixels; the cup's own params object is
        // changed in place.
        params.setMargins(ScreenUtils.convertDpToPixels(16F), ScreenUtils.convertDpToPixels(offset), 0, ScreenUtils.convertDpToPixels(offset));
        replayButton.setLayoutParams(ScreenUtils.getLayoutParamsForRing());
        titleText.setText(ScreenUtils.getColoredAppName(getApplicationContext()));
        //endregion

        //region Отладочный режим
        if (!debugMode) {
            // убираем отладочный прямоугольник
            topLayout.setVisibility(View.VISIBLE);
            topLayout.setBackground(null);
            splashLayout.setBackground(null);
            bottomLayout.setBackground(null);
        } else {
            // включаем отладочный прямоугольник
            topLayout.setVisibility(View.INVISIBLE);
            topLayout.setBackground(getResources().getDrawable(R.drawable.rect));
            splashLayout.setBackground(getResources().getDrawable(R.drawable.rect));
            bottomLayout.setBackground(getResources().getDrawable(R.drawable.rect));
        }
        // Shows ActivityMain.paused at startup, and has an effect only when
        // ActivityMain.debugEnabled is set.
        updatePauseDebug();
        //endregion

        // Устанавливаем максимум на рекорд бар
        recordBar.setMax(record);
    }

    // Загрузка звуков
    private int loadSound(String filename) {
        // Переменная в которую будем записывать ID звука в случае его успешной загрузки
        int sndID;
        AssetFileDescriptor descriptor;
        // Пробуем загрузить мелодию
        try {
            // openFd fails for assets stored compressed in the package; any IOException returns -1
            // and, when ActivityMain.debugEnabled is set, shows a short toast that includes the
            // file name.
            descriptor = assetManager.openFd(filename);
        } catch (IOException e) {
            e.printStackTrace();
            // Если режим отладки включен и загрузить не вышло, выведем соответствующее сообщение
            if (ActivityMain.debugEnabled) {
                Toast.makeText(getApplicationContext(), "\u041d\u0435 \u043c\u043e\u0433\u0443 \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u0444\u0430\u0439\u043b " + filename, Toast.LENGTH_SHORT).show();
            }
            // Возвращаем заглушку то канала
            return -1;
        }
        // load() returns an id at once and decodes in the background, so a play call made before
        // decoding finishes can produce no sound.
        sndID = soundPool.load(descriptor, 1);
        // SoundPool keeps its own copy of the file descriptor, so this one can be closed.
        try {
            descriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Если нет проблем возвращаем идентификатор звука
        return sndID;
    }

    @Override
    public void onDestroy() {
        // Вызываем метод родителя
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Вызываем метод родителя
        super.onPause();

        // Освобождаем пул звуков
        soundPool.release();
        // playSound's null check depends on this assignment between now and the next onResume.
        soundPool = null;

        SharedPreferences prefs;
        // изменяем настройки
        prefs = getSharedPreferences("PREF_APP", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Every setting is written on each pause, so changes made with the icons survive leaving
        // the screen.
        editor.putBoolean("IS_GAME_OVER", ActivityMain.isGameOver);
        editor.putBoolean("IS_SOUND_ENABLED", soundEnabled);
        editor.putBoolean("IS_TARGET_SHOW", targetShown);

        // points can rise above record only through updatePoints, and isNewRecord also requires
        // the game to be over, so an unfinished game never overwrites RECORD.
        if (isNewRecord()) {
            editor.putInt("RECORD", points);
        }
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();

        //  Если появился новый рекорд, записываем время рекорда в Firestore и выгружаем рекорд.
        if (isNewRecord()) {
            // The local save comes before these network calls; they set rec_time on the users
            // document named by UserProfile's userId to the server's timestamp, then call
            // uploadRecord.
            UserProfile user = new UserProfile(getApplicationContext());
            FirebaseFirestore.getInstance().collection("users").document(user.userId).update("rec_time", FieldValue.serverTimestamp());
            user.uploadRecord();
        }

        // Если активность не перезапускается
        if (running) {
            // Закрываем Activity.
            finish();
        }
    }

    @Override
    public void onResume() {
        // Вызываем метод предка
        super.onResume();

        // Создаём пул SoundPool
        // Для старых устройств (до Android 5.0)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // The Builder does not exist before API 21, so older devices use this constructor;
            // both branches allow 5 simultaneous streams.
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        } else {
            // Для новых устройств (Android 5.0 +)
            AudioAttributes audioAttributes = new AudioAttributes.Builder() // создаём аттрибуты
                    .setUsage(AudioAttributes.USAGE_GAME)           // используем для игры
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION) // это звуковые эффекты
                    .build();
            soundPool = new SoundPool.Builder()                    // создаём SoundPool
                    .setAudioAttributes(audioAttributes)       // присоединяем аттрибуты
                    .setMaxStreams(5)                  // указываем количество каналов
                    .build();
        }

        // loadSound reads assets through this field, so it must be set before the first loadSound
        // call.
        assetManager = getAssets();

        // Загружаем звуки
        sndBonus = loadSound("sounds/vg_bons1.mp3");
        sndClockA = loadSound("sounds/clockwork.mp3");
        sndClockB = loadSound("sounds/clockwork.mp3");
        sndNote = loadSound("sounds/note.mp3");
        sndBelish = loadSound("sounds/belish_4.mp3");
        sndLuckSpin = loadSound("sounds/luckspin.mp3");
        sndStart = loadSound("sounds/start1.mp3");
        sndCube = loadSound("sounds/cube.mp3");
        sndKick = loadSound("sounds/reskick2.mp3");
        sndUfo = loadSound("sounds/panufo.mp3");
        sndGameOver = loadSound("sounds/4338.mp3");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // При потере фокуса закрываем активность, если она не перезапускается
        if (!hasFocus && running) {
            finish();
        }
    }

    // Громкость левого и правого каналов в зависимости от положения источника звука
    private float[] getStereoVolume(float speed, float angle) {
        // Java's % keeps the sign of the dividend, so angle -270 gives -90 here and the next step
        // lifts it to 270.
        float soundAngle = (angle + 180) % 360; // добавляем половину оборота
        if (soundAngle < 0) {
            soundAngle += 360; // переводим в диапазон [0..360]
        }
        // absAngle is the distance from 180, in the range 0..180: angle 0 gives 0, angle 180 gives
        // 180, and angles 90 and -90 both give 90.
        float absAngle = Math.abs(soundAngle - 180);
        Context context = getApplicationContext();
        TypedValue typedValue = new TypedValue();
        context.getResources().getValue(R.integer.ring_offset, typedValue, true);
        float ringOffset = typedValue.getFloat();
        context.getResources().getValue(R.integer.ring_width, typedValue, true);
        // innerRadius is 50 minus the ring offset and ring width values read through TypedValue,
        // and half of it is the speed threshold used below.
        double innerRadius = 50.0F - ringOffset - typedValue.getFloat();
        float rightVolume = 0.5F;
        float leftVolume = 1.0F;
        // The defaults are left 1.0 and right 0.5, and they are kept only when absAngle is over
        // 135; a speed under the threshold, or absAngle between 45 and 135, gives 1.0 on both
        // sides, and absAngle under 45 gives left 0.5 and right 1.0.
        if (speed < innerRadius * 0.5) {
            rightVolume = 1.0F;
        } else if (absAngle < 45) {
            rightVolume = 1.0F;
            leftVolume = 0.5F;
        } else if (!(absAngle > 135)) {
            rightVolume = 1.0F;
        }
        // Returned as {left, right}, in the order SoundPool.play takes its two volume arguments.
        return new float[]{leftVolume, rightVolume};
    }

    // Воспроизведение звука
    final void playSound(final int id, final float speed, final float angle) {
        // soundEnabled and soundPool are read on the UI thread when the runnable runs, not when
        // playSound is called, so a sound queued just before onPause finds the pool null and is
        // dropped.
        runOnUiThread(new Runnable() {
            public void run() {
                // Если звук отключен
                if (!soundEnabled) {
                    return;
                }

                // Если пул не существует.
                if (soundPool == null) {
                    return;
                }

                float[] volume;
                // Ids 0..10 pick a slot, and any other id plays nothing; SoundPool.play takes left
                // volume, right volume, priority, loop count (0 plays once) and rate, and slots 4
                // to 9 scale getStereoVolume's pair and take their rate from
                // ScreenUtils.randomFromInterval with the bounds shown.
                switch (id) {
                    case 0:
                        if (sndBonus != 0) {
                            soundPool.play(sndBonus, 0.8f, 0.8f, 1, 0, 1.0F);
                        }
                        break;
                    case 1:
                        if (sndClockA != 0) {
                            soundPool.play(sndClockA, 1, 1, 1, 0, 1.0F);
                        }
                        break;
                    case 2:
                        if (sndClockB != 0) {
                            soundPool.play(sndClockB, 1, 1, 1, 0, 0.5F);
                        }
                        break;
                    case 3:
                        if (sndNote != 0) {
                            soundPool.play(sndNote, 0.8f, 0.9f, 3, 0, 1.0F);
                        }
                        break;
                    case 4:
                        if (sndBelish != 0) {
                            volume = getStereoVolume(speed, angle);
                            // For example, if getStereoVolume returns {0.5, 1.0}, this plays at
                            // 0.35 on the left and 0.7 on the right.
                            soundPool.play(sndBelish, volume[0] * 0.7F, volume[1] * 0.7F, 3, 0, ScreenUtils.randomFromInterval(1.0F, 2.0F));
                        }
                        break;
                    case 5:
                        if (sndLuckSpin != 0) {
                            volume = getStereoVolume(speed, angle);
                            soundPool.play(sndLuckSpin, volume[0] * 0.6F, volume[1] * 0.6F, 3, 0, ScreenUtils.randomFromInterval(0.8F, 1.7F));
                        }
                        break;
                    case 6:
                        if (sndStart != 0) {
                            volume = getStereoVolume(speed, angle);
                            soundPool.play(sndStart, volume[0], volume[1], 2, 0, ScreenUtils.randomFromInterval(0.8F, 1.7F));
                        }
                        break;
                    case 7:
                        if (sndCube != 0) {
                            volume = getStereoVolume(speed, angle);
                            soundPool.play(sndCube, volume[0], volume[1], 3, 0, ScreenUtils.randomFromInterval(0.8F, 1.2F));
                        }
                        break;
                    case 8:
                        if (sndKick != 0) {
                            volume = getStereoVolume(speed, angle);
                            soundPool.play(sndKick, volume[0] * 0.4F, volume[1] * 0.4F, 1, 0, ScreenUtils.randomFromInterval(1.0F, 2.0F));
                        }
                        break;
                    case 9:
                        if (sndUfo != 0) {
                            volume = getStereoVolume(speed, angle);
                            soundPool.play(sndUfo, volume[0] * 0.5F, volume[1] * 0.5F, 1, 0, ScreenUtils.randomFromInterval(1.0F, 1.5F));
                        }
                        break;
                    case 10:
                        if (sndGameOver != 0) {
                            soundPool.play(sndGameOver, 0.5F, 0.5F, 1, 0, 1.0F);
                        }
                        break;
                }
            }
        });
    }

    // Обновление отладки паузы
    final void updatePauseDebug() {
        // Does nothing unless ActivityMain.debugEnabled is set, so the indicator keeps the
        // background the layout gave it.
        if (ActivityMain.debugEnabled) {
            if (ActivityMain.paused) {
                pauseDebugText.setBackgroundColor(getResources().getColor(R.color.color_result_fail));
            } else {
                pauseDebugText.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    //  Возвращает статус рекорда
    private boolean isNewRecord() {
        // Both conditions are needed; for example, record 30 and points 35 still give false while
        // isGameOver is false.
        return ActivityMain.isGameOver && points > record;
    }

    //  Обновление баннера окончания игры
    final void showEndGameBanner(final int gameNumber, final int playTime) {
        runOnUiThread(new Runnable() {
            public void run() {
                // The layer is made visible before its animation starts; in debug mode the replay
                // button reads, for example, "G: 3, L: 7" for game 3 and a levelCount of 7, with
                // the play time on a second line.
                splashLayout.setVisibility(View.VISIBLE);
                Animation anim = AnimationUtils.loadAnimation(
                        ActivityPlayZone.this, R.anim.animation_end_game_banner);
                splashLayout.startAnimation(anim);
                if (ActivityMain.debugEnabled) {
                    replayButton.setText(String.format("G: %d, L: %d\n%s", gameNumber, LevelSpawner.levelCount, ScreenUtils.timeToMinSec(playTime)));
                }
            }
        });
    }

    //  Отправка статистики окончания игры
    final void logGameOver(final int points, final int levelEnd, final int levelCount, final int playTime, final int games) {
        runOnUiThread(new Runnable() {
            public void run() {
                // Объект необходим для взаимодействия с   аналитикой
                final Map<String, String> params = new HashMap<String, String>();
                // ScreenUtils.padNumber pads to fixed widths (5 for points and games, 3 for level
                // values and minutes), and the sound and target settings are sent as ON or OFF.
                params.put("points", ScreenUtils.padNumber(points, 5)); // записываем счёт
                params.put("level_end", ScreenUtils.padNumber(levelEnd, 3));
                params.put("level_count", ScreenUtils.padNumber(levelCount, 3));
                params.put("games", ScreenUtils.padNumber(games, 5));
                params.put("sound", soundEnabled ? "ON" : "OFF");
                params.put("target", targetShown ? "ON" : "OFF");
                params.put("playTime", ScreenUtils.timeToMinSec(playTime));
                // Integer division truncates: playTime of 150000 gives 2.
                params.put("playTime_minutes", ScreenUtils.padNumber(playTime / 1000 / 60, 3));
                // Logged to Flurry analytics as a GAME_OVER event with this map of string
                // parameters.
                com.flurry.android.FlurryAgent.logEvent("GAME_OVER", params);
            }
        });
    }

    //  Обновление полей счёта и рекорда
    final void updatePoints(final int type, final int count, final boolean animate) {
        runOnUiThread(new Runnable() {
            public void run() {
                if (record != 0) {
                    //  Если очки равны рекорду устанавливаем промежуточный трофей
                    if (count == record) {
                        cupIcon.setImageResource(R.drawable.ic_trophy);
                    }
                    //  Если очки превысили рекорд устанавливаем полный трофей
                    else if (count > record) {
                        cupIcon.setImageResource(R.drawable.ic_trophy_full);
                        // points is written only here and in the no-record branch, so within one
                        // activity instance it is never lowered by a smaller count.
                        points = count;
                        // Если новое очко на единицу больше предыдущего рекорда
                        if (count == record + 1) {
                            // Goes through playSound, which posts again to the UI thread; with
                            // record 20, count 21 plays slot 10 and count 22 does not.
                            playSound(10, 0, 0);
                        }
                    }
                    //  Иначе устанавливаем пустой трофей
                    else {
                        cupIcon.setImageResource(0);
                    }
                    // ProgressBar clamps values above its maximum, so the bar stays full once the
                    // record is passed.
                    recordBar.setProgress(count);
                } else {
                    // With no saved record every count is the best so far: the cup stays empty,
                    // the bar is hidden and points follows the count.
                    cupIcon.setImageResource(0);
                    recordBar.setVisibility(View.INVISIBLE);
                    points = count;
                }
                pointsText.setText(String.valueOf(count));

                // Without animate only the number and the cup change; type 0 or 1 picks a
                // transition background, and any other type returns with the old background left
                // in place.
                if (!animate)
                    return;

                switch (type) {
                    case 0:
                        pointsText.setBackground(getResources().getDrawable(R.drawable.points_transition_a));
                        break;
                    case 1:
                        pointsText.setBackground(getResources().getDrawable(R.drawable.points_transition_b));
                        break;
                    default:
                        return;
                }
                // The background is read back and cast, so both points_transition drawables must
                // be TransitionDrawables; the crossfade lasts time_result_animation milliseconds.
                TransitionDrawable drawable = (TransitionDrawable) pointsText.getBackground();
                drawable.setCrossFadeEnabled(true);
                drawable.startTransition(getResources().getInteger(R.integer.time_result_animation));
            }
        });
    }

    //  Обновление полей жизней
    final void updateLives(final int live, final int lives, final boolean animate, final boolean animateLoss) {
        runOnUiThread(new Runnable() {
            public void run() {
                TextView textView;
                Drawable gameOverAnim, transitionFail, transitionPlus, background;
                // live 0 targets liveAText and 1 targets liveBText, each with its own drawables,
                // and any other value returns before touching a view.
                switch (live) {
                    case 0:
                        textView = liveAText;
                        gameOverAnim = getResources().getDrawable(R.drawable.anim_list_game_over_a);
                        transitionFail = getResources().getDrawable(R.drawable.lives_a_transition_fail);
                        transitionPlus = getResources().getDrawable(R.drawable.lives_a_transition_plus);
                        background = getResources().getDrawable(R.drawable.lives_a);
                        break;
                    case 1:
                        textView = liveBText;
                        gameOverAnim = getResources().getDrawable(R.drawable.anim_list_game_over_b);
                        transitionFail = getResources().getDrawable(R.drawable.lives_b_transition_fail);
                        transitionPlus = getResources().getDrawable(R.drawable.lives_b_transition_plus);
                        background = getResources().getDrawable(R.drawable.lives_b);
                        break;
                    default:
                        return;
                }
                textView.setText(String.valueOf(lives));
                // The order of the branches matters: game over with animate wins over animateLoss,
                // so the last life shows the frame animation rather than the fail crossfade.
                if (ActivityMain.isGameOver && animate) {
                    textView.setBackground(gameOverAnim);
                    AnimationDrawable animation = (AnimationDrawable) textView.getBackground();
                    animation.start();
                } else if (animate && animateLoss) {
                    textView.setBackground(transitionFail);
                    TransitionDrawable drawable = (TransitionDrawable) transitionFail;
                    drawable.setCrossFadeEnabled(true);
                    drawable.startTransition(getResources().getInteger(R.integer.time_result_animation));
                } else if (animate) {
                    textView.setBackground(transitionPlus);
                    TransitionDrawable drawable = (TransitionDrawable) transitionPlus;
                    drawable.setCrossFadeEnabled(true);
                    drawable.startTransition(getResources().getInteger(R.integer.time_result_animation));
                } else if (animateLoss) {
                    textView.setBackground(transitionFail);
                } else {
                    textView.setBackground(background);
                }
            }
        });
    }

    /**
     * Shows or hides the outlines of the touch halves by swapping the two buttons' backgrounds;
     * with null backgrounds the buttons still get setPressed from the touch listener but draw
     * nothing.
     */
    final void updateButtons(final boolean visible) {
        runOnUiThread(new Runnable() {
            public void run() {
                if (visible) {
                    leftButton.setBackground(getResources().getDrawable(R.drawable.rect_left_selector));
                    rightButton.setBackground(getResources().getDrawable(R.drawable.rect_right_selector));
                } else {
                    leftButton.setBackground(null);
                    rightButton.setBackground(null);
                }
            }
        });
    }

    /**
     * Repeats the isNewRecord test inline; when it holds, the score takes the record colour, the
     * cup shows the record trophy and the bar is hidden.
     */
    final void showRecordState() {
        runOnUiThread(new Runnable() {
            public void run() {
                if (ActivityMain.isGameOver && points > record) {
                    pointsText.setTextColor(getResources().getColor(R.color.color_record));
                    cupIcon.setImageResource(R.drawable.ic_trophy_full_record);
                    recordBar.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Only ever makes the skull visible; nothing in this class hides it again, so it stays until
     * the activity is recreated.
     */
    final void showSkull() {
        runOnUiThread(new Runnable() {
            public void run() {
                skullIcon.setVisibility(View.VISIBLE);
            }
        });
    }

    // Обновляем иконку цели
    final void updateTargetIcon() {
        // Called directly rather than through runOnUiThread, so callers must already be on the UI
        // thread, as onCreate and the click listener are.
        if (targetShown) {
            targetIcon.setImageResource(R.drawable.target_on_selector);
        } else {
            targetIcon.setImageResource(R.drawable.target_off_selector);
        }
    }

    // Обновляем иконку звука
    final void updateSoundIcon() {
        // Also runs without runOnUiThread, from onCreate and the sound icon click, both of which
        // are on the UI thread.
        if (soundEnabled) {
            soundIcon.setImageResource(R.drawable.sound_on_selector);
        } else {
            soundIcon.setImageResource(R.drawable.sound_off_selector);
        }
    }
    //endregion
}
