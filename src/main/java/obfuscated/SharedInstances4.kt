/*
 * An object exposing one SharedInstance, created when the object is first initialized.
 */
package obfuscated

@DataClassAnnotation
public object SharedInstances {

  public val instance: SharedInstance = SharedInstance()
}
