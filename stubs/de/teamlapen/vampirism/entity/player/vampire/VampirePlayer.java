// Stand-in for Vampirism's VampirePlayer: a player's vampire level and blood.
package de.teamlapen.vampirism.entity.player.vampire;

import de.teamlapen.vampirism.entity.vampire.DrinkBloodContext;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.player.Player;

public class VampirePlayer {
	private static final Map<Player, VampirePlayer> PLAYERS = new WeakHashMap<>();
	private final BloodStats bloodStats = new BloodStats();
	private int level;

	public static VampirePlayer get(Player player) {
		return PLAYERS.computeIfAbsent(player, p -> new VampirePlayer());
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public BloodStats getBloodStats() {
		return bloodStats;
	}

	public void drinkBlood(int amount, float saturation, DrinkBloodContext context) {
		bloodStats.blood = Math.min(BloodStats.MAX_BLOOD, bloodStats.blood + amount);
		bloodStats.saturation += saturation;
	}

	public static class BloodStats {
		static final int MAX_BLOOD = 20;
		public int blood;
		public float saturation;

		public boolean needsBlood() {
			return blood < MAX_BLOOD;
		}
	}
}
