/*
 * Checks DataManager's rules on plain objects with no Android host: money is clamped to MONEY_MAX,
 * the result list keeps only the newest RESULT_MAX entries, collection bits are OR-ed in, and each
 * item or monster find is stored once however often it is set.
 */
package factory.bluesky.simplerogue;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The rules of the saved data: caps, the oldest result dropped, bits only added. */
public class DataManagerRulesTest {
    @Test
    public void moneyIsCappedAndResultsKeepTheNewestThousand() {
        DataManager data = new DataManager();
        data.setMoney(DataManager.MONEY_MAX + 1);
        assertEquals(DataManager.MONEY_MAX, data.getMoney());

        // This loop adds RESULT_MAX + 1 results with scores 0 to RESULT_MAX. The last one pushes
        // out the result scored 0, so index 0 holds 1 and the last index holds RESULT_MAX.
        for (int i = 0; i <= DataManager.RESULT_MAX; i++) {
            ResultInfo result = new ResultInfo();
            result.mScore = i;
            data.setResults(result);
        }
        assertEquals(DataManager.RESULT_MAX, data.getResults().size());
        assertEquals(1, data.getResults().get(0).mScore);
        assertEquals(DataManager.RESULT_MAX, data.getResults().get(DataManager.RESULT_MAX - 1).mScore);
    }

    @Test
    public void collectionBitsAreOnlyAddedAndFindsAreKeptOnce() {
        DataManager data = new DataManager();
        data.setCollection(0x01);
        data.setCollection(0x10);
        // Setting 0 clears nothing: 0x01 | 0x10 gives 0x11, and that value stays after this call.
        data.setCollection(0);
        assertEquals(0x11, data.getCollection());
        data.setItemEnc(5);
        data.setItemEnc(5);
        data.setMonsterEnc(3);
        data.setMonsterEnc(3);
        assertEquals(1, data.getItemEnc().size());
        assertEquals(1, data.getMonsterEnc().size());
    }
}
