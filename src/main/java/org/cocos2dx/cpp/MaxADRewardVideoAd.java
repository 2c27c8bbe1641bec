package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.qualatro.flowerpuzzle2.gp.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.concurrent.TimeUnit;

/**
 * Keeps one rewarded ad preloaded. It loads on create, after the ad is hidden and after a display
 * failure, retries failed loads with a growing delay, and forwards rewards to native code.
 */
public class MaxADRewardVideoAd extends Activity implements MaxRewardedAdListener
{	
  
    
	private MaxRewardedAd rewardedAd;
    private int retryAttempt;
	private Activity m_MainActivity = null;

	void createRewardedAd(Activity mainActivity)
	{

		Log.d("BlockPuzzle: Blossom Garden", "BlockPuzzle: Blossom Garden" + "  RewardVideo init");
		
		m_MainActivity = mainActivity;

		// The instance is looked up by ad unit id with the application context. showAd later uses
		// m_MainActivity.
		rewardedAd = MaxRewardedAd.getInstance( mainActivity.getApplicationContext().getString(R.string.max_RewardVideo_id), mainActivity.getApplicationContext() );
		rewardedAd.setListener( this );
        // mainActivity must implement MaxAdRevenueListener, otherwise this cast throws.
        rewardedAd.setRevenueListener( (MaxAdRevenueListener) mainActivity );

                // Load the first rewarded ad
        rewardedAd.loadAd();
		
    }

	@Override
	public void onAdLoaded(MaxAd ad)
	{
		// Rewarded ad is ready to be shown. rewardedAd.isReady() will now return 'true'

		// Reset retry attempt
		retryAttempt = 0;
	}

	@Override
	public void onAdDisplayed(MaxAd ad) {}

	@Override
	public void onAdClicked(MaxAd ad) {}

	@Override
	public void onAdHidden(MaxAd ad)
	{
		// Rewarded ad is hidden. Pre-load the next ad
		rewardedAd.loadAd();
	}

	@Override
	public void onAdLoadFailed(String adUnitId, MaxError error)
	{
		// Rewarded ad failed to load 
		// Retry with exponentially higher delays up to a maximum delay of 64 seconds
		
		retryAttempt++;
		// Worked numbers: attempt 1 waits 2000 ms, attempt 4 waits 16000 ms, and attempt 6 or
		// later waits 64000 ms. onAdLoaded sets the count back to 0.
		long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

		// new Handler() binds to the calling thread's Looper, so this callback must run on a
		// thread that has one.
		new Handler().postDelayed( new Runnable() {

			@Override
			public void run()
			{
				rewardedAd.loadAd();
			}
		}, delayMillis );
	}

	@Override
	public void onAdDisplayFailed(MaxAd ad, MaxError error)
	{
		// Rewarded ad failed to display. Load the next ad
		rewardedAd.loadAd();
	}

	@Override
	public void onUserRewarded(MaxAd ad, MaxReward reward)
	{
		 // Always passes the fixed type 3. The amount and label in MaxReward are not forwarded.
		 RewardTypeCall(3);
	}

	

	
	public void ShowRewardVideoAd()
	{
		Log.d("BlockPuzzle: Blossom Garden", "BlockPuzzle: Blossom Garden" + "  ShowRewardVideoAd 1");
		
		
		// If no ad is ready, nothing is shown and no reward follows. createRewardedAd must have
		// run first.
		if ( rewardedAd.isReady() ) 
        {
			Log.d("BlockPuzzle: Blossom Garden", "BlockPuzzle: Blossom Garden" + "  ShowRewardVideoAd 2");
            rewardedAd.showAd( m_MainActivity );
        }
		
		
	}

	/**
	 * Implemented in the native library, which must be loaded before a reward arrives.
	 */
	public static native void  RewardTypeCall(int Type);


	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		DetectTouchUtils.activityOnTouch(this,"org.coco2dx",event);
		return super.dispatchTouchEvent(event);
	}



}
