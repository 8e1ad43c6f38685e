/*
 * Sets up the main window. The home fragment goes into fl_content, and four tab buttons each push
 * their page on top through navigateFragment, tagged with the page's class name. These pages cover
 * the whole window and stack on the back stack, so back returns to the home view.
 */
package com.velnedor.zzsj.business.main

import android.os.Bundle
import android.view.View
import com.dreamlin.base.ui.NoBindActivity
import com.velnedor.zzsj.R
import com.velnedor.zzsj.business.market.MarketHomeFragment
import com.velnedor.zzsj.business.market.MarketOthersFragment
import com.velnedor.zzsj.business.market.MarketVideosFragment
import com.velnedor.zzsj.business.profile.AboutFragment
import com.velnedor.zzsj.business.profile.PopupLogout

/** The launcher: the market home above a row of tabs, each opening its screen as a page. */
class MainActivity : NoBindActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // After a recreation, the fragment manager restores the home fragment itself, so adding it
        // again would show two.
        if (savedInstanceState == null) {
            // Not put on the back stack, so back never removes home.
            supportFragmentManager.beginTransaction().add(R.id.fl_content, MarketHomeFragment()).commit()
        }
        findViewById<View>(R.id.tab_boon).setOnClickListener {
            // Each tap adds a new page, even when one with the same tag is already open.
            navigateFragment(MarketOthersFragment::class.java.name) { MarketOthersFragment() }
        }
        findViewById<View>(R.id.tab_square).setOnClickListener {
            navigateFragment(MarketVideosFragment::class.java.name) { MarketVideosFragment() }
        }
        findViewById<View>(R.id.tab_about).setOnClickListener {
            navigateFragment(AboutFragment::class.java.name) { AboutFragment() }
        }
        findViewById<View>(R.id.tab_logout).setOnClickListener {
            navigateFragment(PopupLogout::class.java.name) { PopupLogout() }
        }
    }
}
