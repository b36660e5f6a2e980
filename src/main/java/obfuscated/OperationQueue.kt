package obfuscated

/**
 * Queue of operations whose int and value arguments are stored flat in [ints] and [values], in
 * push order; an operation's arguments start where the previous operation's arguments end.
 */
class OperationQueue : QueueBase() {
    /**
     * Cursor over the operation being run and the offsets of its arguments in [ints] and [values].
     */
    inner class Scope : SlotScope {
        var index: Int = 0
        var intIndex: Int = 0
        var valueIndex: Int = 0

        override fun getInt(offset: Int): Int = ints[intIndex + offset]

        override fun getValue(offset: Int): Any? = values[valueIndex + offset]
    }

    @JvmInline
    value class WriteScope(private val stack: OperationQueue) {
        /**
         * Writes into the value slots of the most recently pushed item. With valueCount 7 and a
         * last item of 3 values, the offset is 4 and write(1, v) stores to values[5].
         */
        fun write(i: Int, value: Any?) {
            val offset = stack.valueCount - stack.items[stack.size - 1]!!.valueCount
            stack.values[offset + i] = value
        }

        fun write(i: Int, value1: Any?, i2: Int, value2: Any?) {
            val offset = stack.valueCount - stack.items[stack.size - 1]!!.valueCount
            stack.values[offset + i] = value1
            stack.values[offset + i2] = value2
        }

        fun write(value1: Any?, value2: Any?, value3: Any?) {
            val offset = stack.valueCount - stack.items[stack.size - 1]!!.valueCount
            stack.values[offset] = value1
            stack.values[offset + 1] = value2
            stack.values[offset + 2] = value3
        }
    }

    var items: Array<ItemState?> = arrayOfNulls(16)
    var ints: IntArray = IntArray(16)
    var values: Array<Any?> = arrayOfNulls(16)

    var size: Int = 0
    var depth: Int = 0    // Number of integers on the ints-stack
    var valueCount: Int = 0 // Number of values on the values-stack

    /**
     * Only the used prefix of [values] is nulled so the references can be collected; all three
     * arrays keep their capacity.
     */
    fun clear() {
        size = 0
        depth = 0
        values.fill(null, 0, valueCount)
        valueCount = 0
    }

    /**
     * Executes all of the items in the OperationQueue, and then clears the OperationQueue.
     *
     * @param errorContext when set, diagnostics for a failing operation are attached to its exception.
     */
    fun run(
        applier: Applier<*>,
        slots: androidx.compose.runtime.B,
        rememberManager: RememberManager,
        errorContext: ErrorContext?
    ) {
        if (isNotEmpty()) {
            val scope = Scope()
            do {
                val operation = items[scope.index]!!
                // The marker is taken before the operation runs, so it is still available for the
                // trace if the operation throws.
                val operationDebugValue = operation.marker(scope)
                try {
                    operation.run(scope, applier, slots, rememberManager, errorContext)
                } catch (exception: Throwable) {
                    if (errorContext != null) {
                        ExceptionTraces.attach(exception) { errorContext.trace(operationDebugValue, slots) }
                    }
                    throw exception // Re-throw the exception to propagate it up the call stack
                }
                if (scope.index >= size) break
                // Skip past the arguments of the operation that just ran
                val current = items[scope.index]!!
                scope.intIndex += current.count
                scope.valueIndex += current.valueCount
                scope.index++
            } while (scope.index < size)
        }
        // Reached only when every operation returned normally; a thrown exception leaves the queue
        // uncleared.
        clear()
    }

    fun isEmpty() = size == 0
    fun isNotEmpty() = size != 0

    fun push(item: ItemState) {
        // Arrays grow by their current size, at most 1024 entries at a time
        if (size == items.size) {
            // Capacity doubles up to 1024 and then grows by 1024 per step: 16 becomes 32, and 2048
            // becomes 3072.
            val newSize = size + (if (size > 1024) 1024 else size)
            val newItems = arrayOfNulls<ItemState>(newSize)
            System.arraycopy(items, 0, newItems, 0, size)
            items = newItems
        }
        val requiredIntsSize = depth + item.count
        if (requiredIntsSize > ints.size) {
            val size = ints.size
            val newSize = size + (if (size > 1024) 1024 else size)
            // If one growth step is still too small, the array grows to exactly the required size.
            // With 16 ints, depth 10 and count 40, 32 is too small, so the new size is 50.
            val newInts = IntArray(if (newSize < requiredIntsSize) requiredIntsSize else newSize)
            ints.copyInto(newInts, 0, 0, size)
            ints = newInts
        }
        val requiredValuesSize = valueCount + item.valueCount
        if (requiredValuesSize > values.size) {
            val size = values.size
            val newSize = size + (if (size > 1024) 1024 else size)
            val newValues = arrayOfNulls<Any?>(if (newSize < requiredValuesSize) requiredValuesSize else newSize)
            System.arraycopy(values, 0, newValues, 0, size)
            values = newValues
        }
        // The counts move only after every array has room for the item's arguments.
        items[size++] = item
        depth += item.count
        valueCount += item.valueCount
    }
}
