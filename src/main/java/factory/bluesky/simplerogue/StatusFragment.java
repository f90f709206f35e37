/*
 * Builds a read-only status screen for the player character held by MainActivity's game manager.
 * onAttach keeps the MainActivity and onCreateView inflates the layout. onViewCreated reads
 * mCharMain once, sets every label to localized text and fills in stats, equipped items, a damage
 * range and a text list of active and passive skills. The values are read only when the view is
 * created, so later changes to the character appear only after the view is rebuilt.
 */
package factory.bluesky.simplerogue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * ステータス確認フラグメントクラス
 *
 */
public class StatusFragment extends Fragment{

    /**
     * The empty public constructor lets the framework recreate the fragment.
     */
    public StatusFragment(){}

    // 親Activity取得
    MainActivity mMain;

    // 表示するキャラクター
    Character mCharacter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This must be set before onViewCreated, which reaches the game manager through this
        // reference.
        mMain = (MainActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container, savedInstanceState);

        // 表示定義
        View view = inflater.inflate(R.layout.fragment_status,container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The character comes from the game manager, not from fragment arguments; Next is
        // getNextExp for the current job and level minus current experience, so 200 needed with
        // 150 earned shows 50.
        mCharacter = mMain.gameManager.mCharMain;

        // ラベル表現統一
        ((TextView)view.findViewById(R.id.textStatusJobLabel)).setText(StringMaster.Message.getString(StringMaster.Message.Label_Job));
        ((TextView)view.findViewById(R.id.textStatusLevelLabel)).setText(StringMaster.Message.getString(StringMaster.Message.Label_Level));
        ((TextView)view.findViewById(R.id.textStatusExpLabel)).setText(StringMaster.Message.getString(StringMaster.Message.Label_Exp));
        ((TextView)view.findViewById(R.id.textStatusNextLabel)).setText(StringMaster.Message.getString(StringMaster.Message.Label_Next));
        ((TextView)view.findViewById(R.id.textStatusHpLabel)).setText(StringMaster.Message.getString(StringMaster.Message.Label_Hp));
        ((TextView)view.findViewById(R.id.textStatusAtkLabel)).setText(StringMaster.Message.getString(StringMaster.Message.Label_Atk));
        ((TextView)view.findViewById(R.id.textStatusHitLabel)).setText(StringMaster.Message.getString(StringMaster.Message.Label_Hit));
        ((TextView)view.findViewById(R.id.textStatusDefLabel)).setText(StringMaster.Message.getString(StringMaster.Message.Label_Def));
        ((TextView)view.findViewById(R.id.textStatusAvoidLabel)).setText(StringMaster.Message.getString(StringMaster.Message.Label_Avoid));
        ((TextView)view.findViewById(R.id.textStatusWeaponLabel)).setText(StringMaster.Message.getString(StringMaster.Message.Label_Weapon));
        ((TextView)view.findViewById(R.id.textStatusWeightLabel)).setText(StringMaster.Message.getString(StringMaster.Message.Label_Weight));
        ((TextView)view.findViewById(R.id.textStatusDamageLabel)).setText(StringMaster.Message.getString(StringMaster.Message.Label_Damage));
        ((TextView)view.findViewById(R.id.textStatusEquipmentLabel)).setText(StringMaster.Message.getString(StringMaster.Message.Label_Equipment));
        ((TextView)view.findViewById(R.id.textStatusSkillLabel)).setText(StringMaster.Message.getString(StringMaster.Message.Label_SkillList));

        // キャラ情報設定
        ((TextView)view.findViewById(R.id.textStatusName)).setText(mCharacter.getName());
        ((TextView)view.findViewById(R.id.textStatusJob)).setText(StringMaster.Message.getString(mCharacter.mBase.mJobData.name));
        ((TextView)view.findViewById(R.id.textStatusLevel)).setText(Integer.toString(mCharacter.mBase.mLevel));
        ((TextView)view.findViewById(R.id.textStatusExp)).setText(Integer.toString(mCharacter.mBase.mExp));
        ((TextView)view.findViewById(R.id.textStatusNext)).setText(Integer.toString(GameMaster.GrowthTable.getNextExp(mCharacter.mBase.mJobData, mCharacter.mBase.mLevel)-mCharacter.mBase.mExp));
        ((TextView)view.findViewById(R.id.textStatusHp)).setText(Integer.toString(mCharacter.getCurrent.Hp())
                                                               + "/" + Integer.toString(mCharacter.getBase.Maxhp()));
        ((TextView)view.findViewById(R.id.textStatusAtk)).setText(Integer.toString(mCharacter.getCurrent.Atk())
                + "(" + Integer.toString(mCharacter.getBase.Atk()) + ")");
        ((TextView)view.findViewById(R.id.textStatusDef)).setText(Integer.toString(mCharacter.getCurrent.Def())
                + "(" + Integer.toString(mCharacter.getBase.Def()) + ")");
        ((TextView)view.findViewById(R.id.textStatusHit)).setText(Integer.toString(mCharacter.getCurrent.Hit())
                + "(" + Integer.toString(mCharacter.getBase.Hit()) + ")");
        ((TextView)view.findViewById(R.id.textStatusAvoid)).setText(Integer.toString(mCharacter.getCurrent.Avoid())
                + "(" + Integer.toString(mCharacter.getBase.Avoid()) + ")");
        // With no weapon the localized nothing text is shown; a positive additionalVal is
        // appended, so additionalVal 3 gives the name followed by "+3", while zero or below gives
        // the bare name.
        GenerateItem weapon = mCharacter.getWeapon();
        if( weapon != null ){
            String strWeapon = StringMaster.Message.getString(weapon.baseItem.name);
            if( weapon.additionalVal > 0 ){
                strWeapon = strWeapon + "+" + Integer.toString(weapon.additionalVal);
            }
            ((TextView)view.findViewById(R.id.textStatusWeapon)).setText(strWeapon);
        }
        else{
            ((TextView)view.findViewById(R.id.textStatusWeapon)).setText(StringMaster.Message.getString(StringMaster.Message.Item_Nothing));
        }
        ((TextView)view.findViewById(R.id.textStatusWeight)).setText(Integer.toString(mCharacter.getCurrent.MaxWait()));

        // The count is cast to float before dividing by 100 so the fraction is kept; with Atk 50,
        // Dice count 80 and num 40, min = round(50 × 0.80) = 40.
        float fVal = (float)mCharacter.getCurrent.Atk() * ((float)mCharacter.getCurrent.Dice().count / 100);
        int min = Math.round(fVal);
        // The upper bound uses count + num + 1 percent of Atk: with the same numbers, round(50 ×
        // 121 / 100) = round(60.5) = 61, so the screen shows "40 - 61".
        int max = Math.round(mCharacter.getCurrent.Atk() * (((float)mCharacter.getCurrent.Dice().count + (float)mCharacter.getCurrent.Dice().num + 1f) / 100));
        ((TextView)view.findViewById(R.id.textStatusDamage)).setText(Integer.toString(min) + " - " + Integer.toString(max));

        // Same rule as the weapon: the nothing text when no equipment is worn, and "+n" only for a
        // positive additionalVal.
        GenerateItem Equipment = mCharacter.getEquipment();
        if( Equipment != null ){
            String strEquipment = StringMaster.Message.getString(Equipment.baseItem.name);
            if( Equipment.additionalVal > 0 ){
                strEquipment = strEquipment + "+" + Integer.toString(Equipment.additionalVal);
            }
            ((TextView)view.findViewById(R.id.textStatusEquipment)).setText(strEquipment);
        }
        else{
            ((TextView)view.findViewById(R.id.textStatusEquipment)).setText(StringMaster.Message.getString(StringMaster.Message.Item_Nothing));
        }

        // 表示するスキルを作成
        String strSkill = "";

        // スキル名と説明を設定
        for(ActiveSkill active : mCharacter.getActiveSkillList() ){
            // Each active skill adds its name, then its description on the next line, then a blank
            // line as a separator.
            strSkill = strSkill + StringMaster.Message.getString(active.baseSkill.name);
            strSkill = strSkill + "\n" + StringMaster.Message.getString(active.baseSkill.desc) + "\n\n";
        }

        // パッシブスキルを設定
        for( GameMaster.PassiveSkill pCheck : GameMaster.PassiveSkill.values()){
            // A passive counts as held only when all of its bits are set in the current passive
            // mask; None is left out below even when its bits pass this test.
            if( (mCharacter.getCurrent.Passive() & pCheck.bit) == pCheck.bit ){

                // なしは表示しない
                if( pCheck != GameMaster.PassiveSkill.None ){

                    // 完全防御の場合
                    if( (mCharacter.getCurrent.Passive() & GameMaster.PassiveSkill.ProtectAll.bit) == GameMaster.PassiveSkill.ProtectAll.bit ){

                        // When ProtectAll is held, the eight single-ailment protections are
                        // skipped, so only the combined entry is listed.
                        switch(pCheck){
                        // 個別の防御はスキップ
                        case ProtectPoison:
                        case ProtectParalysis:
                        case ProtectSleep:
                        case ProtectBlind:
                        case ProtectFreezing:
                        case ProtectToxic:
                        case ProtectSealed:
                        case ProtectPetrochemical:
                            // continue applies to the enclosing for loop and skips the append
                            // below; any other case leaves the switch and is listed.
                            continue;
                        }
                    }
                    // Passive entries follow the active skills in enum order and use the same
                    // layout of name, description and blank line.
                    strSkill = strSkill + StringMaster.Message.getString(pCheck.name);
                    strSkill = strSkill + "\n" + StringMaster.Message.getString(pCheck.desc) + "\n\n";
                }
            }
        }
        ((TextView)view.findViewById(R.id.textStatusSkill)).setText(strSkill);
    }


}
