/*
 * Robolectric tests of the battle screen opened by tapping an enemy card during a quest.
 * startBattle puts a Slime with a chosen HP in activity.gameManager.mCharEnemy before the tap and
 * gives the heroine 5000 HP, so each fight lasts or ends as the test needs. The tests then drive
 * the fight through its buttons, runUntil and waitForBattleEnd, and read its state from
 * gameManager.mBattleInfo and the quest's status log.
 */
package factory.bluesky.simplerogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The battle screen, entered from an enemy card. */
public class BattleTest extends GameRobolectricTest {
    private BattleInfo battleInfo() {
        return activity.gameManager.mBattleInfo;
    }

    /** An enemy card with a Slime behind it, and the heroine sturdy enough to outlast it. */
    private BattleFragment startBattle(QuestFragment quest, int slimeHp) {
        // mCharEnemy is set after the card is chosen and before the tap, so the battle is fought
        // against this Slime.
        chooseCard(quest, QuestFragment.SelectorKind.Enemy, 1);
        Character slime = new Character(GameMaster.EnemyData.Slime, false);
        slime.mBase.mHp = slimeHp;
        activity.gameManager.mCharEnemy = slime;
        heroine().mBase.mMaxhp = 5000;
        heroine().mBase.mHp = 5000;
        click(quest, R.id.imageView);
        return waitForFragment("battleFragment");
    }

    private String startButtonText(BattleFragment battle) {
        return text(battle, R.id.buttonBattleStart);
    }

    @Test
    public void battleTicksByItselfPausesRestartsAndCyclesSpeed() {
        QuestFragment quest = playQuest();
        BattleFragment battle = startBattle(quest, 5000);
        assertEquals(BattleFragment.BattleStatus.Active, battleInfo().mBattleStatus);
        int wait = heroine().mBase.mCurWait;
        // The heroine's wait counter going down shows the battle moves on its own, with no input.
        runUntil("a tick", () -> heroine().mBase.mCurWait < wait);
        // The quest's log, where the fight is written, is in view below the battle screen.
        android.view.View log = quest.getView().findViewById(R.id.scrollText);
        // The log's top must be at or below the bottom of the battle view, so the fight's text
        // isn't hidden behind it.
        int[] logAt = new int[2], battleAt = new int[2];
        log.getLocationInWindow(logAt);
        battle.getView().getLocationInWindow(battleAt);
        assertTrue(log.isShown() && log.getHeight() > 0 && logAt[1] >= battleAt[1] + battle.getView().getHeight());

        // The start button pauses the fight and then reads Restart; pressing it again resumes.
        click(battle, R.id.buttonBattleStart);
        assertEquals(BattleFragment.BattleStatus.Stop, battleInfo().mBattleStatus);
        assertEquals(StringMaster.Message.getString(StringMaster.Message.BattleFrag_Restart), startButtonText(battle));
        click(battle, R.id.buttonBattleStart);
        assertEquals(BattleFragment.BattleStatus.Active, battleInfo().mBattleStatus);
        int resumed = heroine().mBase.mCurWait;
        runUntil("a tick after the restart", () -> heroine().mBase.mCurWait != resumed);

        // Speed goes x1, x2, x4 and back to x1.
        assertEquals("x1", text(battle, R.id.buttonBattleSpeed));
        click(battle, R.id.buttonBattleSpeed);
        assertEquals("x2", text(battle, R.id.buttonBattleSpeed));
        click(battle, R.id.buttonBattleSpeed);
        assertEquals("x4", text(battle, R.id.buttonBattleSpeed));
        click(battle, R.id.buttonBattleSpeed);
        assertEquals("x1", text(battle, R.id.buttonBattleSpeed));
    }

    @Test
    public void readySkillButtonUsesThatSkill() {
        QuestFragment quest = playQuest();
        startBattle(quest, 5000);
        ActiveSkill skill = heroine().getActiveSkillFromIndex(0);
        // A ready skill has cooltime 0; after its button is tapped the cooldown must be near its
        // base value, within a tenth plus one to allow for ticks already run, and the log names
        // the skill.
        assertEquals(0, skill.cooltime);
        click(quest, R.id.imageBattleSkill1);
        assertEquals(skill.baseSkill.cooltime, heroine().getActiveSkillFromIndex(0).cooltime, skill.baseSkill.cooltime / 10 + 1);
        assertTrue(info().mQuestStatus.toString().contains(StringMaster.Message.getString(skill.baseSkill.name)));
    }

