/*
 * Function object over LayoutScope whose invoke does nothing; layoutId must be assigned before any
 * read.
 */
package obfuscated

@MacroMarker
class ConstraintSetBuilder protected constructor() :
    Function1<LayoutScope, Unit> {
    lateinit var layoutId: String

    override fun invoke(p1: LayoutScope) = Unit
}
