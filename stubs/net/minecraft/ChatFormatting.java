package net.minecraft;

// Stand-in for Minecraft's ChatFormatting.
public enum ChatFormatting {
    GOLD, RED, BOLD, YELLOW, GREEN, GRAY, AQUA
}
