// mcMMO stand-in.
package com.gmail.nossr50.datatypes.player;

import com.gmail.nossr50.datatypes.skills.SkillType;

/**
 * Skill levels sit in a public array, zero until set.
 */
public class PlayerProfile {
	public final int[] levels = new int[SkillType.values().length];

	public int getSkillLevel(SkillType skill) { return levels[skill.ordinal()]; }
}
