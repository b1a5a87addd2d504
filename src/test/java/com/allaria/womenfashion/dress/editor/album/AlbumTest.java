/*
 * Tests the album screen under Robolectric, using PNG files written into the app's external
 * Pictures folder. Each test starts the app through AppFlow, grants the permissions and writes
 * pictures with chosen colours and modification times. It then opens FashionAlbumActivity and
 * checks the grid, the item view that a tapped row opens, sharing through the content provider,
 * deletion, the back stack, the rating dialog, and the purchase and store buttons. The helpers
 * openAlbum, tap and back each idle the main looper after acting, so that posted work has run
 * before any assertion.
 */
package com.allaria.womenfashion.dress.editor.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allaria.womenfashion.dress.editor.Activities.FashionAlbumActivity;
import com.allaria.womenfashion.dress.editor.Activities.FashionLauncherActivity;
import com.allaria.womenfashion.dress.editor.AppFlow;
import com.allaria.womenfashion.dress.editor.Extras.AdsId;
import com.allaria.womenfashion.dress.editor.Fragments.FragAlbumItemView;
import com.allaria.womenfashion.dress.editor.R;
import com.allaria.womenfashion.dress.editor.Utilities.dialog_fragment_purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    private FashionLauncherActivity launcher;
    private File pictures;

    @Before
    public void setUp() throws Exception {
        AppFlow.start();
        launcher = AppFlow.launcher();
        AppFlow.grantPermissions();
        // The folder the editor and the face placer save into.
        pictures = launcher.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /** Opened as the mode selection's album button opens it. */
    private FashionAlbumActivity openAlbum() {
        // setup carries the activity through create, start and resume. The idle that follows runs
        // whatever those steps posted to the main looper.
        FashionAlbumActivity album = Robolectric.buildActivity(FashionAlbumActivity.class,
                new Intent(launcher, FashionAlbumActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return album;
    }

    /**
     * Writes a 30x40 PNG filled with one colour and gives it the requested modification time. The
     * first test relies on these times for the newest-first order, and every check reads the
     * colour back at pixel (0,0).
     */
    private File save(String name, int color, long modified) throws Exception {
        File file = new File(pictures, name);
        Bitmap bitmap = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // setLastModified returns false when the time could not be set. Asserting it keeps a test
        // from passing on an order that was never set.
        assertTrue(file.setLastModified(modified));
        return file;
    }

    private RecyclerView grid(FashionAlbumActivity album) {
        return album.findViewById(R.id.album_list);
    }

    /** Taps the row at pos and returns the item view it opened. */
    private FragAlbumItemView tap(FashionAlbumActivity album, int pos) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so pos
        // must be a visible row. The grids here hold at most three pictures.
        grid(album).findViewHolderForAdapterPosition(pos).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The item view is whatever fragment now sits in R.id.frame. The cast fails if the tap put
        // something else there.
        Fragment shown = album.getSupportFragmentManager().findFragmentById(R.id.frame);
        return (FragAlbumItemView) shown;
    }

    private void back(FashionAlbumActivity album, FragAlbumItemView item) {
        item.getView().findViewById(R.id.iv_backpress).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The back button must pop the item view's entry and leave the stack empty, so the next
        // tap starts from the bare grid.
        assertEquals(0, album.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void listsSavedPicturesNewestFirstInTwoColumns() throws Exception {
        File oldest = save("a.png", 0xffff0000, 1_000_000L);
        File newest = save("b.png", 0xff00ff00, 3_000_000L);
        File middle = save("c.png", 0xff0000ff, 2_000_000L);
        // A non-picture file in the same folder. The item count of 3 below shows that the grid
        // leaves it out.
        Files.write(new File(pictures, "notes.txt").toPath(), new byte[]{1});

        FashionAlbumActivity album = openAlbum();
        assertEquals(2, ((GridLayoutManager) grid(album).getLayoutManager()).getSpanCount());
        assertEquals(3, grid(album).getAdapter().getItemCount());
        assertEquals(View.GONE, album.findViewById(R.id.directory_empty).getVisibility());
        // The first row shows the newest picture, loaded by Picasso off the main thread (its
        // dispatcher batches on a delay, so the clock is moved on as well).
        ImageView picture = grid(album).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.media_img_bck);
        // Polls at most 500 times until the image view has a drawable. Each pass sleeps 20 ms of
        // real time and advances the looper by 50 ms, so the wait is bounded at about 10 s of wall
        // clock.
        for (int i = 0; i < 500 && picture.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Green is b.png, whose time of 3,000,000 ms is the latest, so it must fill the first row.
        assertEquals(0xff00ff00, ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0));
        // Times of 3,000,000, 2,000,000 and 1,000,000 ms give the order b, c, a. Row pos must
        // therefore carry the path of expected[pos] and the position pos itself.
        File[] expected = {newest, middle, oldest};
        for (int pos = 0; pos < expected.length; pos++) {
            FragAlbumItemView item = tap(album, pos);
            assertEquals(expected[pos].getAbsolutePath(), item.getArguments().getString(AdsId.ImagePath));
            assertEquals(pos, item.getArguments().getInt(AdsId.ImagePosition));
            back(album, item);
        }
    }

    @Test
    public void showsEmptyTextWhenNothingSaved() {
        // No picture has been saved in this test, so the empty text shows and the grid is hidden.
        FashionAlbumActivity album = openAlbum();
        assertEquals(View.VISIBLE, album.findViewById(R.id.directory_empty).getVisibility());
        assertEquals(View.GONE, grid(album).getVisibility());
    }

    @Test
    public void itemViewSharesThroughProviderAndDeletes() throws Exception {
        File kept = save("kept.png", 0xff00ff00, 1_000_000L);
        File shared = save("shared.png", 0xffff0000, 2_000_000L);
        FashionAlbumActivity album = openAlbum();

        // shared.png (2,000,000 ms) is newer than kept.png (1,000,000 ms), so row 0 shows its red
        // fill.
        FragAlbumItemView item = tap(album, 0);
        ImageView shown = item.getView().findViewById(R.id.image_events);
        assertEquals(0xffff0000, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(0, 0));
        item.getView().findViewById(R.id.share_press).performClick();
        // The share button starts a chooser. The actual send intent is inside it, under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content uri under the app's provider authority rather than a file path.
        // Opening it through the resolver works only because AppProviders created the providers.
        assertEquals("content", uri.getScheme());
        assertEquals("com.allaria.womenfashion.dress.editor.provider", uri.getAuthority());
        // Decoding the bytes behind the uri and finding red shows that it points at shared.png.
        try (InputStream in = album.getContentResolver().openInputStream(uri)) {
            assertEquals(0xffff0000, BitmapFactory.decodeStream(in).getPixel(0, 0));
        }
        back(album, item);

        item = tap(album, 0);
        // Deleting row 0 removes shared.png only. It also pops the item view and leaves one row,
        // which is kept.png.
        item.getView().findViewById(R.id.delete_press).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shared.exists());
        assertTrue(kept.exists());
        assertEquals(0, album.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(1, grid(album).getAdapter().getItemCount());

        item = tap(album, 0);
        assertEquals(kept.getAbsolutePath(), item.getArguments().getString(AdsId.ImagePath));
        // Deleting the last picture brings the empty text back.
        item.getView().findViewById(R.id.delete_press).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, album.findViewById(R.id.directory_empty).getVisibility());
    }

    @Test
    public void backAfterADoubleTapClosesBothItemViewsInTurn() throws Exception {
        save("one.png", 0xff0000ff, 1_000_000L);
        FashionAlbumActivity album = openAlbum();
        View row = grid(album).findViewHolderForAdapterPosition(0).itemView;
        // Both clicks land before the looper runs, so each one opens its own item view and two
        // back stack entries build up. Each back press then pops one entry.
        row.performClick();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, album.getSupportFragmentManager().getBackStackEntryCount());

        album.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, album.getSupportFragmentManager().getBackStackEntryCount());
        album.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, album.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void appRaterWaitsForThirdViewAndADayThenShowsUntilRated() throws Exception {
        save("one.png", 0xff0000ff, 1_000_000L);
        FashionAlbumActivity album = openAlbum();
        // This is the latest dialog before any view. The later checks compare against it by
        // identity to tell whether a new dialog has appeared.
        Dialog none = ShadowDialog.getLatestDialog();

        // Three views on the first day: no rater yet.
        for (int i = 0; i < 3; i++) {
            back(album, tap(album, 0));
        }
        // Three views on the first day leave the latest dialog unchanged.
        assertSame(none, ShadowDialog.getLatestDialog());

        // A day on, the next view shows it; later closes it, and it comes back.
        SharedPreferences prefs = album.getSharedPreferences("apprater", 0);
        // Moves the stored first-launch time back 25 hours, which is past one day. commit is used
        // so that the write has finished before the next tap reads it.
        prefs.edit().putLong("date_firstlaunch", prefs.getLong("date_firstlaunch", 0) - 25 * 60 * 60 * 1000L).commit();
        FragAlbumItemView item = tap(album, 0);
        Dialog rater = ShadowDialog.getLatestDialog();
        // The fourth view, now a day after the first launch, shows a new rating dialog.
        assertNotSame(none, rater);
        assertTrue(rater.isShowing());
        // Later closes the dialog without stopping the rater, so the next view shows another
        // dialog.
        rater.findViewById(R.id.laterButton).performClick();
        assertFalse(rater.isShowing());
        back(album, item);

        // Three stars: the store opens, and the rater stops for good.
        item = tap(album, 0);
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(rater, second);
        // Choosing three stars and pressing rate closes the dialog and starts a view intent for
        // the app's market page.
        second.findViewById(R.id.star3).performClick();
        second.findViewById(R.id.ratebutton).performClick();
        assertFalse(second.isShowing());
        Intent store = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.allaria.womenfashion.dress.editor", store.getDataString());
        back(album, item);

        tap(album, 0);
        // After the rating, a further view adds no dialog: the latest is still the one that was
        // rated.
        assertSame(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void crownOpensPurchasePromptAndAppButtonsOpenStore() {
        FashionAlbumActivity album = openAlbum();
        album.findViewById(R.id.animation_view4).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The tapped view must open the app's dialog_fragment_purchase, and Continue must close
        // it.
        assertTrue(prompt instanceof dialog_fragment_purchase);
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.btnContinue).performClick();
        assertFalse(prompt.isShowing());

        // Each app button starts an intent whose data is that app's store page. The whole string
        // is compared.
        album.findViewById(R.id.makeUpButton).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.jk.perfect.makeup.app",
                shadowOf(album).getNextStartedActivity().getDataString());
        album.findViewById(R.id.jewelleryButton).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.jk.bridalmakeupJewellery.stylishJewellery.cameraJewellery",
                shadowOf(album).getNextStartedActivity().getDataString());
    }
}
