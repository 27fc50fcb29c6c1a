/*
 * The example host: opens a UML model file, makes its deployment diagram through the host's view
 * service, shows it in a GEF viewer whose edit parts come from the edit part service, and prints
 * the tree of views with the edit part shown for each; given a PNG file name too, it saves the
 * diagram as the viewer draws it.
 */
package host;

import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.parts.GraphicalViewerImpl;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.EditPartService;
import org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.resource.UMLResource;

/**
 * Shows a UML model's deployment diagram.
 */
public class DeploymentDiagramExample {

	/**
	 * The width of the saved picture, and the space around its shapes.
	 */
	private static final int WIDTH = 1200, GAP = 30;

	/**
	 * The least size of a placed shape.
	 */
	private static final Dimension MINIMUM_SIZE = new Dimension(100, 60);

	/**
	 * Prints the deployment diagram of the model file named by the first argument, and saves its
	 * picture to the PNG file named by the second, if any.
	 */
	public static void main(String[] args) {
		Model model = openModel(args[0]);
		Diagram diagram = createDiagram(model);
		Shell shell = new Shell(Display.getDefault());
		GraphicalViewer viewer = createViewer(shell, diagram);
		print(viewer, diagram, ""); //$NON-NLS-1$
		if (args.length > 1) {
			save(viewer, args[1]);
		}
		shell.dispose();
	}

	/**
	 * @return the model of the UML2 XMI file
	 */
	public static Model openModel(String path) {
		MEditingDomain.getInstance().getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap()
			.put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		MEditingDomain.getInstance().getResourceSet().getPackageRegistry().put(UMLPackage.eNS_URI,
			UMLPackage.eINSTANCE);
		MEditingDomain.getInstance().getResourceSet().getResources().clear();
		Resource resource = MEditingDomain.getInstance().getResourceSet().getResource(
			URI.createFileURI(new java.io.File(path).getAbsolutePath()), true);
		return (Model) resource.getContents().get(0);
	}

	/**
	 * @return the model's deployment diagram, with a view for each element it shows and an edge for
	 *         each relationship between them
	 */
	public static Diagram createDiagram(Model model) {
		Diagram diagram = ViewService.getInstance().createDiagram(new EObjectAdapter(model), "Deployment", //$NON-NLS-1$
			PreferencesHint.USE_DEFAULTS);
		for (Iterator i = model.eAllContents(); i.hasNext();) {
			EObject element = (EObject) i.next();
			if (isShown(element)) {
				ViewService.getInstance().createNode(new EObjectAdapter(element), diagram, null, -1, true,
					PreferencesHint.USE_DEFAULTS);
			}
		}
		for (Iterator i = model.eAllContents(); i.hasNext();) {
			EObject element = (EObject) i.next();
			if (element instanceof Dependency || element instanceof org.eclipse.uml2.uml.CommunicationPath) {
				createEdge(diagram, element);
			}
		}
		return diagram;
	}

	private static boolean isShown(EObject element) {
		return element instanceof org.eclipse.uml2.uml.Node || element instanceof org.eclipse.uml2.uml.Artifact
			|| element instanceof org.eclipse.uml2.uml.Component
			|| element instanceof InstanceSpecification && !((InstanceSpecification) element).getClassifiers().isEmpty()
			&& !(((InstanceSpecification) element).getClassifiers().get(0) instanceof org.eclipse.uml2.uml.Association);
	}

	private static void createEdge(Diagram diagram, EObject relationship) {
		List ends = relationship instanceof Dependency
			? ((Dependency) relationship).getClients()
			: ((org.eclipse.uml2.uml.Association) relationship).getEndTypes();
		List targets = relationship instanceof Dependency ? ((Dependency) relationship).getSuppliers() : ends;
		View source = findView(diagram, (EObject) ends.get(0));
		View target = findView(diagram, (EObject) targets.get(targets.size() - 1));
		if (source == null || target == null) {
			return;
		}
		Edge edge = ViewService.getInstance().createEdge(new EObjectAdapter(relationship), diagram, null, -1, true,
			PreferencesHint.USE_DEFAULTS);
		if (edge != null) {
			edge.setSource(source);
			edge.setTarget(target);
		}
	}

