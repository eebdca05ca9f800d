/*
 * Builds one ItemStack step by step: each setter changes the wrapped stack and returns this so
 * calls can chain, and build() hands back that same stack. Meta edits follow one pattern: read the
 * ItemMeta, change it, then write it back with setItemMeta, because getItemMeta yields a copy and
 * edits to that copy alone do not reach the stack. Names and lore pass through colorCode, so '&'
 * color codes become Minecraft formatting. The getters read the current stack or its meta without
 * changing either.
 */
package com.beldalio.API.builder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkEffectMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class SpigotItem {
    /**
     * The stack every method edits; it is also the object build returns, so setter calls made
     * later still change a stack that was already handed out.
     */
    private ItemStack itemStack;
    private String textures;

    /**
     * Turns '&'-prefixed color codes into the section-sign form Minecraft renders; for example,
     * "&aHi" becomes green "Hi".
     */
    private String colorCode(@Nonnull String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    public SpigotItem(@Nonnull Material material, @Nonnull int amount) {
        this.itemStack = new ItemStack(material, amount);
    }

    public SpigotItem(@Nonnull Material material) {
        this(material, 1);
    }

    /**
     * Takes only the type from the given stack; amount, name, lore and enchantments are not
     * carried over, and the new stack starts with amount 1.
     */
    public SpigotItem(@Nonnull ItemStack itemStack) {
        this(itemStack.getType());
    }

    public SpigotItem setAmount(int amount) {
        this.itemStack.setAmount(amount);

        return this;
    }

    public SpigotItem setName(@Nonnull String name) {
        final ItemMeta itemMeta = this.itemStack.getItemMeta();

        itemMeta.setDisplayName(colorCode(name));

        this.itemStack.setItemMeta(itemMeta);

        return this;
    }


    /**
     * Replaces all existing lore with this one colored line.
     */
    public SpigotItem setLore(@Nonnull String lore) {
        final ItemMeta itemMeta = this.itemStack.getItemMeta();

        itemMeta.setLore(Arrays.asList(colorCode(lore)));

        this.itemStack.setItemMeta(itemMeta);

        return this;

    }


    public SpigotItem setLore(@Nonnull String...lores) {
        final List<String> colored = new ArrayList<>();
        final ItemMeta itemMeta = this.itemStack.getItemMeta();

        for(final String lore : lores)
            colored.add(colorCode(lore));

        itemMeta.setLore(colored);

        this.itemStack.setItemMeta(itemMeta);

        return this;

    }


    /**
     * Drops null entries before coloring, so ["&7a", null] yields a single lore line.
     */
    public SpigotItem setLore(@Nonnull List<String> lore) {
        final ItemMeta itemMeta = this.itemStack.getItemMeta();
        final List<String> colored = lore.stream().filter(Objects::nonNull).map(this::colorCode).collect(Collectors.toList());

        itemMeta.setLore(colored);

        this.itemStack.setItemMeta(itemMeta);

        return this;

    }


    /**
     * Searches for the colored form of line, so callers pass the same '&' text they set. Only the
     * first matching line is removed, and when no line matches, the method returns without writing
     * meta back.
     */
    public SpigotItem removeLoreLine(@Nonnull String line) {
        final ItemMeta itemMeta = this.itemStack.getItemMeta();
        final List<String> lore = new ArrayList<>(itemMeta.getLore());

        if (!lore.contains(colorCode(line))) {
            return this;
        }

        lore.remove(colorCode(line));

        itemMeta.setLore(lore);
        this.itemStack.setItemMeta(itemMeta);

        return this;
    }


    /**
     * An index outside 0..size-1 leaves the lore unchanged.
     */
    public SpigotItem removeLoreLine(int index) {
        final ItemMeta itemMeta = this.itemStack.getItemMeta();
        final List<String> lore = new ArrayList<>(itemMeta.getLore());

        if (index < 0 || index >= lore.size()) {
            return this;
        }

        lore.remove(index);

        itemMeta.setLore(lore);
        this.itemStack.setItemMeta(itemMeta);

        return this;
    }


    /**
     * Starts from the existing lore if there is any, otherwise from an empty list, and appends the
     * new line at the end.
     */
    public SpigotItem addLoreLine(@Nonnull String line) {
        ItemMeta itemMeta = this.itemStack.getItemMeta();
        List<String> lore = new ArrayList<>();

        if (itemMeta.hasLore()) {
            lore = new ArrayList<>(itemMeta.getLore());
        }

        lore.add(colorCode(line));

        itemMeta.setLore(lore);
        this.itemStack.setItemMeta(itemMeta);

        return this;
    }


    /**
     * Replaces the line at pos instead of inserting one; pos must lie within the current lore,
     * because List.set throws IndexOutOfBoundsException otherwise.
     */
    public SpigotItem addLoreLine(@Nonnull String line, int pos) {
        final ItemMeta itemMeta = this.itemStack.getItemMeta();
        final List<String> lore = new ArrayList<>(itemMeta.getLore());

        lore.set(pos, colorCode(line));

        itemMeta.setLore(lore);
        this.itemStack.setItemMeta(itemMeta);

        return this;
    }


    /**
     * Bukkit's addEnchantment throws IllegalArgumentException for a level outside the
     * enchantment's range or for a type it cannot apply to; addUnsafeEnchantment below skips those
     * checks.
     */
    public SpigotItem addEnchant(@Nonnull Enchantment ench, int level) {
        this.itemStack.addEnchantment(ench, level);

        return this;
    }

    public SpigotItem addUnsafeEnchantment(@Nonnull Enchantment ench, int level) {
        this.itemStack.addUnsafeEnchantment(ench, level);

        return this;
    }

    public SpigotItem addEnchantments(@Nonnull Map<Enchantment, Integer> ench) {
        this.itemStack.addEnchantments(ench);

        return this;

    }

    public SpigotItem removeEnchant(@Nonnull Enchantment ench) {
        this.itemStack.removeEnchantment(ench);

        return this;
    }

    /**
     * Acts only on LEGACY_SKULL_ITEM: it forces durability 3, then sets the owner on the
     * SkullMeta. Stacks of other types come back unchanged.
     */
    @Deprecated
    public SpigotItem setOwner(@Nonnull String owner) {

        if (Material.LEGACY_SKULL_ITEM.equals(this.itemStack.getType())) {
            if (this.itemStack.getDurability() != 3) {
                this.itemStack.setDurability((short) 3);
            }

            final SkullMeta skullMeta = (SkullMeta) this.itemStack.getItemMeta();

            skullMeta.setOwner(owner);

            this.itemStack.setItemMeta(skullMeta);
        }

        return this;

    }

    /**
     * Stores the dye's data value as the stack's durability.
     */
    @Deprecated
    public SpigotItem setColor(@Nonnull DyeColor color) {
        this.itemStack.setDurability(color.getDyeData());

        return this;
    }

    /**
     * Changes only FIREWORK_STAR; its effect is replaced by a single effect carrying all the given
     * colors, so any earlier effect is lost.
     */
    public SpigotItem setFireworkColor(@Nonnull Color... color) {
        if (this.itemStack.getType() == Material.FIREWORK_STAR) {
            FireworkEffectMeta meta = (FireworkEffectMeta) this.itemStack.getItemMeta();

            meta.setEffect(FireworkEffect.builder().withColor(color).build());

            this.itemStack.setItemMeta(meta);
        }

        return this;

    }

    public SpigotItem setItemFlag(@Nonnull ItemFlag...flags) {
        ItemMeta meta = this.itemStack.getItemMeta();

        meta.addItemFlags(flags);

        this.itemStack.setItemMeta(meta);

        return this;

    }


    /**
     * Adds every ItemFlag constant that the running server defines.
     */
    public SpigotItem setAllItemFlag() {
        ItemMeta meta = this.itemStack.getItemMeta();

        meta.addItemFlags(ItemFlag.values());

        this.itemStack.setItemMeta(meta);

        return this;

    }

    public SpigotItem setUnbreakable(boolean unbreakable) {
        final ItemMeta meta = this.itemStack.getItemMeta();

        meta.setUnbreakable(unbreakable);

        this.itemStack.setItemMeta(meta);

        return this;

    }


    /**
     * The enchantment is added before the meta is read, so the meta copy already holds it; reading
     * the meta first and writing it back afterwards would drop the enchantment. HIDE_ENCHANTS
     * keeps the enchantment off the tooltip while the item still shows its glint.
     */
    public SpigotItem setGlowing() {
        this.itemStack.addUnsafeEnchantment(Enchantment.LUCK, 1);

        final ItemMeta meta = this.itemStack.getItemMeta();

        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

        this.itemStack.setItemMeta(meta);

        return this;
    }


    /**
     * Removes only the enchantment; the HIDE_ENCHANTS flag added by setGlowing stays on the item.
     */
    public SpigotItem unGlowing() {
        this.itemStack.removeEnchantment(Enchantment.LUCK);

        return this;
    }


    /**
     * The cast requires leather armor meta; any other item type causes a ClassCastException.
     */
    public SpigotItem setArmorColor(@Nonnull Color color) {
        final LeatherArmorMeta leatherArmorMeta = (LeatherArmorMeta) itemStack.getItemMeta();

        leatherArmorMeta.setColor(color);

        this.itemStack.setItemMeta(leatherArmorMeta);

        return this;
    }


    public SpigotItem setMeta(@Nonnull ItemMeta meta) {
        this.itemStack.setItemMeta(meta);

        return this;
    }

    public List<String> getLore() {
        return this.itemStack.getItemMeta().getLore();
    }


    public Set<ItemFlag> getItemFlags() {
        return this.itemStack.getItemMeta().getItemFlags();
    }


    public String getName() {
        return this.itemStack.getItemMeta().getDisplayName();
    }


    public boolean hasItemFlag(@Nonnull ItemFlag flag) {
        return this.itemStack.getItemMeta().hasItemFlag(flag);
    }


    public boolean hasDisplay() {
        return this.itemStack.getItemMeta().hasDisplayName();
    }


    public boolean hasLore() {
        return this.itemStack.getItemMeta().hasLore();
    }


    public boolean isUnbreakable() {
        return this.itemStack.getItemMeta().isUnbreakable();
    }


    public boolean isSimilar(@Nonnull ItemStack item) {
        return this.itemStack.isSimilar(item);
    }

    @Deprecated
    public short getDurability() {
        return this.itemStack.getDurability();
    }

    /**
     * Returns the type's maximum stack size, not the current amount; getAmount gives the amount.
     */
    public int getStackSize() {
        return this.itemStack.getMaxStackSize();
    }

    public int getAmount() {
        return this.itemStack.getAmount();
    }

    public String getTextures() {
        return this.textures;
    }


    public Map<Enchantment, Integer> getEnchants() {
        return this.itemStack.getEnchantments();
    }

    public boolean hasEnchant(@Nonnull Enchantment ench) {
        return this.itemStack.getItemMeta().hasEnchant(ench);
    }

    public boolean hasEnchants() {
        return this.itemStack.getItemMeta().hasEnchants();
    }

    public int getEnchantmentLevel(@Nonnull Enchantment ench) {
        return this.itemStack.getEnchantmentLevel(ench);
    }


    public ItemMeta getMeta() {
        return this.itemStack.getItemMeta();
    }

    public Material getType() {
        return this.itemStack.getType();
    }

    /**
     * Returns the wrapped stack itself, not a copy.
     */
    public ItemStack build() {
        return this.itemStack;
    }

}