    @Test
    public void winWritesExpAndMoneyDropsAnItemAndATapReturnsToTheQuest() {
        QuestFragment quest = playQuest();
        BattleFragment battle = startBattle(quest, 1);
        // A wait of 1 lets the heroine act on the next tick, and the Slime's 1 HP falls to one
        // hit.
        heroine().mBase.mCurWait = 1;
        // x4, so a missed blow is soon tried again.
        click(battle, R.id.buttonBattleSpeed);
        click(battle, R.id.buttonBattleSpeed);
        waitForBattleEnd();
        // Growth is the first end state after a win.
        assertEquals(BattleFragment.EndStatus.Growth, battleInfo().mEndStatus);

        // Each tap on the battle view moves to the next end step; this one adds the Slime's exp
        // and money and logs the exp.
        click(battle.getView());
        assertEquals(GameMaster.EnemyData.Slime.exp, heroine().getExp());
        assertEquals(GameMaster.EnemyData.Slime.money, heroine().getMoney());
        assertTrue(lastLine(), info().mQuestStatus.toString().contains(Integer.toString(GameMaster.EnemyData.Slime.exp)));

        // The drop roll came up: the Slime's Potion goes into the bag.
        battleInfo().mEndStatus = BattleFragment.EndStatus.Item;
        // Counting first shows that the tap adds exactly one item, at the end of the bag.
        int items = heroine().getItemList().size();
        click(battle.getView());
        assertEquals(items + 1, heroine().getItemList().size());
        assertEquals(GameMaster.ItemData.Potion, heroine().getItemList().get(items).baseItem);

        // The last tap closes the battle and the quest goes back to Idle.
        click(battle.getView());
        assertNull(fragment("battleFragment"));
        assertEquals(QuestFragment.QuestStatus.Idle, quest.getQuestStatus());
    }

    @Test
    public void lossEndsTheQuest() {
        QuestFragment quest = playQuest();
        BattleFragment battle = startBattle(quest, 5000);
        // With HP 0 the heroine loses on a coming tick.
        heroine().mBase.mHp = 0;
        waitForBattleEnd();
        // A tap after a loss ends the quest, shows the result detail and saves the battle as the
        // cause.
        click(battle.getView());
        waitForFragment("resultSubFragment");
        assertNull(fragment("questFragment"));
        assertEquals(QuestFragment.QuestResult.Battle, activity.dataManager.getResults().get(0).mQuestResult);
    }

    @Test
    public void damageItemInBattleWritesItsDamageLine() {
        QuestFragment quest = playQuest();
        // The scroll is added before the battle, so it is the first row of the bag.
        heroine().addItemList(item(GameMaster.ItemData.FireBoltScroll));
        startBattle(quest, 5000);
        click(quest, R.id.imageButtonShowItem);
        ItemFragment bag = waitForFragment("itemFragment");
        // Opening the bag pauses the fight.
        assertEquals(BattleFragment.BattleStatus.Stop, battleInfo().mBattleStatus);
        android.widget.ListView list = bag.getView().findViewById(R.id.listViewItem);
        tapRow(list, 0);
        click(bag, R.id.buttonItemAction);
        // The expected line is built from the enemy's name and the HP it lost from 5000, so it
        // matches whatever damage the scroll dealt.
        String damage = StringMaster.Message.getFormatString(StringMaster.Message.Format02_BattleDamage,
                activity.gameManager.mCharEnemy.getName(), Integer.toString(5000 - activity.gameManager.mCharEnemy.mBase.mHp));
        assertTrue(5000 > activity.gameManager.mCharEnemy.mBase.mHp);
        assertTrue(info().mQuestStatus.toString(), info().mQuestStatus.contains(damage));
    }
}
