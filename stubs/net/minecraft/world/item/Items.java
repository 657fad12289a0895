package net.minecraft.world.item;

// Stand-in for Minecraft's Items and Item.
public class Items {

    public static final Item f_42398_ = new Item("Stick");
    public static final Item AIR = new Item("Air");

    public record Item(String name) {
    }
}
