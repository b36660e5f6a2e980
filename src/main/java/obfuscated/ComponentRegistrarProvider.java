/*
 * Supplies a component list for a Firebase ComponentRegistrar; DEFAULT_REGISTRAR is one shared
 * MultiModeProvider built with argument 2.
 */
package obfuscated;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentRegistrarProvider {
    public static final MultiModeProvider DEFAULT_REGISTRAR = new MultiModeProvider(2);

    List getComponents(ComponentRegistrar registrar);
}
