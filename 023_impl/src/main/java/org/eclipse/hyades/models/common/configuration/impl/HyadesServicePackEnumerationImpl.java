package org.eclipse.hyades.models.common.configuration.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.hyades.models.common.configuration.CFGCategory;
import org.eclipse.hyades.models.common.configuration.Common_ConfigurationFactory;
import org.eclipse.hyades.models.common.configuration.Common_ConfigurationPackage;
import org.eclipse.hyades.models.common.configuration.HyadesServicePackEnumeration;

public class HyadesServicePackEnumerationImpl extends CFGPsudoEnumerationImpl implements HyadesServicePackEnumeration 
{
	public static final String copyright = "";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_1_EDEFAULT = "1";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_1 = SP_1_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_2_EDEFAULT = "2";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_2 = SP_2_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_3_EDEFAULT = "3";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_3 = SP_3_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_4_EDEFAULT = "4";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_4 = SP_4_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_5_EDEFAULT = "5";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_5 = SP_5_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_6_EDEFAULT = "6";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_6 = SP_6_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_7_EDEFAULT = "7";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_7 = SP_7_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_8_EDEFAULT = "8";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_8 = SP_8_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_9_EDEFAULT = "9";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_9 = SP_9_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_100_EDEFAULT = "1a";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_100 = SP_100_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_101_EDEFAULT = "1b";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_101 = SP_101_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_200_EDEFAULT = "2a";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_200 = SP_200_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_201_EDEFAULT = "2b";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_201 = SP_201_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_300_EDEFAULT = "3a";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_300 = SP_300_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_301_EDEFAULT = "3b";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_301 = SP_301_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_400_EDEFAULT = "4a";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_400 = SP_400_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_401_EDEFAULT = "4b";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_401 = SP_401_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_500_EDEFAULT = "5a";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_500 = SP_500_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_501_EDEFAULT = "5b";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_501 = SP_501_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_600_EDEFAULT = "6a";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_600 = SP_600_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_601_EDEFAULT = "6b";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_601 = SP_601_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_700_EDEFAULT = "7a";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_700 = SP_700_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_701_EDEFAULT = "7b";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_701 = SP_701_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_800_EDEFAULT = "8a";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_800 = SP_800_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_801_EDEFAULT = "8b";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_801 = SP_801_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_900_EDEFAULT = "9a";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_900 = SP_900_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected static final String SP_901_EDEFAULT = "9b";
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected String sP_901 = SP_901_EDEFAULT;
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected HyadesServicePackEnumerationImpl()
	{
		super();
		setCategory(Common_ConfigurationFactory.eINSTANCE.createHyadesServicePackCategory()); // Initialize category
				// Initialize the values
				getValues().add(sP_1);
				getValues().add(sP_2);
				getValues().add(sP_3);
				getValues().add(sP_4);
				getValues().add(sP_5);
				getValues().add(sP_6);
				getValues().add(sP_7);
				getValues().add(sP_8);
				getValues().add(sP_9);
				getValues().add(sP_100);
				getValues().add(sP_101);
				getValues().add(sP_200);
				getValues().add(sP_201);
				getValues().add(sP_300);
				getValues().add(sP_301);
				getValues().add(sP_400);
				getValues().add(sP_401);
				getValues().add(sP_500);
				getValues().add(sP_501);
				getValues().add(sP_600);
				getValues().add(sP_601);
				getValues().add(sP_700);
				getValues().add(sP_701);
				getValues().add(sP_800);
				getValues().add(sP_801);
				getValues().add(sP_900);
				getValues().add(sP_901);
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	protected EClass eStaticClass()
	{
		return Common_ConfigurationPackage.eINSTANCE.getHyadesServicePackEnumeration();
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_1()
	{
		return sP_1;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_1(String newSP_1)
	{
		String oldSP_1 = sP_1;
		sP_1 = newSP_1;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_1, oldSP_1, sP_1));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_2()
	{
		return sP_2;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_2(String newSP_2)
	{
		String oldSP_2 = sP_2;
		sP_2 = newSP_2;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_2, oldSP_2, sP_2));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_3()
	{
		return sP_3;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_3(String newSP_3)
	{
		String oldSP_3 = sP_3;
		sP_3 = newSP_3;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_3, oldSP_3, sP_3));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_4()
	{
		return sP_4;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_4(String newSP_4)
	{
		String oldSP_4 = sP_4;
		sP_4 = newSP_4;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_4, oldSP_4, sP_4));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_5()
	{
		return sP_5;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_5(String newSP_5)
	{
		String oldSP_5 = sP_5;
		sP_5 = newSP_5;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_5, oldSP_5, sP_5));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_6()
	{
		return sP_6;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_6(String newSP_6)
	{
		String oldSP_6 = sP_6;
		sP_6 = newSP_6;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_6, oldSP_6, sP_6));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_7()
	{
		return sP_7;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_7(String newSP_7)
	{
		String oldSP_7 = sP_7;
		sP_7 = newSP_7;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_7, oldSP_7, sP_7));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_8()
	{
		return sP_8;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_8(String newSP_8)
	{
		String oldSP_8 = sP_8;
		sP_8 = newSP_8;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_8, oldSP_8, sP_8));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_9()
	{
		return sP_9;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_9(String newSP_9)
	{
		String oldSP_9 = sP_9;
		sP_9 = newSP_9;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_9, oldSP_9, sP_9));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_100()
	{
		return sP_100;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_100(String newSP_100)
	{
		String oldSP_100 = sP_100;
		sP_100 = newSP_100;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_100, oldSP_100, sP_100));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_101()
	{
		return sP_101;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_101(String newSP_101)
	{
		String oldSP_101 = sP_101;
		sP_101 = newSP_101;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_101, oldSP_101, sP_101));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_200()
	{
		return sP_200;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_200(String newSP_200)
	{
		String oldSP_200 = sP_200;
		sP_200 = newSP_200;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_200, oldSP_200, sP_200));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_201()
	{
		return sP_201;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_201(String newSP_201)
	{
		String oldSP_201 = sP_201;
		sP_201 = newSP_201;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_201, oldSP_201, sP_201));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_300()
	{
		return sP_300;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_300(String newSP_300)
	{
		String oldSP_300 = sP_300;
		sP_300 = newSP_300;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_300, oldSP_300, sP_300));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_301()
	{
		return sP_301;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_301(String newSP_301)
	{
		String oldSP_301 = sP_301;
		sP_301 = newSP_301;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_301, oldSP_301, sP_301));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_400()
	{
		return sP_400;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_400(String newSP_400)
	{
		String oldSP_400 = sP_400;
		sP_400 = newSP_400;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_400, oldSP_400, sP_400));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_401()
	{
		return sP_401;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_401(String newSP_401)
	{
		String oldSP_401 = sP_401;
		sP_401 = newSP_401;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_401, oldSP_401, sP_401));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_500()
	{
		return sP_500;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_500(String newSP_500)
	{
		String oldSP_500 = sP_500;
		sP_500 = newSP_500;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_500, oldSP_500, sP_500));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_501()
	{
		return sP_501;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_501(String newSP_501)
	{
		String oldSP_501 = sP_501;
		sP_501 = newSP_501;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_501, oldSP_501, sP_501));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_600()
	{
		return sP_600;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_600(String newSP_600)
	{
		String oldSP_600 = sP_600;
		sP_600 = newSP_600;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_600, oldSP_600, sP_600));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_601()
	{
		return sP_601;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_601(String newSP_601)
	{
		String oldSP_601 = sP_601;
		sP_601 = newSP_601;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_601, oldSP_601, sP_601));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_700()
	{
		return sP_700;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_700(String newSP_700)
	{
		String oldSP_700 = sP_700;
		sP_700 = newSP_700;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_700, oldSP_700, sP_700));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_701()
	{
		return sP_701;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_701(String newSP_701)
	{
		String oldSP_701 = sP_701;
		sP_701 = newSP_701;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_701, oldSP_701, sP_701));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_800()
	{
		return sP_800;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_800(String newSP_800)
	{
		String oldSP_800 = sP_800;
		sP_800 = newSP_800;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_800, oldSP_800, sP_800));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_801()
	{
		return sP_801;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_801(String newSP_801)
	{
		String oldSP_801 = sP_801;
		sP_801 = newSP_801;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_801, oldSP_801, sP_801));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_900()
	{
		return sP_900;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_900(String newSP_900)
	{
		String oldSP_900 = sP_900;
		sP_900 = newSP_900;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_900, oldSP_900, sP_900));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String getSP_901()
	{
		return sP_901;
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void setSP_901(String newSP_901)
	{
		String oldSP_901 = sP_901;
		sP_901 = newSP_901;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_901, oldSP_901, sP_901));
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs)
	{
		if(featureID >= 0)
		{
			switch (eDerivedStructuralFeatureID(featureID, baseClass))
			{
				case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__CATEGORY:
					return basicSetCategory(null, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		else
		{
			return eBasicSetContainer(null, featureID, msgs);
		}
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__VALUES:
				return getValues();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__CATEGORY:
				return getCategory();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_1:
				return getSP_1();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_2:
				return getSP_2();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_3:
				return getSP_3();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_4:
				return getSP_4();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_5:
				return getSP_5();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_6:
				return getSP_6();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_7:
				return getSP_7();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_8:
				return getSP_8();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_9:
				return getSP_9();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_100:
				return getSP_100();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_101:
				return getSP_101();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_200:
				return getSP_200();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_201:
				return getSP_201();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_300:
				return getSP_300();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_301:
				return getSP_301();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_400:
				return getSP_400();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_401:
				return getSP_401();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_500:
				return getSP_500();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_501:
				return getSP_501();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_600:
				return getSP_600();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_601:
				return getSP_601();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_700:
				return getSP_700();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_701:
				return getSP_701();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_800:
				return getSP_800();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_801:
				return getSP_801();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_900:
				return getSP_900();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_901:
				return getSP_901();
		}
		return eDynamicGet(eFeature, resolve);
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__VALUES:
				getValues().clear();
				getValues().addAll((Collection)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__CATEGORY:
				setCategory((CFGCategory)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_1:
				setSP_1((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_2:
				setSP_2((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_3:
				setSP_3((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_4:
				setSP_4((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_5:
				setSP_5((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_6:
				setSP_6((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_7:
				setSP_7((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_8:
				setSP_8((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_9:
				setSP_9((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_100:
				setSP_100((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_101:
				setSP_101((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_200:
				setSP_200((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_201:
				setSP_201((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_300:
				setSP_300((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_301:
				setSP_301((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_400:
				setSP_400((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_401:
				setSP_401((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_500:
				setSP_500((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_501:
				setSP_501((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_600:
				setSP_600((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_601:
				setSP_601((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_700:
				setSP_700((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_701:
				setSP_701((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_800:
				setSP_800((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_801:
				setSP_801((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_900:
				setSP_900((String)newValue);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_901:
				setSP_901((String)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public void eUnset(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__VALUES:
				getValues().clear();
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__CATEGORY:
				setCategory(null);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_1:
				setSP_1(SP_1_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_2:
				setSP_2(SP_2_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_3:
				setSP_3(SP_3_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_4:
				setSP_4(SP_4_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_5:
				setSP_5(SP_5_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_6:
				setSP_6(SP_6_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_7:
				setSP_7(SP_7_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_8:
				setSP_8(SP_8_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_9:
				setSP_9(SP_9_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_100:
				setSP_100(SP_100_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_101:
				setSP_101(SP_101_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_200:
				setSP_200(SP_200_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_201:
				setSP_201(SP_201_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_300:
				setSP_300(SP_300_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_301:
				setSP_301(SP_301_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_400:
				setSP_400(SP_400_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_401:
				setSP_401(SP_401_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_500:
				setSP_500(SP_500_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_501:
				setSP_501(SP_501_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_600:
				setSP_600(SP_600_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_601:
				setSP_601(SP_601_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_700:
				setSP_700(SP_700_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_701:
				setSP_701(SP_701_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_800:
				setSP_800(SP_800_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_801:
				setSP_801(SP_801_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_900:
				setSP_900(SP_900_EDEFAULT);
				return;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_901:
				setSP_901(SP_901_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public boolean eIsSet(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__VALUES:
				return values != null && !values.isEmpty();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__CATEGORY:
				return category != null;
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_1:
				return SP_1_EDEFAULT == null ? sP_1 != null : !SP_1_EDEFAULT.equals(sP_1);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_2:
				return SP_2_EDEFAULT == null ? sP_2 != null : !SP_2_EDEFAULT.equals(sP_2);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_3:
				return SP_3_EDEFAULT == null ? sP_3 != null : !SP_3_EDEFAULT.equals(sP_3);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_4:
				return SP_4_EDEFAULT == null ? sP_4 != null : !SP_4_EDEFAULT.equals(sP_4);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_5:
				return SP_5_EDEFAULT == null ? sP_5 != null : !SP_5_EDEFAULT.equals(sP_5);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_6:
				return SP_6_EDEFAULT == null ? sP_6 != null : !SP_6_EDEFAULT.equals(sP_6);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_7:
				return SP_7_EDEFAULT == null ? sP_7 != null : !SP_7_EDEFAULT.equals(sP_7);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_8:
				return SP_8_EDEFAULT == null ? sP_8 != null : !SP_8_EDEFAULT.equals(sP_8);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_9:
				return SP_9_EDEFAULT == null ? sP_9 != null : !SP_9_EDEFAULT.equals(sP_9);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_100:
				return SP_100_EDEFAULT == null ? sP_100 != null : !SP_100_EDEFAULT.equals(sP_100);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_101:
				return SP_101_EDEFAULT == null ? sP_101 != null : !SP_101_EDEFAULT.equals(sP_101);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_200:
				return SP_200_EDEFAULT == null ? sP_200 != null : !SP_200_EDEFAULT.equals(sP_200);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_201:
				return SP_201_EDEFAULT == null ? sP_201 != null : !SP_201_EDEFAULT.equals(sP_201);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_300:
				return SP_300_EDEFAULT == null ? sP_300 != null : !SP_300_EDEFAULT.equals(sP_300);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_301:
				return SP_301_EDEFAULT == null ? sP_301 != null : !SP_301_EDEFAULT.equals(sP_301);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_400:
				return SP_400_EDEFAULT == null ? sP_400 != null : !SP_400_EDEFAULT.equals(sP_400);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_401:
				return SP_401_EDEFAULT == null ? sP_401 != null : !SP_401_EDEFAULT.equals(sP_401);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_500:
				return SP_500_EDEFAULT == null ? sP_500 != null : !SP_500_EDEFAULT.equals(sP_500);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_501:
				return SP_501_EDEFAULT == null ? sP_501 != null : !SP_501_EDEFAULT.equals(sP_501);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_600:
				return SP_600_EDEFAULT == null ? sP_600 != null : !SP_600_EDEFAULT.equals(sP_600);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_601:
				return SP_601_EDEFAULT == null ? sP_601 != null : !SP_601_EDEFAULT.equals(sP_601);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_700:
				return SP_700_EDEFAULT == null ? sP_700 != null : !SP_700_EDEFAULT.equals(sP_700);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_701:
				return SP_701_EDEFAULT == null ? sP_701 != null : !SP_701_EDEFAULT.equals(sP_701);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_800:
				return SP_800_EDEFAULT == null ? sP_800 != null : !SP_800_EDEFAULT.equals(sP_800);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_801:
				return SP_801_EDEFAULT == null ? sP_801 != null : !SP_801_EDEFAULT.equals(sP_801);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_900:
				return SP_900_EDEFAULT == null ? sP_900 != null : !SP_900_EDEFAULT.equals(sP_900);
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_901:
				return SP_901_EDEFAULT == null ? sP_901 != null : !SP_901_EDEFAULT.equals(sP_901);
		}
		return eDynamicIsSet(eFeature);
	}
	/**
	 * @generated This field/method will be replaced during code generation 
	 */
	public String toString()
	{
		if(eIsProxy())
			return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (SP_1: ");
		result.append(sP_1);
		result.append(", SP_2: ");
		result.append(sP_2);
		result.append(", SP_3: ");
		result.append(sP_3);
		result.append(", SP_4: ");
		result.append(sP_4);
		result.append(", SP_5: ");
		result.append(sP_5);
		result.append(", SP_6: ");
		result.append(sP_6);
		result.append(", SP_7: ");
		result.append(sP_7);
		result.append(", SP_8: ");
		result.append(sP_8);
		result.append(", SP_9: ");
		result.append(sP_9);
		result.append(", SP_100: ");
		result.append(sP_100);
		result.append(", SP_101: ");
		result.append(sP_101);
		result.append(", SP_200: ");
		result.append(sP_200);
		result.append(", SP_201: ");
		result.append(sP_201);
		result.append(", SP_300: ");
		result.append(sP_300);
		result.append(", SP_301: ");
		result.append(sP_301);
		result.append(", SP_400: ");
		result.append(sP_400);
		result.append(", SP_401: ");
		result.append(sP_401);
		result.append(", SP_500: ");
		result.append(sP_500);
		result.append(", SP_501: ");
		result.append(sP_501);
		result.append(", SP_600: ");
		result.append(sP_600);
		result.append(", SP_601: ");
		result.append(sP_601);
		result.append(", SP_700: ");
		result.append(sP_700);
		result.append(", SP_701: ");
		result.append(sP_701);
		result.append(", SP_800: ");
		result.append(sP_800);
		result.append(", SP_801: ");
		result.append(sP_801);
		result.append(", SP_900: ");
		result.append(sP_900);
		result.append(", SP_901: ");
		result.append(sP_901);
		result.append(')');
		return result.toString();
	}
}
