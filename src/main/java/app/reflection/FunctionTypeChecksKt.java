/*
 * Checks at run time that a value is a Kotlin function with a given number of parameters. The
 * arity is found from the ArityFunction interface when present, or else from whichever fixed-size
 * FunctionN interface the object implements. On a mismatch it throws ClassCastException worded
 * like a failed cast, with its own frames removed from the trace.
 */
package app.reflection;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.functions.Function22;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;

public final class FunctionTypeChecksKt {
    /**
     * Throws ClassCastException unless obj is a Function taking exactly arity parameters; null
     * always passes.
     */
    public static void checkFunctionOfArity(int arity, Object obj) {
        int actualArity;
        // Non-functions get -1. Because -1 can never equal a requested arity from 0 upward, they
        // fail the check.
        if (obj != null && (obj instanceof Function)) {
            // ArityFunction is checked first, so a Lambda reports the arity it was built with
            // before any FunctionN interface it also implements is considered.
            if (obj instanceof ArityFunction) {
                actualArity = ((ArityFunction) obj).getArity();
            } else if (obj instanceof Function0) {
                actualArity = 0;
            } else if (obj instanceof Function1) {
                actualArity = 1;
            } else if (obj instanceof Function2) {
                actualArity = 2;
            } else if (obj instanceof Function3) {
                actualArity = 3;
            } else if (obj instanceof Function4) {
                actualArity = 4;
            } else if (obj instanceof Function5) {
                actualArity = 5;
            } else if (obj instanceof Function6) {
                actualArity = 6;
            } else if (obj instanceof Function7) {
                actualArity = 7;
            } else if (obj instanceof Function8) {
                actualArity = 8;
            } else if (obj instanceof Function9) {
                actualArity = 9;
            } else if (obj instanceof Function10) {
                actualArity = 10;
            } else if (obj instanceof Function11) {
                actualArity = 11;
            } else if (obj instanceof Function12) {
                actualArity = 12;
            } else if (obj instanceof Function13) {
                actualArity = 13;
            } else if (obj instanceof Function14) {
                actualArity = 14;
            } else if (obj instanceof Function15) {
                actualArity = 15;
            } else if (obj instanceof Function16) {
                actualArity = 16;
            } else if (obj instanceof Function17) {
                actualArity = 17;
            } else if (obj instanceof Function18) {
                actualArity = 18;
            } else if (obj instanceof Function19) {
                actualArity = 19;
            } else if (obj instanceof Function20) {
                actualArity = 20;
            } else if (obj instanceof Function21) {
                actualArity = 21;
            } else {
                // A Function that implements none of Function0 to Function22 gets -1.
                actualArity = obj instanceof Function22 ? 22 : -1;
            }
        } else {
            actualArity = -1;
        }
        // Worked case: a Function1 checked against arity 2 has actualArity 1. The test fails and
        // the message reads "<class> cannot be cast to kotlin.jvm.functions.Function2".
        if (obj != null && !((actualArity == arity) && (obj instanceof Function))) {
            String functionName = "kotlin.jvm.functions.Function" + arity;
            String message = obj.getClass().getName() + " cannot be cast to " + functionName;
            ClassCastException exception = new ClassCastException(message);
            // Removes every frame up to the last one from this class, so the trace starts at the
            // caller.
            Intrinsics.sanitizeStackTrace(exception, FunctionTypeChecksKt.class.getName());
            throw exception;
        }
    }
}
