package app.settings

/** What the localized content follows: the chosen language. */
data class SettingsState(@JvmField val language: Language)
