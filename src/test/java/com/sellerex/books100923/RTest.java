/*
 * Checks by reflection that every field of each nested class of R holds an id 0x7fTTxxxx, where
 * each class uses one type byte TT no other class uses, and no id repeats within a class.
 */
package com.sellerex.books100923;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsFollowAndroidRule() throws Exception {
        Set<Integer> types = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            int type = -1;
            for (Field field : kind.getDeclaredFields()) {
                // Reading with a null target works only for static int fields; any other field
                // throws and fails the test.
                int id = field.getInt(null);
                // For example, 0x7f030001 gives 0x03.
                int idType = (id >> 16) & 0xff;
                String name = kind.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // The first field fixes this class's type byte.
                if (type < 0) {
                    type = idType;
                    assertTrue("type byte shared: " + name, types.add(type));
                }
                assertEquals(name, type, idType);
                assertTrue("duplicate id: " + name, ids.add(id));
            }
            // A class with no fields leaves type at -1 and fails.
            assertTrue("no ids in " + kind, type >= 0);
        }
        assertTrue("no resource classes", !types.isEmpty());
    }
}
