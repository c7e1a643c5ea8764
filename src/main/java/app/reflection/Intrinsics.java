/*
 * Null checks and equality helpers that throw NullPointerException with descriptive messages. Each
 * thrown exception first passes through sanitizeStackTrace, so its trace begins at the caller and
 * not inside this class.
 */
package app.reflection;

import java.util.Arrays;

public final class Intrinsics {
    /**
     * Null-safe equality: two nulls are equal, and a null first argument never equals a non-null
     * second.
     */
    public static boolean areEqual(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            NullPointerException exception = new NullPointerException();
            sanitizeStackTrace(exception, Intrinsics.class.getName());
            throw exception;
        }
    }

    /**
     * Finds the caller by scanning the current trace. It skips to the first frame of this class,
     * then past every frame of this class; the next frame names the method whose parameter was
     * null.
     */
    public static void checkNotNullParameter(Object value, String parameterName) {
        if (value == null) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String name = Intrinsics.class.getName();
            int index = 0;
            while (!stackTrace[index].getClassName().equals(name)) {
                index++;
            }
            while (stackTrace[index].getClassName().equals(name)) {
                index++;
            }
            StackTraceElement stackTraceElement = stackTrace[index];
            NullPointerException exception = new NullPointerException("Parameter specified as non-null is null: method " + stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + ", parameter " + parameterName);
            sanitizeStackTrace(exception, Intrinsics.class.getName());
            throw exception;
        }
    }

    public static void checkNotNullWithMessage(Object value, String message) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(message);
            sanitizeStackTrace(exception, Intrinsics.class.getName());
            throw exception;
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(expression.concat(" must not be null"));
            sanitizeStackTrace(exception, Intrinsics.class.getName());
            throw exception;
        }
    }

    /**
     * Keeps only the frames after the last frame of the given class. With frames [Intrinsics,
     * Intrinsics, Caller, …], lastIndex is 1 and the trace starts at Caller. With no match,
     * lastIndex stays -1 and the whole trace is kept.
     */
    public static void sanitizeStackTrace(RuntimeException exception, String className) {
        StackTraceElement[] stackTrace = exception.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        for (int i = 0; i < length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        exception.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex + 1, length));
    }
}
