/*
 * Mutable holder of one value. toString gives "null" when the value is null.
 */
package app.reflection;

import java.io.Serializable;

public final class ObjectRef<T> implements Serializable {
    public T element;

    @Override
    public final String toString() {
        return String.valueOf(this.element);
    }
}
