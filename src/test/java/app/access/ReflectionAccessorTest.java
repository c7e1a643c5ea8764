package app.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.internal.JavaVersion;
import java.lang.reflect.Field;
import org.junit.Test;

public class ReflectionAccessorTest {
    @Test
    public void accessorMatchesTheRunningJava() {
        // Holds only when the tests run on Java 9 or later, because the instance follows the
        // running version.
        assertTrue(JavaVersion.getMajorJavaVersion() >= 9);
        assertTrue(ReflectionAccessor.instance instanceof Java9ReflectionAccessor);
    }

    @Test
    public void bothAccessorsOpenAPrivateField() throws Exception {
        // Both accessors are built directly, so the pre-9 one is tested on a newer JVM too.
        for (ReflectionAccessor accessor : new ReflectionAccessor[] {new PreJava9ReflectionAccessor(), new Java9ReflectionAccessor()}) {
            Field field = Hidden.class.getDeclaredField("value");
            Hidden hidden = new Hidden();
            // canAccess (Java 9+) shows the field starts closed, so the read below proves the
            // accessor opened it.
            assertFalse(field.canAccess(hidden));
            accessor.makeAccessible(field);
            assertEquals(7, field.get(hidden));
        }
    }
}

class Hidden {
    private int value = 7;
}
