/*
 * Sets up the main screen's tabs. It picks the pager adapter and page limit from the layout style
 * and the ad switch, binds custom tab views to the pager and swaps each tab's icon between checked
 * and unchecked forms as the selection changes. There are two layouts: four tabs when ads are on
 * or the vertical style is used, otherwise three. getTabText, getTabIcon and both listener
 * callbacks all branch on that same condition, and init sets offscreenPageLimit to 4 on exactly
 * those paths and to 3 otherwise. All of these must stay in step, because tab positions map to
 * icons and labels by index.
 */
package com.pritania.core.main

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lanrotro.advertisement.config.AdConfig
import com.pritania.R
import com.pritania.cache.guide.SpGuide
import com.pritania.config.Constant
import com.pritania.util.ConfigStyleHelper

/**
 * The activity is used to build the adapters and to inflate the tab views.
 */
class MainTabHelper(private val activity: MainActivity) {

    fun init(tabLayout: TabLayout, viewPager: ViewPager2) {
        // With swiping off, the page changes only through tab selection or code.
        viewPager.isUserInputEnabled = false
        // The vertical style is tested first, so it takes priority over the other styles and
        // always gets four pages, whatever the ad switch.
        if (ConfigStyleHelper.useVerticalStyle()) {
            // A limit one less than the tab count or more keeps every page within range of any
            // position, so pages are not recreated as the user switches tabs.
            viewPager.offscreenPageLimit = 4
            viewPager.adapter = VerticalMainAdapter(activity)
        } else if (ConfigStyleHelper.useSelectSkinStyle()) {
            if (AdConfig.OPEN_AD) {
                viewPager.offscreenPageLimit = 4
                viewPager.adapter = MainAdapter(activity)
            } else {
                // Only the select-skin style with ads off sets the guide flag here.
                SpGuide.setGuide(true)
                viewPager.offscreenPageLimit = 3
                viewPager.adapter = SelectSkinMainAdapter(activity)
            }
        } else if (ConfigStyleHelper.useVerticalAndTurkeyStyle()) {
            if (AdConfig.OPEN_AD) {
                viewPager.offscreenPageLimit = 4
                viewPager.adapter = MainAdapter(activity)
            } else {
                viewPager.offscreenPageLimit = 3
                viewPager.adapter = VerticalAndTurkeyMainAdapter(activity)
            }
        } else {
            if (AdConfig.OPEN_AD) {
                viewPager.offscreenPageLimit = 4
                viewPager.adapter = MainAdapter(activity)
            } else {
                viewPager.offscreenPageLimit = 3
                viewPager.adapter = TurkeyMainAdapter(activity)
            }
        }

        // Every tab view is built in its unselected form, except position 0.
        TabLayoutMediator(
            tabLayout, viewPager
        ) { tab, position ->
            tab.customView = getTabItemLayout(position, false)
        }.attach()

        // Each callback finds the tab's ImageView again and replaces its background. The branch
        // test must match getTabIcon's, so that a position gets the same icon set in both places.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // For example, with ads off and no vertical style, the luck-draw icon is at
                // position 1, while in the four-tab layout it is at position 2, after the welfare
                // tab.
                if (AdConfig.OPEN_AD || ConfigStyleHelper.useVerticalStyle()) {
                    when (tab?.position) {
                        0 -> {
                            val iv = tab.customView?.findViewById<ImageView>(R.id.tab_image)
                            iv?.setBackgroundResource(R.mipmap.icon_pic_checked)
                        }

                        1 -> {
                            val iv = tab.customView?.findViewById<ImageView>(R.id.tab_image)
                            iv?.setBackgroundResource(R.mipmap.icon_welfare_checked)
                        }

                        2 -> {
                            val iv = tab.customView?.findViewById<ImageView>(R.id.tab_image)
                            iv?.setBackgroundResource(R.mipmap.icon_luck_draw_checked)
                        }

                        3 -> {
                            val iv = tab.customView?.findViewById<ImageView>(R.id.tab_image)
                            // Constant.hasRed is read when the event fires, so changing it alone
                            // does not redraw the tab until its selection changes.
                            if (Constant.hasRed) {
                                iv?.setBackgroundResource(R.mipmap.icon_mine_checked_red)
                            } else {
                                iv?.setBackgroundResource(R.mipmap.icon_mine_checked)
                            }
                        }
                    }
                } else {
                    when (tab?.position) {
                        0 -> {
                            val iv = tab.customView?.findViewById<ImageView>(R.id.tab_image)
                            iv?.setBackgroundResource(R.mipmap.icon_pic_checked)
                        }

                        1 -> {
                            val iv = tab.customView?.findViewById<ImageView>(R.id.tab_image)
                            iv?.setBackgroundResource(R.mipmap.icon_luck_draw_checked)
                        }

                        2 -> {
                            val iv = tab.customView?.findViewById<ImageView>(R.id.tab_image)
                            if (Constant.hasRed) {
                                iv?.setBackgroundResource(R.mipmap.icon_mine_checked_red)
                            } else {
                                iv?.setBackgroundResource(R.mipmap.icon_mine_checked)
                            }
                        }
                    }
                }
            }

