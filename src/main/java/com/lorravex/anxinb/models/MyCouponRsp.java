/*
 * Holds a coupon lookup reply as a Head with the response code and description and a Body
 * describing one coupon: face value, type, status, start and end dates, and product and platform
 * limits. Both parts are plain holders filled through setters, and every value stays a raw string
 * with no parsing or checks.
 */
package com.lorravex.anxinb.models;

/**
 * 优惠券信息响应
 * */
public class MyCouponRsp {
	
	/**
	 * Fields share their type names; where a bare Head or Body stands as an expression it means
	 * the field, and where it stands as a type it names the inner class.
	 */
	private Head Head;
	private Body Body;
	
	public Body getBody() {
		return Body;
	}
	
	public Head getHead() {
		return Head;
	}
	
	public void setBody(Body body) {
		Body = body;
	}
	
	public void setHead(Head head) {
		Head = head;
	}
	
	/**
	 * Inner rather than static, so each Head instance can only be created through an enclosing
	 * MyCouponRsp.
	 */
	public class Head
	{
		private String rspCode;
		private String repDes;
		
		public String getRepDes() {
			return repDes;
		}
		
		public String getRspCode() {
			return rspCode;
		}
		
		public void setRepDes(String repDes) {
			this.repDes = repDes;
		}
		
		public void setRspCode(String rspCode) {
			this.rspCode = rspCode;
		}
		
	}
	
	public class Body
	{
		/**
		 * Face value is kept as text, so any arithmetic on it needs the caller to parse it first.
		 */
		private String cardStockValue;
		private String status;
		/**
		 * Start and end dates are stored as given, and no format or ordering between them is
		 * checked.
		 */
		private String startDate;
		private String proLimit;//产品限制
		private String cardStockType;
		private String endDate;
		private String platLimit;//平台限制
		
		/**
		 * 获取优惠券类型
		 * */
		public String getCardStockType() {
			return cardStockType;
		}
		/**
		 * 获取优惠券面值
		 * */
		public String getCardStockValue() {
			return cardStockValue;
		}
		/**
		 * 获取优惠券过期时间
		 * */
		public String getEndDate() {
			return endDate;
		}
		/**
		 * 获取平台限制
		 * */
		public String getPlatLimit() {
			return platLimit;
		}
		/**
		 * 获取产品限制
		 * */
		public String getProLimit() {
			return proLimit;
		}
		/**
		 * 获取开始时间
		 * */
		public String getStartDate() {
			return startDate;
		}
		/**
		 * 获取状态
		 * */
		public String getStatus() {
			return status;
		}
		public void setCardStockType(String cardStockType) {
			this.cardStockType = cardStockType;
		}
		public void setCardStockValue(String cardStockValue) {
			this.cardStockValue = cardStockValue;
		}
		
		
		public void setEndDate(String endDate) {
			this.endDate = endDate;
		}
		
		public void setPlatLimit(String platLimit) {
			this.platLimit = platLimit;
		}
		public void setProLimit(String proLimit) {
			this.proLimit = proLimit;
		}
		
		public void setStartDate(String startDate) {
			this.startDate = startDate;
		}
		public void setStatus(String status) {
			this.status = status;
		}
	}
}
