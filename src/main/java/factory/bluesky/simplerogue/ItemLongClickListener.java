/*
 * Callback through which a long-pressed or described item reaches the activity.
 */
package factory.bluesky.simplerogue;

public interface ItemLongClickListener {
    void onItemLongClick(GenerateItem generateItem);
}
