/*
 * Maps a scripted event and a 1-based step number to one EventResult that says what that step
 * presents: a message looked up through StringMaster.Message.getString, a battle against a
 * GameMaster.EnemyData entry, or a closing step of kind NextFloor, Clear or empty Text. getEvent
 * keeps no position between calls, so whoever drives an event must pass step 1, 2, 3 and so on,
 * and stop at the result whose isEndEvent is true. Each EventIndex owns a fixed script written as
 * a nested switch. The full scripts wrap messages around a battle, and the Simple scripts go
 * straight to the battle and the closing lines. A step outside a script's range gives null, except
 * that Event3Simple continues into Event4's script after its own two steps.
 */
package factory.bluesky.simplerogue;

/**
 * Holds the player character passed at construction and serves event scripts one step at a time.
 * getEvent chooses its result only from its two arguments, so one instance can serve any number of
 * events, in any order.
 */
public class EventMaster {

    /**
     * Player reference assigned by the constructor; it is null only if null was passed in.
     */
    Character mCharacter = null;

    /**
     * Stores the given player as mCharacter without any check, so a null argument is kept as it
     * is.
     */
    public EventMaster(Character player) {
        mCharacter = player;
    }

    /**
     * Category of one step, which tells the caller which other fields of EventResult matter: Text
     * steps carry retText, Battle steps carry enemyData, and NextFloor and Clear steps carry only
     * the end flag.
     */
    public enum EventKind {
        Text,           // テキスト表示
        Item,           // アイテム
        Battle,         // 戦闘
        NextFloor,      // 次の階層へ
        Select,         // 選択表示
        Clear,          // ゲームクリア
        End             // 終了処理
    };

    /**
     * Names one scripted event. Each Simple variant is a short script that reuses the battle and,
     * where the full script has them, the closing message keys of the matching full event.
     */
    public enum EventIndex {
        Event1,         // 始まりの間・パターン1
        Event1Simple,   // 始まりの間・パターン2
        Event2,         // 灯台の下の間
        Event3,         // ギリアの間・パターン1
        Event3Simple,   // ギリアの間・パターン2
        Event4,         // 女騎士の間
        Event5,         // 崖下の間・パターン1
        Event5Simple,   // 崖下の間・パターン2
        Event6,         // 秘宝の間
        Event7,         // 魔王の間・パターン1
        Event7Simple,   // 魔王の間・パターン2
        Event8,         // 巨神との戦い・パターン1
        Event8Simple,   // 巨神との戦い・パターン2
        Event9,         // 地獄の番人ケルベロス
        Event10,        // 戦士との戦い

        /**
         * No case in getEvent matches this constant, so it leaves the outer switch and reaches the
         * final return null for every step.
         */
        None
    }

    /**
     * Result of one script step. It is an inner, non-static class, so creating one needs an
     * enclosing EventMaster; getEvent supplies its own instance implicitly. The fields are
     * package-private and are set only by the constructor.
     */
    public class EventResult {
        /**
         * Decides which of the other fields hold meaningful data for this step.
         */
        EventKind eventKind;
        /**
         * Message for Text steps. getEvent passes an empty string for every Battle, NextFloor and
         * Clear step, and for the few Text steps that show nothing.
         */
        String retText;
        /**
         * Opponent for Battle steps; every other step built by getEvent passes null.
         */
        GameMaster.EnemyData enemyData;
        /**
         * Item payload; every result built in getEvent passes null here.
         */
        GameMaster.ItemData itemData;
        /**
         * True only on the last step of a script. For every index except Event3Simple, asking for
         * the next step number returns null; Event3Simple continues into Event4's steps.
         */
        boolean isEndEvent;

        /**
         * Copies the five values unchanged. Every call in getEvent passes them in the order kind,
         * text, enemy, item, end flag.
         */
        public EventResult(EventKind eventKind, String retText, GameMaster.EnemyData enemyData, GameMaster.ItemData itemData,boolean isEndEvent) {
            this.eventKind = eventKind;
            this.retText = retText;
            this.enemyData = enemyData;
            this.itemData = itemData;
            this.isEndEvent = isEndEvent;
        }
    }

