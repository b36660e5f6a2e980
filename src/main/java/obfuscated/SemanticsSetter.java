/*
 * Applies accessibility semantics to a SemanticsScope for many call sites through one class: the
 * variant chosen at construction selects which properties are set, and the stored description
 * supplies the content description or test tag. Most variants only set the content description;
 * some also mark a heading, role, traversal index or test tag, and a few treat a null description
 * specially.
 */
package obfuscated;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class SemanticsSetter implements Function1 {
    public final String description;
    /**
     * Fixed per instance; values 0 through 20 have their own cases and anything else falls to the
     * default, which sets the description.
     */
    public final int variant;

    public SemanticsSetter(String description, int variant) {
        this.variant = variant;
        this.description = description;
    }

    @Override
    public final Object invoke(Object proto) {
        // Substituted in variants 14 and 18 when the description is null.
        String emptyText = "";
        String description = this.description;
        int variant = this.variant;
        SemanticsScope scope = (SemanticsScope) proto;
        switch (variant) {
            case 0:
                fW3.g(description, "$contentDescription");
                fW3.g(scope, "$this$semantics");
                SemanticsKt.setContentDescription(scope, description);
                return S19.a;
            case 1:
                fW3.g(description, "$fakeDataHint");
                fW3.g(scope, "$this$semantics");
                SemanticsKt.setContentDescription(scope, description);
                return S19.a;
            case 2: {
                BillingSectionContent defaults = BillingSection.INSTANCE;
                fW3.g(description, "$billContentDescription");
                fW3.g(scope, "$this$semantics");
                SemanticsKt.setContentDescription(scope, description);
                return S19.a;
            }
            case 3: {
                BillingSectionContent defaults = BillingSection.INSTANCE;
                fW3.g(description, "$monthContentDescription");
                fW3.g(scope, "$this$semantics");
                SemanticsKt.setContentDescription(scope, description);
                return S19.a;
            }
            case 4: {
                BillingSectionContent defaults = BillingSection.INSTANCE;
                fW3.g(description, "$evnContentDescription");
                fW3.g(scope, "$this$semantics");
                SemanticsKt.setContentDescription(scope, description);
                return S19.a;
            }
            case 5:
                // Unlike most variants, 5 does not pass the description through fW3.g before
                // setting it.
                fW3.g(scope, "$this$semantics");
                SemanticsKt.setContentDescription(scope, description);
                return S19.a;
            case 6:
                fW3.g(description, "$contractContentDescription");
                // Variants 6, 12, 13 and 15 pass the "$this$clearAndSetSemantics" label instead of
                // "$this$semantics"; 6 and 15 otherwise behave like plain description setters.
                fW3.g(scope, "$this$clearAndSetSemantics");
                SemanticsKt.setContentDescription(scope, description);
                return S19.a;
            case 7: {
                fW3.g(description, "$layoutContentDesc");
                fW3.g(scope, "$this$semantics");
                Roles.companion.getClass();
                // Role value 0 is set before the description here, while variant 20 sets it after.
                SemanticsKt.setRole(scope, 0);
                SemanticsKt.setContentDescription(scope, description);
                return S19.a;
            }
            case 8:
                fW3.g(description, "$msisdnContentDesc");
                fW3.g(scope, "$this$semantics");
                SemanticsKt.setContentDescription(scope, description);
                return S19.a;
            case 9:
                fW3.g(description, "$contractDescriptionContentDesc");
                fW3.g(scope, "$this$semantics");
                SemanticsKt.setContentDescription(scope, description);
                return S19.a;
            case 10: {
                Modifier modifier = DefaultModifiers.BASE;
                SemanticsKt.setContentDescription(scope, description);
                Roles.companion.getClass();
                // Variants 10 and 11 pair the description with the image role.
                SemanticsKt.setRole(scope, Roles.IMAGE);
                return S19.a;
            }
            case 11: {
                SemanticsKt.setContentDescription(scope, description);
                Roles.companion.getClass();
                SemanticsKt.setRole(scope, Roles.IMAGE);
                return S19.a;
            }
            case 12:
                fW3.g(description, "$testTag");
                fW3.g(scope, "$this$clearAndSetSemantics");
                // Sets a test tag instead of a content description, appending " icon": description
                // "close" gives tag "close icon".
                SemanticsKt.setTestTag(scope, description.concat(" icon"));
                return S19.a;
            case 13:
                fW3.g(scope, "$this$clearAndSetSemantics");
                // A null description leaves the content description unset rather than setting an
                // empty one.
                if (description != null) {
                    SemanticsKt.setContentDescription(scope, description);
                }
                return S19.a;
            case 14:
                fW3.g(scope, "$this$semantics");
                // Null becomes the empty string, so a content description is always set; variant
                // 18 does the same.
                SemanticsKt.setContentDescription(scope, description != null ? description : emptyText);
                return S19.a;
            case 15:
                fW3.g(description, "$contentDescription");
                fW3.g(scope, "$this$clearAndSetSemantics");
                SemanticsKt.setContentDescription(scope, description);
                return S19.a;
            case 16:
                fW3.g(description, "$titleDescription");
                fW3.g(scope, "$this$semantics");
                // Marks the node as a heading and gives it traversal index 1.0 before the
                // description.
                SemanticsKt.heading(scope);
                SemanticsKt.setTraversalIndex(scope, 1.0F);
                SemanticsKt.setContentDescription(scope, description);
                return S19.a;
            case 17:
                fW3.g(description, "$contentDescription");
                fW3.g(scope, "$this$semantics");
                SemanticsKt.setContentDescription(scope, description);
                return S19.a;
            case 18:
                fW3.g(scope, "$this$semantics");
                SemanticsKt.setContentDescription(scope, description != null ? description : emptyText);
                return S19.a;
            case 19:
                fW3.g(scope, "$this$semantics");
                SemanticsKt.heading(scope);
                // Always a heading, but the description is set only when non-null and non-empty;
                // "" leaves it unset.
                if (description != null && description.length() != 0) {
                    SemanticsKt.setContentDescription(scope, description);
                }
                return S19.a;
            case 20: {
                fW3.g(description, "$contentDescription");
                fW3.g(scope, "$this$semantics");
                SemanticsKt.setContentDescription(scope, description);
                Roles.companion.getClass();
                // Same role value 0 as variant 7, applied after the description.
                SemanticsKt.setRole(scope, 0);
                return S19.a;
            }
            default:
                // Any variant outside 0 to 20, such as 21 or -1, lands here.
                fW3.g(description, "$description");
                fW3.g(scope, "$this$semantics");
                SemanticsKt.setContentDescription(scope, description);
                return S19.a;
        }
    }
}
