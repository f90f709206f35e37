/*
 * Shows a detail panel for one game item passed in the fragment arguments as a serialized
 * GenerateItem under the key "ITEM_INFO". onAttach requires the host activity to implement
 * ItemSubFragmentListener and keeps it both as the listener and as a MainActivity. onViewCreated
 * then fills each label from StringMaster.Message lookups and each value from the item's fields.
 * It hides the count row for items whose base use count is one or less, and hides the combat stats
 * for items that are neither weapons nor equipment. The close button only calls back
 * ItemSubFragmentEnd, so removing the fragment is left to the host.
 */
package factory.bluesky.simplerogue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * 
 *  アイテム補足画面用のフラグメント
 *
 */
public class ItemSubFragment extends Fragment {

	/**
	 * リスナー
	 */
	ItemSubFragmentListener listener;

	/**
	 * 親Activity
	 */
	MainActivity mMain;

	/**
	 * 閉じるボタン
	 */
	Button mButtonClose;

	/**
	 * リスナーインターフェイス<br>
	 * 呼び出し元Activityはこのインターフェイスを実装する。<br>
	 * これ以外は呼び出し元と完全分離を維持。<br>
	 *
	 */
	public interface ItemSubFragmentListener {
		/**
		 * フラグメントを終了する
		 */
		public void ItemSubFragmentEnd();
	}


