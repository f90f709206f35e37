/*
 * Serializable store of player progress that is kept across quests. Collection and achievement
 * flags are bit masks that only gain bits. Discovered monster and item ids are lists kept free of
 * duplicates. Quest results are a list capped at RESULT_MAX that keeps the newest entries. Money
 * is limited to MONEY_MAX. The getters return the live internal lists, so callers that change them
 * change the stored state directly.
 */
package factory.bluesky.simplerogue;

import java.io.Serializable;
import java.util.ArrayList;

/***
 * クエスト結果保存クラス.
 *
 */
public class DataManager implements Serializable
{
    public static final int WAREHOUSE_ITEM_MAX = 200;   // 倉庫のアイテムの個数上限
    /**
     * Upper limit enforced by setMoney.
     */
    public static final int MONEY_MAX = 99999999;       // お金の上限
    /**
     * Capacity of mResults. Once reached, each new result pushes out the oldest.
     */
    public static final int RESULT_MAX = 1000;          // クエストリザルトの保存数

    private int mCollection = 0;                                    // コレクションの獲得状況
    private int mActual = 0;                                        // 実績の解除状況
    private int mMoney = 0;                                         // お金
    private boolean mKakin = false;                                 // 課金状況
    private ArrayList<ResultInfo> mResults = new ArrayList<>();     // クエスト毎の攻略結果（新しいものが後ろにつく）
    private ArrayList<GenerateItem> wareHouseItem = new ArrayList<>();   // 倉庫のアイテム情報
    private ArrayList<Integer> mItemEnc = new ArrayList<>();        // アイテムの発見状況
    private ArrayList<Integer> mMonsterEnc = new ArrayList<>();     // モンスターの発見状況

    // ============================================================
    // 獲得コレクション
    // ============================================================
    public int getCollection() {
        return mCollection;
    }
    public void setCollection(int collection) {
        // ORs the argument into the mask, so bits can be added but never cleared. For example,
        // 0b0101 followed by setCollection(0b0010) gives 0b0111, and passing 0 leaves the mask
        // unchanged.
        mCollection = mCollection | collection;
    }

    // ============================================================
    // 実績解除
    // ============================================================
    public int getActual() {
        return mActual;
    }
    public void setActual(int actual) {
        // Same accumulate-only OR as setCollection: an achievement, once recorded, stays set.
        mActual = mActual | actual;
    }

    // ============================================================
    // 発見済モンスターID
    // ============================================================
    public ArrayList<Integer> getMonsterEnc() {
        return mMonsterEnc;
    }
    public void setMonsterEnc(int id) {
        // まだ発見していない時に追加
        if( !mMonsterEnc.contains(id) ) {
            // contains() compares the boxed ids by value, so each id is stored once, in first-seen
            // order. The check scans the whole list, so its cost grows with the number of ids.
            mMonsterEnc.add(id);
        }
    }

    // ============================================================
    // 発見済アイテムID
    // ============================================================
    public ArrayList<Integer> getItemEnc() {
        return mItemEnc;
    }
    public void setItemEnc(int id) {
        // まだ発見していない時に追加
        if( !mItemEnc.contains(id) ) {
            // Same first-seen, no-duplicate rule as setMonsterEnc.
            mItemEnc.add(id);
        }
    }

    // ============================================================
    // 倉庫アイテム
    // ============================================================
    public ArrayList<GenerateItem> getWareHouseItem() {
        // Returns the live list; items are added or removed by changing it directly.
        return wareHouseItem;
    }

    // ============================================================
    // クエスト結果情報リスト
    // ============================================================
    public ArrayList<ResultInfo> getResults() {
        return mResults;
    }
    public void setResults(ResultInfo resultInfo) {
        // Keeps at most RESULT_MAX entries. With 1000 already stored, the oldest at index 0 is
        // removed, the new one is appended, and the size stays at 1000.
        if( mResults.size() >= RESULT_MAX)
        {
            mResults.remove(0);                             // 最古の情報を削除して
        }
        // Appending at size() keeps entries oldest first, so the last element is always the most
        // recent quest.
        mResults.add(mResults.size(), resultInfo);          // 最新の情報を最後につける
    }

    // ============================================================
    // お金
    // ============================================================
    public int getMoney() {
        return mMoney;
    }
    public void setMoney(int money)
    {
        // Amounts above MONEY_MAX are clamped to it: setMoney(100000000) stores 99999999. Amounts
        // at or below the cap are stored unchanged.
        if( money > MONEY_MAX )
        {
            mMoney = MONEY_MAX;
        }
        else
        {
            mMoney = money;
        }
    }

    // ============================================================
    // 課金フラグ
    // ============================================================
    public boolean getKakin()
    {
        return mKakin;
    }
    public void setKakin(boolean value)
    {
        mKakin = value;
    }
}
