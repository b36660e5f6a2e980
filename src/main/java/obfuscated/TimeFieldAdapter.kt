/*
 * Adapts a TimeField to FieldAdder; only add stores the year as the delegate's index first.
 */
package obfuscated

public class TimeFieldAdapter(val delegate: TimeField) : FieldAdder {
    override fun add(year: Int, change: Long): Long {
        delegate.index = year
        val converter: Converter? = delegate.converter
        // Without a converter, or when the rules allow neither increment nor decrement, addValue
        // is used directly.
        return if (converter == null || !delegate.rules.allowsIncrement() && !delegate.rules.allowsDecrement()) {
            delegate.addValue(delegate.field, change, year)
        } else converter.compute(change, delegate.index, delegate.mode)
    }

    override fun addWithoutUpdate(year: Int, change: Long): Long {
        return delegate.addValue(delegate.field, change, year)
    }
}
