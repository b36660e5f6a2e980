/*
 * Predicate on SheetValue2 that accepts every value by returning true.
 */
package obfuscated

internal val TrueAlwaysPredicate =
    { SheetValue: SheetValue2 ->
        true
    }
