/*
 * Describes one group of claim photos: a type fixed at construction, display texts, claim and
 * image type codes, and a list of Item slots. Both classes are Serializable, so a whole group can
 * be passed between screens with its slots. Each Item records its own type, name, guide drawable
 * name, id, status, action index and local path.
 */
package com.lorravex.anxinb.models.cars;

import java.io.Serializable;
import java.util.List;

/**
 * One group of claim photos (e.g. distant view, ID card): its type code, the texts shown for it and
 * its photo slots.
 */
public class CarChakanPicContent implements Serializable {

	private String type;
	private String title;
	private String tipContent;
	private String claimType;
	private String imageType;
	/**
	 * Null until setItems is called; the setter stores the list itself, not a copy.
	 */
	private List<Item> items;

	/**
	 * type is set only here and has no setter, so a group keeps its type for its whole life.
	 */
	public CarChakanPicContent(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTipContent() {
		return tipContent;
	}

	public void setTipContent(String tipContent) {
		this.tipContent = tipContent;
	}

	public String getClaimType() {
		return claimType;
	}

	public void setClaimType(String claimType) {
		this.claimType = claimType;
	}

	public String getImageType() {
		return imageType;
	}

	public void setImageType(String imageType) {
		this.imageType = imageType;
	}

	public List<Item> getItems() {
		return items;
	}

	public void setItems(List<Item> items) {
		this.items = items;
	}

	/**
	 * One photo slot; path is the local file once a photo is taken or downloaded.
	 */
	public static class Item implements Serializable {

		private String type;
		private String name;
		/**
		 * Held as a drawable name in text rather than a resource id.
		 */
		private String guideDrawableName;
		private String id;
		private String status;
		/**
		 * An int, so it is 0 until set.
		 */
		private int actionPicIndex;
		private String path;

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getGuideDrawableName() {
			return guideDrawableName;
		}

		public void setGuideDrawableName(String guideDrawableName) {
			this.guideDrawableName = guideDrawableName;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public int getActionPicIndex() {
			return actionPicIndex;
		}

		public void setActionPicIndex(int actionPicIndex) {
			this.actionPicIndex = actionPicIndex;
		}

		public String getPath() {
			return path;
		}

		public void setPath(String path) {
			this.path = path;
		}
	}
}
