/*
 * Keeps the base address of the web pages, which can be changed at runtime. AgreementFragment
 * reads it when constructed.
 */
package server

object ServerConfig {
    /** Base address of the app's web pages (agreement, privacy policy). */
    var webHost = "https://media.example/zzsj/web/"
}
