/*
 * Shows an item encyclopedia in which, once the purchase flag is set, items the player has found
 * can be crafted for money into the warehouse. setEncItems builds the EncItem entries from the
 * item definitions and the saved discovery list. updateView sets the money label, warning text and
 * button states from the current selection, and row taps, generation and billing changes all end
 * by calling it. mSelectpos holds the tapped row or -1, and mAlertDialog tracks the last
 * confirmation dialog, so generation is blocked while it shows and other actions close it. Buying
 * is handed to the host activity.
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

public class ItemEncFragment extends Fragment implements BillingResultListener {

    ItemEncFragmentListener listener;
    ItemLongClickListener longlistener;
    BillingResultListener billingListener;
    MainActivity mMain;
    private AlertDialog mAlertDialog;

    Button mButtonItemClose;
    Button mButtonItemGenerate;
    Button mButtonItemConsume;
    Button mButtonItemBuy;//課金ボタン

    ListView mListViewItem;
    /**
     * Holds one entry per listed item definition and is rebuilt by setEncItems; row positions and
     * mSelectpos index into it.
     */
    ArrayList<EncItem> mEncItems;
    ItemEncListAdapter adapter;
    /**
     * Holds the index of the tapped row in mEncItems, or -1 when no row is selected.
     */
    int mSelectpos;
    TextView mTextMoney;
    TextView mTextWarning;
    TextView mTextExplain;
    TextView mTextCount;

    public interface ItemEncFragmentListener {
        void onItemEncFragmentClose();
        void onItemEncFragmentConsume(BillingResultListener listener);//課金アイテム消費
        void onItemEncFragmentBuy(BillingResultListener listener);//課金ボタン
    }

    // アクティビティにアタッチされたときに呼ばれます。
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // 親アクティビティがコールバックを実装しているか確認します。
        if (activity instanceof QuestFragment.QuestFragmentListener) {
            // コールバックのインスタンスを保持します。
            listener = (ItemEncFragmentListener) activity;
            // The host activity must implement both listener interfaces cast here. mMain gives the
            // fragment access to dataManager for money, warehouse and discovery data.
            longlistener = (ItemLongClickListener) activity;
        } else {
            // 親アクティビティが実装されていない場合には例外を発生させます。
            throw new UnsupportedOperationException(
                    "Listener is not Implementation.");
        }
        mMain = (MainActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_itemenc, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept in a field so that the anonymous buy-button listener can pass this fragment to the
        // activity as the billing callback.
        billingListener = this;

        //アラートダイアログを初期化
        mAlertDialog = null;

        //各ボタンの設定
        mListViewItem = (ListView)view.findViewById(R.id.listViewItemEnc);

        final TextView textCaption = (TextView)view.findViewById(R.id.textItemEncCaption);
        textCaption.setText(StringMaster.Message.getString( StringMaster.Message.ItemEnc_Description));

        mButtonItemClose = (Button)view.findViewById(R.id.buttonItemEncClose);
        mButtonItemClose.setText(StringMaster.Message.getString( StringMaster.Message.General_ButtonClose));
        //閉じるボタンを押したときに実行されるコード
        mButtonItemClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // アラートダイアログが起動中なら閉じる
                //一応、有効化する前にチェックしとく
                if(mAlertDialog != null) {
                    if (mAlertDialog.isShowing()) {
                        mAlertDialog.dismiss();
                    }
                }

                listener.onItemEncFragmentClose();
            }
        });

        mButtonItemGenerate = (Button)view.findViewById(R.id.buttonItemEncGenerate);
        mButtonItemGenerate.setText(StringMaster.Message.getString( StringMaster.Message.ItemEnc_ButtonGenerate));
        mButtonItemGenerate.setOnClickListener( itemEncGenerateClickListener );

        //課金アイテム関連
        //まずは、ボタンを初期化
        mButtonItemBuy = (Button)view.findViewById(R.id.buttonItemEncBuy);
        mButtonItemBuy.setText(StringMaster.Message.getString( StringMaster.Message.ItemEnc_ButtonBuy));
        //購入ボタンを押したときに実行されるコード
        mButtonItemBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment is passed along so that the purchase result can come back through
                // onBillingStatusChange.
                listener.onItemEncFragmentBuy(billingListener);
            }
        });

        mButtonItemConsume = (Button)view.findViewById(R.id.buttonItemEncDebugConsume);
        // The consume button stays hidden, and its click does nothing.
        mButtonItemConsume.setVisibility(View.INVISIBLE);
        mButtonItemConsume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        mTextExplain = (TextView)view.findViewById(R.id.textItemExplain);
        mTextExplain.setText(StringMaster.Message.getString( StringMaster.Message.ItemEnc_LongtapExplain));

        mTextCount = (TextView)view.findViewById(R.id.textItemEncCount);

        // Must run after mTextExplain and mTextCount are looked up, because it sets their
        // visibility. It must also run before updateView, which reads the adapter created here.
        setEncItems();

        //ListViewを初期化

        mListViewItem.setOnItemClickListener( listViewItemEncItemClickListener );

        mListViewItem.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapter, View view, int position, long id) {
                // アラートダイアログが起動中なら閉じる
                //一応、有効化する前にチェックしとく
                if(mAlertDialog != null) {
                    if (mAlertDialog.isShowing()) {
                        mAlertDialog.dismiss();
                    }
                }

                EncItem encItem = (EncItem) adapter.getItemAtPosition(position);

                // Only discovered entries open the detail view. The item is filled in straight
                // from the base definition, with no random count or bonus, so it shows base
                // values. Returning true consumes the long press, so no ordinary click follows it.
                if(encItem.mIsDiscovered){
                    GenerateItem item=new GenerateItem();
                    item.baseItem=encItem.baseItem;
                    item.name=StringMaster.Message.getString(encItem.baseItem.name);
                    item.usecount=encItem.baseItem.usecount;
                    item.additionalVal=0;
                    longlistener.onItemLongClick(item);
                }
                return true;
            }
        });
        // Starts with no selection, so canGenerateItem fails until the player taps a row.
        mSelectpos=-1;

        // リスナーを登録
        //選択肢リストタップ時
        mListViewItem.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Both views must exist before the updateView call below, which writes to them.
        mTextMoney=(TextView)view.findViewById(R.id.textItemEncMoney);
        mTextWarning=(TextView)view.findViewById(R.id.textItemEncWarning);

        //アイテムの表示
        updateView();
    }

    /**
     * Rebuilds the entries in the order of ItemData.values(), which does not change, so a row
     * index still names the same item after a rebuild. An entry counts as discovered only when the
     * purchase flag is set and its sortNum is in the saved discovery list. For example, with 40
     * listed items and 12 found, the count label reads 12/40.
     */
    private void setEncItems(){
        int count=0;

        mEncItems=new ArrayList<>();
        //アイテムの発見情報を読み込み
        ArrayList<Integer> encItemNums=mMain.dataManager.getItemEnc();

        for(GameMaster.ItemData itemdata : GameMaster.ItemData.values()){
            // Excluded items also leave the total shown in mTextCount.
            if(itemdata.rank<99){//持ち越しアイテムは、99なので表示しない。
                EncItem encItem=new EncItem();
                encItem.baseItem=itemdata;
                if(mMain.dataManager.getKakin()){
                    if(encItemNums.size()>0 && encItemNums.contains(itemdata.sortNum)){
                        encItem.mIsDiscovered=true;
                        count++;
                    }else {
                        encItem.mIsDiscovered=false;
                    }
                }else{
                    encItem.mIsDiscovered=false;
                }
                mEncItems.add(encItem);
            }
        }

        // A new adapter is attached on every rebuild and replaces the previous one.
        adapter =  new ItemEncListAdapter(mMain, R.layout.layout_listviewitemenc, mEncItems);
        mListViewItem.setAdapter(adapter);

        //課金されている場合
        if(mMain.dataManager.getKakin()){
            //発見アイテム数を表示
            mTextExplain.setVisibility(View.VISIBLE);
            mTextCount.setVisibility(View.VISIBLE);
            mTextCount.setText(Integer.toString(count) + "/" + Integer.toString(mEncItems.size()));
        }else{
            //発見アイテム数を非表示
            mTextExplain.setVisibility(View.INVISIBLE);
            mTextCount.setVisibility(View.INVISIBLE);
        }
    }

    //アイテムを生成できるかを判定
    private boolean canGenerateItem(){
        // Checks in this order: the purchase flag, a selected row, that row being discovered,
        // money at least the price (an equal amount is enough), and free warehouse space. The
        // first check that fails returns false, and updateView uses the same result to tint the
        // button.
        boolean ret=false;

        //課金されていない場合は、生成できない
        if(!mMain.dataManager.getKakin()){
            return ret;
        }

        //アイテムが選択されてない場合、生成できない
        if(mSelectpos==-1){
            return ret;
        }

        EncItem encItem=adapter.getItem(mSelectpos);

        //発見されてない場合、生成できない
        if(!encItem.mIsDiscovered){
            return ret;
        }
        int money=mMain.dataManager.getMoney();
        //お金が足りてない場合、生成できない
        if(money < encItem.baseItem.price){
            return ret;
        }

        //倉庫が空いていない場合、生成できない
        ArrayList<GenerateItem> wareHouse = mMain.dataManager.getWareHouseItem();
        // The warehouse is capped at WAREHOUSE_ITEM_MAX entries; updateView uses the same limit for
        // its warning.
        if(wareHouse.size() >= DataManager.WAREHOUSE_ITEM_MAX){
            return ret;
        }

        return true;
    }

    //アイテム生成時の処理
    private void generateItem(){
        // アラートダイアログが起動中なら抜ける
        //一応、有効化する前にチェックしとく
        if(mAlertDialog != null) {
            if (mAlertDialog.isShowing()) {
                return;
            }
        }

        // The checks are repeated here because the tinted button is not disabled and can still be
        // clicked.
        if(!canGenerateItem()){
            return;
        }

        ArrayList<GenerateItem> wareHouse = mMain.dataManager.getWareHouseItem();
        int money=mMain.dataManager.getMoney();
        EncItem encItem=adapter.getItem(mSelectpos);
        // The crafted item always uses rarity 2 and no purchase bonus; because the base item is
        // fixed, only GenerateItem's random count and bonus rolls vary.
        GenerateItem generateItem = new GenerateItem(encItem.baseItem,2,false);
        wareHouse.add(generateItem);
        // The price is paid after the item is added; for example, 500 money and a price of 120
        // leave 380.
        money-=encItem.baseItem.price;
        mMain.dataManager.setMoney(money);


        //完了通知
        // ここでアラートダイアログを生成
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mMain);

        // ダイアログの設定
        alertDialog.setTitle(StringMaster.Message.getString( StringMaster.Message.Alert_TitleConfirm));      //タイトル
        alertDialog.setIcon(R.drawable.alchemist_face);

        alertDialog.setMessage(StringMaster.Message.getFormatString( StringMaster.Message.Format01_Alert_GenerateItem,StringMaster.Message.getString(generateItem.baseItem.name))); //内容
        // The button has no action of its own; pressing it simply closes the dialog.
        alertDialog.setPositiveButton(StringMaster.Message.getString( StringMaster.Message.General_ButtonClose), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        // ダイアログの作成
        mAlertDialog = alertDialog.create();

        // ダイアログの表示
        mAlertDialog.show();
    }

    /**
     * 選択したアイテムを生成するリスナ
     */
    View.OnClickListener itemEncGenerateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //選択したアイテムを生成
            generateItem();
            // Runs even when nothing was generated, so the money label, tint and warning stay
            // current.
            updateView();
        }
    };

    /**
     * ListViewの選択肢タップ時の処理を表すクラス
     */
    ListView.OnItemClickListener listViewItemEncItemClickListener = new ListView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // アラートダイアログが起動中なら閉じる
            //一応、有効化する前にチェックしとく
            if(mAlertDialog != null) {
                if (mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                }
            }

            mSelectpos=position;
            if(adapter!=null){
                // notifyDataSetChanged redraws the rows, and updateView then refreshes the buttons
                // and warning for the new position.
                adapter.notifyDataSetChanged();
            }
            //選択肢選択
            updateView();
        }
    };

    private void updateView(){
        // Sets the money label, button tint, warning text and button visibility from the current
        // data and mSelectpos.
        mTextMoney.setText(StringMaster.Message.getFormatString( StringMaster.Message.Format01_HaveMoneyLabel,Integer.toString( mMain.dataManager.getMoney())));

        //ボタンの色変え
        if(canGenerateItem()){
            mButtonItemGenerate.getBackground().clearColorFilter();
        }else{
            // A semi-transparent grey overlay marks the button as unavailable without disabling
            // it.
            mButtonItemGenerate.getBackground().setColorFilter(0xAA808080, PorterDuff.Mode.SRC_OVER);
        }

        if(mSelectpos!=-1){
            mTextWarning.setText("");
            EncItem encItem=adapter.getItem(mSelectpos);
            if(encItem.mIsDiscovered){
                // Lack of money is reported ahead of a full warehouse, so at most one warning
                // shows.
                if(mMain.dataManager.getMoney() < encItem.baseItem.price){
                    mTextWarning.setText(StringMaster.Message.getString( StringMaster.Message.ItemEnc_NotEnoughMoney));
                }else if(mMain.dataManager.getWareHouseItem().size() >= DataManager.WAREHOUSE_ITEM_MAX){
                    mTextWarning.setText(StringMaster.Message.getString( StringMaster.Message.ItemEnc_WarehouseFull));
                }
            }else{
                //非表示にする
                mButtonItemGenerate.setVisibility(View.INVISIBLE);

                // Without the purchase flag no entry is ever discovered, so the warning explains
                // buying instead.
                if(mMain.dataManager.getKakin()){
                    mTextWarning.setText(StringMaster.Message.getString( StringMaster.Message.ItemEnc_NotFound));
                }else {
                    mTextWarning.setText(StringMaster.Message.getString( StringMaster.Message.ItemEnc_BuyExplain));
                }
            }
        }else{
            mTextWarning.setText("");
        }

        //課金されていない場合は購入ボタンを表示
        if(!mMain.dataManager.getKakin()){
            mButtonItemGenerate.setVisibility(View.INVISIBLE);
            mButtonItemBuy.setVisibility(View.VISIBLE);
        }else{
            // An undiscovered item keeps the button hidden above.
            if(mSelectpos==-1 || adapter.getItem(mSelectpos).mIsDiscovered){
                mButtonItemGenerate.setVisibility(View.VISIBLE);
            }
            mButtonItemBuy.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBillingStatusChange() {
        //再度アイテム設定
        setEncItems();

        //画面更新
        updateView();
    }

}
