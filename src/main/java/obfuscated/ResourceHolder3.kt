package obfuscated

@AnnotationD
public class ResourceHolder3 {
    private companion object {
        /**
         * Referencing the companion forces ShapeTokens to initialize whenever this class is
         * initialized.
         */
        init {
            // Touches the shape tokens' companion during class initialization
            @Suppress("UNUSED_VARIABLE")
            val tokens = ShapeTokens.Companion
        }
    }
}
