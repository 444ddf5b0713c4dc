/*
 * Wraps a Context to build notifications for one channel. The constructor registers that channel,
 * so the builders returned here target a channel that exists. buildNotification sets custom
 * RemoteViews, sound and a tap intent; the caller still builds and posts the result.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.net.Uri;
import android.widget.RemoteViews;

import billion.photoeditor.beachphotoeditor.R;

public class NotificationHelper extends ContextWrapper {

    private NotificationManager manager;

    public NotificationHelper(Context base) {
        super(base);
        createChannel();
    }

    public void createChannel(){
        // NotificationChannel and the Builder constructor taking a channel id exist only from API
        // 26, so this class works only there. The same id string appears in both builders below,
        // so all three must change together.
        NotificationChannel channel = new NotificationChannel("billion.photoeditor.beachphotoeditor.ONE","Channel One", NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.setShowBadge(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        getManager().createNotificationChannel(channel);
    }

    private NotificationManager getManager(){
        // Looked up on first use and cached for later calls.
        if (manager == null){
            manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    public Notification.Builder buildNotification(RemoteViews contentView, RemoteViews bigView, PendingIntent pending, Uri uri){
        // With a null bigView the notification has only the collapsed custom layout. Auto-cancel
        // removes it when tapped.
        if (bigView != null){
            return new Notification.Builder(getApplicationContext(),"billion.photoeditor.beachphotoeditor.ONE")
                    .setSmallIcon(R.mipmap.download)
                    .setTicker(getString(R.string.app_name))
                    .setSound(uri)
                    .setContentIntent(pending)
                    .setAutoCancel(true)
                    .setContent(contentView)
                    .setCustomBigContentView(bigView);
        } else {
            return new Notification.Builder(getApplicationContext(),"billion.photoeditor.beachphotoeditor.ONE")
                    .setSmallIcon(R.mipmap.download)
                    .setTicker(getString(R.string.app_name))
                    .setSound(uri)
                    .setContentIntent(pending)
                    .setAutoCancel(true)
                    .setContent(contentView);
        }
    }
}
