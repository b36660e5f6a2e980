/*
 * Fetches recommendation data for the stored customer and contract from the protected API and maps
 * the response object into RecommendationData. The ids come from systemDataStore after a guard
 * check, the API call suspends, and the response is then converted field by field, including
 * nested recurring costs and friend-zone discount levels.
 */
package obfuscated

suspend fun RecommendationRepository.getRecommendationData(): RecommendationData {
    with(systemDataStore) {
        // Runs before the ids are read and the API is called; its message states that ids of -1
        // are rejected.
        requireCustomerIdAndContractId("customerId and contractId cannot be -1 when fetching recommendation data!")

        val customerId = customerId()
        val contractId = contractId()

        val dto = protectedServices.api.getRecommendationData(
            customerId = customerId,
            contractId = contractId
        )

        // links stays null when the response has none, and its faq may be null on its own.
        return RecommendationData(
            title = dto.title,
            description = dto.description,
            bullets = dto.bullets.map { RecommendationData.Bullet(it.description) },
            footnotes = dto.footnotes.map { it.toModel() },
            shareMessage = dto.shareMessage,
            code = dto.code,
            links = dto.links?.let { RecommendationData.RecommendationLinks(it.faq?.toModel()) },
            recurringCosts = dto.recurringCosts.run {
                RecommendationData.RecurringCosts(
                    price = recurringPrice.run {
                        Price(
                            durationLabel = durationLabel,
                            originalPrice = originalPrice,
                            chargedPrice = chargedPrice,
                        )
                    },
                    bullets = bullets.map {
                        it.description
                    }
                )
            },
            friendZone = dto.friendZone.run {
                // Discount levels keep the response order, and each gets its zero-based index as
                // position, so the first level is 0.
                RecommendationData.FriendZone(
                    title = title,
                    description = description,
                    teaserTitle = teaserTitle,
                    discountLevels = discountLevels.mapIndexed { index, discountLevelDto ->
                        RecommendationData.FriendZone.DiscountLevel(
                            position = index,
                            title = discountLevelDto.title,
                            description = discountLevelDto.description,
                            formattedPrice = discountLevelDto.amount.toFormattedPrice(
                                chargedPriceUnitLabel = discountLevelDto.durationLabel
                            ),
                            status = LinkStatus.entries.firstOrNull {
                                // Exact, case-sensitive name match; any status string with no
                                // matching constant falls back to LinkStatus.UNKNOWN instead of
                                // throwing.
                                it.name == discountLevelDto.status
                            } ?: LinkStatus.UNKNOWN
                        )
                    }
                )
            }
        )
    }
}
