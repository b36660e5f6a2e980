/*
 * Observable nullable DataRecord delegate that starts at null. Its protected constructor restricts
 * creation to subclasses.
 */
package obfuscated

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class DataRecordProperty protected constructor() : ObservableProperty<DataRecord?>(null) {
    override fun afterChange(property: KProperty<*>, oldValue: DataRecord?, newValue: DataRecord?) {
        // Any change of the value fails.
        throw NullPointerException()
    }
}
