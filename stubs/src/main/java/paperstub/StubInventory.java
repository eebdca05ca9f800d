// Stand-in for the Paper server (stubs/): the server side of the stand-in API; not the real server.
package paperstub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.function.Predicate;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

/** A chest of rows*9 slots with a title, or an inventory of a type; its views are its viewers. */
public class StubInventory implements Inventory {
    final ItemStack[] slots;
    final List<HumanEntity> viewers = new ArrayList<>();
    private final InventoryHolder holder;
    private final InventoryType type;
    public final String title;

    public StubInventory(InventoryHolder holder, InventoryType type, int size, String title) {
        if (type == InventoryType.CHEST && (size <= 0 || size > 54 || size % 9 != 0)) {
            throw new IllegalArgumentException("A chest holds 9 to 54 slots in rows of 9, not " + size);
        }
        this.holder = holder;
        this.type = type;
        this.slots = new ItemStack[size];
        this.title = title;
    }

    /** The slots addItem fills. */
    int storageSize() {
        return slots.length;
    }

    public int getSize() {
        return slots.length;
    }

    public int getMaxStackSize() {
        return 64;
    }

    public ItemStack getItem(int index) {
        return slots[index];
    }

    public void setItem(int index, ItemStack item) {
        slots[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int amount = items[i].getAmount();
            int max = Math.min(getMaxStackSize(), items[i].getMaxStackSize());
            for (int slot = 0; slot < storageSize() && amount > 0; slot++) {
                if (items[i].isSimilar(slots[slot]) && slots[slot].getAmount() < max) {
                    int moved = Math.min(amount, max - slots[slot].getAmount());
                    slots[slot].setAmount(slots[slot].getAmount() + moved);
                    amount -= moved;
                }
            }
            for (int slot = 0; slot < storageSize() && amount > 0; slot++) {
                if (slots[slot] == null) {
                    slots[slot] = items[i].clone();
                    slots[slot].setAmount(Math.min(amount, max));
                    amount -= slots[slot].getAmount();
                }
            }
            if (amount > 0) {
                ItemStack rest = items[i].clone();
                rest.setAmount(amount);
                left.put(i, rest);
            }
        }
        return left;
    }

    public ItemStack[] getContents() {
        return slots.clone();
    }

    public ItemStack[] getStorageContents() {
        return Arrays.copyOf(slots, storageSize());
    }

    private int count(Predicate<ItemStack> match, boolean amounts) {
        return Arrays.stream(slots).filter(s -> s != null && match.test(s)).mapToInt(s -> amounts ? s.getAmount() : 1).sum();
    }

    public boolean contains(ItemStack item, int amount) {
        // A null item throws NullPointerException in this stub, where Bukkit returns false; an
        // amount of zero or less gives true, as in Bukkit.
        return count(item::equals, false) >= amount;
    }

    public boolean contains(ItemStack item) {
        return contains(item, 1);
    }

    public boolean contains(Material material, int amount) {
        // A null material gives false in this stub (true for an amount of zero or less), where
        // Bukkit refuses it with IllegalArgumentException.
        return count(s -> s.getType() == material, true) >= amount;
    }

    public boolean contains(Material material) {
        return contains(material, 1);
    }

    public boolean containsAtLeast(ItemStack item, int amount) {
        // A null item throws NullPointerException in this stub, where Bukkit returns false.
        return count(item::isSimilar, true) >= amount;
    }

    private HashMap<Integer, ItemStack> all(Predicate<ItemStack> match) {
        HashMap<Integer, ItemStack> found = new HashMap<>();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null && match.test(slots[i])) {
                found.put(i, slots[i]);
            }
        }
        return found;
    }

    public HashMap<Integer, ItemStack> all(ItemStack item) {
        return all(item::equals);
    }

    public HashMap<Integer, ItemStack> all(Material material) {
        return all(s -> s.getType() == material);
    }

    public int firstEmpty() {
        return Arrays.asList(getStorageContents()).indexOf(null);
    }

    public boolean isEmpty() {
        return Arrays.stream(slots).allMatch(s -> s == null);
    }

    public void clear(int index) {
        slots[index] = null;
    }

    public void clear() {
        Arrays.fill(slots, null);
    }

    public List<HumanEntity> getViewers() {
        return new ArrayList<>(viewers);
    }

    public InventoryType getType() {
        return type;
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public ListIterator<ItemStack> iterator() {
        return Arrays.asList(slots).listIterator();
    }

    public Location getLocation() {
        return holder instanceof Player ? ((Player) holder).getLocation() : null;
    }

    /** Each filled slot on a line of its own. */
    String describe() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                text.append("\n    slot ").append(i).append(": ").append(slots[i]);
            }
        }
        return text.length() == 0 ? " empty" : text.toString();
    }
}
