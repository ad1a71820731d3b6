package com.lorravex.anxinb.models;

/**
 * Head and Body are inner classes, so outside code creates them through newHead() and newBody(),
 * which bind them to this request.
 */
public class ImageDownLoadReq {
	private Head Head;
	private Body Body;

	public class Head extends CommonHead {
		
	}
	
	public class Body {
		private String registNo;

		public String getRegistNo() {
			return registNo;
		}


		public void setRegistNo(String registNo) {
			this.registNo = registNo;
		}
		
		
	}


	/**
	 * @return the body
	 */
	public Body getBody() {
		return Body;
	}


	/**
	 * @return the head
	 */
	public Head getHead() {
		return Head;
	}



	/**
	 * @param body the body to set
	 */
	public void setBody(Body body) {
		Body = body;
	}



	/**
	 * @param head the head to set
	 */
	public void setHead(Head head) {
		Head = head;
	}
	
	
	public Body newBody(){
		return new Body();
	}
	
	public Head newHead(){
		return new Head();
	}
	
}
