/*
 * Holds one process-wide id the game sets and other code reads; it reads as empty until set.
 */
package com.dravorio.sdk.data;

public class PZAppData {

	/**
	 * The Firebase app instance id, handed in by the game.
	 */
	private static String sFirInstanceId = "";

	public static String getFirInstanceId() {
		return sFirInstanceId;
	}

	public static void setFirInstanceId(String firInstanceId) {
		sFirInstanceId = firInstanceId;
	}
}
