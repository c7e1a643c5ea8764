package app.reflection;

import base.BaseFunction;
import functions.Function0;
import functions.Function1;
import functions.Function10;
import functions.Function11;
import functions.Function12;
import functions.Function13;
import functions.Function14;
import functions.Function15;
import functions.Function16;
import functions.Function17;
import functions.Function18;
import functions.Function19;
import functions.Function2;
import functions.Function20;
import functions.Function21;
import functions.Function22;
import functions.Function3;
import functions.Function4;
import functions.Function5;
import functions.Function6;
import functions.Function7;
import functions.Function8;
import functions.Function9;

public final class FunctionTypeChecksKt {
    /**
     * Throws ClassCastException unless obj is a BaseFunction taking exactly arity parameters; null
     * always passes.
     */
    public static void checkFunctionOfArity(int arity, Object obj) {
        int actualArity;
        if (obj != null && (obj instanceof BaseFunction)) {
            // ArityFunction is tested first, so a Lambda reports its stored arity even if it also
            // implements a FunctionN interface.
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
                // Objects matching none of the interfaces get -1, which fails the check for any
                // arity of 0 or more.
                actualArity = obj instanceof Function22 ? 22 : -1;
            }
        } else {
            actualArity = -1;
        }
        // The message copies the JVM's own cast failure, e.g. "Foo cannot be cast to
        // kotlin.jvm.functions.Function2" for arity 2; frames of this class are stripped.
        if (obj != null && !((actualArity == arity) && (obj instanceof BaseFunction))) {
            String functionName = "kotlin.jvm.functions.Function" + arity;
            String message = obj.getClass().getName() + " cannot be cast to " + functionName;
            ClassCastException exception = new ClassCastException(message);
            Intrinsics.sanitizeStackTrace(exception, FunctionTypeChecksKt.class.getName());
            throw exception;
        }
    }
}
