package app.access;

import java.lang.reflect.AccessibleObject;

/**
 * Used on Java 9 and later, as picked once by ReflectionAccessor.instance.
 */
public final class Java9ReflectionAccessor extends ReflectionAccessor {
  /**
   * trySetAccessible leaves members of closed modules as they are instead of throwing.
   */
  @Override
  public void makeAccessible(AccessibleObject object) {
    object.trySetAccessible();
  }
}
