package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler generates this interface for each app; the
 * app binds through static adapters only, so it has no getters.
 */
public interface DataBindingComponent {
}
