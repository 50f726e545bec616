/*
 * Drives MainActivity under Robolectric: each test sets the shadow WifiManager and sticky battery
 * broadcasts, builds the activity, clicks its buttons and moves the paused main looper clock, then
 * reads backgrounds, texts, visibility, toasts and dialogs. Every test calls open first, because
 * the wifi state must be set before setup so that creation sees it. click runs only the work that
 * is due now, while later moves virtual time so that timed image cycling can be checked frame by
 * frame. backgroundOf, shared from StartTest, turns a view's background back into its drawable
 * resource id.
 */
package nm.tahanam.mh.wifcharger.activities;

import static nm.tahanam.mh.wifcharger.activities.StartTest.backgroundOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.nm.tahanam.mh.wificharger.charger.wireless.batterycharger.battery.devicebattery.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** The main screen's jobs, through clicks on its real buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * The shadow wifi state set here stays for the whole test, so a second open call still sees
	 * it.
	 */
	private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
	private ActivityController<MainActivity> screen;
	private MainActivity main;

	/**
	 * Calling this again builds a fresh activity and replaces screen and main, as
	 * opensShowingWifiState does to compare both wifi states.
	 */
	private void open(boolean wifiOn) {
		wifi.setWifiEnabled(wifiOn);
		screen = Robolectric.buildActivity(MainActivity.class).setup();
		main = screen.get();
	}

	private View view(int id) {
		return main.findViewById(id);
	}

	private String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	/**
	 * idle runs only the tasks that are due now, not delayed posts; use later for those.
	 */
	private void click(int id) {
		view(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Runs every delayed main-thread post whose time falls within millis of virtual time.
	 */
	private void later(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * The broadcast is sticky, so a read made after the send still gets it. With the scale fixed
	 * at 100 the level is the percent, so 85 should show as "85%".
	 */
	private void battery(Integer level) {
		Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
		if (level != null) {
			intent.putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100);
		}
		app.sendStickyBroadcast(intent);
	}

	@Test
	public void opensShowingWifiState() {
		open(false);
		assertEquals(R.drawable.wifi_off, backgroundOf(view(R.id.buttonWifi)));
		assertEquals("", text(R.id.tvWifiAccessDetails));
		assertEquals(View.INVISIBLE, view(R.id.imgWifilogo).getVisibility());
		// The logo is hidden at start but already has an animation attached.
		assertNotNull(view(R.id.imgWifilogo).getAnimation());
		open(true);
		assertEquals(R.drawable.wifi_on, backgroundOf(view(R.id.buttonWifi)));
	}

	@Test
	public void wifiButtonSwitchesWifiOffAndOn() {
		open(true);
		click(R.id.buttonWifi);
		assertFalse(wifi.isWifiEnabled());
		assertEquals(R.drawable.wifi_off, backgroundOf(view(R.id.buttonWifi)));
		for (int id : new int[] { R.id.imgbettry, R.id.tvBetteryLevel, R.id.imgWifilogo }) {
			assertEquals(View.INVISIBLE, view(id).getVisibility());
		}
		// Sent while wifi is off, so the level shown after the next click comes from this
		// broadcast.
		battery(85);
		click(R.id.buttonWifi);
		assertTrue(wifi.isWifiEnabled());
		assertEquals(R.drawable.wifi_on, backgroundOf(view(R.id.buttonWifi)));
		assertEquals(View.VISIBLE, view(R.id.imgbettry).getVisibility());
		assertEquals("85%", text(R.id.tvBetteryLevel));
		// 85 maps to the b100 image, not b80; the images go by bands (see
		// stopPicksTheImageAtTheBandEdges).
		assertEquals(R.drawable.b100, backgroundOf(view(R.id.imgbettry)));
	}

	@Test
	public void startWithWifiOnCyclesTheBattery() {
		// Fake connection info; the details text must end with the SSID followed by a closing
		// double quote.
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID("HomeNet");
		shadowOf(wifi).setConnectionInfo(info);
		open(true);
		click(R.id.buttonStartCharging);
		TextView details = (TextView) view(R.id.tvWifiAccessDetails);
		assertTrue(details.getText().toString().endsWith("HomeNet\""));
		assertEquals(Color.GREEN, details.getCurrentTextColor());
		assertEquals("Bettery 0 %", text(R.id.tvBetteryLevel));
		assertEquals(View.VISIBLE, view(R.id.imgWifilogo).getVisibility());
		// The images change every 200 ms and wrap back to b0 after b100, so seven checks cover one
		// full lap plus its restart.
		int[] cycle = { R.drawable.b0, R.drawable.b10, R.drawable.b30, R.drawable.b50, R.drawable.b80,
				R.drawable.b100, R.drawable.b0 };
		for (int image : cycle) {
			assertEquals(image, backgroundOf(view(R.id.imgbettry)));
			later(200);
		}
		// The loop has already moved 7 × 200 = 1400 ms, so this brings the clock to 599800 ms
		// after the click, where the text must already read "Bettery 10%".
		later(Duration.ofMinutes(10).toMillis() - 1600);
		assertEquals("Bettery 10%", text(R.id.tvBetteryLevel));
	}

	@Test
	public void startWithWifiOffCyclesNothing() {
		open(false);
		click(R.id.buttonStartCharging);
		assertEquals("No wifi Connection", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(R.id.tvWifiAccessDetails));
		assertEquals(View.INVISIBLE, view(R.id.imgWifilogo).getVisibility());
		// After a second the image is still b0, so no cycle was started.
		later(1000);
		assertEquals(R.drawable.b0, backgroundOf(view(R.id.imgbettry)));
	}

	@Test
	public void stopShowsTheRealBatteryLevel() {
		open(true);
		click(R.id.buttonStartCharging);
		// Sent while the cycle runs, so that stop has to read the real level instead of a cycled
		// frame.
		battery(45);
		click(R.id.buttonStopCharging);
		assertEquals("45%", text(R.id.tvBetteryLevel));
		// 45% falls in the b50 band.
		assertEquals(R.drawable.b50, backgroundOf(view(R.id.imgbettry)));
		assertEquals("", text(R.id.tvWifiAccessDetails));
		assertEquals(View.INVISIBLE, view(R.id.imgWifilogo).getVisibility());
		// The image must not change after stop, so stop ends the cycling.
		later(1000);
		assertEquals(R.drawable.b50, backgroundOf(view(R.id.imgbettry)));
		click(R.id.buttonStartCharging);
		// Unlike the first start, which shows b0, a restart after stop shows b10 at once and b30
		// 200 ms later.
		assertEquals(R.drawable.b10, backgroundOf(view(R.id.imgbettry)));
		later(200);
		assertEquals(R.drawable.b30, backgroundOf(view(R.id.imgbettry)));
	}

	@Test
	public void stopPicksTheImageAtTheBandEdges() {
		open(true);
		// Pins the band edges: 10 still gives b10, 11 already gives b30, and 100 gives b100.
		int[][] cases = { { 10, R.drawable.b10 }, { 11, R.drawable.b30 }, { 100, R.drawable.b100 } };
		for (int[] c : cases) {
			battery(c[0]);
			click(R.id.buttonStopCharging);
			assertEquals(c[0] + "%", text(R.id.tvBetteryLevel));
			assertEquals(c[1], backgroundOf(view(R.id.imgbettry)));
		}
		// Each sticky send replaces the last; this one has no level or scale extras, and the
		// screen must then show "-1%".
		battery(null);
		click(R.id.buttonStopCharging);
		assertEquals("-1%", text(R.id.tvBetteryLevel));
	}

	@Test
	public void helpShowsHowToUseAndCloses() {
		open(true);
		click(R.id.buttonHelp);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("How To Use", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Wifi Charger App will charge"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void backAsksBeforeExit() {
		open(true);
		// A cycle is started so that the final check can show that it stops along with the
		// activity.
		click(R.id.buttonStartCharging);
		main.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Do You Want to Exit?", shadowOf(dialog).getMessage().toString());
		// The negative button closes the dialog and must not finish the activity.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
		// Under Robolectric finish() only marks the activity as finishing, so the lifecycle is
		// driven to destroy by hand.
		screen.pause().stop().destroy();
		int shown = backgroundOf(view(R.id.imgbettry));
		later(1000);
		// The frame is unchanged a second after destroy, so nothing keeps cycling.
		assertEquals(shown, backgroundOf(view(R.id.imgbettry)));
	}
}
