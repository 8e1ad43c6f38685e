/*
 * Shows every market item in one vertical list and opens MarketDetailFragment for a tapped item,
 * forwarding the flag this fragment received. initView reads the flag from arguments and then
 * calls loadLocalData, which fills items from MarketDataStore and first seeds the store from the
 * pigs.json asset if it is empty. Only after that does setupList bind the adapter to items. The
 * row layout and image binding match the home screen's list, except that the description has no
 * label.
 */
package com.velnedor.zzsj.business.market

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.dreamlin.base.adapter.BaseAdapter
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.common.AlienScreeUtils
import com.dreamlin.data_core.helper.GsonHelper
import com.dreamlin.widget.radius.RadiusImageView
import com.velnedor.zzsj.R
import com.velnedor.zzsj.databinding.FragmentMarketRecyclerBinding
import com.velnedor.zzsj.entity.MarketModel
import com.velnedor.zzsj.entity.MarketModelItem
import store.MarketDataStore

class MarketOthersFragment : BaseFragment<FragmentMarketRecyclerBinding>(){

    private val items = mutableListOf<MarketModelItem>()
    private lateinit var adapter: BaseAdapter<MarketModelItem>
    /**
     * Defaults to 1; this value is what detail screens opened from this list receive.
     */
    private var flag = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_market_recycler
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
    }

    override fun initView() {
        viewBinding.apply {


            activity?.apply {
                val lp = titleBar.llTitle.layoutParams as? ConstraintLayout.LayoutParams
                lp?.topMargin = AlienScreeUtils.getStatusBarHeight(this)
                titleBar.llTitle.layoutParams = lp
            }
            // getInt's default covers a missing key, and the elvis covers null arguments; both
            // cases give 1.
            flag = arguments?.getInt("flag", 1) ?: 1
            titleBar.tvTitle.setText(R.string.tab_boon)


            loadLocalData()
            setupList()
        }
    }

    private fun setupList() {
        viewBinding.apply {
            adapter = BaseAdapter<MarketModelItem>(R.layout.layout_market_item).apply {
                // Unlike the home list, every model item is shown, not only the even-indexed ones.
                setData(items)
                onBind { holder, item ->
                    // 设置图片
                    holder.getView<RadiusImageView>(R.id.iv_one)?.let {
                        Glide.with(this@MarketOthersFragment)
                            .load("https://media.example/zzsj/pigs/${item.id}_1.jpg")
                            .into(it)
                    }
                    holder.getView<RadiusImageView>(R.id.iv_two)?.let {
                        Glide.with(this@MarketOthersFragment)
                            .load("https://media.example/zzsj/pigs/${item.id}_2.jpg")
                            .into(it)
                    }
                    // For items with fewer than three images the third view is cleared, so a
                    // recycled row drops the previous picture.
                    if(item.images >= 3){
                        holder.getView<RadiusImageView>(R.id.iv_three)?.let {
                            Glide.with(this@MarketOthersFragment)
                                .load("https://media.example/zzsj/pigs/${item.id}_3.jpg")
                                .into(it)
                        }
                    }else{
                        holder.getView<RadiusImageView>(R.id.iv_three)?.let {
                            Glide.with(this@MarketOthersFragment).clear(it)
                        }
                    }
                    // 设置文本
                    holder.setText(R.id.tv_title, item.name)
                    holder.setText(R.id.tv_desc, item.content)
                }

                // 点击事件
                onItemClick { _, _, item ->
                    startFragment(MarketDetailFragment::class.java.name, {
                        MarketDetailFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable("keyEntity", item)
                                // getFlag reads the field at click time, so the detail screen gets
                                // the value set in initView.
                                putInt("flag",getFlag())
                            }
                        }
                    })
                }
            }
            recyclerContent.layoutManager = LinearLayoutManager(context)
            recyclerContent.adapter = adapter
        }
    }

    private fun getFlag():Int{
        return flag
    }

    private fun loadLocalData() {
        try {
            // The asset is parsed only while the store is empty; after that each call copies the
            // items from MarketDataStore.
            if(MarketDataStore.getMarketModel() == null){
                context?.assets?.open("pigs.json")?.use { inputStream ->
                    val json = inputStream.readBytes().toString(Charsets.UTF_8)
                    MarketDataStore.setMarketModel(GsonHelper.toEntity(json, MarketModel::class.java))
                }
            }
            // Clearing first stops a second initView from duplicating rows. An exception anywhere
            // in this block is printed and can leave items empty.
            items.clear()
            MarketDataStore.getMarketModel()?.let { items.addAll(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
