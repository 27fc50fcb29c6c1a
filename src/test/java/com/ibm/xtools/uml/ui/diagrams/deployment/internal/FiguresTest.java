/*
 * Checks the figures that deployment edit parts build: the node's border insets and how they grow
 * when the node is active, where template parameters sit, and the deploy connection's dash pattern
 * and arrowhead. It also checks how ThreeDimensionDropShadowShapeBorder paints, by rendering into
 * an SWT image and sampling single pixels. Further tests cover when stereotype icons take the
 * place of the border on instances dropped on the diagram, and when a communication path edge
 * shows its stereotype as an icon. The paint helper draws over white with a black foreground and a
 * blue background, so sampled pixels can be compared with BLACK, WHITE or a blended blue. Each
 * test gets its own DiagramFixture, disposed afterwards.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.xtools.uml.ui.diagrams.clazz.internal.editparts.ClassifierEditPart;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.editparts.TemplateParameterListCompartmentEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.draw2d.ThreeDimensionDropShadowShapeBorder;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.DeployEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.DeploymentNodeEditPart;
import com.ibm.xtools.umlnotation.UMLStereotypeDisplay;
import com.ibm.xtools.umlnotation.UMLStereotypeStyle;
import com.ibm.xtools.umlnotation.UmlnotationPackage;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.ArrowLocator;
import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.ConnectionLocator;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.uml2.uml.Artifact;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.Node;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.UMLPackage;
import org.junit.After;
import org.junit.Test;

/**
 * The node figure and the deploy connection figure, and the stereotype images they
 * rest on.
 */
public class FiguresTest {

	/**
	 * Sampled pixels are looked up through the image palette and compared with these by
	 * RGB.equals, which compares the three components.
	 */
	private static final RGB BLACK = new RGB(0, 0, 0), WHITE = new RGB(255, 255, 255);

	private final DiagramFixture fixture = new DiagramFixture();

	@After
	public void dispose() {
		fixture.dispose();
	}

	@Test
	public void nodeIsA3DBoxWithAWiderLineWhenActive() {
		// Draw2d Insets are ordered top, left, bottom, right, so the plain node has 6 at the top,
		// 1 on the left and at the bottom, and 11 on the right.
		Border border = classifierFigure("AppServer").getBorder(); //$NON-NLS-1$
		assertTrue(border instanceof ThreeDimensionDropShadowShapeBorder);
		assertEquals(new Insets(6, 1, 1, 11), border.getInsets(null));
		// getTransparentInsets is cast to the border's own class; only its right value of 6 is
		// checked.
		assertEquals(6, ((ThreeDimensionDropShadowShapeBorder) border).getTransparentInsets(null).right);
		((org.eclipse.uml2.uml.Class) fixture.element("AppServer")).setIsActive(true); //$NON-NLS-1$
		// Making the class active must widen every side by 2: (6, 1, 1, 11) becomes (8, 3, 3, 13).
		// The figure is fetched again after the change.
		assertEquals(new Insets(8, 3, 3, 13), classifierFigure("AppServer").getBorder().getInsets(null)); //$NON-NLS-1$
	}

	@Test
	public void templateParametersSitOutsideTheBox() {
		((Node) fixture.element("AppServer")).createOwnedTemplateSignature(); //$NON-NLS-1$
		// Once the node owns a template signature, the node edit part must have a child for the
		// "TemplateParameterListCompartment" hint.
		IGraphicalEditPart parameters = ((DeploymentNodeEditPart) fixture.editPart(fixture.view("AppServer"))) //$NON-NLS-1$
			.getChildBySemanticHint("TemplateParameterListCompartment"); //$NON-NLS-1$
		assertTrue(parameters instanceof TemplateParameterListCompartmentEditPart);
		// A shared parent figure means the parameter compartment is placed beside the classifier
		// figure rather than inside it.
		assertSame(classifierFigure("AppServer").getParent(), parameters.getFigure().getParent()); //$NON-NLS-1$
	}

	@Test
	public void deployIsDashedWithItsArrowheadAtTheNode() {
		PolylineConnection connection = (PolylineConnection) connection("AppServer", "d1").getFigure(); //$NON-NLS-1$ //$NON-NLS-2$
		// Exactly one child decoration is expected, the arrowhead, placed by an ArrowLocator
		// constraint in the connection's layout.
		assertEquals(1, connection.getChildren().size());
		ArrowLocator locator = (ArrowLocator) connection.getLayoutManager().getConstraint(
			(IFigure) connection.getChildren().get(0));
		// The connection is one of AppServer's source connections, so SOURCE alignment puts the
		// arrowhead at the node's end.
		assertEquals(ConnectionLocator.SOURCE, locator.getAlignment());
		// A horizontal line from x = 0 to x = 59 at y = 5 fits inside the 60 × 11 image. No border
		// is passed, so paint has the connection draw itself.
		connection.setPoints(new PointList(new int[] {0, 5, 59, 5}));
		ImageData image = paint(60, 11, connection, null);
		// 3 on, 3 off along the line, away from the arrowhead
		for (int x = 13; x < 40; x += 6) {
			assertEquals(BLACK, image.palette.getRGB(image.getPixel(x, 5)));
			assertEquals(WHITE, image.palette.getRGB(image.getPixel(x + 3, 5)));
		}
	}

