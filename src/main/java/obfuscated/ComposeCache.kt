package obfuscated

class ComposeCache {
    companion object {
        /**
         * One shared instance, created when the companion initialises; cachedContent is the same
         * lambda object as EmptyComposeContent.
         */
        val instance = ComposeCache()
        val cachedContent = EmptyComposeContent
    }
}
