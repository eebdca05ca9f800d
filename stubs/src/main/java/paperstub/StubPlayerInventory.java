// Stand-in for the Paper server (stubs/): the server side of the stand-in API; not the real server.
package paperstub;

import java.util.Arrays;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** Slots 0-8 hotbar, 9-35 storage, 36-39 boots, leggings, chestplate, helmet, 40 off hand. */
public class StubPlayerInventory extends StubInventory implements PlayerInventory {
    private static final int BOOTS = 36;
    private static final int OFF_HAND = 40;
    private int heldSlot;

    public StubPlayerInventory(HumanEntity owner) {
        super(owner, InventoryType.PLAYER, 41, "Inventory");
    }

    @Override
    int storageSize() {
        return BOOTS;
    }

    public ItemStack[] getArmorContents() {
        return Arrays.copyOfRange(slots, BOOTS, OFF_HAND);
    }

    public ItemStack[] getExtraContents() {
        return new ItemStack[] {slots[OFF_HAND]};
    }

    public ItemStack getHelmet() {
        return slots[BOOTS + 3];
    }

    public ItemStack getChestplate() {
        return slots[BOOTS + 2];
    }

    public ItemStack getLeggings() {
        return slots[BOOTS + 1];
    }

    public ItemStack getBoots() {
        return slots[BOOTS];
    }

    public void setArmorContents(ItemStack[] items) {
        for (int i = 0; i < 4; i++) {
            setItem(BOOTS + i, i < items.length ? items[i] : null);
        }
    }

    public void setHelmet(ItemStack helmet) {
        setItem(BOOTS + 3, helmet);
    }

    public void setChestplate(ItemStack chestplate) {
        setItem(BOOTS + 2, chestplate);
    }

    public void setLeggings(ItemStack leggings) {
        setItem(BOOTS + 1, leggings);
    }

    public void setBoots(ItemStack boots) {
        setItem(BOOTS, boots);
    }

    public ItemStack getItem(EquipmentSlot slot) {
        // An empty slot gives null here, where Paper gives an ItemStack of AIR.
        return slots[slot == EquipmentSlot.HAND ? heldSlot : slot == EquipmentSlot.OFF_HAND ? OFF_HAND : BOOTS + slot.ordinal() - 2];
    }

    public ItemStack getItemInMainHand() {
        // An empty hand gives null in this stub; Paper returns an ItemStack of AIR for either
        // hand, never null.
        return slots[heldSlot];
    }

    public void setItemInMainHand(ItemStack item) {
        setItem(heldSlot, item);
    }

    public ItemStack getItemInOffHand() {
        return slots[OFF_HAND];
    }

    public void setItemInOffHand(ItemStack item) {
        setItem(OFF_HAND, item);
    }

    public ItemStack getItemInHand() {
        return getItemInMainHand();
    }

    public void setItemInHand(ItemStack stack) {
        setItemInMainHand(stack);
    }

    public int getHeldItemSlot() {
        return heldSlot;
    }

    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("The held slot lies in the hotbar, 0 to 8, not " + slot);
        }
        heldSlot = slot;
    }

    @Override
    public HumanEntity getHolder() {
        return (HumanEntity) super.getHolder();
    }
}
