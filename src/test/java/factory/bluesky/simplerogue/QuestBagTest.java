/*
 * Plays a quest past its first floor overlay and works the screens a player uses during it. These
 * are the bag (use, equip, dispose, multi-select, sort, detail), the status panel, the quest shop
 * reached after a gold card, the interrupt that saves and returns to the title, and the Return
 * Wing that ends the quest. Items are put straight into the heroine's list, and HP or money
 * straight into her base stats, so each test starts from a known bag. Confirm dialogs are answered
 * through their positive button, then the looper is run so the answer takes effect.
 */
package factory.bluesky.simplerogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import org.junit.Test;

/** The bag, status, shop and interrupt of a quest in play. */
public class QuestBagTest extends GameRobolectricTest {
    /**
     * Pressing the show-item button opens the bag; pressing it again closes the bag, as the sort
     * test checks.
     */
    private ItemFragment openBag(QuestFragment quest) {
        click(quest, R.id.imageButtonShowItem);
        return waitForFragment("itemFragment");
    }

    private static ListView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    /** Opens the bag, selects a row and presses the action button; the bag closes after an action. */
    private void act(QuestFragment quest, int position) {
        ItemFragment bag = openBag(quest);
        // Row positions follow the order of the heroine's item list.
        tapRow(list(bag, R.id.listViewItem), position);
        click(bag, R.id.buttonItemAction);
    }

    @Test
    public void healItemRaisesHpAndARefusedUseShowsItsReason() {
        QuestFragment quest = playQuest();
        heroine().addItemList(item(GameMaster.ItemData.Potion));
        heroine().addItemList(item(GameMaster.ItemData.Potion));
        // HP is set to 1 so the Potion's heal is both needed and visible.
        heroine().mBase.mHp = 1;
        act(quest, 0);
        assertTrue(heroine().mBase.mHp > 1);
        // A successful use closes the bag and uses up one of the two potions.
        assertNull(fragment("itemFragment"));
        assertEquals(1, heroine().getItemList().size());

        // At full HP the second potion is refused: the bag stays open showing the reason, and the
        // item is kept.
        heroine().mBase.mHp = heroine().mBase.mMaxhp;
        ItemFragment bag = openBag(quest);
        tapRow(list(bag, R.id.listViewItem), 0);
        click(bag, R.id.buttonItemAction);
        assertEquals(StringMaster.Message.getString(StringMaster.Message.QuestText_IsNotNecessary), text(bag, R.id.textItemAlert));
        assertEquals(1, heroine().getItemList().size());
        assertTrue(bag.isAdded());
    }

    @Test
    public void weaponIsEquippedAndRemoved() {
        QuestFragment quest = playQuest();
        heroine().addItemList(item(GameMaster.ItemData.Dagger));
        GenerateItem kukri = item(GameMaster.ItemData.Kukri);
        heroine().addItemList(kukri);
        assertFalse(kukri.isEquip);

        // Acting on the Kukri row equips it and unequips the Dagger; acting on it again takes it
        // off and leaves no weapon.
        act(quest, 1);
        assertTrue(kukri.isEquip);
        assertSame(kukri, heroine().getWeapon());
        assertFalse(heroine().getItemList().get(0).isEquip);

        act(quest, 1);
        assertFalse(kukri.isEquip);
        assertNull(heroine().getWeapon());
    }

