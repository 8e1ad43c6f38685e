/*
 * Hosts fragment pages that stack over the whole window, each pushed on the back stack under the
 * tag it is given.
 */
package com.dreamlin.base.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** An activity whose screens are fragments, each opened as a full-screen page over the last one. */
open class NoBindActivity : FragmentActivity() {

    /** Adds creator()'s fragment over what is shown, on the back stack, so back returns. */
    fun navigateFragment(tag: String, creator: () -> Fragment) {
        // Using add rather than replace keeps lower pages alive underneath. android.R.id.content
        // is the window's content root, so the page covers everything, and the tag names both the
        // fragment and its back stack entry.
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, creator(), tag)
            .addToBackStack(tag)
            .commit()
    }
}
