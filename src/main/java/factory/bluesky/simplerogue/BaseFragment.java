/*
 * Builds the base-camp screen. It inflates the layout, picks the alchemist animation from the data
 * manager's kakin flag, links the BGM switch to the sound manager, and turns each button into one
 * call on the host activity's BaseFragmentListener. The host must implement that listener and must
 * also be a MainActivity, because onAttach casts it both ways before onViewCreated reads mMain. A
 * shared mBlockTouch flag makes every button ignore taps for 500 ms after any accepted tap. The
 * collection button and the bobbing partner image show only when the Collection1 bit is set in the
 * saved collection mask, and the base-camp sound starts last.
 */
package factory.bluesky.simplerogue;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

public class BaseFragment extends Fragment {
    /**
     * Callbacks the host activity implements; each button handler below calls exactly one of them,
     * and the fragment does no screen switching itself.
     */
    public interface BaseFragmentListener{
        void onBaseFragmentStartAdventure();
        void onReturnToTitle();
        void onBaseFragmentShowCollection();
        void onBaseFragmentShowResult();
        void onBaseFragmentShowExplain();
        void onBaseFragmentShowItemEncyclopedia();
        void onBaseFragmentShowWarehouse();
    }

    /**
     * Set in onAttach to the host activity, so it is the same object as mMain.
     */
    BaseFragmentListener listener;
    /**
     * Gives access to dataManager, soundManager and saveData; a host that implements the listener
     * but is not a MainActivity fails with ClassCastException in onAttach.
     */
    MainActivity mMain;

    //ui
    ConstraintLayout mRootView;
    Switch mSwitchBGM;
    Button mButtonReturnTitle;
    Button mButtonStart;
    Button mButtonShowCollection;
    Button mButtonShowResult;
    Button mButtonShowExplain;
    Button mButtonShowItemEncyclopedia;
    Button mButtonShowWarehouse;

    /**
     * Shared debounce flag: an accepted tap sets it and a Handler clears it 500 ms later, and
     * every button checks it, so one tap locks all buttons, not just the one pressed.
     */
    boolean mBlockTouch;

