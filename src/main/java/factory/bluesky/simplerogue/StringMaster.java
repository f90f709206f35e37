/*
 * Holds every user-facing text of the game as constants of one enum, each carrying a Japanese and
 * an English string, and returns the one that matches the current language setting. Callers pass a
 * constant to getString for plain text, or to getFormatString to fill %s slots with string
 * arguments. Both methods read DataUtil.getLanguage() on every call: 0 selects Japanese and any
 * other value selects English. Some constants build their text during class initialization by
 * calling getString on constants declared above them, so those composite texts stay in whatever
 * language was set when the enum first loaded.
 */
package factory.bluesky.simplerogue;

import android.util.Log;

import java.util.Formatter;

/**
 * 言語設定にあわせて、Stringで保持しておくクラス
 */

public class StringMaster {

	/**
	 * Each constant stores a pair fixed at construction: the first constructor argument is the
	 * Japanese text and the second is the English text. Prefixes group constants by use (Name_,
	 * Item_, ItemDesc_, Skill_, Format01_, Event01_ and so on). Format01 and Format02 texts carry
	 * one or two %s slots and are meant for getFormatString. Declaration order matters, because a
	 * constant whose text calls getString on another constant can only name constants declared
	 * earlier. Java rejects a forward reference to a static field by its simple name, so moving a
	 * referenced constant below its user breaks the build.
	 */
	public static enum Message {
		/* メインキャラ */
		Name_Character("リデル", "Liddell"), /* 主人公の名前 */
		/**
		 * Name_Partner, Name_Character and Name_Alchemist are spliced into many later texts
		 * through getString during initialization, so changing these strings changes every event,
		 * collection and quest line that embeds them. A few English lines further down spell the
		 * partner's name as a literal instead, and those would not follow such a change.
		 */
		Name_Partner("トナ", "Tonna"),
		/**
		 * Read through getString by the QuestFrag texts about meeting, parting from and being fed
		 * by this character, so those lines pick up whatever text is set here.
		 */
		Name_Alchemist("アルケ", "Arche"),
		/* ダンジョン */
		Dungeon_Tower("天空の塔", "Tower of the sky"),
		/**
		 * Dungeon_Tower feeds Event05_Step25. Dungeon_Dungeon feeds CollectionEffect_Collection5
		 * and Event07_Step24. Dungeon_World feeds CollectionEffect_Collection7, Event08_Step33 and
		 * Alert_CantBringItem. All of these read the name once, while the enum initializes.
		 */
		Dungeon_Dungeon("暗黒の洞窟", "Cave of darkness"),
		Dungeon_World("異次元の世界", "Dimensional world"),

		/* ジョブ 日本語 */
		Job_Adventurer("冒険家", "Adventurer"), Job_Priest("司祭", "Priest"), Job_Theif(
				"盗賊", "Theif"), Job_Magician("魔法使い", "Mage"), /* ジョブ */
		/**
		 * The \n sequences become real newline characters in the resulting String, so whatever
		 * displays these descriptions gets multi-line text without further processing.
		 */
		JobDesc_Adventurer("バランスの良い職業(中級者向け)。\nパラメーターは平均的に上昇する。\n物理攻撃や自身の能力をアップするアビリティを習得する。\nひとまず悩んだらこのジョブ。",
				"A well - balanced (for intermediate level).\nParameters rise on average.\nMaster physical abilities and ability to upgrade their abilities."), /* ジョブ説明 */
		/**
		 * Difficulty (beginner, intermediate, advanced) is stated in the text only. The enum
		 * encodes no ranking of jobs beyond declaration order, and the descriptions pair with the
		 * Job_ constants above only by the part of the name after the prefix.
		 */
		JobDesc_Priest(
				"防御に特化した職業(初級者向け)。\nパラメーターはやや防御よりに上昇する。\nHpを回復したり状態異常を回復するアビリティを習得する。\n落ち着いてじっくりと進めるジョブ。",
				"Specialized for defense (for beginners).\nParameters greatly increases defense.\nMaster ability to recover Hp and treat condition abnormalities."),
		/* ジョブ説明 */
		JobDesc_Theif(
				"アイテムに特化した職業(上級者向け)。\nパラメータはやや冒険者に劣る。\n敵を状態異常にしたり、敵からアイテムを盗むアビリティを習得する。\nアイテムのドロップ率が高かったり、戦闘中のアイテム使用インターバルが短い等アイテム重視な為、運に左右されやすいジョブ。",
				"Specialized for items (for advanced users).\nParameters are somewhat inferior to adventurers.\nMaster abilities that add enemies bad states or steal items from enemies."),
		/* ジョブ説明 */
		JobDesc_Magician(
				"攻撃に特化した職業(超上級者向け)。反面、防御はほとんど上昇しない。\n倒される前に倒すジョブ。",
				"Specialized for attacks (for super advanced users).On the other hand, defense hardly rises.\nBeat down before being knocked down."),
		/* ジョブ説明 */

		/* アイテム 日本語 */
		Item_Potion("ポーション", "Potion"),
		/**
		 * Item names pair with the ItemDesc_ descriptions below by the part after the prefix, for
		 * example Item_HighPotion with ItemDesc_HighPotion. The enum does not enforce this
		 * pairing, so adding an item means adding both constants by hand.
		 */
		Item_HighPotion("ハイポーション", "High Potion"),
		Item_MegaPotion("メガポーション", "Mega Potion"),
		Item_Antidote("解毒薬", "Cure Poison"),
		Item_CureParalysis("麻痺直し", "Cure Paralyze"),
		Item_EyeDrops("目薬", "Eyedrops"),
		Item_Cross("十字架", "Cross"),
		Item_LesserPanacea("劣化万能薬", "Lesser Panacea"),
		Item_Panacea("万能薬", "Panacea"),
		Item_ImmuePotion("インミューンポーション", "Immune Tablet"),
		Item_TentionPotion("テンションポーション", "Tension Tablet"),
		Item_RegenePotion("リジェネポーション", "Regene Tablet"),
		Item_ProtecPotion("プロテクポーション", "Protect Tablet"),
		Item_HeistPotion("ヘイストポーション", "Heist Tablet"),
		Item_MightyPotion("マイティポーション", "Mighty Tablet"),
		Item_Elixir("エリクシール", "Elixir"),
		Item_Talisman("タリスマン", "Talisman"),
		Item_HolyGrail("聖杯", "HolyGrail"),
		Item_Gomikuzu("ごみくず", "Gomikuzu"),
		/* アイテム説明 日本語 */
		ItemDesc_Potion("Hpを20回復する。", "Recover Hp by 20."),
		/**
		 * The heal amounts in these descriptions are display text only. Nothing in this enum ties
		 * them to the values the game applies, so a balance change elsewhere needs a matching edit
		 * here in both languages.
		 */
		ItemDesc_HighPotion("Hpを50回復する。", "Recover Hp by 50."),
		ItemDesc_MegaPotion("Hpを100回復する。", "Recover Hp by 100."),
		/**
		 * Bracketed state names such as [毒] and [Poison] match the BuffDebuff_ display names
		 * further down by convention only. They are typed out here as literals rather than read
		 * through getString, so renaming a state means editing every description that mentions it.
		 */
		ItemDesc_Antidote("[毒]/[猛毒]をなおし、少しHpを回復する。",
				"Cure [Poison] / [Toxic] and restore a little Hp."),
		ItemDesc_CureParalysis("[麻痺]をなおし、少しHpを回復する。",
				"Cure [Paralyze] and restore a little Hp."),
		ItemDesc_EyeDrops("[暗闇]をなおし、少しHpを回復する。飲むタイプらしい。",
				"Cure [Blind] and restore a little Hp. It seems to be a type to drink."),
		ItemDesc_Cross("[封印]をなおす。", "Cure [Sealed]."),
		ItemDesc_LesserPanacea("良い状態と悪い状態全ての状態を解除する。",
				"Release all states(Good and bad)."),
		ItemDesc_Panacea("悪い状態を全て治療する。", "Cure all bad status."),
		ItemDesc_ImmuePotion("[免疫]状態になる。", "Become [Immune]."),
		ItemDesc_TentionPotion("[ハイテンション]状態になる。",
				"Become [High Tention]."),
		ItemDesc_RegenePotion("[再生]状態になる。", "Become [Regeneration]."),
		ItemDesc_ProtecPotion("[保護]状態になる。", "Become [Protection]."),
		ItemDesc_HeistPotion("[ヘイスト]状態になる。", "Become [Heist]."),
		ItemDesc_MightyPotion("[強壮]状態になる。", "Become [Mighty Strikes]."),
		ItemDesc_Elixir("Hpを全回復し、悪い状態を全て治療する。",
				"Full Recovery of Hp and cure all bad states."),
		ItemDesc_Talisman("[絶対回避]状態になる。",
				"Become [Perfect Dodge] status."),
		/**
		 * The English text is the same sentence as the English text of SkillDesc_FofMagic, but
		 * each constant holds its own copy, so changing one leaves the other as it was.
		 */
		ItemDesc_HolyGrail(
				"スペシャルアビリティ以外のすべてのアビリティを即座に使用可能にする。",
				"Enable all abilities except special ability."),
		ItemDesc_Gomikuzu("でたらアカンやつ。", "detara akan"),

		/* スクロール 日本語 */
		Item_FireBoltScroll("本[ファイアボルト]", "Book [Fire Bolt]"),
		/**
		 * Book names wrap the spell name in brackets in both languages. The spell names repeat
		 * those of Skill_FireBoltLv1, Skill_IceStormLv1 and similar constants as separate
		 * literals, so renaming a spell means editing both places.
		 */
		Item_PoisonCloudScroll("本[ポイズンクラウド]", "Book [Poison Cloud]"),
		Item_IceStormScroll("本[アイスストーム]", "Book [Ice Storm]"),
		Item_LBoltScroll("本[ライトニングボルト]", "Book [Lightning Bolt]"),
		Item_SleepScroll("本[スリープ]", "Book [Sleep]"),
		Item_PetroScroll("本[ペトロ]", "Book [Petrification]"),
		Item_MeteorScroll("本[メテオスウォーム]", "Book [Meteor Swarm]"),
		/* スクロール説明 日本語 */
		ItemDesc_FireBoltScroll("敵に15前後のダメージを与える。\nレベルに応じてダメージが上がる。",
				"Damage around 15 damage.\nIncreases according to the level."),
		/**
		 * Figures such as 'around 15' or 'around 5', and the statement that damage grows with
		 * level, are fixed text. Nothing in this enum computes damage, so these numbers do not
		 * update on their own.
		 */
		ItemDesc_PoisonCloudScroll(
				"敵に5前後のダメージを与え、[毒]状態にする。\nレベルに応じてダメージが上がる。",
				"Damage around 5 damage and add [Poison] to enemy.\nIncreases according to the level."),
		ItemDesc_IceStormScroll(
				"敵に15前後のダメージを与え、[凍結]状態にする。\nレベルに応じてダメージが上がる。",
				"Damage around 15 damage and add [Freezing] to enemy.\nIncreases according to the level."),
		ItemDesc_LBoltScroll(
				"敵に10前後のダメージを与え、[麻痺]状態にする。\nレベルに応じてダメージが上がる。",
				"Damage around 10 damage and add [Paralyze] to enemy.\nIncreases according to the level."),
		ItemDesc_SleepScroll("敵を[睡眠]状態にする。", "Add [Sleep] status to enemy."),
		ItemDesc_PetroScroll("敵を[石化]状態にする。", "Add [Petrification] status to enemy."),
		ItemDesc_MeteorScroll("敵に50前後のダメージを与える。\nレベルに応じてダメージが上がる。",
				"Damage around 50 damage.\nIncreases according to the level."),

		/* 機会・特殊 日本語 */
		Item_SmokeBall("煙玉", "SmokeBall"),
		Item_Telescope("望遠鏡", "Telescope"),
		Item_DrillingRuby("錬成されたルビー", "Training Ruby"),
		Item_DrillingEmerald("錬成されたエメラルド", "Training Emerald"),
		Item_MedusaBlood("メドゥーサの血", "Medusa Blood"),
		Item_ReturnWing("帰還の翼", "Wing of Return"),
		Item_Revive("復活の薬", "Stone of Revive"),
		Item_LuckyCharm("幸運のお守り", "Lucky Charm"),

		/* 機会・特殊 説明 日本語 */
		ItemDesc_SmokeBall(
				"戦闘から逃げ出す(特殊戦闘は使用不可)。戦闘中のみ使用することができる。",
				"Run away from battle (special combat is unusable). Can only be used during battle."),
		/**
		 * 'Unknown' appears untranslated in both languages, matching CollectionEffect_Collection6,
		 * which also speaks of choices becoming Unknown; keep the word identical if either text
		 * changes.
		 */
		ItemDesc_Telescope(
				"危険度を少し下げ、選択肢を再抽選する。再抽選した場合Unknownにはならない。探索中のみ使用することができる。",
				"Reduce the risk and redraw choices. It does not become Unknown when redrawing. It can only be used during a search."),
		/**
		 * Limits such as 'only during a search' or 'only during battle' are statements in the
		 * text. This enum checks nothing about when an item may be used.
		 */
		ItemDesc_DrillingRuby("装備している武器を強化する。探索中のみ使用することができる。",
				"Strengthen equipped weapons. It can only be used during a search."),
		ItemDesc_DrillingEmerald("装備している防具を強化する。探索中のみ使用することができる。",
				"Strengthen equipped accessories. It can only be used during a search."),
		/**
		 * Medusa Blood, Revive and Lucky Charm descriptions say the item disappears once it takes
		 * effect. Nothing in this enum consumes or removes an item; it only supplies the words.
		 */
		ItemDesc_MedusaBlood("持っているだけで[石化]状態を防ぐ。一度防ぐとなくなる。",
				"Just holding it prevents [Petrification]. Once you prevent it, it disappears."),
		ItemDesc_ReturnWing("キャンプに帰還する。探索中のみ使用することができる。",
				"Return to the camp. It can only be used during a search."),
		ItemDesc_Revive("持っていると一度だけ復活する。一度復活するとなくなる。",
				"You will be revived only once. Once you revive it will disappear."),
		ItemDesc_LuckyCharm(
				"持っていると、探索失敗時にアイテムが失われるのを防ぐ。一度防ぐとなくなる。",
				"Prevents you from losing items on adventure failures. Once you prevent it, it disappears."),

