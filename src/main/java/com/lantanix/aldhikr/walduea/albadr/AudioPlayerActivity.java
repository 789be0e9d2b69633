/*
 * Plays a list of audio files taken from Firebase Storage, shows them in a RecyclerView and drives
 * one MediaPlayer through play, pause, next, previous and shuffle/repeat controls.
 * currentAudioIndex, audioFiles, mediaPlayer and isPlaying are the shared state that every
 * control, the Handler-posted ProgressUpdater runnables and updateNotification read. The file
 * listing runs asynchronously in onCreate and its result reaches ListResultListener on the main
 * thread. Every rebuild of the ongoing notification gets fresh PendingIntents whose buttons
 * broadcast to AudioPlayerService, which calls back into this activity through the static
 * activityRef. List position and track index are saved to SharedPreferences in saveState and read
 * back in onCreate.
 */
package com.lantanix.aldhikr.walduea.albadr;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AdLayoutListener;
import app.callbacks.AudioControlClickListener;
import app.callbacks.AudioItem;
import app.callbacks.AudioListAdapter;
import app.callbacks.PlaybackCompletionListener;
import app.callbacks.ProgressUpdater;
import app.callbacks.ScrollPositionTracker;
import app.callbacks.SeekBarListener;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.ListAllContinuation;
import com.google.firebase.storage.ListTask;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTaskScheduler;
import com.google.firebase.storage.internal.Util;

import androidx.appcompat.app.AppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.ads.AdView;

import listeners.ListResultListener;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Every lifecycle and control method is final and public, because the helper listener classes and
 * AudioPlayerService call straight into its fields and methods.
 */
public class AudioPlayerActivity extends AppCompatActivity {

    public RecyclerView audioListView;
    /**
     * Created empty in onCreate and handed to the adapter there. playTrack, playNext, playPrevious
     * and updateNotification all index into it by currentAudioIndex.
     */
    public ArrayList<AudioItem> audioFiles;
    /**
     * Restored from preferences in onCreate before any file has loaded. playNext wraps it to 0
     * past the end, and playPrevious wraps it to size - 1 below zero.
     */
    public int currentAudioIndex = 0;
    public ImageView playButton, nextButton, previousButton, toggleRecyclerViewButton, noDataImageView, noDataImageView2, shuffleRepeatButton;
    public SeekBar audioSeekBar;
    /**
     * Only playNext reads these two flags, and repeatOne is checked first, so with both set the
     * current track is replayed rather than shuffled.
     */
    public boolean repeatOne = false;
    public boolean shuffle = false;
    public TextView audioNameTextView, durationTextView, currentTimeTextView;
    public AudioListAdapter audioAdapter;
    /**
     * The handler is created while the activity is constructed, so it posts to the main thread.
     * removeCallbacks matches by instance, which is why the two runnables below are kept in final
     * fields.
     */
    public final Handler progressHandler = new Handler();
    /**
     * Set by playTrack, resumePlayback and pausePlayback. updateNotification uses it to pick the
     * play or pause icon and label.
     */
    public boolean isPlaying = false;
    /**
     * Static, so it outlives a recreated activity within the same process. saveState writes it,
     * and onResume applies it only when a previous saveState has run.
     */
    public static Bundle savedState; // To save RecyclerView state
    public int lastRecyclerPosition = 0;
    public FrameLayout adViewContainer;
    public AdView bannerAdView;
    /**
     * Only updateNotification writes this, as a snapshot of the player position in milliseconds
     * taken at build time.
     */
    public int currentPosition = 0; // Current position of the audio
    public MediaPlayer mediaPlayer;
    /**
     * Track length in milliseconds, taken right after the synchronous prepare in playTrack. Only
     * the notification text uses it.
     */
    public long duration;
    /**
     * Raw weak reference, so the broadcast receiver can reach the live activity without keeping a
     * destroyed one in memory. The receiver casts the result of get().
     */
    public static WeakReference activityRef;
    public final AtomicBoolean ready = new AtomicBoolean(false);

    /**
     * Posted once, one second after each track starts. playTrack removes any pending copy first,
     * so a quick run of track switches leaves at most one queued.
     */
    public final ProgressUpdater delayedProgressUpdate = new ProgressUpdater( this,0);

    /**
     * Posted when playback starts or resumes, and removed by pausePlayback.
     */
    public final ProgressUpdater progressUpdate = new ProgressUpdater( this,1);

