/*
 * Runs one automatic battle between the quest's main character and the current enemy and draws it
 * on a ConstraintLayout screen. Once started, a background AsyncTask wakes every 100 / speed
 * milliseconds and publishes progress, so Action, updateView and the quest screen refresh all run
 * on the UI thread. Action counts down wait timers and lets the hero and then the enemy act
 * through QuestFragment.questSkillUse, while subActionAttack resolves the hit, damage and side
 * effects of one attack. Battle state lives in a BattleInfo object taken from the game manager,
 * which this fragment and other classes read and change. After a win, loss or escape the battle
 * sits in End, and each tap on the screen advances rewards, the item drop and the return to the
 * quest.
 */
package factory.bluesky.simplerogue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import factory.bluesky.simplerogue.GameMaster.BuffData;
import factory.bluesky.simplerogue.GameMaster.DiceData;
import factory.bluesky.simplerogue.GameMaster.ItemData;
import factory.bluesky.simplerogue.GameMaster.ItemKind;
import factory.bluesky.simplerogue.GameMaster.PassiveSkill;
import factory.bluesky.simplerogue.GameMaster.SkillData;
import factory.bluesky.simplerogue.GameMaster.SkillKind;
import factory.bluesky.simplerogue.QuestFragment.ActionKind;
import factory.bluesky.simplerogue.QuestFragment.ItemStatus;
import factory.bluesky.simplerogue.QuestFragment.StatusStatus;

//-----------------------------------------------------------------------------------
// 戦闘フラグメントクラス
//-----------------------------------------------------------------------------------
public class BattleFragment extends Fragment {

    /**
     * Loop state read by the background task: only Active keeps it ticking, and End unlocks the
     * tap-to-continue handler on the root view.
     */
    public enum BattleStatus {
        Stop,             //停止
        Active, 			//戦闘中
        End,              //戦闘終了
    }

    /**
     * Step of the post-battle tap sequence: Growth grants experience and money and may move to
     * Item, Item grants the drop, and End returns to the quest.
     */
    public enum EndStatus {
        Growth,           // 成長
        Item,             // アイテムドロップ
        End,              //終了
    }

    //----------------------------------------------------------------------------
    // フィールド
    private ConstraintLayout mRootView;
    /**
     * Placeholder until onViewCreated swaps in the game manager's BattleInfo; after that, all
     * status, wait and escape fields are read and written on that shared object.
     */
    private BattleInfo mInfo = new BattleInfo();
    Context mContext;

    /**
     * Both characters are taken from the game manager's fields, so HP, buffs and waits changed
     * here are changed on the same objects the quest screen reads.
     */
    Character mFriend;
    Character mEnemy;
    MainActivity mMain;

    ImageView mImageViewFriend;
    ImageView mImageViewEnemy;
    Button mbuttonStart;
    Button mbuttonSpeed;

    ProgressBar mProgWait;
    ProgressBar mProgCharaHp;
    ProgressBar mProgEnemyHp;
    ImageView mImageBattleWait;
    ImageView mImageAlert;
    /**
     * One slot per shown buff, indexed 0 to BATTLE_DISPBUFF_MAX - 1 and filled in order by
     * battleDispBuffStatus.
     */
    ImageView[] mImageFriendBuff;
    ImageView[] mImageEnemyBuff;

    boolean isTablet;

    // 定数
    public static final int BATTLE_ITEM_WAIT = 100;                     // アイテム使用間隔
    /**
     * The speed value is also the divisor of the tick and animation times: 100 ms at x1, 50 ms at
     * x2 and 25 ms at x4.
     */
    private static final int BATTLE_SPEED_NORMAL = 1;                    // バトル速度通常
    private static final int BATTLE_SPEED_FAST = 2;                   // バトル速度加速
    private static final int BATTLE_SPEED_FASTEST = 4;               // バトル速度最速
    private static final int BATTLE_DISPBUFF_MAX = 6;    //バフステータスの表示最大数


    //---------------------------------------------
// EventListener
    CharacterEventListener listenerMain = new CharacterEventListener() {
        // Hero callbacks: an HP change shows a floating number over the hero's image, and a buff
        // change redraws the hero's buff icon row.
        public void onCharacterHpChanged(int val) {
            questDispFlyHp(val, mImageViewFriend);
        }

        @Override
        public void onCharacterActiveBuffChanged() {
            battleDispBuffStatus(true);
        }
    };

    /**
     * Same routing for the enemy, anchored to the enemy image and the enemy buff row.
     */
    CharacterEventListener listenerEnemy = new CharacterEventListener() {
        public void onCharacterHpChanged(int val) {
            questDispFlyHp(val, mImageViewEnemy);
        }

        @Override
        public void onCharacterActiveBuffChanged() {
            battleDispBuffStatus(false);
        }
    };


    /**
     * Tick driver for an Active battle. doInBackground only sleeps and publishes progress, and all
     * game logic and view updates run in onProgressUpdate on the UI thread.
     */
    private class battleTask extends AsyncTask<String, Integer, Long> {
        private battleTask(Context context) {
        }

        // 非同期処理が始まる前の準備 → UIスレッド
        @Override
        protected void onPreExecute() {
        }

        // publishProgress()が呼び出された際に実行 → UIスレッド
        @Override
        protected void onProgressUpdate(Integer... values) {
            // ActivityのTextViewなどを更新する。
            Action();
            // Order matters: Action may change HP, waits and status first, and then this
            // fragment's bars and the quest screen are redrawn from the new values.
            updateView();
            mMain.mQuestFragment.updateViewFromBattle();
        }

        @Override
        protected Long doInBackground(String... value) {

            // 時間のかかる処理を実行
            try {
                // The loop ends once the status leaves Active, through a pause, onPause or the
                // battle's end; a restart launches a new task through updateBattleStatus rather
                // than reusing this one.
                while (mInfo.mBattleStatus == BattleStatus.Active) {
                    // Speed is read on every tick, so a speed change takes effect on the next
                    // sleep; for example, x2 sleeps 100 / 2 = 50 ms.
                    Thread.sleep(100 / mMain.mQuestFragment.getBattleSpeed());
                    publishProgress(0);
                }
            } catch (InterruptedException e) {
            }

            return 0L;
        }

        // doInBackground()の戻り値を返す → UIスレッド
        @Override
        protected void onPostExecute(Long result) {
        }

