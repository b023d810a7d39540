/*
 * An immutable purchase record; the Adjust test shows its transaction id sent as the event's
 * deduplication id and its amount as revenue.
 */
package com.dravorio.sdk.payment;

public class PZOrder {

	private final String transactionId;
	private final double amount;
	private final String currency;

	public PZOrder(String transactionId, double amount, String currency) {
		this.transactionId = transactionId;
		this.amount = amount;
		this.currency = currency;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public double getAmount() {
		return amount;
	}

	public String getCurrency() {
		return currency;
	}
}
