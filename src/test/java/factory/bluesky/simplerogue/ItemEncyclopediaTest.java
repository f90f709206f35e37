/*
 * Drives the item encyclopedia screen from the base camp, with the "itemenc" purchase either owned
 * or not through OwnedPurchases before the game starts. Unpaid, every row reads "???" and the Buy
 * button is answered with a failure dialog. Paid, found items show by name, the count reads found
 * over total, and Generate spends money to fill the warehouse until the money or the warehouse
 * space runs out. Consume calls on the activity then check that the paid flag drops, or that a
 * not-found dialog shows when nothing is owned. Rows are read through the list's adapter, and the
 * music player is read by reflection.
 */
package factory.bluesky.simplerogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.OwnedPurchases;

import org.junit.Test;

/** The item encyclopedia and the purchase that opens it, through the billing stand-in. */
public class ItemEncyclopediaTest extends GameRobolectricTest {
    /**
     * Opens the screen from the base camp, which must already be showing.
     */
    private Fragment openEncyclopedia() {
        click(fragment("baseFragment"), R.id.buttonBaseShowItemEncyclopedia);
        return waitForFragment("itemEncFragment");
    }

    private static String rowName(ListView list, int position) {
        return ((TextView)list.getAdapter().getView(position, null, list).findViewById(R.id.itemencname)).getText().toString();
    }

    /**
     * Maps an item to its list row by walking ItemData in declaration order and counting only
     * entries with rank below 99. The walk assumes the list leaves out items of rank 99 or more.
     * For example, if the first two values had ranks 1 and 99, the third value would map to row 1.
     */
    private static int position(GameMaster.ItemData data) {
        int position = 0;
        for (GameMaster.ItemData each : GameMaster.ItemData.values()) {
            if (each == data) {
                return position;
            }
            if (each.rank < 99) {
                position++;
            }
        }
        throw new AssertionError(data);
    }

    /**
     * Reads SoundManager's private mMediaPlayer field so the tests can check whether music is
     * playing.
     */
    private MediaPlayer music() throws Exception {
        java.lang.reflect.Field field = SoundManager.class.getDeclaredField("mMediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer)field.get(activity.soundManager);
    }

    @Test
    public void unpaidEncyclopediaHidesItemsAndBuyIsAnsweredUnpaid() throws Exception {
        openBase();
        // Potion is marked found before the screen opens, so its row would have a name if the
        // screen were paid; unpaid, it must still read "???".
        activity.dataManager.setItemEnc(GameMaster.ItemData.Potion.sortNum);
        Fragment enc = openEncyclopedia();
        ListView list = enc.getView().findViewById(R.id.listViewItemEnc);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertEquals("???", rowName(list, i));
        }
        assertEquals(View.INVISIBLE, enc.getView().findViewById(R.id.textItemExplain).getVisibility());
        assertEquals(View.INVISIBLE, enc.getView().findViewById(R.id.textItemEncCount).getVisibility());
        assertEquals(View.VISIBLE, enc.getView().findViewById(R.id.buttonItemEncBuy).getVisibility());
        assertEquals(View.INVISIBLE, enc.getView().findViewById(R.id.buttonItemEncGenerate).getVisibility());

        // The store's screen pauses the music; the answer resumes it.
        activity.soundManager.soundStop();
        assertFalse(music().isPlaying());
        click(enc, R.id.buttonItemEncBuy);
        // The purchase answer comes some time after the click, so the looper is stepped until its
        // dialog is showing.
        runUntil("the purchase's answer", () -> latestDialog() != null && latestDialog().isShowing());
        assertTrue(dialogMessage().contains("Failure"));
        assertFalse(activity.dataManager.getKakin());
        assertTrue(music().isPlaying());
        assertEquals("???", rowName(list, position(GameMaster.ItemData.Potion)));
    }

