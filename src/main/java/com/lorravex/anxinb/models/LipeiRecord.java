/*
 * Holds one record as seven independent string fields with plain getters and setters. Nothing
 * links or validates the fields, and each is null until set. Unlike the request and response
 * models beside it, it has no Head or Body and does not implement Serializable.
 */
package com.lorravex.anxinb.models;

public class LipeiRecord {
	private String record_num;
	private String insurance_type;
	private String record_time;
	private String record_state;
	/**
	 * record_succeed_time and record_time are separate strings, and no format or ordering between
	 * them is enforced.
	 */
	private String record_succeed_time;
	private String record_usename;
	private String record_explain;

	public String getInsurance_type() {
		return insurance_type;
	}

	public String getRecord_explain() {
		return record_explain;
	}

	public String getRecord_num() {
		return record_num;
	}

	public String getRecord_state() {
		return record_state;
	}

	public String getRecord_succeed_time() {
		return record_succeed_time;
	}

	public String getRecord_time() {
		return record_time;
	}

	public String getRecord_usename() {
		return record_usename;
	}

	public void setInsurance_type(String insurance_type) {
		this.insurance_type = insurance_type;
	}

	public void setRecord_explain(String record_explain) {
		this.record_explain = record_explain;
	}

	public void setRecord_num(String record_num) {
		this.record_num = record_num;
	}

	public void setRecord_state(String record_state) {
		this.record_state = record_state;
	}

	public void setRecord_succeed_time(String record_succeed_time) {
		this.record_succeed_time = record_succeed_time;
	}

	public void setRecord_time(String record_time) {
		this.record_time = record_time;
	}

	public void setRecord_usename(String record_usename) {
		this.record_usename = record_usename;
	}

}
