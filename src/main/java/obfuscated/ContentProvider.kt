/*
 * Interface pairing a dismiss callback with a method that returns ProvidedContent.
 */
package obfuscated

/**
 * Provides content.
 */
interface ContentProvider {
    fun onDismiss()

    fun getContent(): ProvidedContent
}
