/*
 * A Kotlin Function that reports its own number of parameters.
 */
package app.reflection;

import kotlin.Function;

public interface ArityFunction<R> extends Function<R> {
    int getArity();
}
