/*
 * Base for the app tests. Before each test it resets the static PlayStore state and the RemoveAds
 * flag, lets a subclass prepare the store, then launches AppActivity through Robolectric and
 * drains the main looper. Helpers read logcat messages by tag and find the banner among the
 * content view's children.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import com.android.billingclient.api.PlayStore;
import com.applovin.mediation.ads.MaxAdView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Launches AppActivity as Android does, with the stand-ins' state reset, and reads their logs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    AppActivity app;

    @Before
    public void launch() {
        // Both are static and would carry over from the previous test, so they are cleared before
        // the launch reads them.
        PlayStore.reset();
        AppActivity.setRemoveAds(false);
        // Runs before start(), so products a subclass adds are already in place when onCreate
        // queries the store.
        beforeStart();
        app = start();
    }

    /** Sets the stand-ins up before the app starts. */
    void beforeStart() {
    }

    static AppActivity start() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Drains the billing and ad callbacks posted during launch, so each test starts after
        // start-up has settled.
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    static MaxAdView banner(AppActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof MaxAdView) return (MaxAdView) content.getChildAt(i);
        }
        // Null when no MaxAdView is a direct child of the content view.
        return null;
    }
}
