/*
 * Packs seven semantics blocks into one Function1: the constructor captures two strings and an
 * int, and invoke casts its argument to Fm7 and runs the branch the int selects on that scope.
 * Most branches hand one text built from the two strings to Am7.j; some also call Am7.u or Am7.v
 * or write a value under wm7.B. Every branch returns S19.a.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

public final class SemanticsAction2 implements Function1 {
    public final int kind;
    public final String first;
    public final String second;

    /**
     * Arguments come as (first, second, kind), which differs from the field order; each branch
     * reads first and second in its own role.
     */
    public SemanticsAction2(String first, String second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object object) {
        int i = this.kind;
        Fm7 semanticsScope = (Fm7) object;
        switch (i) {
            // Cases 0 and 5 run the same steps: Am7.j gets first when it is non-null, otherwise
            // second.
            case 0:
                String text = this.second;
                fW3.g(text, "$text");
                fW3.g(semanticsScope, "$this$semantics");
                String contentDescription = this.first;
                Am7.j(semanticsScope, contentDescription != null ? contentDescription : text);
                return S19.a;
            case 1:
                String testTag = this.first;
                fW3.g(testTag, "$testTag");
                String description = this.second;
                fW3.g(description, "$description");
                fW3.g(semanticsScope, "$this$clearAndSetSemantics");
                // The tag gets " description" appended, so a tag "plan" is passed on as "plan
                // description".
                Am7.s(semanticsScope, testTag.concat(" description"));
                Am7.t(semanticsScope, new Zt(description));
                Am7.j(semanticsScope, description);
                return S19.a;
            case 2:
                String titleDescription = this.first;
                fW3.g(titleDescription, "$titleDescription");
                String discountDescription = this.second;
                fW3.g(discountDescription, "$discountLevelContentDescription");
                fW3.g(semanticsScope, "$this$semantics");
                // Joins the strings with one space: "Basic" and "10%" give "Basic 10%"; cases 3
                // and 4 join the same way.
                Am7.j(semanticsScope, titleDescription + " " + discountDescription);
                return S19.a;
            case 3:
                String tariffDescription = this.first;
                fW3.g(tariffDescription, "$currentTariffDescription");
                String priceDescription = this.second;
                fW3.g(priceDescription, "$priceContentDescription");
                fW3.g(semanticsScope, "$this$semantics");
                Am7.j(semanticsScope, tariffDescription + " " + priceDescription);
                // After the joined text, case 3 also calls Am7.u and passes 4.0f to Am7.v.
                Am7.u(semanticsScope);
                Am7.v(semanticsScope, 4.0f);
                return S19.a;
            case 4:
                String titleText = this.first;
                fW3.g(titleText, "$titleDescription");
                String discountText = this.second;
                fW3.g(discountText, "$discountLevelContentDescription");
                fW3.g(semanticsScope, "$this$semantics");
                Am7.j(semanticsScope, titleText + " " + discountText);
                return S19.a;
            case 5:
                String fallbackText = this.second;
                fW3.g(fallbackText, "$text");
                fW3.g(semanticsScope, "$this$semantics");
                String overrideText = this.first;
                Am7.j(semanticsScope, overrideText != null ? overrideText : fallbackText);
                return S19.a;
            // Any kind outside 0 to 5, negatives included, lands here; first is wrapped in Zt,
            // passed through FX0.N and written to the scope under wm7.B.
            default:
                String annotatedText = this.first;
                fW3.g(annotatedText, "$text");
                fW3.g(semanticsScope, "$this$semantics");
                Am7.u(semanticsScope);
                wm7.a_4.getClass();
                semanticsScope.b(wm7.B, FX0.N(new Zt(annotatedText)));
                String extraDescription = this.second;
                // When second is null, Am7.j is skipped entirely.
                if (extraDescription != null) {
                    Am7.j(semanticsScope, extraDescription);
                }
                return S19.a;
        }
    }
}
