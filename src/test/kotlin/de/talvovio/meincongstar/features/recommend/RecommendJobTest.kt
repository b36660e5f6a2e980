package de.talvovio.meincongstar.features.recommend

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.features.recommend.data.DiscountStatus
import de.talvovio.meincongstar.features.recommend.data.RecommendationRepository
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/**
 * Recommend a friend: the app's RecommendationRepository reads the selected contract's referral data
 * from the stand-in (v13 mgm) and has the referral code made, which the stand-in keeps.
 */
@RunWith(RobolectricTestRunner::class)
class RecommendJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() { StandIn.start() }
        @AfterClass @JvmStatic fun stopBackend() = StandIn.stop()
    }

    private fun select(contractId: String): RecommendationRepository {
        assertTrue(StandIn.logIn())
        Injector.get().get<SelectedContractRepository>().storage.selectedContractId.value = contractId
        return Injector.get().get<RecommendationRepository>()
    }

    @Test
    fun showsTheReferralDataAndMakesACodeOnce() {
        val repository = select("C-9001")

        val state = StandIn.await { repository.getRecommendationData() }
        assertEquals("Freunde werben", state.title)
        assertEquals(listOf("1 € Rabatt pro geworbenem Freund", "Ihr Freund erhält 10 € Startguthaben"), state.bullets.map { it.description })
        assertEquals(13.0, state.recurringCosts.recurringPrice.chargedPrice, 0.0)
        assertEquals(5, state.friendZone.discountLevels.size)
        assertEquals(2, state.friendZone.discountLevels.count { it.status == DiscountStatus.ACTIVE })
        assertEquals(null, state.code)

        val code = StandIn.await { repository.createRecommendationCode() }
        assertTrue(code.toString(), code.promotionCode!!.startsWith("FR-"))
        assertTrue(code.shareMessage!!.endsWith(code.promotionCode!!))
        // The code is kept: asked again, and in the referral data.
        assertEquals(code, StandIn.await { repository.createRecommendationCode() })
        assertEquals(code.promotionCode, StandIn.await { repository.getRecommendationData() }.code)
    }

    @Test
    fun aContractWithoutReferralIsRefused() {
        val repository = select("C-9002")
        val error = StandIn.await { runCatching { repository.getRecommendationData() }.exceptionOrNull() }
        assertEquals(404, (error as HttpException).code())
    }

    @Test
    fun noSelectedContractIsRefusedBeforeAnyCall() {
        val repository = select("-1")
        val error = StandIn.await { runCatching { repository.getRecommendationData() }.exceptionOrNull() }
        assertTrue(error.toString(), error is IllegalArgumentException)
    }
}
