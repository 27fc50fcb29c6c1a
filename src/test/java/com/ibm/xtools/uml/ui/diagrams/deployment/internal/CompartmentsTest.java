/*
 * Checks that the list and shape compartments of node, node-instance and artifact views follow
 * model changes made straight on the model, with no commands, and that a list's order follows the
 * sorting style on its notation view. Each test reads a compartment's edit part through its own
 * fixture, changes the model or a style, and reads the edit part's children again. Helpers turn
 * those children into element names, set a name sort on a compartment view, or read what the
 * compartment's sort-filter policy offers.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.xtools.uml.ui.diagram.internal.l10n.UMLDiagramResourceManager;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.editparts.DependencyEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.DeployListCompartmentEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.DeploymentNodeEditPart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.dialogs.sortfilter.SortFilterCollectionColumn;
import org.eclipse.gmf.runtime.diagram.ui.dialogs.sortfilter.SortFilterElement;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.SortFilterContentEditPolicy;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.DrawerStyle;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Sorting;
import org.eclipse.gmf.runtime.notation.SortingDirection;
import org.eclipse.gmf.runtime.notation.SortingStyle;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.Artifact;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Deployment;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Node;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.After;
import org.junit.Test;

/**
 * The node's and artifact's compartments, kept in step with the model in the viewer.
 */
public class CompartmentsTest {

	/**
	 * JUnit makes a new test instance for each test method, so each test gets a freshly loaded
	 * model, diagram and viewer; openModel also clears the resource set first, so one test's
	 * changes don't carry into the next.
	 */
	private final DiagramFixture fixture = new DiagramFixture();

	/**
	 * Field initializers run in declaration order, so this look-up needs the fixture field above
	 * it; the fixture throws IllegalArgumentException if the sample model has no element of this
	 * name.
	 */
	private final Node appServer = (Node) fixture.element("AppServer"); //$NON-NLS-1$

	@After
	public void dispose() {
		// Disposing the shell after each test releases the viewer's control before the next test
		// opens another.
		fixture.dispose();
	}

	/**
	 * @return the names of the elements of the edit part's children, in the viewer's order
	 */
	private static List names(EditPart part) {
		List names = new ArrayList();
		for (Iterator i = part.getChildren().iterator(); i.hasNext();) {
			IGraphicalEditPart child = (IGraphicalEditPart) i.next();
			// Each child must resolve to a NamedElement, so compartments holding comment shapes
			// can't be read this way; an element without a name adds null.
			names.add(((NamedElement) child.resolveSemanticElement()).getName());
		}
		return names;
	}

	private static void sortByName(IGraphicalEditPart list, SortingDirection direction) {
		// The SortingStyle must already be on the compartment view; the change goes straight onto
		// it, and the tests then expect the viewer's children reordered without any refresh call.
		SortingStyle style = (SortingStyle) list.getNotationView().getStyle(NotationPackage.Literals.SORTING_STYLE);
		// One key only, the name column, mapped to the requested direction.
		style.setSortingKeys(Collections.singletonMap(UMLDiagramResourceManager.SortFilter_Name, direction));
		style.setSorting(Sorting.AUTOMATIC_LITERAL);
	}

	private static List contents(IGraphicalEditPart list) {
		SortFilterContentEditPolicy policy = (SortFilterContentEditPolicy) list
			.getEditPolicy("Sortfilter_contentPolicy"); //$NON-NLS-1$
		// Sorted in place by the first column's sorter, then mapped to each entry's data, so the
		// result holds model elements, not views or rows.
		List contents = policy.getContents();
		Collections.sort(contents,
			(Comparator) ((SortFilterCollectionColumn) policy.getCollectionColumns().get(0)).getSorter());
		List data = new ArrayList();
		for (Iterator i = contents.iterator(); i.hasNext();) {
			data.add(((SortFilterElement) i.next()).getData());
		}
		return data;
	}