    /**
     * Turns milliseconds into [h:]m:ss, padding only the seconds. For example, 65,000 gives
     * "1:05", and 3,725,000 gives hours 1, minutes 125,000/60,000 = 2 and seconds 5,000/1,000 = 5,
     * so "1:2:05".
     */
    public static String formatTime (long time){
        int hours = (int) (time / 3600000);
        int minutes = (int) ((time % 3600000) / 60000);
        int seconds = (int) ((time % 60000) / 1000);
        StringBuilder formattedTime = new StringBuilder();
        if (hours > 0) formattedTime.append(hours).append(":");
        formattedTime.append(minutes).append(":");
        formattedTime.append(seconds < 10 ? "0" + seconds : String.valueOf(seconds));
        return formattedTime.toString();
    }

    /**
     * The order matters here: storage and channel setup, then views and saved indices, then the
     * list, then the final player, then the async listing and the control listeners. The listeners
     * must be attached to the player created at the end, not the one released in the middle.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audioplayer);

        audioFiles = new ArrayList<>();
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.loadOptions();
        FirebaseOptions options = firebaseApp.options;
        FirebaseStorage firebaseStorage;
        String storageUrl = options.storageBucket;
        if (storageUrl != null) {
            try {
                firebaseApp.loadOptions();
                firebaseStorage = FirebaseStorage.getInstance(firebaseApp, Util.normalize("gs://" + options.storageBucket));
            } catch (UnsupportedEncodingException e) {
                Log.e("FirebaseStorage", "Unable to parse bucket:".concat(storageUrl), e);
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }
        } else {
            firebaseStorage = FirebaseStorage.getInstance(firebaseApp, null);
        }
        // The listing below starts from the bucket root.
        StorageReference fileReference = firebaseStorage.getReference();

        // Create the notification channel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Audio Player";
            String description = "Audio Player Channel";
            int importance = NotificationManager.IMPORTANCE_LOW;
            // updateNotification and its builder use this same channel id string, so its
            // notifications post to this channel.
            NotificationChannel channel = new NotificationChannel("com.lantanix.ad3iya.wa.adkar.hisn.al.muslim.notification.channel.id", name, importance);
            channel.setDescription(description);
            // Register the channel with the system
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }


        // Store a weak reference to the activity
        activityRef = new WeakReference<>(this);

        NotificationManagerCompat.from(this);



        playButton = findViewById(R.id.play_button);
        nextButton = findViewById(R.id.next_button);
        previousButton = findViewById(R.id.previous_button);
        audioNameTextView = findViewById(R.id.audio_name_text_view);
        durationTextView = findViewById(R.id.duration_text_view);
        currentTimeTextView = findViewById(R.id.current_time_text_view);
        audioSeekBar = findViewById(R.id.audio_seek_bar);
        toggleRecyclerViewButton = findViewById(R.id.toggle_recycler_view_button);

        noDataImageView = findViewById(R.id.no_data_image_view);
        noDataImageView2 = findViewById(R.id.no_data_image_view2);
        shuffleRepeatButton = findViewById(R.id.shuffle_repeat_button);
        mediaPlayer = new MediaPlayer();


        // Restore last recyclerView position and audio index from preferences
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        // updateNotification and onSaveInstanceState write these same keys. Both values default to
        // 0 on a first run.
        lastRecyclerPosition = sharedPreferences.getInt("lastPosRecyclerview", 0);
        currentAudioIndex= sharedPreferences.getInt("currentAudioIndex", 0);

        audioListView = findViewById(R.id.audio_list);

        // Add divider between items
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(audioListView.getContext(), DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(audioListView.getContext(), R.drawable.divider);
        // Fails fast with a NullPointerException if the divider drawable cannot be resolved.
        Objects.requireNonNull(dividerDrawable);
        dividerItemDecoration.setDrawable(dividerDrawable);
        audioListView.addItemDecoration(dividerItemDecoration);

        audioAdapter = new AudioListAdapter(this, audioFiles);


        audioListView.setHasFixedSize(true);
        audioListView.setItemAnimator(new DefaultItemAnimator());
        // Set up RecyclerView with LayoutManager and Adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        audioListView.setLayoutManager(layoutManager);
        // Scroll to the last known position
        audioListView.scrollToPosition(lastRecyclerPosition);
        audioListView.setAdapter(audioAdapter);

        // Add scroll listener to update lastRecyclerPosition
        audioListView.addOnScrollListener(new ScrollPositionTracker(this,layoutManager));

        // The index is assigned before playTrack, because playTrack loads audio by its argument
        // but scrolls and highlights by currentAudioIndex, and the two must match.
        audioAdapter.onItemClickListener = position -> {
            currentAudioIndex = position;
            playTrack(currentAudioIndex); // Play the track when an item is clicked
        };

        // The player made above is released; this is the instance the audio attributes and
        // completion listener below are attached to, and the one playTrack and the other controls use.
        mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        // MediaPlayer needs its attributes set before prepare, and playTrack always prepares
        // later, so setting them once here covers every track.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build();
            mediaPlayer.setAudioAttributes(audioAttributes);
        }
        // The cutoff is now minus 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms. It is passed to
        // ListResultListener with the listing result.
        Date oneWeekAgo = new Date(System.currentTimeMillis() - 7L * 24 * 60 * 60 * 1000);
        // Load the file list from storage and handle the result
        TaskCompletionSource taskSource = new TaskCompletionSource();
        ArrayList<StorageReference> prefixes = new ArrayList<>();
        ArrayList<StorageReference> items = new ArrayList<>();
        Executor executor = StorageTaskScheduler.commandExecutor;
        TaskCompletionSource pageTaskSource = new TaskCompletionSource();
        // The first page request runs on the storage command executor. When it finishes, the
        // continuation is given the same reference, the two empty accumulator lists, the executor
        // and the outer source, and taskSource is completed from there.
        ListTask listPageTask = new ListTask(fileReference, null, pageTaskSource);
        StorageTaskScheduler.commandExecutor.execute(listPageTask);
        ListAllContinuation pageContinuation = new ListAllContinuation(fileReference, prefixes, items, executor, taskSource);
        pageTaskSource.getTask().continueWithTask(executor, pageContinuation);
        ListResultListener resultListener = new ListResultListener(this, 1, oneWeekAgo);
        Task listTask = taskSource.getTask();
        // Only success is observed, and it is delivered on the main thread, so the listener can
        // touch views and the adapter.
        listTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, resultListener);

        // The listener's mode code decides the action: 0 previous, 1 play, 2 shuffle/repeat, 3
        // list toggle, 4 next.
        playButton.setOnClickListener(new AudioControlClickListener(this,1));

        shuffleRepeatButton.setOnClickListener(new AudioControlClickListener(this,2));

        toggleRecyclerViewButton.setOnClickListener(new AudioControlClickListener(this,3));

        nextButton.setOnClickListener(new AudioControlClickListener(this,4));

        previousButton.setOnClickListener(new AudioControlClickListener(this,0));

        // Handle progress seek bar (when user changes the progress)
        audioSeekBar.setOnSeekBarChangeListener(new SeekBarListener( this));

        // Attached to the final player instance, so it fires whenever a track finishes.
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));

        adViewContainer = findViewById(R.id.ad_view_audioPlayer);
        // Runs on every global layout pass of the ad container, that is, once the container has
        // real dimensions.
        adViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this,0));
    }


    /**
     * The player is released and set to null. AudioPlayerService checks for null and skips any
     * broadcasts that arrive afterwards. The cancel uses id 101, the same id updateNotification
     * posts with. saveState runs last, while audioListView and its layout manager are still set.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Release MediaPlayer resources
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Cancel notification
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.cancel(null, 101);
        // Stop the service
        stopService(new Intent(this, AudioPlayerService.class));
        saveState();
    }


    /**
     * Builds an explicit broadcast to AudioPlayerService for one action. Every call uses request
     * code 0, so the three actions are told apart only by their action strings. From Android S a
     * mutability flag is required, so FLAG_MUTABLE is used there. Below S, FLAG_ONE_SHOT lets each
     * intent fire once, and the rebuild on every play, pause or resume creates new ones.
     */
    public final PendingIntent createActionPendingIntent(String action) {
        Intent intent = new Intent(this, AudioPlayerService.class);
        intent.setAction(action);

        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_MUTABLE;
        } else {
            flags = PendingIntent.FLAG_ONE_SHOT;
        }

