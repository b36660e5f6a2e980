/*
 * Holds sixteen ValueHolder5 fields, each built at construction by LazyFactory.createLazy from its
 * own ValueKind number, so every instance calls createLazy sixteen times. Field index and kind
 * number differ: holder0 uses kind 0, holder1 to holder3 use 13 to 15.
 */
package obfuscated

@DataClassAnnotation
class ValueHolders {
    val holder0: ValueHolder5 = LazyFactory.createLazy(ValueKind(0))
    /**
     * Kinds 13 to 15 sit here out of numeric order; reordering fields must keep these arguments.
     */
    val holder1: ValueHolder5 = LazyFactory.createLazy(ValueKind(13))
    val holder2: ValueHolder5 = LazyFactory.createLazy(ValueKind(14))
    val holder3: ValueHolder5 = LazyFactory.createLazy(ValueKind(15))
    /**
     * From here each kind is the field index minus three, e.g. holder4 gets 1 and holder15 gets
     * 12.
     */
    val holder4: ValueHolder5 = LazyFactory.createLazy(ValueKind(1))
    val holder5: ValueHolder5 = LazyFactory.createLazy(ValueKind(2))
    val holder6: ValueHolder5 = LazyFactory.createLazy(ValueKind(3))
    val holder7: ValueHolder5 = LazyFactory.createLazy(ValueKind(4))
    val holder8: ValueHolder5 = LazyFactory.createLazy(ValueKind(5))
    val holder9: ValueHolder5 = LazyFactory.createLazy(ValueKind(6))
    val holder10: ValueHolder5 = LazyFactory.createLazy(ValueKind(7))
    val holder11: ValueHolder5 = LazyFactory.createLazy(ValueKind(8))
    val holder12: ValueHolder5 = LazyFactory.createLazy(ValueKind(9))
    val holder13: ValueHolder5 = LazyFactory.createLazy(ValueKind(10))
    val holder14: ValueHolder5 = LazyFactory.createLazy(ValueKind(11))
    val holder15: ValueHolder5 = LazyFactory.createLazy(ValueKind(12))
}
