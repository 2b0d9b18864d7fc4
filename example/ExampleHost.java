// Example host: does NeoForge's part for the mod, then fills and drinks a blood canteen and asks Vampirism's sun checks.
import static net.minecraft.world.InteractionHand.MAIN_HAND;

import com.tortavel.maxsvampirismcompatplus.MaxsVampirismCompatPlus;
import de.teamlapen.vampirism.blockentity.BloodContainerBlockEntity;
import de.teamlapen.vampirism.core.ModFluids;
import de.teamlapen.vampirism.entity.player.vampire.VampirePlayer;
import de.teamlapen.vampirism.util.Helper;
import dev.nonamecrackers2.simpleclouds.common.cloud.CloudType;
import dev.nonamecrackers2.simpleclouds.common.world.CloudManager;
import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.companion.math.BoundingBox3d;
import dev.ryanhcode.sable.sublevel.SubLevel;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.fluids.FluidStack;
import toughasnails.api.item.TANItems;

/**
 * The ids name the mods counted as present; the Tough As Nails part starts only when its id is
 * among them, as StartTest shows. The returned mod bus carries the creative-tab listener, while
 * block clicks go through NeoForge.EVENT_BUS.
 */
public class ExampleHost {
	public static void main(String[] args) throws Exception {
		var modBus = ModLoader.load(MaxsVampirismCompatPlus.class, "vampirism", "toughasnails", "sable", "simpleclouds");
		// Mutable, since the tab listener inserts each blood canteen right after its water
		// canteen.
		List<ItemStack> tab = new ArrayList<>(List.of(new ItemStack(TANItems.LEATHER_PURIFIED_WATER_CANTEEN), new ItemStack(TANItems.IRON_PURIFIED_WATER_CANTEEN)));
		modBus.post(new BuildCreativeModeTabContentsEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.fromNamespaceAndPath("toughasnails", "main")), tab));
		// Water canteens report 0, so this prints [0, 5, 0, 7]: the leather and iron blood
		// canteens hold 5 and 7 drinks.
		System.out.println("Tough As Nails tab, durability of each entry (0: water canteen): " + tab.stream().map(ItemStack::getMaxDamage).toList());
		NeoForge.EVENT_BUS.post(new ServerStartingEvent());

		ServerLevel level = new ServerLevel();
		BlockPos pos = new BlockPos(0, 64, 0);
		BloodContainerBlockEntity container = new BloodContainerBlockEntity(pos);
		// Filling takes only whole hundreds: the empty iron canteen (7 drinks) takes 400 of the
		// 450, ending at damage 7 - 4 = 3 with 50 left in the tank.
		container.fill(new FluidStack(ModFluids.BLOOD.get(), 450));
		level.setBlockEntity(container);
		ServerPlayer player = new ServerPlayer(level);
		// At level 0 drinking fails, so the player is made a vampire first.
		VampirePlayer.get(player).setLevel(1);
		player.setItemInHand(MAIN_HAND, new ItemStack(TANItems.EMPTY_IRON_CANTEEN));
		NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, MAIN_HAND, pos, Direction.UP));
		ItemStack canteen = player.getItemInHand(MAIN_HAND);
		System.out.println("Filled an iron canteen: durability " + canteen.getMaxDamage() + ", damage " + canteen.get(DataComponents.DAMAGE)
				+ "; blood left in the container: " + container.getFluidInTank(0).getAmount());
		System.out.print("Drinking: " + canteen.getItem().use(level, player, MAIN_HAND).result());
		// One drink adds 3 blood and one point of damage, so this prints blood 3 and damage 4.
		canteen.getItem().finishUsingItem(canteen, level, player);
		System.out.println(", vampire's blood " + VampirePlayer.get(player).getBloodStats().blood + ", canteen damage " + canteen.get(DataComponents.DAMAGE));

		Level subLevelBlocks = new Level(false);
		subLevelBlocks.setBlock(new BlockPos(0, 0, 0), new BlockState());
		// The pose equals the bounds' corner, so the local block (0, 0, 0) sits at world (5, 100,
		// 5), over the first queried block.
		Sable.HELPER.add(level, new SubLevel(subLevelBlocks, new BoundingBox3d(5, 100, 5, 6, 101, 6), new SubLevel.Pose(new Vec3(5, 100, 5))));
		// Prints false under that block and true at (20, 64, 20), which has nothing overhead.
		System.out.println("Sun on a block under a sub-level: " + Helper.canBlockSeeSun(level, new BlockPos(5, 64, 5))
				+ ", in the open: " + Helper.canBlockSeeSun(level, new BlockPos(20, 64, 20)));

		// A darkening storm with fade 0 and height 128, whose base SunTest puts at 8 + 128 = 136.
		CloudManager.set(level, new CloudManager<>(new CloudType(new CloudType.WeatherType(true), 1.0F, 1.0F), 0.0F, 128.0F));
		for (double y : new double[] {64, 200}) {
			player.setPos(20, y, 20);
			// y 64 is shaded and gives false; y 200 is more than 31 blocks above the base, so it
			// gives true.
			System.out.println("Sun damage at y " + y + " under a storm cloud based at y 136: " + Helper.gettingSundamge(player, level, null));
		}
		// A new level has no cloud manager, so the open sky gives true.
		System.out.println("Sun damage under a clear sky: " + Helper.gettingSundamge(player, new ServerLevel(), null));
	}
}
