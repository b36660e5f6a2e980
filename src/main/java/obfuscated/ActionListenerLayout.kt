/*
 * A ConstraintLayout subclass built with a null superclass argument through a protected
 * constructor, holding a nullable listener that starts null.
 */
package obfuscated

import androidx.constraintlayout.widget.ConstraintLayout

class ActionListenerLayout protected constructor()
    : ConstraintLayout(null)
{
    internal var listener: ActionListener? = null
    interface ActionListener
    class ActionTypeMapping
    {
        companion object
        {
            init
            {
                val mapping = IntArray(LayoutEvents.Type.values().size)
                try
                {
                    // A NoSuchFieldError raised here is caught and ignored.
                    mapping[0] = 1
                }
                catch (e: NoSuchFieldError)
                {
                }
            }
        }
    }
}
