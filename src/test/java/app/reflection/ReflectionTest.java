package app.reflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import defaults.UserAgentDefaults;
import java.util.Arrays;
import kotlin.jvm.functions.Function2;
import org.junit.Test;

public class ReflectionTest {
    /**
     * super(2) gives the lambda arity 2, matching Function2, which checkFunctionOfArity accepts.
     */
    static final class Concat extends Lambda<String> implements Function2<String, Integer, String> {
        Concat() {
            super(2);
        }

        @Override
        public String invoke(String text, Integer times) {
            return text.repeat(times);
        }
    }

    private static void take(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
    }

    private static boolean namesClass(Throwable e, Class<?> type) {
        return Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getClassName().equals(type.getName()));
    }

    @Test
    public void parameterCheckNamesTheCallerAndTrimsIntrinsicsFrames() {
        take("x");
        // The message names the calling class, method and parameter, taken from the stack.
        NullPointerException e = assertThrows(NullPointerException.class, () -> take(null));
        assertEquals("Parameter specified as non-null is null: method app.reflection.ReflectionTest.take, parameter value", e.getMessage());
        // Intrinsics frames are trimmed, so the top frame is the method that made the check.
        assertEquals("take", e.getStackTrace()[0].getMethodName());
        assertFalse(namesClass(e, Intrinsics.class));
    }

    @Test
    public void sanitizeDropsEverythingUpToTheLastMatchingFrame() {
        StackTraceElement in = new StackTraceElement("I", "m", null, 1), caller = new StackTraceElement("C", "m", null, 2),
                main = new StackTraceElement("M", "m", null, 3);
        RuntimeException e = new RuntimeException();
        e.setStackTrace(new StackTraceElement[] {in, in, caller, main});
        Intrinsics.sanitizeStackTrace(e, "I");
        assertEquals(Arrays.asList(caller, main), Arrays.asList(e.getStackTrace()));
        // A class that is not on the stack leaves the trace unchanged.
        Intrinsics.sanitizeStackTrace(e, "none");
        assertEquals(2, e.getStackTrace().length);
    }

    @Test
    public void arityCheckPassesMatchingFunctionsAndCastFailsOthers() {
        FunctionTypeChecksKt.checkFunctionOfArity(2, new Concat());
        FunctionTypeChecksKt.checkFunctionOfArity(0, (kotlin.jvm.functions.Function0<String>) () -> "");
        // null passes for any arity.
        FunctionTypeChecksKt.checkFunctionOfArity(5, null);
        // Concat is only Function2, so asking for arity 3 fails, and the message names Function3.
        ClassCastException e = assertThrows(ClassCastException.class, () -> FunctionTypeChecksKt.checkFunctionOfArity(3, new Concat()));
        assertEquals(Concat.class.getName() + " cannot be cast to kotlin.jvm.functions.Function3", e.getMessage());
        // The cast failure's trace is trimmed of the checker's frames as well.
        assertFalse(namesClass(e, FunctionTypeChecksKt.class));
        assertThrows(ClassCastException.class, () -> FunctionTypeChecksKt.checkFunctionOfArity(1, "text"));
    }

    @Test
    public void propertyReferencesCompareByOwnerNameSignatureAndReceiver() {
        Property0Reference first = new Property0Reference("a"), same = new Property0Reference("a"), other = new Property0Reference(7);
        assertTrue(first.equals(same));
        assertFalse(first.equals(other));
        // Different receivers give equal hashes. The hash leaves the receiver out, but equals
        // compares it.
        assertEquals(first.hashCode(), other.hashCode());
        int owner = new ReflectionlessClassReference(UserAgentDefaults.class).hashCode();
        // hash = (owner * 31 + name hash) * 31 + signature hash, in int arithmetic that may
        // overflow.
        assertEquals((owner * 31 + "classSimpleName".hashCode()) * 31
                + "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;".hashCode(), first.hashCode());
        assertEquals("property classSimpleName (Kotlin reflection is not available)", first.toString());
        // Invoking reads the property from the receiver: 7 is an Integer.
        assertEquals("Integer", other.invoke());
    }

    @Test
    public void lambdaRendersItsFunctionTypeThroughTheFactory() {
        assertEquals("Function2<java.lang.String, java.lang.Integer, java.lang.String>", new Concat().toString());
    }
}
