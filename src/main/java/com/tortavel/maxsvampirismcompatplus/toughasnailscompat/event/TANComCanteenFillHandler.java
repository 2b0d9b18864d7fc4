package com.tortavel.maxsvampirismcompatplus.toughasnailscompat.event;

import com.tortavel.maxsvampirismcompatplus.toughasnailscompat.item.TANComRegisterItems;

import de.teamlapen.vampirism.core.ModFluids;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

import org.jetbrains.annotations.NotNull;

import toughasnails.api.item.TANItems;

/**
 * Fills TAN canteens from a blood tank on right-click. Blood moves only in whole steps of 100, and
 * each step removes one point of item damage.
 */
public class TANComCanteenFillHandler {

    // Fires right-click on a block while holding an item
    @SubscribeEvent(priority = EventPriority.NORMAL)
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level world = event.getLevel();
        if (world.isClientSide()) return; // server-side only

        Player player = event.getEntity();
        BlockPos pos = event.getPos();
        BlockState state = world.getBlockState(pos);
        InteractionHand hand = event.getHand();
        ItemStack held = event.getItemStack();


        if (held.isEmpty()) return;

        // Check if the held item is an empty TAN canteen or a blood canteen (tier + whether it's empty or filled)
        int tier = getCanteenTier(held.getItem());
        if (tier < 0) {
          return;
        }

        // Damage value decreases by 1 per 100 amount of blood filled in
        int emptyAmount;
        int maxDamage;
        int remainingDurability;

        if (tier < 10) {
            // empty canteen: the whole capacity can be filled
            emptyAmount = switch (tier) {
                case 0 -> 500;
                case 1 -> 600;
                case 2 -> 700;
                case 3 -> 1000;
                case 4 -> 1500;
                case 5 -> 2500;
                default -> 1000;
            };

            // For example, an empty iron canteen holds 700, so maxDamage is 7 and a full fill
            // leaves damage 0.
            maxDamage = emptyAmount / 100;
            remainingDurability = 0;

        } else {
            // partly filled blood canteen: each point of damage is 100 missing blood
            int dmgRaw = held.get(DataComponents.DAMAGE);
            // Damage 3 means room for 300, and remainingDurability is maxDamage minus 3.
            emptyAmount = dmgRaw * 100;
            maxDamage = held.getMaxDamage();
            remainingDurability = Math.max(0, held.getMaxDamage() - dmgRaw); // left space in dura
        }

        // A full blood canteen (damage 0) stops here.
        if (emptyAmount <= 0) return; // no room to fill

        // Try to access a fluid handler capability at the clicked position

		    Optional<IFluidHandler> handlerOpt;

        // Use the block entity for the lookup when there is one
        BlockEntity be = world.getBlockEntity(pos);
        // With a block entity present, the overload that takes it is used for the lookup.
        if (be != null) {
					  handlerOpt = Optional.ofNullable(
							world.getCapability(Capabilities.FluidHandler.BLOCK,
								pos, state, be, event.getFace()));
        } else {
					  handlerOpt = Optional.ofNullable(
                world.getCapability(Capabilities.FluidHandler.BLOCK,
                    pos, event.getFace()));
        }

        if (handlerOpt.isEmpty()) {
            return;}

        IFluidHandler handler = handlerOpt.get();



        // Inspect tank 0 and check if it has blood
        FluidStack fluidStack = handler.getFluidInTank(0);


        if (fluidStack == null) return;



				if (!fluidStack.is(ModFluids.BLOOD.get())) {
				return;
				}

        int amountInContainer = fluidStack.getAmount();

        if (amountInContainer < 100) return; // Ignore if lesser than minimum

        // Truncate to whole 100s

        int availableRounded = (amountInContainer / 100) * 100;

        // Determine how much to fill, no overspill: capped by available container amount and empty space
        int amountToFill = Math.min(emptyAmount, availableRounded);
        if (amountToFill < 100) return;

        // Decrease damage by 1 for every 100 blood filled
        int decreaseDamageByThisMuch = (amountToFill / 100);

        // Empty iron canteen filling 400: 7 - (0 + 4) = damage 3. Blood canteen with max 7 and
        // damage 5, filling 200: 7 - (2 + 2) = 3. The clamp keeps the result between 0 and
        // maxDamage.
        int finalDamage = maxDamage - (remainingDurability + decreaseDamageByThisMuch);
        finalDamage = Math.clamp(finalDamage, 0, maxDamage);

