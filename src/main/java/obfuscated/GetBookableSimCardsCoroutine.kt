/*
 * Fetches the bookable SIM cards for a customer and contract from the remote API and keeps at most
 * one of them: the first card whose type parses to TRIPLE_SIM. That card is copied into the
 * internal BookableSimCard model, with its usps, footnotes and prices mapped to the nested types.
 * Null usp or footnote lists become empty lists, while a missing price or logo stays null.
 */
package obfuscated

/**
 * Retrieves the bookable triple SIM card, mapped to internal types.
 * Returns an empty list if there is none.
 */
suspend fun SimCardRepository.getBookableSimCards(
    customerId: String?,
    contractId: String,
): List<BookableSimCard> {
    // A null API response skips straight to the elvis branch; otherwise the mutable list ends up
    // with zero or one element. For example, a response holding a non-triple card followed by two
    // triple cards yields a list with only the first triple card. The second let always gives a
    // non-null list, so the fallback below runs only for a null response.
    return marsClient.api.fetchBookableSimCards(customerId = customerId, contractId = contractId)
        ?.let { bookableSimCards ->
            mutableListOf<BookableSimCard>().also { tripleSimCards ->
                bookableSimCards.firstOrNull { simCardDto ->
                    SimCardType.fromString(simCardDto.simType) == SimCardType.TRIPLE_SIM
                }?.let { safeBookableSimCard ->
                    tripleSimCards.add(
                        BookableSimCard(
                            simType = SimCardType.fromString(safeBookableSimCard.simType),
                            title = safeBookableSimCard.title,
                            priceListUrl = safeBookableSimCard.priceListUrl,
                            usps = safeBookableSimCard.usps?.map { usp ->
                                BookableSimCard.Usp(
                                    usp.type,
                                    usp.description,
                                    usp.additionalDescription
                                )
                            } ?: emptyList(),
                            legalInfos = safeBookableSimCard.legalInfos,
                            info = safeBookableSimCard.info,
                            footnotes = safeBookableSimCard.footnotes?.map { footNote ->
                                BookableSimCard.FootNote(footNote.title, footNote.description)
                            } ?: emptyList(),
                            oneTimePrice = safeBookableSimCard.oneTimePrice?.let { oneTimePriceDto ->
                                BookableSimCard.Price(
                                    oneTimePriceDto.durationLabel,
                                    oneTimePriceDto.originalPrice,
                                    oneTimePriceDto.chargedPrice
                                )
                            },
                            recurringPrice = safeBookableSimCard.recurringPrice?.let { reoccurringPriceDto ->
                                BookableSimCard.Price(
                                    reoccurringPriceDto.durationLabel,
                                    reoccurringPriceDto.originalPrice,
                                    reoccurringPriceDto.chargedPrice
                                )
                            },
                            logoImageUrl = safeBookableSimCard.logoImage?.url
                        )
                    )
                }
            }
        }
        ?.let { safeBookableSimCards ->
            return safeBookableSimCards
        }
        ?: let {
            // A caller gets an empty list both when the API returns null and when no card is a
            // triple SIM.
            return emptyList<BookableSimCard>()
        }
}
