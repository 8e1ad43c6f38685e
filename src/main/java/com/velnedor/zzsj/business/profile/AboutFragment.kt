/*
 * Renders the About screen. It reports a page view, applies the app gradient, shows a fixed
 * version string and builds one tip line with two clickable spans. Those spans open the user
 * agreement or the privacy policy page. Both link handlers drop rapid repeat taps before pushing
 * their fragment. The back and close views pop this screen.
 */
package com.velnedor.zzsj.business.profile

import android.graphics.Color
import android.view.View
import androidx.core.os.bundleOf
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.common.ClickUtils
import com.dreamlin.utils.SpanUtils
import com.velnedor.zzsj.R
import com.velnedor.zzsj.application.App
import com.velnedor.zzsj.business.splash.AgreementFragment
import com.velnedor.zzsj.common.component.WebFragment
import com.velnedor.zzsj.databinding.FragmentAboutBinding
import server.ServerConfig
import server.UrlBuilder
import stats.Analytics

class AboutFragment : BaseFragment<FragmentAboutBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_about
    }

    override fun initView() {
        Analytics.reportPageView("关于")
        binding.clAbout.background = App.getGradient()
        binding.ivClose.setOnClickListener(this)
        binding.tvVersion.text = "当前版本:1.0.7"
        val colorMain = Color.parseColor("#FFFF5246")
        val colorText = Color.parseColor("#FFA25245")
        // Each color, bold and click call styles the segment appended just before it. create()
        // then writes the result into tvTip.
        val builder = SpanUtils.with(binding.tvTip)
        builder.append("《用户协议》")
        builder.setForegroundColor(colorMain)
        builder.setBold()
        builder.setClickSpan(colorMain, false) { widget ->
            openAgreement(widget)
        }
        // The connecting text gets the plain text color and no click span.
        builder.append("和")
        builder.setForegroundColor(colorText)
        builder.append("《隐私政策》")
        builder.setForegroundColor(colorMain)
        builder.setBold()
        builder.setClickSpan(colorMain, false) { widget ->
            openPrivacy(widget)
        }
        builder.create()
    }

    private fun openAgreement(widget: View) {
        // Ignores a tap that follows too closely after the previous one, so the page is not pushed
        // twice.
        if (ClickUtils.isDoubleClick())
            return

        navigateFragment(AgreementFragment::class.java.name, {
            AgreementFragment()
        })
    }

    private fun openPrivacy(widget: View) {
        if (ClickUtils.isDoubleClick())
            return

        navigateFragment(WebFragment::class.java.name, {
            WebFragment().apply {
                // WebFragment is given the privacy page URL, built from the web host through
                // UrlBuilder, and the title to show.
                arguments = bundleOf(
                    Pair("linkUrl", UrlBuilder.buildUrl(ServerConfig.webHost + "Privacy.html")),
                    Pair("title", "隐私政策")
                )
            }
        })
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.ti_left_back, R.id.iv_close -> popFragment()
        }
    }

}
