/*
 * Checks the ad counters and flags kept through SPUtils. Show counts add one per call, and LTV
 * sums floats. Each reward CPM is stored as a whole number of hundreds, and the CPM list keeps
 * only its first 100 entries. SpBuy's two flags start false and follow what is saved.
 */
package com.lanrotro.advertisement.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanrotro.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Job 15: SpAdShowTimes counters, LTV and CPM list; SpBuy flags. */
@RunWith(RobolectricTestRunner.class)
public class AdCachesTest {
    @Before
    public void setUp() {
        // SPUtils has to be given a context before any Sp class reads or writes.
        SPUtils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void countersLtvAndCpmListAreStored() {
        SpAdShowTimes.addRewardVideoShowTime();
        SpAdShowTimes.addRewardVideoShowTime();
        SpAdShowTimes.addRewardVideoCPMShowTime();
        SpAdShowTimes.addLtv(0.5f);
        SpAdShowTimes.addLtv(0.25f);
        SpAdShowTimes.addRewardCpm(250.7f);
        SpAdShowTimes.addRewardCpm(99f);

        assertEquals(2, SpAdShowTimes.getRewardVideoShowTime());
        assertEquals(1, SpAdShowTimes.getRewardVideoCPMShowTime());
        assertEquals(0.75f, SpAdShowTimes.getLtv(), 0f);
        // 250.7 and 99 become 2 and 0: each CPM is divided by 100 and truncated toward zero.
        assertEquals(Arrays.asList(2, 0), SpAdShowTimes.getRewardCpmList());
    }

    @Test
    public void cpmListStopsAtHundredAndBuyFlags() {
        for (int i = 0; i < 105; i++) {
            SpAdShowTimes.addRewardCpm(i * 100f);
        }
        // Entries 100 to 104 are dropped, not shifted in, so entry 99 is still the one from 9900,
        // stored as 99.
        assertEquals(100, SpAdShowTimes.getRewardCpmList().size());
        assertEquals(99, (int) SpAdShowTimes.getRewardCpmList().get(99));

        assertFalse(SpBuy.isReportActivation());
        assertFalse(SpBuy.isBuyRequest());
        SpBuy.saveReportActivation(true);
        SpBuy.saveBuyRequest();
        assertTrue(SpBuy.isReportActivation());
        assertTrue(SpBuy.isBuyRequest());
        SpBuy.saveReportActivation(false);
        assertFalse(SpBuy.isReportActivation());
    }
}
