// Stand-in for the Paper server API (stubs/), written from its callers in MLGRush; not the real API.
package org.bukkit;

public enum DyeColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    /** The legacy dye data value: the wool value counted from the other end. */
    @Deprecated
    public byte getDyeData() {
        return (byte) (15 - ordinal());
    }
}
