/*
 * Builds the mod's Forge config spec in one static block and exposes each value through static
 * getters that normalise what the user typed. Sections cover disc chest loot, service keys, the
 * burning base event, horror intensity, the creator showcase, standalone spotting and nickname
 * learning. Getters trim and change the case of strings, and fall back to fixed values for blank
 * or unknown input. onConfigLoading handles the loading event and runs a one-time migration that
 * is guarded by a marker file in the config directory.
 */
package com.example.alexhorror.config;

import com.example.alexhorror.AlexHorrorMod;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.loading.FMLPaths;

public class DiscLootConfig {
    // Creator Showcase 1.2.0: every existing and new config defaults the showcase on exactly
    // once.  A user turning it back off afterward must keep their choice, so the migration is
    // protected by a marker instead of running every startup.
    private static final String SHOWCASE_MIGRATION_MARKER = "alexhorror-creator-showcase-1.2.0.marker";

    /**
     * onConfigLoading compares against this instance by identity to ignore loading events for
     * other specs.
     */
    public static final ForgeConfigSpec SPEC;

    private static final ForgeConfigSpec.BooleanValue ENABLED;
    private static final ForgeConfigSpec.DoubleValue CHANCE;
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> WHITELIST_NAMESPACES;
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> WHITELIST_LOOT_TABLES;
    private static final ForgeConfigSpec.ConfigValue<String> GROQ_API_KEY_OVERRIDE;
    private static final ForgeConfigSpec.ConfigValue<String> ASSEMBLY_AI_API_KEY_OVERRIDE;
    private static final ForgeConfigSpec.BooleanValue USE_SERVER_API_KEYS_FOR_MULTIPLAYER;
    private static final ForgeConfigSpec.BooleanValue BURNING_BASE_EVENT_ENABLED;
    private static final ForgeConfigSpec.BooleanValue BURNING_BASE_ONCE_PER_WORLD;
    private static final ForgeConfigSpec.ConfigValue<String> HORROR_INTENSITY;
    private static final ForgeConfigSpec.BooleanValue CREATOR_SHOWCASE_ENABLED;
    private static final ForgeConfigSpec.BooleanValue STANDALONE_ALEX_SPOTTING_ENABLED;
    private static final ForgeConfigSpec.BooleanValue NICKNAME_LEARNING_ENABLED;
    private static final ForgeConfigSpec.ConfigValue<String> STANDALONE_ALEX_SPOTTING_RARITY;

