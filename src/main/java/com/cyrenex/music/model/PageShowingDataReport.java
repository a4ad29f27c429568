/*
 * Data report of type 113 whose event carries a page category. subcategory and actionType stay 0
 * unless set afterwards, and desc is fixed.
 */
package com.cyrenex.music.model;

public class PageShowingDataReport extends DataReport<PageShowingDataReport.PageShowingEvent> {

	public final static int dataType = 113;

	public PageShowingDataReport(int category) {
		super(dataType,
				new PageShowingEvent(category));
		this.desc = "report page showing";
	}

	public static class PageShowingEvent {
		public int category;
		public int subcategory;
		public int actionType;

		public PageShowingEvent(int category) {
			this.category = category;
		}
	}

}
