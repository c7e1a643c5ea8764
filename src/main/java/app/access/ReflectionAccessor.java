/*
 * Chooses one accessor when the class loads: the pre-9 variant below Java 9, otherwise the Java 9
 * variant.
 */
package app.access;

import java.lang.reflect.AccessibleObject;

import com.google.gson.internal.JavaVersion;

public abstract class ReflectionAccessor {
  public static final ReflectionAccessor instance =
      (JavaVersion.getMajorJavaVersion() < 9) ? new PreJava9ReflectionAccessor() : new Java9ReflectionAccessor();

  public abstract void makeAccessible(AccessibleObject object);
}
