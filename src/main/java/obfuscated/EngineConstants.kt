/*
 * Singleton whose private integer copies EngineDefaults.value when the object is first
 * initialized.
 */
package obfuscated

public object EngineConstants {

	private val defaultValue: Int = EngineDefaults.value
}