    /**
     * The host is checked for the listener interface before the cast. A host without it then fails
     * at attach time with UnsupportedOperationException instead of a ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);

    	if (!(activity instanceof ItemSubFragmentListener)){
    		throw new UnsupportedOperationException("Listener is not Implementation.");
    	}
    	listener = (ItemSubFragmentListener)activity;
    	// This cast is unchecked, so a host that implements the listener but is not a MainActivity
    	// throws ClassCastException here.
    	mMain = (MainActivity)getActivity();
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_itemsub, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The arguments must hold a GenerateItem under "ITEM_INFO". If there are no arguments, or
		// the key is absent, the first field access below throws NullPointerException.
		GenerateItem genitem = (GenerateItem)getArguments().getSerializable("ITEM_INFO");

		TextView txt;

		// Only this first label lookup is inside a try. Any exception there is swallowed and the
		// label keeps its layout text, while every later lookup is unguarded.
		try {
			txt = (TextView)view.findViewById(R.id.textItemSubNameLabel);
			txt.setText(StringMaster.Message.getString(StringMaster.Message.ItemSub_LabelName));
		} catch (Exception ex) { ex.getMessage(); }
		String strName = StringMaster.Message.getString(genitem.baseItem.name);
		// The test reads the base item's use count but prints the item's own count. For example,
		// base usecount 3 with item usecount 2 gives "Name(2)". Base usecount 1 with additionalVal
		// 2 gives "Name+2". An additionalVal of zero or below adds no suffix.
		if (genitem.baseItem.usecount > 1) {
			strName += "(" + Integer.toString(genitem.usecount) + ")";
		} else if (genitem.additionalVal > 0) {
			strName += "+" + Integer.toString(genitem.additionalVal);
		}
		txt = (TextView)view.findViewById(R.id.textItemSubName);
		txt.setText(strName);


		txt = (TextView)view.findViewById(R.id.textItemSubRankLabel);
		txt.setText(StringMaster.Message.getString(StringMaster.Message.ItemSub_LabelRank));
		txt = (TextView)view.findViewById(R.id.textItemSubRank);
		txt.setText(Integer.toString(genitem.baseItem.rank));


		txt = (TextView)view.findViewById(R.id.textItemSubRarityLabel);
		txt.setText(StringMaster.Message.getString(StringMaster.Message.ItemSub_LabelRarity));
		txt = (TextView)view.findViewById(R.id.textItemSubRarity);
		txt.setText(Integer.toString(genitem.baseItem.rarity));


		txt = (TextView)view.findViewById(R.id.textItemSubKindLabel);
		txt.setText(StringMaster.Message.getString(StringMaster.Message.ItemSub_LabelKind));
		String strKind = "";
		// A kind not listed in these cases leaves strKind empty, so the value view shows blank
		// text.
		switch (genitem.baseItem.kind) {
		case Heal: strKind = StringMaster.Message.getString(StringMaster.Message.ItemSub_KindHeal); break;
		case Damage: strKind = StringMaster.Message.getString(StringMaster.Message.ItemSub_KindAttack); break;
		case Grant: strKind = StringMaster.Message.getString(StringMaster.Message.ItemSub_KindGrant); break;
		case Weapon: strKind = StringMaster.Message.getString(StringMaster.Message.ItemSub_KindWeapon); break;
		case Equipment: strKind = StringMaster.Message.getString(StringMaster.Message.ItemSub_KindEquipment); break;
		case Special: strKind = StringMaster.Message.getString(StringMaster.Message.ItemSub_KindSpecial); break;
		}
		txt = (TextView)view.findViewById(R.id.textItemSubKind);
		txt.setText(strKind);


		txt = (TextView)view.findViewById(R.id.textItemSubDescLabel);
		txt.setText(StringMaster.Message.getString(StringMaster.Message.ItemSub_LabelDesc));
		txt = (TextView)view.findViewById(R.id.textItemSubDesc);
		txt.setText(StringMaster.Message.getString(genitem.baseItem.desc));


		// The count value is always written, even when the row is hidden just below.
		txt = (TextView)view.findViewById(R.id.textItemSubCountLabel);
		txt.setText(StringMaster.Message.getString(StringMaster.Message.ItemSub_LabelCount));
		txt = (TextView)view.findViewById(R.id.textItemSubCount);
		txt.setText(Integer.toString(genitem.usecount));
		// INVISIBLE rather than GONE keeps the row's space in the layout, so the rows below do not
		// move.
		if (genitem.baseItem.usecount > 1) {
			((TextView)view.findViewById(R.id.textItemSubCountLabel)).setVisibility(View.VISIBLE);
			((TextView)view.findViewById(R.id.textItemSubCount)).setVisibility(View.VISIBLE);
		} else {
			((TextView)view.findViewById(R.id.textItemSubCountLabel)).setVisibility(View.INVISIBLE);
			((TextView)view.findViewById(R.id.textItemSubCount)).setVisibility(View.INVISIBLE);
		}


		// additionalVal raises attack only for Weapon and defence only for Equipment. For example,
		// a Weapon with atk 5 and additionalVal 2 shows 7 while def stays at its base value. Wait,
		// hit and avoid always show the base values.
		int atk = genitem.baseItem.atk;
		int def = genitem.baseItem.def;
		if (genitem.baseItem.kind == GameMaster.ItemKind.Weapon) {
			atk += genitem.additionalVal;
		}
		if (genitem.baseItem.kind == GameMaster.ItemKind.Equipment) {
			def += genitem.additionalVal;
		}

		txt = (TextView)view.findViewById(R.id.textItemSubAtkLabel);
		txt.setText(StringMaster.Message.getString(StringMaster.Message.ItemSub_LabelAttack));
		txt = (TextView)view.findViewById(R.id.textItemSubAtk);
		txt.setText(Integer.toString(atk));

		txt = (TextView)view.findViewById(R.id.textItemSubWaitLabel);
		txt.setText(StringMaster.Message.getString(StringMaster.Message.ItemSub_LabelWait));
		txt = (TextView)view.findViewById(R.id.textItemSubWait);
		txt.setText(Integer.toString(genitem.baseItem.wait));

		txt = (TextView)view.findViewById(R.id.textItemSubHitLabel);
		txt.setText(StringMaster.Message.getString(StringMaster.Message.ItemSub_LabelHit));
		txt = (TextView)view.findViewById(R.id.textItemSubHit);
		txt.setText(Integer.toString(genitem.baseItem.hit));

		txt = (TextView)view.findViewById(R.id.textItemSubDefLabel);
		txt.setText(StringMaster.Message.getString(StringMaster.Message.ItemSub_LabelDefence));
		txt = (TextView)view.findViewById(R.id.textItemSubDef);
		txt.setText(Integer.toString(def));

		txt = (TextView)view.findViewById(R.id.textItemSubAvoidLabel);
		txt.setText(StringMaster.Message.getString(StringMaster.Message.ItemSub_LabelAvoid));
		txt = (TextView)view.findViewById(R.id.textItemSubAvoid);
		txt.setText(Integer.toString(genitem.baseItem.avoid));

		// Both branches set visibility explicitly, so the ten stat views never rely on their
		// layout default.
		if (genitem.baseItem.kind != GameMaster.ItemKind.Weapon
			&& genitem.baseItem.kind != GameMaster.ItemKind.Equipment) {
			((TextView)view.findViewById(R.id.textItemSubAtkLabel)).setVisibility(View.INVISIBLE);
			((TextView)view.findViewById(R.id.textItemSubWaitLabel)).setVisibility(View.INVISIBLE);
			((TextView)view.findViewById(R.id.textItemSubHitLabel)).setVisibility(View.INVISIBLE);
			((TextView)view.findViewById(R.id.textItemSubDefLabel)).setVisibility(View.INVISIBLE);
			((TextView)view.findViewById(R.id.textItemSubAvoidLabel)).setVisibility(View.INVISIBLE);
			((TextView)view.findViewById(R.id.textItemSubAtk)).setVisibility(View.INVISIBLE);
			((TextView)view.findViewById(R.id.textItemSubWait)).setVisibility(View.INVISIBLE);
			((TextView)view.findViewById(R.id.textItemSubHit)).setVisibility(View.INVISIBLE);
			((TextView)view.findViewById(R.id.textItemSubDef)).setVisibility(View.INVISIBLE);
			((TextView)view.findViewById(R.id.textItemSubAvoid)).setVisibility(View.INVISIBLE);
		} else {
			((TextView)view.findViewById(R.id.textItemSubAtkLabel)).setVisibility(View.VISIBLE);
			((TextView)view.findViewById(R.id.textItemSubWaitLabel)).setVisibility(View.VISIBLE);
			((TextView)view.findViewById(R.id.textItemSubHitLabel)).setVisibility(View.VISIBLE);
			((TextView)view.findViewById(R.id.textItemSubDefLabel)).setVisibility(View.VISIBLE);
			((TextView)view.findViewById(R.id.textItemSubAvoidLabel)).setVisibility(View.VISIBLE);
			((TextView)view.findViewById(R.id.textItemSubAtk)).setVisibility(View.VISIBLE);
			((TextView)view.findViewById(R.id.textItemSubWait)).setVisibility(View.VISIBLE);
			((TextView)view.findViewById(R.id.textItemSubHit)).setVisibility(View.VISIBLE);
			((TextView)view.findViewById(R.id.textItemSubDef)).setVisibility(View.VISIBLE);
			((TextView)view.findViewById(R.id.textItemSubAvoid)).setVisibility(View.VISIBLE);
		}

		mButtonClose = (Button)view.findViewById(R.id.buttonItemSubClose);
		mButtonClose.setText(StringMaster.Message.getString(StringMaster.Message.General_ButtonClose));
		// The click delegates to the listener stored in onAttach, so the host decides how the
		// panel is closed.
		mButtonClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.ItemSubFragmentEnd();
			}
		});
	}

}