		/* 武器 日本語 */
		Item_Dagger("ダガー", "Dagger"),
		/**
		 * Weapon constants keep their own identifiers even where the shown text differs, for
		 * example Item_Kukri shows マチェット / Machette. Code must therefore identify items by
		 * constant, never by the displayed string.
		 */
		Item_PoisonNeedle("ポイズンニードル", "Poison Needle"),
		Item_Kukri("マチェット", "Machette"),
		Item_Gradius("グラディウス", "Gladius"),
		Item_SwordBreaker("ソードブレイカー", "Swordbreaker"),
		Item_ToxicKnife("猛毒のナイフ", "Toxic Knife"),
		Item_FenrirFang("フェンリルの牙", "Fenrir Fang"),
		Item_HandAxe("ハンドアックス", "Hand Axe"),
		Item_Tomahawk("トマホーク", "Tomahawk"),
		Item_Tabar("タバール", "Tabar"),
		Item_GurgoileAxe("ガーゴイルの斧", "Axe of Gargoyle"),
		Item_FlameMaker("フレイムメーカー", "Flame Maker"),
		Item_LichWand("リッチの杖", "Wand of Lich"),
		Item_RanceofSeal("封印のランス", "Rance of Seal"),
		Item_ShortSword("ショートソード", "Short Sword"),
		Item_IceScimitar("氷のシミター", "Ice Scimitar"),
		Item_Estoc("エストック", "Estoc"),
		Item_Defender("ディフェンダー", "Defender"),
		Item_ClaiomhSolais("クラウソラス", "ClaiomhSolais"),
		Item_DemonHand("悪魔の爪", "Demon's Claw"),
		Item_Muramasa("ムラマサ", "Muramasa"),

		/* 武器 説明 */
		ItemDesc_Dagger("よくある短剣。", "A common dagger."), ItemDesc_PoisonNeedle(
				"サソリの尻尾から作った短剣っぽい武器。敵をたまに[毒]状態にする。",
				"A weapon like a dagger made from the scorpion's tail. Occasionally add [Poison] to enemy."), ItemDesc_Kukri(
				"短い刀のような形をしたナイフ。", "A knife shaped like a katana."), ItemDesc_Gradius(
				"ちょっと扱いやすい短剣。", "A little handy dagger."), ItemDesc_SwordBreaker(
				"変な形をしたナイフ。敵の武器を傷つけることでちょっと防御力が上がる。",
				"A strange shaped knife. By defeating the enemy 's weapon it gains a little defense."), ItemDesc_ToxicKnife(
				"変な色をしたナイフ。敵をたまに[猛毒]状態にする。",
				"A strange colored knife. Occasionally add [Toxic] to enemy."), ItemDesc_FenrirFang(
				"フェンリルの牙から作ったとても軽いナイフ。凄く珍しい。",
				"A very light knife made from Fenrir's fang. It is very rare."), ItemDesc_HandAxe(
				"小ぶりの斧。少し重い。", "A small ax. A little heavy."), ItemDesc_Tomahawk(
				"片刃の斧。結構重たい。", "A single-edged ax. It's quite heavy."), ItemDesc_Tabar(
				"見た目が凄そうな斧。やっぱり重たい。", "An ax that looks great. After all it is heavy."), ItemDesc_GurgoileAxe(
				"ガーゴイルが持っていた斧。敵をたまに[麻痺]状態にする。",
				"The ax that the gargoyl had. Occasionally add [Paralyze] to enemy."), ItemDesc_FlameMaker(
				"ケルベロスが持っていた斧。たまに炎で追加ダメージを与える。",
				"The ax that Kerberos had. Sometimes inflict additional damage with flames."), ItemDesc_LichWand(
				"リッチが持っていた杖。武器としては大したものではないが、装備すると魔法攻撃の威力が上がる。",
				"The staff that Lich had. It is not a big weapon, but when equipped it increases the power of [MAGIC ATTACK]."), ItemDesc_RanceofSeal(
				"謎のモンスターが落としたランス。敵をたまに[封印]状態にする。",
				"Rance that the mysterious monster dropped. Occasionally add [Sealed] to enemy."), ItemDesc_ShortSword(
				"よくある普通の剣。", "A common ordinary sword."), ItemDesc_IceScimitar(
				"刃の部分がとても冷たい剣。敵をたまに[凍結]状態にする。",
				"A blade part is a very cold sword. Occasionally add [Freezing] to enemy."), ItemDesc_Estoc(
				"突きやすそうな剣。", "A sword that seems to be easy to thrust."), ItemDesc_Defender(
				"装備すると防御力が上がる珍しい剣。",
				"A rare sword that increases defense when equipped."), ItemDesc_ClaiomhSolais(
				"伝説っぽい剣。まぶしく光って敵をたまに[暗闇]状態にする。",
				"A sword that may be a legend. Shine brightly and occasionally add [Blind] to enemy."), ItemDesc_DemonHand(
				"デーモンロードから手に入れた爪。敵をたまに[猛毒]状態にする。",
				"Nail received from Daemon Road. Occasionally add [Toxic] to enemy."), ItemDesc_Muramasa(
				"異世界から転生してきた様な刀。とてもとてもレア。おめでとう！",
				"A sword that has been reincarnated from a different world. Very very rare. Congrats!"),

		/* 防具 日本語 */
		Item_Buckler("バックラー", "Buckler"), Item_PoisonDefense("防毒のリング",
				"Ring of Protection Poison"),
		Item_AwakeningCirclet("目覚めのサークレット", "Circlet of Awakening"),
		Item_ProvidenceBracelet("加護の腕輪", "Bracelet of Blessing"), // 魔法攻撃の攻撃を1/2にする
		/**
		 * Several lines here declare two constants. Each constant still gets its own ordinal in
		 * declaration order, so moving or inserting a constant changes ordinal() and the order of
		 * values() for every constant after it.
		 */
		Item_Scutum("スクトゥム", "Scutum"), Item_LantonShield("ランタンシールド",
				"Lantern Shield"),
		Item_Glasses("集中のリング", "Ring of Dexterity"), Item_CamouflagePiercing(
				"カモフラージュピアス", "Camouflage Earrings"),
		Item_Testudo("ホプロン", "Hoplon"), Item_ProtectHood("護りのフード",
				"Hood of Goddess"), Item_Aegis("アイギスの盾", "Aegis"),
		Item_AdventurerBelt("冒険者の靴", "Adventurer's Shoes"),
		Item_PriestNecklace("司祭のネックレス", "Priest's Necklace"), // 状態異常にかかりにくくする
		Item_KoteofThieves("盗賊の帽子", "Thief's Hat"), // アイテムドロップ上昇
		Item_MagicianBook("魔法使いの本", "Wizard's Book"),
		Item_AngelRing("天使の輪", "Ring of Ferer"),

		/* 防具 説明 日本語 */
		ItemDesc_Buckler("よくある木製の盾。", "A common wooden shield."), ItemDesc_PoisonDefense(
				"不思議に光る指輪。[毒]/[猛毒]状態になるのを防ぐ。",
				"A wonderfully shining ring. Prevent [Poison] / [Toxic]."), ItemDesc_AwakeningCirclet(
				"ちょっときつめの冠。[眠り]状態になるのを防ぐ。",
				"A circlet of a little tight. Prevent [Sleep]."), ItemDesc_ProvidenceBracelet(
				"ほんのりあたたかい腕輪。装備すると受ける魔法攻撃のダメージが半減する。",
				"A slightly warm bracelet. The damage of [MAGIC ATTACK] received when equipped equals half."), ItemDesc_Scutum(
				"長方形の盾。防御力は高いが少し重い。", "Rectangular shield. The defensive power is high, but it is a bit heavy."), ItemDesc_LantonShield(
				"小手と盾が一緒になった防具。", "Shield that garter and shield were together."), ItemDesc_Glasses(
				"不思議に光る指輪。装備すると攻撃がよく当たる様になる。",
				"A wonderfully shining ring. Equipment will increase the accuracy."), ItemDesc_CamouflagePiercing(
				"変な形をしたピアス。装備すると相手の攻撃を避けやすくなる。",
				"Pierced eccentric shape. The avoidance rate rises when equipped."), ItemDesc_Testudo(
				"丸い形をした盾。", "A round shaped shield."), ItemDesc_ProtectHood(
				"不思議な力を感じる暖かそうなフード。[封印]/[凍結]状態になるのを防ぐ。",
				"It seems to be a warm food that feels strange power. Prevent [Sealed] / [Freezing]."), ItemDesc_Aegis(
				"鏡みたいに輝く盾。[石化]状態になるのを防ぐ。",
				"A shield shining like a mirror. Prevent [Petrification]."), ItemDesc_AdventurerBelt(
				"冒険者が身に着けている靴。*応急手当が発動する。",
				"Shoes worn by adventurers. * First aid is activated."), ItemDesc_PriestNecklace(
				"司祭が首にかけているネックレス。*抗体が発動する。",
				"A necklace worn by a priest on his neck. * Antibody is activated."), ItemDesc_KoteofThieves(
				"盗賊が身に着けている帽子。*トレジャーハンターが発動する。",
				"A hat worn by a thief. * Treasure Hunter is activated."), ItemDesc_MagicianBook(
				"魔法使いが持っている本。*知識が発動する。",
				"A book that a mage uses. * Knowledge activates."), ItemDesc_AngelRing(
				"フェルエルから手に入れた天使の輪。すべての状態異常を防ぐ。",
				"A ring of mysteries received from Ferer. Prevent all bad states."),
		/**
		 * Item_Nothing yields a visible word for 'none' in both languages. This differs from Brank
		 * and PassiveSkill_None, whose texts are both empty.
		 */
		Item_Nothing("なし", "None"),

		/* Buff Debuff 日本語 */
		BuffDebuff_Regeneration("[再生]", "[Regeneration]"), BuffDebuff_Immune(
				"[免疫]", "[Immune]"), BuffDebuff_HighTension("[ハイテンション]",
				"[High Tension]"), BuffDebuff_Protection("[保護]", "[Protection]"), BuffDebuff_Heist(
				"[ヘイスト]", "[Heist]"), BuffDebuff_MightyStrike("[強壮]",
				"[Mighty Strikes]"), BuffDebuff_AbsAvoid("[絶対回避]",
				"[Perfect Dodge]"), BuffDebuff_FofMagic("[魔力の泉]",
				"[Fountain of Magic]"), BuffDebuff_Poison("[毒]", "[Poison]"), BuffDebuff_Paralysis(
				"[麻痺]", "[Paralysis]"), BuffDebuff_Sleep("[眠り]", "[Sleep]"), BuffDebuff_Blind(
				"[盲目]", "[Blind]"), BuffDebuff_Freezing("[凍結]", "[Freezing]"), BuffDebuff_Toxic(
				"[猛毒]", "[Toxic]"), BuffDebuff_Sealed("[封印]", "[Sealed]"), BuffDebuff_Petrochemical(
				"[石化]", "[Petrification]"), BuffDebuff_Some("複数の状態異常",
				"some bad states"),

		/* Buff Debuff 説明 日本語 */
		BuffDebuffDesc_Regeneration("Hpが徐々に回復する。",
				"Hp gradually recovers."), /* [再生] */
		/**
		 * Each BuffDebuffDesc text repeats, word for word, a paragraph of Explain_Text7 or
		 * Explain_Text8 (for example the [免疫] entry). The explain pages keep their own copies, so
		 * editing a description here does not update them.
		 */
		BuffDebuffDesc_Immune("状態異常に掛かりにくくなる。",
				"Becomes slightly stronger to bad states."), /* [免疫] */
		BuffDebuffDesc_HighTension("攻撃力が上がる。",
				"The attack power increases."), /* [ハイテンション] */
		BuffDebuffDesc_Protection("防御力が上がる。",
				"The defense power increases."), /* [保護] */
		BuffDebuffDesc_Heist("戦闘中に行動までの時間が短くなる。",
				"The time to action becomes short during battle."), /* [ヘイスト] */
		BuffDebuffDesc_MightyStrike("攻撃が常にクリティカルヒットになる。",
				"Attacks are always critical hits."), /* [強壮] */
		/**
		 * The same state is also described by ItemDesc_Talisman and SkillDesc_AbsAvoid, each
		 * written separately, so a wording change has to be made in all three constants to stay
		 * consistent.
		 */
		BuffDebuffDesc_AbsAvoid("全ての攻撃を回避する。",
				"Avoid all attacks."), /* [絶対回避] */
		BuffDebuffDesc_FofMagic(
				"スペシャルスキルを除くスキルの再使用間隔が1/10になる。", "none"), /* [魔力の泉] */
		/**
		 * BuffDebuffDesc_Poison and BuffDebuffDesc_Toxic have identical texts in both languages.
		 * Code that must tell the two states apart has to compare constants, not the strings
		 * getString returns.
		 */
		BuffDebuffDesc_Poison("Hpが徐々に減る。",
				"Hp gradually decreases."), /* [毒] */
		BuffDebuffDesc_Paralysis("戦闘中に時々行動出来なくなる。",
				"Can't act occasionally during battle."), /* [麻痺] */
		BuffDebuffDesc_Sleep(
				"戦闘中に行動出来なくなり、受けるダメージが大きくなる。ダメージを受けると起きるが、現在の行動はリセットされる。",
				"Becomes impossible to act during battle, and the damage received increases. Awake when receiving damage, but the current action is reset."), /* [眠り] */
		BuffDebuffDesc_Blind("戦闘中に命中率が下がる。",
				"Accuracy decreases during battle."), /* [盲目] */
		BuffDebuffDesc_Freezing("戦闘中に行動までの時間が長くなる。",
				"Action takes longer during battle."), /* [凍結] */
		BuffDebuffDesc_Toxic("Hpが徐々に減る。",
				"Hp gradually decreases."), /* [猛毒] */
		BuffDebuffDesc_Sealed("スキルが使用出来なくなる。",
				"Skill can't be used."), /* [封印] */
		BuffDebuffDesc_Petrochemical("戦闘中に行動出来なくなる。",
				"Can't act during battle."), /* [石化] */

		/* Passive Skill 日本語 */
		PassiveSkill_FirstAid("*応急手当", "* FirstAid"), PassiveSkill_TreasureHunter(
				"*トレジャーハンター", "* Treasure Hunter"), PassiveSkill_Antibody(
				"*抗体", "* Antibody"), PassiveSkill_Knowledge("*知識", "* Knowledge"), PassiveSkill_Acrobats(
				"*曲芸師", "* Acrobats"), PassiveSkill_Stealth("*忍び足", "* Stealth"), PassiveSkill_Concentration(
				"*集中", "* Concentration"), PassiveSkill_Providence("*加護",
				"* Providence"), PassiveSkill_Poison("*[毒]ガード",
				"* Protection [Poison]"), PassiveSkill_Paralysis("*[麻痺]ガード",
				"* Protection [Paralyze]"), PassiveSkill_Sleep("*[眠り]ガード",
				"* Protection [Sleep]"), PassiveSkill_Blind("*[盲目]ガード",
				"* Protection [Blind]"), PassiveSkill_Freezing("*[凍結]ガード",
				"* Protection [Freezing]"), PassiveSkill_Toxic("*[猛毒]ガード",
				"* Protection [Toxic]"), PassiveSkill_Sealed("*[封印]ガード",
				"* Protection [Sealed]"), PassiveSkill_Petrochemical(
				"*[石化]ガード", "* Protection [Petrification]"), PassiveSkill_ProtectAll(
				"*[オール]ガード", "* Protection [All]"), PassiveSkill_None("", ""),

