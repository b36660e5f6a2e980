package obfuscated

/**
 * Implemented by application-scoped objects that hold data of the selected contract;
 * WipeDataModel.clearContractRelatedData calls it on the main thread when another contract is
 * selected.
 */
interface ContractChangeListener {
    fun onContractChangeRequested(oldContractId: String?, newContractId: String?)
}
