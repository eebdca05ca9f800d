// Stand-in for the Paper server API (stubs/), written from its callers in MLGRush; not the real API.
package org.bukkit.plugin.messaging;

import org.bukkit.plugin.Plugin;

public interface PluginMessageRecipient {
    /** Refused with ChannelNotRegisteredException unless source registered the channel as outgoing. */
    void sendPluginMessage(Plugin source, String channel, byte[] message);
}
