/*
 * Decides whether a calling plugin is licensed, using license-description XML files that bundles
 * declare through two extension points. The first call to requestLicenseCore or examExtensions
 * scans both points. Each declared file must pass an RSA signature check against the built-in
 * public key and its declared hex digest before it is parsed. Its product id and version then go
 * to LUMProduct, which asks the license server. The results fill four shared tables, keyed by
 * extension name or by plugin id and version, that later requests only read. Each related
 * extension's status is reported at most once through an IMessager.
 */
package com.ibm.etools.lum.utils.core;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;
import org.osgi.framework.Version;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * All state lives in one lazily created instance; the static entry points reach it through
 * getInstance.
 */
public class LUMCheck {

	/**
	 * Attribute names read from the single configuration element of each extension.
	 */
	private final static String FILE = "file";
	private final static String DIGEST = "digest";

	/**
	 * Both points get identical handling, with this first point scanned before the second.
	 */
	private final static String EXTENSION_POINT1 =
		"com.ibm.etools.lum.utils.configuration";
	private final static String EXTENSION_POINT2 =
		"com.ibm.etools.lum.utils.core.configuration";

	/**
	 * Maps a 4-bit value 0..15 to its uppercase hex digit for byteToHex.
	 */
	private static final char[] hexSet =
		{
			'0',
			'1',
			'2',
			'3',
			'4',
			'5',
			'6',
			'7',
			'8',
			'9',
			'A',
			'B',
			'C',
			'D',
			'E',
			'F' };
	/**
	 * Hex text of an X.509-encoded RSA public key, turned back into bytes by hexStringToByteArray
	 * inside isLUMFileValid.
	 */
	final static String publicKey = "30819F300D06092A864886F70D010101050003818D0030818902818100B24A9B5BBA01C0CD650963700B5A1B9208F8555E7C1B5017EC444C58422B410959F2E15D43714D92031DB66C7F5D48CD17ECD74C39B17BE2BF9677BED0A0F02D6B24AA14BA8279109B1668478154A2FA919E0A2A53A6E79E7D2933D805FC023FBDC76EEDAA306C5F52ED35654B0EC8A712105637AF11FA210E99FFFA8C658E6D0203010001";

	/**
	 * Codes stored in ExtensionStatus.licenseStatus. checkLicenseForExtension leaves -1 when the
	 * server status matches none of its checks, for example a license that has not started.
	 */
	public static final int EXT_HAS_LICENSE = 0;
	public static final int EXT_LICENSE_WILL_EXPIRE = 1;
	public static final int EXT_NO_LICENSE = 2;
	public static final int EXT_LICENSE_EXPIRED = 3;

	/**
	 * PluginKey to Boolean: true once any extension listing that plugin id and version was granted
	 * a license.
	 */
	private Hashtable beanTable_license;
	/**
	 * PluginKey to a HashSet of the contributor names whose files list that plugin.
	 */
	private Hashtable beanTable_extension;
	/**
	 * Contributor name to LUMProductKey; a later file from the same contributor replaces the
	 * earlier key.
	 */
	private Hashtable extTable_lumkey;
	/**
	 * Contributor name to Boolean, whether a status message was already shown for it.
	 */
	private Hashtable extTable_display;

	/**
	 * Set after the first scan, so the extension registry is read only once for the shared
	 * instance.
	 */
	private boolean hasScaned = false;

	private static LUMCheck lumCheckObj = null;

