/*
 * Sets up the process at launch: it stores a static self-reference, builds the dependency
 * injector, configures fonts, registers activity lifecycle callbacks and, on Android O and later,
 * creates two notification channels. LifecycleCallbacks counts created and started activities, and
 * when the last started activity stops it calls stopAutoStart, onAppBackgrounded, stopMonitoring
 * and sendOnlineStatusToAll. Once that send finishes the connection is closed, and after a
 * successful send a notification is posted on the default channel created here. The injector must
 * be stored before the callbacks are constructed, because their constructor pulls its fields from
 * it.
 */
package com.rendanor.zeromessenger;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import app.di.DaggerAppComponent;
import app.di.InjectorHolder;
import app.fragmentfactory.IntentFactory;

import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.ContactStatusInteractor;
import com.rendanor.zeromessenger.interactor.NetworkStateMonitor;
import com.rendanor.zeromessenger.interactor.group.GroupStarter;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.ui.main.MainActivity;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class GhostApplication extends Application {
  /**
   * Set at the start of onCreate; getInstance and getContext return null before then.
   */
  private static GhostApplication instance;

  public static GhostApplication getInstance() {
    return instance;
  }

  public static Context getContext() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Assigned first so the rest of onCreate, and postBackedOutNotification later, can reach the
    // application through getInstance.
    instance = this;

    l.a.a.a.a_2.a(this);

    DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
    builder.appContextModule(new AppContextModule(this));
    // Must come before the callbacks are registered below, because their constructor reads the
    // injector from InjectorHolder.
    InjectorHolder.setInjector(builder.build());

    // Must run before any FontManager.getInstance call, which returns null until then.
    FontManager.initialize(this);

    // Sets the default font path Calligraphy applies and the attribute it reads for per-view font
    // paths.
    CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
      .setDefaultFontPath("fonts/Roboto-Regular.ttf")
      .setFontAttrId(R.attr.fontPath)
      .build());

    e.a.a.a.b_2.a();
    registerActivityLifecycleCallbacks(new LifecycleCallbacks());

    //region Firebase Init
    com.google.firebase.FirebaseApp.a(this);
    com.rendanor.zeromessenger.startup.AppInitializer.initialize(this);

    // NotificationChannel exists only from API 26, so older versions skip channel creation and
    // rely on settings made on each notification.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      NotificationChannel buzzChannel = new NotificationChannel(
          getString(R.string.buzz_channel_id),
          getString(R.string.buzz_channel_name),
          NotificationManager.IMPORTANCE_HIGH);

      // Builds an android.resource URI from the package name and the raw resource id of
      // ghost_ring, used as the channel's sound.
      String soundPath = "android.resource://" + getPackageName() + "/" + R.raw.ghost_ring;
      AudioAttributes audioAttributes = new AudioAttributes.Builder()
          .setUsage(AudioAttributes.USAGE_NOTIFICATION)
          .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
          .build();
      // On O and later the channel's sound overrides any sound set on a single notification, and
      // channel settings are fixed once created, so changing them here does not alter a channel
      // that already exists on the device.
      buzzChannel.setSound(Uri.parse(soundPath), audioAttributes);
      // The buzz channel id is the one MyFirebaseMessagingService posts its notifications to.
      notificationManager.createNotificationChannel(buzzChannel);

      NotificationChannel notificationChannel = new NotificationChannel(
              getString(R.string.default_channel_id),
              getString(R.string.default_channel_name),
              NotificationManager.IMPORTANCE_HIGH);
      // The default channel has no custom sound; postBackedOutNotification posts to it.
      notificationManager.createNotificationChannel(notificationChannel);
    }
