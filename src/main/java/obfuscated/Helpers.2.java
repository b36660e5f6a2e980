package obfuscated;

public final class Helpers {

  private Helpers() {
    // never create an instance of this class
  }

}
