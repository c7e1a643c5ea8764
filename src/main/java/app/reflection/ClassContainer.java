package app.reflection;

/**
 * Anything that stands for a Java class; owners of callable references are kept in this form.
 */
public interface ClassContainer {
    /**
     * The class this container stands for; ClassReference compares instances by this value alone.
     */
    Class<?> getJClass();
}
