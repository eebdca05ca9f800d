// Stand-in for the Paper server API (stubs/), written from its callers in MLGRush; not the real API.
package org.bukkit;

/** The materials MLGRush and its tests name, each with its largest stack. */
public enum Material {
    AIR, STONE, SANDSTONE, GRASS_BLOCK, BLUE_BED(1), RED_BED(1), STICK, COMPASS, FIREWORK_STAR, LEGACY_SKULL_ITEM,
    WOODEN_PICKAXE(1), WOODEN_SWORD(1), FISHING_ROD(1), ENDER_PEARL(16),
    LEATHER_HELMET(1), LEATHER_CHESTPLATE(1), LEATHER_LEGGINGS(1), LEATHER_BOOTS(1);

    private final int maxStack;

    Material() {
        this(64);
    }

    Material(int maxStack) {
        this.maxStack = maxStack;
    }

    public int getMaxStackSize() {
        return maxStack;
    }
}
