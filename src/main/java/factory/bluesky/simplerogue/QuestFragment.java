/*
 * Runs one quest on screen. Each step deals three cards. Picking a card plays a walk animation,
 * and its end calls questStep, which rolls the result (trap, chat, shop, buff, item, gold or
 * enemy) into the QuestInfo held by the game manager. A tap on the scene or the text calls
 * questStepAfter, which moves a scripted event on one step through EventMaster, starts a battle
 * through the listener, or deals new cards. The Next button saves, may start a floor event, and
 * builds the next floor. Nearly all state lives in mInfo so the view can be rebuilt, and
 * updateView redraws every widget from it after each change.
 */
package factory.bluesky.simplerogue;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

/**
 * Must be attached to a MainActivity that also implements QuestFragmentListener; onAttach casts
 * the host to both types, so any other host fails as soon as the fragment is attached.
 */
public class QuestFragment extends Fragment {
    /**
     * Floor caps per dungeon, all 30. makeFloor rolls a random floor kind only while mFloor is at
     * or below the cap, and questGetTransitString shows a top or deepest label once the floor
     * passes it, for example on floor 31.
     */
    static public final int QUEST_TOWER_MAX_FLOOR = 30;
    static public final int QUEST_DUNGEON_MAX_FLOOR = 30;
    static public final int QUEST_WORLD_MAX_FLOOR = 30;
    static private final int BATTLE_SPEED_NORMAL = 1;
    static private final int BATTLE_SPEED_FAST = 2;
    static private final int BATTLE_SPEED_FASTEST = 4;
    /**
     * Steps per floor. mProg counts up to it; at 30 the cards stop being dealt or shown and only
     * the Next button remains. It is also the range of the roll that reveals the stairs.
     */
    static public final int QUEST_MAX_STEP = 30;
    /**
     * Deals containing an enemy that are allowed in a row before a battle is forced: the near-by
     * warning appears on the third such deal (4 - 1) and the fourth calls questStepByEncount.
     */
    static public final int QUEST_ENEMY_ENCOUNT_MAX = 4;
    /**
     * Card and Next taps are refused only when the bag holds more than this, so 31 or more entries
     * block progress while exactly 30 still lets a step add another item.
     */
    static public final int QUEST_MAX_ITEM = 30;

    /**
     * Callbacks the host activity implements so this fragment can switch in the battle, shop,
     * status, item list and result screens without owning them.
     */
    public interface QuestFragmentListener {
        void onQuestFragmentStartBattle(BattleFragment bf);
        void onQuestFragmentNextFloor();
        void onQuestInterrupt();
        void onQuestShowShop();
        void onQuestShowStatus();
        void onQuestCloseStatus();
        void onQuestItemListOpen();
        void onQuestItemListClose();
        /**
         * Called last by questEndProc, after money and results have been stored, with the record
         * built by questMakeResult.
         */
        void onQuestEnd(ResultInfo info);
    }

    /**
     * Host cast to the callback interface in onAttach; every screen change goes through it.
     */
    private QuestFragmentListener listener = null;
    private AlertDialog mAlertDialog;
    private EventMaster mEventMaster;
    private AnimatorSet mEventAnimation = null;
    /**
     * Battle screen handed to the host when a fight starts. It is taken from the activity on
     * rebuild so a running battle keeps its state, and questEndBattle swaps in a fresh instance
     * after each fight.
     */
    private BattleFragment mBattleFragment;
    private StatusFragment mStatusFragment;
    /**
     * Host activity; gives access to gameManager, dataManager, soundManager, saveData and the
     * other fragments.
     */
    MainActivity mMain;
    /**
     * Quest state taken from gameManager in onViewCreated. Status, floor, progress, cards, event
     * step and shop counters are kept here rather than in fragment fields, so a rebuilt view
     * resumes where it stopped.
     */
    private QuestInfo mInfo;

    /**
     * Frame animation set as the main character's background; updateView starts it only in Idle or
     * Animation and stops it otherwise.
     */
    AnimationDrawable mAnim;
    /**
     * Walk animation played on the main character after a card pick. Its end listener calls
     * questStep, which is how a chosen card gets resolved.
     */
    private Animation mAnimation;
    /**
     * Background track last requested. questPlaySound compares against it so the music restarts
     * only when the wanted track changes, not on every redraw.
     */
    private SoundManager.Sound mSound;
    /**
     * Number of skill buttons already wired. updateCharacterSkill sets up only buttons from this
     * index upward, so newly learned skills are added without redoing the old ones.
     */
    private int mActiveSkillCount;
    /**
     * True for 500 ms after makeFloor. Scene taps, the interrupt button, cards, Next, skills,
     * items and status all return early while it is set, which blocks double taps during a floor
     * change.
     */
    private boolean mTransitionWait = false;
    /**
     * Root layout kept so floating HP numbers can be added to it and removed again.
     */
    private ConstraintLayout mRootView;

    /**
     * Throws at attach time if the host does not implement the listener, so a wrong host fails at
     * once rather than on the first callback.
     */
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(!(activity instanceof QuestFragmentListener)){
            throw new UnsupportedOperationException("Listener is not Implementation.");
        }

