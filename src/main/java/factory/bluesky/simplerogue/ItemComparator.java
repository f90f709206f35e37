/*
 * Sorts generated items by a single weighted score in descending order: equipped items come first,
 * then kind, rank, rarity, sort number and bonus.
 */
package factory.bluesky.simplerogue;

import java.util.Comparator;

public class ItemComparator implements Comparator<GenerateItem> {

    // Comparatorを実装するための比較関数を定義する。
    @Override
    public int compare(GenerateItem o1, GenerateItem o2) {
        // Subtracting o1's score from o2's puts the higher score first.
        return sortValue(o2) - sortValue(o1);
    }
    private int sortValue(GenerateItem a){
        int ret=0;
        //優先順位：手放、種類、ランク、レアリティ、並び順、追加ステータス
        if(a.isEquip){
            // The weights stack by decimal position. For example, an equipped Weapon of rank 2,
            // rarity 1, sortNum 5 and +1 scores 1,202,100,501.
            ret+=1000000000;
        }
        // Among kinds, Heal has the highest weight and Equipment the lowest, so Heal items sort
        // ahead of Weapons and Weapons ahead of Equipment.
        switch (a.baseItem.kind){
            case Weapon:
                ret+=200000000;
                break;
            case Equipment:
                ret+=100000000;
                break;
            case Special:
                ret+=300000000;
                break;
            case Grant:
                ret+=400000000;
                break;
            case Damage:
                ret+=500000000;
                break;
            case Heal:
                ret+=600000000;
                break;
            default:
                break;
        }
        ret+=a.baseItem.rank*1000000;
        ret+=a.baseItem.rarity*100000;
        ret+=a.baseItem.sortNum*100;
        ret+=a.additionalVal;
        return ret;
    }
}
