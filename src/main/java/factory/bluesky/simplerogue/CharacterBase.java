/*
 * Serializable data holder for every value a Character reads or changes, with public fields and
 * defaults that describe a starting player. Most stats are char, so they hold 0..65535 and narrow
 * any int cast into them; HP, money and exp are int. mEnemyBase defaults to Husei, which affects
 * Character.getName.
 */
package factory.bluesky.simplerogue;

import java.io.Serializable;
import java.util.ArrayList;

/************************************************************
 * キャラベースクラス
 */
public class CharacterBase implements Serializable {

    // 基本データ
    public char mLevel = 0;                        // レベル
    public GameMaster.JobData mJobData = GameMaster.JobData.Adventurer;  // JOB
    public String mName = "リデル";                // 名前
    public int mPict = R.drawable.chara_normal;    // 画像
    public int mHp = 0;                            // Hp
    public char mMaxhp = 0;                        // MaxHp
    public char mAtk = 0;                          // Atk
    public char mDef = 0;                          // Def
    public char mHit = 0;                          // Hit
    public char mAvoid = 0;                        // Avoid
    public char mMaxWait = 0;                      // ウェイト
    public GameMaster.DiceData mDice = GameMaster.DiceData.Dice1d3;    // ダイス
    public int mMoney = 0;                         // 所持金
    public int mExp = 0;                           // 経験値

    // 装備、アイテムリスト
    public GenerateItem mWeapon = null;            // 装備中の武器
    public GenerateItem mEquipment = null;         // 装備中の防具
    /**
     * Equipped slots refer to entries of this list; Character keeps them in step with each item's
     * isEquip flag.
     */
    public ArrayList<GenerateItem> mItem = new ArrayList<>(); // 所有アイテム

    // 埋め込みステータス
    public ArrayList<ActiveBuff> mActiveBuff = new ArrayList<>();      // 有効バフ
    public ArrayList<ActiveSkill> mActiveSkill = new ArrayList<>();    // スキル
    public int mPassive = 0;                     // パッシブ（ジョブと種族など）

    // ゲームマネージメント
    public int mCurWait = 0;                       // 現在のウェイト値
    public boolean mStolen = false;                // 盗まれたか
    public GameMaster.SkillData mNextAction = GameMaster.SkillData.AutoAttack;    // 次の行動
    public GameMaster.EnemyData mEnemyBase = GameMaster.EnemyData.Husei; // 敵の場合のベース
}
