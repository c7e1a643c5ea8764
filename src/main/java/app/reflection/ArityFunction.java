package app.reflection;

import base.BaseFunction;

public interface ArityFunction<R> extends BaseFunction<R> {
    /**
     * Lets arity checks read the parameter count directly.
     */
    int getArity();
}
