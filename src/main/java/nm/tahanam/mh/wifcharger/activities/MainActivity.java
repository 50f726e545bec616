/*
 * Shows a charging animation: Start requires Wi-Fi, shows connection details and runs a
 * self-restarting CountDownTimer that cycles battery images and prints scripted percentages. Stop
 * cancels it and reads the real level from the battery broadcast. The Wi-Fi button toggles the
 * adapter and the battery views. Static flags shared by clicks and timer ticks decide whether a
 * tick draws anything.
 */
package nm.tahanam.mh.wifcharger.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mfzyzzyfnimpxdmujcwv.AdController;
import com.nm.tahanam.mh.wificharger.charger.wireless.batterycharger.battery.devicebattery.R;
import com.startapp.android.publish.StartAppAd;

import java.util.Random;

public class MainActivity extends Activity implements OnClickListener {
	/**
	 * Mirrors the adapter state as last set here; the Wi-Fi button reads it to pick off or on.
	 */
	private static boolean _flagWifi;
	private Button _bWifi;
	/**
	 * When true, timer ticks draw nothing; set by Stop, by turning Wi-Fi off, or by Start when
	 * Wi-Fi is disabled.
	 */
	private static boolean _flagStop;
	/**
	 * Next index into _id for the battery frame; static, so it is reset in Initilization.
	 */
	private static int _counter;
	private ImageView _imgWifi;
	private ImageView _imgBettery;
	private CountDownTimer _cdt;
	private Button _bUserHelp;
	private Button _bStartChar;
	private Button _bStopChar;
	private WifiManager _wManger;
	private WifiInfo _myWifiInfo;
	private TextView _tvWifiDetail;
	private String mySsid;
	private TextView _tvBetteryLevel;
	private Animation _myanim;
	/**
	 * Index of the next timeValues entry to show; never reset after startup, so a later Start
	 * resumes the sequence.
	 */
	int timeCounter;
	int time;
	private int _id[] = { R.drawable.b0, R.drawable.b10, R.drawable.b30,
			R.drawable.b50, R.drawable.b80, R.drawable.b100 };
	/**
	 * Percentages printed one by one, each after another 600000 ms of accumulated ticks.
	 */
	private int timeValues[] = { 10, 20, 30, 40, 50, 60, 70, 80, 90, 100 };

	Random rNumber;
	int count;
	private static Context Context;

	StartAppAd startappad;