    @Test
    public void disposeRemovesOneItemAndMultiSelectRemovesTheCheckedOnes() {
        QuestFragment quest = playQuest();
        GameMaster.ItemData[] data = {GameMaster.ItemData.Potion, GameMaster.ItemData.Antidote,
                GameMaster.ItemData.EyeDrops, GameMaster.ItemData.Cross};
        for (GameMaster.ItemData d : data) {
            heroine().addItemList(item(d));
        }
        ItemFragment bag = openBag(quest);
        tapRow(list(bag, R.id.listViewItem), 0);
        // Disposing of the selected row 0 removes the Potion, which leaves Antidote first.
        click(bag, R.id.buttonItemDispose);
        assertEquals(3, heroine().getItemList().size());
        assertEquals(GameMaster.ItemData.Antidote, heroine().getItemList().get(0).baseItem);

        bag = openBag(quest);
        // The toggle switches the list to multiple choice. Checking rows 0 and 2 (Antidote and
        // Cross) and confirming leaves only EyeDrops.
        click(bag, R.id.toggleButtonMultiple);
        ListView list = list(bag, R.id.listViewItem);
        assertEquals(ListView.CHOICE_MODE_MULTIPLE, list.getChoiceMode());
        list.setItemChecked(0, true);
        list.setItemChecked(2, true);
        click(bag, R.id.buttonItemDispose);
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, heroine().getItemList().size());
        assertEquals(GameMaster.ItemData.EyeDrops, heroine().getItemList().get(0).baseItem);
    }

    @Test
    public void multiSelectDisposeOfTheEquippedWeaponEmptiesItsSlot() {
        QuestFragment quest = playQuest();
        heroine().addItemList(item(GameMaster.ItemData.Dagger));
        heroine().addItemList(item(GameMaster.ItemData.Potion));
        // The Dagger is already the weapon right after being added to the bag.
        assertNotNull(heroine().getWeapon());
        ItemFragment bag = openBag(quest);
        click(bag, R.id.toggleButtonMultiple);
        list(bag, R.id.listViewItem).setItemChecked(0, true);
        click(bag, R.id.buttonItemDispose);
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, heroine().getItemList().size());
        // Disposing of the equipped Dagger through multi-select also empties the weapon slot.
        assertNull(heroine().getWeapon());
    }

    @Test
    public void sortOrdersTheBagAndTheDetailOpensAndCloses() {
        QuestFragment quest = playQuest();
        heroine().addItemList(item(GameMaster.ItemData.Kukri));
        heroine().addItemList(item(GameMaster.ItemData.FireBoltScroll));
        heroine().addItemList(item(GameMaster.ItemData.Potion));
        ItemFragment bag = openBag(quest);
        click(bag, R.id.buttonItemSort);
        // Equipped first, then by kind: heal before damage.
        assertEquals(GameMaster.ItemData.Kukri, heroine().getItemList().get(0).baseItem);
        assertEquals(GameMaster.ItemData.Potion, heroine().getItemList().get(1).baseItem);
        assertEquals(GameMaster.ItemData.FireBoltScroll, heroine().getItemList().get(2).baseItem);

        ListView list = list(bag, R.id.listViewItem);
        // The long-click listener is called directly with row 1, which is the Potion after
        // sorting, to open its detail.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        Fragment detail = waitForFragment("itemSubFragment");
        assertEquals(StringMaster.Message.getString(GameMaster.ItemData.Potion.name), text(detail, R.id.textItemSubName));
        click(detail, R.id.buttonItemSubClose);
        assertNull(fragment("itemSubFragment"));

        // The description button opens the same detail for the selected row. The scroll's name is
        // matched only at the start of the text.
        tapRow(list, 2);
        click(bag, R.id.buttonItemDesc);
        detail = waitForFragment("itemSubFragment");
        assertTrue(text(detail, R.id.textItemSubName).startsWith(StringMaster.Message.getString(GameMaster.ItemData.FireBoltScroll.name)));
        // Pressing the bag button again closes both the bag and its detail.
        click(quest, R.id.imageButtonShowItem);
        assertNull(fragment("itemFragment"));
        assertNull(fragment("itemSubFragment"));
    }

    @Test
    public void statusButtonShowsTheHeroineAndASecondPressCloses() {
        QuestFragment quest = playQuest();
        heroine().addItemList(item(GameMaster.ItemData.Dagger));
        // The Dagger shows as the weapon, and the job reads Adventurer because the quest was
        // started with the first job in the list.
        click(quest, R.id.imageButtonShowStatus);
        Fragment status = waitForFragment("statusFragment");
        assertEquals(heroine().getName(), text(status, R.id.textStatusName));
        assertEquals(StringMaster.Message.getString(GameMaster.JobData.Adventurer.name), text(status, R.id.textStatusJob));
        assertEquals(Integer.toString(heroine().getLevel()), text(status, R.id.textStatusLevel));
        assertTrue(text(status, R.id.textStatusHp).startsWith(Integer.toString(heroine().getCurrent.Hp())));
        assertTrue(text(status, R.id.textStatusWeapon).startsWith(StringMaster.Message.getString(GameMaster.ItemData.Dagger.name)));
        assertTrue(text(status, R.id.textStatusSkill).contains(StringMaster.Message.getString(heroine().getActiveSkillFromIndex(0).baseSkill.name)));
        // A second press on the status button closes the panel.
        click(quest, R.id.imageButtonShowStatus);
        assertNull(fragment("statusFragment"));
    }

    private QuestShopFragment openShop(QuestFragment quest) {
        // Potion is marked found; the shop's row 0 then makes a Potion.
        activity.dataManager.setItemEnc(GameMaster.ItemData.Potion.sortNum);
        chooseCard(quest, QuestFragment.SelectorKind.Gold, 1);
        // After the gold card's step, mShopFlag makes the next tap on the floor image open the
        // shop.
        info().mShopFlag = true;
        click(quest, R.id.imageView);
        return waitForFragment("shopFragment");
    }

    @Test
    public void shopMakesAnItemForQuestMoney() {
        QuestFragment quest = playQuest();
        QuestShopFragment shop = openShop(quest);
        // Money is set to the price plus 5, so the purchase leaves exactly 5.
        heroine().mBase.mMoney = GameMaster.ItemData.Potion.price + 5;
        tapRow(list(shop, R.id.listViewQuestShop), 0);
        click(shop, R.id.buttonQuestShopGenerate);
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(fragment("shopFragment"));
        assertEquals(5, heroine().getMoney());
        assertEquals(GameMaster.ItemData.Potion, heroine().getItemList().get(0).baseItem);
        // Making an item closes the shop and hands the quest back in the Idle state.
        assertEquals(QuestFragment.QuestStatus.Idle, quest.getQuestStatus());
    }

    @Test
    public void shopWarnsOnTooLittleMoneyAndCloseReturnsToTheQuest() {
        QuestFragment quest = playQuest();
        QuestShopFragment shop = openShop(quest);
        heroine().mBase.mMoney = 0;
        tapRow(list(shop, R.id.listViewQuestShop), 0);
        // The warning shows as soon as the row is tapped with no money, and Generate then adds
        // nothing.
        assertEquals(StringMaster.Message.getString(StringMaster.Message.ItemEnc_NotEnoughMoney), text(shop, R.id.textQuestShopWarning));
        click(shop, R.id.buttonQuestShopGenerate);
        assertTrue(heroine().getItemList().isEmpty());

        click(shop, R.id.buttonQuestShopClose);
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(fragment("shopFragment"));
        // Closing through the confirm dialog clears mShopFlag and leaves the quest Idle.
        assertFalse(info().mShopFlag);
        assertEquals(QuestFragment.QuestStatus.Idle, quest.getQuestStatus());
    }

    @Test
    public void interruptSavesShowsTheTitleAndATapResumesTheQuest() {
        QuestFragment quest = playQuest();
        info().mFloor = 4;
        // The money is read after the gold card and the tap on the floor image, so the resumed
        // quest can be compared with it.
        chooseCard(quest, QuestFragment.SelectorKind.Gold, 1);
        click(quest, R.id.imageView);
        int money = heroine().getMoney();
        click(quest, R.id.imageButtonQuestInterrupt);
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Fragment title = waitForFragment("titleFragment");
        assertNull(fragment("questFragment"));
        // The game saved on disk already holds floor 4 before the title is tapped.
        assertEquals(4, ((GameManager)DataUtil.loadGame(activity)).mInfo.mFloor);

        click(title.getView());
        QuestFragment resumed = waitForFragment("questFragment");
        assertNotNull(resumed);
        assertEquals(4, info().mFloor);
        assertEquals(money, heroine().getMoney());
        assertEquals(QuestFragment.QuestStatus.Idle, resumed.getQuestStatus());
    }

    @Test
    public void returnWingEndsTheQuestKeepingTheMoney() {
        QuestFragment quest = playQuest();
        heroine().addItemList(item(GameMaster.ItemData.ReturnWing));
        heroine().mBase.mMoney = 300;
        // Row 0 is the wing. Using it asks for confirmation, and then the result detail opens over
        // the base and result screens.
        act(quest, 0);
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Fragment detail = waitForFragment("resultSubFragment");
        assertTrue(fragment("baseFragment").isAdded());
        assertTrue(fragment("resultFragment").isAdded());
        // All 300 of the quest money is added to the saved money.
        assertEquals(300, activity.dataManager.getMoney());
        ResultInfo result = activity.dataManager.getResults().get(0);
        assertEquals(QuestFragment.QuestResult.Return, result.mQuestResult);
        // Floor 1 × 20, no progress, 300 money / 100; the wing is used up, so no items count.
        assertEquals(23, result.mScore);
        assertEquals(result.mDesc, text(detail, R.id.textResultSubResult));
        // Kept: the activity's stop saves it.
        controller.pause().stop().destroy();
        controller = null;
        // The results read from disk by DataUtil.load after the stop match the ones held in
        // memory.
        assertEquals(result.mScore, ((DataManager)DataUtil.load(activity)).getResults().get(0).mScore);
    }
}
