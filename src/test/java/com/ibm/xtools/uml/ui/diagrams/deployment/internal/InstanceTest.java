/*
 * Exercises three paths: creating instances inside a node instance's shape compartment, retyping
 * instances by dropping classifiers on their edit parts, and dropping an instance or a node on the
 * diagram. Creation goes through the CreateViewAndElementRequest built by request(), which passes
 * the classifier as the "uml.instanceSpecification.classifier" parameter of the inner
 * CreateElementRequest. Once the compartment's command has run, newElement and the descriptor's
 * View adapter return what was created. deployments() counts how many of a target's deployments
 * list an element, which shows that a deployment was added once and not repeated. Each test gets
 * its own DiagramFixture, disposed afterwards.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.xtools.uml.type.UMLElementTypes;
import com.ibm.xtools.uml.ui.diagram.internal.commands.CreateElementInstanceCommand;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.ArtifactInstanceEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.DeploymentNodeEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.DeploymentNodeInstanceEditPart;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import org.eclipse.draw2d.LineBorder;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewAndElementRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.Artifact;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Deployment;
import org.eclipse.uml2.uml.DeploymentTarget;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.Node;
import org.eclipse.uml2.uml.UMLPackage;
import org.junit.After;
import org.junit.Test;

/**
 * Instances created in a node instance, instances retyped by drop, and drops on the diagram.
 */
public class InstanceTest {

	private final DiagramFixture fixture = new DiagramFixture();

	@After
	public void dispose() {
		fixture.dispose();
	}

	@Test
	public void artifactInstanceInNodeInstanceIsDeployedThereAndItsArtifactOnceAtTheNode() {
		// lib.jar is a brand-new artifact, so no deployment of it exists yet anywhere.
		Artifact lib = (Artifact) fixture.model.createPackagedElement("lib.jar", UMLPackage.Literals.ARTIFACT); //$NON-NLS-1$
		IGraphicalEditPart compartment = fixture.compartment("as1", "DeploymentShapeCompartment"); //$NON-NLS-1$ //$NON-NLS-2$
		// Two rounds with the same artifact: each new instance must get exactly one deployment at
		// as1, and the second round must not add a second deployment of lib at AppServer, so the
		// count stays 1 after both rounds.
		for (int i = 0; i < 2; i++) {
			CreateViewAndElementRequest request = request(UMLElementTypes.ARTIFACT_INSTANCE, lib);
			compartment.getCommand(request).execute();
			InstanceSpecification instance = (InstanceSpecification) newElement(request);
			// The created view is read from the descriptor's View adapter once the command has
			// executed.
			View view = (View) request.getViewAndElementDescriptor().getAdapter(View.class);
			assertEquals(Collections.singletonList(lib), instance.getClassifiers());
			// The view must land directly inside the compartment's own notation view.
			assertSame(compartment.getNotationView(), view.eContainer());
			assertTrue(fixture.editPart(view) instanceof ArtifactInstanceEditPart);
			assertEquals(1, deployments((DeploymentTarget) fixture.element("as1"), instance)); //$NON-NLS-1$
			assertEquals(1, deployments((DeploymentTarget) fixture.element("AppServer"), lib)); //$NON-NLS-1$
		}
	}