	private static View findView(Diagram diagram, EObject element) {
		for (Iterator i = diagram.getChildren().iterator(); i.hasNext();) {
			View view = (View) i.next();
			if (view.getElement() == element) {
				return view;
			}
		}
		return null;
	}

	/**
	 * @return an active viewer on the shell that shows the diagram, its edit parts made by the edit
	 *         part service
	 */
	public static GraphicalViewer createViewer(Shell shell, Diagram diagram) {
		GraphicalViewer viewer = new GraphicalViewerImpl();
		viewer.createControl(shell);
		viewer.setEditPartFactory(new EditPartFactory() {

			public EditPart createEditPart(EditPart context, Object model) {
				return EditPartService.getInstance().createGraphicEditPart((View) model);
			}
		});
		viewer.setContents(diagram);
		return viewer;
	}

	/**
	 * Places the diagram's shapes in rows at their preferred sizes, as the host's arrange does,
	 * and saves the viewer's drawing of them and their connections to the PNG file.
	 */
	public static void save(GraphicalViewer viewer, String path) {
		GraphicalEditPart diagramPart = (GraphicalEditPart) viewer.getContents();
		int x = GAP, y = GAP, rowHeight = 0;
		for (Iterator i = diagramPart.getChildren().iterator(); i.hasNext();) {
			GraphicalEditPart child = (GraphicalEditPart) i.next();
			Dimension size = child.getFigure().getPreferredSize().getUnioned(MINIMUM_SIZE);
			if (x > GAP && x + size.width > WIDTH) {
				x = GAP;
				y += rowHeight + GAP;
				rowHeight = 0;
			}
			diagramPart.setLayoutConstraint(child, child.getFigure(), new Rectangle(x, y, size.width, size.height));
			x += size.width + GAP;
			rowHeight = Math.max(rowHeight, size.height);
		}
		int height = y + rowHeight + GAP;
		viewer.getControl().setSize(WIDTH, height);
		IFigure root = ((GraphicalEditPart) viewer.getRootEditPart()).getFigure();
		while (root.getParent() != null) {
			root = root.getParent();
		}
		root.validate();
		Image image = new Image(viewer.getControl().getDisplay(), WIDTH, height);
		GC gc = new GC(image);
		SWTGraphics graphics = new SWTGraphics(gc);
		root.paint(graphics);
		graphics.dispose();
		gc.dispose();
		ImageLoader loader = new ImageLoader();
		loader.data = new ImageData[] {image.getImageData()};
		loader.save(path, SWT.IMAGE_PNG);
		image.dispose();
	}

	private static void print(GraphicalViewer viewer, View view, String indent) {
		EObject element = view.getElement();
		String name = element instanceof NamedElement ? " " + ((NamedElement) element).getName() : ""; //$NON-NLS-1$ //$NON-NLS-2$
		EditPart editPart = (EditPart) viewer.getEditPartRegistry().get(view);
		System.out.println(indent + view.getType() + " [" //$NON-NLS-1$
			+ (element == null ? "" : element.eClass().getName() + name) + "] " //$NON-NLS-1$ //$NON-NLS-2$
			+ (view.isVisible() ? "visible" : "hidden") + " -> " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			+ (editPart == null ? "none" : editPart.getClass().getSimpleName())); //$NON-NLS-1$
		for (Iterator i = view.getChildren().iterator(); i.hasNext();) {
			print(viewer, (View) i.next(), indent + "  "); //$NON-NLS-1$
		}
		if (view instanceof Diagram) {
			for (Iterator i = ((Diagram) view).getEdges().iterator(); i.hasNext();) {
				print(viewer, (View) i.next(), indent + "  "); //$NON-NLS-1$
			}
		}
	}
}