		/* Passive Skill 説明 日本語 */
		PassiveSkillDesc_FirstAid("戦闘終了時にHpが少し回復する。",
				"Hp recovers slightly at the end of battle."), /* *応急手当 */
		/**
		 * Passive-skill descriptions pair with the PassiveSkill_ names above by the part after the
		 * prefix. The accessory descriptions for the adventurer, priest, thief and mage items name
		 * these skills with the same leading asterisk.
		 */
		PassiveSkillDesc_TreasureHunter(
				"モンスターを倒した際にアイテムが出やすくなる。",
				"The probability of dropping an item when defeating a monster rises."), /* *トレジャーハンター */
		PassiveSkillDesc_Antibody("少し状態異常に掛かりにくくなる。",
				"Becomes slightly stronger to bad states."), /* *抗体 */
		PassiveSkillDesc_Knowledge(
				"冒険で新しく入手する本の使用回数が多くなり、与えるダメージが上がる。",
				"The number of times of use of books newly acquired in adventure increases, and damage given increases."), /* *知識 */
		PassiveSkillDesc_Acrobats("曲芸師", "Acrobats"), /* パッシブスキル */
		PassiveSkillDesc_Stealth("忍び足", "Stealth"), /* パッシブスキル */
		/**
		 * Factors such as 1.25 times here and 0.5 times in the next constant are text shown to the
		 * player. No calculation in this enum reads them, so they must be kept in step with the
		 * game's numbers by hand.
		 */
		PassiveSkillDesc_Concentration("与える魔法および本のダメージが1.25倍になる。",
				"[MAGIC ATTACK] and Book give damage 1.25 times."), /* *集中 */
		/**
		 * The halving stated here matches ItemDesc_ProvidenceBracelet, which promises the same
		 * effect in its own separately written text.
		 */
		PassiveSkillDesc_Providence("受ける魔法ダメージが0.5倍になる。",
				"The damage of [MAGIC ATTACK] received becomes 0.5 times."), /* *加護 */
		/**
		 * The guard descriptions from Poison through Petrochemical follow one pattern and line up
		 * one to one with the PassiveSkill_ guard names declared above with the same suffix.
		 */
		PassiveSkillDesc_Poison("[毒]状態にならない。",
				"Prevent [Poison]."), /* *[毒]ガード */
		PassiveSkillDesc_Paralysis("[麻痺]状態にならない。",
				"Prevent [Paralyze]."), /* *[麻痺]ガード */
		PassiveSkillDesc_Sleep("[睡眠]状態にならない。",
				"Prevent [Sleep]."), /* *[眠り]ガード */
		PassiveSkillDesc_Blind("[暗闇]状態にならない。",
				"Prevent [Blind]."), /* *[盲目]ガード */
		PassiveSkillDesc_Freezing("[凍結]状態にならない。",
				"Prevent [Freezing]."), /* *[凍結]ガード */
		PassiveSkillDesc_Toxic("[猛毒]状態にならない。",
				"Prevent [Toxic]."), /* *[猛毒]ガード */
		PassiveSkillDesc_Sealed("[封印]状態にならない。",
				"Prevent [Sealed]."), /* *[封印]ガード */
		PassiveSkillDesc_Petrochemical("[石化]状態にならない。",
				"Prevent [Petrification]."), /* *[石化]ガード */
		PassiveSkillDesc_ProtectAll("全ての悪い状態にならない。",
				"Prevent all bad states."), /* *[オール]ガード */
		/**
		 * Gives an empty string in both languages, matching PassiveSkill_None, so callers get no
		 * visible text for either constant.
		 */
		PassiveSkillDesc_None("", ""),

		/* Skill 日本語 */
		Skill_RegeneLv1("再生", "Regeneration"),
		/**
		 * Skill_RegeneLv1, declared just above, and Skill_RegeneLv3 further down display the same
		 * text. As in the Lv1/Lv2/Lv3 groups below, the level exists only in the constant and
		 * never in the shown name.
		 */
		Skill_AutoAttack("攻撃", "Attack"),
		Skill_WeakCharge("体当たり", "Body Blow"),
		Skill_Bite("かみつき", "Bite"),
		Skill_SleepSong("眠りの歌", "Sleep Song"),
		Skill_ParalyzeNeedle("痺れ針", "Paralyze Needle"),
		Skill_BlackMist("黒い霧", "Black Mist"),
		Skill_CursedTouch("呪いの手", "Cursed Touch"),
		Skill_PetroEye("石化の瞳", "Petrification Gaze"),
		/**
		 * Enemy versions such as Skill_IceStormEnemy and Skill_FireBoltEnemy show exactly the
		 * texts of the player's Skill_IceStormLv1–3 and Skill_FireBoltLv1–3. A string produced by
		 * getString alone cannot reveal which of them was used.
		 */
		Skill_IceStormEnemy("アイスストーム", "Ice Storm"),
		Skill_MeteorEnemy("メテオスウォーム", "Meteor Swarm"),
		Skill_ParalyzeNail("麻痺ひっかき", "Paralyze Scratch"),
		Skill_WarCry("雄叫び", "War Cry"),
		Skill_ShieldBreak("シールドブレイク", "Shield Break"),
		Skill_FireBoltEnemy("ファイアボルト", "Fire Bolt"),
		Skill_Brandish("振り回し", "Brandish"),
		Skill_FireBreath("ファイアブレス", "Fire Breath"),
		Skill_IceBreath("アイスブレス", "Ice Breath"),
		Skill_FleshtoStone("フレッシュトゥストーン", "Flesh to Stone"),
		Skill_LunaticCry("ルナティッククライ", "Lunatic Roar"),
		Skill_BlackBreath("黒い息", "Black Breath"),
		Skill_ToxicSpear("猛毒の槍", "Toxic Spear"),
		Skill_CursedTail("呪いの尻尾", "Cursed Tail"),
		Skill_MettaGiri("滅多切り", "Multi Slash"),
		Skill_Charge("突撃", "Assault"),
		Skill_DragonBreath("ドラゴンブレス", "Dragon Breath"),
		Skill_Holy("ホーリー", "Holy"),
		Skill_RegeneLv3("再生", "Regeneration"),
		Skill_HellScissors("ヘルシザース", "Hell Scissors"),
		Skill_SealedTentacle("封印の触手", "Sealed Tentacle"),
		Skill_WorldEnd("ワールドエンド", "World End"),
		Skill_PoisonSpear("ポイズンスピア", "Poison Spear"),
		/**
		 * The Lv1, Lv2 and Lv3 constants are distinct enum values with identical texts, so
		 * getString returns the same name for every level. For example,
		 * getString(Skill_HealingLv2) with language 1 returns "Healing", exactly what Lv1 and Lv3
		 * return.
		 */
		Skill_DoubleAttackLv1("ダブルアタック", "Double Attack"), Skill_DoubleAttackLv2(
				"ダブルアタック", "Double Attack"), Skill_DoubleAttackLv3(
				"ダブルアタック", "Double Attack"), Skill_Defender("ディフェンダー",
				"Defender"), Skill_HeavyAttackLv1("ヘヴィアタック",
				"Heavy Attack"), Skill_HeavyAttackLv2("ヘヴィアタック",
				"Heavy Attack"), Skill_HeavyAttackLv3("ヘヴィアタック",
				"Heavy Attack"), Skill_MightyStrike("マイティストライク",
				"Mighty Strikes"), Skill_HealingLv1("ヒーリング", "Healing"), Skill_HealingLv2(
				"ヒーリング", "Healing"), Skill_HealingLv3("ヒーリング", "Healing"), Skill_Cure(
				"キュア", "Cure"), Skill_VanishLv1("バニッシュ", "Vanish"), Skill_VanishLv2(
				"バニッシュ", "Vanish"), Skill_VanishLv3("バニッシュ", "Vanish"), Skill_GoddessBlessing(
				"女神の祝福", "Goddess Blessing"), Skill_PoisonAttackLv1(
				"ポイズンアタック", "Poison Attack"), Skill_PoisonAttackLv2(
				"ポイズンアタック", "Poison Attack"), Skill_PoisonAttackLv3(
				"ポイズンアタック", "Poison Attack"), Skill_Steal("盗む", "Steal"), Skill_BlindAttackLv1(
				"ブラインドアタック", "Blind Attack"), Skill_BlindAttackLv2(
				"ブラインドアタック", "Blind Attack"), Skill_BlindAttackLv3(
				"ブラインドアタック", "Blind Attack"), Skill_AbsAvoid("絶対回避",
				"Perfect Dodge"), Skill_FireBoltLv1("ファイアボルト", "Fire Bolt"), Skill_FireBoltLv2(
				"ファイアボルト", "Fire Bolt"), Skill_FireBoltLv3("ファイアボルト",
				"Fire Bolt"), Skill_Aggressor("アグレッサー", "Aggressor"), Skill_IceStormLv1(
				"アイスストーム", "Ice Storm"), Skill_IceStormLv2("アイスストーム",
				"Ice Storm"), Skill_IceStormLv3("アイスストーム", "Ice Storm"), Skill_FofMagic(
				"魔力の泉", "Foutain of Magic"), // 特殊スキル
													// スペシャルスキルを除くスキルの再使用時間1/10

		/* Skill 説明 日本語 */
		SkillDesc_RegeneLv1("再生", "none"), SkillDesc_AutoAttack("攻撃",
				"Attack"), SkillDesc_WeakCharge("体当たり", "none"), SkillDesc_Bite(
				"かみつき", "Bite"), SkillDesc_SleepSong("眠りの歌", "none"), SkillDesc_ParalyzeNeedle(
				"痺れ針", "none"), SkillDesc_BlackMist("黒い霧", "none"), SkillDesc_CursedTouch(
				"呪いの手", "none"), SkillDesc_PetroEye("石化の瞳", "none"), SkillDesc_IceStormEnemy(
				"アイスストーム", "none"), SkillDesc_MeteorEnemy("メテオスウォーム",
				"none"), SkillDesc_ParalyzeNail("麻痺ひっかき", "none"), SkillDesc_WarCry(
				"雄叫び", "none"), SkillDesc_ShieldBreak("シールドブレイク", "none"), SkillDesc_FireBoltEnemy(
				"ファイアボルト", "FireBoltEnemy"), SkillDesc_Brandish("振り回し", "none"), SkillDesc_FireBreath(
				"ファイアブレス", "none"), SkillDesc_IceBreath("アイスブレス", "none"),
		SkillDesc_FleshtoStone("フレッシュトゥストーン", "none"), SkillDesc_LunaticCry(
				"ルナティッククライ", "none"), SkillDesc_BlackBreath("黒い息", "none"),
		SkillDesc_ToxicSpear("猛毒の槍", "none"), SkillDesc_CursedTail("呪いの尻尾",
				"none"), SkillDesc_MettaGiri("滅多切り", "none"), SkillDesc_Charge(
				"突撃", "none"), SkillDesc_DragonBreath("ドラゴンブレス", "none"), SkillDesc_Holy(
				"ホーリー", "none"), SkillDesc_RegeneLv3("再生", "none"), SkillDesc_HellScissors(
				"ヘルシザース", "none"), SkillDesc_SealedTentacle("封印の触手", "none"),
		SkillDesc_WorldEnd("ワールドエンド", "none"), SkillDesc_PoisonSpear(
				"ポイズンスピア", "none"),
		/**
		 * Player skill descriptions open with a bracketed category tag followed by \n, such as
		 * [物理攻撃]/[PHYSICAL ATTACK], so the category shows on its own first line. The [MAGIC
		 * ATTACK] tag is also typed by hand into weapon, accessory and passive descriptions.
		 * Across the level groups, PoisonAttack is the only one whose texts differ by level: its
		 * Lv3 names [Toxic] where Lv1 and Lv2 name [Poison].
		 */
		SkillDesc_DoubleAttackLv1("[物理攻撃]\n相手を頑張って二回攻撃する。",
				"[PHYSICAL ATTACK]\nAttack the enemy twice."), SkillDesc_DoubleAttackLv2(
				"[物理攻撃]\n相手を頑張って二回攻撃する。",
				"[PHYSICAL ATTACK]\nAttack the enemy twice."), SkillDesc_DoubleAttackLv3(
				"[物理攻撃]\n相手を頑張って二回攻撃する。",
				"[PHYSICAL ATTACK]\nAttack the enemy twice."), SkillDesc_Defender(
				"[強化]\n自身を[保護]状態にする(受けるダメージが0.75倍になる)。",
				"[ENHANCEMENT]\nBecome [Protection](the damage received will be 0.75 times)."), SkillDesc_HeavyAttackLv1(
				"[物理攻撃]\n相手を力いっぱい攻撃する。相手を時々[麻痺]状態にする。",
				"[PHYSICAL ATTACK]\nAttack enemies with full force. Occasionally add [Paralyze] to enemy."), SkillDesc_HeavyAttackLv2(
				"[物理攻撃]\n相手を力いっぱい攻撃する。相手を時々[麻痺]状態にする。",
				"[PHYSICAL ATTACK]\nAttack enemies with full force. Occasionally add [Paralyze] to enemy."), SkillDesc_HeavyAttackLv3(
				"[物理攻撃]\n相手を力いっぱい攻撃する。相手を時々[麻痺]状態にする。",
				"[PHYSICAL ATTACK]\nAttack enemies with full force. Occasionally add [Paralyze] to enemy."), SkillDesc_MightyStrike(
				"[スペシャル]\n自身を[強壮]状態にする(物理攻撃が常にクリティカルヒットになる)。",
				"[SPECIAL]\nBecome [Mighty Strikes](attacks are always critical hits.)."), SkillDesc_HealingLv1(
				"[回復]\n自分のHpを回復する。", "[RECOVERY]\nRecover Hp."), SkillDesc_HealingLv2(
				"[回復]\n自分のHpを回復する。", "[RECOVERY]\nRecover Hp."), SkillDesc_HealingLv3(
				"[回復]\n自分のHpを回復する。", "[RECOVERY]\nRecover Hp."), SkillDesc_Cure(
				"[回復]\n自分の状態異常を全て回復する。",
				"[RECOVERY]\nCure all bad status."), SkillDesc_VanishLv1(
				"[魔法攻撃]\n相手を聖なる力で攻撃する。",
				"[MAGIC ATTACK]\nAttack enemies with holy power."), SkillDesc_VanishLv2(
				"[魔法攻撃]\n相手を聖なる力で攻撃する。",
				"[MAGIC ATTACK]\nAttack enemies with holy power."), SkillDesc_VanishLv3(
				"[魔法攻撃]\n相手を聖なる力で攻撃する。",
				"[MAGIC ATTACK]\nAttack enemies with holy power."), SkillDesc_GoddessBlessing(
				"[スペシャル]\n自分のHpを全回復し、悪い状態を全て治療する。",
				"[SPECIAL]\nFull Recovery of Hp and cure all bad states."), SkillDesc_PoisonAttackLv1(
				"[物理攻撃]\n相手を攻撃する。相手を時々[毒]状態にする。",
				"[PHYSICAL ATTACK]\nAttack enemies. Occasionally add [Poison] to enemy."), SkillDesc_PoisonAttackLv2(
				"[物理攻撃]\n相手を攻撃する。相手を時々[毒]状態にする。",
				"[PHYSICAL ATTACK]\nAttack enemies. Occasionally add [Poison] to enemy."), SkillDesc_PoisonAttackLv3(
				"[物理攻撃]\n相手を攻撃する。相手を時々[猛毒]状態にする。",
				"[PHYSICAL ATTACK]\nAttack enemies. Occasionally add [Toxic] to enemy."), SkillDesc_Steal(
				"[物理攻撃]\n相手を攻撃する。たまにアイテムを盗む。",
				"[PHYSICAL ATTACK]\nAttack enemies. Steal items occasionally."), SkillDesc_BlindAttackLv1(
				"[物理攻撃]\n相手を攻撃する。相手を時々[暗闇]状態にする。",
				"[PHYSICAL ATTACK]\nAttack enemies. Occasionally add [Blind] to enemy."), SkillDesc_BlindAttackLv2(
				"[物理攻撃]\n相手を攻撃する。相手を時々[暗闇]状態にする。",
				"[PHYSICAL ATTACK]\nAttack enemies. Occasionally add [Blind] to enemy."), SkillDesc_BlindAttackLv3(
				"[物理攻撃]\n相手を攻撃する。相手を時々[暗闇]状態にする。",
				"[PHYSICAL ATTACK]\nAttack enemies. Occasionally add [Blind] to enemy."), SkillDesc_AbsAvoid(
				"[スペシャル]\n自身を[絶対回避]状態にする(全ての攻撃を回避する)。",
				"[SPECIAL]\nBecome [Perfect Dodge](avoid all attacks)."), SkillDesc_FireBoltLv1(
				"[魔法攻撃]\n相手を魔法の炎で攻撃する。",
				"[MAGIC ATTACK]\nAttack enemies with fire."), SkillDesc_FireBoltLv2(
				"[魔法攻撃]\n相手を魔法の炎で攻撃する。",
				"[MAGIC ATTACK]\nAttack enemies with fire."), SkillDesc_FireBoltLv3(
				"[魔法攻撃]\n相手を魔法の炎で攻撃する。",
				"[MAGIC ATTACK]\nAttack enemies with fire."), SkillDesc_Aggressor(
				"[強化]\n自身を[ハイテンション]状態にする(与えるダメージが1.5倍になる)。",
				"[ENHANCEMENT]\nBecome [High Tension](attack power increases)."), SkillDesc_IceStormLv1(
				"[魔法攻撃]\n相手を魔法の氷で攻撃する。相手を時々[凍結]状態にする。",
				"[MAGIC ATTACK]\nAttack enemies with ice."), SkillDesc_IceStormLv2(
				"[魔法攻撃]\n相手を魔法の氷で攻撃する。相手を時々[凍結]状態にする。",
				"[MAGIC ATTACK]\nAttack enemies with ice."), SkillDesc_IceStormLv3(
				"[魔法攻撃]\n相手を魔法の氷で攻撃する。相手を時々[凍結]状態にする。",
				"[MAGIC ATTACK]\nAttack enemies with ice."), SkillDesc_FofMagic(
				"[スペシャル]\nスペシャルアビリティ以外のすべてのアビリティを即座に使用可能にする。",
				"[SPECIAL]\nEnable all abilities except special ability."),

