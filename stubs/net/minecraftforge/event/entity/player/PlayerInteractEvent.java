package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// Stand-in for Forge's PlayerInteractEvent.
public class PlayerInteractEvent {

    /**
     * Not cancelable here, unlike Forge.
     */
    public record RightClickItem(Player getEntity, InteractionHand getHand, ItemStack getItemStack) {
    }
}
