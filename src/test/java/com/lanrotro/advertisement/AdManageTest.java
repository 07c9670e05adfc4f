/*
 * Robolectric tests for AdManage. With ads on, a reward video reports exactly one reward to its
 * callback. With ads off, the splash still calls onAdDismissed, but reward and insert ads give
 * nothing. A finishing activity gets no reward even with ads on. The counters are one-element
 * arrays so the anonymous callbacks can change them. The main looper is idled so posted callbacks
 * run before the asserts.
 */
package com.lanrotro.advertisement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.lanrotro.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.lanrotro.advertisement.callback.impl.SplashAdCallBackImpls;
import com.lanrotro.advertisement.config.AdConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 14: AdManage honours OPEN_AD and hands on to the ad plug. */
@RunWith(RobolectricTestRunner.class)
public class AdManageTest {
    private final int[] rewards = new int[1];
    private final int[] dismissed = new int[1];

    private final RewardVideoAdCallBackImpls rewardCallBack = new RewardVideoAdCallBackImpls() {
        @Override
        public void onReward() {
            rewards[0]++;
        }
    };

    @After
    public void tearDown() {
        // OPEN_AD is a static flag shared by all tests. Resetting it keeps a test that turned ads
        // off from changing the next one.
        AdConfig.OPEN_AD = true;
    }

    private static Activity activity() {
        // setup() takes the activity through create, start and resume, so it is not finishing when
        // the ads are requested.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void rewardVideoRewardsItsCallback() {
        AdConfig.OPEN_AD = true;
        AdManage.getInstance().showRewardVideoAd(activity(), rewardCallBack);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rewards[0]);
    }

    @Test
    public void adsOffOrFinishingActivityGetNoRewardButSplashDismisses() {
        AdConfig.OPEN_AD = false;
        Activity activity = activity();
        AdManage.getInstance().showSplashAd(activity, new FrameLayout(activity),
                new SplashAdCallBackImpls() {
                    @Override
                    public void onAdDismissed() {
                        dismissed[0]++;
                    }
                });
        AdManage.getInstance().showRewardVideoAd(activity, rewardCallBack);
        AdManage.getInstance().showInsertAd(activity, rewardCallBack);
        // Advances two seconds of looper time, not just the pending tasks, so callbacks posted
        // with a delay also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, dismissed[0]);
        assertEquals(0, rewards[0]);

        AdConfig.OPEN_AD = true;
        // finish() makes isFinishing true, which is the case the second half checks.
        activity.finish();
        AdManage.getInstance().showRewardVideoAd(activity, rewardCallBack);
        shadowOf(Looper.getMainLooper()).idle();
        // Still 0, so neither the ads-off calls nor this call on a finishing activity added a
        // reward.
        assertEquals(0, rewards[0]);
    }
}