    static {
        // Each push/pop pair opens a section, so keys are scoped and disc_chest_loot.enabled does
        // not clash with burning_base_event.enabled.
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        b.push("disc_chest_loot");

        ENABLED = b.comment("Enable adding the music disc to chest loot")
                .define("enabled", true);

        // The default of 0.025 means about one eligible chest in forty gets the disc, and values
        // outside 0..1 are rejected by the range.
        CHANCE = b.comment("How often to add the disc (0=never, 1=always)")
                .defineInRange("chance", 0.025, 0.0, 1.0);

        // Empty lists are allowed, and the validator only checks that each element is a String.
        // Lowercasing and blank filtering happen in whitelistNamespaces().
        WHITELIST_NAMESPACES = b.comment("Which mods' chests can get the disc")
                .defineListAllowEmpty(
                        List.of("whitelist_namespaces"),
                        () -> List.of("minecraft"),
                        o -> o instanceof String
                );

        // Entries stay plain strings here. whitelistLootTables() parses them into resource
        // locations and drops any that fail to parse.
        WHITELIST_LOOT_TABLES = b.comment("Specific chests where the disc can appear")
                .defineListAllowEmpty(
                        List.of("whitelist_loot_tables"),
                        () -> List.of(
                                "minecraft:chests/abandoned_mineshaft",
                                "minecraft:chests/buried_treasure",
                                "minecraft:chests/desert_pyramid",
                                "minecraft:chests/igloo_chest",
                                "minecraft:chests/jungle_temple",
                                "minecraft:chests/nether_bridge",
                                "minecraft:chests/pillager_outpost",
                                "minecraft:chests/shipwreck_supply",
                                "minecraft:chests/simple_dungeon",
                                "minecraft:chests/stronghold_corridor",
                                "minecraft:chests/stronghold_crossing",
                                "minecraft:chests/underwater_ruin_big",
                                "minecraft:chests/underwater_ruin_small",
                                "minecraft:chests/village/village_cartographer",
                                "minecraft:chests/village/village_tannery"
                        ),
                        o -> o instanceof String
                );

        b.pop();

        b.push("api_keys");

        // Blank by default. groqApiKeyOverride() passes the value through normalizedOptionalValue,
        // so a blank value reaches callers as null.
        GROQ_API_KEY_OVERRIDE = b.comment("Optional Groq API key for persistent LLM sign responses. Leave blank to disable Groq unless a temporary key, JVM property, or environment variable is provided.")
                .define("groq_api_key", "");

        ASSEMBLY_AI_API_KEY_OVERRIDE = b.comment("Optional AssemblyAI API key for persistent voice transcription. Leave blank to disable AssemblyAI unless a runtime key is provided.")
                .define("assembly_ai_api_key", "");

        USE_SERVER_API_KEYS_FOR_MULTIPLAYER = b.comment(
                        "If true, the server or LAN host uses the keys above for everyone who joins.",
                        "This is the simple setup most servers want: friends do not need to set up their own Groq or AssemblyAI keys.",
                        "If false in multiplayer, the host keys are not shared with everyone. Players without a server-side runtime key just get the built-in sign lines and no AssemblyAI transcription."
                )
                .define("use_server_api_keys_for_multiplayer", true);

        b.pop();

        b.push("burning_base_event");
        BURNING_BASE_EVENT_ENABLED = b.comment("Enable the burning base event.")
                .define("enabled", true);
        BURNING_BASE_ONCE_PER_WORLD = b.comment("If true, event can happen once per world. If false, it can happen repeatedly.")
                .define("once_per_world", true);
        b.pop();

        b.push("horror_intensity");
        // This define has no validator, so any string is accepted. horrorIntensity() uppercases
        // it, and signRateScale() treats unknown names like NORMAL.
        HORROR_INTENSITY = b.comment(
                "Controls how aggressive and frequent Alex's events are.",
                "CALM    — slower buildup, longer silences, good for long multiplayer sessions.",
                "NORMAL  — the default balanced experience.",
                "INTENSE — ~30% faster escalation, narrative gates require only 1 hint.",
                "NIGHTMARE — ~70% faster escalation, compressed for short sessions or YouTubers.")
            .define("preset", "NIGHTMARE");
        b.pop();

        b.push("creator_showcase");
        // Defaults to true for new files. For existing files that already hold false,
        // onConfigLoading switches it on once.
        CREATOR_SHOWCASE_ENABLED = b.comment(
                        "Prefer scheduled event families the player has not experienced yet when they are otherwise eligible.",
                        "This never bypasses event safety, world-context, cooldown, or narrative requirements.",
                        "On by default since 1.2.0 (switched on once for existing configs too); set to false to turn it off.")
                .define("enabled", true);
        b.pop();

        b.push("standalone_alex_spotting");
        STANDALONE_ALEX_SPOTTING_ENABLED = b.comment("Enable standalone Alex spotting controller.")
                .define("enabled", true);
        STANDALONE_ALEX_SPOTTING_RARITY = b.comment(
                        "Standalone Alex spotting rarity preset.",
                        "Valid values: common, uncommon, rare")
                .define("rarity", "uncommon", o -> {
                    // Validation trims and lowercases first, so " Rare " passes and is later
                    // normalised the same way by standaloneAlexSpottingRarityId().
                    if (!(o instanceof String s)) return false;
                    String normalized = s.trim().toLowerCase(Locale.ROOT);
                    return normalized.equals("common") ||
                            normalized.equals("uncommon") ||
                            normalized.equals("rare");
                });
        b.pop();

        b.push("nicknames");
        NICKNAME_LEARNING_ENABLED = b.comment(
                        "Let Alex learn what players call each other in chat (after three consistent sightings) and use it on signs.",
                        "Learned names are saved with the world. Players can run /alex forget to wipe theirs.")
                .define("learn_from_chat", true);
        b.pop();

        SPEC = b.build();
    }

    private DiscLootConfig() {}

    public static boolean enabled() {
        return ENABLED.get();
    }

    public static float chance() {
        return CHANCE.get().floatValue();
    }

    public static Set<String> whitelistNamespaces() {
        // Blank entries are skipped and the rest are lowercased but not trimmed, so duplicates
        // collapse: ["Minecraft", "minecraft", " "] gives {"minecraft"}.
        Set<String> out = new HashSet<>();
        for (String raw : WHITELIST_NAMESPACES.get()) {
            if (raw == null || raw.isBlank()) continue;
            out.add(raw.toLowerCase(Locale.ROOT));
        }
        return out;
    }

    public static Set<ResourceLocation> whitelistLootTables() {
        return parseResourceLocationSet(WHITELIST_LOOT_TABLES.get());
    }

