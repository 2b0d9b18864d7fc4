// Stand-in for Simple Clouds' CloudType.
package dev.nonamecrackers2.simpleclouds.common.cloud;

public record CloudType(WeatherType weatherType, float stormStart, float storminess) {
	public record WeatherType(boolean causesDarkening) {
	}
}
