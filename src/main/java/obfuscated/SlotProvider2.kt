package obfuscated

public interface SlotProvider2 : ContentScope {

  /**
   * Both factories accept any two-argument function; argument and result types are unchecked.
   */
  public fun createPrimary(content: Function2<*, *, *>): SlotContent

  public fun createSecondary(content: Function2<*, *, *>): SlotContent
}
