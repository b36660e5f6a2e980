package obfuscated;

/**
 * Declares no members, and the private constructor blocks instances.
 */
public final class ConstantsHolder {

  private ConstantsHolder() {
    // never create an instance of this class
  }

}
