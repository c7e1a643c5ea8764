package app.access;

import java.lang.reflect.AccessibleObject;

import com.google.gson.internal.JavaVersion;

public abstract class AccessibilityHelper {
  /**
   * Chosen once at class initialisation from the runtime's major version; below 9 the pre-9 helper
   * is used.
   */
  public static final AccessibilityHelper helper =
      (JavaVersion.getMajorJavaVersion() < 9) ? new PreJava9AccessibilityHelper() : new Java9AccessibilityHelper();

  public abstract void makeAccessible(AccessibleObject object);
}
