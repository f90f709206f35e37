/*
 * Holds the state of one item list: which list it is, its items, and the selection, where
 * mSelectpos -1 means nothing is selected and mIsMultiple turns on multiple selection.
 */
package factory.bluesky.simplerogue;

import java.io.Serializable;
import java.util.ArrayList;

/*
 * クラス定義
 */
// ItemFragmentのListにわたす情報
public class ItemListInfo implements Serializable {
    // リスト型
    public enum ListType {
        Character, WareHouse,
    }

    // パラメータ
    public ListType mListType;

    // アイテムリスト
    public ArrayList<GenerateItem> generateItems;

    // 単数複数選択
    public boolean mIsMultiple;
    // 選択位置
    public int mSelectpos;

    /**
     * Leaves mSelectpos at 0, not -1.
     */
    public ItemListInfo() {
        // 引数がない場合は何もしない
    }

    public ItemListInfo(ListType listtype, ArrayList<GenerateItem> items) {
        // 初期化処理
        mIsMultiple = false;
        mSelectpos = -1;

        mListType = listtype;
        generateItems = items;
    }
}
