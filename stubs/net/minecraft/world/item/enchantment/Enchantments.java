package net.minecraft.world.item.enchantment;

// Stand-in for Minecraft's Enchantments and Enchantment.
public class Enchantments {

    public static final Enchantment f_44986_ = new Enchantment("Unbreaking");

    public record Enchantment(String name) {
    }
}
