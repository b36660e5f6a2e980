/*
 * Nests a private ListenerAdapter implementing Observer and FunctionBase whose onResult,
 * functionDelegate and hashCode throw NullPointerException; equals returns false unless the
 * argument is both an Observer and a FunctionBase, in which case it throws.
 */
package obfuscated

class UtilityHolder24 {
    private class ListenerAdapter : Observer,
        FunctionBase {
        override fun onResult(length: Any) {
            throw NullPointerException()
        }

        override val functionDelegate: ResultHolder4
            get() {
                throw NullPointerException()
            }

        override fun equals(other: Any?): Boolean {
            if (other is Observer && other is FunctionBase) {
                throw NullPointerException()
            }

            return false
        }

        override fun hashCode(): Int {
            throw NullPointerException()
        }
    }
}
