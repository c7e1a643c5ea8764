package app.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.internal.JavaVersion;
import java.lang.reflect.Field;
import org.junit.Test;

public class AccessibilityHelperTest {
    @Test
    public void helperMatchesTheRunningJava() {
        assertTrue(JavaVersion.getMajorJavaVersion() >= 9);
        assertTrue(AccessibilityHelper.helper instanceof Java9AccessibilityHelper);
    }

    @Test
    public void bothHelpersOpenAPrivateField() throws Exception {
        for (AccessibilityHelper helper : new AccessibilityHelper[] {new PreJava9AccessibilityHelper(), new Java9AccessibilityHelper()}) {
            Field field = Hidden.class.getDeclaredField("value");
            Hidden hidden = new Hidden();
            assertFalse(field.canAccess(hidden));
            helper.makeAccessible(field);
            assertEquals(7, field.get(hidden));
        }
    }
}

class Hidden {
    private int value = 7;
}
