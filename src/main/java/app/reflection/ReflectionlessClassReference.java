/*
 * Wraps a Java class when full Kotlin reflection is absent. Equality and hashing depend only on
 * the wrapped class, and the constructor rejects null.
 */
package app.reflection;

public final class ReflectionlessClassReference implements ClassContainer {
    public final Class<?> jClass;

    public ReflectionlessClassReference(Class jClass) {
        // A null class throws NullPointerException naming the jClass parameter and the calling
        // method.
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof ReflectionlessClassReference) && Intrinsics.areEqual(this.jClass, ((ReflectionlessClassReference) other).jClass);
    }

    @Override
    public final Class<?> getJClass() {
        return this.jClass;
    }

    /**
     * Matches equals: the same wrapped class gives the same hash.
     */
    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
