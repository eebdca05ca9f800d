/*
 * Wraps one Bukkit Inventory as a chest menu. Builder methods fill slots and bind per-slot click
 * actions, the open and close methods show it to players, and three event handlers turn clicks on
 * the menu into those actions. Each handler filters events by chest type, by this instance's own
 * inventory object, and by the static openList. That list maps each player to whether a menu is
 * open for them and is shared by all instances. openInventory re-registers the listener and marks
 * the player open, and the close paths clear the mark and drop the listener once no one is
 * viewing.
 */
package com.beldalio.API.builder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * GUI builder around one Inventory. Every instance registers itself as a listener, so its handlers
 * see every inventory event on the server and must filter out the ones that are not its own. It
 * stops listening when its last viewer closes it, and listens again when it is opened.
 */
public final class SpigotUI implements Listener {

    /**
     * Shared by every instance and keyed by player. A player is set to true once a menu is opened
     * for them and to false by a constructor or closeInventory(), and has no entry after a close
     * event. The handlers test for an exact TRUE or FALSE, so a missing entry passes those tests.
     */
    private static Map<Player, Boolean> openList = new HashMap<>();

    private final Inventory inventory;
    /**
     * Click action per raw slot index; a later setSlot on the same index replaces the earlier
     * action.
     */
    private final Map<Integer, Consumer<InventoryClickEvent>> clickActions;
    /**
     * Run by onInventoryClose for each matching close event; when null, nothing runs.
     */
    private Runnable callback;
    /**
     * Slots whose clicks are not cancelled; duplicates are harmless because the list is only read
     * with contains().
     */
    private final List<Integer> freeSlots;
    /**
     * The holder cast to Player, or null when the holder was null; the no-argument open, close,
     * update and isOpen methods act on it, and executeActions compares it with the clicked
     * inventory's holder.
     */
    private Player player;
    /**
     * Rows of nine slots: at most 6 from the size constructors, 3 for a CHEST type and -1 for any
     * other type; getSlots reads it.
     */
    private int rows;
    private String title;
    private final JavaPlugin javaPlugin;


    /**
     * A rows value of 7 or more becomes 6, so rows 8 gives 6 * 9 = 54 slots. A non-null holder
     * must be a Player or the cast throws ClassCastException. Registering here makes the handlers
     * live before the menu is first opened.
     */
    public SpigotUI(InventoryHolder holder, int rows, JavaPlugin javaPlugin) {
        if (rows >= 7) {
            rows = 6;
        }
        inventory = Bukkit.createInventory(holder, rows * 9);
        this.rows = rows;
        if (holder != null) {
            player = ((Player) holder);
        }

        freeSlots = new ArrayList<>();
        clickActions = new HashMap<>();

        // Overwrites any true mark another instance left for the same player; with a null holder
        // this stores a null key.
        openList.put(player, false);
        this.javaPlugin = javaPlugin;

        Bukkit.getPluginManager().registerEvents(this, javaPlugin);
    }

    /**
     * Uses the type's default size; rows stays -1 unless the type is CHEST, where it becomes 3.
     */
    public SpigotUI(InventoryHolder holder, @Nonnull InventoryType type, JavaPlugin javaPlugin) {
        inventory = Bukkit.createInventory(holder, type);
        rows = -1;
        if (holder != null) {
            player = ((Player) holder);
        }
        if (type == InventoryType.CHEST) {
            rows = 3;
        }
        freeSlots = new ArrayList<>();
        clickActions = new HashMap<>();

        openList.put(player, false);
        this.javaPlugin = javaPlugin;

        Bukkit.getPluginManager().registerEvents(this, javaPlugin);
    }