        try {
            // Drain from the handler the blood amount
            FluidStack drained = handler.drain(
                new FluidStack(ModFluids.BLOOD.get(), amountToFill),
                IFluidHandler.FluidAction.EXECUTE
            );
            // The item changes, and the event is cancelled, only when at least the requested
            // amount came out.
            if (drained != null && drained.getAmount() >= amountToFill) {
                // Determine filled canteen item for this tier
                Item filledCanteenItem = getFilledCanteenByTier(tier);
                ItemStack filledStack = new ItemStack(filledCanteenItem);

                filledStack.set(DataComponents.DAMAGE, finalDamage);

                // Replace or add to player inventory: remove one held canteen, add one filled canteen
                if (!player.getAbilities().instabuild) {
                    // reduce stack by 1
                    if (held.getCount() > 1) {
                        held.shrink(1);
                        // With more than one canteen held, one is used up and the filled one goes
                        // to the inventory, or drops at the player's feet if it doesn't fit.
                        if (!player.getInventory().add(filledStack)) {
                            // didn't fit into inventory; drop at player's feet
                            player.drop(filledStack, false);
                        }
                    } else {
                        // held had count 1: set hand to filledStack
                        player.setItemInHand(hand, filledStack);
                    }
                } else {
                    // creative: give filled canteen without consuming the held one
                    if (!player.getInventory().add(filledStack)) player.drop(filledStack, false);
                }

                // Cancel the event so the interaction doesn't continue as normal
                event.setCanceled(true);
            }
        } catch (Exception ignored) {
            // fail silently
            return;
        }
    }

    // Tier mapping:
    // 0 = leather  (500)
    // 1 = copper   (600)
    // 2 = iron     (700)
    // 3 = gold     (1000)
    // 4 = diamond  (1500)
    // 5 = netherite(2500)
    // 10..15 = the same materials as blood canteens

    // Get tier from an empty TAN canteen or a blood canteen item
    private int getCanteenTier(@NotNull Item item) {
        // Identity checks against registered items. Anything unlisted returns -1, and the handler
        // then ignores the click.
        if (item == TANItems.EMPTY_LEATHER_CANTEEN) return 0;
        if (item == TANItems.EMPTY_COPPER_CANTEEN) return 1;
        if (item == TANItems.EMPTY_IRON_CANTEEN) return 2;
        if (item == TANItems.EMPTY_GOLD_CANTEEN) return 3;
        if (item == TANItems.EMPTY_DIAMOND_CANTEEN) return 4;
        if (item == TANItems.EMPTY_NETHERITE_CANTEEN) return 5;

        if (item == TANComRegisterItems.LEATHER_BLOOD_CANTEEN.get()) return 10;
        if (item == TANComRegisterItems.COPPER_BLOOD_CANTEEN.get()) return 11;
        if (item == TANComRegisterItems.IRON_BLOOD_CANTEEN.get()) return 12;
        if (item == TANComRegisterItems.GOLD_BLOOD_CANTEEN.get()) return 13;
        if (item == TANComRegisterItems.DIAMOND_BLOOD_CANTEEN.get()) return 14;
        if (item == TANComRegisterItems.NETHERITE_BLOOD_CANTEEN.get()) return 15;
        return -1;
    }

    // Map tiers to filled canteen items
    private Item getFilledCanteenByTier(int tier) {
        // An empty tier (0..5) and its blood tier (10..15) map to the same blood canteen. Unknown
        // tiers fall back to leather.
        return switch (tier) {
            case 0, 10 -> TANComRegisterItems.LEATHER_BLOOD_CANTEEN.get();
            case 1, 11 -> TANComRegisterItems.COPPER_BLOOD_CANTEEN.get();
            case 2, 12 -> TANComRegisterItems.IRON_BLOOD_CANTEEN.get();
            case 3, 13 -> TANComRegisterItems.GOLD_BLOOD_CANTEEN.get();
            case 4, 14 -> TANComRegisterItems.DIAMOND_BLOOD_CANTEEN.get();
            case 5, 15 -> TANComRegisterItems.NETHERITE_BLOOD_CANTEEN.get();
            default -> TANComRegisterItems.LEATHER_BLOOD_CANTEEN.get();
        };
    }
}