//endregion
  }

    //region App Lifecycle Management

  static void notifyBackedOut() {
    // Called from LifecycleCallbacks only after the online-status send completes successfully once
    // the app is in the background.
    postBackedOutNotification();
  }

  private static void postBackedOutNotification() {
    // Depends on onCreate having stored the instance; before that this would be null.
    Context context = getInstance();
    // On O and later the notification goes to the default channel; earlier versions ignore the
    // channel id.
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(R.string.default_channel_id));

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      builder.setPriority(NotificationManager.IMPORTANCE_HIGH);
    }

    builder.setContentTitle((CharSequence) context.getString(R.string.app_name));
    builder.setTicker(context.getString(R.string.app_name));
    builder.setContentText((CharSequence) context.getString(R.string.backed_out_of_zero));
    builder.setAutoCancel(true);
    // 2 is NotificationCompat.DEFAULT_VIBRATE, so only default vibration is applied, not the
    // default sound or lights.
    builder.setDefaults(2);
    builder.setSmallIcon(R.drawable.ic_stat_zero_bubble_logo);

    NotificationCompat.BigTextStyle backedOutStyle = new NotificationCompat.BigTextStyle();
    // BigTextStyle shows the full message when the notification is expanded instead of truncating
    // it to one line.
    backedOutStyle.bigText(context.getString(R.string.backed_out_of_zero));
    builder.setStyle(backedOutStyle);

    Intent mainActivityIntent = new Intent(context, MainActivity.class);
    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for MainActivity, updating
    // it if it already exists.
    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mainActivityIntent,
        PendingIntent.FLAG_UPDATE_CURRENT);
    builder.setContentIntent(pendingIntent);

    Notification notification = builder.build();
    final NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
    // The fixed id 22122 means a later back-out notification replaces the earlier one instead of
    // stacking.
    notificationManager.notify(22122, notification);
  }

  /**
   * Detects entering and leaving the foreground by counting activities; the dependency fields are
   * package-private so GhostApplicationInjector can set them.
   */
  public static class LifecycleCallbacks implements ActivityLifecycleCallbacks {
    UserStore sessionManager;
    ConnectionManager connectionManager;
    ContactStatusInteractor syncInteractor;
    NetworkStateMonitor activityTracker;
    GroupStarter groupStarter;

    /**
     * Rises in onActivityCreated and falls in onActivityDestroyed; zero means no activity instance
     * exists.
     */
    private int createdActivityCount = 0;
    /**
     * Rises in onActivityStarted and falls in onActivityStopped; moving from 0 marks coming to the
     * foreground, returning to 0 marks going to the background.
     */
    private int startedActivityCount = 0;
    private int resumedActivityCount = 0;

    public LifecycleCallbacks() {
      // Fills the dependency fields from the component, so InjectorHolder must already hold it
      // when this runs.
      InjectorHolder.getInjector().injectGhostApplication(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      p.a.a_2.a("Creating activity %s", activity.getComponentName());
      // When MainActivity is created, an activity from IntentFactory is started carrying
      // MainActivity's intent action and data, so both reach the started activity.
      if (activity instanceof MainActivity) {
        Intent intentWrapper = IntentFactory.create(activity);
        intentWrapper.setAction(activity.getIntent().getAction());
        intentWrapper.setData(activity.getIntent().getData());
        activity.startActivity(intentWrapper);
        // Passing 0 for both animations suppresses the transition so the hand-off is not visible.
        activity.overridePendingTransition(0, 0);
      }

      // Every created activity is added here and removed again in onActivityDestroyed.
      activityTracker.addActivity(activity);
      // Runs on every activity creation; stopAutoStart in onActivityStopped undoes it when the app
      // goes to the background.
      groupStarter.autoStart();
      createdActivityCount++;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
      p.a.a_2.a("Destroying activity %s", activity.getComponentName());
      activityTracker.removeActivity(activity);
      createdActivityCount--;

      // Only the destruction of the last existing activity sets the flag; with two activities
      // finished one after the other the count goes 2, 1, 0 and the store is told at 0.
      if (createdActivityCount == 0) {
        sessionManager.setActivitiesDestroyed(true);
      }
    }

    @Override
    public void onActivityPaused(Activity activity) {
      p.a.a_2.a("Pausing activity %s", activity.getComponentName());
      resumedActivityCount--;
    }

    @Override
    public void onActivityResumed(Activity activity) {
      p.a.a_2.a("Resuming activity %s", activity.getComponentName());
      resumedActivityCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
      p.a.a_2.a("Starting activity %s", activity.getComponentName());
      // A count of 0 means this is the first activity to start while none was visible, so the same
      // IntentFactory start as in onActivityCreated is made with the intent's action and data.
      if (startedActivityCount == 0) {
        Intent intentWrapper = IntentFactory.create(activity);
        intentWrapper.setAction(activity.getIntent().getAction());
        intentWrapper.setData(activity.getIntent().getData());
        activity.startActivity(intentWrapper);
        activity.overridePendingTransition(0, 0);
      }

      // Incremented after the check so the check sees the count from before this start.
      startedActivityCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
      p.a.a_2.a("Stopping activity %s", activity.getComponentName());
      // Decremented before the check so the last stop reaches 0; with A and B started and A
      // stopped the count is 1 and nothing happens until B stops.
      startedActivityCount--;

      if (startedActivityCount == 0) {
        // The app has gone completely to the background.
        groupStarter.stopAutoStart();
        sessionManager.onAppBackgrounded();
        activityTracker.stopMonitoring();
        // Both outcomes disconnect, but only after the send finishes, so the status goes out while
        // the connection is still open.
        syncInteractor.sendOnlineStatusToAll()
            .subscribe(new CompletableObserver() {
              // The Disposable is not kept, so the send cannot be cancelled if the app returns to
              // the foreground meanwhile.
              @Override public void onSubscribe(Disposable s) { }
              @Override public void onError(Throwable e) {
                connectionManager.disconnect();
              }

              @Override public void onComplete() {
                connectionManager.disconnect();
                // The backed-out notification is posted only on success; a failed send just
                // disconnects.
                notifyBackedOut();
              }
            });
      }
    }
    // endregion
  }
}
