/*
 * Starts the game from nothing and checks that the purchase state read at start is unpaid. A tap
 * on the title view then opens the base camp, and the test checks that the title is gone and that
 * the base buttons show their texts and the warehouse button is visible.
 */
package factory.bluesky.simplerogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.Button;

import org.junit.Test;

public class StartTest extends GameRobolectricTest {
    @Test
    public void titleShowsAfterPurchaseCheckAndTapOpensBase() {
        startGame();
        // The stand-in answers unpaid.
        assertFalse(activity.dataManager.getKakin());

        TitleFragment title = waitForFragment("titleFragment");
        title.getView().performClick();

        BaseFragment base = waitForFragment("baseFragment");
        assertNull(fragment("titleFragment"));
        View view = base.getView();
        assertEquals(StringMaster.Message.getString(StringMaster.Message.Prepare_Description),
                ((Button)view.findViewById(R.id.buttonBaseStart)).getText().toString());
        assertEquals(StringMaster.Message.getString(StringMaster.Message.Base_ReturnTitle),
                ((Button)view.findViewById(R.id.buttonBaseReturnTitle)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.buttonBaseShowWarehouse).getVisibility());
        // Only a non-empty text is checked on the result button.
        assertFalse(((Button)view.findViewById(R.id.buttonBaseShowResult)).getText().toString().isEmpty());
    }
}
