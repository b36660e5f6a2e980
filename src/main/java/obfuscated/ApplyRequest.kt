/*
 * Runs each measurable's constraint block against the shared constraint tree, then parses the
 * whole tree into layout variables. For each measurable whose parent data is a StateValue, an
 * object is ensured under its reference id and the block is invoked on a scope over that object.
 * Parsing starts only after every block has written its entry.
 */
package obfuscated

import kotlin.jvm.functions.Function0

@ClassMarker
internal class ApplyRequest(
    internal val measurables: List<Measurable>,
    internal val owner: DismissHandler,
    internal val state: UnitState,
) : Function0<Unit> {
    override fun invoke() {
        var index = 0
        val size: Int = measurables.size
        while (index < size) {
            val currentDependency = measurables[index].getParentData()
            val layoutDependencies: StateValue? = if (currentDependency is StateValue) currentDependency else null
            if (layoutDependencies != null) {
                val constraints = owner.constraints
                val measurableDeps: LayoutReference = layoutDependencies.reference
                val keyValue: String = measurableDeps.id.toString()
                val root = constraints.root
                // An empty object is created for a new id; an existing entry is kept as it is.
                if (root.getOrNull(keyValue) == null) {
                    root.put(keyValue, ParsedObject(CharArray(0)))
                }
                val element = root.get(keyValue)
                // An id already bound to a non-object value throws ParsingException naming the key
                // and the type found.
                if (element !is ParsedObject) {
                    throw ParsingException(
                        "no object found for key <$keyValue>, found [${element.typeName()}] : $element",
                        root,
                    )
                }
                val bundle: ParsedObject = element
                layoutDependencies.block.invoke(
                    ConstraintBlockScope(
                        measurableDeps.id,
                        bundle,
                    )
                )
            }
            // Null is appended for measurables without a StateValue, so each measurable adds
            // exactly one entry, in order.
            owner.parentDataList.add(layoutDependencies)
            index++
        }
        ConstraintParser.parseJson(owner.constraints.root, state, ConstraintParser.LayoutVariables())
    }
}
