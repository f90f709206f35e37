/*
 * Robolectric tests of the base camp and the preparation screen it leads to. They check that
 * screens opened from the base sit over it and go away on close, that Start replaces the base and
 * Back brings it back, that going back to the title saves the data, and that the BGM switch turns
 * sound on and off. The preparation tests choose a job and dungeon, start a quest after the
 * confirm dialog, and check that the collection bits in activity.dataManager decide which dungeons
 * can be chosen.
 */
package factory.bluesky.simplerogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class BaseCampTest extends GameRobolectricTest {
    @Test
    public void baseOpensEachScreenOverItAndItsCloseRemovesIt() {
        BaseFragment base = openBase();
        // Each row pairs the base button that opens a screen with that screen's close button, in
        // the same order as tags.
        int[][] screens = {
                {R.id.buttonBaseShowWarehouse, R.id.buttonWarehouseClose},
                {R.id.buttonBaseShowItemEncyclopedia, R.id.buttonItemEncClose},
                {R.id.buttonBaseShowExplain, R.id.buttonExplainClose},
                {R.id.buttonBaseShowResult, R.id.buttonResultClose}};
        String[] tags = {"warehouseFragment", "itemEncFragment", "explainFragment", "resultFragment"};
        for (int i = 0; i < tags.length; i++) {
            click(base, screens[i][0]);
            Fragment screen = waitForFragment(tags[i]);
            // The base stays added while the screen is shown, so these screens go on top of it
            // instead of replacing it.
            assertTrue(base.isAdded());
            click(screen, screens[i][1]);
            assertNull(tags[i], fragment(tags[i]));
        }
    }

    @Test
    public void baseStartReplacesItWithPrepareAndBackToTitleSaves() {
        // Start, unlike the buttons above, takes the base away.
        click(openBase(), R.id.buttonBaseStart);
        waitForFragment("prepareFragment");
        assertNull(fragment("baseFragment"));

        click(fragment("prepareFragment"), R.id.buttonPrepareBack);
        BaseFragment base = waitForFragment("baseFragment");
        // Money is changed only after the base is back, so the value read from the file at the end
        // can come only from the save made on return to the title.
        activity.dataManager.setMoney(1234);
        click(base, R.id.buttonBaseReturnTitle);
        waitForFragment("titleFragment");
        assertNull(fragment("baseFragment"));
        assertEquals(1234, ((DataManager)DataUtil.load(activity)).getMoney());
    }

    @Test
    public void bgmSwitchTurnsSoundOffAndOn() {
        BaseFragment base = openBase();
        Switch bgm = base.getView().findViewById(R.id.switchBGM);
        // In a fresh game the switch starts checked.
        assertTrue(bgm.isChecked());
        bgm.setChecked(false);
        assertFalse(activity.soundManager.getSoundEnable());
        bgm.setChecked(true);
        assertTrue(activity.soundManager.getSoundEnable());
    }

    @Test
    public void collectionButtonShowsOnlyWithCollection1() {
        BaseFragment base = openBase();
        // With no pieces, the collection layout is hidden but still takes its space (INVISIBLE,
        // not GONE).
        assertEquals(View.INVISIBLE, base.getView().findViewById(R.id.layoutCollection).getVisibility());

        activity.dataManager.setCollection(GameMaster.CollectionData.Collection1.bit);
        // The base is reopened so its view is built with the new bit.
        base = reopenBase(base);
        assertEquals(View.VISIBLE, base.getView().findViewById(R.id.layoutCollection).getVisibility());
        assertEquals(msg(StringMaster.Message.Collection_Description), text(base, R.id.buttonBaseShowCollection));
        click(base, R.id.buttonBaseShowCollection);
        assertNotNull(waitForFragment("collectionFragment"));
    }

    /**
     * The bits are set while the base is shown and before Start, so the preparation screen built
     * on Start sees them.
     */
    private PrepareFragment openPrepare(int collections) {
        BaseFragment base = openBase();
        activity.dataManager.setCollection(collections);
        click(base, R.id.buttonBaseStart);
        return waitForFragment("prepareFragment");
    }

    /**
     * Builds each row's view from the adapter with no view to reuse and reads its text, because
     * SpinnerAdapter's items are only positions.
     */
    private static List<String> spinnerTexts(Spinner spinner) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            texts.add(((android.widget.TextView)spinner.getAdapter().getView(i, null, spinner)).getText().toString());
        }
        return texts;
    }

    @Test
    public void prepareStartsTheChosenQuestAfterYes() {
        PrepareFragment prepare = openPrepare(0);
        Spinner job = prepare.getView().findViewById(R.id.spinnerPrepareJob);
        // Position 2 is the Theif job, as the shown text and the job checked after the start both
        // show.
        job.setSelection(2);
        idle();
        assertEquals(msg(StringMaster.Message.JobDesc_Theif), text(prepare, R.id.textPrepareJobExplain));
        // The dungeon text is Tower's, the first entry, chosen when nothing else is.
        assertEquals(msg(StringMaster.Message.Prepare_ExplainTower), text(prepare, R.id.textPrepareDungeonExplain));

        click(prepare, R.id.buttonPrepareStart);
        // Start first shows a confirm dialog, and the quest begins only on its positive button.
        assertTrue(latestDialog().isShowing());
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForFragment("questFragment");
        assertNull(fragment("prepareFragment"));
        // The new quest is on floor 1 of the Tower with the chosen job.
        assertEquals(1, activity.gameManager.mInfo.mFloor);
        assertEquals(QuestFragment.QuestDungeon.Tower, activity.gameManager.mInfo.mDungeon);
        assertEquals(GameMaster.JobData.Theif, activity.gameManager.mCharMain.mBase.mJobData);
    }

    @Test
    public void prepareDungeonListFollowsCollectionBits() {
        String tower = msg(StringMaster.Message.Dungeon_Tower);
        String dungeon = msg(StringMaster.Message.Dungeon_Dungeon);
        String world = msg(StringMaster.Message.Dungeon_World);
        PrepareFragment prepare = openPrepare(GameMaster.CollectionData.Collection7.bit);
        Spinner spinner = prepare.getView().findViewById(R.id.spinnerPrepareDungeon);
        // With only Collection7, the list holds Tower and World but not Dungeon.
        assertEquals(java.util.Arrays.asList(tower, world), spinnerTexts(spinner));

        // The bit is changed while the preparation screen is open, so it shows only after that
        // screen is built again through Back and Start.
        activity.dataManager.setCollection(GameMaster.CollectionData.Collection5.bit);
        click(prepare, R.id.buttonPrepareBack);
        click(waitForFragment("baseFragment"), R.id.buttonBaseStart);
        prepare = waitForFragment("prepareFragment");
        spinner = prepare.getView().findViewById(R.id.spinnerPrepareDungeon);
        assertEquals(java.util.Arrays.asList(tower, dungeon, world), spinnerTexts(spinner));
        // Position 2 is World in this three-entry list.
        spinner.setSelection(2);
        idle();
        assertEquals(msg(StringMaster.Message.Prepare_ExplainWorld), text(prepare, R.id.textPrepareDungeonExplain));
    }

    @Test
    public void worldWithItemsInTheBagShowsTheAlertInsteadOfStarting() {
        PrepareFragment prepare = openPrepare(GameMaster.CollectionData.Collection7.bit);
        // An item goes into the bag before World, position 1 with Collection7, is chosen.
        activity.gameManager.mCharMain.addItemList(item(GameMaster.ItemData.Potion));
        ((Spinner)prepare.getView().findViewById(R.id.spinnerPrepareDungeon)).setSelection(1);
        idle();
        click(prepare, R.id.buttonPrepareStart);
        assertTrue(latestDialog().isShowing());
        assertEquals(msg(StringMaster.Message.Alert_CantBringItem), dialogMessage());
        // The alert offers only its positive button; the negative one is hidden.
        assertEquals(View.GONE, dialogButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the alert no quest starts and the preparation screen stays.
        assertNull(fragment("questFragment"));
        assertTrue(prepare.isAdded());
    }
}
