/*
 * Declares an abstract FragmentException subclass that forwards its fragment and name.
 */
package obfuscated

abstract class AbstractSessionAdapter(fragment: androidx.fragment.app.p, name: String) : FragmentException(fragment, name)
