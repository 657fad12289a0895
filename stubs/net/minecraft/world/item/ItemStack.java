package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Items.Item;
import net.minecraft.world.item.enchantment.Enchantments.Enchantment;

// Stand-in for Minecraft's ItemStack; enchantments are not kept, as the stick hides them.
public class ItemStack {

    public enum TooltipPart { ENCHANTMENTS }

    private final Item item;
    private CompoundTag tag;
    public Component name;

    public ItemStack(Item item) {
        this.item = item;
        name = Component.m_237113_(item.name());
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public boolean m_41782_() {
        return tag != null;
    }

    public boolean m_150930_(Item other) {
        return item == other;
    }

    public void m_41714_(Component name) {
        this.name = name;
    }

    /**
     * Does nothing here; Minecraft stores the enchantment in the tag.
     */
    public void m_41663_(Enchantment enchantment, int level) {
    }

    /**
     * Does nothing here; Minecraft sets HideFlags.
     */
    public void m_41654_(TooltipPart part) {
    }
}
