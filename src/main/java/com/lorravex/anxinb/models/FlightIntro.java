/*
 * Plain record of start and end times and addresses as strings, built empty or with all four
 * values at once. Unlike most models here it is not Serializable.
 */
package com.lorravex.anxinb.models;

public class FlightIntro {

	private String startTime;
	private String endTime;
	private String startAddress;
	private String endAddress;

	public FlightIntro() {
		super();
	}

	/**
	 * Arguments go in the order start time, end time, start address, end address. All are strings,
	 * so a swapped pair still compiles.
	 */
	public FlightIntro(String startTime, String endTime, String startAddress,
			String endAddress) {
		super();
		this.startTime = startTime;
		this.endTime = endTime;
		this.startAddress = startAddress;
		this.endAddress = endAddress;
	}

	public String getEndAddress() {
		return endAddress;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getStartAddress() {
		return startAddress;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setEndAddress(String endAddress) {
		this.endAddress = endAddress;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setStartAddress(String startAddress) {
		this.startAddress = startAddress;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

}
