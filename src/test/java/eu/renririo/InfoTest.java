/*
 * Visits the second page of the main view pager and, for each alphabet in its spinner, checks that
 * every listed letter solves to a word instead of the no-translation text. It collects the letters
 * per alphabet name, then checks there are 30 alphabets, the exact letters of NATO, German and
 * Croatian, and Russian's letter count.
 */
package eu.renririo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.ListView;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import eu.renririo.activity.MainActivity;
import eu.renririo.adapter.ResultListAdapter;
import eu.renreno.renririo.common.model.Language;
import eu.renreno.renririo.common.model.Letter;

public class InfoTest extends AppTest {

    @Test
    public void everyAlphabetListsAllItsLettersWithTheirWords() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((ViewPager) view(activity, R.id.viewpager)).setCurrentItem(1);
        idle();
        Spinner spinner = view(activity, R.id.info_language_spinner);
        // Searched from the spinner's parent, so the list found is the one in the spinner's own
        // container.
        ListView list = (ListView) ((android.view.View) spinner.getParent()).findViewById(R.id.result_list);
        String noTranslation = activity.getString(R.string.tx_no_translation);
        Map<String, String> letters = new HashMap<>();

        for (int position = 0; position < spinner.getCount(); position++) {
            // The adapter is read again after each selection and idle, since a new selection can
            // replace its letters.
            spinner.setSelection(position);
            idle();
            ResultListAdapter adapter = (ResultListAdapter) list.getAdapter();
            StringBuilder all = new StringBuilder();
            for (int i = 0; i < adapter.getCount(); i++) {
                Letter letter = adapter.getItem(i);
                String word = adapter.solveLetter(letter).text;
                assertNotEquals(letter.value + " in " + position, noTranslation, word);
                all.append(letter.value).append(i < adapter.getCount() - 1 ? " " : "");
            }
            // Keyed by display name: two alphabets sharing a name would merge and fail the size
            // check.
            letters.put(activity.getString(((Language) spinner.getSelectedItem()).resId), all.toString());
        }

        assertEquals(30, letters.size());
        assertEquals("a b c d e f g h i j k l m n o p q r s t u v w x y z", letters.get("NATO"));
        assertEquals("a b c d e f g h i j k l m n o p q r s t u v w x y z ä ö ü ß ch sch", letters.get("German"));
        assertEquals("a b c č ć d dž đ e f g h i j k l lj m n nj o p r s š t u v z ž", letters.get("Croatian"));
        assertEquals(33, letters.get("Russian").split(" ").length);
    }
}
