package server

import android.net.Uri
import com.velnedor.zzsj.BuildConfig

/**
 * Keeps any query already in the address and adds version and flavor after it, encoded by Uri.
 */
object UrlBuilder {
    /** [url] with the app's version name and flavor added as query parameters. */
    fun buildUrl(url: String): String = Uri.parse(url).buildUpon()
        .appendQueryParameter("version", BuildConfig.VERSION_NAME)
        .appendQueryParameter("flavor", BuildConfig.FLAVOR)
        .build().toString()
}
