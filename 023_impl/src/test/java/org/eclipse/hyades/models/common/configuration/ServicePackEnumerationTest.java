/*
 * Checks the factory-made service pack enumeration in three ways. First, its 27 default values
 * come back in order and its category is set. Second, each value attribute can be read, set and
 * unset reflectively. Third, saving to XMI in memory and reloading keeps the values, one changed
 * attribute and the category.
 */
package org.eclipse.hyades.models.common.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.Test;

public class ServicePackEnumerationTest {
	/**
	 * The 27 defaults, in the order getValues returns them and in the order of the value
	 * attributes that follow the first attribute.
	 */
	private static final List<String> SERVICE_PACKS = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9",
		"1a", "1b", "2a", "2b", "3a", "3b", "4a", "4b", "5a", "5b", "6a", "6b", "7a", "7b", "8a", "8b", "9a", "9b");

	private final HyadesServicePackEnumeration servicePacks =
		Common_ConfigurationFactory.eINSTANCE.createHyadesServicePackEnumeration();

	@Test
	public void factoryMadeEnumerationListsTheServicePacksInOrder() {
		assertEquals(SERVICE_PACKS, servicePacks.getValues());
		assertTrue(servicePacks.getCategory() instanceof HyadesServicePackCategory);
	}

	@Test
	public void eachServicePackAttributeReadsSetsAndUnsetsReflectively() {
		// Skips attribute index 0 and takes indices 1 to 27, pairing each with SERVICE_PACKS by
		// position. Adding or reordering attributes in the EClass shifts this pairing.
		List<EAttribute> attributes = Common_ConfigurationPackage.eINSTANCE.getHyadesServicePackEnumeration()
			.getEAllAttributes().subList(1, 28);
		for (int i = 0; i < attributes.size(); i++) {
			EAttribute attribute = attributes.get(i);
			assertEquals(attribute.getName(), SERVICE_PACKS.get(i), servicePacks.eGet(attribute));
			servicePacks.eSet(attribute, "x");
			assertEquals(attribute.getName(), "x", servicePacks.eGet(attribute));
			assertTrue(servicePacks.eIsSet(attribute));
			// After unset the getter falls back to the default and eIsSet turns false again.
			servicePacks.eUnset(attribute);
			assertEquals(attribute.getName(), SERVICE_PACKS.get(i), servicePacks.eGet(attribute));
			assertFalse(servicePacks.eIsSet(attribute));
		}
		// SP_100 is found by its feature id constant and read back through the generated getter,
		// which ties that id to that accessor.
		EAttribute sp100 = (EAttribute) servicePacks.eClass()
			.getEStructuralFeature(Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION__SP_100);
		servicePacks.eSet(sp100, "x");
		assertEquals("x", servicePacks.getSP_100());
	}

	@Test
	public void xmiRoundTripKeepsTwentySevenValuesAndTheChangedServicePack() throws IOException {
		servicePacks.setSP_5("5 fix");
		Resource resource = new XMIResourceImpl(URI.createURI("servicepacks.xmi"));
		resource.getContents().add(servicePacks);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		resource.save(out, null);

		Resource loaded = new XMIResourceImpl(URI.createURI("servicepacks.xmi"));
		loaded.load(new ByteArrayInputStream(out.toByteArray()), null);
		HyadesServicePackEnumeration loadedPacks = (HyadesServicePackEnumeration) loaded.getContents().get(0);
		// The list still equals the 27 defaults although SP_5 was changed, so getValues is
		// expected not to reflect that attribute.
		assertEquals(SERVICE_PACKS, loadedPacks.getValues());
		assertEquals("5 fix", loadedPacks.getSP_5());
		assertTrue(loadedPacks.getCategory() instanceof HyadesServicePackCategory);
	}
}
