/*
 * Checks which edit part class the edit part service gives each view of the fixture's deployment
 * diagram: the diagram itself, named shapes, edges found by their semantic element, and
 * compartments looked up by node name and view type. Each test gets a fresh DiagramFixture from
 * the field initializer, and the @After method disposes it, so no state passes between tests. The
 * helpers turn an element name into the runtime class of its edit part. The tests compare that
 * class with assertEquals, so a subclass returned by a provider fails just as a wrong class would.
 * The last test calls one provider directly to show that it declines slot compartments.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.xtools.uml.ui.diagram.internal.editparts.DecoratedListItemCompartmentEditPart;
import com.ibm.xtools.uml.ui.diagram.internal.editparts.TaggedValuesCompartmentEditPart;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.editparts.ArtifactEditPart;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.editparts.AssociationEditPartEx;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.editparts.DependencyEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.ArtifactInstanceEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.ArtifactShapesCompartmentEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.DeployEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.DeployListCompartmentEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.DeploymentDiagramEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.DeploymentNodeEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.DeploymentNodeInstanceEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.DeploymentShapesCompartmentEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.NestedNodeListCompartmentEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.NestedNodeShapesCompartmentEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.providers.DeploymentEditPartProvider2;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.View;
import org.junit.After;
import org.junit.Test;

/**
 * The edit parts that the plug-in's edit part providers give the viewer through the edit part
 * service.
 */
public class EditPartsTest {

	/**
	 * JUnit creates a new test instance for every test method, so every test starts from its own
	 * fixture, released by dispose afterwards.
	 */
	private final DiagramFixture fixture = new DiagramFixture();

	@After
	public void dispose() {
		fixture.dispose();
	}

	/**
	 * Looks up the named element's view and returns the exact runtime class of its edit part, so
	 * callers check class equality rather than instanceof.
	 */
	private Class editPartClass(String name) {
		return fixture.editPart(fixture.view(name)).getClass();
	}

	/**
	 * Edges are matched by identity of their semantic element with the named element, and the
	 * first match wins. Null comes back when no edge on the diagram refers to the element, and
	 * assertEquals then fails with a null actual value.
	 */
	private Class edgeEditPartClass(String name) {
		EObject element = fixture.element(name);
		for (Iterator i = fixture.diagram.getEdges().iterator(); i.hasNext();) {
			View edge = (View) i.next();
			if (edge.getElement() == element) {
				return fixture.editPart(edge).getClass();
			}
		}
		return null;
	}

	/**
	 * The type argument is the compartment's view type, such as "DeploymentListCompartment", as
	 * the tests pass it.
	 */
	private Class compartmentClass(String name, String type) {
		return fixture.compartment(name, type).getClass();
	}

	@Test
	public void shapesAndConnectorsGetThePluginsEditParts() {
		// The diagram view itself, not only its children, must map to the deployment diagram edit
		// part.
		assertEquals(DeploymentDiagramEditPart.class, fixture.editPart(fixture.diagram).getClass());
		// Several distinct nodes of the fixture must all map to the one node edit part class.
		assertEquals(DeploymentNodeEditPart.class, editPartClass("AppServer")); //$NON-NLS-1$
		assertEquals(DeploymentNodeEditPart.class, editPartClass("Phone")); //$NON-NLS-1$
		assertEquals(DeploymentNodeEditPart.class, editPartClass("JVM")); //$NON-NLS-1$
		// The artifact shape is expected to use the class diagram package's ArtifactEditPart, not
		// a deployment-specific class.
		assertEquals(ArtifactEditPart.class, editPartClass("web.xml")); //$NON-NLS-1$
		assertEquals(DeploymentNodeInstanceEditPart.class, editPartClass("as1")); //$NON-NLS-1$
		assertEquals(ArtifactInstanceEditPart.class, editPartClass("w1")); //$NON-NLS-1$
		// Edges are found through their semantic element; only the deploy edge gets a
		// deployment-package edit part, and the other two get edit parts from the class diagram
		// package.
		assertEquals(DeployEditPart.class, edgeEditPartClass("d1")); //$NON-NLS-1$
		assertEquals(DependencyEditPart.class, edgeEditPartClass("m1")); //$NON-NLS-1$
		assertEquals(AssociationEditPartEx.class, edgeEditPartClass("net")); //$NON-NLS-1$
	}

	@Test
	public void compartmentsAndItemsGetThePluginsEditParts() {
		assertEquals(DeployListCompartmentEditPart.class, compartmentClass("AppServer", "DeploymentListCompartment")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(NestedNodeListCompartmentEditPart.class, compartmentClass("AppServer", "NestedNodeListCompartment")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(NestedNodeShapesCompartmentEditPart.class,
			compartmentClass("AppServer", "NestedNodeShapeCompartment")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(DeploymentShapesCompartmentEditPart.class,
			compartmentClass("AppServer", "DeploymentShapeCompartment")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(TaggedValuesCompartmentEditPart.class, compartmentClass("AppServer", "TaggedValueSet")); //$NON-NLS-1$ //$NON-NLS-2$
		// The first child of each list compartment is treated as a list item. This needs AppServer
		// to have at least one entry in both lists, or get(0) throws IndexOutOfBoundsException.
		View list = fixture.compartment("AppServer", "DeploymentListCompartment").getNotationView(); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(DecoratedListItemCompartmentEditPart.class,
			fixture.editPart((View) list.getChildren().get(0)).getClass());
		View nested = fixture.compartment("AppServer", "NestedNodeListCompartment").getNotationView(); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(DecoratedListItemCompartmentEditPart.class,
			fixture.editPart((View) nested.getChildren().get(0)).getClass());
		View shopWar = fixture.view("shop.war"); //$NON-NLS-1$
		// The artifact shape compartment is created here through the view service rather than
		// looked up, with index -1 to append it and true to make it persisted, under shop.war's
		// own view.
		View artifactShapes = ViewService.getInstance().createNode(new EObjectAdapter(shopWar.getElement()), shopWar,
			"ArtifactShapeCompartment", -1, true, PreferencesHint.USE_DEFAULTS); //$NON-NLS-1$
		assertEquals(ArtifactShapesCompartmentEditPart.class, fixture.editPart(artifactShapes).getClass());
	}

	@Test
	public void instanceProviderLeavesCompartmentsToOthers() {
		View slots = fixture.compartment("as1", "SlotCompartment").getNotationView(); //$NON-NLS-1$ //$NON-NLS-2$
		// The provider is constructed directly, bypassing the service, and must answer null for an
		// instance's slot compartment so that another provider can supply that edit part.
		assertNull(new DeploymentEditPartProvider2().createGraphicEditPart(slots));
	}
}
