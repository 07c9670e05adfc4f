/*
 * Three pages. Every position gets a new plain Fragment, so none shows content of its own.
 */
package com.pritania.core.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Three pages: 福利, 活动, 我的.
 */
class TurkeyMainAdapter(activity: MainActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment = Fragment()
}
