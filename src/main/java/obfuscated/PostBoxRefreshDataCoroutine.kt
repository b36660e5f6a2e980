package obfuscated

suspend fun refreshData(viewModel: PostBoxListViewModel) {
        // Clears the previous error before loading, so stale errors do not show during the
        // refresh.
        viewModel.errorState.value = null
        val dataState = viewModel.dataState
        val repository = viewModel.repository
        // Loads from the repository on the IO dispatcher; the state is written after it resumes.
        val result = CoroutineLauncher.withContext(IoDispatchers.io, RefreshDataBlock(repository, null))
        dataState.value = result
    }
