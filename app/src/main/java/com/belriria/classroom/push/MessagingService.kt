/*
 * Handles Firebase Cloud Messaging callbacks. For a data message, it parses the "custom" JSON into
 * a PushNotification. It then shows a system notification that opens SplashActivity when the app's
 * task is not on top, or posts a PushNotificationHolder on the EventBus when it is. On a token
 * refresh, it reads the package info and chains two Rx queries on the io scheduler: active tokens
 * first, then the device DAO. The DAO result goes to the registration handlers together with a
 * NewTokenHandler, and the token query's error path clears the shared disposables.
 */
package com.belriria.classroom.push

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.facebook.FacebookSdk
import com.belriria.classroom.R
import com.belriria.classroom.splash.SplashActivity
import com.belriria.network.entities.notification.PushNotification
import app.eventbus.EventBus
import app.data.repository.UserRepository
import app.database.dao.DeviceDao
import app.database.dao.TokenDao
import app.rx.DisposableManager
import app.push.messaging.PushNotificationHolder
import app.push.messaging.DeviceRegistrationHandler
import app.push.messaging.PushRegistrationErrorHandler
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class MessagingService : FirebaseMessagingService() {


    /**
     * Holds the Koin Lazy itself, not a delegated value, so callers must read .value to get the
     * repository; all three injections pass this service as a parameter.
     */
    @JvmField
    val settingsProvider = inject<UserRepository> { parametersOf(this) }
    private val authTokenDao by inject<DeviceDao> { parametersOf(this) }
    private val tokenDao by inject<TokenDao> { parametersOf(this) }

    @JvmField
    val disposables: DisposableManager = DisposableManager()


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")

        if (remoteMessage.data.isNotEmpty()) {
            // Gson returns null when the "custom" key is absent, so notification may be null in
            // both branches below.
            val notification = Gson().fromJson(remoteMessage.data["custom"], PushNotification::class.java)

            // Looks only at the top task: true when its top activity belongs to this package, and
            // also true when the list is empty; any exception counts as not running, which leads
            // to a system notification.
            val isApplicationRunning = try {
                val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val runningProcesses =  activityManager.getRunningTasks(1)
                if(!runningProcesses.isEmpty()){
                    val topActivity = runningProcesses[0].topActivity
                    topActivity?.packageName == packageName
                } else true
            } catch (e: Exception){
                e.printStackTrace()
                false
            }
            if(!isApplicationRunning){
                // The same id is used for the channel, for the channel's display name and for the
                // builder below.
                val channelId = "${getString(R.string.channel_id)}"
                // Create the NotificationChannel, but only on API 26+ because
                // the NotificationChannel class is new and not in the support library
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val description = getString(R.string.channel_description)
                    val importance = NotificationManager.IMPORTANCE_DEFAULT
                    val channel = NotificationChannel(channelId, channelId, importance)
                    channel.description = description

                    // Register the channel with the system; you can't change the importance
                    // or other notification behaviors after this
                    val notificationManager = getSystemService(NotificationManager::class.java)
                    // Creating a channel whose id already exists does not add a second one, so
                    // this can run on every message.
                    notificationManager.createNotificationChannel(channel)
                }
                val text = remoteMessage.data["body"]
                val title = remoteMessage.data["title"]

                val builder = NotificationCompat.Builder(this, "${getString(R.string.channel_id)}")
                builder.setSmallIcon(R.drawable.ic_push)
                builder.setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_app_icon))
                builder.setContentTitle(title)
                val intent = Intent(this, SplashActivity::class.java)
                intent.putExtra("notificationEntity", notification)
                // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
                // PendingIntent whose extras are replaced by the latest message.
                val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                builder.setContentIntent(pendingIntent)
                builder.setContentText(text)
                builder.setPriority(NotificationCompat.PRIORITY_MAX)
                builder.setAutoCancel(true)
                // A fixed id makes each new notification replace the one already shown instead of
                // stacking.
                val notificationId = 120
                NotificationManagerCompat.from(this).notify(notificationId, builder.build())
            } else {
                // In the foreground no system notification is shown; EventBus subscribers get the
                // parsed payload instead.
                EventBus.post(PushNotificationHolder(notification))
            }

            Log.d(TAG, "Message data payload: " + remoteMessage.data)
            Log.d(TAG, "Short lived task is done.")
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")
        }
    }

    @SuppressLint("CheckResult")
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        // Package info is read through the Facebook SDK's application context; if the lookup
        // throws, info stays null and NewTokenHandler gets a null element.
        val context = FacebookSdk.getApplicationContext();
        val packageManager = context.packageManager
        val packageName = FacebookSdk.getApplicationContext().packageName
        var info: PackageInfo? = null
        try {
            info = packageManager.getPackageInfo(packageName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val newTokenHandler = NewTokenHandler(token, this, Ref.ObjectRef<PackageInfo?>().apply { element = info })
        // The device record is only fetched after the active-token query emits; its outcome goes
        // to DeviceRegistrationHandler or PushRegistrationErrorHandler, both given the same
        // NewTokenHandler.
        disposables += tokenDao.getActive()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({list ->
                authTokenDao.get()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(DeviceRegistrationHandler<Any>(newTokenHandler), PushRegistrationErrorHandler<Any>(newTokenHandler));
            }, {
                // When the token query errors, the refreshed token is only logged and all tracked
                // subscriptions are disposed.
                Log.d(TAG, "Not found saved AuthToken")
                disposables.clearDisposables()
            });
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
    }

    /**
     * What the device re-registration handlers need from onNewToken: the new token, this service
     * and the app's package info (null when it could not be read).
     */
    class NewTokenHandler(
        @JvmField val token: String,
        @JvmField val service: MessagingService,
        @JvmField val packageInfoRef: Ref.ObjectRef<PackageInfo?>
    )

    companion object {
        private const val TAG = "FCM"
    }
}
