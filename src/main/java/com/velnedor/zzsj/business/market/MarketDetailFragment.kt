/*
 * Fills the item page from its arguments. It sets the title from the int "flag", then adds one
 * rounded, centre-cropped image row per picture the item has, each loaded by Glide. Last come the
 * name and content text.
 */
package com.velnedor.zzsj.business.market

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.widget.radius.RadiusImageView
import com.velnedor.zzsj.R
import com.velnedor.zzsj.databinding.FragmentMarketDetailBinding
import com.velnedor.zzsj.entity.MarketModelItem

/**
 * The item page for the "keyEntity" item: its images, name and content. Its title tells which
 * list opened it: flag 2 is the home list, any other the full list.
 */
class MarketDetailFragment : BaseFragment<FragmentMarketDetailBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_market_detail
    }

    override fun initView() {
        // A missing argument bundle or flag reads as not 2, which picks tab_boon.
        binding.titleBar.tvTitle.setText(if (arguments?.getInt("flag") == 2) R.string.app_name else R.string.tab_boon)
        // Without an item, the page keeps only its title.
        val item = arguments?.getParcelable<MarketModelItem>("keyEntity") ?: return
        // 200 dp in pixels for each picture row.
        val height = (200 * resources.displayMetrics.density).toInt()
        // An images count of 0 gives an empty range. For id 7 with images 2, the rows load
        // pictures 7_1 and 7_2 in that order.
        for (n in 1..item.images) {
            val image = RadiusImageView(requireContext())
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.llImages.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
            // Glide.with(this) ties the loads to this fragment's lifecycle.
            Glide.with(this)
                .load("https://media.example/zzsj/pigs/${item.id}_$n.jpg")
                .into(image)
        }
        binding.tvName.text = item.name
        binding.tvContent.text = item.content
    }
}