        listener = (QuestFragmentListener)activity;
        // Also cast to MainActivity; a host of any other class throws ClassCastException here.
        mMain = (MainActivity)getActivity();
    }

    /**
     * Inflates without attaching to the container; the root is kept in mRootView so questDispFlyHp
     * can add views to it later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mRootView = (ConstraintLayout)inflater.inflate(R.layout.fragment_quest, container, false);
        return mRootView;
    }

    /**
     * Binds every view, then rebuilds the screen from mInfo. Floor 0 means a new quest; otherwise
     * the saved cards are redrawn and any running event, battle, shop or pending step is resumed
     * before updateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reuses the battle fragment the activity already holds after a rebuild, so an ongoing
        // fight is not replaced; a new instance is made only when none exists.
        mBattleFragment = mMain.getBattleFragment();
        if(mBattleFragment == null){
            mBattleFragment = new BattleFragment();
        }

        // None never equals a real track, so the first questPlaySound call always starts music.
        mSound  = SoundManager.Sound.None;
        mAlertDialog = null;
        // Indexes 0 to 3 are filled below and read by updateView for each learned skill, so
        // Character.SKILL_MAX must be at least 4.
        mImageButtonSkill = new ImageButton[Character.SKILL_MAX];
        mProgSkill = new ProgressBar[Character.SKILL_MAX];
        // Event scripts are looked up through this EventMaster, which is built around the main
        // character.
        mEventMaster = new EventMaster(mMain.gameManager.mCharMain);

        // TextView
        mTextQuestStatus = (TextView)view.findViewById(R.id.textQuestStatus);
        mTextQuestCharaRank = (TextView)view.findViewById(R.id.textQuestRank);
        mTextQuestCharaHp = (TextView)view.findViewById(R.id.textQuestHp);
        mTextQuestCharaMoney = (TextView)view.findViewById(R.id.textQuestMoney);

        // Status
        mImageStatusBar = (ImageView)view.findViewById(R.id.imageStatusBar);
        // Fixed backdrop for the status bar area.
        mImageStatusBar.setImageResource(R.drawable.statusbar_back);

        mImageAlert = (ImageView)view.findViewById(R.id.imageQuestAlert);

        mImageViewQuestMain = (ImageView)view.findViewById(R.id.imageView);
        mImageViewQuestMain.setImageResource(R.drawable.bg_forest);
        // A tap on the scene picture advances the quest just like a tap inside the text area.
        mImageViewQuestMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                questStepAfter();
            }
        });

        mImageMainCharacter = (ImageView)view.findViewById(R.id.imageMainCharacter);
        mImageMainCharacter.setBackgroundResource(R.drawable.chara_normal_walk);

        // Event Character
        mImageEventCharacter = (ImageView)view.findViewById(R.id.imageEventCharacter);
        mImageEventOther = (ImageView)view.findViewById(R.id.imageEventOther);

        mImageTouchToNext = (ImageView)view.findViewById(R.id.imageTouchToNext);
        mImageTouchToNext.setBackgroundResource(R.drawable.collection_01_partner);

        // Button that offers to leave the quest; updateView shows it only when questInterruptCheck
        // passes.
        mImageInterrupt = (ImageButton)view.findViewById(R.id.imageButtonQuestInterrupt);
        mImageInterrupt.setBackgroundResource(R.drawable.button_interrupt);
        mImageInterrupt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps while a confirmation is on screen, so repeated taps cannot stack
                // dialogs.
                if(mAlertDialog == null || !mAlertDialog.isShowing()) {
                    questInterrupt();
                }
            }
        });

        // Event Text
        mScrollText = (ScrollView)view.findViewById(R.id.scrollText);
        // Counts an ACTION_UP inside the view's own size as a tap: with a 300 px wide view, x from
        // 1 up to 299 qualifies. Returning false leaves scrolling to the ScrollView.
        mScrollText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction() ==  MotionEvent.ACTION_UP){
                    if(motionEvent.getX()>0 && motionEvent.getX() < (view.getRight() - view.getLeft())
                            && motionEvent.getY()>0 && motionEvent.getY() < (view.getBottom()-view.getTop())){
                        questStepAfter();
                    }
                }
                return false;
            }
        });

        // The background set above must be an AnimationDrawable, or this cast throws.
        mAnim = (android.graphics.drawable.AnimationDrawable)mImageMainCharacter.getBackground();

        // Button
        mButtonQuestSelect1 = (ImageButton)view.findViewById(R.id.iBtnQuestSelector1);
        mButtonQuestSelect2 = (ImageButton)view.findViewById(R.id.iBtnQuestSelector2);
        mButtonQuestSelect3 = (ImageButton)view.findViewById(R.id.iBtnQuestSelector3);
        // All three cards share one listener that tells them apart by view id.
        mButtonQuestSelect1.setOnClickListener(selectClickListener);
        mButtonQuestSelect2.setOnClickListener(selectClickListener);
        mButtonQuestSelect3.setOnClickListener(selectClickListener);

        // Array form of the cards so index i matches mInfo.mSelector[i] and mInfo.mSelectorRank[i]
        // in updateSelector.
        mImageButtonSelector = new ImageButton[3];
        mImageButtonSelector[0] = mButtonQuestSelect1;
        mImageButtonSelector[1] = mButtonQuestSelect2;
        mImageButtonSelector[2] = mButtonQuestSelect3;

        // Next button; updateView shows it only in Idle once the stairs have been found.
        mButtonQuestNext = (Button)view.findViewById(R.id.quest_next);
        mButtonQuestNext.setText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_Proceed));
        mButtonQuestNext.setBackgroundResource(R.drawable.command_button_back);

        mImageButtonItem = (ImageButton)view.findViewById(R.id.imageButtonShowItem);
        mImageButtonItem.setBackgroundResource(R.drawable.icon_system_back);
        mImageButtonItem.setImageResource(R.drawable.icon_bag);
        mImageButtonItem.setOnClickListener(showItemClickListener);
        // Item cooldown bar, shown only while a battle blocks item use.
        mProgItem = (ProgressBar)view.findViewById(R.id.progQuestItemWait);

        mImageButtonStatus = (ImageButton)view.findViewById(R.id.imageButtonShowStatus);
        mImageButtonStatus.setBackgroundResource(R.drawable.icon_system_back);
        mImageButtonStatus.setImageResource(R.drawable.icon_staus);
        mImageButtonStatus.setOnClickListener(showStatusClickListener);

        mImageButtonSkill[0] = (ImageButton)view.findViewById(R.id.imageBattleSkill1);
        mImageButtonSkill[1] = (ImageButton)view.findViewById(R.id.imageBattleSkill2);
        mImageButtonSkill[2] = (ImageButton)view.findViewById(R.id.imageBattleSkill3);
        mImageButtonSkill[3] = (ImageButton)view.findViewById(R.id.imageBattleSkill4);

        mProgSkill[0] = (ProgressBar)view.findViewById(R.id.progQuestSkillWait1);
        mProgSkill[1] = (ProgressBar)view.findViewById(R.id.progQuestSkillWait2);
        mProgSkill[2] = (ProgressBar)view.findViewById(R.id.progQuestSkillWait3);
        mProgSkill[3] = (ProgressBar)view.findViewById(R.id.progQuestSkillWait4);

        // A rebuilt view starts unlocked even if a previous view's timer had not fired yet.
        mTransitionWait = false;

        // 各種スキルはいったん非表示状態にしておく
        for(ImageButton btn : mImageButtonSkill){
            btn.setVisibility(View.INVISIBLE);
        }

        // プログレスバーも非表示状態にしておく
        for(ProgressBar bar : mProgSkill){
            bar.setVisibility(View.INVISIBLE);
        }
        // Zero makes updateCharacterSkill wire every learned skill onto the fresh buttons of this
        // view.
        mActiveSkillCount = 0;

        // Debug情報
        mTextDebugKaisou = (TextView)view.findViewById(R.id.textDebugKaisou);
        mTextQuestProgress = (TextView)view.findViewById(R.id.textQuestProgress);

        // ボタンのクリックリスナを設定
        view.findViewById(R.id.quest_next).setOnClickListener(nextClickListener);

        // Six buff slots; questDispBuff fills one per active buff in list order and hides the
        // rest.
        mImageQuestBuff = new ImageView[6];
        mImageQuestBuff[0] = (ImageView)view.findViewById(R.id.imageQuestBuff1);
        mImageQuestBuff[1] = (ImageView)view.findViewById(R.id.imageQuestBuff2);
        mImageQuestBuff[2] = (ImageView)view.findViewById(R.id.imageQuestBuff3);
        mImageQuestBuff[3] = (ImageView)view.findViewById(R.id.imageQuestBuff4);
        mImageQuestBuff[4] = (ImageView)view.findViewById(R.id.imageQuestBuff5);
        mImageQuestBuff[5] = (ImageView)view.findViewById(R.id.imageQuestBuff6);

        // Fill-after keeps the character at the end pose of the walk until questStepAfter clears
        // it.
        mAnimation = AnimationUtils.loadAnimation(mMain, R.anim.animation_char1);
        mAnimation.setFillAfter(true);
        mAnimation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The only path from a picked card to questStep.
                animationEndProc();
            }
        });

        // 各種設定を行う
        mInfo = mMain.gameManager.mInfo;

        // A new quest has floor 0, and makeFloor in questStart raises it to 1; a higher floor
        // means resuming, so the saved cards are only redrawn.
        if(mInfo.mFloor == 0){
            // クエスト開始
            questStart();
        }else{
            // 復帰
            updateSelector();
        }

        // Step 0 means an event was reserved but no step has run yet, so there is nothing to draw;
        // any later step is redrawn.
        if(mInfo.mEventIndex != EventMaster.EventIndex.None){
            if(mInfo.mEventStep != 0){
                questEventDisp();
            }
        }

        // Resuming a fight: any status other than End, such as a Stop left by an open item list,
        // is set back to Active, and the battle screen is re-added only if the activity does not
        // already show one.
        if(getQuestStatus() == QuestStatus.BattleWait){
            if(mMain.gameManager.mBattleInfo.mBattleStatus != BattleFragment.BattleStatus.End){
                mMain.gameManager.mBattleInfo.mBattleStatus = BattleFragment.BattleStatus.Active;
            }

            // バトル画面再構築
            if(mMain.getBattleFragment() == null){
                listener.onQuestFragmentStartBattle(mBattleFragment);
            }
        }

        // A shop met before the rebuild is shown again if it is not already on screen.
        if(mInfo.mShopFlag){
            if(mMain.getQuestShopFragment() == null) {
                listener.onQuestShowShop();
            }
        }

        // Animation here means a card was picked but the walk did not finish before the view was
        // rebuilt, so the step is resolved now instead of waiting for an animation that will never
        // end.
        if(getQuestStatus() == QuestStatus.Animation){
            // クエストを進行させる
            questStep();
        }

        // Rebuilds the log text from the saved lines, each followed by a newline.
        String strStatus = "";
        for(String str : mInfo.mQuestStatus){
            strStatus = strStatus+ str + "\n";
        }
        mTextQuestStatus.setText(strStatus);
        // The log is display only; taps on it should not be handled as clicks.
        mTextQuestStatus.setClickable(false);

        // 再表示
        updateView();
    }

    // クエスト中断できるかチェック
    private boolean questInterruptCheck(){
        // Leaving is allowed only from Idle with the item list and status screen closed and no
        // event running; updateView uses the same test to show or hide the button.
        return (getQuestStatus() == QuestStatus.Idle && mInfo.mItemStatus == ItemStatus.Sleep &&
                mInfo.mStatusStatus == StatusStatus.Sleep && mInfo.mEventIndex == EventMaster.EventIndex.None);
    }

    // クエスト中断
    private void questInterrupt(){
        // Ignored during the floor change lock.
        if(mTransitionWait){
            return;
        }

        if(questInterruptCheck()){
            // Confirmation before leaving the quest.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mMain);
            alertDialog.setTitle(StringMaster.Message.getString(StringMaster.Message.Alert_TitleConfirm));
            alertDialog.setMessage(StringMaster.Message.getString(StringMaster.Message.QuestFrag_BackToTitle));
            // Yes saves first and then lets the activity leave the quest; No only closes the
            // dialog.
            alertDialog.setPositiveButton(StringMaster.Message.getString(StringMaster.Message.General_ButtonYes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 中止
                    mMain.saveData();
                    listener.onQuestInterrupt();
                }
            });
            alertDialog.setNegativeButton(StringMaster.Message.getString(StringMaster.Message.General_ButtonNo), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    return;
                }
            });
            // Not cancelable, so back or an outside tap cannot dismiss it without a choice.
            alertDialog.setCancelable(false);
            // Kept so the button handler can test isShowing and avoid opening a second dialog.
            mAlertDialog = alertDialog.create();
            mAlertDialog.show();
        }
    }

    /**
     * Handles a tap on the scene or the text. From Wait it checks for death, then moves an event
     * on, opens a pending shop, or returns to Idle with new cards. From BattleWait it opens the
     * battle. Other states ignore the tap but still redraw.
     */
    private void questStepAfter(){
        if(mTransitionWait){
            return;
        }

        // Status is read once; the branches below may change it.
        QuestStatus status = getQuestStatus();

        switch (status) {
            case Wait:
                // 死亡時チェック
                if (mMain.gameManager.mCharMain.getCurrent.Hp() <= 0) {
                    // ゲームオーバー
                    mMain.soundManager.playEffect(SoundManager.Effect.Gameover);
                    // HP at or below zero when the tap arrives ends the quest with the Damage
                    // result; questStep has already shown the message and a Revive would have been
                    // used there.
                    questEndProc(QuestResult.Damage);
                    return;
                } else {
                    // Releases the walk end pose so the character returns to its layout place.
                    mAnimation.setFillAfter(false);
                    // An event is running or reserved, so the tap runs its next step instead of
                    // dealing cards.
                    if(mInfo.mEventIndex != EventMaster.EventIndex.None){
                        // クエストイベントのフェーズ移行
                        questDoEvent();
                    }else {
                        // イベントが終了した場合だけ次に進む
                        // バトルイベントの場合は別にキー入力を求めるため、こっちに来る
                        // ショップの場合もこっち
                        if (mInfo.mShopFlag) {
                            // The shop flag stays set until questGenerateItemEnd clears it, so
                            // each tap while it is set asks the host to show the shop again.
                            listener.onQuestShowShop();

                            // A shop visit lowers the encounter counter by one (3 becomes 2) and
                            // clears the warning flag so the near-by message can show again.
                            if(mInfo.mThrewCount > 0){
                                mInfo.mThrewCount--;
                                mInfo.isShowNearBy = false;
                            }
                        } else {
                            // Back to Idle with a new deal; makeSelector may still force a battle
                            // if the encounter counter reaches its limit.
                            setQuestStatus(QuestStatus.Idle);
                            // A normal deal, so unknown cards and forced encounters are possible.
                            makeSelector(false);
                        }
                    }
                }
                break;
            // Tap after an encounter message starts the fight.
            case BattleWait:
                // バトル開始
                questBattleStart();
                break;
        }
        // Redraws in every case, including states that ignored the tap.
        updateView();
    }

    // クエストを行う
    private void questDoEvent(){
        // The step is raised before the lookup, so the first call after a reserve or start fetches
        // step 1.
        mInfo.mEventStep++;
        // The event result decides what this step does: text, battle, next floor, and whether the
        // event ends or the quest is cleared.
        EventMaster.EventResult result = mEventMaster.getEvent(mInfo.mEventIndex, mInfo.mEventStep);
        // Any other kind leaves the screen as is apart from the drawing and end checks below.
        switch(result.eventKind){
            case Text:
                // テキストを表示する
                updateQuestStatusText(result.retText);
                break;
            case Battle:
                // バトルイベントの場合は敵を用意する
                mMain.gameManager.mCharEnemy = new Character(result.enemyData,false);
                // Must follow the enemy assignment above, because it reads the new enemy's
                // MaxWait.
                questBattleStartPrepare();
                updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_EncountEnemy, mMain.gameManager.mCharEnemy.getName()));
                // The next tap goes through questStepAfter to questBattleStart.
                setQuestStatus(QuestStatus.BattleWait);
                break;
            // A next-floor step calls makeFloor, which also locks input for 500 ms.
            case NextFloor:
                makeFloor();
                break;
        }

        // Draws the images for the new step; questEventDisp clears them instead when a battle is
        // waiting.
        questEventDisp();

        // Runs before the Clear check so the collection bit is recorded before the result is
        // saved.
        if(result.isEndEvent){
            // イベント終了
            questEventEnd();
        }

        // Ends the quest with the Clear result, which keeps carried money.
        if(result.eventKind == EventMaster.EventKind.Clear){
            //ゲームクリア
            questEndProc(QuestResult.Clear);
        }
    }

    /**
     * Records the collection bit of the finished event, and for Event8 and Event8Simple also gives
     * the job item. It then returns to Idle and clears the event index and step.
     */
    private void questEventEnd(){
        // コレクション終了
        switch (mInfo.mEventIndex) {
            case Event1:
                mMain.dataManager.setCollection(GameMaster.CollectionData.Collection1.bit);
                break;
            case Event2:
                mMain.dataManager.setCollection(GameMaster.CollectionData.Collection2.bit);
                break;
            case Event3:
                mMain.dataManager.setCollection(GameMaster.CollectionData.Collection3.bit);
                break;
            case Event4:
                mMain.dataManager.setCollection(GameMaster.CollectionData.Collection4.bit);
                break;
            case Event5:
                mMain.dataManager.setCollection(GameMaster.CollectionData.Collection5.bit);
                break;
            case Event6:
                mMain.dataManager.setCollection(GameMaster.CollectionData.Collection6.bit);
                break;
            case Event7:
                mMain.dataManager.setCollection(GameMaster.CollectionData.Collection7.bit);
                break;
            case Event8:
            // Both variants record the same collection.
            case Event8Simple:
                mMain.dataManager.setCollection(GameMaster.CollectionData.Collection8.bit);

                // 何かアイテムゲット
                GameMaster.ItemData itemData = GameMaster.ItemData.AdventurerBelt;
                // Job decides which item is given; jobs not listed keep the AdventurerBelt
                // default.
                switch(mMain.gameManager.mCharMain.mBase.mJobData){
                    case Adventurer:
                        itemData = GameMaster.ItemData.AdventurerBelt;
                        break;
                    case Priest:
                        itemData = GameMaster.ItemData.PriestNecklace;
                        break;
                    case Magician:
                        itemData = GameMaster.ItemData.MagicianBook;
                        break;
                    case Theif:
                        itemData = GameMaster.ItemData.KoteofThieves;
                        break;
                }
                // One item is added, and setItemEnc records its sortNum as seen.
                GenerateItem item = new GenerateItem(itemData,1,false);
                mMain.gameManager.mCharMain.addItemList(item);
                mMain.dataManager.setItemEnc(item.baseItem.sortNum);
                break;
            default:
                break;

        }

        // キーの入力待ちに切り替え
        setQuestStatus(QuestStatus.Idle);
        // Clearing the index lets questInterruptCheck pass again and lets updateView show the main
        // character and alert.
        mInfo.mEventIndex = EventMaster.EventIndex.None;
        mInfo.mEventStep = 0;
    }

    /**
     * Queues an event without running a step: Wait and step 0 make the next tap in questStepAfter
     * call questDoEvent for step 1.
     */
    private void questEventStartReserve(EventMaster.EventIndex eventIndex){
        // 入力待ちにする
        setQuestStatus(QuestStatus.Wait);
        mInfo.mEventIndex = eventIndex;
        mInfo.mEventStep = 0;
    }

    /**
     * Starts an event and runs step 1 right away, unlike questEventStartReserve.
     */
    private void questEventStart(EventMaster.EventIndex eventIndex){
        // 止まる
        mAnimation.setFillAfter(false);

        // 入力待ちにする
        setQuestStatus(QuestStatus.Wait);
        mInfo.mEventIndex = eventIndex;
        mInfo.mEventStep = 0;

        // 一回進める
        questDoEvent();
    }

    /**
     * Skills may be used when neither the item list nor the status screen is open, and either the
     * quest is Idle or a battle is shown and Active, not Stop or End.
     */
    private boolean canUseSkillStatus(){
        return ((mInfo.mItemStatus != ItemStatus.Active) && (mInfo.mStatusStatus != StatusStatus.Active) &&
                ((getQuestStatus() == QuestStatus.Idle) ||
                        ((getQuestStatus() == QuestStatus.BattleWait) && getQuestBattleStatus() == BattleFragment.BattleStatus.Active)));
    }

    /**
     * Item and status buttons are available in Idle, or in a battle that allows items and whose
     * screen the activity is showing.
     */
    private boolean canUseItemStatus() {
        boolean ret = false;
        if(getQuestStatus() == QuestStatus.Idle){
            ret = true;
        }else if(getQuestStatus() == QuestStatus.BattleWait){
            if(isQuestBattleItemEnableStatus()){
                if(mMain.getBattleFragment() != null){
                    ret = true;
                }
            }
        }
        return ret;
    }

    // スキルが使用可能か判定する
    private boolean isSkillActive(int index){
        // A skill is ready when the general state allows skills, the character has none of Sealed,
        // Sleep or Petrochemical, and the skill's remaining cooltime is zero or less.
        return canUseSkillStatus() && !mMain.gameManager.mCharMain.checkBuffStatus(GameMaster.BuffData.Sealed.bit) &&
                !mMain.gameManager.mCharMain.checkBuffStatus(GameMaster.BuffData.Sleep.bit) &&
                !mMain.gameManager.mCharMain.checkBuffStatus(GameMaster.BuffData.Petrochemical.bit) &&
                mMain.gameManager.mCharMain.getActiveSkillFromIndex(index).cooltime <= 0;
    }

    /**
     * Only when no battle screen is present, so repeated taps while it opens do not add a second
     * one.
     */
    private void questBattleStart(){
        // バトルに入る
        if(mMain.getBattleFragment() == null) {
            // Waits and BattleInfo are reset once more here, right before the screen is shown.
            questBattleStartPrepare();
            mAnimation.setFillAfter(false);
            listener.onQuestFragmentStartBattle(mBattleFragment);
            updateView();
        }
    }

    /**
     * Sets both sides' current wait to their maximum and starts a new BattleInfo. mCharEnemy must
     * already be assigned.
     */
    private void questBattleStartPrepare(){
        // バトルの各種情報を初期化する
        mMain.gameManager.mCharMain.mBase.mCurWait = mMain.gameManager.mCharMain.getCurrent.MaxWait();
        mMain.gameManager.mCharEnemy.mBase.mCurWait = mMain.gameManager.mCharEnemy.getCurrent.MaxWait();
        mMain.gameManager.mBattleInfo = new BattleInfo();
    }

    // スキル使用時の処理
    public boolean questSkillUse(GameMaster.SkillData skillData, Character Attacker, Character Defender){

        // Outside battle, Damage and Magic skills are refused with a message and false, so the
        // caller leaves wait and cooltime unchanged.
        if(getQuestStatus() != QuestStatus.BattleWait){
            if(skillData.kind == GameMaster.SkillKind.Damage || skillData.kind == GameMaster.SkillKind.Magic) {
                updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_SkillCantUse,StringMaster.Message.getString(skillData.name)));
                return false;
            }
        }
        // The skill name is announced before its effect.
        updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format02_BattleAction, Attacker.getName(), StringMaster.Message.getString(skillData.name)));
        int iRet;
        switch(skillData.kind){
            case Heal:
                // Heal scales atk by the dice roll over 100: atk 40 with a roll of 105 gives 42.0,
                // rounded to 42.
                float fVal = skillData.atk * (GameMaster.DiceData.throwDice(GameMaster.DiceData.Dice100d20)/100.0f);
                iRet = Math.round(fVal);
                // changeHp returns the HP actually restored, which is what gets reported.
                int iHeal = Attacker.changeHp(iRet);
                updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_HpIncrease, Integer.toString(iHeal)));

                // 状態異常回復
                iRet = mMain.gameManager.mCharMain.clearBuffStatus(skillData.addition);
                // clearBuffStatus acts on the main character and returns the bits it removed; a
                // message appears only when at least one was cleared.
                if(iRet != 0){
                    updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format02_CureDebuff, Attacker.getName(), GameMaster.BuffData.getBuffString(iRet)));
                }
                mMain.soundManager.playEffect(SoundManager.Effect.Heal);
                break;
            case Damage:
            case Magic:
                // Damage is handled by the battle screen.
                mBattleFragment.subActionAttack(Attacker, skillData, Defender);
                break;
            case Grant:
                // FofMagic moves every active skill's timer on by 3000 instead of adding a buff.
                if(skillData == GameMaster.SkillData.FofMagic){
                    Attacker.advanceActiveSkill(3000);
                    updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_AllSkillAvail));
                    mMain.soundManager.playEffect(SoundManager.Effect.Buff);
                }else {
                    Attacker.addNewBuffStatus(skillData.addition);
                    updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format02_AddBuffDebuff, Attacker.getName(), GameMaster.BuffData.getBuffString(skillData.addition)));
                    mMain.soundManager.playEffect(SoundManager.Effect.Buff);
                }
                break;
        }

        // In battle the skill counts as an action, so the battle screen sets the next waits.
        if(getQuestStatus() == QuestStatus.BattleWait){
            // バトル中ならば、ウェイトを設定してスキル毎の処理を行う
            mBattleFragment.battleSetActionWait();
        }

        // True tells the caller to charge wait and cooltime.
        return true;
    }

    // スキル使用開始処理
    private void questCharacterSkillUse(int index){
        // アクティブスキルの使用処理
        if(isSkillActive(index)){
            // 各種Wait初期化
            int allBuff = mMain.gameManager.mCharMain.getAllBuffStatus();

            // コマンドから選択されたスキルを取得する
            ActiveSkill activeSkill = mMain.gameManager.mCharMain.getActiveSkillFromIndex(index);
            // Nothing is charged when questSkillUse refuses the skill.
            if(questSkillUse(activeSkill.baseSkill, mMain.gameManager.mCharMain, mMain.gameManager.mCharEnemy)){
                // The character animation plays only while a battle is shown.
                if((getQuestStatus() == QuestStatus.BattleWait) && (mBattleFragment != null)){
                    // キャラのアニメーション
                    mBattleFragment.questBattleCharacterUseSkill(activeSkill.baseSkill.kind);
                }

                // 次のスキルが使用可能になるまでの時間、再使用時間を算出する
                int nextWait = activeSkill.baseSkill.wait;
                // Base wait and cooltime of the skill; the buffs below may change them.
                int nextCooltime = activeSkill.baseSkill.cooltime;

                // デバフその他でWaitを変える
                // 必殺系のスキルの場合、アドバンスなので変えない
                if(activeSkill.baseSkill != GameMaster.SkillData.MightyStrike && activeSkill.baseSkill != GameMaster.SkillData.AbsAvoid &&
                        activeSkill.baseSkill != GameMaster.SkillData.GoddessBlessing && activeSkill.baseSkill != GameMaster.SkillData.FofMagic){
                    // Freezing adds a quarter and Heist removes a quarter, integer division: wait
                    // 100 and cooltime 400 become 125 and 500 under Freezing, 75 and 300 under
                    // Heist, and stay 100 and 400 with both. The four special skills listed above
                    // skip this.
                    if((GameMaster.BuffData.Freezing.bit & allBuff) != 0){
                        nextWait += (activeSkill.baseSkill.wait/4);
                        nextCooltime += (activeSkill.baseSkill.cooltime/4);
                    }
                    // Heist shortens the same values by the same quarter.
                    if((GameMaster.BuffData.Heist.bit & allBuff) != 0){
                        nextWait -= (activeSkill.baseSkill.wait/4);
                        nextCooltime -= (activeSkill.baseSkill.cooltime/4);
                    }
                }

                // 現在攻撃側（このプログラムは自身）のウェイトタイムを設定する
                mMain.gameManager.mCharMain.mBase.mCurWait += nextWait;

                // スキルのCoolTime
                mMain.gameManager.mCharMain.setActiveSkillCoolTime(index, nextCooltime);

                // Redraw greys the used button and shows its cooltime bar.
                updateView();
            }
        }
    }

    /**
     * Applies one action's buff ticks to the given character. Regeneration heals a tenth of max HP
     * up to 20, Poison removes a twentieth up to 20, Toxic a tenth up to 30, Freezing adds a
     * quarter of MaxWait only in battle, and Heist removes a quarter in both cases.
     */
    public void questEffectBuffAfterAction(ActionKind actionKind, Character character){
        // バフの効果を出力
        int allBuff = character.getAllBuffStatus();
        int val;
        int realVal;
        GameMaster.DebugLogPrint("questEffectBuffAfterBattleAction","キャラに掛かっているバフ="+Integer.toString(allBuff));
        // 各状態異常による処理
        if((GameMaster.BuffData.Regeneration.bit & allBuff) != 0){
            // Max HP 150 heals 15; max HP 300 would give 30 and is held at 20.
            val = character.getCurrent.Maxhp() / 10;
            if(val > 20){
                val = 20;
            }
            realVal = character.changeHp(val);
            // The message appears only when HP actually rose, so at full HP nothing is shown.
            if(realVal > 0){
                updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.QuestFrag_Regeneration,Integer.toString(realVal)));
            }
        }

        if((GameMaster.BuffData.Poison.bit & allBuff) != 0){
            // Max HP 500 would lose 25 and is held at 20.
            val = character.getCurrent.Maxhp() / 20;     // 最大HPの1/20のダメージ
            if(val > 20){   // ダメージ上限規制
                val = 20;
            }
            realVal= character.changeHp(-val);
            // changeHp returns a negative number for damage, so its absolute value is shown.
            updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.QuestFrag_Poison, Integer.toString(Math.abs(realVal))));
        }

        if((GameMaster.BuffData.Toxic.bit & allBuff) != 0){
            // Max HP 400 would lose 40 and is held at 30.
            val = character.getCurrent.Maxhp() / 10;     // 最大HPの1/10のダメージ
            if(val > 30){   // ダメージ上限規制
                val = 30;
            }
            realVal = character.changeHp(-val);
            updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.QuestFrag_Toxic,Integer.toString(Math.abs(realVal))));
        }

        if((GameMaster.BuffData.Freezing.bit & allBuff) != 0) {
            // バトルの時だけウェイト
            if(actionKind == ActionKind.Battle) {
                // MaxWait 200 adds 50 to the current wait.
                character.mBase.mCurWait += (character.getCurrent.MaxWait() / 4);
            }
        }

        // Heist applies to both Quest and Battle actions.
        if((GameMaster.BuffData.Heist.bit & allBuff) != 0) {
            character.mBase.mCurWait -= (character.getCurrent.MaxWait() / 4);
        }
    }

    /**
     * Opens the status screen. Only one panel may be open, so the item list closes first; in
     * battle the fight is paused with Stop.
     */
    private void questStatusOpenProc(){
        // キャラステータス画面表示
        mInfo.mStatusStatus = StatusStatus.Active;
        // Closing the item list here also resumes the battle, but the Stop below pauses it again.
        if(mInfo.mItemStatus == ItemStatus.Active){
            questItemListCloseProc();
        }

        if(getQuestStatus() == QuestStatus.BattleWait){
            setQuestBattleStatus(BattleFragment.BattleStatus.Stop);
            mBattleFragment.updateBattleStatus();
        }

        listener.onQuestShowStatus();
    }

    /**
     * Closes the status screen and resumes a shown battle unless it has ended.
     */
    private void questStatusCloseProc(){
        mInfo.mStatusStatus = StatusStatus.Sleep;

        listener.onQuestCloseStatus();

        if(getQuestStatus() == QuestStatus.BattleWait && getQuestBattleStatus() != BattleFragment.BattleStatus.End) {
            setQuestBattleStatus(BattleFragment.BattleStatus.Active);
            mBattleFragment.updateBattleStatus();
        }
    }

    /**
     * Outside battle the list always opens. In battle it needs items to be allowed and the item
     * interval to have run out; otherwise the tap does nothing.
     */
    private void questItemListOpenProc(){
        // バトル中の場合、アクションインターバルがなければアイテムボタンを押されてもなにもしない
        if(getQuestStatus() != QuestStatus.BattleWait || (isQuestBattleItemEnableStatus() && mBattleFragment.getItemInterval() <= 0)){
            mInfo.mItemStatus = ItemStatus.Active;
            if(mInfo.mStatusStatus == StatusStatus.Active){
                questStatusCloseProc();
            }

            if(getQuestStatus() == QuestStatus.BattleWait){
                setQuestBattleStatus(BattleFragment.BattleStatus.Stop);
                mBattleFragment.updateBattleStatus();
            }

            listener.onQuestItemListOpen();
        }
    }

    /**
     * Closes the item list and resumes a shown battle unless it has ended.
     */
    private void questItemListCloseProc(){
        mInfo.mItemStatus = ItemStatus.Sleep;
        listener.onQuestItemListClose();

        if(getQuestStatus() == QuestStatus.BattleWait && getQuestBattleStatus() != BattleFragment.BattleStatus.End) {
            setQuestBattleStatus(BattleFragment.BattleStatus.Active);
            mBattleFragment.updateBattleStatus();
        }
    }

    /**
     * Called when the shop closes; an empty name means nothing was made. The shop flag and counter
     * are cleared, so shopCheck cannot pass until the counter climbs past 50 again.
     */
    public void questGenerateItemEnd(String itemname){
        if(itemname.length() == 0){
            updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_AlcheBye));
        }else{
            mMain.soundManager.playEffect(SoundManager.Effect.Item);
            updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.QuestFrag_MakeByArche,itemname));
        }
        // 初期化
        mInfo.mShopFlag = false;
        // Counter back to 0, so at least 51 more steps are needed before another shop roll.
        mInfo.mShopCounter = 0;

        // 初期状態へ戻す
        setQuestStatus(QuestStatus.Idle);
        // Back to Idle with a normal deal.
        makeSelector(false);

        updateView();
    }

    /**
     * Applies an item-list action to the item at index. It returns an empty string when the action
     * goes ahead, or a message saying why not; a refusal returns before the item is used up and
     * before the list closes.
     */
    public String questChoiceItem(int index, GameMaster.ItemChoiseMode itemChoiseMode){
        String ret = "";
        GenerateItem item = mMain.gameManager.mCharMain.getItemFromIndex(index);
        // An index past the end returns the range message and does nothing else.
        if(index >= mMain.gameManager.mCharMain.getItemList().size()){
            // パラメータ異常
            ret = "選択アイテムが範囲外";
            GameMaster.DebugErrLogPrint("questChoiceItem","選択アイテムが範囲外");
        }else {
            switch (itemChoiseMode) {
                case Use:
                    // アイテムを使う
                    int iRet;
                    // Item kind picks the effect; every kind that goes ahead ends in
                    // afterUseItemFromIndex below.
                    switch (item.baseItem.kind) {
                        case Heal:
                            boolean isNecessary = false;
                            // A Heal item is needed if it restores HP while HP is below max, or if
                            // it can clear a debuff the character has. With full HP and no
                            // matching debuff it is refused and kept.
                            if (item.baseItem.hp > 0) {
                                // HPが減っていれば必須アイテム
                                if (mMain.gameManager.mCharMain.getCurrent.Hp() < mMain.gameManager.mCharMain.getCurrent.Maxhp()) {
                                    isNecessary = true;
                                }
                            }
                            // デバフを解除できれば必須アイテム
                            if (mMain.gameManager.mCharMain.checkBuffStatus(item.baseItem.buffdebuff)) {
                                isNecessary = true;
                            }
                            if (isNecessary == false) {
                                return StringMaster.Message.getString(StringMaster.Message.QuestText_IsNotNecessary);
                            }
                            // 使う
                            updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_UseItem, StringMaster.Message.getString(item.baseItem.name)));
                            // changeHp returns the HP actually gained; zero shows no message.
                            int realVal = mMain.gameManager.mCharMain.changeHp(item.baseItem.hp);
                            if (realVal > 0) {
                                updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_HpIncrease, Integer.toString(realVal)));
                            }

                            // 状態異常回復
                            iRet = mMain.gameManager.mCharMain.clearBuffStatus(item.baseItem.buffdebuff);
                            if (iRet != 0) {
                                updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format02_CureDebuff, mMain.gameManager.mCharMain.getName(), GameMaster.BuffData.getBuffString(iRet)));
                            }
                            mMain.soundManager.playEffect(SoundManager.Effect.Heal);
                            break;
                        // Damage items work only while a shown battle is paused, which is the case
                        // when the item list is open in battle.
                        case Damage:
                            // バトル中かのチェック
                            if (getQuestStatus() == QuestStatus.BattleWait && getQuestBattleStatus() == BattleFragment.BattleStatus.Stop) {
                                mBattleFragment.battleDamageItemUse(item);
                                mMain.soundManager.playEffect(SoundManager.Effect.Book);
                            } else {
                                return StringMaster.Message.getString(StringMaster.Message.QuestText_IsNotNecessary);
                            }
                            break;
                        // Grant items are always applied; there is no check that the buff is
                        // needed.
                        case Grant:
                            updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_UseItem, StringMaster.Message.getString(item.baseItem.name)));
                            mMain.gameManager.mCharMain.addNewBuffStatus(item.baseItem.buffdebuff);
                            mMain.soundManager.playEffect(SoundManager.Effect.Buff);
                            updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format02_AddBuffDebuff, mMain.gameManager.mCharMain.getName(), GameMaster.BuffData.getBuffString(item.baseItem.buffdebuff)));
                            break;
                        case Special:
                            switch (item.baseItem) {
                                // The Return Wing works only in Idle. It closes the list and asks
                                // first, and the item is used up inside the Yes handler, so the
                                // early empty return skips afterUseItemFromIndex.
                                case ReturnWing:
                                    if(getQuestStatus() == QuestStatus.Idle){
                                        questItemListCloseProc();
                                        updateView();
                                        // 帰還の翼
                                        new AlertDialog.Builder(mMain)
                                                .setMessage(StringMaster.Message.getString(StringMaster.Message.QuestFrag_ReturnToCamp))
                                                .setTitle(StringMaster.Message.getString(StringMaster.Message.Alert_TitleConfirm))
                                                .setPositiveButton(StringMaster.Message.getString(StringMaster.Message.General_ButtonYes), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // useSpecifiedItem returns true only when the item
                                                        // was found and used; only then does the quest end
                                                        // as Return.
                                                        if(mMain.gameManager.mCharMain.useSpecifiedItem(GameMaster.ItemData.ReturnWing)) {
                                                            mMain.soundManager.playEffect(SoundManager.Effect.Return);
                                                            questEndProc(QuestResult.Return);
                                                        }
                                                    }
                                                })
                                                .setNegativeButton(StringMaster.Message.getString(StringMaster.Message.General_ButtonNo), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        return ;
                                                    }
                                                })
                                                .show();
                                        // アイテムの消費はダイアログ側で行う
                                        return "";
                                    }else{
                                        return StringMaster.Message.getString(StringMaster.Message.QuestText_CantUseNow);
                                    }
                                // The Smoke Ball works only in a paused battle, and never in a
                                // battle that is part of an event.
                                case SmokeBall:
                                    // バトル中かのチェック
                                    if (getQuestStatus() == QuestStatus.BattleWait && getQuestBattleStatus() == BattleFragment.BattleStatus.Stop) {
                                        if(mInfo.mEventIndex != EventMaster.EventIndex.None){
                                            return StringMaster.Message.getString(StringMaster.Message.QuestText_CantEscape);
                                        }
                                        mBattleFragment.battleEscape();
                                        mMain.soundManager.playEffect(SoundManager.Effect.Escape);
                                    } else {
                                        return StringMaster.Message.getString(StringMaster.Message.QuestText_IsNotNecessary);
                                    }
                                    break;
                                // The Telescope deals the cards again while cards are still on
                                // offer. The new deal shows faces and cannot force a battle, and
                                // the encounter counter drops by one as in a shop visit.
                                case Telescope:
                                    // フィールドの索敵
                                    if(getQuestStatus() == QuestStatus.Idle && mInfo.mProg != QUEST_MAX_STEP) {
                                        makeSelector(true);
                                        if(mInfo.mThrewCount > 0){
                                            mInfo.mThrewCount--;
                                            mInfo.isShowNearBy = false;
                                        }

                                        mMain.soundManager.playEffect(SoundManager.Effect.Buff);
                                    }else{
                                        return StringMaster.Message.getString(StringMaster.Message.QuestText_IsNotNecessary);
                                    }
                                    break;
                                // The Drilling Ruby needs Idle and an equipped weapon;
                                // drillingEquipment returns false when no more holes can be made.
                                case DrillingRuby:
                                    if(getQuestStatus() == QuestStatus.Idle) {
                                        if (mMain.gameManager.mCharMain.checkEquiped(GameMaster.ItemKind.Weapon)) {
                                            if(mMain.gameManager.mCharMain.drillingEquipment(GameMaster.ItemKind.Weapon)){
                                                updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestText_DrillingComplete));
                                                mMain.soundManager.playEffect(SoundManager.Effect.Drilling);
                                            }else{
                                                // 穴がなくなった
                                                return StringMaster.Message.getString(StringMaster.Message.QuestText_CantDrilling);
                                            }
                                        } else {
                                            // 武器を装備していない
                                            return StringMaster.Message.getString(StringMaster.Message.QuestText_NotEquipWeapon);
                                        }
                                    }else{
                                        return StringMaster.Message.getString(StringMaster.Message.QuestText_CantUseNow);
                                    }
                                    break;

                                // The Drilling Emerald does the same for the equipped Equipment
                                // item.
                                case DrillingEmerald:
                                    if(getQuestStatus() == QuestStatus.Idle) {
                                        // 副次効果装備品を開ける
                                        if (mMain.gameManager.mCharMain.checkEquiped(GameMaster.ItemKind.Equipment)) {
                                            if(mMain.gameManager.mCharMain.drillingEquipment(GameMaster.ItemKind.Equipment)){
                                                updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestText_DrillingComplete));
                                                mMain.soundManager.playEffect(SoundManager.Effect.Drilling);
                                            }else{
                                                // 穴がなくなった
                                                return StringMaster.Message.getString(StringMaster.Message.QuestText_CantDrilling);
                                            }
                                        } else {
                                            // 防具を装備していない
                                            return StringMaster.Message.getString(StringMaster.Message.QuestText_NotEquipEquipment);
                                        }
                                    }else{
                                        return StringMaster.Message.getString(StringMaster.Message.QuestText_CantUseNow);
                                    }
                                    break;

                                // The Holy Grail works in any state and moves every skill's timer
                                // on by 3000.
                                case HolyGrail:
                                    mMain.gameManager.mCharMain.advanceActiveSkill(3000);
                                    updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_AllSkillAvail));
                                    mMain.soundManager.playEffect(SoundManager.Effect.Buff);
                                break;

                                default:
                                    break;
                            }
                            break;
                    }

                    // アイテムを使った後の処理をする
                    mMain.gameManager.mCharMain.afterUseItemFromIndex(index);
                    // In a live battle, using an item costs the turn: action waits are set and the
                    // battle screen handles the use.
                    if(getQuestStatus() == QuestStatus.BattleWait && getQuestBattleStatus() != BattleFragment.BattleStatus.End){
                        // ここで作成したアクション（アイテム使用）をセットして、キャラと敵のウェイトを設定する
                        mBattleFragment.battleSetActionWait();
                        mBattleFragment.battleUseItem();
                    }
                    break;
                // Dropping an item is refused during battle.
                case Dispose:
                    // アイテム捨てる
                    if (getQuestStatus() != QuestStatus.BattleWait) {
                        String itemName = StringMaster.Message.getString(item.baseItem.name);
                        // Items whose base use count is above 1 show the uses left in brackets,
                        // such as name(3); others show +N when they carry an additional value.
                        if (item.baseItem.usecount > 1) {
                            itemName = itemName + "(" + Integer.toString(item.usecount) + ")";
                        } else if (item.additionalVal > 0){
                            itemName = itemName + "+" + Integer.toString(item.additionalVal);
                        }
                        updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_DisposeItem, itemName));
                        mMain.soundManager.playEffect(SoundManager.Effect.Dispose);
                        // The item is removed from the list only after its name has been read.
                        mMain.gameManager.mCharMain.delItemFromIndex(index);
                    } else {
                        return StringMaster.Message.getString(StringMaster.Message.QuestFrag_AfterBattle);
                    }
                    break;
                // Equipping is refused during battle.
                case Equip:
                    // アイテム装備
                    if (getQuestStatus() != QuestStatus.BattleWait) {
                        String itemName = StringMaster.Message.getString(item.baseItem.name);
                        if (item.additionalVal > 0){
                            itemName = itemName + "+" + Integer.toString(item.additionalVal);
                        }
                        updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_EquipItem, itemName));
                        mMain.soundManager.playEffect(SoundManager.Effect.Equip);
                        // true equips the item at index; Remove below passes false for the same
                        // call.
                        mMain.gameManager.mCharMain.equipItem(index, true);
                    } else {
                        return StringMaster.Message.getString(StringMaster.Message.QuestText_CantEquipBattle);
                    }
                    break;
                // Removing equipment is refused during battle, with the same message as equipping.
                case Remove:
                    // 装備をはずす
                    if (getQuestStatus() != QuestStatus.BattleWait) {
                        String itemName = StringMaster.Message.getString(item.baseItem.name);
                        if (item.additionalVal > 0){
                            itemName = itemName + "+" + Integer.toString(item.additionalVal);
                        }

                        updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_RemoveItem, itemName));
                        mMain.soundManager.playEffect(SoundManager.Effect.Remove);
                        mMain.gameManager.mCharMain.equipItem(index, false);
                    } else {
                        return StringMaster.Message.getString(StringMaster.Message.QuestText_CantEquipBattle);
                    }

                    break;
            }
            // アイテムリストを閉じる
            questItemListCloseProc();
            // Reached after any action that went ahead, once the list has been closed.
            updateView();
        }

        // Empty unless the index was out of range.
        return ret;
    }

    /**
     * Clears both the saved log lines and the shown text.
     */
    public void initQuestStatusText(){
        mInfo.mQuestStatus.clear();
        mTextQuestStatus.setText("");
        updateView();
    }

    /**
     * Keeps a rolling log of at most three lines: with [a, b, c] stored, adding d drops a and
     * leaves [b, c, d]. The text is rebuilt in full each time.
     */
    public void updateQuestStatusText(String status){
        String strStatus = "";
        if(mInfo.mQuestStatus.size() >= 3){
            mInfo.mQuestStatus.remove(0);
        }
        mInfo.mQuestStatus.add(status);

        for(String str : mInfo.mQuestStatus){
            strStatus = strStatus+ str + "\n";
        }
        mTextQuestStatus.setText(strStatus);

        // Each message redraws the whole screen, so one step may redraw several times.
        updateView();
    }

    /**
     * Called when a battle closes. It resets the encounter counter, sets BattleAfter and has the
     * host remove the battle screen. Then it either ends the quest on death, or applies First Aid
     * and returns to Idle with new cards, or to Wait when the battle was part of an event.
     */
    public void questEndBattle(){
        mInfo.mThrewCount = 0;
        mInfo.isShowNearBy = false;

        // BattleAfter holds only until one of the branches below changes it.
        setQuestStatus(QuestStatus.BattleAfter);
        // バトル動画が停止しているので動き出す
        mAnimation.setFillAfter(false);

        // The host removes the battle screen before the outcome is handled.
        mMain.endBattle();

        // Buffによる効果はなし

        if(mMain.gameManager.mCharMain.getCurrent.Hp() <= 0){
            // ゲームオーバー
            mMain.soundManager.playEffect(SoundManager.Effect.Gameover);
            // Death in battle ends the quest with the Battle result, which names the enemy.
            questEndProc(QuestResult.Battle);
        }else{
            // バトルフラグメントを生成し直し
            mBattleFragment = new BattleFragment();

            // 応急処置の処理を行う
            if((mMain.gameManager.mCharMain.getCurrent.Passive() & GameMaster.PassiveSkill.FirstAid.bit) != 0){
                // First Aid heals a tenth of max HP after every battle won: max 90 heals 9.
                int realVal = mMain.gameManager.mCharMain.changeHp(mMain.gameManager.mCharMain.getCurrent.Maxhp() / 10);
                if(realVal > 0){
                    updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_HpIncreaseForFirstAid,Integer.toString(realVal)));
                }
            }

            // When the fight was part of an event, Wait makes the next tap run the event's next
            // step.
            if(mInfo.mEventIndex == EventMaster.EventIndex.None) {
                // キーの入力待ちに切り替え
                setQuestStatus(QuestStatus.Idle);
                makeSelector(false);
            }else{
                // イベントの入力待ちに切り替え
                setQuestStatus(QuestStatus.Wait);
            }
            // Redraw shows the cards again or the tap hint.
            updateView();
        }
    }

    /**
     * Runs when the walk animation ends.
     */
    private void animationEndProc(){
        // アニメーションの終了で次へ進む
        questStep();
    }

    /**
     * Lets the battle screen ask for a redraw of HP, money and buttons.
     */
    public void updateViewFromBattle(){
        // 呼び出し元の状態を再表示させる
        updateView();
    }

    /**
     * Wires only newly learned skills: with 2 already wired and 3 learned, only index 2 gets its
     * background, icon, listener and visibility.
     */
    private void updateCharacterSkill(){
        ArrayList<ActiveSkill> activeSkills = mMain.gameManager.mCharMain.getActiveSkillList();
        // The learned list must not be longer than the four bound buttons.
        for(int i=mActiveSkillCount; i<activeSkills.size(); i++){
            GameMaster.DebugLogPrint("QuestFragment","キャラのスキル追加するよ["+Integer.toString(i)+"]");
            mImageButtonSkill[i].setBackgroundResource(R.drawable.icon_skill_back);
            mImageButtonSkill[i].setImageResource(activeSkills.get(i).baseSkill.pict);
            mImageButtonSkill[i].setOnClickListener(skillClickListener);
            mImageButtonSkill[i].setVisibility(View.VISIBLE);
        }

        // Kept so the next call starts after the last wired button.
        mActiveSkillCount = activeSkills.size();
    }

    /**
     * Shows one icon per active buff in list order and hides the remaining slots; there must be no
     * more than six active buffs.
     */
    private void questDispBuff(){
        ArrayList<ActiveBuff> activeBuffs = mMain.gameManager.mCharMain.getActiveBuffList();
        int i=0;
        for(ActiveBuff buff : activeBuffs){
            mImageQuestBuff[i].setBackgroundResource(buff.baseBuff.pict);
            mImageQuestBuff[i].setVisibility(View.VISIBLE);
            i++;
        }
        // Continues from the first unused slot; with 2 buffs, slots 2 to 5 are hidden.
        for(; i<6; i++){
            mImageQuestBuff[i].setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Redraws every widget from mInfo, the main character and the battle screen. It is called
     * after nearly every change, so it sets each visibility in full rather than relying on earlier
     * calls.
     */
    private void updateView(){
        GameMaster.DebugLogPrint("QuestFragment","updateView呼ばれたよ");
        mTextQuestCharaRank.setText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_LvLabel,Integer.toString(mMain.gameManager.mCharMain.getLevel())));
        mTextQuestCharaHp.setText(StringMaster.Message.getFormatString(StringMaster.Message.Format02_HpLabel, Integer.toString(mMain.gameManager.mCharMain.getCurrent.Hp()),Integer.toString(mMain.gameManager.mCharMain.getCurrent.Maxhp())));
        mTextQuestCharaMoney.setText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_MoneyLabel,Integer.toString(mMain.gameManager.mCharMain.getMoney())));

        mTextDebugKaisou.setText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_Floor)+Integer.toString(mInfo.mFloor));
        mTextQuestProgress.setText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_Progress)+Integer.toString(mInfo.mProg));

        // サウンドの変更
        questPlaySound();

        // Text colors follow HP: with max 100, HP 20 or less is red, 21 to 50 is orange (rgb 255,
        // 165, 0), and above 50 is white. Integer division means max 99 turns red at 19.
        if(mMain.gameManager.mCharMain.getCurrent.Hp() <= (mMain.gameManager.mCharMain.getCurrent.Maxhp() /5 )){
            mTextQuestCharaRank.setTextColor(Color.RED);
            mTextQuestCharaHp.setTextColor(Color.RED);
            mTextQuestCharaMoney.setTextColor(Color.RED);
            mTextQuestStatus.setTextColor(Color.RED);
        }else if(mMain.gameManager.mCharMain.getCurrent.Hp() <= (mMain.gameManager.mCharMain.getCurrent.Maxhp()/2)){
            mTextQuestCharaRank.setTextColor(Color.rgb(255, 165, 0));
            mTextQuestCharaHp.setTextColor(Color.rgb(255, 165, 0));
            mTextQuestCharaMoney.setTextColor(Color.rgb(255, 165, 0));
            mTextQuestStatus.setTextColor(Color.rgb(255, 165, 0));
        }else{
            mTextQuestCharaRank.setTextColor(0xFFFFFFFF);
            mTextQuestCharaHp.setTextColor(0xFFFFFFFF);
            mTextQuestCharaMoney.setTextColor(0xFFFFFFFF);
            mTextQuestStatus.setTextColor(0xFFFFFFFF);
        }

        // Alert picture follows the encounter counter: 3 shows danger, 2 shows warning, and any
        // other count shows safe.
        if(mInfo.mThrewCount == 3){
            mImageAlert.setBackgroundResource(R.drawable.alert_danger);
        }else if(mInfo.mThrewCount == 2){
            mImageAlert.setBackgroundResource(R.drawable.alert_warning);
        }else{
            mImageAlert.setBackgroundResource(R.drawable.alert_safe);
        }

        // Backdrop by dungeon and floor. Tower uses forest for 1 to 5, the first tower image for 6
        // to 15, the second from 16; Dungeon switches at 16; World at 11 and 21. Other dungeon
        // values keep the current image.
        switch(mInfo.mDungeon){
            case Tower:
                if(mInfo.mFloor < 6) {
                    mImageViewQuestMain.setImageResource(R.drawable.bg_forest);
                }else if(mInfo.mFloor < 16){
                    mImageViewQuestMain.setImageResource(R.drawable.bg_tower_01);
                }else{
                    mImageViewQuestMain.setImageResource(R.drawable.bg_tower_02);
                }
                break;
            case Dungeon:
                if(mInfo.mFloor < 16) {
                    mImageViewQuestMain.setImageResource(R.drawable.bg_dungeon_01);
                }else{
                    mImageViewQuestMain.setImageResource(R.drawable.bg_dungeon_02);
                }
                break;
            case World:
                if(mInfo.mFloor < 11) {
                    mImageViewQuestMain.setImageResource(R.drawable.bg_world_01);
                }else if(mInfo.mFloor < 21){
                    mImageViewQuestMain.setImageResource(R.drawable.bg_world_02);
                }else{
                    mImageViewQuestMain.setImageResource(R.drawable.bg_world_03);
                }
                break;
        }

        // 選択ボタン
        if((getQuestStatus() == QuestStatus.Idle) && mInfo.mProg != QUEST_MAX_STEP) {
            // Cards show only in Idle while the floor is not fully explored. The else branch also
            // hides Next, and the Next block below decides it again.
            mButtonQuestSelect1.setVisibility(View.VISIBLE);
            mButtonQuestSelect2.setVisibility(View.VISIBLE);
            mButtonQuestSelect3.setVisibility(View.VISIBLE);
        }else{
            mButtonQuestSelect1.setVisibility(View.INVISIBLE);
            mButtonQuestSelect2.setVisibility(View.INVISIBLE);
            mButtonQuestSelect3.setVisibility(View.INVISIBLE);
            mButtonQuestNext.setVisibility(View.INVISIBLE);
        }

        // スキル欄も更新
        updateCharacterSkill();

        // Skill buttons are hidden as a group whenever skills cannot be used at all; per-skill
        // greying is done further down.
        if(canUseSkillStatus()){
            for(int i=0; i<mMain.gameManager.mCharMain.getActiveSkillList().size(); i++){
                mImageButtonSkill[i].setVisibility(View.VISIBLE);
            }
        }else{
            for(int i=0; i<mMain.gameManager.mCharMain.getActiveSkillList().size(); i++){
                mImageButtonSkill[i].setVisibility(View.INVISIBLE);
            }
        }

        // The item button shows where items may be used.
        if(canUseItemStatus()){
            mImageButtonItem.setVisibility(View.VISIBLE);

            // During an item cooldown in battle the button is greyed and the bar shows the
            // remaining interval out of 100.
            if(getQuestStatus() == QuestStatus.BattleWait && mBattleFragment.getItemInterval() > 0){
                mImageButtonItem.clearColorFilter();
                mImageButtonItem.setColorFilter(0xAA808080);
                mProgItem.setVisibility(View.VISIBLE);
                mProgItem.setMax(100);
                mProgItem.setProgress(mBattleFragment.getItemInterval());
            }else{
                mImageButtonItem.clearColorFilter();
                // A light tint marks the item list as open.
                if(mInfo.mItemStatus == ItemStatus.Active){
                    mImageButtonItem.setColorFilter(0x55FFFFFF, PorterDuff.Mode.DST_OVER);
                }
                mProgItem.setVisibility(View.INVISIBLE);
            }
        }else{
            // 非アクティベート
            mImageButtonItem.setVisibility(View.INVISIBLE);
            mProgItem.setVisibility(View.INVISIBLE);
        }

        // The status button uses the same availability test as the item button and is tinted while
        // the status screen is open.
        if(canUseItemStatus()){
            mImageButtonStatus.setVisibility(View.VISIBLE);
            if(mInfo.mStatusStatus == StatusStatus.Active) {
                mImageButtonStatus.setColorFilter(0x55FFFFFF, PorterDuff.Mode.DST_OVER);
            }else {
                mImageButtonStatus.clearColorFilter();
            }
        }else{
            // 非アクティベート
            mImageButtonStatus.setVisibility(View.INVISIBLE);
        }

        // The log is hidden while either panel covers it.
        if((mInfo.mItemStatus != ItemStatus.Active) && (mInfo.mStatusStatus != StatusStatus.Active)) {
            mScrollText.setVisibility(View.VISIBLE);
        }else{
            mScrollText.setVisibility(View.INVISIBLE);
        }

        // ネクストボタン
        if(getQuestStatus() == QuestStatus.Idle) {
            // Next appears only after questStep has found the stairs on this floor.
            if (mInfo.isFindNext) {
                mButtonQuestNext.setVisibility(View.VISIBLE);
            } else {
                mButtonQuestNext.setVisibility(View.INVISIBLE);
            }
        }else{
            mButtonQuestNext.setVisibility(View.INVISIBLE);
        }

        // The interrupt button follows the same test that allows leaving.
        if(questInterruptCheck()){
            mImageInterrupt.setVisibility(View.VISIBLE);
        }else{
            mImageInterrupt.setVisibility(View.INVISIBLE);
        }

        // The main character and alert are hidden during battles, events and after the quest ends.
        if(getQuestStatus() != QuestStatus.BattleWait && mInfo.mEventIndex == EventMaster.EventIndex.None
                && getQuestStatus() != QuestStatus.End){
            mImageMainCharacter.setVisibility(View.VISIBLE);
            mImageAlert.setVisibility(View.VISIBLE);
        }else{
            // イベント時は非表示
            mImageMainCharacter.setVisibility(View.INVISIBLE);
            mImageAlert.setVisibility(View.INVISIBLE);
        }

        // スキルボタン
        for(int i=0; i<mMain.gameManager.mCharMain.getActiveSkillList().size(); i++){
            // Ready skills show plain; the rest get a grey tint.
            if(isSkillActive(i)) {
                mImageButtonSkill[i].clearColorFilter();
            }else{
                mImageButtonSkill[i].setColorFilter(0xAA808080);
            }
            // The bar shows the cooltime left against the full cooltime: base 400 with 100 left is
            // a quarter full.
            if(mMain.gameManager.mCharMain.getActiveSkillList().get(i).cooltime > 0) {
                if(canUseSkillStatus()) {
                    mProgSkill[i].setVisibility(View.VISIBLE);
                    mProgSkill[i].setMax(mMain.gameManager.mCharMain.getActiveSkillList().get(i).baseSkill.cooltime);
                    mProgSkill[i].setProgress(mMain.gameManager.mCharMain.getActiveSkillList().get(i).cooltime);
                }else{
                    mProgSkill[i].setVisibility(View.INVISIBLE);
                }
            }else{
                mProgSkill[i].setVisibility(View.INVISIBLE);
            }
        }

        // クエスト用バフ表示
        questDispBuff();

        // The tap hint shows while a tap is awaited: in Wait, or when a shown battle has ended.
        if(getQuestStatus() == QuestStatus.Wait || (getQuestStatus() == QuestStatus.BattleWait && getQuestBattleStatus() == BattleFragment.BattleStatus.End)){
            mImageTouchToNext.setVisibility(View.VISIBLE);
            // A new hint animation is loaded on each redraw while waiting.
            Animation anim = AnimationUtils.loadAnimation(mMain, R.anim.anim_touchtonext);
            mImageTouchToNext.setAnimation(anim);
        }else{
            mImageTouchToNext.setAnimation(null);
            mImageTouchToNext.setVisibility(View.INVISIBLE);
        }

        // On death outside a live battle the walk stops and the sleeping picture is shown.
        if(mMain.gameManager.mCharMain.getCurrent.Hp() <= 0){
           if(getQuestStatus() != QuestStatus.BattleWait || (getQuestStatus() == QuestStatus.BattleWait && getQuestBattleStatus() == BattleFragment.BattleStatus.End)) {
                // 死亡！寝るグラフィック
                mAnim.stop();
                mImageMainCharacter.setBackgroundResource(R.drawable.chara_sleep_01);
            }
        }else{
            // Walk frames run only in Idle and Animation, and start only if not already running.
            if((getQuestStatus() != QuestStatus.Idle) && (getQuestStatus() != QuestStatus.Animation)){
                mAnim.stop();
            }else{
                if (!mAnim.isRunning()) {
                    mAnim.start();
                }
            }
        }
        // Scrolls to the newest log line.
        mScrollText.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Removes a given view from the root when run; questDispFlyHp posts it so the floating number
     * goes away after its animation.
     */
    private class TestRunnable implements Runnable {
        View mView;

        public TestRunnable setView(View view){
            mView = view;
            return this;
        }

        @Override
        public void run() {
            // Runs on the root's message queue, outside the animation callback that posted it.
            QuestFragment.this.mRootView.removeView(mView);
        }
    }

    /**
     * Shared animator for event scenes; questEventDisp cancels it before each step so a looping
     * motion does not carry over.
     */
    ObjectAnimator anim = new ObjectAnimator();

    /**
     * Draws the images for the current event step. It first resets both event views (offset,
     * rotation, alpha, visibility) and cancels the shared animator, then sets pictures and motion
     * by event and step. Steps with no case stay blank, and some final steps play the collection
     * sound.
     */
    private void questEventDisp(){
        // イベント画像の表示
        if((mInfo.mEventIndex != EventMaster.EventIndex.None) && (getQuestStatus() != QuestStatus.BattleWait)){
            // 一旦表示をリセット
            anim.cancel();
            // Without this reset, offsets and looping motion from the previous step would remain
            // on the views.
            mImageEventCharacter.setTranslationX(0);
            mImageEventCharacter.setTranslationY(0);
            mImageEventCharacter.setRotationY(0);
            mImageEventCharacter.setAlpha(1.0f);
            mImageEventOther.setTranslationX(0);
            mImageEventOther.setTranslationY(0);
            mImageEventOther.setRotationY(0);
            mImageEventOther.setAlpha(1.0f);
            mImageEventCharacter.setVisibility(View.INVISIBLE);
            mImageEventOther.setVisibility(View.INVISIBLE);

            switch(mInfo.mEventIndex){
                // Steps of the first story event; step 8 has no case and stays blank.
                case Event1:
                    // 開始時の表情
                    switch(mInfo.mEventStep){
                        case 1:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventOther.setVisibility(View.VISIBLE);

                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setImageResource(R.drawable.event_001_01);
                            break;
                        case 2:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventOther.setVisibility(View.VISIBLE);

                            mImageEventCharacter.setImageResource(R.drawable.chara_exc_01);
                            mImageEventOther.setImageResource(R.drawable.event_001_stonegurdian);
                            // Shake of 10 px each way in 200 ms, repeated until the next step
                            // cancels it.
                            anim = ObjectAnimator.ofFloat(mImageEventOther,"translationX",
                                    0, 10, 0, -10, 0);
                            anim.setDuration(200);
                            anim.setRepeatCount(ValueAnimator.INFINITE);
                            anim.setRepeatMode(ValueAnimator.RESTART);
                            anim.start();
                            break;
                        case 3:
                            // アニメーションをやめる
                            mImageEventOther.clearAnimation();

                            // Step 3 shows neither event picture.
                            mImageEventCharacter.setVisibility(View.INVISIBLE);
                            mImageEventOther.setVisibility(View.INVISIBLE);
                            break;
                        case 4:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventOther.setVisibility(View.VISIBLE);

                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);  // 戦闘後

                            mImageEventOther.setImageResource(R.drawable.event_001_04);
                            break;
                        case 5:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventOther.setVisibility(View.VISIBLE);

                            mImageEventCharacter.setImageResource(R.drawable.chara_exc_01);
                            mImageEventOther.setImageResource(R.drawable.event_001_05);
                            break;
                        case 6:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventOther.setVisibility(View.VISIBLE);

                            // 回転しながら出現（何かのスキルな感じで）
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setImageResource(R.drawable.event_001_07);
                            // Places the other picture where the character is before it spins.
                            mImageEventOther.setX(mImageEventCharacter.getX());
                            // Endless turn about the vertical axis, one full turn per second at
                            // constant speed.
                            anim = ObjectAnimator.ofFloat(mImageEventOther,"rotationY",
                                    0,180,360);
                            anim.setInterpolator(new LinearInterpolator());
                            anim.setDuration(1000);
                            anim.setRepeatCount(ValueAnimator.INFINITE);
                            anim.setRepeatMode(ValueAnimator.RESTART);
                            anim.start();
                            break;
                        case 7:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventOther.setVisibility(View.VISIBLE);

                            // 何かを発見して逃走
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_walk);
                            mImageEventOther.setImageResource(R.drawable.event_001_08);

                            ((android.graphics.drawable.AnimationDrawable)mImageEventCharacter.getDrawable()).start();
                            // The walk picture must be an AnimationDrawable for the start call
                            // above; the character slides 200 px right over 2 s.
                            anim = ObjectAnimator.ofFloat(mImageEventCharacter,"translationX",
                                    0, 200);
                            anim.setDuration(2000);
                            anim.start();

                            //objectAnimatorでアニメーション
                            float initpos = mImageEventCharacter.getX()-mImageEventOther.getX();
                            // The other picture starts at the character's horizontal offset and
                            // moves the same 200 px, so both leave together.
                            ObjectAnimator anim2 = ObjectAnimator.ofFloat(mImageEventOther,"translationX",
                                    initpos, initpos+200);
                            anim2.setInterpolator(new LinearInterpolator());
                            anim2.setDuration(2000);
                            anim2.start();
                            break;
                        // Step 9 only plays the collection sound; both pictures stay hidden after
                        // the reset.
                        case 9:
                            mMain.soundManager.playEffect(SoundManager.Effect.Collection);
                            break;
                    }
                    break;
                case Event2:
                    switch(mInfo.mEventStep){
                        case 1:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setImageResource(R.drawable.event_002_01);

                            // Endless bob of 20 px up and down every 500 ms.
                            anim = ObjectAnimator.ofFloat(mImageEventOther,"translationY",
                                    0, 20, 0, -20, 0);
                            anim.setInterpolator(new LinearInterpolator());
                            anim.setDuration(500);
                            anim.setRepeatCount(ValueAnimator.INFINITE);
                            anim.setRepeatMode(ValueAnimator.RESTART);
                            anim.start();
                            break;
                        case 2:
                            // 何かを発見して逃走
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_walk);
                            mImageEventOther.setImageResource(R.drawable.event_002_02);

                            ((android.graphics.drawable.AnimationDrawable)mImageEventCharacter.getDrawable()).start();
                            // The character walks 200 px over 2 s while the other picture moves
                            // 500 px over 1 s.
                            anim = ObjectAnimator.ofFloat(mImageEventCharacter,"translationX",
                                    0, 200);
                            anim.setInterpolator(new LinearInterpolator());
                            anim.setDuration(2000);
                            anim.start();

                            //objectAnimatorでアニメーション
                            ObjectAnimator anim2 = ObjectAnimator.ofFloat(mImageEventOther,"translationX",
                                    0, 500);
                            anim2.setDuration(1000);
                            anim2.start();

                            break;
                        case 3:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setImageResource(R.drawable.event_002_03);
                            break;
                        case 4:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_exc_01);
                            mImageEventOther.setImageResource(R.drawable.event_002_04);

                            // Short shake: repeat count 5 gives six runs of 200 ms, 1.2 s in all,
                            // then it stops.
                            anim = ObjectAnimator.ofFloat(mImageEventOther,"translationX",
                                    0, 20, 0, -20, 0);
                            anim.setInterpolator(new LinearInterpolator());
                            anim.setDuration(200);
                            anim.setRepeatCount(5);
                            anim.setRepeatMode(ValueAnimator.RESTART);
                            anim.start();

                            break;
                        case 5:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setImageResource(R.drawable.event_002_04);
                            break;
                        case 6:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_exc_01);
                            mImageEventOther.setImageResource(R.drawable.event_002_06);
                            break;
                        case 7:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_damaged_01);
                            mImageEventOther.setImageResource(R.drawable.event_002_07);
                            break;
                        // Step 8 has no case, so both pictures stay hidden for that step.
                        case 9:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setImageResource(R.drawable.event_002_09);
                            break;
                        case 10:
                            // 暗すぎる通路を抜けてどこかの門番が下にいる画面へ
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            // This picture must be an AnimationDrawable for the start call; it
                            // slides from 200 px to its place over 5 s.
                            mImageEventOther.setImageResource(R.drawable.event_02_10);
                            ((android.graphics.drawable.AnimationDrawable)mImageEventOther.getDrawable()).start();
                            anim = ObjectAnimator.ofFloat(mImageEventOther,"translationX",
                                    200, 0);
                            anim.setInterpolator(new LinearInterpolator());
                            anim.setDuration(5000);
                            anim.start();
                            break;
                        case 11:
                            // 最上段を離れる
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setImageResource(R.drawable.event_02_10);
                            ((android.graphics.drawable.AnimationDrawable)mImageEventOther.getDrawable()).start();
                            break;
                        case 12:
                            // The final step plays the collection sound.
                            mMain.soundManager.playEffect(SoundManager.Effect.Collection);
                            break;
                    }
                    break;
                case Event3:
                    switch(mInfo.mEventStep){
                        case 1:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            break;
                        case 2:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_exc_01);
                            break;
                        case 3:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            break;
                        case 4:
                            // 空からグリフォンが
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setImageResource(R.drawable.event_03_griffin_04);
                            // Drops in from 100 px above to its place over 1 s.
                            anim = ObjectAnimator.ofFloat(mImageEventOther,"translationY",
                                    -100, -20, 0);
                            anim.setInterpolator(new LinearInterpolator());
                            anim.setDuration(1000);
                            anim.start();
                            break;
                        case 5:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setImageResource(R.drawable.event_03_griffin);
                            break;
                        case 6:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setImageResource(R.drawable.event_03_griffin);
                            break;
                        case 7:
                            // 飛んで逃走
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_exc_01);
                            mImageEventOther.setImageResource(R.drawable.event_03_griffin_04);
                            // Rises 200 px in 200 ms and stays there until the next reset.
                            anim = ObjectAnimator.ofFloat(mImageEventOther,"translationY",
                                    0, -200);
                            anim.setInterpolator(new LinearInterpolator());
                            anim.setDuration(200);
                            anim.start();
                            break;
                        case 9:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_damaged_01);
                            mImageEventOther.setImageResource(R.drawable.event_03_griffin_04);
                            // Hovers between 200 and 160 px above its place, looping each second.
                            anim = ObjectAnimator.ofFloat(mImageEventOther,"translationY",
                                    -200, -180, -160, -180, -200);
                            anim.setInterpolator(new LinearInterpolator());
                            anim.setDuration(1000);
                            anim.setRepeatCount(ValueAnimator.INFINITE);
                            anim.setRepeatMode(ValueAnimator.RESTART);
                            anim.start();
                            break;
                        case 10:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_exc_01);
                            break;
                        case 11:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_angry_01);
                            break;
                        case 12:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_angry_01);
                            break;
                        case 13:
                            // 親衛隊が到着
                            // グリフォン下降 キャラはそのまま
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setImageResource(R.drawable.event_003_13);
                            // Comes down from 200 px above over 1 s.
                            anim = ObjectAnimator.ofFloat(mImageEventOther,"translationY",
                                    -200,0);
                            anim.setInterpolator(new LinearInterpolator());
                            anim.setDuration(1000);
                            anim.start();
                            break;
                        case 14:
                            // キャラはそのまま
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setImageResource(R.drawable.event_003_13);
                            break;
                        case 15:
                            // この後クリア
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_joy_01);
                            break;
                        case 16:
                            // The final step plays the collection sound.
                            mMain.soundManager.playEffect(SoundManager.Effect.Collection);
                            break;
                    }
                    break;
                case Event4:
                    switch(mInfo.mEventStep){
                        case 1:
                            // キャラはそのまま
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            break;
                        case 2:
                            // キャラが驚く
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_question_01);
                            break;
                        case 3:
                            // キャラが驚く
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_exc_01);
                            break;
                        case 4:
                            {
                                // 登場
                                mImageEventCharacter.setVisibility(View.VISIBLE);
                                // ドラゴンレディが登場しフェードイン
                                mImageEventCharacter.setImageResource(R.drawable.chara_exc_01);
                                mImageEventOther.setVisibility(View.VISIBLE);
                                mImageEventOther.setImageResource(R.drawable.event_04_dragonlady);
                                // The braces declare a local anim that hides the field, so this 1
                                // s fade-in is not the animator cancelled on the next step; it
                                // simply runs out.
                                ObjectAnimator anim = ObjectAnimator.ofFloat(mImageEventOther,"alpha",
                                        0, 0.8f, 1.0f);
                                anim.setDuration(1000);
                                anim.start();
                                break;
                            }
                        case 5:
                            // 真ん中でドラゴンレディと（同じ画面）
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);

                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_04_dragonlady);

                            break;
                        case 6:
                            // 会って驚く
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_exc_01);

                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_04_dragonlady);
                            break;
                        case 8:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_question_01);
                            break;
                        case 9:
                            // 驚く
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_exc_01);

                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_04_09);
                            break;
                        case 10:
                            {
                                // 優等生の方に逃げる
                                mImageEventCharacter.setVisibility(View.VISIBLE);
                                mImageEventCharacter.setImageResource(R.drawable.chara_normal_walk);

                                mImageEventOther.setVisibility(View.VISIBLE);
                                mImageEventOther.setImageResource(R.drawable.event_04_09);

                                ((android.graphics.drawable.AnimationDrawable)mImageEventCharacter.getDrawable()).start();
                                // The walk picture is started and the character slides 200 px
                                // right over 5 s.
                                ObjectAnimator anim = ObjectAnimator.ofFloat(mImageEventCharacter,"translationX",
                                        0, 200);
                                anim.setInterpolator(new LinearInterpolator());
                                anim.setDuration(5000);
                                anim.start();
                                break;
                            }
                        case 11:
                            {
                                // 当然追いつかれる
                                mImageEventCharacter.setVisibility(View.VISIBLE);
                                mImageEventCharacter.setImageResource(R.drawable.chara_exc_01);

                                mImageEventOther.setVisibility(View.VISIBLE);
                                mImageEventOther.setImageResource(R.drawable.event_04_09);

                                // Animating from 200 to 200 holds the character at 200 px for 5 s,
                                // since the reset at the top put it back to 0.
                                ObjectAnimator anim = ObjectAnimator.ofFloat(mImageEventCharacter,"translationX",
                                        200, 200);
                                anim.setInterpolator(new LinearInterpolator());
                                anim.setDuration(5000);
                                anim.start();

                                break;
                            }
                        case 12:
                            {
                                // 当然追いつかれる
                                mImageEventCharacter.setVisibility(View.VISIBLE);
                                mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);

                                mImageEventOther.setVisibility(View.VISIBLE);
                                mImageEventOther.setImageResource(R.drawable.event_04_09);

                                ObjectAnimator anim = ObjectAnimator.ofFloat(mImageEventCharacter,"translationX",
                                        200, 200);
                                anim.setInterpolator(new LinearInterpolator());
                                anim.setDuration(5000);
                                anim.start();

                                break;
                            }
                        case 13:
                            {
                                // 当然追いつかれる
                                mImageEventCharacter.setVisibility(View.VISIBLE);
                                mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);

                                ObjectAnimator anim = ObjectAnimator.ofFloat(mImageEventCharacter,"translationX",
                                        200, 200);
                                anim.setInterpolator(new LinearInterpolator());
                                anim.setDuration(5000);
                                anim.start();

                                break;
                            }
                        // The final step plays the collection sound.
                        case 14:
                            // コレクションコンプリート
                            mMain.soundManager.playEffect(SoundManager.Effect.Collection);
                            break;
                    }
                    break;
                case Event5:
                    switch(mInfo.mEventStep){
                        case 1:
                            // キャラはそのまま
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            break;
                        case 2:
                            // 抱きつかれる（嫌がる）。驚く。
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_joy_01);
                            break;
                        case 3:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_exc_01);
                            break;
                        case 4:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_question_01);
                            break;
                        case 5:
                            {
                                // フェラーが登場しフェードイン
                                mImageEventCharacter.setVisibility(View.VISIBLE);
                                mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                                mImageEventOther.setVisibility(View.VISIBLE);
                                mImageEventOther.setImageResource(R.drawable.event_05_ferer);
                                // Fades the other picture in over 1 s, using a local animator as
                                // in Event4.
                                ObjectAnimator anim = ObjectAnimator.ofFloat(mImageEventOther,"alpha",
                                        0, 0.8f, 1.0f);
                                anim.setDuration(1000);
                                anim.start();
                                break;
                            }
                        case 6:
                            // 一応驚くけど横にフェラーがいるみたいな
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_05_ferer);

                            break;
                        case 7:
                            // 例の話始まる
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_05_ferer);

                            break;
                        case 8:
                            // 同上
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);

                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_05_ferer);

                            break;
                        case 9:
                            // 同上
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_05_ferer);

                            break;
                        case 10:
                            // 同上
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_05_ferer);
                            break;
                        case 11:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_damaged_01);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_05_ferer);
                            break;
                        case 12:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_damaged_01);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_05_ferer);
                            break;
                        // Step 13 has no case and stays blank.
                        case 14:
                            // フェラー笑い始める
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);

                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_05_ferer);
                            break;
                        case 15:
                            // フェラー笑い続ける
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_joy_01);

                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_05_ferer);
                            break;
                        case 16:
                            // フェラー笑い続ける
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);

                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_05_17);
                            break;
                        // Steps 17 to 19 share the same pair of pictures.
                        case 17:
                        case 18:
                        case 19:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);

                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_05_ferer);
                            break;
                        case 20:
                            {
                                mImageEventCharacter.setVisibility(View.VISIBLE);
                                // The character view shows this picture and fades to alpha 0 over
                                // 1 s; the next step's reset brings alpha back to 1.
                                mImageEventCharacter.setImageResource(R.drawable.event_05_20);
                                mImageEventOther.setVisibility(View.VISIBLE);
                                mImageEventOther.setImageResource(R.drawable.event_05_ferer);
                                ObjectAnimator anim = ObjectAnimator.ofFloat(mImageEventCharacter,"alpha",
                                        1.0f, 0);
                                anim.setDuration(1000);
                                anim.start();
                                break;
                            }
                        // From step 21 only the other picture is shown.
                        case 21:
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_05_ferer);
                            break;
                        case 22:
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_05_ferer);
                            break;
                        case 23:
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_05_ferer);
                            break;
                        case 24:
                            // The final step plays the collection sound and keeps the other
                            // picture shown.
                            mMain.soundManager.playEffect(SoundManager.Effect.Collection);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_05_ferer);
                            break;
                    }
                    break;
                case Event6:
                    switch(mInfo.mEventStep){
                        case 1:
                            // 不良にぶつかる
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            break;
                        case 2:
                            // 不良が現れる
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_angry_01);
                            break;
                        case 3:
                            // 不良が現れる
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_angry_01);
                            // Endless small shake of the character, 10 px each way every 200 ms.
                            anim = ObjectAnimator.ofFloat(mImageEventCharacter,"translationX",
                                    0, 10, 0, -10, 0);
                            anim.setDuration(200);
                            anim.setRepeatCount(ValueAnimator.INFINITE);
                            anim.setRepeatMode(ValueAnimator.RESTART);
                            anim.start();
                            break;
                        case 4:
                            // 不良が殴る
                            mMain.soundManager.playEffect(SoundManager.Effect.Kabedon);
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_angry_01);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_06_04);
                            // The character is knocked 100 px right and back in 200 ms.
                            anim = ObjectAnimator.ofFloat(mImageEventCharacter,"translationX",
                                    0, 100, 0);
                            anim.setDuration(200);
                            anim.start();
                            // The other picture drops in from 200 px above over 500 ms.
                            ObjectAnimator anim2 = ObjectAnimator.ofFloat(mImageEventOther,"translationY",
                                    -200, 0);
                            anim2.setDuration(500);
                            anim2.start();
                            break;
                        case 5:
                            // 壁かべ零が登場
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_exc_01);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_06_05);
                            break;
                        case 6:
                            // 普通に
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_06_05);

                            break;
                        case 7:
                            // 高飛車の方に逃げる（もう、不良の方？なにこいつら？）
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            break;
                        case 8:
                            // クヨーエが来る
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            break;
                        case 9:
                            // 二人で話してる
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);

                            break;
                        case 10:
                            // 再び不良が殴る
                            mMain.soundManager.playEffect(SoundManager.Effect.Kabedon);
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            // Same 200 ms knock as step 4, without the other picture.
                            anim = ObjectAnimator.ofFloat(mImageEventCharacter,"translationX",
                                    0, 100, 0);
                            anim.setDuration(200);
                            anim.start();


                            break;
                        case 11:
                            // 気まずい空気
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);

                            break;
                        case 12:
                            // 淑女的な何かが乱入
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);

                            break;
                        case 13:
                            // 淑女的な何かが乱入
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            break;
                        case 14:
                            // The final step plays the collection sound.
                            mMain.soundManager.playEffect(SoundManager.Effect.Collection);
                            break;
                    }
                    break;
                case Event7:
                    switch(mInfo.mEventStep){
                        case 1:
                            // キャラはそのまま
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);

                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_007_01);
                            break;
                        case 2:
                            // キャラはそのまま
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);

                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_007_01);
                            break;

                        case 3:
                            // 驚く
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_exc_01);

                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_007_01);
                            break;
                        case 4:
                            // つらら現れる
                            mMain.soundManager.playEffect(SoundManager.Effect.Collection);
                            // In this event the collection sound plays at step 4 instead of at a
                            // final step.
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_joy_01);

                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_007_04);
                            break;
                        case 5:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_back_01);

                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_007_04);
                            break;
                        case 6:
                            // それに驚く
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_back_exc_01);

                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_007_04);
                            break;
                        case 7:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_question_01);

                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_007_04);
                            break;
                        case 8:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);

                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_007_04);
                            break;
                        // Steps 9 to 13 share the same pair of pictures; step 15 has no case and
                        // stays blank.
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                            // デモン現れる
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);

                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_007_daemon);
                            break;
                        case 14:
                            // それに驚く
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_exc_01);

                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_007_daemon);
                            break;

                        // Steps 16 to 19 show only the character.
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            break;
                        case 20:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_exc_01);
                            break;
                        case 21:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            break;
                        case 22:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.event_05_20);
                            // Fades the character view out over 1 s, as in Event5 step 20.
                            anim = ObjectAnimator.ofFloat(mImageEventCharacter,"alpha",
                                    1.0f,0);
                            anim.setDuration(1000);
                            anim.start();
                            break;

                    }
                    break;
                case Event8:
                    switch(mInfo.mEventStep){
                        case 1:
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_008_01);
                            break;
                        case 2:
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_008_01);
                            break;
                        case 3:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);

                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_008_01);
                            // Fades the character in over 1 s next to the other picture.
                            anim = ObjectAnimator.ofFloat(mImageEventCharacter,"alpha",
                                    0, 1.0f);
                            anim.setDuration(1000);
                            anim.start();
                            break;
                        case 4:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_008_01);
                            break;
                        case 5:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_question_01);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_008_01);
                            break;
                        case 6:
                        case 7:
                        case 8:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_008_01);
                            break;
                        case 9:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_exc_01);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_008_endsnake);
                            // Fades in the new other picture over 1 s.
                            anim = ObjectAnimator.ofFloat(mImageEventOther,"alpha",
                                    0, 1.0f);
                            anim.setDuration(1000);
                            anim.start();
                            break;
                        case 10:
                        case 11:
                        case 12:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_008_endsnake);
                            break;
                        case 14:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_008_endsnake);
                            // Fades the other picture out over 2 s; step 13 has no case and stays
                            // blank.
                            anim = ObjectAnimator.ofFloat(mImageEventOther,"alpha",
                                    1.0f,0);
                            anim.setDuration(2000);
                            anim.start();
                            break;
                        case 15:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_008_01);
                            anim = ObjectAnimator.ofFloat(mImageEventOther,"alpha",
                                    0, 1.0f);
                            anim.setDuration(1000);
                            anim.start();
                            break;
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_008_01);
                            break;
                        case 20:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_008_20);
                            break;
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                        case 26:
                        case 27:
                        case 28:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_008_01);
                            break;

                        case 29:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);
                            mImageEventOther.setVisibility(View.VISIBLE);
                            mImageEventOther.setImageResource(R.drawable.event_008_01);
                            // Fades the other picture out over 2 s before the character's own fade
                            // at step 31.
                            anim = ObjectAnimator.ofFloat(mImageEventOther,"alpha",
                                    1.0f,0);
                            anim.setDuration(2000);
                            anim.start();
                            break;
                        case 30:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.chara_normal_01);

                            break;
                        case 31:
                            mImageEventCharacter.setVisibility(View.VISIBLE);
                            mImageEventCharacter.setImageResource(R.drawable.event_05_20);
                            // Fades the character view out over 1 s.
                            anim = ObjectAnimator.ofFloat(mImageEventCharacter,"alpha",
                                    1.0f, 0);
                            anim.setDuration(1000);
                            anim.start();
                            break;
                        case 32:
                            // Step 32 plays the collection sound; 33 has no case.
                            mMain.soundManager.playEffect(SoundManager.Effect.Collection);
                            break;
                        // Only announces the job item here. The item itself is added by
                        // questEventEnd, using the same job choice.
                        case 34:
                            // アイテム配布
                            GameMaster.ItemData itemData = GameMaster.ItemData.AdventurerBelt;
                            switch(mMain.gameManager.mCharMain.mBase.mJobData){
                                case Adventurer:
                                    itemData = GameMaster.ItemData.AdventurerBelt;
                                    break;
                                case Priest:
                                    itemData = GameMaster.ItemData.PriestNecklace;
                                    break;
                                case Magician:
                                    itemData = GameMaster.ItemData.MagicianBook;
                                    break;
                                case Theif:
                                    itemData = GameMaster.ItemData.KoteofThieves;
                                    break;
                            }
                            // Goes through the activity's fragment reference to reach the log.
                            mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_GetItem, StringMaster.Message.getString(itemData.name)));

                            break;
                    }
                    break;
                case Event8Simple:
                    switch(mInfo.mEventStep){
                        // The short variant announces the same job item at step 3.
                        case 3:
                            // アイテム配布
                            GameMaster.ItemData itemData = GameMaster.ItemData.AdventurerBelt;
                            switch(mMain.gameManager.mCharMain.mBase.mJobData){
                                case Adventurer:
                                    itemData = GameMaster.ItemData.AdventurerBelt;
                                    break;
                                case Priest:
                                    itemData = GameMaster.ItemData.PriestNecklace;
                                    break;
                                case Magician:
                                    itemData = GameMaster.ItemData.MagicianBook;
                                    break;
                                case Theif:
                                    itemData = GameMaster.ItemData.KoteofThieves;
                                    break;
                            }
                            mMain.mQuestFragment.updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_GetItem, StringMaster.Message.getString(itemData.name)));

                            break;
                    }
                    break;
            }
        }else {
            // 一旦表示をリセット
            anim.cancel();
            // With no event, or with a battle waiting, both event views are reset and hidden.
            mImageEventCharacter.setTranslationX(0);
            mImageEventCharacter.setTranslationY(0);
            mImageEventCharacter.setRotationY(0);
            mImageEventCharacter.setAlpha(1.0f);
            mImageEventOther.setTranslationX(0);
            mImageEventOther.setTranslationY(0);
            mImageEventOther.setRotationY(0);
            mImageEventOther.setAlpha(1.0f);
            mImageEventCharacter.setVisibility(View.INVISIBLE);
            mImageEventOther.setVisibility(View.INVISIBLE);

        }

    }

    /**
     * Starts the quest by building floor 1.
     */
    public void questStart(){
        // クエスト開始
        makeFloor();
    }

    /**
     * Moves to the next floor. It locks input for 500 ms, raises the floor, resets progress,
     * stairs and encounter state, rolls the floor kind, clears the log, deals cards and tells the
     * listener. It is called from questStart, the Next button and NextFloor event steps.
     */
    private void makeFloor(){
        mTransitionWait = true;

        // 一定時間は入力を受け付けない
        Handler mHandler = new Handler();
        // Handler() posts to the calling thread's looper, so this must run on the UI thread; after
        // 500 ms taps are accepted again.
        mHandler.postDelayed(new Runnable(){
            @Override
            public void run(){

                // 遅延時間後に実行したい処理
                mTransitionWait = false;

            }
        }, 500);

        // Floor is raised before anything reads it, so the first call turns 0 into 1.
        mInfo.mFloor++;
        mInfo.mProg = 0;
        mInfo.isFindNext = false;
        mInfo.mThrewCount = 0;
        mInfo.isShowNearBy = false;

        // Dungeons not listed, such as Forest, keep a cap of 0, so every floor there is Normal.
        int max = 0;
        switch(mInfo.mDungeon){
            case Tower:
                max = QUEST_TOWER_MAX_FLOOR;
                break;
            case Dungeon:
                max = QUEST_DUNGEON_MAX_FLOOR;
                break;
            case World:
                max = QUEST_WORLD_MAX_FLOOR;
                break;
        }
        // Past the cap, such as floor 31 of 30, the kind is always Normal.
        if(mInfo.mFloor <= max) {
            // Music is checked at floor 1 and at 16, the floor where questPlaySound switches
            // tracks.
            if (mInfo.mFloor == 1) {
                questPlaySound();
            } else if (mInfo.mFloor == 16) {
                questPlaySound();
            }
            // Values below 86 give Normal, 86 to 92 Danger, and the rest Lucky; a roll of 90 gives
            // Danger.
            int n = GameMaster.getRandomValue(100);
            if (n < 86) {
                mInfo.mFloorkind = FloorKind.Normal;
            }else if(n < 93) {
                mInfo.mFloorkind = FloorKind.Danger;
            } else {
                mInfo.mFloorkind = FloorKind.Lucky;
            }
        }else{
            mInfo.mFloorkind = FloorKind.Normal;
        }

        // The log is cleared before the deal. The counter was reset above, so this deal raises it
        // to 1 at most and cannot force a battle.
        initQuestStatusText();

        makeSelector(false);
        // Normal floors show no message.
        switch(mInfo.mFloorkind){
            case Danger:
                updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_MonsterFloor));
                break;
            case Lucky:
                updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_LuckyFloor));
                break;
        }
        // Stair sound on every floor change.
        mMain.soundManager.playEffect(SoundManager.Effect.Stairway);

        // Lets the host react to the new floor.
        listener.onQuestFragmentNextFloor();

        updateView();
    }

    /**
     * Card kinds. makeSelector deals only Blank, Item, Gold and Enemy.
     */
    public enum SelectorKind{
        Blank,
        Item,
        Gold,
        Enemy,
        Special
    }

    /**
     * Redraws the three cards from mInfo: rank picks the frame, kind picks the face, and enemy
     * faces also follow rank. When isUnknown is set every face is the unknown picture.
     */
    private void updateSelector(){
        // Ranks other than 1 to 3, and kinds with no face here, keep whatever the button showed
        // before.
        for(int i=0; i<3; i++) {
            // ここで各種Selectorのランクにより背景を変更する
            switch (mInfo.mSelectorRank[i]) {
                case 1:
                    mImageButtonSelector[i].setBackgroundResource(R.drawable.card_rank01);
                    break;
                case 2:
                    mImageButtonSelector[i].setBackgroundResource(R.drawable.card_rank02);
                    break;
                case 3:
                    mImageButtonSelector[i].setBackgroundResource(R.drawable.card_rank03);
                    break;
            }
            // isUnknown applies to all three cards of a deal at once.
            if(mInfo.isUnknown == false) {
                if (mInfo.mSelector[i] == SelectorKind.Blank) {
                    mImageButtonSelector[i].setImageResource(R.drawable.card_blank01);
                } else if (mInfo.mSelector[i] == SelectorKind.Item) {
                    mImageButtonSelector[i].setImageResource(R.drawable.card_item01);
                } else if (mInfo.mSelector[i] == SelectorKind.Gold) {
                    mImageButtonSelector[i].setImageResource(R.drawable.card_kira01);
                } else if (mInfo.mSelector[i] == SelectorKind.Enemy) {
                    switch (mInfo.mSelectorRank[i]) {
                        case 1:
                            mImageButtonSelector[i].setImageResource(R.drawable.card_monster01);
                            break;
                        case 2:
                            mImageButtonSelector[i].setImageResource(R.drawable.card_monster02);
                            break;
                        case 3:
                            mImageButtonSelector[i].setImageResource(R.drawable.card_monster03);
                            break;
                    }
                }
            }else{
                // あんのーん
                mImageButtonSelector[i].setImageResource(R.drawable.card_unknown);
            }
        }
    }

    // 選択肢を作成
    private void makeSelector(boolean isRemake){
        // Deals three cards unless the floor is fully explored. Each card rolls a rank and then a
        // kind. A normal deal also rolls whether faces are hidden and counts enemies toward a
        // forced battle; a Telescope re-deal (isRemake true) does neither.
        boolean isExistEnemy = false;
        if(mInfo.mProg != QUEST_MAX_STEP) {
            for (int i = 0; i < 3; i++) {
                // ここで各種Selectorのランクを決める
                int rank1 = 0;
                int rank2 = 0;
                // Rank cut-offs out of 256: Tower gives rank 1 below 216, rank 2 below 248, else
                // rank 3. A roll of 230 is rank 2 in Tower but rank 3 in World, whose second
                // cut-off is 224.
                switch (mInfo.mDungeon) {
                    case Tower:
                        rank1 = 216;
                        rank2 = 248;
                        break;
                    case Dungeon:
                        rank1 = 192;
                        rank2 = 240;
                        break;
                    case World:
                        rank1 = 160;
                        rank2 = 224;
                        break;
                }

                // Rank is rolled independently for each card.
                int n = GameMaster.getRandomValue(256);
                if (n < rank1) {
                    mInfo.mSelectorRank[i] = 1;
                } else if (n < rank2) {
                    mInfo.mSelectorRank[i] = 2;
                } else {
                    mInfo.mSelectorRank[i] = 3;
                }

                // Kind from the floor kind's weights, stacked in order. On a Normal floor (108,
                // 20, 64, 64) a roll of 130 is past 128 and below 192, so the card is Gold.
                n = GameMaster.getRandomValue(256);
                if (n < mInfo.mFloorkind.blank) {
                    mInfo.mSelector[i] = SelectorKind.Blank;
                } else if (n < (mInfo.mFloorkind.blank + mInfo.mFloorkind.item)) {
                    mInfo.mSelector[i] = SelectorKind.Item;
                } else if (n < (mInfo.mFloorkind.blank + mInfo.mFloorkind.item + mInfo.mFloorkind.gold)) {
                    mInfo.mSelector[i] = SelectorKind.Gold;
                } else if (n < (mInfo.mFloorkind.blank + mInfo.mFloorkind.item + mInfo.mFloorkind.gold + mInfo.mFloorkind.enemy)) {
                    mInfo.mSelector[i] = SelectorKind.Enemy;
                    isExistEnemy = true;
                }else{
                    // A roll past all four weights is Blank; only Special floors, whose weights
                    // sum to 254, leave such a gap.
                    mInfo.mSelector[i] = SelectorKind.Blank;
                }
            }
            // Hidden faces are rolled only on normal deals.
            if(isRemake == false) {
                // unknown
                int unknown = 0;
                // Chance out of 100 that faces are hidden: Tower 3, Dungeon 20, World 40.
                // Collection6 widens the roll to 150, so Dungeon drops to 20 in 150.
                switch (mInfo.mDungeon) {
                    case Tower:
                        unknown = 3;
                        break;
                    case Dungeon:
                        unknown = 20;
                        break;
                    case World:
                        unknown = 40;
                        break;
                }
                int n;
                int check;
                // Collection6 lowers the chance by widening the roll range.
                if((mMain.dataManager.getCollection() & GameMaster.CollectionData.Collection6.bit) != 0){
                    GameMaster.DebugLogPrint("BattleFragment","コレクション効果でUnknown確率減少");
                    check = 150;
                }else{
                    check = 100;
                }
                n = GameMaster.getRandomValue(check);
                if (n < unknown) {
                    mInfo.isUnknown = true;
                } else {
                    mInfo.isUnknown = false;
                }
            }else{
                // A Telescope re-deal always shows the faces.
                mInfo.isUnknown = false;
            }

            // Draws the new cards before any forced battle is announced.
            updateSelector();

            // メッセージ表示及び、強制戦闘
            if(isExistEnemy && isRemake == false){
                // Each normal deal with at least one enemy raises the counter. With enemies on
                // three deals in a row the warning shows on the third, and the fourth forces a
                // battle. Deals with no enemy leave the counter as it is.
                int ThrewMax = QUEST_ENEMY_ENCOUNT_MAX;
                mInfo.mThrewCount++;
                // The warning flag keeps the message from repeating until a shop, Telescope,
                // battle, bomb or new floor clears it.
                if(mInfo.isShowNearBy == false && mInfo.mThrewCount == (QUEST_ENEMY_ENCOUNT_MAX-1)){
                    updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestText_EnemyNearBy));
                    mInfo.isShowNearBy = true;
                }
                // At 4 or more the fight is forced without waiting for a card pick.
                if(mInfo.mThrewCount >= ThrewMax){
                    // Enemy強制
                    questStepByEncount();
                }
            }
        }
    }

    /**
     * Forces a fight without a card pick: enemy index floor/3 + 2, capped at 12 with Collection8
     * or 11 without. Dungeon enemies are powered up. BattleWait makes the next tap start the
     * fight.
     */
    public void questStepByEncount(){
        boolean powerup = false;
        // Floor 7 gives 7/3 + 2 = 4; floor 30 gives 12.
        int enemy = (mInfo.mFloor/3) + 1 + 1;

        // From 12 upward the index becomes 12 or 11.
        if(enemy >= 12){
            if((mMain.dataManager.getCollection() & GameMaster.CollectionData.Collection8.bit) != 0) {
                enemy = 12;
            }else{
                enemy = 11;
            }
        }
        // Only the Dungeon quest uses powered-up enemies.
        if(mInfo.mDungeon == QuestDungeon.Dungeon){
            powerup = true;
        }
        mMain.gameManager.mCharEnemy = new Character(enemy, powerup);

        questBattleStartPrepare();
        updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_EncountEnemy,mMain.gameManager.mCharEnemy.getName()));
        setQuestStatus(QuestStatus.BattleWait);
    }

    /**
     * True when Collection2 is missing, the quest is Tower, the floor is 10 to 12, progress is at
     * least 20, the picked card is a Blank of rank 2 or more, and a 25 in 100 roll passes.
     */
    private boolean questCollection2Check(){
        // 必要な情報
        // コレクションがまだ 四子（塔）で
        // 10-12階で 進行度2/3以上で
        // Rank2以上で Blankで
        // 25%くらい
        if((mMain.dataManager.getCollection() & GameMaster.CollectionData.Collection2.bit) == 0) {
            if (mInfo.mDungeon == QuestDungeon.Tower) {
                if (mInfo.mFloor >= 10 && mInfo.mFloor <= 12) {
                    // 30 / 3 * 2 is 20 in integer order (10 then 20).
                    if (mInfo.mProg >= QUEST_MAX_STEP / 3 * 2) {
                        if (mInfo.mSelectRank >= 2) {
                            if (mInfo.mSelect == SelectorKind.Blank) {
                                if (GameMaster.getRandomValue(100) < 25) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * True when Collection4 is missing, the quest is Tower, the floor is 25 to 27, the picked card
     * is a rank 3 Enemy, and a 50 in 100 roll passes.
     */
    private boolean questCollection4Check(){
        // 必要な情報
        // コレクションがまだ 如月（塔終盤）で
        // 25-27階で Rank3以上で Enemyで
        // 50%くらい
        if((mMain.dataManager.getCollection() & GameMaster.CollectionData.Collection4.bit) == 0){
            if(mInfo.mDungeon == QuestDungeon.Tower) {
                if (mInfo.mFloor >= 25 && mInfo.mFloor <= 27) {
                    if(mInfo.mSelectRank >= 3){
                        if(mInfo.mSelect == SelectorKind.Enemy){
                            if(GameMaster.getRandomValue(100) < 50){
                                return true;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * True for a Dungeon quest without Collection6 whose current deal has hidden faces; questStep
     * checks it only after a bomb trap.
     */
    private boolean questCollection6Check(){
        // 必要な情報
        // コレクションがまだ 否子（迷宮一般）で
        // Unknownだった場合
        if((mMain.dataManager.getCollection() & GameMaster.CollectionData.Collection6.bit) == 0){
            if(mInfo.mDungeon == QuestDungeon.Dungeon) {
                if (mInfo.isUnknown) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * No shop while the counter is 50 or less. Above that the chance grows with the counter: 60
     * beats the roll when it is below 10, and the cap of 100 when it is below 50.
     */
    private boolean shopCheck(){
        return (mInfo.mShopCounter > 50) && (mInfo.mShopCounter - 50 > GameMaster.getRandomValue(100));
    }

    /**
     * Resolves the picked card after the walk. It sets Wait, advances progress and the shop
     * counter, may reveal the stairs, ticks skills and buffs and restores a little HP. Then it
     * checks two collection events and applies the card. Buff ticks follow any result that is not
     * a battle, and death is checked with a Revive fallback.
     */
    public void questStep(){
        // クエストを進行する
        setQuestStatus(QuestStatus.Wait);
        // Wait makes the next tap go through questStepAfter.
        mInfo.mProg++;
        // Shop counter stops at 100, which caps shopCheck's chance.
        if(mInfo.mShopCounter < 100){
            mInfo.mShopCounter++;
        }

        // The stairs chance grows with progress: progress 15 passes on roll values 0 to 14, and
        // progress 30 passes on any roll below 30.
        if((mInfo.isFindNext == false) && mInfo.mProg > GameMaster.getRandomValue(QUEST_MAX_STEP)){
            mInfo.isFindNext = true;
            updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestText_FindNext));
        }

        // At 30 the floor is fully explored; cards are no longer dealt.
        if(mInfo.mProg == QUEST_MAX_STEP){
            updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestText_IsFindAll));
        }

        // Each step moves every skill's timer on by 25.
        mMain.gameManager.mCharMain.advanceActiveSkill(25);
        // バフ処理
        int runOutBuff = 0;
        // Buffs tick by 20 per step; the return value holds the bits of buffs that ran out, 0 if
        // none.
        runOutBuff = mMain.gameManager.mCharMain.advanceActiveBuff((char) 20);
        if(runOutBuff != 0){
            updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format02_RunOutBuff, mMain.gameManager.mCharMain.getName(),GameMaster.BuffData.getBuffString(runOutBuff)));
        }

        // Natural recovery of a twentieth of max HP per step: max 100 restores 5.
        mMain.gameManager.mCharMain.changeHp(mMain.gameManager.mCharMain.getCurrent.Maxhp() / 20);

        // A collection event replaces the card's effect, buff ticks and death check; it is only
        // reserved, so the next tap begins it.
        if(questCollection2Check()){
            updateQuestStatusText("・・・。");
            // イベント開始
            questEventStartReserve(EventMaster.EventIndex.Event2);
            updateView();
        }else if(questCollection4Check()){
            updateQuestStatusText("・・・。");
            // イベント開始
            questEventStartReserve(EventMaster.EventIndex.Event4);
            updateView();
        }else {
            // Card kind picks the outcome; rank changes its strength.
            switch (mInfo.mSelect) {
                case Blank:
                    switch(mInfo.mSelectRank){
                        // Rank 1 Blank: trap chance Tower 25, Dungeon 33, World 40 out of 100.
                        // Otherwise a shop or chat.
                        case 1:
                            // 普通 罠 雑談？
                            int trap = 0;
                            switch(mInfo.mDungeon){
                                case Tower:
                                    trap = 25;
                                    break;
                                case Dungeon:
                                    trap = 33;
                                    break;
                                case World:
                                    trap = 40;
                                    break;
                            }

                            int n;
                            // Collection4 widens the roll to 120, lowering the Tower trap chance
                            // to 25 in 120.
                            if((mMain.dataManager.getCollection() & GameMaster.CollectionData.Collection4.bit) != 0){
                                n = GameMaster.getRandomValue(120);
                            }else{
                                n = GameMaster.getRandomValue(100);
                            }
                            if(n < trap){
                                // Floors 1 to 5 roll 240, so the bomb band (240 and up) cannot
                                // occur there.
                                if(mInfo.mFloor <= 5){
                                    n = GameMaster.getRandomValue(240);
                                }else{
                                    n = GameMaster.getRandomValue(256);
                                }
                                // Trap bands out of 256: below 96 damage, 96 to 159 poison arrow,
                                // 160 to 191 paralysis, 192 to 223 blinding, 224 to 239 sealing,
                                // 240 and up bomb.
                                if(n < 96){
                                    // ダメージ
                                    updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestText_DamageTrap));
                                    mMain.gameManager.mCharMain.changeHp(-(mMain.gameManager.mCharMain.getCurrent.Maxhp()/20));
                                    mMain.soundManager.playEffect(SoundManager.Effect.Trap);
                                }else if(n < 160){
                                    // 毒矢
                                    updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_PoisonArrow));
                                    mMain.gameManager.mCharMain.changeHp(-(mMain.gameManager.mCharMain.getCurrent.Maxhp()/20));
                                    // addNewBuffStatus returns false when the character resists,
                                    // which picks the resist message.
                                    if(mMain.gameManager.mCharMain.addNewBuffStatus(GameMaster.BuffData.Poison.bit)){
                                        updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_GetPoison));
                                    }else{
                                        updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_RegistPoison));
                                    }
                                    mMain.soundManager.playEffect(SoundManager.Effect.Trap);
                                }else if(n < 192){
                                    // 麻痺
                                    updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_ParalyzeTrap));
                                    if(mMain.gameManager.mCharMain.addNewBuffStatus(GameMaster.BuffData.Paralysis.bit)){
                                        updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_GetParalyze));
                                    }else{
                                        updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_RegistParalyze));
                                    }
                                    mMain.soundManager.playEffect(SoundManager.Effect.Trap);
                                }else if(n < 224){
                                    // 目潰し
                                    updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_BlindTrap));
                                    if(mMain.gameManager.mCharMain.addNewBuffStatus(GameMaster.BuffData.Blind.bit)){
                                        updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_GetBlind));
                                    }else{
                                        updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_RegistBlind));
                                    }
                                    mMain.soundManager.playEffect(SoundManager.Effect.Trap);
                                }else if(n < 240){
                                    // 封印
                                    updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_SealedTrap));
                                    if(mMain.gameManager.mCharMain.addNewBuffStatus(GameMaster.BuffData.Sealed.bit)){
                                        updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_GetSealed));
                                    }else{
                                        updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_RegistSealed));
                                    }
                                    mMain.soundManager.playEffect(SoundManager.Effect.Trap);
                                }else{
                                    // 爆弾
                                    updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_Bomb));
                                    // The bomb leaves exactly 1 HP: HP 37 changes by -36. It also
                                    // resets the encounter counter.
                                    mMain.gameManager.mCharMain.changeHp(-(mMain.gameManager.mCharMain.getCurrent.Hp()-1));
                                    // Clears the encounter counter and warning flag, as a battle
                                    // does.
                                    mInfo.mThrewCount = 0;
                                    mInfo.isShowNearBy = false;
                                    mMain.soundManager.playEffect(SoundManager.Effect.Explode);
                                    // Collection6
                                    if(questCollection6Check()){
                                        questEventStartReserve(EventMaster.EventIndex.Event6);
                                        updateView();
                                        // Returns early, skipping buff ticks and the death check;
                                        // the reserved event starts on the next tap.
                                        return;
                                    }
                                }
                            }else{
                                // 雑談
                                if(shopCheck()) {
                                    mInfo.mShopFlag = true;
                                    mMain.soundManager.playEffect(SoundManager.Effect.Shop);
                                    updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_MeetArche));
                                }else {
                                    // Chat lines: below 93 nothing happens, 93 to 96 a dungeon
                                    // line that in Tower and Dungeon also needs Collection1, 97
                                    // and up a food line.
                                    n = GameMaster.getRandomValue(100);
                                    switch (mInfo.mDungeon) {
                                        case Tower:
                                            if (n < 93) {
                                                updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_Nothing));
                                            } else if (n < 97) {
                                                // コレクション１依頼前とそれ以外で変える
                                                if ((mMain.dataManager.getCollection() & GameMaster.CollectionData.Collection1.bit) != 0) {
                                                    updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_TonaNotMonster));
                                                } else {
                                                    updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_Nothing));
                                                }
                                            } else {
                                                updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_ArcheObentou));
                                            }
                                            break;
                                        case Dungeon:
                                            if (n < 93) {
                                                updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_Nothing));
                                            } else if (n < 97) {
                                                // コレクション１依頼前とそれ以外で変える
                                                if ((mMain.dataManager.getCollection() & GameMaster.CollectionData.Collection1.bit) != 0) {
                                                    updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_LightOfTona));
                                                } else {
                                                    updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_Nothing));
                                                }
                                            } else {
                                                updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_Onigiri));
                                            }
                                            break;
                                        case World:
                                            if (n < 93) {
                                                updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_Nothing));
                                            } else if (n < 97) {
                                                updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_StrangeWorld));
                                            } else {
                                                updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_Hoshiniku));
                                            }
                                            break;
                                    }
                                }
                            }
                            break;
                        // Rank 2 Blank: with Collection1 there is a partner buff chance of 20, 15
                        // or 10 in 100 by dungeon. Otherwise a shop or nothing.
                        case 2:
                            // トナのバフ（コレクション１依頼後のみ）
                            if((mMain.dataManager.getCollection() & GameMaster.CollectionData.Collection1.bit) != 0) {
                                int partner = 0;
                                switch(mInfo.mDungeon){
                                    case Tower:
                                        partner = 20;
                                        break;
                                    case Dungeon:
                                        partner = 15;
                                        break;
                                    case World:
                                        partner = 10;
                                        break;
                                }
                                // The partner roll is checked before any shop roll.
                                if(partner > GameMaster.getRandomValue(100)){
                                    // バフをランダムに追加する感じで
                                    int nn = GameMaster.getRandomValue(100);
                                    String strBuff;
                                    // 再生・堅持・結束・無敵
                                    if(nn < 33){
                                        // Buff bands out of 100: below 33 Regeneration, 33 to 65
                                        // Immune, 66 to 81 HighTension, 82 and up Protection; 70
                                        // gives HighTension.
                                        mMain.gameManager.mCharMain.addNewBuffStatus(GameMaster.BuffData.Regeneration.bit);
                                        strBuff = StringMaster.Message.getString(StringMaster.Message.BuffDebuff_Regeneration);
                                    }else if(nn < 66) {
                                        mMain.gameManager.mCharMain.addNewBuffStatus(GameMaster.BuffData.Immune.bit);
                                        strBuff = StringMaster.Message.getString(StringMaster.Message.BuffDebuff_Immune);
                                    }else if(nn < 82) {
                                        mMain.gameManager.mCharMain.addNewBuffStatus(GameMaster.BuffData.HighTension.bit);
                                        strBuff = StringMaster.Message.getString(StringMaster.Message.BuffDebuff_HighTension);
                                    }else{
                                        mMain.gameManager.mCharMain.addNewBuffStatus(GameMaster.BuffData.Protection.bit);
                                        strBuff = StringMaster.Message.getString(StringMaster.Message.BuffDebuff_Protection);
                                    }
                                    updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.QuestFrag_TonasBuff,strBuff));
                                    mMain.soundManager.playEffect(SoundManager.Effect.Buff);
                                }else{
                                    if(shopCheck()) {
                                        mInfo.mShopFlag = true;
                                        mMain.soundManager.playEffect(SoundManager.Effect.Shop);
                                        updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_MeetArche));
                                    }else{
                                        updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_Nothing));
                                    }
                                }
                            }else{
                                if(shopCheck()) {
                                    mInfo.mShopFlag = true;
                                    mMain.soundManager.playEffect(SoundManager.Effect.Shop);
                                    updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_MeetArche));
                                }else{
                                    updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_Nothing));
                                }
                            }
                            break;
                        // Rank 3 Blank: with Collection1 the partner helps at 80, 60 or 40 in 100
                        // by dungeon; otherwise a shop or nothing.
                        case 3:
                            // トナに呼ばれる
                            if((mMain.dataManager.getCollection() & GameMaster.CollectionData.Collection1.bit) != 0) {
                                int partner = 0;
                                switch(mInfo.mDungeon){
                                    case Tower:
                                        partner = 80;
                                        break;
                                    case Dungeon:
                                        partner = 60;
                                        break;
                                    case World:
                                        partner = 40;
                                        break;
                                }
                                if(partner >GameMaster.getRandomValue(100)){
                                    // 回復し、状態異常を治す
                                    if(mMain.gameManager.mCharMain.checkBuffStatus(GameMaster.BuffData.DebuffAll.bit)) {
                                        updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_PartnerCure, StringMaster.Message.getString(StringMaster.Message.Name_Partner)));
                                        mMain.gameManager.mCharMain.clearBuffStatus(GameMaster.BuffData.DebuffAll.bit);
                                    }else {
                                        updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_PartnerHeal, StringMaster.Message.getString(StringMaster.Message.Name_Partner)));
                                        // Without debuffs the partner restores half of max HP.
                                        mMain.gameManager.mCharMain.changeHp(mMain.gameManager.mCharMain.getCurrent.Maxhp() / 2);
                                    }
                                    mMain.soundManager.playEffect(SoundManager.Effect.Heal);
                                }else{
                                    if(shopCheck()) {
                                        mInfo.mShopFlag = true;
                                        mMain.soundManager.playEffect(SoundManager.Effect.Shop);
                                        updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_MeetArche));
                                    }else {
                                        updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_Nothing));
                                    }
                                }
                            }else{
                                if(shopCheck()) {
                                    mInfo.mShopFlag = true;
                                    mMain.soundManager.playEffect(SoundManager.Effect.Shop);
                                    updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_MeetArche));
                                }else {
                                    updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_Nothing));
                                }
                            }
                            break;
                    }
                    break;
                // Item card: the kind roll out of 256 gives Heal below 104, Special 104 to 127,
                // Damage 128 to 155, Grant 156 to 183, Weapon 184 to 219, and Equipment from 220.
                case Item:
                    // アイテム配置
                    GameMaster.ItemKind kind = GameMaster.ItemKind.Heal;
                    // A roll of 200 gives a Weapon.
                    int n = GameMaster.getRandomValue(256);
                    if(n< 104){
                        // 回復
                        kind = GameMaster.ItemKind.Heal;
                    }else if(n < 128){
                        // 特殊
                        kind = GameMaster.ItemKind.Special;
                    }else if(n < 156) {
                        // 攻撃
                        kind = GameMaster.ItemKind.Damage;
                    }else if(n < 184) {
                        // 強化
                        kind = GameMaster.ItemKind.Grant;
                    }else if(n < 220){
                        // 武器
                        kind = GameMaster.ItemKind.Weapon;
                    }else{
                        // 防具
                        kind = GameMaster.ItemKind.Equipment;
                    }
                    // 知識
                    boolean knowledge = false;
                    // The Knowledge passive is passed on to the item generator.
                    if((mMain.gameManager.mCharMain.getCurrent.Passive() & GameMaster.PassiveSkill.Knowledge.bit) != 0){
                        knowledge = true;
                    }
                    // Item level is (floor - 1) / 5 + 1: floors 1 to 5 give 1, 6 to 10 give 2,
                    // floor 30 gives 6.
                    GenerateItem genItem = new GenerateItem(kind, ((mInfo.mFloor-1)/5)+1, mInfo.mSelectRank, knowledge);
                    // The result of addItemList only picks the sound: false plays the item sound,
                    // true the equip sound.
                    if(mMain.gameManager.mCharMain.addItemList(genItem) == false){
                        // サウンドを変更
                        mMain.soundManager.playEffect(SoundManager.Effect.Item);
                    }else{
                        mMain.soundManager.playEffect(SoundManager.Effect.Equip);
                    }
                    // 入手アイテム履歴（データ）
                    mMain.dataManager.setItemEnc(genItem.baseItem.sortNum);
                    updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_GetItem,genItem.name));
                    break;
                // Gold card: base 5, 7 or 10 by dungeon.
                case Gold:
                    int base = 0;
                    switch(mInfo.mDungeon){
                        case Tower:
                            base = 5;
                            break;
                        case Dungeon:
                            base = 7;
                            break;
                        case World:
                            base = 10;
                            break;
                    }
                    // Amount starts at (floor / 3 + 1) × base.
                    int money = ((mInfo.mFloor/3)+1) * base;
                    // A random extra up to the amount is added, then the rank multiplies it: Tower
                    // floor 7 gives 15, an extra of 4 makes 19, and rank 2 makes 38.
                    money += GameMaster.getRandomValue(money);

                    // Rank multiplies the whole sum.
                    money *= mInfo.mSelectRank;
                    mMain.gameManager.mCharMain.addExpAndMoney(0, money);
                    updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_GetMoney, Integer.toString(money)));
                    mMain.soundManager.playEffect(SoundManager.Effect.Money);
                    break;
                // Enemy card: the enemy index follows floor and rank, and Dungeon enemies are
                // powered up.
                case Enemy:
                    // エネミー配置
                    boolean powerup = false;
                    // Floor 9 with rank 3 gives 9 / 3 + 3 = 6.
                    int enemy = (mInfo.mFloor/3) + mInfo.mSelectRank;
                    // Rank 1 may be lowered by the roll, but only when the index is above 1.
                    if(mInfo.mSelectRank == 1){
                        if(enemy > 1) {
                            enemy = enemy - GameMaster.getRandomValue(2);
                        }
                    }else{
                        // Ranks 2 and 3 cap at 12 only with Collection8, and not in Tower while
                        // Collection4 is missing; otherwise the cap is 11.
                        if(enemy >= 12){
                            if((mMain.dataManager.getCollection() & GameMaster.CollectionData.Collection8.bit) != 0) {
                                if(((mMain.dataManager.getCollection() & GameMaster.CollectionData.Collection4.bit) == 0) && mInfo.mDungeon == QuestDungeon.Tower) {
                                    enemy = 11;
                                }else{
                                    enemy = 12;
                                }
                            }else{
                                enemy = 11;
                            }
                        }
                    }
                    // Same power-up rule as forced encounters.
                    if(mInfo.mDungeon == QuestDungeon.Dungeon){
                        powerup = true;
                    }
                    mMain.gameManager.mCharEnemy = new Character(enemy, powerup);

                    questBattleStartPrepare();

                    updateQuestStatusText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_EncountEnemy,mMain.gameManager.mCharEnemy.getName()));
                    mMain.soundManager.playEffect(SoundManager.Effect.Encount);
                    setQuestStatus(QuestStatus.BattleWait);
                    break;
            }
            // Buff ticks apply only when no fight starts; battles handle their own.
            if (getQuestStatus() != QuestStatus.BattleWait) {
                // 状態異常等による減少
                questEffectBuffAfterAction(ActionKind.Quest, mMain.gameManager.mCharMain);
            }
            // On death a Revive is used if the bag holds one and restores full HP. Otherwise the
            // message shows, and the next tap in questStepAfter ends the quest as Damage.
            if (mMain.gameManager.mCharMain.getCurrent.Hp() <= 0) {
                // 蘇生の儀
                if (mMain.gameManager.mCharMain.useSpecifiedItem(GameMaster.ItemData.Revive)) {
                    // Full recovery is requested by changing HP by max HP.
                    mMain.gameManager.mCharMain.changeHp(mMain.gameManager.mCharMain.getCurrent.Maxhp());
                    updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.BattleFrag_Revive));
                } else {
                    // ゲームオーバー
                    updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestFrag_Tikaratukita));
                }
            }
            // Redraw shows the result and the tap hint.
            updateView();
        }
    }

    /**
     * Ends the quest. The result is built before money changes, so the record holds carried money.
     * Return and Clear bank the money, other results may lose items; then carried money is zeroed,
     * results are saved, status becomes End and the host takes over.
     */
    private void questEndProc(QuestResult result){
        // 結果を算出し、画面遷移を行う

        ResultInfo retInfo = questMakeResult(result);

        // 死亡以外はお金を持ち帰る
        switch(result){
            // Only Return and Clear keep the carried money.
            case Return:
            case Clear:
                // データにお金を保存
                int money = mMain.gameManager.mCharMain.getMoney() + mMain.dataManager.getMoney();
                mMain.dataManager.setMoney(money);
                break;
            default:
                // Battle, Damage and Giveup may lose items instead.
                questLostItem();
                break;
        }
        // Carried money is always cleared, banked or not.
        mMain.gameManager.mCharMain.mBase.mMoney = 0;
        mMain.dataManager.setResults(retInfo);
        // 画面遷移
        mInfo.mStatus = QuestStatus.End;
        // Handed over last, after the data is stored.
        listener.onQuestEnd(retInfo);
    }

    /**
     * Losing a quest: a Lucky Charm in the bag is used up and prevents all loss. Otherwise each
     * item is lost by chance, Tower 33, Dungeon 50, World 100 out of 100, with half that for
     * equipped items.
     */
    private void questLostItem(){
        // The iterator lets items be removed while looping over the list.
        Iterator<GenerateItem> i = mMain.gameManager.mCharMain.getItemList().iterator();

        // 幸運のお守りを消費したら何もない
        if(!mMain.gameManager.mCharMain.useSpecifiedItem(GameMaster.ItemData.LuckyCharm)){
            // 残っているアイテムを確率で消失する（保管も同じ）
            int lost = 0;
            // Forest keeps 0, so nothing is lost there.
            switch(mInfo.mDungeon){
                case Tower:
                    lost = 33;
                    break;
                case Dungeon:
                    lost = 50;
                    break;
                case World:
                    lost = 100;
                    break;
            }
            // Each item gets its own roll.
            while(i.hasNext()){
                GenerateItem item = i.next();

                // まず消失確率抽選
                if(item.isEquip){
                    // 装備品は半分の確率で消失
                    if((lost/2) > GameMaster.getRandomValue(100)){
                        // 対象アイテムが装備品の場合は外す
                        switch(item.baseItem.kind){
                            // A lost equipped item also empties its slot, so the character no
                            // longer holds it as weapon or equipment.
                            case Weapon:
                                mMain.gameManager.mCharMain.mBase.mWeapon = null;
                                break;
                            case Equipment:
                                mMain.gameManager.mCharMain.mBase.mEquipment = null;
                                break;
                        }
                        // Removal goes through the iterator so the list can change during the loop
                        // without a ConcurrentModificationException.
                        i.remove();
                    }
                }else{
                    // World's 100 beats any roll below 100, so every unequipped item is lost
                    // there.
                    if(lost > GameMaster.getRandomValue(100)){
                        i.remove();
                    }
                }
            }
        }
    }

    /**
     * Builds the score record. Each item adds rank × rarity × 100, each floor adds 20, progress
     * adds mProg + (floor - 1) × 15, and money / 100 and exp / 50 are added. Two rank 2 rarity 3
     * items, floor 10, progress 12, 2500 money and 1000 exp give 1200 + 200 + 147 + 25 + 20 =
     * 1592.
     */
    private ResultInfo questMakeResult(QuestResult result){
        Character character = mMain.gameManager.mCharMain;
        Date date = new Date();
        ResultInfo retInfo = new ResultInfo();

        // スコアの算出
        retInfo.mScore = 0;

        // アイテムレアリティ+ランクでスコアを作成する
        for(GenerateItem genItem : character.getItemList()){
            // Only items still held count, so questEndProc builds the result before items can be
            // lost.
            retInfo.mScore += (genItem.baseItem.rank * genItem.baseItem.rarity * 100);
        }

        // 階の到達。1階につき20点
        retInfo.mScore += mInfo.mFloor * 20;

        // 階の進捗
        retInfo.mScore += (mInfo.mProg + (mInfo.mFloor-1) * 15);

        // Money/100
        retInfo.mScore += (character.getMoney()/100);

        // Exp/50
        retInfo.mScore += (character.getExp()/50);

        // Local time as year/month/day hour:minute:second.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        retInfo.mDatetime = sdf.format(date);
        retInfo.mQuestResult = result;
        switch(result){
            case Return:
                retInfo.mDesc = StringMaster.Message.getString(StringMaster.Message.QuestText_ReturnFromDungeon);
                break;
            case Battle:
                // A battle loss names the enemy still held in mCharEnemy.
                retInfo.mDesc = StringMaster.Message.getFormatString(StringMaster.Message.Format01_DefeatByEnemy,mMain.gameManager.mCharEnemy.getName());
                break;
            case Damage:
                retInfo.mDesc = StringMaster.Message.getString(StringMaster.Message.QuestText_DamageEnd);
                break;
            case Giveup:
                retInfo.mDesc = StringMaster.Message.getString(StringMaster.Message.QuestText_Giveup);
                break;
            case Clear:
                retInfo.mDesc = StringMaster.Message.getString(StringMaster.Message.QuestText_DungeonClear);
                break;
        }
        retInfo.mQuestDungeon = mInfo.mDungeon;
        retInfo.mFloor = mInfo.mFloor;
        retInfo.mJob = character.mBase.mJobData;
        retInfo.mLevel = character.mBase.mLevel;
        retInfo.mExp = character.getExp();
        retInfo.mMoney = character.getMoney();

        // Weapon name with +N when it has an additional value, or the nothing label when none is
        // equipped.
        if(character.getWeapon() != null) {
            String weapon = StringMaster.Message.getString(character.getWeapon().baseItem.name);
            if(character.getWeapon().additionalVal > 0){
                weapon = weapon+ "+"+Integer.toString(character.getWeapon().additionalVal);
            }
            retInfo.mWeapon = weapon;
        }else{
            retInfo.mWeapon = StringMaster.Message.getString(StringMaster.Message.Item_Nothing);
        }
        // Same naming for the equipment slot.
        if(character.getEquipment() != null){
            String equipment = StringMaster.Message.getString(character.getEquipment().baseItem.name);
            if(character.getEquipment().additionalVal > 0){
                equipment = equipment+"+"+Integer.toString(character.getEquipment().additionalVal);
            }
            retInfo.mEquipment = equipment;
        }else{
            retInfo.mEquipment = StringMaster.Message.getString(StringMaster.Message.Item_Nothing);
        }

        return retInfo;
    }

    /**
     * Picks the background track: Adventurer below floor 16, Adventurer2 from 16. A running event
     * can switch to the battle track at its battle step and to the congratulation track after it,
     * and the track is started only when it changes.
     */
    private void questPlaySound(){
        SoundManager.Sound sound = SoundManager.Sound.Adventurer;
        // Same floor 16 threshold that makeFloor checks.
        if(mInfo.mFloor >= 16){
            sound = SoundManager.Sound.Adventurer2;
        }
        // Event steps decide the track; Event6 has no case and keeps the floor track.
        if(mInfo.mEventIndex != EventMaster.EventIndex.None) {
            switch (mInfo.mEventIndex) {
                case Event1:
                    if (mInfo.mEventStep == 3) {
                        sound = SoundManager.Sound.EventBattle;
                    }else if(mInfo.mEventStep > 3){
                        sound = SoundManager.Sound.Congratulation;
                    }
                    break;
                case Event2:
                    if(mInfo.mEventStep == 8) {
                        sound = SoundManager.Sound.EventBattle;
                    }else if(mInfo.mEventStep > 8){
                        sound = SoundManager.Sound.Congratulation;
                    }
                    break;
                case Event3:
                    if(mInfo.mEventStep == 8) {
                        sound = SoundManager.Sound.EventBattle;
                    }else if(mInfo.mEventStep > 8){
                        sound = SoundManager.Sound.Congratulation;
                    }
                    break;
                case Event4:
                    if(mInfo.mEventStep == 7) {
                        sound = SoundManager.Sound.EventBattle;
                    }else if(mInfo.mEventStep > 7){
                        sound = SoundManager.Sound.Congratulation;
                    }
                    break;
                case Event5:
                    if(mInfo.mEventStep == 13) {
                        sound = SoundManager.Sound.EventBattle;
                    }else if(mInfo.mEventStep > 13){
                        sound = SoundManager.Sound.Congratulation;
                    }
                    break;
                case Event7:
                    if(mInfo.mEventStep == 15) {
                        sound = SoundManager.Sound.EventBattle;
                    }else if(mInfo.mEventStep > 15){
                        sound = SoundManager.Sound.Congratulation;
                    }
                    break;
                case Event8:
                    if(mInfo.mEventStep == 13) {
                        sound = SoundManager.Sound.EventBattle;
                    }else if(mInfo.mEventStep > 13){
                        sound = SoundManager.Sound.Congratulation;
                    }
                    break;
                case Event8Simple:
                    if(mInfo.mEventStep == 1){
                        sound = SoundManager.Sound.EventBattle;
                    }else if(mInfo.mEventStep > 1){
                        sound = SoundManager.Sound.Congratulation;
                    }
                    break;

                // 再戦
                case Event1Simple:
                    // The short variants that have only a step 1 branch go back to the floor track
                    // from step 2.
                    if(mInfo.mEventStep == 1){
                        sound = SoundManager.Sound.EventBattle;
                    }
                    break;
                case Event3Simple:
                    if(mInfo.mEventStep == 1){
                        sound = SoundManager.Sound.EventBattle;
                    }
                    break;
                case Event5Simple:
                    if(mInfo.mEventStep == 1){
                        sound = SoundManager.Sound.EventBattle;
                    }else if(mInfo.mEventStep > 1){
                        sound = SoundManager.Sound.Congratulation;
                    }
                    break;
                case Event7Simple:
                    if(mInfo.mEventStep == 1){
                        sound = SoundManager.Sound.EventBattle;
                    }else if(mInfo.mEventStep > 1){
                        sound = SoundManager.Sound.Congratulation;
                    }
                    break;
                case Event9:
                    if(mInfo.mEventStep == 1){
                        sound = SoundManager.Sound.EventBattle;
                    }
                    break;
                case Event10:
                    if(mInfo.mEventStep == 1){
                        sound = SoundManager.Sound.EventBattle;
                    }
                    break;
            }
        }

        // サウンドが変更されていたら読み込み
        if(mSound != sound) {
            // Started only when the track differs, so the many updateView calls do not restart the
            // music.
            mMain.soundManager.playSound(sound);
        }
        // Remembered for the next comparison.
        mSound = sound;
    }

    /**
     * Stored in mInfo so it survives a rebuilt view.
     */
    private void setQuestStatus(QuestStatus status){
        mInfo.mStatus = status;
    }

    /**
     * Read from mInfo, the single source of quest state.
     */
    public QuestStatus getQuestStatus(){
        return mInfo.mStatus;
    }

    /**
     * Items can be used in battle only when a battle screen exists, it allows items, and the
     * character is neither asleep nor petrified.
     */
    private boolean isQuestBattleItemEnableStatus(){
        if(mBattleFragment == null || mBattleFragment.isBattleItemEnable() == false ||
                mMain.gameManager.mCharMain.checkBuffStatus(GameMaster.BuffData.Sleep.bit) ||
                mMain.gameManager.mCharMain.checkBuffStatus(GameMaster.BuffData.Petrochemical.bit)){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Ignored unless a battle is waiting and its screen exists.
     */
    private void setQuestBattleStatus(BattleFragment.BattleStatus battleStatus){
        if(mBattleFragment != null && (getQuestStatus() == QuestStatus.BattleWait)){
            mBattleFragment.setBattleStatus(battleStatus);
        }
    }

    /**
     * Outside a battle this returns End, so checks such as != End are false there.
     */
    private BattleFragment.BattleStatus getQuestBattleStatus(){
        BattleFragment.BattleStatus status = BattleFragment.BattleStatus.End;
        if(mBattleFragment != null && (getQuestStatus() == QuestStatus.BattleWait)){
            return mBattleFragment.getBattleStatus();
        }else{
            return BattleFragment.BattleStatus.End;
        }
    }

    /**
     * Stored in mInfo and returned as is by getBattleSpeed.
     */
    public void setBattleSpeed(int speed){
        mInfo.mBattleSpeed = speed;
    }

    public int getBattleSpeed(){
        return mInfo.mBattleSpeed;
    }

    /**
     * Gives the shared quest state to other screens.
     */
    public QuestInfo questGetInfo(){
        return mInfo;
    }

    /**
     * Builds a two-line place label. Tower floors 1 to 5 show the forest and the raw floor, 6 to
     * 30 show floor − 5 (floor 8 shows 3), and beyond 30 the top. Dungeon and World show the floor
     * or a deepest label past 30, and Forest gives only the tower name.
     */
    public String questGetTransitString(){
        String ret = "";
        switch(mInfo.mDungeon){
            case Forest:
                ret = StringMaster.Message.getString(StringMaster.Message.Dungeon_Tower);
                break;
            case Tower:
                ret = StringMaster.Message.getString(StringMaster.Message.Dungeon_Tower);
                // The first five Tower floors count as the forest.
                if(mInfo.mFloor <= 5){
                    ret = ret + "\n" + StringMaster.Message.getString(StringMaster.Message.QuestFrag_Forest)+"("+Integer.toString(mInfo.mFloor)+")";
                }else if(mInfo.mFloor <= QUEST_TOWER_MAX_FLOOR){
                    ret = ret + "\n" + StringMaster.Message.getFormatString(StringMaster.Message.QuestFrag_Kai,Integer.toString(mInfo.mFloor-5));
                }else{
                    ret = ret + "\n" + StringMaster.Message.getString(StringMaster.Message.QuestFrag_TheTop);
                }
                break;
            case Dungeon:
                ret = StringMaster.Message.getString(StringMaster.Message.Dungeon_Dungeon);
                if(mInfo.mFloor <= QUEST_DUNGEON_MAX_FLOOR){
                    ret = ret + "\n" + StringMaster.Message.getFormatString(StringMaster.Message.QuestFrag_Kai,Integer.toString(mInfo.mFloor));
                }else{
                    ret = ret + "\n" + StringMaster.Message.getString(StringMaster.Message.QuestFrag_BottomLayer);
                }
                break;
            case World:
                ret = StringMaster.Message.getString(StringMaster.Message.Dungeon_World);
                if(mInfo.mFloor <= QUEST_WORLD_MAX_FLOOR){
                    ret = ret + "\n" + StringMaster.Message.getFormatString(StringMaster.Message.QuestFrag_Sou,Integer.toString(mInfo.mFloor));
                }else{
                    ret = ret + "\n" + StringMaster.Message.getString(StringMaster.Message.QuestFrag_DeepestPart);
                }
                break;
        }
        return ret;
    }

    /**
     * Shows a floating HP number above the main character: positive values blue, others red,
     * always as the absolute value. The view is removed once its animation ends.
     */
    public void questDispFlyHp(int val){
        // 簡単なアニメーション
        Animation animation = AnimationUtils.loadAnimation(mMain,R.anim.anim_flytext);
        TextView textview = new TextView(mMain);
        // A generated id is needed so ConstraintSet can address the new view.
        textview.setId(BattleFragment.generateViewId());
        textview.setWidth(getResources().getDimensionPixelSize(R.dimen.width75));
        textview.setGravity(Gravity.CENTER_HORIZONTAL);

        animation.setAnimationListener(new AnimationListenerAdapter(){
            @Override
            public void onAnimationEnd(android.view.animation.Animation animation){
                // アニメーションを終段させる
                QuestFragment.TestRunnable runnable = new QuestFragment.TestRunnable();
                runnable.setView(textview);
                // Removal is posted rather than done inside onAnimationEnd, so the view tree is
                // not changed during the animation callback.
                mRootView.post(runnable);
            }
        });

        // Zero also shows in red.
        if(val > 0){
            textview.setTextColor(Color.BLUE);
        }else{
            textview.setTextColor(Color.RED);
        }
        textview.setText(Integer.toString(Math.abs(val)));
        // Added first, because the constraint set is cloned from the root's current children.
        mRootView.addView(textview);

        // ConstraintLayoutのレイアウトをいじる
        ConstraintSet constraintSet = new ConstraintSet();
        // Anchors the number's left edge to the character and its bottom above the character's
        // top, spaced by the height16 dimension.
        constraintSet.clone(mRootView);

        constraintSet.connect(textview.getId(), ConstraintSet.LEFT, mImageMainCharacter.getId(), ConstraintSet.LEFT, 0);
        // The margin puts the number a fixed distance above the character.
        constraintSet.connect(textview.getId(), ConstraintSet.BOTTOM, mImageMainCharacter.getId(), ConstraintSet.TOP, getResources().getDimensionPixelSize(R.dimen.height16));

        constraintSet.applyTo(mRootView);

        // Starts the float; the listener above removes the view at the end.
        textview.startAnimation(animation);
    }

    /**
     * View references bound in onViewCreated and rebound whenever the view is recreated.
     */
    ScrollView mScrollText;
    ImageView mImageStatusBar;
    ImageView mImageMainCharacter;
    ImageView mImageEventCharacter;
    ImageView mImageEventOther;
    ImageView mImageViewQuestMain;
    private ImageView mImageTouchToNext;
    ImageView mImageAlert;
    TextView mTextDebugKaisou;
    TextView mTextQuestProgress;

    Button mButtonQuestNext;
    ImageButton mButtonQuestSelect1;
    ImageButton mButtonQuestSelect2;
    ImageButton mButtonQuestSelect3;
    ImageButton mImageButtonItem;
    ImageButton mImageButtonStatus;

    /**
     * The three cards in order, filled in onViewCreated.
     */
    ImageButton[] mImageButtonSelector;

    ImageButton mImageInterrupt;
    /**
     * Six buff icon slots filled by questDispBuff.
     */
    ImageView[] mImageQuestBuff;

    TextView mTextQuestCharaRank;
    TextView mTextQuestCharaHp;
    TextView mTextQuestCharaMoney;
    ImageButton[] mImageButtonSkill;
    ProgressBar[] mProgSkill;
    ProgressBar mProgItem;
    TextView mTextQuestStatus;

    /**
     * Whether the status screen is open; at most one of it and the item list is Active at a time.
     */
    public enum StatusStatus{
        Sleep,
        Active
    }

    /**
     * Whether the item list is open.
     */
    public enum ItemStatus{
        Sleep,
        Active
    }

    /**
     * Quest flow: Idle shows cards, Animation is the walk, Wait awaits a tap after a result or
     * event step, BattleWait awaits the fight, BattleAfter is briefly set after it, and End stops
     * the quest.
     */
    public enum QuestStatus{
        Idle,
        Wait,
        BattleWait,
        BattleAfter,
        EventWait,
        Animation,
        End
    }

    /**
     * Tells questEffectBuffAfterAction whether Freezing should slow the character.
     */
    public enum ActionKind{
        Quest,
        Battle
    }

    /**
     * How the quest ended; Return and Clear keep carried money, and the others may lose items.
     */
    public enum QuestResult{
        Return,
        Battle,
        Damage,
        Giveup,
        Clear
    }

    /**
     * Quest area; it picks rank odds, trap and partner chances, gold base, loss rates and
     * backdrops.
     */
    public enum QuestDungeon{
        Forest,     // 前日談
        Tower,      // 四子
        Dungeon,    // 否子
        World       // 零子
    }

    /**
     * Card kind weights out of 256 used by makeSelector; the special weight is not read by
     * makeSelector.
     */
    public enum FloorKind{
        /**
         * Normal, Danger and Lucky sum to 256, Special to 254.
         */
        Normal(108, 20, 64,64,0),  // Blank:Item:Gold:Enemy:Special
        Special(106, 20, 64, 64, 2),
        Danger(48,48,32,128,0),
        Lucky(112,48,48,48,0);
        public final int blank;
        public final int item;
        public final int gold;
        public final int enemy;
        public final int special;
        FloorKind(int pBlank, int pItem, int pGold, int pEnemy, int pSpecial){
            blank = pBlank;
            item = pItem;
            gold = pGold;
            enemy = pEnemy;
            special = pSpecial;
        }
    }

    /**
     * A card pick is accepted only in Idle, outside the floor lock, with both panels closed; a bag
     * over 30 items is refused with a message instead.
     */
    View.OnClickListener selectClickListener = new View.OnClickListener() {
        // 各ボタンがクリックされた場合の処理
        public void onClick(View view) {
            // すでに進んでいれば何もしない
            if(getQuestStatus() == QuestFragment.QuestStatus.Idle && mTransitionWait == false
                    && mInfo.mItemStatus == ItemStatus.Sleep && mInfo.mStatusStatus == StatusStatus.Sleep){
                // アイテムの容量確認
                if(mMain.gameManager.mCharMain.getItemList().size() > QUEST_MAX_ITEM){
                    // 容量オーバーのお知らせ
                    updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestText_ItemMaxOver));
                }else {
                    // フラグ状態設定
                    mInfo.mSelect = mInfo.mSelector[0];
                    mInfo.mSelectRank = mInfo.mSelectorRank[0];
                    // Card 1 is set first as a default, then replaced by the tapped card's kind
                    // and rank.
                    switch (view.getId()) {
                        case R.id.iBtnQuestSelector1:
                            mInfo.mSelect = mInfo.mSelector[0];
                            mInfo.mSelectRank = mInfo.mSelectorRank[0];
                            break;
                        case R.id.iBtnQuestSelector2:
                            mInfo.mSelect = mInfo.mSelector[1];
                            mInfo.mSelectRank = mInfo.mSelectorRank[1];
                            break;
                        case R.id.iBtnQuestSelector3:
                            mInfo.mSelect = mInfo.mSelector[2];
                            mInfo.mSelectRank = mInfo.mSelectorRank[2];
                            break;
                    }

                    // アニメーション中にセットしてから動き出す
                    setQuestStatus(QuestFragment.QuestStatus.Animation);
                    // Animation is set before the redraw so the cards hide. If the view is rebuilt
                    // before the walk ends, onViewCreated sees Animation and resolves the step.
                    updateView();

                    // アニメーションを動かす
                    mAnimation.setFillAfter(true);
                    // Fill-after holds the end pose; the end listener calls questStep.
                    mImageMainCharacter.startAnimation(mAnimation);
                }
            }
        }
    };

    /**
     * Next is accepted only in Idle outside the floor lock. A full bag shows a message, and an
     * open panel ignores the tap.
     */
    View.OnClickListener nextClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            // クエストを進める

            if(getQuestStatus() == QuestFragment.QuestStatus.Idle && mTransitionWait == false){
                // アイテムの容量確認
                if(mMain.gameManager.mCharMain.getItemList().size() > QUEST_MAX_ITEM){
                    // 容量オーバーのお知らせ
                    updateQuestStatusText(StringMaster.Message.getString(StringMaster.Message.QuestText_ItemMaxOver));
                } else if(mInfo.mItemStatus == ItemStatus.Sleep && mInfo.mStatusStatus == StatusStatus.Sleep) {
                    // Saved before any floor or event change.
                    mMain.saveData();   // セーブ
                    // Some floors start events instead of just moving on.
                    if(mInfo.mDungeon == QuestDungeon.Tower) {
                        // Tower floors 5 and 15 start an event right away, the full story the
                        // first time and the short version once its collection is held. makeFloor
                        // is not called here, so the event's own NextFloor step moves the floor.
                        switch (mInfo.mFloor) {
                            // Event1 is played in full only while Collection1 is missing.
                            case 5:
                                if ((mMain.dataManager.getCollection() & GameMaster.CollectionData.Collection1.bit) == 0) {
                                    questEventStart(EventMaster.EventIndex.Event1);
                                }else{
                                    questEventStart(EventMaster.EventIndex.Event1Simple);
                                }
                                break;
                            case 15:
                                if ((mMain.dataManager.getCollection() & GameMaster.CollectionData.Collection3.bit) == 0) {
                                    questEventStart(EventMaster.EventIndex.Event3);
                                }else{
                                    questEventStart(EventMaster.EventIndex.Event3Simple);
                                }
                                break;
                            // Floor 30 reserves the ending event and then moves on, so the first
                            // tap on floor 31 starts it.
                            case 30:
                                // サブ終了
                                if ((mMain.dataManager.getCollection() & GameMaster.CollectionData.Collection5.bit) == 0) {
                                    // makeFloor keeps mEventIndex and the Wait status set by the
                                    // reserve, and its reset counter means the deal cannot force a
                                    // battle.
                                    questEventStartReserve(EventMaster.EventIndex.Event5);
                                } else {
                                    questEventStartReserve(EventMaster.EventIndex.Event5Simple);
                                }
                                // イベントを予約してからフロアを進める
                                makeFloor();
                                break;
                            default:
                                makeFloor();
                                break;
                        }
                    }else if(mInfo.mDungeon == QuestDungeon.Dungeon) {
                        // Dungeon floor 15 always starts Event9 at once; floor 30 reserves Event7
                        // or its short version.
                        switch (mInfo.mFloor) {
                            case 15:
                                // イベント9
                                questEventStart(EventMaster.EventIndex.Event9);
                                break;
                            case 30:
                                // サブ終了
                                if ((mMain.dataManager.getCollection() & GameMaster.CollectionData.Collection7.bit) == 0) {
                                    questEventStartReserve(EventMaster.EventIndex.Event7);
                                } else {
                                    questEventStartReserve(EventMaster.EventIndex.Event7Simple);
                                }
                                // イベントを予約してからフロアを進める
                                makeFloor();
                                break;
                            default:
                                makeFloor();
                                break;
                        }
                    }else if(mInfo.mDungeon == QuestDungeon.World) {
                        // World floor 15 always starts Event10; floor 30 reserves Event8 or
                        // Event8Simple.
                        switch (mInfo.mFloor) {
                            case 15:
                                // イベント10
                                questEventStart(EventMaster.EventIndex.Event10);
                                break;
                            case 30:
                                // サブ終了
                                if ((mMain.dataManager.getCollection() & GameMaster.CollectionData.Collection8.bit) == 0) {
                                    questEventStartReserve(EventMaster.EventIndex.Event8);
                                } else {
                                    questEventStartReserve(EventMaster.EventIndex.Event8Simple);
                                }
                                // イベントを予約してからフロアを進める
                                makeFloor();
                                break;
                            default:
                                makeFloor();
                                break;
                        }
                    }else{
                        // Forest just moves on.
                        makeFloor();
                    }
                }
            }
        }
    };

    /**
     * Maps the tapped skill button to index 0 to 3 and asks questCharacterSkillUse to use it.
     */
    View.OnClickListener skillClickListener = new View.OnClickListener() {
        // 各スキルボタンがクリックされた場合の処理
        public void onClick(View view) {
            // Falls back to the first skill for an unknown id.
            int index = 0;
            if(mTransitionWait){
                return;
            }

            switch (view.getId()) {
                case R.id.imageBattleSkill1:
                    index = 0;
                    break;
                case R.id.imageBattleSkill2:
                    index = 1;
                    break;
                case R.id.imageBattleSkill3:
                    index = 2;
                    break;
                case R.id.imageBattleSkill4:
                    index = 3;
                    break;
            }

            // All readiness checks are done inside questCharacterSkillUse.
            questCharacterSkillUse(index);
        }
    };

    /**
     * Toggles the item list: it opens from Idle or BattleWait when closed, and closes when open.
     */
    View.OnClickListener showItemClickListener = new View.OnClickListener() {
        // アイテムボタンがクリックされた場合の処理
        public void onClick(View view) {
            if(mTransitionWait){
                return;
            }
            // When the list is closed in any other state the tap only redraws.
            if(((getQuestStatus() == QuestStatus.Idle) || (getQuestStatus() == QuestStatus.BattleWait)) && mInfo.mItemStatus == ItemStatus.Sleep) {
                questItemListOpenProc();
            }else if(mInfo.mItemStatus == ItemStatus.Active){
                questItemListCloseProc();
            }
            updateView();
        }
    };

    /**
     * Toggles the status screen under the same rules as the item list.
     */
    View.OnClickListener showStatusClickListener = new View.OnClickListener() {
        // ステータスボタンがクリックされた場合の処理
        public void onClick(View view) {
            if(mTransitionWait){
                return;
            }
            // Opening it closes the item list, since only one panel may be open.
            if(((getQuestStatus() == QuestStatus.Idle) || (getQuestStatus() == QuestStatus.BattleWait)) && mInfo.mStatusStatus == StatusStatus.Sleep) {
                questStatusOpenProc();
            }else if(mInfo.mStatusStatus == StatusStatus.Active){
                questStatusCloseProc();
            }
            updateView();
        }
    };
}
