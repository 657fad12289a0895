package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

// Stand-in for Minecraft's Player and Inventory.
public class Player extends Entity {

    private final int permissionLevel;
    private final GameProfile profile;
    private final Inventory inventory = new Inventory();

    protected Player(MinecraftServer server, String name, int permissionLevel) {
        super(server, name);
        this.permissionLevel = permissionLevel;
        // The id comes from the name, as a server in offline mode makes it.
        profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name);
    }

    public CommandSourceStack m_20203_() {
        return new CommandSourceStack(server, name, permissionLevel, this);
    }

    public void m_5661_(Component message, boolean actionBar) {
        server.tell(name, message, actionBar);
    }

    public void m_213846_(Component message) {
        m_5661_(message, false);
    }

    // The main hand is the first slot.
    public ItemStack m_21205_() {
        // An empty inventory gives a new Air stack on each call, while Minecraft returns the
        // shared ItemStack.EMPTY.
        return inventory.isEmpty() ? new ItemStack(Items.AIR) : inventory.get(0);
    }

    public GameProfile m_36316_() {
        return profile;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public static class Inventory extends ArrayList<ItemStack> {

        public boolean m_36054_(ItemStack stack) {
            // Appends without merging stacks, while Minecraft stacks like items together.
            return size() < 36 && add(stack);
        }
    }
}
