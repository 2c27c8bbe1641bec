/*
 * Schedules and cancels daily-style local notifications through AlarmManager, delivered to
 * MyBroadcast. Create must run first: on Android O and later it registers the "channel_id" channel
 * that MyBroadcast posts to, and it stores the activity that every scheduling call uses. Alarm and
 * Alarm2 fire t days from today at 17:00 or 10:00, and the same t is the request code, so
 * AlarmCancel with that t removes the alarm.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;

public class MyNorification{

	private AppActivity m_Activity;
    private Context m_Context;
    
    public void Create(AppActivity activity,Context context)
    {
    	// Channels exist only from API 26; creating one with an existing id again updates it
    	// rather than duplicating it.
    	if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
    	{
            NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);          
            NotificationChannel channel = new NotificationChannel("channel_id","channel_name",NotificationManager.IMPORTANCE_DEFAULT);          
            channel.setDescription("channel description");          
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);

            channel.enableVibration(true);
            channel.setVibrationPattern(new long[] { 100, 200, 100, 200 });

            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            manager.createNotificationChannel(channel);
    	}

    	// Every later method reads this activity, so calling them before Create throws a
    	// NullPointerException.
    	m_Activity = activity;
        m_Context = context;   
    }

    public void Alarm(String title,String msg,String t,String name)
	{

		Intent intent = new Intent(m_Activity, MyBroadcast.class);
		
		intent.putExtra("msg", msg);
		intent.putExtra("tt", title);
		intent.putExtra("number", t);
		
		Calendar calendar = Calendar.getInstance();
		// t is both the day offset and the PendingIntent request code; non-numeric text throws
		// here.
		int t_int = Integer.parseInt(t);
		
		int year = calendar.get(Calendar.YEAR);
    	int month = calendar.get(Calendar.MONTH);
		    	
    	int day = calendar.get(Calendar.DAY_OF_MONTH);
		// Calendar is lenient by default, so overflowing days roll into the next month: the 30th
		// plus 3 in a 30-day month becomes the 3rd at 17:00:00.
		calendar.set(year,month,day+t_int,17,0,0);

		// Scheduling again with the same t matches this PendingIntent, so its extras update and
		// the alarm replaces the earlier one.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(m_Activity, t_int, intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

		
		AlarmManager alarmManager = (AlarmManager) m_Activity.getSystemService(Activity.ALARM_SERVICE);
		// RTC_WAKEUP uses wall-clock time and wakes the device when the alarm fires.
		alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
	}

    /**
     * Same as Alarm except the target hour is 10:00 instead of 17:00, plus log output of the
     * times.
     */
    public void Alarm2(String title,String msg,String t,String name)
	{

		Intent intent = new Intent(m_Activity, MyBroadcast.class);
		
		intent.putExtra("msg", msg);
		intent.putExtra("tt", title);
		intent.putExtra("number", t);
		
		
		int t_int = Integer.parseInt(t);
		 // 현재 시간 구하기
	    long currentTimeMillis = System.currentTimeMillis();
	    Date date = new Date(currentTimeMillis);
		Log.d("Time Test","### Time Test ### "+date.getTime() + " ###"+date.getHours()+ " ###");
		Calendar calendar = Calendar.getInstance();
		
		int year = calendar.get(Calendar.YEAR);
    	int month = calendar.get(Calendar.MONTH);
		    	
    	int day = calendar.get(Calendar.DAY_OF_MONTH);

		calendar.set(year,month,day + t_int,10,0,0);


		PendingIntent pendingIntent = PendingIntent.getBroadcast(m_Activity, t_int, intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

		AlarmManager alarmManager = (AlarmManager) m_Activity.getSystemService(Activity.ALARM_SERVICE);
		
		alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
		
		Log.d("Alarm","### "+calendar.getTime() + " ###" );
	}

	/**
	 * Intent extras play no part in PendingIntent matching, so an intent with the same target and
	 * request code finds the alarm set for this t.
	 */
	public void AlarmCancel(String t)
	{
		AlarmManager alarmManager = (AlarmManager) m_Activity.getSystemService(Activity.ALARM_SERVICE);

		Intent intent = new Intent(m_Activity, MyBroadcast.class);

		int requestCode = Integer.parseInt(t);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(m_Activity, requestCode, intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
	    

	    if(pendingIntent != null)
	    {
	        alarmManager.cancel(pendingIntent);
			// Also cancels the PendingIntent itself, so later lookups no longer find the old one.
			pendingIntent.cancel();
	    }
	   
	}

}
