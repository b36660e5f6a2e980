/*
 * Suspends while the bills repository downloads the bill by its id and file name.
 */
package obfuscated

suspend fun BillsViewModel.downloadAndShowBill(bill: BillListItem) {
    billsRepository.downloadBill(bill.id, bill.fileName())
}
