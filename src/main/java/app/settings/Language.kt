/*
 * The two app languages; the settings toggle switches between them.
 */
package app.settings

enum class Language { RUSSIAN, ENGLISH }
