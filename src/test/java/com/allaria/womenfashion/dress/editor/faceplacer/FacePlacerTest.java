/*
 * Drives the face placer activity under Robolectric the way a user would, then checks the pixels
 * it shows, saves and shares. Each test opens the activity with a category extra after storing a
 * downloaded dress bitmap in AdsId. It then answers, in order, the requests the activity starts
 * for a result: the gallery pick or camera capture first, then the cropper. Category 0 fills only
 * the first canvas view. Category 4 shows the second view and asks, through a dialog, which figure
 * a button acts on. Helpers call idle after each step, so work posted to the main looper has run
 * before anything is asserted.
 */
package com.allaria.womenfashion.dress.editor.faceplacer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allaria.womenfashion.dress.editor.Activities.FashionActivityFacePlacer;
import com.allaria.womenfashion.dress.editor.Activities.FashionAlbumActivity;
import com.allaria.womenfashion.dress.editor.Activities.FashionLauncherActivity;
import com.allaria.womenfashion.dress.editor.AppFlow;
import com.allaria.womenfashion.dress.editor.Extras.AdsId;
import com.allaria.womenfashion.dress.editor.Extras.Constant;
import com.allaria.womenfashion.dress.editor.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FacePlacerTest {

    /**
     * Appended to Constant.parentUrl to fetch the dress that open stores; the face points used
     * below, (60, 35) and (60, 64), are pixels of this bitmap.
     */
    private static final String DRESS = "men_women_suit_editor/female_suit/fp_women/fp_female_sarri/dress_01.png";
    /**
     * Two opaque colours far apart, so a pixel read back shows which picked photo, and so which
     * canvas view, it came from.
     */
    private static final int RED = Color.rgb(200, 40, 40);
    private static final int BLUE = Color.rgb(40, 60, 200);

    @Before
    public void setUp() throws Exception {
        AppFlow.start();
        AppFlow.grantPermissions();
        // A new process holds no erased photo from an earlier visit.
        FashionActivityFacePlacer.bitmapPasstoFragment = null;
    }

    /** The launcher, then what the suit selection does in face placer mode. */
    private static FashionActivityFacePlacer open(int category) {
        // Builds the launcher first and stores the dress bitmap in AdsId, where the face placer
        // reads it. setup() runs create, start and resume, and idle(0) runs what they posted
        // without moving the clock.
        FashionLauncherActivity launcher = AppFlow.launcher();
        AdsId.storeBitmap(AdsId.downloadImage(Constant.parentUrl + DRESS));
        Intent intent = new Intent(launcher, FashionActivityFacePlacer.class).putExtra(AdsId.categoryIndexKEY, category);
        FashionActivityFacePlacer fp = Robolectric.buildActivity(FashionActivityFacePlacer.class, intent).setup().get();
        idle(0);
        return fp;
    }

    /** Answers the gallery picker with a photo of one colour and crops it. */
    private static void pickPhoto(FashionActivityFacePlacer fp, int colour) throws Exception {
        // Takes the next intent started for a result, so the gallery button, and in category 4 the
        // figure, must already have been pressed with nothing started since. The result carries a
        // file Uri to a solid 200 by 200 photo, and the activity answers by starting the cropper.
        ShadowActivity.IntentForResult pick = shadowOf(fp).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(fp).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(fp, colour))));
        crop(fp);
    }

    /** Presses the crop button in the cropper the face placer started and hands its result back. */
    private static void crop(FashionActivityFacePlacer fp) {
        // Must follow the result that made the activity start the cropper, since it takes the next
        // started intent and feeds it to a real CropImageActivity.
        ShadowActivity.IntentForResult crop = shadowOf(fp).getNextStartedActivityForResult();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The crop button is found by position, as the second child of the content root's first
        // child, so a different cropper layout would make this click another view.
        ViewGroup content = cropper.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
        // The cropper's own result code and intent go back unchanged, so the activity gets exactly
        // what a finished crop returns.
        shadowOf(fp).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle(0);
    }

    /** Presses the button, then picks the figure (0 Male, 1 Female) in the dialog it opens. */
    private static void choose(Activity fp, int button, int figure) {
        // Tests call this only in category 4, where the button opens a figure dialog; figure is
        // the index of the item tapped in the latest alert dialog.
        fp.findViewById(button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(figure);
        idle(0);
    }

    private static File photo(Context context, int colour) throws Exception {
        // Any crop of a one-colour bitmap keeps that colour, and PNG is lossless, so the pixel
        // read back is exact.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        // The colour's int is part of the name, so RED and BLUE photos are separate files; a
        // second photo of one colour overwrites the first.
        File file = new File(context.getCacheDir(), "photo" + colour + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** One finger down on the view's centre, moved dx to the right, lifted; sent through the window. */
    private static void drag(Activity activity, View view, float dx) {
        int[] at = new int[2];
        // Events sent to the decor view use window coordinates, so the centre is the view's window
        // position plus half its size; a 200 wide view at x 40 gives x 140.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // Down, move and up are 10 ms apart. With dx 0 this is a tap, which tests use to select a
        // photo without moving it.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y, 0));
        idle(0);
    }

    private static void idle(long millis) {
        // idleFor moves the main looper clock by millis and runs the tasks due by then; 0 runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Bitmap shown(Activity fp, int id) {
        // Throws if the view has no drawable or one that is not a bitmap, so tests check empty
        // views with getDrawable directly.
        return ((BitmapDrawable) ((ImageView) fp.findViewById(id)).getDrawable()).getBitmap();
    }

    /** The colour at the middle of the dress's face area in a picture of the dress area. */
    private static int faceArea(Bitmap picture) {
        // Scales the face point (60, 35) to the picture's size: a 120 by 160 picture reads (60,
        // 35), and a 240 by 320 one reads (120, 70).
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() * 35 / 160);
    }

    @Test
    public void galleryPhotoGoesBehindTheDressInTheFirstView() throws Exception {
        FashionActivityFacePlacer fp = open(0);
        ImageView dress = fp.findViewById(R.id.m_imagview);
        // The dress view shows the very bitmap that open stored, not a copy.
        assertSame(AdsId.getBitmap(), ((BitmapDrawable) dress.getDrawable()).getBitmap());

        fp.findViewById(R.id.G_button).performClick();
        pickPhoto(fp, RED);
        assertEquals(RED, shown(fp, R.id.canvasImage_view_1).getPixel(100, 100));

        // Drawn: the photo shows through the face area, the dress covers it below.
        View canvasLayout = fp.findViewById(R.id.canvasLayout);
        // Draws the whole layout into one bitmap to read the stacked result, since each ImageView
        // alone holds only its own picture.
        Bitmap drawn = Bitmap.createBitmap(canvasLayout.getWidth(), canvasLayout.getHeight(), Bitmap.Config.ARGB_8888);
        canvasLayout.draw(new Canvas(drawn));
        // Two points in dress bitmap pixels: one inside the face area and one below it. mapPoints
        // turns them into dress view coordinates in place, and they are read here as layout
        // coordinates.
        float[] face = {60, 35, 60, 64};
        dress.getImageMatrix().mapPoints(face);
        View first = fp.findViewById(R.id.canvasImage_view_1);
        // The lower point must lie over the first view, so the dress pixel found there proves the
        // dress covers the photo and is not just drawn over empty space.
        assertTrue(face[3] < first.getBottom() && face[2] > first.getLeft());
        assertEquals(RED, drawn.getPixel((int) face[0], (int) face[1]));
        assertEquals(AdsId.getBitmap().getPixel(60, 64), drawn.getPixel((int) face[2], (int) face[3]));
    }

    @Test
    public void categoryFourAsksWhichFigureAndTheSecondViewTakesTheOther() throws Exception {
        FashionActivityFacePlacer fp = open(4);
        assertEquals(View.VISIBLE, fp.findViewById(R.id.canvasImage_view_2).getVisibility());
        // Figure 0 gets RED and figure 1 gets BLUE; each photo lands in its own view, so neither
        // pick overwrites the other.
        choose(fp, R.id.G_button, 0);
        pickPhoto(fp, RED);
        choose(fp, R.id.G_button, 1);
        pickPhoto(fp, BLUE);
        assertEquals(RED, shown(fp, R.id.canvasImage_view_1).getPixel(100, 100));
        assertEquals(BLUE, shown(fp, R.id.canvasImage_view_2).getPixel(100, 100));
    }

    @Test
    public void cameraPhotoForTheSecondFigureGoesToTheSecondView() throws Exception {
        FashionActivityFacePlacer fp = open(4);
        choose(fp, R.id.takePictureBtn, 1);
        ShadowActivity.IntentForResult camera = shadowOf(fp).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera app writes its photo where it was asked to.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(fp.getContentResolver()).registerInputStream(output, new FileInputStream(photo(fp, BLUE)));
        // Result data is null, as with a camera given EXTRA_OUTPUT, so the activity has to read
        // the photo from its own Uri.
        shadowOf(fp).receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop(fp);
        assertEquals(BLUE, shown(fp, R.id.canvasImage_view_2).getPixel(100, 100));
        assertNull(((ImageView) fp.findViewById(R.id.canvasImage_view_1)).getDrawable());
    }

    @Test
    public void touchShowsEraseAndSwapAndSwapChangesWhatIsInFront() throws Exception {
        FashionActivityFacePlacer fp = open(0);
        fp.findViewById(R.id.G_button).performClick();
        pickPhoto(fp, RED);
        ViewGroup canvasLayout = fp.findViewById(R.id.canvasLayout);
        View first = fp.findViewById(R.id.canvasImage_view_1);
        View dressFrame = fp.findViewById(R.id.dress_image_frame);
        // A higher child index is drawn later, so after a pick the dress frame sits in front of
        // the photo.
        assertTrue(canvasLayout.indexOfChild(dressFrame) > canvasLayout.indexOfChild(first));
        assertNotEquals(View.VISIBLE, fp.fab_eraser.getVisibility());

        // A 30 pixel drag moves the photo by 30 along x and shows the erase and swap buttons,
        // which were hidden before.
        drag(fp, first, 30);
        assertEquals(30f, first.getTranslationX(), 0.5f);
        assertEquals(View.VISIBLE, fp.fab_eraser.getVisibility());
        assertEquals(View.VISIBLE, fp.fab_changer.getVisibility());

        // Each press of the swap button reverses which view is in front; two presses restore the
        // first order.
        fp.fab_changer.performClick();
        assertTrue(canvasLayout.indexOfChild(first) > canvasLayout.indexOfChild(dressFrame));
        fp.fab_changer.performClick();
        assertTrue(canvasLayout.indexOfChild(dressFrame) > canvasLayout.indexOfChild(first));
    }

    /** In the open eraser: a brush stroke across the middle row, then done. */
    private static void eraseMiddleRow(FashionActivityFacePlacer fp) {
        // Gives the eraser fragment, tagged fragment_screen, 500 ms to be added and laid out
        // before its views are read.
        idle(500);
        View eraser = fp.getSupportFragmentManager().findFragmentByTag("fragment_screen").getView();
        ((SeekBar) eraser.findViewById(R.id.sb_offset)).setProgress(0);
        View drawing = eraser.findViewById(R.id.drawingImageView);
        float y = drawing.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        // Moves every 20 pixels from x 40 up to, but not including, width minus 20, with event
        // time t plus x; a 400 wide view gets moves at 40 through 360 and the lift at 380.
        for (int x = 40; x < drawing.getWidth() - 20; x += 20) {
            drawing.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, drawing.getWidth() - 20, y, 0));
        // Done hands the erased bitmap back, and 300 ms lets the fragment be removed before tests
        // look for it.
        eraser.findViewById(R.id.iv_done).performClick();
        idle(300);
    }

    @Test
    public void eraserWorksOnTheChosenFigureWhicheverWasPickedLast() throws Exception {
        FashionActivityFacePlacer fp = open(4);
        // BLUE for figure 1 is picked first and RED for figure 0 last, so the figure chosen in the
        // eraser dialog must decide which view is erased, not the last pick.
        choose(fp, R.id.G_button, 1);
        pickPhoto(fp, BLUE);
        choose(fp, R.id.G_button, 0);
        pickPhoto(fp, RED);
        drag(fp, fp.findViewById(R.id.canvasImage_view_2), 0);
        choose(fp, R.id.fab_erase_btn, 1);
        eraseMiddleRow(fp);

        Bitmap erased = shown(fp, R.id.canvasImage_view_2);
        // Only the stroked middle row is cleared, row 10 keeps BLUE, the first view is untouched
        // and the eraser fragment is gone.
        assertEquals(Color.TRANSPARENT, erased.getPixel(100, 100));
        assertEquals(BLUE, erased.getPixel(100, 10));
        assertEquals(RED, shown(fp, R.id.canvasImage_view_1).getPixel(100, 100));
        assertNull(fp.getSupportFragmentManager().findFragmentByTag("fragment_screen"));
    }

    @Test
    public void adjustSlidersChangeThePhotosPixels() throws Exception {
        FashionActivityFacePlacer fp = open(0);
        fp.findViewById(R.id.G_button).performClick();
        pickPhoto(fp, Color.rgb(100, 150, 200));
        fp.findViewById(R.id.btnAdjust).performClick();
        assertEquals(View.VISIBLE, fp.findViewById(R.id.bottomLayoutAdjust).getVisibility());

        fp.findViewById(R.id.brightnes_btn).performClick();
        ((SeekBar) fp.findViewById(R.id.seekbar_brightness)).setProgress(150);
        // At brightness progress 150 each channel rises by 50: 100 becomes 150, 150 becomes 200,
        // and 200 becomes 250.
        assertEquals(Color.rgb(150, 200, 250), shown(fp, R.id.canvasImage_view_1).getPixel(100, 100));

        fp.findViewById(R.id.back_Brightness).performClick();
        fp.findViewById(R.id.contrast_btn).performClick();
        ((SeekBar) fp.findViewById(R.id.seekbar_constrant)).setProgress(200);
        // The expected value doubles each channel's distance from 128 in the picked photo: 100
        // gives 72, 150 gives 172, and 200 gives 272, held at 255. The brightness change above is
        // not part of it.
        assertEquals(Color.rgb(72, 172, 255), shown(fp, R.id.canvasImage_view_1).getPixel(100, 100));

        fp.findViewById(R.id.back_Contrast).performClick();
        fp.findViewById(R.id.smooth_btn).performClick();
        ((SeekBar) fp.findViewById(R.id.seekbar_saturation)).setProgress(0);
        // Saturation 0 gives a grey, with all three channels equal.
        assertEquals(Color.rgb(141, 141, 141), shown(fp, R.id.canvasImage_view_1).getPixel(100, 100));
    }

    @Test
    public void adjustWithOnlyTheSecondFigurePickedWorksOnTheSecondView() throws Exception {
        FashionActivityFacePlacer fp = open(4);
        choose(fp, R.id.G_button, 1);
        pickPhoto(fp, Color.rgb(100, 150, 200));
        fp.findViewById(R.id.btnAdjust).performClick();
        fp.findViewById(R.id.brightnes_btn).performClick();
        ((SeekBar) fp.findViewById(R.id.seekbar_brightness)).setProgress(150);
        // With only figure 1 picked, the adjust works on the second view and the first stays
        // empty.
        assertEquals(Color.rgb(150, 200, 250), shown(fp, R.id.canvasImage_view_2).getPixel(100, 100));
        assertNull(((ImageView) fp.findViewById(R.id.canvasImage_view_1)).getDrawable());
    }

    @Test
    public void adjustAfterANewPhotoWorksOnTheNewPhotoNotTheErasedOne() throws Exception {
        FashionActivityFacePlacer fp = open(0);
        fp.findViewById(R.id.G_button).performClick();
        pickPhoto(fp, RED);
        drag(fp, fp.findViewById(R.id.canvasImage_view_1), 0);
        fp.fab_eraser.performClick();
        eraseMiddleRow(fp);
        // The centre is erased here, so a brightened value there later proves the adjust started
        // from the newly picked photo.
        assertEquals(Color.TRANSPARENT, shown(fp, R.id.canvasImage_view_1).getPixel(100, 100));

        fp.findViewById(R.id.G_button).performClick();
        pickPhoto(fp, Color.rgb(100, 150, 200));
        fp.findViewById(R.id.btnAdjust).performClick();
        fp.findViewById(R.id.brightnes_btn).performClick();
        ((SeekBar) fp.findViewById(R.id.seekbar_brightness)).setProgress(150);
        assertEquals(Color.rgb(150, 200, 250), shown(fp, R.id.canvasImage_view_1).getPixel(100, 100));
    }

    @Test
    public void saveWritesThePictureAndOpensTheAlbum() throws Exception {
        FashionActivityFacePlacer fp = open(0);
        fp.findViewById(R.id.G_button).performClick();
        pickPhoto(fp, RED);
        fp.findViewById(R.id.saveBtn).performClick();

        File[] saved = fp.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, saved.length);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved picture keeps a 120 to 160 width to height ratio, within 0.02, and shows the
        // photo in the face area.
        assertEquals(160f / 120f, (float) picture.getHeight() / picture.getWidth(), 0.02f);
        assertEquals(RED, faceArea(picture));
        // Moving the clock 100 ms lets queued work, including the start of the album, run.
        idle(100);
        assertEquals(FashionAlbumActivity.class.getName(), shadowOf(fp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photoAndSaveNeedNoNotificationPermission() throws Exception {
        // POST_NOTIFICATIONS is denied before launch, yet picking and saving still reach the
        // album.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        FashionActivityFacePlacer fp = open(0);
        fp.findViewById(R.id.G_button).performClick();
        pickPhoto(fp, RED);
        fp.findViewById(R.id.saveBtn).performClick();
        idle(100);
        assertEquals(FashionAlbumActivity.class.getName(), shadowOf(fp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsThePicture() throws Exception {
        FashionActivityFacePlacer fp = open(0);
        fp.findViewById(R.id.G_button).performClick();
        pickPhoto(fp, RED);
        fp.findViewById(R.id.share_btn).performClick();
        // A full second of main looper time lets the share work run and start the chooser.
        idle(1000);

        Intent chooser = shadowOf(fp).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is a content Uri the resolver can open, and decoding it gives a picture with
        // RED in the face area.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = fp.getContentResolver().openInputStream(stream)) {
            assertEquals(RED, faceArea(BitmapFactory.decodeStream(in)));
        }
    }

    @Test
    public void guideShowsUntilItsBoxIsTicked() {
        open(0);
        MaterialDialog guide = guide();
        CharSequence text = ((TextView) guide.findViewById(R.id.description)).getText();
        // The guide's text carries four inline images as ImageSpans.
        assertEquals(4, ((Spanned) text).getSpans(0, text.length(), ImageSpan.class).length);
        // Closing without the box ticked lets the guide show again on the next open; ticking it
        // first keeps it hidden after that.
        guide.getActionButton(DialogAction.POSITIVE).performClick();

        open(0);
        guide = guide();
        ((CheckBox) guide.findViewById(R.id.check_box_i_agree)).setChecked(true);
        guide.getActionButton(DialogAction.POSITIVE).performClick();

        open(0);
        assertNull(guide());
    }

    /** The face placer's guide, if one is showing. */
    private static MaterialDialog guide() {
        // Shown dialogs include ones closed earlier, so only a showing dialog whose layout has the
        // description view counts as the guide.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.description) != null) {
                return (MaterialDialog) dialog;
            }
        }
        return null;
    }
}
