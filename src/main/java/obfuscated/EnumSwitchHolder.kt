/*
 * When the Mappings companion initializes, it builds an int table sized to the number of
 * ExceptionPayload constants. It fills two slots inside try blocks that ignore NoSuchFieldError.
 */
package obfuscated

class EnumSwitchHolder {
    // switch table for ExceptionPayload
    class Mappings {
        companion object {
            init {
                val iArr = IntArray(PayloadTypes.ExceptionPayload.values().size)
                try {
                    iArr[0] = 1
                } catch (unused: NoSuchFieldError) {
                }
                try {
                    PayloadTypes.ExceptionPayload.FIDO_EXCEPTION
                    iArr[1] = 2
                } catch (unused: NoSuchFieldError) {
                }
            }
        }
    }
}
