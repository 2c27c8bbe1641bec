/*
 * Launch activity for the native game. onCreate keeps itself in a static field, then builds the
 * Firebase analytics, notification, in-app purchase and three ad helpers, and passes each one this
 * activity. The static methods are the calls the native game makes. The ad calls move to the UI
 * thread through runOnUiThread, while the alarm and analytics calls run on whatever thread calls
 * them. As a MaxAdRevenueListener, the activity turns each paid ad revenue into a Firebase
 * ad_impression event.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The activity that Android launches. onCreate creates and joins every part; the native game
 * reaches them only through the static entry points below.
 */
public class AppActivity extends Cocos2dxActivity implements MaxAdRevenueListener
{
	/**
	 * Set by onCreate and read by every static entry point except the two RemoveAds ones; while it
	 * is null, those calls throw NullPointerException.
	 */
	private static AppActivity m_Activity = null;
	// Set by the native game once it has been told of a RemoveAds purchase or restore.
	private static boolean bRemoveAds = false;

	private FirebaseAnalytics mFirebaseAnalytics;
	final MyGameAnalytics m_Analytics = new MyGameAnalytics();
	final MyNorification m_Notification = new MyNorification();
	public PivotIAP InGameIap;
	final MaxADBannerAd m_BannerAd = new MaxADBannerAd();
	final MaxADInterstitialAd m_InterstitialAd = new MaxADInterstitialAd();
	final MaxADRewardVideoAd m_RewardVideoAd = new MaxADRewardVideoAd();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		m_Activity = this;

		// One Firebase instance serves both the analytics helper and onAdRevenuePaid, so it must
		// exist before either can use it.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		m_Analytics.Create(this, mFirebaseAnalytics);
		m_Notification.Create(this, this);

		InGameIap = new PivotIAP();
		InGameIap.Init_Iap(this);

		// The ad helpers come last, after Firebase is ready for the revenue events that shown ads
		// produce.
		m_BannerAd.createBannerAd(this);
		m_InterstitialAd.createInterstitialAd(this);
		m_RewardVideoAd.createRewardedAd(this);
	}

	@Override
	public void onAdRevenuePaid(MaxAd ad)
	{
		Bundle params = new Bundle();
		// Revenue is the double MaxAd reports, such as 0.0125 in the tests; the currency is always
		// labelled USD rather than read from the ad.
		params.putDouble("value", ad.getRevenue());
		params.putString("currency", "USD");
		mFirebaseAnalytics.logEvent("ad_impression", params);
	}

	// =================================================================================================================================
	// Static entry points for the native game

	public static boolean isRemoveAds()
	{
		return bRemoveAds;
	}

	public static void setRemoveAds(boolean removeAds)
	{
		// Static, so the flag outlives this activity and still holds for a new AppActivity started
		// in the same process.
		bRemoveAds = removeAds;
	}

	public static void Show_banner()
	{
		// Posted to the UI thread, so from another thread this returns before the banner changes;
		// on the UI thread, runOnUiThread runs it at once. The interstitial and rewarded calls
		// below work the same way.
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
				m_Activity.m_BannerAd.Show_banner();
			}
		});
	}

	public static void Hide_banner()
	{
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
				m_Activity.m_BannerAd.Hide_banner();
			}
		});
	}

	public static void ShowInterstitlalAd()
	{
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
				m_Activity.m_InterstitialAd.ShowInterstitlalAd();
			}
		});
	}

	public static void ShowRewardVideoAd()
	{
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
				m_Activity.m_RewardVideoAd.ShowRewardVideoAd();
			}
		});
	}

	public static void Alarm(String title, String msg, String t, String name)
	{
		// Runs on the caller's thread, unlike the ad calls; AlarmCancel takes the same t to cancel
		// what this scheduled.
		m_Activity.m_Notification.Alarm(title, msg, t, name);
	}

	public static void Alarm2(String title, String msg, String t, String name)
	{
		m_Activity.m_Notification.Alarm2(title, msg, t, name);
	}

	public static void AlarmCancel(String t)
	{
		m_Activity.m_Notification.AlarmCancel(t);
	}

	public static void FirebaseAnalyticsSendLog(String title, String p1, String p2, String p3, String p4, String p5, String p6)
	{
		m_Activity.m_Analytics.FirebaseAnalyticsSendLog(title, p1, p2, p3, p4, p5, p6);
	}

	public static void FirebaseAnalyticsSendLogInt(String title, String p1, int p2)
	{
		m_Activity.m_Analytics.FirebaseAnalyticsSendLogInt(title, p1, p2);
	}

	public static void ProgressionEvent(int type, String str1, String str2, String Str03, int gamemode, int score)
	{
		// The type and game mode choose the Firebase event names; AnalyticsTest shows each case.
		m_Activity.m_Analytics.ProgressionEvent(type, str1, str2, Str03, gamemode, score);
	}
}
