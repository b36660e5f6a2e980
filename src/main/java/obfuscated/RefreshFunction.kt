package obfuscated

/** Callback that refreshes this view model. */
internal fun ContractSelectionViewModel.refreshCallback(): () -> Unit = this::refresh