	AdController ad1, ad2, ad3, ad4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		 // Initilization must run before viewListners and checkWifiState, which use the views and
		 // WifiManager it looks up.
		 loadadds();
		 Initilization();
		 viewListners();
		 checkWifiState();
	}

	private void viewListners() {
		_bWifi.setOnClickListener(this);
		_bStartChar.setOnClickListener(this);
		_bStopChar.setOnClickListener(this);
		_bUserHelp.setOnClickListener(this);

	}

	private void loadadds() {
		startappad = new StartAppAd(this);
		StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
		StartAppAd.showSlider(this);
		startappad.showAd();
		startappad.loadAd();

		ad1 = new AdController(this, "YOUR_AD_PLACEMENT_ID_1");
		ad2 = new AdController(this, "YOUR_AD_PLACEMENT_ID_2");
		ad3 = new AdController(this, "YOUR_AD_PLACEMENT_ID_3");
		ad4 = new AdController(this, "YOUR_AD_PLACEMENT_ID_4");

		// Load one of the four ad controllers at random
		rNumber = new Random();
		// nextInt(4) yields 0 to 3, so adding 1 always selects one case below.
		count = rNumber.nextInt(4) + 1;

		switch (count) {
		case 1:
			ad1.loadAd();
			break;
		case 2:
			ad2.loadAd();
			break;
		case 3:
			ad3.loadAd();
			break;
		case 4:
			ad4.loadAd();
			break;
		}

	}

	public void Initilization() {
		_bStartChar = (Button) findViewById(R.id.buttonStartCharging);
		_bStopChar = (Button) findViewById(R.id.buttonStopCharging);
		_bWifi = (Button) findViewById(R.id.buttonWifi);
		_bUserHelp = (Button) findViewById(R.id.buttonHelp);
		_imgWifi = (ImageView) findViewById(R.id.imgWifilogo);
		_imgBettery = (ImageView) findViewById(R.id.imgbettry);
		_tvBetteryLevel = (TextView) findViewById(R.id.tvBetteryLevel);
		_tvWifiDetail = (TextView) findViewById(R.id.tvWifiAccessDetails);

		_wManger = (WifiManager) getSystemService(android.content.Context.WIFI_SERVICE);
		// Read once here; Start reads it again so the details shown are current.
		_myWifiInfo = _wManger.getConnectionInfo();

		mySsid = _myWifiInfo.getSSID();

		_myanim = AnimationUtils.loadAnimation(this, R.anim.fad_in_out);
		_imgWifi.setAnimation(_myanim);
		timeCounter = 0;
		_tvBetteryLevel.setTextColor(Color.WHITE);
		_tvBetteryLevel.setTextSize(23);
		// Static fields can keep values from an earlier instance of this activity, so they are
		// reset here.
		_counter = 0;
		time = 0;
		_flagStop = false;
	}

	public void checkWifiState() {
		_bWifi.setVisibility(View.VISIBLE);
		if (_wManger.isWifiEnabled()) {
			_bWifi.setBackgroundResource(R.drawable.wifi_on);
			_flagWifi = true;
		} else {
			_tvWifiDetail.setText("");
			_bWifi.setBackgroundResource(R.drawable.wifi_off);
			_imgWifi.setVisibility(View.INVISIBLE);
			_flagWifi = false;
		}

	}

	// GetBettery Percentage
	private void getBatteryPercentage() {

		// Registering for the sticky ACTION_BATTERY_CHANGED delivers the current state at once;
		// the receiver unregisters on that first delivery.
		BroadcastReceiver batteryLevelReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				context.unregisterReceiver(this);
				int currentLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL,
						-1);
				int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
				int level = -1;
				if (currentLevel >= 0 && scale > 0) {
					// E.g. level 45 of scale 100 gives 45, level 9 of scale 10 gives 90; missing
					// extras keep -1, which prints -1%.
					level = (currentLevel * 100) / scale;
				}
				_tvBetteryLevel.setText(level + "%");
				// Each range picks the smallest frame covering the level; 0 and -1 match none and
				// leave the previous image.
				if (level > 0 && level <= 10)
					_imgBettery.setBackgroundResource(R.drawable.b10);
				if (level > 10 && level <= 30)
					_imgBettery.setBackgroundResource(R.drawable.b30);
				if (level > 30 && level <= 50)
					_imgBettery.setBackgroundResource(R.drawable.b50);
				if (level > 50 && level <= 80)
					_imgBettery.setBackgroundResource(R.drawable.b80);
				if (level > 80 && level <= 100)
					_imgBettery.setBackgroundResource(R.drawable.b100);
			}
		};
		IntentFilter batteryLevelFilter = new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED);
		registerReceiver(batteryLevelReceiver, batteryLevelFilter);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.buttonStartCharging:
			if (_wManger.isWifiEnabled()) {
				_flagStop = false;
				_imgWifi.setVisibility(View.VISIBLE);
				_myanim.start();
				_tvWifiDetail.setTextColor(Color.GREEN);
				_myWifiInfo = _wManger.getConnectionInfo();
				mySsid = _myWifiInfo.getSSID();
				_tvWifiDetail.setText(_myWifiInfo.toString() + mySsid);
				_tvBetteryLevel.setText("Bettery 0 %");
			}
			// Checked again rather than with else; Wi-Fi off sets _flagStop so the timer started
			// below draws nothing.
			if (!_wManger.isWifiEnabled()) {
				_tvWifiDetail.setText("");
				_myanim.cancel();
				_imgWifi.setVisibility(View.INVISIBLE);
				Toast.makeText(MainActivity.this, "No wifi Connection",
						Toast.LENGTH_SHORT).show();
				_flagStop = true;
			}

			// The old timer is cancelled so repeated Start presses never leave two loops writing
			// to the same views.
			if (_cdt != null)
				_cdt.cancel();
			// About six 200 ms ticks, one pass through the six frames; onFinish restarts it, so it
			// loops until cancelled.
			_cdt = new CountDownTimer(1200, 200) {

				@Override
				public void onTick(long millisUntilFinished) {
					if (!_flagStop) {
						// Wraps before indexing: after b100 at index 5, _counter becomes 6, equals
						// _id.length, and resets to 0.
						if (_counter == _id.length)
							_counter = 0;
						_imgBettery.setBackgroundResource(_id[_counter]);
						++_counter;
						time = time + 200;
						// 600000 ms is 3000 ticks, so the text advances one value per ten minutes
						// of drawing, stopping after 100%.
						if (time % 600000 == 0 && timeCounter < timeValues.length) {
							_tvBetteryLevel.setText("Bettery "
									+ timeValues[timeCounter] + "%");
							timeCounter++;
						}
					}
				}

				@Override
				public void onFinish() {
					// Restart so the animation keeps looping
					_cdt.start();

				}
			}.start();
			break;
		case R.id.buttonStopCharging:
			// Stops drawing; the battery image and text then show the real level through
			// getBatteryPercentage.
			_flagStop = true;
			if (_cdt != null)
				_cdt.cancel();
			_imgWifi.setBackgroundResource(R.drawable.wifi_logo);
			_tvWifiDetail.setText("");
			getBatteryPercentage();
			_myanim.cancel();
			_imgWifi.setVisibility(View.INVISIBLE);
			break;
		case R.id.buttonWifi:
			// Direction comes from _flagWifi, not the adapter; turning off also stops drawing and
			// hides the battery views.
			if (_flagWifi) {
				_wManger.setWifiEnabled(false);
				_tvWifiDetail.setText("");
				_bWifi.setBackgroundResource(R.drawable.wifi_off);
				_flagWifi = false;
				_flagStop = true;
				_myanim.cancel();
				_imgBettery.setVisibility(View.INVISIBLE);
				_tvBetteryLevel.setVisibility(View.INVISIBLE);
				_imgWifi.setVisibility(View.INVISIBLE);
			} else {
				_wManger.setWifiEnabled(true);
				_bWifi.setBackgroundResource(R.drawable.wifi_on);
				_imgBettery.setVisibility(View.VISIBLE);
				_tvBetteryLevel.setVisibility(View.VISIBLE);
				_imgBettery.setBackgroundResource(R.drawable.b30);
				_flagWifi = true;
				getBatteryPercentage();
			}
			break;
		case R.id.buttonHelp:
			new AlertDialog.Builder(this)
					.setTitle("How To Use")
					.setMessage(
							"Wifi Charger App will charge your phone if you have wifi connectivity "
									+ "Simply click on the "
									+ "Wifi button to On/Off wifi, Click on"
									+ " the Start Button to charge the phone,click on Stop button to stop the charging")

					.setPositiveButton(android.R.string.yes,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
								}
							}).setIcon(android.R.drawable.ic_dialog_info)
					.show();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// The ad SDK handles back first; the activity finishes only if the user confirms with Yes.
		startappad.onBackPressed();
		AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
		builder2.setMessage("Do You Want to Exit?");
		builder2.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						MainActivity.this.finish();

					}
				});
		builder2.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		AlertDialog alert12 = builder2.create();
		alert12.show();

	}

	@Override
    protected void onPause() {
        startappad.onPause();
        super.onPause();
    }

	@Override
    protected void onResume() {
        startappad.onResume();
        super.onResume();
    }

	@Override
	protected void onDestroy() {
		// Needed because onFinish restarts the timer indefinitely, which would keep touching this
		// activity's views after destruction.
		if (_cdt != null)
			_cdt.cancel();
		super.onDestroy();
	}

}
