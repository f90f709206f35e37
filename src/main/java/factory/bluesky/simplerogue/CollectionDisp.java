/*
 * Pairs a collection entry with whether it has been discovered.
 */
package factory.bluesky.simplerogue;

/************************************************************
 * コレクション一覧表示データクラス
 */
public class CollectionDisp {
    public GameMaster.CollectionData mCollection;
    public boolean mIsDiscovered;
}
