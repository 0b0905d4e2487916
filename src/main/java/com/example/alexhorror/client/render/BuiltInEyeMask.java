package com.example.alexhorror.client.render;

import java.util.*;

public enum BuiltInEyeMask {
    // Two 2x2 eyes on the face front of a 64x64 skin.
    PLAYER_2X2(9, 13),
    // Two 2x2 eyes on the head's side faces, next to the front.
    HORSE_SIDES(6, 16);

    private final EyeMask mask;

    BuiltInEyeMask(int leftX, int rightX) {
        List<int[]> pixels = new ArrayList<>();
        for (int x : new int[] {leftX, leftX + 1, rightX, rightX + 1}) {
            for (int y = 12; y <= 13; y++) pixels.add(new int[] {x, y});
        }
        mask = new EyeMask(64, 64, pixels);
    }

    public EyeMask mask() {
        return mask;
    }
}
