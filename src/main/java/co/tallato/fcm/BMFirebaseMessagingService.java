/*
 * Receives Firebase Cloud Messaging messages and turns them into system notifications that open
 * the notifications screen when tapped. Each incoming message is logged, given a random
 * notification id, and, from Android O onward, the shared notification channel is created before
 * anything is posted. A data payload is shown only when it targets the configured organization,
 * and a notification payload is shown as is. Both paths build from the same channel id, icon,
 * default sound and pending intent. The notificationManager field is set per message and must be
 * assigned before setupChannels, which reads it.
 */
package co.tallato.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import co.tallato.R;
import co.tallato.appnotification.NotificationsActivity;
import co.tallato.sdk.TallatoSDK;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

import timber.log.Timber;

public class BMFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * One channel id serves channel creation and both notification builders, so renaming it in
     * only one place would post to a channel that was never created.
     */
    private static final String ADMIN_CHANNEL_ID = "admin_channel";

    private NotificationManager notificationManager;

    private static final String HAFAS_PUSH_APP_INFO = "appInfo";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        logTheResult(remoteMessage);

        // The id falls in 0..59999. Posting a second notification with an id that is still showing
        // replaces the first instead of adding a new one.
        int notificationId = new Random().nextInt(60000 /* Maximum for Rnd */);
        // Assigned here on every message because setupChannels and both notify calls read this
        // field.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        /**
         * Create the channel id, description and for 26+ SDKs
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling this on every message is harmless, since the platform ignores a create call
            // for a channel id that already exists with these settings.
            setupChannels();
        }

        /** Handle data payload if there.. **/

        if (remoteMessage.getData().size() > 0) {
            // Data messages are shown only when their org_uuid matches the configured
            // organization; a payload without org_uuid is not shown.
            String orgUuidFromPayload = remoteMessage.getData().get("org_uuid");
            if (orgUuidFromPayload != null
                    && orgUuidFromPayload.equals(TallatoSDK.SDKUtility.getConf().getOrganization().getUuid())) {
                showNotification(remoteMessage, notificationId);
            }
        }

        /** Now handle notification payload if there .. **/
        if (remoteMessage.getNotification() != null) {
            // Logging runs only inside this null check, because the helper dereferences
            // getNotification() on every line.
            logNotificationPayloadResult(remoteMessage);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, ADMIN_CHANNEL_ID)
                            .setSmallIcon(R.mipmap.notification_icon)
                            .setContentTitle(remoteMessage.getNotification().getTitle())
                            .setContentText(remoteMessage.getNotification().getBody())
                            .setAutoCancel(true)
                            .setSound(getDefaultSoundUri())
                            .setContentIntent(createPendingIntent());

            // This uses the same id as the data-payload branch, so a message that passes the
            // organization check and also carries a notification payload ends up with this
            // notification replacing the data one.
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }


    /**
     * Only called on API 26 and later, where NotificationChannel exists.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void setupChannels() {
        String adminChannelName = "Default";
        String adminChannelDescription = "Default notification channel";

        NotificationChannel adminChannel;
        // Once the channel exists, the user controls its importance, lights and vibration, so
        // changing these values later has no effect on devices that already created it.
        adminChannel = new NotificationChannel(ADMIN_CHANNEL_ID, adminChannelName, NotificationManager.IMPORTANCE_LOW);
        adminChannel.setDescription(adminChannelDescription);
        adminChannel.enableLights(true);
        adminChannel.setLightColor(Color.RED);
        adminChannel.enableVibration(true);
        adminChannel.setShowBadge(true);

        // getSystemService can return null, and in that case the channel is not created.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(adminChannel);
        }
    }

    /**
     * Debug logging of every message envelope field, called before any filtering so that dropped
     * messages are still visible in logs.
     */
    private void logTheResult(final RemoteMessage remoteMessage) {
        Timber.d("RemoteMessage: getFrom " + remoteMessage.getFrom());
        Timber.d("RemoteMessage: getTo " + remoteMessage.getTo());
        Timber.d("RemoteMessage: getData " + remoteMessage.getData());
        Timber.d("RemoteMessage: getCollapseKey " + remoteMessage.getCollapseKey());
        Timber.d("RemoteMessage: getMessageId " + remoteMessage.getMessageId());
        Timber.d("RemoteMessage: getMessageType " + remoteMessage.getMessageType());
        Timber.d("RemoteMessage: getSentTime " + remoteMessage.getSentTime());
        Timber.d("RemoteMessage: getTtl " + remoteMessage.getTtl());
        Timber.d("RemoteMessage: getNotification " + remoteMessage.getNotification());
    }

    private void logNotificationPayloadResult(final RemoteMessage remoteMessage) {
        Timber.d("Message Notification toString: " + remoteMessage.getNotification().toString());
        Timber.d("Message Notification getTitle: " + remoteMessage.getNotification().getTitle());
        Timber.d("Message Notification getTitleLocalizationKey: " + remoteMessage.getNotification().getTitleLocalizationKey());
        Timber.d("Message Notification getTitleLocalizationArgs: " + remoteMessage.getNotification().getTitleLocalizationArgs());
        Timber.d("Message Notification getBody: " + remoteMessage.getNotification().getBody());
        Timber.d("Message Notification getBodyLocalizationKey: " + remoteMessage.getNotification().getBodyLocalizationKey());
        Timber.d("Message Notification getBodyLocalizationArgs: " + remoteMessage.getNotification().getBodyLocalizationArgs());
        Timber.d("Message Notification getIcon: " + remoteMessage.getNotification().getIcon());
        Timber.d("Message Notification getSound: " + remoteMessage.getNotification().getSound());
        Timber.d("Message Notification getTag: " + remoteMessage.getNotification().getTag());
        Timber.d("Message Notification getColor: " + remoteMessage.getNotification().getColor());
        Timber.d("Message Notification getClickAction: " + remoteMessage.getNotification().getClickAction());
        Timber.d("Message Notification getLink: " + remoteMessage.getNotification().getLink());
    }

    /**
     * Create a PendingIntent with the notifications activity
     *
     * @return PendingIntent
     */
    private PendingIntent createPendingIntent() {
        // Building through a task stack adds the activity's declared parent, so Back from the
        // notifications screen goes to that parent instead of leaving the app.
        Intent handlerIntent = new Intent(this, NotificationsActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(handlerIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, updated in place rather than stacked.
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Default URI sound
     *
     * @return Uri
     */
    private Uri getDefaultSoundUri() {
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    /**
     * Show the notification on the receiving device
     *
     * @param remoteMessage RemoteMessage
     * @param notificationId int
     */
    private void showNotification(final RemoteMessage remoteMessage, final int notificationId) {
        // Title and body come from the data keys "title" and "body". A missing key yields null
        // text rather than an error. setNumber(1) gives each notification a badge count of one.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, ADMIN_CHANNEL_ID)
                        .setSmallIcon(R.mipmap.notification_icon)
                        .setContentTitle(remoteMessage.getData().get("title"))
                        .setContentText(remoteMessage.getData().get("body"))
                        .setAutoCancel(true)
                        .setSound(getDefaultSoundUri())
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                        .setNumber(1)
                        .setContentIntent(createPendingIntent());

        notificationManager.notify(notificationId, notificationBuilder.build());
    }
}
