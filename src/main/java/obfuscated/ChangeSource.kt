/*
 * Tags a change with one of three fixed origins, kept as an int inside an inline value class, and
 * names each known origin in toString.
 */
package obfuscated

@JvmInline
value class ChangeSource private constructor(private val value: Int) {

    override fun toString(): String = when (value) {
        USER_INPUT.value -> "UserInput"
        SIDE_EFFECT.value -> "SideEffect"
        RELOCATE.value -> "Relocate"
        else -> "Invalid"
    }

    companion object {
        val USER_INPUT = ChangeSource(1)
        val SIDE_EFFECT = ChangeSource(2)
        val RELOCATE = ChangeSource(3)
    }
}
