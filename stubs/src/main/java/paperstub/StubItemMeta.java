// Stand-in for the Paper server (stubs/): the server side of the stand-in API; not the real server.
package paperstub;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.FireworkEffectMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

/** Item meta; skulls, leather armour and firework stars get the kind of their own. */
public class StubItemMeta implements ItemMeta, Cloneable {
    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private boolean unbreakable;
    String owner;
    Color color;
    FireworkEffect effect;

    public static StubItemMeta forMaterial(Material material) {
        if (material == Material.LEGACY_SKULL_ITEM) {
            return new Skull();
        }
        if (material.name().startsWith("LEATHER_")) {
            return new Leather();
        }
        return material == Material.FIREWORK_STAR ? new Firework() : new StubItemMeta();
    }

    public StubItemMeta copy() {
        try {
            StubItemMeta meta = (StubItemMeta) clone();
            meta.lore = lore == null ? null : new ArrayList<>(lore);
            meta.enchants = new LinkedHashMap<>(enchants);
            meta.flags = EnumSet.copyOf(flags);
            return meta;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public boolean hasDisplayName() {
        return displayName != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public boolean hasLore() {
        return lore != null && !lore.isEmpty();
    }

    public List<String> getLore() {
        return hasLore() ? new ArrayList<>(lore) : null;
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    public boolean hasEnchant(Enchantment ench) {
        return enchants.containsKey(ench);
    }

    public boolean hasEnchants() {
        return !enchants.isEmpty();
    }

    public int getEnchantLevel(Enchantment ench) {
        return enchants.getOrDefault(ench, 0);
    }

    public Map<Enchantment, Integer> getEnchants() {
        return new LinkedHashMap<>(enchants);
    }

    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        if (!ignoreLevelRestriction && (level < ench.getStartLevel() || level > ench.getMaxLevel())) {
            return false;
        }
        return !Objects.equals(enchants.put(ench, level), level);
    }

    public boolean removeEnchant(Enchantment ench) {
        return enchants.remove(ench) != null;
    }

    public void addItemFlags(ItemFlag... itemFlags) {
        flags.addAll(List.of(itemFlags));
    }

    public Set<ItemFlag> getItemFlags() {
        return EnumSet.copyOf(flags);
    }

    public boolean hasItemFlag(ItemFlag flag) {
        return flags.contains(flag);
    }

    public boolean isUnbreakable() {
        return unbreakable;
    }

    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        StubItemMeta m = (StubItemMeta) o;
        return Objects.equals(displayName, m.displayName) && Objects.equals(getLore(), m.getLore()) && enchants.equals(m.enchants)
                && flags.equals(m.flags) && unbreakable == m.unbreakable && Objects.equals(owner, m.owner)
                && Objects.equals(color, m.color) && Objects.equals(effect, m.effect);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, getLore(), enchants, flags, unbreakable, owner, color, effect);
    }

    @Override
    public String toString() {
        return ((displayName != null ? "\"" + displayName + "\"" : "") + (hasLore() ? " lore " + lore : "") + (hasEnchants() ? " " + enchants : "")
                + (flags.isEmpty() ? "" : " " + flags) + (unbreakable ? " unbreakable" : "") + (owner != null ? " owner " + owner : "")
                + (color != null ? " colour " + color : "") + (effect != null ? " " + effect : "")).trim();
    }

    static class Skull extends StubItemMeta implements SkullMeta {
        public String getOwner() {
            return owner;
        }

        /**
         * Any name is taken and true is returned in this stub, while Bukkit's skull meta refuses a
         * name longer than 16 characters and returns false.
         */
        public boolean setOwner(String owner) {
            this.owner = owner;
            return true;
        }
    }

    static class Leather extends StubItemMeta implements LeatherArmorMeta {
        public Color getColor() {
            return color;
        }

        public void setColor(Color color) {
            this.color = color;
        }
    }

    static class Firework extends StubItemMeta implements FireworkEffectMeta {
        public FireworkEffect getEffect() {
            return effect;
        }

        public void setEffect(FireworkEffect effect) {
            this.effect = effect;
        }
    }
}
