/*
 * Fetches recommendation data for the active contract from the protected API and maps the response
 * DTOs into UI models. Both public calls switch to the IO dispatcher, check for an active
 * contract, read the customer and selected contract ids from the system data store, and then call
 * the API. The extension functions below convert each nested DTO into its matching state type.
 */
package de.talvovio.meincongstar.features.recommend.data

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.network.mars.recommend.RecommendationDto
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obfuscated.PriceFormatter
import obfuscated.PriceLabel
import de.talvovio.meincongstar.shared.network.ProtectedServices
import obfuscated.RecommendationCodeResult
import obfuscated.RecommendationState
import obfuscated.RecurringPrice
import obfuscated.asUiModel
import obfuscated.LinkMapper.toLink

class RecommendationRepository @Inject constructor(
    val protectedServices: ProtectedServices,
    val systemDataStore: SystemDataStore,
) {

    suspend fun createRecommendationCode(): RecommendationCodeResult = withContext(Dispatchers.IO) {
        // Runs before the ids are read, so the API call is made only after this check returns.
        systemDataStore.requireActiveContract("customerId and contractId cannot be -1 when fetching recommendation code!")

        val customerId = systemDataStore.getCustomerId()
        val contractId = systemDataStore.getSelectedContractId()

        protectedServices.api.getRecommendationCode(
            customerId = customerId,
            contractId = contractId
        ).run {
            // Only the code and the share message from the response are kept.
            RecommendationCodeResult(
                promotionCode = code,
                shareMessage = shareMessage
            )
        }
    }

    suspend fun getRecommendationData(): RecommendationState = withContext(Dispatchers.IO) {
        systemDataStore.requireActiveContract("customerId and contractId cannot be -1 when fetching recommendation data!")

        val customerId = systemDataStore.getCustomerId()
        val contractId = systemDataStore.getSelectedContractId()

        protectedServices.api.getRecommendation(
            customerId = customerId,
            contractId = contractId
        ).run {
            // Bullets and footnotes are mapped one element at a time, so empty lists stay empty.
            // Null links stay null, while recurring costs and friend zone are mapped directly.
            RecommendationState(
                title = title,
                description = description,
                bullets = bullets.map { it.asUiModel() },
                footnotes = footnotes.map { it.asUiModel() },
                shareMessage = shareMessage,
                code = code,
                links = links?.let(RecommendationDto.LinksDto::asUiModel),
                recurringCosts = recurringCosts.asUiModel(),
                friendZone = friendZone.asUiModel()
            )
        }
    }
}

private fun RecommendationDto.BulletDto.asUiModel() = RecommendationState.Bullet(description)

/**
 * A missing FAQ entry gives a null link inside Links.
 */
private fun RecommendationDto.LinksDto.asUiModel() = RecommendationState.Links(faq?.toLink())

private fun RecommendationDto.RecurringCostsDto.asUiModel() = RecommendationState.RecurringCosts(
    recurringPrice.asUiModel(),
    bullets.map { it.asUiModel() },
)

fun RecommendationDto.RecurringCostsDto.RecurringPriceDto.asUiModel() = RecurringPrice(
    durationLabel,
    originalPrice,
    chargedPrice,
)

fun RecommendationDto.FriendZoneDto.asUiModel() = RecommendationState.FriendZone(
    title,
    description,
    teaserTitle,
    discountLevels.mapIndexed { index, level ->
        val amount = BigDecimal.valueOf(level.amount)
        // The index is the level's position in the list, starting at 0. toInt drops any fraction,
        // so an amount of 4.50 is labelled "4", while formattedAmount is built from the full
        // BigDecimal.
        RecommendationState.FriendZone.DiscountLevel(
            index,
            level.title,
            level.description,
            PriceLabel(
                amount = amount.toInt().toString(),
                formattedAmount = PriceFormatter.format(amount),
                durationLabel = level.durationLabel,
            ),
            // Unrecognised status values fall back to UNKNOWN
            DiscountStatus.from(level.status),
        )
    },
)
