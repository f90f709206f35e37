/*
 * Robolectric tests of Character rules: HP changes, level-ups from exp, buffs and their timers,
 * skill cooldowns, and items being used, equipped and thrown away. Each test starts from a new
 * level 1 Adventurer.
 */
package factory.bluesky.simplerogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The heroine's rules that quests and battles rest on. */
@RunWith(RobolectricTestRunner.class)
public class CharacterRulesTest {
    private static Character adventurer() {
        Character character = new Character();
        character.initializeCharacter(GameMaster.JobData.Adventurer);
        return character;
    }

    @Test
    public void hpChangesAreClampedAndReportWhatWasApplied() {
        Character c = adventurer();
        int max = c.mBase.mMaxhp;
        c.mBase.mHp = max - 2;
        // changeHp returns what it applied: from max - 2, +5 applies 2, and from 3, -5 applies -3
        // and stops at 0.
        assertEquals(2, c.changeHp(5));
        assertEquals(max, c.mBase.mHp);
        c.mBase.mHp = 3;
        assertEquals(-3, c.changeHp(-5));
        assertEquals(0, c.mBase.mHp);
    }

    @Test
    public void levelUpComesWhenTheExpIsDueAndOneLevelAtATime() {
        Character c = adventurer();
        assertEquals(1, c.getLevel());
        int hp = c.mBase.mMaxhp;
        // One exp short of Adventurer2.exp adds the money but no level; the last point reaches it,
        // gives level 2 and adds that row's addHp.
        assertFalse(c.addExpAndMoney(GameMaster.GrowthTable.Adventurer2.exp - 1, 7));
        assertEquals(1, c.getLevel());
        assertEquals(7, c.getMoney());
        assertTrue(c.addExpAndMoney(1, 0));
        assertEquals(2, c.getLevel());
        assertEquals(hp + GameMaster.GrowthTable.Adventurer2.addHp, c.mBase.mMaxhp);

        // Exp for two levels raises one now and the next on a later call.
        assertTrue(c.addExpAndMoney(GameMaster.GrowthTable.Adventurer4.exp, 0));
        assertEquals(3, c.getLevel());
        // Even with no new exp the call returns true and raises the level still owed.
        assertTrue(c.addExpAndMoney(0, 0));
        assertEquals(4, c.getLevel());
    }

    @Test
    public void buffsRefreshRunOutAndClear() {
        Character c = adventurer();
        int poison = GameMaster.BuffData.Poison.bit;
        assertTrue(c.addNewBuffStatus(poison));
        ActiveBuff buff = c.getActiveBuffList().get(0);
        // One step takes 1 off remain; adding the same buff again puts remain back to full instead
        // of adding a second entry.
        c.advanceActiveBuff((char)1);
        assertEquals(buff.baseBuff.time - 1, buff.remain);
        assertTrue(c.addNewBuffStatus(poison));
        assertEquals(1, c.getActiveBuffList().size());
        assertEquals(buff.baseBuff.time, buff.remain);

        // Advancing past its time returns the bits of the buffs that ran out, and the buff is
        // gone.
        assertEquals(poison, c.advanceActiveBuff((char)(buff.baseBuff.time + 5)));
        assertFalse(c.checkBuffStatus(poison));

        c.addNewBuffStatus(GameMaster.BuffData.Blind.bit);
        c.addNewBuffStatus(GameMaster.BuffData.Regeneration.bit);
        // DebuffAll clears Blind but keeps Regeneration, and returns the bits it cleared.
        assertEquals(GameMaster.BuffData.Blind.bit, c.clearBuffStatus(GameMaster.BuffData.DebuffAll.bit));
        assertTrue(c.checkBuffStatus(GameMaster.BuffData.Regeneration.bit));
    }

    @Test
    public void skillCooldownsRunDownToZero() {
        Character c = adventurer();
        c.setActiveSkillCoolTime(0, 4);
        // Advancing 6 from a cooldown of 4 stops at 0.
        c.advanceActiveSkill(6);
        assertEquals(0, c.getActiveSkillFromIndex(0).cooltime);
    }

    @Test
    public void itemsAreUsedUpEquippedAndDisposed() {
        Character c = adventurer();
        GenerateItem dagger = new GenerateItem(GameMaster.ItemData.Dagger, 1, false);
        // The dagger is equipped as soon as it is added and the call returns true; adding the
        // potion returns false.
        assertTrue(c.addItemList(dagger));
        assertTrue(dagger.isEquip);
        GenerateItem potion = new GenerateItem(GameMaster.ItemData.Potion, 1, false);
        assertFalse(c.addItemList(potion));

        // With usecount 2, the first use keeps the potion, at index 1, and the second removes it.
        potion.usecount = 2;
        c.afterUseItemFromIndex(1);
        assertEquals(2, c.getItemList().size());
        c.afterUseItemFromIndex(1);
        assertEquals(1, c.getItemList().size());

        // With no Revive in the bag, useSpecifiedItem returns false.
        assertFalse(c.useSpecifiedItem(GameMaster.ItemData.Revive));
        // Deleting the equipped dagger also empties the weapon slot.
        c.delItemFromIndex(0);
        assertNull(c.getWeapon());
        assertTrue(c.getItemList().isEmpty());
    }
}
