/*
 * Holds a mutable set that compares elements by reference, not by equals.
 */
package obfuscated

import java.util.Collections
import java.util.IdentityHashMap

class IdentitySetHolder(database: Database) {
    @JvmField
    val identitySet: MutableSet<Any?> = Collections.newSetFromMap(
        IdentityHashMap()
    )
}
