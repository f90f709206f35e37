package factory.bluesky.simplerogue;

import android.view.View;
import android.view.animation.Animation;

/**
 * An AnimationListener that does nothing, for listeners that need only some of its calls.
 */
public class AnimationListenerAdapter implements Animation.AnimationListener {
    /**
     * The view the animation runs on, for a listener that acts on it.
     */
    View actor;

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
