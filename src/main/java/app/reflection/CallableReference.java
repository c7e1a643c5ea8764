/*
 * Base for a reference to a named callable on an owner class, with an optional bound receiver. The
 * reflected form is cached in a transient field, so it is computed again after deserialization.
 */
package app.reflection;

import java.io.Serializable;

import reflect.ReflectedCallable;

public abstract class CallableReference implements ReflectedCallable, Serializable {
    public transient ReflectedCallable reflected;
    public final Object receiver;
    public final boolean isTopLevel;
    public final String name;
    public final Class owner;
    public final String signature;

    /**
     * Shared marker used as the receiver when a reference has no bound receiver.
     */
    public static final class NoReceiver implements Serializable {
        public static final NoReceiver INSTANCE = new NoReceiver();
    }

    public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    /**
     * Returns null when there is no owner. Top-level callables get a ReflectionlessClassReference,
     * and the rest get a ClassReference. The getClass calls only dereference the factory, and
     * their results are unused.
     */
    public final ClassContainer createOwner() {
        Class ownerClass = this.owner;
        if (ownerClass == null) {
            return null;
        }
        if (!this.isTopLevel) {
            Reflection.factory.getClass();
            return new ClassReference(ownerClass);
        }
        Reflection.factory.getClass();
        return new ReflectionlessClassReference(ownerClass);
    }

    public abstract Property0Reference computeReflected();
}