	@Test
	public void onlyArtifactInstancesInNodeInstancesGetDeployments() {
		DeploymentTarget n2 = (DeploymentTarget) fixture.element("n2"); //$NON-NLS-1$
		DeploymentTarget appServer = (DeploymentTarget) fixture.element("AppServer"); //$NON-NLS-1$
		Classifier jar = (Classifier) fixture.element("a.jar"); //$NON-NLS-1$
		// a node instance with no deployments yet; the node already deploys a.jar
		CreateViewAndElementRequest request = request(UMLElementTypes.ARTIFACT_INSTANCE, jar);
		fixture.compartment("n2", "DeploymentShapeCompartment").getCommand(request).execute(); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(1, deployments(n2, newElement(request)));
		assertEquals(1, deployments(appServer, jar));
		// AppServer's deployment count is recorded here so a later creation inside the node itself
		// can be shown to add none.
		int atNode = appServer.getDeployments().size();
		// a component instance, and an artifact instance in a node, get only their views
		request = request(UMLElementTypes.COMPONENT_INSTANCE, (Classifier) fixture.element("Shop")); //$NON-NLS-1$
		fixture.compartment("as1", "DeploymentShapeCompartment").getCommand(request).execute(); //$NON-NLS-1$ //$NON-NLS-2$
		// A component instance created in the node instance gets its view but no deployment at
		// as1.
		assertEquals(0, deployments((DeploymentTarget) fixture.element("as1"), newElement(request))); //$NON-NLS-1$
		request = request(UMLElementTypes.ARTIFACT_INSTANCE, jar);
		fixture.compartment("AppServer", "DeploymentShapeCompartment").getCommand(request).execute(); //$NON-NLS-1$ //$NON-NLS-2$
		// An artifact instance created in the node's own compartment still gets a view, yet
		// AppServer's deployment count must stay unchanged.
		assertTrue(request.getViewAndElementDescriptor().getAdapter(View.class) != null);
		assertEquals(atNode, appServer.getDeployments().size());
		// other element types are not understood
		assertNull(fixture.compartment("as1", "DeploymentShapeCompartment").getCommand( //$NON-NLS-1$ //$NON-NLS-2$
			request(UMLElementTypes.INSTANCE_SPECIFICATION, jar)));
	}

	@Test
	public void droppedClassifierRetypesTheInstanceWhichThenFollowsIt() {
		InstanceSpecification w1 = (InstanceSpecification) fixture.element("w1"); //$NON-NLS-1$
		Artifact shop = (Artifact) fixture.element("shop.war"); //$NON-NLS-1$
		Artifact lib = (Artifact) fixture.model.createPackagedElement("lib.jar", UMLPackage.Literals.ARTIFACT); //$NON-NLS-1$
		// w1's classifier is shop.war, so this count of listeners on shop.war is taken before the
		// instance moves away from it.
		int shopListeners = shop.eAdapters().size();
		// Dropping lib on w1 and executing must make lib w1's only classifier, add adapters on lib
		// and remove some from shop.war, so the instance listens to its new classifier.
		drop(fixture.editPart(fixture.view("w1")), lib).execute(); //$NON-NLS-1$
		assertEquals(Collections.singletonList(lib), w1.getClassifiers());
		assertTrue(!lib.eAdapters().isEmpty());
		assertTrue(shop.eAdapters().size() < shopListeners);

		InstanceSpecification as1 = (InstanceSpecification) fixture.element("as1"); //$NON-NLS-1$
		Node rack = (Node) fixture.model.createPackagedElement("Rack", UMLPackage.Literals.NODE); //$NON-NLS-1$
		DeploymentNodeInstanceEditPart editPart = (DeploymentNodeInstanceEditPart) fixture.editPart(fixture.view("as1")); //$NON-NLS-1$
		drop(editPart, rack).execute();
		assertEquals(Collections.singletonList(rack), as1.getClassifiers());
		// The border width is recorded before rack changes, so the check below shows the
		// instance's figure reacts to changes of its new classifier.
		int width = ((LineBorder) editPart.getClassifierFigure().getBorder()).getWidth();
		rack.setIsActive(true);
		assertTrue(((LineBorder) editPart.getClassifierFigure().getBorder()).getWidth() > width);
		// with no classifier left, a change of the instance still refreshes its border
		as1.getClassifiers().clear();
		as1.setName("as2"); //$NON-NLS-1$
		// With no classifier the border falls back to the width taken before rack became active,
		// and the rename is what triggers the refresh.
		assertEquals(width, ((LineBorder) editPart.getClassifierFigure().getBorder()).getWidth());
	}

