/*
 * Shows eight collection slots as image buttons. Each slot is drawn as discovered or undiscovered
 * by testing its bit in the discovery mask from mMain.dataManager.getCollection(). Tapping a slot
 * fills the shared name, effect, description and picture views from that slot's
 * GameMaster.CollectionData entry. If the slot's bit is clear, those views show "???" and a
 * generic or hint text instead. onAttach must run first, because onViewCreated reads the
 * activity's dataManager. The close button reports back to the host through
 * CollectionFragmentListener.
 */
package factory.bluesky.simplerogue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * コレクション画面
 *
 */
public class CollectionFragment extends Fragment
{
    // メンバ変数
    CollectionFragmentListener listener;

    /**
     * Slot buttons in display order. Index i holds the view with id imageCollection(i+1) and
     * corresponds to GameMaster.CollectionData.Collection(i+1).
     */
    ImageButton[]   mButtonCollection;
    /**
     * Detail views shared by all slots and rewritten on every tap. They are looked up at the end
     * of onViewCreated, after the click listeners that use them are installed.
     */
    ImageView       mImageCollection;
    Button          mButtonCollectionClose;
    TextView        mTextDesc;
    TextView        mTextName;
    TextView        mTextEffect;

    ArrayList<CollectionDisp>   mCollections;

    /**
     * Host activity, kept so the fragment can reach its dataManager. It is set in onAttach, before
     * onViewCreated reads it.
     */
    MainActivity    mMain;


