/*
 * Shows the item list held in the game manager's shared ItemListInfo and runs the buttons that act
 * on it: use, equip or remove, dispose, sort, describe, and a toggle between single and multiple
 * selection. Selection lives in mInfo (mSelectpos, mIsMultiple) rather than in the fragment. Each
 * handler first dismisses any open confirm dialog, then checks its check* gate, then acts and
 * calls updateView, which recolors and relabels the buttons from the same gates. Use, equip,
 * remove and single dispose go to the host activity through ItemFragmentListener. Multiple dispose
 * is confirmed in an AlertDialog and carried out here in onPositiveClick.
 */
package factory.bluesky.simplerogue;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class ItemFragment extends Fragment implements DialogListener {
    /**
     * Holds the last confirm dialog created, so any later click can dismiss it and itemDispose can
     * refuse to open a second one while it is showing.
     */
    private AlertDialog mAlertDialog;

    /*
     * インターフェース
     */

    public interface ItemFragmentListener {
        /**
         * Asks the host to apply mode to the item at position. After an action, a non-empty result
         * is shown as a fading alert; after a single dispose the result is ignored.
         */
        String onItemFragmentChoiceItem(int position, GameMaster.ItemChoiseMode mode);
    }

    /*
     * メンバ変数
     */
    MainActivity mMain;
    ItemFragment.ItemFragmentListener listener;
    /**
     * Set in onAttach from the same activity as listener; receives the item for both the Desc
     * button and a long press.
     */
    ItemLongClickListener longlistener;

    ListView mListViewItem;
    TextView mTextAlert;
    TextView mTextCount;
    Button mButtonItemAction;
    ToggleButton mToggleMulti;
    Button mButtonItemDispose;
    Button mButtonItemSort;
    Button mButtonItemDesc;

    /**
     * Built over mInfo.generateItems; after the list or the selection changes,
     * notifyDataSetChanged is called on it before updateView.
     */
    GenerateItemListAdapter adapter;

    /**
     * Assigned by reference from gameManager.mItemListInfo, so list edits and the multi flag made
     * here are the game manager's own state, not a copy.
     */
    ItemListInfo mInfo;

    /*
     * 起動時の処理
     */

    // Activityにアタッチされたときに呼ばれる
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (!(activity instanceof QuestFragment.QuestFragmentListener)) {
            throw new UnsupportedOperationException("Listener is not Implementation.");
        }

        // 呼び元のActivityをそれぞれ変数に格納
        listener = (ItemFragmentListener) activity;
        // The activity must also implement ItemLongClickListener, or this cast throws
        // ClassCastException during attach.
        longlistener = (ItemLongClickListener)activity;
        // The host must be a MainActivity, since gameManager, soundManager and mQuestFragment are
        // read through mMain.
        mMain = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // レイアウトファイルからViewを生成（コントロールの初期化は行ってはいけない）
        View view = inflater.inflate(R.layout.fragment_item, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // コントロールの初期化はここで行う
        mListViewItem = view.findViewById(R.id.listViewItem);

        // ダイアログをnullで初期化
        mAlertDialog = null;

        // 各種コントロールの初期化

        mTextAlert = view.findViewById(R.id.textItemAlert);

        mTextCount = view.findViewById(R.id.textItemCount);

        // アクションボタン
        mButtonItemAction = view.findViewById(R.id.buttonItemAction);
        mButtonItemAction.setOnClickListener(itemActionClickListener);

        mButtonItemDispose = view.findViewById(R.id.buttonItemDispose);
        mButtonItemDispose.setText(StringMaster.Message.getString(StringMaster.Message.ItemFrag_ButtonDispose));
        mButtonItemDispose.setOnClickListener(itemDisposeClickListener);

        mButtonItemSort = view.findViewById(R.id.buttonItemSort);
        mButtonItemSort.setText(StringMaster.Message.getString(StringMaster.Message.ItemFrag_ButtonSort));
        mButtonItemSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ダイアログを消去
                if (mAlertDialog != null && mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                }

                // クリックチェック
                if (checkSort()) {
                    // ソート
                    Collections.sort(mInfo.generateItems, new ItemComparator());
                    // Sorting moves items to new positions, so the old selected index would point
                    // at a different item; the selection is cleared before the redraw.
                    mListViewItem.clearChoices();
                    mInfo.mSelectpos = -1;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    updateView();
                }
            }
        });

        mButtonItemDesc = view.findViewById(R.id.buttonItemDesc);
        mButtonItemDesc.setText(StringMaster.Message.getString(StringMaster.Message.ItemFrag_ButtonDesc));
        mButtonItemDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ダイアログを消去
                if (mAlertDialog != null && mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                }

                // クリックチェック
                if (checkDesc()) {
                    // checkDesc has already confirmed single mode and mSelectpos not -1 before the
                    // adapter is asked for this item.
                    GenerateItem generateItem = adapter.getItem(mInfo.mSelectpos);
                    longlistener.onItemLongClick(generateItem);
                }
            }
        });

        mListViewItem.setOnItemClickListener(listViewItemItemClickListener);
        mListViewItem.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                // ダイアログを消去
                if (mAlertDialog != null && mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                }

                // クリックチェック
                if (checkLongClick()) {
                    // A long press works on any row in either mode and needs no prior selection,
                    // because checkLongClick always returns true.
                    GenerateItem generateItem = (GenerateItem) mListViewItem.getItemAtPosition(position);
                    longlistener.onItemLongClick(generateItem);
                }

                // Returning true consumes the long press, so the normal item click does not also
                // fire and change mSelectpos.
                return true;
            }
        });

        // 複数選択ボタン
        mToggleMulti = view.findViewById(R.id.toggleButtonMultiple);
        mToggleMulti.setTextOff(StringMaster.Message.getString(StringMaster.Message.ItemFrag_ButtonMulti));
        mToggleMulti.setTextOn(StringMaster.Message.getString(StringMaster.Message.ItemFrag_ButtonSingle));
        mToggleMulti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ダイアログを消去
                if (mAlertDialog != null && mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                }

                // クリックチェック
                if (!checkMulti()) {
                    // 失敗
                    // 状態をOFFにする
                    mToggleMulti.setChecked(false);
                } else {
                    // The ToggleButton has already flipped its own checked state on click, so a
                    // refused toggle is forced back off; an accepted one is set from the flipped
                    // flag so the view and mInfo agree.
                    mInfo.mIsMultiple = !mInfo.mIsMultiple;
                    mToggleMulti.setChecked(mInfo.mIsMultiple);

                    // Switching mode wipes all checks and the single selection, so rows checked in
                    // multi mode are not kept after going back to single.
                    selectionModeChange();
                    updateView();
                }
            }
        });

        // データリスト作成
        mInfo = mMain.gameManager.mItemListInfo;

        // リストを構成するArrayAdapter
        adapter = new GenerateItemListAdapter(mMain, R.layout.layout_listviewitem, mInfo.generateItems);

        // adapterをlistviewにsetする
        mListViewItem.setAdapter(adapter);

        // Runs only after mInfo and the adapter exist. It applies the stored mode to the ListView
        // and resets mSelectpos to -1, so a newly created view always starts with nothing selected
        // even if mIsMultiple was kept.
        selectionModeChange();

        // 表示の更新
        updateView();
    }

    // アイテム廃棄実行
    View.OnClickListener itemDisposeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // ダイアログを消去
            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }

            // クリックチェック
            if (checkDispose()) {
                // 実処理
                itemDispose();
            }
        }
    };

    /**
     * In multi mode, shows a confirmation that lists the checked items and leaves the removal to
     * onPositiveClick. In single mode, sends mSelectpos straight to the host with
     * ItemChoiseMode.Dispose and then clears the selection.
     */
    private void itemDispose() {
        // ダイアログ作成
        // ダイアログ表示
        if (mInfo.mIsMultiple) {
            // ダイアログが出ていたら処理しない
            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                return;
            }

            // 複数選択の場合は複数が対象
            SparseBooleanArray checkedPositions = mListViewItem.getCheckedItemPositions();
            // A SparseBooleanArray can hold entries whose value is false (rows checked and then
            // unchecked), so only positions whose value is true are collected.
            ArrayList<Integer> pos = new ArrayList<>();
            if (checkedPositions != null) {
                for (int i = 0, size = checkedPositions.size(); i < size; i++) {
                    if (checkedPositions.valueAt(i)) {
                        pos.add(checkedPositions.keyAt(i));
                    }
                }
                // With nothing checked, no dialog is shown and nothing is removed.
                if (pos.size() == 0) {
                    // 処理ない
                    return;
                }

                // メッセージを整形
                String str = "";
                // Walks the list in index order, so names appear in list order rather than the
                // order in which they were checked.
                for (int i = 0; i < mInfo.generateItems.size(); i++) {
                    // チェックフラグが立っている項目を抜き取る
                    if (pos.contains(i)) {
                        // チェックしている
                        // 表示の生成
                        String itemname = StringMaster.Message.getString(mInfo.generateItems.get(i).baseItem.name);
                        // A bonus is shown only when it is positive: additionalVal 3 gives
                        // "name+3", while 0 gives the plain name.
                        if (mInfo.generateItems.get(i).additionalVal > 0) {
                            itemname = itemname + "+" + Integer.toString(mInfo.generateItems.get(i).additionalVal);
                        }
                        str = str + itemname + "\n";
                    }
                }

                // ダイアログにリストを表示して廃棄を選択させる
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(mMain);

                // ダイアログの設定
                alertDialog.setTitle(StringMaster.Message.getString(StringMaster.Message.Alert_TitleConfirm)); // タイトル
                alertDialog.setMessage(StringMaster.Message.getFormatString(StringMaster.Message.Format01_Alert_DisposeItem, str)); // メッセージ
                alertDialog.setPositiveButton(StringMaster.Message.getString(StringMaster.Message.General_ButtonYes), new DialogInterface.OnClickListener() { // OK(肯定的な)ボタンとリスナ
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onPositiveClick();
                    }
                });

                // NGボタン
                alertDialog.setNegativeButton(StringMaster.Message.getString(StringMaster.Message.General_ButtonNo), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 何もしない
                    }
                });

                // ダイアログ表示
                mAlertDialog = alertDialog.create();
                // Stored in mAlertDialog so the next button or row click dismisses it before doing
                // its own work.
                mAlertDialog.show();
            }
        } else {
            // 単数選択の場合は1つが対象
            // mInfo.mSelectposが正常な値どうかチェック
            if (mInfo.mSelectpos < 0 || mInfo.mSelectpos >= adapter.getCount()) {
                // ポジション機能していない
                GameMaster.DebugErrLogPrint("ItemFragment",
                        "選択しているアイテム情報がおかしい[" + Integer.toString(mInfo.mSelectpos) + "]"); // DEBUG
            }
            // 選択している項目を廃棄する

            // 処理依頼
            listener.onItemFragmentChoiceItem(mInfo.mSelectpos, GameMaster.ItemChoiseMode.Dispose);

            // リセット
            mListViewItem.clearChoices();
            // The host has changed the list, so the old index no longer matches an item; it is
            // reset and the view refreshed.
            mInfo.mSelectpos = -1;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            updateView();
        }

    }

    /**
     * Called from the dialog's Yes button. It reads the checked rows again from the ListView at
     * that moment, not the list shown in the message.
     */
    @Override
    public void onPositiveClick() {
        // Fragmentとの問答

        // 廃棄処理
        SparseBooleanArray checkedPositions = mListViewItem.getCheckedItemPositions();
        ArrayList<Integer> pos = new ArrayList<>();
        if (checkedPositions != null) {
            for (int i = 0, size = checkedPositions.size(); i < size; i++) {
                if (checkedPositions.valueAt(i)) {
                    pos.add(checkedPositions.keyAt(i));
                }
            }

            // Items are first marked by name and then removed in a second pass; removing inside
            // this index loop would shift later items, e.g. deleting index 1 would move the item
            // at index 3 to index 2 and it would be skipped.
            for (int i = 0; i < mInfo.generateItems.size(); i++) {
                // チェックフラグが立っている項目を抜き取る
                if (pos.contains(i)) {
                    // チェックしている
                    // 要素を削除対象の名前に変更
                    mInfo.generateItems.get(i).name = "***削除するアイテム***";
                }
            }

            // 名前が***になっているものを削除
            for (Iterator<GenerateItem> iterator = mInfo.generateItems.iterator(); iterator.hasNext(); ) {
                // ここで削除
                GenerateItem generateItem = iterator.next();
                if (generateItem.name == "***削除するアイテム***") {
                    // An equipped item leaves its slot too, as a single dispose does.
                    if (generateItem.isEquip) {
                        mMain.gameManager.mCharMain.removeCurrentEquipItem(generateItem.baseItem.kind);
                    }
                    // Iterator.remove deletes the current item without the
                    // ConcurrentModificationException that removing through the list inside this
                    // loop would raise.
                    iterator.remove();
                }
            }

            // リセット
            mInfo.mIsMultiple = false;
            // Leaves multi mode after a disposal; selectionModeChange also clears the checks,
            // whose positions no longer match the shorter list.
            selectionModeChange();

            // SEならす
            mMain.soundManager.playEffect(SoundManager.Effect.Dispose);

            updateView();
        }
    }

    @Override
    public void onNegativeClick() {
        // Fragmentとの問答
    }

    /**
     * Clears the checks before changing the choice mode so no checked rows carry over, and resets
     * mSelectpos so neither mode starts with a selection.
     */
    private void selectionModeChange() {
        // 選択方法の変更処理
        mListViewItem.clearChoices();
        if (mInfo.mIsMultiple) {
            // 複数選択
            mListViewItem.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        } else {
            mListViewItem.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }
        // 選択状態もクリア
        mInfo.mSelectpos = -1;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    // アイテム使用実行
    View.OnClickListener itemActionClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // ダイアログを消去
            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }

            // クリックチェック
            if (checkAction()) {
                // 処理

                GameMaster.ItemChoiseMode actionMode = GameMaster.ItemChoiseMode.none;
                // 装備と消費でモード選択
                switch (adapter.getItem(mInfo.mSelectpos).baseItem.kind) {
                    // Consumable kinds map to Use. Weapon and Equipment map to Remove when isEquip
                    // is set and to Equip otherwise. Any other kind leaves actionMode as none.
                    case Heal:
                    case Damage:
                    case Grant:
                    case Special:
                        actionMode = GameMaster.ItemChoiseMode.Use;
                        break;

                    case Weapon:
                    case Equipment: {
                        if (adapter.getItem(mInfo.mSelectpos).isEquip) {
                            actionMode = GameMaster.ItemChoiseMode.Remove;
                        } else {
                            actionMode = GameMaster.ItemChoiseMode.Equip;
                        }
                    }
                    break;
                }

                // 処理依頼
                String message = listener.onItemFragmentChoiceItem(mInfo.mSelectpos, actionMode);
                // Only a non-empty reply is shown; an empty string leaves the alert text as it
                // was.
                if (message.length() > 0) {
                    // テキスト設定
                    mTextAlert.setText(message);

                    // アニメーション実行
                    ObjectAnimator anim = ObjectAnimator.ofFloat(mTextAlert, "alpha", 1.0f, 0.8f, 0.0f);
                    // Alpha goes 1.0, then 0.8, then 0.0 over 3000 ms, so the message fades out
                    // but keeps its text.
                    anim.setDuration(3 * 1000);
                    anim.start();
                }

                // 選択位置がリスト外になった場合は選択を解除する
                if (mInfo.mSelectpos >= adapter.getCount()) {
                    // Using an item can shorten the list. If the last row was selected, e.g.
                    // position 4 in a list that now holds 4 items, the index is out of range and
                    // is dropped.
                    mInfo.mSelectpos = -1;
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                updateView();
            }
        }
    };

    // リストアイテムのクリック用
    AdapterView.OnItemClickListener listViewItemItemClickListener = new AdapterView.OnItemClickListener() {
        // リスト内の要素がクリックされた時に呼び出されるリスナー
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // ダイアログを消去
            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }

            // Only the index is stored. In multi mode the ListView keeps its own checks, and
            // those, not this value, are what dispose reads.
            mInfo.mSelectpos = position;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            updateView();
        }
    };

    /**
     * True only in single mode, with mSelectpos not -1, and when the selected item is not
     * MedusaBlood, Revive or LuckyCharm. updateView relies on this result before it reads
     * adapter.getItem(mSelectpos).
     */
    private boolean checkAction() {
        boolean result = false;
        // 単数選択で選択されているならクリック可能
        if (!mInfo.mIsMultiple && mInfo.mSelectpos != -1) {
            // 使えないアイテムチェック
            GenerateItem generateItem = adapter.getItem(mInfo.mSelectpos);
            if (generateItem.baseItem == GameMaster.ItemData.MedusaBlood ||
                    generateItem.baseItem == GameMaster.ItemData.Revive ||
                    generateItem.baseItem == GameMaster.ItemData.LuckyCharm) {
                // 使用不可能

            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Describing needs single mode and a selection; it has no item-type limit, unlike checkAction.
     */
    private boolean checkDesc() {
        boolean result = false;
        // 単数選択で選択されているならクリック可能
        if (!mInfo.mIsMultiple && mInfo.mSelectpos != -1) {
            result = true;
        }

        return result;
    }

    /**
     * Always true, so a long press is accepted in any mode or quest state.
     */
    private boolean checkLongClick() {
        // 状態にかかわらずクリック可能とする
        boolean result = true;

        return result;
    }

    /**
     * Sorting is allowed only in single mode, so it is never offered while rows are checked.
     */
    private boolean checkSort() {
        boolean result = false;
        // 単数選択ならクリック可能
        if (!mInfo.mIsMultiple) {
            result = true;
        }

        return result;
    }

    /**
     * In single mode a selection is required. In multi mode the check passes even with nothing
     * checked, and itemDispose then does nothing. Both modes are refused while the quest status is
     * BattleWait.
     */
    private boolean checkDispose() {
        boolean result = false;
        // どれかを選択しているならクリック可能
        if ((!mInfo.mIsMultiple && mInfo.mSelectpos != -1) || mInfo.mIsMultiple) {
            // 戦闘中は不可能
            if (mMain.mQuestFragment.getQuestStatus() != QuestFragment.QuestStatus.BattleWait) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Blocked only while the quest status is BattleWait; when it fails, the toggle click sets the
     * button back off.
     */
    private boolean checkMulti() {
        boolean result = false;

        // 戦闘中は不可能
        if (mMain.mQuestFragment.getQuestStatus() != QuestFragment.QuestStatus.BattleWait) {
            // OK
            result = true;
        }

        return result;
    }

    /**
     * Recomputes each button's look from the same check* gates that the click handlers use, so the
     * visuals match what a click would do. The count shows the character's item list size against
     * a fixed 30, e.g. 12 items gives "12/30", whichever list mInfo holds.
     */
    void updateView() {
        // 表示更新

        // 複数ボタンの状態
        mToggleMulti.setChecked(mInfo.mIsMultiple);

        // 所持数の文字列更新
        mTextCount.setText(Integer.toString(mMain.gameManager.mCharMain.getItemList().size()) + "/" +
                Integer.toString(30));

        // ボタンの状態
        if (checkAction()) {
            // 使用可能 -> ボタンの色の変更
            mButtonItemAction.getBackground().clearColorFilter();

            // 可能な文字に変更
            GenerateItem generateItem = adapter.getItem(mInfo.mSelectpos);
            // The label follows the mode the action button would send; any kind outside the listed
            // ones falls back to the Use label.
            switch (generateItem.baseItem.kind) {
                case Heal:
                case Damage:
                case Grant:
                case Special:
                    mButtonItemAction.setText(StringMaster.Message.getString(StringMaster.Message.ItemFrag_ButtonUse));
                    break;
                case Weapon:
                case Equipment:
                    if (generateItem.isEquip) {
                        mButtonItemAction.setText(StringMaster.Message.getString(StringMaster.Message.ItemFrag_ButtonRemove));
                    } else {
                        mButtonItemAction.setText(StringMaster.Message.getString(StringMaster.Message.ItemFrag_ButtonEquip));
                    }
                    break;
                default:
                    mButtonItemAction.setText(StringMaster.Message.getString(StringMaster.Message.ItemFrag_ButtonUse));
                    break;
            }
        } else {
            // 使用不可能 -> ボタンの色を変更
            mButtonItemAction.getBackground().setColorFilter(0xaa808080, PorterDuff.Mode.SRC_OVER);
            // A disabled action button always reads Use, whatever item is selected.
            mButtonItemAction.setText(StringMaster.Message.getString(StringMaster.Message.ItemFrag_ButtonUse));
        }

        if (checkDesc()) {
            // クリック可能
            mButtonItemDesc.getBackground().clearColorFilter();
        } else {
            // The Desc button keeps its click listener while filtered; its own checkDesc call, not
            // this color, is what blocks the click.
            mButtonItemDesc.getBackground().setColorFilter(0xaa808080, PorterDuff.Mode.SRC_OVER);
        }

        if (checkSort()) {
            // クリック可能
            mButtonItemSort.getBackground().clearColorFilter();
        } else {
            mButtonItemSort.getBackground().setColorFilter(0xaa808080, PorterDuff.Mode.SRC_OVER);
        }

        if (checkDispose()) {
            // クリック可能
            mButtonItemDispose.getBackground().clearColorFilter();
        } else {
            mButtonItemDispose.getBackground().setColorFilter(0xaa808080, PorterDuff.Mode.SRC_OVER);
        }

        if (checkMulti()) {
            // クリック可能
            mToggleMulti.getBackground().clearColorFilter();
        } else {
            // As with the other buttons, the filter only changes the look; the click handler
            // repeats checkMulti itself.
            mToggleMulti.getBackground().setColorFilter(0xaa808080, PorterDuff.Mode.SRC_OVER);
        }
    }

}
