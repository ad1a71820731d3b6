/*
 * Bank entry with name, code and sort letters, Serializable so the whole entry can be passed back
 * to the caller as an extra.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

/**
 * 银行: name, code and the sort letters the list is grouped by. Passed back as the "bankName" extra.
 */
public class BankSortModel implements Serializable {

	private String bankName;
	private String bankCode;
	/**
	 * The letters the list groups entries by; whoever builds the list sets them.
	 */
	private String sortLetters;

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