        // キャンセルされた際に実行 → UIスレッド
        @Override
        protected void onCancelled() {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_battle, container, false);
        // The root must be a ConstraintLayout because floating HP texts are added to it and
        // positioned with a ConstraintSet.
        mRootView = (ConstraintLayout) rootView;


        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Moving to Stop ends the background loop at its next check; the battle stays paused until
        // the start button resumes it.
        if (mInfo.mBattleStatus == BattleStatus.Active) {
            mInfo.mBattleStatus = BattleStatus.Stop;
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();
        mMain = (MainActivity) getActivity();

        // The tablet flag picks larger text sizes and offsets for the floating HP numbers.
        isTablet = mMain.getResources().getBoolean(R.bool.is_tablet);

        mFriend = mMain.gameManager.mCharMain;    // クエスト中はこのキャラが操作キャラになる
        mEnemy = mMain.gameManager.mCharEnemy;

        // Records the encountered monster's id with the data manager every time the battle view is
        // created.
        mMain.dataManager.setMonsterEnc(mEnemy.mBase.mEnemyBase.id); // モンスター効果発動

        // The listeners are registered before the image views and buff arrays are assigned, and
        // questDispFlyHp and battleDispBuffStatus need those, so HP and buffs should not change
        // until this method finishes.
        mFriend.setCharacterEventListener(listenerMain);
        mEnemy.setCharacterEventListener(listenerEnemy);

        mImageViewFriend = (ImageView) view.findViewById(R.id.imageBattleFriend);
        mImageViewFriend.setImageResource(R.drawable.chara_battle_01);

        mImageViewEnemy = (ImageView) view.findViewById(R.id.imageBattleEnemy);
        mImageViewEnemy.setImageResource(mEnemy.getPict());

        mbuttonStart = (Button) view.findViewById(R.id.buttonBattleStart);
        mbuttonSpeed = (Button) view.findViewById(R.id.buttonBattleSpeed);

        mbuttonStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                battleStart();
            }
        });

        mbuttonSpeed.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                battleSpeed();
            }
        });

        // アニメーション用
        mImageBattleWait = (ImageView) view.findViewById(R.id.imageBattleWait);
        mImageBattleWait.setBackgroundResource(R.drawable.battle_wait_bg);
        mImageBattleWait.setImageResource(R.drawable.battle_wait_image);
        mImageAlert = (ImageView) view.findViewById(R.id.imageBattleAlert);
        mImageAlert.setImageResource(R.drawable.battle_enemy_skill);


        // バフ・デバフ
        mImageFriendBuff = new ImageView[BATTLE_DISPBUFF_MAX];
        mImageFriendBuff[0] = (ImageView) view.findViewById(R.id.imageFriendBuff1);
        mImageFriendBuff[1] = (ImageView) view.findViewById(R.id.imageFriendBuff2);
        mImageFriendBuff[2] = (ImageView) view.findViewById(R.id.imageFriendBuff3);
        mImageFriendBuff[3] = (ImageView) view.findViewById(R.id.imageFriendBuff4);
        mImageFriendBuff[4] = (ImageView) view.findViewById(R.id.imageFriendBuff5);
        mImageFriendBuff[5] = (ImageView) view.findViewById(R.id.imageFriendBuff6);

        mImageEnemyBuff = new ImageView[BATTLE_DISPBUFF_MAX];
        mImageEnemyBuff[0] = (ImageView) view.findViewById(R.id.imageEnemyBuff1);
        mImageEnemyBuff[1] = (ImageView) view.findViewById(R.id.imageEnemyBuff2);
        mImageEnemyBuff[2] = (ImageView) view.findViewById(R.id.imageEnemyBuff3);
        mImageEnemyBuff[3] = (ImageView) view.findViewById(R.id.imageEnemyBuff4);
        mImageEnemyBuff[4] = (ImageView) view.findViewById(R.id.imageEnemyBuff5);
        mImageEnemyBuff[5] = (ImageView) view.findViewById(R.id.imageEnemyBuff6);


        // Draws both buff rows now that the image arrays are filled.
        battleDispBuffStatus(true);
        battleDispBuffStatus(false);

        mProgWait = (ProgressBar) view.findViewById(R.id.progWait);
        // The wait bar shows the hero's countdown to the next auto attack, mCurWait out of
        // MaxWait.
        mProgWait.setMax(mFriend.getCurrent.MaxWait());

        mProgCharaHp = (ProgressBar) view.findViewById(R.id.progCharaHp);
        mProgCharaHp.setMax(mFriend.getCurrent.Maxhp());
        mProgCharaHp.setProgress(mFriend.getCurrent.Hp());

        mProgEnemyHp = (ProgressBar) view.findViewById(R.id.progEnemyHp);
        mProgEnemyHp.setMax(mEnemy.getCurrent.Maxhp());
        mProgEnemyHp.setProgress(mEnemy.getCurrent.Hp());


        // バトル自動開始
        mInfo = mMain.gameManager.mBattleInfo;

        // battleStart toggles based on the shared status, so mInfo must be replaced first; a
        // battle in Stop becomes Active here when the quest's item and status modes are both
        // Sleep.
        battleStart();
        updateView();

        // 戦闘終了後はタップで結果処理を進める
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until the battle reaches End; each tap then performs one
                // EndStatus step and sets the next one.
                if (mInfo.mBattleStatus == BattleStatus.End) {
                    switch (mInfo.mEndStatus) {
                        case Growth:
                            // 経験値＆ゴールド
                            mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format02_BattleResult, Integer.toString(mEnemy.getExp()), Integer.toString(mEnemy.getMoney())));

                            // addExpAndMoney returns true when the hero levels up, which adds the
                            // level-up text and sound.
                            if (mFriend.addExpAndMoney(mEnemy.getExp(), mEnemy.getMoney())) {
                                mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.BattleFrag_LevelUp));
                                mMain.soundManager.playEffect(SoundManager.Effect.Levelup);
                            }

                            // End is the default next step, and the drop roll below may override
                            // it with Item.
                            mInfo.mEndStatus = EndStatus.End;

                            // ドロップ判定
                            if (mEnemy.mBase.mEnemyBase.drop != GameMaster.ItemData.None && !mEnemy.mBase.mStolen) {
                                // There is no drop roll when the enemy has no drop item or has
                                // already been robbed by the Steal branch of subActionAttack.
                                int dropVal = mEnemy.mBase.mEnemyBase.dropval;

                                //スキル効果
                                if ((mFriend.getCurrent.Passive() & GameMaster.PassiveSkill.TreasureHunter.bit) != 0) {
                                    // Both bonuses are fractions of the base dropval, so they add
                                    // instead of compounding: dropval 64 with TreasureHunter and
                                    // Collection2 gives 64 + 16 + 8 = 88.
                                    dropVal += mEnemy.mBase.mEnemyBase.dropval / 4;
                                    GameMaster.DebugLogPrint("BattleFragment", "トレハン効果でドロップ確率アップ (" + Integer.toString(dropVal) + ")");
                                }
                                //コレクション効果（レアアイテムドロップ効果）
                                if ((mMain.dataManager.getCollection() & GameMaster.CollectionData.Collection2.bit) != 0) {
                                    dropVal += mEnemy.mBase.mEnemyBase.dropval / 8;
                                    GameMaster.DebugLogPrint("BattleFragment", "コレクション効果でドロップ確率アップ (" + Integer.toString(dropVal) + ")");
                                }

                                // The drop succeeds when dropVal exceeds getRandomValue(512), so
                                // raising dropVal widens the winning range.
                                if (dropVal > GameMaster.getRandomValue(512)) {
                                    // ドロップ
                                    mInfo.mEndStatus = EndStatus.Item;
                                }
                            }
                            break;
                        case Item:
                            // アイテムドロップ
                            boolean knowledge = false;
                            // Knowledge on the hero is passed to GenerateItem when the dropped
                            // item is created.
                            if ((mMain.gameManager.mCharMain.getCurrent.Passive() & GameMaster.PassiveSkill.Knowledge.bit) != 0) {
                                knowledge = true;
                            }

                            GenerateItem generateItem = new GenerateItem(mEnemy.mBase.mEnemyBase.drop, 1, knowledge);
                            mFriend.addItemList(generateItem);
                            // Registers the item's sortNum in the item encyclopedia.
                            mMain.dataManager.setItemEnc(generateItem.baseItem.sortNum);    //アイテム図鑑
                            mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format02_EnemyDropItem
                                    , mEnemy.getName(), generateItem.name));
                            mMain.soundManager.playEffect(SoundManager.Effect.Item);
                            mInfo.mEndStatus = EndStatus.End;
                            break;
                        case End:
                        default:
                            // 更新して戻る
                            //バトル中にかかったバフ・デバフ解除処理
                            mMain.gameManager.mCharMain.clearBuffStatus(BuffData.Sleep.bit);
                            mMain.gameManager.mCharMain.clearBuffStatus(BuffData.Petrochemical.bit);

                            // イベント登録解除
                            mFriend.removeCharacterEventListener();

                            // クエストへ戻る
                            mMain.mQuestFragment.questEndBattle();
                            break;
                    }
                }
            }
        });


    }

    // 次の行動までの時間を決める
    public void battleSetActionWait() {

        // Sets two ticks that Action spends counting down before the hero, and then the enemy, may
        // act again.
        mInfo.mActionWait = 2;
    }

    /**
     * Starts the cooldown before the next battle item can be used: 80 ticks for the Theif job and
     * 100 for others, lowered by one on each tick where Action reaches the enemy step.
     */
    public void battleUseItem() {
        //シーフはアイテム使用間隔が短い
        if (mMain.gameManager.mCharMain.mBase.mJobData == GameMaster.JobData.Theif) {
            mInfo.mItemWait = BATTLE_ITEM_WAIT - 20;
        } else {
            mInfo.mItemWait = BATTLE_ITEM_WAIT;
        }
    }

    /**
     * Starts the tick task and redraws when the status is Active, only redraws on Stop, and does
     * nothing on End. Every call while the status is Active executes a new battleTask.
     */
    public void updateBattleStatus() {
        switch (mInfo.mBattleStatus) {
            case Stop:
                updateView();
                break;
            case Active:
                // AsyncTaskでupdateViewを行う
                battleTask task = new battleTask(mContext);
                task.execute("test");
                updateView();
                break;
            default:
                break;
        }
    }

    /**
     * Start and pause toggle. Stop goes to Active only when the game manager's item and status
     * modes are both Sleep; otherwise the battle stays stopped and only the view is redrawn.
     * Active goes to Stop, which lets the running task end, and End is left as it is.
     */
    public void battleStart() {
        switch (mInfo.mBattleStatus) {
            case Stop:    // バトルストップ中
                boolean enableBattle = false;
                if (mMain.gameManager.mInfo.mItemStatus == ItemStatus.Sleep
                        && mMain.gameManager.mInfo.mStatusStatus == StatusStatus.Sleep) {
                    enableBattle = true;
                }
                if (enableBattle) {
                    mInfo.mBattleStatus = BattleStatus.Active;
                }
                updateView();
                break;
            case Active:    // バトル進行中
                mInfo.mBattleStatus = BattleStatus.Stop;
                updateView();
                break;
            case End:        // バトル終了後
                break;
            default:
                break;
        }
        updateBattleStatus();
    }

    /**
     * Only sets a flag; the battle ends at the next questCheckBattleEnd, and only if both sides
     * still have HP above zero.
     */
    public void battleEscape() {
        mInfo.mIsEscaped = true;
    }

    // バトルスピードの切り替え
    private void battleSpeed() {
        // Cycles x1, x2, x4 and back to x1; any other stored value falls into the default and
        // resets to x1.
        switch (mMain.mQuestFragment.getBattleSpeed()) {
            case BATTLE_SPEED_NORMAL:
                mMain.mQuestFragment.setBattleSpeed(BATTLE_SPEED_FAST);
                break;
            case BATTLE_SPEED_FAST:
                mMain.mQuestFragment.setBattleSpeed(BATTLE_SPEED_FASTEST);
                break;
            default:
            case BATTLE_SPEED_FASTEST:
                mMain.mQuestFragment.setBattleSpeed(BATTLE_SPEED_NORMAL);
                break;
        }
        updateView();
    }

    /**
     * Redraws every battle widget from mInfo, the two characters and the quest's speed setting.
     * The bar maxima are reset only when MaxWait or Maxhp, read fresh on each call, differ from
     * the bar's current maximum.
     */
    private void updateView() {

        if (mProgWait.getMax() != mFriend.getCurrent.MaxWait()) {
            mProgWait.setMax(mFriend.getCurrent.MaxWait());
        }
        mProgWait.setProgress(mFriend.mBase.mCurWait);

        if (mInfo.mBattleStatus == BattleStatus.Stop) {
            mImageBattleWait.setVisibility(View.VISIBLE);
        } else {
            mImageBattleWait.setVisibility(View.INVISIBLE);
        }
        if (mInfo.mBattleStatus == BattleStatus.End) {
            mProgWait.setVisibility(View.INVISIBLE);
            mImageAlert.setVisibility(View.INVISIBLE);
        } else {
            // The alert icon shows that the enemy's queued action is a skill rather than an auto
            // attack, and it is hidden once the battle is over.
            if (mEnemy.mBase.mNextAction != SkillData.AutoAttack) {
                mImageAlert.setVisibility(View.VISIBLE);
            } else {
                mImageAlert.setVisibility(View.INVISIBLE);
            }
        }

        switch (mInfo.mBattleStatus) {
            case Stop:
                mbuttonStart.setText(StringMaster.Message.getString(StringMaster.Message.BattleFrag_Restart));
                break;
            case Active:
                mbuttonStart.setText(StringMaster.Message.getString(StringMaster.Message.BattleFrag_Pause));
                break;
            case End:
                mbuttonStart.setText(StringMaster.Message.getString(StringMaster.Message.BattleFrag_Pause));
                break;
            default:
                mbuttonStart.setText("戦闘開始!");
                break;
        }

        switch (mMain.mQuestFragment.getBattleSpeed()) {
            case BATTLE_SPEED_NORMAL:
                mbuttonSpeed.setText("x1");
                break;
            case BATTLE_SPEED_FAST:
                mbuttonSpeed.setText("x2");
                break;
            case BATTLE_SPEED_FASTEST:
                mbuttonSpeed.setText("x4");
                break;
            default:
                break;
        }

        // ＨＰの値をセット
        if (mFriend.getCurrent.Maxhp() != mProgCharaHp.getMax()) {
            mProgCharaHp.setMax(mFriend.getCurrent.Maxhp());
        }
        mProgCharaHp.setProgress(mFriend.getCurrent.Hp());

        if (mEnemy.getCurrent.Maxhp() != mProgEnemyHp.getMax()) {
            mProgEnemyHp.setMax(mEnemy.getCurrent.Maxhp());
        }
        mProgEnemyHp.setProgress(mEnemy.getCurrent.Hp());
    }

    /**
     * Damage from a battle item used on the enemy. The bonus is level / 4 * 3 in integer math,
     * plus base attack / 2 with Knowledge; for level 10, atk 20 and Knowledge that is 2 * 3 + 10 =
     * 16, added to the item's atk. An item with atk 0 deals no damage but can still apply its
     * buff.
     */
    public void battleDamageItemUse(GenerateItem item) {
        mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_UseItem, StringMaster.Message.getString(item.baseItem.name)));

        // ダメージの算出
        // 主人公のレベルに応じて追加ダメージを与える
        int additionalVal = mMain.gameManager.mCharMain.mBase.mLevel / 4 * 3;
        if ((mMain.gameManager.mCharMain.getCurrent.Passive() & PassiveSkill.Knowledge.bit) != 0) {
            // ナレッジ持ちの場合はパラメータの効果も含む
            additionalVal += mMain.gameManager.mCharMain.mBase.mAtk / 2;
        }

        float fVal = 0;
        if (item.baseItem.atk > 0) {
            fVal = ((float) (item.baseItem.atk + additionalVal)
                    * (DiceData.throwDice(DiceData.Dice100d20) / 100));
        }
        int damageVal = Math.round(fVal);

        //集中効果＆スキル効果
        if ((mMain.gameManager.mCharMain.getCurrent.Passive() & PassiveSkill.Concentration.bit) != 0) {
            // Concentration adds a quarter of the rolled damage, so 40 becomes 40 + 10 = 50.
            damageVal += damageVal / 4;
        }

        // changeHp returns the HP change it actually applied; a negative value means damage
        // landed, and its absolute value is reported.
        int realVal = mEnemy.changeHp(-damageVal);
        if (realVal < 0) {
            mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format02_BattleDamage, mEnemy.getName(), Integer.toString(Math.abs(realVal))));
        }

        // バフデバフ
        if (item.baseItem.buffdebuff != 0) {
            mEnemy.addNewBuffStatus(item.baseItem.buffdebuff);
            mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format02_AddBuffDebuff, mEnemy.getName(),
                    GameMaster.BuffData.getBuffString(item.baseItem.buffdebuff)));
        }

        // 敵撃破判定
        questCheckBattleEnd();

        updateBattleStatus();
        updateView();
    }

    /**
     * Resolves one attack or skill by Attacker on Defender in this order: paralysis and seal
     * checks, the hit roll, damage with defense and buff modifiers, the Flame Maker bonus, buff or
     * debuff infliction, then the ShieldBreak and Steal effects. The early returns happen before
     * any damage is dealt.
     */
    public void subActionAttack(Character Attacker, SkillData skillData, Character Defender) {
        boolean bCritical = false;
        boolean bAwake = false;

        // Both buff bit sets are read once here and reused for most of the checks below.
        int attackerAllBuff = Attacker.getAllBuffStatus();
        int defenderAllBuff = Defender.getAllBuffStatus();

        // 麻痺の場合は行動不能
        if ((BuffData.Paralysis.bit & attackerAllBuff) != 0) {
            // Paralysis loses the turn when 30 exceeds getRandomValue(100).
            if (30 > GameMaster.getRandomValue(100)) {

                mMain.soundManager.playEffect(SoundManager.Effect.Paralyze);
                mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestText_CantMove));
                return;
            }
        }
        // 封印の場合はスキル攻撃を行わない
        if (skillData != SkillData.AutoAttack) {
            if ((BuffData.Sealed.bit & attackerAllBuff) != 0) {
                mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.BattleFrag_CantUseBySealed));
                return;
            }
        }

        //命中（完全回避バフ（バリヤー等）があるときは命中判定せずに行動失敗）
        int hitRatio = 0;
        // When the defender has AbsAvoid, hitRatio stays 0, so the hit test below compares a ratio
        // of zero against the roll.
        if ((BuffData.AbsAvoid.bit & defenderAllBuff) == 0) {
            int baseHit = Attacker.getCurrent.Hit() + skillData.hit;    // ベースとなる命中率

            if ((BuffData.Blind.bit & attackerAllBuff) != 0) {
                // 暗闇状態の場合半減させる
                baseHit /= 2;
            }
            // Example: Hit 80 plus skill hit 20 makes 100, halved to 50 when blind, and minus
            // Avoid 10 gives 40.
            hitRatio = baseHit - Defender.getCurrent.Avoid();

            //「攻撃」スキルの場合、命中率が100を超える場合は命中率99固定
            if ((skillData.kind == SkillKind.Damage) && (hitRatio >= 100)) {
                // The cap of 99 applies only to Damage-kind skills, so other kinds can keep a
                // ratio of 100 or more.
                hitRatio = 99;
            }
        }
        if (hitRatio > GameMaster.getRandomValue(100)) {

            // 行動成功 ダメージ算出
            // スキルの種別により威力・分散を変化させる
            float fVal = 0;
            // Magic uses half of the attacker's Atk plus the skill power with the fixed Dice80d40;
            // other kinds use the full Atk with the attacker's own dice.
            if (skillData.kind == SkillKind.Magic) {    // 魔法の場合
                fVal = ((float) (Attacker.getCurrent.Atk() / 2 + skillData.atk) * (DiceData.throwDice(DiceData.Dice80d40) / 100));
            } else {
                fVal = ((float) (Attacker.getCurrent.Atk() + skillData.atk) * (DiceData.throwDice(Attacker.getCurrent.Dice()) / 100));
            }

            // 筋力上昇バフがあれば会心を出す
            if ((BuffData.MightyStrike.bit & attackerAllBuff) != 0) {
                bCritical = true;    // 会心フラグ
            }
            // 防御値の分だけ減衰率を掛ける
            int defval = Defender.getCurrent.Def();

            // 会心の場合は防御を半減できる
            if (bCritical) {
                // A critical halves defense with integer division, so Def 15 becomes 7.
                defval /= 2;
            }

            // Magic ignores defense entirely and never scores a critical, even with MightyStrike.
            if (skillData.kind == SkillKind.Magic) {
                defval = 0;
                bCritical = false;  // 会心は発生しない
            }

            float baseFactor;
            // Each defense point multiplies the damage again: points 0 to 9 by 0.96, points 10 to
            // 29 by 0.98 and the rest by 0.99. With Def 15, 100 becomes 100 × 0.96^10 × 0.98^5,
            // about 60.
            for (int i = 0; i < defval; i++) {
                if (i < 10) {
                    baseFactor = (float) 0.96;
                } else if (i < 30) {
                    baseFactor = (float) 0.98;
                } else {
                    baseFactor = (float) 0.99;
                }
                fVal *= baseFactor;
            }

            // Every later modifier is a fraction of this rounded base, so they add instead of
            // compounding: base 60 with a critical, HighTension and a sleeping target gives 60 +
            // 30 + 15 + 30 = 135.
            int baseatk = Math.round(fVal);
            int atk = baseatk;

            if (bCritical) {
                atk += baseatk / 2;
                mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.BattleFrag_Critical));
            }

            // 興奮状態の場合与ダメージが増える
            if ((BuffData.HighTension.bit & attackerAllBuff) != 0) {
                // HighTension adds a quarter of the base and Protection removes a quarter, so
                // together they cancel out.
                atk += baseatk / 4;
            }

            // プロテクション状態の場合ダメージが軽減される
            if ((BuffData.Protection.bit & defenderAllBuff) != 0) {
                atk -= baseatk / 4;
            }

            // スリープ状態の場合はダメージ量アップ
            int defAllBuff = Defender.getAllBuffStatus();
            if ((defAllBuff & BuffData.Sleep.bit) != 0) {
                atk += baseatk / 2;
            }

            // Concentration and Providence affect only Magic damage: a base of 60 gets +15 for the
            // attacker's Concentration and -30 for the defender's Providence.
            if (skillData.kind == SkillKind.Magic) {
                //魔法攻撃のみの効果
                //集中効果＆スキル効果
                if ((Attacker.getCurrent.Passive() & PassiveSkill.Concentration.bit) != 0) {
                    atk += baseatk / 4;
                }

                //神の導き＆スキル効果
                if ((Defender.getCurrent.Passive() & PassiveSkill.Providence.bit) != 0) {
                    atk -= baseatk / 2;
                }
            }

            // A result of zero or less, for example after Protection and Providence, deals nothing
            // and prints the no-damage text.
            if (atk > 0) {
                int dammage = Math.abs(Defender.changeHp(-atk));
                mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format02_BattleDamage, Defender.getName(), Integer.toString(dammage)));

                // Any damage wakes a sleeping defender, and bAwake then stops the same hit from
                // inflicting sleep again.
                if ((Defender.getAllBuffStatus() & BuffData.Sleep.bit) != 0) {
                    // 眠り状態解除
                    Defender.clearBuffStatus(BuffData.Sleep.bit);
                    mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format02_CureDebuff, Defender.getName(), BuffData.getBuffString(BuffData.Sleep.bit)));
                    bAwake = true;
                }

                if (skillData.kind == SkillKind.Damage) {
                    mMain.soundManager.playEffect(SoundManager.Effect.Kabedon);
                } else {
                    mMain.soundManager.playEffect(SoundManager.Effect.Book);
                }
            } else {
                mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_NoDamage, Defender.getName()));
            }

            // 発火の杖の追加効果（ダメージに対してさらにダメージを与える）
            if (Defender.getCurrent.Hp() > 0) {
                // MEMO：発火の杖追加
                GenerateItem item = Attacker.getWeapon();
                // Flame Maker triggers only when the defender survives, even after a zero-damage
                // hit; when 20 exceeds getRandomValue(100) it deals a flat 10 more damage that
                // skips defense and buffs.
                if (item != null) {
                    if (item.baseItem == ItemData.FlameMaker) {
                        if (20 > GameMaster.getRandomValue(100)) {
                            int dammage = Math.abs(Defender.changeHp(-10));
                            mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_AdditionalDamage, Integer.toString(dammage)));
                        }
                    }
                }
            }


            // バフ・デバフ効果発動
            int addition = 0;
            int percent = 0;
            int basepercent = 0;    //付与確率の軽減計算用

            // スキルによる追加効果
            if (skillData.addition != 0) {
                // The skill's own addition takes precedence; the weapon's buffdebuff is used only
                // by Damage-kind skills that carry no addition.
                basepercent = skillData.percent;
                percent = basepercent;
                addition = skillData.addition;

            } else {
                // スキル未指定の場合は武器による追加効果
                if (skillData.kind == SkillKind.Damage) {
                    // MEMO：気絶の刀追加
                    GenerateItem item = Attacker.getWeapon();
                    if (item != null) {
                        if (item.baseItem.buffdebuff != BuffData.NoData.bit) {
                            basepercent = item.baseItem.percent;
                            percent = basepercent;
                            addition = item.baseItem.buffdebuff;
                        }
                    }
                }
            }

            // 眠り状態から復帰した場合は眠りを付与しない
            if (bAwake) {
                if ((BuffData.Sleep.bit & addition) == BuffData.Sleep.bit) {
                    addition = 0;
                }
            }
            if (addition != 0) {
                // 免疫状態の場合付与確率を下げる
                if ((Defender.getAllBuffStatus() & BuffData.Immune.bit) != 0) {
                    // Both reductions come from the unreduced basepercent and stack: 40 with
                    // Immune and Antibody gives 40 - 20 - 10 = 10.
                    percent -= basepercent / 2;
                }
                //抗体＆スキル効果
                if ((Defender.getCurrent.Passive() & PassiveSkill.Antibody.bit) != 0) {
                    percent -= basepercent / 4;
                }

                // 確率で判定
                if (percent > GameMaster.getRandomValue(100)) {
                    // When addNewBuffStatus returns false, the message reports that the defender
                    // guarded against the effect.
                    if (Defender.addNewBuffStatus(addition)) {
                        mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format02_AddBuffDebuff, Defender.getName(), BuffData.getBuffString(addition)));
                    } else {
                        mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format02_GuardBuffDebuff, Defender.getName(), BuffData.getBuffString(addition)));
                    }

                }
            }

            // そのほかの効果発動
            // シールドブレイク
            if (skillData == SkillData.ShieldBreak) {
                // ShieldBreak strips the defender's Equipment-kind item, and the message and sound
                // play only when something was removed.
                if (Defender.removeCurrentEquipItem(ItemKind.Equipment) == true) {
                    mMain.soundManager.playEffect(SoundManager.Effect.ShieldBreak);
                    mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_RemoveEquipmentBySkill, Defender.getName()));
                }
            }

            //盗み（スキル）
            if (skillData == SkillData.Steal) {
                if (Defender.mBase.mEnemyBase.drop != GameMaster.ItemData.None) {
                    if (!Defender.mBase.mStolen) {
                        // Steal uses the same drop item and dropval against 512 roll as the
                        // post-battle drop, without the TreasureHunter or collection bonuses; on
                        // success it sets mStolen, which also cancels the end-of-battle drop.
                        int dropVal = mEnemy.mBase.mEnemyBase.dropval;

                        if (dropVal > GameMaster.getRandomValue(512)) {
                            boolean knowledge = false;

                            if ((mMain.gameManager.mCharMain.getCurrent.Passive() & PassiveSkill.Knowledge.bit) != 0) {
                                knowledge = true;
                            }
                            GenerateItem generateItem = new GenerateItem(mEnemy.mBase.mEnemyBase.drop, 1, knowledge);
                            // アイテムドロップ
                            mFriend.addItemList(generateItem);
                            mMain.dataManager.setItemEnc(generateItem.baseItem.sortNum);    //アイテム図鑑
                            mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_StealItem, generateItem.name));
                            Defender.mBase.mStolen = true;
                        } else {
                            mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.BattleFrag_CantSteal));
                        }
                    } else {
                        mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.BattleFrag_HaveNothing));
                    }
                } else {
                    mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.BattleFrag_HaveNothing));
                }
            }

        } else {

            // 行動失敗
            mMain.soundManager.playEffect(SoundManager.Effect.Avoid);
            mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_NoHit, Defender.getName()));
        }

        return;

    }

    /**
     * One tick. While mActionWait is positive the tick only counts it down; otherwise the hero
     * takes a step, and the enemy steps in the same tick only if the hero's step left mActionWait
     * at zero. For example, a wait of 2 gives two idle ticks, and both sides act on the third.
     */
    private void Action() {
        if (mInfo.mBattleStatus == BattleStatus.Active) {
            if (mInfo.mActionWait > 0) {

                // 待機
                mInfo.mActionWait--;
            } else {

                // 主人公の行動
                questBattleCharacterAction();
                if (mInfo.mActionWait > 0) {

                    // 待機
                    mInfo.mActionWait--;
                } else {

                    // 敵の行動
                    if (mFriend.getCurrent.Hp() > 0 && mEnemy.getCurrent.Hp() > 0) {

                        // The enemy acts only while both sides are alive, so a finished fight
                        // gives it no extra move.
                        battleEnemyAction();
                    }
                    //Action()は主人公→敵の順番に呼ばれるので、敵の行動時にダメ－ジアイテムのインターバルを進める
                    if (mInfo.mItemWait > 0) {
                        // The item cooldown runs only on ticks that reach this point, not on ticks
                        // used up by mActionWait.
                        mInfo.mItemWait--;
                    }
                }
            }

        }
    }

    //アニメーション
    public void questBattleCharacterUseSkill(SkillKind kind) {
        // Moves the hero's image as feedback for a skill: attack and magic slide 30 px to the
        // right, grant and heal slide 30 px up, and other kinds have no animation. The move lasts
        // 100 / speed ms and snaps back because fill-after is off.
        switch (kind) {
            case Damage:    //「攻撃」
            case Magic:        //「魔法」
                // 主人公が敵に向かって移動
                TranslateAnimation attack = new TranslateAnimation(0, 30, 0, 0);
                attack.setDuration(100 / mMain.mQuestFragment.getBattleSpeed());
                attack.setFillAfter(false);
                ImageView charaImage = (ImageView) mMain.findViewById(R.id.imageBattleFriend);
                charaImage.startAnimation(attack);
                break;
            case Grant:        //「付与」
            case Heal:        //「回復」
                // 主人公のアニメーション（防御のモーション）
                TranslateAnimation guard = new TranslateAnimation(0, 0, 0, -30);
                guard.setDuration(100 / mMain.mQuestFragment.getBattleSpeed());
                guard.setFillAfter(false);
                ImageView guardImage = (ImageView) mMain.findViewById(R.id.imageBattleFriend);
                guardImage.startAnimation(guard);
                break;
            default:
                break;
        }

    }

    /**
     * One hero step per tick. mCurWait and the active-skill cooldowns count down only while the
     * hero is neither asleep nor petrified. At zero or below, the hero auto-attacks through
     * QuestFragment.questSkillUse, the wait is refilled to MaxWait, and post-action buff effects
     * run. Buff durations advance on every tick, even while asleep, so sleep can run out on its
     * own.
     */
    public void questBattleCharacterAction() {
        // 主人公の行動
        // 睡眠・石化時は行動カウント進めない
        if (mFriend.checkBuffStatus(BuffData.Sleep.bit | BuffData.Petrochemical.bit) == false) {
            mFriend.mBase.mCurWait--;
            mFriend.advanceActiveSkill(1);
        }

        if (mFriend.mBase.mCurWait <= 0) {

            // オートアタック
            mMain.mQuestFragment.questSkillUse(SkillData.AutoAttack, mFriend, mEnemy);
            // 主人公が敵に向かって移動
            TranslateAnimation attack = new TranslateAnimation(0, 30, 0, 0);
            attack.setDuration(100 / mMain.mQuestFragment.getBattleSpeed());
            attack.setFillAfter(false);
            ImageView charaImage = (ImageView) mMain.findViewById(R.id.imageBattleFriend);
            charaImage.startAnimation(attack);

            mFriend.mBase.mCurWait = mFriend.getCurrent.MaxWait();

            mMain.mQuestFragment.questEffectBuffAfterAction(ActionKind.Battle, mFriend);
        }

        // バフ・デバフの判定
        int runOutBuffStatus = mFriend.advanceActiveBuff((char) 1);
        // advanceActiveBuff returns the bits of buffs that just expired, and any nonzero set is
        // announced.
        if (runOutBuffStatus != 0) {
            mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format02_RunOutBuff, mFriend.getName(), BuffData.getBuffString(runOutBuffStatus)));
        }

        // 敵撃破判定
        questCheckBattleEnd();
    }

    /**
     * Enemy version of questBattleCharacterAction, without the active-skill advance. After acting,
     * the enemy also chooses and announces its next action and sets the matching wait.
     */
    public void battleEnemyAction() {
        if (mEnemy.checkBuffStatus(BuffData.Sleep.bit | BuffData.Petrochemical.bit) == false) {
            mEnemy.mBase.mCurWait--;
        }

        if (mEnemy.mBase.mCurWait <= 0) {
            mMain.mQuestFragment.questSkillUse(mEnemy.mBase.mNextAction, mEnemy, mFriend);
            // 敵が主人公に向かって移動
            TranslateAnimation attack = new TranslateAnimation(0, -30, 0, 0);
            attack.setDuration(100 / mMain.mQuestFragment.getBattleSpeed());
            attack.setFillAfter(false);
            ImageView charaImage = (ImageView) mMain.findViewById(R.id.imageBattleEnemy);
            charaImage.startAnimation(attack);

            mMain.mQuestFragment.questEffectBuffAfterAction(ActionKind.Battle, mEnemy);

            // The next action is chosen only while both sides are alive.
            if (mFriend.getCurrent.Hp() > 0 && mEnemy.getCurrent.Hp() > 0) {

                // 次の行動決定
                // 前回がオートアタックなら確率でスキル、それ以外はオートアタック
                if (mEnemy.mBase.mNextAction == SkillData.AutoAttack) {

                    // After an auto attack, the enemy's first active skill is chosen when n is
                    // below 40 in a Tower, 45 in a Dungeon or 50 in the World, and never for other
                    // dungeon types; for example, a roll of 42 picks the skill only in a Dungeon
                    // or the World.
                    mEnemy.mBase.mNextAction = SkillData.AutoAttack;

                    // ダンジョンの種類に応じた確率でオートアタックではなくスキル
                    int n = GameMaster.getRandomValue(100);
                    int act = 0;
                    switch (mMain.gameManager.mInfo.mDungeon) {
                        case Tower:
                            act = 40;
                            break;
                        case Dungeon:
                            act = 45;
                            break;
                        case World:
                            act = 50;
                            break;
                        default:
                            break;
                    }
                    if (n < act) {
                        mEnemy.mBase.mNextAction = mEnemy.getActiveSkillFromIndex(0).baseSkill;
                    }

                    // 付与済みのバフを再度付与しない
                    if (mEnemy.getActiveSkillFromIndex(0).baseSkill.kind == SkillKind.Grant) {
                        // A Grant skill whose bits are all already on the enemy falls back to an
                        // auto attack; this check runs on the index 0 skill whether or not that
                        // skill was rolled.
                        int allBuff = mEnemy.getAllBuffStatus();
                        if ((allBuff & mEnemy.getActiveSkillFromIndex(0).baseSkill.addition) == mEnemy.getActiveSkillFromIndex(0).baseSkill.addition) {
                            mEnemy.mBase.mNextAction = SkillData.AutoAttack;
                        }
                    }

                    // Sealed always forces an auto attack, which matches the seal check in
                    // subActionAttack.
                    if ((mEnemy.getAllBuffStatus() & BuffData.Sealed.bit) != 0) {
                        mEnemy.mBase.mNextAction = SkillData.AutoAttack;
                    }

                } else {
                    mEnemy.mBase.mNextAction = SkillData.AutoAttack;
                }
                // An auto attack waits MaxWait; a skill waits its own wait value, and updateView
                // flags it with the alert icon during the countdown.
                if (mEnemy.mBase.mNextAction == SkillData.AutoAttack) {
                    mEnemy.mBase.mCurWait = mEnemy.getCurrent.MaxWait();
                } else {

                    //行動待ちバフの判定
                    int allBuff = mEnemy.getAllBuffStatus();
                    mEnemy.mBase.mCurWait = mEnemy.mBase.mNextAction.wait;
                    // Both adjustments use the skill's base wait: 40 becomes 50 with Freezing, 30
                    // with Heist and 40 with both.
                    if ((BuffData.Freezing.bit & allBuff) != 0) {
                        //氷結時は遅くなる
                        mEnemy.mBase.mCurWait += mEnemy.mBase.mNextAction.wait / 4;
                    }
                    if ((BuffData.Heist.bit & allBuff) != 0) {
                        //熱中時は速くなる
                        mEnemy.mBase.mCurWait -= mEnemy.mBase.mNextAction.wait / 4;
                    }

                    mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format02_EnemyNextAction, mEnemy.getName(), StringMaster.Message.getString(mEnemy.mBase.mNextAction.name)));
                }
            }
        }

        // バフ・デバフの判定
        int runOutBuffStatus = mEnemy.advanceActiveBuff((char) 1);
        if (runOutBuffStatus != 0) {
            mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format02_RunOutBuff, mEnemy.getName(), BuffData.getBuffString(runOutBuffStatus)));
        }

        // 敵撃破判定
        questCheckBattleEnd();
    }

    // バトル終了判定
    private boolean questCheckBattleEnd() {

        boolean ret = false;    // trueの場合はバトル終了

        // Once End is set, later calls do nothing, so the outcome is decided only once. The hero's
        // HP is checked first, so a double knockout counts as a loss unless a Revive item is used.
        if (mInfo.mBattleStatus != BattleStatus.End) {
            if (mFriend.getCurrent.Hp() <= 0) {

                // 失敗判定
                if (mFriend.useSpecifiedItem(ItemData.Revive)) {
                    // リザレクション使用
                    mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.BattleFrag_Revive));
                    mMain.soundManager.playEffect(SoundManager.Effect.Heal);
                    // Revive keeps the battle running, and changeHp is given the full Maxhp as the
                    // amount to add.
                    mFriend.changeHp(mFriend.getCurrent.Maxhp());
                } else {
                    mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_LoseBattle, mFriend.getName()));
                    mImageViewFriend.setImageResource(R.drawable.chara_sleep_01);
                    // A loss or an escape ends with EndStatus.End, so the first tap returns to the
                    // quest without rewards, while a win starts at Growth.
                    mInfo.mBattleStatus = BattleStatus.End;
                    mInfo.mEndStatus = EndStatus.End;    // 何もなしで終了
                    updateBattleStatus();

                    ret = true;
                }

            } else if (mEnemy.getCurrent.Hp() <= 0) {

                // 成功判定
                mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_WinBattle, mEnemy.getName()));
                mInfo.mBattleStatus = BattleStatus.End;
                mInfo.mEndStatus = EndStatus.Growth;    // 成長
                updateBattleStatus();

                ret = true;
            } else if (mInfo.mIsEscaped) {

                mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_EscapeBattle, mFriend.getName()));
                mInfo.mBattleStatus = BattleStatus.End;
                mInfo.mEndStatus = EndStatus.End;    // 何もなしで終了
                updateBattleStatus();

                ret = true;
            }
        }

        return ret;
    }

    /**
     * Shared by all instances; it starts at 1 and is kept within 1 to 0x00FFFFFF by
     * generateViewId, so a generated id is never 0.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    /**
     * Returns the current counter value and advances it with compareAndSet, retrying if another
     * thread changed it first. After 0x00FFFFFF is handed out, the next id is 1.
     */
    public static int generateViewId() {
        for (; ; ) {
            final int result = sNextGeneratedId.get();
            // 0x00FFFFFFを超えたら1に戻して採番する
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1;
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /**
     * A posted runnable that removes one floating text from the root layout.
     */
    private class TestRunnable implements Runnable {
        View mView;

        public TestRunnable setView(View view) {
            mView = view;
            return this;
        }

        @Override
        public void run() {
            mRootView.removeView(mView);
        }
    }

    /**
     * Shows a floating HP number above base, green for gains and red for zero or losses, with the
     * text always the absolute value. The TextView is added to the root, pinned by its generated
     * id with a ConstraintSet, animated, and removed after the animation ends.
     */
    public void questDispFlyHp(final int val, View base) {

        Animation animation = AnimationUtils.loadAnimation(mMain, R.anim.anim_flytext);
        final TextView textview = new TextView(mMain);
        textview.setId(generateViewId());
        if (isTablet) {
            textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36f);
            textview.setWidth(getResources().getDimensionPixelSize(R.dimen.width150));
        } else {
            textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
            textview.setWidth(getResources().getDimensionPixelSize(R.dimen.width75));
        }
        textview.setTypeface(Typeface.DEFAULT_BOLD);
        textview.setGravity(Gravity.CENTER_HORIZONTAL);
        AnimationListenerAdapter listener = new AnimationListenerAdapter() {

            @Override
            public void onAnimationEnd(Animation animation) {
                // アニメーション終了後にテキストを削除する
                TestRunnable runnable = new TestRunnable();
                runnable.setView(actor);
                // The removal is posted to the root's message queue instead of being done inside
                // the animation callback.
                mRootView.post(runnable);
            }
        };
        listener.actor = textview;
        animation.setAnimationListener(listener);

        if (val > 0) {
            // HP回復
            textview.setTextColor(Color.GREEN);
        } else {
            // HP減少
            textview.setTextColor(Color.RED);
        }
        textview.setText(Integer.toString(Math.abs(val)));

        mRootView.addView(textview);

        // MEMO: ConstraintLayoutは後で制約を設定しないといけない
        ConstraintSet constraintSet = new ConstraintSet();
        // The text view is added before clone so the ConstraintSet includes it, and applyTo then
        // writes the cloned constraints back together with the new ones.
        constraintSet.clone(mRootView);

        // The left edge lines up with base, and the bottom sits above base's top by the 16
        // dimension margin on phones or the 32 dimension margin on tablets.
        constraintSet.connect(textview.getId(), ConstraintSet.LEFT, base.getId(), ConstraintSet.LEFT, 0);
        if (isTablet) {
            constraintSet.connect(textview.getId(), ConstraintSet.BOTTOM, base.getId(), ConstraintSet.TOP, getResources().getDimensionPixelSize(R.dimen.height32));
        } else {
            constraintSet.connect(textview.getId(), ConstraintSet.BOTTOM, base.getId(), ConstraintSet.TOP, getResources().getDimensionPixelSize(R.dimen.height16));
        }
        constraintSet.applyTo(mRootView);

        textview.startAnimation(animation);
    }

    /**
     * Shows one icon per active buff in list order, then hides the remaining slots. The list must
     * hold at most BATTLE_DISPBUFF_MAX entries, because each index writes into the fixed image
     * array.
     */
    private void battleDispBuffStatus(boolean isFriend) {

        ArrayList<ActiveBuff> list;
        ImageView[] views;
        if (isFriend) {
            list = mFriend.getActiveBuffList();
            views = mImageFriendBuff;
        } else {
            list = mEnemy.getActiveBuffList();
            views = mImageEnemyBuff;
        }
        int count = 0;

        for (ActiveBuff buff : list) {
            views[count].setBackgroundResource(buff.baseBuff.pict);
            views[count].setVisibility(View.VISIBLE);
            count++;
        }
        for (; count < BATTLE_DISPBUFF_MAX; count++) {
            views[count].setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Remaining ticks of the battle item cooldown set by battleUseItem.
     */
    public int getItemInterval() {
        return mInfo.mItemWait;
    }

    /**
     * Items can be used while the battle is running or paused, but not after End.
     */
    public boolean isBattleItemEnable() {

        return mInfo.mBattleStatus == BattleStatus.Active || mInfo.mBattleStatus == BattleStatus.Stop;
    }

    public BattleStatus getBattleStatus() {
        return mInfo.mBattleStatus;
    }

    /**
     * Writes the shared status directly and redraws; a switch to Active here does not launch the
     * tick task.
     */
    public void setBattleStatus(BattleStatus status) {
        mInfo.mBattleStatus = status;
        updateView();
    }
}
