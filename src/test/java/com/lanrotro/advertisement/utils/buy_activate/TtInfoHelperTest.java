/*
 * Drives TtInfoHelper.checkTfParams against configs saved as OpenAdBean JSON. It checks which
 * activation rule passes first and whether a report follows. Every test starts from one CPM video
 * show, one reward video show and the stored LTV. Rules are named by the strings in activeType:
 * '1' gives CPM, '2' LTV_AND_COUNT and '3' LTV.
 */
package com.lanrotro.advertisement.utils.buy_activate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.lanrotro.advertisement.base.TfActiveType;
import com.lanrotro.advertisement.cache.SpAdReport;
import com.lanrotro.advertisement.cache.SpAdShowTimes;
import com.lanrotro.advertisement.cache.SpBuy;
import com.lanrotro.advertisement.cache.SpTouFang;
import com.lanrotro.entity.OpenAdBean;
import com.lanrotro.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 16: TtInfoHelper.checkTfParams. */
@RunWith(RobolectricTestRunner.class)
public class TtInfoHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TtInfoHelper helper = TtInfoHelper.INSTANCE;

    @Before
    public void setUp() {
        SPUtils.init(context);
        TouFangApiReport.getInstance().initParams("app", "device", "uid", "2024-01-01");
        // INSTANCE keeps its chosen type between tests, so the type is cleared here.
        helper.setTfActiveType(null);
        // shown once each: one CPM video, one reward video, LTV 50000 (= ltv 0.5)
        SpAdShowTimes.addRewardVideoCPMShowTime();
        SpAdShowTimes.addRewardVideoShowTime();
        SpAdShowTimes.addLtv(50000f);
    }

    private static void config(String json) {
        // Gson's fromJson parses leniently, so it accepts the unquoted keys and single-quoted
        // strings used in these configs.
        SpTouFang.saveTfInfo(new Gson().fromJson(json, OpenAdBean.class));
    }

    private TfActiveType check() {
        helper.checkTfParams(context, 300f);
        return helper.getTfActiveType();
    }

    @Test
    public void passingRuleReportsWhenActivated() {
        // Marking the draw as made and the activation as won lets the rule check alone decide
        // whether a report is sent.
        SpBuy.saveBuyRequest();
        SpBuy.saveReportActivation(true);
        config("{activeType:['1'],cpmCount:1}");
        // cpmCount 1 matches the one CPM show from setUp, so rule '1' passes.
        assertEquals(TfActiveType.CPM, check());
        assertTrue(SpAdReport.isReport());
    }

    @Test
    public void rulesRunInConfiguredOrderFirstPassWins() {
        SpBuy.saveBuyRequest(); // draw already made and failed (ratio 0 -> 1 would pass now)
        // Rule '2' asks for ltv_count 2 but only one reward video was shown, so it fails and '1'
        // passes next.
        config("{activeType:['2','1','3'],cpmCount:1,ltv_count:2,ltv:0.5,allLtv:0.5}");
        assertEquals(TfActiveType.CPM, check());
        // '3' passes on allLtv 0.5 before '1' is tried, so the order in activeType decides the
        // result.
        config("{activeType:['3','1'],cpmCount:1,allLtv:0.5}");
        assertEquals(TfActiveType.LTV, check());
        config("{activeType:['2','3'],ltv_count:1,ltv:0.5,allLtv:0.5}");
        assertEquals(TfActiveType.LTV_AND_COUNT, check());
        // cpmCount 2 exceeds the one CPM show, LTV 0.6 exceeds what was stored, and '9' matches no
        // rule, so nothing passes.
        config("{activeType:['2','1','3','9'],cpmCount:2,ltv_count:1,ltv:0.6,allLtv:0.6}");
        assertNull(check());
        // Rules passed in the earlier checks, yet nothing was reported, because activation stays
        // false.
        assertFalse(SpBuy.isReportActivation()); // not drawn again
        assertFalse(SpAdReport.isReport());
    }

    @Test
    public void ratioDrawIsMadeOnceAndGatesTheReport() {
        helper.setTfActiveType(TfActiveType.LTV);
        assertEquals(TfActiveType.LTV, check()); // no config: nothing done
        assertFalse(SpBuy.isBuyRequest());

        config("{activeType:['1'],cpmCount:1,randomCount:100}");
        check();
        assertTrue(SpBuy.isBuyRequest()); // saved whatever the draw gave
        // randomCount 100 sets the draw, which may give either result. Whichever it gives, the
        // report follows the activation flag.
        assertEquals(SpBuy.isReportActivation(), SpAdReport.isReport());

        SpBuy.saveReportActivation(true);
        // With activation forced true and rule '1' passing, the report is now made.
        check();
        assertTrue(SpAdReport.isReport());
        helper.setTfActiveType(null);
        assertNull(check()); // already reported: nothing checked
    }
}
