/*
 * Serializable holder of the state of the quest in progress: quest info, battle info, item list
 * and the two characters. The constructor fills every field with a new object, so a fresh
 * GameManager has no null fields.
 */
package factory.bluesky.simplerogue;

import java.io.Serializable;

/***
 * ゲーム中の動的情報保存クラス.
 *
 */
public class GameManager implements Serializable
{
    // クエストの情報
    public QuestInfo mInfo;

    // 戦闘情報
    public BattleInfo mBattleInfo;

    // アイテムリスト
    public ItemListInfo mItemListInfo;

    // 主人公キャラクタ情報
    public Character mCharMain;

    // 敵キャラクタ情報
    public Character mCharEnemy;



    /**
     * コンストラクタ
     */
    public GameManager( )
    {
        // Each part starts as a new default instance, not shared with any other GameManager.
        mInfo = new QuestInfo();
        mBattleInfo = new BattleInfo();
        mItemListInfo = new ItemListInfo();
        mCharMain    = new Character();
        mCharEnemy   = new Character();
    }
}
