/*
 * Drinkable blood canteen for vampire players. use() starts the 32-tick drink only in creative
 * mode, or when the player's vampire level is nonzero and their blood stats say they need blood.
 * finishUsingItem then feeds blood from the stored food properties. For non-creative players on
 * the server it also costs one durability. When that breaks the stack, it returns the empty
 * canteen picked by the tier given at construction.
 */
package com.tortavel.maxsvampirismcompatplus.toughasnailscompat.item;

import de.teamlapen.vampirism.entity.player.vampire.VampirePlayer;
import de.teamlapen.vampirism.entity.vampire.DrinkBloodContext;
import de.teamlapen.vampirism.items.VampirismItemBloodFoodItem;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import toughasnails.api.item.TANItems;

public class TANComBloodCanteenItem extends VampirismItemBloodFoodItem {

    /**
     * Length of the drink in ticks, returned for every stack by getUseDuration.
     */
    private static final int CONSUME_TICKS = 32;

    /**
     * Tiers 0 to 5 map from leather through netherite in getEmptyCanteen, and any other value
     * falls back to leather.
     */
    private int tier;
    /**
     * Also kept here so finishUsingItem can read nutrition and saturation directly when drinking.
     */
    private FoodProperties vampireFood;

    public TANComBloodCanteenItem(Item.Properties props, FoodProperties vampireFood, int tier) {
        super(props, vampireFood);
        this.tier = tier;
        this.vampireFood = vampireFood;
    }
    
    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return CONSUME_TICKS;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        var vampire = VampirePlayer.get(player);
        if (player.isCreative()) {
            return ItemUtils.startUsingInstantly(level, player, hand);
        } else {
            // A level of 0 fails the use, and so does a player whose blood stats need no blood.
            // The held stack comes back unchanged.
            if (vampire.getLevel() != 0 && vampire.getBloodStats().needsBlood()) {
                return ItemUtils.startUsingInstantly(level, player, hand);
            } else {
                return new InteractionResultHolder<>(InteractionResult.FAIL, stack);
            }
        }
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level worldIn, LivingEntity entityLiving) {
        // A living entity that is not a player gets the stack back with no drinking and no
        // durability loss.
        Player player = entityLiving instanceof Player ? (Player)entityLiving : null;
        if (player == null) {
            return stack;
        } else {
            var vampire = VampirePlayer.get(player);
            player.awardStat(Stats.ITEM_USED.get(this));
            // Runs on both client and server, ahead of the durability step.
            vampire.drinkBlood(vampireFood.nutrition(), vampireFood.saturation(), new DrinkBloodContext(stack));
            // The casts below need a server level and server player, so damage is applied only off
            // the client. Creative (instabuild) players skip it, so their canteens never wear out.
            if (!worldIn.isClientSide() && !player.getAbilities().instabuild) {
                // Built before the damage, since the damage step may break the held stack.
                ItemStack emptyStack = new ItemStack(getEmptyCanteen());
                // A lambda can only capture effectively final locals, so the flag lives in a
                // mutable holder.
                AtomicBoolean broken = new AtomicBoolean(false);
                
                // When the last use breaks the canteen, hand back the matching empty canteen
                stack.hurtAndBreak(1, (ServerLevel) worldIn, (ServerPlayer) player, (item) -> {
                    broken.set(true);
                });
 
                // For example, a leather canteen with durability 5 breaks on its fifth drink and
                // comes back as an empty leather canteen.
                if (broken.get()) {
                    return emptyStack;
                }
            }
            return stack;
        }
    }

    public Item getEmptyCanteen() {

        return switch (tier) {
            case 1 -> TANItems.EMPTY_COPPER_CANTEEN;
            case 2 -> TANItems.EMPTY_IRON_CANTEEN;
            case 3 -> TANItems.EMPTY_GOLD_CANTEEN;
            case 4 -> TANItems.EMPTY_DIAMOND_CANTEEN;
            case 5 -> TANItems.EMPTY_NETHERITE_CANTEEN;
            default -> TANItems.EMPTY_LEATHER_CANTEEN;
        };
    }


    
}
