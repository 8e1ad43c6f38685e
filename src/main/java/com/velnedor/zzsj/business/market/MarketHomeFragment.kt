/*
 * Builds the market home screen from two parts: a banner of recommended videos and a vertical list
 * of market items, both read from MarketDataStore. loadLocalData runs first in initView because it
 * seeds any empty store slot from bundled JSON assets and splits the market model into evenItems
 * and oddItems, which the banner and list read next. A banner tap reaches onViewClick through the
 * item view's Int tag, which indexes bannerVideos to open MarketVideoFragment. A list tap opens
 * MarketDetailFragment with flag 2.
 */
package com.velnedor.zzsj.business.market

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.Analytics
import com.bumptech.glide.Glide
import com.dreamlin.base.adapter.BaseAdapter
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.common.AlienScreeUtils
import com.dreamlin.data_core.helper.GsonHelper
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.widget.radius.RadiusImageView
import com.velnedor.zzsj.BuildConfig
import com.velnedor.zzsj.R
import com.velnedor.zzsj.databinding.FragmentMarketHomeBinding
import com.velnedor.zzsj.entity.MarketModel
import com.velnedor.zzsj.entity.MarketModelItem
import com.velnedor.zzsj.entity.SimpleVideoBean
import com.velnedor.zzsj.entity.VideoList
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import store.MarketDataStore
import transform.RadiusTransform

class MarketHomeFragment : BaseFragment<FragmentMarketHomeBinding>(){

