/*
 * Models one player or enemy character around a single CharacterBase that holds every persisted
 * value. GetBase reads the raw stats, while GetCurrent recomputes them on each call with the
 * equipped weapon and equipment bonuses, limit-break values and buff-driven wait changes. Item
 * methods keep the mWeapon and mEquipment slots in step with each item's isEquip flag. Buff
 * methods store ActiveBuff entries and combine them as bitmasks, and levelUpCheck applies
 * GrowthTable rows. HP and buff changes go to an optional listener, which is transient and so is
 * null after deserialization until setCharacterEventListener is called again.
 */
package factory.bluesky.simplerogue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/************************************************************
 * キャラクター制御クラス
 *
 ************************************************************/
public class Character implements Serializable {
    public enum Kind {
        Friend,         // 味方キャラ
        Enemy           // 敵キャラ
    }

    /**
     * Matches the four skill slots, indexes 0 to 3, that levelUpCheck fills.
     */
    public static final int SKILL_MAX = 4;

    /**
     * Transient, so it is not serialized; every notification below checks it for null first.
     */
    transient CharacterEventListener listener = null;

    /**
     * Holds all state; setEnemy replaces it with a fresh object, and the CharacterBase constructor
     * stores the caller's object itself rather than a copy.
     */
    CharacterBase mBase;        // キャラ制御データ

    /** 動的データ取得 */
    GetBase     getBase     = new GetBase();        // ベース値の取得
    /**
     * Inner classes read mBase through the enclosing Character at call time, so they follow mBase
     * even after setEnemy swaps it.
     */
    GetCurrent  getCurrent  = new GetCurrent();     // 修正値込みでの取得


    /** ベース値取得 */
    public class GetBase implements Serializable {
        /**
         * Raw stored values, with no weapon, equipment or buff effects.
         */
        public int Maxhp()  { return mBase.mMaxhp; }
        public int Hp()     { return mBase.mHp; }
        public int Atk()    { return mBase.mAtk; }
        public int Def()    { return mBase.mDef; }
        public int Hit()    { return mBase.mHit; }
        public int Avoid()  { return mBase.mAvoid; }
    }

    /** 修正値込みでの取得 */
    public class GetCurrent implements Serializable {
        // hp
        public int Maxhp() {
            // 現在のMaxhp
            int maxhp = mBase.mMaxhp;
            if (mBase.mWeapon != null) {
                // Only the base item's hp counts here; additionalVal is not added to max HP.
                maxhp += mBase.mWeapon.baseItem.hp;
            }
            if (mBase.mEquipment != null) {
                maxhp += mBase.mEquipment.baseItem.hp;
            }

            return maxhp;
        }

        // hp
        public int Hp() { return mBase.mHp; }

        // 攻撃力
        public int Atk() {
            // 現在の攻撃力を設定
            int atk = mBase.mAtk;
            if (mBase.mWeapon != null) {
                // The weapon's limit-break value raises attack only. Example: base 10, weapon atk
                // 5, additionalVal 3 gives 18.
                atk += mBase.mWeapon.baseItem.atk + mBase.mWeapon.additionalVal;  // 限界突破値もつける
            }
            if (mBase.mEquipment != null) {
                atk += mBase.mEquipment.baseItem.atk;
            }

            return atk;
        }

        // 防御力
        public int Def() {
            // 現在の防御力を設定
            int def = mBase.mDef;
            if (mBase.mWeapon != null) {
                def += mBase.mWeapon.baseItem.def;
            }
            if (mBase.mEquipment != null) {
                // The equipment's limit-break value raises defense only, mirroring the weapon's
                // effect on attack.
                def += mBase.mEquipment.baseItem.def + mBase.mEquipment.additionalVal;  // 限界突破値もつける
            }

            return def;
        }

        // 命中
        public int Hit() {
            // 現在の命中を設定
            int hit = mBase.mHit;
            if (mBase.mWeapon != null) {
                hit += mBase.mWeapon.baseItem.hit;
            }
            if (mBase.mEquipment != null) {
                hit += mBase.mEquipment.baseItem.hit;
            }

            return hit;
        }

