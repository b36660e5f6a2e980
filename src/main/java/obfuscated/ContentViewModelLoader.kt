package obfuscated

/** Suspend block that refreshes the content view model. */
internal fun contentLoadBlock(contentViewModelLazy: Lazy<ContractSelectionViewModel>): suspend () -> Unit {
    // Delegated, so the view model is resolved when the block first runs, not here.
    val contentViewModel by contentViewModelLazy
    return { contentViewModel.refresh() }
}
