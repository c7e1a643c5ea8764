package app.reflection;

/**
 * Owner of a member reference that is not top-level; equality and hash depend on jClass alone.
 */
public final class ClassReference implements ClassContainer {
    public final Class<?> jClass;

    public ClassReference(Class jClass) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof ClassReference) && Intrinsics.areEqual(this.jClass, ((ClassReference) other).jClass);
    }

    @Override
    public final Class<?> getJClass() {
        return this.jClass;
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }
}
