package com.dorderex.defaultscommand;

import net.minecraftforge.fml.common.Mod;

// The handlers in the command package register themselves through their annotation.
@Mod("defaultscommand")
public class DefaultsCommand {
}
