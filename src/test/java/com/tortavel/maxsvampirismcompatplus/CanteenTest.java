/*
 * Tests the Tough As Nails part: the creative-tab listener on the mod bus, filling canteens by
 * right-clicking a blood container through NeoForge.EVENT_BUS, the clicks that must pass, and
 * drinking until a canteen breaks. container() must put a tank at POS in the player's level before
 * click() posts its event at POS; a canceled event means the mod took the click.
 */
package com.tortavel.maxsvampirismcompatplus;

import static com.tortavel.maxsvampirismcompatplus.toughasnailscompat.item.TANComRegisterItems.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;
import static toughasnails.api.item.TANItems.*;

import de.teamlapen.vampirism.blockentity.BloodContainerBlockEntity;
import de.teamlapen.vampirism.core.ModFluids;
import de.teamlapen.vampirism.entity.player.vampire.VampirePlayer;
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
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.fluids.FluidStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CanteenTest {
	static final BlockPos POS = new BlockPos(0, 64, 0);
	static final Fluid BLOOD = ModFluids.BLOOD.get();
	static IEventBus modBus;

	@BeforeAll
	static void boot() throws Exception {
		// Sable and Simple Clouds are left out; these tests need only Vampirism and Tough As
		// Nails.
		modBus = ModLoader.load(MaxsVampirismCompatPlus.class, "vampirism", "toughasnails");
	}

	static BloodContainerBlockEntity container(Player player, Fluid fluid, int amount) {
		var container = new BloodContainerBlockEntity(POS);
		container.fill(new FluidStack(fluid, amount));
		player.level().setBlockEntity(container);
		return container;
	}

	static ServerPlayer server() {
		return new ServerPlayer(new ServerLevel());
	}

	// Right-clicks with the held stack on a container of the fluid; true when the click was let pass and the tank kept its fluid.
	static boolean ignored(Player player, Fluid fluid, int amount, ItemStack held) {
		var container = container(player, fluid, amount);
		// The click goes first; && skips the amount check when the event was canceled.
		return !click(player, held) && container.getFluidInTank(0).getAmount() == amount;
	}

	static boolean click(Player player, ItemStack held) {
		player.setItemInHand(MAIN_HAND, held);
		// Canceled means the mod handled the click; a click it lets pass stays uncanceled.
		return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, MAIN_HAND, POS, Direction.UP)).isCanceled();
	}

	static List<Item> tab(IEventBus bus, String path, Item... items) {
		List<ItemStack> entries = new ArrayList<>();
		for (Item item : items) entries.add(new ItemStack(item));
		var key = ResourceLocation.fromNamespaceAndPath("toughasnails", path);
		// The listener edits the entries list in place, so the items are read back from the posted
		// event in their new order.
		return bus.post(new BuildCreativeModeTabContentsEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, key), entries)).entries.stream().map(ItemStack::getItem).toList();
	}

	@Test
	void creativeTabGetsEachBloodCanteenAfterItsWaterCanteen() {
		Item[] water = {LEATHER_PURIFIED_WATER_CANTEEN, COPPER_PURIFIED_WATER_CANTEEN, IRON_PURIFIED_WATER_CANTEEN,
				GOLD_PURIFIED_WATER_CANTEEN, DIAMOND_PURIFIED_WATER_CANTEEN, NETHERITE_PURIFIED_WATER_CANTEEN};
		var blood = List.of(LEATHER_BLOOD_CANTEEN, COPPER_BLOOD_CANTEEN, IRON_BLOOD_CANTEEN, GOLD_BLOOD_CANTEEN, DIAMOND_BLOOD_CANTEEN, NETHERITE_BLOOD_CANTEEN);
		var entries = tab(modBus, "main", water);
		assertEquals(12, entries.size());
		// Pair i sits at indexes 2i and 2i + 1: the water canteen, then its blood canteen, e.g.
		// iron at 4 and 5.
		for (int i = 0; i < 6; i++) assertEquals(List.of(water[i], blood.get(i).get()), entries.subList(2 * i, 2 * i + 2));
		assertEquals(List.of(IRON_PURIFIED_WATER_CANTEEN), tab(modBus, "other", IRON_PURIFIED_WATER_CANTEEN));
	}

	@Test
	void rightClickFillsAnEmptyCanteenWithWholeHundreds() {
		var player = server();
		var container = container(player, BLOOD, 450);
		assertTrue(click(player, new ItemStack(EMPTY_IRON_CANTEEN)));
		var filled = player.getItemInHand(MAIN_HAND);
		assertEquals(IRON_BLOOD_CANTEEN.get(), filled.getItem());
		// 450 holds four whole hundreds and the iron canteen has 7 drinks, so damage is 7 - 4 = 3
		// and 50 stays in the tank.
		assertEquals(3, filled.get(DataComponents.DAMAGE));
		assertEquals(50, container.getFluidInTank(0).getAmount());
	}

	@Test
	void refillsStacksAndCreativeFillsGoWhereTheyFit() {
		var player = server();
		container(player, BLOOD, 250);
		var partly = new ItemStack(IRON_BLOOD_CANTEEN.get());
		partly.set(DataComponents.DAMAGE, 5);
		click(player, partly);
		// Damage 5 of 7 leaves room for 5 drinks; 250 gives two hundreds, so damage drops to 3.
		assertEquals(3, player.getItemInHand(MAIN_HAND).get(DataComponents.DAMAGE));

		var held = new ItemStack(EMPTY_GOLD_CANTEEN, 3);
		container(player, BLOOD, 1000);
		click(player, held);
		// From a stack of three empties one is filled and moved to the first inventory slot, and
		// the hand keeps two.
		assertEquals(2, held.getCount());
		assertEquals(GOLD_BLOOD_CANTEEN.get(), player.getInventory().items.get(0).getItem());
		// Adds the held stack until add fails at 36 entries, so the next filled canteen has no
		// room and is dropped.
		while (player.getInventory().add(held)) { }
		container(player, BLOOD, 1000);
		click(player, held);
		assertEquals(GOLD_BLOOD_CANTEEN.get(), player.dropped.get(0).getItem());

		var creative = server();
		creative.getAbilities().instabuild = true;
		container(creative, BLOOD, 500);
		var kept = new ItemStack(EMPTY_LEATHER_CANTEEN);
		assertTrue(click(creative, kept));
		// In creative the held empty stays the same object with count 1 while a filled canteen
		// goes to the inventory.
		assertSame(kept, creative.getItemInHand(MAIN_HAND));
		assertEquals(1, kept.getCount());
		assertEquals(LEATHER_BLOOD_CANTEEN.get(), creative.getInventory().items.get(0).getItem());
	}

	@Test
	void rightClickDoesNothingWhereItCannotFill() {
		// A plain Level built with true, not a ServerLevel, is left alone.
		assertTrue(ignored(new Player(new Level(true)), BLOOD, 500, new ItemStack(EMPTY_LEATHER_CANTEEN)));
		assertTrue(ignored(server(), new Fluid(), 500, new ItemStack(EMPTY_LEATHER_CANTEEN)));
		// 99 is under one hundred, the least a canteen takes.
		assertTrue(ignored(server(), BLOOD, 99, new ItemStack(EMPTY_LEATHER_CANTEEN)));
		assertTrue(ignored(server(), BLOOD, 500, new ItemStack(LEATHER_PURIFIED_WATER_CANTEEN)));
		// A new blood canteen is full (damage 0), so it has no room.
		assertTrue(ignored(server(), BLOOD, 500, new ItemStack(LEATHER_BLOOD_CANTEEN.get())));
		// A fresh server level has no container at POS.
		assertFalse(click(server(), new ItemStack(EMPTY_LEATHER_CANTEEN)));
	}

	@Test
	void vampireDrinksUntilTheCanteenBreaks() {
		var level = new ServerLevel();
		var player = new ServerPlayer(level);
		var vampire = VampirePlayer.get(player);
		var stack = new ItemStack(COPPER_BLOOD_CANTEEN.get());
		var item = stack.getItem();
		player.setItemInHand(MAIN_HAND, stack);
		assertEquals(InteractionResult.FAIL, item.use(level, player, MAIN_HAND).result());
		vampire.setLevel(1);
		assertEquals(InteractionResult.CONSUME, item.use(level, player, MAIN_HAND).result());
		// use started the drink, so useItemRemaining holds the item's use duration of 32.
		assertEquals(32, player.useItemRemaining);
		assertEquals(UseAnim.DRINK, item.getUseAnimation(stack));

		assertSame(stack, item.finishUsingItem(stack, level, player));
		// One drink adds 3 blood, from 0, and 7.2 saturation.
		assertEquals(3, vampire.getBloodStats().blood);
		assertEquals(7.2F, vampire.getBloodStats().saturation, 1e-5F);
		assertEquals(1, player.stats.get(Stats.ITEM_USED.get(item)));
		assertEquals(1, stack.get(DataComponents.DAMAGE));
		vampire.getBloodStats().blood = 20;
		// At blood 20, the maximum, use fails unless the player is creative.
		assertEquals(InteractionResult.FAIL, item.use(level, player, MAIN_HAND).result());
		player.getAbilities().instabuild = true;
		assertEquals(InteractionResult.CONSUME, item.use(level, player, MAIN_HAND).result());
		item.finishUsingItem(stack, level, player);
		assertEquals(1, stack.get(DataComponents.DAMAGE));

		player.getAbilities().instabuild = false;
		// Copper holds 6 drinks: these four take damage from 1 to 5 and return the same stack.
		for (int drink = 2; drink < 6; drink++) assertSame(stack, item.finishUsingItem(stack, level, player));
		// The sixth drink breaks it: an empty copper canteen is returned and the held stack is
		// emptied.
		assertEquals(EMPTY_COPPER_CANTEEN, item.finishUsingItem(stack, level, player).getItem());
		assertTrue(stack.isEmpty());
	}
}