	@Test
	public void borderPaintsTheSidesWithAlphaThenOutlinesOpaque() {
		// The test below treats a zero first argument as no line and a zero second argument as no
		// thickness. Here both are non-zero, so the border paints.
		ThreeDimensionDropShadowShapeBorder border = new ThreeDimensionDropShadowShapeBorder(1, 5);
		// A transparency of 40 matches the alpha 153 expected below, since 255 × (100 − 40) / 100
		// = 153.
		border.setTransparency(40);
		ImageData image = paint(100, 60, new Figure(), border);
		// front face (0,6) 89x54, back face (6,0) 89x54
		int[][] outline = { {0, 6}, {0, 30}, {40, 6}, {89, 30}, {40, 59}, {6, 0}, {40, 0}, {95, 0}, {95, 30}, {95, 54}};
		for (int i = 0; i < outline.length; i++) {
			assertEquals(BLACK, image.palette.getRGB(image.getPixel(outline[i][0], outline[i][1])));
		}
		// the top and right faces: blue at alpha 153 over white
		assertEquals(new RGB(102, 102, 255), image.palette.getRGB(image.getPixel(40, 3)));
		assertEquals(new RGB(102, 102, 255), image.palette.getRGB(image.getPixel(92, 30)));
		// These points must stay white: (40, 30) is inside the front face, so the front is not
		// filled, and the other three points lie outside the shape.
		int[][] clear = { {40, 30}, {1, 1}, {98, 30}, {94, 58}};
		for (int i = 0; i < clear.length; i++) {
			assertEquals(WHITE, image.palette.getRGB(image.getPixel(clear[i][0], clear[i][1])));
		}
	}

	@Test
	public void borderWithoutLineOrThicknessPaintsNothing() {
		// One border with a zero first argument and one with a zero second argument; each must
		// leave all 100 × 60 pixels white.
		ThreeDimensionDropShadowShapeBorder[] borders = {new ThreeDimensionDropShadowShapeBorder(0, 5),
			new ThreeDimensionDropShadowShapeBorder(1, 0)};
		for (int i = 0; i < borders.length; i++) {
			ImageData image = paint(100, 60, new Figure(), borders[i]);
			for (int x = 0; x < 100; x++) {
				for (int y = 0; y < 60; y++) {
					assertEquals(WHITE, image.palette.getRGB(image.getPixel(x, y)));
				}
			}
		}
	}

	@Test
	public void iconicInstancesDroppedOnTheOpenDiagramHaveNoBorder() {
		// The node is created as a new packaged element of the fixture's model, so no view of it
		// exists until the drop.
		Node iconic = (Node) fixture.model.createPackagedElement("Iconic", UMLPackage.Literals.NODE); //$NON-NLS-1$
		Stereotype stereotype = applyStereotype(iconic, "AAAA"); //$NON-NLS-1$
		// An instance of a node whose stereotype has an icon gets a classifier figure with no
		// border at all.
		assertNull(dropInstanceOf(iconic, null).getBorder());
		// Adding the "suppressed" keyword to the stereotype brings the 3D border back. Removing
		// the keyword and clearing the icons does so as well.
		stereotype.addKeyword("suppressed"); //$NON-NLS-1$
		assertTrue(dropInstanceOf(iconic, null).getBorder() instanceof ThreeDimensionDropShadowShapeBorder);
		stereotype.removeKeyword("suppressed"); //$NON-NLS-1$
		stereotype.getIcons().clear();
		assertTrue(dropInstanceOf(iconic, null).getBorder() instanceof ThreeDimensionDropShadowShapeBorder);
		Artifact jar = (Artifact) fixture.model.createPackagedElement("lib.jar", UMLPackage.Literals.ARTIFACT); //$NON-NLS-1$
		// The artifact's own stereotype has no icon, while the instance's stereotype has one, and
		// the dropped instance still gets no border.
		applyStereotype(jar, null);
		assertNull(dropInstanceOf(jar, "AAAA").getBorder()); //$NON-NLS-1$
	}

