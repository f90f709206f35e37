/*
 * Covers what must outlive one activity. Money, warehouse, results, collection and an unfinished
 * quest are written when the activity is left and read back by a new one. Unreadable save files
 * give a fresh state. Button texts follow the default locale at the time each activity is built.
 * Music and effects are checked through Robolectric's MediaPlayer and SoundPool shadows, which are
 * reached by reflection into SoundManager. leave() ends the activity between two starts in one
 * test.
 */
package factory.bluesky.simplerogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;
import android.widget.Switch;

import org.junit.Test;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

/** Saves, language and sound across the game's life. */
public class LifeTest extends GameRobolectricTest {
    /** Ends the activity as Android does when the player leaves it. */
    private void leave() {
        controller.pause().stop().destroy();
        // Clearing controller keeps tearDownHost from running pause, stop and destroy a second
        // time on an activity already destroyed.
        controller = null;
    }

    @Test
    public void savesComeBackInANewActivityWithTheUnfinishedQuest() {
        startQuest(0);
        activity.dataManager.setMoney(777);
        activity.dataManager.getWareHouseItem().add(item(GameMaster.ItemData.Antidote));
        ResultInfo result = new ResultInfo();
        result.mScore = 42;
        activity.dataManager.setResults(result);
        activity.dataManager.setCollection(GameMaster.CollectionData.Collection1.bit | GameMaster.CollectionData.Collection6.bit);
        // The floor is changed after the quest began, so a floor of 7 after restarting can only
        // come from the save made on leaving.
        info().mFloor = 7;
        heroine().addItemList(item(GameMaster.ItemData.Potion));
        // startGame below builds a new activity, which must find everything set above.
        leave();

        startGame();
        assertEquals(777, activity.dataManager.getMoney());
        assertEquals(GameMaster.ItemData.Antidote, activity.dataManager.getWareHouseItem().get(0).baseItem);
        assertEquals(42, activity.dataManager.getResults().get(0).mScore);
        assertEquals(GameMaster.CollectionData.Collection1.bit | GameMaster.CollectionData.Collection6.bit,
                activity.dataManager.getCollection());
        // With a quest saved, the title tap leads to the quest instead of the base camp.
        click(fragment("titleFragment").getView());
        waitForFragment("questFragment");
        assertEquals(7, info().mFloor);
        assertEquals(GameMaster.ItemData.Potion, heroine().getItemList().get(0).baseItem);
    }

    @Test
    public void unreadableSavesStartFresh() throws Exception {
        startGame();
        activity.dataManager.setMoney(5);
        leave();
        // activity still refers to the destroyed activity; its files directory is the one the next
        // startGame reads.
        File[] saves = activity.getFilesDir().listFiles();
        assertTrue(saves.length > 0);
        for (File save : saves) {
            // Each save file is overwritten with text that cannot be read as a save.
            try (FileOutputStream out = new FileOutputStream(save)) {
                out.write("not a save".getBytes("UTF-8"));
            }
        }
        startGame();
        // Money of 0 and a quest status of End show that a fresh state was made, so the title tap
        // then leads to the base camp.
        assertEquals(0, activity.dataManager.getMoney());
        assertEquals(QuestFragment.QuestStatus.End, info().mStatus);
        click(fragment("titleFragment").getView());
        waitForFragment("baseFragment");
    }

    @Test
    public void textsFollowTheDefaultLocaleOfEachNewActivity() {
        // The default locale is process-wide, so it is restored in finally for the tests that
        // follow.
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(Locale.JAPAN);
            BaseFragment base = openBase();
            assertEquals("冒険に行く", text(base, R.id.buttonBaseStart));
            leave();

            Locale.setDefault(Locale.US);
            base = openBase();
            assertEquals("Adventures", text(base, R.id.buttonBaseStart));
        } finally {
            Locale.setDefault(before);
        }
    }

    private Object soundField(String name) throws Exception {
        java.lang.reflect.Field field = SoundManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(activity.soundManager);
    }

    private MediaPlayer music() throws Exception {
        return (MediaPlayer)soundField("mMediaPlayer");
    }

    /** Robolectric's SoundPool leaves telling that a sample has loaded to the host. */
    private SoundPool soundsLoaded() throws Exception {
        SoundPool pool = (SoundPool)soundField("mSoundPool");
        // Reporting this one sample as loaded is enough for the stairway and money effects below
        // to be seen as played.
        shadowOf(pool).notifyResourceLoaded(R.raw.hit, true);
        return pool;
    }

    /** What Robolectric's MediaPlayer was given for a tune. */
    private DataSource tune(int rawId) {
        // A separate player built from the same raw id gives the DataSource to compare against,
        // and it is released at once.
        MediaPlayer player = MediaPlayer.create(activity, rawId);
        DataSource source = shadowOf(player).getDataSource();
        player.release();
        return source;
    }

    @Test
    public void baseAndQuestPlayTheirTunesAndEffectsPlayThroughTheSoundPool() throws Exception {
        BaseFragment base = openBase();
        SoundPool pool = soundsLoaded();
        assertTrue(music().isPlaying());
        assertEquals(tune(R.raw.basecamp), shadowOf(music()).getDataSource());
        // The two tunes must give different sources, or comparing the playing source with either
        // one would prove nothing.
        assertNotEquals(tune(R.raw.basecamp), tune(R.raw.adventure));

        click(base, R.id.buttonBaseStart);
        click(waitForFragment("prepareFragment"), R.id.buttonPrepareStart);
        dialogButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitForFragment("transitionFragment");
        assertTrue(music().isPlaying());
        assertEquals(tune(R.raw.adventure), shadowOf(music()).getDataSource());
        // Entering the first floor plays the stairway effect through the pool.
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.stairway));
    }

    @Test
    public void bgmSwitchStopsMusicAndEffectsAndStartsTheBaseTuneAgain() throws Exception {
        BaseFragment base = openBase();
        SoundPool pool = soundsLoaded();
        Switch bgm = base.getView().findViewById(R.id.switchBGM);
        // Turning the switch off stops the music, and playEffect then plays nothing until the
        // switch is on again.
        bgm.setChecked(false);
        assertFalse(music().isPlaying());
        activity.soundManager.playEffect(SoundManager.Effect.Money);
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.money));

        bgm.setChecked(true);
        assertTrue(music().isPlaying());
        assertEquals(tune(R.raw.basecamp), shadowOf(music()).getDataSource());
        activity.soundManager.playEffect(SoundManager.Effect.Money);
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.money));
    }

    @Test
    public void leavingPausesTheMusicAndComingBackResumesIt() throws Exception {
        openBase();
        MediaPlayer player = music();
        // Pause and stop run without destroy, so the same player object can be checked after
        // restart and resume.
        controller.pause().stop();
        assertFalse(player.isPlaying());
        controller.restart().start().resume();
        assertTrue(player.isPlaying());
    }
}
