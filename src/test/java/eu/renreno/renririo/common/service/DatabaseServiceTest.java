/*
 * Checks DatabaseService's saved inputs on a fresh database. Saving counts repeats and skips empty
 * text, each sort preference orders the list, and deleting removes only the exact texts named.
 */
package eu.renreno.renririo.common.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import eu.renririo.AppTest;

public class DatabaseServiceTest extends AppTest {

    /**
     * commit writes the preference synchronously, so the next query already uses this order.
     */
    private static String[] sorted(DatabaseService service, String option) {
        settings().edit().putString("pref_default_sort_option", option).commit();
        return service.getSortedInputTexts();
    }

    @Test
    public void savedInputsCountTheirUseSortAndDelete() {
        DatabaseService service = DatabaseService.getInstance();
        service.init(RuntimeEnvironment.getApplication());
        assertFalse(service.hasSavedInputs());
        // Seven saves make four rows. The second "a" raises its frequency instead of adding a row,
        // and "" and null are not stored. So "a" leads by use and keeps third place by _id.
        for (String input : new String[]{"b", "it's", "a", "c", "a", "", null}) {
            service.saveInput(input);
        }
        assertTrue(service.hasSavedInputs());
        String[] byUse = sorted(service, "frequency DESC");
        assertEquals(4, byUse.length);
        assertEquals("a", byUse[0]);
        assertArrayEquals(new String[]{"b", "it's", "a", "c"}, sorted(service, "_id ASC"));
        assertArrayEquals(new String[]{"c", "a", "it's", "b"}, sorted(service, "_id DESC"));
        assertArrayEquals(new String[]{"a", "b", "c", "it's"}, sorted(service, "text ASC"));
        assertArrayEquals(new String[]{"it's", "c", "b", "a"}, sorted(service, "text DESC"));

        // Only exact matches are removed; the third text matches no row.
        service.deleteInputs(new ArrayList<>(Arrays.asList("it's", "a", "x\" OR 1=1 --")));
        assertArrayEquals(new String[]{"b", "c"}, sorted(service, "text ASC"));
    }
}
