package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

// Stand-in for Minecraft's Style.
public class Style {

    public static final Style f_131099_ = new Style();

    /**
     * Ignores the format, while Minecraft returns a styled copy.
     */
    public Style m_131140_(ChatFormatting format) {
        return this;
    }
}
