/*
 * Packs the arguments of one of several composable calls so that it can be run later with a
 * Composer. The kind field picks the call. The first and second fields hold its object arguments
 * and flag holds its boolean, all fixed at construction. Three constructors pin kind to 1, 2 or 3.
 * The five-argument constructor takes kind from its last parameter and is the only one that
 * reaches kind 0, kind 4 and the default branch.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ComposeLambda4 implements TwoArgFunction {
    public final boolean flag;
    /**
     * 0 is the action button, 1 the content view, 2 the section content, 3 the fab host and 4 the
     * pressable content; any other value falls through to the attachments call.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ComposeLambda4(boolean z, SectionModel section, SectionModel.Item item, int i) {
        this.kind = 2;
        this.flag = z;
        this.first = section;
        this.second = item;
    }

    /**
     * The second argument is cast to Integer and passed to getClass, so a null argument fails with
     * NullPointerException; its value is not used otherwise.
     */
    @Override // obfuscated.TwoArgFunction
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // Each case casts first and second to the types its callee expects, so the constructor
        // must have stored matching objects, or invoke fails with ClassCastException.
        switch (this.kind) {
            case 0:
                Function0 onClick = (Function0) this.second;
                Intrinsics.g(onClick, "$onClick");
                ActionButtonKt.ActionButton(ComposeBits.changedFlags(1), (Composer) composer, (Modifier) this.first, onClick, this.flag);
                return Unit.INSTANCE;
            case 1:
                ContentModel.State state = (ContentModel.State) this.first;
                Intrinsics.g(state, "$state");
                ContentViewKt.ContentView(state, (String) this.second, this.flag, (Composer) composer, ComposeBits.changedFlags(9));
                return Unit.INSTANCE;
            case 2:
                int stability = SectionView.stability;
                SectionView.Content(this.flag, (SectionModel) this.first, (SectionModel.Item) this.second, (Composer) composer, ComposeBits.changedFlags(577));
                return Unit.INSTANCE;
            case 3:
                // Here second is the Modifier.Companion receiver and first is the modifier, the
                // same mapping as the three-type constructor below.
                SimFabComposablesKt.SimFabHost((Modifier.Companion) this.second, (Modifier) this.first, this.flag, (Composer) composer, ComposeBits.changedFlags(1));
                return Unit.INSTANCE;
            case 4:
                PressableContent defaults = PressableContent.INSTANCE;
                int flags = ComposeBits.changedFlags(513);
                Function0 onTouchStart = (Function0) this.second;
                ((PressableContent) this.first).Content(this.flag, onTouchStart, (Composer) composer, flags);
                return Unit.INSTANCE;
            default:
                Intrinsics.g(this.first, "$attachments");
                AttachmentsKt.Attachments((List) this.first, this.flag, (AttachmentActions) this.second, (Composer) composer, ComposeBits.changedFlags(9));
                return Unit.INSTANCE;
        }
    }

    public ComposeLambda4(Object obj, boolean z, ResultHolder4 resultHolder4, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.flag = z;
        this.second = resultHolder4;
    }

    public ComposeLambda4(Modifier.Companion receiver, Modifier modifier, boolean z, int i) {
        this.kind = 3;
        this.second = receiver;
        this.first = modifier;
        this.flag = z;
    }

    public ComposeLambda4(ContentModel.State state, String text, boolean z, int i) {
        this.kind = 1;
        this.first = state;
        this.second = text;
        this.flag = z;
    }
}
