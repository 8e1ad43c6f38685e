/*
 * Process-wide cache for the market items, the recommended videos and the full video list. Each
 * entry is null until set and lasts until the process ends, so tests reset it before each run.
 */
package store

import com.velnedor.zzsj.entity.MarketModel
import com.velnedor.zzsj.entity.VideoList

/** In-memory market data; the screens fill each entry from the assets while it is null. */
object MarketDataStore {
    /**
     * null means not loaded yet.
     */
    private var marketModel: MarketModel? = null
    private var recommendVideos: VideoList? = null

    /** The full video list; MarketHomeFragment reads it through getVideos/setVideos. */
    var videoList: VideoList? = null

    fun getMarketModel() = marketModel

    fun setMarketModel(model: MarketModel?) {
        marketModel = model
    }

    fun getRecommendVideos() = recommendVideos

    fun setRecommendVideos(videos: VideoList?) {
        recommendVideos = videos
    }

    fun getVideos() = videoList

    fun setVideos(videos: VideoList?) {
        videoList = videos
    }

    /** Drops the store's reference to the video list; a copy taken before stays as it is. */
    fun clearVideos() {
        // The same as setVideos(null).
        videoList = null
    }
}
