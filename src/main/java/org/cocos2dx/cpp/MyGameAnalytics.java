/*
 * Sends game events to Firebase Analytics through a FirebaseAnalytics instance handed in by
 * Create, which must run before any send. The generic senders build a bundle of up to three string
 * pairs, or one int pair, and log it under a caller-given event name. ProgressionEvent maps a
 * numeric event type, and for completions a game-mode number, to fixed event names and parameters.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public class MyGameAnalytics 
{
	public AppActivity m_Activity;
	
	/**
	 * Null until Create runs; every send method calls it directly and would throw a
	 * NullPointerException before then.
	 */
	private FirebaseAnalytics mFirebaseAnalytics = null;
	
	public void Create(AppActivity activity, FirebaseAnalytics firebase)
	{
		m_Activity = activity;
		mFirebaseAnalytics = firebase;
		
	}
	
		
	public void FirebaseAnalyticsSendLog(String title,String p1,String p2,String p3,String p4,String p5,String p6)
	{
		Log.d("FirebaseAnalytics", "### FirebaseAnalyticsSendLog ### "+p1+" "+p2+" "+p3+" "+p4+" "+p5+" "+p6);
		
		Bundle bundle = new Bundle();
		
		// The first key/value pair is always added.
		bundle.putString(p1,p2);
		
		// "Empty" in p3 stops after one pair; p5 is only checked when p3 is real. For example
		// ("a","1","b","2","Empty","x") logs a=1 and b=2.
		if(!p3.equals("Empty"))
		{
			bundle.putString(p3,p4);
			if(!p5.equals("Empty"))
			{
				bundle.putString(p5,p6);
			}
		}
		
			
		mFirebaseAnalytics.logEvent(title, bundle);
	}
	
	public void FirebaseAnalyticsSendLogInt(String title,String p1,int p2)
	{
		Bundle bundle = new Bundle();
		
		bundle.putInt(p1,p2);
		
		mFirebaseAnalytics.logEvent(title, bundle);
	}
	
	
	public void ProgressionEvent(int EventType,String str1,String str2,String Str03,int gamemode,int score)
	{
		Log.d("gameanalytics", "### ProgressionEvent ###");
		
		 // Types 1 and 2 log "Start" or "Fail" with the three strings; type 3 logs two completion
		 // events; any other type logs nothing.
		 switch(EventType)
	        {
	            case 1://Start
	            {
	            	Bundle bundle = new Bundle();
	            	bundle.putString("progression01", str1);    	
	            	bundle.putString("progression02", str2); 
	            	bundle.putString("progression03", Str03);
	    			mFirebaseAnalytics.logEvent("Start", bundle);
	            }
	            break;
	            case 2:
	            {
	            	Bundle bundle = new Bundle();
	            	bundle.putString("progression01", str1);    	
	            	bundle.putString("progression02", str2); 
	            	bundle.putString("progression03", Str03);
	    			mFirebaseAnalytics.logEvent("Fail", bundle);
	            }
	            break;
	            case 3:
	            {
	            	Bundle bundle = new Bundle();
	            	// str2 "2" and Str03 "15" give the level "2_15".
	            	String level = str2 + "_" + Str03;
	            	bundle.putString("progression01", level);    	
	            	bundle.putInt("progression02", score); 
	    			
	    			String exec_name = null;
	    			String exec_name2 = null;
	    			
	    			// Modes 0 to 3 pick named event pairs; any other mode falls back to the "_4"
	    			// names.
	    			if(gamemode == 0)
	    			{
	    				exec_name = "Complete_NumberLink";
	    				exec_name2 = "Starscore_NumberLink";
	    			}
	    			else if(gamemode == 1)
	    			{
	    				exec_name = "Complete_HexaPuzzle";
	    				exec_name2 = "Starscore_HexaPuzzle";
	    			}
	    			else if(gamemode == 2)
	    			{
	    				exec_name = "Complete_OneLine";
	    				exec_name2 = "Starscore_OneLine";
	    			}
	    			else if(gamemode == 3)
	    			{
	    				exec_name = "Complete_AllLight";
	    				exec_name2 = "Starscore_AllLight";
	    			}
	    			else
	    			{
	    				exec_name = "Complete_4"; 
	    				exec_name2 = "Starscore_4"; 
	    			}
	    			
	    			mFirebaseAnalytics.logEvent(exec_name, bundle);
	    			
	    			//score
	    			bundle = new Bundle();
	            	bundle.putString("progression01", str1);    	
	            	bundle.putInt("progression02", score); 
	            	mFirebaseAnalytics.logEvent(exec_name2, bundle);
	            }
	        }
		
	}
}
