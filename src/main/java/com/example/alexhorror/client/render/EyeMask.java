package com.example.alexhorror.client.render;

import java.util.List;

// The eye pixels, each {x, y}, of a skin texture of the given size.
public record EyeMask(int width, int height, List<int[]> pixels) {
}
