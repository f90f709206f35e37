package factory.bluesky.simplerogue;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Locale;

/**
 * Saves DataManager and GameManager by Java serialization, one file each in the app's private
 * files, and tells the language of the texts.
 */
public class DataUtil {
    private static final String FILE_DATA = "datamanager.dat";
    private static final String FILE_GAME = "gamemanager.dat";

    /**
     * 言語コード: -1 is unset, 0 Japanese, 1 English. getLanguage decides it when unset.
     */
    static int langcode = -1;

    /**
     * @return the saved DataManager, or null when there is none or it can't be read
     */
    public static Object load(Context context) {
        return read(context, FILE_DATA);
    }

    /**
     * @return the saved GameManager, or null when there is none or it can't be read
     */
    public static Object loadGame(Context context) {
        return read(context, FILE_GAME);
    }

    public static void store(Context context, DataManager dataManager) {
        write(context, FILE_DATA, dataManager);
    }

    public static void storeGame(Context context, GameManager gameManager) {
        write(context, FILE_GAME, gameManager);
    }

    /**
     * Called while StringMaster's texts are made, with no Context, so the language follows the
     * default Locale and is kept until langcode is reset.
     * @return 0 for Japanese, 1 for anything else (English)
     */
    public static int getLanguage() {
        if (langcode == -1) {
            langcode = Locale.getDefault().getLanguage().equals(Locale.JAPANESE.getLanguage()) ? 0 : 1;
        }
        return langcode;
    }

    private static Object read(Context context, String fileName) {
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(fileName))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // 無いか読めないときは新規扱い
            return null;
        }
    }

    private static void write(Context context, String fileName, Serializable data) {
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
            out.writeObject(data);
        } catch (IOException e) {
            Log.e("DataUtil", "save failed: " + fileName, e);
        }
    }
}
