/*
 * Turns an alarm broadcast into a user notification whose tap opens AppActivity. It reads the
 * message, title and numeric id extras that MyNorification.Alarm and Alarm2 attach. The number is
 * both the notification id and the request code of the tap intent.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import com.qualatro.flowerpuzzle2.gp.R;

public class MyBroadcast extends BroadcastReceiver{
	
	
	@Override
    public void onReceive(Context context, Intent receivedIntent) {
        
        // Extra keys "msg", "tt" and "number" must match the keys the scheduler puts on the
        // intent.
        String msg   = receivedIntent.getStringExtra("msg");
        String title  = receivedIntent.getStringExtra("tt");
        String number = receivedIntent.getStringExtra("number");
        
        // A missing or non-numeric "number" makes parseInt throw, and no notification is posted.
        int number_int = Integer.parseInt(number);
        
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        
        Intent intent = new Intent(context, AppActivity.class);
        // Each number gives a distinct PendingIntent, and FLAG_UPDATE_CURRENT refreshes one that
        // already exists.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, number_int, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE); 
        
		// On Android O and later the builder needs a channel; "channel_id" is the channel
		// MyNorification.Create registers.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			 Notification.Builder builder = new Notification.Builder(context,"channel_id");
		       Log.d("Alarm","### MyBroadcast ###" );
		       builder.setSmallIcon(R.mipmap.ic_launcher)
		       .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
		       .setWhen(System.currentTimeMillis())
		       .setContentTitle(title)
		       .setContentText(msg)
		       .setContentIntent(pendingIntent)
		       .setAutoCancel(true);
		       
		       
		       // Reusing an id replaces the earlier notification with the same number instead of
		       // adding another.
		       notificationManager.notify(number_int,builder.build());
		}
		else 
		{
			// Before O there are no channels, so sound and vibration are requested through
			// setDefaults.
			Notification.Builder builder = new Notification.Builder(context);
		       Log.d("Alarm","### MyBroadcast ###" );
		       builder.setSmallIcon(R.mipmap.ic_launcher)
		       .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
		       .setWhen(System.currentTimeMillis())
		       .setContentTitle(title)
		       .setContentText(msg)
		       .setDefaults(Notification.DEFAULT_SOUND|Notification.DEFAULT_VIBRATE)
		       .setContentIntent(pendingIntent)
		       .setAutoCancel(true);
		       
		       
		       notificationManager.notify(number_int,builder.build());
		}
		
       
       
        }
    }
