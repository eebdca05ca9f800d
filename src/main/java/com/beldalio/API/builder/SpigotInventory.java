/*
 * Wraps one player's PlayerInventory in chainable setters and lookup helpers that act directly on
 * the live inventory, and binds click actions to specific item stacks. Construction records the
 * instance in a static per-player map, unregisters the previous instance for that player and
 * registers this one with Bukkit, so one listener per player stays active. setSlot with a consumer
 * stores an action keyed by the stack, and onInteract runs it when that player interacts while
 * holding an equal stack. The Hand enum lets callers pick the main or off hand as a value.
 */
package com.beldalio.API.builder;

import com.beldalio.GameAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Fluent wrapper around one player's inventory. Each instance registers itself as a listener when
 * it is built, in place of the one built before for the same player, and acts on that player's
 * interact events alone.
 */
public final class SpigotInventory implements Listener {

    /**
     * Latest instance per player UUID; the constructor reads the entry it displaces to unregister
     * the superseded listener.
     */
    private static final Map<UUID, SpigotInventory> registered = new HashMap<>();

    /**
     * The player's live inventory, captured once; every setter and getter reads or writes it
     * directly, and onInteract compares against it by reference to tell this player's events from
     * other players' events.
     */
    private final PlayerInventory playerInventory;
    /**
     * Keys use ItemStack equality (type, meta and amount), not object identity. An equal stack in
     * the player's hand triggers the action, and a stack whose amount has changed no longer
     * matches.
     */
    private final Map<ItemStack, Consumer<PlayerInteractEvent>> clickActions = new HashMap<>();
    private GameAPI gameAPI;

    /**
     * Order matters: the map swap comes first so the displaced instance is known, and that
     * instance is unregistered before this one is registered, so after construction two instances
     * for one player never both handle events.
     */
    public SpigotInventory(Player player, JavaPlugin javaPlugin) {
        this.playerInventory = player.getInventory();

        SpigotInventory replaced = registered.put(player.getUniqueId(), this);
        if (replaced != null) {
            HandlerList.unregisterAll(replaced);
        }
        Bukkit.getPluginManager().registerEvents(this, javaPlugin);

    }

    /**
     * Stacks that do not fit are left out; Bukkit returns them as a leftover map, which this
     * method discards, so callers cannot tell that anything was not added.
     */
    public SpigotInventory addItem(ItemStack... items) {
        playerInventory.addItem(items);

        return this;
    }

    public SpigotInventory setHelmet(ItemStack item) {
        this.playerInventory.setHelmet(item);

        return this;
    }

    public SpigotInventory setChestplate(ItemStack item) {
        this.playerInventory.setChestplate(item);

        return this;
    }


    public SpigotInventory setLeggings(ItemStack item) {
        this.playerInventory.setLeggings(item);

        return this;
    }

    public SpigotInventory setBoots(ItemStack item) {
        this.playerInventory.setBoots(item);

        return this;
    }

    @Deprecated
    public SpigotInventory setItemInHand(ItemStack item) {
        this.playerInventory.setItemInHand(item);

        return this;
    }

    /**
     * Delegates to the chosen Hand constant; for example, Hand.OFF ends in setItemInOffHand.
     */
    public SpigotInventory setItemInHand(ItemStack item, Hand hand) {
        hand.setItem(this.playerInventory, item);

        return this;
    }

    public SpigotInventory setItemInMainHand(ItemStack item) {
        this.playerInventory.setItemInMainHand(item);

        return this;
    }

    public SpigotInventory setItemInOffHand(ItemStack item) {
        this.playerInventory.setItemInOffHand(item);

        return this;
    }

    public SpigotInventory setArmorContents(ItemStack[] item) {
        this.playerInventory.setArmorContents(item);

        return this;
    }

    /**
     * Places the stack, then stores the action keyed by that stack. The key matches by equality,
     * not by slot, so an equal stack held from any slot triggers it, and a second call with an
     * equal stack replaces the earlier action.
     */
    public SpigotInventory setSlot(@Nonnull ItemStack item, int slot, @Nonnull Consumer<PlayerInteractEvent> clickAction) {
        setSlot(item, slot);

        this.clickActions.put(item, clickAction);

        return this;
    }

    public SpigotInventory setSlot(ItemStack item, int slot) {
        this.playerInventory.setItem(slot, item);

        return this;
    }

