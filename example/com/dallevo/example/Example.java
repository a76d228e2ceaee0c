/*
 * Drives the mod outside a running game the way a Forge client would. loadMod sets the game
 * directory and the client dist, constructs the mod, and posts registry and client-setup events on
 * its mod bus. findPack posts a server-data pack-finder event on that same bus, and loadRecipes
 * reads the found pack into a RecipeManager. runJei feeds a JEI plug-in through StandInJei. main
 * calls these in that order and prints what each produced; the client level and its recipe manager
 * must be in place before runJei, or the plug-in has no recipes to list.
 */
package com.dallevo.example;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import com.dallevo.Crafting5x5Recipe;
import com.dallevo.DallevoMod;
import com.dallevo.ModRecipes;
import com.dallevo.client.jei.DallevoJeiPlugin;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.library.StandInJei;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The example: plays Forge's part for a client, loading the mod from a game dir (default run/),
 * then finding its data pack, loading the pack's recipes and calling the JEI plug-in.
 */
public class Example {

    public static void main(String[] args) throws IOException {
        // With no argument the game directory is the relative path run, resolved against the
        // working directory.
        Path gameDir = Path.of(args.length > 0 ? args[0] : "run");
        loadMod(gameDir);
        // Lists only the top level of the config directory, sorted, to show which config files the
        // mod's construction wrote; try-with-resources closes the directory stream.
        try (Stream<Path> files = Files.list(FMLPaths.CONFIGDIR.get())) {
            files.filter(Files::isRegularFile).sorted().forEach(f -> System.out.println("config written: " + f));
        }
        // Only ids whose namespace equals the mod id are printed, so vanilla entries in the same
        // registries are skipped.
        for (ForgeRegistry<?> registry : ForgeRegistry.all()) {
            registry.entries().keySet().stream().filter(id -> id.getNamespace().equals(DallevoMod.MODID))
                    .forEach(id -> System.out.println(registry.getRegistryName().getPath() + ": " + id));
        }

        Pack pack = findPack();
        System.out.println("pack offered: " + pack.getId() + " at " + pack.getDefaultPosition());
        // Files.walk goes through every depth below the pack's root, and sorting keeps the printed
        // order stable between runs.
        try (Stream<Path> files = Files.walk(pack.open().getRoot())) {
            files.filter(Files::isRegularFile).sorted().forEach(f -> System.out.println("pack file: " + f));
        }
        RecipeManager recipes = loadRecipes(pack);
        for (Crafting5x5Recipe recipe : recipes.m_44013_(ModRecipes.CRAFTING_5X5.get())) {
            System.out.println("crafting_5x5 recipe " + recipe.m_6423_() + " -> " + recipe.m_8043_(null));
        }

        // A fresh client level seeded with 0 gets the loaded recipes; without a client level the
        // plug-in registers no recipes, as JeiTest checks, so this must come before runJei.
        Minecraft.m_91087_().f_91073_ = new ClientLevel(RandomSource.create(0));
        Minecraft.m_91087_().f_91073_.setRecipeManager(recipes);
        StandInJei jei = runJei(new DallevoJeiPlugin());
        for (IRecipeCategory<?> category : jei.categories) {
            System.out.println("JEI category " + category.getRecipeType().getUid() + " '" + category.getTitle()
                    + "' with " + jei.recipes.get(category.getRecipeType()).size() + " recipe(s)");
        }
        System.out.println("JEI catalysts " + jei.catalysts);
        jei.transferInfos.forEach(info -> System.out.println("JEI transfer handler for " + info.getContainerClass().getSimpleName()));
    }

    /** Sets the game dir, constructs the mod as a client does, fires the registry events, then client setup. */
    public static void loadMod(Path gameDir) {
        FMLPaths.loadAbsolutePaths(gameDir);
        // The dist is set to client before the mod is constructed, so anything the constructor
        // decides by dist follows the client path.
        FMLEnvironment.dist = Dist.CLIENT;
        new DallevoMod();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Registry events are posted after construction, so listeners the constructor put on the
        // mod bus receive them, and client setup is posted only once registration has run.
        RegisterEvent.fireAll(modBus);
        modBus.post(new FMLClientSetupEvent());
    }

    /** Fires AddPackFindersEvent for server data, as the server does, and gives the one pack offered. */
    public static Pack findPack() {
        AddPackFindersEvent event = new AddPackFindersEvent(PackType.SERVER_DATA);
        FMLJavaModLoadingContext.get().getModEventBus().post(event);
        List<Pack> packs = event.getPacks();
        // Only the first offered pack is returned; with none offered the result is null.
        return packs.isEmpty() ? null : packs.get(0);
    }

    /**
     * Builds a new RecipeManager on each call, so the result holds only this pack's recipes; the
     * IOException is passed up to the caller.
     */
    public static RecipeManager loadRecipes(Pack pack) throws IOException {
        RecipeManager manager = new RecipeManager();
        manager.load(pack.open());
        return manager;
    }

    /** Calls the plug-in as JEI does, then lays out each registered recipe of each category. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static StandInJei runJei(IModPlugin plugin) {
        StandInJei jei = new StandInJei();
        // Calls follow JEI's order: categories come first, so the recipe, catalyst and transfer
        // calls can refer to the recipe types those categories declare.
        plugin.registerCategories(jei);
        plugin.registerRecipes(jei);
        plugin.registerRecipeCatalysts(jei);
        plugin.registerRecipeTransferHandlers(jei);
        for (IRecipeCategory category : jei.categories) {
            // A category with no registered recipes falls back to an empty list; each recipe is
            // laid out with IFocusGroup.EMPTY, so no focus changes the slots.
            for (Object recipe : jei.recipes.getOrDefault(category.getRecipeType(), List.of())) {
                category.setRecipe(jei, recipe, IFocusGroup.EMPTY);
            }
        }
        return jei;
    }
}
