/*
 * Robolectric tests of the dress list, reached through ChooseFlow.suits(gender, mode, category),
 * which goes from the launcher through the categories grid. The tests tap grid places with real
 * touch events and wait until the screen starts its next activity. They check the native-ad slot
 * in the grid, the thumbnail a card draws, that the tapped dress's bitmap is stored in AdsId
 * before the editor or face placer opens, and how a further page of dresses and its ad slot are
 * inserted into the adapter.
 */
package com.allaria.womenfashion.dress.editor.choose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allaria.womenfashion.dress.editor.Activities.FashionActivityEditor;
import com.allaria.womenfashion.dress.editor.Activities.FashionActivityFacePlacer;
import com.allaria.womenfashion.dress.editor.Activities.FashionSuitsSelection;
import com.allaria.womenfashion.dress.editor.Adapters.SuitSelectionAdapter;
import com.allaria.womenfashion.dress.editor.AppFlow;
import com.allaria.womenfashion.dress.editor.Extras.AdsId;
import com.allaria.womenfashion.dress.editor.Extras.DressesModel;
import com.allaria.womenfashion.dress.editor.R;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SuitSelectionTest {

    @Before
    public void setUp() throws Exception {
        AppFlow.start();
        // Permissions are granted before any screen opens, so the flows in these tests never stop
        // at a permission request.
        AppFlow.grantPermissions();
    }

    /** Waits for the screen the tap on that grid place opens. */
    private static Intent tapAndWait(FashionSuitsSelection screen, int position) {
        // peekNextStartedActivity leaves the intent queued, so the wait can poll it again and
        // again. Only next removes it once it has arrived.
        ChooseFlow.tap(screen.mRecyclerView, position);
        ChooseFlow.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return ChooseFlow.next(screen);
    }

    /** What the view draws. */
    private static Bitmap drawn(View view) {
        // Draws at the view's laid-out size; createBitmap throws if that width or height is zero,
        // so the view must be laid out first.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void editorDressesHaveAnAdSlotAndATapAfterItOpensTheEditorWithThatDress() {
        // Gender 0 is man, mode 0 is editor, and category 0 is the first place in the grid.
        FashionSuitsSelection screen = ChooseFlow.suits(0, 0, 0);
        RecyclerView grid = screen.mRecyclerView;
        // Also waits for the three backgrounds, because the list is read below.
        ChooseFlow.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0
                && FashionSuitsSelection.backgroundsServerList.size() == 3);
        // nine dresses of "Arabic" and a native-ad slot in the seventh place
        assertEquals(10, grid.getAdapter().getItemCount());
        // With the ad at position 6, positions 0 to 5 are dresses 1 to 6, 7 is dress 7 and 8 is
        // dress 8.
        assertEquals(R.id.layoutNative, ChooseFlow.item(grid, 6).getId());
        assertNotNull(ChooseFlow.item(grid, 7).findViewById(R.id.my_image_view));
        // the card of the eighth dress shows the thumbnail the server serves for it
        SimpleDraweeView card = ChooseFlow.item(grid, 8).findViewById(R.id.my_image_view);
        // Position 8 is the eighth dress because of the ad slot, so its card should show dress_08.
        int thumbnail = ChooseFlow.centre(ChooseFlow.served("men_women_suit_editor/male_suit/editor_men/editor_male_arabic/dress_08.png"));
        // The image in the drawee's hierarchy may still be a placeholder, so the drawn centre
        // pixel must also equal the served one.
        ChooseFlow.idleUntil(() -> card.getHierarchy().hasImage() && ChooseFlow.centre(drawn(card)) == thumbnail);
        // Compared as hex strings so that a failure prints readable colours.
        assertEquals(Integer.toHexString(thumbnail), Integer.toHexString(ChooseFlow.centre(drawn(card))));
        assertEquals("men_women_suit_editor/backgrounds/background_1.png", FashionSuitsSelection.backgroundsServerList.get(0).getLargeImageLink());

        Intent next = tapAndWait(screen, 8);
        assertEquals(FashionActivityEditor.class.getName(), next.getComponent().getClassName());
        // sameAs compares size and every pixel: the tapped dress's bitmap was stored through AdsId
        // before the editor started.
        assertTrue(ChooseFlow.served("men_women_suit_editor/male_suit/editor_men/editor_male_arabic/dress_08.png").sameAs(AdsId.getBitmap()));
    }

    @Test
    public void faceplacerDressTapOpensTheFacePlacerWithTheCategoryIndex() {
        // Woman, face placer mode, third category (index 2), whose list holds two dresses and no
        // ad slot.
        FashionSuitsSelection screen = ChooseFlow.suits(1, 1, 2);
        ChooseFlow.idleUntil(() -> screen.mRecyclerView.getAdapter() != null && screen.mRecyclerView.getAdapter().getItemCount() == 2);

        Intent next = tapAndWait(screen, 1);
        assertEquals(FashionActivityFacePlacer.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra(AdsId.categoryIndexKEY, -1));
        // With no ad slot, position 1 is the second dress, dress_02.
        assertTrue(ChooseFlow.served("men_women_suit_editor/female_suit/fp_women/fp_female_party/dress_02.png").sameAs(AdsId.getBitmap()));
    }

    @Test
    public void aFurtherPageOfDressesIsInsertedWithItsAdSlot() {
        FashionSuitsSelection screen = ChooseFlow.suits(0, 0, 0);
        SuitSelectionAdapter adapter = screen.mSuitSelectionAdapter;
        // Ten places: nine dresses and the ad slot.
        ChooseFlow.idleUntil(() -> adapter.getItemCount() == 10);
        int[] inserted = new int[2];
        // Records the start and count of the last inserted range.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });
        // Positions 0 to 4 are dresses, before the ad at 6. The copy keeps addAll from reading a
        // view of the list it appends to.
        ArrayList<DressesModel> page = new ArrayList<>(adapter.mDataList.subList(0, 5));
        adapter.addAll(page);
        // fourteen dresses and two ad slots: six new places from 10 on, the ad at 13 among them
        assertEquals(16, adapter.getItemCount());
        assertEquals(10, inserted[0]);
        assertEquals(6, inserted[1]);
    }
}
