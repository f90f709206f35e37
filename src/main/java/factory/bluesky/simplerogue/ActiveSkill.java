/*
 * Pairs a GameMaster.SkillData with a cooldown counter that the data constructor starts at zero.
 */
package factory.bluesky.simplerogue;

import java.io.Serializable;

public class ActiveSkill implements Serializable {
    public int cooltime;
    public GameMaster.SkillData baseSkill;

    public ActiveSkill(){}

    public ActiveSkill(GameMaster.SkillData skill){
        cooltime = 0;
        baseSkill = skill;

        return;
    }

}
