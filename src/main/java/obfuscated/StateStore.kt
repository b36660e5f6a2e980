/*
 * Holds a cache map made by passing a new, empty HashMap through MapWrapper.
 */
package obfuscated

import java.util.HashMap

@ReservedMarker
@StableClass
class StateStore {
    val cache: Map<Any?, Any?> = MapWrapper.wrap(HashMap<Any?, Any?>())
}
