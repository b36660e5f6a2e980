package obfuscated;

/**
 * Declares no members, and the private constructor blocks instances.
 * The private constructor and lack of members mean nobody outside can instantiate it.
 */
public final class ConstantsHolder {

  private ConstantsHolder() {
    // never create an instance of this class
  }

}
