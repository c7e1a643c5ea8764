/*
 * Property reference with lazy reflected lookup. equals, hashCode and toString compute the
 * reflected form once and cache it in reflected. Both constructors set reflectionDisabled to
 * false, so that path always runs.
 */
package app.reflection;

import reflect.ReflectedCallable;
import reflect.ReflectedProperty;
import defaults.UserAgentDefaults;

public abstract class PropertyReference extends CallableReference implements ReflectedProperty {
    public final boolean reflectionDisabled;

    public PropertyReference() {
        super(NoReceiver.INSTANCE, null, null, null, false);
        this.reflectionDisabled = false;
    }

    /**
     * Two PropertyReferences are equal when owner, name, signature and receiver all match. These
     * calls need the non-null owner, name and signature set by the receiver constructor. Any other
     * ReflectedProperty is compared against the computed reflected form.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof PropertyReference) {
            PropertyReference propertyReference = (PropertyReference) other;
            return createOwner().equals(propertyReference.createOwner()) && this.name.equals(propertyReference.name) && this.signature.equals(propertyReference.signature) && Intrinsics.areEqual(this.receiver, propertyReference.receiver);
        }
        if (other instanceof ReflectedProperty) {
            ReflectedCallable compute;
            if (this.reflectionDisabled) {
                compute = this;
            } else {
                compute = this.reflected;
                if (compute == null) {
                    compute = computeReflected();
                    this.reflected = compute;
                }
            }
            return other.equals(compute);
        }
        return false;
    }

    /**
     * Leaves out the receiver. References that are equal by equals still share owner, name and
     * signature, so their hash codes agree.
     */
    @Override
    public final int hashCode() {
        return (createOwner().hashCode() * 31 + this.name.hashCode()) * 31 + this.signature.hashCode();
    }

    /**
     * When computeReflected returns this object, the fallback text is printed, e.g. "property
     * classSimpleName (Kotlin reflection is not available)".
     */
    @Override
    public final String toString() {
        ReflectedCallable compute;
        if (this.reflectionDisabled) {
            compute = this;
        } else {
            compute = this.reflected;
            if (compute == null) {
                compute = computeReflected();
                this.reflected = compute;
            }
        }
        if (compute != this) {
            return compute.toString();
        }
        return "property " + this.name + " (Kotlin reflection is not available)";
    }

    /**
     * Fixes owner, name and JVM signature. isTopLevel true makes createOwner return a
     * ReflectionlessClassReference.
     */
    public PropertyReference(Object receiver) {
        super(receiver, UserAgentDefaults.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", true);
        this.reflectionDisabled = false;
    }
}
