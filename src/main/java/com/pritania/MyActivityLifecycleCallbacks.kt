/*
 * Tracks live activities once registered as Application lifecycle callbacks. Each activity is
 * appended when created and removed when destroyed, so the list is in creation order and its last
 * element is the newest one still alive.
 */
package com.pritania

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.util.LinkedList

class MyActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    internal var list: LinkedList<Activity> = LinkedList()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        list.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        list.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityResumed(activity: Activity) {}

    fun getActivityList(): LinkedList<Activity> {
        return list
    }

    fun exitApp() {
        for (activity in list) {
            activity.finish()
        }
    }

    fun getCurrentActivity(): Activity {
        // Throws NoSuchElementException when the list is empty, for example before any activity is
        // created or after all have been destroyed.
        return list.last
    }
}