    /**
     * Each listed slot gets the same item in turn. A call with exactly one slot resolves to the
     * int overload above, because Java prefers a non-varargs match.
     */
    public SpigotInventory setSlot(ItemStack item, int... slots) {

        for (int i = 0; i < slots.length; i++) {
            this.playerInventory.setItem(slots[i], item);
        }

        return this;
    }

    public SpigotInventory setSlot(ItemStack item, List<Integer> slots) {

        slots.forEach(slot -> this.playerInventory.setItem(slot, item));

        return this;
    }

    public SpigotInventory forEach(Consumer<? super ItemStack> action) {

        this.playerInventory.forEach(action);

        return this;
    }

    public SpigotInventory clear() {
        this.playerInventory.clear();

        return this;
    }

    public SpigotInventory clear(int slot) {
        this.playerInventory.clear(slot);

        return this;
    }

    public SpigotInventory clear(int... slots) {
        for(int slot : slots)
            this.playerInventory.clear(slot);

        return this;
    }

    public SpigotInventory clear(@Nonnull List<Integer> slots) {
        slots.stream().forEach(slot -> this.playerInventory.clear(slot));

        return this;
    }

    /**
     * Scans slot indexes 0 to getSize()-1 through getItem(int), skipping empty slots. It returns
     * the first index whose type matches and ignores meta and amount, or -1 when none matches.
     */
    public int getSlot(@Nonnull Material material) {

        for (int slot = 0; slot < playerInventory.getSize(); slot++) {

            if (getItem(slot) == null) {
                continue;
            }

            if (getItem(slot).getType() == material) {
                return slot;
            }

        }

        return -1;
    }

    /**
     * Returns the first non-null entry of that type in getContents order, or null when there is
     * none.
     */
    public ItemStack getItem(@Nonnull Material material) {

        for (ItemStack itemStack : this.playerInventory.getContents()) {

            if (itemStack == null) {
                continue;
            }

            if (itemStack.getType() == material) {
                return itemStack;
            }

        }

        return null;
    }

    /**
     * Matches on type alone, so a stack with a different name, lore or enchantments still counts;
     * removeItems, by contrast, uses isSimilar.
     */
    public ItemStack getItem(@Nonnull ItemStack item) {

        for (ItemStack itemStack : this.playerInventory.getContents()) {

            if (itemStack == null) {
                continue;
            }

            if (itemStack.getType() == item.getType()) {
                return itemStack;
            }

        }

        return null;
    }

    /**
     * Needs one single stack of at least amount. Two stacks of 32 with amount 64 give null, even
     * though 64 are present in total.
     */
    public ItemStack getItem(@Nonnull Material material, int amount) {

        for (ItemStack itemStack : this.playerInventory.getContents()) {

            if (itemStack == null) {
                continue;
            }

            if (itemStack.getType() == material && itemStack.getAmount() >= amount) {
                return itemStack;
            }

        }

        return null;
    }

    /**
     * Follows the same rule as the Material overload: the match is by type only, and a single
     * stack must hold at least amount.
     */
    public ItemStack getItem(@Nonnull ItemStack item, int amount) {

        for (ItemStack itemStack : this.playerInventory.getContents()) {

            if (itemStack == null) {
                continue;
            }

            if (itemStack.getType() == item.getType() && itemStack.getAmount() >= amount) {
                return itemStack;
            }

        }

        return null;
    }

    /**
     * Totals the amounts of every stack of the item's type and ignores meta. For example, stacks
     * of 64, 10 and a renamed 5 of that type give 79.
     */
    public int getAmount(@Nonnull ItemStack item) {

        int amount = 0;

        for (ItemStack itemStack : this.playerInventory.getContents()) {

            if (itemStack == null) {
                continue;
            }

            if (itemStack.getType() == item.getType()) {
                amount += itemStack.getAmount();
            }

        }

        return amount;
    }

    public int getAmount(@Nonnull Material material) {

        int amount = 0;

        for (ItemStack itemStack : this.playerInventory.getContents()) {

            if (itemStack == null) {
                continue;
            }

            if (itemStack.getType() == material) {
                amount += itemStack.getAmount();
            }

        }

        return amount;
    }