        // 回避
        public int Avoid() {
            // 現在の回避を設定
            int avoid = mBase.mAvoid;
            if (mBase.mWeapon != null) {
                avoid += mBase.mWeapon.baseItem.avoid;
            }
            if (mBase.mEquipment != null) {
                avoid += mBase.mEquipment.baseItem.avoid;
            }

            return avoid;
        }

        // 最大ウェイト
        public int MaxWait() {
            // A weapon's wait replaces mMaxWait rather than adding to it. Freezing adds and Heist
            // subtracts a quarter, using integer division. Example with baseWait 50: Freezing
            // gives 62, Heist gives 38, and both together give 50.
            int bResult = getAllBuffStatus();
            int baseWait;
            if (mBase.mWeapon != null) baseWait = mBase.mWeapon.baseItem.wait;
            else                    baseWait = mBase.mMaxWait;
            int wait = baseWait;

            // デバフでウェイト増減処理
            if ((GameMaster.BuffData.Freezing.bit & bResult) != 0) {
                wait += baseWait / 4;   // 補正をかける
            }
            if ((GameMaster.BuffData.Heist.bit & bResult) != 0) {
                wait -= baseWait / 4;   // 補正をかける
            }

            return wait;
        }

        // ダイス
        public GameMaster.DiceData Dice() {
            // Unarmed characters get Dice80d40; only a weapon's dice overrides it.
            GameMaster.DiceData data = GameMaster.DiceData.Dice80d40;
            if (mBase.mWeapon != null) data = mBase.mWeapon.baseItem.dice;
            return data;
        }

        // パッシブ
        public int Passive() {
            int bResult;
            // Passive bits from the character, weapon and equipment are OR'd, so a flag from any
            // source is present.
            bResult = mBase.mPassive;

            // 装備品のパッシブもプラス
            if (mBase.mWeapon != null) {
                bResult |= mBase.mWeapon.baseItem.passive;
            }
            if (mBase.mEquipment != null) {
                bResult |= mBase.mEquipment.baseItem.passive;
            }

            return bResult;
        }
    }


    /**
     * キャラクター初期化（味方時専用）
     */
    public Character() {
        // Starts from CharacterBase field defaults; initializeCharacter sets the job values
        // afterwards.
        listener = null;

        // 最初はなんちゃってベースを設定する
        mBase = new CharacterBase();
    }

    /**
     * 敵キャラクター取得
     * @param rank : 危険度
     * @param powerup : パワーアップするか
     */
    public Character(int rank, boolean powerup) {
        listener = null;

        // 敵を設定する
        ArrayList<GameMaster.EnemyData> ecounter = new ArrayList<>();
        // Ends equal to ecounter.size() and bounds the random pick.
        int count = 0;
        for (GameMaster.EnemyData data : GameMaster.EnemyData.values()) {
            if (data.rank == rank) {
                ecounter.add(data);
                ++count;
            }
        }

        // 何も無かった場合
        if (ecounter.size() == 0) {
            GameMaster.DebugErrLogPrint("Character", "対象ランクの敵がいないぞ…" + Integer.toString(rank));
            // With no enemy of the requested rank, the Husei enemy is used and powerup is ignored.
            setEnemy(GameMaster.EnemyData.Husei, false);

        // 敵がいた場合
        } else {
            // ランダムに選ぶ
            Random r = new Random();
            // Picks an index in 0..count-1, each matching enemy equally likely.
            int n = r.nextInt(count);

            setEnemy(ecounter.get(n), powerup);
        }
    }

    public Character(CharacterBase base) {
        listener = null;
        // The given base is used directly, so changes made through this Character are visible to
        // whoever else holds it.
        this.mBase = base;
    }

    /**
     * 敵クラス設定
     * @param enemyData : 敵クラス
     * @param powerup : パワーアップするか
     */
    public Character(GameMaster.EnemyData enemyData, boolean powerup) {
        listener = null;

        // 敵を設定する
        setEnemy(enemyData, powerup);
    }

