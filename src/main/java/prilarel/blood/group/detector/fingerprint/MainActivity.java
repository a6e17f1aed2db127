/*
 * Runs a simulated fingerprint scan. The user holds the thumb image, and after a short delay a
 * slider image sweeps down over it several times while the phone vibrates. If the finger is still
 * down when the sweep finishes, the app opens Mood_Select. A banner and an interstitial ad are
 * requested when the screen is created. The listener's fingerDown flag is shared with the delayed
 * Runnable and the animation callbacks, and both of them check it before acting.
 */
package prilarel.blood.group.detector.fingerprint;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	/**
	 * image_slider is the bar that sweeps during a scan, and Thumb is the area the user touches.
	 */
	ImageView image_slider,Thumb;
	Animation animation;
	
	TextView tx;
	InterstitialAd interstitial;
	AdRequest adRequest;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		image_slider=findViewById(R.id.ImageView1);
		Thumb=findViewById(R.id.Img_icon);
		tx=findViewById(R.id.TextView1);
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest_banner = new AdRequest.Builder().build();
		adView.loadAd(adRequest_banner);
		
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.adUnitId_intersitial));

		adRequest = new AdRequest.Builder().build();

		interstitial.loadAd(adRequest);
		// Raising the slider keeps it drawn above the thumb image, so the sweep is visible over
		// it.
		image_slider.bringToFront();
		 DisplayMetrics displaymetrics = new DisplayMetrics();
		    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		    int height = displaymetrics.heightPixels;
		    int width = displaymetrics.widthPixels;
		    
		    Thumb.setOnTouchListener(new View.OnTouchListener() {
				    // fingerDown is a field of the listener, so it keeps its value between touch
				    // events and can be read later by the closures created on ACTION_DOWN.
				    Boolean fingerDown=false;

					@SuppressLint("NewApi")
					@Override
					public boolean onTouch(View v, MotionEvent event) {
					// Lifting the finger or a cancel resets the prompt and hides and stops the slider. It also
					// clears fingerDown, so any pending delayed start or end callback does nothing.
					if (( event.getAction() == event.ACTION_UP || event.getAction() == event.ACTION_CANCEL))
				    {  fingerDown=false; tx.setText("Put your finger on the finger position and waiting a second...");
				    	image_slider.setVisibility(View.INVISIBLE);
				    	image_slider.clearAnimation();
				    	}
					// Only a down event starts a scan, and move events change nothing.
					if (( event.getAction() == event.ACTION_DOWN))
				    	{  tx.setText("Scanning ...");
				        	  fingerDown=true;
				        	  // start the scan only if the finger is still down after the delay
				        	  image_slider.postDelayed(new Runnable() {
				                  @Override
				                  public void run() {
				      if(fingerDown){      	  image_slider.setVisibility(View.VISIBLE);    	  
				    	  // The values are Y offsets from the slider's own position, and the end
				    	  // adds the slider height plus 120 px. For example, with Thumb.getY() at
				    	  // 300 and a slider 80 px tall, the slider moves from 300 to 500.
				    	  animation=new TranslateAnimation(0,0,Thumb.getY()+0.0f,Thumb.getY()+image_slider.getHeight()+120.0f);
				    	       animation.setDuration(2000);
				    	       animation.setFillAfter(true);
				    	       // A repeat count of 2 gives three 2-second passes, about 6 s in
				    	       // total, with onAnimationRepeat firing twice.
				    	       animation.setRepeatCount(2);
				    	       image_slider.startAnimation(animation);
				    	       animation.setAnimationListener(new Animation.AnimationListener() {
				    	        @Override
				    	        public void onAnimationStart(Animation arg0) {
				    	        	Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				    	        	// Each pass starts a 1.5 s vibration.
				    	        	v.vibrate(1500);  	        }
				    	        @Override
				    	        public void onAnimationRepeat(Animation arg0) {
				    	        	Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				    	        	v.vibrate(1500);	        }
				    	        @Override
				    	        public void onAnimationEnd(Animation arg0) {
				    	           // The flag is checked a second time because the finger may lift
				    	           // during the 6-second sweep, and in that case the result screen
				    	           // must not open.
				    	           if(fingerDown){  Intent i = new Intent(MainActivity.this, Mood_Select.class);
				                   startActivity(i);    }                        }

				    	    });  	       
				    	        }
				      	  }
				              }, 600); 
				        	 
				}
					// Returning true consumes the down event, so the later up and cancel events of
					// the same gesture also reach this listener.
					return true;
				}
			});
		}
	
	
	
	}
