package com.application.bmc.cclpharmacsr.Models;

/**
 * A holder for one call record, with every field a String and a plain get/set pair, and no
 * validation or conversion. Dates, costs, durations, coordinates and flags are all kept as text,
 * so parsing them and checking their ranges is left to the callers. LazyAdapter reads only
 * getRatingForName for a row's title and getIssend for its status. All the other fields pass
 * through this object untouched.
 */
public class CSRMainDataObject 
{
	String id;
	String EmployeeId;
	String DoctorId;
	String DoctorCode;
	String CsrDate;
	String RequiredCost;
	String RequiredOn;
	/**
	 * These three fields each hold a single String, and any list or nested data inside them stays
	 * text built and parsed elsewhere.
	 */
	String InstructForExecutionArray;
	String RequiredItemsObject;
	String ProductsObject;
	String ActDuration;
	String CommentDescription;
	String MobileDatetime;
	/**
	 * The coordinates are text with no format or range check, and a setter accepts any String,
	 * including null or empty.
	 */
	String Latitude;
	String Longitude;
	/**
	 * IsFake is a String flag, not a boolean, so callers must compare its text.
	 */
	String IsFake;
	String ApplicationPackages;
	String AppVersion;

	String DeviceUDID;
	/**
	 * LazyAdapter prints this value after "Is Send: " and turns the row red only when it equals
	 * "UnExecuted" exactly. A null value here makes that row throw.
	 */
	String issend;
    String ter;
	/**
	 * LazyAdapter shows this value as the row title.
	 */
	String RatingForName;
	String DateTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEmployeeId() {
		return EmployeeId;
	}

	public void setEmployeeId(String employeeId) {
		EmployeeId = employeeId;
	}

	public String getDoctorId() {
		return DoctorId;
	}

	public void setDoctorId(String doctorId) {
		DoctorId = doctorId;
	}

	public String getDoctorCode() {
		return DoctorCode;
	}

	public void setDoctorCode(String doctorCode) {
		DoctorCode = doctorCode;
	}

	public String getCsrDate() {
		return CsrDate;
	}

	public void setCsrDate(String csrDate) {
		CsrDate = csrDate;
	}

	public String getRequiredCost() {
		return RequiredCost;
	}

	public void setRequiredCost(String requiredCost) {
		RequiredCost = requiredCost;
	}

	public String getRequiredOn() {
		return RequiredOn;
	}

	public void setRequiredOn(String requiredOn) {
		RequiredOn = requiredOn;
	}

	public String getInstructForExecutionArray() {
		return InstructForExecutionArray;
	}

	public void setInstructForExecutionArray(String instructForExecutionArray) {
		InstructForExecutionArray = instructForExecutionArray;
	}

	public String getRequiredItemsObject() {
		return RequiredItemsObject;
	}

	public void setRequiredItemsObject(String requiredItemsObject) {
		RequiredItemsObject = requiredItemsObject;
	}

	public String getProductsObject() {
		return ProductsObject;
	}

	public void setProductsObject(String productsObject) {
		ProductsObject = productsObject;
	}

	public String getActDuration() {
		return ActDuration;
	}

	public void setActDuration(String actDuration) {
		ActDuration = actDuration;
	}

	public String getCommentDescription() {
		return CommentDescription;
	}

	public void setCommentDescription(String commentDescription) {
		CommentDescription = commentDescription;
	}

	public String getMobileDatetime() {
		return MobileDatetime;
	}

	public void setMobileDatetime(String mobileDatetime) {
		MobileDatetime = mobileDatetime;
	}

	public String getLatitude() {
		return Latitude;
	}

	public void setLatitude(String latitude) {
		Latitude = latitude;
	}

	public String getLongitude() {
		return Longitude;
	}

	public void setLongitude(String longitude) {
		Longitude = longitude;
	}

	public String getIsFake() {
		return IsFake;
	}

	public void setIsFake(String isFake) {
		IsFake = isFake;
	}

	public String getApplicationPackages() {
		return ApplicationPackages;
	}

	public void setApplicationPackages(String applicationPackages) {
		ApplicationPackages = applicationPackages;
	}

	public String getAppVersion() {
		return AppVersion;
	}

	public void setAppVersion(String appVersion) {
		AppVersion = appVersion;
	}

	public String getDeviceUDID() {
		return DeviceUDID;
	}

	public void setDeviceUDID(String deviceUDID) {
		DeviceUDID = deviceUDID;
	}

	public String getIssend() {
		return issend;
	}

	public void setIssend(String issend) {
		this.issend = issend;
	}

	public String getTer() {
		return ter;
	}

	public void setTer(String ter) {
		this.ter = ter;
	}

	public String getRatingForName() {
		return RatingForName;
	}

	public void setRatingForName(String ratingForName) {
		RatingForName = ratingForName;
	}

	public String getDateTime() {
		return DateTime;
	}

	public void setDateTime(String dateTime) {
		DateTime = dateTime;
	}



}
