package factory.bluesky.simplerogue;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game as the host would: MainActivity built by Robolectric, the start-up purchase
 * check answered, and the title showing.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameRobolectricTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void setUpHost() {
        // Robolectric's MediaPlayer plays nothing unless told how long its media is.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Builds MainActivity and waits until the title shows. */
    protected MainActivity startGame() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitForFragment("titleFragment");
        return activity;
    }

    /** Runs the main looper until the fragment with that tag is added (AsyncTasks run on a real thread). */
    protected <T extends Fragment> T waitForFragment(String tag) {
        long end = System.currentTimeMillis() + 5000;
        Fragment fragment;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null && fragment.isAdded() && fragment.getView() != null) {
                @SuppressWarnings("unchecked")
                T found = (T)fragment;
                return found;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        assertNotNull("no fragment " + tag, null);
        return null;
    }

    protected Fragment fragment(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
