/*
 * Tests the disc loot config by starting the client on a temporary game folder whose config file
 * holds given TOML text, then reading the saved file and the static getters. The first test covers
 * the default layout, the order of the sections and a one-time switch-on of the showcase guarded
 * by a marker file. The second covers how the getters normalise edited values and how refused
 * values are saved back as defaults.
 */
package com.example.alexhorror.config;

import static org.junit.jupiter.api.Assertions.*;

import host.StandInClient;

import java.nio.file.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DiscLootConfigTest {
    @TempDir
    Path game;

    // Starts the client on a config file holding the text, and returns the file as saved.
    private String start(String toml) throws Exception {
        // The name follows the client's modid-type.toml rule for the common config.
        Path file = Files.createDirectories(game.resolve("config")).resolve("alexhorror-common.toml");
        Files.writeString(file, toml);
        StandInClient.main(game.toString());
        return Files.readString(file);
    }

    @Test
    void firstStartWritesDefaultsInOrderAndTheShowcaseIsSwitchedOnOnce() throws Exception {
        // An empty file gets every default, and the pattern checks that the sections come in this
        // order with chance's comment directly above it.
        assertTrue(start("").matches("(?s)\\[disc_chest_loot].*#How often to add the disc \\(0=never, 1=always\\)\n"
                + "\tchance = 0.025\n.*\\[api_keys].*\\[burning_base_event].*\\[horror_intensity].*"
                + "\\[creator_showcase].*\\[standalone_alex_spotting].*\\[nicknames].*"));
        // Without the marker, as before 1.2.0, a false is switched on and saved.
        Path marker = game.resolve("config/alexhorror-creator-showcase-1.2.0.marker");
        // The first start wrote the marker, so deleting it makes the next start treat the file as
        // one that has never had the switch applied.
        Files.delete(marker);
        String off = "[creator_showcase]\nenabled = false\n";
        // With no marker, a false showcase flag is turned to true and saved, and the marker is
        // written.
        assertFalse(start(off).contains("= false"));
        assertTrue(DiscLootConfig.creatorShowcaseEnabled() && Files.exists(marker));
        // Once the marker exists, the same false is kept and read as off.
        assertTrue(start(off).contains("enabled = false"));
        assertFalse(DiscLootConfig.creatorShowcaseEnabled());
    }

    @Test
    void editedValuesAreReadWithTheGettersRulesAndRefusedOnesSavedAsDefaults() throws Exception {
        start("""
            [disc_chest_loot]
            chance = 1
            whitelist_namespaces = ["Minecraft", " ", "minecraft"]
            whitelist_loot_tables = ["chests/igloo", "a:Bad"]
            [api_keys]
            groq_api_key = " abc "
            assembly_ai_api_key = " "
            [horror_intensity]
            preset = " calm "
            [standalone_alex_spotting]
            rarity = " Rare "
            """);
        // An integer 1 passes the range check and reads as 1.0.
        assertEquals(1.0F, DiscLootConfig.chance());
        // Namespaces are expected trimmed and lowercased, with blanks dropped and duplicates
        // merged, so three entries give one.
        assertEquals("[minecraft]", DiscLootConfig.whitelistNamespaces().toString());
        // A table with no namespace gains minecraft:, and one whose path has an uppercase letter
        // is dropped.
        assertEquals("[minecraft:chests/igloo]", DiscLootConfig.whitelistLootTables().toString());
        // Keys are trimmed, and a blank key counts as no override.
        assertEquals("abc", DiscLootConfig.groqApiKeyOverride());
        assertNull(DiscLootConfig.assemblyAiApiKeyOverride());
        // The preset is trimmed and lowercased, and calm gives a sign rate scale of 0.35.
        assertEquals(0.35, DiscLootConfig.signRateScale());
        assertEquals("rare", DiscLootConfig.standaloneAlexSpottingRarityId());

        String refused = start("""
            [disc_chest_loot]
            enabled = "false"
            chance = 5
            whitelist_loot_tables = ["minecraft:chests/igloo_chest", 3]
            [horror_intensity]
            preset = "loud"
            [standalone_alex_spotting]
            rarity = "legendary"
            """);
        // The string "false" fails the boolean check, so the default true is saved and read.
        assertTrue(DiscLootConfig.enabled());
        // An out-of-range chance, an unknown rarity and a list holding a non-string each revert to
        // their defaults in the saved file.
        assertTrue(refused.contains("chance = 0.025\n") && refused.contains("rarity = \"uncommon\""));
        assertFalse(refused.contains("\"false\"") || refused.contains("3]"));
        // The unknown preset loud reads as a scale of 0.5.
        assertEquals(0.5, DiscLootConfig.signRateScale());
    }
}
