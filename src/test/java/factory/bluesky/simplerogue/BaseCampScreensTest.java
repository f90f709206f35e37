/*
 * Robolectric tests of the screens opened from the base camp: the how-to-play pages, the
 * collection and the result list with its detail. Each test opens a screen from a base button,
 * waits for the fragment under its tag, and compares shown texts with StringMaster messages. Saved
 * data is put in activity.dataManager before the screen that shows it is built, and the collection
 * test reopens the base so its view is rebuilt with the new bits. resultOrderRules calls the two
 * result comparators directly, with no screen.
 */
package factory.bluesky.simplerogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** How to play, collection and results, opened from the base camp. */
public class BaseCampScreensTest extends GameRobolectricTest {
    /**
     * Opens a fresh base, presses the given button and returns the fragment added under the tag
     * once it appears.
     */
    private Fragment openFromBase(int button, String tag) {
        click(openBase(), button);
        return waitForFragment(tag);
    }

    /**
     * A button counts as greyed when the drawable its background is showing now has a color
     * filter; a null filter means it looks enabled.
     */
    private static boolean greyed(Fragment fragment, int id) {
        return fragment.getView().findViewById(id).getBackground().getCurrent().getColorFilter() != null;
    }

    @Test
    public void explainPagesMoveWithNextAndPrevAndEndsAreGreyed() {
        Fragment explain = openFromBase(R.id.buttonBaseShowExplain, "explainFragment");
        assertEquals(msg(StringMaster.Message.Explain_Title0), text(explain, R.id.textExplainTitle));
        assertEquals(msg(StringMaster.Message.Explain_Text0), text(explain, R.id.textExplainDesc));
        // On the first page Prev is greyed and Next is not.
        assertTrue(greyed(explain, R.id.buttonExplainPrev));
        assertEquals(false, greyed(explain, R.id.buttonExplainNext));

        // Prev at the first page stays there.
        click(explain, R.id.buttonExplainPrev);
        assertEquals(msg(StringMaster.Message.Explain_Title0), text(explain, R.id.textExplainTitle));

        click(explain, R.id.buttonExplainNext);
        assertEquals(msg(StringMaster.Message.Explain_Title1), text(explain, R.id.textExplainTitle));
        assertEquals(msg(StringMaster.Message.Explain_Text1), text(explain, R.id.textExplainDesc));
        assertEquals(false, greyed(explain, R.id.buttonExplainPrev));

        // From the second page, PAGE_MAX + 2 presses run past the last page, so this checks that
        // Next stops at the end instead of wrapping or failing; the checks below expect page 9 to
        // be the last.
        for (int i = 0; i < ExplainFragment.PAGE_MAX + 2; i++) {
            click(explain, R.id.buttonExplainNext);
        }
        assertEquals(msg(StringMaster.Message.Explain_Title9), text(explain, R.id.textExplainTitle));
        assertEquals(msg(StringMaster.Message.Explain_Text9), text(explain, R.id.textExplainDesc));
        assertTrue(greyed(explain, R.id.buttonExplainNext));
        assertEquals(false, greyed(explain, R.id.buttonExplainPrev));

        // One Prev from the last page goes back to page 8.
        click(explain, R.id.buttonExplainPrev);
        assertEquals(msg(StringMaster.Message.Explain_Title8), text(explain, R.id.textExplainTitle));
    }

    @Test
    public void collectionShowsFoundPiecesAndHintsForUnfoundOnes() {
        BaseFragment base = openBase();
        // The bits are ORed, so Collection1 and Collection3 both count as found; the base is
        // reopened so its view is built with them.
        activity.dataManager.setCollection(GameMaster.CollectionData.Collection1.bit | GameMaster.CollectionData.Collection3.bit);
        base = reopenBase(base);
        click(base, R.id.buttonBaseShowCollection);
        Fragment collection = waitForFragment("collectionFragment");

        // A found piece shows its own name, effect and description.
        click(collection, R.id.imageCollection3);
        GameMaster.CollectionData found = GameMaster.CollectionData.Collection3;
        assertEquals(msg(found.name), text(collection, R.id.textCollectionName));
        assertEquals(msg(found.effect), text(collection, R.id.textCollectionEffect));
        assertEquals(msg(found.desc), text(collection, R.id.textCollectionDesc));

        // Collection2's hint shows once Collection3 is found; Collection4's needs Collection5.
        click(collection, R.id.imageCollection2);
        // An unfound piece hides its name as "???" and leaves the effect empty.
        assertEquals("???", text(collection, R.id.textCollectionName));
        assertEquals("", text(collection, R.id.textCollectionEffect));
        assertEquals(msg(StringMaster.Message.Collection_hint2), text(collection, R.id.textCollectionDesc));
        click(collection, R.id.imageCollection4);
        assertEquals("???", text(collection, R.id.textCollectionName));
        // With the piece its hint needs still missing, the description falls back to the
        // Collection_DontKnow text.
        assertEquals(msg(StringMaster.Message.Collection_DontKnow), text(collection, R.id.textCollectionDesc));

        click(collection, R.id.buttonCollectionClose);
        assertNull(fragment("collectionFragment"));
    }

    /**
     * Fixes job, level, exp, money, gear and text, so only dungeon, score and time differ between
     * results; the detail test checks these fixed fields.
     */
    private static ResultInfo result(QuestFragment.QuestDungeon dungeon, int score, String date) {
        ResultInfo info = new ResultInfo();
        info.mQuestDungeon = dungeon;
        info.mScore = score;
        info.mDatetime = date;
        info.mJob = GameMaster.JobData.Priest;
        info.mLevel = 7;
        info.mExp = 321;
        info.mMoney = 456;
        info.mWeapon = "Dagger";
        info.mEquipment = "Hood";
        info.mDesc = "Cleared";
        return info;
    }

