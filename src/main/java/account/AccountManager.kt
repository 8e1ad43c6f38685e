/*
 * Holds the current account string for the whole process, unsaved and unobserved.
 */
package account

/** The signed-in account, kept in memory; null when signed out. */
object AccountManager {
    var account: String? = null
}
