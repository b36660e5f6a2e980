/*
 * Suspend lambda that calls the view model's contract loader with the argument 3600 and returns
 * when that call returns.
 */
package obfuscated

@DebugMetadata(
    c = "de.talvovio.meincongstar.features.contract.ContractViewModel\$loadContract\$1",
    f = "ContractViewModel.kt",
    l = [ 169 ],
    m = "invokeSuspend"
)
internal class LoadContractSuspendFunction(
    private val viewModel: ContractViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.contractLoader.load(3600)
    }
}
