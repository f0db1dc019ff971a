/*
 * Checks that a symptom container survives loading from and saving to XML files in a temporary
 * folder. Each load uses a fresh resource set whose generic XML factory serves every extension and
 * resolves elements by namespace. One test loads, checks, saves, checks the text and reloads; the
 * other expects a non-numeric priority to fail the load.
 */
package org.eclipse.tptp.platform.models.symptom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.xmi.impl.GenericXMLResourceFactoryImpl;
import org.eclipse.tptp.platform.models.symptom.action.Action;
import org.eclipse.tptp.platform.models.symptom.action.ActionPackage;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SymptomContainerXmlTest {
	/**
	 * Reading eINSTANCE here initializes and registers the symptom package before any document is
	 * parsed.
	 */
	private static final SymptomPackage PACKAGE = SymptomPackage.eINSTANCE;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The symptom has no probability attribute, so assertJobValues sees probability unset;
	 * priority is pasted in as given, for example "80" or "high".
	 */
	private static String document(String priority) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<sym:symptomContainer xmlns:sym=\"" + SymptomPackage.eNS_URI + "\" xmlns:action=\"" + ActionPackage.eNS_URI + "\">\n"
				+ "  <sym:symptom priority=\"" + priority + "\"><uuid>S1</uuid><version>1.0</version><state>active</state><resource>R1</resource></sym:symptom>\n"
				+ "  <action:action/>\n"
				+ "</sym:symptomContainer>\n";
	}

	private Resource load(File file) throws IOException {
		ResourceSetImpl resourceSet = new ResourceSetImpl();
		// The key "*" matches any file extension, so both .xml files load through
		// GenericXMLResourceFactoryImpl.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new GenericXMLResourceFactoryImpl());
		Resource resource = resourceSet.createResource(URI.createFileURI(file.getPath()));
		resource.load(null);
		return resource;
	}

	/**
	 * The first content object is the document root; the symptomContainer element is its first
	 * child.
	 */
	private static SymptomContainer container(Resource resource) {
		return (SymptomContainer)resource.getContents().get(0).eContents().get(0);
	}

	/**
	 * Priority "80" comes back as the int 80; probability is unset, yet eGet gives its default of
	 * 100. The action element is outside the symptom namespace, so it lands in the container's any
	 * feature map as the single entry, keyed by the action package's document root feature.
	 */
	private static void assertJobValues(SymptomContainer container) {
		EObject symptom = (EObject)((java.util.List<?>)container.eGet(PACKAGE.getSymptomContainer_Symptom())).get(0);
		assertTrue(symptom instanceof Symptom);
		assertEquals("S1", symptom.eGet(PACKAGE.getSymptom_Uuid()));
		assertEquals("active", symptom.eGet(PACKAGE.getSymptom_State()));
		assertEquals(80, symptom.eGet(PACKAGE.getSymptom_Priority()));
		assertFalse(symptom.eIsSet(PACKAGE.getSymptom_Probability()));
		assertEquals(100, symptom.eGet(PACKAGE.getSymptom_Probability()));
		FeatureMap any = (FeatureMap)container.eGet(PACKAGE.getSymptomContainer_Any());
		assertEquals(1, any.size());
		assertEquals(ActionPackage.Literals.DOCUMENT_ROOT__ACTION, any.getEStructuralFeature(0));
		assertTrue(any.getValue(0) instanceof Action);
	}

	@Test
	public void loadsAndSavesSymptomContainer() throws IOException {
		File file = folder.newFile("symptoms.xml");
		Files.writeString(file.toPath(), document("80"));
		Resource resource = load(file);
		assertJobValues(container(resource));

		File saved = folder.newFile("saved.xml");
		// Changing the URI makes save write to saved.xml and leaves symptoms.xml as written.
		resource.setURI(URI.createFileURI(saved.getPath()));
		resource.save(null);
		String text = Files.readString(saved.toPath());
		assertTrue(text, text.contains("<uuid>S1</uuid>") && text.contains("<action:action/>"));
		assertJobValues(container(load(saved)));
	}

	@Test
	public void priorityThatIsNoNumberFailsTheLoad() throws IOException {
		File file = folder.newFile("bad.xml");
		Files.writeString(file.toPath(), document("high"));
		// A value that cannot be converted reaches the caller of load as an IOException whose
		// message names that value.
		try {
			load(file);
			fail("loaded a symptom whose priority is no number");
		} catch (IOException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("high"));
		}
	}
}