    /**
     * キャラクター初期化（味方用）
     * @param jobData : 職種
     */
    public void initializeCharacter(GameMaster.JobData jobData) {
        // まず基本パラメータを決める
        mBase.mLevel = 0;
        // Level, HP, Atk and Def start at zero. Any starting values come from levelUpCheck at the
        // end, which applies the level-1 growth row only if that row's exp requirement is at most
        // 0.
        mBase.mJobData = jobData;
        mBase.mMaxhp = 0;
        mBase.mHp = 0;
        mBase.mAtk = 0;
        mBase.mDef = 0;

        switch (mBase.mJobData) {
            case Adventurer: // 冒険家
                mBase.mHit = 90;
                mBase.mAvoid = 5;
                break;

            case Theif:     // 斥候
                mBase.mHit = 95;
                mBase.mAvoid = 15;
                break;

            case Magician:  // 魔道士
                mBase.mHit = 90;
                mBase.mAvoid = 0;
                break;

            case Priest:    // 神官
                mBase.mHit = 90;
                mBase.mAvoid = 0;
                break;

            // ここには来ない
            default:
                // Used for any job not listed above.
                mBase.mHit = 90;
                mBase.mAvoid = 10;
                break;
        }

        mBase.mDice = GameMaster.DiceData.Dice1d3;
        mBase.mMaxWait = 50;

        mBase.mExp = 0;

        // Buffs and skills are replaced with empty lists, but the item list and equipped slots are
        // left as they were.
        mBase.mActiveBuff = new ArrayList<>();
        mBase.mActiveSkill = new ArrayList<>();
        mBase.mPassive = 0;

        // レベルを考慮する
        levelUpCheck();
    }


    /*****************************************************************************
     * アイテム制御
     *****************************************************************************/
    /**
     * アイテム取得
     * @param index : リストのインデックス
     * @return : あったらアイテム
     */
    public GenerateItem getItemFromIndex(int index) {
        // 該当外だったら
        if (mBase.mItem.size() < index) {
            // Reached only when the index is greater than the list size.
            GameMaster.DebugErrLogPrint("getItemFromIndex", "インデックスが範囲外");
            return null;
        }

        // リストから取り出す
        return mBase.mItem.get(index);
    }

    /**
     * Returns the live list; changes made through it bypass the equipment-slot bookkeeping.
     */
    public ArrayList<GenerateItem> getItemList() { return mBase.mItem; }

    /**
     * アイテムのリスト追加
     * @param item : 追加するアイテム
     * @return : 装備したか
     */
    public boolean addItemList(GenerateItem item) {
        // A weapon or equipment item is auto-equipped only when that slot is empty. The item is
        // always appended, and the result tells whether it was equipped.
        boolean bEquip = false;
        // 装備品などは最初から装備品をつける
        switch (item.baseItem.kind) {
            case Weapon:
                if (mBase.mWeapon == null) {
                    bEquip = true;
                    item.isEquip = true;
                    mBase.mWeapon = item;
                }
                break;

            case Equipment:
                if (mBase.mEquipment == null) {
                    bEquip = true;
                    item.isEquip = true;
                    mBase.mEquipment = item;
                }
                break;

           default:
               break;
        }

        // リストに追加
        mBase.mItem.add(item);

        return bEquip;
    }


    /**
     * 特定のアイテムを使用する
     * @param itemData : 使用アイテム
     * @return : 使用したか
     */
    public boolean useSpecifiedItem(GameMaster.ItemData itemData) {
        // アイテム一覧の中から特定のアイテムを探してそれを使用する
        Iterator<GenerateItem> i = mBase.mItem.iterator();
        while (i.hasNext()) {
            GenerateItem item = i.next();
            // Removes the first entry whose base item matches, whatever its usecount.
            // addNewBuffStatus uses it to spend MedusaBlood.
            if (item.baseItem == itemData) {
                i.remove();
                return true;
            }
        }
        return false;
    }

