package com.example.alexhorror.client.render;

import java.util.*;

public final class SkinEyeFinder {
    public interface Pixels {
        int argb(int x, int y);
    }

    private SkinEyeFinder() {}

    public static int abgrToArgb(int abgr) {
        return (abgr & 0xFF00FF00) | ((abgr >> 16) & 0xFF) | ((abgr & 0xFF) << 16);
    }

    // Null when no opaque pixel of the eye band stands out from the skin tone, or more than half do.
    public static EyeMask find(int width, int height, Pixels pixels) {
        int s = width / 64;
        if (width < 64 || height < 16 * s) return null;
        // The skin tone is the most common opaque colour of the face front.
        Map<Integer, Integer> counts = new HashMap<>();
        int tone = 0;
        for (int y = 8 * s; y < 16 * s; y++) {
            for (int x = 8 * s; x < 16 * s; x++) {
                int argb = pixels.argb(x, y);
                if (argb >>> 24 >= 128 && counts.merge(argb, 1, Integer::sum) > counts.getOrDefault(tone, 0)) {
                    tone = argb;
                }
            }
        }
        List<int[]> eyes = new ArrayList<>();
        for (int y = 11 * s; y < 14 * s; y++) {
            for (int x = 9 * s; x < 15 * s; x++) {
                int argb = pixels.argb(x, y);
                if (argb >>> 24 >= 128 && differs(argb, tone)) eyes.add(new int[] {x, y});
            }
        }
        if (eyes.isEmpty() || eyes.size() > 6 * s * 3 * s / 2) return null;
        return new EyeMask(width, height, eyes);
    }

    private static boolean differs(int argb, int tone) {
        for (int shift = 0; shift <= 16; shift += 8) {
            if (Math.abs((argb >> shift & 0xFF) - (tone >> shift & 0xFF)) > 60) return true;
        }
        return false;
    }
}