    /**
     * Activityとの連携をとる
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The host must implement the listener, or attaching fails at once instead of failing
        // later when the close button is tapped.
        if( !( activity instanceof CollectionFragmentListener ))
        {
            throw new UnsupportedOperationException("Listener is not Implementation.");
        }
        listener = (CollectionFragmentListener)activity;
        // This cast also requires the host to be a MainActivity; any other host throws
        // ClassCastException here.
        mMain = (MainActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_collection, container, false);
        return rootView;
    }

    /**
     * フラグメント生成後に行う処理
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        mCollections = new ArrayList<CollectionDisp>();

        // The discovery mask is read once to draw the slot backgrounds and images. The click
        // handler re-reads it, so a tap shows the mask as it is at that moment.
        int discovery = mMain.dataManager.getCollection();

        // キャプション設定
        final TextView textCaption = (TextView)view.findViewById(R.id.textCollectionCaption);
        textCaption.setText( StringMaster.Message.getString(StringMaster.Message.Collection_Description) );

        // キャプション画像設定
        ImageView imageCaption = (ImageView)view.findViewById(R.id.imageCollectionPartner);
        imageCaption.setImageResource( R.drawable.collection_01_partner );

        // 発見状況に応じてコレクションのボタンを設定
        mButtonCollection = new ImageButton[8];

        mButtonCollection[0] = (ImageButton)view.findViewById(R.id.imageCollection1);
        // A slot counts as discovered when its bit is set in the mask. For example, if only
        // Collection2's bit is set, then only this test for index 1 passes, and slots 0 and 2 to 7
        // get the undiscovered background.
        if( (GameMaster.CollectionData.Collection1.bit & discovery) != 0) {
            mButtonCollection[0].setImageResource(R.drawable.collection_01_partner);        // 画像
            mButtonCollection[0].setBackgroundResource(R.drawable.collection_back_discoverd);                 // 背景
        } else {
            // An undiscovered slot gets only the background; no image is set, so it shows whatever
            // image the layout gives the button.
            mButtonCollection[0].setBackgroundResource(R.drawable.collection_back_undiscoverd);               // 背景
        }

        mButtonCollection[1] = (ImageButton)view.findViewById(R.id.imageCollection2);
        if( (GameMaster.CollectionData.Collection2.bit & discovery) != 0) {
            mButtonCollection[1].setImageResource(R.drawable.collection_02_coin);       // 画像
            mButtonCollection[1].setBackgroundResource(R.drawable.collection_back_discoverd);                // 背景
        } else {
            mButtonCollection[1].setBackgroundResource(R.drawable.collection_back_undiscoverd);              // 背景
        }

        mButtonCollection[2] = (ImageButton)view.findViewById(R.id.imageCollection3);
        if( (GameMaster.CollectionData.Collection3.bit & discovery) != 0) {
            mButtonCollection[2].setImageResource(R.drawable.collection_03_griffin);       // 画像
            mButtonCollection[2].setBackgroundResource(R.drawable.collection_back_discoverd);                // 背景
        } else {
            mButtonCollection[2].setBackgroundResource(R.drawable.collection_back_undiscoverd);              // 背景
        }

        mButtonCollection[3] = (ImageButton)view.findViewById(R.id.imageCollection4);
        if( (GameMaster.CollectionData.Collection4.bit & discovery) != 0) {
            mButtonCollection[3].setImageResource(R.drawable.collection_04_neckless);       // 画像
            mButtonCollection[3].setBackgroundResource(R.drawable.collection_back_discoverd);                // 背景
        } else {
            mButtonCollection[3].setBackgroundResource(R.drawable.collection_back_undiscoverd);              // 背景
        }

        mButtonCollection[4] = (ImageButton)view.findViewById(R.id.imageCollection5);
        if( (GameMaster.CollectionData.Collection5.bit & discovery) != 0) {
            mButtonCollection[4].setImageResource(R.drawable.collection_05_blackorb);       // 画像
            mButtonCollection[4].setBackgroundResource(R.drawable.collection_back_discoverd);                // 背景
        } else {
            mButtonCollection[4].setBackgroundResource(R.drawable.collection_back_undiscoverd);              // 背景
        }

        mButtonCollection[5] = (ImageButton)view.findViewById(R.id.imageCollection6);
        if( (GameMaster.CollectionData.Collection6.bit & discovery) != 0) {
            mButtonCollection[5].setImageResource(R.drawable.collection_06_lantan);       // 画像
            mButtonCollection[5].setBackgroundResource(R.drawable.collection_back_discoverd);                // 背景
        } else {
            mButtonCollection[5].setBackgroundResource(R.drawable.collection_back_undiscoverd);              // 背景
        }

        mButtonCollection[6] = (ImageButton)view.findViewById(R.id.imageCollection7);
        if( (GameMaster.CollectionData.Collection7.bit & discovery) != 0) {
            mButtonCollection[6].setImageResource(R.drawable.collection_07_whiteorb);       // 画像
            mButtonCollection[6].setBackgroundResource(R.drawable.collection_back_discoverd);                // 背景
        } else {
            mButtonCollection[6].setBackgroundResource(R.drawable.collection_back_undiscoverd);              // 背景
        }

        mButtonCollection[7] = (ImageButton)view.findViewById(R.id.imageCollection8);
        if( (GameMaster.CollectionData.Collection8.bit & discovery) != 0) {
            mButtonCollection[7].setImageResource(R.drawable.collection_08_key);       // 画像
            mButtonCollection[7].setBackgroundResource(R.drawable.collection_back_discoverd);                // 背景
        } else {
            mButtonCollection[7].setBackgroundResource(R.drawable.collection_back_undiscoverd);              // 背景
        }

        // Every button shares the same handler body, which works out which slot was tapped from
        // the view id rather than from the loop variable.
        for (ImageButton button: mButtonCollection )
        {
            button.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    GameMaster.CollectionData collection = null;

                    switch (v.getId()) {
                        case R.id.imageCollection1: collection = GameMaster.CollectionData.Collection1; break;
                        case R.id.imageCollection2: collection = GameMaster.CollectionData.Collection2; break;
                        case R.id.imageCollection3: collection = GameMaster.CollectionData.Collection3; break;
                        case R.id.imageCollection4: collection = GameMaster.CollectionData.Collection4; break;
                        case R.id.imageCollection5: collection = GameMaster.CollectionData.Collection5; break;
                        case R.id.imageCollection6: collection = GameMaster.CollectionData.Collection6; break;
                        case R.id.imageCollection7: collection = GameMaster.CollectionData.Collection7; break;
                        case R.id.imageCollection8: collection = GameMaster.CollectionData.Collection8; break;
                        // The fallback keeps collection non-null, so the .bit and field reads
                        // below cannot throw even for an unexpected id.
                        default: collection = GameMaster.CollectionData.Collection1; break;
                    }

                    // Discovered: name, effect, description and picture all come from the enum
                    // entry, with the text ids resolved through StringMaster.Message.
                    if( (mMain.dataManager.getCollection() & collection.bit) != 0) {
                        mTextName.setText( StringMaster.Message.getString(collection.name) );
                        mTextEffect.setText( StringMaster.Message.getString(collection.effect) );
                        mTextDesc.setText( StringMaster.Message.getString(collection.desc) );
                        mImageCollection.setImageResource(collection.pict);
                    } else {
                        // Undiscovered: the name is masked, the effect is blanked and a
                        // placeholder picture is shown, so nothing about the slot is revealed.
                        mTextName.setText("???");
                        mTextEffect.setText("");
                        mImageCollection.setImageResource(R.drawable.collection_00_nothing);

                        // Generic text for an unknown slot. The switch below replaces it only when
                        // a linked slot is already found.
                        String desc = StringMaster.Message.getString(StringMaster.Message.Collection_DontKnow);

                        // 未発見時にはコレクション間の繋がりがわかるヒントを表示する（一段階のみ）
                        switch (collection){
                            // Example: if Collection2 is undiscovered but Collection3's bit is
                            // set, hint2 is shown. If Collection3 is also undiscovered, the
                            // generic text stays. Only Collection2 and Collection4 have hints.
                            case Collection2:
                                if( (mMain.dataManager.getCollection() & GameMaster.CollectionData.Collection3.bit) != 0) {
                                    // コレクション３発見済
                                    desc = StringMaster.Message.getString(StringMaster.Message.Collection_hint2);
                                }
                                break;
                            case Collection4:
                                if( (mMain.dataManager.getCollection() & GameMaster.CollectionData.Collection5.bit) != 0) {
                                    // コレクション５発見済
                                    desc = StringMaster.Message.getString(StringMaster.Message.Collection_hint4);
                                }
                                break;
                            default:
                                break;
                        }
                        mTextDesc.setText( desc );
                    }
                }
            });
        }


        // コレクション
        mImageCollection = (ImageView)view.findViewById(R.id.imageCollectionImage);

        // 閉じるボタン
        mButtonCollectionClose = (Button)view.findViewById(R.id.buttonCollectionClose);
        // The close button only notifies the host; removing or replacing this fragment is left to
        // the listener.
        mButtonCollectionClose.setText(StringMaster.Message.getString(StringMaster.Message.General_ButtonClose));
        mButtonCollectionClose.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v)
            {
                listener.onCollectionFragmentClose();
            }
        });

        // コレクションの説明
        mTextDesc = (TextView)view.findViewById(R.id.textCollectionDesc);
        // These lookups come after the listeners above, which is fine because no click can arrive
        // before onViewCreated returns.
        mTextName = (TextView)view.findViewById(R.id.textCollectionName);
        mTextEffect = (TextView)view.findViewById(R.id.textCollectionEffect);
    }



    /**
     * Fragmentからコールするリスナー
     */
    public interface CollectionFragmentListener
    {
        void onCollectionFragmentClose();
    }
}
