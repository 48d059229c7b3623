// mcMMO stand-in.
package com.gmail.nossr50.datatypes.skills;

public enum SkillType {
	/**
	 * Unlike mcMMO, TAMING and UNARMED are missing.
	 */
	ACROBATICS, ALCHEMY, ARCHERY, AXES, EXCAVATION, FISHING, HERBALISM, MINING, REPAIR, SMELTING, SWORDS, WOODCUTTING
}
