package obfuscated

class ListItemAccessor(val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(p0: Int): Any? {
        // The item is read, but no value is produced for it
        items[p0]
        return null
    }
}
