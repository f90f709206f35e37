/*
 * Shows the pre-quest setup screen, where the player picks a dungeon and a job from two spinners
 * and then either goes back or starts a quest. The dungeon choices depend on collection bits read
 * from the main activity's data manager, while the job list is fixed at four entries. Each
 * selection is held as a display string and is mapped back to a QuestFragment.QuestDungeon or
 * GameMaster.JobData by comparing it with the same localized messages. Both buttons share a 500 ms
 * touch lock, and a single tracked AlertDialog lets the controls close the dialog or refuse to
 * open a second one. Going back and starting are reported to the hosting activity through
 * PrepareFragmentListener.
 */
package factory.bluesky.simplerogue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

public class PrepareFragment extends Fragment {

    /**
     * Hosting activity, cast in onAttach; gives access to dataManager for collection bits and
     * gameManager for the main character.
     */
    MainActivity mMain;

    Spinner mSpinnerDungeon;
    TextView mTextDungeonExplain;
    Spinner mSpinnerJob;
    TextView mTextJobExplain;
    Button mButtonBack;

    /**
     * Display strings backing the dungeon spinner; the selected item is cast to an int and used as
     * an index into this list.
     */
    ArrayList<String> mDungeons;
    SpinnerAdapter spinnerAdapterDungeon;
    /**
     * Display strings backing the job spinner, in the order Adventurer, Priest, Theif, Magician.
     */
    ArrayList<String> mJobs;
    SpinnerAdapter spinnerAdapterJob;

    // タッチ押下後にN秒ロック
    boolean mBlockTouch;

    /**
     * The only dialog this screen tracks; it is replaced each time a new dialog is built, and it
     * stays non-null after being dismissed, so checks must also test isShowing().
     */
    private AlertDialog mAlertDialog;

    // リスナーの定義
    public interface PrepareFragmentListener {
        public void onPrepareFragmentBack();
        public void onPrepareFragmentStartQuest(QuestFragment.QuestDungeon dungeon);
    }
    /**
     * Set in onAttach; both buttons call through it, so the fragment must be attached before a
     * button can act.
     */
    private PrepareFragmentListener listener = null;

