/*
 * Connects the game to the HbAd SDK and to Umeng and ReYun analytics through a lazily created
 * singleton. The public static methods take no instance and route each call to getInstance().
 * initApp must run first, because it stores the AppActivity that every HbAd is built with and
 * whose GL thread callJS and lginCallJS post results to. Five HbAd objects are held, one per ad
 * type. Video, fullscreen and interstitial ads are preloaded and reloaded on dismissal, while
 * banner and feed ads are shown once and then toggled through setVisibility.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.hb.api.HbAd;
import com.hb.api.HbAdType;
import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAdListener;
import com.reyun.tracking.sdk.Tracking;
import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class WDNativePlatform extends AppActivity {

	private String TAG = WDKey.TAG;
	/**
	 * Set by initApp; the HbAd constructors and both JS callbacks use it, so they need initApp to
	 * have run.
	 */
	public  AppActivity app = null;
	/**
	 * Used only by customEvent for Umeng, and null until initApp runs.
	 */
	private Context context = null;

	private  HbAd hbVideoAd;    //视频广告
	private  HbAd hbBannerAd;   // Banner广告
	private HbAd hbFeedAd;  //信息流广告
	private HbAd hbFullScreenAd;    //全屏广告
	private HbAd hbInterstitialAd;  // 插屏广告

	private static String mUserName;

	// 单例
	private static WDNativePlatform instance = null;

	/**
	 * Private, so the only instance comes from getInstance.
	 */
	private WDNativePlatform() {}

	// 获取 WDNativePlatform 的实例
	public static WDNativePlatform getInstance() {
		// Created on the first call; later calls return the same object.
		if (instance == null) {
			instance = new WDNativePlatform();
		}
		return instance;
	}

	/**
	 * Stores the activity and context. In release builds it then creates the rewarded-video and
	 * banner ads and starts them. The fullscreen, feed and interstitial setup runs in every build.
	 * Each field is created only if it is null, so a second call reuses the existing HbAd objects
	 * but issues fresh load or show requests.
	 */
	public void initApp(AppActivity tp, Context cotext) {
		this.context = cotext;
		app = tp;

		if(WDKey.isRealsePack) {
			Log.d(TAG, "加载视频广告-----");
			if (hbVideoAd == null) {
				hbVideoAd = new HbAd(app, new IHbAdListener() {
					@Override
					public void onAdShow() {

					}

					@Override
					public void onAdFailed(HbAdError error) {
						Log.d(TAG, "Video onAdFailed:" + error.toString());
					}

					@Override
					public void onAdReady() {
						Log.d(TAG, "Video onAdReady");
					}

					@Override
					public void onAdClick() {

					}

					@Override
					public void onAdDismissed() {
						Log.d(TAG, "Video onAdDismissed");
						// Requests a new video as soon as one closes, so the next showVideo has
						// something loading.
						loadVideo();
					}

					@Override
					public void onAdReward() {
						Log.d(TAG, "Video onAdReward");
						// The reward reaches the game as the string "1" through
						// window.wdNativeVideoResult.
						mAdCompleted = 1;
						callJS("" + mAdCompleted);
					}
				}, HbAdType.REWARDVIDEO);
			}

			Log.d(TAG, "加载视频广告");
			hbVideoAd.loadAd(WDKey.videoCode);

			//Banner广告
			if (hbBannerAd == null) {
				hbBannerAd = new HbAd(app, new IHbAdListener() {
					@Override
					public void onAdShow() {

					}

					@Override
					public void onAdFailed(HbAdError error) {
						Log.d(TAG, "banner show fail:" + error.toString());
					}

					@Override
					public void onAdReady() {
						// 加载完成后先隐藏（showBanner 已要求显示时除外），由 showBanner 控制显示
						if (!getInstance().bannerShown)
							getInstance().setBannerInvisibility();

						Log.d(TAG, "banner ad ready");
					}

					@Override
					public void onAdClick() {

					}

					@Override
					public void onAdDismissed() {

					}

					@Override
					public void onAdReward() {

					}
				}, HbAdType.BANNER);
			}

			//这里默认加载Banner广告。广告显示与隐藏使用「setBannerVisibility」和「setBannerInvisibility」这两个方法进行调用
			this.showBannerAd(); // 加载Banner广告
		}
		// These three run even when isRealsePack is false, so their ads are created and loading in
		// every build.
		this.initFullScreen();// 加载全屏广告
		this.initFeedAd(); // 加载信息流广告
		this.initInterstitalAd(); // 加载插屏广告
	}


	/**
	 * login sends whatever value setUserId last stored.
	 */
	private static String androidId = "";
	public void setUserId(String str) {
		androidId = str;
	}
	public static void login(String userName, String isRegister)
	{
		Log.d(WDKey.TAG, "登录============================================" + androidId);

		// Only the exact string "1" counts as a registration, and a null isRegister throws
		// NullPointerException here.
		if (isRegister.equals("1")) {
			getInstance().trackingRegister();

		} 
		// Login success is tracked for new and returning users alike, and then the game's login
		// callback receives androidId.
		getInstance().trackingLoginSuccess();
		// 登录完成回调
		getInstance().lginCallJS(androidId);
	}

	// 展示视频广告
	public static void showAd(){
		// 调用展示广告
		if(WDKey.isRealsePack) {
			// Outside release builds the else branch sends "1" at once, the same string the reward
			// callback sends.
			Log.d(WDKey.TAG,"showVideoAd==========视频广告");
			getInstance().showVideo();
		} else
			getInstance().callJS(1 + "");
	}

	public static void showBanner() {
		// 展示BANNER广告
		if (WDKey.isRealsePack) {
			Log.d(WDKey.TAG, "==========showBannerAd");
			// Also sets bannerShown, so a banner that becomes ready later is not hidden by its
			// onAdReady.
			getInstance().setBannerVisibility();
		}
	}

	public static void hideBanner() {
		if (WDKey.isRealsePack) {
			getInstance().setBannerInvisibility();
		}
	}

	public static void showFullScreenAd() {
		// 展示全屏广告
		if (WDKey.isRealsePack) {
			getInstance().showFullScreen();
		}
	}

	public static void showFeed() {
		// h5 调用显示feed 广告
		if (WDKey.isRealsePack) {
			Log.d(WDKey.TAG, "==========showFeed");
			getInstance().setFeedVisibility();
			// Counts show calls; hideFeed uses this count to decide when to request a new feed ad.
			mShowFeedTimes++;
		}
	}

	public static void hideFeed() {
		if (WDKey.isRealsePack) {
			Log.d(WDKey.TAG, "==========hideFeed");
			getInstance().setFeedInvisibility();
			// 重新加载广告
			if (mShowFeedTimes % 3 == 0 && getInstance().hbFeedAd != null) {
				getInstance().showFeedAd();
				Log.d(WDKey.TAG, "重新加载信息流广告");
			}
		}
	}

	public static void showInterstitialAd() {
		if (WDKey.isRealsePack) {
			// 展示插屏广告
			getInstance().ShowInterstitial();
		}
	}

	private static int mAdCompleted;
	/**
	 * evalString runs inside runOnGLThread on the GL thread. param is placed between single quotes
	 * in the script, so it must not contain a single quote.
	 */
	private void callJS(String param) {
		app.runOnGLThread(new Runnable() {
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("window.wdNativeVideoResult('" + param + "')");
			}
		});
	}

	/**
	 * Same pattern as callJS, but it calls window.wdNativeLoginResult with the given id.
	 */
	public void lginCallJS(final String param) {
		app.runOnGLThread(new Runnable() {
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("window.wdNativeLoginResult('" + param + "')");
			}
		});
	}

	// 友盟后台定义事件
	public static void customEvent(String eventKey) {
		  // Sends the same key to Umeng, using the context from initApp, and to ReYun when
		  // WDKey.reYunEnabled is set.
		  MobclickAgent.onEvent(getInstance().context, eventKey);
		  // 自定义热云事件
		 getInstance().trackingEvent(eventKey);

	}

	public void trackingEvent(String eventKey) {
		if(WDKey.reYunEnabled) {
			Tracking.setEvent(eventKey);
			Log.d(WDKey.TAG, "customEvent==========" + eventKey);
		}
	}

	public static void trackingRegister() {
		if(WDKey.reYunEnabled) {
			Log.d(WDKey.TAG, "trackingRegister==========");
			// Registration and login both use the ReYun device id as the account id.
			Tracking.setRegisterWithAccountID(Tracking.getDeviceId());
		}
	}

	public static void trackingLoginSuccess() {
		if(WDKey.reYunEnabled) {
			Log.d(WDKey.TAG, "trackingLoginSuccess==========");
			Tracking.setLoginSuccessBusiness(Tracking.getDeviceId());
		}
	}

	// ------------------------------------------------onXX------------------------------------------------------

	@Override
	protected void onResume() {
		// Each lifecycle override forwards to every ad object that exists. onStart and onRestart
		// forward only to the interstitial.
		super.onResume();
		if (hbVideoAd != null)
			hbVideoAd.onResume();
		if (hbBannerAd != null)
			hbBannerAd.onResume();
		if (hbFullScreenAd != null)
			hbFullScreenAd.onResume();
		if (hbFeedAd != null)
			hbFeedAd.onResume();
		if (hbInterstitialAd != null)
			hbInterstitialAd.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (hbVideoAd != null)
			hbVideoAd.onPause();
		if (hbBannerAd != null)
			hbBannerAd.onPause();
		if (hbFullScreenAd != null)
			hbFullScreenAd.onPause();
		if (hbFeedAd != null)
			hbFeedAd.onPause();
		if (hbInterstitialAd != null)
			hbInterstitialAd.onPause();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (hbVideoAd != null)
			hbVideoAd.onDestroy();
		if (hbBannerAd != null)
			hbBannerAd.onDestroy();
		if (hbFullScreenAd != null)
			hbFullScreenAd.onDestroy();
		if (hbFeedAd != null)
			hbFeedAd.onDestroy();
		if (hbInterstitialAd != null)
			hbInterstitialAd.onDestroy();

	}

	@Override
	protected void onStop() {
		super.onStop();
		if (hbVideoAd != null)
			hbVideoAd.onStop();
		if (hbBannerAd != null)
			hbBannerAd.onStop();
		if (hbFullScreenAd != null)
			hbFullScreenAd.onStop();
		if (hbFeedAd != null)
			hbFeedAd.onStop();
		if (hbInterstitialAd != null)
			hbInterstitialAd.onStop();

	}

	@Override
	public void onStart() {
		super.onStart();
		if (hbInterstitialAd != null)
			hbInterstitialAd.onStart();

	}

	@Override
	public void onRestart() {
		super.onRestart();
		if (hbInterstitialAd != null)
			hbInterstitialAd.onRestart();
	}


	//----------------------------------------------------------------视频广告--------------------------------------------------------
	//加载视频广告
	public void loadVideo(){
		// A no-op until initApp has created the video ad.
		if (hbVideoAd != null)
			hbVideoAd.loadAd(WDKey.videoCode);
	}
	/**
	 * Time in ms of the last reload that showVideo triggered; 0 means none has happened yet.
	 */
	private static long mTime = 0;
	//展示视频广告
	public void showVideo(){
		if (hbVideoAd != null) {
			boolean isReady = hbVideoAd.isReady(); //判断广告是否预加载完毕
			if (isReady) {
				Log.d(WDKey.TAG, "展示视频广告...");
				hbVideoAd.showAd(WDKey.videoCode);
			} else {
				Log.d(WDKey.TAG, "video ad is not ready");
				long curTime = System.currentTimeMillis();
				// 未就绪时最多每3秒重新加载一次
				if (!((0 != mTime) && (curTime - mTime <= 3 * 1000))) {
					mTime = curTime;
					hbVideoAd.loadAd(WDKey.videoCode);
				}
			}
		}
	}
	//----------------------------------------------------------------Banner广告--------------------------------------------------------
	private boolean bannerShown = false;
	/**
	 * Places the banner once; after that it is only shown or hidden through setVisibility.
	 */
	private void showBannerAd(){
		Log.d(WDKey.TAG, "加载横幅广告---->");
		if (hbBannerAd != null)
			hbBannerAd.showAd(WDKey.bannerCode);
	}
	/**
	 * bannerShown records what the game asked for, so it holds even when hbBannerAd is still null.
	 */
	public void setBannerVisibility(){
		Log.d(WDKey.TAG, "展示横幅广告---->");
		bannerShown = true;
		if (hbBannerAd != null) {
			hbBannerAd.setVisibility(true);
		}
	}
	/**
	 * Also called from the banner's onAdReady, which clears bannerShown when the game has not
	 * asked to show it.
	 */
	public void setBannerInvisibility(){
		Log.d(WDKey.TAG, "隐藏横幅广告---->");
		bannerShown = false;
		if (hbBannerAd != null) {
			hbBannerAd.setVisibility(false);
		}
	}
	//----------------------------------------------------------------全屏广告--------------------------------------------------------
	//加载全屏广告
	private void initFullScreen(){
		Log.d(WDKey.TAG, "加载全屏广告-----");
		if (hbFullScreenAd == null) {
			hbFullScreenAd = new HbAd(app, new IHbAdListener() {
				@Override
				public void onAdShow() {

				}

				@Override
				public void onAdFailed(HbAdError error) {
					Log.d(WDKey.TAG, "全屏广告加载失败:" + error.toString());
				}

				@Override
				public void onAdReady() {
					Log.d(WDKey.TAG, "全屏广告 onAdReady");
				}

				@Override
				public void onAdClick() {

				}

				@Override
				public void onAdDismissed() {
					Log.d(WDKey.TAG, "全屏广告 onAdDismissed");
					// Reloads after each dismissal, so showFullScreen normally finds an ad
					// preloaded.
					loadFullScreen();
				}

				@Override
				public void onAdReward() {

				}
			}, HbAdType.FULLVIDEO);
		}
		Log.d(WDKey.TAG, "加载全屏广告");
		hbFullScreenAd.loadAd(WDKey.fullScreenCode);
	}

	private void loadFullScreen() {
		if (hbFullScreenAd != null)
			hbFullScreenAd.loadAd(WDKey.fullScreenCode);
	}


	public void showFullScreen(){
		// 展示全屏广告
		if (hbFullScreenAd != null) {
			boolean isReady = hbFullScreenAd.isReady(); //判断广告是否预加载完毕
			if (isReady) {
				Log.d(WDKey.TAG, "展示全屏广告...");
				hbFullScreenAd.showAd(WDKey.fullScreenCode);
			} else {
				Log.d(WDKey.TAG, "全屏广告 is not ready");
				// Unlike showVideo, there is no time limit here: every not-ready call issues a new
				// load.
				hbFullScreenAd.loadAd(WDKey.fullScreenCode);
			}
		}
	}

	//----------------------------------------------------------------信息流广告--------------------------------------------------------
	private void initFeedAd() {
		Log.d(WDKey.TAG, "加载信息流广告-----");
		if (hbFeedAd == null) {
			hbFeedAd = new HbAd(app, new IHbAdListener() {
				@Override
				public void onAdShow() {
					Log.d(WDKey.TAG, "feed ad show");
				}

				@Override
				public void onAdFailed(HbAdError error) {
					Log.d(WDKey.TAG, "feed show fail:" + error.toString());
				}

				@Override
				public void onAdReady() {
					Log.d(WDKey.TAG, "feed ad ready");
					// 首次加载完成后先隐藏一次
					if (mAutoHideFeed) {
						getInstance().setFeedInvisibility();
						mAutoHideFeed = false;
					}
				}

				@Override
				public void onAdClick() {
					Log.d(WDKey.TAG, "feed ad click");
				}

				@Override
				public void onAdDismissed() {
					Log.d(WDKey.TAG, "feed ad dismiss");
				}

				@Override
				public void onAdReward() {

				}
			}, HbAdType.FEED);
		}
		Log.d(WDKey.TAG, "加载信息流广告");
		// The feed ad is shown right away. Its first onAdReady hides it through mAutoHideFeed, so
		// it stays hidden until showFeed.
		this.showFeedAd();
	}
	public void showFeedAd(){
		Log.d(WDKey.TAG, "展示feed广告---->");
		if (hbFeedAd != null)
			hbFeedAd.showAd(WDKey.nativeExpressCode);
	}
	/**
	 * Starts true and is cleared after the first ready event, so later ready events leave the
	 * feed's visibility alone.
	 */
	public static boolean mAutoHideFeed = true;
	/**
	 * Static and never reset; it only grows with each showFeed call.
	 */
	public static int mShowFeedTimes = 0;
	public void setFeedVisibility(){
		if (hbFeedAd != null) {
			hbFeedAd.setVisibility(true);
		}
	}

	public void setFeedInvisibility(){
		if (hbFeedAd != null) {
			hbFeedAd.setVisibility(false);
		}
	}
	//----------------------------------------------------------------插屏广告--------------------------------------------------------
	private void initInterstitalAd() {
		Log.d(WDKey.TAG, "加载插屏广告-----");
		if (hbInterstitialAd == null) {
			hbInterstitialAd = new HbAd(app, new IHbAdListener() {
				@Override
				public void onAdShow() {
					Log.d(WDKey.TAG, "onAdShow");
				}

				@Override
				public void onAdFailed(HbAdError error) {
					Log.d(WDKey.TAG, "onAdFailed" + error.toString());
				}

				@Override
				public void onAdReady() {
					Log.d(WDKey.TAG, "onAdReady");
				}

				@Override
				public void onAdClick() {
					Log.d(WDKey.TAG, "onAdClick");
				}

				@Override
				public void onAdDismissed() {
					Log.d(WDKey.TAG, "onAdDismissed");
					loadInterstitalAd();
				}

				@Override
				public void onAdReward() {
					Log.d(WDKey.TAG, "onAdReward");
				}
			}, HbAdType.INTERSTIAL);
		}
		Log.d(WDKey.TAG, "加载插屏广告");
		// Loads right away so that ShowInterstitial can find the ad ready.
		hbInterstitialAd.loadAd(WDKey.interstitalCode);
	}

	private void loadInterstitalAd() {
		if (hbInterstitialAd != null)
			hbInterstitialAd.loadAd(WDKey.interstitalCode);
	}

	public void ShowInterstitial(){
		// 展示插屏广告
		if (hbInterstitialAd != null) {
			boolean isReady = hbInterstitialAd.isReady(); //判断广告是否预加载完毕
			if (isReady) {
				Log.d(WDKey.TAG, "展示插屏广告...");
				hbInterstitialAd.showAd(WDKey.interstitalCode);
			} else {
				Log.d(WDKey.TAG, "插屏广告 is not ready");
				// As with the fullscreen ad, every call made while the ad is not ready issues a
				// new load, with no time limit.
				hbInterstitialAd.loadAd(WDKey.interstitalCode);
			}
		}
	}

}
