/*
 * Captures the arguments of a PageComposer.render call so the call can run again later as a
 * two-argument function taking a Composer and an Integer. invoke reads the fifteen stored fields
 * and passes them, with the Composer, to PageComposer.render. It then returns Unit.INSTANCE. Both
 * change masks go through ComposeBits.updateChangedFlags on each call, and the first one has its
 * lowest bit set beforehand.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

public final class ComposableLambdaWrapper4 implements TwoArgFunction {

    public final PageModifier $modifier;

    public final String $title;

    public final TwoArgFunction $titleContent;

    public final RequestConverter $resources;

    public final TwoArgFunction $actionContent;

    public final TwoArgFunction $footerContent;

    public final ComposeLayout $actions;

    public final boolean $enableFlexibility;

    public final PageSpec $platform;

    public final FormScrollState $formState;

    public final AnimationFactory $biometricPromptView;

    public final FieldColors $biometricLifecycleListener;

    public final ComposeLayout $content;

    /**
     * The two int masks are kept exactly as given; invoke adjusts them only when it passes them
     * on, never in these fields.
     */
    public final int $$changed;

    public final int $$changed1;

    /**
     * Parameter names often differ from the field they fill, because values are stored by
     * position. For example, adjusting goes into $biometricPromptView and biometricPromptView into
     * $biometricLifecycleListener. Match constructor arguments by order, not by name, when
     * changing either side.
     */
    public ComposableLambdaWrapper4(PageModifier pageModifier, String pageTitle, TwoArgFunction titleContent, RequestConverter pageConfig, TwoArgFunction content, TwoArgFunction footerContent, ComposeLayout actionButtons, boolean clickableTitleEnabled, PageSpec pageResources, FormScrollState disabled, AnimationFactory adjusting, FieldColors biometricPromptView, ComposeLayout content0, int $changed, int $changed1) {

        this.$modifier = pageModifier;

        this.$title = pageTitle;
        this.$titleContent = titleContent;
        this.$resources = pageConfig;
        this.$actionContent = content;
        this.$footerContent = footerContent;
        this.$actions = actionButtons;
        this.$enableFlexibility = clickableTitleEnabled;
        this.$platform = pageResources;
        this.$formState = disabled;
        this.$biometricPromptView = adjusting;
        this.$biometricLifecycleListener = biometricPromptView;
        this.$content = content0;
        this.$$changed = $changed;
        this.$$changed1 = $changed1;
    }

    @Override
    public final Object invoke(Object composer, Object v) {
        // A first argument that is not a Composer throws ClassCastException here. The second
        // argument is then cast to Integer in the same way, but its value is ignored.
        Composer kotString = (Composer) composer;

        ((Integer) v).intValue();
        int i = this.$$changed;
        PageModifier modifier = this.$modifier;
        int changed1 = this.$$changed1;
        String str = this.$title;
        TwoArgFunction titleContent = this.$titleContent;
        RequestConverter pageConfig = this.$resources;
        TwoArgFunction actionContent = this.$actionContent;
        TwoArgFunction pageLayoutKt = this.$footerContent;
        ComposeLayout actionButtons = this.$actions;
        boolean isDarkMode = this.$enableFlexibility;
        PageSpec pageResources = this.$platform;
        FormScrollState coverScreen = this.$formState;
        AnimationFactory adjusting = this.$biometricPromptView;
        FieldColors biometricLifecycleListener = this.$biometricLifecycleListener;
        ComposeLayout peekContent = this.$content;

        // Arguments must follow render's parameter order. The local names above, such as
        // isDarkMode, coverScreen and peekContent, match neither the fields nor render, so trace
        // them by position. i | 1 sets bit 0 of the first mask, so a stored 4 becomes 5 before
        // updateChangedFlags. The second mask goes in unchanged.
        PageComposer.render(modifier, str, titleContent,
                pageConfig, actionContent, pageLayoutKt, actionButtons, isDarkMode, pageResources, coverScreen, adjusting, biometricLifecycleListener, peekContent, kotString, ComposeBits.updateChangedFlags(i | 1), ComposeBits.updateChangedFlags(changed1));
        // Unit.INSTANCE is returned because render produces no value for the function to hand
        // back.
        return Unit.INSTANCE;
    }
}
