package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

// Stand-in for Minecraft's Component and MutableComponent; formats are not kept, as nothing
// here renders them.
public class Component {

    private String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component m_237113_(String text) {
        return new Component(text);
    }

    public String getString() {
        return text;
    }

    public Component m_130940_(ChatFormatting format) {
        return this;
    }

    public Component m_130944_(ChatFormatting... formats) {
        return this;
    }

    public Component m_7220_(Component sibling) {
        text += sibling.getString();
        return this;
    }

    public Component m_130948_(Style style) {
        return this;
    }
}
