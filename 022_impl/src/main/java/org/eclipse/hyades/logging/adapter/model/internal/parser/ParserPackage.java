/*
 * Names the parser package with its namespace URI and prefix; the first use of eINSTANCE runs
 * init, which reuses a package already registered under that URI.
 */
package org.eclipse.hyades.logging.adapter.model.internal.parser;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.hyades.logging.adapter.model.internal.parser.impl.ParserPackageImpl;

/**
 * The <b>Package</b> registered under the Parser schema namespace.
 */
public interface ParserPackage extends EPackage {
	String eNAME = "parser";

	String eNS_URI = "http://www.eclipse.org/hyades/schema/Parser.xsd";

	String eNS_PREFIX = "parser";

	ParserPackage eINSTANCE = ParserPackageImpl.init();
} //ParserPackage
