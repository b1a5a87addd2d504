/*
 * Robolectric tests of the dress editor, started directly by an intent after setUp leaves what the
 * suit screen would have left. That is the static backgrounds list built from the server's JSON
 * and the dress bitmap stored through AdsId. Helpers act out each user step: a gallery pick
 * answered with a one-colour PNG, the real crop screen run and its result handed back, the
 * background popup menu and list, and drags sent through the activity's dispatchTouchEvent. The
 * main looper is moved on by fixed amounts with idle, or polled with waitFor. The tests cover
 * layer order and dragging, the eraser with undo and redo, background image and colour, crop, save
 * and share, recreation while the eraser is open, denied notifications, a cancelled crop and the
 * guide dialog.
 */
package com.allaria.womenfashion.dress.editor.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allaria.womenfashion.dress.editor.Activities.FashionActivityEditor;
import com.allaria.womenfashion.dress.editor.Activities.FashionAlbumActivity;
import com.allaria.womenfashion.dress.editor.Activities.FashionLauncherActivity;
import com.allaria.womenfashion.dress.editor.Activities.FashionSuitsSelection;
import com.allaria.womenfashion.dress.editor.AppFlow;
import com.allaria.womenfashion.dress.editor.EraseImage.EraserUtills.EditorTouchImageView;
import com.allaria.womenfashion.dress.editor.Extras.AdsId;
import com.allaria.womenfashion.dress.editor.Extras.Constant;
import com.allaria.womenfashion.dress.editor.Extras.DressesModel;
import com.allaria.womenfashion.dress.editor.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** The editor, reached as the suit screen opens it for mode 0. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * The colour of every pixel of the picked photo, so a sampled pixel tells photo from dress,
     * from erased, or from a later photo.
     */
    private static final int PHOTO_COLOR = Color.rgb(30, 90, 200);

    /**
     * The context for the editor's intent. setUp keeps it from AppFlow.launcher().
     */
    private FashionLauncherActivity launcher;
    /**
     * Kept so that tests can recreate or destroy the editor; editor is replaced after each of
     * these.
     */
    private ActivityController<FashionActivityEditor> controller;
    private FashionActivityEditor editor;

    @Before
    public void setUp() throws Exception {
        AppFlow.start();
        launcher = AppFlow.launcher();
        AppFlow.grantPermissions();
        // The backgrounds list, built as the suit screen builds it from the server's answer.
        JSONArray answer;
        // The "\\A" delimiter makes the Scanner return the whole response as one token, which is
        // parsed as a JSON array.
        try (InputStream in = new URL(Constant.getBackgroundUrl()).openStream()) {
            answer = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        // Replaces the static list, so entries from an earlier test never pile up.
        FashionSuitsSelection.backgroundsServerList = new ArrayList<>();
        for (int i = 0; i < answer.length(); i++) {
            JSONObject item = answer.getJSONObject(i);
            FashionSuitsSelection.backgroundsServerList.add(new DressesModel(item.getString("template_json_link"), item.getString("thumbnail_link")));
        }
        // Stored before openEditor, just as a tap on a dress stores it before the suit screen
        // starts the editor.
        AdsId.storeBitmap(AdsId.downloadImage(Constant.parentUrl + "men_women_suit_editor/male_suit/editor_men/editor_male_arabic/dress_01.png"));
        openEditor();
    }

    private void openEditor() {
        // setup() takes the editor through create, start and resume, so its views are laid out
        // before the tests read them.
        controller = Robolectric.buildActivity(FashionActivityEditor.class, new Intent(launcher, FashionActivityEditor.class)).setup();
        editor = controller.get();
    }

    @Test
    public void dressShowsAndGalleryPhotoGoesThroughCropperOntoUserLayerWhichTouchAndSwapMove() {
        Bitmap dress = bitmapOf(R.id.dress_image_view);
        // These are the served dress_01's own dimensions, so the dress is shown unscaled in its
        // bitmap.
        assertEquals(120, dress.getWidth());
        assertEquals(160, dress.getHeight());

        pickPhoto();
        Bitmap user = bitmapOf(R.id.user_image_view);
        assertEquals(200, user.getWidth());
        // (100, 150) is the centre of the 200x300 photo answerPick writes.
        assertEquals(PHOTO_COLOR, user.getPixel(100, 150));
        // The erase and swap buttons stay hidden until a drag has happened.
        assertEquals(View.GONE, editor.findViewById(R.id.fab_apply_btns).getVisibility());

        // A finger on the screen lands on the dress, the front layer, and drags it.
        View dressView = editor.findViewById(R.id.dress_image_view);
        // The drag starts in the middle of the layers, where the front layer, the dress, takes the
        // touch.
        drag(dressView, 30);
        assertEquals(30f, dressView.getTranslationX(), 0.5f);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.fab_apply_btns).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.fab_apply_change_pic).getVisibility());

        // Swap puts the user layer in front, so the next drag moves the photo instead.
        editor.findViewById(R.id.fab_apply_change_pic).performClick();
        ViewGroup layers = editor.findViewById(R.id.saveView);
        // The last child of the layer group is drawn on top and gets touches first.
        assertEquals(R.id.user_image_frame, layers.getChildAt(layers.getChildCount() - 1).getId());
        View userView = editor.findViewById(R.id.user_image_view);
        drag(userView, -20);
        assertEquals(-20f, userView.getTranslationX(), 0.5f);
        // The dress keeps its earlier 30 px while the photo moves.
        assertEquals(30f, dressView.getTranslationX(), 0.5f);
        editor.findViewById(R.id.fab_apply_change_pic).performClick();
        assertEquals(R.id.dress_image_frame, layers.getChildAt(layers.getChildCount() - 1).getId());
    }

    @Test
    public void eraserErasesUndoesRedoesAndDoneReplacesUserLayer() {
        pickPhoto();
        // A zero-length drag is enough to show the erase button without moving anything.
        drag(editor.findViewById(R.id.dress_image_view), 0);
        editor.findViewById(R.id.fab_apply_btns).performClick();
        // Gives the eraser screen time to show before its views are looked up.
        idle(100);

        EditorTouchImageView drawing = editor.findViewById(R.id.drawingImageView);
        assertNotNull(drawing);
        ((SeekBar) editor.findViewById(R.id.sb_offset)).setProgress(0);
        Bitmap master = ((BitmapDrawable) drawing.getDrawable()).getBitmap();
        int bx = master.getWidth() / 2;
        int by = master.getHeight() / 2;
        // Maps the bitmap centre to view coordinates: the transform offset plus pixels times zoom.
        // For example, offset 10, zoom 2 and bx 100 give 210.
        float x = drawing.getTransForm().x + bx * drawing.getCurrentZoom();
        float y = drawing.getTransForm().y + by * drawing.getCurrentZoom();
        assertEquals(PHOTO_COLOR, master.getPixel(bx, by));

        int[] at = new int[2];
        // Touches go through the activity, so the view's place in the window is added to the
        // coordinates.
        drawing.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, at[0] + x - 10, at[1] + y);
        // The stroke runs from x-10 to x+10 in steps of 2, passing over the centre pixel (bx, by).
        for (int i = -8; i <= 10; i += 2) {
            touch(down, MotionEvent.ACTION_MOVE, at[0] + x + i, at[1] + y);
        }
        touch(down, MotionEvent.ACTION_UP, at[0] + x + 10, at[1] + y);
        // Alpha 0 means that pixel was erased.
        assertEquals(0, Color.alpha(master.getPixel(bx, by)));

        editor.findViewById(R.id.iv_undo).performClick();
        // Undo restores full opacity and redo erases the pixel again, on the same master bitmap.
        assertEquals(255, Color.alpha(master.getPixel(bx, by)));
        editor.findViewById(R.id.iv_redo).performClick();
        assertEquals(0, Color.alpha(master.getPixel(bx, by)));

        editor.findViewById(R.id.iv_done).performClick();
        idle(400);
        assertEquals(View.GONE, editor.findViewById(R.id.user_image_frame).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.merge_image_frame).getVisibility());
        Bitmap merged = bitmapOf(R.id.merge_image_view);
        // The merged image may have a different size from the master. With master width 200 and
        // merged width 100, scale is 0.5 and (100, 150) maps to (50, 75).
        float scale = (float) merged.getWidth() / master.getWidth();
        assertEquals(0, Color.alpha(merged.getPixel((int) (bx * scale), (int) (by * scale))));
        // 40 pixels below the stroke is outside it, so the photo colour is still there.
        assertEquals(PHOTO_COLOR, merged.getPixel((int) (bx * scale), (int) ((by + 40) * scale)));
        // With the photo cut out, only the erase button comes back.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.fab_apply_btns).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.fab_apply_change_pic).getVisibility());
    }

    @Test
    public void backgroundFromServerListThenColourFromPicker() {
        pickBackground();
        Bitmap background = bitmapOf(R.id.background_iv);
        // The size of the first background in the server list.
        assertEquals(90, background.getWidth());
        assertEquals(120, background.getHeight());
        // Cut and share are enabled only once a background is set.
        assertTrue(editor.findViewById(R.id.cut_btn).isEnabled());
        assertTrue(editor.findViewById(R.id.share_btn).isEnabled());

        editor.findViewById(R.id.background_color_btn).performClick();
        // Menu item 1 opens the colour picker, found by the fragment tag "1".
        clickMenuItem(1);
        DialogFragment picker = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("1");
        ViewGroup palette = picker.requireView().findViewById(com.calterel.colorpicker.R.id.palette);
        // The first swatch of the palette is expected to be the library's red.
        palette.getChildAt(0).performClick();
        idle(100);
        ImageView backgroundView = editor.findViewById(R.id.background_iv);
        // The background view keeps a BitmapDrawable with no bitmap, and the colour is set on the
        // view's background drawable.
        assertNull(((BitmapDrawable) backgroundView.getDrawable()).getBitmap());
        assertEquals(editor.getResources().getColor(com.calterel.colorpicker.R.color.red),
                ((ColorDrawable) backgroundView.getBackground()).getColor());
    }

    @Test
    public void cropBecomesBackgroundThenSaveOpensAlbumAndShareOpensChooser() throws Exception {
        pickPhoto();
        pickBackground();

        editor.findViewById(R.id.cut_btn).performClick();
        // With a background in place, the crop result becomes the new background instead of a
        // photo.
        crop(shadowOf(editor).getNextStartedActivityForResult());
        Bitmap background = bitmapOf(R.id.background_iv);
        // The cropped background has a 3:4 ratio, such as 90 by 120.
        assertEquals(3f / 4f, (float) background.getWidth() / background.getHeight(), 0.01f);
        assertEquals(View.GONE, editor.findViewById(R.id.user_image_frame).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.dress_image_frame).getVisibility());

        // Clears what the crop left queued, so the next started activity read is the one save
        // opens.
        shadowOf(editor).clearNextStartedActivities();
        editor.findViewById(R.id.saveBtn).performClick();
        // Save takes 2 s or more of looper time before the album opens.
        idle(2100);
        assertEquals(FashionAlbumActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // Exactly one PNG is in the app's pictures folder, and it must decode.
        File[] saved = editor.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles((d, n) -> n.endsWith(".png"));
        assertEquals(1, saved.length);
        assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));

        editor.findViewById(R.id.share_btn).performClick();
        idle(400);
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, whose stream is a content URI that the resolver can
        // open and that decodes as an image.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        try (InputStream in = editor.getContentResolver().openInputStream(shared)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }

    @Test
    public void eraserOpenWhenTheEditorIsRecreatedClosesWithoutACrash() {
        pickPhoto();
        drag(editor.findViewById(R.id.dress_image_view), 0);
        editor.findViewById(R.id.fab_apply_btns).performClick();
        idle(100);
        // The eraser is the fragment tagged "fragment_screen".
        assertNotNull(editor.getSupportFragmentManager().findFragmentByTag("fragment_screen"));

        // Builds a new editor instance with the eraser open. The new instance shows no eraser and
        // shows the loading-failed toast.
        controller.recreate();
        editor = controller.get();
        idle(100);
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("fragment_screen"));
        assertEquals(editor.getString(R.string.fashion_pic_loading_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photosAndSaveNeedNoNotificationPermission() {
        // With notifications denied, picking and saving still reach the album.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        pickPhoto();
        editor.findViewById(R.id.saveBtn).performClick();
        idle(2100);
        assertEquals(FashionAlbumActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledCropKeepsLayersAndNextPhotoAsksFirstThenReplacesUserLayer() {
        pickPhoto();
        pickBackground();
        editor.findViewById(R.id.cut_btn).performClick();
        IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        // A cancelled crop must keep the photo layer and the background.
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.user_image_frame).getVisibility());
        assertNotNull(bitmapOf(R.id.background_iv));

        shadowOf(editor).clearNextStartedActivities();
        // A photo is already there, so G_button asks first. The negative answer starts no gallery
        // pick.
        editor.findViewById(R.id.G_button).performClick();
        MaterialDialog warning = (MaterialDialog) ShadowDialog.getLatestDialog();
        warning.getActionButton(DialogAction.NEGATIVE).performClick();
        assertNull(shadowOf(editor).getNextStartedActivity());
        editor.findViewById(R.id.G_button).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The cancel cleared the crop mark, so this crop is the new photo, not a background.
        answerPick(Color.GREEN);
        assertEquals(Color.GREEN, bitmapOf(R.id.user_image_view).getPixel(100, 150));
        // The new photo replaces the user layer and leaves no background, so cut is disabled
        // again.
        assertNull(bitmapOf(R.id.background_iv));
        assertFalse(editor.findViewById(R.id.cut_btn).isEnabled());
    }

    @Test
    public void guideShowsOnEachVisitUntilTicked() {
        // The guide shows as soon as the editor is created.
        MaterialDialog guide = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        guide.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(guide.isShowing());

        visitAgain();
        // Without the tick, the next visit shows a new guide dialog.
        assertNotSame(guide, ShadowDialog.getLatestDialog());
        guide = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        guide.findViewById(R.id.check_box_i_agree).performClick();
        guide.getActionButton(DialogAction.POSITIVE).performClick();

        visitAgain();
        // After the tick, no new dialog is made, so the latest dialog is still the old one.
        assertSame(guide, ShadowDialog.getLatestDialog());
    }

    private void visitAgain() {
        // Takes the old instance through its full teardown before a new one is built.
        controller.pause().stop().destroy();
        openEditor();
    }

    /** The gallery's pick, then the crop screen, then the crop result back in the editor. */
    private void pickPhoto() {
        editor.findViewById(R.id.G_button).performClick();
        answerPick(PHOTO_COLOR);
    }

    /** Answers the gallery pick the editor started with a 200x300 photo of one colour. */
    private void answerPick(int color) {
        // The same file in the cache is overwritten on each call.
        File photo = new File(editor.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // receiveResult matches the answer to the pending request by its intent, so the pick must
        // be the request that is still pending.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The editor answers the pick by starting the cropper, which is run in turn.
        crop(shadowOf(editor).getNextStartedActivityForResult());
    }

    /** Runs the crop screen the editor started and hands its result back. */
    private void crop(IntentForResult started) {
        assertEquals(CropImageActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, started.requestCode);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, started.intent).setup().get();
        // The last child of the crop screen's root view is clicked to confirm. The result code
        // must then be RESULT_OK.
        ViewGroup root = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(root.getChildCount() - 1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Intent result = shadowOf(cropper).getResultIntent();
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, result);
        // Lets the editor finish handling the crop result before the layers are checked.
        idle(400);
    }

    /** Background menu, Images, then a tap on the first background of the server list. */
    private void pickBackground() {
        // Moves the main looper on 5 s, so work posted since the editor opened has run before the
        // menu is used.
        idle(5000);
        editor.findViewById(R.id.background_color_btn).performClick();
        clickMenuItem(0);
        RecyclerView list = editor.findViewById(R.id.recycler_view_background);
        assertEquals(View.VISIBLE, list.getVisibility());
        idle(100);
        View first = list.getChildAt(0);
        long down = SystemClock.uptimeMillis();
        float x = first.getLeft() + first.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The list hides after a tap. Cut is only enabled once the background has loaded, so this
        // polls for it.
        assertEquals(View.GONE, list.getVisibility());
        waitFor(() -> editor.findViewById(R.id.cut_btn).isEnabled());
    }

    private void clickMenuItem(int position) {
        idle(100);
        // The background menu shows as a popup whose content is a ListView.
        ListView items = (ListView) shadowOf(editor.getApplication()).getLatestPopupWindow().getContentView();
        // Uses the position as both the item index and its id.
        items.performItemClick(items.getChildAt(position), position, position);
        idle(100);
    }

    /** A one-finger drag from the middle of the layers, dx pixels to the right. */
    private void drag(View layer, float dx) {
        int[] at = new int[2];
        layer.getLocationInWindow(at);
        // The middle of the layer in window coordinates, where the touch starts.
        float x = at[0] + layer.getWidth() / 2f;
        float y = at[1] + layer.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, x, y);
        // Two moves of half the distance each. With dx 0, all points stay in one place.
        touch(down, MotionEvent.ACTION_MOVE, x + dx / 2, y);
        touch(down, MotionEvent.ACTION_MOVE, x + dx, y);
        touch(down, MotionEvent.ACTION_UP, x + dx, y);
        // Gives the editor time to react to the gesture, such as showing the buttons.
        idle(500);
    }

    private void touch(long down, int action, float x, float y) {
        // Every event in a gesture shares the same down time. Each event is recycled after
        // dispatch.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        editor.dispatchTouchEvent(event);
        event.recycle();
    }

    private Bitmap bitmapOf(int id) {
        // Throws if the view's drawable is not a BitmapDrawable. Returns null when a
        // BitmapDrawable holds no bitmap, which the background checks rely on.
        return ((BitmapDrawable) ((ImageView) editor.findViewById(id)).getDrawable()).getBitmap();
    }

    private static void idle(long millis) {
        // Moves the main looper's clock ahead and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 500 rounds of 10 ms looper time plus a 10 ms real sleep. Background threads get
        // about 5 s in all, and then the final assert fails the test if the condition is still
        // false.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle(10);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
