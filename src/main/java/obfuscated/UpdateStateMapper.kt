/*
 * Flow sink that maps each AppUpdateState to a DeepLinkResult and forwards it upstream. An
 * available update becomes Success carrying its update info, and IdleState becomes Failure.
 */
package obfuscated

@DataClassAnnotation
class UpdateStateMapper<T>(val upstream: ValueSink<DeepLinkResult>) : ValueSink<AppUpdateState> {
    override suspend fun emit(value: AppUpdateState) {
        upstream.emit(
            when (value) {
                is AppUpdateState.UpdateAvailable -> DeepLinkResult.Success(value.updateInfo)
                AppUpdateState.IdleState -> DeepLinkResult.Failure
                // InitialState and UpdateManagerOnly both yield Unknown.
                AppUpdateState.InitialState -> DeepLinkResult.Unknown
                AppUpdateState.UpdateManagerOnly -> DeepLinkResult.Unknown
            }
        )
    }
}
