/*
 * Checks the outputter model end to end through EMF resources. A single file outputter element is
 * read from plain XML and written back unchanged, an outputter configuration keeps its type and
 * nested outputter across an XMI save and reload, and an unknown outputter type is rejected during
 * load. Two helpers carry the text into and out of resources in memory as UTF-8, so no file is
 * touched; the resource URIs only name the resources.
 */
package org.eclipse.hyades.logging.adapter.model.internal.outputter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.GenericXMLResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.Test;

public class OutputterModelTest {
	/**
	 * Touching eINSTANCE builds the outputter package before any test reads or writes a resource.
	 */
	private static final OutputterPackage PACKAGE = OutputterPackage.eINSTANCE;

	/**
	 * Serves both as the input and as the expected save output: prefix op, then directory before
	 * fileName, on one empty element.
	 */
	private static final String SINGLE_FILE = "<op:SingleFileOutputterType xmlns:op=\"" + OutputterPackage.eNS_URI
		+ "\" directory=\"/var/log/adapter\" fileName=\"out.log\"/>";

	private static String save(Resource resource) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		resource.save(out, null);
		return out.toString(StandardCharsets.UTF_8);
	}

	private static EObject loadXmi(String text) throws IOException {
		Resource resource = new XMIResourceImpl(URI.createURI("config.xmi"));
		resource.load(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), null);
		return resource.getContents().get(0);
	}

	@Test
	public void singleFileOutputterLoadsFromXmlAndSavesTheSameElement() throws IOException {
		Resource resource = new GenericXMLResourceFactoryImpl().createResource(URI.createURI("outputter.xml"));
		resource.load(new ByteArrayInputStream(SINGLE_FILE.getBytes(StandardCharsets.UTF_8)), null);

		DocumentRoot root = (DocumentRoot) resource.getContents().get(0);
		SingleFileOutputterTypeType outputter =
			(SingleFileOutputterTypeType) root.eGet(PACKAGE.getDocumentRoot_SingleFileOutputterType());
		assertEquals("/var/log/adapter", outputter.eGet(PACKAGE.getSingleFileOutputterTypeType_Directory()));
		assertEquals("out.log", outputter.eGet(PACKAGE.getSingleFileOutputterTypeType_FileName()));

		// Collapsing whitespace and trimming makes the check ignore line breaks and indentation;
		// the text after the XML declaration must then equal the input exactly, attribute order
		// included.
		String saved = save(resource).replaceAll("\\s+", " ").trim();
		assertTrue(saved, saved.endsWith("?> " + SINGLE_FILE));
	}

	@Test
	public void outputterConfigKeepsTypeAndOutputterThroughXmi() throws IOException {
		EClass configClass = PACKAGE.getOutputterConfigType();
		EAttribute type = PACKAGE.getOutputterConfigType_Type();
		OutputterConfigType config = (OutputterConfigType) OutputterFactory.eINSTANCE.create(configClass);
		// A fresh config has no type set, yet eGet returns the default, the standard out literal.
		assertFalse(config.eIsSet(type));
		assertSame(OutputterType.STANDARD_OUT_OUTPUTTER_LITERAL, config.eGet(type));
		// Pins the type at feature ID 7 and the first three features to the names the unit package
		// gives ProcessUnitType, so a change to the feature layout fails here.
		assertEquals(7, configClass.getFeatureID(type));
		assertEquals("[uniqueID, name, description]", configClass.getEAllStructuralFeatures().subList(0, 3).stream()
			.map(feature -> feature.getName()).toList().toString());

		EObject outputter = OutputterFactory.eINSTANCE.create(PACKAGE.getSingleFileOutputterTypeType());
		outputter.eSet(PACKAGE.getSingleFileOutputterTypeType_FileName(), "out.log");
		config.eSet(PACKAGE.getOutputterConfigType_SingleFileOutputterType(), outputter);
		config.eSet(type, OutputterType.SINGLE_FILE_OUTPUTTER_LITERAL);
		Resource resource = new XMIResourceImpl(URI.createURI("config.xmi"));
		resource.getContents().add(config);

		// Round trip: save to text, then load that text into a new XMI resource and take its root.
		EObject loaded = loadXmi(save(resource));
		assertSame(OutputterType.SINGLE_FILE_OUTPUTTER_LITERAL, loaded.eGet(type));
		EObject loadedOutputter = (EObject) loaded.eGet(PACKAGE.getOutputterConfigType_SingleFileOutputterType());
		assertEquals("out.log", loadedOutputter.eGet(PACKAGE.getSingleFileOutputterTypeType_FileName()));
	}

	@Test
	public void unknownOutputterTypeFailsToLoadNamingTheValue() {
		try {
			loadXmi("<op:OutputterConfigType xmlns:xmi=\"http://www.omg.org/XMI\" xmi:version=\"2.0\" xmlns:op=\""
				+ OutputterPackage.eNS_URI + "\" type=\"Bogus\"/>");
			fail("loaded an unknown outputter type");
		} catch (IOException expected) {
			// The load fails with an IOException whose message must name the rejected value.
			assertTrue(expected.getMessage(), expected.getMessage().contains("Bogus"));
		}
	}
}
