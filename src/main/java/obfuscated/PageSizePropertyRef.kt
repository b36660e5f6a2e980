/*
 * Property reference to SqlDatabase.pageSize. get casts its receiver to SqlDatabase and reads the
 * property.
 */
package obfuscated

internal class PageSizePropertyRef : PropertyRefBase(SqlDatabase::class.java, "pageSize", "getPageSize()J", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as SqlDatabase).pageSize
    }

    companion object {
        init {
            PageSizePropertyRef()
        }
    }
}