		/* Enemy 日本語 */
		Enemy_Slime("スライム", "Slime"),
		/**
		 * Enemy names are plain text pairs with no format slots. They can be returned as they are
		 * by getString or passed as a %s argument to a Format template.
		 */
		Enemy_Goblin("ゴブリン", "Goblin"),
		Enemy_Snake("スネーク", "Snake"),
		Enemy_Skeleton("スケルトン", "Skeleton"),
		Enemy_Harpy("ハーピー", "Harpy"),
		Enemy_Scorpion("スコーピオン", "Scorpion"),
		Enemy_Redcap("レッドキャップ", "Redcap"),
		Enemy_Kobold("コボルド", "Kobold"),
		Enemy_Orc("オーク", "Orc"),
		Enemy_Minotaur("ミノタウロス", "Minotaur"),
		Enemy_Wight("ワイト", "Wight"),
		Enemy_Revenant("レブナント", "Revenant"),
		Enemy_Mummy("マミー", "Mummy"),
		Enemy_Lich("リッチ", "Lich"),
		Enemy_Gurgoile("ガーゴイル", "Gargoyle"),
		Enemy_Wraith("レイス", "Wraith"),
		Enemy_Dragon("ドラゴン", "Dragon"),
		Enemy_Medusa("メドゥーサ", "Medusa"),
		Enemy_LivingBook("リビングブック", "Living Book"),
		Enemy_Kimaira("キマイラ", "Chimaira"),
		Enemy_Sleipnir("スレイプニル", "Sleipnir"),
		Enemy_Salmandar("サラマンダー", "Salamander"),
		Enemy_Mimic("ミミック", "Mimic"),

		Enemy_Trogrodite("トログロダイト", "Troglodyte"),
		Enemy_Beholder("ビホルダー", "Beholder"),
		Enemy_Cyclops("サイクロプス", "Cyclops"),
		Enemy_Galm("ガルム", "Garm"),

		Enemy_Fenrir("フェンリル", "Fenrir"),
		Enemy_Troll("トロル", "Troll"),
		Enemy_Ogre("オーガ", "Ogre"),
		Enemy_Atlas("アトラス", "Atlas"),
		/**
		 * Enemy_Salmandar and Enemy_Salamandra both show サラマンダー / Salamander, so the two can be
		 * told apart only by constant, never by their displayed text.
		 */
		Enemy_Salamandra("サラマンダー", "Salamander"),
		Enemy_Thunderbird("サンダーバード", "Thunderbird"),
		Enemy_Vodyanoy("ヴォジャノーイ", "Vodyanoy"), Enemy_Lizardman("リザードマン",
				"Lizardman"), Enemy_Dullahan("デュラハン", "Dullahan"), Enemy_Cockatrice(
				"コカトリス", "Cockatrice"),

		Enemy_Hraesvelgr("フレースヴェルグ", "Hraesvelgr"), Enemy_Peryton("ペリュトン",
				"Peryton"), Enemy_BlackDragon("ブラックドラゴン", "Black Dragon"),

		Enemy_AnotherFerer("覚醒フェルエル", "Furious Ferer"), Enemy_ArcDemonLord(
				"アークデーモンロード", "Arc Demon Lord"),

		Enemy_Hobgoblin("ホブゴブリン", "Hobgoblin"), Enemy_StoneGuardian(
				"ストーンガーディアン", "Stone Gurdian"),
		Enemy_EventMimic("パラレルミミック", "Parallel Mimic"), /* イベント用ミミック */

		/* ストーリー用敵 */
		Enemy_Griffin("グリフィン", "Griffin"), Enemy_Kerberos("ケルベロス", "Kerberos"),
		/**
		 * Enemy_Husei, at the end of this group, writes リデル / Liddell as literals rather than
		 * reading Name_Character, so it keeps those strings even if Name_Character is changed.
		 */
		Enemy_Warrior("破壊の先兵", "Warrior of Destruction"), Enemy_DragonLady(
				"ドラゴンレディ", "Dragon Lady"), Enemy_Ferer("フェルエル", "Ferer"), Enemy_DemonLord(
				"デーモンロード", "Demon Lord"), Enemy_EndSnake("終焉の蛇", "End Snake"), Enemy_Husei(
				"リデル", "Liddell"),

		/* Enemy 説明 日本語 */
		EnemyDesc_Slime("スライム", "slime"), EnemyDesc_Goblin("ゴブリン",
				"goblin"),
		/**
		 * EnemyDesc constants pair with the Enemy_ constants above by the part after the prefix.
		 * As with item names, this pairing is kept by hand, so a new enemy needs both constants.
		 */
		EnemyDesc_Snake("スネーク", "Snake"),
		EnemyDesc_Skeleton("スケルトン", "skeleton"), EnemyDesc_Harpy("ハーピー",
				"Harpy"),
		EnemyDesc_Scorpion("スコーピオン", "Scorpion"), EnemyDesc_Redcap(
				"レッドキャップ", "Redcap"),
		EnemyDesc_Kobold("コボルド", "Kobold"),
		EnemyDesc_Orc("オーク", "Orc"),
		EnemyDesc_Minotaur("ミノタウロス", "Minotaur"), EnemyDesc_Wight("ワイト",
				"Wight"),
		EnemyDesc_Revenant("レブナント", "Revenant"), EnemyDesc_Mummy("マミー",
				"Mummy"),
		EnemyDesc_Lich("リッチ", "Lich"),
		EnemyDesc_Gurgoile("ガーゴイル", "Gurgoile"),
		EnemyDesc_Wraith("レイス", "Wraith"), EnemyDesc_Dragon("ドラゴン", "Dragon"), EnemyDesc_Medusa(
				"メドゥーサ", "Medusa"), EnemyDesc_LivingBook("リビングブック",
				"LivingBook"), EnemyDesc_Kimaira("キマイラ", "Kimaira"), EnemyDesc_Sleipnir(
				"スレイプニル", "Sleipnir"),
		EnemyDesc_Salmandar("サラマンダー", "Salamandar"), EnemyDesc_Mimic("ミミック",
				"ミミック"),
		EnemyDesc_Trogrodite("トログロダイト", "Trogrodite"),
		EnemyDesc_Beholder("ビホルダー", ""),
		EnemyDesc_Cyclops("サイクロプス", ""),
		EnemyDesc_Galm("ガルム", "Galm"),

		EnemyDesc_Fenrir("フェンリル", "Fenrir"), EnemyDesc_Troll("トロル", "Troll"),
		EnemyDesc_Ogre("オーガ", "Ogre"), EnemyDesc_Atlas("アトラス",
				"Atlas"),
		EnemyDesc_Salamandra("サラマンダー", "Salamandra"),
		EnemyDesc_Thunderbird("サンダーバード", "Thunderbird"),

		EnemyDesc_Vodyanoy("ヴォジャノーイ", "Vodyanoy"), EnemyDesc_Lizardman("リザードマン",
				"Lizardman"), EnemyDesc_Dullahan("デュラハン", "Dullahan"), EnemyDesc_Cockatrice(
				"コカトリス", "Cockatrice"), EnemyDesc_Hraesvelgr("フレースヴェルグ",
				"Hraesvelgr"), EnemyDesc_Peryton("ペリュトン", "Peryton"), EnemyDesc_BlackDragon(
				"ブラックドラゴン", "BlackDragon"),

		EnemyDesc_AnotherFerer("覚醒フェルエル", ""), EnemyDesc_ArcDemonLord("アークデーモンロード",
				""),

		EnemyDesc_Hobgoblin("ホブゴブリン", "hobgoblin"), EnemyDesc_StoneGuardian(
				"ストーンガーディアン", "StoneGurdian"), EnemyDesc_EventMimic(
				"イベントミミック", "EventMimic"),

		/* ストーリー用 */
		EnemyDesc_Griffin("グリフィン", ""), EnemyDesc_Kerberos("ケルベロス", ""), EnemyDesc_Warrior(
				"破壊の先兵", ""), EnemyDesc_DragonLady("ドラゴンレディ", ""), EnemyDesc_Ferer(
				"フェルエル", ""), EnemyDesc_DemonLord("デーモンロード", ""), EnemyDesc_EndSnake(
				"終焉の蛇", ""), EnemyDesc_Husei("これでちゃだめ", "hobgoblin"),

		/* Collection 日本語 */
		Collection_Collection1("トナ", "Tonna"), Collection_Collection2(
				"幸せのコイン", "Happy coin"), Collection_Collection3("グリフィンの羽根",
				"Griffin's feather"), Collection_Collection4("護りのネックレス",
				"Dragon's necklace"), Collection_Collection5("ブラックオーブ",
				"Black Orb"), Collection_Collection6("不滅のランタン", "Immortal Lantern"), Collection_Collection7(
				"ホワイトオーブ", "White Orb"), Collection_Collection8("ナゾのカギ",
				"The Key"),

		/* Collection 説明 日本語 */
		CollectionDesc_Collection1("たすかったのよー。あちしは" + getString(Name_Partner)
				+ "。\nいつもみたいに塔の周りを飛んでたら急にあいつに食べられたのよー。\nせっかく拾ったきれいな石がなくなっちゃったけど、お礼にたすけてあげるのよー。",
				"Thank you for helping me at that time! I'm "
						+ getString(Name_Partner)
						+ ".\nWhen I flew around the tower like usual I was suddenly eaten by him.\nAlthough the beautiful stone I picked up has gone away, I will help you to thank you!"), CollectionDesc_Collection2(
				"あの時はわるかったのよー。まさか宝箱がモンスターなんて思わないのよー。キラキラきれいなのよー。",
				"That time was bad! No way, I do not think treasure boxes are monsters! But this coin, glittery, beautiful!"), CollectionDesc_Collection3(
				"これがあれば、ちょっとだけだけど"
						+ getString(Name_Character)
						+ "もあちしみたいに飛べるのよー。でも、どうやって飛んでるのよー？",
				"With this, it is just a bit but "
						+ getString(Name_Character)
						+ " can fly like me. But how do you fly?"), CollectionDesc_Collection4(
				"びっくりしたのよー。あちし、あんなに強いのはじめてみたのよー。もう会いたくないのよー。",
				"I was surprised! I am the first time I met such a strong one. I do not want to see such anymore anymore!"), CollectionDesc_Collection5(
				"うーん。キラキラしてなくてあんまりきれいじゃないのよー。洞窟にはキラキラ一杯って言ってたし、行ってみるのよー。",
				"Well... It's not sparkling and it's not so beautiful. I heard that the cave is full of glitter things.Let's going to go!"), CollectionDesc_Collection6(
				"これで暗いとこもちょっとみやすいのよー。", "This is a little easy to see in the dark."),
		/**
		 * The Collection descriptions above call getString(Name_Partner) and
		 * getString(Name_Character) inside their initializers, which run once when the enum class
		 * initializes. With language 1 at that moment, the Japanese text of
		 * CollectionDesc_Collection1 is built as "たすかったのよー。あちしはTonna。…", and that mixed string is
		 * kept for the life of the process.
		 */
		CollectionDesc_Collection7("洞窟にも結局これしかなかったのよー。次こそ一杯見つかるといいのよー。",
				"There was only this in the cave after all. I hope to find lots next time!"), CollectionDesc_Collection8(
				"どこで使うかわからないのよー。でも、持ってると暖かくてちょっと落ち着くのよー。",
				"I do not know where to use it... But, having it is warm and I feel a little calm."),

