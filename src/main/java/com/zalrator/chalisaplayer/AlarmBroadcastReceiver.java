package com.zalrator.chalisaplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Goes off with the alarms that AlarmDialog sets: opens the app, which plays the current track.
 */
public class AlarmBroadcastReceiver extends BroadcastReceiver {

  @Override public void onReceive(Context context, Intent intent) {
    Intent home = new Intent(context, HomeActivity.class);
    home.putExtra("alarm", true);
    home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(home);
  }
}
