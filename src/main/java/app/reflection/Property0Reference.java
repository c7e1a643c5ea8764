/*
 * Zero-argument property reference whose value is the simple class name of its receiver.
 */
package app.reflection;

import kotlin.jvm.functions.Function0;

public class Property0Reference extends PropertyReference implements Function0 {
    public Property0Reference(Object receiver) {
        super(receiver);
    }

    @Override
    public final Object invoke() {
        return this.receiver.getClass().getSimpleName();
    }

    /**
     * Returns itself, so PropertyReference.toString prints the "not available" text.
     */
    @Override
    public final Property0Reference computeReflected() {
        Reflection.factory.getClass();
        return this;
    }
}