	@Test
	public void communicationPathShowsAnIconOnlyForAnUnsuppressedShapeImage() {
		Element path = fixture.element("net"); //$NON-NLS-1$
		// Each showStereotype call makes a new edge, so every check reflects the stereotypes
		// applied at that moment.
		assertEquals(UMLStereotypeDisplay.NONE_LITERAL, showStereotype(path));
		applyStereotype(path, "AAAA").addKeyword("suppressed"); //$NON-NLS-1$ //$NON-NLS-2$
		// The path now carries two stereotypes: one with an icon and the "suppressed" keyword, one
		// with no icon. Neither gives an icon display.
		applyStereotype(path, null);
		assertEquals(UMLStereotypeDisplay.NONE_LITERAL, showStereotype(path));
		applyStereotype(path, "AAAA"); //$NON-NLS-1$
		// A third stereotype, with an icon and no keyword, switches new edges to ICON.
		assertEquals(UMLStereotypeDisplay.ICON_LITERAL, showStereotype(path));
	}

	/**
	 * The cast requires the named element's view to have a DeploymentNodeEditPart.
	 */
	private IFigure classifierFigure(String name) {
		return ((DeploymentNodeEditPart) fixture.editPart(fixture.view(name))).getClassifierFigure();
	}

	/**
	 * Drops on the open diagram a new instance of the classifier, with a stereotype of the icon
	 * content applied if given.
	 * 
	 * @return the classifier figure of the instance's new view
	 */
	private IFigure dropInstanceOf(Classifier classifier, String icon) {
		// The instance is created with a null name as a packaged element of the fixture's model
		// and typed by the given classifier before the drop.
		InstanceSpecification instance = (InstanceSpecification) fixture.model.createPackagedElement(null,
			UMLPackage.Literals.INSTANCE_SPECIFICATION);
		instance.getClassifiers().add(classifier);
		if (icon != null) {
			applyStereotype(instance, icon);
		}
		DropObjectsRequest request = new DropObjectsRequest();
		request.setObjects(Collections.singletonList(instance));
		// The diagram edit part's command for the drop is executed at once, with no null check.
		fixture.editPart(fixture.diagram).getCommand(request).execute();
		List views = fixture.diagram.getChildren();
		// The new view is taken as the diagram's last child, so this relies on the drop appending
		// its view.
		return ((ClassifierEditPart) fixture.editPart((View) views.get(views.size() - 1))).getClassifierFigure();
	}

	private DeployEditPart connection(String node, String deployment) {
		// Only the node edit part's source connections are searched. Each is matched by its view's
		// semantic element, and the first match is cast to DeployEditPart.
		for (Iterator i = fixture.editPart(fixture.view(node)).getSourceConnections().iterator(); i.hasNext();) {
			EditPart connection = (EditPart) i.next();
			if (((View) connection.getModel()).getElement() == fixture.element(deployment)) {
				return (DeployEditPart) connection;
			}
		}
		// No matching source connection throws with the deployment name as the message, instead of
		// returning null.
		throw new IllegalArgumentException(deployment);
	}

	/**
	 * @return how a new edge of the element shows its stereotypes
	 */
	private UMLStereotypeDisplay showStereotype(Element element) {
		// A null hint leaves the view service to choose the edge type from the element; -1 appends
		// and true makes the edge persisted.
		View edge = ViewService.getInstance().createEdge(new EObjectAdapter(element), fixture.diagram, null, -1,
			true, PreferencesHint.USE_DEFAULTS);
		return ((UMLStereotypeStyle) edge.getStyle(UmlnotationPackage.Literals.UML_STEREOTYPE_STYLE))
			.getShowStereotype();
	}

	/**
	 * Applies to the element a new stereotype with an icon of the content, if given.
	 */
	private Stereotype applyStereotype(Element element, String icon) {
		// Every call applies a brand-new stereotype, so calling twice on one element leaves two
		// stereotypes applied, as the communication path test relies on.
		Stereotype stereotype = fixture.applyNewStereotype(element);
		if (icon != null) {
			stereotype.createIcon(null, icon);
		}
		return stereotype;
	}

	/**
	 * @return the figure at the bounds (0, 0, width, height) painted over white in black on blue,
	 *         by its border if given, else by itself
	 */
	private static ImageData paint(int width, int height, IFigure figure, Border border) {
		// The image is first filled white, so any pixel the figure or border leaves untouched
		// reads as WHITE.
		Image image = new Image(Display.getDefault(), width, height);
		GC gc = new GC(image);
		gc.setBackground(ColorConstants.white);
		gc.fillRectangle(0, 0, width, height);
		Graphics graphics = new SWTGraphics(gc);
		figure.setForegroundColor(ColorConstants.black);
		figure.setBackgroundColor(ColorConstants.blue);
		// With no border, the figure paints itself at whatever bounds or points the caller gave
		// it. With a border, the figure gets the full image bounds and only the border paints,
		// with empty insets.
		if (border == null) {
			figure.paint(graphics);
		} else {
			figure.setBounds(new Rectangle(0, 0, width, height));
			border.paint(figure, graphics, new Insets());
		}
		// Graphics and GC are disposed before reading, and the ImageData taken from the image
		// remains usable after the Image is disposed.
		graphics.dispose();
		gc.dispose();
		ImageData data = image.getImageData();
		image.dispose();
		return data;
	}
}
