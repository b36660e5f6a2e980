/*
 * Coroutine that fetches pre-contractual information for a product change and opens it as a PDF.
 * Label 0 converts the additional SIM cards through the repository and calls
 * api.loadPreContractualInformation. Label 1 saves the resulting DownloadResponse through
 * fileDownloader.saveToFile under a fixed file name, and label 2 holds the saved File, which is
 * then opened with the application/pdf type. Either call may suspend; the label set just before it
 * makes the resume continue at the next step.
 */
package obfuscated

import java.io.File

internal class PreContractualInfoDownload(
    internal val repository: ProductChangeRepository,
    internal val additionalSimCards: List<ProductChangeModel.MultiSim.AdditionalSimCard>,
    internal val customerId: String,
    internal val contractId: String,
    internal val productId: String,
    internal val optionIds: List<String>,
    internal val discountIds: List<String>,
    completion: CoroutineContinuation<*>?
) : SuspendLambdaBase(2, completion),
    TwoArgFunction<LaunchScope, CoroutineContinuation<in UnitResult>, Any?> {

    internal var label = 0

    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<*> {
        return PreContractualInfoDownload(
            repository, additionalSimCards, customerId, contractId, productId, optionIds, discountIds, completion
        )
    }

    override fun invoke(scope: LaunchScope, completion: CoroutineContinuation<in UnitResult>): Any? {
        return (create(scope, completion) as PreContractualInfoDownload).invokeSuspend(UnitResult)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val label = this.label
        var outcome = result
        // Only label 0 checks the incoming result here, outside the try. Results resumed at labels
        // 1 and 2 are checked inside it, so their failures are wrapped below.
        when (label) {
            0 -> ResultChecks.throwOnFailure(outcome)
            1, 2 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            if (label == 0) {
                val owner = repository
                val api = owner.api
                // A failure while converting the SIM cards is caught below like any download
                // failure.
                val simCards = ProductChangeRepository.toSimCardRequests(owner, additionalSimCards)
                this.label = 1
                outcome = api.loadPreContractualInformation(
                    customerId, contractId, productId, optionIds, discountIds, simCards, this
                )
                if (outcome === suspended) {
                    return suspended
                }
            } else {
                ResultChecks.throwOnFailure(outcome)
            }
            // Resuming at label 2 already holds the downloaded file
            if (label != 2) {
                val response = outcome as DownloadResponse
                val downloader = repository.fileDownloader
                this.label = 2
                outcome = downloader.saveToFile(response, "vertragliche Pflichtinformationen.pdf", this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            val file = outcome as File
            repository.fileDownloader.openFile(file, "application/pdf")
            return UnitResult
        } catch (e: Exception) {
            // Any other exception is wrapped in a FileDownloadException carrying the localized
            // error_downloading_file message. FileDownloadException and ServiceException pass
            // through unchanged.
            if (e !is FileDownloadException && e !is ServiceException) {
                val string = repository.context.getString(de.talvovio.meincongstar.R.string.error_downloading_file)
                throw FileDownloadException(e, string)
            }
            throw e
        }
    }
}