    /**
     * Same clamping and holder cast as the rows-only constructor, with the title shown on the
     * view.
     */
    public SpigotUI(InventoryHolder holder, int rows, @Nonnull String title, JavaPlugin javaPlugin) {
        if (rows >= 7) {
            rows = 6;
        }
        // executeActions compares the view title to this field when it is set.
        inventory = Bukkit.createInventory(holder, rows * 9, title);
        this.title = title;
        this.rows = rows;
        if (holder != null) {
            player = ((Player) holder);
        }

        freeSlots = new ArrayList<>();
        clickActions = new HashMap<>();

        openList.put(player, false);
        this.javaPlugin = javaPlugin;

        Bukkit.getPluginManager().registerEvents(this, javaPlugin);
    }

    /**
     * Like the other type constructor, plus a title that clicks must also match.
     */
    public SpigotUI(InventoryHolder holder, @Nonnull InventoryType type, @Nonnull String title, JavaPlugin javaPlugin) {
        inventory = Bukkit.createInventory(holder, type, title);
        rows = -1;
        if (holder != null) {
            player = ((Player) holder);
        }
        if (type == InventoryType.CHEST) {
            rows = 3;
        }
        freeSlots = new ArrayList<>();
        clickActions = new HashMap<>();

        openList.put(player, false);
        this.javaPlugin = javaPlugin;

        Bukkit.getPluginManager().registerEvents(this, javaPlugin);
    }

    /**
     * Appends each given slot; executeActions lets clicks on these through, and any bound click
     * action still runs.
     */
    public SpigotUI setFreeClickedSlots(int... slot) {
        for (int i = 0; i < slot.length; i++) {
            freeSlots.add(slot[i]);
        }
        return this;
    }

    public SpigotUI setSlot(@Nonnull ItemStack itemStack, int slot) {
        inventory.setItem(slot, itemStack);
        return this;
    }

    /**
     * row is 1-based and slot is the 0-based column in that row, so row 2, slot 3 sets index 9 + 3
     * = 12; a slot of 9 or more throws IndexOutOfBoundsException from the list.
     */
    public SpigotUI setSlot(@Nonnull ItemStack itemStack, int row, int slot) {
        inventory.setItem(getSlots(row).get(slot), itemStack);
        return this;
    }

    public SpigotUI setSlot(@Nonnull ItemStack itemStack, int slot, @Nonnull Consumer<InventoryClickEvent> clickAction) {
        inventory.setItem(slot, itemStack);
        clickActions.put(slot, clickAction);
        return this;
    }

    public SpigotUI setSlot(@Nonnull ItemStack itemStack, int row, int slot, @Nonnull Consumer<InventoryClickEvent> clickAction) {
        // Resolved once so the item and the click action land on the same raw slot.
        int i = getSlots(row).get(slot);

        inventory.setItem(i, itemStack);
        clickActions.put(i, clickAction);
        return this;
    }

    /**
     * Places the same ItemStack object at every listed slot and binds no click action.
     */
    public SpigotUI setSlot(@Nonnull ItemStack itemStack, int... slots) {
        for (int i = 0; i < slots.length; i++) {
            inventory.setItem(slots[i], itemStack);
        }
        return this;
    }

    public SpigotUI all(@Nonnull ItemStack item) {
        inventory.all(item);
        return this;
    }

    public SpigotUI all(@Nonnull Material material) {
        inventory.all(material);
        return this;
    }

    public SpigotUI addItem(@Nonnull ItemStack ... items) {
        inventory.addItem(items);
        return this;
    }

    public SpigotUI clear() {
        inventory.clear();
        return this;
    }

    public SpigotUI clear(int slot) {
        inventory.clear(slot);
        return this;
    }

    public SpigotUI clear(int ... slots) {
        for (int slot : slots) {
            inventory.clear(slot);
        }
        return this;
    }

    public SpigotUI clear(@Nonnull List<Integer> slots) {
        slots.stream().forEach(integer -> inventory.clear(integer));
        return this;
    }

