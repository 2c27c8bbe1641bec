package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.qualatro.flowerpuzzle2.gp.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.concurrent.TimeUnit;

/**
 * Keeps one interstitial preloaded. It loads on create, after the ad is hidden and after a display
 * failure, and retries failed loads with a growing delay.
 */
public class MaxADInterstitialAd extends Activity implements MaxAdListener 
{  
    private MaxInterstitialAd interstitialAd;
    private int retryAttempt;
	private Activity m_MainActivity = null;

    void createInterstitialAd(Activity mainActivity) 
	{
		Log.d("BlockPuzzle: Blossom Garden", "BlockPuzzle: Blossom Garden" + "  InterstitlalAd init");
		
		m_MainActivity = mainActivity;

		interstitialAd = new MaxInterstitialAd( mainActivity.getApplicationContext().getString(R.string.max_Interstitial_id), mainActivity );
        interstitialAd.setListener( this );
        // mainActivity must implement MaxAdRevenueListener, otherwise this cast throws.
        interstitialAd.setRevenueListener( (MaxAdRevenueListener) mainActivity );

                // Load the first ad
        interstitialAd.loadAd();
		
		
        
    }

	@Override
	public void onAdLoaded(MaxAd ad)
	{
		// Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'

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
		// Interstitial ad is hidden. Pre-load the next ad.
		interstitialAd.loadAd();
	}

	@Override
	public void onAdLoadFailed(String adUnitId, MaxError error)
	{
		// Interstitial ad failed to load
		// Retry with exponentially higher delays, up to a maximum delay of 64 seconds.

		retryAttempt++;
		// Worked numbers: attempt 1 waits 2000 ms, attempt 3 waits 8000 ms, and attempt 6 or later
		// waits 64000 ms. onAdLoaded sets the count back to 0.
		long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

		// new Handler() binds to the calling thread's Looper, so this callback must run on a
		// thread that has one.
		new Handler().postDelayed( new Runnable() {

			@Override
			public void run()
			{
				interstitialAd.loadAd();
			}
		}, delayMillis );
	}

	@Override
	public void onAdDisplayFailed(MaxAd ad, MaxError error)
	{
		// Interstitial ad failed to display. Load the next ad.
		interstitialAd.loadAd();
	}

    public void ShowInterstitlalAd()
    {
		Log.d("BlockPuzzle: Blossom Garden", "BlockPuzzle: Blossom Garden" + "  ShowInterstitlalAd 1");
		
		
		// If no ad is ready, nothing is shown and the caller gets no signal. createInterstitialAd
		// must have run first, because interstitialAd is used without a null check.
		if ( interstitialAd.isReady() ) 
        {
			Log.d("BlockPuzzle: Blossom Garden", "BlockPuzzle: Blossom Garden" + "  ShowInterstitlalAd 2");
            interstitialAd.showAd( m_MainActivity );
        }
      	
		
    }

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		DetectTouchUtils.activityOnTouch(this,"org.coco2dx",event);
		return super.dispatchTouchEvent(event);
	}

	
}
