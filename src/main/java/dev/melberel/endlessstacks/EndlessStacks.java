package dev.melberel.endlessstacks;

import com.mojang.logging.LogUtils;

import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

/**
 * Nothing is set up at construction; the client tooltip handler registers itself through its
 * EventBusSubscriber annotation.
 */
@Mod(EndlessStacks.MODID)
public class EndlessStacks {

    // Define mod id in a common place for everything to reference
    public static final String MODID = "endlessstacks";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();

    public EndlessStacks() {
    }
}
