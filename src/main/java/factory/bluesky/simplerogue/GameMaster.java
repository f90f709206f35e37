/*
 * Holds the game's fixed data tables as nested enums: jobs, per-level growth, enemies, skills,
 * collection flags, items, passive skills, buffs and debuffs, and dice. There is also a small
 * random-number helper. Rows refer to one another: growth rows name skills and passive bits,
 * enemies name dice, skills and a drop item, and skills and items name dice and BuffData bits.
 * Status effects, protections and collection flags are int bit masks, so single-bit rows can be
 * OR'd into one value and tested with AND. The only logic is the next-level exp lookup, the label
 * for a buff mask, and dice rolls built on ThreadLocalRandom.
 */
package factory.bluesky.simplerogue;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Only static members and nested types live here, so callers reach everything as GameMaster.X
 * without creating an instance.
 */
public class GameMaster {

    // debug code vvv

    public static void DebugLogPrint( String strClass, String strMsg )
    {
    }

    /**
     * The body is empty, like DebugLogPrint, so error messages passed here are not written
     * anywhere.
     */
    public static void DebugErrLogPrint( String strClass, String strMsg )
    {
    }

    // debug code ^^^

    //職業ごとのステータス
    public enum JobData {
        /**
         * Each job pairs a StringMaster.Message key for its display name with one for its
         * description. GrowthTable rows point back to these constants to say which job a level row
         * belongs to, and getNextExp compares them by identity.
         */
        Adventurer( StringMaster.Message.Job_Adventurer, StringMaster.Message.JobDesc_Adventurer ),
        Priest( StringMaster.Message.Job_Priest, StringMaster.Message.JobDesc_Priest ),
        Theif( StringMaster.Message.Job_Theif, StringMaster.Message.JobDesc_Theif ),
        Magician( StringMaster.Message.Job_Magician, StringMaster.Message.JobDesc_Magician ),
        ;

        /**
         * These are message keys, not text. Display code resolves them through
         * StringMaster.Message, as getBuffString does for buff names.
         */
        public final StringMaster.Message name;
        public final StringMaster.Message desc;

        JobData( StringMaster.Message name, StringMaster.Message desc )
        {
            this.name = name;
            this.desc = desc;
        }

    };

    /**
     * Holds one row per job and level, 30 levels for each of the four jobs. Rows are grouped by
     * job and ascend by level inside each group. The exp column is identical across all four jobs
     * (0, 10, 30 … 110000), so the jobs differ only in stat gains, skills and the starting
     * passive. Each row fills four skill slots; AutoAttack stands in every slot that names no
     * other skill at that level.
     */
    public enum GrowthTable {

