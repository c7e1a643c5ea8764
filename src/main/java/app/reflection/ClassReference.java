package app.reflection;

/**
 * Owner of a member reference that is not top-level; equal when it stands for the same class, as
 * PropertyReference.equals and hashCode need.
 */
public final class ClassReference implements ClassContainer {
    public final Class<?> jClass;

    public ClassReference(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares Class objects by identity. equals and hashCode both use only jClass, so they
        // stay consistent.
        return (other instanceof ClassReference) && this.jClass == ((ClassReference) other).jClass;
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
