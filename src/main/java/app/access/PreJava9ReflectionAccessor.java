package app.access;

import java.lang.reflect.AccessibleObject;

/**
 * Used below Java 9, where trySetAccessible does not exist.
 */
public final class PreJava9ReflectionAccessor extends ReflectionAccessor {
  @Override
  public void makeAccessible(AccessibleObject object) {
    object.setAccessible(true);
  }
}
