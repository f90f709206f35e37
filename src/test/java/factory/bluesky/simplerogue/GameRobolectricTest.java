package factory.bluesky.simplerogue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.billingclient.api.OwnedPurchases;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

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

    /**
     * Ends the activity as Android would. A running battle's AsyncTask loops until the battle
     * pauses, and it would hold AsyncTask's one serial thread for the next test's billing check.
     */
    @After
    public void tearDownHost() {
        OwnedPurchases.clear();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Builds MainActivity and waits until the title shows. */
    protected MainActivity startGame() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitForFragment("titleFragment");
        return activity;
    }

    /**
     * Runs the main looper one task at a time until the fragment with that tag is added and has
     * its view, so a screen that goes away by itself is seen while it shows.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T waitForFragment(String tag) {
        runUntil("the fragment " + tag, () -> {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return fragment != null && fragment.isAdded() && fragment.getView() != null;
        });
        return (T)activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** From a fresh start to the base camp: the title's tap with no quest saved. */
    protected BaseFragment openBase() {
        startGame();
        ((TitleFragment)fragment("titleFragment")).getView().performClick();
        return waitForFragment("baseFragment");
    }

    /** From the base camp through the prepare screen's Start and Yes, as a player starts a quest. */
    protected QuestFragment startQuest(int jobPosition) {
        click(openBase(), R.id.buttonBaseStart);
        PrepareFragment prepare = waitForFragment("prepareFragment");
        ((android.widget.Spinner)prepare.getView().findViewById(R.id.spinnerPrepareJob)).setSelection(jobPosition);
        idle();
        click(prepare, R.id.buttonPrepareStart);
        dialogButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        return waitForFragment("questFragment");
    }

    protected QuestInfo info() {
        return activity.gameManager.mInfo;
    }

    protected Character heroine() {
        return activity.gameManager.mCharMain;
    }

    /** Starts a quest and waits until its first floor overlay has gone. */
    protected QuestFragment playQuest() {
        QuestFragment quest = startQuest(0);
        waitForFragment("transitionFragment");
        pass(2500);
        return quest;
    }

    /** Deals the first card as given and chooses it; the walk ends and the step is applied. */
    protected void chooseCard(QuestFragment quest, QuestFragment.SelectorKind kind, int rank) {
        info().mSelector[0] = kind;
        info().mSelectorRank[0] = rank;
        click(quest, R.id.iBtnQuestSelector1);
        runUntil("the step", () -> quest.getQuestStatus() != QuestFragment.QuestStatus.Animation);
    }

    protected String lastLine() {
        return info().mQuestStatus.getLast();
    }

    /**
     * Runs the main looper one task at a time, waiting on background threads (AsyncTasks run on
     * real ones), until the condition holds.
     */
    protected void runUntil(String what, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("never: " + what);
            }
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            if (!looper.isIdle() || !looper.getNextScheduledTaskTime().isZero()) {
                looper.runOneTask();
            } else {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /** Waits for the battle's end and for its tick thread's last tick, as a player's tap would. */
    protected void waitForBattleEnd() {
        runUntil("the battle's end", () -> activity.gameManager.mBattleInfo.mBattleStatus == BattleFragment.BattleStatus.End);
        try {
            Thread.sleep(250);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        idle();
    }

    /** Taps a row of a list, as its screen's click listener sees it. */
    protected void tapRow(android.widget.ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    protected static String msg(StringMaster.Message message) {
        return StringMaster.Message.getString(message);
    }

    protected static GenerateItem item(GameMaster.ItemData data) {
        return new GenerateItem(data, 1, false);
    }

    /** Lets time pass on the main looper, so animations and delayed posts run. */
    protected void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Back to the title and in again, so the base screen is made anew from the data. */
    protected BaseFragment reopenBase(BaseFragment base) {
        click(base, R.id.buttonBaseReturnTitle);
        click(waitForFragment("titleFragment").getView());
        return waitForFragment("baseFragment");
    }

    /** Clicks a view, then runs what it posted and lets the screens' 500 ms double-tap guard pass. */
    protected void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(Fragment fragment, int id) {
        click(fragment.getView().findViewById(id));
    }

    protected String text(Fragment fragment, int id) {
        return ((TextView)fragment.getView().findViewById(id)).getText().toString();
    }

    protected Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** A button of the latest dialog: the screens use both the framework's and the v7 AlertDialog. */
    protected Button dialogButton(int which) {
        Dialog dialog = latestDialog();
        return dialog instanceof AlertDialog ? ((AlertDialog)dialog).getButton(which)
                : ((android.app.AlertDialog)dialog).getButton(which);
    }

    protected String dialogMessage() {
        return ((TextView)latestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    protected Fragment fragment(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
