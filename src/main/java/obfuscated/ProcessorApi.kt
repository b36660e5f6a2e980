/*
 * A single-method interface whose companion creates one SharedTimer, which all users share.
 */
package obfuscated

fun interface ProcessorApi {
    fun process(input: ProcessorInput): Any?

    companion object Default {
        val timer: SharedTimer = SharedTimers.create()
    }
}
