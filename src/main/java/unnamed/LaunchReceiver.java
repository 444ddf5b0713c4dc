/*
 * Broadcast receiver that, on any intent, calls back into the activity it was built with:
 * EnterActivity loads apps and registers a token, and ExitActivity loads the exit apps. Built with
 * the no-argument constructor, host stays null and onReceive does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import billion.photoeditor.beachphotoeditor.activity.EnterActivity;
import billion.photoeditor.beachphotoeditor.activity.ExitActivity;

public class LaunchReceiver extends WakefulBroadcastReceiver {

    Context host;


    public LaunchReceiver() {

    }

    public LaunchReceiver(Context host) {
        this.host=host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(host instanceof EnterActivity){
            ((EnterActivity)host).loadAppsAndRegisterToken();
        }

        if(host instanceof ExitActivity){
            ((ExitActivity)host).loadExitApps();
        }
    }
}
