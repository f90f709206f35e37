/*
 * Shows the warehouse and the character's bag as one multi-select list, switched by a radio group,
 * and lets the player move the checked items to the other list, sell them or sort the shown list.
 * Every path works on the shared mDispMode and on the checked positions of mListViewWarehouse:
 * moveCheck decides whether an action is allowed, moveItem and sellItem change the two lists in
 * place, and updateView then recomputes the counts, the sell price and the greyed-out state of the
 * buttons. Any open confirmation dialog is dismissed before another action runs.
 */
package factory.bluesky.simplerogue;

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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class WarehouseFragment extends Fragment {

    /**
     * Host activity callbacks, set in onAttach; the close button reports through listener and a
     * long tap on a row reports the item through longlistener.
     */
    WarehouseFragmentListener listener;
    ItemLongClickListener longlistener;

    RadioGroup mRadioGroup;
    ListView mListViewWarehouse;
    TextView mTextWarning;
    RadioButton mRadioWarehouse;
    RadioButton mRadioBag;
    Button mButtonMove;
    Button mButtonSell;
    Button mButtonSort;
    Button mButtonClose;
    /**
     * The sell confirmation dialog; it is kept so that other actions can dismiss it and so that
     * sellItem will not open a second one while it is still showing.
     */
    private AlertDialog mAlertDialog;
    /**
     * Which list is shown: in Warehouse mode items move into the bag, and in Mybag mode they move
     * into the warehouse.
     */
    private DispMode mDispMode;

    MainActivity mMain;

    /**
     * The bag and warehouse lists as returned by the managers; the fragment adds to, removes from
     * and sorts these same list objects.
     */
    ArrayList<GenerateItem> mMyBag;
    ArrayList<GenerateItem> mWareHouse;

    /**
     * Adapter bound to whichever list mDispMode selects; setAdapter replaces it on each mode
     * change.
     */
    GenerateItemListAdapter adapter;

    public interface WarehouseFragmentListener {
        void onWarehouseFragmentClose();
    }

    private enum DispMode {
        Warehouse,
        Mybag
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (!(activity instanceof QuestFragment.QuestFragmentListener)) {
            throw new UnsupportedOperationException("Listener is not Implementation.");
        } else {
            listener = (WarehouseFragmentListener) activity;
            longlistener = (ItemLongClickListener) activity;
            mMain = (MainActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.fragment_warehouse, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ///////// アイテム取得 //////////
        mMyBag = mMain.gameManager.mCharMain.getItemList();
        mWareHouse = mMain.dataManager.getWareHouseItem();

        //////// ヘッダ ////////
        ((TextView) view.findViewById(R.id.textWarehouseCaption)).setText(StringMaster.Message.getString(StringMaster.Message.Warehouse_ButtonWarehouse));
        ((TextView) view.findViewById(R.id.textWarehouseExplain)).setText(StringMaster.Message.getString(StringMaster.Message.ItemEnc_LongtapExplain));

        //////// ダイアログ ////////
        mAlertDialog = null;

        //////// 持ち物 ラジオグループ ////////
        mRadioGroup = (RadioGroup) view.findViewById(R.id.radioGroupWarehouse);
        mRadioGroup.setOnCheckedChangeListener(
            new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    // A changed list makes any open sell dialog stale, so it is closed before
                    // switching.
                    if ((mAlertDialog != null) && (mAlertDialog.isShowing())) {
                        mAlertDialog.dismiss();
                    }
                    // An id of -1 means the group was cleared; re-checking the warehouse button
                    // sends this listener back here with a real id, so a tab is always selected.
                    if (checkedId == -1) {
                        mRadioGroup.check(mRadioWarehouse.getId());
                    } else {
                        switch (checkedId) {
                            case R.id.radioWarehouseWarehouse:
                                mDispMode = DispMode.Warehouse;
                                break;
                            case R.id.radioWarehouseBag:
                                mDispMode = DispMode.Mybag;
                                break;
                            default:
                                break;
                        }
                        // Checked positions belong to the old list, so they are cleared before the
                        // other list is bound.
                        mListViewWarehouse.clearChoices();
                        setAdapter();
                        updateView();
                    }
                }
            }
        );

        mRadioWarehouse = (RadioButton) view.findViewById(R.id.radioWarehouseWarehouse);
        mRadioWarehouse.setText(StringMaster.Message.getString(StringMaster.Message.Warehouse_ButtonWarehouse));
        mRadioBag = (RadioButton) view.findViewById(R.id.radioWarehouseBag);
        mRadioBag.setText(StringMaster.Message.getString(StringMaster.Message.Warehouse_ButtonBag));


        //////// 持ち物リスト ////////
        mListViewWarehouse = (ListView) view.findViewById(R.id.listViewWarehouse);


        //////// 「↓」ボタン ////////
        mButtonMove = (Button) view.findViewById(R.id.buttonWarehouseMove);
        mButtonMove.setText(StringMaster.Message.getString(StringMaster.Message.Warehouse_ButtonMove));
        mButtonMove.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((mAlertDialog != null) && (mAlertDialog.isShowing())) {
                        mAlertDialog.dismiss();
                    }
                    moveItem(false);
                }
            }
        );

        //////// 「売却」ボタン ////////
        mButtonSell = (Button) view.findViewById(R.id.buttonWarehouseSell);
        mButtonSell.setText(StringMaster.Message.getString(StringMaster.Message.Warehouse_ButtonSell));
        mButtonSell.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sellItem();
                }
            }
        );

        //////// 「ソート」ボタン ////////
        mButtonSort = (Button) view.findViewById(R.id.buttonWarehouseSort);
        mButtonSort.setText(StringMaster.Message.getString(StringMaster.Message.ItemFrag_ButtonSort));
        mButtonSort.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((mAlertDialog != null) && (mAlertDialog.isShowing())) {
                        mAlertDialog.dismiss();
                    }
                    // Sorts the shown list in place; the checks are cleared afterwards because a
                    // checked position would now point at a different item.
                    switch (mDispMode) {
                        case Mybag:
                            Collections.sort(mMyBag, new ItemComparator());
                            break;
                        default:
                            Collections.sort(mWareHouse, new ItemComparator());
                            break;
                    }
                    mListViewWarehouse.clearChoices();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    updateView();
                }
            }
        );

        //////// 「閉じる」ボタン ////////
        mButtonClose = (Button) view.findViewById(R.id.buttonWarehouseClose);
        mButtonClose.setText(StringMaster.Message.getString(StringMaster.Message.General_ButtonClose));
        mButtonClose.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((mAlertDialog != null) && (mAlertDialog.isShowing())) {
                        mAlertDialog.dismiss();
                    }
                    // Closing is left to the host activity through the listener.
                    listener.onWarehouseFragmentClose();
                }
            }
        );

        //////// リストビューセットアップ ////////
        mListViewWarehouse.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        mListViewWarehouse.setOnItemClickListener(
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    if ((mAlertDialog != null) && (mAlertDialog.isShowing())) {
                        mAlertDialog.dismiss();
                    }
                    updateView();
                }
            }
        );
        mListViewWarehouse.setOnItemLongClickListener(
            new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                    GenerateItem generateItem = (GenerateItem) mListViewWarehouse.getItemAtPosition(position);
                    longlistener.onItemLongClick(generateItem);
                    return true;
                }
            }
        );


        //////// 警告ラベル ////////
        mTextWarning = (TextView) view.findViewById(R.id.textWarehouseWarning);
        mTextWarning.setText(StringMaster.Message.getString(StringMaster.Message.Warehouse_Warning));



        //////// まとめ ////////
        mDispMode = DispMode.Warehouse;
        mRadioGroup.check(mRadioWarehouse.getId());
        setAdapter();
        updateView();

    }

    /**
     * Returns the checked list positions rather than a count. The array can also hold positions
     * that were unchecked, with a false value, so only true entries are kept; for example, keys 0,
     * 2 and 5 with values true, false and true give [0, 5].
     */
    private ArrayList<Integer> getSelectionCount() {
        SparseBooleanArray checkedPositions = mListViewWarehouse.getCheckedItemPositions();
        ArrayList<Integer> pos = new ArrayList<Integer>();

        if (checkedPositions != null) {
            int size = checkedPositions.size(); // number of name-value pairs in the array
            for (int i = 0; i < size; i++)
            {
                if (checkedPositions.valueAt(i)) {
                    pos.add(checkedPositions.keyAt(i));
                }
            }
        }
        return pos;
    }

    /**
     * A sell needs only one or more checked rows; a move also needs room in the destination, which
     * is the warehouse (200 slots) from the bag view and the bag (30 slots) from the warehouse
     * view. For example, with 28 items in the bag, moving 3 from the warehouse gives 31 > 30, so
     * the move is refused.
     */
    private boolean moveCheck(boolean isSell) {
        boolean result = false;
        ArrayList<Integer> pos = getSelectionCount();

        if (getSelectionCount().size() != 0) {
            if (isSell) {
                result = true;
            } else {
                int current;
                int max;
                switch (mDispMode) {
                    case Mybag:
                        current = mWareHouse.size();
                        max = 200;
                        break;
                    default:
                        current = mMyBag.size();
                        max = 30;
                        break;
                }
                if ((pos.size() + current) <= max) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Builds a confirmation listing each checked item and the total price, and sells only if the
     * player taps Yes; nothing happens while a dialog is already showing or when no row is
     * checked.
     */
    private void sellItem() {
        int ret = 0;
        ArrayList<Integer> pos = getSelectionCount();
        String itemname;
        String message = StringMaster.Message.getString(StringMaster.Message.Warehouse_Alert01);
        ArrayList<GenerateItem> src;
        int unitPrice;

        if ((mAlertDialog == null) || (mAlertDialog.isShowing() == false)) {
            if (moveCheck(true)) {

                switch (mDispMode) {
                    case Mybag:
                        src = mMyBag;
                        break;
                    default:
                        src = mWareHouse;
                        break;
                }

                // メッセージ作成
                for (int i = 0; i < src.size(); i++) {
                    if (pos.contains(i)) {
                        itemname = StringMaster.Message.getString(src.get(i).baseItem.name);
                        // Stackable items show their remaining count in parentheses, and other
                        // items show their bonus as +N only when it is positive.
                        if (src.get(i).baseItem.usecount > 1) {
                            itemname = itemname + "(" + Integer.toString(src.get(i).usecount) + ")";
                        } else {
                            if (src.get(i).additionalVal > 0)
                                itemname = itemname + "+" + Integer.toString(src.get(i).additionalVal);
                        }
                        message = message + itemname + "\n";

                        // A single-use item sells for half its base price, so a price of 101 gives
                        // 50 after integer division. A stack sells by unit price: base price 100
                        // over base count 10 gives 10, halved to 5, and 4 remaining uses give 20.
                        if (src.get(i).baseItem.usecount == 1) {
                            ret = ret + src.get(i).baseItem.price / 2;
                        } else {
                            unitPrice = src.get(i).baseItem.price / src.get(i).baseItem.usecount / 2;
                            ret = ret + src.get(i).usecount * unitPrice;
                        }
                    }
                }

                //メッセージ作成。
                if (ret > 99999999) {
                    ret = 99999999;
                }
                message = message + StringMaster.Message.getFormatString(StringMaster.Message.Warehouse_Alert02, Integer.toString(ret));

                //最終確認
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(mMain);
                alertDialog.setTitle(StringMaster.Message.getString(StringMaster.Message.Alert_TitleConfirm));
                alertDialog.setMessage(message);
                alertDialog.setPositiveButton(StringMaster.Message.getString(StringMaster.Message.General_ButtonYes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // moveItem runs moveCheck and reads the checked rows again, so it
                                // uses the selection as it stands when Yes is tapped.
                                moveItem(true);
                            }
                        }
                );
                alertDialog.setNegativeButton(StringMaster.Message.getString(StringMaster.Message.General_ButtonNo),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }
                );
                // Not cancelable, so the dialog ends only through Yes or No.
                alertDialog.setCancelable(false);
                mAlertDialog = alertDialog.create();
                mAlertDialog.show();
            }
        }
    }

    /**
     * Moves or sells the checked rows in two passes. The first pass copies or unequips each
     * checked item and renames it to a marker; the second pass removes every item with that
     * marker. Doing the removal afterwards keeps the indexes in pos valid during the first pass.
     */
    private void moveItem(boolean isSell) {
        ArrayList<Integer> pos = getSelectionCount();

        if (moveCheck(isSell)) {
            ArrayList<GenerateItem> src;
            ArrayList<GenerateItem> dest;

            switch (mDispMode) {
                case Mybag:
                    src = mMyBag; dest = mWareHouse;
                    break;
                default:
                    src = mWareHouse; dest = mMyBag;
                    break;
            }

            for (int i = 0; i < src.size(); i++) {
                if (pos.contains(i)) {
                    // An equipped bag item is taken off through its kind before it leaves the bag.
                    if ((mDispMode == DispMode.Mybag) && (src.get(i).isEquip)) {
                        mMain.gameManager.mCharMain.removeCurrentEquipItem(src.get(i).baseItem.kind);
                    }
                    if ( ! isSell) {
                        // The moved item is a new object with isEquip false, so it never carries
                        // the equipped flag into the other list.
                        GenerateItem generateItem = new GenerateItem();
                        generateItem.isEquip = false;
                        generateItem.name = src.get(i).name;
                        generateItem.usecount = src.get(i).usecount;
                        generateItem.additionalBuff = src.get(i).additionalBuff;
                        generateItem.additionalVal = src.get(i).additionalVal;
                        generateItem.baseItem = src.get(i).baseItem;
                        dest.add(generateItem);
                    }
                    // mark the item for removal below
                    src.get(i).name = "***\u524a\u9664\u3059\u308b\u30a2\u30a4\u30c6\u30e0***";
                }
            }
            if (isSell) {
                // Must run before the removal loop and before clearChoices, because getSellPrice
                // reads the checked positions against the source list as it still is.
                mMain.dataManager.setMoney(mMain.dataManager.getMoney() + getSellPrice());
            }
            for (Iterator<GenerateItem> iterator =src.iterator(); iterator.hasNext();) {
                GenerateItem generateItem = iterator.next();
                if (generateItem.name == "***\u524a\u9664\u3059\u308b\u30a2\u30a4\u30c6\u30e0***") {
                    iterator.remove();
                }
            }

            // After removal the remaining items shift down, so the old checks are cleared before
            // the adapter redraws.
            mListViewWarehouse.clearChoices();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            updateView();
        }
    }

    /**
     * Binds a new adapter over the list chosen by mDispMode; callers clear choices first so no old
     * checks remain on the new list.
     */
    private void setAdapter() {
        switch (mDispMode) {
            case Mybag:
                adapter = new GenerateItemListAdapter(mMain, R.layout.layout_listviewitem, mMyBag);
                break;
            default:
                adapter = new GenerateItemListAdapter(mMain, R.layout.layout_listviewitem, mWareHouse);
                break;
        }
        mListViewWarehouse.setAdapter(adapter);
    }

    /**
     * Adds up the same half-price rule used in sellItem over the checked rows of the shown list,
     * capped at 99999999; with nothing checked it returns 0.
     */
    private int getSellPrice() {
        int ret = 0;
        int unitPrice;
        ArrayList<Integer> pos = getSelectionCount();
        ArrayList<GenerateItem> src;

        switch (mDispMode) {
            case Mybag:
                src = mMyBag;
                break;
            default:
                src = mWareHouse;
                break;
        }
        for (int i = 0; i < src.size(); i++) {
            if (pos.contains(i)) {
                if (src.get(i).baseItem.usecount == 1) {
                    ret = ret + src.get(i).baseItem.price / 2;
                } else {
                    unitPrice = src.get(i).baseItem.price / src.get(i).baseItem.usecount / 2;
                    ret = ret + src.get(i).usecount * unitPrice;
                }
            }
        }
        if (ret > 99999999) {
            ret = 99999999;
        }

        return ret;
    }

    /**
     * Refreshes every label and button state from the current lists, mode and selection, so it is
     * called after each change.
     */
    private void updateView() {
        // Radio labels show used / capacity for each list, using the same limits of 200 and 30
        // that moveCheck applies.
        mRadioWarehouse.setText(StringMaster.Message.getString(StringMaster.Message.Warehouse_ButtonWarehouse) + "(" + Integer.toString(mWareHouse.size()) + " / " + Integer.toString(200) + ")");
        mRadioBag.setText(StringMaster.Message.getString(StringMaster.Message.Warehouse_ButtonBag) + "(" + Integer.toString(mMyBag.size()) + " / " + Integer.toString(30) + ")");
        mButtonSell.setText(StringMaster.Message.getFormatString(StringMaster.Message.Warehouse_ButtonSell, Integer.toString(getSellPrice())));

        // これで色を元に戻して...
        if (! moveCheck(false)) {
            mButtonMove.getBackground().setColorFilter(0xaa808080, PorterDuff.Mode.SRC_OVER);
            if (getSelectionCount().size() == 0) {
                mTextWarning.setVisibility(View.INVISIBLE);
            } else {
                mTextWarning.setVisibility(View.VISIBLE);
            }
        } else {
            mButtonMove.getBackground().clearColorFilter();
            mTextWarning.setVisibility(View.INVISIBLE);
        }
        // Selling needs only a selection, so the sell button is greyed only while no row is
        // checked.
        if (! moveCheck(true)) {
            mButtonSell.getBackground().setColorFilter(0xaa808080, PorterDuff.Mode.SRC_OVER);
        } else {
            mButtonSell.getBackground().clearColorFilter();
        }

        // The move button's label depends on the direction: from the bag view it deposits, and
        // from the warehouse view it takes items out.
        switch (mDispMode) {
            case Mybag:
                mButtonMove.setText(StringMaster.Message.getFormatString(StringMaster.Message.Warehouse_ButtonAzukeru));
                break;
            case Warehouse:
                mButtonMove.setText(StringMaster.Message.getFormatString(StringMaster.Message.Warehouse_ButtonHikidasu));
                break;
            default:
                break;
        }
    }
}
