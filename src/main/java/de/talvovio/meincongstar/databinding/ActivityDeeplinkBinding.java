/*
 * Abstract binding for the deep-link layout. It holds the DeepLinkViewModel variable that the
 * subclass's setModel stores and its executeBindings reads.
 */
package de.talvovio.meincongstar.databinding;

import androidx.databinding.Bindable;

public abstract class ActivityDeeplinkBinding extends androidx.databinding.ViewDataBinding {
    protected ActivityDeeplinkBinding(@androidx.annotation.Nullable java.lang.Object bindingComponent, @androidx.annotation.NonNull android.view.View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setModel(@androidx.annotation.Nullable de.talvovio.meincongstar.features.deeplink.DeepLinkViewModel Model);
    @Bindable
    protected de.talvovio.meincongstar.features.deeplink.DeepLinkViewModel mModel;
}
