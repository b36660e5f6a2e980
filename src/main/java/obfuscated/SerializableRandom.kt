/*
 * A serializable random source whose defaultRandom returns the lateinit impl; reading it before
 * impl is set fails.
 */
package obfuscated

import java.io.Serializable
import java.util.Random

internal class SerializableRandom : RandomBase(), Serializable {

    @FieldMarker
    private lateinit var impl: Random

    override val defaultRandom: Random
        get() = impl

    private companion object {
        private const val serialVersionUID = 0L
    }

}
