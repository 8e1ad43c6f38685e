/*
 * Shows a vertical list of video thumbnails read from the bundled "videos.json" asset, and opens a
 * detail screen for the tapped item. The parsed list is kept in MarketDataStore.videoList, so the
 * asset is only read when that is null. initView fills the local list first and then hands it to
 * the adapter. The binder stores each row's position in the row's tag, and onViewClick reads that
 * tag back to pick the entry.
 */
package com.velnedor.zzsj.business.market

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.dreamlin.base.adapter.BaseAdapter
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.common.AlienScreeUtils
import com.dreamlin.data_core.helper.GsonHelper
import com.dreamlin.widget.radius.RadiusImageView
import com.velnedor.zzsj.R
import com.velnedor.zzsj.databinding.FragmentMarketRecyclerBinding
import com.velnedor.zzsj.entity.SimpleVideoBean
import com.velnedor.zzsj.entity.VideoList
import store.MarketDataStore
import transform.RadiusTransform
import java.io.InputStream

/**
 * 视频列表
 */
class MarketVideosFragment : BaseFragment<FragmentMarketRecyclerBinding>() {
    /**
     * Backing list for the adapter and the source for click lookups. Its size bounds the valid row
     * positions.
     */
    private val videos = mutableListOf<SimpleVideoBean>()
    private lateinit var adapter: BaseAdapter<SimpleVideoBean>


    override fun getLayoutId(): Int {
        return R.layout.fragment_market_recycler
    }

    override fun initView() {
        activity?.let {
            val params = binding.titleBar.llTitle.layoutParams as? ConstraintLayout.LayoutParams
            // Pushes the title bar down by the status bar height so it sits below the status bar.
            // This is skipped when the fragment has no activity.
            params?.topMargin = AlienScreeUtils.getStatusBarHeight(it)
            binding.titleBar.llTitle.layoutParams = params
        }
        binding.titleBar.tvTitle.setText(R.string.transgate_square)
        // Loads before the adapter is set up, so the list already holds the entries when
        // adapter.init receives it.
        loadVideos()
        setupAdapter()
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.iv_left,
            R.id.ti_left_back -> popFragment()

            else -> {
                // Only Int tags within range are used. With 3 videos, tags 0..2 navigate, while a
                // tag of 3 or a missing tag does nothing.
                val position = v.tag as? Int
                if (position != null && position >= 0 && position <= videos.size - 1) {
                    navigateFragment(MarketVideoFragment::class.java.name, {
                        MarketVideoFragment().apply {
                            // The detail fragment receives the chosen bean under "keyEntity".
                            arguments = bundleOf("keyEntity" to videos[position])
                        }
                    })
                }
            }
        }
    }

    private fun setupAdapter() {
        adapter = BaseAdapter(R.layout.item_transgate_video)
        adapter.init(videos)
        adapter.addOnBindViewHolder { holder, entity ->
            holder.getView<RadiusImageView>(R.id.iv_thumb)?.let {
                Glide.with(this@MarketVideosFragment)
                    .load(entity.thumb)
                    .transform(RadiusTransform(8))
                    .into(it)
            }
            // Recorded on every bind because a recycled view gets a new position. onViewClick
            // depends on this tag.
            holder.itemView.tag = holder.layoutPosition
            holder.itemView.setOnClickListener(this@MarketVideosFragment)
        }
        binding.recyclerContent.layoutManager = LinearLayoutManager(context)
        binding.recyclerContent.adapter = adapter
    }

    private fun loadVideos() {
        var inputStream: InputStream? = null
        try {
            // A list that is already cached skips the asset read and the parse.
            if (MarketDataStore.videoList == null) {
                inputStream = context?.assets?.open("videos.json")
                val json = inputStream?.readBytes()?.toString(Charsets.UTF_8)
                if (json != null) {
                    MarketDataStore.videoList = GsonHelper.toEntity(json, VideoList::class.java)
                }
            }
            val list = MarketDataStore.videoList
            // The list is read into a local before clearVideos is called, and only that local
            // value is copied below.
            MarketDataStore.clearVideos()

            videos.clear()
            if (list != null) {
                videos.addAll(list)
            }
        } catch (e: Exception) {
            // Errors from opening, reading or parsing are only printed, so the screen can show an
            // empty list.
            e.printStackTrace()
        } finally {
            // Runs on success and on failure. The stream is null when no asset was opened.
            inputStream?.close()
        }
    }
}
