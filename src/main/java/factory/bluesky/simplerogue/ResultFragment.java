/*
 * Shows past results for one dungeon at a time, with a spinner to choose the dungeon and radio
 * buttons to choose date or score order. Either control stores its choice in mSelectPos or mSort
 * and calls setResultInfo. That method filters the saved results, sorts them and installs a new
 * adapter. Tapping a row hands that result to the host activity for detail display, and Close
 * tells the host to end the screen.
 */
package factory.bluesky.simplerogue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

public class ResultFragment extends Fragment {
    Button mButtonClose;
    ListView mListViewResult;
    Spinner mSpinnerDungeon;
    SpinnerAdapter spinnerAdapter;
    /**
     * Localized dungeon names in spinner order; mSelectPos indexes this list, and setResultInfo
     * maps the name back to a dungeon.
     */
    ArrayList<String> mDungeons;
    RadioButton mRadioScore;
    RadioButton mRadioDate;
    RadioGroup mRadioGroupSort;

    /**
     * Spinner position into mDungeons, starting at 0, which is always the tower.
     */
    int mSelectPos;

    private enum SortType  {
        Date,
        Score,
    }
    SortType mSort;

    MainActivity mMain;

    ResultFragmentListener listener;
    ArrayList<ResultInfo> mResultInfos;
    ResultInfoListAdapter adapter;

    public interface ResultFragmentListener {
        public void onResultFragmentEnd();
        public void onResultFragmentShowDetail(ResultInfo result);
    }

    public ResultFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Hosts that do not implement the listener interface are rejected with
        // UnsupportedOperationException.
        if (activity instanceof ResultFragmentListener) {
            listener = (ResultFragmentListener)activity;
        } else {
            throw new UnsupportedOperationException("Listener is not Implementation.");
        }

        mMain = (MainActivity)this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.fragment_result, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Defaults match the first spinner entry and the date radio button checked at the end.
        mSelectPos = 0;
        mSort = SortType.Date;

        TextView text = (TextView)view.findViewById(R.id.textResultCaption);
        text.setText(StringMaster.Message.getString(StringMaster.Message.Result_Description));

        text = (TextView)view.findViewById(R.id.textResultDungeon);
        text.setText(StringMaster.Message.getString(StringMaster.Message.Prepare_DungeonCaption));
        mDungeons = new ArrayList<String>();
        // The tower is always listed; the other two appear only when their collection bit is set.
        // With only the Collection7 bit set, the list is tower then world, at positions 0 and 1.
        mDungeons.add(StringMaster.Message.getString(StringMaster.Message.Dungeon_Tower));
        if ((mMain.dataManager.getCollection() & GameMaster.CollectionData.Collection5.bit)!=0) {
            mDungeons.add(StringMaster.Message.getString(StringMaster.Message.Dungeon_Dungeon));
        }
        if ((mMain.dataManager.getCollection() & GameMaster.CollectionData.Collection7.bit)!=0) {
            mDungeons.add(StringMaster.Message.getString(StringMaster.Message.Dungeon_World));
        }

        mButtonClose = (Button)view.findViewById(R.id.buttonResultClose);
        mButtonClose.setText(StringMaster.Message.getString(StringMaster.Message.General_ButtonClose));
        mButtonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onResultFragmentEnd();
            }
        });

        mListViewResult = (ListView)view.findViewById(R.id.listViewResult);
        mListViewResult.setOnItemClickListener(listViewResultItemClickListener);
        // Rows are not kept selected; a tap only opens details.
        mListViewResult.setChoiceMode(ListView.CHOICE_MODE_NONE);

        mSpinnerDungeon = (Spinner)view.findViewById(R.id.spinnerResultDungeon);
        spinnerAdapter = new SpinnerAdapter(mMain, R.layout.layout_spinner, mDungeons);
        mSpinnerDungeon.setAdapter(spinnerAdapter);
        mSpinnerDungeon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSelectPos = position;
                setResultInfo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mSelectPos = 0;
                setResultInfo();
            }
        });
        // Position 0 is the tower entry.
        mSpinnerDungeon.setSelection(0);

        mRadioScore = (RadioButton)view.findViewById(R.id.radioResultScore);
        mRadioScore.setText(StringMaster.Message.getString(StringMaster.Message.Result_OrderScore));
        mRadioDate = (RadioButton)view.findViewById(R.id.radioResultDate);
        mRadioDate.setText(StringMaster.Message.getString(StringMaster.Message.Result_OrderDate));

        mRadioGroupSort = (RadioGroup)view.findViewById(R.id.radioGroupResult);
        mRadioGroupSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {

                // A value of -1 comes when the group is cleared; the list is then left as it is.
                if (checkId == -1){
                    // 何もない場合
                }else{

                    switch(checkId){
                        case R.id.radioResultScore:
                            mSort = SortType.Score;
                            break;
                        case R.id.radioResultDate:
                            mSort = SortType.Date;
                            break;
                    }
                    // Any checked button rebuilds the list in the new order.
                    setResultInfo();
                }
            }
        });
        // Checking date here fires the listener above, which builds the list in date order.
        mRadioGroupSort.check(mRadioDate.getId());
    }

    /**
     * Rebuilds the shown list from all saved results. The selected spinner text is compared with
     * each localized dungeon name to pick the dungeon, with the tower as the default if none
     * matches. Only results for that dungeon are kept, and they are sorted by mSort. A new adapter
     * is set each time, so row positions refer to the latest list.
     */
    private void setResultInfo() {
        mResultInfos = new ArrayList<ResultInfo>();

        QuestFragment.QuestDungeon dungeon = QuestFragment.QuestDungeon.Tower;
        if (mDungeons.get(mSelectPos).equals(StringMaster.Message.getString(StringMaster.Message.Dungeon_Tower))) {
            dungeon = QuestFragment.QuestDungeon.Tower;
        } else if (mDungeons.get(mSelectPos).equals(StringMaster.Message.getString(StringMaster.Message.Dungeon_Dungeon))) {
            dungeon = QuestFragment.QuestDungeon.Dungeon;
        } else if (mDungeons.get(mSelectPos).equals(StringMaster.Message.getString(StringMaster.Message.Dungeon_World))) {
            dungeon = QuestFragment.QuestDungeon.World;
        }

        ArrayList<ResultInfo> resultInfos;
        resultInfos = mMain.dataManager.getResults();
        for (ResultInfo result : resultInfos) {
            if (result.mQuestDungeon == dungeon) {
                mResultInfos.add(result);
            }
        }

        switch (mSort) {
            case Date:
                // Date order puts the latest first; Score order puts the highest first.
                Collections.sort(mResultInfos, new ResultDateComparator());
                break;
            case Score:
                Collections.sort(mResultInfos, new ResultScoreComparator());
                break;
        }

        adapter = new ResultInfoListAdapter(mMain, R.layout.layout_listviewresult, mResultInfos);

        mListViewResult.setAdapter(adapter);
    }

    AdapterView.OnItemClickListener listViewResultItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Row positions match mResultInfos, so the tapped result is the one shown at that row.
            ResultInfo result = adapter.getItem(position);
            if (result != null) {
                listener.onResultFragmentShowDetail(result);
            }
        }
    };

}
