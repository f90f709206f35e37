/*
 * Shows a shop list of items the player has recorded and lets the player spend money to create one
 * of them. The list is built once when the view is created. Tapping a row stores its position in
 * mSelectpos, and every later check, price warning and purchase reads the adapter at that
 * position. Buying and closing both go through a confirmation dialog held in mAlertDialog. Both
 * end by calling the activity's close callback, with the new item's name or with an empty string.
 * Money and the item list belong to the main character, reached through MainActivity.
 */
package factory.bluesky.simplerogue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class QuestShopFragment extends Fragment {
    Button mButtonShopClose;
    Button mButtonShopGenerate;
    ListView mListViewShop;
    TextView mTextExplain;
    TextView mTextMoney;
    TextView mTextWarning;

    /**
     * Rows shown in the list; the adapter is built over this list, so positions in the adapter and
     * in this list match.
     */
    ArrayList<EncItem> mEncItems;
    ItemEncListAdapter adapter;

    /**
     * Index of the tapped row, or -1 while nothing is selected; canGenerateItem and updateView
     * treat -1 as no selection.
     */
    int mSelectpos;

    /**
     * The one dialog this fragment tracks; handlers dismiss it or check it so a second
     * confirmation is not opened over the first.
     */
    private AlertDialog mAlertDialog;

    MainActivity mMain;

    QuestShopFragmentListener listener;
    ItemLongClickListener longlistener;

    /**
     * Callback the host activity implements; an empty name means the shop closed with nothing
     * bought.
     */
    public interface QuestShopFragmentListener {
        public void onQuestShopFragmentClose(String itemname);
    }

    public QuestShopFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must pass this instanceof check and also implement both interfaces cast below;
        // failing the check throws UnsupportedOperationException.
        if (activity instanceof QuestFragment.QuestFragmentListener) {
            listener = (QuestShopFragmentListener)activity;
            longlistener = (ItemLongClickListener)activity;
        } else {
            throw new UnsupportedOperationException("Listener is not Implementation.");
        }

        // Held so the handlers can reach the data manager and game manager without looking up the
        // activity each time.
        mMain = (MainActivity)this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.fragment_questshop, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new view starts with no dialog tracked.
        mAlertDialog = null;

        mListViewShop = (ListView)view.findViewById(R.id.listViewQuestShop);

        TextView caption = (TextView)view.findViewById(R.id.textShopCaption);
        caption.setText(StringMaster.Message.getString(StringMaster.Message.ShopFrag_Caption));

        mButtonShopClose = (Button)view.findViewById(R.id.buttonQuestShopClose);
        mButtonShopClose.setText(StringMaster.Message.getString(StringMaster.Message.General_ButtonClose));
        mButtonShopClose.setOnClickListener(buttonShopCloseListener);

        mButtonShopGenerate = (Button)view.findViewById(R.id.buttonQuestShopGenerate);
        mButtonShopGenerate.setText(StringMaster.Message.getString(StringMaster.Message.ShopFrag_Generate));
        mButtonShopGenerate.setOnClickListener(itemEncGenerateClickListener);

        mTextExplain = (TextView)view.findViewById(R.id.textQuestShopExplain);
        mTextExplain.setText(StringMaster.Message.getString(StringMaster.Message.ShopFrag_Description));

        // Needs mListViewShop found above, since it sets the adapter on it.
        setEncItems();

        mListViewShop.setOnItemClickListener(listViewItemEncItemClickListener);
        mListViewShop.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (mAlertDialog != null) {
                    if (mAlertDialog.isShowing()) {
                        mAlertDialog.dismiss();
                    }
                }
                // Only discovered entries are passed on; the entry is wrapped in a GenerateItem
                // carrying its localized name, its use count and an additional value of 0.
                EncItem encItem = (EncItem)parent.getItemAtPosition(position);
                if (encItem.mIsDiscovered) {
                    GenerateItem item = new GenerateItem();
                    item.baseItem = encItem.baseItem;
                    item.name = StringMaster.Message.getString(encItem.baseItem.name);
                    item.usecount = encItem.baseItem.usecount;
                    item.additionalVal = 0;

                    longlistener.onItemLongClick(item);
                }
                // Returning true consumes the long press, so the short-click handler does not also
                // change the selection.
                return true;
            }
        });

        // Selection resets on each view creation, so the generate button starts greyed out until a
        // row is tapped.
        mSelectpos = -1;
        mListViewShop.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        mTextMoney = (TextView)view.findViewById(R.id.textQuestShopMoney);
        mTextWarning = (TextView)view.findViewById(R.id.textQuestShopWarning);

        // Must run after the money and warning views are found, since updateView writes to both.
        updateView();
    }

    /**
     * Rebuilds the list from the recorded item numbers. An ItemData enters only if its rank is
     * below 99, its sortNum is in the recorded list and its rarity is below 4. Every entry added
     * is marked discovered. For example, an item of rank 10 and rarity 4 is left out even when it
     * is recorded.
     */
    private void setEncItems() {
        mEncItems = new ArrayList<EncItem>();

        ArrayList<Integer> encItems = mMain.dataManager.getItemEnc();

        for (GameMaster.ItemData data : GameMaster.ItemData.values()) {
            if (data.rank<99) {
                EncItem enc = new EncItem();
                if ((encItems.size()>0) && encItems.contains(data.sortNum)) {
                    if (data.rarity < 4) {
                        enc.mIsDiscovered = true;
                        enc.baseItem = data;
                        mEncItems.add(enc);
                    }
                }
            }
        }

        // A new adapter replaces any earlier one, and positions stored in mSelectpos refer to this
        // adapter.
        adapter = new ItemEncListAdapter(mMain, R.layout.layout_listviewitemenc, mEncItems);
        mListViewShop.setAdapter(adapter);

    }

    /**
     * Asks before leaving; Yes closes the shop with an empty name, so nothing is charged or added.
     */
    View.OnClickListener buttonShopCloseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An open purchase dialog is dismissed first so only the exit prompt remains.
            if (mAlertDialog != null) {
                if (mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                }
            }

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mMain);

            alertDialog.setTitle(StringMaster.Message.getString(StringMaster.Message.Alert_TitleConfirm));
            alertDialog.setIcon(R.drawable.alchemist_face);
            alertDialog.setMessage(StringMaster.Message.getString(StringMaster.Message.ShopFrag_AlertCancel));

            alertDialog.setPositiveButton(StringMaster.Message.getString(StringMaster.Message.General_ButtonYes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    listener.onQuestShopFragmentClose("");
                }
            });

            alertDialog.setNegativeButton(StringMaster.Message.getString(StringMaster.Message.General_ButtonNo), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Cancel
                }
            });

            mAlertDialog = alertDialog.create();
            mAlertDialog.show();
        }
    };

    /**
     * Opens the purchase prompt if a purchase is possible, then refreshes the money label, button
     * shading and warning.
     */
    View.OnClickListener itemEncGenerateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            generateItem();
            updateView();
        }
    };

    /**
     * True only with a row selected and money at least its price; with 100 money, an item priced
     * 100 passes and one priced 101 does not.
     */
    private boolean canGenerateItem() {
        boolean ret = false;
        if (mSelectpos!=-1) {
            EncItem encItem = adapter.getItem(mSelectpos);
            if (mMain.gameManager.mCharMain.getMoney() >= encItem.baseItem.price) {
                ret = true;
            }
        }

        return ret;
    }

    private void generateItem() {
        // Unlike the other handlers, this one leaves an open dialog in place and does nothing, so
        // repeated taps do not reopen the prompt.
        if (mAlertDialog != null) {
            if (mAlertDialog.isShowing()) {
                return;
            }
        }

        if (canGenerateItem()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mMain);
            // Read here only to name the item in the prompt; the Yes handler reads the selection
            // again.
            final EncItem encItem = adapter.getItem(mSelectpos);

            alertDialog.setTitle(StringMaster.Message.getString(StringMaster.Message.Alert_TitleConfirm));
            alertDialog.setIcon(R.drawable.alchemist_face);
            alertDialog.setMessage(StringMaster.Message.getFormatString(StringMaster.Message.Format01_Alert_ShopConfirm, StringMaster.Message.getString(encItem.baseItem.name)));

            alertDialog.setPositiveButton(StringMaster.Message.getString(StringMaster.Message.General_ButtonYes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Reads the row at mSelectpos as it stands when Yes is pressed.
                    EncItem encItem = adapter.getItem(mSelectpos);
                    GenerateItem generateItem = new GenerateItem(encItem.baseItem, 2, false);

                    // The price is subtracted straight from the base money field, after
                    // canGenerateItem checked getMoney; with 300 money and a price of 120, the
                    // field becomes 180.
                    int currentMoney = mMain.gameManager.mCharMain.mBase.mMoney;
                    mMain.gameManager.mCharMain.mBase.mMoney = currentMoney - encItem.baseItem.price;

                    // The item is added, and the money already taken, before the close callback
                    // receives the item's name.
                    mMain.gameManager.mCharMain.addItemList(generateItem);

                    listener.onQuestShopFragmentClose(generateItem.name);
                }
            });

            alertDialog.setNegativeButton(StringMaster.Message.getString(StringMaster.Message.General_ButtonNo), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Cancel
                }
            });

            mAlertDialog = alertDialog.create();
            mAlertDialog.show();
        }
    }

    private void updateView() {
        // The money label uses getMoney, the same value canGenerateItem compares against the
        // price.
        String money = Integer.toString(mMain.gameManager.mCharMain.getMoney());
        mTextMoney.setText(StringMaster.Message.getFormatString(StringMaster.Message.Format01_HaveMoneyLabel, money));

        if (canGenerateItem()) {
            mButtonShopGenerate.getBackground().clearColorFilter();
        } else {
            // grey out the button while nothing can be generated
            mButtonShopGenerate.getBackground().setColorFilter(0xaa808080, PorterDuff.Mode.SRC_OVER);
        }

        // The warning is cleared first, then shown only when a row is selected and its price
        // exceeds the money held.
        if (mSelectpos != -1) {
            mTextWarning.setText("");

            EncItem encItem = adapter.getItem(mSelectpos);
            if (mMain.gameManager.mCharMain.getMoney() < encItem.baseItem.price) {
                mTextWarning.setText(StringMaster.Message.getString(StringMaster.Message.ItemEnc_NotEnoughMoney));
            }
        } else {
            mTextWarning.setText("");
        }
    }

    AdapterView.OnItemClickListener listViewItemEncItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (mAlertDialog != null) {
                if (mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                }
            }

            // Stores the tap so canGenerateItem and the Yes handler read this row.
            mSelectpos = position;

            if (adapter != null) {
                // Redraws the rows after the selection changes.
                adapter.notifyDataSetChanged();
            }

            updateView();

        }
    };
}
