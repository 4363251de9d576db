/*
 * Prints one run of the game to stdout rather than asserting anything. It first prints the logs
 * the application wrote while Robolectric created it, then every later log as it is written. The
 * splash runs its ad for five seconds, and the intent it starts builds the game activity. Each JS
 * call is preceded by a marker line and followed by a one-second idle, so its posted callbacks
 * print before the next call.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: plays Android's part (the device, the launcher, the activity that the splash opens)
 * and the JS game's part (its calls into WDNativePlatform), printing the log to stdout.
 * Run with: mvn test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void js(String call) {
        System.out.println("---- JS calls " + call);
    }

    @Test
    public void start() {
        // what the application logged while Android created it, then the rest as it comes
        ShadowLog.getLogs().forEach(item -> System.out.println("D/" + item.tag + ": " + item.msg));
        // From here Robolectric writes each log as it happens, so log lines interleave with the
        // markers in call order.
        ShadowLog.stream = System.out;
        // A fixed device id, so the id AppActivity reads, and the login answer that carries it,
        // are the same on every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");

        System.out.println("---- Android launches MySplashActivity");
        MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("---- the splash finished: " + splash.isFinishing() + "; it opened " + next.getComponent());
        // Building from the splash's intent starts the game activity the way the splash asked for
        // it.
        Robolectric.buildActivity(AppActivity.class, next).setup();
        idle();

        js("login('player', '1')");
        WDNativePlatform.login("player", "1");
        idle();
        js("showAd()");
        WDNativePlatform.showAd();
        idle();
        js("showBanner()");
        WDNativePlatform.showBanner();
        idle();
        js("hideBanner()");
        WDNativePlatform.hideBanner();
        idle();
        js("showFullScreenAd()");
        WDNativePlatform.showFullScreenAd();
        idle();
        js("showFeed()");
        WDNativePlatform.showFeed();
        idle();
        js("hideFeed()");
        WDNativePlatform.hideFeed();
        idle();
        js("showInterstitialAd()");
        WDNativePlatform.showInterstitialAd();
        idle();
        js("customEvent('level_up')");
        WDNativePlatform.customEvent("level_up");
        idle();
    }
}