    /**
     * Walks slots in index order and takes from each stack similar to item (same type and meta,
     * any amount) until amount is used up. Example: similar stacks of 10 in slot 0 and 5 in slot
     * 3, amount 12: slot 0 gives newAmount -2 and is cleared with 2 still owed, then slot 3 gives
     * newAmount 3 and is set to 3. If less than amount is present, every similar stack is cleared
     * and the shortfall is not reported.
     */
    public SpigotInventory removeItems(ItemStack item, int amount) {
        if (amount <= 0) return this;

        final int size = playerInventory.getSize();
        for (int slot = 0; slot < size; slot++) {
            final ItemStack invItem = getItem(slot);
            if (invItem == null) {
                continue;
            }

            if (invItem.isSimilar(item)) {
                final int newAmount = invItem.getAmount() - amount;
                if (newAmount > 0) {
                    invItem.setAmount(newAmount);
                    break;
                } else {
                    this.playerInventory.clear(slot);
                    // A non-positive newAmount means this stack was used up; its negation is what
                    // is still owed to later slots.
                    amount = -newAmount;
                    if (amount == 0) {
                        break;
                    }
                }
            }
        }
        return this;
    }

    public ItemStack[] getArmorContents() {
        return this.playerInventory.getArmorContents();
    }

    public ItemStack getChestplate() {
        return this.playerInventory.getChestplate();
    }

    public ItemStack getLeggings() {
        return this.playerInventory.getLeggings();
    }

    public ItemStack getBoots() {
        return this.playerInventory.getBoots();
    }

    public ItemStack getHelmet() {
        return this.playerInventory.getHelmet();
    }

    public HumanEntity getHolder() {
        return this.playerInventory.getHolder();
    }

    public ItemStack[] getContents() {
        return this.playerInventory.getContents();
    }

    public int getHeldItemSlot() {
        return this.playerInventory.getHeldItemSlot();
    }

    public ItemStack getItem(int slot) {
        return this.playerInventory.getItem(slot);
    }

    public ItemStack getItemInMainHand() {
        return this.playerInventory.getItemInMainHand();
    }

    public ItemStack getItemInOffHand() {
        return this.playerInventory.getItemInOffHand();
    }

    public int getMaxStackSize() {
        return this.playerInventory.getMaxStackSize();
    }

    public ItemStack[] getExtraContents() {
        return this.playerInventory.getExtraContents();
    }

    public int getSize() {
        return this.playerInventory.getSize();
    }

    public Location getLocation() {
        return this.playerInventory.getLocation();
    }

    public ItemStack[] getStorageContents() {
        return this.playerInventory.getStorageContents();
    }

    public InventoryType getType() {
        return this.playerInventory.getType();
    }

    public List<HumanEntity> getViewers() {
        return this.playerInventory.getViewers();
    }

    public boolean isEmpty() {
        return this.playerInventory.isEmpty();
    }

    public ItemStack getItem(EquipmentSlot slot) {
        return this.playerInventory.getItem(slot);
    }

    @Deprecated
    public ItemStack getItemInHand() {
        return this.playerInventory.getItemInHand();
    }

    /**
     * Reads through the Hand constant, mirroring setItemInHand(ItemStack, Hand).
     */
    public ItemStack getItemInHand(Hand hand) {
        return hand.getItem(this.playerInventory);
    }

    /**
     * Each registered instance receives interact events from every player, so the reference check
     * against playerInventory keeps only this player's events. Events with no item, or with an
     * item equal to no stored key, do nothing.
     */
    @EventHandler
    public void onInteract(PlayerInteractEvent interactEvent) {
        final ItemStack item = interactEvent.getItem();
        if (item == null || interactEvent.getPlayer().getInventory() != playerInventory) {
            return;
        }

        if (!this.clickActions.containsKey(item)) {
            return;
        }

        this.clickActions.get(item).accept(interactEvent);
    }

    /**
     * Each constant supplies its own getItem and setItem bodies, so callers select a hand as a
     * value instead of branching between main-hand and off-hand methods.
     */
    public enum Hand {
        MAIN {

            public ItemStack getItem(PlayerInventory inventory) {
                return inventory.getItemInMainHand();
            }

            public void setItem(PlayerInventory inventory, ItemStack item) {
                inventory.setItemInMainHand(item);

            }

        }, OFF {

            public ItemStack getItem(PlayerInventory inventory) {
                return inventory.getItemInOffHand();
            }

            public void setItem(PlayerInventory inventory, ItemStack item) {
                inventory.setItemInOffHand(item);

            }
        };

        public abstract ItemStack getItem(PlayerInventory inventory);

        public abstract void setItem(PlayerInventory inventory, ItemStack item);

    }

}
