package com.example.alexhorror.client.render;

import static org.junit.jupiter.api.Assertions.*;

import host.StandInClient;

import java.awt.image.BufferedImage;
import java.io.*;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Test skins: wolf, horse_brown: eyes (10, 12), (13, 12); first row (200, 90, 80), (200, 110, 50), clear (200, 0, 0),
// half-clear (200, 90, 80). noeyes: none. staring: 10 of 18 eye band pixels. big, 128 wide: (20, 24), (21, 25).
class HumanoidPetRendererTest {
    @TempDir
    File game;

    // Starts the client with the pet's NBT pairs, and returns what it printed.
    private String start(String pet) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        StandInClient.main((game + " " + pet).split(" "));
        System.setOut(out);
        return printed.toString();
    }

    // The eyes overlay's pixels that are not clear, as "x,y " with "!" after any that is not white.
    private String whiteEyes(String skin) throws Exception {
        String printed = start("Skin=" + skin + " WhiteEyesRevealed=true");
        String texture = printed.replaceAll("(?s).*name=eyes, texture=alexhorror:(\\S+)].*", "$1");
        BufferedImage overlay = ImageIO.read(new File(game, texture + ".png"));
        String white = "";
        for (int y = 0; y < overlay.getHeight(); y++) {
            for (int x = 0; x < overlay.getWidth(); x++) {
                int argb = overlay.getRGB(x, y);
                if (argb != 0) white += x + "," + y + (argb == -1 ? " " : "! ");
            }
        }
        return white;
    }

    @Test
    void onlyAWolfCollarOtherThanRedIsDyedAndAllAreDrawnAtFifteenSixteenths() throws Exception {
        assertTrue(start("Skin=steve CollarColor=3").contains("draw RenderType[name=entity_cutout_no_cull, "
                + "texture=alexhorror:textures/entity/humanoid_pet/steve.png] at scale [0.9375, 0.9375, 0.9375]"));
        start("CollarColor=3");
        assertArrayEquals(new int[] {0xFF40C7F2, 0xFFC86E32, 0x00C80000, 0x8040C7F2},
                ImageIO.read(new File(game, "dynamic/humanoid_pet/wolf_3.png")).getRGB(0, 0, 4, 1, null, 0, 4));
        assertTrue(start("CollarColor=14").contains("texture=alexhorror:textures/entity/humanoid_pet/wolf.png]"));
    }

    @Test
    void eyesAreWhiteAtTheTracedOrBuiltInMaskOnlyWhenRevealed() throws Exception {
        assertFalse(start("WhiteEyesRevealed=false").contains("name=eyes"));
        assertEquals("10,12 13,12 ", whiteEyes("wolf"));
        assertEquals("20,24 21,25 ", whiteEyes("big"));
        assertEquals("6,12 7,12 16,12 17,12 6,13 7,13 16,13 17,13 ", whiteEyes("horse_brown"));
        // An unreadable skin, or one with no eyes or too many, gets the player mask.
        for (String skin : List.of("ghost", "noeyes", "staring")) {
            assertEquals("9,12 10,12 13,12 14,12 9,13 10,13 13,13 14,13 ", whiteEyes(skin), skin);
        }
    }
}
