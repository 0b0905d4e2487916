// Stand-in for Minecraft's NativeImage.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.file.*;

import javax.imageio.ImageIO;

public class NativeImage extends BufferedImage implements AutoCloseable {
    /**
     * The clear flag is ignored and pixels always start zeroed, whereas the game leaves them unset
     * when it is false.
     */
    public NativeImage(int width, int height, boolean clear) { super(width, height, TYPE_INT_ARGB); }

    public static NativeImage m_85058_(InputStream in) throws IOException {
        BufferedImage read = ImageIO.read(in);
        int width = read.getWidth(), height = read.getHeight();
        NativeImage copy = new NativeImage(width, height, false);
        copy.setRGB(0, 0, width, height, read.getRGB(0, 0, width, height, null, 0, width), 0, width);
        return copy;
    }

    private static int swapRedBlue(int color) { return (color & 0xFF00FF00) | ((color >> 16) & 0xFF) | ((color & 0xFF) << 16); }

    public int m_84982_() { return getWidth(); }
    public int m_85084_() { return getHeight(); }
    public int m_84985_(int x, int y) { return swapRedBlue(getRGB(x, y)); }
    public void m_84988_(int x, int y, int abgr) { setRGB(x, y, swapRedBlue(abgr)); }
    @Override
    public void close() {}

    public void m_85056_(Path file) {
        try {
            Files.createDirectories(file.getParent());
            ImageIO.write(this, "png", file.toFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
