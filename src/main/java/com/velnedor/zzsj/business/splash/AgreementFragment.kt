/*
 * Points the shared web page at the agreement document, with a fixed title.
 */
package com.velnedor.zzsj.business.splash

import androidx.core.os.bundleOf
import com.velnedor.zzsj.common.component.WebFragment
import server.ServerConfig
import server.UrlBuilder

/** The user agreement page. */
class AgreementFragment : WebFragment() {
    /**
     * Set at construction, so they are in place when WebFragment.initView reads them.
     * startFragment without a bundle leaves them unchanged.
     */
    init {
        arguments = bundleOf(
            Pair("linkUrl", UrlBuilder.buildUrl(ServerConfig.webHost + "Agreement.html")),
            Pair("title", "用户协议")
        )
    }
}