    /**
     * With replaceItem true every slot is overwritten. With false only slots whose getItem is null
     * are filled; for example, a 27-slot menu with items at 0 and 13 gets the placeholder in the
     * other 25.
     */
    public SpigotUI placeHolder(@Nonnull ItemStack placeHolder, boolean replaceItem) {
        for (int i = 0; i < inventory.getSize(); i++) {
            if (inventory.getItem(i) == null && !replaceItem) {
                this.setSlot(placeHolder, i);
            }
            if (replaceItem) {
                this.setSlot(placeHolder, i);
            }
        }
        return this;
    }

    /**
     * Reopening after a close needs this re-registration because the close paths drop the
     * listener, and unregistering first keeps it from being registered twice. The open mark is set
     * here too, since the listener may not have been registered when the open event fired.
     */
    public void openInventory() {
        player.openInventory(inventory);
        HandlerList.unregisterAll(this);
        Bukkit.getPluginManager().registerEvents(this, javaPlugin);
        openList.put(player, true);
    }

    public void updateInventory() {
        player.updateInventory();
    }

    /**
     * The false mark is written before closing, so onInventoryClose sees FALSE and returns early,
     * and the run-on-close callback does not run on this path. The listener is dropped only when
     * no viewer remains.
     */
    public void closeInventory() {
        openList.put(player, false);
        player.closeInventory();
        if (inventory.getViewers().isEmpty()) {
            HandlerList.unregisterAll(this);
        }
    }

    /**
     * Same as openInventory() but for any player, marking that player rather than the holder.
     */
    public void openInventory(@Nonnull Player spigotPlayer) {
        spigotPlayer.openInventory(inventory);
        HandlerList.unregisterAll(this);
        Bukkit.getPluginManager().registerEvents(this, javaPlugin);
        openList.put(spigotPlayer, true);
    }

    public void updateInventory(@Nonnull Player spigotPlayer) {
        spigotPlayer.updateInventory();
    }

    /**
     * Closing first lets onInventoryClose see the still-true mark, run the callback and drop the
     * listener; that handler already removes the entry, so the remove here finds none.
     */
    public void closeInventory(@Nonnull Player spigotPlayer) {
        spigotPlayer.closeInventory();
        openList.remove(spigotPlayer);
    }

    /**
     * Uses reference comparison rather than equals, so a separately built but equal ItemStack is
     * not found.
     */
    public boolean containsAsFor(@Nonnull ItemStack item) {
        for (int i = 0; i < inventory.getSize(); i++) {
            if (inventory.getItem(i) == item)
                return true;
        }
        return false;
    }

    /**
     * Same reference comparison as containsAsFor; returns the first matching index, or -1.
     */
    public int getSlot(@Nonnull ItemStack item) {
        for (int i = 0; i < inventory.getSize(); i++) {
            if (inventory.getItem(i) == item)
                return i;
        }
        return -1;
    }

    /**
     * row is 1-based and clamped to getRows(): row 2 gives 9..17, and row 8 in a 6-row menu gives
     * 45..53.
     */
    public List<Integer> getSlots(int row) {
        if (row > getRows()) {
            row = getRows();
        }
        List<Integer> list = new ArrayList<>();

        for (int i = 9 * (row -1); i < row * 9; i++) {
            list.add(i);
        }
        return list;
    }

