/*
 * Plays a quest from the prepare screen through its floors to its end. The tests use the base
 * class helpers: startQuest and playQuest to begin, chooseCard to pick a card of one kind, and the
 * die helper below to finish with zero HP. They check the floor overlay and how long it stays,
 * saving on a floor change, the state each card kind leaves, how a tap or a touch on the log
 * carries on, the floating HP number, and what a death takes from the bag.
 */
package factory.bluesky.simplerogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import org.junit.Test;

/** A quest played from the prepare screen: floors, cards and steps, and its end. */
public class QuestTest extends GameRobolectricTest {
    @Test
    public void questStartsOnFloor1AndTheFloorOverlayGoesAwayByItself() {
        QuestFragment quest = startQuest(0);
        Fragment overlay = waitForFragment("transitionFragment");
        assertEquals(1, info().mFloor);
        assertEquals(quest.questGetTransitString(), text(overlay, R.id.textTransition));
        // Moving the clock 2.5 seconds on is enough for the overlay to close by itself.
        pass(2500);
        assertNull(fragment("transitionFragment"));
        assertEquals(QuestFragment.QuestStatus.Idle, quest.getQuestStatus());
    }

    @Test
    public void nextFloorSavesAndShowsFloor2WithItsOverlay() {
        QuestFragment quest = playQuest();
        info().isFindNext = true;
        quest.getView().findViewById(R.id.quest_next).performClick();
        Fragment overlay = waitForFragment("transitionFragment");
        assertEquals(2, info().mFloor);
        assertEquals(quest.questGetTransitString(), text(overlay, R.id.textTransition));
        // The save read back from storage still holds floor 1, while the live info already shows
        // floor 2.
        assertEquals(1, ((GameManager)DataUtil.loadGame(activity)).mInfo.mFloor);
        pass(2500);
        assertNull(fragment("transitionFragment"));
        assertTrue(quest.isAdded());
    }

    @Test
    public void itemCardAddsAnItemAndATapDealsAgain() {
        QuestFragment quest = playQuest();
        chooseCard(quest, QuestFragment.SelectorKind.Item, 1);
        assertEquals(1, heroine().getItemList().size());
        // mProg counts the steps taken on the floor, so choosing one card gives 1.
        assertEquals(1, info().mProg);
        assertEquals(QuestFragment.QuestStatus.Wait, quest.getQuestStatus());

        click(quest, R.id.imageView);
        assertEquals(QuestFragment.QuestStatus.Idle, quest.getQuestStatus());
    }

    @Test
    public void goldCardAddsMoney() {
        QuestFragment quest = playQuest();
        chooseCard(quest, QuestFragment.SelectorKind.Gold, 2);
        // Only a lower bound is checked, since the test doesn't fix the amount of gold.
        assertTrue(heroine().getMoney() >= 10);
    }

    @Test
    public void blankCardWritesItsLineAndTheLogTapGoesOn() {
        QuestFragment quest = playQuest();
        int lines = info().mQuestStatus.size();
        // The log may still be empty at the start, so an empty string stands for "no last line".
        String before = lines == 0 ? "" : lastLine();
        chooseCard(quest, QuestFragment.SelectorKind.Blank, 1);
        assertNotEquals(before, lastLine());
        assertEquals(QuestFragment.QuestStatus.Wait, quest.getQuestStatus());

        // A touch released inside the log goes on like a tap on the scene.
        android.view.View log = quest.getView().findViewById(R.id.scrollText);
        // A down and an up at the same point, (5, 5), make a release inside the log.
        log.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        log.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        // idle() runs the work the touch posted, so the new status can be read.
        idle();
        assertEquals(QuestFragment.QuestStatus.Idle, quest.getQuestStatus());
    }

    @Test
    public void enemyCardLeadsToBattle() {
        QuestFragment quest = playQuest();
        chooseCard(quest, QuestFragment.SelectorKind.Enemy, 1);
        assertEquals(QuestFragment.QuestStatus.BattleWait, quest.getQuestStatus());
        click(quest, R.id.imageView);
        assertNotNull(waitForFragment("battleFragment"));
    }

    @Test
    public void floatingHpNumberStandsAboveTheHeroine() {
        QuestFragment quest = playQuest();
        android.view.ViewGroup root = (android.view.ViewGroup) quest.getView();
        // A loss of 12 is shown as "12", without its sign, in a view added as the root's last
        // child.
        quest.questDispFlyHp(-12);
        android.widget.TextView fly = (android.widget.TextView) root.getChildAt(root.getChildCount() - 1);
        assertEquals("12", fly.getText().toString());
        // bottomToTop tied to the heroine's image puts the number just above her.
        assertEquals(R.id.imageMainCharacter,
                ((android.support.constraint.ConstraintLayout.LayoutParams) fly.getLayoutParams()).bottomToTop);
    }

    /** Brings HP to zero after a step; the next tap ends the quest. */
    private void die(QuestFragment quest) {
        // A card is chosen first so the quest waits for a tap. Then her HP is lowered by its own
        // amount, 0 is reached, and the tap ends the quest.
        chooseCard(quest, QuestFragment.SelectorKind.Gold, 1);
        heroine().changeHp(-heroine().mBase.mHp);
        click(quest, R.id.imageView);
        waitForFragment("resultSubFragment");
    }

    @Test
    public void zeroHpEndsTheQuestWithTheResultOnTheBaseAndTheWorldTakesTheBag() {
        QuestFragment quest = playQuest();
        // In the World dungeon, death takes the whole bag and all the money, as the checks below
        // show.
        info().mDungeon = QuestFragment.QuestDungeon.World;
        heroine().addItemList(item(GameMaster.ItemData.Potion));
        heroine().addItemList(item(GameMaster.ItemData.Antidote));
        die(quest);
        assertNotNull(fragment("baseFragment"));
        assertNotNull(fragment("resultFragment"));
        assertNull(fragment("questFragment"));
        assertEquals(1, activity.dataManager.getResults().size());
        assertEquals(QuestFragment.QuestResult.Damage, activity.dataManager.getResults().get(0).mQuestResult);
        // The quest info is left in the End state, with a single result recorded as Damage.
        assertEquals(QuestFragment.QuestStatus.End, info().mStatus);
        assertTrue(heroine().getItemList().isEmpty());
        assertEquals(0, heroine().getMoney());
    }

    @Test
    public void luckyCharmKeepsTheBagOnDeath() {
        QuestFragment quest = playQuest();
        info().mDungeon = QuestFragment.QuestDungeon.World;
        heroine().addItemList(item(GameMaster.ItemData.Potion));
        heroine().addItemList(item(GameMaster.ItemData.LuckyCharm));
        die(quest);
        // With a LuckyCharm in the bag, one item survives death, the Potion. The charm itself is
        // gone.
        assertEquals(1, heroine().getItemList().size());
        assertEquals(GameMaster.ItemData.Potion, heroine().getItemList().get(0).baseItem);
    }
}
