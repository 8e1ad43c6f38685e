package com.velnedor.zzsj

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.velnedor.zzsj.application.App
import com.velnedor.zzsj.business.market.MarketHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the launcher activity of the manifest, as the host does. */
fun launch(): FragmentActivity {
    val context = RuntimeEnvironment.getApplication()
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    val activityClass = Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java)
    val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun startShowsHomeWithItsTitle() {
        val activity = launch()
        assertTrue(activity.application is App)
        val home = activity.supportFragmentManager.fragments.single() as MarketHomeFragment
        assertEquals(activity.getString(R.string.app_name), home.binding.titleBar.tvTitle.text.toString())
    }
}
