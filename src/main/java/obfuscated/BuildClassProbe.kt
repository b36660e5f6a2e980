package obfuscated

@StabilityMarker
class BuildClassProbe {

    companion object {

        /**
         * Runs once, when the companion object is first initialized.
         */
        init {
            // checks whether the Android Build class can be loaded
            val buildClassMissing = runCatching { Class.forName("android.os.Build") }.isFailure
        }
    }
}
