/*
 * Tests WDNativePlatform's JS entry points against a fresh AppActivity in each test, reading
 * results from Robolectric's log. The platform's own tag gives its steps, the JS bridge's tag
 * gives the answers to the game, and the SDK classes' tags give loads and tracking. startGame
 * resets the singleton's private statics by reflection and the public switches by assignment, so
 * no test sees another's counters or flags.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.reyun.tracking.sdk.Tracking;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** The game activity and the JS game's calls, as the game runs them. */
@RunWith(RobolectricTestRunner.class)
public class WDNativePlatformTest {

    /**
     * Written as ANDROID_ID before the activity starts; the login answer must carry exactly this
     * value.
     */
    private static final String DEVICE_ID = "device-42";
    private ViewGroup content;

    /**
     * Writes a private static of WDNativePlatform. null suits object fields, and a boxed value
     * suits primitives, since Field.set unboxes it, as with mTime and 0L.
     */
    private static void setStatic(String name, Object value) throws Exception {
        Field field = WDNativePlatform.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static List<String> logsStartingWith(String prefix) {
        return logs(WDKey.TAG).stream().filter(msg -> msg.startsWith(prefix)).collect(Collectors.toList());
    }

    /**
     * Answers to the game appear under the bridge's tag as the script strings it was handed.
     */
    private static List<String> js() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    // The first placeholder on the game's content is the banner, the second the feed (initApp's order).
    private View banner() {
        return content.getChildAt(0);
    }

    private View feed() {
        return content.getChildAt(1);
    }

    @Before
    public void startGame() throws Exception {
        // The platform is a process-wide singleton: each test starts a game of its own.
        setStatic("instance", null);
        setStatic("mTime", 0L);
        // The feed show count starts from zero, so the multiple-of-three check counts only this
        // test's shows.
        WDNativePlatform.mShowFeedTimes = 0;
        WDNativePlatform.mAutoHideFeed = true;
        WDKey.isRealsePack = true;
        WDKey.reYunEnabled = true;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, DEVICE_ID);
        // setup runs onCreate through onResume, so initApp has asked for every ad; idle then
        // delivers their posted ready callbacks.
        content = Robolectric.buildActivity(AppActivity.class).setup().get().findViewById(android.R.id.content);
        idle();
    }

    @Test
    public void gameActivityLoadsEveryAdAndHidesBannerAndFeedOnceReady() {
        List<String> log = logs(WDKey.TAG);
        // Each string is one of the platform's own ready lines, one per ad type; the plain
        // onAdReady belongs to the interstitial, as its own test shows.
        for (String ready : new String[]{"Video onAdReady", "banner ad ready", "全屏广告 onAdReady", "feed ad ready", "onAdReady"}) {
            assertTrue(ready, log.contains(ready));
        }
        assertEquals(View.GONE, banner().getVisibility());
        assertEquals(View.GONE, feed().getVisibility());
    }

    @Test
    public void loginTracksRegisterOnlyForOneAndAnswersTheDeviceId() {
        // With "1" the tracker records register and then login, and the login answer is the device
        // id, not the player name.
        WDNativePlatform.login("player", "1");
        idle();
        String id = Tracking.getDeviceId();
        assertEquals(List.of("register " + id, "login " + id), logs("Tracking"));
        assertEquals(List.of("window.wdNativeLoginResult('" + DEVICE_ID + "')"), js());

        ShadowLog.clear();
        WDNativePlatform.login("player", "0");
        idle();
        assertEquals(List.of("login " + id), logs("Tracking"));
    }

    @Test
    public void showAdShowsTheVideoAnswersOneAndLoadsTheNext() {
        ShadowLog.clear();
        WDNativePlatform.showAd();
        idle();
        // onAdReady comes last, after the reward, which shows the next video was loaded once this
        // one closed.
        assertEquals(List.of("Video onAdDismissed", "Video onAdReward", "Video onAdReady"), logsStartingWith("Video onAd"));
        assertEquals(List.of("window.wdNativeVideoResult('1')"), js());
    }

