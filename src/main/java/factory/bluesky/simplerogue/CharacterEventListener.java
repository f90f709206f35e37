/*
 * Callbacks Character fires on nonzero HP changes and buff list changes.
 */
package factory.bluesky.simplerogue;

public interface CharacterEventListener {
    void onCharacterHpChanged(int deltaHp);
    void onCharacterActiveBuffChanged();
}
