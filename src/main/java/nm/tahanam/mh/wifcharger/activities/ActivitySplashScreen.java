/*
 * Plays a looping frame animation under a third-party splash ad, then replaces itself with
 * MainActivity after about 13 seconds. A CountDownTimer's ticks advance the shared frame index,
 * and its finish opens the main screen.
 */
package nm.tahanam.mh.wifcharger.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;

import com.nm.tahanam.mh.wificharger.charger.wireless.batterycharger.battery.devicebattery.R;
import com.startapp.android.publish.StartAppAd;

public class ActivitySplashScreen extends Activity {	

	private int _splashImages[] = { R.drawable.w1, R.drawable.w2, R.drawable.w3,
			R.drawable.w4, R.drawable.w5, R.drawable.w6, R.drawable.w7,
			R.drawable.w8, R.drawable.w9, R.drawable.w10 };
	private ImageView _ivSplashScreen;

	CountDownTimer timer;
	int count;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitysplashscreen);
		StartAppAd.showSplash(this, savedInstanceState);
		_ivSplashScreen = (ImageView) findViewById(R.id.ivSplashScreen);
		count = 0;
		// Ticks every 200 ms for 13000 ms, so the ten frames repeat about every 2 seconds.
		timer = new CountDownTimer(13000, 200) {

			@Override
			public void onTick(long millisUntilFinished) {
				if (count < _splashImages.length) {
					_ivSplashScreen.setBackgroundResource(_splashImages[count]);
					count++;
				} else {

					// Wraps and shows frame 0 in the same tick, so no tick is left blank.
					count = 0;
					_ivSplashScreen.setBackgroundResource(_splashImages[count++]);

				}

			}

			@Override
			public void onFinish() {
				ActivitySplashScreen.this.finish();
				Intent startMain = new Intent(getApplicationContext(),
						MainActivity.class);
				ActivitySplashScreen.this.startActivity(startMain);

			}
		}.start();

	}

	@Override
	public void onBackPressed() {
		// Cancelled first so onFinish cannot open MainActivity after the user has left.
		timer.cancel();
		super.onBackPressed();
		finish();
	}

}