        /**
         * The level-1 row of each job is the only one with a passive bit, and it carries that
         * job's largest addHp (30 here). It also sets slots 1 and 2 to the job's two opening
         * skills, here MightyStrike and DoubleAttackLv1.
         */
        Adventurer1( 1,  JobData.Adventurer,     0, 30,  6, 1, SkillData.MightyStrike, SkillData.DoubleAttackLv1, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.FirstAid.bit ),
        /**
         * The exp value is the total needed to stand at this level. getNextExp(Adventurer, 1)
         * therefore returns 10, taken from this row, not from Adventurer1.
         */
        Adventurer2( 2,  JobData.Adventurer,    10,  3,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Adventurer3( 3,  JobData.Adventurer,    30,  4,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Adventurer4( 4,  JobData.Adventurer,    60,  5,  1, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        /**
         * Slot 2 moves from DoubleAttackLv1 to DoubleAttackLv2 at level 5 and to DoubleAttackLv3
         * at level 20. This is the same slot-by-slot upgrade pattern the other jobs use.
         */
        Adventurer5( 5,  JobData.Adventurer,   100,  5,  2, 0, SkillData.AutoAttack, SkillData.DoubleAttackLv2, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Adventurer6( 6,  JobData.Adventurer,   150,  6,  2, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Adventurer7( 7,  JobData.Adventurer,   210,  6,  2, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Adventurer8( 8,  JobData.Adventurer,   280,  7,  3, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Adventurer9( 9,  JobData.Adventurer,   360,  7,  3, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        /**
         * Level 10 is where slot 3 first names a real skill for Adventurer. Priest (Cure) and
         * Magician (Aggressor) do the same, while Theif fills slot 3 earlier, at level 7.
         */
        Adventurer10( 10,  JobData.Adventurer,  450,  8,  4, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.Defender, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Adventurer11( 11,  JobData.Adventurer,  600,  8,  4, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Adventurer12( 12,  JobData.Adventurer,  900,  8,  5, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Adventurer13( 13,  JobData.Adventurer, 1350,  8,  5, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Adventurer14( 14,  JobData.Adventurer, 1950,  9,  5, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        /**
         * Slot 4 gains its first skill at level 15 in every job, here HeavyAttackLv1. It upgrades
         * at 20 and 25. The addAtk gain starts shrinking here, from 5 down to 4.
         */
        Adventurer15( 15,  JobData.Adventurer, 2700,  9,  4, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.HeavyAttackLv1, PassiveSkill.None.bit ),
        Adventurer16( 16,  JobData.Adventurer, 3600,  8,  4, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Adventurer17( 17,  JobData.Adventurer, 4700,  7,  3, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Adventurer18( 18,  JobData.Adventurer, 6700,  6,  3, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Adventurer19( 19,  JobData.Adventurer,10000,  5,  3, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        /**
         * Two slots change in one row here: slot 2 gets DoubleAttackLv3 and slot 4 gets
         * HeavyAttackLv2.
         */
        Adventurer20( 20,  JobData.Adventurer,14000,  5,  2, 0, SkillData.AutoAttack, SkillData.DoubleAttackLv3, SkillData.AutoAttack, SkillData.HeavyAttackLv2, PassiveSkill.None.bit ),
        Adventurer21( 21,  JobData.Adventurer,19500,  4,  2, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Adventurer22( 22,  JobData.Adventurer,26000,  4,  1, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Adventurer23( 23,  JobData.Adventurer,33000,  3,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Adventurer24( 24,  JobData.Adventurer,41000,  3,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Adventurer25( 25,  JobData.Adventurer,50000,  3,  1, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.HeavyAttackLv3, PassiveSkill.None.bit ),
        Adventurer26( 26,  JobData.Adventurer,60000,  2,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Adventurer27( 27,  JobData.Adventurer,71000,  2,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Adventurer28( 28,  JobData.Adventurer,83000,  1,  1, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Adventurer29( 29,  JobData.Adventurer,96000,  1,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        /**
         * This is the last Adventurer row. No level-31 row exists, so getNextExp(Adventurer, 30)
         * finds no match and returns 0.
         */
        Adventurer30( 30,  JobData.Adventurer,110000,  1,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        /**
         * Priest starts with the highest first-level addHp (35) and the Antibody passive. Slot 1
         * holds GoddessBlessing and slot 2 holds the HealingLv1 line, which upgrades at 5 and 20.
         */
        Priest1( 1,  JobData.Priest,     0, 35,  5, 1, SkillData.GoddessBlessing, SkillData.HealingLv1, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.Antibody.bit ),
        Priest2( 2,  JobData.Priest,    10,  4,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Priest3( 3,  JobData.Priest,    30,  5,  1, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Priest4( 4,  JobData.Priest,    60,  6,  1, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Priest5( 5,  JobData.Priest,   100,  6,  1, 0, SkillData.AutoAttack, SkillData.HealingLv2, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Priest6( 6,  JobData.Priest,   150,  7,  2, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Priest7( 7,  JobData.Priest,   210,  7,  2, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Priest8( 8,  JobData.Priest,   280,  7,  2, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Priest9( 9,  JobData.Priest,   360,  8,  3, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        /**
         * Cure fills slot 3 at level 10. Priest rows give addDef 1 more often than the other jobs,
         * for example at levels 3, 4, 7, 8, 10 and 11.
         */
        Priest10( 10,  JobData.Priest,  450,  8,  3, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.Cure, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Priest11( 11,  JobData.Priest,  600,  8,  3, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Priest12( 12,  JobData.Priest,  900,  9,  4, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Priest13( 13,  JobData.Priest, 1350, 10,  4, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Priest14( 14,  JobData.Priest, 1950,  9,  5, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        /**
         * The Vanish line fills slot 4 at 15, 20 and 25, matching the level spacing of HeavyAttack
         * for Adventurer.
         */
        Priest15( 15,  JobData.Priest, 2700,  9,  4, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.VanishLv1, PassiveSkill.None.bit ),
        Priest16( 16,  JobData.Priest, 3600,  9,  3, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Priest17( 17,  JobData.Priest, 4700,  8,  3, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Priest18( 18,  JobData.Priest, 6700,  8,  3, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Priest19( 19,  JobData.Priest,10000,  7,  3, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Priest20( 20,  JobData.Priest,14000,  7,  2, 1, SkillData.AutoAttack, SkillData.HealingLv3, SkillData.AutoAttack, SkillData.VanishLv2, PassiveSkill.None.bit ),
        Priest21( 21,  JobData.Priest,19500,  6,  2, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Priest22( 22,  JobData.Priest,26000,  5,  1, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Priest23( 23,  JobData.Priest,33000,  4,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Priest24( 24,  JobData.Priest,41000,  3,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Priest25( 25,  JobData.Priest,50000,  3,  1, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.VanishLv3, PassiveSkill.None.bit ),
        Priest26( 26,  JobData.Priest,60000,  2,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Priest27( 27,  JobData.Priest,71000,  2,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Priest28( 28,  JobData.Priest,83000,  1,  1, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Priest29( 29,  JobData.Priest,96000,  1,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Priest30( 30,  JobData.Priest,110000,  1,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        /**
         * Theif starts with AbsAvoid and Steal and the TreasureHunter passive. The job name is
         * spelled as the constant Theif throughout, and GrowthTable compares against
         * JobData.Theif.
         */
        Theif1( 1,  JobData.Theif,     0, 25,  6, 1, SkillData.AbsAvoid, SkillData.Steal, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.TreasureHunter.bit ),
        Theif2( 2,  JobData.Theif,    10,  3,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Theif3( 3,  JobData.Theif,    30,  3,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Theif4( 4,  JobData.Theif,    60,  3,  1, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Theif5( 5,  JobData.Theif,   100,  4,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Theif6( 6,  JobData.Theif,   150,  4,  2, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        /**
         * Theif gets a slot-3 skill at level 7 rather than 10. PoisonAttack then upgrades at 10
         * and at 20.
         */
        Theif7( 7,  JobData.Theif,   210,  5,  2, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.PoisonAttackLv1, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Theif8( 8,  JobData.Theif,   280,  5,  3, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Theif9( 9,  JobData.Theif,   360,  6,  3, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Theif10( 10,  JobData.Theif,   450,  6,  4, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.PoisonAttackLv2, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Theif11( 11,  JobData.Theif,  600,  7,  4, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Theif12( 12,  JobData.Theif,  900,  7,  4, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Theif13( 13,  JobData.Theif, 1350,  8,  5, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Theif14( 14,  JobData.Theif, 1950,  9,  5, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Theif15( 15,  JobData.Theif, 2700,  8,  4, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.BlindAttackLv1, PassiveSkill.None.bit ),
        Theif16( 16,  JobData.Theif, 3600,  7,  4, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Theif17( 17,  JobData.Theif, 4700,  6,  3, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Theif18( 18,  JobData.Theif, 6700,  6,  3, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Theif19( 19,  JobData.Theif,10000,  5,  3, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        /**
         * Two slots change at once here: PoisonAttackLv3 in slot 3 and BlindAttackLv2 in slot 4.
         */
        Theif20( 20,  JobData.Theif,14000,  4,  2, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.PoisonAttackLv3, SkillData.BlindAttackLv2, PassiveSkill.None.bit ),
        Theif21( 21,  JobData.Theif,19500,  4,  2, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Theif22( 22,  JobData.Theif,26000,  4,  1, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Theif23( 23,  JobData.Theif,33000,  3,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Theif24( 24,  JobData.Theif,41000,  3,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Theif25( 25,  JobData.Theif,50000,  3,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.BlindAttackLv3, PassiveSkill.None.bit ),
        Theif26( 26,  JobData.Theif,60000,  2,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Theif27( 27,  JobData.Theif,71000,  2,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Theif28( 28,  JobData.Theif,83000,  1,  1, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Theif29( 29,  JobData.Theif,96000,  1,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Theif30( 30,  JobData.Theif,110000,  1,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        /**
         * Magician starts with FofMagic and FireBoltLv1 and the Knowledge passive. It has the
         * largest first-level addAtk (7) and the smallest addHp gains per level after that.
         */
        Magician1( 1,  JobData.Magician,     0, 25,  7, 1, SkillData.FofMagic, SkillData.FireBoltLv1, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.Knowledge.bit ),
        Magician2( 2,  JobData.Magician,    10,  2,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Magician3( 3,  JobData.Magician,    30,  3,  2, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Magician4( 4,  JobData.Magician,    60,  3,  2, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Magician5( 5,  JobData.Magician,   100,  4,  3, 0, SkillData.AutoAttack, SkillData.FireBoltLv2, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Magician6( 6,  JobData.Magician,   150,  4,  3, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Magician7( 7,  JobData.Magician,   210,  4,  4, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Magician8( 8,  JobData.Magician,   280,  5,  4, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Magician9( 9,  JobData.Magician,   360,  5,  4, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        /**
         * Aggressor fills slot 3 at 10. Magician rows after level 1 give addDef only here and at
         * level 16.
         */
        Magician10( 10,  JobData.Magician,   450,  6,  5, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.Aggressor, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Magician11( 11,  JobData.Magician,  600,  6,  5, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Magician12( 12,  JobData.Magician,  900,  6,  6, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Magician13( 13,  JobData.Magician, 1350,  7,  7, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Magician14( 14,  JobData.Magician, 1950,  8,  7, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Magician15( 15,  JobData.Magician, 2700,  7,  6, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.IceStormLv1, PassiveSkill.None.bit ),
        Magician16( 16,  JobData.Magician, 3600,  6,  5, 1, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Magician17( 17,  JobData.Magician, 4700,  6,  4, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Magician18( 18,  JobData.Magician, 6700,  5,  4, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Magician19( 19,  JobData.Magician,10000,  4,  3, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Magician20( 20,  JobData.Magician,14000,  3,  2, 0, SkillData.AutoAttack, SkillData.FireBoltLv3, SkillData.AutoAttack, SkillData.IceStormLv2, PassiveSkill.None.bit ),
        Magician21( 21,  JobData.Magician,19500,  3,  2, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Magician22( 22,  JobData.Magician,26000,  3,  2, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Magician23( 23,  JobData.Magician,33000,  3,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Magician24( 24,  JobData.Magician,41000,  3,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Magician25( 25,  JobData.Magician,50000,  3,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.IceStormLv3, PassiveSkill.None.bit ),
        Magician26( 26,  JobData.Magician,60000,  2,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Magician27( 27,  JobData.Magician,71000,  2,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Magician28( 28,  JobData.Magician,83000,  1,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        Magician29( 29,  JobData.Magician,96000,  1,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit ),
        /**
         * This row ends the enum. Adding a level 31 for any job would make getNextExp(job, 30)
         * return a nonzero threshold instead of 0.
         */
        Magician30( 30,  JobData.Magician,110000,  1,  1, 0, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, SkillData.AutoAttack, PassiveSkill.None.bit );

        /**
         * Level inside the job, from 1 to 30. getNextExp matches it against the caller's level
         * plus one.
         */
        public final int level;
        public final JobData jobData;
        /**
         * The cumulative exp threshold for reaching this level, 0 at level 1. It is not the amount
         * gained since the previous level: the difference between rows 4 and 5 is 100 − 60 = 40.
         */
        public final int exp;
        /**
         * This and the next two columns hold per-level gains. The level-1 value is much larger
         * than the rest, for example 30 against 3 at level 2 for Adventurer.
         */
        public final int addHp;
        public final int addAtk;
        public final int addDef;
        /**
         * These four slots are SkillData constants. AutoAttack marks a slot with nothing new at
         * this level.
         */
        public final SkillData skillData1;
        public final SkillData skillData2;
        public final SkillData skillData3;
        public final SkillData skillData4;
        /**
         * This is a PassiveSkill bit mask. Only level-1 rows are nonzero; every other row uses
         * PassiveSkill.None.bit, which is 0.
         */
        public final int passive;

        /**
         * Arguments follow the column order of the rows above, so a new row must list level, job,
         * exp, the three stat gains, four skills and the passive mask in that order.
         */
        GrowthTable( int level, JobData jobData, int exp, int addHp, int addAtk, int addDef, SkillData skillData1, SkillData skillData2, SkillData skillData3, SkillData skillData4, int passive )
        {
            this.level = level;
            this.jobData = jobData;
            this.exp = exp;
            this.addHp = addHp;
            this.addAtk = addAtk;
            this.addDef = addDef;
            this.skillData1 = skillData1;
            this.skillData2 = skillData2;
            this.skillData3 = skillData3;
            this.skillData4 = skillData4;
            this.passive = passive;
        }

        /**
         * Returns the exp threshold of the row one level above the given level for the given job,
         * or 0 when there is none. Example: getNextExp(Priest, 9) scans all rows, skips
         * Adventurer, and stops at Priest10, returning 450.
         */
        public static int getNextExp( JobData jobData, int level )
        {

            // Keeping 0 as the default covers the top level (30), levels outside the table, and a
            // null job, since no row's jobData equals null.
            int next = 0;
            // This is a linear scan over all 120 rows in declaration order. It does not depend on
            // how the rows are sorted.
            for ( GrowthTable growthTable : GrowthTable.values() )
            {

                if ( growthTable.jobData == jobData)
                {
                    // Matching level+1 is what makes this a next-level lookup. Passing the target
                    // level itself would return the threshold one level too high.
                    if ( growthTable.level == level+1)
                    {
                        next = growthTable.exp;
                        // Stops at the first match. If two rows ever shared a job and level, the
                        // earlier one would win.
                        break;
                    }
                }
            }

            // Callers cannot tell 0 meaning the level cap apart from 0 meaning an unknown job or
            // level.
            return next;
        }
    };

    /**
     * Holds one row per enemy: display keys and image, rank, combat stats, rewards, two skills,
     * and a drop item with a drop value. Regular enemies carry ranks 1 to 12. The rows from
     * StoneGuardian on carry rank 20, and Husei carries 50. For the first 43 rows, id equals
     * ordinal plus one; Slime has ordinal 0 and id 1.
     */
    public enum EnemyData {
        /**
         * The column order is id, name, image, description, rank, maxhp, atk, dice, def, wait,
         * hit, avoid, money, exp, skill1, skill2, drop and dropval. Slime's dice is Dice1d3, which
         * throwDice turns into 1 to 4.
         */
        Slime( 1,  StringMaster.Message.Enemy_Slime, R.drawable.mon_001_slime, StringMaster.Message.EnemyDesc_Slime, 1, 10, 5, DiceData.Dice1d3, 1, 50, 100, 0, 2, 3, SkillData.RegeneLv1, SkillData.AutoAttack, ItemData.Potion, 64 ),
        Goblin( 2,  StringMaster.Message.Enemy_Goblin, R.drawable.mon_002_goblin, StringMaster.Message.EnemyDesc_Goblin, 1, 12, 5, DiceData.Dice1d3, 1, 50, 100, 0, 2, 4, SkillData.WeakCharge, SkillData.AutoAttack, ItemData.Dagger, 32 ),
        Snake( 3,  StringMaster.Message.Enemy_Snake, R.drawable.mon_003_snake, StringMaster.Message.EnemyDesc_Snake, 2, 22, 6, DiceData.Dice1d3, 2, 40, 100, 0, 3, 8, SkillData.Bite, SkillData.AutoAttack, ItemData.None, 0 ),
        Kobold( 4,  StringMaster.Message.Enemy_Kobold, R.drawable.mon_004_kobold, StringMaster.Message.EnemyDesc_Kobold, 2, 25, 7, DiceData.Dice1d3, 3, 50, 100, 5, 3, 7, SkillData.AutoAttack, SkillData.AutoAttack, ItemData.RegenePotion, 32 ),
        Harpy( 5,  StringMaster.Message.Enemy_Harpy, R.drawable.mon_005_harpy, StringMaster.Message.EnemyDesc_Harpy, 3, 42, 12, DiceData.Dice1d5, 5, 45, 100, 10, 6, 15, SkillData.SleepSong, SkillData.AutoAttack, ItemData.AwakeningCirclet, 16 ),
        Scorpion( 6,  StringMaster.Message.Enemy_Scorpion, R.drawable.mon_006_scorpion, StringMaster.Message.EnemyDesc_Scorpion, 3, 38, 14, DiceData.Dice1d3, 6, 45, 100, 0, 6, 13, SkillData.ParalyzeNeedle, SkillData.AutoAttack, ItemData.CureParalysis, 64 ),
        Wight( 7,  StringMaster.Message.Enemy_Wight, R.drawable.mon_007_wight, StringMaster.Message.EnemyDesc_Wight, 3, 50, 10, DiceData.Dice1d3, 4, 45, 100, 0, 6, 11, SkillData.FireBoltEnemy, SkillData.AutoAttack, ItemData.FireBoltScroll, 32 ),
        Galm( 8,  StringMaster.Message.Enemy_Galm, R.drawable.mon_008_galm, StringMaster.Message.EnemyDesc_Galm, 4, 60, 21, DiceData.Dice1d3, 6, 40, 110, 5, 12, 22, SkillData.AutoAttack, SkillData.AutoAttack, ItemData.SmokeBall, 32 ),
        Wraith( 9,  StringMaster.Message.Enemy_Wraith, R.drawable.mon_009_wraith, StringMaster.Message.EnemyDesc_Wraith, 4, 55, 19, DiceData.Dice1d3, 7, 50, 100, 0, 12, 23, SkillData.BlackMist, SkillData.AutoAttack, ItemData.EyeDrops, 64 ),
        Mummy( 10,  StringMaster.Message.Enemy_Mummy, R.drawable.mon_010_mummy, StringMaster.Message.EnemyDesc_Mummy, 4, 70, 20, DiceData.Dice1d3, 8, 50, 100, 0, 12, 23, SkillData.CursedTouch, SkillData.AutoAttack, ItemData.DrillingRuby, 64 ),
        /**
         * This is the smallest nonzero dropval in the table (1), paired with Aegis. dropval values
         * across the table are 1, 2, 8, 16, 32, 48, 64 and 128, and 0 where drop is None.
         */
        Medusa( 11,  StringMaster.Message.Enemy_Medusa, R.drawable.mon_011_medusa, StringMaster.Message.EnemyDesc_Medusa, 5, 65, 25, DiceData.Dice1d3, 10, 50, 100, 0, 20, 48, SkillData.PetroEye, SkillData.AutoAttack, ItemData.Aegis, 1 ),
        Lizardman( 12,  StringMaster.Message.Enemy_Lizardman, R.drawable.mon_012_lizardman, StringMaster.Message.EnemyDesc_Lizardman, 5, 80, 27, DiceData.Dice1d3, 11, 45, 100, 10, 20, 52, SkillData.ToxicSpear, SkillData.AutoAttack, ItemData.HighPotion, 64 ),
        LivingBook( 13,  StringMaster.Message.Enemy_LivingBook, R.drawable.mon_013_livingbook, StringMaster.Message.EnemyDesc_LivingBook, 5, 70, 24, DiceData.Dice1d3, 10, 50, 100, 0, 20, 50, SkillData.IceStormEnemy, SkillData.AutoAttack, ItemData.IceStormScroll, 64 ),
        Ogre( 14,  StringMaster.Message.Enemy_Ogre, R.drawable.mon_014_ogre, StringMaster.Message.EnemyDesc_Ogre, 6, 115, 32, DiceData.Dice1d5, 14, 60, 90, 0, 30, 110, SkillData.WarCry, SkillData.AutoAttack, ItemData.TentionPotion, 32 ),
        Orc( 15,  StringMaster.Message.Enemy_Orc, R.drawable.mon_015_orc, StringMaster.Message.EnemyDesc_Orc, 6, 100, 30, DiceData.Dice1d3, 13, 45, 100, 0, 30, 105, SkillData.MettaGiri, SkillData.AutoAttack, ItemData.HighPotion, 64 ),
        Dullahan( 16,  StringMaster.Message.Enemy_Dullahan, R.drawable.mon_016_dullahan, StringMaster.Message.EnemyDesc_Dullahan, 6, 105, 30, DiceData.Dice1d3, 13, 50, 100, 0, 30, 110, SkillData.ShieldBreak, SkillData.AutoAttack, ItemData.DrillingEmerald, 64 ),
        Revenant( 17,  StringMaster.Message.Enemy_Revenant, R.drawable.mon_017_revenant, StringMaster.Message.EnemyDesc_Revenant, 7, 120, 36, DiceData.Dice1d3, 19, 50, 100, 0, 52, 200, SkillData.BlackBreath, SkillData.AutoAttack, ItemData.EyeDrops, 64 ),
        Gurgoile( 18,  StringMaster.Message.Enemy_Gurgoile, R.drawable.mon_018_gurgoile, StringMaster.Message.EnemyDesc_Gurgoile, 7, 115, 34, DiceData.Dice1d3, 17, 45, 100, 10, 52, 220, SkillData.CursedTail, SkillData.AutoAttack, ItemData.GurgoileAxe, 8 ),
        Lich( 19,  StringMaster.Message.Enemy_Lich, R.drawable.mon_019_lich, StringMaster.Message.EnemyDesc_Lich, 7, 110, 32, DiceData.Dice1d3, 15, 45, 100, 0, 52, 230, SkillData.MeteorEnemy, SkillData.AutoAttack, ItemData.LichWand, 16 ),
        /**
         * Fenrir has one of the few nonzero avoid values (15) and a hit above 100 (110). Its drop
         * is FenrirFang, a weapon row.
         */
        Fenrir( 20,  StringMaster.Message.Enemy_Fenrir, R.drawable.mon_020_fenrir, StringMaster.Message.EnemyDesc_Fenrir, 8, 110, 36, DiceData.Dice1d3, 22, 40, 110, 15, 80, 450, SkillData.LunaticCry, SkillData.AutoAttack, ItemData.FenrirFang, 16 ),
        Dragon( 21,  StringMaster.Message.Enemy_Dragon, R.drawable.mon_021_dragon, StringMaster.Message.EnemyDesc_Dragon, 8, 130, 38, DiceData.Dice1d3, 25, 50, 100, 0, 80, 430, SkillData.DragonBreath, SkillData.AutoAttack, ItemData.ReturnWing, 32 ),
        Kimaira( 22,  StringMaster.Message.Enemy_Kimaira, R.drawable.mon_022_kimira, StringMaster.Message.EnemyDesc_Kimaira, 8, 120, 40, DiceData.Dice1d3, 19, 50, 100, 0, 80, 420, SkillData.IceBreath, SkillData.AutoAttack, ItemData.ProtectHood, 8 ),
        Salmandar( 23,  StringMaster.Message.Enemy_Salmandar, R.drawable.mon_023_salamandar, StringMaster.Message.EnemyDesc_Salmandar, 9, 140, 40, DiceData.Dice1d3, 22, 50, 100, 0, 128, 800, SkillData.FireBreath, SkillData.AutoAttack, ItemData.MegaPotion, 32 ),
        Mimic( 24,  StringMaster.Message.Enemy_Mimic, R.drawable.mon_024_mimic, StringMaster.Message.EnemyDesc_Mimic, 9, 145, 44, DiceData.Dice1d3, 27, 45, 100, 0, 128, 860, SkillData.CursedTouch, SkillData.AutoAttack, ItemData.DrillingRuby, 64 ),
        Sleipnir( 25,  StringMaster.Message.Enemy_Sleipnir, R.drawable.mon_025_sleipnir, StringMaster.Message.EnemyDesc_Sleipnir, 9, 135, 42, DiceData.Dice1d5, 25, 50, 110, 15, 128, 830, SkillData.Charge, SkillData.AutoAttack, ItemData.Revive, 16 ),
        Hobgoblin( 26,  StringMaster.Message.Enemy_Hobgoblin, R.drawable.mon_026_hobgoblin, StringMaster.Message.EnemyDesc_Hobgoblin, 10, 150, 46, DiceData.Dice1d3, 27, 45, 100, 0, 200, 1160, SkillData.AutoAttack, SkillData.AutoAttack, ItemData.MegaPotion, 64 ),
        Trogrodite( 27,  StringMaster.Message.Enemy_Trogrodite, R.drawable.mon_027_lizardman2, StringMaster.Message.EnemyDesc_Trogrodite, 10, 160, 48, DiceData.Dice1d3, 29, 50, 100, 10, 200, 1280, SkillData.ToxicSpear, SkillData.AutoAttack, ItemData.ToxicKnife, 16 ),
        Beholder( 28,  StringMaster.Message.Enemy_Beholder, R.drawable.mon_028_beholder, StringMaster.Message.EnemyDesc_Beholder, 10, 140, 40, DiceData.Dice1d3, 25, 50, 100, 0, 200, 1400, SkillData.FleshtoStone, SkillData.AutoAttack, ItemData.Aegis, 8 ),
        Cyclops( 29,  StringMaster.Message.Enemy_Cyclops, R.drawable.mon_029_cyclops, StringMaster.Message.EnemyDesc_Cyclops, 11, 180, 55, DiceData.Dice1d3, 29, 50, 95, 0, 300, 2400, SkillData.WarCry, SkillData.AutoAttack, ItemData.TentionPotion, 48 ),
        Minotaur( 30,  StringMaster.Message.Enemy_Minotaur, R.drawable.mon_030_minotaur, StringMaster.Message.EnemyDesc_Minotaur, 11, 220, 62, DiceData.Dice1d3, 34, 60, 100, 0, 300, 2500, SkillData.ShieldBreak, SkillData.AutoAttack, ItemData.DrillingEmerald, 64 ),
        BlackDragon( 31,  StringMaster.Message.Enemy_BlackDragon, R.drawable.mon_031_blackdragon, StringMaster.Message.EnemyDesc_BlackDragon, 11, 200, 58, DiceData.Dice1d3, 38, 60, 100, 0, 300, 2800, SkillData.MeteorEnemy, SkillData.AutoAttack, ItemData.Muramasa, 2 ),
        /**
         * This is a rank-12 row with hp and rewards far above the rank-11 rows (1500 hp against
         * 180 to 220). Its drop, AngelRing, uses dropval 128.
         */
        AnotherFerer( 32,  StringMaster.Message.Enemy_AnotherFerer, R.drawable.mon_033_anotherferer, StringMaster.Message.EnemyDesc_AnotherFerer, 12, 1500, 120, DiceData.Dice1d3, 48, 60, 220, 15, 500, 4800, SkillData.Holy, SkillData.AutoAttack, ItemData.AngelRing, 128 ),
        ArcDemonLord( 33,  StringMaster.Message.Enemy_ArcDemonLord, R.drawable.mon_034_arcdaemon, StringMaster.Message.EnemyDesc_ArcDemonLord, 12, 1500, 100, DiceData.Dice1d3, 49, 60, 220, 5, 500, 4800, SkillData.HellScissors, SkillData.AutoAttack, ItemData.DemonHand, 128 ),
        /**
         * The rank-20 rows begin here. All of them use Dice1d5, and most pair drop None with
         * dropval 0. Kerberos (FlameMaker, 32) and Warrior (RanceofSeal, 32) are the exceptions.
         */
        StoneGuardian( 34,  StringMaster.Message.Enemy_StoneGuardian, R.drawable.event_001_stonegurdian, StringMaster.Message.EnemyDesc_StoneGuardian, 20, 90, 10, DiceData.Dice1d5, 6, 55, 100, 0, 20, 15, SkillData.Brandish, SkillData.AutoAttack, ItemData.None, 0 ),
        EventMimic( 35,  StringMaster.Message.Enemy_EventMimic, R.drawable.event_002_mimic, StringMaster.Message.EnemyDesc_EventMimic, 20, 150, 18, DiceData.Dice1d5, 10, 50, 100, 0, 20, 50, SkillData.FleshtoStone, SkillData.AutoAttack, ItemData.None, 0 ),
        /**
         * Griffin is one of the rows whose second skill is not AutoAttack; here it is LunaticCry.
         * DragonLady, Ferer, DemonLord and EndSnake also set skill2.
         */
        Griffin( 36,  StringMaster.Message.Enemy_Griffin, R.drawable.event_03_griffin, StringMaster.Message.EnemyDesc_Griffin, 20, 300, 30, DiceData.Dice1d5, 11, 45, 150, 0, 20, 90, SkillData.ParalyzeNail, SkillData.LunaticCry, ItemData.None, 0 ),
        Kerberos( 37,  StringMaster.Message.Enemy_Kerberos, R.drawable.event_009_kerberos, StringMaster.Message.EnemyDesc_Kerberos, 20, 450, 30, DiceData.Dice1d5, 10, 45, 150, 0, 30, 120, SkillData.FireBreath, SkillData.AutoAttack, ItemData.FlameMaker, 32 ),
        DragonLady( 38,  StringMaster.Message.Enemy_DragonLady, R.drawable.event_04_dragonlady, StringMaster.Message.EnemyDesc_DragonLady, 20, 800, 80, DiceData.Dice1d5, 50, 50, 180, 0, 300, 4800, SkillData.DragonBreath, SkillData.WarCry, ItemData.None, 0 ),
        Ferer( 39,  StringMaster.Message.Enemy_Ferer, R.drawable.event_05_ferer, StringMaster.Message.EnemyDesc_Ferer, 20, 700, 50, DiceData.Dice1d5, 30, 50, 180, 0, 500, 5000, SkillData.Holy, SkillData.RegeneLv3, ItemData.None, 0 ),
        DemonLord( 40,  StringMaster.Message.Enemy_DemonLord, R.drawable.event_007_daemon, StringMaster.Message.EnemyDesc_DemonLord, 20, 900, 68, DiceData.Dice1d5, 27, 50, 180, 0, 500, 5000, SkillData.HellScissors, SkillData.WarCry, ItemData.None, 0 ),
        Warrior( 41,  StringMaster.Message.Enemy_Warrior, R.drawable.event_010_warrior, StringMaster.Message.EnemyDesc_Warrior, 20, 350, 30, DiceData.Dice1d5, 11, 45, 190, 0, 40, 150, SkillData.ParalyzeNail, SkillData.AutoAttack, ItemData.RanceofSeal, 32 ),
        EndSnake( 42,  StringMaster.Message.Enemy_EndSnake, R.drawable.event_008_endsnake, StringMaster.Message.EnemyDesc_EndSnake, 20, 750, 63, DiceData.Dice1d5, 30, 50, 190, 0, 1000, 5000, SkillData.WorldEnd, SkillData.LunaticCry, ItemData.None, 0 ),
        Peryton( 43,  StringMaster.Message.Enemy_Peryton, R.drawable.event_002_mimic, StringMaster.Message.EnemyDesc_Peryton, 20, 100, 5, DiceData.Dice1d5, 4, 60, 100, 0, 20, 15, SkillData.Brandish, SkillData.AutoAttack, ItemData.None, 0 ),
        /**
         * The id jumps to 100 while the ordinal is 43, so code that maps ids to rows cannot index
         * values() by id here. Rank 50 is higher than any other row.
         */
        Husei( 100,  StringMaster.Message.Enemy_Husei, R.drawable.slime, StringMaster.Message.EnemyDesc_Husei, 50, 50, 99, DiceData.Dice1d6, 2, 50, 75, 10, 2, 2, SkillData.WeakCharge, SkillData.AutoAttack, ItemData.None, 0 ),
        ;

        /**
         * This is a numeric id separate from ordinal(). Keep it unique when adding rows.
         */
        public final int id;
        public final StringMaster.Message name;
        /**
         * An Android drawable resource id taken from the generated R class.
         */
        public final int pict;
        public final StringMaster.Message desc;
        /**
         * Grouping value. Regular enemies rise from 1 to 12, event rows use 20, and Husei uses 50.
         */
        public final int rank;
        public final int maxhp;
        public final int atk;
        /**
         * Every row uses a small die. throwDice on Dice1d3 yields 1 to 4, on Dice1d5 1 to 6, and
         * on Dice1d6 1 to 7.
         */
        public final DiceData dice;
        public final int def;
        /**
         * Ranges from 40 to 60 here, the same scale as SkillData.wait and ItemData.wait.
         */
        public final int wait;
        /**
         * Most rows use 100. Stronger or event rows go up to 220 and a few go down to 75, 90 or
         * 95.
         */
        public final int hit;
        public final int avoid;
        public final int money;
        public final int exp;
        public final SkillData skill1;
        public final SkillData skill2;
        /**
         * An ItemData constant. ItemData.None marks a row with no drop, and those rows pair it
         * with dropval 0.
         */
        public final ItemData drop;
        /**
         * The shown code only stores this value. Rows with a real drop use one of 1, 2, 8, 16, 32,
         * 48, 64 or 128.
         */
        public final int dropval;

        EnemyData( int id, StringMaster.Message name, int pict, StringMaster.Message desc, int rank, int maxhp, int atk, DiceData dice, int def, int wait, int hit, int avoid, int money, int exp,
                   SkillData skill1, SkillData skill2, ItemData drop, int dropval )
        {
            this.id = id;
            this.name = name;
            this.pict = pict;
            this.desc = desc;
            this.rank = rank;
            this.maxhp = maxhp;
            this.atk = atk;
            this.dice = dice;
            this.def = def;
            this.wait = wait;
            this.hit = hit;
            this.avoid = avoid;
            this.money = money;
            this.exp = exp;
            this.skill1 = skill1;
            this.skill2 = skill2;
            this.drop = drop;
            this.dropval = dropval;
        }
    };

    //スキルのデータ構造
    public enum SkillData {
        /**
         * Holds one row per skill. The rows above MightyStrike are the ones EnemyData names and
         * carry cooltime 0. The rows from MightyStrike through IceStormLv3 are the ones
         * GrowthTable hands out, with cooltime 200 to 3000. addition is a BuffData bit mask and
         * percent is the paired number for it. The column order is name, image, description, kind,
         * atk, dice, hit, wait, cooltime, addition and percent.
         */
        RegeneLv1( StringMaster.Message.Skill_RegeneLv1, R.drawable.skill_base, StringMaster.Message.SkillDesc_RegeneLv1, SkillKind.Heal, 2, DiceData.Dice1d3, 0, 40, 0, BuffData.NoData.bit, 0 ),
        /**
         * Every Magic-kind row in this enum uses hit 200, while the other kinds use 100 or less.
         */
        FireBoltEnemy( StringMaster.Message.Skill_FireBoltEnemy, R.drawable.skill_base, StringMaster.Message.SkillDesc_FireBoltEnemy, SkillKind.Magic, 10, DiceData.Dice1d3, 200, 55, 0, BuffData.NoData.bit, 0 ),
        WeakCharge( StringMaster.Message.Skill_WeakCharge, R.drawable.skill_base, StringMaster.Message.SkillDesc_WeakCharge, SkillKind.Damage, 2, DiceData.Dice1d3, 10, 50, 0, BuffData.NoData.bit, 0 ),
        Bite( StringMaster.Message.Skill_Bite, R.drawable.skill_base, StringMaster.Message.SkillDesc_Bite, SkillKind.Damage, 2, DiceData.Dice1d3, 10, 50, 0, BuffData.Poison.bit, 60 ),
        SleepSong( StringMaster.Message.Skill_SleepSong, R.drawable.skill_base, StringMaster.Message.SkillDesc_SleepSong, SkillKind.Damage, 2, DiceData.Dice1d3, 10, 50, 0, BuffData.Sleep.bit, 60 ),
        ParalyzeNeedle( StringMaster.Message.Skill_ParalyzeNeedle, R.drawable.skill_base, StringMaster.Message.SkillDesc_ParalyzeNeedle, SkillKind.Damage, 2, DiceData.Dice1d3, 10, 50, 0, BuffData.Paralysis.bit, 60 ),
        BlackMist( StringMaster.Message.Skill_BlackMist, R.drawable.skill_base, StringMaster.Message.SkillDesc_BlackMist, SkillKind.Damage, 2, DiceData.Dice1d3, 10, 50, 0, BuffData.Blind.bit, 60 ),
        CursedTouch( StringMaster.Message.Skill_CursedTouch, R.drawable.skill_base, StringMaster.Message.SkillDesc_CursedTouch, SkillKind.Damage, 5, DiceData.Dice1d3, 10, 50, 0, BuffData.Sealed.bit, 60 ),
        PetroEye( StringMaster.Message.Skill_PetroEye, R.drawable.skill_base, StringMaster.Message.SkillDesc_PetroEye, SkillKind.Damage, 5, DiceData.Dice1d3, 10, 50, 0, BuffData.Petrochemical.bit, 60 ),
        IceStormEnemy( StringMaster.Message.Skill_IceStormEnemy, R.drawable.skill_base, StringMaster.Message.SkillDesc_IceStormEnemy, SkillKind.Magic, 10, DiceData.Dice1d3, 200, 60, 0, BuffData.Freezing.bit, 80 ),
        /**
         * This Grant row carries a buff bit (HighTension) with percent 0. Every Grant and Heal row
         * in the table has percent 0, even when addition is set.
         */
        WarCry( StringMaster.Message.Skill_WarCry, R.drawable.skill_base, StringMaster.Message.SkillDesc_WarCry, SkillKind.Grant, 0, DiceData.DiceNothing, 0, 20, 0, BuffData.HighTension.bit, 0 ),
        MeteorEnemy( StringMaster.Message.Skill_MeteorEnemy, R.drawable.skill_base, StringMaster.Message.SkillDesc_MeteorEnemy, SkillKind.Magic, 30, DiceData.DiceNothing, 200, 60, 0, BuffData.NoData.bit, 0 ),
        ParalyzeNail( StringMaster.Message.Skill_ParalyzeNail, R.drawable.skill_base, StringMaster.Message.SkillDesc_ParalyzeNail, SkillKind.Damage, 10, DiceData.DiceNothing, 30, 50, 0, BuffData.Paralysis.bit, 80 ),
        ShieldBreak( StringMaster.Message.Skill_ShieldBreak, R.drawable.skill_base, StringMaster.Message.SkillDesc_ShieldBreak, SkillKind.Damage, 10, DiceData.DiceNothing, 0, 50, 0, BuffData.NoData.bit, 0 ),
        FireBreath( StringMaster.Message.Skill_FireBreath, R.drawable.skill_base, StringMaster.Message.SkillDesc_FireBreath, SkillKind.Magic, 10, DiceData.DiceNothing, 200, 50, 0, BuffData.NoData.bit, 0 ),
        IceBreath( StringMaster.Message.Skill_IceBreath, R.drawable.skill_base, StringMaster.Message.SkillDesc_IceBreath, SkillKind.Magic, 5, DiceData.DiceNothing, 200, 50, 0, BuffData.Freezing.bit, 80 ),
        /**
         * FleshtoStone pairs atk 0 with a Petrochemical addition at percent 100. EventMimic and
         * Beholder name it.
         */
        FleshtoStone( StringMaster.Message.Skill_FleshtoStone, R.drawable.skill_base, StringMaster.Message.SkillDesc_FleshtoStone, SkillKind.Magic, 0, DiceData.Dice1d3, 200, 60, 0, BuffData.Petrochemical.bit, 100 ),
        LunaticCry( StringMaster.Message.Skill_LunaticCry, R.drawable.skill_base, StringMaster.Message.SkillDesc_LunaticCry, SkillKind.Grant, 0, DiceData.Dice1d3, 0, 20, 0, BuffData.Heist.bit, 0 ),
        BlackBreath( StringMaster.Message.Skill_BlackBreath, R.drawable.skill_base, StringMaster.Message.SkillDesc_BlackBreath, SkillKind.Damage, 0, DiceData.Dice1d3, 10, 50, 0, BuffData.Blind.bit, 80 ),
        ToxicSpear( StringMaster.Message.Skill_ToxicSpear, R.drawable.skill_base, StringMaster.Message.SkillDesc_ToxicSpear, SkillKind.Damage, 10, DiceData.Dice1d3, 30, 50, 0, BuffData.Toxic.bit, 60 ),
        CursedTail( StringMaster.Message.Skill_CursedTail, R.drawable.skill_base, StringMaster.Message.SkillDesc_CursedTail, SkillKind.Damage, 10, DiceData.Dice1d3, 10, 50, 0, BuffData.Sealed.bit, 80 ),
        MettaGiri( StringMaster.Message.Skill_MettaGiri, R.drawable.skill_base, StringMaster.Message.SkillDesc_MettaGiri, SkillKind.Damage, 10, DiceData.Dice1d3, 30, 50, 0, BuffData.Poison.bit, 40 ),
        Charge( StringMaster.Message.Skill_Charge, R.drawable.skill_base, StringMaster.Message.SkillDesc_Charge, SkillKind.Damage, 10, DiceData.Dice1d3, 100, 50, 0, BuffData.NoData.bit, 0 ),
        DragonBreath( StringMaster.Message.Skill_DragonBreath, R.drawable.skill_base, StringMaster.Message.SkillDesc_DragonBreath, SkillKind.Magic, 20, DiceData.DiceNothing, 200, 50, 0, BuffData.NoData.bit, 0 ),
        Holy( StringMaster.Message.Skill_Holy, R.drawable.skill_base, StringMaster.Message.SkillDesc_Holy, SkillKind.Magic, 10, DiceData.DiceNothing, 200, 55, 0, BuffData.Blind.bit, 100 ),
        HellScissors( StringMaster.Message.Skill_HellScissors, R.drawable.skill_base, StringMaster.Message.SkillDesc_HellScissors, SkillKind.Damage, 25, DiceData.DiceNothing, 50, 50, 0, BuffData.Toxic.bit, 100 ),
        SealedTentacle( StringMaster.Message.Skill_SealedTentacle, R.drawable.skill_base, StringMaster.Message.SkillDesc_SealedTentacle, SkillKind.Damage, 10, DiceData.DiceNothing, 50, 50, 0, BuffData.Sealed.bit, 100 ),
        WorldEnd( StringMaster.Message.Skill_WorldEnd, R.drawable.skill_base, StringMaster.Message.SkillDesc_WorldEnd, SkillKind.Damage, 15, DiceData.DiceNothing, 50, 50, 0, BuffData.Paralysis.bit, 100 ),
        RegeneLv3( StringMaster.Message.Skill_RegeneLv3, R.drawable.skill_base,  StringMaster.Message.SkillDesc_RegeneLv3, SkillKind.Heal, 150, DiceData.Dice1d3, 0, 40, 0, BuffData.NoData.bit, 0 ),

        Brandish( StringMaster.Message.Skill_Brandish, R.drawable.skill_base, StringMaster.Message.SkillDesc_Brandish, SkillKind.Damage, 3, DiceData.Dice1d3,  20, 60, 0, BuffData.NoData.bit, 0 ),

        /**
         * Player skills start here. Unlike the rows above, they carry a nonzero cooltime, except
         * AutoAttack at the end. MightyStrike is a Grant with wait 0 and the longest cooltime
         * (3000).
         */
        MightyStrike( StringMaster.Message.Skill_MightyStrike, R.drawable.skill_mightystrike, StringMaster.Message.SkillDesc_MightyStrike, SkillKind.Grant, 0, DiceData.DiceNothing, 0, 0, 3000, BuffData.MightyStrike.bit, 0 ),
        /**
         * The Lv1 to Lv3 rows differ only in atk (4, 8, 12). dice, hit, wait and cooltime stay the
         * same.
         */
        DoubleAttackLv1( StringMaster.Message.Skill_DoubleAttackLv1, R.drawable.skill_nidangiri, StringMaster.Message.SkillDesc_DoubleAttackLv1, SkillKind.Damage, 4, DiceData.Dice1d3, 10, 20, 300, BuffData.NoData.bit, 0 ),
        DoubleAttackLv2( StringMaster.Message.Skill_DoubleAttackLv2, R.drawable.skill_nidangiri, StringMaster.Message.SkillDesc_DoubleAttackLv2, SkillKind.Damage, 8, DiceData.Dice1d3, 10, 20, 300, BuffData.NoData.bit, 0 ),
        DoubleAttackLv3( StringMaster.Message.Skill_DoubleAttackLv3, R.drawable.skill_nidangiri, StringMaster.Message.SkillDesc_DoubleAttackLv3, SkillKind.Damage, 12, DiceData.Dice1d3, 10, 20, 300, BuffData.NoData.bit, 0 ),
        Defender( StringMaster.Message.Skill_Defender, R.drawable.skill_defender, StringMaster.Message.SkillDesc_Defender, SkillKind.Grant, 0, DiceData.DiceNothing, 0, 0, 1500, BuffData.Protection.bit, 0 ),
        /**
         * The HeavyAttack levels raise both atk (2, 4, 6) and the Paralysis percent (25, 33, 50).
         */
        HeavyAttackLv1( StringMaster.Message.Skill_HeavyAttackLv1, R.drawable.skill_heavyattack, StringMaster.Message.SkillDesc_HeavyAttackLv1, SkillKind.Damage, 2, DiceData.Dice1d3, 10, 30, 450, BuffData.Paralysis.bit, 25 ),
        HeavyAttackLv2( StringMaster.Message.Skill_HeavyAttackLv2, R.drawable.skill_heavyattack, StringMaster.Message.SkillDesc_HeavyAttackLv2, SkillKind.Damage, 4, DiceData.Dice1d3, 10, 30, 450, BuffData.Paralysis.bit, 33 ),
        HeavyAttackLv3( StringMaster.Message.Skill_HeavyAttackLv3, R.drawable.skill_heavyattack, StringMaster.Message.SkillDesc_HeavyAttackLv3, SkillKind.Damage, 6, DiceData.Dice1d3, 10, 30, 450, BuffData.Paralysis.bit, 50 ),

        /**
         * A Heal row whose addition is DebuffAll, the mask 0xffff0000 that covers every debuff
         * bit. Its atk is 255, while the Healing rows use 20, 40 and 60.
         */
        GoddessBlessing( StringMaster.Message.Skill_GoddessBlessing, R.drawable.skill_goddessblessing, StringMaster.Message.SkillDesc_GoddessBlessing, SkillKind.Heal, 255, DiceData.Dice1d3, 0, 20, 3000, BuffData.DebuffAll.bit, 0 ),
        HealingLv1( StringMaster.Message.Skill_HealingLv1, R.drawable.skill_healing, StringMaster.Message.SkillDesc_HealingLv1, SkillKind.Heal, 20, DiceData.Dice1d3, 0, 20, 300, BuffData.NoData.bit, 0 ),
        HealingLv2( StringMaster.Message.Skill_HealingLv2, R.drawable.skill_healing, StringMaster.Message.SkillDesc_HealingLv2, SkillKind.Heal, 40, DiceData.Dice1d3, 0, 20, 300, BuffData.NoData.bit, 0 ),
        HealingLv3( StringMaster.Message.Skill_HealingLv3, R.drawable.skill_healing, StringMaster.Message.SkillDesc_HealingLv3, SkillKind.Heal, 60, DiceData.Dice1d3, 0, 20, 300, BuffData.NoData.bit, 0 ),
        /**
         * Cure has atk 0 and the same DebuffAll addition as GoddessBlessing, so its whole effect
         * is carried by the mask rather than by an amount.
         */
        Cure( StringMaster.Message.Skill_Cure, R.drawable.skill_cure, StringMaster.Message.SkillDesc_Cure, SkillKind.Heal, 0, DiceData.Dice1d3, 0, 20, 450, BuffData.DebuffAll.bit, 0 ),
        VanishLv1( StringMaster.Message.Skill_VanishLv1, R.drawable.skill_vanish, StringMaster.Message.SkillDesc_VanishLv1, SkillKind.Magic, 5, DiceData.Dice1d3, 200, 40, 450, BuffData.NoData.bit, 0 ),
        VanishLv2( StringMaster.Message.Skill_VanishLv2, R.drawable.skill_vanish, StringMaster.Message.SkillDesc_VanishLv2, SkillKind.Magic, 10, DiceData.Dice1d3, 200, 40, 450, BuffData.NoData.bit, 0 ),
        VanishLv3( StringMaster.Message.Skill_VanishLv3, R.drawable.skill_vanish, StringMaster.Message.SkillDesc_VanishLv3, SkillKind.Magic, 20, DiceData.Dice1d3, 200, 40, 450, BuffData.NoData.bit, 0 ),
        AbsAvoid( StringMaster.Message.Skill_AbsAvoid, R.drawable.skill_absavoid, StringMaster.Message.SkillDesc_AbsAvoid, SkillKind.Grant, 0, DiceData.DiceNothing, 0, 0, 3000, BuffData.AbsAvoid.bit, 0 ),
        /**
         * PoisonAttackLv3 switches its addition from Poison to Toxic at percent 75. Lv2 and Lv3
         * share the same percent.
         */
        PoisonAttackLv1( StringMaster.Message.Skill_PoisonAttackLv1, R.drawable.skill_poisonattack, StringMaster.Message.SkillDesc_PoisonAttackLv1, SkillKind.Damage, 2, DiceData.Dice1d3, 10, 20, 300, BuffData.Poison.bit, 50 ),
        PoisonAttackLv2( StringMaster.Message.Skill_PoisonAttackLv2, R.drawable.skill_poisonattack, StringMaster.Message.SkillDesc_PoisonAttackLv2, SkillKind.Damage, 4, DiceData.Dice1d3, 10, 20, 300, BuffData.Poison.bit, 75 ),
        PoisonAttackLv3( StringMaster.Message.Skill_PoisonAttackLv3, R.drawable.skill_poisonattack, StringMaster.Message.SkillDesc_PoisonAttackLv3, SkillKind.Damage, 6, DiceData.Dice1d3, 10, 20, 300, BuffData.Toxic.bit, 75 ),
        /**
         * Steal is a Damage row with atk 0, the lowest wait among player skills (10) and the
         * shortest cooltime (200).
         */
        Steal( StringMaster.Message.Skill_Steal, R.drawable.skill_steal, StringMaster.Message.SkillDesc_Steal, SkillKind.Damage, 0, DiceData.Dice1d3, 10, 10, 200, BuffData.NoData.bit, 0 ),
        BlindAttackLv1( StringMaster.Message.Skill_BlindAttackLv1, R.drawable.skill_blindattack, StringMaster.Message.SkillDesc_BlindAttackLv1, SkillKind.Damage, 2, DiceData.Dice1d3, 10, 20, 300, BuffData.Blind.bit, 50 ),
        BlindAttackLv2( StringMaster.Message.Skill_BlindAttackLv2, R.drawable.skill_blindattack, StringMaster.Message.SkillDesc_BlindAttackLv2, SkillKind.Damage, 4, DiceData.Dice1d3, 10, 20, 300, BuffData.Blind.bit, 75 ),
        BlindAttackLv3( StringMaster.Message.Skill_BlindAttackLv3, R.drawable.skill_blindattack, StringMaster.Message.SkillDesc_BlindAttackLv3, SkillKind.Damage, 6, DiceData.Dice1d3, 10, 20, 300, BuffData.Blind.bit, 100 ),

        /**
         * FofMagic is a Grant row with addition NoData (0), so no buff bit rides on it.
         */
        FofMagic( StringMaster.Message.Skill_FofMagic, R.drawable.skill_fofmagic, StringMaster.Message.SkillDesc_FofMagic, SkillKind.Grant, 0, DiceData.DiceNothing, 0, 0, 3000, BuffData.NoData.bit, 0 ),
        FireBoltLv1( StringMaster.Message.Skill_FireBoltLv1, R.drawable.skill_firebolt, StringMaster.Message.SkillDesc_FireBoltLv1, SkillKind.Magic, 10, DiceData.Dice1d3, 200, 40, 450, BuffData.NoData.bit, 0 ),
        FireBoltLv2( StringMaster.Message.Skill_FireBoltLv2, R.drawable.skill_firebolt, StringMaster.Message.SkillDesc_FireBoltLv2, SkillKind.Magic, 18, DiceData.Dice1d3, 200, 40, 450, BuffData.NoData.bit, 0 ),
        FireBoltLv3( StringMaster.Message.Skill_FireBoltLv3, R.drawable.skill_firebolt, StringMaster.Message.SkillDesc_FireBoltLv3, SkillKind.Magic, 25, DiceData.Dice1d3, 200, 40, 450, BuffData.NoData.bit, 0 ),
        Aggressor( StringMaster.Message.Skill_Aggressor, R.drawable.skill_aggressor, StringMaster.Message.SkillDesc_Aggressor, SkillKind.Grant, 0, DiceData.DiceNothing, 0, 0, 1500, BuffData.HighTension.bit, 0 ),
        /**
         * Each IceStorm level raises atk (10, 15, 20) and Freezing percent (50, 75, 100). These
         * rows share hit 200 and wait 40 with FireBolt.
         */
        IceStormLv1( StringMaster.Message.Skill_IceStormLv1, R.drawable.skill_icestorm, StringMaster.Message.SkillDesc_IceStormLv1, SkillKind.Magic, 10, DiceData.Dice1d3, 200, 40, 450, BuffData.Freezing.bit, 50 ),
        IceStormLv2( StringMaster.Message.Skill_IceStormLv2, R.drawable.skill_icestorm, StringMaster.Message.SkillDesc_IceStormLv2, SkillKind.Magic, 15, DiceData.Dice1d3, 200, 40, 450, BuffData.Freezing.bit, 75 ),
        IceStormLv3( StringMaster.Message.Skill_IceStormLv3, R.drawable.skill_icestorm, StringMaster.Message.SkillDesc_IceStormLv3, SkillKind.Magic, 20, DiceData.Dice1d3, 200, 40, 450, BuffData.Freezing.bit, 100 ),

        AutoAttack( StringMaster.Message.Skill_AutoAttack, R.drawable.skill_base, StringMaster.Message.SkillDesc_AutoAttack, SkillKind.Damage, 0, DiceData.Dice1d3, 0, 0, 0, BuffData.NoData.bit, 0 ),

        ;

        public final StringMaster.Message name;
        public final int pict;
        public final StringMaster.Message desc;
        /**
         * The SkillKind constant that picks Heal, Damage, Magic or Grant handling.
         */
        public final SkillKind kind;
        /**
         * The amount figure: damage for Damage and Magic rows, and heal amount for Heal rows.
         */
        public final int atk;
        public final DiceData dice;
        /**
         * Magic rows use 200 and the others 0 to 100.
         */
        public final int hit;
        public final int wait;
        /**
         * Zero on the EnemyData skills and on AutoAttack. Player skills use 200 to 3000.
         */
        public final int cooltime;
        /**
         * A BuffData bit mask, not a single enum. It can hold an aggregate such as DebuffAll
         * (0xffff0000).
         */
        public final int addition;
        /**
         * Used alongside addition. It is 0 when addition is NoData and on every Grant or Heal row,
         * and 25 to 100 on Damage and Magic rows that apply a status.
         */
        public final int percent;

        SkillData( StringMaster.Message name, int pict, StringMaster.Message desc, SkillKind kind, int atk, DiceData dice, int hit, int wait, int cooltime, int addition, int percent )
        {
            this.name = name;
            this.pict = pict;
            this.desc = desc;
            this.kind = kind;
            this.atk = atk;
            this.dice = dice;
            this.hit = hit;
            this.wait = wait;
            this.cooltime = cooltime;
            this.addition = addition;
            this.percent = percent;
        }

    };

    /**
     * The four handling categories referenced by SkillData.kind.
     */
    public static enum SkillKind
    {

        //スキルの種類
        Heal, Damage, Magic, Grant,
    };

    /**
     * Collection flags. Each bit is a distinct single bit (0x0001 to 0x0080), so owned collections
     * fit in one int. A collection is held when (mask & bit) != 0. For example, mask 0x0005 holds
     * Collection1 and Collection3.
     */
    public enum CollectionData {

        /**
         * The rows pair a message key for name, description and effect text with a drawable id. A
         * new row needs the next free bit, 0x0100, to avoid overlapping an existing flag.
         */
        Collection1( 0x0001, StringMaster.Message.Collection_Collection1, StringMaster.Message.CollectionDesc_Collection1, StringMaster.Message.CollectionEffect_Collection1, R.drawable.collection_01_partner),
        Collection2( 0x0002, StringMaster.Message.Collection_Collection2, StringMaster.Message.CollectionDesc_Collection2, StringMaster.Message.CollectionEffect_Collection2, R.drawable.collection_02_coin),
        Collection3( 0x0004, StringMaster.Message.Collection_Collection3, StringMaster.Message.CollectionDesc_Collection3, StringMaster.Message.CollectionEffect_Collection3, R.drawable.collection_03_griffin),
        Collection4( 0x0008, StringMaster.Message.Collection_Collection4, StringMaster.Message.CollectionDesc_Collection4, StringMaster.Message.CollectionEffect_Collection4, R.drawable.collection_04_neckless),
        Collection5( 0x0010, StringMaster.Message.Collection_Collection5, StringMaster.Message.CollectionDesc_Collection5, StringMaster.Message.CollectionEffect_Collection5, R.drawable.collection_05_blackorb),
        Collection6( 0x0020, StringMaster.Message.Collection_Collection6, StringMaster.Message.CollectionDesc_Collection6, StringMaster.Message.CollectionEffect_Collection6, R.drawable.collection_06_lantan),
        Collection7( 0x0040, StringMaster.Message.Collection_Collection7, StringMaster.Message.CollectionDesc_Collection7, StringMaster.Message.CollectionEffect_Collection7, R.drawable.collection_07_whiteorb),
        Collection8( 0x0080, StringMaster.Message.Collection_Collection8, StringMaster.Message.CollectionDesc_Collection8, StringMaster.Message.CollectionEffect_Collection8, R.drawable.collection_08_key),
        ;

        /**
         * A single-bit flag. Keep the values unique powers of two, or two rows would test as the
         * same collection.
         */
        public final int bit;
        public final StringMaster.Message name;
        public final StringMaster.Message desc;
        public final StringMaster.Message effect;
        public final int pict;

        private CollectionData( int bit, StringMaster.Message name, StringMaster.Message desc, StringMaster.Message effect, int pict ) {

            this.bit = bit;
            this.name = name;
            this.desc = desc;
            this.effect = effect;
            this.pict = pict;
        }

    }

    //アイテムのデータ構造
    public enum ItemData {
        /**
         * Holds one row per item. The rows are grouped by kind: Heal, Grant, Damage scrolls,
         * Special, Weapon, Equipment, one event item, and None. The column order is sortNum, name,
         * image, description, kind, rank, rarity, usecount, price, hp, buffdebuff, percent,
         * passive, atk, def, hit, avoid, dice and wait. buffdebuff and passive are masks built
         * from BuffData and PassiveSkill bits.
         */
        Potion (1, StringMaster.Message.Item_Potion, R.drawable.item_heal, StringMaster.Message.ItemDesc_Potion, ItemKind.Heal, 1, 1, (char)1, 100, 20, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),
        HighPotion (2, StringMaster.Message.Item_HighPotion, R.drawable.item_heal, StringMaster.Message.ItemDesc_HighPotion, ItemKind.Heal, 2, 1, (char)1, 400, 50, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),
        MegaPotion (3, StringMaster.Message.Item_MegaPotion, R.drawable.item_heal, StringMaster.Message.ItemDesc_MegaPotion, ItemKind.Heal, 4, 1, (char)1, 1000, 100, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),
        /**
         * Antidote ORs two debuff bits, Poison 0x00010000 and Toxic 0x00200000, into 0x00210000.
         * One item can therefore cover several statuses.
         */
        Antidote(4, StringMaster.Message.Item_Antidote, R.drawable.item_heal, StringMaster.Message.ItemDesc_Antidote, ItemKind.Heal, 1, 1, (char)1, 100, 10, BuffData.Poison.bit|BuffData.Toxic.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),
        CureParalysis(5, StringMaster.Message.Item_CureParalysis, R.drawable.item_heal, StringMaster.Message.ItemDesc_CureParalysis, ItemKind.Heal, 1, 1, (char)1, 200, 10, BuffData.Paralysis.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),
        EyeDrops(6, StringMaster.Message.Item_EyeDrops, R.drawable.item_heal, StringMaster.Message.ItemDesc_EyeDrops, ItemKind.Heal, 1, 1, (char)1, 200, 10, BuffData.Blind.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),
        Cross(7, StringMaster.Message.Item_Cross, R.drawable.item_heal, StringMaster.Message.ItemDesc_Cross, ItemKind.Heal, 2, 2, (char)1, 800, 0, BuffData.Sealed.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),
        /**
         * The BuffDebuffAll mask is 0xffffffff, which is -1 as an int, so it covers every buff and
         * debuff bit. Panacea and Elixir use DebuffAll, which is only the upper half.
         */
        LesserPanacea(8, StringMaster.Message.Item_LesserPanacea, R.drawable.item_heal, StringMaster.Message.ItemDesc_LesserPanacea, ItemKind.Heal, 2, 1, (char)1, 1000, 0, BuffData.BuffDebuffAll.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),
        Panacea(9, StringMaster.Message.Item_Panacea, R.drawable.item_heal, StringMaster.Message.ItemDesc_Panacea, ItemKind.Heal, 2, 2, (char)1, 2000, 0, BuffData.DebuffAll.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),
        /**
         * Elixir combines hp 255 with the DebuffAll mask. It has rarity 3 and price 10000, against
         * 20 hp for Potion at price 100.
         */
        Elixir(10, StringMaster.Message.Item_Elixir, R.drawable.item_heal, StringMaster.Message.ItemDesc_Elixir, ItemKind.Heal, 2, 3, (char)1, 10000, 255, BuffData.DebuffAll.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),

        /**
         * usecount is 2 here, while most consumables use 1. The Grant rows carry the buff bit they
         * apply in buffdebuff and have hp 0.
         */
        RegenePotion(11, StringMaster.Message.Item_RegenePotion, R.drawable.item_grant, StringMaster.Message.ItemDesc_RegenePotion, ItemKind.Grant, 1, 1, (char)2, 200, 0, BuffData.Regeneration.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),
        ImmuePotion(12, StringMaster.Message.Item_ImmuePotion, R.drawable.item_grant, StringMaster.Message.ItemDesc_ImmuePotion, ItemKind.Grant, 2, 1, (char)2, 400, 0, BuffData.Immune.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),
        ProtecPotion(13, StringMaster.Message.Item_ProtecPotion, R.drawable.item_grant, StringMaster.Message.ItemDesc_ProtecPotion, ItemKind.Grant, 2, 2, (char)2, 3000, 0, BuffData.Protection.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),
        HeistPotion(14, StringMaster.Message.Item_HeistPotion, R.drawable.item_grant, StringMaster.Message.ItemDesc_HeistPotion, ItemKind.Grant, 2, 2, (char)2, 3000, 0, BuffData.Heist.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),
        TentionPotion(15, StringMaster.Message.Item_TentionPotion, R.drawable.item_grant, StringMaster.Message.ItemDesc_TentionPotion, ItemKind.Grant, 2, 2, (char)2, 3000, 0, BuffData.HighTension.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),
        /**
         * MightyPotion and Talisman grant the same bits as the MightyStrike and AbsAvoid skills,
         * and drop usecount back to 1.
         */
        MightyPotion(16, StringMaster.Message.Item_MightyPotion,  R.drawable.item_grant, StringMaster.Message.ItemDesc_MightyPotion, ItemKind.Grant, 2, 3, (char)1, 10000, 0, BuffData.MightyStrike.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),
        Talisman(17, StringMaster.Message.Item_Talisman, R.drawable.item_grant, StringMaster.Message.ItemDesc_Talisman, ItemKind.Grant, 2, 3, (char)1, 10000, 0, BuffData.AbsAvoid.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),

        /**
         * Damage scrolls carry atk and a die. FireBoltScroll rolls 1 to 4 on Dice1d3 with atk 15
         * and usecount 3. SleepScroll and PetroScroll use DiceNothing and atk 0, so they carry
         * only a status bit.
         */
        FireBoltScroll(18, StringMaster.Message.Item_FireBoltScroll, R.drawable.item_scroll, StringMaster.Message.ItemDesc_FireBoltScroll, ItemKind.Damage, 1, 1, (char)3, 300, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 15, 0, 0, 0, DiceData.Dice1d3, (char)0),
        PoisonCloudScroll(19, StringMaster.Message.Item_PoisonCloudScroll, R.drawable.item_scroll, StringMaster.Message.ItemDesc_PoisonCloudScroll, ItemKind.Damage, 1, 1, (char)2, 400, 0, BuffData.Poison.bit, 0, PassiveSkill.None.bit, 5, 0, 0, 0, DiceData.Dice1d3, (char)0),
        LBoltScroll(20, StringMaster.Message.Item_LBoltScroll, R.drawable.item_scroll, StringMaster.Message.ItemDesc_LBoltScroll, ItemKind.Damage, 1, 2, (char)2, 2000, 0, BuffData.Paralysis.bit, 0, PassiveSkill.None.bit, 10, 0, 0, 0, DiceData.Dice1d3, (char)0),
        IceStormScroll(21, StringMaster.Message.Item_IceStormScroll, R.drawable.item_scroll, StringMaster.Message.ItemDesc_IceStormScroll, ItemKind.Damage, 2, 1, (char)3, 1000, 0, BuffData.Freezing.bit, 0, PassiveSkill.None.bit, 15, 0, 0, 0, DiceData.Dice1d3, (char)0),
        /**
         * Only the status bit is carried here (Sleep) with percent 0. This matches the scrolls
         * whose effect lies entirely in buffdebuff.
         */
        SleepScroll(22, StringMaster.Message.Item_SleepScroll, R.drawable.item_scroll, StringMaster.Message.ItemDesc_SleepScroll, ItemKind.Damage, 2, 2, (char)2, 4000, 0, BuffData.Sleep.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),
        PetroScroll(23, StringMaster.Message.Item_PetroScroll, R.drawable.item_scroll, StringMaster.Message.ItemDesc_PetroScroll, ItemKind.Damage, 3, 3, (char)2, 10000, 0, BuffData.Petrochemical.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),
        MeteorScroll(24, StringMaster.Message.Item_MeteorScroll, R.drawable.item_scroll, StringMaster.Message.ItemDesc_MeteorScroll, ItemKind.Damage, 4, 1, (char)2, 3000, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 50, 0, 0, 0, DiceData.Dice1d3, (char)0),

        /**
         * Special rows carry no hp, buff, passive, stat or dice values, so nothing in this table
         * describes what they do.
         */
        SmokeBall(25, StringMaster.Message.Item_SmokeBall, R.drawable.item_special, StringMaster.Message.ItemDesc_SmokeBall, ItemKind.Special, 1, 1, (char)1, 200, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),
        Telescope(26, StringMaster.Message.Item_Telescope, R.drawable.item_special, StringMaster.Message.ItemDesc_Telescope, ItemKind.Special, 1, 1, (char)3, 300, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),
        DrillingRuby(27, StringMaster.Message.Item_DrillingRuby, R.drawable.item_special, StringMaster.Message.ItemDesc_DrillingRuby, ItemKind.Special, 1, 2, (char)1, 3000, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),
        DrillingEmerald(28, StringMaster.Message.Item_DrillingEmerald, R.drawable.item_special, StringMaster.Message.ItemDesc_DrillingEmerald, ItemKind.Special, 1, 2, (char)1, 3000, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),
        HolyGrail(29, StringMaster.Message.Item_HolyGrail, R.drawable.item_special, StringMaster.Message.ItemDesc_HolyGrail, ItemKind.Special, 2, 3, (char)1, 10000, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),
        MedusaBlood(30, StringMaster.Message.Item_MedusaBlood, R.drawable.item_special, StringMaster.Message.ItemDesc_MedusaBlood, ItemKind.Special, 3, 1, (char)1, 750, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),
        ReturnWing(31, StringMaster.Message.Item_ReturnWing, R.drawable.item_special, StringMaster.Message.ItemDesc_ReturnWing, ItemKind.Special, 3, 1, (char)1, 1500, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),
        LuckyCharm(32, StringMaster.Message.Item_LuckyCharm, R.drawable.item_special, StringMaster.Message.ItemDesc_LuckyCharm, ItemKind.Special, 4, 2, (char)1, 10000, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),
        Revive(33, StringMaster.Message.Item_Revive, R.drawable.item_special, StringMaster.Message.ItemDesc_Revive, ItemKind.Special, 4, 3, (char)1, 10000, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),

        /**
         * wait (35 to 60) is in the same range as the int wait of enemies and skills. Non-weapon
         * rows pass (char)0. Dagger-class rows use Dice80d20, which throwDice turns into 80 to
         * 100, and add hit +5.
         */
        Dagger(34, StringMaster.Message.Item_Dagger, R.drawable.item_weapon_dagger, StringMaster.Message.ItemDesc_Dagger, ItemKind.Weapon, 1, 1, (char)1, 200, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 2, 0, 5, 0, DiceData.Dice80d20, (char)40),
        /**
         * The weapon's buffdebuff bit (Poison) pairs with a nonzero percent (20). Weapons with no
         * status keep percent 0.
         */
        PoisonNeedle(35, StringMaster.Message.Item_PoisonNeedle, R.drawable.item_weapon_poisonneedle, StringMaster.Message.ItemDesc_PoisonNeedle, ItemKind.Weapon, 1, 2, (char)1, 2000, 0, BuffData.Poison.bit, 20, PassiveSkill.None.bit, 2, 0, 5, 0, DiceData.Dice80d20, (char)40),
        Kukri(36, StringMaster.Message.Item_Kukri, R.drawable.item_wapon_kukri, StringMaster.Message.ItemDesc_Kukri, ItemKind.Weapon, 2, 1, (char)1, 500, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 4, 0, 5, 0, DiceData.Dice80d20, (char)40),
        Gradius(37, StringMaster.Message.Item_Gradius, R.drawable.item_weapon_gradius, StringMaster.Message.ItemDesc_Gradius, ItemKind.Weapon, 3, 1, (char)1, 1000, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 6, 0, 5, 0, DiceData.Dice80d20, (char)40),
        SwordBreaker(38, StringMaster.Message.Item_SwordBreaker, R.drawable.item_weapon_swordbreaker, StringMaster.Message.ItemDesc_SwordBreaker, ItemKind.Weapon, 4, 1, (char)1, 4000, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 10, 2, 5, 0, DiceData.Dice80d20, (char)40),
        ToxicKnife(39, StringMaster.Message.Item_ToxicKnife, R.drawable.item_weapon_toxic, StringMaster.Message.ItemDesc_ToxicKnife, ItemKind.Weapon, 4, 2, (char)1, 15000, 0, BuffData.Toxic.bit, 15, PassiveSkill.None.bit, 8, 0, 5, 0, DiceData.Dice80d20, (char)40),
        /**
         * Dagger-class like the rows above, but with wait 35 instead of 40. Its atk is only 2
         * despite rank 9.
         */
        FenrirFang(40, StringMaster.Message.Item_FenrirFang, R.drawable.item_weapon_fenrir, StringMaster.Message.ItemDesc_FenrirFang, ItemKind.Weapon, 9, 4, (char)1, 30000, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 2, 0, 5, 0, DiceData.Dice80d20, (char)35),

        /**
         * Sword-class rows use Dice80d40, which throwDice turns into 80 to 120, and wait 50. hit
         * is 0 except for Estoc (5) and Muramasa (50).
         */
        ShortSword(41, StringMaster.Message.Item_ShortSword, R.drawable.item_weapon_sword, StringMaster.Message.ItemDesc_ShortSword, ItemKind.Weapon, 1, 1, (char)1, 400, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 4, 0, 0, 0, DiceData.Dice80d40, (char)50),
        IceScimitar(42, StringMaster.Message.Item_IceScimitar, R.drawable.item_weapon_scimitar, StringMaster.Message.ItemDesc_IceScimitar, ItemKind.Weapon, 3, 2, (char)1, 9000, 0, BuffData.Freezing.bit, 15, PassiveSkill.None.bit, 8, 0, 0, 0, DiceData.Dice80d40, (char)50),
        Estoc(43, StringMaster.Message.Item_Estoc, R.drawable.item_weapon_estoc, StringMaster.Message.ItemDesc_Estoc, ItemKind.Weapon, 4, 1, (char)1, 8000, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 15, 0, 5, 0, DiceData.Dice80d40, (char)50),
        Defender(44, StringMaster.Message.Item_Defender, R.drawable.item_weapon_defender, StringMaster.Message.ItemDesc_Defender, ItemKind.Weapon, 5, 3, (char)1, 30000, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 11, 5, 0, 0, DiceData.Dice80d40, (char)50),
        ClaiomhSolais(45, StringMaster.Message.Item_ClaiomhSolais, R.drawable.item_weapon_claiomhsolais, StringMaster.Message.ItemDesc_ClaiomhSolais, ItemKind.Weapon, 5, 3, (char)1, 30000, 0, BuffData.Blind.bit, 20, PassiveSkill.None.bit, 11, 0, 0, 0, DiceData.Dice80d40, (char)50),
        DemonHand(46, StringMaster.Message.Item_DemonHand, R.drawable.item_weapon_demonhand, StringMaster.Message.ItemDesc_DemonHand, ItemKind.Weapon, 9, 5, (char)1, 100000, 0, BuffData.Toxic.bit, 30, PassiveSkill.None.bit, 20, 0, 0, 0, DiceData.Dice80d40, (char)50),
        Muramasa(47, StringMaster.Message.Item_Muramasa, R.drawable.item_weapon_muramasa, StringMaster.Message.ItemDesc_Muramasa, ItemKind.Weapon, 9, 5, (char)1, 200000, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 30, 0, 50, 0, DiceData.Dice80d40, (char)50),

        /**
         * Axe-class rows use Dice100d30, giving 100 to 130, wait 55 and hit -5. Compared with
         * swords, this trades accuracy and wait for a larger roll.
         */
        HandAxe(48, StringMaster.Message.Item_HandAxe, R.drawable.item_weapon_handaxe, StringMaster.Message.ItemDesc_HandAxe, ItemKind.Weapon, 1, 1, (char)1, 200, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 4, 0, -5, 0, DiceData.Dice100d30, (char)55),
        Tomahawk(49, StringMaster.Message.Item_Tomahawk, R.drawable.item_weapon_tomahawk, StringMaster.Message.ItemDesc_Tomahawk, ItemKind.Weapon, 2, 1, (char)1, 500, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 8, 0, -5, 0, DiceData.Dice100d30, (char)55),
        Tabar(50, StringMaster.Message.Item_Tabar, R.drawable.item_weapon_tabar, StringMaster.Message.ItemDesc_Tabar, ItemKind.Weapon, 3, 1, (char)1, 1000, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 12, 0, -5, 0, DiceData.Dice100d30, (char)55),
        GurgoileAxe(51, StringMaster.Message.Item_GurgoileAxe, R.drawable.item_weapon_gurgoileaxe, StringMaster.Message.ItemDesc_GurgoileAxe, ItemKind.Weapon, 4, 3, (char)1, 15000, 0, BuffData.Paralysis.bit, 30, PassiveSkill.None.bit, 18, 0, -5, 0, DiceData.Dice100d30, (char)55),
        FlameMaker(52, StringMaster.Message.Item_FlameMaker, R.drawable.item_weapon_flamemaker, StringMaster.Message.ItemDesc_FlameMaker, ItemKind.Weapon, 9, 5, (char)1, 40000, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 25, 0, -5, 0, DiceData.Dice100d30, (char)55),

        /**
         * LichWand is the only weapon with a passive bit (Concentration). It uses the sword dice
         * and wait with atk 5.
         */
        LichWand(53, StringMaster.Message.Item_LichWand, R.drawable.item_weapon_lichwand, StringMaster.Message.ItemDesc_LichWand, ItemKind.Weapon, 9, 4, (char)1, 20000, 0, BuffData.NoData.bit, 0, PassiveSkill.Concentration.bit, 5, 0, 0, 0, DiceData.Dice80d40, (char)50),
        /**
         * RanceofSeal uses the axe dice with hit 0 and the longest weapon wait (60). Its Sealed
         * bit applies at percent 15.
         */
        RanceofSeal(54, StringMaster.Message.Item_RanceofSeal, R.drawable.icon_weapon_ranceofs, StringMaster.Message.ItemDesc_RanceofSeal, ItemKind.Weapon, 9, 5, (char)1, 40000, 0, BuffData.Sealed.bit, 15, PassiveSkill.None.bit, 5, 0, 0, 0, DiceData.Dice100d30, (char)60),

        /**
         * Equipment rows carry def and avoid but no dice, and wait 0. Buckler gives def 2 and
         * avoid 5.
         */
        Buckler(55, StringMaster.Message.Item_Buckler, R.drawable.item_equip_buckler, StringMaster.Message.ItemDesc_Buckler, ItemKind.Equipment, 1, 1, (char)1, 200, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 0, 2, 0, 5, DiceData.DiceNothing, (char)0),
        /**
         * Two passive bits are OR'd here: 0x00010000 | 0x00200000 = 0x00210000. These are the same
         * positions as BuffData Poison and Toxic, so the mask matches the debuff bits directly.
         */
        PoisonDefense(56, StringMaster.Message.Item_PoisonDefense, R.drawable.item_equip_poisondefender, StringMaster.Message.ItemDesc_PoisonDefense, ItemKind.Equipment, 1, 2, (char)1, 2000, 0, BuffData.NoData.bit, 0, PassiveSkill.ProtectPoison.bit|PassiveSkill.ProtectToxic.bit, 0, 1, 0, 0, DiceData.DiceNothing, (char)0),

        Scutum(57, StringMaster.Message.Item_Scutum, R.drawable.item_equip_scutum, StringMaster.Message.ItemDesc_Scutum, ItemKind.Equipment, 2, 1, (char)1, 1000, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 0, 4, 0, 5, DiceData.DiceNothing, (char)0),
        AwakeningCirclet(58, StringMaster.Message.Item_AwakeningCirclet, R.drawable.item_equip_awakening, StringMaster.Message.ItemDesc_AwakeningCirclet, ItemKind.Equipment, 2, 2, (char)1, 4000, 0, BuffData.NoData.bit, 0, PassiveSkill.ProtectSleep.bit, 0, 2, 0, 0, DiceData.DiceNothing, (char)0),
        ProvidenceBracelet(59, StringMaster.Message.Item_ProvidenceBracelet, R.drawable.item_equip_providence, StringMaster.Message.ItemDesc_ProvidenceBracelet, ItemKind.Equipment, 2, 3, (char)1, 10000, 0, BuffData.NoData.bit, 0, PassiveSkill.Providence.bit, 0, 2, 0, 0, DiceData.DiceNothing, (char)0),

        LantonShield(60, StringMaster.Message.Item_LantonShield, R.drawable.item_equip_lantan, StringMaster.Message.ItemDesc_LantonShield, ItemKind.Equipment, 3, 1, (char)1, 3000, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 0, 6, 0, 5, DiceData.DiceNothing, (char)0),
        /**
         * Glasses is the only equipment row with a hit bonus (50), besides def 3.
         */
        Glasses(61, StringMaster.Message.Item_Glasses, R.drawable.item_equip_glasses, StringMaster.Message.ItemDesc_Glasses, ItemKind.Equipment, 3, 2, (char)1, 10000, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 0, 3, 50, 0, DiceData.DiceNothing, (char)0),
        CamouflagePiercing(62, StringMaster.Message.Item_CamouflagePiercing, R.drawable.item_equip_piercing, StringMaster.Message.ItemDesc_CamouflagePiercing, ItemKind.Equipment, 3, 3, (char)1, 25000, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 40, DiceData.DiceNothing, (char)0),
        Testudo(63, StringMaster.Message.Item_Testudo, R.drawable.item_equip_testudo, StringMaster.Message.ItemDesc_Testudo, ItemKind.Equipment, 4, 1, (char)1, 5000, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 0, 9, 0, 0, DiceData.DiceNothing, (char)0),
        ProtectHood(64, StringMaster.Message.Item_ProtectHood, R.drawable.item_equip_hood, StringMaster.Message.ItemDesc_ProtectHood, ItemKind.Equipment, 4, 3, (char)1, 20000, 0, BuffData.NoData.bit, 0, PassiveSkill.ProtectSealed.bit|PassiveSkill.ProtectFreezing.bit, 0, 3, 0, 0, DiceData.DiceNothing, (char)0),
        /**
         * Aegis combines def 6 and avoid 10 with the ProtectPetrochemical bit, 0x00800000, which
         * is the same bit as BuffData.Petrochemical.
         */
        Aegis(65, StringMaster.Message.Item_Aegis, R.drawable.item_equip_aegis, StringMaster.Message.ItemDesc_Aegis, ItemKind.Equipment, 5, 3, (char)1, 40000, 0, BuffData.NoData.bit, 0, PassiveSkill.ProtectPetrochemical.bit, 0, 6, 0, 10, DiceData.DiceNothing, (char)0),

        /**
         * Each of these four rank-6 belts, necklaces and books gives, through passive, the same
         * PassiveSkill that one job's level-1 GrowthTable row grants.
         */
        AdventurerBelt(66, StringMaster.Message.Item_AdventurerBelt, R.drawable.item_equip_adventurer, StringMaster.Message.ItemDesc_AdventurerBelt, ItemKind.Equipment, 6, 5, (char)1, 90000, 0, BuffData.NoData.bit, 0, PassiveSkill.FirstAid.bit, 0, 3, 0, 0, DiceData.DiceNothing, (char)0),
        PriestNecklace(67, StringMaster.Message.Item_PriestNecklace, R.drawable.item_equip_priest, StringMaster.Message.ItemDesc_PriestNecklace, ItemKind.Equipment, 6, 5, (char)1, 90000, 0, BuffData.NoData.bit, 0, PassiveSkill.Antibody.bit, 0, 3, 0, 0, DiceData.DiceNothing, (char)0),
        KoteofThieves(68, StringMaster.Message.Item_KoteofThieves, R.drawable.item_equip_thieves, StringMaster.Message.ItemDesc_KoteofThieves, ItemKind.Equipment, 6, 5, (char)1, 90000, 0, BuffData.NoData.bit, 0, PassiveSkill.TreasureHunter.bit, 0, 3, 0, 0, DiceData.DiceNothing, (char)0),
        MagicianBook(69, StringMaster.Message.Item_MagicianBook, R.drawable.item_equip_magicianbook, StringMaster.Message.ItemDesc_MagicianBook, ItemKind.Equipment, 6, 5, (char)1, 90000, 0, BuffData.NoData.bit, 0, PassiveSkill.Knowledge.bit, 0, 3, 0, 0, DiceData.DiceNothing, (char)0),

        /**
         * ProtectAll is 0xffff0000, the whole upper half. It therefore includes every protect bit
         * and lines up with BuffData.DebuffAll.
         */
        AngelRing(70, StringMaster.Message.Item_AngelRing, R.drawable.item_equip_angelring, StringMaster.Message.ItemDesc_AngelRing, ItemKind.Equipment, 9, 5, (char)1, 200000, 0, BuffData.NoData.bit, 0, PassiveSkill.ProtectAll.bit, 0, 10, 0, 0, DiceData.DiceNothing, (char)0),

        //イベントアイテム

        Gomikuzu(72, StringMaster.Message.Item_Gomikuzu, R.drawable.skill_base, StringMaster.Message.ItemDesc_Gomikuzu, ItemKind.Heal, 99, 1, (char)1, 0, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),        // みんなが嫌がるごみくず

        /**
         * This is the no-item marker. Its name, desc and kind are null and its pict is 0, so code
         * must test for ItemData.None before resolving its text or switching on its kind. A switch
         * on a null enum throws NullPointerException. Its sortNum, rank and rarity of 999 lie
         * above every real row.
         */
        None (999, null, 0, null, null, 999, 999, (char)0, 0, 0, BuffData.NoData.bit, 0, PassiveSkill.None.bit, 0, 0, 0, 0, DiceData.DiceNothing, (char)0),

        ;

        /**
         * Ordering key, 1 to 70 for ordinary items, 72 for Gomikuzu and 999 for None. It is
         * distinct from ordinal().
         */
        public final int sortNum;
        public final StringMaster.Message name;
        public final int pict;
        public final StringMaster.Message desc;
        public final ItemKind kind;
        public final int rank;
        public final int rarity;
        /**
         * Stored as char, which is an unsigned 16-bit value that widens to int in arithmetic. Rows
         * use 0 to 3.
         */
        public final char usecount;
        public final int price;
        public final int hp;
        /**
         * An int mask of BuffData bits, which may combine several bits or be an aggregate like
         * DebuffAll.
         */
        public final int buffdebuff;
        /**
         * Unlike the other fields, percent is not final. Enum constants are single shared
         * instances, so a write here is seen by every user of that constant.
         */
        public int percent;
        /**
         * An int mask of PassiveSkill bits. Its protect bits use the same positions as the
         * matching BuffData debuff bits.
         */
        public final int passive;
        public final int atk;
        public final int def;
        public final int hit;
        public final int avoid;
        /**
         * DiceNothing on every non-weapon, non-scroll row. throwDice on it yields 0.
         */
        public final DiceData dice;
        /**
         * A char like usecount, so it widens to int when compared with the int wait of enemies and
         * skills.
         */
        public final char wait;

        private ItemData( int sortNum, StringMaster.Message name, int pict, StringMaster.Message desc, ItemKind kind, int rank, int rarity, char usecount, int price, int hp, int buffdebuff, int percent, int passive, int atk, int def, int hit, int avoid, DiceData dice, char wait  ) {

            this.sortNum = sortNum;
            this.name = name;
            this.pict = pict;
            this.desc = desc;
            this.kind = kind;
            this.rank = rank;
            this.rarity = rarity;
            this.usecount = usecount;
            this.price = price;
            this.hp = hp;
            this.buffdebuff = buffdebuff;
            this.percent = percent;
            this.passive = passive;
            this.atk = atk;
            this.def = def;
            this.hit = hit;
            this.avoid = avoid;
            this.dice = dice;
            this.wait = wait;
        }
    }

    /**
     * Selects what an item-choice action does. The lower-case none is the idle value; keep its
     * spelling, since references go by constant name.
     */
    public enum ItemChoiseMode {
        Use,
        Dispose,
        DisposeMulti,
        Equip,
        Remove,
        none,
    }

    /**
     * Groups ItemData rows. The Weapon and Equipment rows are the only ones with dice or def and
     * avoid values; Heal, Grant and Damage rows carry hp, buff bits or atk.
     */
    public static enum ItemKind
    {

        //アイテムの種類
        Heal,   Damage,     Grant,      Weapon,       Equipment,      Special
    }

    /**
     * Holds passive abilities as bit flags. The low bits 0x01 to 0x80 are job and item perks, and
     * the upper half 0x00010000 to 0x00800000 are status protections. A character's passives can
     * be one OR'd int, tested with (mask & bit) != 0.
     */
    public enum PassiveSkill {

        /**
         * FirstAid, TreasureHunter, Antibody and Knowledge are the level-1 passives of the four
         * jobs in GrowthTable.
         */
        FirstAid( 0x00000001, StringMaster.Message.PassiveSkill_FirstAid, StringMaster.Message.PassiveSkillDesc_FirstAid ),
        TreasureHunter( 0x00000002, StringMaster.Message.PassiveSkill_TreasureHunter, StringMaster.Message.PassiveSkillDesc_TreasureHunter ),
        Antibody( 0x00000004, StringMaster.Message.PassiveSkill_Antibody, StringMaster.Message.PassiveSkillDesc_Antibody ),
        Knowledge( 0x00000008, StringMaster.Message.PassiveSkill_Knowledge, StringMaster.Message.PassiveSkillDesc_Knowledge ),
        Acrobats( 0x00000010, StringMaster.Message.PassiveSkill_Acrobats, StringMaster.Message.PassiveSkillDesc_Acrobats ),
        Stealth( 0x00000020, StringMaster.Message.PassiveSkill_Stealth, StringMaster.Message.PassiveSkillDesc_Stealth ),
        Concentration( 0x00000040, StringMaster.Message.PassiveSkill_Concentration, StringMaster.Message.PassiveSkillDesc_Concentration ),
        Providence( 0x00000080, StringMaster.Message.PassiveSkill_Providence, StringMaster.Message.PassiveSkillDesc_Providence ),

        /**
         * Each Protect bit equals the BuffData bit of the same status. For example, (passive &
         * debuffMask) with passive 0x00210000 and debuffs 0x00090000 gives 0x00010000, leaving
         * Poison as the only protected status.
         */
        ProtectPoison( 0x00010000, StringMaster.Message.PassiveSkill_Poison, StringMaster.Message.PassiveSkillDesc_Poison ),
        ProtectParalysis( 0x00020000, StringMaster.Message.PassiveSkill_Paralysis, StringMaster.Message.PassiveSkillDesc_Paralysis ),
        ProtectSleep( 0x00040000, StringMaster.Message.PassiveSkill_Sleep, StringMaster.Message.PassiveSkillDesc_Sleep ),
        ProtectBlind( 0x00080000, StringMaster.Message.PassiveSkill_Blind, StringMaster.Message.PassiveSkillDesc_Blind ),
        ProtectFreezing( 0x00100000, StringMaster.Message.PassiveSkill_Freezing, StringMaster.Message.PassiveSkillDesc_Freezing ),
        ProtectToxic( 0x00200000, StringMaster.Message.PassiveSkill_Toxic, StringMaster.Message.PassiveSkillDesc_Toxic ),
        ProtectSealed( 0x00400000, StringMaster.Message.PassiveSkill_Sealed, StringMaster.Message.PassiveSkillDesc_Sealed ),
        ProtectPetrochemical( 0x00800000, StringMaster.Message.PassiveSkill_Petrochemical, StringMaster.Message.PassiveSkillDesc_Petrochemical ),

        /**
         * 0xffff0000 is negative as an int (-65536). Compare it with bitwise AND, not with < or >.
         */
        ProtectAll(0xffff0000, StringMaster.Message.PassiveSkill_ProtectAll, StringMaster.Message.PassiveSkillDesc_ProtectAll ),

        /**
         * Zero bit, used as the "no passive" value. ANDing with it never tests true.
         */
        None(0x00000000, StringMaster.Message.PassiveSkill_None, StringMaster.Message.PassiveSkillDesc_None ),

        ;

        public final int bit;
        public final StringMaster.Message name;
        public final StringMaster.Message desc;

        PassiveSkill( int bit, StringMaster.Message name, StringMaster.Message desc )
        {
            this.bit = bit;
            this.name = name;
            this.desc = desc;
        }
    };

    /**
     * Holds the status effects as bit flags. Buffs sit in the low 16 bits (0x0001 to 0x0040) and
     * debuffs in the high 16 bits (0x00010000 to 0x00800000). Each row also carries display text
     * keys, an image and a char duration. The last four rows are aggregate masks rather than
     * single effects.
     */
    public enum BuffData {

        /**
         * Regeneration through AbsAvoid are the buffs. Grant skills and items put these bits in
         * their addition or buffdebuff masks.
         */
        Regeneration( 0x0001, StringMaster.Message.BuffDebuff_Regeneration, StringMaster.Message.BuffDebuffDesc_Regeneration, R.drawable.sts_009_regene, (char)300 ),
        Immune( 0x0002, StringMaster.Message.BuffDebuff_Immune, StringMaster.Message.BuffDebuffDesc_Immune, R.drawable.sts_010_immune, (char)500 ),
        HighTension( 0x0004, StringMaster.Message.BuffDebuff_HighTension, StringMaster.Message.BuffDebuffDesc_HighTension, R.drawable.sts_011_hightension, (char)300 ),
        Protection( 0x0008, StringMaster.Message.BuffDebuff_Protection, StringMaster.Message.BuffDebuffDesc_Protection, R.drawable.sts_012_protection, (char)300 ),
        Heist( 0x0010, StringMaster.Message.BuffDebuff_Heist, StringMaster.Message.BuffDebuffDesc_Heist, R.drawable.sts_013_heist, (char)300 ),
        MightyStrike( 0x0020, StringMaster.Message.BuffDebuff_MightyStrike, StringMaster.Message.BuffDebuffDesc_MightyStrike, R.drawable.sts_014_mighty, (char)200 ),
        AbsAvoid( 0x0040, StringMaster.Message.BuffDebuff_AbsAvoid, StringMaster.Message.BuffDebuffDesc_AbsAvoid, R.drawable.sts_015_absavoid, (char)200 ),

        /**
         * The debuffs start at bit 16, so DebuffAll (0xffff0000) covers them all. The positions
         * match PassiveSkill's Protect bits one for one.
         */
        Poison( 0x00010000, StringMaster.Message.BuffDebuff_Poison, StringMaster.Message.BuffDebuffDesc_Poison, R.drawable.sts_001_poison, (char)300 ),
        Paralysis( 0x00020000, StringMaster.Message.BuffDebuff_Paralysis, StringMaster.Message.BuffDebuffDesc_Paralysis, R.drawable.sts_002_paralysys, (char)250 ),
        Sleep( 0x00040000, StringMaster.Message.BuffDebuff_Sleep, StringMaster.Message.BuffDebuffDesc_Sleep, R.drawable.sts_003_sleep, (char)1000 ),
        Blind( 0x00080000, StringMaster.Message.BuffDebuff_Blind, StringMaster.Message.BuffDebuffDesc_Blind, R.drawable.sts_004_blind, (char)250 ),
        Freezing( 0x00100000, StringMaster.Message.BuffDebuff_Freezing, StringMaster.Message.BuffDebuffDesc_Freezing, R.drawable.sts_005_freezing, (char)300 ),
        Toxic( 0x00200000, StringMaster.Message.BuffDebuff_Toxic, StringMaster.Message.BuffDebuffDesc_Toxic, R.drawable.sts_006_toxic, (char)500 ),
        Sealed( 0x00400000, StringMaster.Message.BuffDebuff_Sealed, StringMaster.Message.BuffDebuffDesc_Sealed, R.drawable.sts_007_sealed, (char)1000 ),
        Petrochemical( 0x00800000, StringMaster.Message.BuffDebuff_Petrochemical, StringMaster.Message.BuffDebuffDesc_Petrochemical, R.drawable.sts_008_petro, (char)150 ),

        /**
         * BuffAll, DebuffAll and BuffDebuffAll exist so a single mask can name a whole half, or
         * everything. getBuffString skips them by identity so that only single effects are named.
         */
        BuffAll( 0x0000ffff, StringMaster.Message.BuffDebuff_Petrochemical, StringMaster.Message.BuffDebuffDesc_Petrochemical, R.drawable.sts_009_regene, (char)500 ),
        DebuffAll( 0xffff0000, StringMaster.Message.BuffDebuff_Petrochemical, StringMaster.Message.BuffDebuffDesc_Petrochemical, R.drawable.sts_009_regene, (char)500 ),
        BuffDebuffAll( 0xffffffff, StringMaster.Message.BuffDebuff_Petrochemical, StringMaster.Message.BuffDebuffDesc_Petrochemical, R.drawable.sts_009_regene, (char)500 ),

        /**
         * Zero mask, used for "no buff". Its text and image fields are filled only so the
         * constructor gets values.
         */
        NoData( 0x00000000, StringMaster.Message.BuffDebuff_Petrochemical, StringMaster.Message.BuffDebuffDesc_Petrochemical, R.drawable.sts_009_regene, (char)500 ),

        ;

        public final int bit;
        public final StringMaster.Message name;
        public final StringMaster.Message desc;
        public final int pict;
        /**
         * A char duration per effect, from 150 (Petrochemical) to 1000 (Sleep and Sealed).
         */
        public final char time;

        BuffData(int bit, StringMaster.Message name, StringMaster.Message desc, int pict, char time )
        {
            this.bit = bit;
            this.name = name;
            this.desc = desc;
            this.pict = pict;
            this.time = time;
        }

        /**
         * Turns a status mask into one label. It gives the empty string when no single-effect bit
         * is set, the effect's name when exactly one is set, and the BuffDebuff_Some text when two
         * or more are set. Bits that belong to no single row, such as 0x0080, are ignored.
         */
        public static String getBuffString( int bitState )
        {

            // Starting from the empty string lets the length check below tell whether an effect
            // has already been found.
            String str = "";
            for ( BuffData val : BuffData.values() )
            {
                // The aggregate masks overlap every single bit, so they must be skipped; otherwise
                // any set bit would match them too.
                if (   val != BuffData.BuffAll
                        && val != BuffData.DebuffAll
                        && val != BuffData.BuffDebuffAll
                        && val != BuffData.NoData )
                {
                    // Example: for bitState 0x00090000 (Poison | Blind), Poison matches first in
                    // declaration order, and Blind is the second match.
                    if ( (val.bit & bitState) != 0)
                    {
                        // A second match means more than one effect is active, so a single name
                        // would be misleading.
                        if ( str.length() > 0)
                        {
                            // Replacing the text and breaking at once means at most two rows are
                            // looked at past the first match. The result reads as the "some" label
                            // whatever the count.
                            str = StringMaster.Message.getString(StringMaster.Message.BuffDebuff_Some);
                            break;
                        }
                        // On the first match the label is that effect's name, which stays the
                        // result if no other bit matches.
                        str = StringMaster.Message.getString( val.name );
                    }
                }
            }

            // The returned text comes from StringMaster.Message.getString, except in the no-match
            // case.
            return str;
        }
    };

    /**
     * Holds dice as a base value (count) plus a random spread (num). throwDice adds a uniform
     * value from 0 to num to count, so the name's two numbers give the low end and the width, not
     * a number of dice.
     */
    public enum DiceData {

        /**
         * count 1 and num 3 give 1 + nextInt(4), a result from 1 to 4.
         */
        Dice1d3( 1, 3 ),
        Dice1d4( 1, 4 ),
        Dice1d5( 1, 5 ),
        Dice1d6( 1, 6 ),
        Dice2d3( 2, 3 ),
        Dice2d4( 2 ,4 ),
        Dice2d5( 2, 5 ),
        Dice2d6( 2, 6 ),
        /**
         * Weapon dice: Dice100d20 gives 100 to 120 and Dice80d60 gives 80 to 140. Weapon rows use
         * Dice80d20, Dice80d40 and Dice100d30.
         */
        Dice100d20( 100, 20 ),
        Dice100d30( 100, 30 ),
        Dice80d20( 80, 20 ),
        Dice80d30( 80, 30 ),
        Dice80d40( 80, 40 ),
        Dice80d50( 80, 50 ),
        Dice80d60( 80, 60 ),
        Dice80d80( 80, 80 ),
        /**
         * num 0 makes the call nextInt(1), which returns 0, so this die yields exactly 0.
         */
        DiceNothing( 0, 0 ),

        ;

        public final int count;
        public final int num;

        private DiceData( int count, int num )
        {
            this.count = count;
            this.num = num;
        }

        /**
         * The int sum widens to float on return. Example: Dice80d40 gives 80 + getRandomValue(41),
         * a result from 80.0 to 120.0.
         */
        public static float throwDice( DiceData dice )
        {
            // The + 1 makes num inclusive and keeps the bound at least 1. nextInt would throw on a
            // bound of 0, which DiceNothing would otherwise produce.
            return dice.count + getRandomValue( dice.num + 1 );
        }
    }

    /**
     * Returns a value from 0 to max − 1 drawn from the calling thread's ThreadLocalRandom. max
     * must be positive, or nextInt throws IllegalArgumentException.
     */
    public static int getRandomValue( int max )
    {

        // ThreadLocalRandom.current() gives each thread its own generator, so concurrent callers
        // do not share or contend on one Random instance.
        int ret = ThreadLocalRandom.current().nextInt( max );
        // The message is built with Integer.toString on every call, but DebugLogPrint's body is
        // empty, so nothing is written.
        DebugLogPrint( "getRandomValue", "最大値[" + Integer.toString(max) + "] 値[" + Integer.toString(ret) + "]" );
        // The value is returned unchanged; throwDice adds the die's count to it.
        return ret;
    }
}
