/*
 * Holds one customer's profile as thirty-two String fields, with titles, names, address lines,
 * locality and country kept in parallel Arabic and English forms. Values go in either through the
 * thirty-two-argument constructor or through one setter per field, and come back unchanged through
 * matching getters. Nothing is parsed, validated or combined here: a birth date, phone number or
 * email is whatever string was stored, and any field never set reads as null.
 */
package com.privevel.iagent.common.pojo;

/**
 * POJO class holding the details of a customer.
 * 
 */
public class Customer {

	private String customerId;
	/**
	 * Title and name come in Arabic and English pairs; filling one language does not fill the
	 * other.
	 */
	private String titleArabic;
	private String customerNameArabic;
	private String titleEnglish;
	private String customerNameEnglish;
	private String customerType;
	/**
	 * Address type is a free string; nothing here ties its value to which address lines are
	 * filled.
	 */
	private String addressType;
	/**
	 * Each language has five separate address lines; a shorter address leaves the later lines null
	 * unless they are set.
	 */
	private String addressArabicLine1;
	private String addressArabicLine2;
	private String addressArabicLine3;
	private String addressArabicLine4;
	private String addressArabicLine5;
	private String addressEnglishLine1;
	private String addressEnglishLine2;
	private String addressEnglishLine3;
	private String addressEnglishLine4;
	private String addressEnglishLine5;
	private String localityArabic;
	private String localityEnglish;
	private String countryArabic;
	private String countryEnglish;
	/**
	 * The two phone numbers, fax and mobile are held as text, so leading zeros or a plus sign are
	 * kept as entered.
	 */
	private String phoneNumber1;
	private String phoneNumber2;
	private String fax;
	private String email;
	private String poBox;
	private String mobileNumber;
	private String nationalId;
	/**
	 * Birth date is a String, not a Date; its format is whatever the caller supplied.
	 */
	private String birthDate;
	private String nationality;
	private String language;
	private String gender;

	/**
	 * @param customerId
	 * @param titleArabic
	 * @param customerNameArabic
	 * @param titleEnglish
	 * @param customerNameEnglish
	 * @param customerType
	 * @param addressType
	 * @param addressArabicLine1
	 * @param addressArabicLine2
	 * @param addressArabicLine3
	 * @param addressArabicLine4
	 * @param addressArabicLine5
	 * @param addressEnglishLine1
	 * @param addressEnglishLine2
	 * @param addressEnglishLine3
	 * @param addressEnglishLine4
	 * @param addressEnglishLine5
	 * @param localityArabic
	 * @param localityEnglish
	 * @param countryArabic
	 * @param countryEnglish
	 * @param phoneNumber1
	 * @param phoneNumber2
	 * @param fax
	 * @param email
	 * @param poBox
	 * @param mobileNumber
	 * @param nationalId
	 * @param birthDate
	 * @param nationality
	 * @param language
	 * @param gender
	 */
	public Customer(String customerId, String titleArabic,
			String customerNameArabic, String titleEnglish,
			String customerNameEnglish, String customerType,
			String addressType, String addressArabicLine1,
			String addressArabicLine2, String addressArabicLine3,
			String addressArabicLine4, String addressArabicLine5,
			String addressEnglishLine1, String addressEnglishLine2,
			String addressEnglishLine3, String addressEnglishLine4,
			String addressEnglishLine5, String localityArabic,
			String localityEnglish, String countryArabic,
			String countryEnglish, String phoneNumber1, String phoneNumber2,
			String fax, String email, String poBox, String mobileNumber,
			String nationalId, String birthDate, String nationality,
			String language, String gender) {
		// All thirty-two parameters are Strings passed by position, in the same order as the
		// fields above, so the compiler cannot catch two swapped arguments.
		super();
		this.customerId = customerId;
		this.titleArabic = titleArabic;
		this.customerNameArabic = customerNameArabic;
		this.titleEnglish = titleEnglish;
		this.customerNameEnglish = customerNameEnglish;
		this.customerType = customerType;
		this.addressType = addressType;
		this.addressArabicLine1 = addressArabicLine1;
		this.addressArabicLine2 = addressArabicLine2;
		this.addressArabicLine3 = addressArabicLine3;
		this.addressArabicLine4 = addressArabicLine4;
		this.addressArabicLine5 = addressArabicLine5;
		this.addressEnglishLine1 = addressEnglishLine1;
		this.addressEnglishLine2 = addressEnglishLine2;
		this.addressEnglishLine3 = addressEnglishLine3;
		this.addressEnglishLine4 = addressEnglishLine4;
		this.addressEnglishLine5 = addressEnglishLine5;
		this.localityArabic = localityArabic;
		this.localityEnglish = localityEnglish;
		this.countryArabic = countryArabic;
		this.countryEnglish = countryEnglish;
		this.phoneNumber1 = phoneNumber1;
		this.phoneNumber2 = phoneNumber2;
		this.fax = fax;
		this.email = email;
		this.poBox = poBox;
		this.mobileNumber = mobileNumber;
		this.nationalId = nationalId;
		this.birthDate = birthDate;
		this.nationality = nationality;
		this.language = language;
		this.gender = gender;
	}

