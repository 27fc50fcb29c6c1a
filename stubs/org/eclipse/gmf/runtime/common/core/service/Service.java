/*
 * Stand-in for the GMF runtime's Service (the host, not served): a service answers through its
 * providers, first those that the plug-ins' plugin.xml files on the class path register on its
 * extension point, as the host reads its plug-ins, then the host's own.
 */
package org.eclipse.gmf.runtime.common.core.service;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A service with providers.
 */
public abstract class Service {

	private final List providers = new ArrayList();

	/**
	 * Creates the providers registered on the extension point, in the order of the files.
	 */
	protected Service(String extensionPoint) {
		try {
			ClassLoader loader = getClass().getClassLoader();
			for (Enumeration urls = loader.getResources("plugin.xml"); urls.hasMoreElements();) { //$NON-NLS-1$
				InputStream in = ((URL) urls.nextElement()).openStream();
				try {
					NodeList extensions = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
						.getElementsByTagName("extension"); //$NON-NLS-1$
					for (int i = 0; i < extensions.getLength(); i++) {
						Element extension = (Element) extensions.item(i);
						if (!extensionPoint.equals(extension.getAttribute("point"))) { //$NON-NLS-1$
							continue;
						}
						NodeList elements = extension.getChildNodes();
						for (int j = 0; j < elements.getLength(); j++) {
							if (elements.item(j) instanceof Element) {
								String name = ((Element) elements.item(j)).getAttribute("class"); //$NON-NLS-1$
								providers.add(loader.loadClass(name).getDeclaredConstructor().newInstance());
							}
						}
					}
				} finally {
					in.close();
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Adds one of the host's own providers, asked after the registered ones.
	 */
	protected void addProvider(Object provider) {
		providers.add(provider);
	}

	/**
	 * @return the providers in the order they are asked
	 */
	public List getProviders() {
		return providers;
	}
}
