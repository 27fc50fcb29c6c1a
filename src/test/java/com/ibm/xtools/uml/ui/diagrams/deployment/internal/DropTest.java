/*
 * Checks what dropping model elements, or dragging shapes, onto the compartments of node,
 * node-instance and artifact views does to the model and the diagram. Each test asks a compartment
 * edit part for a command with a DropObjectsRequest or a ChangeBoundsRequest, executes it, and
 * then checks deployments, nested nodes, owned rules or manifestations and the compartment's
 * children; refused drops are checked without executing. Helpers build the requests, read a
 * target's newest Deployment and list a compartment's semantic elements.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.DeploymentNodeEditPart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.Artifact;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Constraint;
import org.eclipse.uml2.uml.Deployment;
import org.eclipse.uml2.uml.DeploymentTarget;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.Manifestation;
import org.eclipse.uml2.uml.Node;
import org.eclipse.uml2.uml.UMLPackage;
import org.junit.After;
import org.junit.Test;

/**
 * Deploying, nesting and manifesting by drop.
 */
public class DropTest {

	/**
	 * A new fixture per test method, loaded afresh, so model changes from one test don't reach
	 * another.
	 */
	private final DiagramFixture fixture = new DiagramFixture();

	@After
	public void dispose() {
		fixture.dispose();
	}

	@Test
	public void artifactsDroppedOnANodeAreDeployedThere() {
		IGraphicalEditPart list = fixture.compartment("AppServer", "DeploymentListCompartment"); //$NON-NLS-1$ //$NON-NLS-2$
		// The command is executed straight away; a refused drop would give null or a command that
		// can't run, which this test doesn't expect here.
		drop(list, "shop.war").execute(); //$NON-NLS-1$
		assertDeployed("AppServer", fixture.element("shop.war")); //$NON-NLS-1$ //$NON-NLS-2$
		// d1 and d2 plus the new Deployment.
		assertEquals(3, elements(list).size());
		IGraphicalEditPart shapes = fixture.compartment("AppServer", "DeploymentShapeCompartment"); //$NON-NLS-1$ //$NON-NLS-2$
		drop(shapes, "web.xml").execute(); //$NON-NLS-1$
		assertDeployed("AppServer", fixture.element("web.xml")); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(elements(shapes).contains(fixture.element("web.xml"))); //$NON-NLS-1$
		// elements it can't deploy get a view each, once
		drop(shapes, fixture.element("Phone"), fixture.element("Shop")).execute(); //$NON-NLS-1$ //$NON-NLS-2$
		// Counting by element shows whether Phone got a second shape; exactly one is expected.
		assertEquals(1, Collections.frequency(elements(shapes), fixture.element("Phone"))); //$NON-NLS-1$
	}

