/*
 * Names the social plugins; PZChannelConfig.load matches config strings to these exact constant
 * names.
 */
package com.dravorio.sdk;

public class PZType {

	public enum PZPlugin {
		PZ_TWITTER, PZ_GOOGLE, PZ_VK
	}
}
