/*
 * Holds the battle state as a Serializable object. The constructor gives a stopped, ended state
 * with zero action and item waits and no escape.
 */
package factory.bluesky.simplerogue;

import java.io.Serializable;

public class BattleInfo implements Serializable {

    public BattleFragment.BattleStatus mBattleStatus;
    public BattleFragment.EndStatus mEndStatus;
    public int mActionWait;
    public int mItemWait;
    public boolean mIsEscaped;

    public BattleInfo(){
        mBattleStatus = BattleFragment.BattleStatus.Stop;
        mEndStatus = BattleFragment.EndStatus.End;
        mActionWait = 0;
        mItemWait = 0;
        mIsEscaped = false;
    }

}
