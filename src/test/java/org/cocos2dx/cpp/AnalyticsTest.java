/*
 * Checks the Firebase events that the game's analytics calls produce, read from the logcat lines
 * under the Firebase tag, where each event's parameters appear sorted by key. It covers the plain
 * key-value calls, the cut-off at an Empty key, and how ProgressionEvent's type and game mode pick
 * event names and parameters.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AnalyticsTest extends AppCase {
    @Test
    public void gameEventsReachFirebase() {
        ShadowLog.clear();
        AppActivity.FirebaseAnalyticsSendLog("Shop", "item", "hammer", "price", "100", "place", "menu");
        AppActivity.FirebaseAnalyticsSendLogInt("Coins", "amount", 5);
        // Type 1 gives a Start event with the three strings as progression01 to 03; game mode and
        // score do not appear.
        AppActivity.ProgressionEvent(1, "a", "b", "c", 0, 0);
        assertEquals(List.of("logEvent Shop item=hammer place=menu price=100", "logEvent Coins amount=5",
                "logEvent Start progression01=a progression02=b progression03=c"), logs("Firebase"));
    }

    @Test
    public void emptyPairsAreSkipped() {
        ShadowLog.clear();
        app.m_Analytics.FirebaseAnalyticsSendLog("Shop", "item", "hammer", "Empty", "100", "place", "menu");
        app.m_Analytics.FirebaseAnalyticsSendLog("Shop", "item", "hammer", "price", "100", "Empty", "menu");
        // An Empty key ends the list, so later pairs are dropped too: the first call keeps only
        // item, losing place as well.
        assertEquals(List.of("logEvent Shop item=hammer", "logEvent Shop item=hammer price=100"), logs("Firebase"));
    }

    @Test
    public void progressionEventsFollowTypeAndGameMode() {
        ShadowLog.clear();
        app.m_Analytics.ProgressionEvent(2, "a", "b", "c", 0, 0);
        app.m_Analytics.ProgressionEvent(4, "a", "b", "c", 0, 0);
        String[] modes = {"NumberLink", "HexaPuzzle", "OneLine", "AllLight", "4"};
        for (int mode = 0; mode < modes.length; mode++) {
            // Modes 0 to 3 pick the names in modes; the fifth round passes 9 and expects the
            // suffix 4.
            app.m_Analytics.ProgressionEvent(3, "stars3", "3", "12", mode == 4 ? 9 : mode, 250);
        }
        List<String> events = logs("Firebase");
        assertEquals(11, events.size()); // Fail, nothing for type 4, then two events per mode
        assertEquals("logEvent Fail progression01=a progression02=b progression03=c", events.get(0));
        for (int mode = 0; mode < modes.length; mode++) {
            // Complete joins str2 and str3 with an underscore ("3" and "12" give 3_12), then adds
            // the score; Starscore takes str1 and the score.
            assertEquals("logEvent Complete_" + modes[mode] + " progression01=3_12 progression02=250", events.get(1 + 2 * mode));
            assertEquals("logEvent Starscore_" + modes[mode] + " progression01=stars3 progression02=250", events.get(2 + 2 * mode));
        }
    }
}