    /**
     * Returns the result for the given step of eventIndex, or null when the step lies outside that
     * script: step 0, negative steps, or steps past the last one. Steps are 1-based and each
     * script is a fixed sequence, so the caller advances step by one per call. For example, Event1
     * with step 3 gives a Battle against StoneGuardian, and step 10 gives NextFloor with
     * isEndEvent true. Each call builds a new EventResult and repeats the message lookup. A null
     * eventIndex makes the enum switch throw NullPointerException.
     */
    public EventResult getEvent(EventIndex eventIndex, int step) {
        // Each case returns from inside its inner switch. After an unmatched step, most cases
        // return null themselves, Event9 and Event10 break out to the final return, and
        // Event3Simple does neither and falls into Event4.
        switch (eventIndex) {

            // ゲーム開始
            case Event1: {
                // Opening script: two messages, the StoneGuardian battle at step 3, six messages
                // on steps 4 to 9, and the NextFloor exit at step 10.
                switch (step) {
                    case 1: {
                        // Message keys follow the step number, so step 1 reads Event01_Step01 and
                        // step 2 reads Event01_Step02.
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event01_Step01);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 2: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event01_Step02);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 3: {
                        // Battle step: retText is empty and enemyData names the opponent. No key
                        // is read for step 3, and the numbering of keys resumes at Event01_Step04
                        // on the next step.
                        return new EventResult(EventKind.Battle, "", GameMaster.EnemyData.StoneGuardian, null, false);
                    }

                    case 4: {
                        // First message after the battle; the caller reaches it only by asking for
                        // step 4 once step 3 has been handled.
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event01_Step04);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 5: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event01_Step05);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 6: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event01_Step06);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 7: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event01_Step07);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 8: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event01_Step08);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 9: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event01_Step09);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 10: {
                        // Final step of the opening. isEndEvent is true, and step 11 falls to the
                        // default and returns null.
                        return new EventResult(EventKind.NextFloor, "", null, null, true);
                    }

                    default: {
                        break;
                    }
                }

                // Reached for step 0, negative steps and steps above 10. The break in the default
                // only leaves the inner switch, so this return is what stops control from running
                // into the Event1Simple case.
                return null;
            }

            // ゲーム開始(攻略経験済み)
            case Event1Simple: {
                // Short form of the opening: the same StoneGuardian battle at step 1 and the
                // NextFloor exit at step 2, with no messages.
                switch (step) {

                    case 1: {
                        return new EventResult(EventKind.Battle, "", GameMaster.EnemyData.StoneGuardian, null, false);
                    }
                    case 2: {
                        return new EventResult(EventKind.NextFloor, "", null, null, true);
                    }

                    default: {
                        break;
                    }
                }

                // Steps other than 1 and 2 end here with null.
                return null;
            }

            case Event2: {
                // Event2 has 13 steps: seven messages, the EventMimic battle at step 8, four
                // messages on steps 9 to 12, and a closing step at 13.
                switch (step) {
                    case 1: {
                        // Each Text step reads one key whose suffix equals the step number and
                        // returns it with no enemy and no item.
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event02_Step01);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 2: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event02_Step02);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 3: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event02_Step03);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 4: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event02_Step04);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 5: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event02_Step05);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 6: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event02_Step06);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 7: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event02_Step07);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 8: {
                        // No key is read for step 8 because this slot is the battle; step 9
                        // resumes with Event02_Step09.
                        return new EventResult(EventKind.Battle, "", GameMaster.EnemyData.EventMimic, null, false);
                    }

                    case 9: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event02_Step09);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 10: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event02_Step10);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 11: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event02_Step11);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 12: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event02_Step12);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 13: {
                        // The closing step is of kind Text with an empty string rather than
                        // NextFloor or Clear, so the end is signalled only by isEndEvent being
                        // true.
                        return new EventResult(EventKind.Text, "", null, null, true);
                    }

                    default:
                        break;
                }

                // Any other step, including 14 and above, returns null. EventIndex has no Simple
                // form of Event2.
                return null;
            }

            case Event3: {
                // Event3 has 17 steps: seven messages, the Griffin battle at step 8, eight
                // messages on steps 9 to 16, and NextFloor at step 17.
                switch (step) {
                    case 1: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event03_Step01);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 2: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event03_Step02);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 3: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event03_Step03);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 4: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event03_Step04);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 5: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event03_Step05);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 6: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event03_Step06);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 7: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event03_Step07);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 8: {
                        // Battle at step 8. As in the other full scripts, no key is read for the
                        // battle slot, and step 9 reads Event03_Step09.
                        return new EventResult(EventKind.Battle, "", GameMaster.EnemyData.Griffin, null, false);
                    }

                    case 9: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event03_Step09);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 10: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event03_Step10);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 11: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event03_Step11);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 12: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event03_Step12);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 13: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event03_Step13);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 14: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event03_Step14);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 15: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event03_Step15);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 16: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event03_Step16);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 17: {
                        // Final step of Event3; step 18 and above reach the default and return
                        // null.
                        return new EventResult(EventKind.NextFloor, "", null, null, true);
                    }

                    default:
                        break;
                }

                return null;
            }

            case Event3Simple: {
                // Event3Simple runs the Griffin battle at step 1 and the NextFloor exit at step 2,
                // with no messages.
                switch (step) {
                    case 1: {
                        return new EventResult(EventKind.Battle, "", GameMaster.EnemyData.Griffin, null, false);
                    }

                    case 2: {
                        // isEndEvent is true here, but the step after this one is not null,
                        // because step 3 falls through into Event4's script below.
                        return new EventResult(EventKind.NextFloor, "", null, null, true);
                    }

                    default:
                        break;
                }

                // 該当ステップがない場合はEvent4の処理へ続く
            }

            // Entered either for Event4 or for Event3Simple with a step other than 1 or 2.
            // Event3Simple's steps 1 and 2 have already returned, so the fall-through only reaches
            // Event4's steps 3 to 15. For example, Event3Simple with step 3 returns the
            // Event04_Step03 message, step 15 returns Event4's empty closing step, and step 16
            // returns null. A step of 0 or below also passes through and gets null.
            case Event4: {
                // Event4 has 15 steps: six messages, the DragonLady battle at step 7, seven
                // messages on steps 8 to 14, and an empty closing Text at step 15.
                switch (step) {
                    case 1: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event04_Step01);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 2: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event04_Step02);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 3: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event04_Step03);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 4: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event04_Step04);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 5: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event04_Step05);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 6: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event04_Step06);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 7: {
                        // Battle at step 7; the next step resumes the keys at Event04_Step08.
                        return new EventResult(EventKind.Battle, "", GameMaster.EnemyData.DragonLady, null, false);
                    }

                    case 8: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event04_Step08);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 9: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event04_Step09);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 10: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event04_Step10);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 11: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event04_Step11);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 12: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event04_Step12);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 13: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event04_Step13);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 14: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event04_Step14);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 15: {
                        // Closing step shaped like Event2's: kind Text, empty text, isEndEvent
                        // true.
                        return new EventResult(EventKind.Text, "", null, null, true);
                    }

                    default:
                        break;
                }

                // Reached by unmatched steps from both Event4 and Event3Simple, so changing
                // Event4's step range also changes what Event3Simple returns past step 2.
                return null;
            }

            case Event5: {
                // Event5 has 26 steps: twelve messages, the Ferer battle at step 13, twelve
                // messages on steps 14 to 25, and Clear at step 26.
                switch (step) {

                    case 1: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event05_Step01);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 2: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event05_Step02);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 3: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event05_Step03);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 4: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event05_Step04);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 5: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event05_Step05);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 6: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event05_Step06);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 7: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event05_Step07);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 8: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event05_Step08);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 9: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event05_Step09);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 10: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event05_Step10);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 11: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event05_Step11);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 12: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event05_Step12);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 13: {
                        // Battle at step 13; the keys resume with Event05_Step14 on the next step.
                        return new EventResult(EventKind.Battle, "", GameMaster.EnemyData.Ferer, null, false);
                    }

                    case 14: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event05_Step14);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 15: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event05_Step15);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 16: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event05_Step16);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 17: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event05_Step17);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 18: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event05_Step18);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 19: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event05_Step19);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 20: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event05_Step20);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 21: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event05_Step21);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 22: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event05_Step22);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 23: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event05_Step23);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 24: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event05_Step24);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 25: {
                        // Event05_Step25 is also the only message in Event5Simple, so editing that
                        // text changes both scripts.
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event05_Step25);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 26: {
                        // Clear with isEndEvent true ends the script, and step 27 returns null.
                        // This script ends in Clear, not NextFloor.
                        return new EventResult(EventKind.Clear, "", null, null, true);
                    }

                    default:
                        break;
                }

                return null;
            }

            case Event5Simple: {
                // Short form: the Ferer battle at step 1, the last message of Event5 at step 2,
                // and Clear at step 3.
                switch (step) {

                    case 1: {
                        return new EventResult(EventKind.Battle, "", GameMaster.EnemyData.Ferer, null, false);
                    }

                    case 2: {
                        // Reads the full script's key instead of one of its own, so step 2 here
                        // shows the same text as Event5's step 25.
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event05_Step25);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 3: {
                        // Step 3 ends the script; steps 4 and above give null.
                        return new EventResult(EventKind.Clear, "", null, null, true);
                    }

                    default:
                        break;
                }

                return null;
            }

            case Event6: {
                // Event6 has no battle: fourteen messages, keys Event06_Step01 to Event06_Step14
                // on steps 1 to 14, then the empty closing Text at step 15.
                switch (step) {

                    case 1: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event06_Step01);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 2: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event06_Step02);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 3: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event06_Step03);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 4: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event06_Step04);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 5: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event06_Step05);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 6: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event06_Step06);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 7: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event06_Step07);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 8: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event06_Step08);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 9: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event06_Step09);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 10: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event06_Step10);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 11: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event06_Step11);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 12: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event06_Step12);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 13: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event06_Step13);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 14: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event06_Step14);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 15: {
                        // Closing step shaped like those of Event2 and Event4; step 16 and above
                        // return null.
                        return new EventResult(EventKind.Text, "", null, null, true);
                    }

                    default:
                        break;
                }

                return null;
            }

            case Event7: {
                // Event7 has 25 steps: eight messages, an empty Text at step 9, five messages on
                // steps 10 to 14, the DemonLord battle at step 15, nine messages on steps 16 to
                // 24, and Clear at step 25.
                switch (step) {
                    case 1: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event07_Step01);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 2: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event07_Step02);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 3: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event07_Step03);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 4: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event07_Step04);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 5: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event07_Step05);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 6: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event07_Step06);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 7: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event07_Step07);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 8: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event07_Step08);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 9: {
                        // Step 9 is a Text step that shows nothing: no key is read and retText is
                        // empty. isEndEvent stays false, so the script continues with step 10.
                        return new EventResult(EventKind.Text, "", null, null, false);
                    }

                    case 10: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event07_Step10);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 11: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event07_Step11);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 12: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event07_Step12);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 13: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event07_Step13);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 14: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event07_Step14);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 15: {
                        // Battle at step 15; the keys resume with Event07_Step16.
                        return new EventResult(EventKind.Battle, "", GameMaster.EnemyData.DemonLord, null, false);
                    }

                    case 16: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event07_Step16);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 17: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event07_Step17);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 18: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event07_Step18);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 19: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event07_Step19);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 20: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event07_Step20);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 21: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event07_Step21);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 22: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event07_Step22);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 23: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event07_Step23);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 24: {
                        // Event07_Step24 is also step 2 of Event7Simple, so this line closes both
                        // scripts.
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event07_Step24);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 25: {
                        // Clear at step 25 with isEndEvent true; step 26 returns null.
                        return new EventResult(EventKind.Clear, "", null, null, true);
                    }

                    default:
                        break;
                }

                return null;
            }

            case Event7Simple: {
                // Short form: the DemonLord battle at step 1, the closing line Event07_Step24 at
                // step 2, and Clear at step 3.
                switch (step) {

                    case 1: {
                        return new EventResult(EventKind.Battle, "", GameMaster.EnemyData.DemonLord, null, false);
                    }

                    case 2: {
                        // Reuses the full script's key, matching Event7's step 24.
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event07_Step24);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 3: {
                        return new EventResult(EventKind.Clear, "", null, null, true);
                    }

                    default:
                        break;
                }

                // Steps outside 1 to 3 return null.
                return null;
            }

            case Event8: {
                // Event8 has 35 steps: one message, an empty Text at step 2, ten messages on steps
                // 3 to 12, the EndSnake battle at step 13, 21 messages on steps 14 to 34, and
                // Clear at step 35.
                switch (step) {

                    case 1: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step01);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 2: {
                        // An empty Text step like Event7's step 9: no key is read and the script
                        // goes on to step 3.
                        return new EventResult(EventKind.Text, "", null, null, false);
                    }

                    case 3: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step03);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 4: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step04);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 5: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step05);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 6: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step06);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 7: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step07);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 8: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step08);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 9: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step09);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 10: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step10);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 11: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step11);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 12: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step12);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 13: {
                        // Battle at step 13; the keys resume with Event08_Step14.
                        return new EventResult(EventKind.Battle, "", GameMaster.EnemyData.EndSnake, null, false);
                    }

                    case 14: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step14);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 15: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step15);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 16: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step16);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 17: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step17);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 18: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step18);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 19: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step19);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 20: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step20);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 21: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step21);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 22: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step22);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 23: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step23);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 24: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step24);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 25: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step25);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 26: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step26);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 27: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step27);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 28: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step28);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 29: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step29);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 30: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step30);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 31: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step31);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 32: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step32);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 33: {
                        // Event08_Step33 and Event08_Step34 also close Event8Simple, in the same
                        // order, on its steps 2 and 3.
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step33);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 34: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step34);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 35: {
                        // Clear at step 35 with isEndEvent true; step 36 returns null.
                        return new EventResult(EventKind.Clear, "", null, null, true);
                    }

                    default:
                        break;
                }

                return null;
            }

            case Event8Simple: {
                // Short form: the EndSnake battle at step 1, the two final lines of Event8 at
                // steps 2 and 3, and Clear at step 4.
                switch (step) {
                    case 1: {
                        return new EventResult(EventKind.Battle, "", GameMaster.EnemyData.EndSnake, null, false);
                    }

                    case 2: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step33);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 3: {
                        String retText = StringMaster.Message.getString(StringMaster.Message.Event08_Step34);
                        return new EventResult(EventKind.Text, retText, null, null, false);
                    }

                    case 4: {
                        return new EventResult(EventKind.Clear, "", null, null, true);
                    }

                    default:
                        break;
                }

                // Steps outside 1 to 4 return null.
                return null;
            }

            case Event9: {
                // Event9 is battle only: Kerberos at step 1 and NextFloor at step 2, with no
                // messages.
                switch (step) {

                    case 1: {
                        return new EventResult(EventKind.Battle, "", GameMaster.EnemyData.Kerberos, null, false);
                    }

                    case 2: {
                        return new EventResult(EventKind.NextFloor, "", null, null, true);
                    }

                    default:
                        break;
                }

                // Unlike the earlier cases, an unmatched step leaves the outer switch here and
                // gets null from the final return. Without this break, control would enter
                // Event10's switch, where a step other than 1 or 2 also matches nothing.
                break;
            }

            case Event10: {
                // Event10 has the same shape as Event9 with the Warrior as opponent: battle at
                // step 1 and NextFloor at step 2.
                switch (step) {

                    case 1: {
                        return new EventResult(EventKind.Battle, "", GameMaster.EnemyData.Warrior, null, false);
                    }

                    case 2: {
                        return new EventResult(EventKind.NextFloor, "", null, null, true);
                    }

                    default:
                        break;
                }

                // Last case, so this break leads straight to the final return.
                break;
            }
        }

        // Shared null for None, which has no case, and for Event9 or Event10 with a step other
        // than 1 or 2.
        return null;
    }
}
