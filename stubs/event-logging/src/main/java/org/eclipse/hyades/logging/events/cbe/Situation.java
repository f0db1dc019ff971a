/* Stand-in for the event-logging library's situation of a Common Base Event (a report situation). */
package org.eclipse.hyades.logging.events.cbe;

public class Situation {

	private String categoryName;
	private String reasoningScope;
	private String reportCategory;

	public void setReportSituation(String reasoningScope, String reportCategory) {
		this.reasoningScope = reasoningScope;
		this.reportCategory = reportCategory;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getReasoningScope() {
		return reasoningScope;
	}

	public String getReportCategory() {
		return reportCategory;
	}
}
