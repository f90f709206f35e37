/*
 * Shows the details of one finished run, taken from a ResultInfo stored in the fragment arguments
 * under "RESULT_INFO", and leaves closing to the host activity. onAttach uses the activity both as
 * the close listener and as the MainActivity, so the host must be a MainActivity that implements
 * ResultSubFragmentListener. onCreateView only inflates the layout. onViewCreated then sets every
 * label to localized text from StringMaster, fills in the run and adventurer values, and connects
 * the close button to the listener.
 */
package factory.bluesky.simplerogue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * 結果詳細フラグメントクラス
 *
 */
public class ResultSubFragment extends Fragment {

    // 親Activity
    MainActivity mMain;

    // コールバック設定
    public interface  ResultSubFragmentListener{
        /**
         * Called when the close button is tapped; the fragment does not remove itself, so the
         * implementing activity must dismiss it.
         */
        void ResultSubFragmentEnd();
    }
    /**
     * Set in onAttach to the host activity, and called through by the close button's click
     * handler.
     */
    ResultSubFragmentListener listener;

    // 表示データ
    Button mButtonClose;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An activity without the callback fails here when the fragment attaches, not later when
        // close is tapped.
        if(activity instanceof ResultSubFragmentListener){
            listener = (ResultSubFragmentListener) activity;
        }else{
            throw new UnsupportedOperationException("Listener is not Implementation.");
        }
        // The cast is unchecked, so a host that implements the listener but is not a MainActivity
        // throws ClassCastException here.
        mMain = (MainActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container, savedInstanceState);
        // 表示定義
        View view = inflater.inflate(R.layout.fragment_resultsub,container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 渡された情報から表示
        Bundle bundle = getArguments();
        // The arguments must be set before the fragment is shown and must hold a ResultInfo under
        // this key; with no arguments the bundle is null and this line throws.
        ResultInfo resultInfo = (ResultInfo)bundle.getSerializable("RESULT_INFO");

        // ラベル表示変更
        ((TextView)view.findViewById(R.id.textResultSubDungeonLabel)).setText(StringMaster.Message.getString(StringMaster.Message.ResultSub_LabelDungeon));
        ((TextView)view.findViewById(R.id.textResultSubScoreLabel)).setText(StringMaster.Message.getString(StringMaster.Message.ResultSub_LabelScore));
        ((TextView)view.findViewById(R.id.textResultSubDateLabel)).setText(StringMaster.Message.getString(StringMaster.Message.ResultSub_LabelDate));
        ((TextView)view.findViewById(R.id.textResultSubResultLabel)).setText(StringMaster.Message.getString(StringMaster.Message.ResultSub_LabelResult));
        ((TextView)view.findViewById(R.id.textResultSubJobLabel)).setText(StringMaster.Message.getString(StringMaster.Message.ResultSub_LabelJob));
        ((TextView)view.findViewById(R.id.textResultSubLevelLabel)).setText(StringMaster.Message.getString(StringMaster.Message.ResultSub_LabelLevel));
        ((TextView)view.findViewById(R.id.textResultSubExpLabel)).setText(StringMaster.Message.getString(StringMaster.Message.ResultSub_LabelExp));
        ((TextView)view.findViewById(R.id.textResultSubQuiraLabel)).setText(StringMaster.Message.getString(StringMaster.Message.ResultSub_LabelQuira));
        ((TextView)view.findViewById(R.id.textResultSubWeaponLabel)).setText(StringMaster.Message.getString(StringMaster.Message.ResultSub_LabelWeapon));
        ((TextView)view.findViewById(R.id.textResultSubEquipmentLabel)).setText(StringMaster.Message.getString(StringMaster.Message.ResultSub_LabelEquipment));

        // 変数
        String strDungeon = "";

        // (情報)
        switch( resultInfo.mQuestDungeon ){
            // Each of the three dungeon kinds maps to its localized name; a value not listed here
            // leaves strDungeon empty, so the field shows blank.
            case Tower  : strDungeon = StringMaster.Message.getString(StringMaster.Message.Dungeon_Tower);
                          break;
            case Dungeon: strDungeon = StringMaster.Message.getString(StringMaster.Message.Dungeon_Dungeon);
                          break;
            case World  : strDungeon = StringMaster.Message.getString(StringMaster.Message.Dungeon_World);
                          break;
        }
        ((TextView)view.findViewById(R.id.textResultSubDungeon)).setText(strDungeon);
        ((TextView)view.findViewById(R.id.textResultSubScore)).setText( Integer.toString(resultInfo.mScore));
        ((TextView)view.findViewById(R.id.textResultSubDate)).setText(resultInfo.mDatetime);
        ((TextView)view.findViewById(R.id.textResultSubResult)).setText(resultInfo.mDesc);

        // (冒険者)
        ((TextView)view.findViewById(R.id.textResultSubJob)).setText(StringMaster.Message.getString(resultInfo.mJob.name));
        ((TextView)view.findViewById(R.id.textResultSubLevel)).setText(Integer.toString(resultInfo.mLevel));
        ((TextView)view.findViewById(R.id.textResultSubExp)).setText(Integer.toString(resultInfo.mExp));
        ((TextView)view.findViewById(R.id.textResultSubQuira)).setText(Integer.toString(resultInfo.mMoney));
        ((TextView)view.findViewById(R.id.textResultSubWeapon)).setText(resultInfo.mWeapon);
        ((TextView)view.findViewById(R.id.textResultSubEquipment)).setText(resultInfo.mEquipment);

        // 閉じるボタン設定
        mButtonClose = (Button)view.findViewById(R.id.buttonResultSubClose);
        mButtonClose.setText(StringMaster.Message.getString(StringMaster.Message.General_ButtonClose));
        mButtonClose.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // listener cannot be null here, because onAttach throws when the activity lacks
                // the interface.
                listener.ResultSubFragmentEnd();
            }
        });
      }
}
