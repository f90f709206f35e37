/*
 * Shows the title screen and passes a touch on it to the hosting activity, which must implement
 * TitleFragmentListener. onAttach checks the activity and keeps it as the listener, and
 * onViewCreated puts a click handler on the whole view. The mBlockTouch flag, shared by that
 * handler and a reset posted 500 ms later, lets one touch through per half second, so a quick
 * double tap can't call onTitleFragmentClick twice.
 */
package factory.bluesky.simplerogue;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * タイトル画面: a touch goes on to the quest or the base camp.
 */
public class TitleFragment extends Fragment {
    public interface TitleFragmentListener {
        void onTitleFragmentClick();
    }

    TitleFragmentListener listener;
    boolean mBlockTouch;

    public TitleFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Failing here, when the fragment is attached, keeps the click handler from ever calling a
        // listener of the wrong type.
        if (!(activity instanceof TitleFragmentListener)) {
            throw new UnsupportedOperationException("Listener is not Implementation.");
        }
        listener = (TitleFragmentListener)activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_title, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view starts out taking touches.
        mBlockTouch = false;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mBlockTouch) {
                    // The flag is set before the listener runs, so touches in the next 500 ms are
                    // dropped; the Handler is made on the main thread, where click callbacks run,
                    // so the reset runs there too.
                    mBlockTouch = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBlockTouch = false;
                        }
                    }, 500);
                    // Called after the block is set, so a click that comes while the listener is
                    // still working is dropped as well.
                    listener.onTitleFragmentClick();
                }
            }
        });
    }
}
