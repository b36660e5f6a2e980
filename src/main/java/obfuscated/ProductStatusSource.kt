/*
 * Read-only view of a product's display texts, numeric attributes, key, selected option and
 * per-option monthly price. It also has a hook to register a listener and a way to compare two
 * sources.
 */
package obfuscated

interface ProductStatusSource {

    fun isAvailable(): Boolean

    fun isSameAs(other: ProductStatusSource): Boolean

    fun getPrimaryText(): TextValue

    fun getDuration(): Int

    fun getSelectedOption(): ProductOption

    fun getSecondaryText(): TextValue

    fun getPosition(): Int

    fun getTertiaryText(): TextValue

    fun getKey(): ProductKey

    fun observe(listener: Function1<*, *>)

    fun getDetailText(): TextValue

    fun getCount(): Int

    fun getMonthlyPrice(option: ProductOption): PriceInfo
}
