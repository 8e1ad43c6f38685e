// Stand-in for the analytics service's page-view API, which is not rebuilt: it logs each page view.
package stats

import android.util.Log

object Analytics {
    fun reportPageView(name: String) {
        Log.i("Analytics", "page view: $name")
    }
}
