// Stand-in for Fabric API: PacketSender (nothing is sent back here).
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
