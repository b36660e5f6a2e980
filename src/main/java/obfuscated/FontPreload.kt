/*
 * Suspends while the resource loader loads the given font, returning its result.
 */
package obfuscated

internal suspend inline fun preloadFont(
    resourceLoader: FontResourceLoader,
    font: ProgressSource2,
) = resourceLoader.load(font)