        return PendingIntent.getBroadcast(this, 0, intent, flags);
    }


    /**
     * Pausing only happens when the player is running. The row highlight is refreshed either way.
     */
    public final void pausePlayback() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.ic_play);
            isPlaying = false;
            progressHandler.removeCallbacks(progressUpdate);
            updateNotification();
        }
        audioAdapter.setSelectedPosition(currentAudioIndex);
        audioAdapter.notifyItemChanged(currentAudioIndex);
    }

    /**
     * The data source is loaded from position, while scrolling and selection follow
     * currentAudioIndex, so callers set the two equal first. prepare is synchronous, which is why
     * getDuration is valid right after it. Any exception before start, such as from setDataSource,
     * prepare or a list with no laid-out child, skips the rest and is only printed. The highlight
     * is refreshed after the try block in every case.
     */
    public final void playTrack(int position) {
        try {
            mediaPlayer.reset();
            Uri uri = audioFiles.get(position).uri;
            mediaPlayer.setDataSource(this, uri);
            mediaPlayer.prepare();

            // scroll the list so the current item is centered
            LinearLayoutManager layoutManager = (LinearLayoutManager) audioListView.getLayoutManager();
            // Set the new position to scroll to
            layoutManager.scrollToPositionWithOffset(currentAudioIndex, 0);
            // Get the height of each item (assuming all items are of the same height)
            int itemHeight = audioListView.getChildAt(0).getHeight();
            int recyclerViewHeight = audioListView.getHeight();
            // This centers the item. For example, with item height 100, list height 800 and index
            // 5, the distance is (500 + 50) − 400 = 150 px.
            int scrollDistance = (currentAudioIndex * itemHeight + itemHeight / 2) - (recyclerViewHeight / 2);
            audioListView.scrollBy(0, scrollDistance);
            audioListView.scrollToPosition(currentAudioIndex);

            audioNameTextView.setText(audioFiles.get(position).fileName.replace(".mp3",""));
            audioNameTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            audioNameTextView.setSingleLine(true);
            audioNameTextView.setSelected(true);
            audioNameTextView.setMarqueeRepeatLimit(-1);
            // getDuration is in milliseconds, so the seek bar max and the progress updates share
            // one unit.
            duration = mediaPlayer.getDuration();
            audioSeekBar.setProgress(0);
            audioSeekBar.setMax(mediaPlayer.getDuration());

            progressHandler.removeCallbacks(delayedProgressUpdate);
            progressHandler.postDelayed(delayedProgressUpdate, 1000);

            durationTextView.setText(formatTime(mediaPlayer.getDuration()));
            currentTimeTextView.setText(formatTime(0));

            // The progress runnable is queued before start, but it only runs after this method
            // returns to the main looper.
            progressHandler.post(progressUpdate);
            mediaPlayer.start();
            playButton.setImageResource(R.drawable.ic_pause);
            isPlaying = true;

            // Update notification
            updateNotification();
            // Refresh the selected item
            audioAdapter.notifyItemChanged(currentAudioIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        audioAdapter.setSelectedPosition(currentAudioIndex);
        audioAdapter.notifyItemChanged(currentAudioIndex);
    }


    /**
     * Does nothing on an empty list. repeatOne replays the current index. shuffle picks a
     * uniformly random index, which may be the current one. Otherwise the index advances with
     * wrap, so with 3 files index 2 becomes 3 ≥ 3, which resets it to 0.
     */
    public final void playNext() {
        if (audioFiles.size() > 0) {
            if (!repeatOne) {
                if (shuffle) {
                    Random random = new Random();
                    int randomIndex = random.nextInt(audioFiles.size());
                    currentAudioIndex = randomIndex;
                    playTrack(randomIndex);
                    return;
                }
                if (++currentAudioIndex >= audioFiles.size()) {
                    currentAudioIndex = 0;
                }
            }
            playTrack(currentAudioIndex);
        }
    }


    /**
     * Always steps back one with wrap, so 0 becomes size − 1. It ignores shuffle and repeatOne.
     */
    public final void playPrevious() {
        if (audioFiles.size() > 0) {
            currentAudioIndex = (currentAudioIndex == 0) ? (audioFiles.size()) - 1 : currentAudioIndex - 1;
            playTrack(currentAudioIndex);
        }
    }

    /**
     * Only starts the player when it is not already playing. The later
     * setSelectedPosition(currentAudioIndex) replaces the NO_POSITION set inside the branch.
     */
    public final void resumePlayback() {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            playButton.setImageResource(R.drawable.ic_pause);
            audioAdapter.setSelectedPosition(RecyclerView.NO_POSITION);
            isPlaying = true;
            progressHandler.post(progressUpdate);
            updateNotification();
        }
        audioAdapter.setSelectedPosition(currentAudioIndex);
        audioAdapter.notifyItemChanged(currentAudioIndex);
    }



    /**
     * onPause, onStop and onDestroy call this. It persists both indices for the next onCreate and
     * keeps the layout manager's scroll state in the static bundle for onResume.
     */
    public final void saveState() {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();          // call at onStop/OnPause
        editor.putInt("lastPosRecyclerview", lastRecyclerPosition);
        editor.putInt("currentAudioIndex", currentAudioIndex);
        editor.apply();
        // save index and top position
        savedState = new Bundle();
        Objects.requireNonNull(audioListView.getLayoutManager());
        Parcelable state = audioListView.getLayoutManager().onSaveInstanceState();
        savedState.putParcelable("recycler_state", state);         // call at onStop/OnPause
    }


    /**
     * Rebuilds and reposts notification id 101 from the current player state, so the elapsed time
     * shown is only refreshed when this runs again. If audioFiles is empty or the index is out of
     * range, get throws, the exception is printed, and nothing is posted.
     */
    public final void updateNotification() {
        try {
            // Intended to launch activity when the notification is tapped
            Intent notificationIntent = new Intent(this, AudioPlayerActivity.class);
            notificationIntent.setAction(Intent.ACTION_MAIN);
            notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
            }


            // Create a notification channel for Android Oreo and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("com.lantanix.ad3iya.wa.adkar.hisn.al.muslim.notification.channel.id",
                        "com.samplestudio.ad3iya.wa.adkar.hisn.al.muslim.notification.channel.name", NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription("com.samplestudio.ad3iya.wa.adkar.hisn.al.muslim.channel_description");
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(channel);
            }

            currentPosition = mediaPlayer.getCurrentPosition();

            // Create custom notification layout
            RemoteViews notificationLayout = new RemoteViews(getPackageName(), R.layout.notification_layout);
            // The title is taken from the current track with any ".mp3" removed.
            notificationLayout.setTextViewText(R.id.notification_title, audioFiles.get(currentAudioIndex).fileName.replace(".mp3",""));
            notificationLayout.setTextViewTextSize(R.id.notification_title, TypedValue.COMPLEX_UNIT_SP, 18);
            notificationLayout.setInt(R.id.notification_title, "setMaxLines", 1);
            notificationLayout.setInt(R.id.notification_title, "setLines", 1);

            notificationLayout.setTextViewText(R.id.notification_artist, formatTime(currentPosition) + " / " + formatTime(duration));

            // Set up actions with pending intents
            PendingIntent prevPendingIntent = createActionPendingIntent("com.lantanix.ad3iya.wa.adkar.hisn.al.muslim.ACTION_PREVIOUS");
            // The custom layout's buttons and the builder actions below both send the same three
            // action broadcasts to AudioPlayerService.
            notificationLayout.setOnClickPendingIntent(R.id.notification_prev, prevPendingIntent);
            notificationLayout.setImageViewResource(R.id.notification_prev, R.drawable.ic_previous);

            PendingIntent pausePendingIntent = createActionPendingIntent("com.lantanix.ad3iya.wa.adkar.hisn.al.muslim.ACTION_PAUSE");
            notificationLayout.setOnClickPendingIntent(R.id.notification_play_pause, pausePendingIntent);
            notificationLayout.setImageViewResource(R.id.notification_play_pause, isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);

            PendingIntent nextPendingIntent = createActionPendingIntent("com.lantanix.ad3iya.wa.adkar.hisn.al.muslim.ACTION_NEXT");
            notificationLayout.setOnClickPendingIntent(R.id.notification_next, nextPendingIntent);
            notificationLayout.setImageViewResource(R.id.notification_next, R.drawable.ic_next);


            // Build the notification
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "com.lantanix.ad3iya.wa.adkar.hisn.al.muslim.notification.channel.id");
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setSmallIcon(R.drawable.ic_note);
            notificationBuilder.setCustomContentView(notificationLayout);
            notificationBuilder.setPriority(Notification.PRIORITY_LOW);
            androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle();
            // These indices refer to the addAction calls in order: 0 previous, 1 play/pause, 2
            // next. Changing the order of those calls would change what the compact view shows.
            mediaStyle.setShowActionsInCompactView(0, 1, 2);
            notificationBuilder.setStyle(mediaStyle);
            // Ongoing, so the user cannot swipe it away. onDestroy cancels it.
            notificationBuilder.setOngoing(true);
            // Previous Action
            Intent previousIntent = new Intent(this, AudioPlayerService.class);
            previousIntent.setAction("com.lantanix.ad3iya.wa.adkar.hisn.al.muslim.ACTION_PREVIOUS");
            PendingIntent previousPendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                previousPendingIntent = PendingIntent.getBroadcast(this, 0, previousIntent, PendingIntent.FLAG_MUTABLE);
            } else {
                previousPendingIntent = PendingIntent.getBroadcast(this, 0, previousIntent, PendingIntent.FLAG_ONE_SHOT);
            }
            notificationBuilder.addAction(R.drawable.ic_previous, "Previous", previousPendingIntent);
            // Play/Pause Action
            Intent playPauseIntent = new Intent(this, AudioPlayerService.class);
            playPauseIntent.setAction("com.lantanix.ad3iya.wa.adkar.hisn.al.muslim.ACTION_PAUSE");
            PendingIntent playPausePendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                playPausePendingIntent = PendingIntent.getBroadcast(this, 0, playPauseIntent, PendingIntent.FLAG_MUTABLE);
            } else {
                playPausePendingIntent = PendingIntent.getBroadcast(this, 0, playPauseIntent, PendingIntent.FLAG_ONE_SHOT);
            }
            int playPauseIcon = isPlaying ? R.drawable.ic_pause : R.drawable.ic_play;
            String playPauseTitle = isPlaying ? "Pause" : "Play";
            notificationBuilder.addAction(playPauseIcon, playPauseTitle, playPausePendingIntent);
            // Next Action
            Intent nextIntent2 = new Intent(this, AudioPlayerService.class);
            nextIntent2.setAction("com.lantanix.ad3iya.wa.adkar.hisn.al.muslim.ACTION_NEXT");
            PendingIntent nextPendingIntent2;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                nextPendingIntent2 = PendingIntent.getBroadcast(this, 0, nextIntent2, PendingIntent.FLAG_MUTABLE);
            } else {
                nextPendingIntent2 = PendingIntent.getBroadcast(this, 0, nextIntent2, PendingIntent.FLAG_ONE_SHOT);
            }
            notificationBuilder.addAction(R.drawable.ic_next, "Next", nextPendingIntent2);

            notificationManager.notify(101, notificationBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Share returns true right away, even if the chooser fails, because that exception is
     * swallowed. The other branches start their screen and then fall through to super.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_ors) {
            Intent intent = new Intent(AudioPlayerActivity.this, Our_Services_ADS.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.nav_rate_us) {
            // Opens the share_url string in whatever app handles ACTION_VIEW.
            String appUrl = getString(R.string.share_url);
            Intent rateUsIntent = new Intent(Intent.ACTION_VIEW);  // Use an implicit intent
            rateUsIntent.setData(Uri.parse(appUrl));
            startActivity(rateUsIntent);
        } else if (item.getItemId() == R.id.nav_about) {
            Intent intent = new Intent(AudioPlayerActivity.this, AboutActivity.class);
            startActivity(intent);
        }else if (item.getItemId() == R.id.nav_share) {
            try{
                String appLink = getString(R.string.share_url);
                String shareText = getString(R.string.share_subject);
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareText);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, appLink);
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_using)));
            }catch (Exception ignore){}
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The notification is refreshed only while audio is playing. The state is saved every
        // time.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) updateNotification();
        saveState();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) updateNotification();

        // Restore the saved state
        if (savedState != null) {
            Parcelable state = savedState.getParcelable("recycler_state");
            Objects.requireNonNull(audioListView.getLayoutManager());
            audioListView.getLayoutManager().onRestoreInstanceState(state);
        }
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Writes only the list position key, not the track index or the static bundle.
        super.onSaveInstanceState(outState);
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("lastPosRecyclerview", lastRecyclerPosition);
        editor.apply();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) updateNotification();
        saveState();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so getIntent returns the one from a notification tap that
        // reused this instance.
        setIntent(intent);
    }
}
