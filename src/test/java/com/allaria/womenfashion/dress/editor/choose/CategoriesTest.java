package com.allaria.womenfashion.dress.editor.choose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.allaria.womenfashion.dress.editor.Activities.FashionCategoriesActivity;
import com.allaria.womenfashion.dress.editor.Activities.FashionSuitsSelection;
import com.allaria.womenfashion.dress.editor.AppFlow;
import com.allaria.womenfashion.dress.editor.Extras.AdsId;
import com.allaria.womenfashion.dress.editor.Extras.Constant;
import com.allaria.womenfashion.dress.editor.R;
import com.allaria.womenfashion.dress.editor.persistance.DocumentViewModel;
import com.allaria.womenfashion.dress.editor.persistance.categories;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    /**
     * The names and thumbnail paths of the served list, in order. Index i pairs with category id i
     * + 1.
     */
    private static final String[] NAMES = {"Arabic", "Formal", "Party"};
    private static final String[] THUMBS = {"thumbs/1_arabic.png", "thumbs/1_formal.png", "thumbs/1_party.png"};

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Saved thumbnails live in this folder under the file name stored in each row's bookPic.
     */
    private final File documents = app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);

    @Before
    public void setUp() throws Exception {
        AppFlow.start();
        AppFlow.grantPermissions();
    }

    /** The men's editor categories, with every thumbnail recorded in the store. */
    private List<categories> storedAfterFirstVisit(DocumentViewModel store) {
        ChooseFlow.categories(ChooseFlow.categoriesIntent(0, 0));
        // The wait ends only when no row has a null bookPic, rather than as soon as rows exist, so
        // the caller can read every thumbnail file.
        ChooseFlow.idleUntil(() -> store.getAllSelectedCategoriesNonLive(1).stream().allMatch(c -> c.getBookPic() != null));
        return store.getAllSelectedCategoriesNonLive(1);
    }

    private static void assertGridShows(FashionCategoriesActivity screen, int... colours) {
        // Waits for three children and for the third image's centre colour, taken as the sign that
        // the thumbnails have loaded. The loop then checks all three rows, with the category name
        // as the assertion message so a failure names its row.
        ChooseFlow.idleUntil(() -> screen.rView.getChildCount() == 3
                && ChooseFlow.centre((ImageView) screen.rView.getChildAt(2).findViewById(R.id.country_photo)) == colours[2]);
        for (int i = 0; i < 3; i++) {
            assertEquals(NAMES[i], ((TextView) screen.rView.getChildAt(i).findViewById(R.id.country_name)).getText().toString());
            assertEquals(NAMES[i], colours[i], ChooseFlow.centre((ImageView) screen.rView.getChildAt(i).findViewById(R.id.country_photo)));
        }
    }

    private static int[] servedThumbnails() {
        int[] colours = new int[3];
        for (int i = 0; i < 3; i++) {
            colours[i] = ChooseFlow.centre(ChooseFlow.served(THUMBS[i]));
        }
        return colours;
    }

    private void offline() {
        // With no active network info, the screen treats the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void serverListIsStoredWithItsThumbnailsShownAndATapOpensTheSuitSelection() {
        DocumentViewModel store = new DocumentViewModel(RuntimeEnvironment.getApplication());
        List<categories> rows = storedAfterFirstVisit(store);
        assertEquals(3, rows.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(NAMES[i], rows.get(i).getName());
            // Ids run 1, 2, 3 in the order the rows were served.
            assertEquals(i + 1, rows.get(i).getCattId());
            // bookPic is a file name relative to the documents folder. The saved bitmap must equal
            // the served one pixel for pixel.
            Bitmap saved = BitmapFactory.decodeFile(new File(documents, rows.get(i).getBookPic()).getPath());
            assertNotNull(rows.get(i).getBookPic(), saved);
            assertTrue(saved.sameAs(ChooseFlow.served(THUMBS[i])));
        }
        // The screen opened by storedAfterFirstVisit, reached through the activity's static
        // getInstance.
        FashionCategoriesActivity screen = FashionCategoriesActivity.getInstance();
        assertGridShows(screen, servedThumbnails());

        // Row 1 is Formal, so the next intent must carry that name and index 1. Mode and gender
        // must both be 0.
        ChooseFlow.tap(screen.rView, 1);
        // Advancing the looper by 200 ms lets a delayed start run before the next started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = ChooseFlow.next(screen);
        assertEquals(FashionSuitsSelection.class.getName(), next.getComponent().getClassName());
        assertEquals("Formal", next.getStringExtra(AdsId.categoryNameKEY));
        assertEquals(1, next.getIntExtra(AdsId.categoryIndexKEY, -1));
        assertEquals(0, next.getIntExtra(AdsId.categoryModeSelectionKEY, -1));
        assertEquals(0, next.getIntExtra(AdsId.categoryGenderSelectionKEY, -1));
    }

    @Test
    public void withoutConnectionTheStoredRowsAreShownWithTheirSavedThumbnails() throws Exception {
        List<categories> rows = storedAfterFirstVisit(new DocumentViewModel(RuntimeEnvironment.getApplication()));
        // a saved thumbnail that differs from the served one tells where the grid takes it from
        Bitmap changed = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // A colour that differs from the served thumbnail, written over row 1's saved file.
        changed.eraseColor(0xff204060);
        try (FileOutputStream out = new FileOutputStream(new File(documents, rows.get(1).getBookPic()))) {
            changed.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent again = ChooseFlow.categoriesIntent(0, 0);
        offline();

        int[] colours = servedThumbnails();
        // Only row 1's expected colour changes. Seeing 0xff204060 there shows that, offline, the
        // grid reads the saved files and not the server.
        colours[1] = 0xff204060;
        assertGridShows(ChooseFlow.categories(again), colours);
    }

    @Test
    public void withoutConnectionAndNothingStoredTheNoConnectionDialogShows() {
        // clearTable empties the store, so there are no stored rows to fall back on.
        new DocumentViewModel(RuntimeEnvironment.getApplication()).clearTable();
        Intent first = ChooseFlow.categoriesIntent(1, 0);
        offline();
        FashionCategoriesActivity screen = ChooseFlow.open(FashionCategoriesActivity.class, first);
        ChooseFlow.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's message is the app's no-connection string, and the grid never receives an
        // adapter.
        assertEquals(app.getString(R.string.no_connection_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(screen.rView.getAdapter());
    }

    /** The loading dialog of the screen, if it is still up. */
    private static boolean loading() {
        // Counts only progress dialogs that are still showing. Dialogs that were shown and then
        // closed do not count.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    /** The first visit, with the storage permission refused when the thumbnails are to be downloaded. */
    private FashionCategoriesActivity firstVisitRefused(Intent intent) {
        // With READ_MEDIA_IMAGES denied, the test waits for the screen to request permissions,
        // then refuses every permission in that request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        FashionCategoriesActivity screen = ChooseFlow.open(FashionCategoriesActivity.class, intent);
        ChooseFlow.idleUntil(() -> shadowOf(screen).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // The result callback is called directly, with the request's own code and one
        // PERMISSION_DENIED for each permission asked.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        return screen;
    }

    @Test
    public void refusedStoragePermissionClosesTheLoadingAndTheNextVisitLoads() {
        new DocumentViewModel(RuntimeEnvironment.getApplication()).clearTable();
        Intent first = ChooseFlow.categoriesIntent(0, 0);
        FashionCategoriesActivity refused = firstVisitRefused(first);
        // After the refusal, no loading dialog remains up and the grid has no adapter. Once the
        // permission is granted, a fresh visit shows all three served thumbnails.
        assertFalse(loading());
        assertNull(refused.rView.getAdapter());

        AppFlow.grantPermissions();
        assertGridShows(ChooseFlow.categories(ChooseFlow.categoriesIntent(0, 0)), servedThumbnails());
    }

    @Test
    public void withoutConnectionAndStoredRowsLackingThumbnailsTheLoadingClosesForTheNoConnectionDialog() {
        new DocumentViewModel(RuntimeEnvironment.getApplication()).clearTable();
        // A refused first visit, then an offline visit with the permission granted. The
        // no-connection dialog must show, and no loading dialog may stay up.
        firstVisitRefused(ChooseFlow.categoriesIntent(0, 0));
        Intent again = ChooseFlow.categoriesIntent(0, 0);
        AppFlow.grantPermissions();
        offline();
        ChooseFlow.open(FashionCategoriesActivity.class, again);
        ChooseFlow.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(loading());
    }

    @Test
    public void aFailedListRequestClosesTheLoadingAndLeavesTheScreen() {
        Intent first = ChooseFlow.categoriesIntent(0, 0);
        // Points the list request at a path below the server's base. The test expects that request
        // to fail, after which the screen finishes with its loading dialog closed.
        Constant.parentUrl = AppFlow.server.baseUrl() + "missing/";
        FashionCategoriesActivity screen = ChooseFlow.open(FashionCategoriesActivity.class, first);
        // The wait is on isFinishing because the failure path ends the activity rather than
        // showing a dialog.
        ChooseFlow.idleUntil(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertFalse(loading());
    }
}
