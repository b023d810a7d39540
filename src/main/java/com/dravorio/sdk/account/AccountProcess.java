/*
 * Keeps one process-wide AccountProcess whose initialize stores the given AccountConfig, replacing
 * any earlier one.
 */
package com.dravorio.sdk.account;

public class AccountProcess {

	private static final AccountProcess INSTANCE = new AccountProcess();
	/**
	 * Null until initialize runs.
	 */
	private AccountConfig mConfig;

	public static AccountProcess getInstance() {
		return INSTANCE;
	}

	public void initialize(AccountConfig config) {
		mConfig = config;
	}
}
