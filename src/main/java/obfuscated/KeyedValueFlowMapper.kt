/*
 * Creates a new state on each invoke, holding the value stored under the fixed key in the given
 * remote-config store and read as a String.
 */
package obfuscated

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

@GeneratedMarker
class KeyedValueFlowMapper(
    val loader: RemoteConfig,
    val store: FirebaseRemoteConfig,
    val key: String,
    label: String
) : Function1<String, MutableState2<Any>> {


    override fun invoke(it: String): MutableState2<Any> {
        // The cast throws if the loader returns anything other than a String.
        return MutableStateFactory.create(this.loader.readConfigValue(this.store, this.key, String::class) as String)
    }
}
