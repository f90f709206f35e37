/*
 * Hosts every game screen inside the single container R.id.main and switches between them with
 * tagged fragment transactions, while each fragment reports its events back through the listener
 * interfaces this activity implements. onCreate restores the saved DataManager and GameManager and
 * starts a purchase check; on a fresh start the title screen is added only when that check reports
 * back. Quest-level screens replace one another, and overlays such as item lists, status, shop,
 * results and detail panes are added on top and later removed by tag. Most show handlers first
 * look up the tag and only log if that screen is already present, which keeps repeated taps from
 * stacking duplicates. Game data is written on every onStop, and sound and billing resources
 * follow the activity lifecycle.
 */
package factory.bluesky.simplerogue;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;

/**
 * Each implemented interface is the callback channel of one fragment type, so a fragment asks for
 * navigation by calling these methods instead of running fragment transactions itself;
 * BillingManagerListener delivers the check, purchase and consume results handled at the end of
 * the class.
 */
public class MainActivity extends FragmentActivity
											implements QuestFragment.QuestFragmentListener,
																ItemFragment.ItemFragmentListener,
																PrepareFragment.PrepareFragmentListener,
																TitleFragment.TitleFragmentListener,
																BaseFragment.BaseFragmentListener,
																ResultFragment.ResultFragmentListener,
																ItemEncFragment.ItemEncFragmentListener,
																WarehouseFragment.WarehouseFragmentListener,
																CollectionFragment.CollectionFragmentListener,
																ResultSubFragment.ResultSubFragmentListener,
																ItemSubFragment.ItemSubFragmentListener,
																ExplainFragment.ExplainFragmentListener,
																QuestShopFragment.QuestShopFragmentListener,
																ItemLongClickListener,
																BillingManager.BillingManagerListener
{
	
	// クエスト画面
	public QuestFragment mQuestFragment;
	
	// フラグメント名特殊値
	private final String FRAGMENT_NAME_TITLE = "titleFragment";
	/**
	 * Each tag is passed both when a screen is added or replaced and later to findFragmentByTag
	 * when it is looked up or removed, so add and remove stay paired through these shared
	 * constants.
	 */
	private final String FRAGMENT_NAME_BASE = "baseFragment";
	private final String FRAGMENT_NAME_PREPARE = "prepareFragment";
	private final String FRAGMENT_NAME_QUEST = "questFragment";
	private final String FRAGMENT_NAME_BATTLE = "battleFragment";
	private final String FRAGMENT_NAME_ITEM = "itemFragment";
	/**
	 * Item detail panes use this tag whether they were opened from the item list, the encyclopedia
	 * or the warehouse, so each of those close handlers also removes it.
	 */
	private final String FRAGMENT_NAME_ITEMSUB = "itemSubFragment";
	private final String FRAGMENT_NAME_ITEMENC = "itemEncFragment";
	private final String FRAGMENT_NAME_COLLECTION = "collectionFragment";
	private final String FRAGMENT_NAME_WAREHOUSE = "warehouseFragment";
	private final String FRAGMENT_NAME_STATUS = "statusFragment";
	/**
	 * The transition overlay is the only tag that onCreate checks after recreation, because a
	 * leftover one would stay over the restored screens.
	 */
	private final String FRAGMENT_NAME_TRANSITION = "transitionFragment";
	private final String FRAGMENT_NAME_RESULT = "resultFragment";
	private final String FRAGMENT_NAME_RESULTSUB = "resultSubFragment";
	private final String FRAGMENT_NAME_EXPLAIN = "explainFragment";
	private final String FRAGMENT_NAME_SHOP = "shopFragment";
	
	// マネージャ
	DataManager dataManager;
	/**
	 * dataManager holds the purchase flag set through setKakin; gameManager holds quest progress
	 * in mInfo and the current item list in mItemListInfo; both are loaded in onCreate and written
	 * by saveData.
	 */
	GameManager gameManager;
	/**
	 * Created in onCreate, stopped in onPause, restarted in onRestart and after each purchase
	 * result, and released on return to title and in onDestroy.
	 */
	public SoundManager soundManager;
	/**
	 * Its results come back through the onBillingManager*End callbacks implemented below.
	 */
	BillingManager billingManager;
	
	/**
	 * Stays null until the encyclopedia first requests a buy or consume, so the startup purchase
	 * check notifies no listener; once set, it keeps the most recent listener.
	 */
	BillingResultListener mBillingListener = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The super call runs before anything else, so on recreation the fragment manager has
		// already restored the previous screens by the time the lookups below run.
		super.onCreate(savedInstanceState);

		// データ関係の処理
		dataManager = (DataManager)DataUtil.load( this );	
		// Each load is checked separately, so when one returns null only that manager is rebuilt
		// fresh while the other keeps its stored state.
		gameManager = (GameManager)DataUtil.loadGame( this );
		if ( dataManager == null )
		{
			dataManager = new DataManager();
		}
		if ( gameManager == null )
		{
			gameManager = new GameManager();
		}
		
		// Built before the purchase check below, which needs it.
		billingManager = new BillingManager( this );
		
		// Makes the volume keys adjust the music stream used for game sound.
		setVolumeControlStream( AudioManager.STREAM_MUSIC );
		soundManager = new SoundManager( this );

		// 言語コードを未設定に戻す
		DataUtil.langcode = -1;

		// The layout that provides R.id.main must be in place before any transaction targets that
		// container.
		setContentView( R.layout.activity_main );

		// No screen is added here on a fresh start; the title appears only from
		// onBillingManagerCheckEnd, so the title waits until the check reports back, whatever its
		// result.
		if( savedInstanceState == null )
		{
			// まずは課金状態をチェック
			billingManager.checkPurchase( "itemenc" );
		}
		else
		{
			// 再生成時はトランジションフラグメントが残ってたら消す
			if ( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_TRANSITION ) != null )
			{
				// Removes a floor transition overlay that was still showing when the activity was
				// torn down.
				closeTransition();
			}
			
			// The field is not restored automatically, so it is looked up again by tag; it stays
			// null if no quest screen was showing.
			mQuestFragment = (QuestFragment) getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_QUEST );
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
	  // Game state goes to storage through saveData in onStop rather than into this bundle.
	  super.onSaveInstanceState(outState);
	}
	
	
	// 各種フラグメントの取得処理
	public BattleFragment getBattleFragment()
	{
		// These getters return null when no fragment with the tag is present, which the close
		// handlers use to decide whether there is anything to remove.
		return (BattleFragment) getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_BATTLE );
	}
	public ItemFragment getItemFragment()
	{
		return (ItemFragment) getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_ITEM );
	}
	public StatusFragment getStatusFragment()
	{
		return (StatusFragment) getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_STATUS );
	}
	public QuestShopFragment getQuestShopFragment()
	{
		return (QuestShopFragment) getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_SHOP );
	}
	

	@Override
	public void onConfigurationChanged( Configuration newConfig )
	{
		super.onConfigurationChanged(newConfig);
	}
	@Override
	public void onRestart()
	{
		super.onRestart();
		// Guarded against null, unlike onPause and onDestroy, which use soundManager directly.
		if( soundManager != null )
		{
			soundManager.restartSound();
		}
	}
	@Override
	public void onPause()
	{
		super.onPause();
		
		soundManager.soundStop();
	}
	public void saveData()
	{
		// データ保存

		DataUtil.store( this, dataManager );
		// Both managers are written on every call, so a save holds the purchase flag and the quest
		// progress together.
		DataUtil.storeGame( this, gameManager );
	}
	@Override
	public void onStop()
	{
		super.onStop();
		
		// Saving here stores progress each time the activity leaves the foreground, not only when
		// it is destroyed.
		saveData();
	}
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		// 課金ライブラリ終了
		billingManager.endServiceConnection();
		
    // Runs after the billing connection is ended, as the last cleanup step.
    soundManager.releaseAll();
	}

	/**
	 * The back key is swallowed, so screens close only through the fragment callbacks in this
	 * class.
	 */
	@Override
	public void onBackPressed()
	{
		// バック無効

		return;
	}
	
	/**
	 * @brief バトルにおける後片付け処理
	 */
	public void endBattle()
	{
		// Removes only the battle overlay; the quest screen beneath it stays in place.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		// BATTLE画面の削除
		transaction.remove( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_BATTLE ) );

		transaction.commit();
	}

	
	
	/**
	 * @brief	タイトルフラグメント　タッチアクション
	 * 
	 *  進行状態によって起動フラグメントを変更
	 *  	未クリア：クエストフラグメント
	 *  	クリア済：ベースフラグメント
	 */
	@Override
	public void onTitleFragmentClick()
	{
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		// 進行状態による分岐
		if ( gameManager.mInfo.mStatus != QuestFragment.QuestStatus.End )
		{
			// 未クリア
			
			// もし動作中の処理があれば切り上げておく
			gameManager.mInfo.mItemStatus = QuestFragment.ItemStatus.Sleep;
			// Both sub-states are reset before the quest screen is rebuilt, so it starts without
			// either sub-state still in progress.
			gameManager.mInfo.mStatusStatus = QuestFragment.StatusStatus.Sleep;

			// The new instance is kept in mQuestFragment because the item-choice and shop
			// callbacks forward work to it.
			mQuestFragment = new QuestFragment();

			transaction.setCustomAnimations( android.R.anim.fade_in , android.R.anim.fade_out);
			transaction.replace( R.id.main, mQuestFragment, FRAGMENT_NAME_QUEST );
			transaction.commit();

		}
		else
		{
			// クリア済
			transaction.setCustomAnimations( android.R.anim.fade_in , android.R.anim.fade_out);
			// replace removes the title screen, so the base becomes the only screen in the
			// container.
			transaction.replace( R.id.main, new BaseFragment(), FRAGMENT_NAME_BASE );
			transaction.commit();
		}
	}
	
	
	
	/**
	 * @brief BaseFragment アドベンチャー開始
	 */
	@Override
	public void onBaseFragmentStartAdventure()
	{
		FragmentTransaction transaction;

		// Guards against a double tap creating two preparation screens; the log call is the only
		// effect in that case.
		if ( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_PREPARE ) != null )
		{
			// 複数起動しないチェック用
			GameMaster.DebugLogPrint("MainActivity", "来てるよ！");
		}
		else
		{
			transaction = getSupportFragmentManager().beginTransaction();
			// The preparation screen replaces the base, whereas collection, warehouse,
			// encyclopedia, help and results are added over the base and closed by removal.
			transaction.replace( R.id.main, new PrepareFragment(), FRAGMENT_NAME_PREPARE );
			transaction.commit();
		}
	}
	/**
	 * @brief BaseFragment コレクション表示
	 */
	@Override
	public void onBaseFragmentShowCollection()
	{
		FragmentTransaction transaction;

		if ( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_COLLECTION ) != null )
		{
			GameMaster.DebugLogPrint("MainActivity", "来てるよ！");
		}
		else
		{
			transaction = getSupportFragmentManager().beginTransaction();
			// Added over the base rather than replacing it, so onCollectionFragmentClose only
			// needs to remove this one fragment to show the base again.
			transaction.add( R.id.main, new CollectionFragment(), FRAGMENT_NAME_COLLECTION );
			transaction.commit();
		}
	}
	/**
	 * @brief BaseFragment 倉庫表示
	 */
	@Override
	public void onBaseFragmentShowWarehouse()
	{
		FragmentTransaction transaction;

		if ( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_WAREHOUSE ) != null )
		{
			GameMaster.DebugLogPrint("MainActivity", "来てるよ！");
		}
		else
		{
			transaction = getSupportFragmentManager().beginTransaction();
			// Also an overlay; item detail panes opened from the warehouse are separate fragments,
			// which is why onWarehouseFragmentClose removes them too.
			transaction.add( R.id.main, new WarehouseFragment(), FRAGMENT_NAME_WAREHOUSE );
			transaction.commit();
		}
	}
	/**
	 * @brief BaseFragment アイテム図鑑表示
	 */
	@Override
	public void onBaseFragmentShowItemEncyclopedia()
	{
		FragmentTransaction transaction;

		if ( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_ITEMENC ) != null )
		{
			GameMaster.DebugLogPrint("MainActivity", "来てるよ！");
		}
		else
		{
			transaction = getSupportFragmentManager().beginTransaction();
			// Overlay like the warehouse; the billing dialogs and callbacks below are started from
			// this screen.
			transaction.add( R.id.main, new ItemEncFragment(), FRAGMENT_NAME_ITEMENC );
			transaction.commit();
		}
	}
	/**
	 * @brief BaseFragment 操作説明表示
	 */
	@Override
	public void onBaseFragmentShowExplain()
	{
		FragmentTransaction transaction;

		if ( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_EXPLAIN ) != null )
		{
			GameMaster.DebugLogPrint("MainActivity", "来てるよ！");
		}
		else
		{
			transaction = getSupportFragmentManager().beginTransaction();
			// Help overlay, closed by onExplainFragmentClose.
			transaction.add( R.id.main, new ExplainFragment(), FRAGMENT_NAME_EXPLAIN );
			transaction.commit();
		}
	}
	/**
	 * @brief BaseFragment クエストリザルト表示
	 */
	@Override
	public void onBaseFragmentShowResult()
	{
		FragmentTransaction transaction;

		if ( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_RESULT ) != null )
		{
			GameMaster.DebugLogPrint("MainActivity", "来てるよ！");
		}
		else
		{
			transaction = getSupportFragmentManager().beginTransaction();
			// Result list overlay; its detail view is opened separately through
			// onResultFragmentShowDetail.
			transaction.add( R.id.main, new ResultFragment(), FRAGMENT_NAME_RESULT );
			transaction.commit();
		}
	}
	
	
	/**
	 * @brief ResultFragment リザルト詳細発動
	 */
	@Override
	public void onResultFragmentShowDetail(ResultInfo resultInfo)
	{
		FragmentTransaction transaction;

		// Only one result detail can be open; a second request is ignored while the first is
		// present.
		if ( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_RESULTSUB ) != null )
		{
			GameMaster.DebugLogPrint("MainActivity", "来てるよ！");
		}
		else
		{
			transaction = getSupportFragmentManager().beginTransaction();

			// 引数セット
			Bundle           args            = new Bundle();
			ResultSubFragment resultSubFragment = new ResultSubFragment();
			// The info goes through the fragment's arguments bundle, so ResultInfo must be
			// Serializable; onQuestEnd uses the same "RESULT_INFO" key.
			args.putSerializable("RESULT_INFO", resultInfo);
			resultSubFragment.setArguments(args);
			
			transaction.add( R.id.main, resultSubFragment, FRAGMENT_NAME_RESULTSUB );

			transaction.commit();
		}
	}

	
	
	
	
	/**
	 * @brief コレクション画面の終了通達チェック
	 */
	@Override
	public void onCollectionFragmentClose()
	{
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        
        // コレクション画面の削除
        transaction.remove( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_COLLECTION ) );
        
        transaction.commit();
	}

	
	/**
	 * @brief アイテム図鑑の終了通達チェック
	 */
	@Override
	public void onItemEncFragmentClose()
	{
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        
        // Detail panes are added directly to the container, not as children of the encyclopedia,
        // so they are removed in the same transaction or they would stay on screen after their
        // parent closes.
        if ( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_ITEMSUB ) != null )
        {
        	transaction.remove( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_ITEMSUB ) );
        }
        
        // アイテム図鑑画面の削除
        transaction.remove( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_ITEMENC ) );
        
        transaction.commit();
	}

	
	/**
	 * @brief 倉庫画面の終了通達チェック
	 */
	@Override
	public void onWarehouseFragmentClose()
	{
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        
        // Same sweep as the encyclopedia close: a detail pane opened from the warehouse is removed
        // together with it.
        if ( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_ITEMSUB ) != null )
        {
        	transaction.remove( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_ITEMSUB ) );
        }
        
        // 倉庫画面の削除
        transaction.remove( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_WAREHOUSE ) );
        
        transaction.commit();
	}

	/**
	 * @brief 操作説明の終了通達チェック
	 */
	@Override
	public void onExplainFragmentClose()
	{
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        
        // 操作説明画面の削除
        transaction.remove( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_EXPLAIN ) );
        
        transaction.commit();
	}

	/**
	 * @brief	PrepareFragment リスナー　アドベンチャー開始通達
	 */
	@Override
	public void onPrepareFragmentStartQuest(QuestFragment.QuestDungeon targetQuestDungeon)
	{
		// Guards against starting two quests from repeated taps.
		if ( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_QUEST ) != null )
		{
			// 複数起動しないチェック用
			GameMaster.DebugLogPrint("MainActivity", "来てるよ！");
		}
		else
		{
			// クエストフラグメントの生成
			mQuestFragment = new QuestFragment();

			// プレイ情報の作成
			gameManager.mInfo.startQuest(targetQuestDungeon);
			
			// 配置移動
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

			// 配置移動
			transaction.setCustomAnimations( android.R.anim.fade_in , android.R.anim.fade_out);
			// Replacing the preparation screen leaves the quest as the only base screen; item,
			// status, shop, battle and transition screens are later added over it.
			transaction.replace( R.id.main, mQuestFragment, FRAGMENT_NAME_QUEST );

			// 以下の処理を反映
			transaction.commit();
		}
	}
	
	

	
	
	/**
	 * @brief	PrepareFragment リスナー　戻る通達
	 */
	@Override
	public void onPrepareFragmentBack()
	{
		// If a base screen is already present the request only logs and nothing changes.
		if (getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_BASE ) != null)
		{
			// 複数起動しないチェック用
			GameMaster.DebugLogPrint("MainActivity", "来てるよ！");
		}
		else
		{
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

			// 配置移動
			transaction.setCustomAnimations( android.R.anim.fade_in , android.R.anim.fade_out);
			// The base is rebuilt as a new instance, replacing the preparation screen with a fade.
			transaction.replace( R.id.main, new BaseFragment(), FRAGMENT_NAME_BASE );
			transaction.commit();
		}
		
		return;
	}
	

	/**
	 * @brief	QuestFragment リスナー　バトル開始通達
	 */
	@Override
	public void onQuestFragmentStartBattle( BattleFragment battleFragment )
	{
		// The battle screen is built and configured by the caller; this method only places it, and
		// only when no battle is already showing.
		if ( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_BATTLE ) != null )
		{
			// 複数起動しないチェック用
			GameMaster.DebugLogPrint("MainActivity", "来てるよ！");
		}
		else
		{
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

			// 配置移動
			transaction.add( R.id.main, battleFragment, FRAGMENT_NAME_BATTLE );
			transaction.commit();
		}
		
		return;
	}

	
	/**
	 * @brief	QuestFragment リスナー　NextFloor　トランジション開始通達
	 */
	@Override
	public void onQuestFragmentNextFloor(  )
	{
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		
		// トランジションアニメーションの呼び出し
		transaction.setCustomAnimations( R.anim.animation_transition , 0);
		
		// 配置移動
		transaction.add( R.id.main, new TransitionFragment(), FRAGMENT_NAME_TRANSITION );
		
		transaction.commit();
	}
	
	/**
	 * @breif トランジション終了
	 */
	public void closeTransition( )
	{
		// Public so it can be called from outside this class; onCreate also uses it to clear an
		// overlay left over after recreation.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		// トランジション画面の消去
		transaction.remove( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_TRANSITION ) );

		transaction.commit();
	}
	
	/**
	 * @brief	QuestFragment リスナー　アイテムリスト呼び出し通達
	 */
	@Override
	public void onQuestItemListOpen()
	{
		// Repeated open requests are ignored while an item list is showing, which also keeps
		// mItemListInfo from being rebuilt under an open list.
		if ( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_ITEM ) != null )
		{
			GameMaster.DebugLogPrint("MainActivity", "来てるよ！");
		}
		else
		{
			// アイテムリスト情報を生成
			gameManager.mItemListInfo = new ItemListInfo( ItemListInfo.ListType.Character, gameManager.mCharMain.getItemList() );
			
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
	
			// 配置移動
			transaction.add( R.id.main, new ItemFragment(), FRAGMENT_NAME_ITEM );
			transaction.commit();
		}
	}
	
	/**
	 * @brief	QuestFragment リスナー　アイテムリスト終了通達
	 * 
	 */
	@Override
	public void onQuestItemListClose()
	{
		// アイテムリストが表示中の場合のみ処理する
		if ( getItemFragment() != null )
		{
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
	        
	        // サブフラグメントが残っていたら消す
	        if ( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_ITEMSUB ) != null )
	        {
	        	// A detail pane opened from the list is removed in the same transaction, so it
	        	// cannot outlive the list.
	        	transaction.remove( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_ITEMSUB ) );
	        }
	        
	        // アイテムリストの削除
	        transaction.remove( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_ITEM ) );
	        
	        transaction.commit();
		}
	}

	/**
	 * @brief	ItemFragment リスナー　アイテム選択時の処理
	 * 
	 */
	@Override
	public String onItemFragmentChoiceItem( int pos, GameMaster.ItemChoiseMode mode )
	{
		// クエストフラグメントに処理を流す
		return mQuestFragment.questChoiceItem( pos, mode );
	}

	
	/**
	 * @brief	QuestFragment リスナー　ステータス表示通達
	 * 
	 */
	@Override
	public void onQuestShowStatus()
	{
		// Only one status screen at a time; a duplicate request just logs.
		if ( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_STATUS ) != null )
		{
			GameMaster.DebugLogPrint("MainActivity", "来てるよ！");
		}
		else
		{
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
	
			// 配置移動
			transaction.add( R.id.main, new StatusFragment(), FRAGMENT_NAME_STATUS );
			transaction.commit();
		}
	}
	
	
	/**
	 * @brief	QuestFragment リスナー　ステータス画面終了通達
	 * 
	 */
	@Override
	public void onQuestCloseStatus()
	{
		// No-op when the status screen is already gone.
		if ( getStatusFragment() != null )
		{
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			
			// ステータスフラグメントの削除
			transaction.remove( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_STATUS ) );
			transaction.commit();
		}
	}

	
	/**
	 * @brief	QuestFragment リスナー　ショップ表示通達
	 * 
	 */
	@Override
	public void onQuestShowShop()
	{
		// Only one shop overlay at a time.
		if ( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_SHOP ) != null )
		{
			GameMaster.DebugLogPrint("MainActivity", "来てるよ！");
		}
		else
		{
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
	
			// 配置移動
			transaction.add( R.id.main, new QuestShopFragment(), FRAGMENT_NAME_SHOP );
			transaction.commit();
		}
	}
	
	
	/**
	 * @brief	QuestShopFragment リスナー　ショップ終了通達
	 * 
	 */
	@Override
	public void onQuestShopFragmentClose(String genItemGuid)
	{
		// Both the removal and the forwarding happen only while the shop is showing, so a late
		// second close call does not reach the quest twice.
		if ( getQuestShopFragment() != null )
		{
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			
			// ショップフラグメントの削除
			transaction.remove( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_SHOP ) );
			// commit only schedules the removal, so questGenerateItemEnd below runs before the
			// shop has actually left the screen.
			transaction.commit();
			
			// メイン側に送る
			mQuestFragment.questGenerateItemEnd( genItemGuid );
		}
	}
	
	

	/**
	 * @brief	QuestFragment リスナー　タイトル通達
	 * 
	 * タイトル画面に戻る
	 */
	@Override
	public void onReturnToTitle()
	{
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		transaction.setCustomAnimations( android.R.anim.fade_in , android.R.anim.fade_out);
		transaction.replace( R.id.main, new TitleFragment(), FRAGMENT_NAME_TITLE );
		transaction.commit();
		
		// Sound is released after the title is scheduled, as in onQuestInterrupt.
		soundManager.releaseSound();
	}

	/**
	 * @brief	QuestFragment リスナー　クエスト強制終了（クエストフェイズからやめる）通達
	 * 
	 * タイトル画面に戻るだけ
	 */
	@Override
	public void onQuestInterrupt()
	{
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations( android.R.anim.fade_in , android.R.anim.fade_out);
		// Clearing the reference here means the item and shop callbacks cannot reach a quest
		// screen that is being replaced.
		mQuestFragment = null;
		
		transaction.replace( R.id.main, new TitleFragment(), FRAGMENT_NAME_TITLE );
		transaction.commit();
		
		soundManager.releaseSound();
	}
	
	
	/**
	 * @brief	QuestFragment リスナー　クエスト終了通達
	 * 
	 * ベース画面に戻し、リザルト画面とその詳細を出す
	 */
	@Override
	public void onQuestEnd( ResultInfo resultInfo )
	{
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations( android.R.anim.fade_in , android.R.anim.fade_out);
		// The finished quest is dropped from the reference before the base screen replaces it.
		mQuestFragment = null;

		// All three steps share one transaction, so they apply together; later adds draw on top,
		// giving base at the bottom, then the result list, then the detail view of the
		// just-finished quest.
		transaction.replace( R.id.main, new BaseFragment(), FRAGMENT_NAME_BASE );
		transaction.add( R.id.main, new ResultFragment(), FRAGMENT_NAME_RESULT );
		
		// 引数セット
		Bundle           args            = new Bundle();
		ResultSubFragment resultSubFragment = new ResultSubFragment();
		args.putSerializable("RESULT_INFO", resultInfo);
		resultSubFragment.setArguments(args);
		
		// Same "RESULT_INFO" argument key that onResultFragmentShowDetail uses.
		transaction.add( R.id.main, resultSubFragment, FRAGMENT_NAME_RESULTSUB );
		
		transaction.commit();
	}
	
	
	/**
	 * @brief ResultFragment リスナー　終了通達
	 * 
	 * リザルト画面と詳細画面を閉じる
	 */
	@Override
	public void onResultFragmentEnd()
	{
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        
        // The detail view is removed together with the list only if it is still open; it may
        // already be closed on its own.
        if ( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_RESULTSUB ) != null )
        {
        	transaction.remove( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_RESULTSUB ) );
        }
        
        // リザルト画面の削除
        transaction.remove( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_RESULT ) );
        
        // Removal of the result list and its detail happens as a single step.
        transaction.commit();
	}
	
	
	/**
	 * @brief ResultSubFragment リスナー　終了通達
	 * 
	 * 詳細画面が残っていれば閉じる
	 */
	@Override
	public void ResultSubFragmentEnd()
	{
		// The transaction is committed only when a detail view exists; otherwise the empty
		// transaction is dropped.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        
        if ( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_RESULTSUB ) != null )
        {
        	transaction.remove( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_RESULTSUB ) );
        	transaction.commit();
        }
	}
	
	
	/**
	 * @brief ItemLongClickListener リスナー　通達
	 * 
	 * アイテム詳細画面を表示する
	 */
	@Override
	public void onItemLongClick(GenerateItem genItem)
	{
		// Unlike the show handlers, this adds a pane without checking for an existing one.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		// 引数セット
		Bundle          args            = new Bundle();
		ItemSubFragment itemSubFragment = new ItemSubFragment();
		// The item travels in the arguments bundle under "ITEM_INFO", so GenerateItem must be
		// Serializable.
		args.putSerializable("ITEM_INFO", genItem);
		itemSubFragment.setArguments(args);
		transaction.add( R.id.main, itemSubFragment, FRAGMENT_NAME_ITEMSUB );
		
		transaction.commit();
	}
	
	/**
	 * @brief ItemSubFragment リスナー　終了通達
	 * 
	 * 詳細画面が残っていれば閉じる
	 */
	@Override
	public void ItemSubFragmentEnd()
	{
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        
        // Commits only when a pane with the tag is found; with nothing to remove the method has no
        // effect.
        if ( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_ITEMSUB ) != null )
        {
        	transaction.remove( getSupportFragmentManager().findFragmentByTag( FRAGMENT_NAME_ITEMSUB ) );
        	transaction.commit();
        }
	}
	
	
	
	/**
	 * @brief ItemEncFragmentからの課金報告処理
	 * 
	 * @param listener 課金状態変化の通知先
	 */
	@Override
	public void onItemEncFragmentBuy(BillingResultListener listener)
	{
		// The listener is stored before the purchase starts, so onBillingManagerPurchaseEnd can
		// notify the screen that asked.
		mBillingListener = listener;
		billingManager.startPurchase( "itemenc" );
	}
	
	/**
	 * @brief ItemEncFragmentからの課金消費報告処理
	 * 
	 * @param listener 課金状態変化の通知先
	 */
	@Override
	public void onItemEncFragmentConsume(BillingResultListener listener)
	{
		mBillingListener = listener;
		
		// Replaces any earlier listener; the consume result is reported through
		// onBillingManagerConsumeEnd.
		billingManager.consumeItem( "itemenc" );
	}

	/**
	 * @briefBillingManager 経由で返ってくる購読チェック結果処理
	 * 
	 * @param name   課金アイテム名
	 * @param result 購読チェック結果
	 */
	@Override
	public void onBillingManagerCheckEnd(String name, BillingManager.CheckResult result, int response )
	{
		// Enable and Disable change the stored flag only for the "itemenc" name; ConnectionError
		// leaves the flag as it was and shows a dialog.
		switch( result )
		{
		case Enable:
			// 現在有効
			if ( name.equals( "itemenc" ) )
			{
				dataManager.setKakin( true );
			}
			break;
			
		case Disable:
			// 未取得か消費済
			if ( name.equals( "itemenc" ) )
			{
				dataManager.setKakin( false );
			}
			break;
			
		case ConnectionError:
		{
			// エラー
	    	AlertDialog.Builder alertDialog = new AlertDialog.Builder( this );

	    	alertDialog.setTitle("確認");
	    	alertDialog.setIcon( R.drawable.alchemist_face );
	    	// The message combines the enum name of the result with the numeric response code
	    	// passed in by BillingManager.
	    	alertDialog.setMessage( "エラー 内部コード:" + result.name() + " 外部コード:" + Integer.toString( response ) );
	    	alertDialog.setPositiveButton( "閉じる", new android.content.DialogInterface.OnClickListener()
	    	{
	    		@Override
	    		public void onClick(DialogInterface dialog, int which)
	    		{
	    			// なにもしない
	    		}
	    	} );
	    	// ボタンを表示
	    	alertDialog.show();
		}
			break;
		default:
			break;
		}
		
		// Runs after every check result, including errors, and is the only place the title is
		// added at startup; that is why onCreate adds no screen itself.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		transaction.add( R.id.main, new TitleFragment(), FRAGMENT_NAME_TITLE );
		transaction.commit();
	}
	
	/**
	 * @briefBillingManager 経由で返ってくる購入結果処理
	 * 
	 * @param name   課金アイテム名
	 * @param result 購入結果
     *               response 課金側からのレスポンス
	 */
	@Override
	public void onBillingManagerPurchaseEnd(String name, BillingManager.PurchaseResult result, int response )
	{
		// 購入結果処理
		if ( result == BillingManager.PurchaseResult.Success )
		{
			// 購入成功
			if ( name.equals( "itemenc" ) )
			{
				// The flag is set before the confirmation dialog is shown, so it holds even if the
				// dialog is never dismissed.
				dataManager.setKakin( true );
				
				// ボタンを表示
				AlertDialog.Builder alertDialog = new AlertDialog.Builder( this );
		    	// These texts come from StringMaster, while the error dialogs in this class use
		    	// fixed Japanese strings.
		    	alertDialog.setTitle( StringMaster.Message.getString( StringMaster.Message.Alert_TitleConfirm ) );
		    	alertDialog.setMessage( StringMaster.Message.getString( StringMaster.Message.Alert_BuyComplete ) );
		    	alertDialog.setPositiveButton( StringMaster.Message.getString( StringMaster.Message.General_ButtonClose ), new android.content.DialogInterface.OnClickListener()
		    	{
		    		@Override
		    		public void onClick(DialogInterface dialog, int which)
		    		{
		    			// なにもしない
		    		}
		    	} );
		    	alertDialog.show();
			}
		}
		else
		{
			// 購入失敗
			switch( response )
			{
			case 1:
				// ユーザーによるキャンセルなので何もしない
				break;
			case 7:
				// 既に所持している（未消費を含む）
				if ( name.equals( "itemenc" ) )
				{
					// Example: response 7 sets the flag to true with no dialog, then the code
					// below restarts the music and notifies the listener, just as a success would.
					dataManager.setKakin( true );
				}
				break;
			default:
		    	// エラーメッセージ表示
		    	AlertDialog.Builder alertDialog = new AlertDialog.Builder( this );
		    	alertDialog.setTitle("確認");
		    	// Shows both the internal result name and the external response code.
		    	alertDialog.setMessage( "エラー 内部コード:" + result.name() + " 外部コード:" + Integer.toString( response ) );
		    	alertDialog.setPositiveButton( "閉じる", new android.content.DialogInterface.OnClickListener()
		    	{
		    		@Override
		    		public void onClick(DialogInterface dialog, int which)
		    		{
		    			// なにもしない
		    		}
		    	} );
		    	alertDialog.show();
				break;
			}
		}
		
		// BGM再開
		soundManager.restartSound();
		// 通達
		if ( mBillingListener != null )
		{
			// The listener from the last buy or consume call is notified whatever the outcome, so
			// the screen can refresh from dataManager.
			mBillingListener.onBillingStatusChange();
		}
	}
	
	/**
	 * @briefBillingManager 経由で返ってくる消費結果処理
	 * 
	 * @param name   課金アイテム名
	 * @param result 消費結果
	 */
	@Override
	public void onBillingManagerConsumeEnd(String name, BillingManager.ConsumeResult result, int response )
	{
		// 課金情報のリセット処理
		switch( result )
		{
		case Success:
			// Only a successful consume clears the flag; any other result leaves it unchanged and
			// shows the error dialog.
			dataManager.setKakin( false );
			break;
			
		default:
		{
			// エラー
	    	AlertDialog.Builder alertDialog = new AlertDialog.Builder( this );
	    	alertDialog.setTitle("確認");
	    	alertDialog.setMessage( "エラー 内部コード:" + result.name() + " 外部コード:" + Integer.toString( response ) );
	    	alertDialog.setPositiveButton( "閉じる", new android.content.DialogInterface.OnClickListener()
	    	{
	    		@Override
	    		public void onClick(DialogInterface dialog, int which)
	    		{
	    			// なにもしない
	    		}
	    	} );
	    	alertDialog.show();
		}
			break;
		
		}
		
		if ( mBillingListener != null )
		{
			// The same listener is notified after success or error, as in the purchase handler.
			mBillingListener.onBillingStatusChange();
		}
	}
}