    // フラグメントがアクティブになった時に呼び出し
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // リスナーの実装
        if (activity instanceof PrepareFragmentListener) {
            // 呼出元のコンテキストを結びつけたい場合に有効
            listener = (PrepareFragmentListener)activity;
        } else {
            // Fails fast when attached to an activity that cannot receive back and start events.
            throw new UnsupportedOperationException("Listener is not Implementation.");
        }
        // The host is also cast to MainActivity, so the host must be both a MainActivity and a
        // PrepareFragmentListener.
        mMain = (MainActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // レイアウトファイルからビューを作成
        return inflater.inflate(R.layout.fragment_prepare, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Resets the lock and the tracked dialog each time the view is rebuilt, so a lock or
        // dialog from an earlier view does not carry over.
        mBlockTouch = false;
        mAlertDialog = null;

        mDungeons = new ArrayList<>();
        mJobs = new ArrayList<>();

        ((TextView)view.findViewById(R.id.textPrepareCaption)).setText(StringMaster.Message.getString(StringMaster.Message.Prepare_Description));

        ((TextView)view.findViewById(R.id.textPrepareDungeon)).setText(StringMaster.Message.getString(StringMaster.Message.Prepare_DungeonCaption));
        ((TextView)view.findViewById(R.id.textPrepareJob)).setText(StringMaster.Message.getString(StringMaster.Message.Prepare_JobCaption));

        // コンボボックス：ダンジョン選択
        // 選択肢はコレクションに依る
        mDungeons.add(StringMaster.Message.getString(StringMaster.Message.Dungeon_Tower));
        // Tower is always offered, and further dungeons are added only when their collection bit
        // is set; for example, with the Collection5 bit set and the Collection7 bit clear, the
        // list is [Tower, Dungeon].
        if ((mMain.dataManager.getCollection() & GameMaster.CollectionData.Collection5.bit) != 0)
            mDungeons.add(StringMaster.Message.getString(StringMaster.Message.Dungeon_Dungeon));
        if ((mMain.dataManager.getCollection() & GameMaster.CollectionData.Collection7.bit) != 0)
            mDungeons.add(StringMaster.Message.getString(StringMaster.Message.Dungeon_World));
        spinnerAdapterDungeon = new SpinnerAdapter(mMain, R.layout.layout_spinner, mDungeons);
        mSpinnerDungeon = (Spinner)view.findViewById(R.id.spinnerPrepareDungeon);
        // The listener is attached before setAdapter, so it is already in place when the adapter
        // supplies the first selection.
        mSpinnerDungeon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 表示中のダイアログを除去(選択ボタンは見えないはずだが)
                if (mAlertDialog != null) {
                    if (mAlertDialog.isShowing())
                        mAlertDialog.dismiss();
                }
                Spinner spinner = (Spinner)parent;
                // The selected item is treated as a position in mDungeons; with [Tower, Dungeon],
                // item 1 gives the Dungeon string.
                String selectValue = mDungeons.get((int)spinner.getSelectedItem());
                String explainStr = "";
                // An unmatched string leaves the explanation empty rather than showing stale text.
                if (selectValue.equals(StringMaster.Message.getString(StringMaster.Message.Dungeon_Tower)))
                    explainStr = StringMaster.Message.getString(StringMaster.Message.Prepare_ExplainTower);
                else if (selectValue.equals(StringMaster.Message.getString(StringMaster.Message.Dungeon_Dungeon)))
                    explainStr = StringMaster.Message.getString(StringMaster.Message.Prepare_ExplainDungeon);
                else if (selectValue.equals(StringMaster.Message.getString(StringMaster.Message.Dungeon_World)))
                    explainStr = StringMaster.Message.getString(StringMaster.Message.Prepare_ExplainWorld);
                mTextDungeonExplain.setText(explainStr);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Clears the explanation so that it never describes a dungeon that is no longer
                // selected.
                mTextDungeonExplain.setText("");
            }
        });
        mSpinnerDungeon.setAdapter(spinnerAdapterDungeon);

        // コンボボックス：職業選択
        mJobs.add(StringMaster.Message.getString(StringMaster.Message.Job_Adventurer));
        mJobs.add(StringMaster.Message.getString(StringMaster.Message.Job_Priest));
        mJobs.add(StringMaster.Message.getString(StringMaster.Message.Job_Theif));
        mJobs.add(StringMaster.Message.getString(StringMaster.Message.Job_Magician));
        spinnerAdapterJob = new SpinnerAdapter(mMain, R.layout.layout_spinner, mJobs);
        mSpinnerJob = (Spinner)view.findViewById(R.id.spinnerPrepareJob);
        mSpinnerJob.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 表示中のダイアログを除去(選択ボタンは見えないはずだが)
                if (mAlertDialog != null) {
                    if (mAlertDialog.isShowing())
                        mAlertDialog.dismiss();
                }
                Spinner spinner = (Spinner)parent;
                String selectValue = mJobs.get((int)spinner.getSelectedItem());
                // Any job string that matches none of the four falls back to the Adventurer
                // description, matching the Adventurer default used when the quest starts.
                if (selectValue.equals(StringMaster.Message.getString(StringMaster.Message.Job_Adventurer)))
                    mTextJobExplain.setText(StringMaster.Message.getString(StringMaster.Message.JobDesc_Adventurer));
                else if (selectValue.equals(StringMaster.Message.getString(StringMaster.Message.Job_Priest)))
                    mTextJobExplain.setText(StringMaster.Message.getString(StringMaster.Message.JobDesc_Priest));
                else if (selectValue.equals(StringMaster.Message.getString(StringMaster.Message.Job_Theif)))
                    mTextJobExplain.setText(StringMaster.Message.getString(StringMaster.Message.JobDesc_Theif));
                else if (selectValue.equals(StringMaster.Message.getString(StringMaster.Message.Job_Magician)))
                    mTextJobExplain.setText(StringMaster.Message.getString(StringMaster.Message.JobDesc_Magician));
                else
                    mTextJobExplain.setText(StringMaster.Message.getString(StringMaster.Message.JobDesc_Adventurer));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mTextJobExplain.setText("");
            }
        });
        mSpinnerJob.setAdapter(spinnerAdapterJob);

        // Explanation views are looked up here, and the selection listeners above write to them
        // whenever a selection is reported.
        mTextDungeonExplain = (TextView)view.findViewById(R.id.textPrepareDungeonExplain);
        mTextJobExplain = (TextView)view.findViewById(R.id.textPrepareJobExplain);

        // 戻るボタンは常に有効
        mButtonBack = (Button)view.findViewById(R.id.buttonPrepareBack);
        mButtonBack.setText(StringMaster.Message.getString(StringMaster.Message.Prepare_ButtonBack));
        mButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 表示中のダイアログを除去(コンボボックスは見えないはずだが)
                if (mAlertDialog != null) {
                    if (mAlertDialog.isShowing())
                        mAlertDialog.dismiss();
                }
                // Only the first tap within a 500 ms window is acted on; later taps in that window
                // are ignored until the posted Runnable clears the flag.
                if (mBlockTouch == false) {
                    mBlockTouch = true;
                    // The Handler is created on the UI thread, so the unlock runs on that thread
                    // and reads and writes of mBlockTouch stay on the same thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBlockTouch = false;
                        }
                    }, 500);
                    // Navigation is left to the host, and the fragment keeps no state about having
                    // gone back.
                    listener.onPrepareFragmentBack();
                }
            }
        });

        // クエスト開始ボタンは常に有効
        Button button = (Button)view.findViewById(R.id.buttonPrepareStart);
        button.setText(StringMaster.Message.getString(StringMaster.Message.Prepare_ButtonStart));
        view.findViewById(R.id.buttonPrepareStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While a dialog is showing, a second Start tap is ignored outright and does not
                // take the touch lock.
                if (mAlertDialog != null) {
                    if (mAlertDialog.isShowing())
                        return;
                }

                if (mBlockTouch == false) {
                    mBlockTouch = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBlockTouch = false;
                        }
                    }, 500);


                    // Tower is the default when the selected string matches no known dungeon.
                    QuestFragment.QuestDungeon dungeon = QuestFragment.QuestDungeon.Tower;
                    String selectJob = mJobs.get((int) mSpinnerJob.getSelectedItem());
                    String selectDungeon = mDungeons.get((int) mSpinnerDungeon.getSelectedItem());
                    if (selectDungeon.equals(StringMaster.Message.getString(StringMaster.Message.Dungeon_Tower)))
                        dungeon = QuestFragment.QuestDungeon.Tower;
                    else if (selectDungeon.equals(StringMaster.Message.getString(StringMaster.Message.Dungeon_Dungeon)))
                        dungeon = QuestFragment.QuestDungeon.Dungeon;
                    else if (selectDungeon.equals(StringMaster.Message.getString(StringMaster.Message.Dungeon_World)))
                        dungeon = QuestFragment.QuestDungeon.World;

                    // 異世界へはアイテムを持ち込めない
                    if (dungeon == QuestFragment.QuestDungeon.World && mMain.gameManager.mCharMain.getItemList().size() != 0) {
                        // A World quest is refused while the main character still holds any item,
                        // and the player must clear the inventory first.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mMain);
                        alertDialog.setTitle(StringMaster.Message.getString(StringMaster.Message.Alert_TitleConfirm));
                        alertDialog.setMessage(StringMaster.Message.getString(StringMaster.Message.Alert_CantBringItem));
                        alertDialog.setPositiveButton(StringMaster.Message.getString(StringMaster.Message.General_ButtonClose), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // NOP
                            }
                        });
                        // Non-cancelable, so the dialog closes only through its button and
                        // mAlertDialog.isShowing() stays true until then.
                        alertDialog.setCancelable(false);
                        mAlertDialog = alertDialog.create();
                        mAlertDialog.show();
                        // Returns without showing the start confirmation; the touch lock still
                        // expires on its 500 ms timer.
                        return;
                    }

                    // The confirmation text embeds the selected dungeon and job strings, in that
                    // order.
                    String message = StringMaster.Message.getFormatString(StringMaster.Message.Format02_Alert_ConfirmStartAdventure, selectDungeon, selectJob);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(mMain);
                    alertDialog.setTitle(StringMaster.Message.getString(StringMaster.Message.Alert_TitleConfirm));
                    alertDialog.setMessage(message);
                    alertDialog.setPositiveButton(StringMaster.Message.getString(StringMaster.Message.General_ButtonYes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 入力値を取得してスタート
                            GameMaster.JobData job = GameMaster.JobData.Adventurer;
                            // Yes reads the spinner selections again instead of reusing the values
                            // above, so the quest starts with whatever is selected when Yes is
                            // pressed; a spinner change while the dialog is open also dismisses
                            // it.
                            QuestFragment.QuestDungeon dungeon = QuestFragment.QuestDungeon.Tower;
                            String selectDungeon = mDungeons.get((int)mSpinnerDungeon.getSelectedItem());
                            if (selectDungeon.equals(StringMaster.Message.getString(StringMaster.Message.Dungeon_Tower)))
                                dungeon = QuestFragment.QuestDungeon.Tower;
                            else if (selectDungeon.equals(StringMaster.Message.getString(StringMaster.Message.Dungeon_Dungeon)))
                                dungeon = QuestFragment.QuestDungeon.Dungeon;
                            else if (selectDungeon.equals(StringMaster.Message.getString(StringMaster.Message.Dungeon_World)))
                                dungeon = QuestFragment.QuestDungeon.World;
                            String sJob = mJobs.get((int) mSpinnerJob.getSelectedItem());
                            if (sJob.equals(StringMaster.Message.getString(StringMaster.Message.Job_Adventurer)))
                                job = GameMaster.JobData.Adventurer;
                            else if (sJob.equals(StringMaster.Message.getString(StringMaster.Message.Job_Priest)))
                                job = GameMaster.JobData.Priest;
                            else if (sJob.equals(StringMaster.Message.getString(StringMaster.Message.Job_Theif)))
                                job = GameMaster.JobData.Theif;
                            else if (sJob.equals(StringMaster.Message.getString(StringMaster.Message.Job_Magician)))
                                job = GameMaster.JobData.Magician;

                            // The character is reset for the chosen job before the host is told to
                            // start, so the quest begins with a freshly initialized character.
                            mMain.gameManager.mCharMain.initializeCharacter(job);

                            // 冒険開始
                            listener.onPrepareFragmentStartQuest(dungeon);
                        }
                    });
                    // No does nothing beyond closing the dialog, which leaves the selections as
                    // they were.
                    alertDialog.setNegativeButton(StringMaster.Message.getString(StringMaster.Message.General_ButtonNo), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // NOP
                        }
                    });
                    // Back-press and outside touches cannot dismiss it, so only Yes or No ends the
                    // dialog.
                    alertDialog.setCancelable(false);
                    mAlertDialog = alertDialog.create();
                    mAlertDialog.show();
                }
            }
        });
    }
}
