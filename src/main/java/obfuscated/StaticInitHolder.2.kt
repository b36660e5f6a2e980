package obfuscated

@GeneratedMarker
public class StaticInitHolder {
    public companion object {
        /**
         * Runs yc5(0) once, when the companion is first loaded.
         */
        init {
            yc5(0)
        }
    }
}
