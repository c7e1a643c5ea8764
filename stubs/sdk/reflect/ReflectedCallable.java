// Stand-in for Kotlin's KCallable (not used by the app): a plain interface without its members.
package reflect;

public interface ReflectedCallable {
}
