/*
 * Holds a nullable load result and clears it each time the contract id change callback fires,
 * whatever the old and new ids are.
 */
package obfuscated

@ScopeAnnotation
@BindingAnnotation
@DataClassAnnotation
class ContractChangeObserver @ConstructorAnnotation constructor() :
    NullableStateHolder<LoadResult<ContractStatusRequestHandler>>(), Action, PairCallback {

    override fun onNamedValue(oldContractId: String, newContractId: String) {
        clearValue()
    }
}
