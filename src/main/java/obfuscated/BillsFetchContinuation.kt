/*
 * Fetches the current contract's bills from the API and turns each response item into a Bill,
 * dropping bills whose type matches no known BillType. The allowed cache age depends on
 * forceRefresh, and the CoroutineScope argument is not used.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.bills.BillDto
import de.talvovio.meincongstar.core.network.mars.bills.BillType
import java.time.LocalDate
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

@GeneratedMarker
internal class BillsFetchBlock(
    private val forceRefresh: Boolean,
    private val repository: BillsRepository
) : suspend (CoroutineScope) -> List<Bill> {

    override suspend fun invoke(scope: CoroutineScope): List<Bill> {
        // A forced refresh accepts no cached response
        val maxAge = if (forceRefresh) 0 else 300
        val contractId = repository.accountStore.contractId.current()
        val bills = repository.billsService.api.getBills(contractId, cacheControl(maxAge))
        return bills.map { dto: BillDto ->
            var name = dto.name
            // The check ignores case, so "Bill.PDF" stays as it is while "Bill" becomes
            // "Bill.pdf".
            if (!name.lowercase(Locale.GERMAN).endsWith(".pdf")) {
                name = name + ".pdf"
            }
            val id = dto.id
            // A missing number becomes an empty string.
            val number = dto.number ?: ""
            // LocalDate.parse throws if the date does not match the formatter, which fails the
            // whole fetch.
            val date = LocalDate.parse(dto.date, DateFormats.dateFormatter)
            val period = dto.period
            val amount = dto.amount
            val typeName = dto.type
            // Type matching ignores case, and a null or unmatched type becomes UNKNOWN, which the
            // final filter then removes.
            val type = BillType.entries.firstOrNull {
                it.name.lowercase(Locale.ROOT) == typeName?.lowercase(Locale.ROOT)
            } ?: BillType.UNKNOWN
            Bill(type, amount, id, number, name, period, date)
        }.filter { it.type != BillType.UNKNOWN }
    }
}