    /**
     * Reads the scores in list order straight from the adapter, whose items are ResultInfo
     * objects.
     */
    private static List<Integer> scores(ListView list) {
        List<Integer> scores = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            scores.add(((ResultInfo)list.getAdapter().getItem(i)).mScore);
        }
        return scores;
    }

    @Test
    public void resultsFilterBySpinnerSortByRadioAndOpenTheirDetail() {
        BaseFragment base = openBase();
        // Collection5 is set first; with it, position 1 of the dungeon spinner is Dungeon, as the
        // filter check below shows.
        activity.dataManager.setCollection(GameMaster.CollectionData.Collection5.bit);
        // Three Tower results and one Dungeon result go in out of order; among the Tower ones the
        // 100 result is newest and the 200 one oldest, so date order is 100, 300, 200 and score
        // order is 300, 200, 100.
        activity.dataManager.setResults(result(QuestFragment.QuestDungeon.Tower, 300, "2026/01/02 10:00:00"));
        activity.dataManager.setResults(result(QuestFragment.QuestDungeon.Tower, 100, "2026/03/01 09:00:00"));
        activity.dataManager.setResults(result(QuestFragment.QuestDungeon.Dungeon, 999, "2026/02/01 08:00:00"));
        activity.dataManager.setResults(result(QuestFragment.QuestDungeon.Tower, 200, "2025/12/31 23:59:59"));
        click(base, R.id.buttonBaseShowResult);
        Fragment results = waitForFragment("resultFragment");
        ListView list = results.getView().findViewById(R.id.listViewResult);

        // Tower, newest first.
        assertEquals(java.util.Arrays.asList(100, 300, 200), scores(list));
        // The score radio sorts highest first, and going back to the date radio sorts again, so
        // the order is rebuilt on each switch.
        click(results, R.id.radioResultScore);
        assertEquals(java.util.Arrays.asList(300, 200, 100), scores(list));
        click(results, R.id.radioResultDate);
        assertEquals(java.util.Arrays.asList(100, 300, 200), scores(list));

        ((Spinner)results.getView().findViewById(R.id.spinnerResultDungeon)).setSelection(1);
        // idle lets the spinner's selection callback run before the list is read; after the
        // Dungeon filter only the 999 result is left.
        idle();
        assertEquals(java.util.Arrays.asList(999), scores(list));

        // The detail shows every field of the tapped row; Quira is the label used for money.
        tapRow(list, 0);
        Fragment detail = waitForFragment("resultSubFragment");
        assertEquals(msg(StringMaster.Message.Dungeon_Dungeon), text(detail, R.id.textResultSubDungeon));
        assertEquals("999", text(detail, R.id.textResultSubScore));
        assertEquals("2026/02/01 08:00:00", text(detail, R.id.textResultSubDate));
        assertEquals("Cleared", text(detail, R.id.textResultSubResult));
        assertEquals(msg(GameMaster.JobData.Priest.name), text(detail, R.id.textResultSubJob));
        assertEquals("7", text(detail, R.id.textResultSubLevel));
        assertEquals("321", text(detail, R.id.textResultSubExp));
        assertEquals("456", text(detail, R.id.textResultSubQuira));
        assertEquals("Dagger", text(detail, R.id.textResultSubWeapon));
        assertEquals("Hood", text(detail, R.id.textResultSubEquipment));
        assertEquals(msg(StringMaster.Message.ResultSub_LabelQuira), text(detail, R.id.textResultSubQuiraLabel));

        // Closing the list also takes away its open detail and leaves the base under it.
        click(results, R.id.buttonResultClose);
        assertNull(fragment("resultFragment"));
        assertNull(fragment("resultSubFragment"));
        assertNotNull(fragment("baseFragment"));
    }

    @Test
    public void resultDetailCloseLeavesTheList() {
        BaseFragment base = openBase();
        activity.dataManager.setResults(result(QuestFragment.QuestDungeon.Tower, 5, "2026/01/01 00:00:00"));
        click(base, R.id.buttonBaseShowResult);
        ListView list = waitForFragment("resultFragment").getView().findViewById(R.id.listViewResult);
        tapRow(list, 0);
        // Closing only the detail must leave the list open.
        click(waitForFragment("resultSubFragment"), R.id.buttonResultSubClose);
        assertNull(fragment("resultSubFragment"));
        assertNotNull(fragment("resultFragment"));
    }

    @Test
    public void resultOrderRules() {
        ResultInfo older = result(QuestFragment.QuestDungeon.Tower, 10, "2026/01/01 00:00:00");
        ResultInfo newer = result(QuestFragment.QuestDungeon.Tower, 20, "2026/01/01 00:00:01");
        ResultInfo unreadable = result(QuestFragment.QuestDungeon.Tower, 30, "yesterday");
        // The date comparator puts the newer result first, even when the times differ by one
        // second, and rates a time it can't parse as equal instead of throwing; the score
        // comparator puts the higher score first and gives 0 for a tie.
        assertTrue(new ResultDateComparator().compare(newer, older) < 0);
        assertTrue(new ResultDateComparator().compare(older, newer) > 0);
        assertEquals(0, new ResultDateComparator().compare(unreadable, older));
        assertTrue(new ResultScoreComparator().compare(newer, older) < 0);
        assertEquals(0, new ResultScoreComparator().compare(older, older));
    }
}