            // This mirrors onTabSelected with the unchecked icons, so both must be edited together
            // when tabs are added or reordered.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (AdConfig.OPEN_AD || ConfigStyleHelper.useVerticalStyle()) {
                    when (tab?.position) {
                        0 -> {
                            val iv = tab.customView?.findViewById<ImageView>(R.id.tab_image)
                            iv?.setBackgroundResource(R.mipmap.icon_pic)
                        }

                        1 -> {
                            val iv = tab.customView?.findViewById<ImageView>(R.id.tab_image)
                            iv?.setBackgroundResource(R.mipmap.icon_welfare)
                        }

                        2 -> {
                            val iv = tab.customView?.findViewById<ImageView>(R.id.tab_image)
                            iv?.setBackgroundResource(R.mipmap.icon_luck_draw)
                        }

                        3 -> {
                            val iv = tab.customView?.findViewById<ImageView>(R.id.tab_image)
                            if (Constant.hasRed) {
                                iv?.setBackgroundResource(R.mipmap.icon_mine_red)
                            } else {
                                iv?.setBackgroundResource(R.mipmap.icon_mine)
                            }
                        }
                    }
                } else {
                    when (tab?.position) {
                        0 -> {
                            val iv = tab.customView?.findViewById<ImageView>(R.id.tab_image)
                            iv?.setBackgroundResource(R.mipmap.icon_pic)
                        }

                        1 -> {
                            val iv = tab.customView?.findViewById<ImageView>(R.id.tab_image)
                            iv?.setBackgroundResource(R.mipmap.icon_luck_draw)
                        }

                        2 -> {
                            val iv = tab.customView?.findViewById<ImageView>(R.id.tab_image)
                            if (Constant.hasRed) {
                                iv?.setBackgroundResource(R.mipmap.icon_mine_red)
                            } else {
                                iv?.setBackgroundResource(R.mipmap.icon_mine)
                            }
                        }
                    }
                }
            }

            // Tapping the tab that is already selected does nothing.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * Inflates tab_layout with no parent, because the mediator attaches it as the tab's custom
     * view. It then sets the icon and label for the position.
     */
    private fun getTabItemLayout(position: Int, isShow: Boolean): View {
        val tabLayout = LayoutInflater.from(
            activity
        ).inflate(R.layout.tab_layout, null)
        // The !! asserts that tab_layout has both ids, so a missing view throws while the mediator
        // builds the tabs.
        val tabImg = tabLayout.findViewById<ImageView>(R.id.tab_image)!!
        val tabText = tabLayout.findViewById<TextView>(R.id.tab_text)!!

        if (getTabIcon(position) != 0) {
            tabImg.setBackgroundResource(getTabIcon(position))
        }
        if (!TextUtils.isEmpty(getTabText(position))) {
            tabText.text = getTabText(position)
        }
        return tabLayout
    }

    /**
     * A position beyond the layout's tab count throws IndexOutOfBoundsException, so an adapter
     * with more pages than tabs would crash when the mediator builds the tabs.
     */
    private fun getTabText(position: Int): String {
        if (AdConfig.OPEN_AD || ConfigStyleHelper.useVerticalStyle()) {
            return when (position) {
                0 -> "福利"
                1 -> "活跃度"
                2 -> "活动"
                3 -> "我的"
                else -> throw IndexOutOfBoundsException()
            }
        } else {
            return when (position) {
                0 -> "福利"
                1 -> "活动"
                2 -> "我的"
                else -> throw IndexOutOfBoundsException()
            }
        }
    }

    /**
     * Position 0 starts with the checked icon, because it is selected before the selection
     * listener is attached.
     */
    private fun getTabIcon(position: Int): Int {
        if (AdConfig.OPEN_AD || ConfigStyleHelper.useVerticalStyle()) {
            return when (position) {
                0 -> R.mipmap.icon_pic_checked
                1 -> R.mipmap.icon_welfare
                2 -> R.mipmap.icon_luck_draw
                // hasRed is read once here, when the tab is built, to pick the initial icon for
                // the last tab.
                3 -> if (Constant.hasRed) {
                    R.mipmap.icon_mine_red
                } else {
                    R.mipmap.icon_mine
                }

                else -> throw IndexOutOfBoundsException()
            }
        } else {
            // In the three-tab layout there is no welfare tab, so luck draw moves to position 1
            // and mine to position 2.
            return when (position) {
                0 -> R.mipmap.icon_pic_checked
                1 -> R.mipmap.icon_luck_draw
                2 -> if (Constant.hasRed) {
                    R.mipmap.icon_mine_red
                } else {
                    R.mipmap.icon_mine
                }

                else -> throw IndexOutOfBoundsException()
            }
        }
    }
}