	/**
	 * Leaves every field null; callers populate the object through setters.
	 */
	public Customer() {
		super();
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getTitleArabic() {
		return titleArabic;
	}

	public String getCustomerNameArabic() {
		return customerNameArabic;
	}

	public String getTitleEnglish() {
		return titleEnglish;
	}

	public String getCustomerNameEnglish() {
		return customerNameEnglish;
	}

	public String getCustomerType() {
		return customerType;
	}

	public String getAddressType() {
		return addressType;
	}

	public String getAddressArabicLine1() {
		return addressArabicLine1;
	}

	public String getAddressArabicLine2() {
		return addressArabicLine2;
	}

	public String getAddressArabicLine3() {
		return addressArabicLine3;
	}

	public String getAddressArabicLine4() {
		return addressArabicLine4;
	}

	public String getAddressArabicLine5() {
		return addressArabicLine5;
	}

	public String getAddressEnglishLine1() {
		return addressEnglishLine1;
	}

	public String getAddressEnglishLine2() {
		return addressEnglishLine2;
	}

	public String getAddressEnglishLine3() {
		return addressEnglishLine3;
	}

	public String getAddressEnglishLine4() {
		return addressEnglishLine4;
	}

	public String getAddressEnglishLine5() {
		return addressEnglishLine5;
	}

	/**
	 * Locality and country getters return the language-specific text as stored; no code links the
	 * Arabic value to the English one.
	 */
	public String getLocalityArabic() {
		return localityArabic;
	}

	public String getLocalityEnglish() {
		return localityEnglish;
	}

	public String getCountryArabic() {
		return countryArabic;
	}

	public String getCountryEnglish() {
		return countryEnglish;
	}

	/**
	 * Returns the first of the two phone numbers; no code here prefers one over the other.
	 */
	public String getPhoneNumber1() {
		return phoneNumber1;
	}

	public String getPhoneNumber2() {
		return phoneNumber2;
	}

	public String getFax() {
		return fax;
	}

	public String getEmail() {
		return email;
	}

	public String getPoBox() {
		return poBox;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getNationalId() {
		return nationalId;
	}

	/**
	 * Returns the birth date text unparsed, so sorting by it follows string order: "10/1/1990"
	 * sorts before "9/1/1990" because '1' precedes '9'.
	 */
	public String getBirthDate() {
		return birthDate;
	}

	public String getNationality() {
		return nationality;
	}

	public String getLanguage() {
		return language;
	}

	public String getGender() {
		return gender;
	}

	/**
	 * Setters replace the stored value with no checks, so passing null clears a field.
	 */
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setTitleArabic(String titleArabic) {
		this.titleArabic = titleArabic;
	}

	public void setCustomerNameArabic(String customerNameArabic) {
		this.customerNameArabic = customerNameArabic;
	}

	public void setTitleEnglish(String titleEnglish) {
		this.titleEnglish = titleEnglish;
	}

	public void setCustomerNameEnglish(String customerNameEnglish) {
		this.customerNameEnglish = customerNameEnglish;
	}

	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	/**
	 * Setting one address line leaves the other four untouched; replacing a whole address takes a
	 * call for each line, with null for unused ones.
	 */
	public void setAddressArabicLine1(String addressArabicLine1) {
		this.addressArabicLine1 = addressArabicLine1;
	}

	public void setAddressArabicLine2(String addressArabicLine2) {
		this.addressArabicLine2 = addressArabicLine2;
	}

	public void setAddressArabicLine3(String addressArabicLine3) {
		this.addressArabicLine3 = addressArabicLine3;
	}

	public void setAddressArabicLine4(String addressArabicLine4) {
		this.addressArabicLine4 = addressArabicLine4;
	}

	public void setAddressArabicLine5(String addressArabicLine5) {
		this.addressArabicLine5 = addressArabicLine5;
	}

	public void setAddressEnglishLine1(String addressEnglishLine1) {
		this.addressEnglishLine1 = addressEnglishLine1;
	}

	public void setAddressEnglishLine2(String addressEnglishLine2) {
		this.addressEnglishLine2 = addressEnglishLine2;
	}

	public void setAddressEnglishLine3(String addressEnglishLine3) {
		this.addressEnglishLine3 = addressEnglishLine3;
	}

	public void setAddressEnglishLine4(String addressEnglishLine4) {
		this.addressEnglishLine4 = addressEnglishLine4;
	}

	public void setAddressEnglishLine5(String addressEnglishLine5) {
		this.addressEnglishLine5 = addressEnglishLine5;
	}

	public void setLocalityArabic(String localityArabic) {
		this.localityArabic = localityArabic;
	}

	public void setLocalityEnglish(String localityEnglish) {
		this.localityEnglish = localityEnglish;
	}

	/**
	 * Country values for the two languages are set independently; changing one leaves the other as
	 * it was.
	 */
	public void setCountryArabic(String countryArabic) {
		this.countryArabic = countryArabic;
	}

	public void setCountryEnglish(String countryEnglish) {
		this.countryEnglish = countryEnglish;
	}

	public void setPhoneNumber1(String phoneNumber1) {
		this.phoneNumber1 = phoneNumber1;
	}

	public void setPhoneNumber2(String phoneNumber2) {
		this.phoneNumber2 = phoneNumber2;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setPoBox(String poBox) {
		this.poBox = poBox;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setNationalId(String nationalId) {
		this.nationalId = nationalId;
	}

	/**
	 * Accepts any text, including an empty string, as the birth date.
	 */
	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * Gender is stored as given; no set of allowed values is enforced.
	 */
	public void setGender(String gender) {
		this.gender = gender;
	}

}
