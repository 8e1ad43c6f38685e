/*
 * Robolectric tests that open the about tab or the logout popup by tapping views in the launched
 * activity, then check the top fragment, the fragment manager's list, the tip's spans, analytics
 * log lines and the shared AccountManager account. idle() or the shadowed main looper runs between
 * clicks and assertions so that fragment transactions settle first.
 */
package com.velnedor.zzsj

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import account.AccountManager
import com.velnedor.zzsj.business.market.MarketHomeFragment
import com.velnedor.zzsj.business.profile.AboutFragment
import com.velnedor.zzsj.business.profile.PopupLogout
import com.velnedor.zzsj.business.splash.AgreementFragment
import com.velnedor.zzsj.business.splash.LoginFragment
import com.velnedor.zzsj.common.component.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private fun openAbout() = launch().apply { tap(R.id.tab_about) }

    @Test
    fun aboutShowsVersionAndStyledLinks() {
        val about = openAbout().top as AboutFragment
        assertTrue(about.binding.clAbout.background is GradientDrawable)
        assertEquals("当前版本:1.0.7", about.binding.tvVersion.text.toString())
        val tip = about.binding.tvTip.text as Spanned
        assertEquals("《用户协议》和《隐私政策》", tip.toString())
        // The tip splits as 0–6 and 7–13 for the two bracketed titles and 6–7 for the joining
        // character; single() demands exactly one color span per range.
        for ((start, end, color) in listOf(Triple(0, 6, 0xFFFF5246), Triple(6, 7, 0xFFA25245), Triple(7, 13, 0xFFFF5246))) {
            assertEquals(color.toInt(), tip.getSpans(start, end, ForegroundColorSpan::class.java).single().foregroundColor)
            // Bold is expected on the two titles only, never on the middle character.
            assertEquals(color != 0xFFA25245, tip.getSpans(start, end, StyleSpan::class.java).any { it.style == Typeface.BOLD })
        }
        // Both analytics stubs log under the tag Analytics, so this matches either a page view or
        // an event that names the about page.
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.contains("关于") })
    }

    @Test
    fun linksOpenAgreementOnceAndThePrivacyPage() {
        val activity = openAbout()
        val tip = (activity.top as AboutFragment).binding.tvTip
        // getSpans does not promise position order, so sorting by start puts the agreement link
        // first; destructuring throws if fewer than two links exist.
        val (agreement, privacy) = (tip.text as Spanned).let { text ->
            text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        }
        agreement.onClick(tip)
        idle()
        // The count after the first click is the baseline; a second click must not add another
        // agreement page.
        val pages = activity.supportFragmentManager.fragments.size
        assertTrue(activity.top is AgreementFragment)
        agreement.onClick(tip)
        idle()
        assertEquals(pages, activity.supportFragmentManager.fragments.size)

        // Moves the main looper's clock one second ahead so the privacy click comes later than the
        // agreement clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        privacy.onClick(tip)
        idle()
        val web = activity.top as WebFragment
        assertEquals("隐私政策", web.binding.titleBar.tvTitle.text.toString())
        assertEquals("https://media.example/zzsj/web/Privacy.html?version=1.0.7&flavor=${BuildConfig.FLAVOR}",
            shadowOf(web.binding.webView).lastLoadedUrl)
    }

    @Test
    fun closeLeavesAbout() {
        val activity = openAbout()
        activity.tap(R.id.iv_close)
        assertTrue(activity.supportFragmentManager.fragments.single() is MarketHomeFragment)
    }

    @Test
    fun confirmLogoutOpensLoginAndClearsTheAccount() {
        AccountManager.account = "user"
        val activity = launch()
        activity.tap(R.id.tab_logout)
        activity.tap(R.id.btn_logout)
        val login = activity.top as LoginFragment
        assertTrue(login.isReLogin)
        assertEquals(null, AccountManager.account)
        assertFalse(activity.supportFragmentManager.fragments.any { it is PopupLogout })

        // Going back from the relogin page must return to the market home as the only fragment.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.supportFragmentManager.fragments.single() is MarketHomeFragment)
    }

    @Test
    fun cancelAndCloseKeepTheAccount() {
        AccountManager.account = "user"
        val activity = launch()
        // Each pass reopens the popup, since cancel and close both dismiss it.
        for (id in listOf(R.id.tv_cancel, R.id.iv_close)) {
            activity.tap(R.id.tab_logout)
            activity.tap(id)
            assertFalse(activity.supportFragmentManager.fragments.any { it is PopupLogout })
        }
        assertEquals("user", AccountManager.account)
    }
}
