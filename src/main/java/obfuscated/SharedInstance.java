/*
 * Creates one SharedInstance on the first getInstance call, then returns the stored field.
 */
package obfuscated;

public class SharedInstance implements InstanceSource {

	public static SharedInstance em = null;

	// The singleton pattern

	private SharedInstance() {
	}

	public static SharedInstance getInstance() {
		if (em == null) {
			em = new SharedInstance();
		}
		return em;
	}
}
