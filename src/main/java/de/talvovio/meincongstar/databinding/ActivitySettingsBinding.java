/*
 * Base binding for the settings screen. It takes nine views from the subclass's super call in a
 * fixed order and exposes the push and email switches, the constraint Group and the toolbar as
 * public final fields. It declares no layout variable.
 */
package de.talvovio.meincongstar.databinding;

public abstract class ActivitySettingsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The views are matched by position. Reordering these parameters needs the same change in
     * ActivitySettingsBindingImpl's super call.
     */
    protected ActivitySettingsBinding(@androidx.annotation.Nullable java.lang.Object bindingComponent, @androidx.annotation.NonNull android.view.View root, int localFieldCount
        , @androidx.annotation.NonNull android.view.View divider
        , @androidx.annotation.NonNull android.widget.TextView infoPush
        , @androidx.annotation.NonNull androidx.appcompat.widget.SwitchCompat pushSwitch
        , @androidx.annotation.NonNull android.widget.TextView infoEmail
        , @androidx.annotation.NonNull androidx.constraintlayout.widget.Group group
        , @androidx.annotation.NonNull android.widget.TextView infoBiometrics
        , @androidx.annotation.NonNull androidx.appcompat.widget.SwitchCompat emailSwitch
        , @androidx.annotation.NonNull android.widget.TextView biometricsInfo
        , @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.pushSwitch = pushSwitch;
        this.group = group;
        this.emailSwitch = emailSwitch;
        this.toolbar = toolbar;
    }
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.SwitchCompat pushSwitch;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group group;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.SwitchCompat emailSwitch;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
}
