/*
 * Plays a video passed in its arguments and shows its title.
 */
package com.velnedor.zzsj.business.market

import com.dreamlin.base.ui.BaseFragment
import com.velnedor.zzsj.R
import com.velnedor.zzsj.databinding.FragmentMarketVideoBinding
import com.velnedor.zzsj.entity.SimpleVideoBean

/** The video page: shows the title of the "keyEntity" video and plays its url. */
class MarketVideoFragment : BaseFragment<FragmentMarketVideoBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_market_video
    }

    override fun initView() {
        // Without the "keyEntity" argument, the page stays blank.
        val video = arguments?.getParcelable<SimpleVideoBean>("keyEntity") ?: return
        binding.titleBar.tvTitle.text = video.title
        binding.videoView.setVideoPath(video.url)
        // Playback starts at once, with no user action.
        binding.videoView.start()
    }
}
