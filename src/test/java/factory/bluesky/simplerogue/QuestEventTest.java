/*
 * Plays the story events that start on certain tower floors. Each test sets the floor, marks the
 * way on as found, taps the next-floor button and checks which event begins, then runs it to its
 * end with playEvent and checks the collection bit it leaves in the saved data. playEvent taps the
 * scene over and over and hands any battle to winBattle, which opens the battle, makes sure the
 * heroine wins, and taps through until the battle screen closes. All of them read and change the
 * shared game state through info() and heroine().
 */
package factory.bluesky.simplerogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The story events of the event floors, played tap by tap. */
public class QuestEventTest extends GameRobolectricTest {
    /** Taps on through an event, winning its battles, until it ends; returns the taps taken. */
    private int playEvent(QuestFragment quest) {
        // Every pass of the loop counts as one tap, a whole battle included, so the returned count
        // is taps plus battles.
        int taps = 0;
        while (info().mEventIndex != EventMaster.EventIndex.None) {
            // The count goes up before the check, so the 60th pass fails the test, and a stuck
            // event can't loop forever.
            assertTrue("the event never ends", ++taps < 60);
            if (quest.getQuestStatus() == QuestFragment.QuestStatus.BattleWait) {
                winBattle(quest);
            } else {
                // The log text and step number are taken before the tap, so the test can prove
                // that the tap changed at least one of them.
                String before = info().mQuestStatus.toString();
                int step = info().mEventStep;
                click(quest, R.id.imageView);
                assertTrue("a tap moves the event on", step != info().mEventStep || !before.equals(info().mQuestStatus.toString()));
            }
        }
        return taps;
    }

    private void winBattle(QuestFragment quest) {
        click(quest, R.id.imageView);
        BattleFragment battle = waitForFragment("battleFragment");
        // The event's foe is beaten; the next tick ends the battle.
        activity.gameManager.mCharEnemy.mBase.mHp = 0;
        // The heroine gets 5000 of 5000 HP so that no blow struck before the battle ends can kill
        // her.
        heroine().mBase.mMaxhp = 5000;
        heroine().mBase.mHp = 5000;
        waitForBattleEnd();
        // The battle screen stays up after the fight is over and leaves only on taps, so the loop
        // taps its view until the fragment is gone.
        while (fragment("battleFragment") != null) {
            click(battle.getView());
        }
    }

    @Test
    public void towerFloor5EventPlaysOnTapsAndSetsCollection1() {
        QuestFragment quest = playQuest();
        // Floor 5 with isFindNext set means the next tap on quest_next leaves floor 5, and that
        // step opens Event1 at step 1 with its first line in the log.
        info().mFloor = 5;
        info().isFindNext = true;
        click(quest, R.id.quest_next);
        assertEquals(EventMaster.EventIndex.Event1, info().mEventIndex);
        assertEquals(1, info().mEventStep);
        assertEquals(StringMaster.Message.getString(StringMaster.Message.Event01_Step01), lastLine());

        // At least 9 taps, which means the floor 5 event needs that many taps and battles before
        // it ends.
        assertTrue(playEvent(quest) >= 9);
        assertNotEquals(0, activity.dataManager.getCollection() & GameMaster.CollectionData.Collection1.bit);
        // When the event ends the heroine stands on floor 6.
        assertEquals(6, info().mFloor);
    }

    @Test
    public void towerFloor15EventSetsCollection3() {
        QuestFragment quest = playQuest();
        info().mFloor = 15;
        info().isFindNext = true;
        click(quest, R.id.quest_next);
        assertEquals(EventMaster.EventIndex.Event3, info().mEventIndex);
        playEvent(quest);
        assertNotEquals(0, activity.dataManager.getCollection() & GameMaster.CollectionData.Collection3.bit);
    }

    @Test
    public void floor30EventPlaysOnTheFloorAboveSetsCollection5AndClearsTheQuest() {
        QuestFragment quest = playQuest();
        info().mFloor = 30;
        info().isFindNext = true;
        click(quest, R.id.quest_next);
        // Unlike floor 5, here the floor is already 31 once the button is tapped, and the event
        // starts at step 0.
        assertEquals(31, info().mFloor);
        assertEquals(EventMaster.EventIndex.Event5, info().mEventIndex);
        assertEquals(0, info().mEventStep);
        playEvent(quest);
        assertNotEquals(0, activity.dataManager.getCollection() & GameMaster.CollectionData.Collection5.bit);
        // The result sub-screen shows once the event has ended the quest, on top of the base and
        // result screens.
        waitForFragment("resultSubFragment");
        assertTrue(fragment("baseFragment").isAdded());
        assertTrue(fragment("resultFragment").isAdded());
        assertEquals(QuestFragment.QuestResult.Clear, activity.dataManager.getResults().get(0).mQuestResult);
    }
}