		/* CollectionEffect テキスト */
		CollectionEffect_Collection1("冒険の手助けをしてくれる。",
				"It seems to help adventure. Let's expect."), CollectionEffect_Collection2(
				"アイテムドロップ率がわずかに上がる。", "The item drop rate rises slightly."), CollectionEffect_Collection3(
				"塔の上部に上ることができる。", "You can go up to the top of the tower."), CollectionEffect_Collection4(
				"罠の発生率が少し下がる。", "The incidence of traps decreases slightly."), CollectionEffect_Collection5(
				getString(Dungeon_Dungeon) + "に入ることができる。",
				"If you have this you can enter the " + getString(Dungeon_Dungeon)), CollectionEffect_Collection6(
				"選択肢がUnknownになる確率がわずかに下がる。",
				"The probability that the choices becomes Unknown slightly decreases."), CollectionEffect_Collection7(
				getString(Dungeon_World) + "に行くことができる。",
				"If you have this you can enter the " + getString(Dungeon_World)), CollectionEffect_Collection8(
				"使い道のわからないカギ。", "A key unknown to use."),

		/* QuestText 日本語 */
		QuestText_ItemMaxOver("鞄が重たくて動けない・・・。\nアイテムを整理しよう。",
				"Your bag is heavy and you can't move ...\nLet's organize the bag."), QuestText_CantEscape(
				"この戦闘からは逃げられない！", "You can't escape from this battle!"), QuestText_IsNotNecessary(
				"今は使う必要がない。", "You don't need to use it now."), QuestText_FindNext(
				"先への道を発見した。", "You found a path to go ahead."), QuestText_IsFindAll(
				"この周辺は探索し尽くした様だ。", "It seems that you have explored all around this area."), QuestText_CantEquipBattle(
				"今は装備を変更できない。", "Now you can't change the accessories."), QuestText_CantUseNow(
				"今は使用できない。", "You can not use it now."), QuestText_NotEquipWeapon(
				"武器を装備していない。", "You are not equipped with weapons."), QuestText_NotEquipEquipment(
				"装飾品を装備していない。", "You are not equipped with accessories."), QuestText_DrillingComplete(
				"装備品が強化された。", "Equipment has been strengthened."), QuestText_CantDrilling(
				"これ以上強化できない。", "You can not strengthen any more."), QuestText_EnemyNearBy(
				"何かの足音が聞こえる・・・。", "You heard footsteps of something ..."), QuestText_CantMove(
				"痺れて動けなかった。", "Paralyzed and could not move."), QuestText_ReturnFromDungeon(
				"ダンジョンから帰還した。", "You returned from the dungeon."), QuestText_DamageEnd(
				"探索中に力尽きた。", "You were exhausted during the exploration."), QuestText_Giveup(
				"冒険をあきらめた。", "You gave up your adventure."), QuestText_DungeonClear(
				"ダンジョンをクリアした。", "You broke through the dungeon."), QuestText_DamageTrap(
				"どこからか石が飛んできた！", "A stone came flying from somewhere!"),

		/* Hint 日本語 */
		Collection_DontKnow("どこにあるかまだわからないのよー。",
				"I do not yet know where it is."), Collection_hint2(
				"塔の10階くらいに気配があったのよー。じっくり探してみるとみつかるかもなのよー。",
				"There was a sign about the 10th floor of the tower. It might be found if you search carefully!"), Collection_hint4(
				"前に塔の25階くらいでだれかが持ってるのを見かけたのよー。強そうだったのよー。",
				"I saw someone in front of the 25th floor of the tower. It seemed to be strong..."),

		/* ExplainText タイトル 日本語 */
		Explain_Title0("はじめに", "Introduction"), Explain_Title1("冒険について その１",
				"About Adventure Part 1"), Explain_Title2("冒険について その２",
				"About Adventure Part 2"), Explain_Title3("戦闘について　その１",
				"About Battle Part 1"), Explain_Title4("戦闘について　その２",
				"About Battle Part 2"), Explain_Title5("スキルについて", "About skills"), Explain_Title6(
				"状態について", "About states"), Explain_Title7("状態について　いい状態",
				"About states - Good States"), Explain_Title8("状態について　悪い状態",
				"About states - Bad States"), Explain_Title9("さいごに", "At the end"),

		/* ExplainText 日本語 */
		Explain_Text0("私はアルケ。\n\nいきなり始まったけど、簡単に説明するね・・・。\n\n基本的には\n"
				+ "・冒険に行く\n・戻る\n・倉庫でアイテム整理\n・冒険に行く\nの繰り返し。\n最初は塔にしか行けないけど、他にもあるかも。",
				"I am Arche.\n\nStarted suddenly, but I will briefly explain ...\n\nBasically\n"
						+ "· Go on an adventure\n·Return to camp\n· Item arrangement in warehouse\n· Go on an adventure\nRepeat...\nAt first you can only go to the tower, but maybe there are other."), Explain_Text1(
				"冒険は、選択肢を選んで進めていくだけ・・・。\n青＜緑＜金の順番で良い事が起こりやすいみたい。\nだけどモンスターだけは別・・・。\nうっかり選んじゃうと強いモンスターが出ちゃうから、慎重にね。",
				"Adventure is just choosing choices and proceeding.\nGood thing seems likely to happen in the order of \nblue <green <gold.\nBut only monsters ...\nChoose carefully as strong monsters will come out, so be careful."), Explain_Text2(
				"敵に倒されたり、罠でHpが0になっちゃうと、せっかく手に入れたアイテムが無くなっちゃうことがあるので気を付けて・・・。\n装備しているアイテムはちょっと無くなりにくいみたい。",
				"If an enemy knocks you down or if Hp goes to 0 with a trap, you will lose items you got, so be careful ...\nIt seems that the item being equipped is a little lost."), Explain_Text3(
				"戦闘は自動でどんどん時間が進んでいく。\n攻撃は自動でするけど、スキルとかアイテムは自分で使ってね。\n"
						+ "左下の緑色がスキル、右下の赤色のカバンがアイテムだよ。\n\n"
						+ "ゆっくり考えたいときは慌てずに一時停止すればいいよ・・・。\n"
						+ "アイテムを選んでる時も時間は止まってるから落ち着いて大丈夫。\n"
						+ "モンスターと会うとアイテムを使わないと逃げられないから、選ぶ前に準備するのがいいよ・・・。",
				"The battle is automatic and the time goes on and on.\nThe attack is automatic, but you should use skills or items yourself.\n"
						+ "The lower left green skill, the lower right red bag is the item.\n\n"
						+ "Do not panic if you want to think slowly... You can pause battle .\n"
						+ "And so time is stopping when choosing items, so please calm down.\n\n"
						+ "You can't escape without using items when you meet monsters, so you might as well prepare the battle as you do not have to run away before choosing a choice."), Explain_Text4(
				"アイテムもどんどん使ったほうがいいと思うけど、戦闘中はアイテムを連続で使えないから注意して・・・。\n有利な状態になるアイテムとかは、使ってから戦闘に入るのもいいかも。",
				"I think that it is better to use items more and more, but beware that items can not be used consecutively during battle ...\nIt might be good to go into battle after using it, such as items that will be good states."), Explain_Text5(
				"職業ごとに、何種類かスキルを覚えるよ・・・。\nアイテムと違って時間が経てば何回も使えるからどんどん使うといいかも。\n"
						+ "スペシャルスキルは使えるようになる時間が長いけど、とっても強力・・・。\n\nモンスターもスキルを使ってくるみたい。赤いビックリマークが出たら要注意・・・。",
				"For each job, you will learn several kinds of skills...\n"
						+ "Unlike items, it will be usable many times as time goes by, so it may be better to use it more and more.\n"
						+ "Special skill has a long time to become usable, but very powerful...\n"
						+ "\nMonsters also seem to use skills as well. Attention is needed when a red surprise mark appears."), Explain_Text6(
				"スキルとかアイテムで色んな状態変化が起こるよ・・・。\n青のアイコンはいい状態、赤のアイコンは悪い状態みたい。",
				"Various state changes will occur with skills or items...\nThe blue icon is in good condition, the red icon looks bad."), Explain_Text7(
				"[再生]\nHpが徐々に回復する。\n\n[免疫]\n状態異常に掛かりにくくなる。\n\n[ハイテンション]\n攻撃力が上がる。\n\n[保護]\n防御力が上がる。\n\n[ヘイスト]\n戦闘中に行動までの時間が短くなる。\n\n[強壮]\n攻撃が常にクリティカルヒットになる。\n\n[絶対回避]\n全ての攻撃を回避する。",
				"[Regeneration]\nHp gradually recovers.\n\n[Immune]\nBecomes slightly stronger to bad states.\n\n[High Tension]\nThe attack power increases.\n\n[Protection]\nThe defense power increases.\n\n"
						+ "[Heist]\nThe time to action becomes short during battle.\n\n[Mighty Strikes]\nAttacks are always critical hits.\n\n[Perfect Dodge]\nAvoid all attacks."), Explain_Text8(
				"[毒]\nHpが徐々に減る。\n\n[麻痺]\n戦闘中に時々行動出来なくなる。\n\n[眠り]\n戦闘中に行動出来なくなり、受けるダメージが大きくなる。ダメージを受けると起きるが、現在の行動はリセットされる。\n\n[盲目]\n戦闘中に命中率が下がる。\n\n[凍結]\n戦闘中に行動までの時間が長くなる。\n\n[猛毒]\nHpが徐々に減る。\n\n[封印]\nスキルが使用出来なくなる。\n\n[石化]\n戦闘中に行動出来なくなる。",
				"[Poison]\nHp gradually decreases.\n\n[Paralysis]\nCan't act occasionally during battle.\n\n"
						+ "[Sleep]\nBecomes impossible to act during battle, and the damage received increases. Awake when receiving damage, but the current action is reset.\n\n"
						+ "[Blind]\nAccuracy decreases during battle.\n\n"
						+ "[Freezing]\nAction takes longer during battle.\n\n[Toxic]\nHp gradually decreases.\n\n"
						+ "[Sealed]\nSkill can't be used.\n\n[Petrification]\nCan't act during battle."), Explain_Text9(
				"なかなか装備が出なかったり、いいアイテムが無かったり、運も有るけど、何回かやればクリア出来るはずだから頑張って・・・。\n",
				"Unfortunately, you may not get good equipment, or you may fail adventure due to lack of necessary items."
						+ "However, if you repeat it several times, I believe that you will definitely succeed..."),

		/* Format01 日本語 */
		Format01_LvLabel("Lv %s", "Lv %s"), Format01_MoneyLabel("キラ %s",
				"Quira %s"),
		/**
		 * Format templates are filled by java.util.Formatter in getFormatString, with each %s
		 * taking the next string argument in order. For example,
		 * getFormatString(Format01_EncountEnemy, "Slime") with language 1 returns "Slime
		 * appeared!". The English form of Format01_DefeatByEnemy already contains the character's
		 * name, fixed at initialization, so it still takes only one argument.
		 */
		Format01_HaveMoneyLabel("所持しているキラ %s", "Quira %s"), Format01_EncountEnemy(
				"%sがあらわれた！", "%s appeared!"), Format01_HpIncrease(
				"Hpが%s回復した。", "Hp recovered %s."), Format01_HpIncreaseForFirstAid(
				"応急手当でHpが%s回復した。", "Hp recovered %s with first aid."), Format01_WinBattle(
				"%sを倒した！", "defeated %s!"), Format01_NoDamage("%sにダメージを与えられなかった。",
				"could not damage %s."), Format01_AdditionalDamage("追加で%sのダメージ！",
				"add %s damage!"), Format01_StealItem("%sを盗んだ！",
				"stole %s!"), Format01_NoHit("%sに当たらなかった。",
				"did not hit %s."), Format01_LoseBattle("%sは倒された・・・。",
				"%s was knocked down ..."), Format01_DefeatByEnemy(
				"%sに倒された。", getString(Name_Character) + " was defeated by %s."), Format01_EscapeBattle(
				"%sは戦闘から逃げ出した。",
				"%s ran away from battle."), Format02_AddBuffDebuff(
				"%sは%sになった。", "%s has become %s."),
		/* %1$s:状態になった人,%2$s:なった状態名 */
		Format02_GuardBuffDebuff("%sは%sを防いだ！", "%s prevented %s!"),
		/* %1$s:防いだ人 %2$s:防いだデバフ */
		Format01_RemoveEquipmentBySkill("%sの装備品が外れた！",
				"%s's accessory has come off!"),
		/* %s:外れた人 */
		Format02_EnemyDropItem("%sは%sを持っていた！", "%s had %s!"),
		/* %1$s:モンスター名 %2$s:アイテム名 */
		Format01_PartnerCure("%sが何か投げつけてきた…。状態異常が治った！",
				"%s throws something ... The bad states cured!"),
		/* %s:トナ */
		Format01_PartnerHeal("%sが頭の上に乗ってきた…。少し元気が出てきた！",
				"%s came on top of my head ... A little cheerfully came out!"),
		/* %s:トナ */
		Format01_UseItem("%sを使用した。", "%s used."),
		/**
		 * Formatter ignores surplus arguments. For example, getFormatString(Format01_DisposeItem,
		 * "Potion", "x") in Japanese returns "Potionを捨てた。" and silently drops "x".
		 */
		Format01_DisposeItem("%sを捨てた。", "threw away %s."), Format01_EquipItem(
				"%sを装備した。", "equipped with %s."), // %s:装備したもの
		Format01_RemoveItem("%sを外した。", "removed %s."), // %s:外したもの
		Format01_SkillCantUse("%sは今は使えない。", "%s can not be used now."), Format01_GetItem(
				"%sを手に入れた。", "get %s."), Format01_GetMoney("%sキラ手に入れた。",
				"get %s Quira"), // %s:キラ量
		/**
		 * The two slots are filled left to right. getFormatString(Format02_BattleResult, "120",
		 * "30") gives "gained 120 exp and 30 Quira." in English and "120の経験値と30キラ手に入れた。" in
		 * Japanese. Passing only one argument makes Formatter throw
		 * MissingFormatArgumentException, which getFormatString catches, returning the unfilled
		 * Japanese template.
		 */
		Format02_BattleResult("%sの経験値と%sキラ手に入れた。", "gained %s exp and %s Quira."),

