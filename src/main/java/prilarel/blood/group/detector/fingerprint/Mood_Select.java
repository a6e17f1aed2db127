/*
 * Shows the scan result. It plays a bell sound, picks a random string from a resource array, and
 * displays it with a matching picture. A button returns to the scan screen. The interstitial ad is
 * shown as soon as its asynchronous load completes. The media player created in onCreate is
 * released in onDestroy.
 */
package prilarel.blood.group.detector.fingerprint;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Mood_Select extends Activity{
	MediaPlayer myMediaPlayer =null;
	String[] array,arrayImg;
	String randomStr,randomStrImg;
	InterstitialAd interstitial;
	AdRequest adRequest;
	TextView bt;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.mood);
    // MediaPlayer.create returns a player that is already prepared, so start can be called at
    // once.
    myMediaPlayer = MediaPlayer.create(this, R.raw.bell);
	myMediaPlayer.start();
	Button button = findViewById(R.id.btnback);
	button.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		Intent homeIntent = new Intent(Mood_Select.this, MainActivity.class);
		// If MainActivity is already in the task, the activities above it, including this one, are
		// removed instead of stacking a new copy on top.
		homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Mood_Select.this.startActivity(homeIntent); 
		}
		});
	
	AdView adView = this.findViewById(R.id.adView);
	AdRequest adRequest_banner = new AdRequest.Builder().build();
	adView.loadAd(adRequest_banner);

	interstitial = new InterstitialAd(this);
	interstitial.setAdUnitId(getResources().getString(R.string.adUnitId_intersitial));

	adRequest = new AdRequest.Builder().build();

	interstitial.loadAd(adRequest);
	// Loading is asynchronous, so the listener receives the load result and displays the ad
	// through displayInterstitial.
	interstitial.setAdListener(new AdListener(){
	        @Override
	        public void onAdLoaded(){
	            displayInterstitial();
	        }
	    });
bt=findViewById(R.id.bt);
	
ImageView imageView1=findViewById(R.id.imageView1);
array=getApplicationContext().getResources().getStringArray(R.array.random_array);
Random rg=new Random();
// nextInt returns a value from 0 up to length minus 1. With eight entries the index is 0 to 7. An
// empty array makes nextInt throw IllegalArgumentException.
randomStr=array[rg.nextInt(array.length)];

// show the picture matching the picked blood group
	if  	((randomStr.contentEquals("O−")))	{	imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p1));}
	else if ((randomStr.contentEquals("O+")))	{	imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p2));}
	else if ((randomStr.contentEquals("A−")))		{	imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p3));}
    else if ((randomStr.contentEquals("A+")))		{	imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p4));}
    else if ((randomStr.contentEquals("B−")))	{	imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p5));}
    else if ((randomStr.contentEquals("B+")))	{	imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p6));}
   else if ((randomStr.contentEquals("AB−")))	{	imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p7));}
   else if ((randomStr.contentEquals("AB+")))	{	imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p8));}

// The text always shows the picked string. If it matches none of the eight cases above, the image
// keeps its layout default.
bt.setText(randomStr);
}
	
	public void displayInterstitial() {
	    // The isLoaded check means show is called only for an ad that has finished loading.
	    if (interstitial.isLoaded()) {
	        interstitial.show();
	    }
	}

	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    // Releasing the player frees its native resources when the screen is destroyed.
	    myMediaPlayer.release();
	}
}