	@Test
	public void deployListFollowsDeploymentsSortedByDeployedName() {
		IGraphicalEditPart list = fixture.compartment("AppServer", "DeploymentListCompartment"); //$NON-NLS-1$ //$NON-NLS-2$
		// The sample model lists AppServer's deployments d1 then d2 before any sorting is set.
		assertEquals(Arrays.asList("d1", "d2"), names(list)); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("Relationship;Deploy", ((IGraphicalEditPart) list.getChildren().get(0)).getNotationView() //$NON-NLS-1$
			.getType());
		assertEquals("Deployments", ((DeployListCompartmentEditPart) list).getCompartmentName()); //$NON-NLS-1$
		sortByName(list, SortingDirection.ASCENDING_LITERAL);
		// Ascending puts d2 before d1 and descending puts d1 first, so the sort key is not the
		// Deployment's own name.
		assertEquals(Arrays.asList("d2", "d1"), names(list)); //$NON-NLS-1$ //$NON-NLS-2$
		sortByName(list, SortingDirection.DESCENDING_LITERAL);
		assertEquals(Arrays.asList("d1", "d2"), names(list)); //$NON-NLS-1$ //$NON-NLS-2$

		Deployment d5 = UMLFactory.eINSTANCE.createDeployment();
		d5.setName("d5"); //$NON-NLS-1$
		d5.getDeployedArtifacts().add((Artifact) fixture.element("web.xml")); //$NON-NLS-1$
		appServer.getDeployments().add(d5);
		// The new Deployment shows up from the model change alone; with descending still set it is
		// expected first, ahead of d1 and d2.
		assertEquals(Arrays.asList("d5", "d1", "d2"), names(list)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// EcoreUtil.delete removes d1 from its container and clears references to it, and the list
		// is expected to drop its row.
		EcoreUtil.delete(fixture.element("d1")); //$NON-NLS-1$
		assertEquals(Arrays.asList("d5", "d2"), names(list)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	public void deployListLeavesOutNodeInstancesAndOffersTheSuppliers() {
		IGraphicalEditPart list = fixture.compartment("as1", "DeploymentListCompartment"); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(Arrays.asList("d3"), names(list)); //$NON-NLS-1$
		// AppServer's policy offers the deployed artifacts, a.jar then shop.war in the first
		// column's order, rather than the Deployments the list shows.
		assertEquals(Arrays.asList(fixture.element("a.jar"), fixture.element("shop.war")), //$NON-NLS-1$ //$NON-NLS-2$
			contents(fixture.compartment("AppServer", "DeploymentListCompartment"))); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	public void nestedNodeListFollowsNestedNodesSortedByName() {
		IGraphicalEditPart list = fixture.compartment("AppServer", "NestedNodeListCompartment"); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(Arrays.asList("JVM"), names(list)); //$NON-NLS-1$
		assertEquals("NestedNode", ((IGraphicalEditPart) list.getChildren().get(0)).getNotationView().getType()); //$NON-NLS-1$
		SortFilterContentEditPolicy policy = (SortFilterContentEditPolicy) list
			.getEditPolicy("Sortfilter_contentPolicy"); //$NON-NLS-1$
		// One column only, the one contents() sorts by.
		assertEquals(1, policy.getCollectionColumns().size());
		assertEquals(Arrays.asList(fixture.element("JVM")), contents(list)); //$NON-NLS-1$

		sortByName(list, SortingDirection.ASCENDING_LITERAL);
		// Nested nodes are a containment list, so this moves Phone under AppServer; the ascending
		// list then shows it after JVM.
		appServer.getNestedNodes().add((Node) fixture.element("Phone")); //$NON-NLS-1$
		assertEquals(Arrays.asList("JVM", "Phone"), names(list)); //$NON-NLS-1$ //$NON-NLS-2$
		// A rename alone re-sorts the list: "Ape" now comes before "JVM".
		fixture.element("Phone").setName("Ape"); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(Arrays.asList("Ape", "JVM"), names(list)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	public void nestedNodeShapesFollowNestedNodesAndKeepComments() {
		IGraphicalEditPart shapes = fixture.compartment("AppServer", "NestedNodeShapeCompartment"); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(shapes.getChildren().get(0) instanceof DeploymentNodeEditPart);
		Comment comment = appServer.createOwnedComment();
		// The comment's view is added by hand inside the shape compartment, not derived from the
		// model.
		ViewService.getInstance().createNode(new EObjectAdapter(comment), shapes.getNotationView(), null, -1, true,
			PreferencesHint.USE_DEFAULTS);
		// Moving JVM out of AppServer to the model should remove JVM's shape from the compartment
		// but keep the hand-made comment shape, leaving one child.
		fixture.model.getPackagedElements().add((Node) fixture.element("JVM")); //$NON-NLS-1$
		assertEquals(1, shapes.getChildren().size());
		assertEquals(comment, ((IGraphicalEditPart) shapes.getChildren().get(0)).resolveSemanticElement());
	}

	@Test
	public void deployedShapesShowConnectorsUnlessCollapsed() {
		IGraphicalEditPart shapes = fixture.compartment("AppServer", "DeploymentShapeCompartment"); //$NON-NLS-1$ //$NON-NLS-2$
		// shop.war first, a.jar second; later tests in this class index the children in this
		// order.
		assertEquals(Arrays.asList("shop.war", "a.jar"), names(shapes)); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(Arrays.asList("w1"), //$NON-NLS-1$
			names(fixture.compartment("as1", "DeploymentShapeCompartment"))); //$NON-NLS-1$ //$NON-NLS-2$
		// The first source connection of shop.war's shape is a dependency connector whose target
		// shape resolves to Shop.
		DependencyEditPart manifestation = (DependencyEditPart) ((GraphicalEditPart) shapes.getChildren().get(0))
			.getSourceConnections().get(0);
		assertEquals(fixture.element("Shop"), //$NON-NLS-1$
			((IGraphicalEditPart) manifestation.getTarget()).resolveSemanticElement());

		DrawerStyle drawer = (DrawerStyle) shapes.getNotationView().getStyle(NotationPackage.Literals.DRAWER_STYLE);
		// Collapsing the drawer style on the compartment view is expected to hide the connector's
		// figure, and expanding it to show it again.
		drawer.setCollapsed(true);
		assertFalse(manifestation.getFigure().isVisible());
		drawer.setCollapsed(false);
		assertTrue(manifestation.getFigure().isVisible());
		drawer.setCollapsed(true);
		// After an explicit refresh with the drawer still collapsed, the test expects the
		// connector visible.
		shapes.refresh();
		assertTrue(manifestation.getFigure().isVisible());
	}

	@Test
	public void deployedElementsRelationshipsGetConnectors() {
		IGraphicalEditPart shapes = fixture.compartment("AppServer", "DeploymentShapeCompartment"); //$NON-NLS-1$ //$NON-NLS-2$
		Generalization generalization = ((Artifact) fixture.element("a.jar")) //$NON-NLS-1$
			.createGeneralization((Artifact) fixture.element("shop.war")); //$NON-NLS-1$
		((CanonicalEditPolicy) shapes.getEditPolicy(EditPolicyRoles.CANONICAL_ROLE)).refresh();
		// Index 1 is a.jar, the Generalization's source; its connector's target is shop.war's
		// shape at index 0.
		GraphicalEditPart jar = (GraphicalEditPart) shapes.getChildren().get(1);
		EditPart connection = (EditPart) jar.getSourceConnections().get(0);
		assertEquals(generalization, ((View) connection.getModel()).getElement());
		assertEquals(shapes.getChildren().get(0), ((ConnectionEditPart) connection).getTarget());

		IGraphicalEditPart instanceShapes = fixture.compartment("as1", "DeploymentShapeCompartment"); //$NON-NLS-1$ //$NON-NLS-2$
		// Shop had no shape in as1's compartment; after the canonical refresh below, the
		// compartment is expected to hold a shape for it after w1, with w1's connector ending
		// there.
		fixture.element("w1").createDependency(fixture.element("Shop")); //$NON-NLS-1$ //$NON-NLS-2$
		((CanonicalEditPolicy) instanceShapes.getEditPolicy(EditPolicyRoles.CANONICAL_ROLE)).refresh();
		assertEquals(Arrays.asList("w1", "Shop"), names(instanceShapes)); //$NON-NLS-1$ //$NON-NLS-2$
		GraphicalEditPart w1 = (GraphicalEditPart) instanceShapes.getChildren().get(0);
		assertEquals(instanceShapes.getChildren().get(1),
			((ConnectionEditPart) w1.getSourceConnections().get(0)).getTarget());
	}

	@Test
	public void artifactShapesShowManifestedElements() {
		View shopWar = fixture.view("shop.war"); //$NON-NLS-1$
		// The compartment view is made by hand under shop.war's top view, its type passed as the
		// semantic hint; the viewer then has an edit part for it, expected to show Shop.
		View compartment = ViewService.getInstance().createNode(new EObjectAdapter(shopWar.getElement()), shopWar,
			"ArtifactShapeCompartment", -1, true, PreferencesHint.USE_DEFAULTS); //$NON-NLS-1$
		assertEquals(Arrays.asList("Shop"), names(fixture.editPart(compartment))); //$NON-NLS-1$
	}
}
