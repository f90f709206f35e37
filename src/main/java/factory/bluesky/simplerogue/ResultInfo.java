/*
 * Holds one finished run's summary; mScore and mDatetime, read as yyyy/MM/dd HH:mm:ss, drive
 * result sorting and list display.
 */
package factory.bluesky.simplerogue;

import java.io.Serializable;

public class ResultInfo implements Serializable {

    public GameMaster.JobData mJob;
    public int mLevel;
    public int mFloor;
    public int mMoney;
    public int mExp;
    public String mWeapon;
    public String mEquipment;
    public QuestFragment.QuestDungeon mQuestDungeon;
    public QuestFragment.QuestResult mQuestResult;
    public String mDesc;
    public int mScore;
    public String mDatetime;

}