	@Test
	public void onlyAnArtifactOrANodeOfItsOwnKindRetypesAnInstance() {
		IGraphicalEditPart w1 = fixture.editPart(fixture.view("w1")); //$NON-NLS-1$
		IGraphicalEditPart as1 = fixture.editPart(fixture.view("as1")); //$NON-NLS-1$
		// Each of these drops must yield a null command.
		assertNull(drop(w1, fixture.element("Shop"))); //$NON-NLS-1$
		assertNull(drop(w1, fixture.element("web.xml"))); //$NON-NLS-1$
		assertNull(drop(as1, fixture.element("Phone"))); //$NON-NLS-1$
		// After the refused drops, w1 is still typed by shop.war.
		assertEquals(fixture.element("shop.war"), ((InstanceSpecification) fixture.element("w1")).getClassifier(null)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	public void linkDroppedOnDiagramGoesToCreateElementInstanceOthersGetTheirViews() {
		// The association serves as link1's classifier, which makes link1 an instance of an
		// association.
		Classifier uses = (Classifier) fixture.model.createPackagedElement("uses", UMLPackage.Literals.ASSOCIATION); //$NON-NLS-1$
		InstanceSpecification link1 = (InstanceSpecification) fixture.model.createPackagedElement("link1", //$NON-NLS-1$
			UMLPackage.Literals.INSTANCE_SPECIFICATION);
		link1.getClassifiers().add(uses);
		IGraphicalEditPart diagram = fixture.editPart(fixture.diagram);
		ICommandProxy command = (ICommandProxy) drop(diagram, link1);
		// The drop is wrapped in an ICommandProxy around a CreateElementInstanceCommand whose
		// container is the diagram itself.
		assertSame(fixture.diagram, ((CreateElementInstanceCommand) command.getICommand()).getContainer());
		command.execute();
		assertEquals(1, views(link1));

		// AppServer already has a view, so dropping it adds a second one, taken as the diagram's
		// last child.
		drop(diagram, fixture.element("AppServer")).execute(); //$NON-NLS-1$
		assertEquals(2, views(fixture.element("AppServer"))); //$NON-NLS-1$
		View view = (View) fixture.diagram.getChildren().get(fixture.diagram.getChildren().size() - 1);
		assertTrue(fixture.editPart(view) instanceof DeploymentNodeEditPart);
	}

	/**
	 * The classifier is set as a parameter on the CreateElementRequest adapted from the
	 * descriptor, under the key that instance creation reads.
	 */
	private static CreateViewAndElementRequest request(IElementType type, Classifier classifier) {
		CreateViewAndElementRequest request = new CreateViewAndElementRequest(type, PreferencesHint.USE_DEFAULTS);
		((CreateElementRequest) request.getViewAndElementDescriptor().getCreateElementRequestAdapter()
			.getAdapter(CreateElementRequest.class)).setParameter("uml.instanceSpecification.classifier", classifier); //$NON-NLS-1$
		return request;
	}

	/**
	 * Adapting the element request adapter to InstanceSpecification returns the created element
	 * only after the command has executed.
	 */
	private static EObject newElement(CreateViewAndElementRequest request) {
		return (EObject) request.getViewAndElementDescriptor().getCreateElementRequestAdapter().getAdapter(
			InstanceSpecification.class);
	}

	/**
	 * The command is returned unexecuted, so tests can check it for null or inspect it before
	 * running it.
	 */
	private static Command drop(IGraphicalEditPart editPart, Object element) {
		DropObjectsRequest request = new DropObjectsRequest();
		request.setObjects(Arrays.asList(new Object[] {element}));
		return editPart.getCommand(request);
	}

	/**
	 * Each deployment whose deployed artifacts contain the element counts once, so a result of 2
	 * would mean a repeated deployment.
	 */
	private static int deployments(DeploymentTarget target, Object deployed) {
		int count = 0;
		for (Iterator i = target.getDeployments().iterator(); i.hasNext();) {
			count += ((Deployment) i.next()).getDeployedArtifacts().contains(deployed) ? 1 : 0;
		}
		return count;
	}

	/**
	 * Counts only the diagram's direct children that refer to the element, nested views not
	 * included.
	 */
	private int views(EObject element) {
		int count = 0;
		for (Iterator i = fixture.diagram.getChildren().iterator(); i.hasNext();) {
			count += ((View) i.next()).getElement() == element ? 1 : 0;
		}
		return count;
	}
}
