/*
 * Options handed to account initialization; only whether friends are wanted, false until set.
 */
package com.dravorio.sdk.account;

public class AccountConfig {

	private boolean needFriends;

	public boolean isNeedFriends() {
		return needFriends;
	}

	public void setNeedFriends(boolean needFriends) {
		this.needFriends = needFriends;
	}
}