    /**
     * アイテム使用後の処理
     * @param index : リストのインデックス
     */
    public void afterUseItemFromIndex(int index) {
        // 該当外だったら
        if (mBase.mItem.size() < index) {
            // Reached only when the index is greater than the list size.
            GameMaster.DebugErrLogPrint("afterUseItemFromIndex", "インデックスが範囲外");
            return;
        }

        // 消費処理（回数が０だったら終わり）
        GenerateItem item = mBase.mItem.get(index);

        // 残り回数があれば減らす
        if (item.usecount > 0) {
            // Counts are decremented only while positive. Example: 1 drops to 0 and the item is
            // deleted; an item already at 0 is deleted at once; a negative count is never changed,
            // so that item is never deleted here.
            --item.usecount;
        }

        // 回数0とか
        if (item.usecount == 0) {
            // 終了処理
            delItemFromIndex(index);
        }
    }

    /**
     * アイテム消費
     * @param index : リストのインデックス
     */
    public void delItemFromIndex(int index) {
        // 装備中なら装備を外す
        if (mBase.mItem.get(index).isEquip) {
            // Clears the matching slot before removal so mWeapon or mEquipment does not keep
            // pointing at an item no longer in the list.
            switch (mBase.mItem.get(index).baseItem.kind) {
                case Weapon:
                    mBase.mWeapon = null;
                    break;

                case Equipment:
                    mBase.mEquipment = null;
                    break;

                default:
                    break;
            }
        }

        // リストから削除
        mBase.mItem.remove(index);
    }

    /**
     * 装備状態の解除
     * @param kind : 装備アイテムの種類
     * @return : 装備してアイテムか（装備していたらその装備状態を解除する）
     */
    public boolean removeCurrentEquipItem(GameMaster.ItemKind kind) {
        // Clears isEquip on every equipped item of the kind and empties its slot; returns true if
        // at least one was found.
        boolean bEquip = false;

        // アイテムリストを回す
        for (GenerateItem item : mBase.mItem) {
            // 種類が違うか、装備状態でない
            if (item.baseItem.kind != kind || item.isEquip != true) continue;

            // 現在の装備フラグをfalseにする
            item.isEquip = false;
            bEquip = true;

            // 装備品をnullにする
            switch (item.baseItem.kind) {
                case Weapon:
                    mBase.mWeapon = null;
                    break;

                case Equipment:
                    mBase.mEquipment = null;
                    break;

                default:
                    break;
            }
        }

        return bEquip;
    }

