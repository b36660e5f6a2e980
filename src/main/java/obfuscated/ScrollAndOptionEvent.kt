/*
 * Defines the closed set of UI events a product-change screen can send. They cover scroll
 * positions, the choice of bookable options, extra SIMs and duration options, and link and detail
 * clicks. They also cover footnote taps, the OK, order, support and dismiss actions, load cancel
 * or retry, and clearing the scroll-to-top request.
 */
package obfuscated

import obfuscated.ProductChangeState.AdditionalSim
import obfuscated.ProductChangeState.DurationOption
import obfuscated.ProductChangeState.OptionSection.BookableOption

/**
 * Because the class is sealed, a when over these events can be exhaustive, so a new subtype forces
 * each such when to handle it.
 */
sealed class ScrollAndOptionEvent {
    data class OnScroll(val position: Int) : ScrollAndOptionEvent()

    data class OnOptionSelect(val option: BookableOption) : ScrollAndOptionEvent()

    data class OnMultiSimSelect(val additionalSim: AdditionalSim) : ScrollAndOptionEvent()

    data class OnTelephonyAndSmsOptionSelect(val durationOption: DurationOption) : ScrollAndOptionEvent()

    data class OnTerminationOptionSelect(val durationOption: DurationOption) : ScrollAndOptionEvent()

    /**
     * pibLink is nullable, so the handler has to cope with a missing link.
     */
    data class OnPibClick(val pibLink: String?) : ScrollAndOptionEvent()

    data class OnDetailClick(val detailData: DetailData) : ScrollAndOptionEvent()

    /**
     * The data objects below carry no payload; each stands for one fixed action.
     */
    data object OnTotalPriceFootnoteClick : ScrollAndOptionEvent()

    data object OnProductFootnoteClick : ScrollAndOptionEvent()

    data object OnOkClick : ScrollAndOptionEvent()

    data object OnOrderButtonClick : ScrollAndOptionEvent()

    data object OnContactSupportClick : ScrollAndOptionEvent()

    data object OnDismiss : ScrollAndOptionEvent()

    data object OnLoadCancelClick : ScrollAndOptionEvent()

    data object OnLoadRetryClick : ScrollAndOptionEvent()

    data object ClearScrollToTop : ScrollAndOptionEvent()
}
