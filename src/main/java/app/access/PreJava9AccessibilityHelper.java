package app.access;

import java.lang.reflect.AccessibleObject;

public final class PreJava9AccessibilityHelper extends AccessibilityHelper {
  @Override
  public void makeAccessible(AccessibleObject object) {
    object.setAccessible(true);
  }
}
