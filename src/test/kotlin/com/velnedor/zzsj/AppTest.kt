/*
 * Provides helpers for the Robolectric tests, plus one start-up test. launch finds and runs the
 * manifest's launcher activity, and idle drains the main looper so that posted fragment commits
 * take effect. top reads the last added fragment, and row builds a list row through the list's own
 * adapter. The test checks the application class and that home is the only fragment, titled with
 * the app name.
 */
package com.velnedor.zzsj

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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
    // The manifest must declare a launcher activity for this package, or the !! throws.
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    val activityClass = Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java)
    // setup takes the activity through create, start and resume.
    val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
    // Fragment commits are posted to the main looper, so pages exist only after this call.
    idle()
    return activity
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The page shown on top. */
val FragmentActivity.top: Fragment get() = supportFragmentManager.fragments.last()

fun FragmentActivity.tap(id: Int) {
    findViewById<View>(id).performClick()
    // The commit made by navigateFragment is asynchronous, so the new page appears only after
    // idling.
    idle()
}

/** A row as the list's own adapter creates it, bound to each of [positions] in turn, as when recycled. */
fun RecyclerView.row(vararg positions: Int): View {
    @Suppress("UNCHECKED_CAST")
    val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    // The view type comes from the first position, so positions must not be empty or positions[0]
    // throws.
    val holder = a.createViewHolder(this, a.getItemViewType(positions[0]))
    // Binding one holder to several positions shows whether a later bind clears what an earlier
    // one set.
    positions.forEach { a.bindViewHolder(holder, it) }
    return holder.itemView
}

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun startShowsHomeWithItsTitle() {
        val activity = launch()
        assertTrue(activity.application is App)
        // single() fails if any other fragment was added at start.
        val home = activity.supportFragmentManager.fragments.single() as MarketHomeFragment
        assertEquals(activity.getString(R.string.app_name), home.binding.titleBar.tvTitle.text.toString())
    }
}
