/*
 * Sets an accessibility description on a semantics scope from fixed text and context, with action
 * choosing one of three variants. Each variant first converts the text to spoken form. Case 0 uses
 * an empty description when conversion yields null. Case 1 also rewrites five-digit runs, and any
 * other value leaves the description untouched on null.
 */
package obfuscated;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class SemanticsAction3 implements Function1 {
    /**
     * Set once at construction, where 0 and 1 select their own variants and any other value
     * selects the third.
     */
    public final int action;
    public final Context context;
    public final String text;

    public SemanticsAction3(Context context2, String str, int i) {
        this.action = i;
        this.text = str;
        this.context = context2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        SemanticsScope semantics = (SemanticsScope) obj;
        switch (i) {
            case 0: {
                String str = this.text;
                Intrinsics.checkNotNullParameter(str, "$text");
                Context context2 = this.context;
                Intrinsics.checkNotNullParameter(context2, "$context");
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                String spokenText = SpokenTextKt.toSpokenText(context2, str);
                // A null spoken text becomes an empty description, so a description is always set.
                if (spokenText == null) {
                    spokenText = "";
                }
                SemanticsKt.setDescription(semantics, spokenText);
                return Unit.INSTANCE;
            }
            case 1: {
                String str2 = this.text;
                Intrinsics.checkNotNullParameter(str2, "$address");
                Context context3 = this.context;
                Intrinsics.checkNotNullParameter(context3, "$context");
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                // Matches standalone runs of exactly five digits, e.g. the 12345 in "Street 4,
                // 12345 City", but nothing inside 123456, since there is no word boundary between
                // digits.
                Regex regex = new Regex("\\b(\\d{5})\\b");
                String spokenText = SpokenTextKt.toSpokenText(context3, str2);
                String replaced;
                // The description is empty if conversion or the replacement gives null; otherwise
                // the replace callback decides the text of each match.
                if (spokenText == null || (replaced = regex.replace(spokenText, new LambdaDispatcher7(13))) == null) {
                    replaced = "";
                }
                SemanticsKt.setDescription(semantics, replaced);
                return Unit.INSTANCE;
            }
            default: {
                String str3 = this.text;
                Intrinsics.checkNotNullParameter(str3, "$text");
                Context context4 = this.context;
                Intrinsics.checkNotNullParameter(context4, "$context");
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                String spokenText = SpokenTextKt.toSpokenText(context4, str3);
                // Unlike the other variants, a null spoken text sets nothing, leaving any earlier
                // description in place.
                if (spokenText != null) {
                    SemanticsKt.setDescription(semantics, spokenText);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
