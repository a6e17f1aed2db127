/*
 * Robolectric tests of Mood_Select covering the eight blood group strings, the random group shown
 * with its matching picture while the bell plays, the ads that appear once the main looper runs,
 * and the back button's intent to MainActivity.
 */
package prilarel.blood.group.detector.fingerprint;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class Mood_SelectTest {
	@Before
	public void registerBell() {
		// ShadowMediaPlayer can prepare only data sources it knows; the bell resource URI is
		// registered with a 300 ms duration and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://prilarel.blood.group.detector.fingerprint/" + R.raw.bell),
				new ShadowMediaPlayer.MediaInfo(300, 0));
	}

	@Test
	public void groupsAreTheEightTheCodeCompares() {
		assertArrayEquals(new String[] {"O\u2212", "O+", "A\u2212", "A+", "B\u2212", "B+", "AB\u2212", "AB+"},
				RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.random_array));
	}

	@Test
	public void showsARandomGroupWithItsPictureAndRingsTheBell() {
		List<String> groups = Arrays.asList(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.random_array));
		int[] pictures = {R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5, R.drawable.p6, R.drawable.p7, R.drawable.p8};
		Set<String> seen = new HashSet<>();
		// Each pass launches a fresh activity and stops once all eight groups have appeared.
		for (int i = 0; seen.size() < pictures.length; i++) {
			// Turns a group that never shows into a failure instead of an endless loop.
			assertTrue(i < 200);
			Mood_Select a = Robolectric.setupActivity(Mood_Select.class);
			assertTrue(a.myMediaPlayer.isPlaying());
			String group = ((TextView) a.findViewById(R.id.bt)).getText().toString();
			// A label missing from the array gives indexOf -1 and makes the lookup throw.
			assertEquals(pictures[groups.indexOf(group)],
					shadowOf(((ImageView) a.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
			seen.add(group);
		}
	}

	@Test
	public void showsBannerAndInterstitialOnceLoaded() {
		Mood_Select a = Robolectric.setupActivity(Mood_Select.class);
		// Runs the interstitial's posted load, which marks it loaded and calls onAdLoaded.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Ad", ((TextView) a.findViewById(R.id.adView)).getText().toString());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void backReturnsToMainActivityClearingTop() {
		Mood_Select a = Robolectric.setupActivity(Mood_Select.class);
		a.findViewById(R.id.btnback).performClick();
		Intent home = shadowOf(a).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// Masking checks only that the clear-top bit is set; other flags may be set too.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}
}
