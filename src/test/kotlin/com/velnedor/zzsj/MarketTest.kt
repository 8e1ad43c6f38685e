/*
 * Robolectric tests of the market screens, driven from the launcher: the home list, the banner,
 * the full-list and video-list tabs, and stored data. Each test starts from an empty
 * MarketDataStore and taps rows or tabs, idling the looper after each tap. It then checks the page
 * on top through its bindings, its arguments, its texts and the addresses Glide was asked to load.
 */
package com.velnedor.zzsj

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.velnedor.zzsj.business.market.MarketDetailFragment
import com.velnedor.zzsj.business.market.MarketHomeFragment
import com.velnedor.zzsj.business.market.MarketOthersFragment
import com.velnedor.zzsj.business.market.MarketVideoFragment
import com.velnedor.zzsj.business.market.MarketVideosFragment
import com.velnedor.zzsj.entity.MarketModel
import com.velnedor.zzsj.entity.MarketModelItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView
import store.MarketDataStore

@RunWith(RobolectricTestRunner::class)
class MarketTest {
    /**
     * The store is a process-wide object, so without this reset, data loaded by one test would be
     * seen by the next.
     */
    @Before
    fun emptyStore() {
        MarketDataStore.setMarketModel(null)
        MarketDataStore.setRecommendVideos(null)
        MarketDataStore.setVideos(null)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The address Glide was asked to load into view [id], or null. */
    private fun View.loaded(id: Int) =
        findViewById<View>(id).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)?.toString()

    /** Taps [tab] and returns the list of the page it opens, after checking the page's [title]. */
    private fun FragmentActivity.openList(tab: Int, title: Int): RecyclerView {
        tap(tab)
        // top is the last added fragment, which the tap has just pushed.
        val page = top.requireView()
        assertEquals(getString(title), page.text(R.id.tv_title))
        return page.findViewById(R.id.recycler_content)
    }

    private fun FragmentActivity.assertVideoPage(title: String, url: String) {
        val page = top as MarketVideoFragment
        assertEquals(title, page.binding.titleBar.tvTitle.text.toString())
        // shadowOf gives Robolectric's record of the VideoView's path and playback state.
        val player = shadowOf(page.binding.videoView)
        assertEquals(url, player.videoPath)
        assertEquals(ShadowVideoView.START, player.currentVideoState)
    }

    private fun FragmentActivity.assertDetail(name: String, flag: Int, title: Int) {
        val detail = top as MarketDetailFragment
        assertEquals(flag, detail.requireArguments().getInt("flag"))
        assertEquals(getString(title), detail.binding.titleBar.tvTitle.text.toString())
        assertEquals(name, detail.binding.tvName.text.toString())
    }

    @Test
    fun homeListsEvenItemsAndOpensTheirDetail() {
        val activity = launch()
        val list = (activity.top as MarketHomeFragment).binding.recyclerVertical
        // Three rows here, fewer than the five of the full list.
        assertEquals(3, list.adapter!!.itemCount)
        val first = list.row(0)
        assertEquals("小香猪", first.text(R.id.tv_title))
        assertEquals("介绍：体型小巧，性格温顺，适合家庭饲养。", first.text(R.id.tv_desc))
        // The first item's second and third pictures are loaded into iv_two and iv_three.
        assertTrue(first.loaded(R.id.iv_two)!!.contains("/pigs/1_2.jpg"))
        assertTrue(first.loaded(R.id.iv_three)!!.contains("/pigs/1_3.jpg"))
        // Rebinding the same row from item 0 to item 1 must clear iv_three, because that item has
        // no third picture. Its detail page then holds two images.
        val second = list.row(0, 1)
        assertEquals("长白猪", second.text(R.id.tv_title))
        assertNull(second.loaded(R.id.iv_three))

        second.performClick()
        idle()
        // Opened from home, so the flag is 2 and the title is the app name.
        activity.assertDetail("长白猪", 2, R.string.app_name)
        assertEquals(2, (activity.top as MarketDetailFragment).binding.llImages.childCount)
    }

    @Test
    fun bannerOpensTheVideoOfThePageTapped() {
        val home = launch().top as MarketHomeFragment
        // Detaching and reattaching destroys and recreates the view, so the banner is checked on a
        // rebuilt view.
        home.parentFragmentManager.beginTransaction().detach(home).commitNow()
        home.parentFragmentManager.beginTransaction().attach(home).commitNow()
        val banner = home.binding.banner
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(3, banner.realCount)
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        // Adapter position 3 carries tag 2, the third of the three real items.
        val third = pages.row(3)
        assertEquals(2, third.tag)

        // The tag decides what opens. Tag 3 is past the last item, so the tap leaves home on top.
        third.tag = 3
        third.performClick()
        idle()
        val activity = banner.context as FragmentActivity
        assertTrue(activity.top is MarketHomeFragment)

        // With tag 2 restored, the tap opens the third recommended video.
        third.tag = 2
        third.performClick()
        idle()
        activity.assertVideoPage("科学喂养", "https://media.example/zzsj/videos/r3.mp4")
    }

    @Test
    fun bannerFollowsTheSwitchOnHuaweiOnly() {
        // Stores false for openPersonalizedRecommend in the "mmkv.default" preferences before
        // launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("mmkv.default", 0).edit()
            .putBoolean("openPersonalizedRecommend", false).commit()
        val banner = (launch().top as MarketHomeFragment).binding.banner
        // With the switch off, the banner must be hidden in the flavor named here and visible in
        // every other.
        assertEquals(BuildConfig.FLAVOR != "huawei", banner.visibility == View.VISIBLE)
    }

    @Test
    fun fullListShowsEveryItemAndPassesItsFlag() {
        val activity = launch()
        val list = activity.openList(R.id.tab_boon, R.string.tab_boon)
        assertTrue(activity.top is MarketOthersFragment)
        // The full list shows all five items.
        assertEquals(5, list.adapter!!.itemCount)
        // Rebinds to item 1, which has no third picture, so iv_three must be cleared.
        val row = list.row(0, 1)
        assertEquals("黑色被毛，肉质细嫩。", row.text(R.id.tv_desc))
        assertNull(row.loaded(R.id.iv_three))
        row.performClick()
        idle()
        // Opened from the full list, so the flag is 1 and the title is tab_boon.
        activity.assertDetail("巴克夏猪", 1, R.string.tab_boon)
    }

    @Test
    fun videoListOpensVideoIAndBackReturns() {
        val activity = launch()
        val list = activity.openList(R.id.tab_square, R.string.transgate_square)
        // Four videos; row 1 is the second.
        assertEquals(4, list.adapter!!.itemCount)
        list.row(1).performClick()
        idle()
        activity.assertVideoPage("猪场参观", "https://media.example/zzsj/videos/v2.mp4")

        // Back pops the video page and leaves the list on top.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.top is MarketVideosFragment)
    }

    @Test
    fun storedItemsAreShownInsteadOfTheAssets() {
        // A preset model must be used as it is, instead of the asset data, which gives exactly one
        // row.
        MarketDataStore.setMarketModel(MarketModel().apply { add(MarketModelItem(9, "Stored", "kept", 1)) })
        val list = (launch().top as MarketHomeFragment).binding.recyclerVertical
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Stored", list.row(0).findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
