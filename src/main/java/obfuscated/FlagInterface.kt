/*
 * Reading begin runs obtain, whose access to FlagHolder.value loads FlagHolder's companion, whose
 * init block creates one FlagHolder; begin is then true.
 */
package obfuscated

@FlagMarker
interface FlagInterface {
    companion object {
        val begin: Boolean = obtain()

        private fun obtain(): Boolean {
            FlagHolder.value
            return true
        }

        class FlagHolder private constructor() : FlagInterface {
            companion object {
                val value = 0

                init {
                    FlagHolder()
                }
            }
        }
    }
}
