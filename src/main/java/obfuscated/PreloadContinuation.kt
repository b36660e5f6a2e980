/*
 * Loads each font of a list-based family into the resolver's typeface cache ahead of use, one key
 * at a time, and ignores other family kinds. Each font becomes a key with an adjusted weight and
 * full synthesis, and only keys missing from the cache are resolved.
 */
package obfuscated

suspend fun FontFamilyResolverImpl.preload(fontFamily: FontFamily) {
    if (fontFamily !is FontListFontFamily) return

    // create TypefaceKeys for each item and load them sequentially
    val keys = fontFamily.fonts.map {
        TypefaceKey(
            fontFamily = fontFamily,
            weight = resolveInterceptor.fontWeightAdjustment(it.weight),
            style = it.style,
            fontSynthesis = FontSynthesis.All,
            cacheKey = null
        )
    }
    val load: (TypefaceKey) -> TypefaceResult = { key -> resolve(key) }

    // The read takes the cache lock, as the write below does.
    fun isCached(key: TypefaceKey): Boolean = synchronized(typefaceCache.lock) {
        typefaceCache.map.get(key) != null
    }

    for (k in keys) {
        val isCached = isCached(k)
        if (!isCached) {
            val result = try {
                load(k)
            } catch (e: Exception) {
                // Any load failure stops the loop, and fonts stored before it stay cached.
                throw IllegalStateException("Could not load font", e)
            }
            // Immutable results are not put into the map.
            if (result is TypefaceResult.Immutable) {
                continue
            }
            synchronized(typefaceCache.lock) {
                typefaceCache.map.put(k, result)
            }
        }
    }
}
