/*
 * Mod entry point, constructed by Forge's loader. It registers two COMMON config specs under their
 * own file names and subscribes four gameplay handler instances to the Forge game bus. It then
 * attaches the data-pack handler to the mod bus, and the 5x5 crafting screen class too on the
 * client only. Last, it hands that bus to each deferred registry holder.
 */
package com.dallevo;

import com.dallevo.client.Crafting5x5Screen;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(DallevoMod.MODID)
public class DallevoMod {
    /**
     * Every DeferredRegister in this mod is created with MODID, so it is the namespace of all
     * registered ids.
     */
    public static final String MODID = "dallevo";
    public static final Logger LOGGER = LogManager.getLogger(MODID);

    public DallevoMod() {
        ModLoadingContext modLoadingContext = ModLoadingContext.get();

        modLoadingContext.registerConfig(
                ModConfig.Type.COMMON, Config.SPEC, "dallevo-common.toml");
        modLoadingContext.registerConfig(
                ModConfig.Type.COMMON, RecipesConfig.SPEC, "dallevo-recipes.toml");

        // Instances are registered, so their non-static @SubscribeEvent methods get game events
        // and each keeps its own state, such as the lazily built id sets in MobBlockHandler and
        // EnchantmentStripHandler.
        MinecraftForge.EVENT_BUS.register(new MobBlockHandler());
        MinecraftForge.EVENT_BUS.register(new AnimalBoneDropHandler());
        MinecraftForge.EVENT_BUS.register(new EnchantmentStripHandler());
        MinecraftForge.EVENT_BUS.register(new GrassSeedDropHandler());
        // Registering the class rather than an instance binds only its static @SubscribeEvent
        // methods; AddPackFindersEvent is delivered on the mod bus, not the game bus.
        FMLJavaModLoadingContext.get().getModEventBus().register(GeneratedPackHandler.class);
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The screen registers itself on client setup; a dedicated server has no screens.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modEventBus.register(Crafting5x5Screen.class);
        }
        // Each call only attaches a DeferredRegister; the suppliers run later during Forge's
        // registry events, so attaching ModItems before ModBlocks does not stop CORN_SEEDS from
        // reading ModBlocks.CORN_CROP.
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        ModRecipes.register(modEventBus);
        ModCreativeTab.register(modEventBus);
        LOGGER.info("Dallevo carregado. Edite config/dallevo-common.toml e config/dallevo-recipes.toml e reinicie o jogo para aplicar mudan\u00c3\u00a7as.");
    }
}
