// Stand-in for the Paper server API (stubs/), written from its callers in MLGRush; not the real API.
package org.bukkit.enchantments;

import org.bukkit.inventory.ItemStack;

public abstract class Enchantment {
    public static final Enchantment EFFICIENCY = of("EFFICIENCY", 5, ".*_(PICKAXE|AXE|SHOVEL|HOE)|SHEARS");
    public static final Enchantment KNOCKBACK = of("KNOCKBACK", 2, ".*_SWORD");
    public static final Enchantment LUCK = of("LUCK", 3, "FISHING_ROD");

    public abstract int getMaxLevel();

    public abstract int getStartLevel();

    public abstract boolean canEnchantItem(ItemStack item);

    /** An enchantment for the materials whose name matches target. */
    private static Enchantment of(String name, int maxLevel, String target) {
        return new Enchantment() {
            public int getMaxLevel() {
                return maxLevel;
            }

            public int getStartLevel() {
                return 1;
            }

            public boolean canEnchantItem(ItemStack item) {
                return item.getType().name().matches(target);
            }

            @Override
            public String toString() {
                return name;
            }
        };
    }
}
