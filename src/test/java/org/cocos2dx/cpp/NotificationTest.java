/*
 * Checks the local notifications that alarms raise. Alarm schedules an RTC_WAKEUP alarm; when
 * fired, it posts an auto-cancelling notification on channel_id, with id t, whose tap opens
 * AppActivity. Alarm targets 17:00 and Alarm2 10:00, t days from today in local time. A later
 * alarm with the same t replaces the earlier one, and AlarmCancel removes it.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

public class NotificationTest extends AppCase {
    @Test
    public void alarmShowsTheNotification() {
        AppActivity.Alarm("Flowers", "Come back", "2", "daily");
        ScheduledAlarm alarm = alarms().getScheduledAlarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());

        alarms().fireAlarm(alarm);
        idle();
        // The notification id is the t passed to Alarm, here 2.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(2);
        assertEquals("channel_id", notification.getChannelId());
        assertEquals("Flowers", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Come back", notification.extras.getString(Notification.EXTRA_TEXT));
        // Masking the flags checks auto-cancel alone, whatever other flags are set.
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AppActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void cancelledAlarmIsGone() {
        AppActivity.Alarm("Flowers", "Come back", "2", "daily");
        AppActivity.AlarmCancel("2");
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void sameDayOffsetReplacesTheEarlierAlarm() {
        AppActivity.Alarm("Evening", "first", "3", "daily");
        // t of 3 gives 17:00 three days from today; dividing by 1000 drops the milliseconds before
        // comparing seconds.
        assertEquals(at(3, 17), alarms().getScheduledAlarms().get(0).getTriggerAtMs() / 1000);

        // Same t as before, so the alarm is replaced rather than added, moving it to 10:00 with
        // the new text.
        AppActivity.Alarm2("Morning", "second", "3", "daily");
        List<ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
        assertEquals(1, scheduled.size());
        assertEquals(at(3, 10), scheduled.get(0).getTriggerAtMs() / 1000);
        // The alarm's intent carries the text under msg and the title under tt.
        Intent extras = shadowOf(scheduled.get(0).operation).getSavedIntent();
        assertEquals("second", extras.getStringExtra("msg"));
        assertEquals("Morning", extras.getStringExtra("tt"));
    }

    @Test
    public void dayOffsetRollsOverMonthEnds() {
        // 40 days ahead always lies past at least one month end.
        AppActivity.Alarm("Flowers", "Come back", "40", "daily");
        // LocalDate.plusDays rolls over months and years, so the expected time is correct on any
        // day the test runs.
        assertEquals(at(40, 17), alarms().getScheduledAlarms().get(0).getTriggerAtMs() / 1000);
    }

    /** Seconds since the epoch of the given hour, days from today in local time. */
    private static long at(int days, int hour) {
        // Uses the system default zone, the local time the alarm is expected in.
        return LocalDate.now().plusDays(days).atTime(hour, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class));
    }
}
