/*
 * Drives the UC video and splash adapters against the NGA SDK classes under Robolectric. Those
 * classes post their callbacks to the main looper, which Robolectric holds until the test idles
 * it. Every adapter gets the same listener, which appends one word per callback to events, so each
 * test asserts the exact order of callbacks.
 */
package com.prirarel.adapter.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import cn.alletia.nga.properties.NGAVideoController;
import cn.alletia.nga.properties.NGAVideoListener;

import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAd;
import com.prirarel.ad.IHbAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UcAdapterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout group = new FrameLayout(activity);
    private final List<String> events = new ArrayList<>();

    private final IHbAdListener listener = new IHbAdListener() {
        @Override
        public void onAdShow() {
            events.add("show");
        }

        @Override
        public void onAdFailed(HbAdError error) {
            events.add("failed " + error);
        }

        @Override
        public void onAdReady() {
            events.add("ready");
        }

        @Override
        public void onAdClick() {
            events.add("click");
        }

        @Override
        public void onAdDismissed() {
            events.add("dismissed");
        }

        @Override
        public void onAdReward() {
            events.add("reward");
        }
    };

    /**
     * Runs every main-looper task due within the given seconds, delayed ones included, such as the
     * splash's timed close.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void videoLoadsShowsThenDismissesAndRewardsOnlyWhenCompleted() throws Exception {
        // The SDK controller keeps its NGAVideoListener in a private field named listener; reading
        // it lets the test fire the SDK's callbacks by hand.
        Field player = NGAVideoController.class.getDeclaredField("listener");
        player.setAccessible(true);
        // The same script runs for the reward video and the full-screen video adapters, so both
        // must give the same callback order.
        for (IHbAd video : new IHbAd[]{new UcRewardVideo(), new UcVideo()}) {
            events.clear();
            video.load(activity, group, "video", null, listener);
            idleFor(1);
            assertTrue(video.isReady());
            video.show(activity, group, "video", null, listener);
            idleFor(1);
            assertEquals(List.of("ready", "show", "dismissed", "reward"), events);
            assertFalse(video.isReady());

            // the user closes the next video before it completes: dismissed, no reward
            events.clear();
            video.load(activity, group, "video", null, listener);
            idleFor(1);
            // Reads the adapter's private videoController field, then that controller's listener,
            // which is the callback object the adapter handed over for this load.
            NGAVideoListener sdk = (NGAVideoListener) player.get(video.getClass().getDeclaredField("videoController").get(video));
            // onShowAd then onCloseAd with no onCompletedAd plays a video closed early, so no
            // reward may follow.
            sdk.onShowAd();
            sdk.onCloseAd();
            assertEquals(List.of("ready", "show", "dismissed"), events);
        }
    }

    @Test
    public void videoShowFailsBeforeAnyLoadAndWhenNotReady() {
        UcRewardVideo video = new UcRewardVideo();
        // No idling here: a show before any load must fail at once, with exactly one event
        // carrying the not-loaded message.
        video.show(activity, group, "video", null, listener);
        assertEquals(1, events.size());
        assertTrue(events.get(0).contains("The video has not been loaded."));

        video.load(activity, group, "video", null, listener);
        idleFor(1);
        video.show(activity, group, "video", null, listener);
        idleFor(1);
        events.clear();
        // After one full show the video is spent, so showing again without a new load must report
        // not ready.
        video.show(activity, group, "video", null, listener);
        assertEquals(1, events.size());
        assertTrue(events.get(0).contains("The video is not ready"));
    }

    @Test
    public void splashRunsTheWelcomeAdInItsContainer() {
        new UcSplash().show(activity, group, "splash", null, listener);
        // idle runs only the tasks due now: the welcome ad is ready and shown and its view is
        // added, while its close waits three seconds.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ready", "show"), events);
        assertEquals(1, group.getChildCount());

        // Five seconds passes the welcome ad's three-second run, after which it closes and removes
        // its view from the group.
        idleFor(5);
        assertEquals(List.of("ready", "show", "dismissed"), events);
        assertEquals(0, group.getChildCount());
    }
}
