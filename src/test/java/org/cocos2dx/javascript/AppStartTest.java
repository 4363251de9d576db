/*
 * Checks the app's start under Robolectric. First it checks the application class and the order of
 * its SDK hooks. Then it checks the splash activity's picture, its ad callbacks and its hand-off
 * to the game activity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kesheng.hcrjhl.aligames.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void releasePackApplicationRunsTheSdkHooks() {
        // Robolectric creates the manifest's application before each test, so the hook logs
        // already exist here.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyAPPlacation);
        // Only the ControlCenter and HbAd tags are kept; their four messages must come in exactly
        // this order.
        List<String> hooks = ShadowLog.getLogs().stream()
                .filter(item -> item.tag.equals("ControlCenter") || item.tag.equals("HbAd"))
                .map(item -> item.msg).collect(Collectors.toList());
        assertEquals(List.of("initDex", "HbAdEntry attachBaseContext", "init", "HbAdEntry onApplicationCreate"), hooks);
    }

    @Test
    public void splashShowsItsImageAndTheAdThenOpensTheGame() {
        MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The image is found by position, as the first child of the first view in the content
        // frame, so a layout change breaks this path.
        ImageView image = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(R.drawable.splash, shadowOf(image.getDrawable()).getCreatedFromResId());

        // Five seconds lets the welcome ad run its three seconds and close, which starts the next
        // activity and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        List<String> splashLog = ShadowLog.getLogsForTag("HbAd").stream().map(item -> item.msg)
                .filter(msg -> msg.startsWith("Splash")).collect(Collectors.toList());
        assertEquals(List.of("Splash onAdReady...", "Splash onAdShow...", "Splash onAdDismissed..."), splashLog);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
