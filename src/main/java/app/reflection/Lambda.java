/*
 * Base for lambdas that store their arity and print themselves through the reflection factory's
 * renderer.
 */
package app.reflection;

import java.io.Serializable;

public abstract class Lambda<R> implements ArityFunction<R>, Serializable {
    public final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    /**
     * Throws NullPointerException if the renderer returns null, instead of returning null.
     */
    @Override
    public final String toString() {
        Reflection.factory.getClass();
        String rendered = ReflectionFactory.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
        return rendered;
    }
}
