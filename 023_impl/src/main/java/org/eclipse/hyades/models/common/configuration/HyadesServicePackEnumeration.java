/*
 * Declares a string getter and setter for each of the 27 service pack attributes, SP_1 to SP_9 and
 * SP_100 to SP_901, that the common configuration package creates on this class. The package gives
 * each attribute a default id read from its name and default table.
 */
package org.eclipse.hyades.models.common.configuration;

/**
 * A representation of the model object '<em><b>Hyades Service Pack Enumeration</b></em>': the
 * service pack ids, each held by one SP attribute and, in the same order, by the values list.
 */
public interface HyadesServicePackEnumeration extends CFGPsudoEnumeration {
	String getSP_1();

	void setSP_1(String value);

	String getSP_2();

	void setSP_2(String value);

	String getSP_3();

	void setSP_3(String value);

	String getSP_4();

	void setSP_4(String value);

	String getSP_5();

	void setSP_5(String value);

	String getSP_6();

	void setSP_6(String value);

	String getSP_7();

	void setSP_7(String value);

	String getSP_8();

	void setSP_8(String value);

	String getSP_9();

	void setSP_9(String value);

	/**
	 * From here the names pair up with letter ids: SP_100 defaults to 1a and SP_101 to 1b, and so
	 * on up to SP_901 with 9b, while SP_1 to SP_9 default to their own digit.
	 */
	String getSP_100();

	void setSP_100(String value);

	String getSP_101();

	void setSP_101(String value);

	String getSP_200();

	void setSP_200(String value);

	String getSP_201();

	void setSP_201(String value);

	String getSP_300();

	void setSP_300(String value);

	String getSP_301();

	void setSP_301(String value);

	String getSP_400();

	void setSP_400(String value);

	String getSP_401();

	void setSP_401(String value);

	String getSP_500();

	void setSP_500(String value);

	String getSP_501();

	void setSP_501(String value);

	String getSP_600();

	void setSP_600(String value);

	String getSP_601();

	void setSP_601(String value);

	String getSP_700();

	void setSP_700(String value);

	String getSP_701();

	void setSP_701(String value);

	String getSP_800();

	void setSP_800(String value);

	String getSP_801();

	void setSP_801(String value);

	String getSP_900();

	void setSP_900(String value);

	String getSP_901();

	void setSP_901(String value);
} //HyadesServicePackEnumeration
