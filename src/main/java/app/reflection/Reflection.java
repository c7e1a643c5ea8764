/*
 * Selects the reflection factory once at class load. It uses the full Kotlin reflection
 * implementation when that class is present and is a ReflectionFactory, and the plain
 * ReflectionFactory otherwise.
 */
package app.reflection;

import kotlin.reflect.KClass;

public final class Reflection {
    public static final ReflectionFactory factory;
    public static final KClass[] EMPTY_KCLASSES;

    static {
        ReflectionFactory instance = null;
        try {
            Object newInstance = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
            if (newInstance instanceof ReflectionFactory) {
                instance = (ReflectionFactory) newInstance;
            }
        } catch (ClassCastException | ClassNotFoundException | IllegalAccessException | InstantiationException unused) {
        }
        // A missing class, a failed instantiation or a result of the wrong type all lead here to
        // the plain factory.
        factory = instance == null ? new ReflectionFactory() : instance;
        EMPTY_KCLASSES = new KClass[0];
    }
}
