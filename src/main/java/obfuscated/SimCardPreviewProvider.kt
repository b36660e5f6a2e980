/*
 * Supplies seven sample SimCard values covering the triple SIM and eSIM types in several statuses.
 * A companion factory gives every card the same fixed label, name, numbers and permission flags.
 * Only the type, the state and the status-derived links differ between cards. getValues builds the
 * cards and returns them as one list.
 */
package obfuscated

import de.talvovio.meincongstar.core.domain.Link
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.core.network.mars.simcard.SimRole

import java.time.LocalDate

@DataClassAnnotation
class SimCardPreviewProvider : PreviewValueProvider<SimCard> {
    companion object {
        /**
         * Builds one sample card; only type and state come from the caller.
         */
        private fun createSimCard(type: SimCardType, state: SimCard.SimCardState): SimCard {
            // Every sample card takes the main-card role.
            val role = SimRole.MAIN_CARD

            // The number of links follows the status: ACTIVE gets four, DISPATCHED gets one, and
            // any other status gets none. For example, the INACTIVE eSIM ends up with empty links.
            val links = if (state.status == Status.ACTIVE) {
                SimCard.SimCardLinks(Link(), Link(), Link(), Link())
            } else if (state.status == Status.DISPATCHED) {
                SimCard.SimCardLinks(Link())
            } else {
                SimCard.SimCardLinks()
            }

            return SimCard(
                label = "Label",
                name = "Hauptkarte",
                type = type,
                role = role,
                state = state,
                phoneNumber = "01332 34343434",
                iccid = "12323",
                pin = "1234",
                puk = "5678",
                terminateSimCardAllowed = true,
                thirdPartyLockAllowed = true,
                links = links
            )
        }
    }

    /**
     * Each call creates new card objects rather than reusing earlier ones.
     */
    override fun getValues(): FloatIterableSource<SimCard> {
        val activeTriple = createSimCard(SimCardType.TRIPLE_SIM, SimCard.SimCardState(Status.ACTIVE))
        val dispatchedTriple = createSimCard(SimCardType.TRIPLE_SIM, SimCard.SimCardState(Status.DISPATCHED))
        val inactiveTriple = createSimCard(SimCardType.TRIPLE_SIM, SimCard.SimCardState(Status.INACTIVE))
        // Only this sample carries a date in its state, next to TERMINATION_PLACED. The eSIM
        // samples have no termination case.
        val terminationTriple = createSimCard(
            SimCardType.TRIPLE_SIM,
            SimCard.SimCardState(Status.TERMINATION_PLACED, LocalDate.of(2025, 12, 31))
        )
        val activeEsim = createSimCard(SimCardType.ESIM, SimCard.SimCardState(Status.ACTIVE))
        val dispatchedEsim = createSimCard(SimCardType.ESIM, SimCard.SimCardState(Status.DISPATCHED))
        val inactiveEsim = createSimCard(SimCardType.ESIM, SimCard.SimCardState(Status.INACTIVE))

        // Cards are returned in the order they were built: four triple SIM cards, then three eSIM
        // cards.
        val allSimCards = ArrayUtils.asList(
            activeTriple,
            dispatchedTriple,
            inactiveTriple,
            terminationTriple,
            activeEsim,
            dispatchedEsim,
            inactiveEsim
        )

        return allSimCards
    }
}