		/**
		 * Format02_RunOutBuff, a few constants below, uses explicit indexes in its English form
		 * (%2$s of %1$s), so callers pass arguments in the Japanese order while the English words
		 * swap. With ("Liddell", "[Poison]"), English yields "[Poison] of Liddell has
		 * disappeared." and Japanese yields "Liddellの[Poison]が消えた。".
		 */
		Format02_BattleDamage("%sは%sのダメージ！", "%s received %s damage!"),
		// %1$s:ダメージを受けた者の名前 %2$s:ダメージ量
		Format02_BattleAction("%sの%s！", "%s %s!"),
		// %1$s:キャラクタ1の名前 %2$s:使用したアビリティの名前
		Format02_CureDebuff("%sは%sから回復した。", "%s recovered from %s."),
		// %1$s:キャラクタ1の名前 %2$s:回復したデバフ名
		Format02_RunOutBuff("%sの%sが消えた。", "%2$s of %1$s has disappeared."),
		// %1$s:バフが消えた人の名前 %2$s:消えたバフ名
		Format02_EnemyNextAction("%sは%sの構え！", "%s prepare %s"),
		// %1$s:敵の名前 %2$s:敵が準備したアビリティ

		Format02_HpLabel("Hp %s / %s", "Hp %s / %s"),

		/**
		 * The single %s receives a whole item list as one string, newlines included. Any % inside
		 * that argument is copied as it is, because Formatter parses only the template and not the
		 * arguments.
		 */
		Format01_Alert_DisposeItem("以下のアイテムを捨てます、よろしいですか？\n%s",
				"Dispose the following items, is it OK?\n%s"),
		// %s 捨てるアイテムのリスト
		Format01_Alert_GenerateItem("%s\nを倉庫に入れたよ。",
				"%s\nI put it in the warehouse."),
		Format01_Alert_ShopConfirm("作るのは\n%s\nでいい・・・？",
				"To make\n%s\nIs it OK...?"),
		/**
		 * Both languages take the dungeon name first and the job name second. The Japanese
		 * template ends with \n while the English one does not, so the two results end
		 * differently.
		 */
		Format02_Alert_ConfirmStartAdventure(
				"以下で冒険に出発します。よろしいですか？\nダンジョン：%s\nジョブ：%s\n",
				"Depart for adventure with the following dungeons and jobs. Is it correct?"
						+ "\nDungeon:%s\nJob:%s"),
		// %1$s:ダンジョンの名前 %2$s:ジョブの名前

		Label_Level("レベル", "Level"), Label_Job("職業", "Job"), Label_Exp(
				"経験値", "Exp"), Label_Next("Next", "Next"),
		/**
		 * Label_ constants are fixed words with no % slots and are meant for getString. Several of
		 * them repeat words also held by ResultSub_ and ItemSub_ constants further down, each as a
		 * separate copy.
		 */
		Label_Hp("Hp", "Hp"), Label_Atk("攻撃", "Atk"), Label_Def("防御",
				"Def"), Label_Hit("命中率", "Hit"), Label_Avoid("回避率",
				"Avoid"), Label_Weapon("武器", "Weapon"), Label_Weight(
				"待ち時間", "Wait Time"), Label_Damage("ダメージ", "Damage"), Label_Equipment(
				"装備品", "Accessories"), Label_SkillList("スキル一覧",
				"Skill List"),
		/**
		 * Label_SpaceQuira differs from Label_Quira only by its leading space, so it can be
		 * appended directly after a number: "250" + getString(Label_SpaceQuira) gives "250 Quira"
		 * or "250 キラ".
		 */
		Label_Quira("キラ", "Quira"), Label_SpaceQuira(" キラ", " Quira"),

		/* イベント メッセージ 日本語 */
		Event01_Step01(getString(Name_Character)
				+ "はようやく塔まで辿り着いた。", getString(Name_Character)
				+ " finally reached the tower."), Event01_Step02(
				getString(Name_Character) + "が塔に入ろうとした瞬間、近くにあった石像が動き出した！",
				"The moment she tried to enter the tower, the stone statue near it started moving!"), Event01_Step04(
				"ゴーレムは動かなくなったようだ。", "The golem seems to stop working."), Event01_Step05(
				"気を取り直し塔に入ろうとすると、ゴーレムのガレキから光が飛び出してきた！",
				"When " + getString(Name_Character)
						+ " to completely rethink and tried to enter the tower, the light came out from the Rubble of Golem!"), Event01_Step06(
				"光は" + getString(Name_Character) + "の周りを飛び回っている・・・。",
				"Light is flying around " + getString(Name_Character) + " ..."), Event01_Step07(
				"塔に入ろうとすると後をついてくる・・・。",
				"When she tries to enter the tower, the light follows ..."), Event01_Step08(
				"よくわからないけど一緒に来るみたいだ。",
				"It seems to come with her."), Event01_Step09(
				"コレクション["
						+ getString(Name_Partner)
						+ "]を手に入れた！\nコレクションが解放されました。",
				"You got the collection [" + getString(Name_Partner)
						+ "]! \nThe Collection has been released."),

		/**
		 * Event texts are numbered steps, and some numbers have no constant: Event01 has no Step03
		 * and Event02 has no Step08. A sequence must be walked by the constants that exist, not by
		 * counting step numbers.
		 */
		Event02_Step01(
				"なんだか" + getString(Name_Partner) + "が騒がしい。"
						+ getString(Name_Character) + "を呼んでいる様だ。",
				getString(Name_Partner)
						+ " is noisy somehow. It seems that he is calling "
						+ getString(Name_Character) + "."), Event02_Step02(
				"とりあえず行ってみることにした。", "She decided to go with "
						+ getString(Name_Partner) + "."), Event02_Step03(
				"珍しい宝箱がある！", "There is an unusual treasure box!"), Event02_Step04(
				"・・・。", "..."), Event02_Step05("動いてる気がする・・・。",
				"The treasure box is moving ..."), Event02_Step06(
				"開けるのをやめて立ち去ろうとしたら、" + getString(Name_Partner) + "が開けてしまった！",
				getString(Name_Character)
						+ " stopped opening and tried to leave, "
						+ getString(Name_Partner) + " opened up!"), Event02_Step07(
				"中から何か出てきた！", "Something came out from inside!"), Event02_Step09(
				"何とか倒した。", getString(Name_Character)
						+ " struggled to beat it."), Event02_Step10(
				getString(Name_Partner) + "に文句を言おうとしたら、何かを持ってきた。",
				"She tried to complain " + getString(Name_Partner)
						+ ", he brought something."), Event02_Step11(
				"・・・まあいいか。", "... Well no problem."), Event02_Step12(
				"コレクション[" + getString(Collection_Collection2)
						+ "]を手に入れた！", "You got the collection ["
						+ getString(Collection_Collection2) + "]!"),

		/**
		 * Lines spoken by a character who has not yet been named start with ??? in both languages.
		 * Once the name is revealed (Griffin from Step10 on), the literal name is used instead.
		 */
		Event03_Step01(
				"色々探し回ったけど、ここから上に行く道が見つからない・・・。",
				getString(Name_Character)
						+ " looked around in various ways, but she could not find the way to go up from here."), Event03_Step02(
				"悩んでいると、上の方から声が聞こえてきた。",
				"When she was suffering, a voice came up from the top."), Event03_Step03(
				"???「上に行きたいのか？次の階は相当高くにあるので、ニンゲンには難しいだろう。」",
				"??? \"Do you want to go up? The next floor is at a reasonably high place, so it will be difficult for humans.\""), Event03_Step04(
				"???「私の様に空を飛べたら簡単だがな。」",
				"??? \"It would be easy if you could fly the sky like me.\""), Event03_Step05(
				getString(Name_Character) + "は背中に乗せてもらえないか頼んでみた。",
				getString(Name_Character)
						+ " asked if she could get on his back."), Event03_Step06(
				"???「いいだろう。そのかわり・・・。」",
				"??? \"All right. Instead...\""), Event03_Step07(
				"???「私の退屈しのぎを手伝ってくれたらな！」",
				"??? \"I want you to fight me for boredom!\""), Event03_Step09(
				"ひたすら動き回って、どうやら満足してくれたようだ。",
				"Apparently he seemed satisfied."), Event03_Step10(
				"グリフィン「なかなか楽しかったぞ。久しぶりに疲れたので帰って寝るとしよう。」",
				"Griffin \"It was pretty fun. I got tired after a long time so I go home.\""), Event03_Step11(
				getString(Name_Character) + "は話が違うと猛抗議した。",
				getString(Name_Character)
						+ " protested to him that it's not what he said before."), Event03_Step12(
				"グリフィン「うるさい奴だな・・・。ではこれをやろう。」",
				"Griffin \"Noisy .... OK, I will give this to you.\""), Event03_Step13(
				"そういうと、グリフィンは自分の羽根を一枚取り、目の前に落とした。",
				"After saying that, Griffin took one of his feathers and dropped it in front of her."), Event03_Step14(
				"グリフィン「これを使えば上に行けるだろう。では、またな。」",
				"Griffin \"If you use this you will be able to go up. Well, see you.\""), Event03_Step15(
				getString(Name_Character) + "は羽根を拾って上へ行くことにした。",
				getString(Name_Character)
						+ " picked up the feather and decided to go up."), Event03_Step16(
				"コレクション[" + getString(Collection_Collection3)
						+ "]を手に入れた！", "You got the collection ["
						+ getString(Collection_Collection3) + "]!"),

		/**
		 * Japanese and English texts are composed separately, so one side may embed
		 * getString(Name_Character) while the other uses a pronoun or no name at all. Whatever
		 * names they embed are fixed at class initialization.
		 */
		Event04_Step01(
				"冒険に慣れてきたこともあり、" + getString(Name_Character)
						+ "は少し強い敵を探していた。",
				getString(Name_Character)
						+ " has gotten used to adventure and looking for a little stronger enemy."), Event04_Step02(
				"突然、何か気配がした！", "Suddenly there was a sign of something!"), Event04_Step03(
				"???「あら・・・。」", "??? \"Oh···.\""), Event04_Step04(
				"???「こんなところにニンゲンなんて、珍しいわね。」",
				"??? \"It is unusual for human to be in this place.\""), Event04_Step05(
				"???「ちょっと遊んでみようかしら。」",
				"??? \"Should I play with her for a moment?\""), Event04_Step06(
				"相手は問答無用で襲い掛かってきた！", "A mysterious person suddenly attacked "
						+ getString(Name_Character) + "!"), Event04_Step08(
				"いつの間にか相手はいなくなっていた。何だったんだろう・・・。",
				"Without noticing, the mysterious person disappeared."), Event04_Step09(
				"よく見たら、ネックレスが落ちている。", "A necklace is falling."), Event04_Step10(
				"・・・。", "..."), Event04_Step11(
				"???「それはご褒美よ。次会ったらまた遊びましょう。」",
				"??? \"That is a reward. Let's play again next time we meet.\""), Event04_Step12(
				"・・・。", "..."), Event04_Step13(getString(Name_Character)
				+ "は、ちょっと慎重になろうと思った。",
				getString(Name_Character)
						+ " thought of becoming a bit cautious."), Event04_Step14(
				"コレクション[" + getString(Collection_Collection4)
						+ "]を手に入れた！", "You got the collection ["
						+ getString(Collection_Collection4) + "]!"),

		/**
		 * Event05_Step25 at the end of this sequence combines Dungeon_Tower with Name_Character in
		 * English but uses only Dungeon_Tower in Japanese, the same pattern as Event07_Step24 and
		 * Event08_Step33.
		 */
		Event05_Step01("どうやら頂上に辿り着いたようだ！", "Apparently "
				+ getString(Name_Character)
				+ " seems to have reached the top floor of the tower!"), Event05_Step02(
				getString(Name_Character) + "は早速周りを探し始めた。",
				getString(Name_Character) + " started looking around quickly."), Event05_Step03(
				"???「こらこら、ちょっと待ちなさい。」",
				"??? \"Wait, please wait a moment.\""), Event05_Step04(
				"急に声が聞こえてきた。", "A voice came suddenly."), Event05_Step05(
				"目の前に誰かあらわれた様だ。",
				"Someone appeared before " + getString(Name_Character)
						+ "."), Event05_Step06(
				"???「コホン、私はフェルエル。この塔の管理をしています。」",
				"??? \"Cough!, I am Ferer, I am managing this tower.\""), Event05_Step07(
				"フェルエル「ここには何の目的で来たのですか？」",
				"Ferer \"What purpose did you come here for?\""), Event05_Step08(
				getString(Name_Character) + "は、何か珍しいものが無いか探しに来たと伝えた。",
				getString(Name_Character)
						+ " told Ferer she came to look for something rare."), Event05_Step09(
				"フェルエル「なるほど。それならいいものが有ります。」",
				"Ferer \"Oh, I have a good one.\""), Event05_Step10(
				"嫌な予感がする・・・。",
				getString(Name_Character) + " had a bad feeling ...."), Event05_Step11(
				"フェルエル「その前に、あなたに資格が有るか試させてもらいます！」",
				"Ferer \"Before that, let me test you for qualification!\""), Event05_Step12(
				"やっぱり！", "As expected!"), Event05_Step14(
				"フェルエル「素晴らしい。流石にここまで辿り着いただけのことはありますね。」",
				"Ferer \"Wonderful, your ability is no problem.\""), Event05_Step15(
				getString(Name_Character) + "は催促した。",
				getString(Name_Character) + " urged."), Event05_Step16(
				"フェルエル「せっかちな方ですね・・・。これをあげましょう。」",
				"Ferer \"You are impatient ... I will give you this.\""), Event05_Step17(
				"黒い宝珠を受け取った。", getString(Name_Character)
						+ " received a black orb."), Event05_Step18(
				"フェルエル「これがあれば、塔の裏側にある洞窟に入れるでしょう。」",
				"Ferer \"With this, you will be able to enter the cave behind this tower.\""), Event05_Step19(
				"フェルエル「この塔よりも険しい道のりですが、より多くの宝物があるはずです。」",
				"Ferer \"It is a more tough road than this tower, but there are more treasures.\""), Event05_Step20(
				getString(Name_Character) + "は帰って洞窟に向かうことにした。",
				getString(Name_Character)
						+ " went back to head to the cave."), Event05_Step21(
				"フェルエル「(・・・。)」", "Ferer \" (...) \""), Event05_Step22(
				"フェルエル「(って言う様に言われてるのよね・・・。)」",
				"Ferer \" (I wonder if she can reach over there ...) \""), Event05_Step23(
				"フェルエル「(まあ、たくましそうだったから大丈夫でしょう。)」",
				"Ferer \" (Well, she seemed to be tough, so it will be fine.) \""), Event05_Step24(
				"コレクション[" + getString(Collection_Collection5)
						+ "]を手に入れた！", "You got the collection ["
						+ getString(Collection_Collection5) + "]!"), Event05_Step25(
				getString(Dungeon_Tower) + "を踏破した！", getString(Name_Character)
						+ " broke through " + getString(Dungeon_Tower) + "!"),