    public SpigotUI setRunOnClose(Runnable callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Bukkit reads the int in these contains overloads as an item amount, not a slot index.
     */
    public boolean contains(@Nonnull ItemStack itemStack, int slot) {
        return inventory.contains(itemStack, slot);
    }

    public boolean contains(@Nonnull ItemStack itemStack) {
        return inventory.contains(itemStack);
    }

    public boolean contains(@Nonnull Material material, int slot) {
        return inventory.contains(material, slot);
    }

    public boolean contains(@Nonnull Material material) {
        return inventory.contains(material);
    }

    /**
     * The int is passed to Inventory.containsAtLeast as the minimum amount, not a slot.
     */
    public boolean containsAtLeast(@Nonnull ItemStack itemStack, int slot) {
        return inventory.containsAtLeast(itemStack, slot);
    }

    public ItemStack getItem(int slot) {
        return inventory.getItem(slot);
    }

    public int getSize() {
        return inventory.getSize();
    }

    /**
     * The last valid index, e.g. 53 for 54 slots.
     */
    public int getSlot() {
        return inventory.getSize() - 1;
    }

    public int getRows() {
        return rows;
    }

    public InventoryType getType() {
        return inventory.getType();
    }

    public InventoryHolder getHolder() {
        return inventory.getHolder();
    }

    public ItemStack[] getContents() {
        return inventory.getContents();
    }

    public int getMaxStackSize() {
        return inventory.getMaxStackSize();
    }

    public List<HumanEntity> getViewers() {
        return inventory.getViewers();
    }

    public ItemStack[] getStorageContents() {
        return inventory.getStorageContents();
    }

    public int firstEmpty() {
        return inventory.firstEmpty();
    }

    /**
     * Reads the holder's mark; a missing entry counts as not open.
     */
    public boolean isOpen() {
        if (openList.get(player) != null && openList.get(player)) {
            return true;
        }
        return false;
    }

    /**
     * The parameter shadows the field, so this checks the given player's mark.
     */
    public boolean isOpen(@Nonnull Player player) {
        if (openList.get(player) != null && openList.get(player)) {
            return true;
        }
        return false;
    }

        //---------------------- Bukkit event handlers ---------------------------//


    @EventHandler
    public void onInventoryOpen(InventoryOpenEvent openInventoryEvent) {
        // Every registered SpigotUI receives this event, so the checks below narrow it to this
        // instance's inventory object.
        Inventory inventory = openInventoryEvent.getInventory();
        // Only a true entry skips. The entry that gets updated is the event's player.
        if(Boolean.TRUE.equals(openList.get(openInventoryEvent.getPlayer()))) {
            return;
        }
        // Any SpigotUI built on a non-chest type never gets past this check in any handler.
        if(inventory.getType() != InventoryType.CHEST) {
            return;
        }
        if(inventory != this.inventory){
            return;
        }
        openList.put((Player) openInventoryEvent.getPlayer(), true);
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent inventoryCloseEvent) {
        Inventory inventory = inventoryCloseEvent.getInventory();
        // Only an explicit FALSE, as written by closeInventory(), skips; a missing or true entry
        // continues.
        if(Boolean.FALSE.equals(openList.get(inventoryCloseEvent.getPlayer()))) {
            return;
        }
        if(inventory.getType() != InventoryType.CHEST) {
            return;
        }
        if(inventory != this.inventory){
            return;
        }
        // After removal the next open or click test finds no mark for this player.
        openList.remove(inventoryCloseEvent.getPlayer());
        if (callback != null) {
            callback.run();
        }
        // The closing player is still a viewer while this event runs.
        if (inventory.getViewers().size() <= 1) {
            HandlerList.unregisterAll(this);
        }
    }

    @EventHandler
    public void executeActions(InventoryClickEvent clickEvent) {
        Inventory clickedInventory = clickEvent.getClickedInventory();

        if (clickedInventory == null) {
            return;
        }
        if (clickedInventory.getType() != InventoryType.CHEST) {
            return;
        }
        if(Boolean.FALSE.equals(openList.get(clickEvent.getWhoClicked()))) {
            return;
        }
        if(clickedInventory != this.inventory){
            return;
        }
        // With a null holder both sides are null and the check passes.
        if(clickedInventory.getHolder() != player){
            return;
        }
        // Titled menus also require the view title to match exactly.
        if(title != null && !clickEvent.getView().getTitle().equals(title)){
            return;
        }

        // getSlot is the index inside the clicked inventory. Clicks outside the free slots are
        // cancelled before the action runs, so the action sees the event already cancelled.
        if(!freeSlots.contains(clickEvent.getSlot())) {
            clickEvent.setCancelled(true);
        }
        // An action runs on free and locked slots alike.
        if(clickActions.containsKey(clickEvent.getSlot())){
            clickActions.get(clickEvent.getSlot()).accept(clickEvent);
        }
    }
}
