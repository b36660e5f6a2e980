/*
 * Nests an open base class and one subclass of it annotated with SingletonAnnotation.
 */
package obfuscated

import android.annotation.SuppressLint

@SuppressLint("ViewConstructor")
class ViewContainers {
    open class ViewBase

    @SingletonAnnotation
    class ViewImpl : ViewBase()
}