    /**
     * アイテムを装備する
     * @param index : リストのインデックス
     * @param equip : 装置するか
     */
    public void equipItem(int index, boolean equip) {
        // 非該当だったら
        if (mBase.mItem.size() < index) {
            // Reached only when the index is greater than the list size.
            GameMaster.DebugErrLogPrint("equipItem", "インデックスが範囲外");
            return;
        }

        // その装備品を取り出す
        GenerateItem item = mBase.mItem.get(index);

        if (item.baseItem.kind != GameMaster.ItemKind.Weapon && item.baseItem.kind != GameMaster.ItemKind.Equipment) {
            // Only logged; execution continues.
            GameMaster.DebugErrLogPrint("equipItem", "装備品じゃない");
        }

        // 装備品のタイプ
        removeCurrentEquipItem(item.baseItem.kind);

        // 装備する
        if (equip) {
            // The earlier removeCurrentEquipItem call leaves at most this item equipped for its
            // kind. With equip false, the call only unequips that kind, including this item.
            item.isEquip = true;
            switch (item.baseItem.kind) {
                case Weapon:
                    mBase.mWeapon = item;
                    break;

                case Equipment:
                    mBase.mEquipment = item;
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 装備品を掘り進める
     * @param kind : 装備の種類
     * @return : 成功したか
     */
    public boolean drillingEquipment(GameMaster.ItemKind kind) {
        boolean bRet = false;

        // 対象アイテムを取得
        for (GenerateItem item : mBase.mItem) {
            // 装備品にかぎる
            if (item.baseItem.kind == kind && item.isEquip == true) {
                // Limit-break stops at 99. The break ends the whole scan, so the result is false
                // unless an earlier item in the list was raised.
                if (item.additionalVal >= 99) {
                    break;
                }

                // 値をアップ
                ++item.additionalVal;
                // Rebuilt from the base name each time, so the suffix never stacks. Example:
                // additionalVal 2 becomes 3 and the name becomes the base name followed by "+3".
                item.name = StringMaster.Message.getString(item.baseItem.name) +
                        "+" + Integer.toString(item.additionalVal);

                // 現在の装備を更新
                switch (item.baseItem.kind) {
                    case Weapon:
                        mBase.mWeapon = item;
                        break;

                    case Equipment:
                        mBase.mEquipment = item;
                        break;

                    default:
                        break;
                }

                bRet = true;
            }
        }
        return bRet;
    }

    /**
     * 現在の装備状況をチェックする
     * @param kind : チェックするアイテムの種類
     * @return : チェックの結果
     */
    public boolean checkEquiped(GameMaster.ItemKind kind) {
        // True only if that slot holds an item; any other kind gives false.
        boolean bRet = false;

        switch (kind) {
            case Weapon:
                bRet = (mBase.mWeapon != null);
                break;

            case Equipment:
                bRet = (mBase.mEquipment != null);
                break;

            default: break;
        }

        return bRet;
    }


    /*****************************************************************************
     * バフ制御
     *****************************************************************************/
    /**
     * バフチェック
     * @param checkBuff : チェックするバフ
     * @return : ステータスにあるか否か
     */
    public boolean checkBuffStatus(int checkBuff) {
        boolean bRet = false;

        // ステータスを回して対象のステータスがあるかチェック
        for (ActiveBuff buff : mBase.mActiveBuff) {
            // A mask with several bits matches if any one of them is active.
            if ((buff.baseBuff.bit & checkBuff) != 0) {
                bRet = true;
            }
        }

        return bRet;
    }


    /**
     * ステータスの張り付け
     * @param status : 継続タイプのステータスを増やす
     */
    public boolean addNewBuffStatus(int status) {
        // Order matters: debuff blocking runs first, then an existing overlapping buff is
        // refreshed, and only when none overlaps is a new entry added. The result is true for a
        // refresh or an addition and false when blocked.
        boolean bRet = false;

        // 継続ステータスを回す（アクティブバフ）
        Iterator<ActiveBuff> i = mBase.mActiveBuff.iterator();

        // デバフの場合は重複しないものがある
        if ((GameMaster.BuffData.DebuffAll.bit & status) != 0) {
            // パッシブで防がれるか
            if ((getCurrent.Passive() & status) == status) return false;

            // 石化は石化の血液で防げる
            if ((GameMaster.BuffData.Petrochemical.bit & status) != 0) {
                // A matching MedusaBlood item is consumed and the petrification is refused.
                if (this.useSpecifiedItem(GameMaster.ItemData.MedusaBlood)) return false;
            }
        }

        while (i.hasNext()) {
            // バフ取り出す
            ActiveBuff activeBuff = i.next();

            // 同じバフがあった場合（時間延長）
            if ((activeBuff.baseBuff.bit & status) != 0) {
                // 石化は例外で時間で治らない
                if ((GameMaster.BuffData.Petrochemical.bit & status) == 0) {
                    // 継続値をリセット
                    activeBuff.remain = activeBuff.baseBuff.time;
                }

                bRet = true;
                break;
            }
        }

        // 該当なければ追加
        if (!bRet) {
            // 特殊バフは即効かける
            if (((GameMaster.BuffData.Sleep.bit | GameMaster.BuffData.Petrochemical.bit) & status) != 0) {
                // アクティブなスキルは強制的にオートアタックにする
                mBase.mNextAction = GameMaster.SkillData.AutoAttack;
                // Interrupts the queued action. Wait is reset to a full MaxWait, computed from the
                // buffs active before this one is added.
                mBase.mCurWait = getCurrent.MaxWait();
            }

            mBase.mActiveBuff.add(new ActiveBuff(status));

            // 更新があったことを通知
            if (listener != null) {
                listener.onCharacterActiveBuffChanged();
            }

            bRet = true;
        }

        return bRet;
    }

    /**
     * ステータスの解除（条件から解除）
     * @param status : 解除する継続ステータス
     * @return : 解除したステータス
     */
    public int clearBuffStatus(int status) {
        // Removes every buff overlapping the mask and returns the OR of the removed bits, or 0 if
        // none matched.
        int iRet = 0;

        // バフリストを確認
        Iterator<ActiveBuff> i = mBase.mActiveBuff.iterator();

        while (i.hasNext()) {
            // バフ取り出す
            ActiveBuff activeBuff = i.next();

            // 対象のバフがあった場合は解除
            if ((activeBuff.baseBuff.bit & status) != 0) {
                iRet |= activeBuff.baseBuff.bit;
                i.remove();
            }
        }

        // インジケータに変化があったことを通知
        if (listener != null) {
            // Notifies only when something was actually removed.
            if (iRet != 0) listener.onCharacterActiveBuffChanged();
        }

        return iRet;
    }

    /**
     * 現在のステータスすべて取得
     * @return : ステータス
     */
    public int getAllBuffStatus() {
        // OR of all active buff bits; 0 when the list is empty.
        int iRet = 0;

        // 継続ステータスを回す（アクティブバフ）
        for (ActiveBuff buff : mBase.mActiveBuff) {
            // バフ張り付け
            iRet |= buff.baseBuff.bit;
        }

        return iRet;
    }

    /**
     * デバフ一覧を取得
     * @return : デバフ一覧
     */
    public ArrayList<ActiveBuff> getActiveBuffList() { return mBase.mActiveBuff; }

    /**
     * 一括して時間を消費する
     * @param time : 時間
     * @return : 削除されたバフ
     */
    public int advanceActiveBuff(char time) {
        // Remain is floored at 0, and entries reaching 0 are removed and reported in the returned
        // mask. Example: remain 5 with time 3 leaves 2; with time 7 it hits 0 and the buff is
        // removed. With time 0, only buffs already at 0 are removed.
        int iRet = 0;

        // リストを回して、データをすすめる
        Iterator<ActiveBuff> i = mBase.mActiveBuff.iterator();

        while (i.hasNext()) {
            // バフ取り出す
            ActiveBuff activeBuff = i.next();

            // 一括して時間を消費
            if (activeBuff.remain < time) {
                activeBuff.remain = 0;
            } else {
                activeBuff.remain -= time;
            }

            // 時間が0だったら削除
            if (activeBuff.remain == 0) {
                iRet |= activeBuff.baseBuff.bit;
                i.remove();
            }
        }

        // インジケータに変化があったことを通知
        if (listener != null) {
            if (iRet != 0) listener.onCharacterActiveBuffChanged();
        }

        return iRet;
    }

    /**
     * スキルクールタイムを一括で進める
     * @param time : 進める量
     */
    public void advanceActiveSkill(int time) {
        for (ActiveSkill skill : mBase.mActiveSkill) {
            // Floors cooldown at 0. Example: 10 with time 4 leaves 6; with time 12 it becomes 0.
            if (skill.cooltime > time) {
                skill.cooltime -= time;
            } else {
                skill.cooltime = 0;
            }
        }
    }

    /**
     * スキルクールタイムセット
     * @param index : 設定するスキルインデックス
     * @param val : クールタイム数値
     */
    public void setActiveSkillCoolTime(int index, int val) {
        // The index must already exist in the skill list.
        mBase.mActiveSkill.get(index).cooltime = val;
    }

    public ArrayList<ActiveSkill> getActiveSkillList() { return mBase.mActiveSkill; }

    public ActiveSkill getActiveSkillFromIndex(int skillindex) {
        // 該当外だったら
        if (mBase.mActiveSkill.size() < skillindex) {
            // Null is returned only when the index is greater than the list size.
            return null;
        }

        return mBase.mActiveSkill.get(skillindex);
    }


    /*****************************************************************************
     * 変化検知リスナー
     *****************************************************************************/
    /**
     * キャラクター変動リスナーセットアップ
     */
    public void setCharacterEventListener(CharacterEventListener listener) {
        // Only one listener is kept; a new one replaces the old.
        this.listener = listener;
    }

    public void removeCharacterEventListener() {
        listener = null;
    }


    /**
     * 敵キャラクター設定
     * @param enemyData : 敵データ
     */
    private void setEnemy(GameMaster.EnemyData enemyData, boolean powerup) {

        // キャラクターベースに設定
        mBase = new CharacterBase();

        // Builds a fresh base, discarding any previous items, buffs and skills. Rank becomes the
        // level, and int values are narrowed to char.
        mBase.mLevel = (char) enemyData.rank;
        mBase.mName = StringMaster.Message.getString(enemyData.name);
        mBase.mPict = enemyData.pict;
        // MaxHpはランダムに多少幅を設ける
        mBase.mMaxhp = (char) (enemyData.maxhp + GameMaster.getRandomValue(enemyData.maxhp / 10 + 1));
        if (powerup) mBase.mMaxhp += (mBase.mMaxhp / 10 + 1);

        // Enemies start at full HP, including the random and powerup increases.
        mBase.mHp = mBase.mMaxhp;
        mBase.mAtk = (char) enemyData.atk;
        // Example: atk 20 with powerup becomes 20 + 2 + 1 = 23. Def at 783 follows the same rule.
        if (powerup) mBase.mAtk += (mBase.mAtk / 10 + 1);

        mBase.mDice = enemyData.dice;
        mBase.mDef = (char) enemyData.def;
        if (powerup) mBase.mDef += (mBase.mDef / 10 + 1);
        mBase.mMaxWait = (char) enemyData.wait;
        // Enemies start with a full wait.
        mBase.mCurWait = mBase.mMaxWait;
        mBase.mHit = (char) enemyData.hit;
        mBase.mAvoid = (char) enemyData.avoid;
        mBase.mMoney = enemyData.money;
        mBase.mExp = enemyData.exp;

        if (powerup) {
            // The bonus is computed from the enemy data values, unlike HP, Atk and Def, which use
            // the already-set base values.
            mBase.mMoney += (enemyData.money / 10 + 1);
            mBase.mExp += (enemyData.exp / 10 + 1);
        }

        mBase.mWeapon = null;
        mBase.mEquipment = null;
        mBase.mActiveBuff = new ArrayList<>();
        mBase.mActiveSkill = new ArrayList<>();
        // Enemies always get exactly two skill slots, filled from the enemy data.
        mBase.mActiveSkill.add(new ActiveSkill(enemyData.skill1));
        mBase.mActiveSkill.add(new ActiveSkill(enemyData.skill2));

        mBase.mPassive = 0;

        // Makes getName return the enemy's localized name.
        mBase.mEnemyBase = enemyData;
    }


    /**
     * キャラクターレベルアップ処理
     * @return : レベルアップしたら
     */
    private boolean levelUpCheck() {
        // 次のレベルでの経験値テーブルを上回ったらレベルアップ
        int checkLevel = mBase.mLevel + 1;
        // Only the row for level + 1 is checked, since checkLevel is fixed before the loop, so at
        // most one level is gained per call. Example: level 2 with enough exp for levels 3 and 4
        // reaches only 3.
        boolean bRet = false;

        for (GameMaster.GrowthTable table : GameMaster.GrowthTable.values()) {
            // A row applies only when its job matches and its level is the next level.
            if (mBase.mJobData == table.jobData && checkLevel == table.level) {
                if (mBase.mExp >= table.exp) {
                    // レベルアップ
                    bRet = true;

                    mBase.mLevel++;
                    mBase.mMaxhp   += table.addHp;
                    mBase.mAtk     += table.addAtk;
                    mBase.mDef     += table.addDef;

                    // スキルリストに解放するスキルを追加
                    if (table.skillData1 != GameMaster.SkillData.AutoAttack) {
                        // An AutoAttack entry leaves the slot untouched. Otherwise a short list
                        // gets the skill appended at its end, and a long enough list has the slot
                        // overwritten.
                        if (mBase.mActiveSkill.size() < 1) {
                            mBase.mActiveSkill.add(new ActiveSkill(table.skillData1));
                        } else {
                            mBase.mActiveSkill.set(0, new ActiveSkill(table.skillData1));
                        }
                    }

                    if (table.skillData2 != GameMaster.SkillData.AutoAttack) {
                        if (mBase.mActiveSkill.size() < 2) {
                            mBase.mActiveSkill.add(new ActiveSkill(table.skillData2));
                        } else {
                            mBase.mActiveSkill.set(1, new ActiveSkill(table.skillData2));
                        }
                    }

                    if (table.skillData3 != GameMaster.SkillData.AutoAttack) {
                        if (mBase.mActiveSkill.size() < 3) {
                            mBase.mActiveSkill.add(new ActiveSkill(table.skillData3));
                        } else {
                            mBase.mActiveSkill.set(2, new ActiveSkill(table.skillData3));
                        }
                    }

                    if (table.skillData4 != GameMaster.SkillData.AutoAttack) {
                        if (mBase.mActiveSkill.size() < 4) {
                            mBase.mActiveSkill.add(new ActiveSkill(table.skillData4));
                        } else {
                            mBase.mActiveSkill.set(3, new ActiveSkill(table.skillData4));
                        }
                    }

                    // パッシブ
                    mBase.mPassive |= table.passive;

                    // 増えた分だけhpも回復
                    mBase.mHp += table.addHp;
                }
            }
        }

        return bRet;
    }

    /**
     * Clamps to the range 0..max HP and returns the delta actually applied, signed. Example: HP 30
     * of 40 with +25 applies +10; with -50 it applies -30 and HP becomes 0.
     */
    public int changeHp(int val) {
        // hpをオーバーするようなら、最大値に丸める
        if (val >= 0) {
            if (mBase.mHp + val > mBase.mMaxhp) {
                val = mBase.mMaxhp - mBase.mHp;
            }

            mBase.mHp += val;
        } else {
            if (mBase.mHp - Math.abs(val) < 0) {
                // Sets val to -HP so the subtraction below lands exactly on 0.
                val = 0 - mBase.mHp;
            }

            mBase.mHp -= Math.abs(val);
        }

        // ステータス変化を通知
        if (listener != null) {
            // The listener gets the clamped delta and is skipped when nothing changed.
            if (val != 0) listener.onCharacterHpChanged(val);
        }

        return val;
    }

    /**
     * レベル取得
     * @return : レベル
     */
    public int getLevel() {
        return mBase.mLevel;
    }

    /**
     * 名前取得（なまえが husei の場合は適当な名前に変化）
     * @return : 名前
     */
    public String getName() {
        // CharacterBase defaults mEnemyBase to Husei, so a player base built with the no-argument
        // constructor also takes this branch and shows the generic character name.
        if (mBase.mEnemyBase == GameMaster.EnemyData.Husei) {
            return StringMaster.Message.getString(StringMaster.Message.Name_Character);
        }
        // mName is used only when mEnemyBase is null.
        return (mBase.mEnemyBase != null) ? StringMaster.Message.getString(mBase.mEnemyBase.name) : mBase.mName;
    }

    /**
     * 絵取得
     * @return : 絵ID
     */
    public int getPict() {
        return mBase.mPict;
    }

    public int getExp() { return mBase.mExp; }

    public int getMoney() { return mBase.mMoney; }

    /**
     * 経験値・ガッチャマネー付与
     * @param exp : 経験値
     * @param money : 付与ガッチャマネー
     * @return : レベルアップの結果
     */
    public boolean addExpAndMoney(int exp, int money) {
        boolean bRet = false;

        mBase.mMoney += money;
        // Money and exp are added before the check, and at most one level is gained per call.
        mBase.mExp += exp;

        // レベルアップチェック
        bRet = levelUpCheck();

        return bRet;
    }

    public GenerateItem getWeapon() {
        return mBase.mWeapon;
    }

    public GenerateItem getEquipment() {
        return mBase.mEquipment;
    }
}