    public static String groqApiKeyOverride() {
        return normalizedOptionalValue(GROQ_API_KEY_OVERRIDE.get());
    }

    public static String assemblyAiApiKeyOverride() {
        return normalizedOptionalValue(ASSEMBLY_AI_API_KEY_OVERRIDE.get());
    }

    public static boolean useServerApiKeysForMultiplayer() {
        return USE_SERVER_API_KEYS_FOR_MULTIPLAYER.get();
    }
    public static boolean burningBaseEventEnabled() {
        return BURNING_BASE_EVENT_ENABLED.get();
    }

    public static boolean burningBaseOncePerWorld() {
        return BURNING_BASE_ONCE_PER_WORLD.get();
    }

    private static Set<ResourceLocation> parseResourceLocationSet(List<? extends String> values) {
        Set<ResourceLocation> out = new HashSet<>();
        // Null and blank strings are skipped before parsing, and a null from the parse also skips
        // the entry, so one bad entry never empties the whole set.
        for (String raw : values) {
            if (raw == null || raw.isBlank()) continue;
            ResourceLocation rl = ResourceLocation.m_135820_(raw);
            if (rl == null) continue;
            out.add(rl);
        }
        return out;
    }

    /**
     * Turns null, empty or whitespace-only text into null and otherwise trims it: "  abc  " gives
     * "abc" and "   " gives null.
     */
    private static String normalizedOptionalValue(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    /**
     * Returns the configured intensity preset in upper case, or NORMAL when it is blank.
     */
    public static String horrorIntensity() {
        String raw = HORROR_INTENSITY.get();
        if (raw == null || raw.isBlank()) return "NORMAL";
        // Trimming before uppercasing means " nightmare " reads as NIGHTMARE.
        return raw.trim().toUpperCase(Locale.ROOT);
    }

    // Multiplier for sign-write probabilities: CALM 0.35, NORMAL 0.5, INTENSE 0.75, NIGHTMARE 1.0.
    public static double signRateScale() {
        // Anything unmatched, including a misspelt preset such as "EXTREME", falls to the default
        // branch and scales like NORMAL at 0.5.
        return switch (horrorIntensity()) {
            case "CALM" -> 0.35;
            case "INTENSE" -> 0.75;
            case "NIGHTMARE" -> 1.0;
            default -> 0.5; // "NORMAL"
        };
    }

    public static void onConfigLoading(ModConfigEvent.Loading event) {
        // The event can carry another config's spec, and only this SPEC is handled.
        if (event.getConfig().getSpec() != SPEC) {
            return;
        }
        // The marker is a separate file in the config directory, so its presence does not depend
        // on anything stored in the config file itself.
        Path marker = FMLPaths.CONFIGDIR.get().resolve(SHOWCASE_MIGRATION_MARKER);
        // With no marker present, the value below is forced on even if the user had set it to
        // false.
        if (Files.exists(marker)) {
            return;
        }
        // The value is set and saved only when it is currently false, so a config that is already
        // on is not rewritten. The marker is written in both cases.
        if (!CREATOR_SHOWCASE_ENABLED.get()) {
            CREATOR_SHOWCASE_ENABLED.set(true);
            CREATOR_SHOWCASE_ENABLED.save();
            AlexHorrorMod.LOGGER.info("[Config] Creator Showcase switched on for 1.2.0");
        }
        try {
            // If this write fails, the marker stays absent, so the migration runs again on the
            // next load and switches the showcase back on.
            Files.writeString(marker, "creatorShowcaseOn=1.2.0" + System.lineSeparator(),
                    StandardCharsets.UTF_8);
        } catch (IOException e) {
            AlexHorrorMod.LOGGER.warn("Failed to write {}", marker, e);
        }
    }

    public static boolean creatorShowcaseEnabled() {
        return CREATOR_SHOWCASE_ENABLED.get();
    }

    public static boolean nicknameLearningEnabled() {
        return NICKNAME_LEARNING_ENABLED.get();
    }

    public static boolean standaloneAlexSpottingEnabled() {
        return STANDALONE_ALEX_SPOTTING_ENABLED.get();
    }

    public static String standaloneAlexSpottingRarityId() {
        String raw = STANDALONE_ALEX_SPOTTING_RARITY.get();
        // Blank or unrecognised values give "rare", and " Common " gives "common".
        if (raw == null || raw.isBlank()) return "rare";
        String normalized = raw.trim().toLowerCase(Locale.ROOT);
        if (normalized.equals("common") ||
                normalized.equals("uncommon") ||
                normalized.equals("rare")) {
            return normalized;
        }
        return "rare";
    }
}
