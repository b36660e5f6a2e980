/*
 * Caches availableProcessors() once at object initialization; later changes go unseen.
 */
package obfuscated

internal object ProcessorCount {
    val PROCESSOR_COUNT: Int = Runtime.getRuntime().availableProcessors()
}
