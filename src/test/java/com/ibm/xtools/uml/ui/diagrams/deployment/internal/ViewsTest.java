/*
 * Checks the notation views that the view service creates on the fixture's deployment diagram: the
 * ordered child types of node, node instance and artifact instance views, their stereotype display
 * style, and the diagram's edges. One test changes node show preferences before creating a view
 * and restores them in a finally block, since the preference store is not part of the fixture.
 * Helpers read child view types, the UML stereotype style and the title style, and createNode asks
 * the view service for a new persisted node appended to a container. Each test gets its own
 * DiagramFixture, disposed afterwards.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.xtools.uml.ui.diagram.internal.UMLDiagramPlugin;
import com.ibm.xtools.umlnotation.UMLStereotypeDisplay;
import com.ibm.xtools.umlnotation.UMLStereotypeStyle;
import com.ibm.xtools.umlnotation.UmlnotationPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.TitleStyle;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.UMLPackage;
import org.junit.After;
import org.junit.Test;

/**
 * The views that the plug-in's view providers make through the view service.
 */
public class ViewsTest {

	private final DiagramFixture fixture = new DiagramFixture();

	@After
	public void dispose() {
		fixture.dispose();
	}

	/**
	 * Keeps the children's order, so assertEquals on the list checks the exact compartment order
	 * as well as membership.
	 */
	private static List childTypes(View view) {
		List types = new ArrayList();
		for (Iterator i = view.getChildren().iterator(); i.hasNext();) {
			types.add(((View) i.next()).getType());
		}
		return types;
	}

	private static UMLStereotypeDisplay stereotypeDisplay(View view) {
		// The view must carry a UMLStereotypeStyle, or the cast result is null and
		// getShowStereotype throws.
		return ((UMLStereotypeStyle) view.getStyle(UmlnotationPackage.Literals.UML_STEREOTYPE_STYLE))
			.getShowStereotype();
	}

	private static boolean titleShown(View view) {
		return ((TitleStyle) view.getStyle(NotationPackage.Literals.TITLE_STYLE)).isShowTitle();
	}

	/**
	 * Returns the first diagram edge whose semantic element is the named element, or null, which
	 * assertNotNull turns into a failure.
	 */
	private Edge edge(String name) {
		EObject element = fixture.element(name);
		for (Iterator i = fixture.diagram.getEdges().iterator(); i.hasNext();) {
			Edge edge = (Edge) i.next();
			if (edge.getElement() == element) {
				return edge;
			}
		}
		return null;
	}

	/**
	 * A null hint lets the providers choose the view type from the element; -1 appends and true
	 * makes the view persisted.
	 */
	private View createNode(EObject element, View container, String hint) {
		return ViewService.getInstance().createNode(new EObjectAdapter(element), container, hint, -1, true,
			PreferencesHint.USE_DEFAULTS);
	}

	@Test
	public void deploymentDiagramShowsNodesWithTheirCompartmentsAndEdges() {
		assertEquals("Deployment", fixture.diagram.getType()); //$NON-NLS-1$
		View appServer = fixture.view("AppServer"); //$NON-NLS-1$
		// The node view must have exactly these twelve children in this order; the preferences
		// test relies on AttributeCompartment being index 6 and OperationCompartment index 7.
		assertEquals(Arrays.asList(new String[] {"ImageCompartment", "Stereotype", "Kind", "Name", "Parent", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			"TaggedValueSet", "AttributeCompartment", "OperationCompartment", "DeploymentListCompartment", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"DeploymentShapeCompartment", "NestedNodeListCompartment", "NestedNodeShapeCompartment"}), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			childTypes(appServer));
		assertEquals(UMLStereotypeDisplay.IMAGE_LITERAL, stereotypeDisplay(appServer));
		// Another node's view must have the same child types in the same order.
		assertEquals(childTypes(appServer), childTypes(fixture.view("Phone"))); //$NON-NLS-1$
		// An artifact's view gets no child views at all.
		assertTrue(fixture.view("web.xml").getChildren().isEmpty()); //$NON-NLS-1$
		assertNotNull(edge("d1")); //$NON-NLS-1$
		assertNotNull(edge("m1")); //$NON-NLS-1$
		// The communication path edge shows no stereotype by default.
		assertEquals(UMLStereotypeDisplay.NONE_LITERAL, stereotypeDisplay(edge("net"))); //$NON-NLS-1$
	}

