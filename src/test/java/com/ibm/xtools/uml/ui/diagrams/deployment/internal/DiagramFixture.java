package com.ibm.xtools.uml.ui.diagrams.deployment.internal;

import host.DeploymentDiagramExample;

import java.util.Iterator;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Extension;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Profile;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.resource.UMLResource;

/**
 * The sample model's deployment diagram, made and shown by the example host, and look-ups into
 * it.
 */
public class DiagramFixture {

	public final Model model;

	public final Diagram diagram;

	public final GraphicalViewer viewer;

	private final Shell shell;

	public DiagramFixture() {
		model = DeploymentDiagramExample.openModel("example/deployment.uml"); //$NON-NLS-1$
		diagram = DeploymentDiagramExample.createDiagram(model);
		shell = new Shell(Display.getDefault());
		viewer = DeploymentDiagramExample.createViewer(shell, diagram);
	}

	/**
	 * @return the model's element of the name
	 */
	public NamedElement element(String name) {
		for (Iterator i = model.eAllContents(); i.hasNext();) {
			EObject element = (EObject) i.next();
			if (element instanceof NamedElement && name.equals(((NamedElement) element).getName())) {
				return (NamedElement) element;
			}
		}
		throw new IllegalArgumentException(name);
	}

	/**
	 * @return the diagram's top view of the element of the name
	 */
	public View view(String name) {
		NamedElement element = element(name);
		for (Iterator i = diagram.getChildren().iterator(); i.hasNext();) {
			View view = (View) i.next();
			if (view.getElement() == element) {
				return view;
			}
		}
		throw new IllegalArgumentException(name);
	}

	/**
	 * @return the edit part the viewer shows for the view
	 */
	public IGraphicalEditPart editPart(View view) {
		return (IGraphicalEditPart) viewer.getEditPartRegistry().get(view);
	}

	/**
	 * @return the edit part of the compartment of the type in the top view of the element
	 */
	public IGraphicalEditPart compartment(String name, String type) {
		for (Iterator i = view(name).getChildren().iterator(); i.hasNext();) {
			View child = (View) i.next();
			if (type.equals(child.getType())) {
				return editPart(child);
			}
		}
		throw new IllegalArgumentException(type);
	}

	/**
	 * Applies to the element a stereotype of a new profile, applied to the model, that extends the
	 * element's UML metaclass (a class of that name in a resource at the UML metamodel's URI).
	 */
	public Stereotype applyNewStereotype(Element element) {
		String metaclassName = element.eClass().getName();
		Model metamodel = UMLFactory.eINSTANCE.createModel();
		model.eResource().getResourceSet().createResource(URI.createURI(UMLResource.UML_METAMODEL_URI))
			.getContents().add(metamodel);
		Profile profile = UMLFactory.eINSTANCE.createProfile();
		profile.setName("Profile"); //$NON-NLS-1$
		metamodel.eResource().getContents().add(profile);
		org.eclipse.uml2.uml.Class metaclass = metamodel.createOwnedClass(metaclassName, false);
		profile.createMetaclassReference(metaclass);
		Stereotype stereotype = profile.createOwnedStereotype("Shaped", false); //$NON-NLS-1$
		Extension extension = (Extension) profile.createPackagedElement(null, UMLPackage.Literals.EXTENSION);
		extension.createOwnedEnd(null, stereotype, UMLPackage.Literals.EXTENSION_END);
		stereotype.createOwnedAttribute("base_" + metaclassName, metaclass).setAssociation(extension); //$NON-NLS-1$
		profile.define();
		model.applyProfile(profile);
		element.applyStereotype(stereotype);
		return stereotype;
	}

	public void dispose() {
		shell.dispose();
	}
}
