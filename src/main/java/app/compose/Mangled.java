/*
 * Resolves a public method by name and by the runtime classes of the arguments, caches each match,
 * and invokes it, rethrowing whatever the callee threw without wrapping.
 */
package app.compose;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Calls a public Kotlin function whose JVM name Java source cannot spell: a name mangled for an
 * inline-class parameter or result, such as TextKt's "Text--4IGK_g" or Color's "box-impl". The
 * Java composables call them with the masks the Compose compiler gives those very functions,
 * so the call goes to that function unchanged. It is found by name and by the arguments given.
 */
public final class Mangled {
    /**
     * Keyed by owner, name and each argument's class, or "null" for a null argument, so one call
     * site can resolve separately for null and non-null values.
     */
    private static final Map<String, Method> METHODS = new ConcurrentHashMap<>();

    private Mangled() {
    }

    /** Calls the static function name of owner. */
    public static <T> T call(Class<?> owner, String name, Object... args) {
        return invoke(owner, null, name, args);
    }

    /** Calls the member function name of receiver. */
    public static <T> T on(Object receiver, String name, Object... args) {
        return invoke(receiver.getClass(), receiver, name, args);
    }

    @SuppressWarnings("unchecked")
    private static <T> T invoke(Class<?> owner, Object receiver, String name, Object[] args) {
        StringBuilder key = new StringBuilder(owner.getName()).append('.').append(name);
        for (Object arg : args) {
            key.append(',').append(arg == null ? "null" : arg.getClass().getName());
        }
        // When find throws, computeIfAbsent stores nothing, and the next call with that key
        // searches again.
        Method method = METHODS.computeIfAbsent(key.toString(), k -> find(owner, name, args));
        try {
            return (T) method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            // rethrow never returns, and this throw only satisfies the compiler; the callee's own
            // exception, checked or not, reaches the caller unwrapped.
            throw Mangled.<RuntimeException>rethrow(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Method find(Class<?> owner, String name, Object[] args) {
        // The first method in getMethods order whose name, argument count and argument types fit
        // is taken.
        for (Method method : owner.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(name) || types.length != args.length) {
                continue;
            }
            boolean fits = true;
            for (int i = 0; i < types.length && fits; i++) {
                // A null fits any reference parameter but no primitive one, since reflection
                // cannot unbox it.
                fits = args[i] == null ? !types[i].isPrimitive() : accepts(types[i], args[i].getClass());
            }
            if (fits) {
                return method;
            }
        }
        throw new IllegalArgumentException("no " + owner.getName() + "." + name + " for " + args.length + " arguments");
    }

    /**
     * Mirrors what Method.invoke accepts for a primitive parameter, unboxing and then widening. An
     * Integer fits int, long, float or double; a Long fits long, float or double; a Float fits
     * float or double.
     */
    private static boolean accepts(Class<?> type, Class<?> arg) {
        if (!type.isPrimitive()) {
            return type.isAssignableFrom(arg);
        }
        if (type == boolean.class) {
            return arg == Boolean.class;
        }
        if (type == float.class) {
            return arg == Float.class || arg == Integer.class || arg == Long.class;
        }
        if (type == double.class) {
            return arg == Double.class || arg == Float.class || arg == Integer.class || arg == Long.class;
        }
        if (type == long.class) {
            return arg == Long.class || arg == Integer.class;
        }
        return type == int.class && arg == Integer.class;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
