// Stand-in for the Paper server API (stubs/), written from its callers in MLGRush; not the real API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/** An event of the view a player has open. */
public abstract class InventoryEvent extends Event {
    protected final InventoryView transaction;
    protected final HumanEntity player;

    protected InventoryEvent(InventoryView transaction, HumanEntity player) {
        this.transaction = transaction;
        this.player = player;
    }

    public Inventory getInventory() {
        return transaction.getTopInventory();
    }

    public InventoryView getView() {
        return transaction;
    }
}
