package obfuscated;

/**
 * Holds no state. Its no-argument constructor does nothing beyond creating the object.
 */
class EmptyHelper {

    public EmptyHelper() {
    }

}
