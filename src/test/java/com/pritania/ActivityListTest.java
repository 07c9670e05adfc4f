/*
 * Checks MyActivityLifecycleCallbacks from BaseApplication. It lists created activities in
 * creation order and treats the newest as current. It drops a destroyed activity and finishes the
 * rest on exitApp.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pritania.activity.ExchangeDetailActivity;
import com.pritania.activity.MiaoshaActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityListTest {

    @Test
    public void theApplicationTracksItsActivities() {
        MyActivityLifecycleCallbacks callbacks = BaseApplication.getLifecycleCallbacks();
        // The first controller is kept so it can be destroyed later. create() alone is enough to
        // put an activity in the list.
        ActivityController<ExchangeDetailActivity> first = Robolectric.buildActivity(ExchangeDetailActivity.class).create();
        Activity second = Robolectric.buildActivity(MiaoshaActivity.class).create().get();
        Activity third = Robolectric.buildActivity(ExchangeDetailActivity.class).create().get();
        assertEquals(Arrays.asList(first.get(), second, third), callbacks.getActivityList());
        assertSame(third, callbacks.getCurrentActivity());

        // Destroying removes only that entry; the others keep their order.
        first.destroy();
        assertEquals(Arrays.asList(second, third), callbacks.getActivityList());

        callbacks.exitApp();
        // isFinishing shows that exitApp called finish on each remaining activity.
        assertTrue(second.isFinishing() && third.isFinishing());
    }
}
