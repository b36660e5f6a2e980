package obfuscated

import de.talvovio.meincongstar.core.ui.components.ContentState

/** The product change's bank account step: the progress or error over the form, and the form. */
data class ProductChangeBankAccountUiState(
    val contentState: ContentState,
    val bankAccountFormData: BankAccountFormData,
)