    /**
     * Checked in initView so the data loading and adapter setup run only while it is false.
     */
    private var loaded = false
    /**
     * Backs the banner adapter and is the lookup table for onViewClick; a banner item's tag is its
     * index here.
     */
    private val bannerVideos = mutableListOf<SimpleVideoBean>()
    private lateinit var verticalAdapter: BaseAdapter<MarketModelItem>
    /**
     * Items at even positions (0, 2, 4…) of the market model; these are the rows the vertical list
     * shows.
     */
    private val evenItems = mutableListOf<MarketModelItem>()
    /**
     * Items at odd positions, filled alongside evenItems.
     */
    private val oddItems = mutableListOf<MarketModelItem>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_market_home
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        // Only banner item views get an Int tag, set in onBindView, so other clicks stop after the
        // base handler.
        val index = v.tag
        if (index is Int){
            // With 3 banner videos only tags 0 to 2 pass; any other index returns instead of
            // throwing on the list lookup.
            if(index < 0 || index > bannerVideos.size - 1) return
            startFragment(MarketVideoFragment::class.java.name, {
                MarketVideoFragment()
            }, Bundle().apply {
                // The tapped video is handed to the next screen as a Parcelable under keyEntity.
                putParcelable("keyEntity", bannerVideos[index])
            })
        }
    }

    override fun initView() {
        viewBinding.apply {
            Analytics.trackEvent("主页")

            titleBar.tvTitle.setText(R.string.app_name)

            /** 适配齐刘海 */
            activity?.apply {
                // Top margin is set to the status bar height so the title sits below the status
                // bar and any notch.
                val lp = titleBar.llTitle.layoutParams as? ConstraintLayout.LayoutParams
                lp?.topMargin = AlienScreeUtils.getStatusBarHeight(this)
                titleBar.llTitle.layoutParams = lp
            }

            if(!loaded){
                loadLocalData()
                // For this flavor the banner loads only when the stored openPersonalizedRecommend
                // preference is on; it counts as on when it has never been saved.
                if(BuildConfig.FLAVOR == "huawei"){
                    //华为只有开个性化推送才能加载
                    if(CoreMMKV.mmkv.decodeBool("openPersonalizedRecommend",true)) loadBanner()
                }else{
                    loadBanner()
                }
                setupVerticalList()
            }
        }
    }

    private fun loadBanner() {
        // Cleared first so a recreated view does not list the same videos twice; a null store
        // leaves bannerVideos empty.
        bannerVideos.clear()
        MarketDataStore.getRecommendVideos()?.let {
            bannerVideos.addAll(it)
        }

        viewBinding.apply {
            banner.visibility = View.VISIBLE
            ivEmpty.visibility = View.VISIBLE
            // Registers the banner as an observer of this fragment's lifecycle.
            banner.addBannerLifecycleObserver(this@MarketHomeFragment)
            banner.setAdapter(object : BannerImageAdapter<SimpleVideoBean>(bannerVideos) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    videoBean: SimpleVideoBean,
                    position: Int,
                    size: Int
                ) {
                    Glide.with(this@MarketHomeFragment)
                        .load(videoBean.thumb)
                        .transform(RadiusTransform(8))
                        .into(holder.imageView)
                    // The position stored as the tag is what onViewClick maps back to
                    // bannerVideos.
                    holder.itemView.tag = position
                    holder.itemView.setOnClickListener(this@MarketHomeFragment)
                }

            }).setIndicator(CircleIndicator(context))
        }



    }

    private fun setupVerticalList() {
        viewBinding.apply {
            // The adapter is given evenItems, so only even-indexed model items appear as rows.
            verticalAdapter = BaseAdapter<MarketModelItem>(R.layout.layout_market_item).apply {
                setData(evenItems)
                onBind { holder, item ->
                    // 设置图片
                    holder.getView<RadiusImageView>(R.id.iv_one)?.let {
                        // Image URLs are built from item.id plus a suffix: for id 7 the row loads
                        // 7_1 and 7_2, and loads 7_3 only when images is at least 3.
                        Glide.with(this@MarketHomeFragment)
                            .load("https://media.example/zzsj/pigs/${item.id}_1.jpg")
                            .into(it)
                    }
                    holder.getView<RadiusImageView>(R.id.iv_two)?.let {
                        Glide.with(this@MarketHomeFragment)
                            .load("https://media.example/zzsj/pigs/${item.id}_2.jpg")
                            .into(it)
                    }
                    // Items with fewer than three images clear the third view, so a recycled row
                    // does not keep the picture of the item it showed before.
                    if(item.images >= 3){
                        holder.getView<RadiusImageView>(R.id.iv_three)?.let {
                            Glide.with(this@MarketHomeFragment)
                                .load("https://media.example/zzsj/pigs/${item.id}_3.jpg")
                                .into(it)
                        }
                    }else{
                        holder.getView<RadiusImageView>(R.id.iv_three)?.let {
                            Glide.with(this@MarketHomeFragment).clear(it)
                        }
                    }
                    // 设置文本
                    holder.setText(R.id.tv_title, item.name)
                    // The description is prefixed with a label here; the list in
                    // MarketOthersFragment shows the plain content.
                    holder.setText(R.id.tv_desc, "介绍：${item.content}")
                }

                // 列表点击事件
                onItemClick { _, _, item ->
                    startFragment(MarketDetailFragment::class.java.name, {
                        MarketDetailFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable("keyEntity", item)
                                // The home list always passes flag 2, while MarketOthersFragment
                                // forwards the flag it received.
                                putInt("flag",2)
                            }
                        }
                    })
                }
            }
            recyclerVertical.layoutManager = LinearLayoutManager(context)
            recyclerVertical.adapter = verticalAdapter
        }
    }

    private fun loadLocalData() {
        // Each asset is parsed only when its store slot is null, so data already in
        // MarketDataStore is not read again. A read or parse failure is printed and leaves the
        // slot as it was.
        if(MarketDataStore.getMarketModel() == null){
            try {
                // use closes the stream even if parsing throws, and a null context skips the read.
                context?.assets?.open("pigs.json")?.use { inputStream ->
                    val json = inputStream.readBytes().toString(Charsets.UTF_8)
                    MarketDataStore.setMarketModel(GsonHelper.toEntity(json, MarketModel::class.java))
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        if(MarketDataStore.getRecommendVideos() == null){
            try {
                context?.assets?.open("recommends.json")?.use { inputStream ->
                    val json = inputStream.readBytes().toString(Charsets.UTF_8)
                    MarketDataStore.setRecommendVideos(GsonHelper.toEntity(json, VideoList::class.java))
                }
            } catch (e: Exception){
                e.printStackTrace()
            }
        }

        if(MarketDataStore.getVideos() == null){
            try {
                context?.assets?.open("videos.json")?.use { inputStream ->
                    val json = inputStream.readBytes().toString(Charsets.UTF_8)
                    MarketDataStore.setVideos(GsonHelper.toEntity(json, VideoList::class.java))
                }
            } catch (e: Exception){
                e.printStackTrace()
            }
        }

        // Both lists are cleared before the split, so a repeated call rebuilds them instead of
        // appending.
        oddItems.clear()
        evenItems.clear()

        // Example: five items split into indices 0, 2 and 4 in evenItems and 1 and 3 in oddItems;
        // a null model leaves both lists empty.
        MarketDataStore.getMarketModel()?.forEachIndexed { index, item ->
            if(index % 2 == 0){
                // 偶数，保存到偶数列表
                evenItems.add(item)
            } else{
                oddItems.add(item)
            }
        }
    }

}
