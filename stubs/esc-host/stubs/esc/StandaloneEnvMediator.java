/*
 * Stand-in for the host program that embedded the support-search web app: a plain mediator that
 * takes its directories from system properties or the web app's own folder and its product list
 * from conf/products.xml. Its source is a second source root of 001_client.
 */
package stubs.esc;

import com.ibm.esupport.client.conf.product.beans.ProductDescriptor;
import com.ibm.esupport.client.ui_web.fw.ApplicationManager;
import com.ibm.esupport.client.ui_web.fw.IEnvMediator;
import com.ibm.etools.xmlschema.beans.SimpleType;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class StandaloneEnvMediator implements IEnvMediator {
  private File base;

  /** Base directory: system property esc.install_dir, else the web app's folder. */
  public void init(ApplicationManager am) {
    String installDir = System.getProperty("esc.install_dir");
    base = new File(installDir != null ? installDir : am.getServletContextPath());
  }

  /** One descriptor per product element of conf/products.xml; null when the file is missing. */
  public ProductDescriptor[] getProductRegistry() {
    File file = new File(base, "conf/products.xml");
    if (!file.isFile()) return null;
    try {
      NodeList products = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
          .getElementsByTagName("product");
      ProductDescriptor[] registry = new ProductDescriptor[products.getLength()];
      for (int i = 0; i < registry.length; i++)
        registry[i] = SimpleType.wrap((Element) products.item(i), ProductDescriptor.class);
      return registry;
    } catch (Exception e) {
      throw new IllegalStateException("Cannot read " + file, e);
    }
  }

  public File getInstallLocation() {
    return base;
  }

  /** System property esc.log_dir, else the logs folder of the base; created if missing. */
  public File getLogFileLocation() {
    String logDir = System.getProperty("esc.log_dir");
    return created(logDir != null ? new File(logDir) : new File(base, "logs"));
  }

  public File getScratchLocation() {
    return created(new File(base, "scratch"));
  }

  public File getProductDataConfigLocation(String productId) {
    return new File(base, "conf/products/" + productId);
  }

  public String getCollectorParameterValue(String productId, String id, String defValue) {
    return defValue;
  }

  private static File created(File dir) {
    dir.mkdirs();
    return dir;
  }
}
