package com.lorravex.anxinb.models;

/**
 * There is no newHead() or newBody() here, so build the inner classes with req.new Head() and
 * req.new Body().
 */
public class MyCouponReq {
	private Head Head;
	private Body Body;

	public class Head extends CommonHead {
	}

	public class Body {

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
	 * @param body
	 *            the body to set
	 */
	public void setBody(Body body) {
		Body = body;
	}

	/**
	 * @param head
	 *            the head to set
	 */
	public void setHead(Head head) {
		Head = head;
	}

}
