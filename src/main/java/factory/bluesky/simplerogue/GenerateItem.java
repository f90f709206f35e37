/*
 * Builds one concrete item from a base item definition: it copies the localized name and use
 * count, adds a random extra to multi-use counts, gives damage items one more use when the
 * purchase flag is set, and may give weapons and equipment a random +N bonus that is also written
 * into the name. Callers either pass the base item directly or use the kind/rank/rarity
 * constructor, which picks one matching definition at random, and both paths end in make. The
 * empty constructor leaves the fields for the caller to fill.
 */
package factory.bluesky.simplerogue;

import java.io.Serializable;
import java.util.ArrayList;

public class GenerateItem implements Serializable {

    public String name;
    public char usecount;
    public GameMaster.BuffData additionalBuff;
    public int additionalVal;
    public boolean isEquip;

    public GameMaster.ItemData baseItem;

    public GenerateItem(){
    }

    private void make(GameMaster.ItemData _baseItem,int _rarity, boolean isKakin){
        baseItem=_baseItem;
        name= StringMaster.Message.getString(baseItem.name);
        usecount=baseItem.usecount;
        // Only items whose base count is above 1 get the random extra; an item with a base count
        // of 1 keeps it unchanged.
        if(baseItem.usecount>1){
            usecount += GameMaster.getRandomValue(baseItem.usecount);
        }
        if(isKakin && baseItem.kind== GameMaster.ItemKind.Damage){
            //フラグが立っている場合、ダメージ系アイテムは1個多くなる
            usecount ++;
        }
        additionalBuff= GameMaster.BuffData.NoData;
        additionalVal=0;
        isEquip=false;
        //武器と防具は、+がつくことがある
        if(baseItem.kind == GameMaster.ItemKind.Weapon || baseItem.kind == GameMaster.ItemKind.Equipment){
            additionalBuff = GameMaster.BuffData.NoData;
            int tmpNum=GameMaster.getRandomValue(3);
            // A roll of zero leaves the item without a bonus; a roll of 2, for example, sets
            // additionalVal to 2 and appends +2 to the name.
            if(tmpNum>0){
                additionalVal=tmpNum;
            }
            if(additionalVal>0){
                name += "+" + Integer.toString(additionalVal);
            }
        }
    }

    public GenerateItem(GameMaster.ItemData _baseItem,int _rarity, boolean isKakin){
        make(_baseItem,_rarity,isKakin);
    }

    //特定の条件のアイテムを生成
    public GenerateItem(GameMaster.ItemKind _baseItemKind,int _rank, int _rarity, boolean isKakin){
        GameMaster.DebugLogPrint("GenerateItem", "アイテム生成種別：" + _baseItemKind.toString() + " ランク：" + Integer.toString(_rank) + " レアリティ：" + Integer.toString(_rarity) );
        ArrayList<GameMaster.ItemData> baseItemList = new ArrayList<>();
        for(GameMaster.ItemData itemdata : GameMaster.ItemData.values()){
            // A candidate must match the kind exactly and must not exceed the requested rank or
            // rarity; with rank 3 and rarity 2, a rank-1 rarity-2 weapon is admitted but a rank-4
            // weapon is not.
            if(itemdata.kind == _baseItemKind && itemdata.rank<=_rank && itemdata.rarity<=_rarity){
                baseItemList.add(itemdata);
            }
        }
        int selectedRand = GameMaster.getRandomValue(baseItemList.size());
        if(baseItemList.size()==0){
            GameMaster.DebugErrLogPrint("GenerateItem", "まだ用意してないアイテムランクとレアリティやわ" + _baseItemKind.name() + "ランク：" + Integer.toString(_rank) + " レアリティ：" + Integer.toString(_rarity));
        }
        make(baseItemList.get(selectedRand), _rarity,isKakin);
    }
};
