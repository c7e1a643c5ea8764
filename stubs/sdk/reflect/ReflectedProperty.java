// Stand-in for Kotlin's KProperty (not used by the app): a plain interface without its members.
package reflect;

public interface ReflectedProperty extends ReflectedCallable {
}