	@Test
	public void showPreferencesDecideWhichCompartmentsShow() {
		// The preferences are set before the node view is created, and it is this new view that
		// the checks read.
		UMLDiagramPlugin.getInstance().getPreferenceStore().setValue("Node.showAttributes", false); //$NON-NLS-1$
		UMLDiagramPlugin.getInstance().getPreferenceStore().setValue("Node.showOperationsTitle", false); //$NON-NLS-1$
		try {
			View node = createNode(fixture.element("AppServer"), fixture.diagram, null); //$NON-NLS-1$
			// Index 6 is AttributeCompartment: showAttributes false hides it but keeps its title
			// shown. Index 7 is OperationCompartment: it stays visible, but showOperationsTitle
			// false hides its title.
			assertFalse(((View) node.getChildren().get(6)).isVisible());
			assertTrue(((View) node.getChildren().get(7)).isVisible());
			assertTrue(titleShown((View) node.getChildren().get(6)));
			assertFalse(titleShown((View) node.getChildren().get(7)));
		} finally {
			// The reset runs even when an assertion fails, so later tests see the default
			// preferences.
			UMLDiagramPlugin.getInstance().getPreferenceStore().setToDefault("Node.showAttributes"); //$NON-NLS-1$
			UMLDiagramPlugin.getInstance().getPreferenceStore().setToDefault("Node.showOperationsTitle"); //$NON-NLS-1$
		}
	}

	@Test
	public void nodeAndArtifactInstancesGetTheirViews() {
		// The node instance view must have exactly these ten children in this order.
		assertEquals(Arrays.asList(new String[] {"ImageCompartment", "Stereotype", "Name", "ValueSpecification", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"TaggedValueSet", "Parent", "InstanceStructureCompartment", "SlotCompartment", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"DeploymentShapeCompartment", "DeploymentListCompartment"}), childTypes(fixture.view("as1"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		View w1 = fixture.view("w1"); //$NON-NLS-1$
		assertEquals(Arrays.asList(new String[] {"ImageCompartment", "Stereotype", "Kind", "Name", "SlotCompartment"}), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			childTypes(w1));
		// The existing w1 view shows no stereotype while its classifier has none applied.
		assertEquals(UMLStereotypeDisplay.NONE_LITERAL, stereotypeDisplay(w1));
		fixture.applyNewStereotype(fixture.element("shop.war")); //$NON-NLS-1$
		// After a stereotype is applied to shop.war, a newly created view of w1 shows IMAGE.
		assertEquals(UMLStereotypeDisplay.IMAGE_LITERAL,
			stereotypeDisplay(createNode(fixture.element("w1"), fixture.diagram, null))); //$NON-NLS-1$
	}

	@Test
	public void instanceProviderLeavesHintsAndOtherInstancesToOthers() {
		InstanceSpecification shop = (InstanceSpecification) fixture.model.createPackagedElement("s1", //$NON-NLS-1$
			UMLPackage.Literals.INSTANCE_SPECIFICATION);
		shop.getClassifiers().add((org.eclipse.uml2.uml.Classifier) fixture.element("Shop")); //$NON-NLS-1$
		// An instance typed by Shop still gets a view through the service, but with no children.
		assertTrue(createNode(shop, fixture.diagram, null).getChildren().isEmpty());
		// An unknown hint gives no view at all, even for an element that otherwise gets one.
		assertNull(createNode(fixture.element("as1"), fixture.diagram, "Unknown")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
