/*
 * Sealed status type with three singleton states and two classes built from an integer, so a when
 * over it can be exhaustive.
 */
package obfuscated

sealed class ResultStatus {
    object Idle : ResultStatus()

    object Active : ResultStatus()

    object Paused : ResultStatus()

    class Valued(@Suppress("UNUSED_PARAMETER") value: Int) : ResultStatus()

    class Indexed(val value: Int) : ResultStatus()
}
