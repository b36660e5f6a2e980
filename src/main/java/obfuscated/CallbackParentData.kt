/*
 * Supplies itself as parent data and discards any incoming value, so the held callback travels
 * with it.
 */
package obfuscated

@DataMarker
class CallbackParentData(val callback: IndexedCallback) : ParentDataProvider {
    override fun modifyParentData(density: DensityScope, parentData: Any?): Any {
        return this
    }
}
