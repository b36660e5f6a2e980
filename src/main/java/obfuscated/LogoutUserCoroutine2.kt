package obfuscated

import kotlin.concurrent.withLock

private suspend fun LogoutUserCoroutine2( viewModel: ContractSelectionFullScreenViewModel) {

        val injector = ComponentContainer.applicationInjector
        val lock = ComponentContainer.lock;
        // Collect the disposables held by the container while it is locked
        val toDispose = mutableListOf<Disposable2>()
        // Only collection runs under the lock; dispose runs after it is released.
        lock.withLock {
            // Entries whose get() returns null are skipped.
            toDispose.addAll(injector.map.values
                .filter { it.declaredType is Class<*> && Disposable2::class.java.isAssignableFrom(it.declaredType as Class<*>) }
                .mapNotNull { it.get() as Disposable2? }
            )
        }
        // Dispose
        toDispose.forEach { disposable ->
            disposable.dispose()
        }

        // Logout runs only after every collected disposable is disposed.
        viewModel.userSession.logout()

        // Navigate to login screen after logout
        navigateToLogin(viewModel.navigator)
}
