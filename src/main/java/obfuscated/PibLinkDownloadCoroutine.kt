/*
 * Downloads the given URL through the repository as a PDF named pib.pdf.
 */
package obfuscated

private suspend fun ProductViewModel.pibLinkDownloadCoroutine(url: String) {
    downloadAndShowFileRepository.downloadPdf(url, "pib.pdf", null)
}
