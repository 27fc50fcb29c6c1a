/*
 * Checks that the plug-in's code agrees with its resources: the debug option name with the id in
 * plugin.xml, the message fields with messages.properties, and the order of the providers that the
 * view and edit part services hold.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.xtools.uml.ui.diagrams.deployment.internal.l10n.DeploymentDiagramResourceManager;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.providers.DeploymentEditPartProvider;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.providers.DeploymentEditPartProvider2;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.providers.DeploymentViewProvider;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.providers.DeploymentViewProvider2;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.EditPartService;
import org.junit.Test;

/**
 * The start of the plug-in.
 */
public class DeploymentPluginTest {

	@Test
	public void debugOptionIsThePluginIdOfPluginXml() throws Exception {
		// Read from the root of the class path, not relative to this class.
		InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.xml"); //$NON-NLS-1$
		String id = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement()
			.getAttribute("id"); //$NON-NLS-1$
		// For a plug-in id "p", the option must be exactly "p/debug".
		assertEquals(id + "/debug", DeploymentDebugOptions.DEBUG); //$NON-NLS-1$
	}

	@Test
	public void everyMessageFieldHasItsText() throws Exception {
		Properties messages = new Properties();
		// A relative name, resolved against this class's package, so the file sits in its l10n
		// subfolder.
		messages.load(getClass().getResourceAsStream("l10n/messages.properties")); //$NON-NLS-1$
		int fields = 0;
		for (Field field : DeploymentDiagramResourceManager.class.getFields()) {
			// Only non-final public fields count as messages; each must be static, since it is
			// read with a null receiver, and must equal the property of the same name.
			if (!Modifier.isFinal(field.getModifiers())) {
				assertEquals(field.getName(), messages.getProperty(field.getName()), field.get(null));
				fields++;
			}
		}
		// Equal counts mean the properties file holds no key without a field.
		assertEquals(messages.size(), fields);
	}

	@Test
	public void servicesHoldTheProvidersOfPluginXml() {
		List viewProviders = ViewService.getInstance().getProviders();
		// The deployment providers are expected in the first two places of each service, in this
		// order.
		assertTrue(viewProviders.get(0) instanceof DeploymentViewProvider);
		assertTrue(viewProviders.get(1) instanceof DeploymentViewProvider2);
		List editPartProviders = EditPartService.getInstance().getProviders();
		assertTrue(editPartProviders.get(0) instanceof DeploymentEditPartProvider);
		assertTrue(editPartProviders.get(1) instanceof DeploymentEditPartProvider2);
	}
}
