/*
 * Tests the warehouse screen opened from the base camp. openWarehouse fills the bag and the
 * warehouse by item name and then opens the screen. list finds its list view, and check taps rows
 * to mark them. The tests cover the radio buttons that switch between the warehouse and bag lists
 * and show their counts, moving marked items either way, the warning for a full bag, selling with
 * a yes or no dialog checked against saleValue, and sorting, the detail shown on a long press, and
 * closing.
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

import org.junit.Test;

import java.util.ArrayList;

/** The warehouse, opened from the base camp. */
public class WarehouseTest extends GameRobolectricTest {
    private ArrayList<GenerateItem> warehouse() {
        return activity.dataManager.getWareHouseItem();
    }

    /**
     * Opens the warehouse from the base, with the named items in the bag and the warehouse. The
     * items are named, not given, because the game's texts must be set up before its items are.
     */
    private Fragment openWarehouse(String[] bag, String... stored) {
        BaseFragment base = openBase();
        for (String name : bag) {
            // valueOf throws on a name that isn't an ItemData constant, so each name must match
            // one exactly.
            heroine().addItemList(item(GameMaster.ItemData.valueOf(name)));
        }
        for (String name : stored) {
            warehouse().add(item(GameMaster.ItemData.valueOf(name)));
        }
        click(base, R.id.buttonBaseShowWarehouse);
        return waitForFragment("warehouseFragment");
    }

    private static ListView list(Fragment warehouse) {
        return warehouse.getView().findViewById(R.id.listViewWarehouse);
    }

    private void check(Fragment warehouse, int... positions) {
        for (int position : positions) {
            tapRow(list(warehouse), position);
        }
    }

    @Test
    public void radioButtonsSwitchListsAndMoveCarriesCheckedItemsUnequipped() {
        Fragment warehouse = openWarehouse(new String[] {"Dagger"}, "Potion", "Antidote");
        // The labels show the count against the capacity: 2 of 200 in the warehouse and 1 of 30 in
        // the bag. The warehouse list shows first.
        assertTrue(text(warehouse, R.id.radioWarehouseWarehouse).contains("(2 / 200)"));
        assertTrue(text(warehouse, R.id.radioWarehouseBag).contains("(1 / 30)"));
        assertEquals(2, list(warehouse).getAdapter().getCount());

        click(warehouse, R.id.radioWarehouseBag);
        assertEquals(1, list(warehouse).getAdapter().getCount());
        // Row 0 of the bag is the Dagger, and moving it also leaves the heroine with no weapon, so
        // the moved item arrives unequipped.
        check(warehouse, 0);
        click(warehouse, R.id.buttonWarehouseMove);
        assertTrue(heroine().getItemList().isEmpty());
        assertNull(heroine().getWeapon());
        // The moved Dagger is added at the end, at index 2, after Potion and Antidote.
        assertEquals(3, warehouse().size());
        assertFalse(warehouse().get(2).isEquip);
        assertTrue(text(warehouse, R.id.radioWarehouseWarehouse).contains("(3 / 200)"));

        click(warehouse, R.id.radioWarehouseWarehouse);
        // Rows 0 and 2 are Potion and Dagger, so the Antidote alone stays behind and the bag gets
        // 2 items.
        check(warehouse, 0, 2);
        click(warehouse, R.id.buttonWarehouseMove);
        assertEquals(1, warehouse().size());
        assertEquals(2, heroine().getItemList().size());
    }

    @Test
    public void moveIntoAFullBagShowsTheWarningInstead() {
        // Thirty potions fill the bag to its capacity of 30. Marking the one stored item shows the
        // warning, and Move then changes nothing.
        String[] full = new String[30];
        java.util.Arrays.fill(full, "Potion");
        Fragment warehouse = openWarehouse(full, "Antidote");
        check(warehouse, 0);
        assertEquals(View.VISIBLE, warehouse.getView().findViewById(R.id.textWarehouseWarning).getVisibility());
        click(warehouse, R.id.buttonWarehouseMove);
        assertEquals(1, warehouse().size());
        assertEquals(30, heroine().getItemList().size());
    }

    @Test
    public void sellAsksAndYesAddsTheSaleValue() {
        Fragment warehouse = openWarehouse(new String[0], "Potion", "Dagger");
        GenerateItem potion = warehouse().get(0);
        GenerateItem dagger = warehouse().get(1);
        activity.dataManager.setMoney(10);
        check(warehouse, 0, 1);
        // The value is worked out before the sale, while both items are still there, so it can be
        // found in the dialog's message.
        int value = saleValue(potion) + saleValue(dagger);
        click(warehouse, R.id.buttonWarehouseSell);
        assertTrue(dialogMessage().contains(Integer.toString(value)));
        // No keeps both items. Yes, below, empties the warehouse and adds the value to the 10
        // already held.
        dialogButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, warehouse().size());

        click(warehouse, R.id.buttonWarehouseSell);
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(warehouse().isEmpty());
        assertEquals(10 + value, activity.dataManager.getMoney());
    }

    /** Half the price; items of several uses sell per use left. */
    private static int saleValue(GenerateItem item) {
        if (item.baseItem.usecount == 1) {
            return item.baseItem.price / 2;
        }
        return item.usecount * (item.baseItem.price / item.baseItem.usecount / 2);
    }

    @Test
    public void sortOrdersTheListAndALongPressShowsTheDetailThatCloseRemoves() {
        Fragment warehouse = openWarehouse(new String[0], "Dagger", "Potion");
        click(warehouse, R.id.buttonWarehouseSort);
        // Stored as Dagger then Potion, the list is sorted to put Potion first.
        assertEquals(GameMaster.ItemData.Potion, warehouse().get(0).baseItem);

        ListView list = list(warehouse);
        // The listener is called directly with position 1, the Dagger after the sort, and no row
        // view.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        Fragment detail = waitForFragment("itemSubFragment");
        assertTrue(text(detail, R.id.textItemSubName).startsWith(StringMaster.Message.getString(GameMaster.ItemData.Dagger.name)));
        // Close takes away both the warehouse and its detail screen, and the base stays.
        click(warehouse, R.id.buttonWarehouseClose);
        assertNull(fragment("warehouseFragment"));
        assertNull(fragment("itemSubFragment"));
        assertNotNull(fragment("baseFragment"));
    }
}
