/*
 * Attaches a bottom-anchored, full-width AppLovin MAX banner to the host activity's content view
 * and lets the caller show or hide it. createBannerAd must run first: it builds the view, routes
 * load events to this object and revenue events to the host activity, then loads the banner unless
 * AppActivity reports ads removed. Show_banner and Hide_banner later toggle visibility and
 * auto-refresh together, and do nothing until the view exists.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.qualatro.flowerpuzzle2.gp.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

public class MaxADBannerAd extends Activity implements MaxAdViewAdListener 
{
    /**
     * Stays null until createBannerAd runs, which is why both Show_banner and Hide_banner check it
     * first.
     */
    private MaxAdView adView;
	Activity m_MainActivity = null;

    void createBannerAd(Activity mainActivity) 
    {
        m_MainActivity = mainActivity;

        adView = new MaxAdView( mainActivity.getApplicationContext().getString(R.string.max_Banner_id), mainActivity );
        adView.setListener(this);
        // The host activity must implement MaxAdRevenueListener, or this cast throws
        // ClassCastException.
        adView.setRevenueListener( (MaxAdRevenueListener) mainActivity );

        // Stretch to the width of the screen
        int width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Banner height from resources
        int heightPx = mainActivity.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.banner_height);

        adView.setLayoutParams( new FrameLayout.LayoutParams( width, heightPx, Gravity.BOTTOM) );

        adView.setBackgroundColor( Color.WHITE );

        // The banner is added to the layout even when ads are removed, so a later Show_banner call
        // can reveal it without rebuilding it.
        ViewGroup rootView = mainActivity.findViewById( android.R.id.content);
        rootView.addView( adView );
		
		// With ads removed, the view is hidden and loadAd is never called here.
		if(AppActivity.isRemoveAds())
		{
			adView.setVisibility(View.GONE);
			return;
		}
		
        // Load the ad
        adView.loadAd();
    }

	/**
	 * Re-checks the remove-ads flag on every call, so showing after removal hides the banner
	 * instead.
	 */
	void Show_banner()
	{	
		if (adView == null)  return;
        
        if(AppActivity.isRemoveAds())
        {
             Hide_banner();
        }
        else
        {
            
			adView.setVisibility(View.VISIBLE);
        	adView.startAutoRefresh();
		}
	}

	/**
	 * Stops auto-refresh as well as hiding, so a hidden banner does not keep requesting ads.
	 */
	void Hide_banner()
	{
		if (adView == null)  return;
		
        adView.setVisibility(View.GONE);
        adView.stopAutoRefresh();
	}


	/**
	 * Reports each touch to DetectTouchUtils before normal dispatch.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		DetectTouchUtils.activityOnTouch(this,"org.coco2dx",event);
		return super.dispatchTouchEvent(event);
	}

	/**
	 * The banner listener callbacks are left empty.
	 */
	@Override
	public void onAdLoaded(MaxAd maxAd) 
	{
	
	}

	@Override
	public void onAdDisplayed(MaxAd maxAd) 
	{
	
	}

	@Override
	public void onAdHidden(MaxAd maxAd) 
	{
	
	}

	@Override
	public void onAdClicked(MaxAd maxAd) 
	{
	
	}

	@Override
	public void onAdLoadFailed(String s, MaxError maxError) 
	{
	
	}

	@Override
	public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) 
	{
	
	}

	@Override
	public void onAdExpanded(MaxAd maxAd) 
	{
	
	}

	@Override
	public void onAdCollapsed(MaxAd maxAd) 
	{
	
	}
	



}
