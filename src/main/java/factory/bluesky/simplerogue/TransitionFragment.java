package factory.bluesky.simplerogue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

/**
 * The overlay of a new floor. It shows the dungeon and floor and takes itself away through
 * MainActivity.closeTransition() when its enter animation ends.
 */
public class TransitionFragment extends Fragment {
    /**
     * A restored overlay is removed by MainActivity.onCreate, so it neither shows nor closes.
     */
    boolean mRestored;

    public TransitionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRestored = savedInstanceState != null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_transition, container, false);
        if (!mRestored) {
            ((TextView)view.findViewById(R.id.textTransition)).setText(((MainActivity)getActivity()).mQuestFragment.questGetTransitString());
        }
        return view;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (!enter || nextAnim == 0) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
        Animation animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // A replace at quest end or interrupt may have removed the overlay already.
                if (!mRestored && isAdded()) {
                    ((MainActivity)getActivity()).closeTransition();
                }
            }
        });
        return animation;
    }
}