	@Test
	public void dropsOnANodeInstanceAreDeployedAtIt() {
		// w1 dropped on the instance's list becomes the artifact of a new Deployment located at
		// as1.
		drop(fixture.compartment("as1", "DeploymentListCompartment"), "w1").execute(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertDeployed("as1", fixture.element("w1")); //$NON-NLS-1$ //$NON-NLS-2$
		drop(fixture.compartment("as1", "DeploymentShapeCompartment"), "shop.war").execute(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// Dropping the artifact shop.war on an instance deploys a new InstanceSpecification, not
		// shop.war itself, so null lets assertDeployed accept any artifact; the instance is
		// classified only by shop.war and owned by the model.
		InstanceSpecification instance = (InstanceSpecification) assertDeployed("as1", null); //$NON-NLS-1$
		assertEquals(Collections.singletonList(fixture.element("shop.war")), instance.getClassifiers()); //$NON-NLS-1$
		assertSame(fixture.model, instance.getOwner());
		// each of several artifacts dropped at once is deployed once
		int deployments = ((DeploymentTarget) fixture.element("as1")).getDeployments().size(); //$NON-NLS-1$
		drop(fixture.compartment("as1", "DeploymentShapeCompartment"), fixture.element("a.jar"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			fixture.element("web.xml")).execute(); //$NON-NLS-1$
		// Two artifacts in one request add exactly two Deployments, one each.
		assertEquals(deployments + 2, ((DeploymentTarget) fixture.element("as1")).getDeployments().size()); //$NON-NLS-1$
	}

	@Test
	public void commentsDroppedOnShapeCompartmentsGetViews() {
		String[] hosts = {"AppServer", "as1"}; //$NON-NLS-1$ //$NON-NLS-2$
		// Both a node and a node instance are tried; each pass drops a fresh model-owned comment.
		for (int i = 0; i < hosts.length; i++) {
			Comment comment = fixture.model.createOwnedComment();
			IGraphicalEditPart shapes = fixture.compartment(hosts[i], "DeploymentShapeCompartment"); //$NON-NLS-1$
			drop(shapes, comment).execute();
			assertTrue(elements(shapes).contains(comment));
		}
	}

	@Test
	public void artifactShapeDraggedIntoANodeListIsDeployedAndItsViewGoes() {
		View view = fixture.view("shop.war"); //$NON-NLS-1$
		// "drop" is the request type; the request carries shop.war's top-level shape part.
		ChangeBoundsRequest request = new ChangeBoundsRequest("drop"); //$NON-NLS-1$
		request.setEditParts(fixture.editPart(view));
		fixture.compartment("AppServer", "DeploymentListCompartment").getCommand(request).execute(); //$NON-NLS-1$ //$NON-NLS-2$
		assertDeployed("AppServer", fixture.element("shop.war")); //$NON-NLS-1$ //$NON-NLS-2$
		// The dragged shape's view is removed from the diagram and left without a container.
		assertNull(view.eContainer());
		// its edges, the new Deployment's among them, go with it
		assertTrue(view.getTargetEdges().isEmpty());
	}

	@Test
	public void nodesAndConstraintsDroppedOnANodeAreNestedInIt() {
		// The diagram was built when the fixture was made, so Rack's top-level view has to be
		// created by hand here.
		Node rack = (Node) fixture.model.createPackagedElement("Rack", UMLPackage.Literals.NODE); //$NON-NLS-1$
		ViewService.getInstance().createNode(new EObjectAdapter(rack), fixture.diagram, null, -1, true,
			PreferencesHint.USE_DEFAULTS);
		IGraphicalEditPart list = fixture.compartment("Rack", "NestedNodeListCompartment"); //$NON-NLS-1$ //$NON-NLS-2$
		drop(list, "Phone").execute(); //$NON-NLS-1$
		IGraphicalEditPart shapes = fixture.compartment("Rack", "NestedNodeShapeCompartment"); //$NON-NLS-1$ //$NON-NLS-2$
		drop(shapes, "AppServer").execute(); //$NON-NLS-1$
		Constraint constraint = fixture.model.createOwnedRule("fast"); //$NON-NLS-1$
		drop(shapes, constraint).execute();
		// Nested in drop order: Phone from the list drop, then AppServer from the shape drop; the
		// constraint becomes Rack's owned rule, not a nested node.
		assertEquals(Arrays.asList(fixture.element("Phone"), fixture.element("AppServer")), rack.getNestedNodes()); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(Collections.singletonList(constraint), rack.getOwnedRules());
		assertEquals(rack.getNestedNodes(), elements(list));
		// Shapes follow nested order, Phone's first and AppServer's second.
		IGraphicalEditPart appServer = (IGraphicalEditPart) shapes.getChildren().get(1);
		assertTrue(appServer instanceof DeploymentNodeEditPart);
		assertSame(fixture.element("AppServer"), appServer.resolveSemanticElement()); //$NON-NLS-1$
		// a node dropped with elements the compartment can't nest gets one view
		drop(shapes, fixture.element("JVM"), fixture.element("shop.war"), fixture.element("a.jar")).execute(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// JVM, nested in AppServer since the fixture loaded, is dropped together with two
		// artifacts the compartment can't nest.
		assertEquals(1, Collections.frequency(elements(shapes), fixture.element("JVM"))); //$NON-NLS-1$
	}

	@Test
	public void nodeShapeDraggedIntoANodesShapeCompartmentIsNestedThere() {
		View phone = fixture.view("Phone"); //$NON-NLS-1$
		ChangeBoundsRequest request = new ChangeBoundsRequest("drop"); //$NON-NLS-1$
		request.setEditParts(fixture.editPart(phone));
		IGraphicalEditPart shapes = fixture.compartment("AppServer", "NestedNodeShapeCompartment"); //$NON-NLS-1$ //$NON-NLS-2$
		shapes.getCommand(request).execute();
		assertTrue(((Node) fixture.element("AppServer")).getNestedNodes().contains(phone.getElement())); //$NON-NLS-1$
		// The same view object moves into the compartment rather than a copy being made; with
		// JVM's shape already there, the compartment has two children.
		assertSame(shapes.getNotationView(), phone.eContainer());
		assertEquals(2, shapes.getChildren().size());
	}

	@Test
	public void componentsDroppedOnAnArtifactAreManifestedByIt() {
		Element shop = fixture.model.createPackagedElement("Shop2", UMLPackage.Literals.COMPONENT); //$NON-NLS-1$
		// artifactShapes makes a fresh compartment view on each call.
		drop(artifactShapes("shop.war"), shop).execute(); //$NON-NLS-1$
		List manifestations = ((Artifact) fixture.element("shop.war")).getManifestations(); //$NON-NLS-1$
		// The newest Manifestation, at the end of shop.war's list, uses Shop2.
		assertSame(shop, ((Manifestation) manifestations.get(manifestations.size() - 1)).getUtilizedElement());
		// an instance of a component, on an instance of an artifact
		InstanceSpecification shop1 = (InstanceSpecification) fixture.model.createPackagedElement("shop1", //$NON-NLS-1$
			UMLPackage.Literals.INSTANCE_SPECIFICATION);
		shop1.getClassifiers().add((Classifier) shop);
		// An instance of Shop2 dropped on the artifact instance w1 is expected to become w1's
		// first client dependency, a Manifestation.
		drop(artifactShapes("w1"), shop1).execute(); //$NON-NLS-1$
		List dependencies = fixture.element("w1").getClientDependencies(); //$NON-NLS-1$
		assertSame(shop1, ((Manifestation) dependencies.get(0)).getUtilizedElement());
	}

	@Test
	public void dropsAgainstTheRulesAreRefused() {
		// Shop is no artifact for the deployment list, and shop.war is no node for the nested
		// list.
		assertRefused(drop(fixture.compartment("AppServer", "DeploymentListCompartment"), "Shop")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertRefused(drop(fixture.compartment("AppServer", "NestedNodeListCompartment"), "shop.war")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// a node can't hold itself
		assertRefused(drop(fixture.compartment("AppServer", "NestedNodeListCompartment"), "AppServer")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// An artifact's shape compartment doesn't take a node.
		assertRefused(drop(artifactShapes("shop.war"), "Phone")); //$NON-NLS-1$ //$NON-NLS-2$
		// assertRefused never executes, so these checks confirm that building the refused commands
		// left AppServer's two deployments and its nested nodes as they were.
		assertEquals(2, ((Node) fixture.element("AppServer")).getDeployments().size()); //$NON-NLS-1$
		assertFalse(((Node) fixture.element("AppServer")).getNestedNodes().contains(fixture.element("shop.war"))); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return the edit part of a new artifact shape compartment in the named element's view
	 */
	private IGraphicalEditPart artifactShapes(String name) {
		// view(name) finds only a top-level view, so the element needs one directly on the
		// diagram.
		View view = fixture.view(name);
		return fixture.editPart(ViewService.getInstance().createNode(new EObjectAdapter(view.getElement()), view,
			"ArtifactShapeCompartment", -1, true, PreferencesHint.USE_DEFAULTS)); //$NON-NLS-1$
	}

	private Command drop(IGraphicalEditPart target, String name) {
		return drop(target, fixture.element(name));
	}

	private static Command drop(IGraphicalEditPart target, EObject... elements) {
		DropObjectsRequest request = new DropObjectsRequest();
		request.setObjects(Arrays.asList(elements));
		// Returned as is; null when the target gives no command.
		return target.getCommand(request);
	}

	private static void assertRefused(Command command) {
		// Null means no command was made; a non-executable one means a command was made but
		// refuses to run.
		assertTrue(command == null || !command.canExecute());
	}

	/**
	 * Checks that the named target's last Deployment is located at it and deploys the artifact
	 * (any one when null), and returns the artifact.
	 */
	private EObject assertDeployed(String target, EObject artifact) {
		List deployments = ((DeploymentTarget) fixture.element(target)).getDeployments();
		// Relies on a new Deployment being appended at the end of the target's list.
		Deployment deployment = (Deployment) deployments.get(deployments.size() - 1);
		assertSame(fixture.element(target), deployment.getLocation());
		// Each Deployment checked here must deploy exactly one artifact.
		assertEquals(1, deployment.getDeployedArtifacts().size());
		EObject deployed = (EObject) deployment.getDeployedArtifacts().get(0);
		assertTrue(artifact == null || artifact == deployed);
		return deployed;
	}

	private static List elements(IGraphicalEditPart compartment) {
		List elements = new ArrayList();
		for (Iterator i = compartment.getChildren().iterator(); i.hasNext();) {
			// Viewer order, with duplicates kept, so Collections.frequency can count shapes per
			// element.
			elements.add(((IGraphicalEditPart) i.next()).resolveSemanticElement());
		}
		return elements;
	}
}
