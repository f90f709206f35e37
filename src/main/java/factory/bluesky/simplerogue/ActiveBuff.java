/*
 * Wraps one GameMaster.BuffData with a countdown, remain, that starts at the buff's time. The int
 * constructor takes the buff whose bit matches; if none matches it logs an error and leaves both
 * fields unset.
 */
package factory.bluesky.simplerogue;

import java.io.Serializable;

public class ActiveBuff implements Serializable {
    public GameMaster.BuffData baseBuff;
    public char remain;

    public ActiveBuff(){}

    public ActiveBuff(GameMaster.BuffData buff){
        baseBuff = buff;
        remain = baseBuff.time;
        return;
    }

    public ActiveBuff(int bit){
        for (GameMaster.BuffData buff : GameMaster.BuffData.values()) {
            if(buff.bit == bit) {
                baseBuff = buff;
                remain = baseBuff.time;
                return;
            }
        }
        GameMaster.DebugErrLogPrint("ActiveBuff", "そんなビットのバフはない！！" + Integer.toString(bit));
    }
}
