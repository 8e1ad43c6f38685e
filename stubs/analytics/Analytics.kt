// Stand-in for the analytics service's event API, which is not rebuilt: it logs each event.
package analytics

import android.util.Log

object Analytics {
    fun trackEvent(name: String) {
        Log.i("Analytics", "event: $name")
    }
}
