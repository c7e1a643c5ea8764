package app.reflection;

/**
 * The base factory, used when no full reflection implementation is on the class path.
 */
public class ReflectionFactory {
    private static final String KOTLIN_JVM_FUNCTIONS = "kotlin.jvm.functions.";

    /**
     * Renders the lambda's first generic interface without its package, e.g.
     * "Function1<java.lang.String, java.lang.Integer>".
     */
    public static String renderLambdaToString(Lambda lambda) {
        // The lambda's class must implement at least one interface, or the [0] index throws. Only
        // the leading prefix is stripped, not the prefixes of the type arguments.
        String result = lambda.getClass().getGenericInterfaces()[0].toString();
        return result.startsWith(KOTLIN_JVM_FUNCTIONS) ? result.substring(KOTLIN_JVM_FUNCTIONS.length()) : result;
    }
}