    @Test
    public void showAdWhenNotReadyLoadsAtMostOnceInThreeSeconds() {
        WDNativePlatform.showAd();
        // The video shows and closes; its reload is asked for but not answered yet.
        shadowOf(Looper.getMainLooper()).runOneTask();
        ShadowLog.clear();
        // Two calls at the same clock time while the video is not ready must give exactly one load
        // request between them.
        WDNativePlatform.showAd();
        WDNativePlatform.showAd();
        idle();
        assertEquals(List.of("load video " + WDKey.videoCode), logs("NGASDK"));
    }

    @Test
    public void debugPackAnswersAtOnceAndEachAnswerKeepsItsValue() {
        WDKey.isRealsePack = false;
        try {
            ShadowLog.clear();
            WDNativePlatform.login("player", "0");
            WDNativePlatform.showAd();
            idle();
            // Each answer keeps its own value: the login's device id is not replaced by the
            // video's '1'.
            assertEquals(List.of("window.wdNativeLoginResult('" + DEVICE_ID + "')",
                    "window.wdNativeVideoResult('1')"), js());
            assertTrue(logs("NGASDK").isEmpty());
        } finally {
            WDKey.isRealsePack = true;
        }
    }

    @Test
    public void bannerShowsAndHides() {
        // Visibility is checked without idling, so show and hide must act on the view at once.
        WDNativePlatform.showBanner();
        assertEquals(View.VISIBLE, banner().getVisibility());
        WDNativePlatform.hideBanner();
        assertEquals(View.GONE, banner().getVisibility());
    }

    @Test
    public void fullScreenAdShowsThenLoadsTheNext() {
        ShadowLog.clear();
        WDNativePlatform.showFullScreenAd();
        idle();
        // Under this prefix only dismissed and then the reload's ready may appear, in this order.
        assertTrue(logs(WDKey.TAG).contains("展示全屏广告..."));
        assertEquals(List.of("全屏广告 onAdDismissed", "全屏广告 onAdReady"), logsStartingWith("全屏广告 onAd"));
    }

    @Test
    public void feedShowsAndHides() {
        WDNativePlatform.showFeed();
        assertEquals(View.VISIBLE, feed().getVisibility());
        WDNativePlatform.hideFeed();
        assertEquals(View.GONE, feed().getVisibility());
    }

    @Test
    public void hideFeedLoadsAgainOnlyWhenShowsAreAMultipleOfThree() {
        ShadowLog.clear();
        WDNativePlatform.showFeed();
        WDNativePlatform.hideFeed();
        WDNativePlatform.showFeed();
        WDNativePlatform.hideFeed();
        idle();
        // After two shows the count is not a multiple of three, so no feed ad show message is
        // logged.
        assertFalse(logs(WDKey.TAG).contains("feed ad show"));

        WDNativePlatform.showFeed();
        WDNativePlatform.hideFeed();
        idle();
        // The third show makes the count three, and after idling the message appears.
        assertTrue(logs(WDKey.TAG).contains("feed ad show"));
    }

    @Test
    public void interstitialShowsDismissesAndLoadsTheNext() {
        ShadowLog.clear();
        WDNativePlatform.showInterstitialAd();
        idle();
        List<String> log = logs(WDKey.TAG);
        // Lines the call logs before the show are skipped; from the first onAdShow on, the log
        // must be exactly show, dismissed and the reload's ready.
        assertEquals(List.of("onAdShow", "onAdDismissed", "onAdReady"),
                log.subList(log.indexOf("onAdShow"), log.size()));
    }

    @Test
    public void customEventGoesToUmengAndToReyunOnlyWhenEnabled() {
        ShadowLog.clear();
        WDNativePlatform.customEvent("level_up");
        assertEquals(List.of("onEvent level_up"), logs("MobclickAgent"));
        assertEquals(List.of("event level_up"), logs("Tracking"));

        WDKey.reYunEnabled = false;
        WDNativePlatform.customEvent("level_up");
        // On the second event MobclickAgent's log grows to two while Tracking stays at one, since
        // reYunEnabled is now off.
        assertEquals(2, logs("MobclickAgent").size());
        assertEquals(1, logs("Tracking").size());
    }
}