	public LUMCheck() {
		beanTable_license = new Hashtable();
		beanTable_extension = new Hashtable();
		extTable_lumkey = new Hashtable();
		extTable_display = new Hashtable();
	}
	private static LUMCheck getInstance() {
		if (lumCheckObj == null) {
			lumCheckObj = new LUMCheck();
		}
		return lumCheckObj;
	}
	private void scanExtension() {
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint =
			pluginRegistry.getExtensionPoint(EXTENSION_POINT1);
		if (extensionPoint != null) {
			IExtension[] extensions = extensionPoint.getExtensions();
			for (int i = 0; i < extensions.length; i++) {
				processExtension(extensions[i], EXTENSION_POINT1);
			}
		}

		extensionPoint = pluginRegistry.getExtensionPoint(EXTENSION_POINT2);
		if (extensionPoint != null) {
			IExtension[] extensions = extensionPoint.getExtensions();
			for (int i = 0; i < extensions.length; i++) {
				processExtension(extensions[i], EXTENSION_POINT2);
			}
		}
	}
	/**
	 * The contributor's bundle name serves as the extension name in every table. Each failed check
	 * logs a warning and skips only this extension, leaving the others to be processed.
	 */
	private void processExtension(IExtension extension,String extensionPoint) {
		Bundle plugin = Platform.getBundle(extension.getContributor().getName());
		if (plugin == null) {
			LUMUtilsCorePlugin.getDefault().logWarning(
				"Error in getting plugin: "
					+ extension.getContributor().getName());
			return;
		}

		IConfigurationElement[] configurationElements =
			extension.getConfigurationElements();
		/* Each extension should have only one configuration element */
		if (configurationElements.length != 1) {
			LUMUtilsCorePlugin.getDefault().logWarning(
				"Extension declaration for "
					+ extensionPoint
					+ " in plugin "
					+ extension
						.getContributor()
						.getName()
					+ " does not have valid format.");
			return;
		}

		// A missing attribute comes back as null, which the next test rejects.
		String fileName = configurationElements[0].getAttribute(FILE);
		String digest = configurationElements[0].getAttribute(DIGEST);
		if (fileName == null || digest == null) {
			LUMUtilsCorePlugin.getDefault().logWarning(
				"Extension declaration for "
					+ extensionPoint
					+ " in plugin "
					+ extension
						.getContributor()
						.getName()
					+ " does not have valid format.");
			return;
		}
		// The file is read twice: here as raw bytes for the signature, then again below for
		// parsing.
		boolean isValid = isLUMFileValid(plugin, fileName, digest);
		if (!isValid) {
			LUMUtilsCorePlugin.getDefault().logWarning(
				"LUM file "
					+ fileName
					+ " in plugin "
					+ extension
						.getContributor()
						.getName()
					+ " does not have valid digest.");
			return;
		}

		InputStream xmlFile;
		try {
			IPath filePath = new Path(fileName);
			// The false argument means the path is used as given, without locale-specific
			// substitution.
			xmlFile = FileLocator.openStream(plugin, filePath, false);
			processLUMXmlFile(
				xmlFile,
				fileName,
				extension.getContributor().getName());

			xmlFile.close();
		} catch (IOException e) {
			LUMUtilsCorePlugin.getDefault().logWarning(
				"Cannot open "
					+ fileName
					+ " in plugin "
					+ plugin.getHeaders().get(Constants.BUNDLE_NAME));
			return;
		}
	}
	/**
	 * The root element must carry productID and version. productID must be a decimal integer, or
	 * Integer throws NumberFormatException. Each plugin element must carry id and version.
	 */
	private void processLUMXmlFile(
		InputStream xmlFile,
		String fileName,
		String pluginName) {
		Document doc = parseXMLFile(xmlFile);
		if (doc == null) {
			LUMUtilsCorePlugin.getDefault().logWarning(
				"Error parsing " + fileName + " in plugin " + pluginName);
			return;
		}
		Element docElement = doc.getDocumentElement();
		/* Scaning Product ID and Version */
		String product = null;
		String version = null;
		if (docElement.hasAttribute("productID")) {
			product = docElement.getAttribute("productID");
		} else {
			LUMUtilsCorePlugin.getDefault().logWarning(
				"XML file not in valid format: "
					+ fileName
					+ " in plugin "
					+ pluginName);
			return;
		}

		if (docElement.hasAttribute("version")) {
			version = docElement.getAttribute("version");
		} else {
			LUMUtilsCorePlugin.getDefault().logWarning(
				"XML file not in valid format: "
					+ fileName
					+ " in plugin "
					+ pluginName);
			return;
		}
		int productID = new Integer(product).intValue();

		/* Add Extension Info into HashTables */
		addExtensionInfoToHashTables(pluginName, productID, version);

		// LUMProduct asks the server only on the first request for this id and version and reuses
		// the cached answer afterwards.
		LUMProduct lumProductObj = LUMProduct.getProduct(productID, version);
		boolean licenseGranted = lumProductObj.isLicenseGranted();

		/* Create plugin info HashTable */
		NodeList nodeList = doc.getElementsByTagName("plugin");
		Element[] elementList = new Element[nodeList.getLength()];
		for (int i = 0; i < nodeList.getLength(); i++) {
			elementList[i] = (Element) nodeList.item(i);
			String pluginId = null;
			String pluginVersion = null;

			if (elementList[i].hasAttribute("id")) {
				pluginId = elementList[i].getAttribute("id");
			} else {
				LUMUtilsCorePlugin.getDefault().logWarning(
					"XML file not in valid format: "
						+ fileName
						+ " in plugin "
						+ pluginName);
				return;
			}
			if (elementList[i].hasAttribute("version")) {
				pluginVersion = elementList[i].getAttribute("version");
			} else {
				LUMUtilsCorePlugin.getDefault().logWarning(
					"XML file not in valid format: "
						+ fileName
						+ " in plugin "
						+ pluginName);
				return;
			}
			/* Add Plugin Info into HashTables */
			addPluginInfoToHashTables(pluginName,pluginId, pluginVersion, licenseGranted);
		}

	}
	/**
	 * Verifies an MD5withRSA signature over every byte of the file, read in 8192-byte chunks. The
	 * digest attribute holds that signature as hex. Any exception, from key decoding to reading,
	 * prints a stack trace and yields false. The stream is closed in finally whether verification
	 * succeeds or fails.
	 */
	private boolean isLUMFileValid(Bundle plugin, String fileName, String digest) {
		byte[] pubKeyBytes = hexStringToByteArray(publicKey);
		X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(pubKeyBytes);
		KeyFactory keyFactory;
		InputStream fileStream = null;
		try {
			keyFactory = KeyFactory.getInstance("RSA");
			PublicKey pubKey = keyFactory.generatePublic(pubKeySpec);
			Signature sig_verify = Signature.getInstance("MD5withRSA");
			sig_verify.initVerify(pubKey);
			IPath filePath = new Path(fileName);

			fileStream = FileLocator.openStream(plugin, filePath, false);
			byte[] b = new byte[8192];
			int n;
			while ((n = fileStream.read(b)) != -1) {
				sig_verify.update(b, 0, n);
			}
			return sig_verify.verify(hexStringToByteArray(digest));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fileStream != null) {
				try {
					fileStream.close();
				} catch (IOException e) {
				}
			}
		}
		return false;
	}

	private void addExtensionInfoToHashTables(
		String pluginName,
		int productID,
		String version) {
		extTable_lumkey.put(
			pluginName,
			new LUMProductKey(productID, version));
		// Added only when absent, so a second file from the same contributor keeps an existing
		// shown flag.
		if (!extTable_display.containsKey(pluginName)) {
			extTable_display.put(pluginName, new Boolean(false));
		}
	}

	/**
	 * Merges entries so that several files may list one plugin. The extension set grows, and the
	 * license flag is OR-ed. For example, if plugin p 1.0 is listed by unlicensed A and licensed
	 * B, it ends up true in either order.
	 */
	private void addPluginInfoToHashTables(
			String pluginName,
			String pluginId,
			String pluginVersion,
			boolean licenseGranted) {
			PluginKey pluginKey = new PluginKey(pluginId, pluginVersion);
			HashSet extensionSet = null;
			if (beanTable_extension.containsKey(pluginKey)) {
				extensionSet = (HashSet) beanTable_extension.get(pluginKey);
			} else {
				extensionSet = new HashSet();
			}
			extensionSet.add(pluginName);
			beanTable_extension.put(pluginKey, extensionSet);

			if (beanTable_license.containsKey(pluginKey)) {
				boolean updatedValue =
					((Boolean) beanTable_license.get(pluginKey)).booleanValue()
						|| licenseGranted;
				beanTable_license.put(pluginKey, new Boolean(updatedValue));
			} else {
				beanTable_license.put(pluginKey, new Boolean(licenseGranted));
			}
	}
	
	/*
	 * This function might be called to check license within a specific plugin.
	 */
	public static boolean requestLicenseCore(Plugin plugin, IMessager messager ){
		
		// Any value for this system property returns true before scanning, checking or messaging.
		if (System.getProperty("DISABLE_LUM") != null) {
			return true;
		}
		
		LUMCheck lumCheckObj = getInstance();
		if (!lumCheckObj.hasScaned) {
			lumCheckObj.scanExtension();
			lumCheckObj.hasScaned = true;
		}
		String callerId = plugin.getBundle().getSymbolicName();
		Version versionIdentifier =
			plugin.getBundle().getVersion();
		// Only major.minor.micro is kept, dropping the qualifier, so 6.0.1.beta becomes "6.0.1" to
		// match the plugin version written in the XML.
		String version =
			versionIdentifier.getMajor()
				+ "."
				+ versionIdentifier.getMinor()
				+ "."
				+ versionIdentifier.getMicro();
		String[] extensionNames =
			lumCheckObj.getExtensionArray(callerId, version);
		// Reports each extension that lists the caller. The shown flags in extTable_display keep
		// repeat calls from showing the same extension twice.
		for (int i = 0; i < extensionNames.length; i++) {
			ExtensionStatus status =
				lumCheckObj.checkLicenseForExtension(extensionNames[i]);
			lumCheckObj.displayLUMCheckingStatus(status,messager);
		}
		// A caller not listed in any valid file gets false.
		boolean hasLicense = lumCheckObj.checkLicenseForPlugin(callerId, version);
		if( !hasLicense ){
			// This generic message ignores the shown flags, so it appears on every failed call
			// that has a messager.
			String message = LUMUtilsCorePlugin.getResourceString("FEATURE_NO_LICENSE");
			if( messager != null )
				messager.displayMessage(message);
		}
		return hasLicense;		
	}

	/**
	 * This function should be called when checking product license is needed,
	 * and an exception will not be thrown even if no license is found.
	 *
	 * If displayWindow is true, license messages are reported through a
	 * StderrMessager; otherwise no messages are reported.
	 *
	 * @return true if the product has valid license.
	 */
	public static boolean requestLicenseWithoutException(Plugin plugin,boolean displayWindow ) {
		// Without displayWindow the messager stays null, which suppresses every message.
		StderrMessager sm = null;
		if( displayWindow){
			sm = new StderrMessager();
		}
		return requestLicenseCore( plugin, sm );
	}
	
	/**
	 * This function should be called when checking product license is needed,
	 * and an exception will not be thrown even if no license is found.
	 *
	 * License messages are reported through a StderrMessager.
	 *
	 * @return true if the product has valid license.
	 */
	public static boolean requestLicenseWithoutException(Plugin plugin){
		return requestLicenseWithoutException( plugin, true );
	}

	/**
	 * Never returns false: a missing license leaves through throwCoreException instead.
	 */
	public static boolean requestLicense(Plugin plugin) throws CoreException {
		return requestLicense( plugin, true );
	}
	
	/**
	 * The flag chooses between a StderrMessager and no messages at all.
	 */
	public static boolean requestLicense(Plugin plugin,boolean flagToDisplayLicenseMessageDialog) 	throws CoreException {
		boolean license = requestLicenseWithoutException(plugin, flagToDisplayLicenseMessageDialog );
		if (!license) {
			throwCoreException(plugin);
		}
		return true;
	}
	/**
	 * Fills {0} of the PLUGIN_WITHOUT_LICENSE text with the caller's symbolic name and throws it
	 * as an INFO status with code 0, under this utility plugin's id.
	 */
	public static void throwCoreException(Plugin plugin ) throws CoreException{
		String message =
			LUMUtilsCorePlugin.getResourceString("PLUGIN_WITHOUT_LICENSE");
		String[] replacements =
			new String[] { plugin.getBundle().getSymbolicName()};
		message = MessageFormat.format(message, replacements);
		throw new CoreException(
			new Status(
				Status.INFO,
				LUMUtilsCorePlugin
					.getDefault()
					.getBundle()
					.getSymbolicName(),
				0,
				message,
				null));
		
	}
	
	
	/**
	 * Reports every extension recorded during scanning, whatever plugins it lists. Because of the
	 * shown flags, extensions already reported by requestLicenseCore stay silent.
	 */
	public static void examExtensions( IMessager messager ){
		LUMCheck lumCheckObj = getInstance();
		if (!lumCheckObj.hasScaned) {
			lumCheckObj.scanExtension();
			lumCheckObj.hasScaned = true;
		}
		
		Enumeration enumeration = lumCheckObj.extTable_lumkey.keys();
		while( enumeration.hasMoreElements()){
			String frameworkId = (String) enumeration.nextElement();
			ExtensionStatus status =
				lumCheckObj.checkLicenseForExtension(frameworkId);
			lumCheckObj.displayLUMCheckingStatus(status,messager);
		}
	}
	
	public static void examExtensions( ){
		examExtensions( new StderrMessager() );
	}

	/**
	 * Check license for a specific extension;
	 */
	private ExtensionStatus checkLicenseForExtension(String extensionName) {

		int licenseStatus = -1;
		int duration = -1;
		// A name that was never recorded counts as having no license, with duration -1.
		Object keyObj = extTable_lumkey.get(extensionName);
		if (keyObj == null) {
			licenseStatus = LUMCheck.EXT_NO_LICENSE;
		} else {
			LUMProductKey prodKey = (LUMProductKey) keyObj;
			LUMProduct product =
				LUMProduct.getProduct(prodKey.productId, prodKey.version);
			// Expired is tested before not found, and both before granted. A granted license with
			// fewer than 10 whole days left becomes LICENSE_WILL_EXPIRE: 3 days gives WILL_EXPIRE,
			// and 10 gives HAS_LICENSE. A negative count keeps HAS_LICENSE.
			if (product.isLicenseExpired()) {
				licenseStatus = LUMCheck.EXT_LICENSE_EXPIRED;
			} else if (product.isLicenseNotFound()) {
				licenseStatus = LUMCheck.EXT_NO_LICENSE;
			} else if (product.isLicenseGranted()) {
				licenseStatus = LUMCheck.EXT_HAS_LICENSE;
				duration = product.validLicenseDuration();
				if (duration >= 0 && duration < 10) {
					licenseStatus = LUMCheck.EXT_LICENSE_WILL_EXPIRE;
				}
			}
		}

		ExtensionStatus status = new ExtensionStatus();
		status.extensionName = extensionName;
		status.licenseStatus = licenseStatus;
		status.duration = duration;
		return status;
	}

	/**
	 * Shows at most one message per extension name and never shows one for HAS_LICENSE. A name
	 * missing from extTable_display counts as not yet shown.
	 */
	void displayLUMCheckingStatus(
		ExtensionStatus status,
		IMessager messager) {
		if( messager == null) return;
		
		String extensionName = status.extensionName;
		int licenseStatus = status.licenseStatus;
		int duration = status.duration;

		String pingMessage = null;

		boolean hasDisplayed = false;
		Object hasDisplayedObj = extTable_display.get(extensionName);
		if (hasDisplayedObj != null) {
			hasDisplayed = ((Boolean) hasDisplayedObj).booleanValue();
		}

		if (!hasDisplayed && licenseStatus != LUMCheck.EXT_HAS_LICENSE) {
			if (licenseStatus == LUMCheck.EXT_LICENSE_EXPIRED) {
				pingMessage =
					LUMUtilsCorePlugin.getResourceString("PRODUCT_EXPIRED");
				String[] replacements = new String[] { extensionName };
				pingMessage = MessageFormat.format(pingMessage, replacements);

			} else if (licenseStatus == LUMCheck.EXT_LICENSE_WILL_EXPIRE) {
				pingMessage =
					LUMUtilsCorePlugin.getResourceString(
						"PRODUCT_WILL_EXPIRE");
				String[] replacements =
					new String[] { extensionName, String.valueOf(duration)};
				pingMessage = MessageFormat.format(pingMessage, replacements);
			} else {
				pingMessage =
					LUMUtilsCorePlugin.getResourceString("PRODUCT_NO_LICENSE");
				String[] replacements = new String[] { extensionName };
				pingMessage = MessageFormat.format(pingMessage, replacements);
			}
			messager.displayMessage(pingMessage);
			// Marked after display, so later calls for this name stay silent whatever its status
			// becomes.
			extTable_display.put(extensionName, new Boolean(true));
		}
	}
	private boolean checkLicenseForPlugin(String pluginId, String pluginVersion) {
		boolean license = false;
		PluginKey pluginKey = new PluginKey(pluginId, pluginVersion);
		Object licenseObj = beanTable_license.get(pluginKey);
		if (licenseObj != null) {
			license = ((Boolean) licenseObj).booleanValue();
		}
		return license;
	}

	/**
	 * Copies the set into an array in HashSet iteration order, which is unspecified. An unknown
	 * plugin gives an empty array.
	 */
	private String[] getExtensionArray(String pluginId, String pluginVersion) {
		PluginKey pluginKey = new PluginKey(pluginId, pluginVersion);
		Object extensionSetObj = beanTable_extension.get(pluginKey);
		if (extensionSetObj == null) {
			return new String[0];
		} else {
			HashSet extensionSet = (HashSet) extensionSetObj;
			Vector extensionVector = new Vector();
			for (Iterator it = extensionSet.iterator(); it.hasNext();) {
				String name = (String) it.next();
				extensionVector.add(name);
			}
			return (String[]) extensionVector.toArray(new String[extensionVector.size()]);
		}
	}
	/**
	 * Returns null on any configuration, parse or read failure, and the caller logs it. setFeature
	 * throws ParserConfigurationException when a parser lacks a feature, which also gives null.
	 */
	private Document parseXMLFile(InputStream xmlFile) {
		Document document = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder;
		try {
			// External entities are not resolved
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder = factory.newDocumentBuilder();
			document = builder.parse(xmlFile);
		} catch (ParserConfigurationException e) {
			return null;
		} catch (SAXException e) {
			return null;
		} catch (IOException e) {
			return null;
		}
		return document;
	}

	/**
	 * Produces two uppercase digits per byte, so {0x0A, (byte)0xFF} gives "0AFF" and an empty
	 * array gives "".
	 */
	public static String byteArrayToHexString(byte[] b) {
		StringBuffer sb = new StringBuffer();
		int index = 0;
		for (int i = 0; i < b.length; i++) {
			sb.append(byteToHex(b[index++]));
		}
		return sb.toString();
	}

	/**
	 * Odd-length input returns null, and a non-hex pair throws NumberFormatException. Either case
	 * is accepted, so "0aFF" gives {10, -1}.
	 */
	public static byte[] hexStringToByteArray(String s) {
		if (s.length() % 2 != 0) {
			return null;
		}
		byte[] ba = new byte[s.length() / 2];
		int index = 0;
		for (int i = 0; i * 2 < s.length(); i++) {
			ba[i] = hexToByte(s.substring(index, index + 2));
			index += 2;
		}
		return ba;
	}

	public static String byteToHex(byte bt) {
		int temp1 = bt & 0xf;
		// The mask after the shift removes sign extension: (byte)0xF3 is -13, -13 >> 4 is -1, and
		// -1 & 0xf is 15, giving "F3".
		int temp2 = (bt >> 4) & 0xf;
		char[] ca = new char[2];
		ca[0] = hexSet[temp2];
		ca[1] = hexSet[temp1];
		return new String(ca);
	}

	public static byte hexToByte(String s) {
		if (s.length() == 2) {
			int temp = Integer.parseInt(s, 16);
			// The cast wraps 128..255 to negative bytes, so "FF" becomes -1.
			return (byte) temp;
		} else {
			throw new NumberFormatException(
				"String not in right format: " + s);
		}
	}

	/**
	 * Keeps only the low 8 bits of each char, so 'A' gives 65 and characters above 255 lose their
	 * high bits.
	 */
	public static byte[] stringToByteArray(String str) {
		byte[] ba = new byte[str.length()];
		for (int i = 0; i < str.length(); i++) {
			ba[i] = (byte) str.charAt(i);
		}
		return ba;
	}

	public static String byteArrayToString(byte[] ba) {
		// Decodes with the platform default charset.
		String s = new String(ba);
		return s;
	}

}
