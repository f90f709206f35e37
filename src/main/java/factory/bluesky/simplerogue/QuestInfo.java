/*
 * Holds the state of the quest in progress in one Serializable object, covering the current
 * dungeon, floor, step count, the three choice slots, flags, the running event and the sub-screen
 * states. The constructor gives defaults for a quest that has not started, with the status set to
 * End and mDungeon left null, and startQuest resets every per-quest field, sets the dungeon and
 * sets the status to Idle. After construction the object does nothing until startQuest is called.
 */
package factory.bluesky.simplerogue;

import java.io.Serializable;
import java.util.LinkedList;

// 冒険中に変化する情報
public class QuestInfo implements Serializable {
    public QuestFragment.QuestDungeon mDungeon; // 現在のダンジョン

    /**
     * Three choice slots kept in step with mSelectorRank by index; slot i's rank is
     * mSelectorRank[i].
     */
    public QuestFragment.SelectorKind[] mSelector = new QuestFragment.SelectorKind[3];
    public int[] mSelectorRank = new int[3];
    public int mFloor = 0;
    public QuestFragment.FloorKind mFloorkind = QuestFragment.FloorKind.Normal;
    public int mProg = 0;                               // 経過歩数
    public int mThrewCount = 0;                         // 獲得した投げアイテム数
    public int mShopCounter = 0;                        // 下の階へ降りた回数
    public boolean mShopFlag = false;                   // 女神の泉フラグ
    public boolean isShowNearBy = false;                // 隣接表示スキルフラグ
    public boolean isFindNext = false;                  // 下り階段発見フラグ
    public boolean isUnknown = false;                   // 未知との遭遇フラグ
    public EventMaster.EventIndex mEventIndex = EventMaster.EventIndex.None;    // 実行中のイベントIndex
    public int mEventStep = 0;                          // イベントのステップNo

    public QuestFragment.SelectorKind mSelect;                             // 現在の選択肢
    /**
     * Rank that goes with mSelect, kept as a pair in the same way as the slot arrays.
     */
    public int mSelectRank;
    public QuestFragment.QuestStatus mStatus;                        // ミニステートマシン
    public QuestFragment.ItemStatus mItemStatus;                     // アイテムリスト画面の状態
    public QuestFragment.StatusStatus mStatusStatus;                 // ステータス画面の状態
    public int mBattleSpeed;
    // クエスト中に発生した状態のメモ書きリスト
    public LinkedList<String> mQuestStatus;

    /**
     * Explicit defaults for fields that have no initializer, so a new instance never holds null
     * selector slots or a null status list.
     */
    public QuestInfo() {
        // 初期化。Serializable対応。
        mSelector[0] = QuestFragment.SelectorKind.Blank;
        mSelector[1] = QuestFragment.SelectorKind.Blank;
        mSelector[2] = QuestFragment.SelectorKind.Blank;
        mSelectorRank[0] = 0;
        mSelectorRank[1] = 0;
        mSelectorRank[2] = 0;

        mSelect = QuestFragment.SelectorKind.Blank;
        mSelectRank = 0;

        // End until startQuest runs, so a freshly constructed instance does not count as an active
        // quest.
        mStatus = QuestFragment.QuestStatus.End;                    // 未初期化は何もしない
        mItemStatus = QuestFragment.ItemStatus.Sleep;               // アイテムリスト画面は何もせずにスリープ
        mStatusStatus = QuestFragment.StatusStatus.Sleep;           // ステータス画面は何もせずにスリープ
        mBattleSpeed = 1;
        mQuestStatus = new LinkedList<>();
    }

    // クエスト開始時に状態を初期化する
    public void startQuest(QuestFragment.QuestDungeon dungeon) {
        // Every field with a per-quest meaning is reset here, so one instance can be reused across
        // quests without leftovers from the previous run.
        mFloor = 0;
        mFloorkind = QuestFragment.FloorKind.Normal;
        mProg = 0;
        mThrewCount = 0;
        mShopCounter = 0;
        mShopFlag = false;
        isShowNearBy = false;
        isFindNext = false;
        isUnknown = false;
        mEventIndex = EventMaster.EventIndex.None;
        mEventStep = 0;

        mSelector[0] = QuestFragment.SelectorKind.Blank;
        mSelector[1] = QuestFragment.SelectorKind.Blank;
        mSelector[2] = QuestFragment.SelectorKind.Blank;
        mSelectorRank[0] = 0;
        mSelectorRank[1] = 0;
        mSelectorRank[2] = 0;

        mSelect = QuestFragment.SelectorKind.Blank;
        mSelectRank = 0;

        mItemStatus = QuestFragment.ItemStatus.Sleep;               // アイテムリスト画面は何もせずにスリープ
        mStatusStatus = QuestFragment.StatusStatus.Sleep;           // ステータス画面は何もせずにスリープ
        mBattleSpeed = 1;

        // A new list replaces the old one rather than clearing it, so any outside reference to the
        // previous list no longer sees new entries.
        mQuestStatus = new LinkedList<>();

        mDungeon = dungeon;
        // Status is set last and becomes Idle only after every other field has been reset and the
        // dungeon has been set.
        mStatus = QuestFragment.QuestStatus.Idle;
    }
}
