// Stand-in for Kotlin's KClass (not used by the app): a plain interface without its members.
package reflect;

public interface ReflectedClass {
}
