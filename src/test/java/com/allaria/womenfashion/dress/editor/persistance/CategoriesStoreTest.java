/*
 * Checks the categories store end to end through DocumentViewModel on a Robolectric application.
 * Rows are saved in two modes and counted per mode, then found by id and mode, updated and finally
 * cleared. Writes go to the model's background thread, so the test polls the table until it shows
 * each change instead of reading at once. The table is cleared first so that rows from earlier
 * runs cannot change the counts.
 */
package com.allaria.womenfashion.dress.editor.persistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The categories store as the categories screen uses it: a row per server category (its id in cattId), grouped by mode (in fav). */
@RunWith(RobolectricTestRunner.class)
public class CategoriesStoreTest {

    private static categories row(int id, int mode, String name, String updated) {
        categories c = new categories();
        c.setCattId(id);
        c.setFav(mode);
        c.setName(name);
        c.setUpdatedat(updated);
        return c;
    }

    /** save, update and delete run on the model's one background thread: wait until the table shows the change. */
    private static List<categories> waitFor(DocumentViewModel model, int mode, int size) throws InterruptedException {
        // Polls up to 100 times at 20 ms, about two seconds. If the size never matches, it returns
        // one last read, so the caller's assertEquals reports the actual count.
        for (int i = 0; i < 100; i++) {
            List<categories> rows = model.getAllSelectedCategoriesNonLive(mode);
            if (rows.size() == size) {
                return rows;
            }
            Thread.sleep(20);
        }
        return model.getAllSelectedCategoriesNonLive(mode);
    }

    @Test
    public void savesUpdatesSearchesAndClears() throws Exception {
        DocumentViewModel model = new DocumentViewModel(RuntimeEnvironment.getApplication());
        model.clearTable();
        model.saveCategories(row(11, 1, "Formal", "a"));
        model.saveCategories(row(12, 1, "Party", "a"));
        model.saveCategories(row(21, 2, "Wedding", "a"));
        assertEquals(2, waitFor(model, 1, 2).size());
        assertEquals(1, waitFor(model, 2, 1).size());

        // A lookup needs both the id and the mode. Id 12 was saved in mode 1, so asking for mode 2
        // gives null.
        assertEquals("Party", model.searchCategoriesAlready(12, 1).getName());
        assertNull(model.searchCategoriesAlready(12, 2));

        categories party = model.searchCategoriesAlready(12, 1);
        party.setBookPic("/files/Party.png");
        model.updateCategories(party);
        // Waits, again for up to about two seconds, until the background update has written
        // bookPic.
        for (int i = 0; i < 100 && model.searchCategoriesAlready(12, 1).getBookPic() == null; i++) {
            Thread.sleep(20);
        }
        assertEquals("/files/Party.png", model.searchCategoriesAlready(12, 1).getBookPic());
        // Three rows across both modes, so the update changed row 12 in place rather than adding
        // another row.
        assertEquals(3, model.getAllCategoriesNonLive().size());

        model.clearTable();
        assertEquals(0, model.getAllCategoriesNonLive().size());
    }
}
