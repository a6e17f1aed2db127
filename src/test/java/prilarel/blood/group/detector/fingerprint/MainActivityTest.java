/*
 * Robolectric tests that drive MainActivity by dispatching touch events to its icon view and then
 * advancing the paused main looper, checking the prompt text, the ImageView1 line's visibility and
 * animation, the vibration length and whether Mood_Select is started. Because frames are paused
 * before each activity is created, animations and delayed work move only as idle() advances the
 * clock, so each assertion sees a fixed point in time.
 */
package prilarel.blood.group.detector.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static final String PROMPT = "Put your finger on the finger position and waiting a second...";

	private static void touch(Activity a, int action) {
		// The event has zero down and event times, lies at (0, 0) with no meta state, and is sent
		// straight to the icon, so whatever touch handling that view has reacts to the given
		// action.
		a.findViewById(R.id.Img_icon).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	private static String prompt(Activity a) {
		return ((TextView) a.findViewById(R.id.TextView1)).getText().toString();
	}

	// Frames are drawn only as the clock moves, so each step of about one frame stays in order.
	private static void idle(long ms) {
		// A time that is not a multiple of 16 rounds up: idle(300) runs 19 steps, which is 304 ms.
		for (long t = 0; t < ms; t += 16) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	@Before
	public void pauseFrames() {
		// Runs before each test's activity exists, so no frame callback fires until the looper
		// clock is moved.
		ShadowChoreographer.setPaused(true);
	}

	@Test
	public void launcherEntryStartsMainActivity() throws Exception {
		// Taking the class from the manifest's launcher intent checks that the launcher entry
		// really resolves to the activity under test.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("prilarel.blood.group.detector.fingerprint");
		Activity a = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// The initial screen after setup(): icon drawn, default prompt, line hidden, and the
		// banner whose loadAd sets its text to "Ad".
		assertNotNull(((ImageView) a.findViewById(R.id.Img_icon)).getDrawable());
		assertEquals(PROMPT, prompt(a));
		assertEquals(View.INVISIBLE, a.findViewById(R.id.ImageView1).getVisibility());
		assertEquals("Ad", ((TextView) a.findViewById(R.id.adView)).getText().toString());
	}

	@Test
	public void holdingTheThumbScansVibratesAndOpensTheResult() {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		touch(a, MotionEvent.ACTION_DOWN);
		assertEquals("Scanning ...", prompt(a));
		// By 640 ms after touch-down the line shows and a 1500 ms vibration has been requested.
		idle(640);
		assertEquals(View.VISIBLE, a.findViewById(R.id.ImageView1).getVisibility());
		assertEquals(1500, shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		idle(1000);
		// At 1640 ms after touch-down nothing has been started yet; by 7640 ms the result screen
		// has been.
		assertNull(shadowOf(a).getNextStartedActivity());
		idle(6000);
		assertEquals(Mood_Select.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void liftingBeforeTheDelayOpensNothing() {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		touch(a, MotionEvent.ACTION_DOWN);
		idle(300);
		// Lifting at 304 ms, before the line appears at 640 ms, must cancel the pending scan for
		// good.
		touch(a, MotionEvent.ACTION_UP);
		idle(7000);
		assertEquals(View.INVISIBLE, a.findViewById(R.id.ImageView1).getVisibility());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void liftingDuringTheAnimationStopsTheScan() {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		View slider = a.findViewById(R.id.ImageView1);
		touch(a, MotionEvent.ACTION_DOWN);
		idle(1000);
		assertNotNull(slider.getAnimation());
		// Lifting at 1000 ms, mid-animation, must reset the prompt, hide the line, clear its
		// animation and cancel the later launch.
		touch(a, MotionEvent.ACTION_UP);
		assertEquals(PROMPT, prompt(a));
		assertEquals(View.INVISIBLE, slider.getVisibility());
		assertNull(slider.getAnimation());
		idle(7000);
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}
