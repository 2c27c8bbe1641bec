/*
 * Checks that launch sets up each part: the banner view, the notification channel, a store
 * connection followed by one product query per requested id, and the first interstitial and
 * rewarded loads.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import java.util.List;
import org.junit.Test;

public class StartTest extends AppCase {
    @Test
    public void startJoinsEveryPart() {
        assertNotNull(banner(app));
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("channel_id"));

        List<String> store = logs("PlayStore");
        // The connection is logged before any product query.
        assertEquals("startConnection: OK", store.get(0));
        assertEquals(14, store.size()); // the connection, then each of the 13 products asked for

        List<String> ads = logs("AppLovin");
        assertTrue(ads.contains("interstitial0001 loaded"));
        assertTrue(ads.contains("rewarded00000001 loaded"));
    }
}
