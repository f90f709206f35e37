/*
 * Callback pair for the OK and Cancel buttons of CommonDialogFragment.
 */
package factory.bluesky.simplerogue;

import java.util.EventListener;

public interface DialogListener extends EventListener
{
    void onPositiveClick();
    void onNegativeClick();
}
