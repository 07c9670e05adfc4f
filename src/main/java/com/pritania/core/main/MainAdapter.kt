/*
 * Four pages. Only position 1 gets a FreeFragment, created anew each time the pager asks. Every
 * other position gets an empty plain Fragment.
 */
package com.pritania.core.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pritania.fragment.FreeFragment

/**
 * Four pages: 福利, 活跃度 (the activity tab), 活动, 我的.
 */
class MainAdapter(activity: MainActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount() = 4

    override fun createFragment(position: Int): Fragment = if (position == 1) FreeFragment() else Fragment()
}
