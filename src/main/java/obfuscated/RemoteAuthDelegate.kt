/*
 * Open RemoteAuthApi that forwards every call to the injected delegate.
 */
package obfuscated

@ScopeMarker
@BindingMarker
@ClassMarker
open class RemoteAuthDelegate @InjectMarker constructor(
    private val delegate: RemoteAuthApi
) : RemoteAuthApi by delegate
