package obfuscated

@GeneratedMarker
class SettingsHolder {

    companion object {
        /**
         * Process-wide mutable slot; it stays null until something assigns it.
         */
        @JvmField
        var instance: Settings? = null
    }
}
