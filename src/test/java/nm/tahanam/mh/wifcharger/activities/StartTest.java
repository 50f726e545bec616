/*
 * Checks how the app starts: it finds the launcher activity through the package manager, runs it,
 * and moves the main looper clock to follow the splash image frames and the timed hand-off to
 * MainActivity. It also checks that Back on the splash cancels that hand-off.
 */
package nm.tahanam.mh.wifcharger.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.nm.tahanam.mh.wificharger.charger.wireless.batterycharger.battery.devicebattery.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the manifest's launcher runs the splash for 13 s, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Drawables can't be compared with ids directly, so this reads the resource id the background
	 * was inflated from.
	 */
	static int backgroundOf(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void launcherRunsSplashIntoMainScreen() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The class is loaded by reflection from the launch intent, so the test follows whatever
		// the manifest names as launcher.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		View image = splash.findViewById(R.id.ivSplashScreen);
		assertEquals(R.drawable.w1, backgroundOf(image));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
		// It shows w10 at 1800 ms and w1 again 200 ms later, so the frames wrap.
		assertEquals(R.drawable.w10, backgroundOf(image));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(R.drawable.w1, backgroundOf(image));

		// 2 s already passed plus 11 s gives the 13 s after which the splash must finish and start
		// MainActivity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// Building MainActivity from the captured intent shows that it really opens.
		Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertNotNull(main.findViewById(R.id.buttonWifi));
	}

	@Test
	public void backOnTheSplashOpensNothing() {
		Activity splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
		// Even after the full 13 s no activity may be started, so Back cancels the pending start.
		splash.onBackPressed();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
		assertTrue(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
