/*
 * Builds a sign-in button view through a creator obtained from the shared factory instance. The
 * context is wrapped, sent with the button options, and the returned object is unwrapped as a
 * View. asButtonCreator turns a binder into that creator.
 */
package obfuscated;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.view.View;

public final class SignInButtonFactory extends ButtonFactoryBase {
    public static final SignInButtonFactory INSTANCE = new SignInButtonFactory();

    private SignInButtonFactory() {}

    public static View createSignInButton(Context context, int size, int color) throws CreationException {
        Object temp;
        ButtonFactoryBase btnFactory = INSTANCE;

        try {
            ButtonOptions btnOptions =
                    new ButtonOptions(1, size, color, null);
            ObjectWrapper wrappedContext = new ObjectWrapper<>(context);
            SignInButtonCreator creator = (SignInButtonCreator) btnFactory.getCreator(context);
            // A result that is not a View throws ClassCastException here, which the catch below
            // also converts.
            temp = ObjectWrapper.unwrap(creator.createButton(wrappedContext, btnOptions));
            return (View) temp;
        } catch (Exception e) {
            // Every failure, including a missing creator, is rethrown with the requested size and
            // color in the message.
            throw new CreationException("Could not get button with size " + size + " and color " + color, e);
        }
    }

    @Override
    public final SignInButtonCreator asButtonCreator
            (IBinder iBinder) {
        // A null binder yields a null creator.
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface =
                iBinder.queryLocalInterface("com.google.android.gms.common.internal.ISignInButtonCreator");
        // An in-process implementation is returned directly; otherwise the binder is wrapped in a
        // new creator with the same descriptor.
        if (iInterface instanceof SignInButtonCreator) {
            return (SignInButtonCreator)iInterface;
        }
        return new SignInButtonCreator(iBinder, "com.google.android.gms.common.internal.ISignInButtonCreator");
    }
}
