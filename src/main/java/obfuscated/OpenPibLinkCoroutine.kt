package obfuscated

// Tracks the link click and replaces any pending link job with a new one.
internal fun openPibLink(scope: CoroutineScope, viewModel: ProductViewModel, url: String) {
    val action = TrackingAction.Action
    val urls = CollectionUtils.singletonList(url)
    // The click is tracked before any earlier job is cancelled or a new one is launched.
    viewModel.tracking.trackEvent("weblink_clicked", "weblink_produktinformationsblatt", urls, action)

    val pending = viewModel.pendingNavigation
    // The earlier job is cancelled before the replacement starts, so only the latest link job is
    // kept.
    if (pending != null) {
        (pending as LaunchedJobImpl).cancel(null)
    }
    viewModel.pendingNavigation = CoroutineLauncher.launch(scope, OpenPibLinkJob(viewModel, url, null))
}