		/**
		 * Identical ellipsis texts recur across several steps of this event. Each is still a
		 * separate constant, so a sequence can show the same line at different positions.
		 */
		Event06_Step01("・・・。", "..."), Event06_Step02(
				getString(Name_Character) + "は何だか無性に腹がたってきた。",
				getString(Name_Character) + " gave way to rage."), Event06_Step03(
				"先が見えないのに爆弾なんて酷すぎる！",
				"Despite being unable to see the choices, the bomb is too cruel!"), Event06_Step04(
				getString(Name_Character) + "は壁ドンした！",
				getString(Name_Character) + " hit the wall!"), Event06_Step05(
				"・・・。", "..."), Event06_Step06("壁から何か落ちた様だ。",
				"It seems that something fell from the wall."), Event06_Step07(
				"せっかくだし貰っておくことにした。",
				"She decided to have it."), Event06_Step08("・・・。", "..."), Event06_Step09(
				"・・・・・・。", "......"), Event06_Step10(getString(Name_Character)
				+ "は壁ドンした！", getString(Name_Character) + " hit the wall!"), Event06_Step11(
				"・・・。", "..."), Event06_Step12("・・・・・・。", "......"), Event06_Step13(
				"何も落ちてこなかった。", "Nothing fell..."), Event06_Step14(
				"コレクション[" + getString(Collection_Collection6)
						+ "]を手に入れた！", "You got the collection ["
						+ getString(Collection_Collection6) + "]!"),

		Event07_Step01("どうやらここが最下層の様だ！",
				getString(Name_Character) + " reached the deepest part of the cave!"), Event07_Step02(
				getString(Name_Character) + "は早速周りを探し始めた。",
				getString(Name_Character) + " started looking around quickly."), Event07_Step03(
				"珍しい宝玉が落ちている！", "Unusual orb are falling!"), Event07_Step04(
				"コレクション[" + getString(Collection_Collection7)
						+ "]を手に入れた！", "You got the collection ["
						+ getString(Collection_Collection7) + "]!"), Event07_Step05(
				getString(Name_Character) + "は帰ることにした。",
				getString(Name_Character) + " decided to leave."), Event07_Step06(
				"???「ちょっと待とうか。」", "??? \"Wait a moment.\""), Event07_Step07(
				"どこかから声が聞こえてきた。", "A voice came from somewhere."), Event07_Step08(
				"???「いやいや、いるの気づいてただろ。すごい奴だな・・・。」",
				"??? \"No, no, you have noticed that someone is here ... amazing ...\""), Event07_Step10(
				"???「まあ、それはお前に渡そうと思って用意してたものだから別にいいんだけどよ。」",
				"??? \"Well, it's good because it's prepared for you to give it to you.\""), Event07_Step11(
				getString(Name_Character) + "がここに来ることは知っていたらしい。",
				"It seems that he knew that " + getString(Name_Character)
						+ " would come here."), Event07_Step12(
				"???「ほら、こんな洞窟の最下層で悪魔と冒険者がいるんだぜ。」",
				"??? \"Here, there are devils and adventurers at the bottom of such a cave.\""), Event07_Step13(
				"???「まずやることがあるよな！」",
				"??? \"There is something to do first!\""), Event07_Step14(
				"悪魔が襲い掛かってきた！", "The devil was attacking!"), Event07_Step16(
				"悪魔を倒した。", getString(Name_Character) + " beat the devil."), Event07_Step17(
				"・・・。", "..."), Event07_Step18("・・・・・・。", "......"), Event07_Step19(
				"・・・・・・・・・。", "........."), Event07_Step20(
				"???「早くいけよ、せっかく死んだフリしてたんだから。」",
				"??? \"Go quickly, Because I was pretending dead.\""), Event07_Step21(
				"???「次の場所も、珍しいものなんてないと思うぞ。」",
				"??? \"I do not think there is anything rare in the next place.\""), Event07_Step22(
				getString(Name_Character) + "は帰って次に行くことにした。",
				getString(Name_Character)
						+ " went back and decided to go to the next place."), Event07_Step23(
				"???「・・・まあ、お前が求めてるものはあるかもな。」",
				"??? \"... Well, there may be what you want.\""), Event07_Step24(
				getString(Dungeon_Dungeon) + "を踏破した！", getString(Name_Character)
						+ " broke through " + getString(Dungeon_Dungeon) + "!"),

		/**
		 * From Event08 through the QuestFrag and BattleFrag groups that follow, texts still call
		 * getString during initialization. BattleFrag_Revive reads GameMaster.ItemData.Revive.name
		 * at that time, so loading this enum also reaches into that code. The QuestFrag texts with
		 * %s, such as QuestFrag_Kai, are meant for getFormatString.
		 */
		Event08_Step01("???「・・・。」", "??? \"...\""), Event08_Step03("???「！」",
				"??? \"!\""), Event08_Step04("???「やあ、君ならここまで来ると思ったよ。」",
				"??? \"Hi, I thought you would come here.\""), Event08_Step05(
				"どうして来ることを知っているのか、聞いてみた。",
				getString(Name_Character)
						+ " asked him why he thought that her would come here."), Event08_Step06(
				"???「フェルエルとデーモンロードにオーブを渡したのは僕だからね。」",
				"??? \"Because I am the one who handed Orb to Ferer and Demon Lord.\""), Event08_Step07(
				"???「オーブを手に入れられないようじゃ、多分ここまで来られないから。」",
				"??? \"If you do not get an orb, you probably did not come here.\""), Event08_Step08(
				"???「じゃあ、早速で悪いけど戦ってもらうよ。」",
				"??? \"Well, it's bad soon, but you will have to fight.\""), Event08_Step09(
				"???「相手は僕じゃなくて、こいつだけど。」",
				"??? \"The opponent of the fight is not me, it is this.\""), Event08_Step10(
				"大きな蛇が出てきた！", "A big snake appeared!"), Event08_Step11(
				"???「大丈夫、ここで負けてもせいぜいアイテムが無くなるだけさ。」",
				"??? \"Okay, even if you lose here, items will only disappear.\""), Event08_Step12(
				"???「君が勝つと信じているよ。」",
				"??? \"But I believe that you will win.\""), Event08_Step14(
				"大きな蛇はゆっくりと消えていった。", "The big snake slowly disappeared."), Event08_Step15(
				"謎の鳥は近くで見ていたようだ。",
				"It seems that mysterious birds were watching nearby."), Event08_Step16(
				"???「ありがとう。僕はアレに手を出せなくてね。」",
				"??? \"Thank you. I can not deal with it.\""), Event08_Step17(
				"???「このままだと大変なことになる所だったよ。」",
				"??? \"It was a serious thing if we stayed as it is.\""), Event08_Step18(
				"???「おっと、君には関係無い話だったね。」",
				"??? \"Oops, it did not matter to you.\""), Event08_Step19(
				"???「そうそう、ちゃんとお礼を渡さないと。」",
				"??? \"Oh yeah, I have to thank you properly.\""), Event08_Step20(
				"目の前に、鍵があらわれた。", "A key appeared before "
						+ getString(Name_Character) + "."), Event08_Step21(
				getString(Name_Character) + "は鍵を受け取った。",
				getString(Name_Character) + " received the key."), Event08_Step22(
				"どこの鍵か聞いてみた。", "She asked what key it was."), Event08_Step23(
				"???「う～ん、特に使うとこは無いかなぁ。」",
				"??? \"Well, I guess there's nothing you can use it in particular.\""), Event08_Step24(
				"???「でも、持ってると何かあるかもしれないね。」",
				"??? \"But, there may be something when you have it.\""), Event08_Step25(
				"???「その何かが、君が喜ぶものだといいけど。」",
				"??? \"I hope that it will be pleasing for you.\""), Event08_Step26(
				"謎の鳥が微笑んだように見えた。", "It seemed like a mysterious bird smiled."), Event08_Step27(
				"???「じゃあね、またどこかで会うことがあれば。」",
				"??? \"Well, I hope to see you again somewhere.\""), Event08_Step28(
				"???「それと・・・。」", "??? \"And ...\""), Event08_Step29(
				"???「もう一度、ここまで来てくれて本当にありがとう。」",
				"??? \"Thank you so much for coming here ,again.\""), Event08_Step30(
				"謎の鳥は消えてしまった。", "The mysterious birds have disappeared."), Event08_Step31(
				getString(Name_Character) + "は帰ることにした。",
				getString(Name_Character) + " decided to leave."), Event08_Step32(
				"コレクション[" + getString(Collection_Collection8)
						+ "]を手に入れた！", "You got the collection ["
						+ getString(Collection_Collection8) + "]!"), Event08_Step33(
				getString(Dungeon_World) + "を踏破した！",
				getString(Name_Character) + " broke through "
						+ getString(Dungeon_World) + "!"), Event08_Step34(
				"クリア報酬として", "As a clear reward"), Event99_Step99("", ""),
		/* クエストフラグメント向け宣言 */
		QuestFrag_BackToTitle(
				"クエストを中断してタイトル画面に戻ります。よろしいですか？",
				"Save your progress and return to the title screen. Is it OK?"), QuestFrag_AllSkillAvail(
				"すべてのスキルが使用可能になった！", "All skills are now available!"), QuestFrag_Regeneration(
				"再生効果でHpが%s回復した。",
				"Hp has recovered %s by the [Regeneration] effect."), QuestFrag_Poison(
				"毒で%sのダメージを受けた。",
				"got %s damage with [Poison] effect."), QuestFrag_Toxic(
				"猛毒で%sのダメージを受けた。",
				"got %s damage with [Toxic] effect."), QuestFrag_AlcheBye(
				getString(Name_Alchemist) + "と別れた。", "parted from "
						+ getString(Name_Alchemist) + "."), QuestFrag_MakeByArche(
				getString(Name_Alchemist) + "に%sを作ってもらった。",
				"got " + getString(Name_Alchemist) + " to make %s."), QuestFrag_ReturnToCamp(
				"キャンプへ戻ります。よろしいですか？", "Return to the camp. Is it OK?"), QuestFrag_Floor(
				"階層：", "Tier:"), QuestFrag_Progress("進行度：", "Progress:"), QuestFrag_AfterBattle(
				"戦闘が終わってからにしよう。", "Let's do it after the battle is over."), QuestFrag_MonsterFloor(
				"いつもより敵の数が多い気がする・・・。", "There may be more enemies than usual..."), QuestFrag_LuckyFloor(
				"いつもより敵の数が少ない気がする・・・。", "There may be fewer enemies than usual..."), QuestFrag_PoisonArrow(
				"毒矢が飛んできた！", "Poison arrow flew away!"), QuestFrag_GetPoison(
				getString(Name_Character) + "は[毒]状態になった。",
				getString(Name_Character) + " became a [Poison]."), QuestFrag_RegistPoison(
				getString(Name_Character) + "は[毒]を防いだ。",
				getString(Name_Character) + " prevented [Poison]."), QuestFrag_ParalyzeTrap(
				"何か踏んでしまった！ピリピリしてきた…。", getString(Name_Character)
						+ " stepped on something!"), QuestFrag_GetParalyze(
				getString(Name_Character) + "は[麻痺]状態になった。",
				getString(Name_Character) + " became a [Paralyze]."), QuestFrag_RegistParalyze(
				getString(Name_Character) + "は[麻痺]を防いだ。",
				getString(Name_Character) + " prevented [Paralyze]."), QuestFrag_BlindTrap(
				"壁から煙が噴き出してきた！", "Smoke blew out of the wall!"), QuestFrag_GetBlind(
				getString(Name_Character) + "は[盲目]状態になった。",
				getString(Name_Character) + " became a [Blind]."), QuestFrag_RegistBlind(
				getString(Name_Character) + "は[盲目]を防いだ。",
				getString(Name_Character) + " prevented [Blind]."), QuestFrag_SealedTrap(
				"壁の模様を見ていたら力が抜けてきた…。",
				"Looking at the pattern on the wall, my strength came out ..."), QuestFrag_GetSealed(
				getString(Name_Character) + "は[封印]状態になった。",
				getString(Name_Character) + " became a [Sealed]."), QuestFrag_RegistSealed(
				getString(Name_Character) + "は[封印]を防いだ。",
				getString(Name_Character) + " prevented [Sealed]."), QuestFrag_Bomb(
				"何かを踏んだ…、と思ったらすごい勢いで爆発した！",
				getString(Name_Character)
						+ " stepped on something ..., it exploded with tremendous momentum!"), QuestFrag_MeetArche(
				getString(Name_Alchemist) + "と出会った！",
				getString(Name_Character)
						+ " met " + getString(Name_Alchemist) + "."), QuestFrag_Nothing(
				"何も見つからなかった。", "not find anything."), QuestFrag_TonaNotMonster(
				"モンスター！・・・と思ったら光で伸びた"
						+ getString(Name_Partner)
						+ "の影だった・・・。",
				"monster! ... It was a shadow of Tonna that stretched out with light ..."), QuestFrag_ArcheObentou(
				"おなかがすいたので、"
						+ getString(Name_Alchemist)
						+ "に作ってもらったお弁当を食べた。",
				getString(Name_Character)
						+ " ate lunch boxed by " + getString(Name_Alchemist) + "."), QuestFrag_LightOfTona(
				"周りは真っ暗だ。" + getString(Name_Partner)
						+ "の光を頼りに慎重に進もう。",
				"The surroundings are pitch black. Turn carefully with Tonna's light."), QuestFrag_Onigiri(
				"おなかがすいたので、寝る前に作ったおにぎりを食べた。",
				getString(Name_Character)
						+ " ate rice balls made before going to bed."), QuestFrag_StrangeWorld(
				"見たことのない景色が広がっている・・・。",
				"The scenery which " + getString(Name_Character)
						+ " never saw has spread ..."), QuestFrag_Hoshiniku(
				"おなかがすいたので、旅立つ前に持ってきた干し肉を食べた。",
				getString(Name_Character)
						+ " ate the dried meat she brought before her departure."), QuestFrag_TonasBuff(
				getString(Name_Partner) + "が何かふりかけてきた・・・。%s状態になった！",
				getString(Name_Partner) + " sprinkled on something ... Became %s!"), QuestFrag_Tikaratukita(
				getString(Name_Character) + "は力尽きた・・・。",
				getString(Name_Character) + " exhausted."), QuestFrag_Forest(
				"近くの森", "Nearby forest"), QuestFrag_Kai("%s階", "Floor %s"), QuestFrag_Sou(
				"%s層", "Layer %s"), QuestFrag_TheTop("頂上", "The top"), QuestFrag_BottomLayer(
				"最下層", "Bottom layer"), QuestFrag_DeepestPart("最深部",
				"Deepest part"), QuestFrag_Proceed("先に進む", "Proceed"),

