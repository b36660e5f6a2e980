/*
 * Wraps a chained member scope built from several types and, for variables, functions and callable
 * descriptors, keeps only the most specific member of each overridable group. The companion's
 * create builds the chained scope first and decides whether the filtering wrapper is needed.
 */
package obfuscated

@ClassMarker
public class FilteringMemberScope(override val workerScope: MemberScope) : AbstractScopeAdapter() {
    @ClassMarker
    public companion object {
        public fun create(message: String, types: Collection<KotlinType>): MemberScope {
            val scopes = types.map { it.memberScope }.toSmartList()
            val scope = ChainedMemberScope.create(message, scopes)
            return when {
                // With zero or one type scope, the chained scope is returned as is, without any
                // filtering.
                scopes.size <= 1 -> scope
                else -> FilteringMemberScope(scope)
            }
        }
    }

    override fun getContributedVariables(name: Name, location: LookupLocation) =
        super.getContributedVariables(name, location).selectMostSpecificInEachOverridableGroup { this }

    override fun getContributedDescriptors(kindFilter: DescriptorKindFilter, nameFilter: (Name) -> Boolean): Collection<DeclarationDescriptor> {
        // Non-callable descriptors are passed through unfiltered and appended after the selected
        // callables.
        val contributedDescriptors = super.getContributedDescriptors(kindFilter, nameFilter)
            .partition { it is CallableDescriptor }
        val (variableOrFunction, other) = contributedDescriptors
        return (variableOrFunction as Collection<CallableDescriptor>).selectMostSpecificInEachOverridableGroup { this } + other
    }

    override fun getContributedFunctions(name: Name, location: FunctionLookupLocation) =
        super.getContributedFunctions(name, location).selectMostSpecificInEachOverridableGroup { this }
}
