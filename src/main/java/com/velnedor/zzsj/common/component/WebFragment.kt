/*
 * Shows a web page whose address and title come from its arguments. The class is open, so pages
 * such as the agreement can preset them.
 */
package com.velnedor.zzsj.common.component

import com.dreamlin.base.ui.BaseFragment
import com.velnedor.zzsj.R
import com.velnedor.zzsj.databinding.FragmentWebBinding

/** A web page: shows the "title" argument and loads the "linkUrl" argument. */
open class WebFragment : BaseFragment<FragmentWebBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_web
    }

    override fun initView() {
        // A missing title leaves the bar text empty.
        binding.titleBar.tvTitle.text = arguments?.getString("title")
        // Nothing is loaded when "linkUrl" is absent.
        arguments?.getString("linkUrl")?.let { binding.webView.loadUrl(it) }
    }
}
