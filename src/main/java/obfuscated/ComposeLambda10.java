/*
 * Bundles many different composable calls into one two-argument function object that runs later
 * with a Composer. The selector fixed at construction picks the branch of invoke, the four Object
 * slots hold that call's arguments, and changed carries its flag value. invoke takes the Composer
 * first and an Integer second, casts the slots to the types the chosen branch needs, calls the
 * composable, and returns UnitValue.INSTANCE.
 */
package obfuscated;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeLambda10 implements TwoArgFunction {
    /**
     * Cases 0 to 12 each call a different composable. Every other value, including negative ones,
     * goes to the default branch, which calls LabeledIconColumn.
     */
    public final int selector;

    /**
     * Most branches OR in the low bit and pass the result through ComposeBits.updateChangedFlags.
     * Branches 3, 4, 7 and 11 and the default branch instead pass it as a separate plain argument
     * next to fixed flag values.
     */
    public final int changed;
    /**
     * Each branch casts these slots to its own argument types, so a slot holding the wrong type
     * makes invoke throw ClassCastException.
     */
    public final Object first, second, third, fourth;

    /**
     * Fills the slots with two strings, a modifier and a free object, the shape the default branch
     * reads in that order.
     */
    public ComposeLambda10(final int changed, final String first, final String second, final Modifier third, final Object fourth, final int mask, final int selector) {
        this.selector = selector;
        this.changed = changed;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public ComposeLambda10(final Object first, final Object second, final Object third, final Object fourth, final int changed, final int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    public ComposeLambda10(final Object first, final Object second, final Object third, final ResultHolder4 fourth, final int mask, final int changed, final int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Always builds branch 11, the radio option group. first holds the options, second the
     * selected id, third a tag string and fourth the event callback.
     */
    public ComposeLambda10(final AutofillTypeSet first, final String second, final int changed, final String third, final Function1 fourth, final int mask) {
        this.selector = 11;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Object third = this.third;
        final Object second = this.second;
        final Object fourth = this.fourth;
        final Object first = this.first;
        switch (this.selector) {
            // Section body: first is the section, second and third are the two text styles, and
            // fourth is the annotated text config.
            case 0: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                final SectionBuilder sectionBuilder = (SectionBuilder)first;
                Intrinsics.g((Object)sectionBuilder, "$section");
                final TextStyleSpec textStyle = (TextStyleSpec)second;
                final TextStyleSpec textStyle2 = (TextStyleSpec)third;
                Intrinsics.g((Object)textStyle2, "$textStyle");
                final AnnotatedTextConfig annotatedTextConfig = (AnnotatedTextConfig)fourth;
                Intrinsics.g((Object)annotatedTextConfig, "$config");
                // ORs 1 into changed before passing it on. For example, a changed of 6 becomes 7,
                // and 7 stays 7.
                SectionComposablesKt.SectionBody(sectionBuilder, textStyle, textStyle2, annotatedTextConfig, composer, ComposeBits.updateChangedFlags(this.changed | 0x1));
                return UnitValue.INSTANCE;
            }
            // Provides a local layout: first is the modifier, second the local, and third and
            // fourth the two layouts.
            case 1: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                final ProvidableLocal providableLocal = (ProvidableLocal)second;
                final ComposeLayout composeLayout = (ComposeLayout)third;
                LocalLayouts.ProvideLocalLayout((Modifier)first, providableLocal, composeLayout, (ComposeLayout)fourth, composer, ComposeBits.updateChangedFlags(this.changed | 0x1));
                return UnitValue.INSTANCE;
            }
            case 2: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                final String testTag = (String)second;
                Intrinsics.g((Object)testTag, "$testTag");
                final String contentDescription = (String)first;
                final Modifier modifier = (Modifier)third;
                final IconColorSpec iconColor = (IconColorSpec)fourth;
                // first supplies the content description and second the test tag, matching the
                // parameter order of FairBulletIcon.
                FairBulletIconKt.FairBulletIcon(contentDescription, testTag, modifier, iconColor, composer, ComposeBits.updateChangedFlags(this.changed | 0x1));
                return UnitValue.INSTANCE;
            }
            case 3: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                final String title = (String)first;
                final String subtitle = (String)second;
                final Modifier.a modifierCompanion = (Modifier.a)third;
                final Integer number = (Integer)fourth;
                // Here changed is a plain first argument of IconTitleRow, while the flag argument
                // is built from the fixed value 433.
                LabeledTextRows.IconTitleRow(this.changed, title, subtitle, modifierCompanion, number, composer, ComposeBits.updateChangedFlags(433));
                return UnitValue.INSTANCE;
            }
            case 4: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                final ErrorInfo errorInfo = (ErrorInfo)first;
                final androidx.compose.ui.focus.u passwordInputFocusRequester = (androidx.compose.ui.focus.u)second;
                Intrinsics.g((Object)passwordInputFocusRequester, "$passwordInputFocusRequester");
                final Function1 onEvent = (Function1)fourth;
                Intrinsics.g((Object)onEvent, "$onEvent");
                // changed is passed last, after flags built from the fixed value 57.
                ChangePasswordNewPasswordScreenKt.ChangePasswordNewPasswordScreen(errorInfo, passwordInputFocusRequester, (String)third, onEvent, composer, ComposeBits.updateChangedFlags(57), this.changed);
                return UnitValue.INSTANCE;
            }
            case 5: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                final SettingSection settingSection = (SettingSection)first;
                Intrinsics.g((Object)settingSection, "$section");
                final Function1 onEvent = (Function1)second;
                Intrinsics.g((Object)onEvent, "$onEvent");
                final Context context = (Context)third;
                Intrinsics.g((Object)context, "$context");
                final String testTag = (String)fourth;
                Intrinsics.g((Object)testTag, "$testTag");
                // The four slots hold the section, event callback, Android context and test tag,
                // in call order.
                CommunicationSettingsScreenKt.SettingSectionContent(settingSection, onEvent, context, testTag, composer, ComposeBits.updateChangedFlags(this.changed | 0x1));
                return UnitValue.INSTANCE;
            }
            case 6: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                ((ComposeLayout)first).render(this.second, this.third, this.fourth, composer, ComposeBits.updateChangedFlags(this.changed) | 0x1);
                return UnitValue.INSTANCE;
            }
            case 7: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                final ProvidableLocal localContentPadding = de.talvovio.meincongstar.core.ui.AppTheme.localContentPadding;
                // Builds a themed surface from the color scheme, typography, layout spec and
                // content in the four slots, with fixed flags from 3073 and changed passed last.
                de.talvovio.meincongstar.core.ui.AppTheme.ThemedSurface((ColorScheme3)first, (TypographySpec)second, (LayoutSpec2)third, (ComposeLayout)fourth, composer, ComposeBits.updateChangedFlags(3073), this.changed);
                return UnitValue.INSTANCE;
            }
            case 8: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                final Function1 callback = (Function1)fourth;
                // first is the offset mapper, second a no-argument callback, third the modifier
                // and fourth a one-argument callback.
                PopupMenuComponents.ThemedPopupMenu((OffsetMapper)first, (Function0)second, (Modifier)third, callback, composer, ComposeBits.updateChangedFlags(this.changed | 0x1));
                return UnitValue.INSTANCE;
            }
            case 9: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                final DataConsumptionUIState dataConsumptionUIState = (DataConsumptionUIState)first;
                Intrinsics.g((Object)dataConsumptionUIState, "$state");
                final ConsumptionCardModel consumptionCardModel = (ConsumptionCardModel)second;
                final Function1 callback = (Function1)third;
                final CardAction cardAction = (CardAction)fourth;
                // Shows data consumption content from the UI state, card model, callback and card
                // action held in the slots.
                DataConsumptionScreen2.DataConsumptionContent(dataConsumptionUIState, consumptionCardModel, callback, cardAction, composer, ComposeBits.updateChangedFlags(this.changed | 0x1));
                return UnitValue.INSTANCE;
            }
            case 10: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                final PaddingValues2 padding = (PaddingValues2)third;
                // Clickable surface: first is a no-argument callback, second the modifier, third
                // the padding and fourth the content layout.
                ClickableSurfaces.ClickableSurface((Function0)first, (Modifier)second, padding, (ComposeLayout)fourth, composer, ComposeBits.updateChangedFlags(this.changed | 0x1));
                return UnitValue.INSTANCE;
            }
            case 11: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                final AutofillTypeSet durationOptions = (AutofillTypeSet)first;
                Intrinsics.g((Object)durationOptions, "$durationOptions");
                final String selectedId = (String)second;
                Intrinsics.g((Object)selectedId, "$selectedId");
                final String logTag = (String)third;
                final Function1 onEvent = (Function1)fourth;
                Intrinsics.g((Object)onEvent, "$onEvent");
                // changed sits between the selected id and the tag as a plain argument, and the
                // flags come from the fixed value 3073.
                ProductScreensKt.RadioOptionGroup(durationOptions, selectedId, this.changed, logTag, onEvent, composer, ComposeBits.updateChangedFlags(3073));
                return UnitValue.INSTANCE;
            }
            case 12: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                final TabPositions tabPositions = (TabPositions)second;
                final Function1 callback = (Function1)third;
                // Tab row layout built from the modifier, tab positions, callback and content
                // layout held in the slots.
                TabRows.TabRowLayout((Modifier)first, tabPositions, callback, (ComposeLayout)fourth, composer, ComposeBits.updateChangedFlags(this.changed | 0x1));
                return UnitValue.INSTANCE;
            }
            default: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                final IconColumnStyle defaultStyle = TopAppBarKt.defaultStyle;
                // Default branch: changed is the first plain argument, followed by two strings, a
                // modifier and a no-argument callback, with flags from the fixed value 49.
                TopAppBarKt.LabeledIconColumn(this.changed, (String)first, (String)second, (Modifier)third, (Function0)fourth, composer, ComposeBits.updateChangedFlags(49));
                return UnitValue.INSTANCE;
            }
        }
    }
}
