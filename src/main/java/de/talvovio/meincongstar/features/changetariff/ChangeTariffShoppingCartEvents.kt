package de.talvovio.meincongstar.features.changetariff

/** What the shopping cart's order ends in, for its screen to show. */
class ChangeTariffShoppingCartEvents {

    sealed class ShoppingCartEvent {
        /** The tariff change is ordered: the confirmation follows. */
        object OrderSuccess : ShoppingCartEvent()

        /** The order failed; [error] says whether a retry is offered. */
        data class OrderError(val error: MarsChangeTariffError) : ShoppingCartEvent()
    }
}
