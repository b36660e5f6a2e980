/*
 * Supplies a main-thread Executor and a reflective way to invoke an interface default method, with
 * the platform variant chosen once at class load. The base constructor tries to open
 * MethodHandles.Lookup's private (Class, int) constructor. When that constructor is available,
 * invokeDefault uses it to build a lookup for the target class; otherwise it uses the caller's own
 * lookup. It then calls unreflectSpecial, binds the receiver and passes the arguments. The Android
 * subclass posts work to the main Looper and refuses default-method calls below API 26.
 */
package obfuscated;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

class ReflectionHelper {
    public static final ReflectionHelper INSTANCE;
    /**
     * Null when the private Lookup constructor could not be found.
     */
    public final Constructor lookupConstructor;

    public static final class AndroidImpl extends ReflectionHelper {

        public static final class MainThreadExecutor implements Executor {
            public final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public final void execute(Runnable command) {
                this.handler.post(command);
            }
        }

        @Override
        public final Executor mainExecutor() {
            // Each call builds a new executor with its own Handler, but every one posts to the
            // same main Looper.
            return new MainThreadExecutor();
        }

        @Override
        public final Object invokeDefault(Method method, Class clazz, Object dis, Object... args) throws Throwable {
            // VERSION_CODES.O is API 26, so only API 25 and below reach the throw.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                throw new UnsupportedOperationException("Calling default methods on API 24 and 25 is not supported");
            }
            return super.invokeDefault(method, clazz, dis, args);
        }
    }

    static {
        // Chosen by the java.vm.name property; any VM other than Dalvik gets the base class, whose
        // mainExecutor returns null.
        INSTANCE = "Dalvik".equals(System.getProperty("java.vm.name")) ? new AndroidImpl() : new ReflectionHelper();
    }

    public ReflectionHelper() {
        Constructor constructor;
        try {
            constructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
            constructor.setAccessible(true);
        } catch (NoClassDefFoundError | NoSuchMethodException e) {
            constructor = null;
        }
        this.lookupConstructor = constructor;
    }

    public Executor mainExecutor() {
        return null;
    }

    public Object invokeDefault(Method method, Class clazz, Object dis, Object... args) throws Throwable {
        Constructor constructor = this.lookupConstructor;
        // unreflectSpecial skips virtual dispatch, so the interface's default body runs even if
        // the receiver's class overrides the method.
        return (constructor != null ? (MethodHandles.Lookup) constructor.newInstance(clazz, Integer.valueOf(-1)) : MethodHandles.lookup()).unreflectSpecial(method, clazz).bindTo(dis).invokeWithArguments(args);
    }
}
