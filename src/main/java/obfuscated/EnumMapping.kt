/*
 * Companion initialization fills an IntArray sized to MappedKind's values, setting indices 1 to 7
 * to themselves; fewer than eight values throws.
 */
package obfuscated

class EnumMapping {

    class Mappings {

        companion object {

            init {
                val ordinals = IntArray(MappedKind.values().size)
                ordinals[1] = 1
                ordinals[2] = 2
                ordinals[3] = 3
                ordinals[4] = 4
                ordinals[5] = 5
                ordinals[6] = 6
                ordinals[7] = 7
            }
        }
    }
}