    public BaseFragment() {
    }

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        // Fails at attach time with UnsupportedOperationException, instead of on the first tap.
        if(!(activity instanceof BaseFragment.BaseFragmentListener)) {
            throw new UnsupportedOperationException("Listener is not Implementation.");
        }
        listener = (BaseFragment.BaseFragmentListener)activity;
        mMain = (MainActivity)this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = (ConstraintLayout) inflater.inflate(R.layout.fragment_base, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reset here so a newly created view accepts taps even if the flag was left true.
        mBlockTouch = false;

        ((ImageView)view.findViewById(R.id.imageBaseBackground)).setBackgroundResource(R.drawable.background_base);
        // Both branches set an AnimationDrawable as the background, and start() is needed or only
        // its first frame shows; the kakin flag chooses which animation plays.
        if(mMain.dataManager.getKakin()){
            ((ImageView)view.findViewById(R.id.imageAlchemmist)).setBackgroundResource(R.drawable.alchemist_laugh_joy);
            ((AnimationDrawable)view.findViewById(R.id.imageAlchemmist).getBackground()).start();
        } else {
            ((ImageView)view.findViewById(R.id.imageAlchemmist)).setBackgroundResource(R.drawable.alchemist_laugh_sleep);
            ((AnimationDrawable)view.findViewById(R.id.imageAlchemmist).getBackground()).start();
        }

        mSwitchBGM = (Switch)view.findViewById(R.id.switchBGM);
        // The current sound setting is shown before the listener is attached, so this setChecked
        // does not call changeEnable.
        mSwitchBGM.setChecked(mMain.soundManager.getSoundEnable());
        mSwitchBGM.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mMain.soundManager.changeEnable(isChecked);
            }
        });

        mButtonReturnTitle = (Button)view.findViewById(R.id.buttonBaseReturnTitle);
        mButtonReturnTitle.setText(StringMaster.Message.getString(StringMaster.Message.Base_ReturnTitle));
        mButtonReturnTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mBlockTouch){
                    // Lock first, then schedule the unlock; a Handler created in onClick posts to
                    // the UI thread, the same thread that reads the flag.
                    mBlockTouch = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBlockTouch = false;
                        }
                    }, 500);
                    //データ保存
                    mMain.saveData();
                    // Runs only after saveData has returned, so the host reacts to already saved
                    // data.
                    listener.onReturnToTitle();
                }
            }
        });
        mButtonStart = (Button) view.findViewById(R.id.buttonBaseStart);
        mButtonStart.setText(StringMaster.Message.getString(StringMaster.Message.Prepare_Description));
        mButtonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mBlockTouch){
                    mBlockTouch = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBlockTouch = false;
                        }
                    }, 500);
                    // Unlike returning to the title, starting an adventure does not save first.
                    listener.onBaseFragmentStartAdventure();
                }
            }
        });

        mButtonShowWarehouse = (Button) view.findViewById(R.id.buttonBaseShowWarehouse);
        mButtonShowWarehouse.setText(StringMaster.Message.getString(StringMaster.Message.Warehouse_Description));
        mButtonShowWarehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mBlockTouch){
                    mBlockTouch = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBlockTouch = false;
                        }
                    }, 500);
                    listener.onBaseFragmentShowWarehouse();
                }
            }
        });

        // The collection value is a bit mask. For example, if Collection1.bit were 1, a mask of 5
        // would pass this test and 4 would not.
        if((mMain.dataManager.getCollection() & GameMaster.CollectionData.Collection1.bit) != 0) {
            ((ImageView)view.findViewById(R.id.imagePartner)).setBackgroundResource(R.drawable.collection_01_partner);

            //揺れる動き
            ObjectAnimator anim = new ObjectAnimator();
            // Moves the partner image 10 pixels up, back, 10 down and back over 1000 ms,
            // restarting from the first value forever.
            anim = ObjectAnimator.ofFloat(((ImageView)view.findViewById(R.id.imagePartner)),"translationY",0,-10,0,10,0);
            // Linear timing gives a steady bob with no easing at the turning points.
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(1000);
            anim.setRepeatCount(ValueAnimator.INFINITE);
            anim.setRepeatMode(ValueAnimator.RESTART);
            anim.start();

            view.findViewById(R.id.layoutCollection).setVisibility(View.VISIBLE);
            mButtonShowCollection = (Button) view.findViewById(R.id.buttonBaseShowCollection);
            mButtonShowCollection.setText(StringMaster.Message.getString(StringMaster.Message.Collection_Description));
            mButtonShowCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!mBlockTouch){
                        mBlockTouch = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBlockTouch = false;
                            }
                        }, 500);
                        listener.onBaseFragmentShowCollection();
                    }
                }
            });
        } else{
            // INVISIBLE rather than GONE keeps the layout's space, so nearby views do not shift
            // when the collection is locked.
            view.findViewById(R.id.layoutCollection).setVisibility(View.INVISIBLE);
        }

            // These three buttons are set up whatever the collection state.
            mButtonShowItemEncyclopedia = (Button) view.findViewById(R.id.buttonBaseShowItemEncyclopedia);
            mButtonShowItemEncyclopedia.setText(StringMaster.Message.getString(StringMaster.Message.ItemEnc_Description));
            mButtonShowItemEncyclopedia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!mBlockTouch){
                        mBlockTouch = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBlockTouch = false;
                            }
                        }, 500);
                        listener.onBaseFragmentShowItemEncyclopedia();
                    }
                }
            });
            mButtonShowExplain = (Button) view.findViewById(R.id.buttonBaseShowExplain);
            mButtonShowExplain.setText(StringMaster.Message.getString(StringMaster.Message.Explain_Description));
            mButtonShowExplain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!mBlockTouch){
                        mBlockTouch = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBlockTouch = false;
                            }
                        }, 500);
                        listener.onBaseFragmentShowExplain();
                    }
                }
            });
            mButtonShowResult = (Button) view.findViewById(R.id.buttonBaseShowResult);
            mButtonShowResult.setText(StringMaster.Message.getString(StringMaster.Message.Result_Description));
            mButtonShowResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!mBlockTouch){
                        mBlockTouch = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBlockTouch = false;
                            }
                        }, 500);
                        listener.onBaseFragmentShowResult();
                    }
                }
            });


            // Played each time onViewCreated runs, so the sound starts again whenever the view is
            // recreated.
            mMain.soundManager.playSound(SoundManager.Sound.BaseCamp);
        }
}