		/* バトルフラグメント */
		BattleFrag_LevelUp("レベルアップ！！", "level up!!"), BattleFrag_Restart("再開",
				"Restart"), BattleFrag_Pause("一時停止", "Pause"), BattleFrag_CantUseBySealed(
				"封印状態で使えなかった。", "can't be used in [Sealed]"), BattleFrag_Critical(
				"クリティカルヒット！", "critical hit!"), BattleFrag_CantSteal("盗めなかった。",
				"could not steal."), BattleFrag_HaveNothing("何も持っていなかった。",
				"did not have anything."), BattleFrag_Revive(
				getString(GameMaster.ItemData.Revive.name) + "が光り輝いた！Hpが全快した。",
				getString(GameMaster.ItemData.Revive.name)
						+ "was brilliant! Hp was completely recovered."),

		/* メニューフラグメント */
		/* Prepare クエスト準備画面 */
		Prepare_Description("冒険に行く", "Adventures"), /* 説明文 */
		/**
		 * The Prepare_Explain texts contain a bare % (as in 33%) followed by a newline, which
		 * java.util.Formatter rejects as an unknown conversion. They are meant for getString. If
		 * one were passed to getFormatString, the exception would be caught and the raw Japanese
		 * text returned whatever the language.
		 */
		Prepare_DungeonCaption("ダンジョン", "Dungeon"), Prepare_JobCaption("ジョブ",
				"Job"), Prepare_ExplainTower("誰が作ったかわからないとても高い塔。\n最上階まで辿り着いた人はいないらしい。\n難易度：ふつう\n階層:30(森 5 塔 25)\n失敗時アイテムロスト確率：33%\nアイテム持ち込み：可能",
				"A very tall tower that nobody knows who made it.\nThere are no people who have reached the top floor."
						+ "\nDifficulty: normal\nTier: 30 (Forest 5 Tower 25)\nItem Lost probability when failed: 33%\nBring Item: possible"), Prepare_ExplainDungeon(
				"塔で見つけた宝珠に導かれて辿り着いた洞窟\n。とても暗い。\n塔よりも敵が強化されている様だ。\n難易度：むずかしい\n"
						+ "階層:30\n失敗時アイテムロスト確率：50%\nアイテム持ち込み：可能",
				"The cave which arrived by the guidance of Black orb . The surroundings are very dark.\n"
						+ "The enemy seems to be strengthened than the tower.\nDifficulty: difficult\nTier: 30\n"
						+ "Item Lost probability when failed: 50%\nBring Item: possible"), Prepare_ExplainWorld(
				"ホワイトオーブをかざすことで開いた空間\n。色んな世界に繋がっている。\n難易度：むずかしい"
						+ "\n階層:30\n失敗時アイテムロスト確率：100%\nアイテム持ち込み：不可",
				"A space opened by holding a white orb. It is connected to various worlds.\nDifficulty: difficult"
						+ "\nTier: 30\nItem Lost probability when failed: 100%\nBring Item: impossible"), Prepare_ButtonStart(
				"決定", "Departure"), Prepare_ButtonBack("戻る", "Back"),

		/* Warehouse 倉庫画面 */
		Warehouse_Description("倉庫を見る", "Warehouse"), Warehouse_ButtonWarehouse(
				"倉庫", "Warehouse"),
		Warehouse_ButtonBag("カバン", "My Bag"),
		/**
		 * Warehouse_Alert02 and Warehouse_ButtonSell each take one %s for the total amount through
		 * getFormatString. Warehouse_Alert01 ends with \n, so any text appended after it starts on
		 * a new line.
		 */
		Warehouse_ButtonMove("移動する", "Move"), Warehouse_ButtonAzukeru("預ける",
				"deposit"), Warehouse_ButtonHikidasu("引き出す", "withdraw"), Warehouse_Alert01(
				"以下のアイテムを還元します。よろしいですか？\n",
				"Reduction the following items. Are you okay?\n"), Warehouse_Alert02(
				"合計：%sキラ", "Total:%s Quira"), Warehouse_ButtonSell(
				"還元(合計：%sキラ)", "Reduction(Total:%s Quira)"), Warehouse_Warning(
				"移動先に空きがありません！",
				"There is no vacancy in the destination!"),

		/* Collection コレクション画面 */
		Collection_Description("コレクション", "Collections"),
		/* Base */
		Base_ReturnTitle("タイトルへ戻る", "Back to Title"),
		/* ItemFrag アイテムフラグメント */
		ItemFrag_ButtonUse("使う", "Use"), /* ボタン 消耗品 */
		ItemFrag_ButtonEquip("装備", "Equip"), /* ボタン 装備品 */
		ItemFrag_ButtonRemove("外す", "Remove"), /* ボタン 装備品 */
		ItemFrag_ButtonDispose("捨てる", "Dispose"), /* ボタン * */
		ItemFrag_ButtonSort("整頓", "Sort"), /* ボタン * */
		ItemFrag_ButtonDesc("説明", "Desc"), /* ボタン * */
		ItemFrag_ButtonMulti("一括", "Multi"), /* ボタン * */
		ItemFrag_ButtonSingle("解除", "Single"), /* ボタン * */

		/* ItemSubFrag アイテム情報の詰め合わせフラグメントの変数 */
		ItemSub_LabelName("名前", "Name"),
		ItemSub_LabelRank("ランク", "Rank"),
		ItemSub_LabelRarity("レア度", "Rarity"),
		ItemSub_LabelKind("種類", "Kind"),
		ItemSub_LabelDesc("説明", "Description"),
		ItemSub_LabelCount("回数", "number"),
		ItemSub_LabelAttack("攻撃", "Atk"),
		ItemSub_LabelWait("待ち時間", "WaitTime"),
		ItemSub_LabelHit("命中率補正", "Accuracy"),
		ItemSub_LabelDefence("防御", "Def"),
		ItemSub_LabelAvoid("回避率", "Avoid"),
		/**
		 * The ItemSub_Kind texts are display words for item categories only. Which category an
		 * item belongs to is not recorded in this enum.
		 */
		ItemSub_KindHeal("回復", "Recovery"), /* 種類表示 */
		ItemSub_KindAttack("攻撃(戦闘用)", "Attack"), /* 種類表示 */
		ItemSub_KindGrant("付与", "Enhancement"), /* 種類表示 */
		ItemSub_KindWeapon("武器", "Weapon"), /* 種類表示 */
		ItemSub_KindEquipment("装飾品", "Accessories"), /* 種類表示 */
		ItemSub_KindSpecial("特殊", "Special"), /* 種類表示 */

		/* ItemEncFrag アイテム図鑑 */
		ItemEnc_Description("アイテム図鑑", "Encyclopedia"), ItemEnc_LongtapExplain(
				"長押しで説明を見ることが出来ます。", "You can see the explanation by long pressing."), /* 長押し説明 */
		ItemEnc_ButtonGenerate("生成して倉庫に送る", "Generate and send"), ItemEnc_ButtonBuy(
				"(Playストア)図鑑を購入", "(Play store) Purchase Encyclopedia"), /* 購入ボタン */
		/**
		 * The English text ends with a space and the Japanese text does not, so appending an
		 * amount directly reads "Quira 120" in English and "所持しているキラ120" in Japanese.
		 */
		ItemEnc_HavingMoney("所持しているキラ", "Quira "), ItemEnc_NotEnoughMoney(
				"キラがたりません。", "Quira is short."),
		ItemEnc_WarehouseFull("倉庫がいっぱいです。", "The warehouse is full."), /* 生成に失敗 */
		ItemEnc_NotFound("まだ見つけていません。", "Not found it yet."), /* 生成できない */
		ItemEnc_BuyExplain(
				"図鑑を購入すると、発見済みアイテムを\nキラを消費して生成出来ます。\n※購入前に発見したアイテムも\n記録されています。",
				"When you purchase Encyclopedia,It can be produced Items you discovered by consuming Quira.\n"
						+ "* Items discovered before purchase will be ready to be generated shortly after purchase."), /* 購入説明 */

		/* ShopFrag アイテム作成 */
		ShopFrag_Caption("アイテム作成", "Generate Item"), ShopFrag_Description(
				"一つだけアイテムを生成して貰うことが出来ます。\n(レア度3まで)\n長押しで説明を見ることが出来ます。",
				"Only one item can be generated. \n (until rare degree 3) \n You can see the explanation by long pressing."), ShopFrag_AlertCancel(
				"今回は何も作らないの・・・？", "I do not make anything this time ...?"), ShopFrag_Generate(
				"生成する", "Generate!"),

		/* Result リザルト */
		Result_Description("冒険の履歴", "Results"), Result_LabelScore("スコア：",
				"Score:"), Result_LabelDate("日付：", "Date:"),
		Result_OrderDate("日付順", "Order by date"), Result_OrderScore("スコア順",
				"Order by score"), /* ソートボタン */

		/* ResultSub リザルトメイン */
		ResultSub_LabelDungeon("ダンジョン", "Dungeon"), ResultSub_LabelScore(
				"スコア", "Score"), ResultSub_LabelDate("日付", "Date"), ResultSub_LabelResult(
				"結果", "Result"), ResultSub_LabelJob("職業", "Job"), ResultSub_LabelLevel(
				"レベル", "Level"), ResultSub_LabelExp("経験値", "Exp"), ResultSub_LabelQuira(
				"キラ", "Quira"), ResultSub_LabelWeapon("武器", "Weapon"), ResultSub_LabelEquipment(
				"装飾品", "Accessories"),

		/* Explain 冒険の心得 */
		Explain_Description("冒険の心得", "Description"), Explain_ButtonPrev("前ページ",
				"Prev"), Explain_ButtonNext("次ページ", "Next"),

		/* General 汎用 */
		General_ButtonClose("閉じる", "Close"), General_ButtonYes("はい", "Yes"), General_ButtonNo(
				"いいえ", "No"),

		/* Alert 例外汎用 */
		Alert_TitleConfirm("確認", "Confirmation"), Alert_BuyComplete(
				"購入が完了しました。", "Purchase is completed."), Alert_CantBringItem(
				getString(Dungeon_World)
						+ "へはアイテムを持ち込むことが出来ません。倉庫でアイテムを整理してください。",
				"You can't bring items to the " + getString(Dungeon_World)
						+ ". Please organize the items in the warehouse."),

		/**
		 * Brank is the last constant, and its semicolon ends the constant list, so new constants
		 * belong above it. Both of its texts are empty.
		 */
		Brank("", "");

		/**
		 * Japanese text. This private field is separate from Enum.name(), which returns the
		 * constant's identifier such as "Item_Potion", so mes.name and mes.name() give different
		 * strings.
		 */
		private final String name; // 日本語名前
		/**
		 * English text, returned whenever the language setting is any value other than 0.
		 */
		private final String ename; // 英語名前

		/**
		 * Enum constructors run once per constant during class initialization, in declaration
		 * order. The arguments of a constant that calls getString are evaluated just before its
		 * constructor runs, so they read the language setting at that moment.
		 */
		private Message(String name, String ename) {
			this.name = name;
			this.ename = ename;
		}

		/**
		 * 言語設定にあわせて、適切な文字列を返す
		 */
		public static String getString(Message mes) {
			// Reads the setting on every call, so plain texts follow a language change
			// immediately, unlike the composite texts fixed during initialization. A null mes
			// throws NullPointerException when the field is read. For example,
			// getString(Label_Atk) returns "攻撃" for 0 and "Atk" for 1.
			return DataUtil.getLanguage() == 0 ? mes.name : mes.ename;
		}

		/**
		 * formatString
		 *
		 * フォーマット変数を問答無用で文字列として扱う
		 */
		public static String getFormatString(Message mes, String... args) {
			// A Formatter created without a destination writes into its own StringBuilder, which
			// toString() returns at the end. Each call creates a fresh one, so calls never share
			// output. The default locale applies, which leaves %s with String arguments unchanged.
			Formatter fm = new Formatter();
			// Any exception raised while formatting lands in the catch below. Examples are
			// MissingFormatArgumentException for too few arguments,
			// UnknownFormatConversionException for a stray %, and NullPointerException for a null
			// mes.
			try {
				if (DataUtil.getLanguage() == 0) {
					// The cast makes args the varargs array itself, so each string fills one %s in
					// order. With Format01_WinBattle and ("Goblin"), this yields "Goblinを倒した！".
					fm.format(mes.name, (Object[]) args);
				} else {
					// Same call on the English template. Templates with %1$s or %2$s indexes pick
					// their arguments by position instead of by order.
					fm.format(mes.ename, (Object[]) args);
				}
			} catch (Exception e) {
				// Logs a fixed message under the tag StringMaster. The exception object and the
				// constant are not passed to Log.e.
				Log.e("StringMaster", "エラー出てるわボケ");
				// Falls back to the raw Japanese template in either language, with its %s markers
				// unfilled. For example, Format02_BattleDamage with one argument returns
				// "%sは%sのダメージ！". If mes itself is null, this read throws again and the
				// NullPointerException leaves the method.
				return mes.name;
			}
			// Reached only when formatting succeeded. Returns the filled text in the selected
			// language.
			return fm.toString();
		}
	}

}
