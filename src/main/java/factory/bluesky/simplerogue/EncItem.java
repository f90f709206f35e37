/*
 * Pairs an item definition with whether the player has discovered it.
 */
package factory.bluesky.simplerogue;

/**
 * アイテムの発見情報クラス
 *
 */
public class EncItem
{
    //　メンバ変数
    public GameMaster.ItemData baseItem;
    public boolean mIsDiscovered;           // 発見しているか否か

}
