package obfuscated

class ComposeCache {
    companion object {
        /**
         * One shared instance, created when the companion initialises; cachedContent is the same
         * lambda object as ComposeContentLambda.
         */
        val instance = ComposeCache()
        val cachedContent = ComposeContentLambda
    }
}