    @Test
    public void heldPurchaseTurnsTheFlagOnAtStartAndOpensTheEncyclopedia() {
        // The purchase is owned before startGame, so the start-up purchase check finds it and the
        // getKakin flag is already on at the base camp.
        OwnedPurchases.own("itemenc");
        BaseFragment base = openBase();
        assertTrue(activity.dataManager.getKakin());
        assertEquals(R.drawable.alchemist_laugh_joy,
                shadowOf(base.getView().findViewById(R.id.imageAlchemmist).getBackground()).getCreatedFromResId());

        activity.dataManager.setItemEnc(GameMaster.ItemData.Potion.sortNum);
        // Money is set to the price plus 1, so one generation leaves exactly 1, and a second
        // generation finds too little money.
        activity.dataManager.setMoney(GameMaster.ItemData.Potion.price + 1);
        Fragment enc = openEncyclopedia();
        ListView list = enc.getView().findViewById(R.id.listViewItemEnc);
        int potion = position(GameMaster.ItemData.Potion);
        assertEquals(StringMaster.Message.getString(GameMaster.ItemData.Potion.name), rowName(list, potion));
        assertEquals("???", rowName(list, potion + 1));
        // Only Potion is marked found, so the count reads 1 over the number of rows.
        assertEquals("1/" + list.getAdapter().getCount(), text(enc, R.id.textItemEncCount));
        assertEquals(View.VISIBLE, enc.getView().findViewById(R.id.buttonItemEncGenerate).getVisibility());

        tapRow(list, potion);
        click(enc, R.id.buttonItemEncGenerate);
        assertEquals(1, activity.dataManager.getWareHouseItem().size());
        assertEquals(GameMaster.ItemData.Potion, activity.dataManager.getWareHouseItem().get(0).baseItem);
        assertEquals(1, activity.dataManager.getMoney());

        // Too little money now, and then a full warehouse, each show their warning.
        latestDialog().dismiss();
        // Tapping the row again re-checks the cost. With 1 money left, the warning shows and
        // Generate adds nothing.
        tapRow(list, potion);
        assertEquals(StringMaster.Message.getString(StringMaster.Message.ItemEnc_NotEnoughMoney), text(enc, R.id.textItemEncWarning));
        click(enc, R.id.buttonItemEncGenerate);
        assertEquals(1, activity.dataManager.getWareHouseItem().size());

        // Money is set back to exactly the price, so only the full warehouse can block the next
        // generation.
        activity.dataManager.setMoney(GameMaster.ItemData.Potion.price);
        // The warehouse list is filled directly, up to WAREHOUSE_ITEM_MAX.
        while (activity.dataManager.getWareHouseItem().size() < DataManager.WAREHOUSE_ITEM_MAX) {
            activity.dataManager.getWareHouseItem().add(item(GameMaster.ItemData.Potion));
        }
        tapRow(list, potion);
        assertEquals(StringMaster.Message.getString(StringMaster.Message.ItemEnc_WarehouseFull), text(enc, R.id.textItemEncWarning));
        click(enc, R.id.buttonItemEncGenerate);
        assertEquals(DataManager.WAREHOUSE_ITEM_MAX, activity.dataManager.getWareHouseItem().size());
    }

    @Test
    public void consumeTakesTheHeldPurchaseAndTurnsTheFlagOff() {
        OwnedPurchases.own("itemenc");
        openBase();
        assertTrue(activity.dataManager.getKakin());
        boolean[] told = {false};
        // Consume takes a callback. On success, the callback has run, the flag is off, and no
        // dialog is left showing.
        activity.onItemEncFragmentConsume(() -> told[0] = true);
        idle();
        assertFalse(activity.dataManager.getKakin());
        assertTrue(told[0]);
        assertTrue(latestDialog() == null || !latestDialog().isShowing());
    }

    @Test
    public void consumeWithNothingHeldShowsNotFound() {
        openBase();
        // With nothing owned, the consume answer is a dialog whose message contains NotFound, and
        // the flag stays off.
        activity.onItemEncFragmentConsume(() -> { });
        idle();
        assertTrue(latestDialog().isShowing());
        assertTrue(dialogMessage().contains("NotFound"));
        assertFalse(activity.dataManager.getKakin());
    }
}
