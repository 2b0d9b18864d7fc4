// Stand-in for NeoForge's BlockCapability: a block entity exposes it by implementing its type.
package net.neoforged.neoforge.capabilities;

public record BlockCapability<T>(Class<T> type) {
}
