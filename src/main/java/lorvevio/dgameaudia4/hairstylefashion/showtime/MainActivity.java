/*
 * Shows a game bundled in the app's assets inside a WebView, with advertising and a row of buttons
 * around it. onCreate sets up the buttons (three request AdController ads, one opens the app's
 * store page) and loads the game. It also requests an audio ad and an entry ad, adds an AdMob
 * banner that a Timer reloads on the UI thread, and posts three delayed toasts. onDestroy cancels
 * that Timer. The back key opens an exit dialog instead of closing the activity.
 */
package lorvevio.dgameaudia4.hairstylefashion.showtime;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.knwpfuleujeb.AdController;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {
    WebView webView = null;
    private final String newlead_entryid = "YOUR_ENTRY_AD_ID";
    private final String newlead_floatid = "YOUR_FLOAT_AD_ID";
    private final String newlead_audioid = "YOUR_AUDIO_AD_ID";
    private final String newlead_interestial = "YOUR_INTERSTITIAL_AD_ID";
    private final String newlead_appwall = "YOUR_APPWALL_AD_ID";
	private final String new_admob_id="YOUR_ADMOB_PUBLISHER_ID";
	final String gameprefix="file:///android_asset/";
	final String gamename="dgame.swf";
	/**
	 * Created in onCreate and cancelled in onDestroy, so the banner reloads stop once the activity
	 * is destroyed.
	 */
	Timer timer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dmain_ap_act);
		findViewById(R.id.hotap).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each click builds a new AdController for the app-wall ID and drops it after
				// loadAd; no controller is kept between clicks.
				new AdController(MainActivity.this, newlead_appwall).loadAd();
			}
		});
		findViewById(R.id.rateap).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The market: URI names this app's own package, so the store opens on this app's
				// listing.
				String uriString = "market://details?id=" + getPackageName();
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uriString)));
			}
		});
		findViewById(R.id.dailyap).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AdController(MainActivity.this, newlead_interestial).loadAd();
			}
		});
		findViewById(R.id.topap).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AdController(MainActivity.this, newlead_floatid).loadAd();
			}
		});
		
		webView = findViewById(R.id.ap_webview);
		webView.setWebViewClient(new MyWebViewClient());
		// Plugins must be on for the .swf asset to be handled by a plugin rather than shown as a
		// plain file.
		webView.getSettings().setPluginsEnabled(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setVerticalScrollBarEnabled(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.loadUrl(gameprefix+gamename);
		new AdController(MainActivity.this, newlead_audioid).loadAudioAd();
		new AdController(MainActivity.this, newlead_entryid).loadAd();
		//admob
		final AdView adView=new AdView(this,AdSize.BANNER, new_admob_id);
		adView.setAdListener(new AdListener() {
			// The banner layout is set to bottom gravity only when a full-screen ad was shown and
			// the user also left the app; neither flag is ever reset, so after that every
			// dismissal applies it again.
			Boolean adClicked=false,adPresented=false;
			
			@Override
			public void onPresentScreen(Ad ad) {
				adPresented=true;
			}
			
			@Override
			public void onLeaveApplication(Ad ad) {
				adClicked=true;
			}
			
			@Override
			public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
			}
			
			@Override
			public void onDismissScreen(Ad ad) {
				if(adClicked && adPresented){
					((LinearLayout)findViewById(R.id.admob_ap_layout)).setGravity(Gravity.BOTTOM);										
				}
			}
			
			@Override
			public void onReceiveAd(Ad ad) {
			}
		});
		final LinearLayout layout=findViewById(R.id.admob_ap_layout);
		layout.addView(adView);
		
		// reload the banner periodically
		timer=new Timer();
		// A delay of 0 loads the first banner at once, then every 12348 ms. TimerTask runs on the
		// Timer's own thread, so the request is posted to the UI thread, where views must be
		// touched.
		timer.schedule(new TimerTask(){
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						adView.loadAd(new AdRequest());
					}
				});
			}
		}, 0,12348L);
		
		// The three toasts fire about 1.1 s, 5.1 s and 10.1 s after onCreate. Each Handler is made
		// on the main thread, so its Runnable runs there.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				Toast.makeText(MainActivity.this,getString(R.string.push_click), Toast.LENGTH_LONG).show();
			}
		},1116L);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				Toast.makeText(MainActivity.this,getString(R.string.push_click), Toast.LENGTH_LONG).show();
			}
		},5116L);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				Toast.makeText(MainActivity.this,getString(R.string.push_click), Toast.LENGTH_LONG).show();
			}
		},10116L);
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}

	class MyWebViewClient extends WebViewClient {
		/**
		 * Loading the URL here and returning true keeps every link, of any scheme, inside this
		 * WebView instead of handing it to another app.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			
		}
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// The failed page is replaced with a fixed HTML message, and an alert is shown whose
			// OK button only dismisses it.
			String summary = "<HTML><BODY><H1>Can't Open, Please Try Again!</H3></BODY></HTML>";
			webView.loadDataWithBaseURL("", summary, "text/html", "utf-8", "");
			AlertDialog alertDialog;
			alertDialog = new AlertDialog.Builder(MainActivity.this).create();
			alertDialog.setTitle("Start Game Fail");
			alertDialog.setMessage("Please Check Internet Connection.");
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			alertDialog.show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bReturnValue = true;
		// A repeat count of 0 opens the dialog only on the first press, not while the key is held.
		// Returning true consumes the key, so the activity is not finished.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			String[] aryListOption = {
					getResources().getString(R.string.exitRank),
					getResources().getString(R.string.exitCancel),
					getResources().getString(R.string.exitExit),
					};

			AlertDialog.Builder dlg = new AlertDialog.Builder(this)
					.setTitle(R.string.exitTitle).setIcon(R.drawable.icon);
			dlg.setSingleChoiceItems(aryListOption, 0,
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int item) {

							// The indices follow aryListOption: 0 opens the store listing, 1
							// closes the dialog, and 2 ends the whole process through
							// System.exit(0).
							if (item == 0) {
								String uriString = "market://details?id="
										+ getPackageName();
								startActivity(new Intent(Intent.ACTION_VIEW,
										Uri.parse(uriString)));
							}
							if (item == 1) {
								dialog.cancel();
							}
							if (item == 2) {
								System.exit(0);
							}
						}
					});
			dlg.show();
		} else {
			// Keys other than a first back press get the default Activity handling.
			bReturnValue = super.onKeyDown(keyCode, event);
		}

		return bReturnValue;
	}
}
